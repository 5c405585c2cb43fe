/*
 * Serves two Compose roles behind one function object, chosen by the constructor used: kind 0
 * draws the current play mode icon in a row, and kind 1 shows PlayModeSwitch.switchButton in an
 * animated visibility scope, with a click lambda built from modeIndex and a MutableIntState. The
 * public invoke casts its arguments to the scope type of its kind, so passing the other scope
 * throws ClassCastException.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.runtime.MutableIntState
import resources.ResourcePainters

class PlayingModeLambda : (Any?, Any?, Any?) -> Any? {
    val kind: Int
    val modeIndex: Int
    val tint: Long
    val modifier: Any

    /**
     * modifier holds a Modifier for kind 0 and the MutableIntState for kind 1. The overloads cast it back
     * according to kind, so the field and kind must stay in step.
     */
    constructor(modeIndex: Int, tint: Long, modifier: androidx.compose.ui.Modifier) {
        kind = 0
        this.modeIndex = modeIndex
        this.tint = tint
        this.modifier = modifier
    }

    /**
     * Here tint comes before modeIndex, the reverse of the order in the Modifier constructor.
     */
    constructor(tint: Long, modeIndex: Int, visible: MutableIntState) {
        kind = 1
        this.modeIndex = modeIndex
        this.tint = tint
        this.modifier = visible
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        when (kind) {
            0 -> invoke(
                p1 as androidx.compose.foundation.layout.RowScope,
                p2 as androidx.compose.runtime.Composer,
                (p3 as Number).toInt(),
            )

            else -> invoke(
                p1 as androidx.compose.animation.AnimatedVisibilityScope,
                p2 as androidx.compose.runtime.Composer,
                (p3 as Number).toInt(),
            )
        }
        return Unit
    }

    private fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // If the lookup for modeIndex yields null, !! throws NullPointerException; only the
            // first element of the stored pair is read, as the drawable.
            val icon = PlayModeResources.icons[modeIndex]!!
            val painter = ResourcePainters.painter(icon.first, composer, 0)
            // The icon is tinted with a value derived from tint by v_2.b with 0.5f, not with tint
            // itself.
            val fadedTint = androidx.compose.ui.graphics.v_2.b(tint, 0.5f, 0.0f, 0.0f, 0.0f, 14)
            val colorFilter = androidx.compose.ui.graphics.o_2(fadedTint, 5)
            androidx.compose.foundation.i_2.c(
                painter,
                "PlayingMode",
                (modifier as androidx.compose.ui.Modifier),
                null,
                null,
                0.0f,
                colorFilter,
                composer,
                48,
                56,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke(
        scope: androidx.compose.animation.AnimatedVisibilityScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // changed is never read in this overload, so it does no skipping and calls switchButton on
        // every run; the replace group wraps only the cached click lambda.
        composer.startReplaceGroup(-1633490746)
        val mode = modeIndex
        val modeChanged = composer.changed(mode)
        val state = modifier as MutableIntState
        val invalid = modeChanged or composer.changed(state)
        var cached = composer.rememberedValue()
        // The z_2 click lambda is rebuilt when modeIndex or the state holder changes, or when
        // rememberedValue returns Composer.Empty on first run; otherwise the stored lambda is
        // reused.
        if (invalid || cached === androidx.compose.runtime.Composer.Empty) {
            val created = androidx.compose.foundation.text.selection.z_2(mode, state)
            composer.updateRememberedValue(created)
            cached = created
        }
        val onClick = cached as () -> Any?
        composer.endReplaceGroup()
        PlayModeSwitch.switchButton(0, tint, onClick, composer)
    }
}
