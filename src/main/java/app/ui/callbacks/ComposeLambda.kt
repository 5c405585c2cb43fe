/*
 * Runs one of fourteen Compose callback bodies, chosen by an integer kind fixed at construction,
 * by handing the single invoke argument and three captured values to a private handler in the
 * companion. The handlers register lazy list items, update settings state, track text field
 * values, draw a text field, handle key commands, restyle link ranges, react to activity results
 * and attach a lifecycle observer. Kinds 8 and 5 work together: the link-style handler builds a
 * kind-5 instance and runs it over every annotation range, sharing a BooleanRef between calls.
 * Captured values are stored as Any? and cast inside each handler, so a value of the wrong type
 * for its kind fails with a ClassCastException only when invoke runs.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri

import () -> Any?
import R4.c_2

import androidx.collection.V_2
import androidx.compose.foundation.text.H_2
import androidx.compose.foundation.text.J0_2
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.P0
import androidx.compose.foundation.text.Q0_2
import androidx.compose.foundation.text.g0_2
import androidx.compose.foundation.text.i0_2
import androidx.compose.foundation.text.o0_2
import androidx.compose.foundation.text.selection.E0_2
import androidx.compose.foundation.text.selection.m0_2
import androidx.compose.foundation.text.selection.u0_2
import androidx.compose.foundation.text.w0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.n0_2
import androidx.compose.ui.graphics.X_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.text.G_2
import androidx.compose.ui.text.N_2
import androidx.compose.ui.text.O_2
import androidx.compose.ui.text.Q_2
import androidx.compose.ui.text.input.z_2

import kotlinx.coroutines.flow.O0_2

import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.settings.SettingsViewModel
import remix.myplayer.viewmodel.settings.SettingsState
import remix.myplayer.ui.screen.crop.CropViewModel
import remix.myplayer.ui.screen.setting.logic.lyric.ResumeObserver
import remix.myplayer.ui.screen.setting.logic.lyric.ObserverDisposable
import remix.myplayer.ui.screen.setting.logic.playingscreen.PlayingStyleListItems
import remix.myplayer.ui.screen.setting.logic.playingscreen.playingStyles

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Shared Compose callback; [kind] selects the behaviour and the meaning of the captured values.
 */
class ComposeLambda : c_2 {
    /**
     * Selects the handler in invoke; 0 to 12 map to their own handlers and every other value falls
     * through to invokeSettingsStyleRadio.
     */
    val kind: Int
    /**
     * What the three captured fields hold depends on kind: for example kind 1 expects an IntRef, a
     * SettingsViewModel and a LibraryViewModel, while kind 5 expects a BooleanRef, a range and a
     * nullable style.
     */
    val captured0: Any?
    val captured1: Any?
    val captured2: Any?

    constructor(kind: Int, captured0: h0_2?, captured1: Any?, captured2: Any?) {
        // Takes kind first and keeps the captured values in declaration order; only captured0 is
        // statically typed as h0_2?.
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured0 = captured0
    }

    /**
     * Fixes kind to 0, the list-items handler; the argument order is captured0, captured2,
     * captured1, so the ArrayList given second ends up as the row list read in invokeListItems.
     */
    constructor(captured0: h0_2?, captured2: ArrayList<*>?, captured1: h0_2?) {
        kind = 0
        this.captured0 = captured0
        this.captured2 = captured2
        this.captured1 = captured1
    }

    /**
     * Puts captured0 before kind; invokeLinkStyles uses this order to build the kind-5 range
     * transform.
     */
    constructor(captured0: Any?, kind: Int, captured1: Any?, captured2: Any?) {
        this.kind = kind
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * Puts captured2 first and kind last, so callers must match this order exactly or the values
     * land in the wrong fields.
     */
    constructor(captured2: Any?, captured0: h0_2?, captured1: h0_2?, kind: Int) {
        this.kind = kind
        this.captured2 = captured2
        this.captured0 = captured0
        this.captured1 = captured1
    }

    /**
     * Returns whatever the handler returns: most return Unit, but kind 2 returns the L.h_2 result,
     * kind 5 returns a range and kind 12 returns an ObserverDisposable.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> invokeListItems(p1, captured0, captured1, captured2)
        1 -> invokeShakeSensitivity(p1, captured0, captured1, captured2)
        2 -> invokeSaveableStateRegistration(p1, captured0, captured1, captured2)
        3 -> invokeTextValueChange(p1, captured0, captured1, captured2)
        4 -> invokeDrawTextField(p1, captured0, captured1, captured2)
        5 -> invokeLinkStyleRange(p1, captured0, captured1, captured2)
        6 -> invokeEditCommands(p1, captured0, captured1, captured2)
        7 -> invokeKeyCommand(p1, captured0, captured1, captured2)
        8 -> invokeLinkStyles(p1, captured0, captured1, captured2)
        9 -> invokeReorderableListItems(p1, captured0, captured1, captured2)
        10 -> invokeCoverCropResult(p1, captured0, captured1, captured2)
        11 -> invokePlayListResult(p1, captured0, captured1, captured2)
        12 -> invokeSettingsLifecycleObserver(p1, captured0, captured1, captured2)
        else -> invokeSettingsStyleRadio(p1, captured0, captured1, captured2)
    }

    /**
     * Handlers take the captured values as parameters rather than reading fields, so each one sees
     * exactly what invoke passes.
     */
    private companion object {
        /**
         * Registers one lazy entry per element of the list held in captured0, with key, content
         * type and content lambdas built over that same list.
         */
        private fun invokeListItems(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            val scope = p1 as androidx.compose.foundation.lazy.x_2
            // The list is read once per invocation, so a later change to the holder is only seen
            // when this callback runs again.
            val items = (captured0 as h0_2).value as List<*>
            val keySelector = KeySelectorLambda(3)
            val size = items.size
            // The key lambda gets the same list as the content lambda, so keys and content stay
            // indexed alike.
            val key = ItemKeyLambda(keySelector, 0, items)
            val contentType = ContentTypeLambda(0, items)
            val rows = captured2 as ArrayList<*>
            val rowState = captured1 as h0_2
            // Content receives the list, the row ArrayList from captured2 and the row state holder
            // from captured1.
            val content = ItemContentLambda(items, 0, rows, rowState)
            // Wraps the content in K.h_2 with the same constant and flag used by the other two
            // list handlers in this object.
            val composable = K.h_2(2039820996, content, true)
            (scope as androidx.compose.foundation.lazy.l_2).q(size, key, contentType, composable)
            return Unit
        }

        private fun invokeShakeSensitivity(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // p1 is the newly chosen sensitivity value.
            val newValue = p1 as Int
            val selectedValue = captured0 as IntRef
            // When the new value equals selectedValue.element the handler returns at once,
            // skipping the preference write, the state update and the reload; this handler never
            // writes selectedValue itself.
            if (selectedValue.element == newValue) return Unit

            val controller = captured1 as SettingsViewModel
            // The preference is written before uiState changes, so any reader of uiState
            // afterwards sees a value already persisted.
            controller.appPrefs.shakeSensitivity = newValue
            val currentState: O0_2 = controller.uiState
            var nextState: SettingsState
            // Builds nextState from a fresh read of uiState each pass and repeats until
            // currentState.j(currentValue, nextState) returns true; only
            // playingScreen.shakeSensitivity differs from the value read.
            do {
                val currentValue = currentState.value as SettingsState
                nextState = currentValue.copy(
                    playingScreen = currentValue.playingScreen.copy(shakeSensitivity = newValue),
                )
            } while (!currentState.j(currentValue, nextState))

            (captured2 as LibraryViewModel).reload(true)
            return Unit
        }

        private fun invokeSaveableStateRegistration(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // holder.b is checked for the key before anything changes, so a duplicate key throws
            // and leaves holder.a and holder.b untouched.
            val holder = captured0 as L.i_2
            val key = captured1
            if (holder.b.b(key)) {
                throw IllegalArgumentException("Key $key was used multiple times ")
            }
            // The key is removed from holder.a before the registry is stored under it in holder.b
            // through m.
            holder.a.remove(key)
            val registries: V_2 = holder.b
            val registry = captured2 as L.n_2
            registries.m(key, registry)
            // The returned L.h_2 is built from the holder, the key and the same registry just
            // stored.
            return L.h_2(holder, 0, key, registry)
        }

        private fun invokeTextValueChange(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // p1 is the new field value; its text is read as value.a.b.
            val value = p1 as z_2
            (captured0 as h0_2).value = value
            val textState = captured1 as h0_2
            // Compares the old text with the new one before overwriting; for example old "abc" and
            // new "abc" with only the selection moved gives unchanged = true and no callback,
            // while new "abcd" calls captured2 with "abcd".
            val unchanged = (textState.value as String?) == value.a.b
            val annotated = value.a
            // textState is overwritten in both cases, so it always holds the latest text.
            textState.value = annotated.b
            if (!unchanged) {
                val text = annotated.b
                (captured2 as c_2).invoke(text)
            }
            return Unit
        }

        private fun invokeDrawTextField(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // Draws highlight, overflow clip and paragraph text for one frame onto the draw
            // scope's canvas.
            val drawScope = p1 as androidx.compose.ui.graphics.drawscope.e_2
            val state = captured0 as g0_2
            // When state.d() returns null nothing is drawn and the handler returns Unit.
            val layoutResult: J0_2? = state.d()
            if (layoutResult != null) {
                val canvas = drawScope.y().q()
                val selection = (state.A.value as Q_2).a
                val deletionPreview = (state.B.value as Q_2).a
                val highlightColor = state.z
                // Exactly one highlight branch runs: if Q_2.d is false for the state selection it
                // is painted in highlightColor; otherwise, if Q_2.d is false for deletionPreview,
                // that range is painted with a tint of the text colour; otherwise the selection
                // inside captured1 is used.
                val collapsed = Q_2.d(selection)
                val paint = state.y
                val offsetMapping = captured2 as androidx.compose.ui.text.input.s_2
                val textLayout: N_2 = layoutResult.a
                if (!collapsed) {
                    paint.p(highlightColor)
                    // Both ends pass through offsetMapping.k before the path is built, and equal
                    // mapped ends skip drawing, so an empty mapped range paints nothing.
                    val start = offsetMapping.k(Q_2.g(selection))
                    val end = offsetMapping.k(Q_2.f(selection))
                    if (start != end) {
                        canvas.e(textLayout.i(start, end), paint)
                    }
                } else if (!Q_2.d(deletionPreview)) {
                    // The colour is read from the layout input's style as a packed Long.
                    val textColor = textLayout.a.b.b()
                    var color: v_2? = v_2(textColor)
                    // 16L marks an unspecified color
                    if (textColor == 16L) {
                        color = null
                    }
                    // With no colour the base falls back to v_2.b.
                    val baseColor = if (color != null) color.a else v_2.b
                    // The second argument is the base colour's v_2.d value scaled to a fifth, for
                    // example 1.0 becomes 0.2 and 0.5 becomes 0.1; the remaining arguments are
                    // fixed.
                    paint.p(v_2.b(baseColor, v_2.d(baseColor) * 0.2f, 0.0f, 0.0f, 0.0f, 14))
                    val start = offsetMapping.k(Q_2.g(deletionPreview))
                    val end = offsetMapping.k(Q_2.f(deletionPreview))
                    if (start != end) {
                        canvas.e(textLayout.i(start, end), paint)
                    }
                } else {
                    // Only reached when neither of the state ranges qualifies, so the captured
                    // value's selection is the last choice.
                    val value = captured1 as z_2
                    if (!Q_2.d(value.b)) {
                        paint.p(highlightColor)
                        val valueSelection = value.b
                        val start = offsetMapping.k(Q_2.g(valueSelection))
                        val end = offsetMapping.k(Q_2.f(valueSelection))
                        if (start != end) {
                            canvas.e(textLayout.i(start, end), paint)
                        }
                    }
                }
                // textLayout.d() is the first half of the clip test.
                val hasOverflow = textLayout.d()
                val layoutInput = textLayout.a
                // Clipping happens only when d() is true and u2.a_2.r(layoutInput.f, 3) is false.
                val clip = hasOverflow && !u2.a_2.r(layoutInput.f, 3)
                if (clip) {
                    val size = textLayout.c
                    // textLayout.c packs two 32-bit ints; the high half is turned into a float and
                    // its raw bits moved back to the high half. Example: high 300 and low 40 give
                    // a rectangle from 0L to the packed pair 300f and 40f.
                    val width = (size shr 32).toInt().toFloat().toRawBits().toLong()
                    val bounds: M.c_2 = com.bumptech.glide.d_2.h(
                        0L,
                        (0xffffffffL and (size and 0xffffffffL).toInt().toFloat().toRawBits().toLong()) or (width shl 32),
                    )
                    // canvas.l() is paired with canvas.j() in the finally block below, and only
                    // happens when clip is true.
                    canvas.l()
                    canvas.k(bounds)
                }
                val spanStyle: G_2 = layoutInput.b.a
                val decorationOrNull = spanStyle.m
                val foreground = spanStyle.a
                // Null decoration, shadow and draw style each fall back to a fixed default so the
                // paragraph call always gets non-null values.
                val decoration = decorationOrNull ?: h0.k_2.b
                val shadowOrNull = spanStyle.n
                val shadow: X_2 = shadowOrNull ?: X_2.d
                val drawStyleOrNull = spanStyle.p
                val drawStyle = drawStyleOrNull ?: androidx.compose.ui.graphics.drawscope.h_2.a
                try {
                    // When foreground.b() is non-null the paragraph is drawn with that brush and
                    // an alpha; otherwise it is drawn with a single colour.
                    val brush = foreground.b()
                    val unspecified = h0.m_2.a
                    val paragraph = textLayout.b
                    if (brush != null) {
                        paragraph.j(
                            canvas,
                            brush,
                            if (foreground !== unspecified) foreground.alpha else 1.0f,
                            shadow,
                            decoration,
                            drawStyle,
                        )
                    } else {
                        paragraph.i(
                            canvas,
                            if (foreground !== unspecified) foreground.a() else v_2.b,
                            shadow,
                            decoration,
                            drawStyle,
                        )
                    }
                } finally {
                    // Runs even if drawing the paragraph throws, so every canvas.l() made for the
                    // clip is matched by canvas.j().
                    if (clip) {
                        canvas.j()
                    }
                }
            }
            return Unit
        }

        private fun invokeLinkStyleRange(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // p1 is one annotation range; the handler returns it unchanged or a copy carrying the
            // link style.
            val range = p1 as androidx.compose.ui.text.f_2
            val applied = captured0 as BooleanRef
            val element = applied.element
            val linkRange = captured1 as androidx.compose.ui.text.f_2
            val result: androidx.compose.ui.text.f_2
            // The range is replaced only when the flag was set by the previous call, its item is a
            // G_2 and its start and end both equal the link range's.
            if (element && range.a is G_2) {
                val linkStart = linkRange.b
                val start = range.b
                if (start == linkStart) {
                    val linkEnd = linkRange.c
                    val end = range.c
                    if (end == linkEnd) {
                        val linkStyle = captured2 as G_2?
                        val style = linkStyle
                            ?: G_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        // The replacement keeps the start and end of the original range but takes
                        // the style computed above.
                        result = androidx.compose.ui.text.f_2(style, start, end)
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
            } else {
                result = range
            }
            // The flag is set after the decision and only affects the next call. Example with
            // ranges [link, style with equal bounds]: the first call returns link unchanged and
            // sets the flag; the second replaces the style and clears the flag.
            applied.element = linkRange == range
            return result
        }

        private fun invokeEditCommands(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            val commands = p1 as List<*>
            // The session is read from the ObjectRef at call time and may be null.
            val session = (captured2 as ObjectRef<*>).element as androidx.compose.ui.text.input.G_2?
            val value: z_2 = (captured0 as androidx.work.impl.model.c_2).j(commands)
            if (session != null) {
                // A live session receives the new value before the H_2 callback does.
                session.a(null, value)
            }
            (captured1 as H_2).invoke(value)
            return Unit
        }

        private fun invokeKeyCommand(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // p1 is the selection state the key command acts on; most branches finish by moving it
            // through selection.q(start, end).
            val selection = p1 as u0_2
            val command = captured0 as KeyCommand
            // Dispatches on the command's ordinal; ordinals 12 and 48 do nothing and any ordinal
            // without a branch throws.
            val ordinal = command.ordinal
            // handled is written only by ordinals 44 and 45; every other branch leaves it as the
            // caller set it.
            val handled = captured2 as BooleanRef
            val input = captured1 as w0_2
            when (ordinal) {
                // Ordinals 17 to 19 delegate straight to input.b.
                17 -> input.b.i(false)
                18 -> input.b.v()
                19 -> input.b.k()
                // Clears selection.e.a, does nothing on empty text, calls i() when Q_2.d holds for
                // f, otherwise collapses to one end chosen by f(). Example: length 5, range 1 to
                // 3, f() true gives q(1, 1).
                0 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (Q_2.d(selection.f)) {
                            selection.i()
                        } else if (selection.f()) {
                            val start = Q_2.g(selection.f)
                            selection.q(start, start)
                        } else {
                            val end = Q_2.f(selection.f)
                            selection.q(end, end)
                        }
                    }
                }
                // Mirror of ordinal 0: calls m() in the first case and collapses to the opposite
                // end otherwise.
                1 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (Q_2.d(selection.f)) {
                            selection.m()
                        } else if (selection.f()) {
                            val end = Q_2.f(selection.f)
                            selection.q(end, end)
                        } else {
                            val start = Q_2.g(selection.f)
                            selection.q(start, start)
                        }
                    }
                }
                // Moves the caret to selection.e() when f() is true and to selection.d()
                // otherwise; a null result leaves the caret unchanged.
                3 -> {
                    val selectionState: E0_2 = selection.e
                    selectionState.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selectionState.a = null
                            if (selection.g.b.length > 0) {
                                val number = selection.e()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    selection.q(intValue, intValue)
                                }
                            }
                        } else {
                            selectionState.a = null
                            if (selection.g.b.length > 0) {
                                val number = selection.d()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    selection.q(intValue, intValue)
                                }
                            }
                        }
                    }
                }
                // Same as ordinal 3 with d() and e() swapped.
                2 -> {
                    val selectionState: E0_2 = selection.e
                    selectionState.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selectionState.a = null
                            if (selection.g.b.length > 0) {
                                val number = selection.d()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    selection.q(intValue, intValue)
                                }
                            }
                        } else {
                            selectionState.a = null
                            if (selection.g.b.length > 0) {
                                val number = selection.e()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    selection.q(intValue, intValue)
                                }
                            }
                        }
                    }
                }
                // Ordinals 5 and 4 delegate to selection.l() and selection.j() without an
                // empty-text check.
                5 -> selection.l()
                4 -> selection.j()
                // Needs non-empty text and a non-null selection.c; the caret moves to g(layout,
                // -1), and ordinal 11 uses +1.
                10 -> {
                    if (selection.g.b.length > 0) {
                        val layout: N_2? = selection.c
                        if (layout != null) {
                            val offset = selection.g(layout, -1)
                            selection.q(offset, offset)
                        }
                    }
                }
                11 -> {
                    if (selection.g.b.length > 0) {
                        val layout: N_2? = selection.c
                        if (layout != null) {
                            val offset = selection.g(layout, 1)
                            selection.q(offset, offset)
                        }
                    }
                }
                // Same pattern using selection.i and h(), with -1 here and +1 for ordinal 14.
                13 -> {
                    if (selection.g.b.length > 0) {
                        val layoutResult: J0_2? = selection.i
                        if (layoutResult != null) {
                            val offset = selection.h(layoutResult, -1)
                            selection.q(offset, offset)
                        }
                    }
                }
                14 -> {
                    if (selection.g.b.length > 0) {
                        val layoutResult: J0_2? = selection.i
                        if (layoutResult != null) {
                            val offset = selection.h(layoutResult, 1)
                            selection.q(offset, offset)
                        }
                    }
                }
                // Ordinals 6 and 7 call o() and n() directly, with no empty-text check and no
                // reset of e.a.
                6 -> selection.o()
                7 -> selection.n()
                // Chooses o() or n() from f(); ordinal 9 makes the opposite choice.
                8 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selection.o()
                        } else {
                            selection.n()
                        }
                    }
                }
                9 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selection.n()
                        } else {
                            selection.o()
                        }
                    }
                }
                // Puts the caret at 0; ordinal 16 puts it at the text length, for example q(7, 7)
                // for seven characters.
                15 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        selection.q(0, 0)
                    }
                }
                16 -> {
                    selection.e.a = null
                    val text = selection.g
                    if (text.b.length > 0) {
                        val length = text.b.length
                        selection.q(length, length)
                    }
                }
                20 -> {
                    // Ordinals 20 to 25 differ only in the z_2 argument, 6 to 11; a null result
                    // from selection.a means no edit is sent to input.a.
                    val commands = selection.a(androidx.compose.foundation.lazy.grid.z_2(6))
                    if (commands != null) {
                        input.a(commands)
                    }
                }
                21 -> {
                    val commands = selection.a(androidx.compose.foundation.lazy.grid.z_2(7))
                    if (commands != null) {
                        input.a(commands)
                    }
                }
                22 -> {
                    val commands = selection.a(androidx.compose.foundation.lazy.grid.z_2(8))
                    if (commands != null) {
                        input.a(commands)
                    }
                }
                23 -> {
                    val commands = selection.a(androidx.compose.foundation.lazy.grid.z_2(9))
                    if (commands != null) {
                        input.a(commands)
                    }
                }
                24 -> {
                    val commands = selection.a(androidx.compose.foundation.lazy.grid.z_2(10))
                    if (commands != null) {
                        input.a(commands)
                    }
                }
                25 -> {
                    val commands = selection.a(androidx.compose.foundation.lazy.grid.z_2(11))
                    if (commands != null) {
                        input.a(commands)
                    }
                }
                44 -> {
                    if (!input.e) {
                        // When input.e is false a newline is sent as an edit; otherwise handled
                        // takes the boolean from the keyboard action call on input.l.
                        input.a(com.bumptech.glide.d_2.B(androidx.compose.ui.text.input.a_2("\n", 1)))
                    } else {
                        val keyboardActions: H_2 = input.a.x
                        handled.element = keyboardActions.b.r.b(input.l)
                    }
                }
                45 -> {
                    if (!input.e) {
                        // When input.e is false a tab is sent as an edit; otherwise handled is set
                        // to false.
                        input.a(com.bumptech.glide.d_2.B(androidx.compose.ui.text.input.a_2("\t", 1)))
                    } else {
                        handled.element = false
                    }
                }
                // Spans the whole text, for example q(0, 5) for five characters.
                26 -> {
                    selection.e.a = null
                    val text = selection.g
                    if (text.b.length > 0) {
                        selection.q(0, text.b.length)
                    }
                }
                // Ordinals 27 to 42 repeat a plain move and then call selection.p(), which runs
                // even when the text is empty; for example 35 and 36 copy 3 and 2, and 39 and 40
                // copy 6 and 7.
                27 -> {
                    selection.i()
                    selection.p()
                }
                28 -> {
                    selection.m()
                    selection.p()
                }
                35 -> {
                    val selectionState: E0_2 = selection.e
                    selectionState.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selectionState.a = null
                            if (selection.g.b.length > 0) {
                                val number = selection.e()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    selection.q(intValue, intValue)
                                }
                            }
                        } else {
                            selectionState.a = null
                            if (selection.g.b.length > 0) {
                                val number = selection.d()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    selection.q(intValue, intValue)
                                }
                            }
                        }
                    }
                    selection.p()
                }
                36 -> {
                    val selectionState: E0_2 = selection.e
                    selectionState.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selectionState.a = null
                            if (selection.g.b.length > 0) {
                                val number = selection.d()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    selection.q(intValue, intValue)
                                }
                            }
                        } else {
                            selectionState.a = null
                            if (selection.g.b.length > 0) {
                                val number = selection.e()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    selection.q(intValue, intValue)
                                }
                            }
                        }
                    }
                    selection.p()
                }
                38 -> {
                    selection.l()
                    selection.p()
                }
                37 -> {
                    selection.j()
                    selection.p()
                }
                39 -> {
                    selection.o()
                    selection.p()
                }
                40 -> {
                    selection.n()
                    selection.p()
                }
                41 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selection.o()
                        } else {
                            selection.n()
                        }
                    }
                    selection.p()
                }
                42 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selection.n()
                        } else {
                            selection.o()
                        }
                    }
                    selection.p()
                }
                // Ordinals 29 to 32 repeat 10, 11, 13 and 14 with a trailing p(); 33 and 34 repeat
                // 15 and 16.
                29 -> {
                    if (selection.g.b.length > 0) {
                        val layout: N_2? = selection.c
                        if (layout != null) {
                            val offset = selection.g(layout, -1)
                            selection.q(offset, offset)
                        }
                    }
                    selection.p()
                }
                30 -> {
                    if (selection.g.b.length > 0) {
                        val layout: N_2? = selection.c
                        if (layout != null) {
                            val offset = selection.g(layout, 1)
                            selection.q(offset, offset)
                        }
                    }
                    selection.p()
                }
                31 -> {
                    if (selection.g.b.length > 0) {
                        val layoutResult: J0_2? = selection.i
                        if (layoutResult != null) {
                            val offset = selection.h(layoutResult, -1)
                            selection.q(offset, offset)
                        }
                    }
                    selection.p()
                }
                32 -> {
                    if (selection.g.b.length > 0) {
                        val layoutResult: J0_2? = selection.i
                        if (layoutResult != null) {
                            val offset = selection.h(layoutResult, 1)
                            selection.q(offset, offset)
                        }
                    }
                    selection.p()
                }
                33 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        selection.q(0, 0)
                    }
                    selection.p()
                }
                34 -> {
                    selection.e.a = null
                    val text = selection.g
                    if (text.b.length > 0) {
                        val length = text.b.length
                        selection.q(length, length)
                    }
                    selection.p()
                }
                // Collapses onto the range end; for example a range ending at 9 gives q(9, 9).
                43 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        val range = selection.f
                        // the low 32 bits of the packed range hold its end
                        val end = (0xffffffffL and range).toInt()
                        selection.q(end, end)
                    }
                }
                46 -> {
                    // A snapshot built from selection.h, g and f is passed to history.a before the
                    // stacks are moved.
                    val history: Q0_2? = input.h
                    if (history != null) {
                        history.a(z_2.a(selection.h, selection.g, selection.f, 4))
                    }
                    val undoHistory: Q0_2? = input.h
                    if (undoHistory != null) {
                        var restored: z_2? = null
                        val current: P0? = undoHistory.a
                        // Needs at least two entries on the undoHistory.a stack. Example: stack v2
                        // then v1 with c equal to both text lengths: afterwards the stack holds
                        // v1, c drops by v2's length, v2 is pushed on b and input.k gets v1.
                        if (current != null) {
                            val previous: P0? = current.a
                            if (previous != null) {
                                undoHistory.a = previous
                                undoHistory.c -= current.b.a.b.length
                                val currentValue = current.b
                                val redoStack = undoHistory.b
                                undoHistory.b = P0(redoStack, currentValue)
                                restored = previous.b
                            }
                        }
                        if (restored != null) {
                            input.k.invoke(restored)
                        }
                    }
                }
                47 -> {
                    val history: Q0_2? = input.h
                    if (history != null) {
                        var restored: z_2? = null
                        // Reverse of ordinal 46: the head of b moves onto a, c grows by its text
                        // length, and input.k receives that value; an empty b changes nothing.
                        val next: P0? = history.b
                        if (next != null) {
                            history.b = next.a
                            val nextValue = next.b
                            val undoStack = history.a
                            history.a = P0(undoStack, nextValue)
                            val length = history.c
                            history.c = nextValue.a.b.length + length
                            restored = next.b
                        }
                        if (restored != null) {
                            input.k.invoke(restored)
                        }
                    }
                }
                48, 12 -> {}
                else -> throw androidx.fragment.app.r_2()
            }
            return Unit
        }

        private fun invokeLinkStyles(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // p1 is the link's styling scope; its annotated text is rebuilt with the merged state
            // style.
            val scope = p1 as o0_2
            val range = captured1 as androidx.compose.ui.text.f_2
            val link = range.a as androidx.compose.ui.text.n_2
            val styles: O_2? = link.a()
            val style: G_2? = if (styles != null) styles.a else null
            val interaction: n0_2 = (captured2 as i0_2).b
            var focused: G_2? = null
            // Bit 1 of interaction.g() adds link.a().b; bit 2 below adds .c and bit 4 adds .d.
            if ((interaction.g() and 1) != 0) {
                val focusedStyles: O_2? = link.a()
                if (focusedStyles != null) {
                    focused = focusedStyles.b
                }
            }
            if (style != null) {
                // Each later style is merged into the earlier result through c; when the earlier
                // one is null, the later style is used alone. Example: g() = 3 gives focused and
                // hovered merged, with pressed null.
                focused = style.c(focused)
            }
            var hovered: G_2? = null
            if ((interaction.g() and 2) != 0) {
                val hoveredStyles: O_2? = link.a()
                if (hoveredStyles != null) {
                    hovered = hoveredStyles.c
                }
            }
            if (focused != null) {
                hovered = focused.c(hovered)
            }
            var pressed: G_2? = null
            if ((4 and interaction.g()) != 0) {
                val pressedStyles: O_2? = link.a()
                if (pressedStyles != null) {
                    pressed = pressedStyles.d
                }
            }
            val merged = if (hovered != null) hovered.c(pressed) else pressed
            // A fresh flag per invocation means the range transform always starts with no link
            // matched.
            val applied = BooleanRef()
            // Builds the kind-5 transform with the flag, the link range and the merged style,
            // which may be null.
            val transform = ComposeLambda(applied, 5, range, merged)
            val text = scope.a
            val builder = androidx.compose.ui.text.e_2(text)
            val ranges = builder.b
            val size = ranges.size
            // Each range is converted with a(Int.MIN_VALUE), transformed and written back in
            // place, keeping transformed.d.
            for (i in 0 until size) {
                val transformed = transform.invoke(
                    (ranges[i] as androidx.compose.ui.text.d_2).a(Int.MIN_VALUE),
                ) as androidx.compose.ui.text.f_2
                ranges[i] = androidx.compose.ui.text.d_2(transformed.a, transformed.b, transformed.c, transformed.d)
            }
            // scope.b is replaced only after every range has been rewritten.
            scope.b = builder.c()
            return Unit
        }

        private fun invokeReorderableListItems(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // Same registration pattern as kind 0, over a q_2 list, with content that also gets
            // the reorder state and a Context.
            val scope = p1 as androidx.compose.foundation.lazy.x_2
            // Built with fixed arguments and passed into the key lambda.
            val keySelector = m0_2(0.toByte(), 19)
            val items = captured0 as androidx.compose.runtime.snapshots.q_2
            val size = items.size
            val key = remix.myplayer.ui.screen.ScreenItemKeyLambda(keySelector, 0, items)
            // Content type selector 2 over the same list that supplies the keys.
            val contentType = ContentTypeLambda(2, items)
            val reorderState = captured1 as sh.calvin.reorderable.t_2
            val context = captured2 as Context
            val content = remix.myplayer.ui.screen.ScreenItemContentLambda(items, reorderState, context, 0)
            val composable = K.h_2(2039820996, content, true)
            (scope as androidx.compose.foundation.lazy.l_2).q(size, key, contentType, composable)
            return Unit
        }

        private fun invokeCoverCropResult(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // A null Uri and a non-null Uri take separate paths, so exactly one of the two
            // captured actions runs.
            val uri = p1 as Uri?
            if (uri != null) {
                val selectedUri = captured0 as h0_2
                // The Uri is stored first and then read back from the holder for setImageUri.
                selectedUri.value = uri
                (captured1 as CropViewModel).setImageUri(selectedUri.value as Uri)
            } else {
                (captured2 as a_2).invoke()
            }
            return Unit
        }

        private fun invokePlayListResult(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // Any result code other than -1, which matches Activity.RESULT_OK, is ignored.
            val result = p1 as androidx.activity.result.a_2
            if (result.a != -1) return Unit
            // A missing intent or missing data also ends the handler without calling the view
            // model.
            val folderUri: Uri = (result.b?.data ?: return Unit)
            val playlists = captured0 as h0_2
            val chooserResult = captured1 as h0_2
            val viewModel = (captured2 as LibraryViewModel)
            // The first playlist whose name equals the chooser value is passed; with no match null
            // is passed, and with duplicate names the earliest wins.
            viewModel.handlePlayListUri(
                (playlists.value as List<*>).firstOrNull {
                    (it as PlayList).name == chooserResult.value as String?
                } as PlayList?,
                folderUri,
            )
            return Unit
        }

        private fun invokeSettingsLifecycleObserver(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // Builds an observer from the callback holder and Context, adds it to the owner's K()
            // through a, and returns a disposable holding the same owner and observer.
            val onLifecycleChanged = captured0 as h0_2
            val context = captured2 as Context
            val observer = ResumeObserver(
                context = context,
                onLifecycleChanged = onLifecycleChanged,
            )
            val lifecycleOwner = captured1 as androidx.lifecycle.H_2
            // The observer is added before the disposable is created, so the returned value always
            // refers to an added observer.
            lifecycleOwner.K().a(observer)
            return ObserverDisposable(
                lifecycleOwner = lifecycleOwner,
                observer = observer,
            )
        }

        private fun invokeSettingsStyleRadio(
            p1: Any?,
            captured0: Any?,
            captured1: Any?,
            captured2: Any?,
        ): Any? {
            // Registers one entry per item of playingStyles, with no key lambda, so entries are
            // identified by position.
            val scope = p1 as androidx.compose.foundation.lazy.x_2
            val items = playingStyles
            val size = items.size
            val contentType = ContentTypeLambda(23, items)
            // Content gets two f0_2 style states and the settings view model from the captured
            // values.
            val content = PlayingStyleListItems(
                items = items,
                localAlbumStyle = captured0 as f0_2,
                lrcSwitchStyle = captured1 as f0_2,
                settingsViewModel = captured2 as SettingsViewModel,
            )
            val composable = K.h_2(2039820996, content, true)
            (scope as androidx.compose.foundation.lazy.l_2).q(size, null, contentType, composable)
            return Unit
        }
    }
}
