/*
 * Holds a cover animation style, a spacing value and an item count. When invoked as a two-argument
 * function, it renders PlayingCoverStyles.CoverAnimationPreview with them on the given composer
 * and returns x_2.a.
 */
package remix.myplayer.ui.screen.setting.logic.playingscreen;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.m_2;

import kotlin.x_2;

import remix.myplayer.ui.screen.playing.PlayingCoverAnimationStyle;

public final class PlayingCoverAnimationLambda implements Function2 {
    public final PlayingCoverAnimationStyle style;
    public final float spacing;
    public final int itemCount;

    public PlayingCoverAnimationLambda(PlayingCoverAnimationStyle style, float spacing, int itemCount, int changed) {
        this.style = style;
        this.spacing = spacing;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is not forwarded; the preview always receives c_2.H(1) as its
        // last argument.
        PlayingCoverStyles.CoverAnimationPreview(this.style, this.spacing, this.itemCount, (m_2) composer, androidx.compose.runtime.c_2.H(1));
        return x_2.a;
    }
}
