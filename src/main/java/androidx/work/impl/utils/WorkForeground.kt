/*
 * Moves a worker into foreground mode by running a block on the main-thread executor, but only
 * when the spec's q flag is set and the device is below API 31. The suspending call returns once
 * that block has finished.
 */
package androidx.work.impl.utils

import android.content.Context
import android.os.Build
import androidx.work.Logger
import androidx.work.i_2
import androidx.work.impl.model.p_2
import androidx.work.r_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import taskexecutor.WorkTaskExecutor

@JvmField
val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")

suspend fun workForeground(
  context: Context,
  workSpec: p_2,
  worker: r_2,
  foregroundInfo: i_2,
  taskExecutor: WorkTaskExecutor,
) {
  // Skips all work when q is false or SDK is 31 or higher; on API 33, for example, nothing runs.
  if (!workSpec.q || Build.VERSION.SDK_INT >= 31) return
  // The foreground work runs on the main thread executor.
  @Suppress("UNCHECKED_CAST")
  val block = `WorkForegroundKt$workForeground$2`(worker, workSpec, foregroundInfo, context, null)
    as suspend CoroutineScope.() -> Unit
  // withContext suspends the caller until the block completes on the main-thread dispatcher.
  withContext(taskExecutor.mainThreadExecutor.asCoroutineDispatcher(), block)
}
