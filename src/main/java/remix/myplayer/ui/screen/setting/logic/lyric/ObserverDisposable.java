/*
 * Detaches a lifecycle observer when a Compose disposable effect ends: dispose removes the stored
 * ResumeObserver from the owner's lifecycle, so the observer gets no further events.
 */
package remix.myplayer.ui.screen.setting.logic.lyric;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class ObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final ResumeObserver observer;

    public ObserverDisposable(LifecycleOwner lifecycleOwner, ResumeObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
