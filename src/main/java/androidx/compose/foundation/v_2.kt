/*
 * Bundles twenty-two two-argument behaviours into one function object, and invoke picks among them
 * by the integer kind `a` set at construction, with `b` and `c` as the captured values. Most
 * branches cast `p1`, build a flags value with `c_2.H` and pass it with `b` and `c` to one
 * composable function, then return Unit. The other branches do one of these: measure a layout,
 * size grid columns, apply slot updates, fold context elements, drag the lyric window, store
 * dialog text or request a playlist file. Each branch casts `b` and `c` without checks, so the
 * kind and the captured types must match.
 */
package androidx.compose.foundation

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import androidx.compose.material3.W2_2
import androidx.compose.runtime.E0_2
import androidx.compose.runtime.K0_2
import androidx.compose.runtime.T0_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.CombinedContext
import kotlin.jvm.internal.Ref
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.lyric.LyricManager
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.nav.NavHostKt
import remix.myplayer.ui.screen.LazyItemContentKt
import remix.myplayer.ui.screen.crop.CropScreenKt
import remix.myplayer.ui.screen.crop.CropViewModel
import remix.myplayer.ui.screen.setting.logic.lyric.LyricSettingKt
import remix.myplayer.viewmodel.ListState
import remix.myplayer.viewmodel.ViewModelState
import remix.myplayer.viewmodel.settings.SettingsViewModel

/** Two-argument lambda whose behaviour is selected by [a], capturing [b] and [c]. */
class v_2 : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 through 20 each have their own case, and any other value
     * runs the lyric-settings dialog branch.
     */
    @JvmField
    val a: Int

    /**
     * Together with `c`, holds the captured values, whose expected types are fixed by the branch
     * that `a` selects.
     */
    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    // The leading int only tells this constructor apart from the others.
    constructor(marker: Int, kind: Int, first: Any?, second: Any?) {
        this.a = kind
        this.b = first
        this.c = second
    }

    /**
     * Takes the first captured value before the kind, unlike the four-argument constructor.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.a = kind
        this.b = first
        this.c = second
    }

    // The trailing int only tells this constructor apart from the others.
    constructor(cropViewModel: CropViewModel, modifier: androidx.compose.ui.s_2, marker: Int) {
        // Kind 18 casts `c` to CropViewModel and `b` to the modifier, so the assignments here
        // follow that order.
        this.a = 18
        this.c = cropViewModel
        this.b = modifier
    }

    /**
     * Composable branches use only `p1` and ignore `p2`; branches 6, 9, 11, 19 and 20 read `p2`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.a) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                // The integer passed to `c_2.H` differs by branch (1, 49 or 55) and is forwarded
                // as the callee's last argument.
                val flags = androidx.compose.runtime.c_2.H(1)
                i_2.b(b as androidx.compose.ui.s_2, c as R4.c_2, composer, flags)
                return Unit
            }
            1 -> {
                val scope = p1 as androidx.compose.ui.layout.t0_2
                val constraints = p2 as i0.a_2
                // Wraps content `c` with a scope built from the measure scope and the raw
                // constraints, gets measurables from `scope.u` keyed by Unit, then lets `b`
                // measure them under the same constraints.
                val constraintsScope = androidx.compose.foundation.layout.y_2(scope, constraints.a)
                val wrappedContent = androidx.compose.foundation.layout.x_2(c as K.h_2, 0, constraintsScope)
                val measurables = scope.u(Unit, K.h_2(-431986394, wrappedContent, true))
                return (b as androidx.compose.ui.layout.Q_2).c(scope, measurables, constraints.a)
            }
            2 -> {
                // Splits the bounded width into equally sized columns, spreading the remainder over the first ones.
                val density = p1 as i0.d_2
                val constraints = p2 as i0.a_2
                // A width of Int.MAX_VALUE means the parent left it unbounded, which this branch
                // reports with the message below.
                if (i0.a_2.i(constraints.a) == Int.MAX_VALUE) {
                    s.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val gridWidth = i0.a_2.i(constraints.a)
                val arrangement = c as androidx.compose.foundation.layout.h_2
                val spacing = density.L(arrangement.a())
                val columnCount = (b as androidx.compose.foundation.lazy.grid.a_2).a
                // Spacing fills only the gaps between columns. For example, a width of 101, 3
                // columns and spacing 5 give 91 available, a cell size of 30 and a remainder of 1,
                // so the sizes are [31, 30, 30].
                val available = gridWidth - (columnCount - 1) * spacing
                val cellSize = available / columnCount
                val remainder = available % columnCount
                val sizeList = ArrayList<Int>(columnCount)
                for (index in 0 until columnCount) {
                    sizeList.add((if (index < remainder) 1 else 0) + cellSize)
                }
                val sizes = sizeList.toIntArray()
                val positions = IntArray(sizes.size)
                // The arrangement fills `positions` in place from the sizes, always left to right
                // here.
                arrangement.b(density, gridWidth, sizes, LayoutDirection.Ltr, positions)
                return androidx.compose.foundation.lazy.grid.t_2(sizes, positions)
            }
            3 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(49)
                androidx.compose.foundation.text.B.e(
                    b as androidx.compose.foundation.text.selection.f0_2,
                    c as K.h_2,
                    composer,
                    flags
                )
                return Unit
            }
            4 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                androidx.compose.foundation.text.contextmenu.internal.p_2.a(b as x.g, c as x.c_2, composer, flags)
                return Unit
            }
            5 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(49)
                val drawable = c as Drawable
                (b as androidx.compose.foundation.text.contextmenu.internal.y_2).a(drawable, composer, flags)
                return Unit
            }
            6 -> {
                // `p1` is the slot index and `p2` the stored value; `k_2` values go to
                // `observers.f`, and other types are ignored.
                val slot = p1 as Int
                val observers = b as K.n_2
                if (p2 is androidx.compose.runtime.k_2) {
                    observers.f.b(p2)
                } else {
                    val slotWriter = c as T0_2
                    if (p2 is K0_2) {
                        // A K0_2 whose `a` is an `o_2` is skipped entirely, so neither `s_2.f` nor
                        // `observers.e` runs for it.
                        if (p2.a !is androidx.compose.runtime.o_2) {
                            androidx.compose.runtime.s_2.f(slotWriter, slot, p2)
                            observers.e(p2)
                        }
                    } else if (p2 is E0_2) {
                        androidx.compose.runtime.s_2.f(slotWriter, slot, p2)
                        // For E0_2, `s_2.f` on the slot runs first and `d()` is called after it.
                        p2.d()
                    }
                }
                return Unit
            }
            7 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                androidx.navigation.compose.m_2.e(
                    b as androidx.compose.runtime.snapshots.q_2,
                    c as List<*>,
                    composer,
                    flags
                )
                return Unit
            }
            8 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                val content = c as K.h_2
                androidx.navigation.compose.m_2.f(b as L.i_2, content, composer, flags)
                return Unit
            }
            9 -> {
                val unit = p1 as Unit
                val element = p2 as kotlin.coroutines.f_2
                // Passes the array in `b` and the counter in `c` on each call, so the same holder
                // is shared across all elements this branch receives.
                return CombinedContext.c(b as Array<kotlin.coroutines.h_2>, c as Ref.IntRef, unit, element)
            }
            10 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                (b as r.d_2).a(c as r.c_2, composer, flags)
                return Unit
            }
            11 -> {
                // Moves the floating lyric window vertically by the drag amount.
                val dragAmount = p2 as Float
                // Drags smaller than one unit either way are ignored, so a drag of 0.4 changes
                // nothing.
                if (!(Math.abs(dragAmount) < 1.0f)) {
                    val layoutParams = (c as ComposeView).layoutParams as WindowManager.LayoutParams
                    val currentY = layoutParams.y
                    // The base Y comes from the ComposeView's window params. A current y of 200
                    // plus a converted drag of 15 gives 215.
                    val newY = T4.a_2.f0(dragAmount) + currentY
                    LyricManager.Companion
                    val lyricManager = b as LyricManager
                    val lyricView: View? = lyricManager.lyricView
                    val viewLayoutParams: ViewGroup.LayoutParams? = lyricView?.layoutParams
                    val params = viewLayoutParams as WindowManager.LayoutParams
                    // The lyric view's params object is changed in place, then passed to
                    // updateViewLayout, which applies it to the window.
                    params.y = newY
                    (lyricManager.windowManager.value as WindowManager).updateViewLayout(lyricManager.lyricView, params)
                }
                return Unit
            }
            12 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(55)
                val content = c as K.h_2
                // Unlike the other composable branches, this one passes 55 to `c_2.H`.
                NavHostKt.NavContent(b as W2_2, content, composer, flags)
                return Unit
            }
            13 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                // Branches 13 to 17 each forward `b` and `c` to one LazyItemContentKt function,
                // and the casts of `b` and `c` follow that function's parameters.
                LazyItemContentKt.ListContent(b as ViewModelState, c as ListState, composer, flags)
                return Unit
            }
            14 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                LazyItemContentKt.SmbItem(b as Smb, c as R4.c_2, composer, flags)
                return Unit
            }
            15 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                LazyItemContentKt.WebDavItem(b as WebDav, c as R4.c_2, composer, flags)
                return Unit
            }
            16 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                LazyItemContentKt.EntryItem(b as y.e_2, c as R4.c_2, composer, flags)
                return Unit
            }
            17 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                LazyItemContentKt.DialogContent(b as DialogState, c as (Any?, Any?) -> Any?, composer, flags)
                return Unit
            }
            18 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                CropScreenKt.CropScreen(c as CropViewModel, b as androidx.compose.ui.s_2, composer, flags)
                return Unit
            }
            19 -> {
                // The text is stored in state `c` before dialog `b` is dismissed with true.
                val text = p2 as String
                (c as androidx.compose.runtime.h0_2).setValue(text)
                (b as DialogState).dismiss(true)
                return Unit
            }
            20 -> {
                // Stores the chosen name and asks the system where to create the playlist file.
                val name = p2 as String
                (c as androidx.compose.runtime.h0_2).setValue(name)
                // The MIME type comes from the platform table for the m3u extension, and the
                // suggested title appends ".m3u", so "Road" becomes "Road.m3u".
                val intent = Intent("android.intent.action.CREATE_DOCUMENT")
                intent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension("m3u"))
                intent.addCategory("android.intent.category.OPENABLE")
                intent.putExtra("android.intent.extra.TITLE", name + ".m3u")
                (b as androidx.activity.compose.k_2).O(intent)
                return Unit
            }
            else -> {
                // Catches every kind not matched above, so a wrong kind ends up here and fails on
                // the SettingsViewModel cast.
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = androidx.compose.runtime.c_2.H(1)
                LyricSettingKt.LyricSettingDialog(b as SettingsViewModel, c as DialogState, composer, flags)
                return Unit
            }
        }
    }
}
