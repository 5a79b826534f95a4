/*
 * Extends EditText so that it reports each time the input method finishes composing text.
 * onCreateInputConnection wraps the base connection in FinishComposingInputConnection. Its
 * finishComposingText first forwards the call, then notifies the listener set through
 * setOnFinishComposingListener, and returns the forwarded result.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class InputEditText extends EditText {
    private OnFinishComposingListener finishComposingListener;

    public InputEditText(Context context) {
        super(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The base connection is created twice: once for the null check and once as the wrapped
        // target, so outAttrs is filled in on both calls. A null base connection is returned as
        // null and never wrapped.
        return super.onCreateInputConnection(outAttrs) == null ? null : new FinishComposingInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public class FinishComposingInputConnection extends InputConnectionWrapper{

        public FinishComposingInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean finishComposingText() {
            boolean flag =  super.finishComposingText();
            if (finishComposingListener != null) {
                finishComposingListener.finishComposing();
            }
            return flag;
        }
    }

    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        finishComposingListener = listener;
    }

    public interface OnFinishComposingListener {
        void finishComposing();
    }
}
