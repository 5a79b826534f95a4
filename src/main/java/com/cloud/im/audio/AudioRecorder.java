/*
 * One recorder, shared through getInstance, drives MediaRecorder for push-to-talk voice messages.
 * startRecord records into a new timestamped file and tells the listener; willCancelRecord and
 * continueRecord set and clear a cancel flag while the user is still recording. stopRecord passes
 * the file on only when the stop succeeded, the flag is clear and at least one whole second
 * passed. destroyRecord releases the recorder and deletes any file still held, and startRecord
 * calls it first, so each new recording clears up after the previous one.
 */
package com.cloud.im.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.cloud.core.logger.Logger;

import java.io.File;

/**
 * Records voice messages (AMR) into the cache directory. Releasing the button stops the recording;
 * a recording marked for cancel, or shorter than a second, is deleted instead of being handed on.
 */
public class AudioRecorder {
    private static AudioRecorder instance = null;

    private final Context context;
    private AudioRecordListener listener = null;
    private View rootView = null;
    private MediaRecorder recorder = null;
    private File file = null;
    private long startTime = 0;
    private boolean cancel = false;

    private AudioRecorder(Context context) {
        // Only the application context is kept, because the singleton lives longer than any
        // activity.
        this.context = context.getApplicationContext();
    }

    public static AudioRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecorder(context);
        }
        return instance;
    }

    public void setIAudioRecordListener(AudioRecordListener listener) {
        this.listener = listener;
    }

    /**
     * The chat view, kept on screen while recording.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void startRecord() {
        // Clears any earlier recorder and leftover file first, so a second press does not leave
        // the old MediaRecorder running.
        destroyRecord();
        try {
            file = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            // MediaRecorder requires source, output format, encoder and output file to be set in
            // this order before prepare().
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
            cancel = false;
            if (rootView != null) {
                rootView.setKeepScreenOn(true);
            }
            if (listener != null) {
                listener.onStartRecord();
            }
        } catch (Exception e) {
            Logger.L.error("start record error:", e);
            // After a failed start, for example without microphone permission, the recorder and
            // partial file are removed and the listener is not told.
            destroyRecord();
        }
    }

    public void willCancelRecord() {
        cancel = true;
    }

    public void continueRecord() {
        cancel = false;
    }

    /**
     * Ends the recording and hands a kept one to the listener.
     */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // Whole seconds, truncated: 1.9 s gives 1 and 0.8 s gives 0, which the check below drops.
        int duration = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        boolean recorded = true;
        try {
            // stop() throws when no audio was captured, such as a release right after start; that
            // recording is then not handed on.
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        recorder.release();
        recorder = null;
        if (recorded && !cancel && duration >= 1 && listener != null) {
            listener.onFinish(Uri.fromFile(file), duration);
            // Clearing the field hands the file to the listener, so the next destroyRecord does
            // not delete it; a file that was not handed on stays set and is deleted then.
            file = null;
        }
    }

    /**
     * Releases the recorder and deletes a recording that was not handed on.
     */
    public void destroyRecord() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (file != null) {
            file.delete();
            file = null;
        }
        if (rootView != null) {
            rootView.setKeepScreenOn(false);
        }
    }
}
