/*
 * Gives one abstract base whose two loosely typed fields, component and host, are read differently
 * by each group of methods, so each constructor fits only some of them. Receiver registration
 * treats component as the BindingReceiver and host as a CompatDelegate. build treats component as
 * a Context and host as a Class. wrapMenuItem uses component as a Context and host as a cache map,
 * and preferences reads host as a Lazy. shouldSkipAnimation and removeListener read component as
 * an operation and host as a listener. A method whose casts don't match the constructor used fails
 * with a ClassCastException.
 */
package app.receiver

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.view.MenuItem

import androidx.collection.l0_2
import androidx.core.os.c_2
import androidx.fragment.app.SpecialEffectsController.Operation.State
import androidx.fragment.app.U_2

import app.appcompat.CompatDelegate
import app.broadcast.BindingReceiver
import app.menu.CompatMenuItem
import app.menucompat.MenuItemWrapper
import app.model.Loader
import app.model.LoaderFactory
import app.model.MultiLoaderFactory

import java.io.File

import remix.myplayer.data.prefs.PrefsLazyInitializer

abstract class ReceiverBinding : LoaderFactory {
    @JvmField
    var component: Any? = null

    @JvmField
    var host: Any? = null

    constructor(component: Any?, host: Any?) {
        this.component = component
        this.host = host
    }

    constructor(context: Context, s1: String?) {
        // Both fields become lazy values, so the work in PrefsLazyInitializer runs only when a
        // value is first read; preferences reads host this way.
        this.component = lazy(PrefsLazyInitializer(s1, 2, this))
        this.host = lazy(PrefsLazyInitializer(context, 3, this))
    }

    constructor(context: Context) {
        this.component = context
    }

    constructor(host: CompatDelegate) {
        this.host = host
    }

    abstract val filterId: Int
    abstract val intentFilter: IntentFilter
    abstract fun refresh()

    open fun registerReceiver() {
        // Unregistering first means a repeated call never leaves two receivers registered; with no
        // actions in the filter the method stops after that, so nothing stays registered.
        unregisterReceiver()
        val intentFilter = intentFilter
        if (intentFilter.countActions() == 0) {
            return
        }
        // component is always null here after the unregister above, so a new BindingReceiver is
        // made on every registration.
        component = (component as BindingReceiver?) ?: BindingReceiver(this, 2)
        (host as CompatDelegate).context.registerReceiver(component as BindingReceiver, intentFilter)
    }

    open fun unregisterReceiver() {
        val receiver = component as BindingReceiver?
        if (receiver != null) {
            // Context throws IllegalArgumentException for a receiver that isn't registered; that
            // is ignored, and component is cleared either way.
            try {
                (host as CompatDelegate).context.unregisterReceiver(receiver)
            } catch (ignored: IllegalArgumentException) {
            }
            component = null
        }
    }

    override fun build(factory: MultiLoaderFactory): Loader {
        val fileClass = File::class.java
        val dataClass = host as Class<*>
        val fileLoader = factory.build(fileClass, dataClass)
        val uriLoader = factory.build(Uri::class.java, dataClass)
        val context = component as Context
        return MediaStoreUriLoader(context, fileLoader, uriLoader, dataClass)
    }

    // Wraps support menu items, caching one wrapper per item.
    open fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item !is CompatMenuItem) return item
        val realItem: CompatMenuItem = item
        // host becomes the cache map on the first wrapped item, so later calls for an item already
        // cached return the same wrapper.
        if (host as l0_2? == null) {
            host = l0_2(0)
        }
        val menuItemCompat = (host as l0_2).get(realItem) as MenuItem?
        if (menuItemCompat == null) {
            val wrapper = MenuItemWrapper(component as Context, realItem)
            (host as l0_2).put(realItem, wrapper)
            return wrapper
        }
        return menuItemCompat
    }

    open val preferences: SharedPreferences
        get() = (host as Lazy<*>).value as SharedPreferences

    open fun shouldSkipAnimation(): Boolean {
        val operation = component as U_2
        val view = operation.c.E
        val currentState: State = State.Companion.a(view)
        val lastState = operation.a
        // Skipping is true unless the state changed and one side of the change is VISIBLE; for
        // example, going from VISIBLE to another state gives false, and two equal states give
        // true.
        return !(currentState != lastState && (currentState == State.VISIBLE || lastState == State.VISIBLE))
    }

    open fun removeListener() {
        val operation = component as U_2
        val listener = host as c_2?
        val listeners = operation.e
        // operation.b() is called only when this removal empties the listener set; removing a
        // listener that isn't there does nothing.
        if (listeners.remove(listener)) {
            if (listeners.isEmpty()) {
                operation.b()
            }
        }
    }
}
