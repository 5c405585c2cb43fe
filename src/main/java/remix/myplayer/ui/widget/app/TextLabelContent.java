/*
 * Loads a painter from textRes and a string from styleIndex and passes both, with the stored
 * color, to g1_2.a. Despite the field names, textRes selects the painter and styleIndex selects
 * the string.
 */
package remix.myplayer.ui.widget.app;

import androidx.compose.material3.g1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.Painters;
import strings.StringResources;

public final class TextLabelContent implements Function2 {
    public final int textRes;
    public final int styleIndex;
    public final long color;

    public TextLabelContent(int textRes, int styleIndex, long color) {
        this.textRes = textRes;
        this.styleIndex = styleIndex;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).A()) {
            // The trailing 0 and 4 are flag values passed as they stand; the painter is loaded
            // before the string, as the argument order requires.
            g1_2.a(Painters.loadPainter(this.textRes, composer, 0), StringResources.load(composer, this.styleIndex), null, this.color, composer, 0, 4);
        } else {
            ((ComposerImpl) composer).R();
        }
        return Unit.INSTANCE;
    }
}
