/*
 * A numeric field of up to six digits that reports every text change through InputCallback and
 * passes the keyboard's done action to it. The constructor fixes the input type, the length filter
 * and the done action. showKeyBord and hideKeyBord open and close the soft keyboard for this
 * field.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Six-digit code input. Each change reports the code typed so far to InputCallback.onInputFinish;
 * the keyboard's done key calls onEnterClick.
 */
public class PswTextView extends AppCompatEditText {

    public interface InputCallback {
        void onInputFinish(String psw);

        void onEnterClick();
    }

    private InputCallback inputCallBack;

    public PswTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter cuts any longer entry or paste to 6 digits.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every change, deletes included, not only at six digits, so a caller
                // wanting a full code has to check the length of psw.
                if (inputCallBack != null) inputCallBack.onInputFinish(s.toString());
            }
        });
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the done action. Any other action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && inputCallBack != null) {
                    inputCallBack.onEnterClick();
                    return true;
                }
                return false;
            }
        });
    }

    public void setInputCallBack(InputCallback inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public void showKeyBord() {
        // The field takes focus first because showSoftInput works on the focused view.
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyBord() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding by window token works whether or not this field holds focus.
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
