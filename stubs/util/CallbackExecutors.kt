// Stand-in for Glide's callback executors under another name: DEFAULT is the main thread's.
package util

import com.bumptech.glide.util.Executors
import java.util.concurrent.Executor

object CallbackExecutors {
    @JvmField
    val DEFAULT: Executor = Executors.mainThreadExecutor()
}
