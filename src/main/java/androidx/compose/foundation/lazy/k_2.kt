package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import remix.myplayer.service.playback.PlaybackState
import remix.myplayer.ui.screen.playing.PlayingToggle

class k_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, index: Any?, composer: Any?, changedFlags: Any?): Any? {
        when (a) {
            0 -> {
                val scope = receiver as LazyItemScope
                val slotComposer = composer as m_2
                var changed = (changedFlags as Number).toInt()
                // If both bits of mask 6 are clear, adds 4 when r_2.f(scope) is true and 2
                // otherwise. Any bit already set is kept.
                if ((changed and 6) == 0) {
                    changed = changed or if ((slotComposer as r_2).f(scope)) 4 else 2
                }
                val composerImpl = slotComposer as r_2
                // For example, changed = 0x82 makes the second argument false. When O returns
                // false, R() is called and b is not invoked.
                if (composerImpl.O(changed and 1, (changed and 0x83) != 130)) {
                    (b as K.h_2).invoke(scope, composerImpl, changed and 0xe)
                } else composerImpl.R()
            }

            else -> {
                // Page 0 shows MainPage and every other index shows SecondaryPage.
                val page = (index as Number).toInt()
                val slotComposer = composer as m_2
                val modifier = androidx.compose.ui.Modifier
                val alignment = androidx.compose.ui.Alignment.Center
                val state = b as MutableState<*>
                if (page == 0) {
                    val composerImpl = slotComposer as r_2
                    // Each branch opens with its own constant key, so the two page layouts are
                    // kept apart.
                    composerImpl.X(-1058004807)
                    val boxModifier = androidx.compose.ui.Modifier.fillMaxSize().clipToBounds()
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
                    val compoundKey = composerImpl.T
                    // Folds the 64-bit key into an Int by xoring its high and low halves. For
                    // example, 0x0000000100000002 gives 3.
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.e(composerImpl, boxModifier)
                    val factory = androidx.compose.ui.node.g.b
                    // Calls c_2.u() when the applier is not an Applier, before any node work.
                    if (composerImpl.a !is androidx.compose.runtime.Applier<*>) {
                        androidx.compose.runtime.c_2.u()
                    }
                    composerImpl.b0()
                    // When S_3 is set, a node is built from factory. Otherwise l0() is called
                    // instead.
                    if (composerImpl.S_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.f, composerImpl, measurePolicy)
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.e, composerImpl, localMap)
                    val setKeyHash = androidx.compose.ui.node.g.g
                    // The key hash is written only when S_3 is set or the stored value differs
                    // from keyHash.
                    if (composerImpl.S_3 || composerImpl.L() != keyHash) {
                        helpers.ComposeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.d, composerImpl, materialized)
                    // 16 on the left and right, 0 on the top and bottom.
                    val horizontalPadding = 16f
                    PlayingToggle.MainPage(
                        androidx.compose.foundation.layout.b_2.f(
                            androidx.compose.foundation.layout.b_2.u(
                                modifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10
                            ).fillMaxWidth(1.0f)
                        ),
                        (state.value as PlaybackState).current,
                        composerImpl, 6
                    )
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    val composerImpl = slotComposer as r_2
                    composerImpl.X(-1057571179)
                    val boxModifier = androidx.compose.ui.Modifier.fillMaxSize().clipToBounds()
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
                    val compoundKey = composerImpl.T
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.e(composerImpl, boxModifier)
                    val factory = androidx.compose.ui.node.g.b
                    if (composerImpl.a !is androidx.compose.runtime.Applier<*>) {
                        androidx.compose.runtime.c_2.u()
                    }
                    composerImpl.b0()
                    if (composerImpl.S_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.f, composerImpl, measurePolicy)
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.e, composerImpl, localMap)
                    val setKeyHash = androidx.compose.ui.node.g.g
                    if (composerImpl.S_3 || composerImpl.L() != keyHash) {
                        helpers.ComposeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.d, composerImpl, materialized)
                    // Passes 0 as the last argument, while MainPage receives 6.
                    PlayingToggle.SecondaryPage((state.value as PlaybackState).current, composerImpl, 0)
                    composerImpl.q(true)
                    composerImpl.q(false)
                }
            }
        }
        return Unit
    }
}
