/*
 * Reports probable screenshots by watching the external images table of the media store.
 * startListen registers a ContentObserver that runs on the main looper. Each change runs
 * checkLatestImage, which reads the newest image row and calls the listener when the path contains
 * "screenshot" in any case, was added at most 10 seconds ago and differs from the last path
 * reported. stopListen unregisters the same observer.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store while listening and reports each new image whose path looks like a
 * screenshot (taken within the last 10 seconds) to the listener.
 */
public class ScreenShotManager {

    public interface ShotListener {
        void onShot(String imagePath);
    }

    private final Context context;
    private ShotListener listener;
    /**
     * The last reported path suppresses repeated change notifications for the same file.
     */
    private String lastPath;
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            checkLatestImage();
        }
    };

    private ScreenShotManager(Context context) {
        // Keeping the application context means the manager does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static ScreenShotManager newInstance(Context context) {
        return new ScreenShotManager(context);
    }

    public void setListener(ShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // Passing true also delivers changes to URIs below the images table.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    private void checkLatestImage() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long addedSeconds = cursor.getLong(1);
            // DATE_ADDED is in seconds, e.g. added at 1000 with the clock at 1008000 ms gives 8,
            // which counts as recent.
            boolean recent = System.currentTimeMillis() / 1000 - addedSeconds <= 10;
            if (path != null && recent && path.toLowerCase().contains("screenshot") && !path.equals(lastPath)) {
                lastPath = path;
                if (listener != null) {
                    listener.onShot(path);
                }
            }
        }
    }
}
