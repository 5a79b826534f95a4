/*
 * Builds a horizontal row of a borderless single-line EditText, which takes the remaining width,
 * and a clear ImageView hidden until there is text. One TextWatcher toggles the icon and forwards
 * text changes to the listener. The editor action listener turns the search key, or a hardware
 * Enter press, into onSearchDone. Every callback checks the listener when it fires, so the
 * listener may be set or replaced at any time.
 */
package com.cloud.resources.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line search box with a clear icon shown while there is text. Text changes and the
 * keyboard's search key reach the OnSearchListener.
 */
public class SearchBoxView extends LinearLayout {

    private final EditText editText;
    private final ImageView clearIv;
    private OnSearchListener onSearchListener = null;

    public SearchBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine();
        editText.setBackground(null);
        // Makes the keyboard show a search key; its action id is what onEditorAction checks for.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // the layout's android:hint is the box's hint
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearIv = new ImageView(context);
        clearIv.setVisibility(GONE);
        clearIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the TextWatcher, so the icon hides and the listener hears
                // onSearchTextChanged(false).
                editText.setText("");
            }
        });
        addView(clearIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setSearchText and the clear icon, not only on
                // typing.
                clearIv.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (onSearchListener != null) {
                    onSearchListener.onSearchTextChanged(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onSearchListener != null) {
                    onSearchListener.afterTextChanged(s);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter counts only on its key-down event, so one press triggers one search, not
                // one for down and one for up.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    if (onSearchListener != null) {
                        // Passes the live Editable, not a copy; callers should call toString to
                        // keep the text.
                        onSearchListener.onSearchDone(editText.getText());
                    }
                    // Returning true consumes the action, so the editor's default handling of it
                    // is skipped.
                    return true;
                }
                return false;
            }
        });
    }

    public EditText getSearchEditText() {
        return editText;
    }

    public String getSearchText() {
        return editText.getText().toString();
    }

    public void setSearchText(String text) {
        editText.setText(text);
    }

    public void setSearchHintText(String hint) {
        editText.setHint(hint);
    }

    public void setClearIconResource(int resId) {
        clearIv.setImageResource(resId);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.onSearchListener = listener;
    }
}
