/*
 * Base class for playing one voice file with MediaPlayer; subclasses learn of start and stop
 * through the two hooks. Each start first stops any current clip, and a clip that ends, fails or
 * is stopped releases its player and reports onPlayStopped.
 */
package com.cloud.im.audio;

import android.media.MediaPlayer;

import com.cloud.core.logger.Logger;

import java.io.IOException;

/**
 * Plays one voice clip at a time and reports its start and end.
 */
public abstract class VoicePlayer {
    private MediaPlayer player = null;
    private String playPath = "";

    protected abstract void onPlayStarted(String path);

    protected abstract void onPlayStopped();

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public boolean isPlaying() {
        // Counts as playing from the moment a player is created until stop, including while it
        // prepares.
        return player != null;
    }

    public void start() {
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(playPath);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion goes through stop(), so a clip that ends on its own also reports
                    // onPlayStopped.
                    stop();
                }
            });
            player.prepare();
            player.start();
            onPlayStarted(playPath);
        } catch (IOException | RuntimeException e) {
            Logger.L.error("play voice error:", e);
            // A failed start also reaches onPlayStopped, because the player object was already
            // created.
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
            onPlayStopped();
        }
    }
}
