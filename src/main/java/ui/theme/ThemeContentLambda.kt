/*
 * Composable function objects that take a Composer and change flags and route a wrapped content
 * lambda through theme setup, with the kind fixed at construction. Kinds 0, 1, 5 and any unmatched
 * value just run content or skip. Kind 3 passes a kind 2 wrapper to SettingsTheme. Kind 2 reads
 * settings from the settings view model and passes settings.theme and a kind 1 wrapper to
 * ProvideTheme, so the chain ends in the original content. Kind 4 emits a layout node and runs
 * content inside it.
 */
package ui.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.lambda.ComposableLambda
import app.ui.lambda.ComposableLambdas
import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.c_2
import androidx.compose.ui.materialize
import androidx.compose.ui.n_2
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import common.ProvideTheme
import remix.myplayer.viewmodel.SettingsTheme
import remix.myplayer.viewmodel.settings.SettingsUiState
import remix.myplayer.viewmodel.settingsViewModel

/**
 * content is called with (composer, 0) in most kinds, and with a scope value ahead of the composer
 * in kind 4.
 */
@OptIn(InternalComposeApi::class)
class ThemeContentLambda : (Any?, Any?) -> Any? {
    val content: ComposableLambda
    val kind: Int

    constructor(content: ComposableLambda, kind: Int): super() {
        this.kind = kind
        this.content = content
    }

    /**
     * In every kind, value must be a Composer and changed a Number, or the casts throw; the result
     * is Unit unless kind 4 throws.
     */
    override fun invoke(value: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = value as Composer
                val flags = (changed as Number).toInt()
                // content runs with 0 unless the low two bits of flags equal 2 and the composer is
                // skipping; in that case only skipToGroupEnd() runs.
                if (flags and 0x3 != 2 || !composer.skipping) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = value as Composer
                val flags = (changed as Number).toInt()
                if (flags and 0x3 != 2 || !composer.skipping) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This is the same skip test as kind 0 with its branches swapped. A flags value of 6
            // (low bits 2) with a skipping composer skips, while 7 (low bits 3), or any flags with
            // a non-skipping composer, runs the body.
            2 -> {
                val composer = value as Composer
                val flags = (changed as Number).toInt()
                if (flags and 0x3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The value a_2.a returns for the view model's uiState must be a
                    // SettingsUiState, or the cast throws; only settings.theme is passed on.
                    val settings = (androidx.lifecycle.compose.a_2.a(settingsViewModel(composer).uiState, composer)
                        .value as SettingsUiState).settings
                    // The remembered wrapper is a new kind 1 ThemeContentLambda around the same
                    // content, so ProvideTheme's content call ends in the original content.
                    val innerContent = ComposableLambdas.rememberLambda(-1420328513, ThemeContentLambda(content, 1), composer)
                    ProvideTheme(settings.theme, innerContent, composer, 0x30)
                }
                return Unit
            }
            3 -> {
                val composer = value as Composer
                val flags = (changed as Number).toInt()
                if (flags and 0x3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The kind 2 wrapper handed to SettingsTheme is what later reads the settings
                    // and calls ProvideTheme.
                    val innerContent = ComposableLambdas.rememberLambda(-145229394, ThemeContentLambda(content, 2), composer)
                    SettingsTheme(innerContent, composer, 0x6)
                }
                return Unit
            }
            4 -> {
                val composer = value as Composer
                val flags = (changed as Number).toInt()
                if (flags and 0x3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Inspector info is u_2(1, 2) only when debug inspector info is enabled, and
                    // NoInspectorInfo otherwise; either way it is combined with A0_2(1) through
                    // n_2.
                    val inspectorInfo = if (isDebugInspectorInfoEnabled) u_2(1, 2) else NoInspectorInfo
                    val layoutModifier = A0_2(1)
                    val modifier = n_2(inspectorInfo, layoutModifier)
                    val measurePolicy = p_2.d(androidx.compose.ui.Alignment.TopStart, false)
                    val compoundKey = composer.compositeKeyHashCode
                    // The 64-bit composite key is folded to an Int by XOR-ing its high half into
                    // the low half. For example, 0x0000000100000002 gives 1 xor 2 = 3.
                    val hash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    // The modifier is materialized against this composer before the node starts
                    // and is set on the node after the key hash.
                    val modifierMaterialized = composer.materialize(modifier)
                    val factory = androidx.compose.ui.node.g.b
                    // The body runs only when the applier is an Applier; otherwise c_2.u() is called and a
                    // NullPointerException is thrown.
                    if (composer.applier is androidx.compose.runtime.Applier<*>) {
                        // startReusableNode is paired with the endNode after content. inserting
                        // decides whether a new node is created from factory or the current one is
                        // reused.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        // These C calls must follow the createNode or useNode choice and come before
                        // content runs.
                        c_2.C(androidx.compose.ui.node.g.f, composer, measurePolicy)
                        c_2.C(androidx.compose.ui.node.g.e, composer, localMap)
                        val setKeyHash = androidx.compose.ui.node.g.g
                        // The hash is written when inserting or when the remembered value differs, so
                        // an unchanged hash is not written again.
                        if (composer.inserting || composer.rememberedValue() != hash) {
                            helpers.ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setKeyHash)
                        }
                        c_2.C(androidx.compose.ui.node.g.d, composer, modifierMaterialized)
                        val boxScopeImpl = v_2.a
                        // content receives v_2.a ahead of the composer, and endNode() follows it.
                        content.invoke(boxScopeImpl, composer, 0x6)
                        composer.endNode()
                    } else {
                        c_2.u()
                        throw NullPointerException()
                    }
                }
                return Unit
            }
            // Kind 5 and any value not matched above behave exactly like kind 0.
            5 -> {
                val composer = value as Composer
                val flags = (changed as Number).toInt()
                if (flags and 0x3 != 2 || !composer.skipping) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = value as Composer
                val flags = (changed as Number).toInt()
                if (flags and 0x3 != 2 || !composer.skipping) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
