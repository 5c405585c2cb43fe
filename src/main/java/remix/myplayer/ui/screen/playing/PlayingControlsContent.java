package remix.myplayer.ui.screen.playing;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import remix.myplayer.service.playback.PlaybackController;

public final class PlayingControlsContent implements R4.e_2 {
    public final androidx.compose.ui.s_2 modifier;
    public final PlaybackController controller;
    public final h2.d_2 scrollState;
    public final i0.g offset;
    public final float fraction;
    public final i0.g rightOffset;
    public final int changed;

    /**
     * The int argument named i is accepted but not stored. Only the last int reaches the call.
     */
    public PlayingControlsContent(androidx.compose.ui.s_2 modifier, PlaybackController playbackController,
                                  h2.d_2 scrollState,
                                  i0.g dp, float f, i0.g dp2, int i, int i2) {
        this.modifier = modifier;
        this.controller = playbackController;
        this.scrollState = scrollState;
        this.offset = dp;
        this.fraction = f;
        this.rightOffset = dp2;
        this.changed = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. 1 is passed through H in its place, and the stored changed
        // value is forwarded as is.
        PlayingScreenLayout.PlayingControls(this.modifier, this.controller, this.scrollState,
                this.offset, this.fraction, this.rightOffset, composer,
                androidx.compose.runtime.c_2.H(1), this.changed);
        return Unit.INSTANCE;
    }
}
