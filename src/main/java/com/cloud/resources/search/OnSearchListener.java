package com.cloud.resources.search;

import android.text.Editable;

public interface OnSearchListener {

    /**
     * The keyboard's search (or enter) key was pressed with this text.
     */
    void onSearchDone(CharSequence keyword);

    /**
     * Called on every edit; notEmpty tells whether any text remains.
     */
    void onSearchTextChanged(boolean notEmpty);

    void afterTextChanged(Editable s);
}
