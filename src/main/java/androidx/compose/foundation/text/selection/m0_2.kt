/*
 * A single two-argument function object runs one of many unrelated behaviours, chosen by the
 * integer kind stored in field a. The behaviours fall into a few groups: saver steps that turn a
 * value into a storable form, coroutine-context fold steps, composable calls that pass a Composer
 * on with freshly computed changed flags, and selectors that return a song's id. The constructors
 * only fix a, and invoke casts both arguments to the types the chosen branch expects. Passing
 * arguments that do not match the kind's expected types fails with a ClassCastException. No other
 * state is kept, so one instance can be invoked any number of times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.selection

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import navigation.NavBackStackEntryState
import app.nav.NavController
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.AppScaffold
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.nav.NavGraph
import saver.SaverScope
import util.PairLists
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class m0_2 : Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Kinds 0 through 28 have their own branches, and any other
     * value, including negatives, falls through to the ItemFooter branch.
     */
    @JvmField
    val a: Int

    /**
     * The byte argument is ignored and only kind is stored.
     */
    constructor(flag: Byte, kind: Int) {
        a = kind
    }

    /**
     * The result type depends on the kind: saver branches return their saved form, fold branches
     * return a CoroutineContext, id branches return the song id, and composable branches return
     * Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {

        return when (a) {
            0 -> {
                // The nullable cast lets a null scope through, and the scope is not otherwise
                // used. The saved value comes from field d of the o0_2 argument.
                p1 as SaverScope?
                (p2 as o0_2).d.get()
            }
            1 -> {
                val scope = p1 as SaverScope?
                val value = p2 as androidx.compose.ui.text.input.z_2
                // Builds a two-element list: value.a saved with E_2.a, then value.b wrapped in Q_2
                // and saved with E_2.p. The list order fixes where each part sits in the saved
                // form.
                listOf(
                    androidx.compose.ui.text.E_2.a(value.a, androidx.compose.ui.text.E_2.a, scope),
                    androidx.compose.ui.text.E_2.a(
                        androidx.compose.ui.text.Q_2(value.b),
                        androidx.compose.ui.text.E_2.p,
                        scope
                    )
                )
            }
            2 -> {
                p1 as SaverScope?
                // Saves the navigation controller's state into a Bundle
                val controller = p2 as NavController

                // Builds a Bundle from an empty initial state
                fun newBundle(): Bundle {
                    // The source map is empty, so pairs is an empty array and each call builds a
                    // separate Bundle through k.
                    val initialState = emptyMap<String, Any?>()
                    val pairs: Array<Pair<String, Any?>> = if (initialState.isEmpty()) {
                        emptyArray()
                    } else {
                        val list = ArrayList<Pair<String, Any?>>(initialState.size)
                        for ((key, value) in initialState) {
                            PairLists.add(key, value, list)
                        }
                        list.toTypedArray()
                    }
                    return kotlin.reflect.p_2.k(*pairs)
                }

                controller.impl.run {
                    val saves = ArrayList<String>()
                    val navigatorState = newBundle()
                    var state: Bundle? = if (saves.isNotEmpty()) {
                        newBundle().apply {
                            com.bumptech.glide.c_2.O(
                                navigatorState,
                                "android-support-nav:controller:navigatorState:names",
                                saves
                            )
                            com.bumptech.glide.c_2.L(
                                this,
                                "android-support-nav:controller:navigatorState",
                                navigatorState
                            )
                        }
                    } else {
                        null
                    }
                    // Each section creates the Bundle only when it has data to write. If the back
                    // queue, the back-stack map and the back-stack states are all empty and
                    // deepLinkHandled is false, state stays null.
                    if (backQueue.isNotEmpty()) {
                        if (state == null) {
                            state = newBundle()
                        }
                        val backStackList = ArrayList<Bundle>()
                        // Entries are converted in queue order, each wrapped in
                        // NavBackStackEntryState and turned into its own Bundle.
                        backQueue.forEach { entry ->
                            backStackList.add(NavBackStackEntryState(entry).toBundle())
                        }
                        state.putParcelableArrayList("android-support-nav:controller:backStack", backStackList)
                    }
                    if (backStackMap.isNotEmpty()) {
                        if (state == null) {
                            state = newBundle()
                        }
                        // backStackDestIds and items are parallel: position i of one pairs with
                        // position i of the other, in the map's iteration order. A null id becomes
                        // an empty string, so both lists keep the same length. For example, a map
                        // of 5 to "a" and 7 to null gives [5, 7] and ["a", ""].
                        val backStackDestIds = IntArray(backStackMap.size)
                        val items = ArrayList<String>()
                        var index = 0
                        for ((destId, id) in backStackMap) {
                            backStackDestIds[index++] = destId.toInt()
                            items.add(id ?: "")
                        }
                        state.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
                        com.bumptech.glide.c_2.O(state, "android-support-nav:controller:backStackIds", items)
                    }
                    if (backStackStates.isNotEmpty()) {
                        if (state == null) {
                            state = newBundle()
                        }
                        val states = ArrayList<String>()
                        // Each back stack is written under the shared prefix plus its name, so a
                        // state named home lands under the key ending in backStackStates:home. The
                        // collected names record which suffixed keys were written.
                        for ((name, backStack) in backStackStates) {
                            states.add(name)
                            val parcelableBackStack = ArrayList<Bundle>()
                            backStack.forEach { entry ->
                                parcelableBackStack.add(entry.toBundle())
                            }
                            state.putParcelableArrayList(
                                "android-support-nav:controller:backStackStates:" + name,
                                parcelableBackStack
                            )
                        }
                        com.bumptech.glide.c_2.O(state, "android-support-nav:controller:backStackStates", states)
                    }
                    // The flag is written only when it is true, so a false value neither adds a
                    // key nor creates the Bundle by itself.
                    if (controller.deepLinkHandled) {
                        if (state == null) {
                            state = newBundle()
                        }
                        state.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled)
                    }
                    // run is inline, so this returns from invoke itself, with null when no section
                    // had anything to save.
                    return state
                }
            }
            3 -> {
                // A fold step with a String accumulator and one element; the combining is done by
                // CombinedContext.b.
                CombinedContext.b(p1 as String, p2 as CoroutineContext.Element)
            }
            4 -> {
                // A fold step that adds element to acc. Any entry with the same key is removed
                // first, so the new element replaces it, and a ContinuationInterceptor is moved to
                // the outermost right position. For example, with acc holding Job and an
                // interceptor, and element being a name, removed still holds both. The interceptor
                // is found and left holds only Job, so the result is ((Job, name), interceptor).
                // If acc held only an element with the same key, removed is empty and element is
                // returned alone.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) element else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                // The Int argument p2 is only type-checked. The changed flags passed on are
                // computed from the literal, not taken from the caller.
                val changed = updateChangedFlags(7)
                // Value unused; only forces class initialization
                NavGraph.content
                AppScaffold(composer, changed)
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                // As in the other composable branches, the incoming Int is cast and then
                // discarded.
                remix.myplayer.ui.dialog.DialogsKt.DialogHost(composer, updateChangedFlags(1))
            }
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.dialog.DialogsKt.DialogContent(composer, updateChangedFlags(1))
            }
            8 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.dialog.DialogsKt.DialogBody(composer, updateChangedFlags(1))
            }
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.dialog.DialogsKt.DialogPanel(composer, updateChangedFlags(1))
            }
            10 -> {
                // Unlike kind 0, the scope cast is non-null, so a null scope throws here. The
                // DialogState is stored through toSaveable.
                p1 as SaverScope
                (p2 as DialogState).toSaveable()
            }
            11 -> {
                val composer = p1 as Composer
                p2 as Int
                // Kinds 11 and 12 make the same DialogSheet call.
                remix.myplayer.ui.dialog.DialogsKt.DialogSheet(composer, updateChangedFlags(1))
            }
            12 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.dialog.DialogsKt.DialogSheet(composer, updateChangedFlags(1))
            }
            13 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.dialog.DialogsKt.DialogLayout(composer, updateChangedFlags(1))
            }
            14 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.dialog.DialogsKt.DialogFrame(composer, updateChangedFlags(1))
            }
            15 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.dialog.DialogsKt.DialogCard(composer, updateChangedFlags(1))
            }
            16 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.nav.NavContentKt.NavContent(composer, updateChangedFlags(1))
            }
            17 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.screen.LazyItemContentKt.ItemContent(composer, updateChangedFlags(1))
            }
            18 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.screen.LazyItemContentKt.ItemHeader(composer, updateChangedFlags(1))
            }
            19 -> {
                // Kinds 19, 24, 27 and 28 behave identically: the Int is only type-checked and the
                // song's id is returned.
                p1 as Int
                val song = p2 as Song
                song.id
            }
            20 -> {
                val composer = p1 as Composer
                p2 as Int
                // Kinds 20, 21 and 22 make the same ItemBody call.
                remix.myplayer.ui.screen.LazyItemContentKt.ItemBody(composer, updateChangedFlags(1))
            }
            21 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.screen.LazyItemContentKt.ItemBody(composer, updateChangedFlags(1))
            }
            22 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.screen.LazyItemContentKt.ItemBody(composer, updateChangedFlags(1))
            }
            23 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.screen.LazyItemContentKt.ItemList(composer, updateChangedFlags(1))
            }
            24 -> {
                p1 as Int
                val song = p2 as Song
                song.id
            }
            25 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.screen.LazyItemContentKt.ItemRow(composer, updateChangedFlags(1))
            }
            26 -> {
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.screen.LazyItemContentKt.ItemGrid(composer, updateChangedFlags(1))
            }
            27 -> {
                p1 as Int
                val song = p2 as Song
                song.id
            }
            28 -> {
                p1 as Int
                val song = p2 as Song
                song.id
            }
            else -> {
                // Reached for every kind without its own branch, for example 29 or -1, and renders
                // ItemFooter.
                val composer = p1 as Composer
                p2 as Int
                remix.myplayer.ui.screen.LazyItemContentKt.ItemFooter(composer, updateChangedFlags(1))
            }
        }
    }

    /**
     * Fixes kind 5, so invoke renders AppScaffold; the Int argument is not stored.
     */
    constructor(unused: Int) {
        a = 5
        // Value unused; only forces class initialization
        NavGraph.content
    }

    /**
     * Same effect as the first constructor, without the ignored byte; kind alone decides the
     * branch.
     */
    constructor(unused: Int, kind: Int) {
        a = kind
    }
}
