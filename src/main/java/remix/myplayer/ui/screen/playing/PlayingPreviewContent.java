/*
 * Wraps one K.h_2 content value so it can run as a composable lambda that hands the content to one
 * of three targets chosen by variant. Variants 0 and 1 both call
 * PlayingContainerKt.PlayingBackground, 2 calls ComposablesKt.ProgressListener, and any other
 * value calls ViewModelsKt.provideViewModel. The changed int given to invoke is not used.
 */
package remix.myplayer.ui.screen.playing;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import remix.myplayer.ui.widget.app.ComposablesKt;
import remix.myplayer.viewmodel.ViewModelsKt;

public final class PlayingPreviewContent implements Function2 {
    public final int variant;

    public final K.h_2 content;

    /**
     * The padding argument is accepted but not kept in any field.
     */
    public PlayingPreviewContent(K.h_2 content, int padding, int variant) {
        this.variant = variant;
        this.content = content;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0: {
                // 3 | 4 evaluates to 7, and 16 | 32 | 1 in case 2 evaluates to 49; each int goes
                // through androidx.compose.runtime.c_2.H before the call.
                int changed = androidx.compose.runtime.c_2.H(3 | 4);
                PlayingContainerKt.PlayingBackground(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = androidx.compose.runtime.c_2.H(3 | 4);
                PlayingContainerKt.PlayingBackground(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = androidx.compose.runtime.c_2.H(16 | 32 | 1);
                ComposablesKt.ProgressListener(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.c_2.H(3 | 4);
                ViewModelsKt.provideViewModel(this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
