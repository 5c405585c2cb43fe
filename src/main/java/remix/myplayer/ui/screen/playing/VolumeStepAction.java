package remix.myplayer.ui.screen.playing;

import android.media.AudioManager;

import kotlin.Unit;

/**
 * Runs one step of music volume change and then the callback. The object carries no state of its
 * own beyond these three fields.
 */
public final class VolumeStepAction implements R4.a_2 {
    public final int direction;
    public final AudioManager audioManager;
    public final R4.a_2 callback;
    public VolumeStepAction(AudioManager audioManager, R4.a_2 composeAction, int i) {
        this.direction = i;
        this.audioManager = audioManager;
        this.callback = composeAction;
    }

    public final Object invoke() {
        // Direction 0 lowers the music stream by one step, and every other value raises it. The
        // callback only runs after the volume has been adjusted.
        switch (this.direction) {
            case 0:
                this.audioManager.adjustStreamVolume(3, -1, 4);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.audioManager.adjustStreamVolume(3, 1, 4);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
