package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.cache.RxCache;
import com.pelvivel.mibao.R;

/**
 * 关于我们: the app name and the version, read from the same cache entry the settings screen shows.
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version shown is "v" joined with the cached VERSION_NAME, not the package info.
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.version_tv)).setText(String.format("%s%s", "v", RxCache.getCacheData(this, "VERSION_NAME")));
    }
}
