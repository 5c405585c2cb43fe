/*
 * Reports through Settings.canDrawOverlays whether the app may draw over other apps, and the
 * single shared instance holds no state.
 */
package permission

import android.content.Context
import android.provider.Settings

/** Whether the app holds the permission to draw over other apps, which the floating lyrics need. */
class PermissionHelper {
    companion object {
        private val instance = PermissionHelper()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun hasPermission(context: Context) = Settings.canDrawOverlays(context)
    }
}
