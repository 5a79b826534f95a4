/*
 * A Switch with two helpers: setToggleOn only turns it on and never off, and getToggleStatus
 * reports the checked state.
 */
package com.cloud.resources.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch; a tap toggles it.
 */
public class ToggleButton extends Switch {

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToggleOn() {
        setChecked(true);
    }

    public boolean getToggleStatus() {
        return isChecked();
    }
}
