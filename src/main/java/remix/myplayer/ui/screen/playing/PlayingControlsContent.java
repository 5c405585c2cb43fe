/*
 * Stores the arguments of a PlayingScreenLayout.PlayingControls call so it can run later as a
 * composable lambda. Each invoke forwards the modifier, controller, scroll state, both offsets and
 * the fraction with the current composer. The changed int handed to invoke is read but not used.
 */
package remix.myplayer.ui.screen.playing;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import remix.myplayer.service.playback.PlaybackController;

public final class PlayingControlsContent implements Function2 {
    public final androidx.compose.ui.s_2 modifier;
    public final PlaybackController controller;
    public final h2.d_2 scrollState;
    public final i0.g offset;
    public final float fraction;
    public final i0.g rightOffset;
    public final int changed;

    /**
     * The flags argument is accepted but not stored. Only the last int reaches the call.
     */
    public PlayingControlsContent(androidx.compose.ui.s_2 modifier, PlaybackController controller,
                                  h2.d_2 scrollState,
                                  i0.g offset, float fraction, i0.g rightOffset, int flags, int changed) {
        this.modifier = modifier;
        this.controller = controller;
        this.scrollState = scrollState;
        this.offset = offset;
        this.fraction = fraction;
        this.rightOffset = rightOffset;
        // This stored value is passed unchanged as the last argument on every invoke.
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The first int argument is always androidx.compose.runtime.c_2.H(1), not anything stored
        // at construction.
        PlayingScreenLayout.PlayingControls(this.modifier, this.controller, this.scrollState,
                this.offset, this.fraction, this.rightOffset, composer,
                androidx.compose.runtime.c_2.H(1), this.changed);
        return Unit.INSTANCE;
    }
}
