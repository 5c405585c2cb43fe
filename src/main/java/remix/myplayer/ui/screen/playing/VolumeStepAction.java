/*
 * Serves as a no-argument callback that moves the music stream volume one step through
 * AudioManager.adjustStreamVolume and then runs callback. Direction 0 lowers the volume and any
 * other value raises it. FLAG_PLAY_SOUND asks the system to play its feedback sound.
 */
package remix.myplayer.ui.screen.playing;

import android.media.AudioManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VolumeStepAction implements Function0 {
    public final int direction;
    public final AudioManager audioManager;
    public final Function0 callback;
    public VolumeStepAction(AudioManager audioManager, Function0 callback, int direction) {
        this.direction = direction;
        this.audioManager = audioManager;
        this.callback = callback;
    }

    public final Object invoke() {
        switch (this.direction) {
            case 0:
                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                // On both branches, callback runs only after adjustStreamVolume has returned.
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
