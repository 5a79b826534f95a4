package com.pelvivel.mibao.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Adapter that passes only the new text from onTextChanged to a single abstract method; the before
 * and after callbacks do nothing.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * {@inheritDoc}
     * <p>
     * 当输入内容变化时的操作
     *
     * @param s      当前文本
     * @param start  开始位置
     * @param before 被替换文本的长度
     * @param count  新文本的长度
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Drops start, before and count, so subclasses see the full current text, not the changed
        // range.
        onTextChanged(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public abstract void onTextChanged(CharSequence s);
}
