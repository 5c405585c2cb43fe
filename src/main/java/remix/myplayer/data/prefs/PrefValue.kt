/*
 * Reads an Int or Boolean setting as a read-only delegated property, choosing getBoolean or getInt
 * by the runtime type of the default.
 */
package remix.myplayer.data.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A setting kept in [prefs] under [key], read as a delegated property; [default] when it was never written. */
class PrefValue<T>(private val prefs: SharedPreferences, private val key: String, private val default: T) : ReadOnlyProperty<Any?, T> {
    /**
     * Lets code read the value without a delegated property; getValue uses neither thisRef nor
     * property.
     */
    fun read(property: KProperty<*>): T = getValue(null, property)

    /**
     * A default that is neither Boolean nor Int fails the Int cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        else -> prefs.getInt(key, default as Int)
    } as T

    companion object {
        /**
         * JvmStatic lets Java call PrefValue.of directly.
         */
        @JvmStatic
        fun <T> of(prefs: SharedPreferences, key: String, default: T) = PrefValue(prefs, key, default)
    }
}
