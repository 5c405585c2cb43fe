/*
 * Declares an abstract drag callback whose subclasses supply capture, clamping and drag-event
 * handling, and whose open members return fixed values or do nothing. Its companion gathers static
 * helpers in three groups. The first packs two 32-bit values into one Long, first value or x in
 * the high half; packLongs, swapFloatHalves, isValidSize, fromCorners and fromOffsetAndSize all
 * use that layout. The second is Compose functions: SongItem draws its row through PrimaryText,
 * SecondaryText and other composables, and ContextMenuArea falls back to
 * DefaultContextMenuProviders. Each composable here runs its body or calls composerImpl.R()
 * depending on its change flags, then stores in composerImpl.s()'s d field a lambda that calls the
 * same function with changed or 1.
 */
package com.bumptech.glide

import actions.StateAction
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import androidx.activity.P_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.i0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.foundation.lazy.u_2
import androidx.compose.foundation.lazy.v_2
import androidx.compose.foundation.text.selection.m0_2
import androidx.compose.material3.k2_2
import androidx.compose.material3.l2_2
import androidx.compose.material3.u3_2
import androidx.compose.runtime.D0
import androidx.compose.runtime.E0_2
import androidx.compose.runtime.F_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.State
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.graphics.C
import androidx.compose.ui.graphics.T_2
import androidx.compose.ui.layout.Q_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.s_2
import androidx.compose.ui.text.S_2
import bytes.ByteReader
import changes.OperationStack
import checks.Preconditions
import compat.BundleApi34
import decoding.CompositeReader
import encoding.ValueEncoder
import geometry.Bounds
import helpers.ComposeHelpers
import helpers.ContextInitializer
import java.io.Closeable
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import lambdas.ContentLambda
import lambdas.ContentLambdas
import navstate.BackStack
import navstate.RouteKey
import registry.RegistryOwner
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.nav.NavLocals
import remix.myplayer.ui.screen.setting.SettingItems
import remix.myplayer.util.ColorUtils
import remix.myplayer.viewmodel.ViewModelProviders
import remix.myplayer.viewmodel.settings.SettingsGroup
import remix.myplayer.viewmodel.settings.SettingsUiState
import remix.myplayer.viewmodel.settings.SettingsViewModel
import saveable.ContextRestorer
import saveable.SaveableSupport
import serial.PolymorphicBase
import serial.SerialErrors
import settingsui.SettingToggleHandler
import strategy.SerialStrategy
import text.TextAlignment
import theme.AppColors
import ui.theme.AppTheme
import theme.ColorLocals
import theme.ThemeContent
import theme.ThemeLocals
import utils.Helpers
import widgets.MathChecks
import widgets.SongItemExtras

/**
 * Subclasses must implement the capture, clamp, completion, state and position callbacks. The open
 * members below return false or 0 or do nothing, so a subclass overrides them only where it needs
 * other behavior.
 */
abstract class ViewDragCallback {
    abstract fun onTryCaptureView(i: Int, view: View?): Boolean

    abstract fun clampViewPositionHorizontal(i: Int, view: View?): Int

    abstract fun clampViewPositionVertical(i: Int, view: View?): Int
    abstract fun onDragComplete()
    abstract fun onDragReset()
    abstract fun onStateChanged(i: Int)
    abstract fun onViewDrag(
        style: P_2?,
        otherStyle: P_2?,
        window: Window?,
        view: View?,
        firstFlag: Boolean,
        secondFlag: Boolean
    )
    abstract fun onViewDragged(view: View?, i: Int, i2: Int)

    abstract fun onViewPositionChanged(view: View?, f: Float, f2: Float)

    open fun canDrag(): Boolean {
        return false
    }

    open fun getDefaultValue(): Int {
        return 0
    }

    open fun getViewWidth(view: View?): Int {
        return 0
    }

    open fun onDragEnded(i: Int, view: View?) {}

    open fun onDragStarted() {}

    open fun onWindowAttached(window: Window?) {}

    companion object {
        @JvmField
        var cachedIconVector: androidx.compose.ui.graphics.vector.f_2? = null
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun singletonListOf(obj: Any?): List<Any?> {
            val singletonList = Collections.singletonList(obj)
            return singletonList
        }

        @JvmStatic
        fun allowsBody(str: String): Boolean {
            // The match is exact and case-sensitive: only "GET" and "HEAD" return false, so "get",
            // "POST" or an empty string all return true.
            return (!str.equals("GET") && !str.equals("HEAD"))
        }

        // Reads the 33-bit clock value from the packet's adaptation field; returns the unset sentinel otherwise.
        @JvmStatic
        fun parseHeaderTimestamp(reader: ByteReader, position: Int, pid: Int): Long {
            // The reader is positioned absolutely, so any earlier read position has no effect. On
            // every early return the reader is left wherever the last read stopped.
            reader.setPosition(position)
            // Five bytes covers the four-byte header plus the length byte read below. The later
            // bytesLeft() >= 7 test covers the flags byte and the six timestamp bytes.
            if (reader.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val header = reader.readInt()
            // A set 0x800000 bit rejects the packet before its identifier is even compared.
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            // Bits 8 to 20 of the header hold the identifier. Example: header 0x47010030 gives
            // 0x010000 shr 8 = 256, so it matches only pid 256, and its 0x20 bit is set, so the
            // timestamp branch below is tried.
            if (((0x1fff00 and header) shr 8) != pid) {
                return -9223372036854775807L
            }
            // The conditions run left to right with side effects. The first readUnsignedByte()
            // consumes the length byte, which must be at least 7. The second is reached only if
            // seven bytes remain; it consumes the flags byte, whose 0x10 bit must be set. Any
            // failed step falls through to the sentinel with the reader partly advanced.
            if ((header and 0x20) != 0 && reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7 &&
                (reader.readUnsignedByte() and 0x10) == 16
            ) {
                val bytes = ByteArray(6)
                reader.readBytes(bytes, 0, 6)
                // Only five of the six bytes read are used. The first four fill bits 25-32, 17-24,
                // 9-16 and 1-8, and the top bit of the fifth becomes bit 0. Each byte is masked
                // with 0xff before shifting, so sign extension never leaks in and the result is
                // non-negative and below 2^33.
                return ((bytes[0].toLong() and 0xffL) shl 25) or
                        ((bytes[1].toLong() and 0xffL) shl 17) or
                        ((bytes[2].toLong() and 0xffL) shl 9) or
                        ((bytes[3].toLong() and 0xffL) shl 1) or
                        ((bytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        /**
         * Stores owner under a fixed resource-id key. findViewTag reads the same key, so the two
         * must keep using one id. Passing null replaces only this view's entry.
         */
        @JvmStatic
        fun setViewTag(view: View, owner: RegistryOwner?) {
            view.setTag(2131231216, owner)
        }

        @JvmStatic
        fun setSlot(stack: OperationStack, i: Int, obj: Any?) {
            // Writes into the object-argument block of the op on top of the stack; that block ends
            // at objectArgsSize and is objectCount long. With objectArgsSize 10 and objectCount 3,
            // slot i = 1 maps to index 8. Needs at least one pushed op and i below objectCount, or
            // the write leaves the block.
            stack.objectArgs[stack.objectArgsSize - stack.opCodes[stack.opCodesSize - 1].objectCount + i] = obj
        }

        @JvmStatic
        fun setTwoSlots(stack: OperationStack, i: Int, obj: Any?, i2: Int, obj2: Any?) {
            // Uses the same base as setSlot, computed once for both writes. i and i2 are offsets
            // within the top op's object block and may come in either order.
            val base = stack.objectArgsSize - stack.opCodes[stack.opCodesSize - 1].objectCount
            val objArr = stack.objectArgs
            objArr[i + base] = obj
            objArr[base + i2] = obj2
        }

        @JvmStatic
        fun startCoroutineCancellable(
            block: suspend Any?.() -> Any?,
            receiver: Any?,
            completion: Continuation<Any?>
        ) {
            try {
                // Creates the coroutine without starting it and wraps it with its context's
                // interceptor. It then hands the wrapped continuation to a_2.h together with
                // Result.success(Unit).
                val intercepted = block.createCoroutineUnintercepted(receiver, completion).intercepted()
                kotlinx.coroutines.internal.a_2.h(Result.success(Unit), intercepted)
                return
            } catch (e: Throwable) {
                // A failure in creation, interception or the handoff is reported to completion as
                // a failure and also rethrown, so the caller sees the exception as well.
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        // Converts both packed int halves to floats and packs their raw bits.
        @JvmStatic
        fun swapFloatHalves(j: Long): Long {
            // (j shr 32).toInt() takes the high half as a signed int, and its float's raw bits
            // return to the high half. Example: packLongs(3, -1) becomes the bits of 3.0f high and
            // of -1.0f low, because the low half 0xFFFFFFFF reads back as -1.
            val high = (j shr 32).toInt().toFloat().toRawBits().toLong()
            // The low result is masked after toLong(), because a negative float's bits form a
            // negative int that would sign-extend over the high half.
            return ((j and 4294967295L).toInt().toFloat().toRawBits().toLong() and 4294967295L) or (high shl 32)
        }

        /**
         * Integer-divides the sum of the p fields of the v_2 elements in info.k by their count,
         * truncating, then adds info.q. Example: p values 10, 20 and 31 give 61 / 3 = 20, plus q.
         * An empty list makes the division throw ArithmeticException.
         */
        @JvmStatic
        fun averageHeight(info: u_2): Int {
            val items = info.k as List<*>
            val size = (items as Collection<*>).size
            var total = 0
            for (index in 0 until size) {
                total += (items[index] as v_2).p
            }
            return total / items.size + info.q
        }

        /**
         * Provides the theme, its colors and a saved back stack as composition locals. Content
         * runs inside a ThemeContent wrapper with those values in place.
         */
        @JvmStatic
        fun ProvideAppLocals(
            theme: AppTheme,
            content: ContentLambda,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.Z(-458887575)
            // The bypass needs the masked bits to equal 18 (0x12). That requires
            // composerImpl.f(theme) to be false so 2 is or'ed in rather than 4, bit 0x10 set by
            // the caller, bit 1 clear, and composerImpl.A() true. Example: changed = 0x10 with f
            // false gives 0x12.
            if ((((if (composerImpl.f(theme)) 4 else 2) or changed) and 0x13) == 18 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val themeValue = ThemeLocals.LocalTheme.b(theme)
                val colorsValue = ColorLocals.LocalColors.b(theme.colors())
                val backStackLocal: F_2 = NavLocals.LocalBackStack
                // keys is empty and inputs is its zero-length copy, so rememberSaved receives no
                // input values. The saver pairs an m0_2 with a ContextRestorer for the current
                // context.
                val keys = arrayOf<RouteKey>()
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                val inputs = Arrays.copyOf(keys, 0)
                val save = m0_2(0.toByte(), 2)
                val restore = ContextRestorer(context, 19)
                val saver = androidx.work.impl.model.c_2(save, restore)
                // The initializer is replaced when the context differs from the last recorded one
                // or the slot read by L() is identical to l_2.a. A new context therefore gets a
                // ContextInitializer bound to it.
                val contextChanged = composerImpl.i(context)
                var init = composerImpl.L()
                if (contextChanged || init === androidx.compose.runtime.l_2.a) {
                    init = ContextInitializer(context, 19)
                    composerImpl.i0(init)
                }
                @Suppress("UNCHECKED_CAST")
                val backStack = SaveableSupport.rememberSaved(
                    inputs, saver, init as () -> Any?, composerImpl, 0, 4
                ) as BackStack
                // The three provided values are the theme, the colors and the back stack. Content
                // runs only through ThemeContent, wrapped by rememberContent under a fixed key.
                androidx.compose.runtime.c_2.b(
                    arrayOf<D0>(themeValue, colorsValue, backStackLocal.b(backStack)),
                    ContentLambdas.rememberContent(2063356713, ThemeContent(content, 3), composerImpl),
                    composerImpl,
                    56
                )
            }
            val scope: E0_2? = composerImpl.s()
            if (scope != null) {
                // The rerun passes changed or 1 so bit 1 is set; keep its other arguments
                // identical to the outer call.
                scope.d = { nested, _ -> ProvideAppLocals(theme, content, nested, changed or 1) }
            }
        }

        /**
         * Shows one switch preference. Two string resources supply the title and summary, the
         * enabled flag of the ui state's group supplies the checked value, and the settings view
         * model receives toggles.
         */
        @JvmStatic
        fun SettingSwitch(composer: androidx.compose.runtime.m_2, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.Z(1975553565)
            // The whole changed value must be zero for the bypass, as there are no other
            // parameters whose flags could be tracked.
            if (changed == 0 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val viewModel: SettingsViewModel = ViewModelProviders.settingsViewModel(composerImpl)
                // The state is read through value once per run, so the switch reflects the group
                // as of this composition.
                val uiState: State<*> = androidx.lifecycle.compose.a_2.a(viewModel.uiState, composerImpl)
                val title = Helpers.stringResource(composerImpl, 2131755537)
                val summary = Helpers.stringResource(composerImpl, 2131755538)
                val group: SettingsGroup = (uiState.value as SettingsUiState).group
                composerImpl.X(5004770)
                // The toggle handler is rebuilt only when the view model differs from the last run
                // or the slot is identical to l_2.a. SwitchPreference therefore gets the same
                // callback object while the view model instance stays the same.
                val viewModelChanged = composerImpl.i(viewModel)
                var handler = composerImpl.L()
                if (viewModelChanged || handler === androidx.compose.runtime.l_2.a) {
                    handler = SettingToggleHandler(1, viewModel)
                    composerImpl.i0(handler)
                }
                @Suppress("UNCHECKED_CAST")
                val onCheckedChange = handler as (Any?) -> Any?
                composerImpl.q(false)
                SettingItems.SwitchPreference(title, summary, group.enabled, onCheckedChange, composerImpl, 0, 0)
            }
            val scope: E0_2? = composerImpl.s()
            if (scope != null) {
                scope.d = { nested, _ -> SettingSwitch(nested, changed or 1) }
            }
        }

        /**
         * Puts i in the high 32 bits and i2 in the low 32 bits. i2 is masked so a negative value
         * cannot sign-extend over i; packLongs(1, -1) gives 0x00000001FFFFFFFF.
         */
        @JvmStatic
        fun packLongs(i: Int, i2: Int): Long {
            return (i2.toLong() and 4294967295L) or (i.toLong() shl 32)
        }

        /**
         * Draws one song row. A clickable box is filled with the selected or normal background and
         * may hold an indicator strip. A row inside it holds the track number or a spacer, a
         * cover, a weighted column of name and artist-album line, and trailing content. defaults
         * bit 0x20 forces showMore to true, and bit 0x100 forces number to null.
         */
        @JvmStatic
        fun SongItem(
            modifier: s_2,
            song: Song,
            model: APlayerModel,
            selected: Boolean,
            showIndicator: Boolean,
            showMore: Boolean,
            onClickSong: () -> Any?,
            onLongClickSong: () -> Any?,
            number: Int?,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.Z(1631783751)
            // Each parameter owns three flag bits after bit 0: modifier 0xe, song 0x70, model
            // 0x380, selected 0x1c00, showIndicator 0xe000, showMore 0x70000, onClickSong
            // 0x380000, onLongClickSong 0x1c00000 and number 0xe000000. The value or'ed in depends
            // on the i, f or h result for that argument.
            val flags1 = (if (composerImpl.i(song)) 32 else 16) or changed or (if (composerImpl.f(model)) 256 else 128)
            // selected and onLongClickSong are checked only when the caller left their bits in
            // changed at zero; otherwise the caller's bits stay as given.
            val flags2 = if ((changed and 0xc00) == 0) flags1 or (if (composerImpl.h(selected)) 2048 else 1024) else flags1
            val flags3 = (if (composerImpl.h(showIndicator)) 16384 else 8192) or flags2
            val showMoreDefault = defaults and 0x20
            // A defaulted showMore gets both bits 0x30000 and its argument is not checked at all.
            val flags4 = if (showMoreDefault != 0) {
                flags3 or 0x30000
            } else {
                flags3 or (if (composerImpl.h(showMore)) 131072 else 65536)
            }
            var flags5 = flags4 or (if (composerImpl.i(onClickSong)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) {
                flags5 = flags5 or (if (composerImpl.i(onLongClickSong)) 8388608 else 4194304)
            }
            val numberDefault = 0x100 and defaults
            val dirty = if (numberDefault != 0) {
                flags5 or 0x6000000
            } else {
                flags5 or (if (composerImpl.f(number)) 67108864 else 33554432)
            }
            var showMoreValue = showMore
            val numberValue: Int?
            if ((dirty and 0x2492493) == 38347922 && composerImpl.A()) {
                composerImpl.R()
                numberValue = number
            } else {
                val companion = androidx.compose.ui.p_2.a
                if (showMoreDefault != 0) {
                    showMoreValue = true
                }
                // numberValue, not number, is rendered and passed to the restart lambda; with
                // defaults bit 0x100 it is null.
                numberValue = if (numberDefault != 0) null else number
                val colors = composerImpl.k(ColorLocals.LocalColors) as AppColors
                val fillModifier = l0_2.c(modifier, 1.0f)
                composerImpl.X(1849434622)
                val remembered = composerImpl.L()
                val empty: Z_2 = androidx.compose.runtime.l_2.a
                // A cached interaction source is reused. Only a slot identical to l_2.a leads to
                // ComposeHelpers.createInteractionSource.
                val interactionSource = (if (remembered === empty) {
                    ComposeHelpers.createInteractionSource(composerImpl)
                } else {
                    remembered
                }) as androidx.compose.foundation.interaction.m_2
                composerImpl.q(false)
                val ripple: l2_2 = k2_2.b(3, colors.rippleColor(composerImpl))
                composerImpl.X(5004770)
                // 0x1c00000 isolates the onLongClickSong slot. It equals 8388608 when
                // composerImpl.i(onLongClickSong) returned true above, or when the caller passed
                // that same pattern. In either case a new lambda replaces the cached one.
                val longClickChanged = (0x1c00000 and dirty) == 8388608
                var longClickValue = composerImpl.L()
                if (longClickChanged || longClickValue === empty) {
                    longClickValue = { onLongClickSong() }
                    composerImpl.i0(longClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onLongClick = longClickValue as () -> Any?
                composerImpl.q(false)
                composerImpl.X(5004770)
                // Applies the same test to onClickSong's slot 0x380000, where 1048576 is the value
                // written when composerImpl.i(onClickSong) returned true.
                val clickChanged = (0x380000 and dirty) == 1048576
                var clickValue = composerImpl.L()
                if (clickChanged || clickValue === empty) {
                    clickValue = { onClickSong() }
                    composerImpl.i0(clickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickValue as () -> Any?
                composerImpl.q(false)
                val clickableModifier = androidx.compose.foundation.i_2.k(
                    fillModifier, interactionSource, ripple, onLongClick, onClick, 444
                )
                val background: Long
                // selected picks selectedBackground or itemBackground. The same C.a shape is used
                // for the box and the indicator.
                if (selected) {
                    composerImpl.X(481142797)
                    background = colors.selectedBackground(composerImpl)
                } else {
                    composerImpl.X(481143381)
                    background = colors.itemBackground(composerImpl)
                }
                composerImpl.q(false)
                val rectangle: T_2 = C.a
                val boxModifier = androidx.compose.foundation.i_2.g(clickableModifier, background, rectangle)
                val boxPolicy: Q_2 = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.d_2.d, false)
                val boxKey = composerImpl.T
                // Folds the 64-bit T value into an int by xoring its high half into its low half.
                // Example: 0x0000000500000003 gives 5 xor 3 = 6.
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals: x0_2 = composerImpl.m()
                val boxMaterialized = androidx.compose.ui.a_2.e(composerImpl, boxModifier)
                val nodeFactory = androidx.compose.ui.node.g.b
                // hasApplier is computed once and reused for the box, row and column. When it is
                // false, c_2.u() is called, and the throw after it ends the function even if that
                // call returns.
                val hasApplier = composerImpl.a is androidx.compose.runtime.d_2
                if (!hasApplier) {
                    androidx.compose.runtime.c_2.u()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.S_3) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setPolicy = androidx.compose.ui.node.g.f
                androidx.compose.runtime.c_2.C(setPolicy, composerImpl, boxPolicy)
                val setLocals = androidx.compose.ui.node.g.e
                androidx.compose.runtime.c_2.C(setLocals, composerImpl, boxLocals)
                val setHash = androidx.compose.ui.node.g.g
                if (composerImpl.S_3 || composerImpl.L() != boxHash) {
                    ComposeHelpers.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g.d
                androidx.compose.runtime.c_2.C(setModifier, composerImpl, boxMaterialized)
                composerImpl.X(1327539219)
                if (showIndicator) {
                    val indicatorModifier = androidx.compose.foundation.layout.b_2.s(
                        l0_2.q(companion, 4f).then(l0_2.b), 0.0f, 8f, 1
                    )
                    val darkTheme = colors.isDarkTheme()
                    val primary = colors.primaryColor
                    // The indicator uses accent when the theme is dark and accent is enabled,
                    // otherwise primary. Separately, a primary whose colorLevel is at most 1 under
                    // the theme named "black" always yields accent. Example: a dark theme with
                    // accent disabled still uses accent there if primary's level is 0 or 1.
                    val indicatorColor = if (darkTheme && colors.isAccentEnabled()) colors.accentColor(composerImpl) else primary
                    androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.i_2.g(
                            indicatorModifier,
                            if (ColorUtils.colorLevel(C.E(primary)) <= 1 && colors.themeName == "black") {
                                colors.accentColor(composerImpl)
                            } else {
                                indicatorColor
                            },
                            rectangle
                        ),
                        composerImpl,
                        0
                    )
                }
                composerImpl.q(false)
                val rowModifier = l0_2.c(companion, 1.0f)
                val centerVertically = androidx.compose.ui.d_2.k
                val rowPolicy: i0_2 = g0_2.a(androidx.compose.foundation.layout.k_2.a, centerVertically, composerImpl, 48)
                val rowKey = composerImpl.T
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals: x0_2 = composerImpl.m()
                val rowMaterialized = androidx.compose.ui.a_2.e(composerImpl, rowModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.c_2.u()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.S_3) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.c_2.C(setPolicy, composerImpl, rowPolicy)
                androidx.compose.runtime.c_2.C(setLocals, composerImpl, rowLocals)
                if (composerImpl.S_3 || composerImpl.L() != rowHash) {
                    ComposeHelpers.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
                }
                androidx.compose.runtime.c_2.C(setModifier, composerImpl, rowMaterialized)
                if (numberValue != null) {
                    composerImpl.X(-865501492)
                    // Numbers above 999 show as "999+", so 1200 displays "999+" and 42 displays
                    // "42". defaults 220 (0xdc) leaves fontSize, maxLines, overflow, fontWeight
                    // and color to PrimaryText's defaults, while the modifier and TextAlignment(3)
                    // given here are used.
                    PrimaryText(
                        if (numberValue > 999) "999+" else numberValue.toString(),
                        androidx.compose.foundation.layout.b_2.s(l0_2.q(companion, 40f), 4f, 0.0f, 2),
                        0L, 0, 0, TextAlignment(3), null, 0L, composerImpl, 48, 220
                    )
                    composerImpl.q(false)
                } else {
                    // Without a number, a spacer built with l0_2.q(companion, 16f) takes the
                    // text's place in the row.
                    composerImpl.X(-865273673)
                    androidx.compose.foundation.layout.b_2.e(composerImpl, l0_2.q(companion, 16f))
                    composerImpl.q(false)
                }
                val coverModifier = l0_2.m(companion, 40f)
                // SongCover also takes song as its second parameter, so song's bits 0x70 pass
                // through in place and 6 fills the first slot.
                val coverFlags = (dirty and 0x70) or 6
                ValueEncoder.SongCover(coverModifier, song, false, false, composerImpl, coverFlags, 12)
                val spaceBetween = androidx.compose.foundation.layout.k_2.e
                val start = androidx.compose.ui.d_2.m
                // The weight is the literal 1.0f, so this check passes and coerceAtMost leaves the
                // value at 1.0f.
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val columnModifier = androidx.compose.foundation.layout.b_2.u(
                    LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 16f, 0.0f, 8f, 0.0f, 10
                )
                val columnPolicy = z_2.a(spaceBetween, start, composerImpl, 54)
                val columnKey = composerImpl.T
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals: x0_2 = composerImpl.m()
                val columnMaterialized = androidx.compose.ui.a_2.e(composerImpl, columnModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.c_2.u()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.S_3) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.c_2.C(setPolicy, composerImpl, columnPolicy)
                androidx.compose.runtime.c_2.C(setLocals, composerImpl, columnLocals)
                if (composerImpl.S_3 || composerImpl.L() != columnHash) {
                    ComposeHelpers.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
                }
                androidx.compose.runtime.c_2.C(setModifier, composerImpl, columnMaterialized)
                // defaults 254 (0xfe) gives every argument except the text PrimaryText's default,
                // including the accent color.
                PrimaryText(song.showName, null, 0L, 0, 0, null, null, 0L, composerImpl, 0, 254)
                androidx.compose.foundation.layout.b_2.e(composerImpl, l0_2.d(companion, 4f))
                // Joins artist and album with a hyphen, and a null field prints as "null" through
                // String.format. defaults 126 (0x7e) covers modifier, size, maxLines, bit 0x10,
                // alignment and weight.
                SecondaryText(
                    String.format("%s-%s", song.artist, song.album), null, 0L, 0, 0,
                    null, null, composerImpl, 0, 126
                )
                // Closes the column before TrailingContent is added to the row. The two q(true)
                // calls after it close the row and then the box, so the count and order of these
                // calls must stay matched to the three blocks opened above.
                composerImpl.q(true)
                // model's bits 0x380 stay in place, and coverFlags brings song's bits plus 6.
                // (dirty shr 6) and 0x1c00 moves showMore's slot 0x70000 down to 0x1c00, the
                // fourth-parameter slot here; for example 0x20000 becomes 0x800.
                SongItemExtras.TrailingContent(
                    companion, song, model, showMoreValue, composerImpl,
                    (dirty and 0x380) or coverFlags or ((dirty shr 6) and 0x1c00)
                )
                composerImpl.q(true)
                composerImpl.q(true)
            }
            val scope: E0_2? = composerImpl.s()
            if (scope != null) {
                // The rerun passes showMoreValue and numberValue, so a defaulted showMore reruns
                // as true while defaults still carries its bit.
                scope.d = { nested, _ ->
                    SongItem(
                        modifier, song, model, selected, showIndicator, showMoreValue, onClickSong,
                        onLongClickSong, numberValue, nested, changed or 1, defaults
                    )
                }
            }
        }

        /**
         * Creates both context-menu providers itself. A state holding null is remembered as the
         * menu state, and a StateAction over it serves as the dismiss callback. The data provider
         * and menu provider are then provided around the s_2 content wrapper.
         */
        @JvmStatic
        fun DefaultContextMenuProviders(
            modifier: s_2,
            content: ContentLambda,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.Z(790527681)
            // modifier gets 4 or 2 and content gets 32 or 16, each checked only when changed
            // leaves its bits zero. composerImpl.O then decides between the body and R(), given
            // bit 0 and whether (dirty and 0x13) differs from 18.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
            }
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                var remembered = composerImpl.L()
                val empty: Z_2 = androidx.compose.runtime.l_2.a
                // The menu state is created only when the slot is identical to l_2.a. It is stored
                // with i0, so later runs reuse the same object.
                if (remembered === empty) {
                    val policy = Z_2.c
                    val state = q0_2(null, policy)
                    composerImpl.i0(state)
                    remembered = state
                }
                val menuState = remembered as h0_2
                var dismissValue = composerImpl.L()
                // The dismiss action is built once and never rebuilt, which matches menuState
                // never being replaced after its first creation.
                if (dismissValue === empty) {
                    dismissValue = StateAction(menuState, 5)
                    composerImpl.i0(dismissValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissValue as () -> Any?
                val popupProperties: androidx.compose.ui.window.x_2 =
                    androidx.compose.foundation.text.contextmenu.internal.p_2.a
                val menuProvider = kotlin.reflect.p_2.j(
                    androidx.compose.foundation.text.contextmenu.internal.l_2.b, composerImpl, 6
                )
                // The data provider receives the same onDismiss as the content wrapper, so both
                // dismiss paths act on one menuState.
                val dataProvider = MenuSupport.rememberMenuDataProvider(onDismiss, composerImpl, 2)
                androidx.compose.runtime.c_2.b(
                    arrayOf<D0>(
                        androidx.compose.foundation.text.contextmenu.provider.g.b.b(dataProvider),
                        androidx.compose.foundation.text.contextmenu.provider.g.a.b(menuProvider)
                    ),
                    ContentLambdas.rememberContent(
                        1070596993,
                        androidx.compose.foundation.text.contextmenu.internal.s_2(
                            modifier, menuState, content, menuProvider, onDismiss, 0
                        ),
                        composerImpl
                    ),
                    composerImpl,
                    56
                )
            } else {
                composerImpl.R()
            }
            val scope: E0_2? = composerImpl.s()
            if (scope != null) {
                scope.d = { nested, _ -> DefaultContextMenuProviders(modifier, content, nested, changed or 1) }
            }
        }

        // Provides whichever context menu providers are missing before showing the content.
        @JvmStatic
        fun ContextMenuArea(
            modifier: s_2,
            content: ContentLambda,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.Z(155925518)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
            }
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                val hasMenuProvider =
                    composerImpl.k(androidx.compose.foundation.text.contextmenu.provider.g.a) != null
                val hasDataProvider =
                    composerImpl.k(androidx.compose.foundation.text.contextmenu.provider.g.b) != null
                // With both providers already present, content is laid out directly in a box built
                // from modifier, and no new providers are added.
                if (hasMenuProvider && hasDataProvider) {
                    composerImpl.X(-1977156178)
                    val boxPolicy: Q_2 = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.d_2.a, true)
                    val boxKey = composerImpl.T
                    val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                    val boxLocals: x0_2 = composerImpl.m()
                    val boxMaterialized = androidx.compose.ui.a_2.e(composerImpl, modifier)
                    val nodeFactory = androidx.compose.ui.node.g.b
                    if (composerImpl.a !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.c_2.u()
                        throw NullPointerException()
                    }
                    composerImpl.b0()
                    if (composerImpl.S_3) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.f, composerImpl, boxPolicy)
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.e, composerImpl, boxLocals)
                    val setHash = androidx.compose.ui.node.g.g
                    if (composerImpl.S_3 || composerImpl.L() != boxHash) {
                        ComposeHelpers.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setHash)
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.d, composerImpl, boxMaterialized)
                    // content's bits sit at 0x70 here, but its first slot is 0xe, so shr 3 and 0xe
                    // moves them down one slot; for example 0x20 becomes 0x4.
                    content.invoke(composerImpl, (dirty shr 3) and 0xe)
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else if (hasMenuProvider) {
                    composerImpl.X(-1976965962)
                    // Only the menu provider is present; modifier and content flags 0x7e are
                    // passed on unchanged.
                    MenuSupport.DropdownMenuArea(modifier, content, composerImpl, dirty and 0x7e)
                    composerImpl.q(false)
                } else if (hasDataProvider) {
                    composerImpl.X(-1976815178)
                    androidx.compose.foundation.text.contextmenu.internal.p_2.d(
                        modifier, content, composerImpl, dirty and 0x7e
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.X(-1976684761)
                    // Neither provider is present, so DefaultContextMenuProviders creates both.
                    // The branch above covers the case where only the data provider is present.
                    DefaultContextMenuProviders(modifier, content, composerImpl, dirty and 0x7e)
                    composerImpl.q(false)
                }
            } else {
                composerImpl.R()
            }
            val scope: E0_2? = composerImpl.s()
            if (scope != null) {
                scope.d = { nested, _ -> ContextMenuArea(modifier, content, nested, changed or 1) }
            }
        }

        /**
         * Decodes two packed float pairs, x high and y low, into left, top, right and bottom. The
         * halves are raw float bits, so a Long built by packLongs from ints needs swapFloatHalves
         * first. Example: packLongs(3, 5) read directly would not decode as 3.0 and 5.0.
         */
        @JvmStatic
        fun fromCorners(topLeft: Long, bottomRight: Long): Bounds {
            return Bounds(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 4294967295L).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 4294967295L).toInt())
            )
        }

        /**
         * size's halves are width and height, added to the offset's x and y. Example: offset (10,
         * 20) and size (30, 40) give bounds 10, 20, 40, 60.
         */
        @JvmStatic
        fun fromOffsetAndSize(offset: Long, size: Long): Bounds {
            val xBits = (offset shr 32).toInt()
            val left = Float.fromBits(xBits)
            val yBits = (offset and 4294967295L).toInt()
            val top = Float.fromBits(yBits)
            val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(xBits)
            val bottom = Float.fromBits((size and 4294967295L).toInt()) + Float.fromBits(yBits)
            return Bounds(left, top, right, bottom)
        }

        /**
         * Draws text through u3_2.b. Each defaults bit replaces one argument when fresh values are
         * computed: 0x2 modifier with p_2.a, 0x4 fontSize with p_2.w(14), 0x8 maxLines with 1,
         * 0x10 overflow with 2, 0x20 alignment with TextAlignment(Int.MIN_VALUE), 0x40 fontWeight
         * with r_2.c, and 0x80 color with the theme's accent.
         */
        @JvmStatic
        fun PrimaryText(
            text: String,
            modifier: s_2?,
            fontSize: Long,
            maxLines: Int,
            overflow: Int,
            textAlign: TextAlignment?,
            fontWeight: androidx.compose.ui.text.font.r_2?,
            color: Long,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.Z(-768647802)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(text)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            val sizeDefault = defaults and 4
            if (sizeDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(fontSize)) 256 else 128)
            }
            val maxLinesDefault = defaults and 8
            if (maxLinesDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.d(maxLines)) 2048 else 1024)
            }
            val overflowDefault = defaults and 0x10
            if (overflowDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.d(overflow)) 16384 else 8192)
            }
            var alignValue = textAlign
            // Alignment and color get the low value (65536 or 4194304) when their defaults bit is
            // set. Their slots are cleared later with 0x70000.inv() and 0xfe3fffff, the latter
            // covering color's slot 0x1c00000.
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.f(textAlign)) 131072 else 65536)
            }
            val weightDefault = defaults and 0x40
            if (weightDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.f(fontWeight)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.e(color)) 8388608 else 4194304)
            }
            val modifierValue: s_2?
            val weightValue: androidx.compose.ui.text.font.r_2?
            var sizeValue = fontSize
            var maxLinesValue = maxLines
            var overflowValue = overflow
            var colorValue = color
            // 0x492493 covers bit 0 and the lowest bit of slots 0 to 7. The bypass needs 4793490
            // (0x492492) there plus composerImpl.A() true.
            if ((0x492493 and dirty) == 4793490 && composerImpl.A()) {
                composerImpl.R()
                modifierValue = modifier
                weightValue = fontWeight
            } else {
                composerImpl.T()
                // When bit 0 of changed is set and composerImpl.y() is false, the arguments are
                // used as passed, even for defaulted parameters, and only the alignment and color
                // slots are cleared.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.R()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x80) != 0) {
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    modifierValue = modifier
                    weightValue = fontWeight
                } else {
                    modifierValue = if (modifierDefault != 0) androidx.compose.ui.p_2.a else modifier
                    sizeValue = if (sizeDefault != 0) kotlin.reflect.p_2.w(14) else fontSize
                    if (maxLinesDefault != 0) {
                        maxLinesValue = 1
                    }
                    if (overflowDefault != 0) {
                        overflowValue = 2
                    }
                    if ((defaults and 0x20) != 0) {
                        alignValue = TextAlignment(Int.MIN_VALUE)
                        dirty = dirty and 0x70000.inv()
                    }
                    weightValue = if (weightDefault != 0) androidx.compose.ui.text.font.r_2.c else fontWeight
                    if ((defaults and 0x80) != 0) {
                        colorValue = (composerImpl.k(ColorLocals.LocalColors) as AppColors).accentColor(composerImpl)
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                }
                composerImpl.r()
                val lineHeight = kotlin.reflect.p_2.z(1f, 8589934592L)
                // A null alignment reaches here only when the caller passed null without bit 0x20;
                // it then falls back to Int.MIN_VALUE like a defaulted one.
                val align = alignValue?.value ?: Int.MIN_VALUE
                val platformStyle = androidx.compose.ui.text.x_2()
                // The first flag word keeps the text and modifier bits (0x7e). The second moves
                // overflow's slot 0xe000 down 9 bits into 0x70 and keeps maxLines' slot 0x1c00,
                // lining them up with the twelfth and fourteenth arguments of this call.
                u3_2.b(
                    text, modifierValue, 0L, 0L, null, null, null, 0L, null, null, 0L, overflowValue, false,
                    maxLinesValue, 0, null,
                    S_2(colorValue, sizeValue, weightValue, 0L, null, align, lineHeight, platformStyle, 16089080),
                    composerImpl, dirty and 0x7e, ((dirty shr 9) and 0x70) or (dirty and 0x1c00), 55292
                )
            }
            val scope: E0_2? = composerImpl.s()
            if (scope != null) {
                scope.d = { nested, _ ->
                    PrimaryText(
                        text, modifierValue, sizeValue, maxLinesValue, overflowValue, alignValue,
                        weightValue, colorValue, nested, changed or 1, defaults
                    )
                }
            }
        }

        /**
         * Works like PrimaryText without a color parameter: color comes from the theme's
         * secondaryTextColor, and fontSize defaults to p_2.w(12). On a fresh computation, overflow
         * is set to 2 and fontWeight to r_2.c whatever was passed. Only defaults bits 0x2, 0x4,
         * 0x8 and 0x20 are consulted.
         */
        @JvmStatic
        fun SecondaryText(
            text: String,
            modifier: s_2?,
            fontSize: Long,
            maxLines: Int,
            overflow: Int,
            textAlign: TextAlignment?,
            fontWeight: androidx.compose.ui.text.font.r_2?,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.Z(-1291567235)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(text)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            var modifierValue = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            val sizeDefault = defaults and 4
            if (sizeDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(fontSize)) 256 else 128)
            }
            val maxLinesDefault = defaults and 8
            if (maxLinesDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.d(maxLines)) 2048 else 1024)
            }
            // The overflow (0x6000) and fontWeight (0x180000) slots get both bits without checking
            // their arguments, since the fresh branch replaces those values.
            var flags = dirty or 0x6000
            var alignValue = textAlign
            if ((0x30000 and changed) == 0) {
                flags = flags or (if ((defaults and 0x20) == 0 && composerImpl.f(textAlign)) 131072 else 65536)
            }
            var finalFlags = flags or 0x180000
            val weightValue: androidx.compose.ui.text.font.r_2?
            var sizeValue = fontSize
            var maxLinesValue = maxLines
            var overflowValue = overflow
            // 0x92493 covers bit 0 and slots 0 to 6. The bypass needs 599186 (0x92492) there plus
            // composerImpl.A() true.
            if ((0x92493 and finalFlags) == 599186 && composerImpl.A()) {
                composerImpl.R()
                weightValue = fontWeight
            } else {
                composerImpl.T()
                // As in PrimaryText, bit 0 of changed with y() false keeps the passed values and
                // clears only the alignment slot.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.R()
                    weightValue = fontWeight
                    finalFlags = if ((defaults and 0x20) != 0) finalFlags and 0x70000.inv() else finalFlags
                } else {
                    if (modifierDefault != 0) {
                        modifierValue = androidx.compose.ui.p_2.a
                    }
                    sizeValue = if (sizeDefault != 0) kotlin.reflect.p_2.w(12) else fontSize
                    if (maxLinesDefault != 0) {
                        maxLinesValue = 1
                    }
                    if ((defaults and 0x20) != 0) {
                        alignValue = TextAlignment(Int.MIN_VALUE)
                        finalFlags = finalFlags and 0x70000.inv()
                    }
                    weightValue = androidx.compose.ui.text.font.r_2.c
                    overflowValue = 2
                }
                composerImpl.r()
                val lineHeight = kotlin.reflect.p_2.z(1f, 8589934592L)
                val align = alignValue?.value ?: Int.MIN_VALUE
                val style = S_2(0L, sizeValue, weightValue, 0L, null, align, lineHeight, null, 16613369)
                u3_2.b(
                    text, modifierValue,
                    (composerImpl.k(ColorLocals.LocalColors) as AppColors).secondaryTextColor(composerImpl),
                    0L, null, null, null, 0L, null, null, 0L, overflowValue, false, maxLinesValue, 0,
                    null, style, composerImpl, finalFlags and 0x7e,
                    ((finalFlags shr 9) and 0x70) or (finalFlags and 0x1c00), 55288
                )
            }
            val scope: E0_2? = composerImpl.s()
            if (scope != null) {
                scope.d = { nested, _ ->
                    SecondaryText(
                        text, modifierValue, sizeValue, maxLinesValue, overflowValue, alignValue,
                        weightValue, nested, changed or 1, defaults
                    )
                }
            }
        }

        /**
         * Pool size is one less than the processor count, clamped to between 2 and 4: 1 processor
         * gives 2, 4 give 3, and 8 give 4. z is used only to build the androidx.work.b_2 thread
         * factory.
         */
        @JvmStatic
        fun createExecutor(z: Boolean): ExecutorService {
            val threadFactory = androidx.work.b_2(z)
            val service = Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                threadFactory
            )
            return service
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(builder: StringBuilder, obj: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform takes precedence over every type check. Null and CharSequence values are
            // appended directly, and a null sequence writes "null". A Char is appended as one
            // character, and everything else goes through toString().
            if (transform != null) {
                (builder as Appendable).append(transform(obj))
            } else if (obj == null || obj is CharSequence) {
                (builder as Appendable).append(obj as CharSequence?)
            } else if (obj is Char) {
                (builder as Appendable).append(obj)
            } else {
                (builder as Appendable).append(obj.toString())
            }
        }

        @JvmStatic
        fun checkedAdd(i: Int, i2: Int): Int {
            // Adds in Long so the exact sum is known. Int.MAX_VALUE + 1 gives 2147483648, which
            // narrows to -2147483648, so false reaches MathChecks.checkNoOverflow along with the
            // operands. result is returned only after that call.
            val sum = i.toLong() + i2
            val result = sum.toInt()
            MathChecks.checkNoOverflow(i, i2, "checkedAdd", sum == result.toLong())
            return result
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
            // Without a pending cause, a close() exception propagates. With a cause, it is
            // attached via addSuppressed and dropped, so the caller still sees the original
            // exception. A null closeable does nothing.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        /**
         * Returns a new empty ListBuilder; the suppressions allow use of the standard library's
         * internal ListBuilder class.
         */
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun newListBuilder(): ListBuilder<Any?> {
            return ListBuilder()
        }

        @JvmStatic
        fun drawLayer(
            drawScope: androidx.compose.ui.graphics.drawscope.e_2,
            layer: androidx.compose.ui.graphics.layer.b_2
        ) {
            layer.c(drawScope.y().q(), drawScope.y().c as androidx.compose.ui.graphics.layer.b_2?)
        }

        /**
         * Looks up a serializer for value's runtime class. If none is found, the class is reported
         * by simpleName, or by toString() when simpleName is null as for anonymous classes,
         * together with the base class. The NullPointerException runs only if
         * throwSubtypeNotRegistered returns.
         */
        @JvmStatic
        fun findSerializerOrThrow(serializer: PolymorphicBase, encoder: ValueEncoder?, value: Any): SerialStrategy {
            val found = serializer.findSerializerForValue(encoder, value)
            if (found == null) {
                val subClass = value::class
                val baseClass = serializer.baseClass()
                val name = subClass.simpleName
                SerialErrors.throwSubtypeNotRegistered(name ?: subClass.toString(), baseClass)
                throw NullPointerException()
            }
            return found
        }

        @JvmStatic
        fun findPolymorphicSerializer(serializer: PolymorphicBase, decoder: CompositeReader?, str: String?): SerialStrategy {
            // Looks up by serial name; a null or unknown name reaches throwSubtypeNotRegistered
            // unchanged, followed by the same trailing throw.
            val found = serializer.findSerializerForName(decoder, str)
            if (found == null) {
                SerialErrors.throwSubtypeNotRegistered(str, serializer.baseClass())
                throw NullPointerException()
            }
            return found
        }

        @JvmStatic
        fun findViewTag(view: View): RegistryOwner? {
            // Walks up from view through its parents and returns the first RegistryOwner under
            // setViewTag's key, skipping tags of other types. The walk ends with null when
            // getParentOrNull yields null or something that is not a View.
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(2131231216)
                val owner = if (tag is RegistryOwner) tag else null
                if (owner != null) {
                    return owner
                }
                val parent = Helpers.getParentOrNull(current)
                current = if (parent is View) parent else null
            }
            return null
        }

        // Halves both packed 32-bit components.
        @JvmStatic
        fun isValidSize(j: Long): Long {
            // Both halves shift arithmetically, so odd values round toward negative infinity.
            // Example: high 10 and low 7 become 5 and 3, and a low -3 becomes -2. shl 32 first
            // moves the low half up so its own sign bit drives the shift.
            return (((j shl 32) shr 33) and 4294967295L) or ((j shr 33) shl 32)
        }

        @JvmStatic
        fun getActivityResultCompat(key: String?, bundle: Bundle): Any? {
            // On API 34 and later the lookup goes to BundleApi34. Below that, the untyped
            // getParcelable is used and its result is checked against the a_2 class.
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleApi34.getActivityResult(key, bundle)
            }
            val type = androidx.activity.result.a_2::class.java
            val parcelable: Parcelable? = bundle.getParcelable(key)
            // Returns null both when the key is absent and when the stored value has another type,
            // since isInstance(null) is false.
            return if (!type.isInstance(parcelable)) null else parcelable
        }
    }
}
