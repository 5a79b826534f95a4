package com.cloud.basicfun.jumps;

import android.os.Bundle;

/** The activity class (full name) and extras an intent should carry, e.g. for a notification. */
public class IntentItem {

    private String classFullName = "";
    /**
     * Starts as an empty Bundle. getIntentByScheme replaces it with the resolved extras.
     */
    private Bundle bundle = new Bundle();

    public String getClassFullName() {
        return classFullName;
    }

    public void setClassFullName(String classFullName) {
        this.classFullName = classFullName;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
