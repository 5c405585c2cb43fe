/*
 * Serves as composable content with four arguments, and kind picks the behaviour. Kind 0 wraps the
 * lambda held in arg. It merges a change bit for the scope receiver into the flags and skips the
 * group when the composer allows it. Other kinds draw one pager page. Page 0 shows
 * PlayingToggle.MainPage and every other page shows SecondaryPage, both inside a full-size clipped
 * box node and both fed from the PlaybackState in arg. The two page branches follow the same
 * composer sequence: start a replace group, start a reusable node, then create it or reuse it.
 * Next they write the policy, locals, key hash and modifier, emit the child and close the node
 * before closing the group.
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.materialize
import androidx.compose.runtime.MutableState
import remix.myplayer.service.playback.PlaybackState
import remix.myplayer.ui.screen.playing.PlayingToggle

/**
 * arg holds the content lambda for kind 0 or a MutableState holding PlaybackState for the other
 * kinds; kind 0 ignores index, and the page branch ignores receiver.
 */
@OptIn(InternalComposeApi::class)
class k_2(@JvmField val arg: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, index: Any?, composer: Any?, changedFlags: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as LazyItemScope
                val slotComposer = composer as Composer
                var changed = (changedFlags as Number).toInt()
                // If both bits of mask 6 are clear, adds 4 when the composer sees scope changed and 2
                // otherwise. Any bit already set is kept.
                if ((changed and 6) == 0) {
                    // For example, changed = 1 with an unchanged scope becomes 3.
                    changed = changed or if (slotComposer.changed(scope)) 4 else 2
                }
                // For example, changed = 0x82 makes the first argument false. When shouldExecute
                // returns false, skipToGroupEnd() is called and arg is not invoked.
                if (slotComposer.shouldExecute((changed and 0x83) != 130, changed and 1)) {
                    (arg as K.h_2).invoke(scope, slotComposer, changed and 0xe)
                } else slotComposer.skipToGroupEnd()
            }

            else -> {
                // index is the page number, where 0 picks the main page and any other value the
                // secondary one.
                val page = (index as Number).toInt()
                val slotComposer = composer as Composer
                val modifier = androidx.compose.ui.Modifier
                val alignment = androidx.compose.ui.Alignment.Center
                val state = arg as MutableState<*>
                if (page == 0) {
                    // The two branches use different group keys, so their slot contents stay apart
                    // when the page number changes between recompositions.
                    slotComposer.startReplaceGroup(-1058004807)
                    val boxModifier = androidx.compose.ui.Modifier.fillMaxSize().clipToBounds()
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
                    val compoundKey = slotComposer.compositeKeyHashCode
                    // Folds the 64-bit key into an Int by XORing the high half into the low half;
                    // 0x0000000100000002 gives 3.
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = slotComposer.currentCompositionLocalMap
                    val materialized = slotComposer.materialize(boxModifier)
                    val factory = androidx.compose.ui.node.g.b
                    // Calls c_2.u() when the applier is not an Applier, before any node work.
                    if (slotComposer.applier !is androidx.compose.runtime.Applier<*>) {
                        androidx.compose.runtime.c_2.u()
                    }
                    // Pairs with endNode after the child content, and exactly one of createNode or
                    // useNode runs in between.
                    slotComposer.startReusableNode()
                    // When inserting, a node is built from factory. Otherwise useNode() is called
                    // instead.
                    if (slotComposer.inserting) {
                        slotComposer.createNode(factory)
                    } else {
                        slotComposer.useNode()
                    }
                    // Writes into the current node in a fixed order: measurePolicy, then localMap,
                    // then the key hash when needed, and then the materialized modifier.
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.f, slotComposer, measurePolicy)
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.e, slotComposer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g.g
                    // The key hash is written only when inserting or when the stored value differs
                    // from keyHash.
                    if (slotComposer.inserting || slotComposer.rememberedValue() != keyHash) {
                        helpers.ComposeHelpers.setCompositeKeyHash(keyHash, slotComposer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.d, slotComposer, materialized)
                    val horizontalPadding = 16f
                    // MainPage gets a modifier from b_2.u with 16 in its second and fourth
                    // arguments, widened to full width by fillMaxWidth(1.0f).
                    PlayingToggle.MainPage(
                        androidx.compose.foundation.layout.b_2.f(
                            androidx.compose.foundation.layout.b_2.u(
                                modifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10
                            ).fillMaxWidth(1.0f)
                        ),
                        (state.value as PlaybackState).current,
                        slotComposer, 6
                    )
                    // endNode must come before endReplaceGroup to keep the node and group nesting
                    // balanced.
                    slotComposer.endNode()
                    slotComposer.endReplaceGroup()
                } else {
                    // This is the same node setup as page 0 but with its own group key and
                    // SecondaryPage as the child.
                    slotComposer.startReplaceGroup(-1057571179)
                    val boxModifier = androidx.compose.ui.Modifier.fillMaxSize().clipToBounds()
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
                    val compoundKey = slotComposer.compositeKeyHashCode
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = slotComposer.currentCompositionLocalMap
                    val materialized = slotComposer.materialize(boxModifier)
                    val factory = androidx.compose.ui.node.g.b
                    if (slotComposer.applier !is androidx.compose.runtime.Applier<*>) {
                        androidx.compose.runtime.c_2.u()
                    }
                    slotComposer.startReusableNode()
                    if (slotComposer.inserting) {
                        slotComposer.createNode(factory)
                    } else {
                        slotComposer.useNode()
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.f, slotComposer, measurePolicy)
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.e, slotComposer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g.g
                    if (slotComposer.inserting || slotComposer.rememberedValue() != keyHash) {
                        helpers.ComposeHelpers.setCompositeKeyHash(keyHash, slotComposer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.d, slotComposer, materialized)
                    // SecondaryPage gets no modifier, and 0 is passed where MainPage got 6.
                    PlayingToggle.SecondaryPage((state.value as PlaybackState).current, slotComposer, 0)
                    slotComposer.endNode()
                    slotComposer.endReplaceGroup()
                }
            }
        }
        // Both kinds return Unit.
        return Unit
    }
}
