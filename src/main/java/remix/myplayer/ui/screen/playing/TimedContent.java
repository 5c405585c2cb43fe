/*
 * Holds a duration and a content callback so that PlayingScreenUtils.showTimedContent can be
 * called later as a composable lambda with the current composer.
 */
package remix.myplayer.ui.screen.playing;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedContent implements Function2 {
    public final long duration;
    public final Function0 content;

    /**
     * The trailing flags are accepted but never stored.
     */
    public TimedContent(Function0 content, long duration, int flags) {
        this.duration = duration;
        this.content = content;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed int passed to invoke is not used; the first argument is always
        // androidx.compose.runtime.c_2.H(1).
        PlayingScreenUtils.showTimedContent(androidx.compose.runtime.c_2.H(1), this.duration, content, composer);
        return Unit.INSTANCE;
    }
}
