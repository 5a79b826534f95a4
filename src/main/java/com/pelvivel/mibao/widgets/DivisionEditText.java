/*
 * Regroups typed phone digits into 3-4-4 after each change and forwards text events to an optional
 * listener. afterTextChanged strips the spaces, regroups the digits with divide and replaces the
 * text while formatting is set. The flag stops the nested callbacks that this replace triggers
 * from reformatting again or reaching the listener. The listener's afterTextChanged then sees the
 * grouped text once per edit.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Phone number input shown in groups of 3-4-4 digits ("138 0013 8000"); getTrimmedString gives
 * the digits alone. Text changes are passed on to the OnTextChangeListener.
 */
public class DivisionEditText extends AppCompatEditText {

    public interface OnTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private OnTextChangeListener onTextChangeListener;
    /**
     * This is true only while the view replaces its own text.
     */
    private boolean formatting = false;

    public DivisionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // The limit of 13 is 11 digits plus the 2 group spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Events are held back during formatting, so the listener sees only the user's
                // edits.
                if (!formatting && onTextChangeListener != null)
                    onTextChangeListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!formatting && onTextChangeListener != null)
                    onTextChangeListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                // Spaces are stripped before regrouping, so after an insert or delete every space
                // goes back to its fixed place.
                String divided = divide(s.toString().replace(" ", ""));
                // The replace is skipped when the text is already grouped, which also ends the
                // nested callbacks.
                if (!divided.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), divided);
                    formatting = false;
                }
                if (onTextChangeListener != null) onTextChangeListener.afterTextChanged(s);
            }
        });
    }

    private static String divide(String digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before digit index 3 and 7, e.g. "13800138000" gives "138 0013 8000"
            // and "1380" gives "138 0".
            if (i == 3 || i == 7) sb.append(' ');
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /** The input without the group spaces. */
    public String getTrimmedString() {
        // Null text gives an empty string.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
