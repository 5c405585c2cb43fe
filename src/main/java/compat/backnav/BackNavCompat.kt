/*
 * Thin wrappers around Android APIs that exist only on newer platform levels: back-invoked
 * callbacks, class-typed Bundle getters and AccessibilityNodeInfo queries. Each one calls the
 * platform method directly, so callers must run on a platform level that has it.
 */
package compat.backnav

import android.app.Activity
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.a_2

object BackNavCompat {

    fun getBackDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    fun getParcelableExtra(name: String, data : Bundle): Any? {
        // Uses the typed getter with a_2 as the required class.
        return data.getParcelable(name, a_2::class.java)
    }

    fun <T> getParcelableArrayListCompat(intent: Bundle, s: String, aClass: Class<out T>): ArrayList<T>? {
        return intent.getParcelableArrayList(s, aClass)
    }

    /**
     * Both arguments are untyped; a dispatcher or callback of any other type throws
     * ClassCastException. Callbacks register at the default priority.
     */
    fun registerBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher)
            .registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback as OnBackInvokedCallback
            )
    }

    /**
     * Pass the same callback instance that was registered.
     */
    fun unregisterBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher)
            .unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
    }

    fun getUniqueIdCompat(recycle: AccessibilityNodeInfo): String? {
        return recycle.uniqueId
    }

    fun isTextSelectableCompat(node1: AccessibilityNodeInfo): Boolean {
        return node1.isTextSelectable
    }

}
