/*
 * Composes the play queue dialog body inside one layout node, passing the node's measurePolicy,
 * localMap, folded key hash and materialized modifier before any child. The children come in a
 * fixed order: a ClickModifiers.titleBar row wrapping PlayQueueItemLambda, then a
 * UiHelpers.lazyColumn fed by a list state and a cached items lambda, then a cached
 * PlayQueueDialogEffect. Each cached lambda is reused across runs until one of its checked inputs
 * changes.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.foundation.layout.l0_2
import androidx.compose.runtime.x0_2
import composable.ComposableLambdas
import outline.ComposerOutlines
import remix.myplayer.service.playback.PlaybackController
import remix.myplayer.ui.screen.PlayQueueItemLambda
import remix.myplayer.util.ext.ClickModifiers
import remix.myplayer.viewmodel.PlaybackViewModel
import app.ui.util.UiHelpers

/**
 * queueVisibleState reaches the title bar, the list items and the effect. onDismiss,
 * playbackManager and viewModel reach only the items lambda, and showCurrent and scrollRequested
 * reach only the effect.
 */
class PlayQueueDialogLambda(
    val queueVisibleState: h0_2,
    val onDismiss: () -> Any?,
    val playbackManager: PlaybackController,
    val viewModel: PlaybackViewModel,
    val showCurrent: Boolean,
    val scrollRequested: h0_2,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        // The cast only checks the scope type; the scope itself is never used after it.
        scope as androidx.compose.foundation.layout.t_2
        val composer = composerArg as androidx.compose.runtime.m_2
        val changed = (changedArg as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) != 16 || !(composer as androidx.compose.runtime.r_2).A()) {
            val modifier = androidx.compose.ui.p_2.a
            val measurePolicy =
                androidx.compose.foundation.layout.z_2
                    .a(
                        androidx.compose.foundation.layout.k_2.c,
                        androidx.compose.ui.d_2.m,
                        composer,
                        0,
                    )
            val composerImpl = composer as androidx.compose.runtime.r_2
            val groupKey = composerImpl.T
            // Folds the high 32 bits of the Long read from T into the low 32 bits by xor, then
            // keeps the low half: T = 0x0000000100000002 gives 0x0000000100000003, which becomes
            // 3.
            val compositeKeyHash = (groupKey xor (groupKey ushr 32)).toInt()
            val localMap: x0_2 = composerImpl.m()
            val materialized =
                androidx.compose.ui.a_2
                    .e(composer, modifier)
            val nodeConstructor = androidx.compose.ui.node.g.b
            if (composerImpl.a !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.c_2.u()
            }
            composerImpl.b0()
            if (composerImpl.S_3) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            // Values go through c_2.C in a set order: measurePolicy under g.f, then localMap under
            // g.e, then, after the hash step, the materialized modifier under g.d.
            androidx.compose.runtime.c_2
                .C(
                    androidx.compose.ui.node.g.f,
                    composer,
                    measurePolicy,
                )
            androidx.compose.runtime.c_2
                .C(
                    androidx.compose.ui.node.g.e,
                    composer,
                    localMap,
                )
            val setCompositeKeyHash: (Any?, Any?) -> Any? = androidx.compose.ui.node.g.g
            // The hash goes to ComposerOutlines.updateCompositeKeyHash only when S_3 is true or
            // when L() returns something not equal to it.
            if (composerImpl.S_3 || composerImpl.L() != compositeKeyHash) {
                ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2
                .C(
                    androidx.compose.ui.node.g.d,
                    composer,
                    materialized,
                )
            val visibleState = queueVisibleState
            ClickModifiers.titleBar(
                l0_2
                    .c(l0_2.d(modifier, 48f), 1f),
                ComposableLambdas.rememberLambda(
                    -561462655,
                    PlayQueueItemLambda(visibleState, 1),
                    composer,
                ),
                composer,
                54,
            )
            // The same listState object is given to both UiHelpers.lazyColumn and
            // PlayQueueDialogEffect.
            val listState =
                androidx.compose.foundation.lazy.G_2
                    .a(0, composer, 3)
            composerImpl.X(-1224400529)
            // Four checks are ORed: visibleState, onDismiss and the controller through f, and the
            // view model through i. Any true result, or a stored value identical to empty, builds
            // a new x_2 items lambda and passes it to i0; otherwise the value read with L() is
            // reused. x_2 takes the view model before the controller.
            var itemsInvalid = composerImpl.f(visibleState)
            val dismiss = onDismiss
            itemsInvalid = itemsInvalid or composerImpl.f(dismiss)
            val controller = playbackManager
            itemsInvalid = itemsInvalid or composerImpl.f(controller)
            val model = viewModel
            itemsInvalid = itemsInvalid or composerImpl.i(model)
            var itemsContent = composerImpl.L()
            val empty: androidx.compose.runtime.Z_2 = androidx.compose.runtime.l_2.a
            if (itemsInvalid || itemsContent === empty) {
                val created =
                    androidx.compose.foundation.lazy.grid
                        .x_2(
                            visibleState,
                            dismiss,
                            model,
                            controller,
                            5,
                        )
                composerImpl.i0(created)
                itemsContent = created
            }
            // Throws ClassCastException if the slot holds anything other than a one-argument
            // function.
            val content = itemsContent as (Any?) -> Any?
            composerImpl.q(false)
            UiHelpers.lazyColumn(
                null,
                listState,
                null,
                null,
                null,
                null,
                false,
                null,
                content,
                composer,
                0,
                509,
            )
            val current = showCurrent
            composerImpl.X(-1224400529)
            // The effect is rebuilt on first run or when showCurrent, visibleState,
            // scrollRequested or listState changes. The new PlayQueueDialogEffect takes them in
            // the order current, listState, visibleState, scrollState, with null last.
            var effectInvalid = composerImpl.h(current)
            effectInvalid = effectInvalid or composerImpl.f(visibleState)
            val scrollState = scrollRequested
            effectInvalid = effectInvalid or composerImpl.f(scrollState)
            effectInvalid = effectInvalid or composerImpl.f(listState)
            var effect = composerImpl.L()
            if (effectInvalid || effect === empty) {
                val created = PlayQueueDialogEffect(current, listState, visibleState, scrollState, null)
                composerImpl.i0(created)
                effect = created
            }
            val block = effect as (Any?, Any?) -> Any?
            composerImpl.q(false)
            // c_2.f receives the cached effect block, with showCurrent as a separate argument.
            androidx.compose.runtime.c_2.f(block, composer, current)
            composerImpl.q(true)
        } else {
            (composer as androidx.compose.runtime.r_2).R()
        }
        return Unit
    }
}
