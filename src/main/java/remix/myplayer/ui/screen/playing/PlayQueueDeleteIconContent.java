package remix.myplayer.ui.screen.playing;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import remix.myplayer.R;

public final class PlayQueueDeleteIconContent implements Function2 {
    /**
     * This class holds no state, so the single shared instance serves every composition.
     */
    public static final PlayQueueDeleteIconContent INSTANCE = new PlayQueueDeleteIconContent();

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Drawing is skipped only when the low two bits equal 2 and the composer is skipping. Any
        // other flag value emits the icon.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // "PlayQueueDelete" is the content description attached to the drawable.
            androidx.compose.foundation.i_2.c(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.vector_play_queue_delete, composer, 6), "PlayQueueDelete", null, null, null, 0.0F, null, composer, 48, 124);
        }
        return Unit.INSTANCE;
    }
}
