/*
 * Runs one of thirty small bodies, selected by the branch number given at construction. The bodies
 * place measured layout children, build lazy-grid constraints, draw text highlights, load and
 * cache fonts, shut down a recomposer, describe edit commands as text, wire navigation and
 * lifecycle owners, run Room inserts, and parse a hex colour typed by the user. Each call to
 * invoke casts its argument and the two captured values to the types its branch expects. Branch 18
 * delegates to the private cache helper. Branch 28 creates a new instance with branch 29, the
 * final else branch, and passes it to the view model as a callback, so an id lookup ends in
 * navigation.
 */
package androidx.compose.foundation

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.compose.foundation.text.L0_2
import androidx.compose.foundation.text.M0_2
import androidx.compose.runtime.H0_2
import androidx.compose.runtime.`Recomposer$State`
import androidx.compose.runtime.State
import grid.GridConstraints
import kotlin.jvm.internal.Ref
import model.MetaDataCache
import app.nav.NavController
import nav.NavDestination
import nav.NavGraph
import nav.NavLambda
import nav.NavOptionsBuilder
import remix.myplayer.data.db.room.dao.MetaDataCacheDao
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.dao.PlayQueueDao
import remix.myplayer.viewmodel.LibraryViewModel
import sqlite.DbConnection
import strings.StringBuilders
import units.DpConversion
import units.PackedConstraints
import units.PackedOffset
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Function object shared by several lambdas: [a] selects which body runs,
 * [c] and [b] hold the values that body captured.
 */
class r_2(
    @JvmField val c: Any?,
    @JvmField val a: Int,
    @JvmField val b: Any?
) : (Any?) -> Any? {

    // Stores a successfully loaded font in the cache, or drops the entry otherwise.
    private fun b(p1: Any?): Any {
        val cacheHolder = c as androidx.work.impl.model.l_2
        val key = b as androidx.compose.ui.text.font.y_2
        val loaded = p1 as androidx.compose.ui.text.font.z_2
        // The cache write and the cache removal both happen while holding the monitor of
        // cacheHolder.b, so any other code that locks the same object sees the cache either before
        // or after the change.
        synchronized(cacheHolder.b) {
            if (loaded.b) {
                (cacheHolder.c as androidx.collection.x_2).j(key, loaded)
            } else {
                (cacheHolder.c as androidx.collection.x_2).k(key)
            }
        }
        return Unit
    }

    /**
     * Every branch relies on `as` casts of p1, c and b. If a branch number is paired with captured
     * values of the wrong types, the call fails with a ClassCastException at the first cast rather
     * than producing a wrong result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // Calls scope.a() before the drawing call, so that call happens first on every
            // invocation. Branch 1 follows the same pattern but passes the a field of c instead of
            // c itself.
            0 -> {
                val scope = p1 as androidx.compose.ui.node.H_2
                scope.a()
                androidx.compose.material3.b_2.t(
                    scope, c as androidx.compose.ui.graphics.j_2,
                    b as androidx.compose.ui.graphics.a0_2, 0.0f, null, 60
                )
                Unit
            }
            1 -> {
                val scope = p1 as androidx.compose.ui.node.H_2
                scope.a()
                androidx.compose.material3.b_2.t(
                    scope, (c as androidx.compose.ui.graphics.K_2).a,
                    b as androidx.compose.ui.graphics.a0_2, 0.0f, null, 60
                )
                Unit
            }
            // Hands the captured b value to method c of the captured c object and returns Unit.
            2 -> {
                (c as androidx.compose.foundation.interaction.n_2)
                    .c(b as androidx.compose.foundation.interaction.k_2)
                Unit
            }
            3 -> {
                val scope = p1 as androidx.compose.ui.layout.g0_2
                val offset = c as androidx.compose.foundation.layout.W_2
                val placeable = b as androidx.compose.ui.layout.h0_2
                // The c flag chooses between the static g0_2.j and the scope's own g method. Both
                // receive x from offset.a and y from offset.b, converted through DpConversion.toPx
                // in the placement scope, and g also receives 0.0f.
                if (offset.c) {
                    androidx.compose.ui.layout.g0_2.j(
                        scope, placeable,
                        DpConversion.toPx(scope, offset.a), DpConversion.toPx(scope, offset.b)
                    )
                } else {
                    scope.g(
                        placeable,
                        DpConversion.toPx(scope, offset.a), DpConversion.toPx(scope, offset.b), 0.0f
                    )
                }
                Unit
            }
            4 -> {
                val scope = p1 as androidx.compose.ui.layout.g0_2
                val offsetModifier = c as androidx.compose.foundation.layout.X_2
                // The offset lambda runs inside the placement scope, so it is evaluated each time
                // placement happens, not when the modifier was created.
                val offset = (offsetModifier.a.invoke(scope) as PackedOffset).packed
                val rtlAware = offsetModifier.b
                val placeable = b as androidx.compose.ui.layout.h0_2
                // The packed offset holds x in the high and y in the low 32 bits.
                if (rtlAware) {
                    androidx.compose.ui.layout.g0_2.l(
                        scope, placeable, (offset shr 32).toInt(), (0xffffffffL and offset).toInt()
                    )
                } else {
                    androidx.compose.ui.layout.g0_2.n(
                        scope, placeable, (offset shr 32).toInt(), (0xffffffffL and offset).toInt(), null, 12
                    )
                }
                Unit
            }
            5 -> {
                val scope = p1 as androidx.compose.ui.layout.g0_2
                val offset = c as androidx.compose.foundation.layout.a0_2
                val placeable = b as androidx.compose.ui.layout.h0_2
                // Same placement rule as branch 3, except that the flag is read from field e of
                // the captured object.
                if (offset.e) {
                    androidx.compose.ui.layout.g0_2.j(
                        scope, placeable,
                        DpConversion.toPx(scope, offset.a), DpConversion.toPx(scope, offset.b)
                    )
                } else {
                    scope.g(
                        placeable,
                        DpConversion.toPx(scope, offset.a), DpConversion.toPx(scope, offset.b), 0.0f
                    )
                }
                Unit
            }
            6 -> {
                val insetsHolder = c as androidx.compose.foundation.layout.t0_2
                // Field t counts how many times this branch has run for the holder. Only a count
                // of zero installs the listener, and the count is then incremented on every call,
                // including the first one.
                val count = insetsHolder.t
                val view = b as View
                // Only the first user registers the insets listener on the view.
                if (count == 0) {
                    val listener = insetsHolder.u
                    androidx.core.view.G_2.n(view, listener)
                    // requestApplyInsets is issued only when the view is already attached to a
                    // window at the time of this call.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    androidx.core.view.O_2.s(view, listener)
                }
                insetsHolder.t++
                androidx.compose.animation.core.J_2(insetsHolder, 4, view)
            }
            7 -> {
                val index = p1 as Int
                // Item indices start at the line's firstItemIndex and increase by one per span.
                // Each item's starting column is the sum of the earlier spans. Example: spans [2,
                // 1, 3] with firstItemIndex 10 give (10, constraints(0, 2)), (11, constraints(2,
                // 1)) and (12, constraints(3, 3)).
                val line = (c as androidx.compose.foundation.lazy.grid.w_2).c(index)
                val spans = line.spans as List<*>
                val result = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                val size = spans.size
                var itemIndex = line.firstItemIndex
                var start = 0
                for (i in 0 until size) {
                    val span = (spans[i] as androidx.compose.foundation.lazy.grid.b_2).a.toInt()
                    val constraints = (b as GridConstraints).constraints(start, span)
                    result.add(Pair(itemIndex, PackedConstraints(constraints)))
                    itemIndex++
                    start += span
                }
                result
            }
            8 -> {
                val index = p1 as Int
                val gridConstraints = c as GridConstraints
                val spanProvider = gridConstraints.spanProvider as androidx.compose.foundation.lazy.grid.w_2
                // The item always starts at column 0 and uses its own span width. itemProvider.d
                // is passed through unchanged.
                val span = spanProvider.g(index)
                val constraints = gridConstraints.constraints(0, span)
                val itemProvider = b as androidx.compose.foundation.lazy.grid.m_2
                itemProvider.p(index, 0, span, itemProvider.d, constraints)
            }
            9 -> {
                val value = p1 as androidx.compose.ui.text.input.z_2
                // The callback b receives value only when value is not equal to c, so an unchanged
                // value produces no call.
                if (c != value) {
                    (b as (Any?) -> Any?).invoke(value)
                }
                Unit
            }
            10 -> {
                val scope = p1 as androidx.compose.ui.layout.g0_2
                val measure = (b as androidx.compose.foundation.text.j0_2).a
                // A null result from B.n means nothing is placed. Within the list, an entry whose
                // position lambda is null is placed at packed offset 0L, which is x = 0 and y = 0.
                val placements = androidx.compose.foundation.text.B.n(c as List<*>, measure)
                if (placements != null) {
                    val size = placements.size
                    for (i in 0 until size) {
                        val pair = placements[i] as Pair<*, *>
                        val placeable = pair.component1() as androidx.compose.ui.layout.h0_2
                        val position = pair.component2() as (() -> Any?)?
                        androidx.compose.ui.layout.g0_2.i(
                            scope, placeable,
                            if (position != null) (position.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }
                Unit
            }
            11 -> {
                // The result of this branch is the newly constructed A0_2 object.
                androidx.compose.foundation.text.A0_2(
                    c as androidx.compose.runtime.h0_2, 0,
                    b as androidx.compose.foundation.interaction.m_2
                )
            }
            12 -> {
                val graphicsLayer = p1 as androidx.compose.ui.graphics.D_2
                val highlight = c as M0_2
                val text = highlight.b
                val layoutState = highlight.a
                val layoutResult = layoutState.value as androidx.compose.ui.text.N_2?
                val layoutText = layoutResult?.a?.a
                var path: androidx.compose.ui.graphics.j_2? = null
                // A path is built only when the highlight's text equals the text of the current
                // layout result. A missing layout result or a null range from M0_2.c leaves path
                // null, and in that case the layer is not touched.
                if (text == layoutText) {
                    val currentResult = layoutState.value as androidx.compose.ui.text.N_2?
                    if (currentResult != null) {
                        val range = M0_2.c(b as androidx.compose.ui.text.f_2, currentResult)
                        if (range != null) {
                            val start = range.b
                            val end = range.c
                            path = currentResult.i(start, end)
                            val firstBox = currentResult.b(start)
                            // Box b is looked up at end - 1, which treats end as one past the last
                            // character of the range.
                            val lastIndex = end - 1
                            val lastBox = currentResult.b(lastIndex)
                            val paragraph = currentResult.b
                            // Move the path so that the range's top-left corner becomes its origin.
                            val left = java.lang.Float.floatToRawIntBits(
                                if (paragraph.d(start) == paragraph.d(lastIndex)) Math.min(lastBox.left, firstBox.left) else 0.0f
                            ).toLong()
                            // The xor flips the top bit of each 32-bit half, which negates both
                            // packed floats. Example: the first box has top 40, and the boxes on
                            // one line have lefts 30 and 12. The path is then shifted by (-12,
                            // -40).
                            path.f(
                                ((0xffffffffL and java.lang.Float.floatToRawIntBits(firstBox.top).toLong()) or (left shl 32))
                                    xor -0x7fffffff80000000L
                            )
                        }
                    }
                }
                if (path != null) {
                    val layer = graphicsLayer as androidx.compose.ui.graphics.V_2
                    // The layer receives an L0_2 wrapping the path, followed by a call to e(true).
                    layer.l(L0_2(path))
                    layer.e(true)
                }
                Unit
            }
            13 -> {
                val scope = p1 as androidx.compose.ui.layout.g0_2
                // Entries from the fixed list are placed first, at their stored packed offsets.
                // Entries from the lazy list follow, and each is positioned by invoking its lambda
                // at placement time. Either list may be null, in which case it is skipped.
                val fixedPlacements = c as ArrayList<*>?
                if (fixedPlacements != null) {
                    val size = fixedPlacements.size
                    for (i in 0 until size) {
                        val pair = fixedPlacements[i] as Pair<*, *>
                        androidx.compose.ui.layout.g0_2.i(
                            scope,
                            pair.component1() as androidx.compose.ui.layout.h0_2,
                            (pair.component2() as PackedOffset).packed
                        )
                    }
                }
                val lazyPlacements = b as ArrayList<*>?
                if (lazyPlacements != null) {
                    val size = lazyPlacements.size
                    for (i in 0 until size) {
                        val pair = lazyPlacements[i] as Pair<*, *>
                        val placeable = pair.component1() as androidx.compose.ui.layout.h0_2
                        val position = pair.component2() as (() -> Any?)?
                        androidx.compose.ui.layout.g0_2.i(
                            scope, placeable,
                            if (position != null) (position.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }
                Unit
            }
            14 -> {
                val match = p1 as kotlin.text.n_2
                val firstIndex = c as Ref.IntRef
                // -1 marks that no match has been seen yet. Only the first match writes its b().a
                // into firstIndex, and later matches leave it unchanged.
                if (firstIndex.element == -1) {
                    firstIndex.element = (match as kotlin.text.o_2).b().a
                }
                // Every match overwrites the second ref with b().b + 1, so after all matches it
                // holds the value from the last match. Every match also returns an empty string.
                val nextIndex = (match as kotlin.text.o_2).b().b + 1
                (b as Ref.IntRef).element = nextIndex
                ""
            }
            15 -> {
                (c as androidx.compose.runtime.x_2).z(p1)
                (b as androidx.collection.W_2?)?.d(p1)
                Unit
            }
            16 -> {
                val recomposer = c as H0_2
                // The shutdown runs while holding the monitor of recomposer.b.
                val failure = b as Throwable?
                val cause = p1 as Throwable?
                synchronized(recomposer.b) {
                    var error: Throwable? = null
                    if (failure != null) {
                        // A cause is attached to the failure only when the cause is non-null and
                        // is not a CancellationException. Example: a failure of IOException with a
                        // cause of CancellationException stores the IOException unchanged. When
                        // failure is null, d is set to null even if a cause is present.
                        if (cause != null && cause !is CancellationException) {
                            kotlin.i_2.a(failure, cause)
                        }
                        error = failure
                    }
                    recomposer.d = error
                    // The state is set to ShutDown in every case, whether or not an error is
                    // stored.
                    recomposer.v.k(`Recomposer$State`.ShutDown)
                }
                Unit
            }
            17 -> {
                val fontLoader = c as androidx.compose.ui.text.font.l_2
                val request = b as androidx.compose.ui.text.font.y_2
                val platformLoader = fontLoader.e
                val family = request.a
                val resolver = platformLoader.b as androidx.compose.ui.text.font.w_2
                val style = request.c
                val weight = request.b
                // A null family or a family of type g resolves through resolver.f using weight and
                // style. A t_2 family resolves through resolver.e. A u_2 family yields z_2(null).
                // Any other family type produces null, and the check below turns that null into an
                // IllegalStateException.
                val result: Any? = if (family == null || family is androidx.compose.ui.text.font.g) {
                    androidx.compose.ui.text.font.z_2(resolver.f(weight, style))
                } else if (family is androidx.compose.ui.text.font.t_2) {
                    androidx.compose.ui.text.font.z_2(resolver.e(family, weight, style))
                } else if (family is androidx.compose.ui.text.font.u_2) {
                    androidx.compose.ui.text.font.z_2(null)
                } else {
                    null
                }
                if (result == null) {
                    throw IllegalStateException("Could not load font")
                }
                result
            }
            18 -> b(p1)
            19 -> {
                val command = p1 as androidx.compose.ui.text.input.f_2
                // The prefix " > " marks the command that is identical (===) to c, and every other
                // command gets three spaces. Both prefixes are three characters wide, so the lines
                // of a listing stay aligned.
                val builder = androidx.compose.material3.b_2.K(
                    if (c as androidx.compose.ui.text.input.f_2 === command) " > " else "   "
                )
                val description: String = when (command) {
                    is androidx.compose.ui.text.input.a_2 -> {
                        // The commit and composing descriptions include only the length of the
                        // text and the cursor position, never the text itself.
                        val commit = StringBuilder("CommitTextCommand(text.length=")
                        commit.append(command.a_3.b.length)
                        commit.append(", newCursorPosition=")
                        StringBuilders.appendAndBuild(commit, command.b, ')')
                    }
                    is androidx.compose.ui.text.input.x_2 -> {
                        val composing = StringBuilder("SetComposingTextCommand(text.length=")
                        composing.append(command.a_3.b.length)
                        composing.append(", newCursorPosition=")
                        StringBuilders.appendAndBuild(composing, command.b, ')')
                    }
                    is androidx.compose.ui.text.input.w_2 -> command.toString()
                    is androidx.compose.ui.text.input.d_2 -> command.toString()
                    is androidx.compose.ui.text.input.e_2 -> command.toString()
                    is androidx.compose.ui.text.input.y_2 -> command.toString()
                    is androidx.compose.ui.text.input.g -> "FinishComposingTextCommand()"
                    is androidx.compose.ui.text.input.c_2 -> "DeleteAllCommand()"
                    else -> {
                        // When the class has no name, the label falls back to "{anonymous
                        // EditCommand}".
                        val name = kotlin.jvm.internal.q_2.a(command.javaClass).f()
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(description).toString()
            }
            20 -> {
                // The branch returns a new function object built from the state, branch 7 and b.
                androidx.compose.animation.core.J_2(c as State<*>, 7, b as androidx.navigation.compose.i_2)
            }
            21 -> {
                val navController = c as NavController
                val owner = b as androidx.lifecycle.H_2
                val core = navController.core
                // Move the lifecycle observer over to the new owner.
                if (owner != core.lifecycleOwner) {
                    val previous = core.lifecycleOwner
                    val observer = core.lifecycleObserver
                    if (previous != null) {
                        previous.K()?.b(observer)
                    }
                    core.lifecycleOwner = owner
                    owner.K().a(observer)
                }
                // The branch returns a new v_2 instance whether or not the owner changed.
                androidx.navigation.compose.v_2()
            }
            22 -> {
                val builder = p1 as NavOptionsBuilder
                val navOptions = builder.navOptions
                // The enter and exit animations are set to zero for every destination. The
                // pop-up-to setting applies only when the destination is a NavGraph.
                navOptions.enterAnim = 0
                navOptions.exitAnim = 0
                val destination = c as NavDestination
                if (destination is NavGraph) {
                    val iterator = com.bumptech.glide.c_2.v(destination).iterator()
                    // The loop walks the sequence that c_2.v produces for the destination. If any
                    // node equals the parent of the current destination, the loop stops without
                    // setting popUpTo. A null current destination never matches, so in that case
                    // the loop always runs to the end and sets popUpTo.
                    while (true) {
                        val navController = b as NavController
                        // Pop up to the graph's start destination unless the current one already belongs to it.
                        if (!iterator.hasNext()) {
                            // popUpToId takes the id of the element that j_2.f0 picks from the
                            // sequence d0 builds over the controller's graph, and hasPopUpTo is
                            // set to true.
                            builder.popUpToId = (kotlin.sequences.j_2.f0(
                                kotlin.sequences.j_2.d0(navController.core.graph(), NavLambda(2))
                            ) as NavDestination).impl.id
                            builder.hasPopUpTo = true
                            break
                        }
                        val node = iterator.next() as NavDestination
                        val current = navController.core.currentDestination()
                        if (node == current?.parent) {
                            break
                        }
                    }
                }
                Unit
            }
            23 -> {
                val connection = p1 as DbConnection
                val adapter = (c as MetaDataCacheDao).insertAdapter
                val entry = b as MetaDataCache
                // INSERT OR REPLACE overwrites any existing row whose key conflicts with the new
                // one. The use block closes the statement even if bind or step throws.
                connection.prepare(
                    "INSERT OR REPLACE INTO `MetaDataCache` (`url`,`title`,`artist`,`album`,`duration`,`fileSize`,`lastModified`,`year`,`genre`,`track`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
                ).use { statement ->
                    adapter.bind(statement, entry)
                    statement.step()
                }
                Unit
            }
            24 -> {
                val connection = p1 as DbConnection
                (c as PlayListDao).listAdapter.handle(connection, b as ArrayList<*>)
            }
            25 -> {
                val connection = p1 as DbConnection
                val adapter = (c as PlayQueueDao).insertAdapter
                val items = b as List<*>?
                val ids: LongArray
                // A null list yields an empty id array and runs no SQL.
                if (items == null) {
                    ids = LongArray(0)
                } else {
                    ids = connection.prepare(
                        "INSERT OR ABORT INTO `PlayQueue` (`audio_id`,`title`,`data`,`id`,`account`,`pwd`) VALUES (?,?,?,nullif(?, 0),?,?)"
                    ).use { statement ->
                        val size = items.size
                        val rowIds = LongArray(size)
                        for (i in 0 until size) {
                            // A null element is skipped and records -1 at its index. Example: [x,
                            // null, y] gives [id of x, -1, id of y].
                            val item = kotlin.collections.q_2.k0(items, i)
                            val rowId: Long
                            if (item != null) {
                                adapter.bind(statement, item)
                                statement.step()
                                // The statement is reset after each step so that the same prepared
                                // statement can be bound again for the next item.
                                statement.reset()
                                // Each row id is read from the connection right after its insert,
                                // which keeps each id matched to its own item.
                                rowId = androidx.room.util.a_2.l(connection)
                            } else {
                                rowId = -1L
                            }
                            rowIds[i] = rowId
                        }
                        rowIds
                    }
                }
                ids
            }
            26 -> {
                val connection = p1 as DbConnection
                (c as PlayQueueDao).listAdapter.handle(connection, b as ArrayList<*>)
            }
            27 -> {
                val input = p1 as String
                // Keep only hex digits, at most six of them.
                val builder = StringBuilder()
                val length = input.length
                for (i in 0 until length) {
                    val ch = input[i]
                    // Only the digits and the letters a–f and A–F pass the filter, so separators
                    // and a leading '#' are dropped.
                    if (Character.isDigit(ch) || 'a' <= ch && ch < 'g' || 'A' <= ch && ch < 'G') {
                        builder.append(ch)
                    }
                }
                val hex = kotlin.text.r_2.M0(6, builder.toString()).uppercase(Locale.ROOT)
                val state = b as androidx.compose.runtime.h0_2
                // The state always receives the filtered, uppercased text, even when it is not yet
                // a full colour.
                state.value = hex
                // A colour is parsed and sent to the callback only when exactly six hex digits
                // remain. Example: "#ab-12 cd" becomes "AB12CD", which is parsed as "#AB12CD". A
                // shorter entry updates the state without calling the callback.
                if ((state.value as String).length == 6) {
                    val color = androidx.compose.ui.graphics.C.c(Color.parseColor("#" + state.value as String))
                    (c as (Any?) -> Any?).invoke(androidx.compose.ui.graphics.v_2(color))
                }
                Unit
            }
            28 -> {
                val name = p1 as String
                // The callback is a branch 29 instance that captures the controller and the
                // looked-up name, so the id found by lookupId drives the navigation in the last
                // branch.
                val callback = r_2(b as NavController, 29, name)
                (c as LibraryViewModel).lookupId(name, callback)
                Unit
            }
            else -> {
                val id = p1 as Long
                // Only positive ids navigate, so 0 and negative ids are ignored.
                if (id > 0L) {
                    // Uri.encode escapes characters such as '/' in the name, so the name stays a
                    // single route segment. Example: id 42 and name "A/B" give
                    // "song_choose/42/A%2FB".
                    val route = "song_choose/" + id + "/" + Uri.encode(b as String)
                    NavController.navigate(c as NavController, route)
                }
                Unit
            }
        }
    }
}
