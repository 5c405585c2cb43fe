/*
 * Implements a three-argument function whose invoke dispatches on caseIndex to one of twelve
 * bodies: 0 through 10, plus any other index. Each body casts captured to the type it needs and
 * takes the composer from p2. Most bodies read an int from p3 and test bit masks on it to choose
 * between calling R() and emitting content, and some pass shifted bits of it on. Several bodies
 * cache values: they run change checks through f, d or i and read L(). When a change is flagged or
 * L() returns the l_2.a sentinel, they build a fresh value and store it with i0. A caseIndex
 * paired with the wrong captured type fails with ClassCastException.
 */
package androidx.compose.foundation.layout

import actions.InvokeAction
import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.foundation.text.H0_2
import androidx.compose.foundation.text.I0
import androidx.compose.material3.R2
import androidx.compose.material3.g1_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.j3_2
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.callbacks.ItemCallbackAction
import app.ui.callbacks.ItemContentLambda
import app.ui.lambda.ContentLambda
import app.ui.lambda.ContentLambdas
import components.LibraryHeader
import components.ResourceLoader
import helpers.ComposeHelpers
import menu.MenuEntry
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.screen.crop.CropScreen
import remix.myplayer.ui.screen.crop.CropViewModel
import remix.myplayer.ui.widget.common.SliderStyle
import remix.myplayer.util.ext.ModifierExt
import shapes.AppShapes
import slider.SliderParts
import toolbar.ToolbarActions
import ui.density.ScreenDensity
import ui.theme.AppTheme
import ui.theme.ThemeColors

/**
 * captured and caseIndex are fixed at construction, so one instance runs the same body on every
 * call.
 */
class z0_2(val captured: Any?, val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The case index selects which captured composable body runs.
        when (caseIndex) {
            // When f(block) is false and L() is not the sentinel, the E_2 stored by an earlier i0
            // is returned instead of a new one.
            0 -> {
                val composer = p2 as androidx.compose.runtime.m_2
                val composerImpl = composer as androidx.compose.runtime.r_2
                composerImpl.X(-1608161351)
                val block = captured as (Any?) -> Any?
                val blockChanged = composerImpl.f(block)
                var rememberedValue = composerImpl.L()
                if (blockChanged || rememberedValue === androidx.compose.runtime.l_2.a) {
                    rememberedValue = E_2(block)
                    composerImpl.i0(rememberedValue)
                }
                val result = rememberedValue as E_2
                composerImpl.q(false)
                return result
            }
            1 -> {
                val composer = p2 as androidx.compose.runtime.m_2
                val composerImpl = composer as androidx.compose.runtime.r_2
                composerImpl.X(1582736677)

                val localDensity = composerImpl.k(LocalDensity) as ScreenDensity
                val fontFamilyResolver =
                        composerImpl.k(LocalFontFamilyResolver) as androidx.compose.ui.text.font.j_2
                val layoutDirection =
                        composerImpl.k(LocalLayoutDirection) as LayoutDirection

                val style = captured as androidx.compose.ui.text.S_2
                // The checks are joined with or, not ||, so d still runs on the layout direction
                // ordinal when f is already true.
                val styleChanged = composerImpl.f(style) or composerImpl.d(layoutDirection.ordinal)
                var rememberedStyle = composerImpl.L()
                val empty = androidx.compose.runtime.l_2.a
                if (styleChanged || rememberedStyle === empty) {
                    // The remembered style is F_2.j of the captured style and current direction,
                    // rebuilt only on a flagged change or the sentinel.
                    rememberedStyle = androidx.compose.ui.text.F_2.j(style, layoutDirection)
                    composerImpl.i0(rememberedStyle)
                }
                val rd = rememberedStyle as androidx.compose.ui.text.S_2

                val resolveTypeface = composerImpl.f(fontFamilyResolver) or composerImpl.f(rd)
                var rememberedValue = composerImpl.L()
                if (resolveTypeface || rememberedValue === empty) {
                    val spanStyle = rd.a
                    val fontFamily = spanStyle.f
                    // Missing span fields fall back before the resolver's b is called: weight to
                    // r_2.c, style to 0, synthesis to 65535.
                    val fontWeight = spanStyle.c ?: androidx.compose.ui.text.font.r_2.c
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    rememberedValue = (fontFamilyResolver as androidx.compose.ui.text.font.l_2)
                            .b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composerImpl.i0(rememberedValue)
                }
                // The resolver result is used as a State, and its value is read twice: once for a
                // new cache and once for the comparison below.
                val fontFamilyResult = rememberedValue as State<*>

                var rememberedTextLayoutInputCache = composerImpl.L()
                // The H0_2 cache has no change key: it is created only when L() gives the
                // sentinel, and later calls mutate that same instance in place.
                if (rememberedTextLayoutInputCache === empty) {
                    val fontFamilyResultValue = fontFamilyResult.value
                    val newCache = H0_2()
                    rememberedTextLayoutInputCache = newCache
                    newCache.a = layoutDirection
                    newCache.b = localDensity
                    newCache.c = fontFamilyResolver
                    // The first fill stores the captured style, not rd. So when rd differs from
                    // style, the comparison below refills the cache in the same call.
                    newCache.d = style
                    newCache.e = fontFamilyResultValue
                    newCache.f = androidx.compose.foundation.text.u0_2.b(style, localDensity,
                            fontFamilyResolver)
                    composerImpl.i0(rememberedTextLayoutInputCache)
                }
                val textLayoutInputCache = rememberedTextLayoutInputCache as H0_2
                val fontFamilyResultValue = fontFamilyResult.value
                fun updateTextLayoutInputs() {
                    textLayoutInputCache.a = layoutDirection
                    textLayoutInputCache.b = localDensity
                    textLayoutInputCache.c = fontFamilyResolver
                    textLayoutInputCache.d = rd
                    textLayoutInputCache.e = fontFamilyResultValue
                    textLayoutInputCache.f = androidx.compose.foundation.text.u0_2.b(rd, localDensity,
                            fontFamilyResolver)
                }

                // All five stored inputs are compared. Any mismatch rewrites all six fields,
                // including f, which is recomputed from rd through u0_2.b.
                if (layoutDirection != textLayoutInputCache.a ||
                        localDensity != textLayoutInputCache.b ||
                        fontFamilyResolver != textLayoutInputCache.c ||
                        rd != textLayoutInputCache.d ||
                        fontFamilyResultValue != textLayoutInputCache.e) {
                    updateTextLayoutInputs()
                }

                val modifierRoot = androidx.compose.ui.p_2.a
                // I0 wraps the cache object and is rebuilt only when i(textLayoutInputCache) is
                // true or L() gives the sentinel. It is then passed as a three-argument function
                // to x_2.n on the p_2.a root.
                val cacheChanged = composerImpl.i(textLayoutInputCache)
                var valueAnchors = composerImpl.L()
                if (cacheChanged || valueAnchors === empty) {
                    valueAnchors = I0(textLayoutInputCache)
                    composerImpl.i0(valueAnchors)
                }
                val result = androidx.compose.ui.layout.x_2.n(modifierRoot,
                        valueAnchors as (Any?, Any?, Any?) -> Any?)
                composerImpl.q(false)
                return result
            }
            2 -> {
                // p1 is a wrapper whose a field holds the color passed to the icon call.
                val color = (p1 as androidx.compose.ui.graphics.v_2).a
                val composer = p2 as androidx.compose.runtime.m_2
                var changed = (p3 as Number).toInt()
                // When the caller left bits 1 and 2 clear, e(color) adds 4 or 2. For example,
                // changed=16 with e false becomes 18, and 18 and 0x13 is 18, so shouldRender is
                // false.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as androidx.compose.runtime.r_2).e(color)) 4 else 2)
                }
                val shouldRender = (changed and 0x13) != 18
                val force = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                // O gets bit 0 as force along with the render flag. When O returns false, R() runs
                // in place of drawing the icon.
                if (composerImpl.O(force, shouldRender)) {
                    // Shifting left by 3 and masking with 0x70 moves the 4-or-2 flag up, so 4
                    // becomes 32 and 2 becomes 16.
                    androidx.compose.foundation.text.contextmenu.internal.p_2.b((captured as MenuEntry).icon, color,
                            composerImpl, (changed shl 3) and 0x70)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as androidx.compose.runtime.m_2
                val changed = (p3 as Number).toInt()
                // Mask 0x11 equal to 16 means bit 4 set with bit 0 clear, which clears
                // shouldRender. For example, 16 skips, while 17 or 0 renders.
                val shouldRender = (changed and 0x11) != 16
                val force = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.O(force, shouldRender)) {
                    androidx.compose.foundation.text.contextmenu.internal.y_2.a.a(captured as Drawable,
                            composerImpl, 48)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as androidx.compose.runtime.m_2
                val changed = (p3 as Number).toInt()
                val shouldRender = (changed and 0x11) != 16
                val force = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.O(force, shouldRender)) {
                    // Gated the same way as case 3, but the drawable is taken from the
                    // RemoteAction's icon and drawn through y_2.a.b.
                    androidx.compose.foundation.text.contextmenu.internal.y_2.a.b((captured as RemoteAction).icon,
                            composerImpl, 48)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            5 -> {
                val contentPadding = p1 as b0_2
                val composer = p2 as androidx.compose.runtime.m_2
                val i = (p3 as Number).toInt()

                // contentPadding's change state is added into bits 1 and 2 only when the caller
                // left them clear; otherwise the caller's bits are kept.
                val i2 = if ((i and 6) == 0) {
                    i or (if ((composer as androidx.compose.runtime.r_2).f(contentPadding)) 4 else 2)
                } else {
                    i
                }
                // The body is skipped only when the mask gives 18 and A() is true. Because of &&,
                // A() is not called when the mask test fails.
                if ((i2 and 0x13) == 18 && (composer as androidx.compose.runtime.r_2).A()) {
                    (composer as androidx.compose.runtime.r_2).R()
                } else {
                    // contentPadding is applied through b_2.p on l0_2.c, then b_2.u with fixed
                    // arguments, and the result is the modifier given to CropContent.
                    val modifier1 = b_2.u(b_2.p(l0_2.c, contentPadding), 0f, 0f, 0f, 72, 7)

                    CropScreen.CropContent(captured as CropViewModel, modifier1, composer, 0)
                }
                return Unit
            }
            6 -> {
                val composer = p2 as androidx.compose.runtime.m_2
                val changed = (p3 as Number).toInt()

                // A() is consulted only when the mask test passes. A false A() falls through to
                // full composition.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.r_2
                    if (skipping.A()) {
                        skipping.R()
                        return Unit
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.r_2
                composerImpl.X(362692823)

                val currentLibrary: State<*> = captured as androidx.compose.runtime.h0_2<*>
                // The header is drawn only for libraries whose tag is not 6. currentLibrary.value
                // is read separately for the test and for the call.
                if ((currentLibrary.value as Library).tag != 6) {
                    LibraryHeader.content(currentLibrary.value as Library, null, composerImpl, 0)
                }

                // q(false) runs here, before the loop, and each loop item then has its own
                // X(5004770) and q(false).
                composerImpl.q(false)
                val actions = ToolbarActions.rememberActions(composerImpl)
                // Each action gets an onClick cached as ItemCallbackAction(item, 2), rebuilt when
                // f(item) is true. Its content lambda comes from ContentLambdas.remember under a
                // fixed key.
                actions.map { item ->
                    composerImpl.X(5004770)
                    val itemChanged = composerImpl.f(item)
                    var rememberedValue = composerImpl.L()
                    if (itemChanged || rememberedValue === androidx.compose.runtime.l_2.a) {
                        rememberedValue = ItemCallbackAction(item, 2)
                        composerImpl.i0(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Any?
                    composerImpl.q(false)
                    androidx.compose.material3.w_2.h(
                            onClick,
                            null, false, null, null,
                            ContentLambdas.remember(1333253896, ItemContentLambda(item, 2), composerImpl),
                            composerImpl, 196608, 30
                    )
                }
                return Unit
            }
            7 -> {
                val ol = p1 as List<*>
                val composer = p2 as androidx.compose.runtime.m_2
                val defaults = j3_2.a
                // captured is a pager whose k() indexes p1. k() must lie in 0 until ol.size, or
                // the lookup throws IndexOutOfBoundsException.
                val modifier = j3_2.c(ol[(captured as androidx.compose.foundation.pager.b_2).k()] as i3_2)
                val themeLocal = ThemeColors.localTheme
                val composerImpl = composer as androidx.compose.runtime.r_2
                // The color argument is v_2.e when isDarkTheme() is false and v_2.b when it is
                // true. p3 is not read in this body.
                defaults.b(
                        modifier, 3,
                        if (!(composerImpl.k(themeLocal) as AppTheme).isDarkTheme()) androidx.compose.ui.graphics.v_2.e
                        else androidx.compose.ui.graphics.v_2.b,
                        composerImpl, 48, 0
                )
                return Unit
            }
            8 -> {
                val composer = p2 as androidx.compose.runtime.m_2
                val i = (p3 as Number).toInt()

                if ((i and 0x11) == 16 && (composer as androidx.compose.runtime.r_2).A()) {
                    (composer as androidx.compose.runtime.r_2).R()
                } else {
                    // captured is passed through ComposeHelpers.weighted with 1.0f and handed to
                    // b_2.e with the composer.
                    b_2.e(composer, ComposeHelpers.weighted(captured as C, 1.0f))
                }
                return Unit
            }
            9 -> {
                val composer = p2 as androidx.compose.runtime.m_2

                // Builds the modifier chain in order: l0_2.m on the root with 48, then i_2.g with
                // the theme primaryColor and AppShapes.round, then clickable. p3 is not read.
                val modifier = l0_2.m(androidx.compose.ui.p_2.a, 48)
                val themeLocal = ThemeColors.localTheme
                val composerImpl = composer as androidx.compose.runtime.r_2
                val solid = androidx.compose.foundation.i_2.g(modifier,
                        (composerImpl.k(themeLocal) as AppTheme).primaryColor, AppShapes.round)
                composerImpl.X(5004770)
                val onClick = captured as () -> Any?
                val onClickChanged = composerImpl.f(onClick)
                var rememberedValue = composerImpl.L()
                // onClick is wrapped as InvokeAction(onClick, 13), and that wrapper is kept across
                // calls until f(onClick) flags a change.
                if (onClickChanged || rememberedValue === androidx.compose.runtime.l_2.a) {
                    rememberedValue = InvokeAction(onClick, 13)
                    composerImpl.i0(rememberedValue)
                }
                val clickAction = rememberedValue as () -> Any?
                composerImpl.q(false)

                val clickable = ModifierExt.clickable(solid, null, false, clickAction, composerImpl, 0, 3)
                val measurePolicy = p_2.d(androidx.compose.ui.d_2.e, false)
                val keyHash = composerImpl.T
                // The 64-bit T value is folded to an Int by xoring its halves. For example,
                // 0x0000000100000002 gives 1 xor 2 = 3.
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.e(composerImpl, clickable)
                val nodeFactory = androidx.compose.ui.node.g.b
                // If the composer's a is not a d_2, c_2.u() runs and a NullPointerException is
                // thrown before b0 or any later step.
                if (composerImpl.a !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.c_2.u()
                    throw NullPointerException()
                }
                composerImpl.b0()
                // When S_3 is true the g.b factory is passed to l; otherwise l0 is called with no
                // factory. The C calls that follow run in both cases.
                if (composerImpl.S_3) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.f, composerImpl, measurePolicy)
                androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.e, composerImpl, localMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g.g
                // The key hash is written only when S_3 is true or L() differs from it, so an
                // unchanged hash is not rewritten.
                if (composerImpl.S_3 || composerImpl.L() != compositeKeyHash) {
                    ComposeHelpers.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // materialized is a_2.e applied to the clickable chain, so the color, shape and
                // click handler all reach g.d together.
                androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.d, composerImpl, materialized)
                val painter = ResourceLoader.painter(2131165423, composerImpl, 6)
                g1_2.a(painter, "FB", null, androidx.compose.ui.graphics.v_2.e, composerImpl, 3120, 4)
                // This q(true) follows the b0 call above, while the q(false) calls in this file
                // follow X.
                composerImpl.q(true)
                return Unit
            }
            10 -> {
                val composer = p2 as androidx.compose.runtime.m_2
                val i = (p3 as Number).toInt()

                // Either R() runs or captured is invoked with the composer and 0. The caller's
                // bits are not passed on.
                if ((i and 0x11) == 16 && (composer as androidx.compose.runtime.r_2).A()) {
                    (composer as androidx.compose.runtime.r_2).R()
                } else {
                    (captured as ContentLambda).invoke(composer, 0)
                }
                return Unit
            }
            else -> {
                // Every caseIndex outside 0 through 10 lands here, so captured must be a
                // SliderStyle and p1 an R2.
                val sliderState = p1 as R2
                val composer = p2 as androidx.compose.runtime.m_2
                var changed = (p3 as Number).toInt()

                if ((changed and 6) == 0) {
                    // Bit 8 picks the check: f when it is clear, i when it is set. For example,
                    // changed=8 calls i(sliderState) and becomes 12 if i is true, or 10 if not.
                    val stateChanged = if ((changed and 8) == 0) {
                        (composer as androidx.compose.runtime.r_2).f(sliderState)
                    } else {
                        (composer as androidx.compose.runtime.r_2).i(sliderState)
                    }
                    changed = changed or (if (stateChanged) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as androidx.compose.runtime.r_2).A()) {
                    (composer as androidx.compose.runtime.r_2).R()
                } else {
                    val style = captured as SliderStyle
                    // The track gets 8 or (changed and 0xe). For example, changed=10 passes 10,
                    // and changed=4 passes 12.
                    SliderParts.track(sliderState, style.activeTrackColor, style.thumbColor,
                            style.inactiveTrackColor, composer, 8 or (changed and 0xe))
                }
                return Unit
            }
        }
    }
}
