// Stand-in for Hilt's ApplicationContextModule: holds the application context.
package modules

import android.content.Context

class AppModule(@JvmField val context: Context)
