package app.volume;

import android.content.Context;
import android.media.AudioManager;

import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.sdk.AudioController;
import com.renvivex.sdk.OpenSDK;

/**
 * Chooses once, in the constructor, between the platform music stream and the SDK's
 * AudioController. All later calls follow that choice for the life of the singleton.
 */
public class VolumeController {
    private boolean useAudioManager;
    private AudioManager audioManager;

    private static volatile VolumeController instance;

    private VolumeController(Context context) {
        // The SDK path is used only if single-window mode is on and OpenSDK is connected when the
        // instance is first built. A later connect or disconnect does not switch paths.
        if (AppConfig.isSingleWindowMode() && OpenSDK.getInstance().isConnected()) {
            useAudioManager = false;
        } else {
            useAudioManager = true;
        }

        if (useAudioManager) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * Double-checked locking over the volatile field. Only the first caller's context is used, and
     * later arguments are ignored.
     */
    public static VolumeController getInstance(Context context) {
        if (instance == null) {
            synchronized (VolumeController.class) {
                if (instance == null) {
                    instance = new VolumeController(context);
                }
            }
        }
        return instance;
    }

    public void adjustVolume(int direction) {
        if (useAudioManager) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
        } else {
            int maxVolume = getMaxVolume();
            // The step is one fifteenth of the maximum, rounded down. For example, a maximum of
            // 100 gives a step of 6. A maximum below 15 gives a step of 0, so raising or lowering
            // changes nothing.
            int masterVolumeIncreasement = maxVolume / 15;
            // On the SDK path only raise and lower are handled. Any other direction is ignored.
            if (direction == AudioManager.ADJUST_RAISE) {
                int newVolumne = getVolume() + masterVolumeIncreasement;
                // The result is clamped to the range 0 to maxVolume.
                if (newVolumne >= maxVolume) {
                    setVolume(maxVolume);
                } else {
                    setVolume(newVolumne);
                }
            } else if (direction == AudioManager.ADJUST_LOWER) {
                int newVolumne = getVolume() - masterVolumeIncreasement;
                if (newVolumne <= 0) {
                    setVolume(0);
                } else {
                    setVolume(newVolumne);
                }
            }
        }
    }

    public int getMaxVolume() {
        if (useAudioManager) {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } else {
            return AudioController.instance.getMaxVolume();
        }
    }

    public int getVolume() {
        if (useAudioManager) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            return AudioController.instance.getVolume();
        }
    }

    public void setVolume(int volume) {
        if (useAudioManager) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
        } else {
            AudioController.instance.setVolume(volume);
        }
    }
}
