/*
 * Activity whose onCreate runs the base class setup and then its private initViews step.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;

import com.cloud.basicfun.BaseActivity;

public class CreditAuthActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews(){

    }
}
