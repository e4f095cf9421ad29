/*
 * Keeps a volume level and mute flag, both read under the instance lock. A static helper gives the
 * music stream's current volume as a fraction of its maximum.
 */
package app.ads.webview;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeMonitor {
    public float volumeLevel = 1.0f;
    public boolean muted = false;

    public final synchronized boolean isMuted() {
        return muted;
    }

    public static float getSystemVolumeRatio(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return 0.0f;
        }
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Guards against dividing by zero; volume 5 of maximum 15 gives about 0.333.
        if (streamMaxVolume == 0) {
            return 0.0f;
        }
        return ((float) streamVolume) / ((float) streamMaxVolume);
    }

    public final float getVolumeLevel() {
        synchronized (this) {
            boolean nonNegative = false;
            synchronized (this) {
                if (this.volumeLevel >= 0.0f) {
                    nonNegative = true;
                }
            }
            // A negative stored level reads as 1.0, so -1.0 gives 1.0, while 0.0 is returned as
            // is.
            return !nonNegative ? 1.0f : this.volumeLevel;
        }
    }
}
