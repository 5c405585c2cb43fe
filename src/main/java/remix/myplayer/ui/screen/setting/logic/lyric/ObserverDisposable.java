package remix.myplayer.ui.screen.setting.logic.lyric;

import androidx.compose.runtime.L_2;
import androidx.lifecycle.H_2;

/**
 * Pairs an owner with the ResumeObserver attached to it; dispose hands that same observer back to
 * the owner.
 */
public final class ObserverDisposable implements L_2 {
    public final H_2 lifecycleOwner;
    public final ResumeObserver observer;

    public ObserverDisposable(H_2 lifecycleOwner, ResumeObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.lifecycleOwner.K().b(this.observer);
    }
}
