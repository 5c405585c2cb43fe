/*
 * Holds one Runnable that switches on an integer kind, casts the stored source, callback and extra
 * values to the types that kind needs, and then does that kind's work. Kind 0 starts an emoji font
 * metadata load on a given executor. Kinds 1 and 2 act on fragment operations and views. Kinds 3
 * and 4 feed a media period queue and load data into playback analytics. Kinds 5 and 6 act on
 * androidx.work objects, and kind 7 passes a permission request on. Kind 8 and every other kind
 * hand a call's outcome to its callback, and stored values that don't fit the kind fail at the
 * first cast.
 */
package app.async

import android.app.Activity
import android.util.Pair
import android.view.View

import androidx.fragment.app.U_2
import androidx.media3.exoplayer.T_2
import androidx.media3.exoplayer.Z_2

import app.analytics.PlaybackAnalyticsCollector
import app.emoji.FontLoadTask
import app.font.FontConfigFactory
import app.loader.LoaderCallback
import app.media.LoadData
import app.media.MediaPeriodKey
import app.permission.PermissionRequest
import app.tracker.MediaPeriodTracker
import app.work.WorkSpecs

import com.google.common.collect.ImmutableList
import com.google.common.collect.g1_2

import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

import retrofit2.S_2
import retrofit2.h_2
import retrofit2.o_2

// Runs one of several posted tasks, chosen by [kind].
class DispatchRunnable(
    @JvmField val source: Any?,
    @JvmField val kind: Int,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val helper = source as FontLoadTask
                val callback = this.callback as LoaderCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    // A null config from the factory is turned into an exception, so the catch
                    // below reports it through the same onFailed path as any other failure.
                    val result = FontConfigFactory.create(helper.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = result.metadataLoader as FontMetadataLoader
                    // The executor is set under the loader's own lock before load is called, so
                    // the load below starts with this executor already in place.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    result.metadataLoader.load(LoadCallbackAdapter(callback, executor))
                } catch (t: Throwable) {
                    // On any failure the caller is told first and then the executor is shut down,
                    // so the pool passed in is not left running after a failed start.
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            1 -> {
                val pendingOperations = source as ArrayList<Any?>
                val operation = callback as U_2
                // The contains check makes this a no-op when the operation was already taken off
                // the pending list, so its state is applied at most once per removal.
                if (pendingOperations.contains(operation)) {
                    pendingOperations.remove(operation)
                    val view = operation.c.E
                    val state = operation.a
                    state.applyState(view)
                }
            }
            2 -> {
                val fragmentManager = source as androidx.fragment.app.i_2
                val op = extra as androidx.fragment.app.e_2
                // The view stored as callback has its transition ended first, and only after that
                // is the listener removed through op.
                fragmentManager.a.endViewTransition(callback as View)
                op.removeListener()
            }
            3 -> {
                val p = source as T_2
                val list: List<MediaPeriodKey> = (callback as g1_2).b()
                val collector = p.c
                val player = collector.player!!
                val tracker = collector.tracker
                // The queue is replaced with an immutable copy, so later changes to the source
                // list do not reach the tracker.
                tracker.queue = ImmutableList.copyOf(list)
                // With an empty list the playing and reading periods keep their old values; with a
                // non-empty one the first entry becomes the playing period and extra must be
                // non-null, or the !! throws.
                if (!list.isEmpty()) {
                    tracker.playingPeriod = list[0]
                    val readingPeriod = extra as MediaPeriodKey?
                    tracker.readingPeriod = readingPeriod!!
                }
                // The current period is worked out only when none is set yet; one that is already
                // set is kept even though the queue changed.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = MediaPeriodTracker.findCurrentPeriod(
                        player, tracker.queue, tracker.playingPeriod, tracker.period
                    )
                }
                tracker.updateTimelines(player.B())
            }
            4 -> {
                val collector = (source as Z_2).b.i as PlaybackAnalyticsCollector
                // callback carries an Android Pair whose first value is an Int and second a
                // MediaPeriodKey; both go to onLoadData with extra as the LoadData.
                val r = callback as Pair<Int, MediaPeriodKey>
                collector.onLoadData(r.first, r.second, extra as LoadData)
            }
            5 -> {
                val processor = source as androidx.work.impl.e_2
                val future = callback as androidx.concurrent.futures.l_2
                val wrapper = extra as androidx.work.impl.y_2
                // needsReschedule starts true, so if get is interrupted or throws an
                // ExecutionException the work is reported as needing a reschedule.
                var needsReschedule = true
                try {
                    needsReschedule = future.b.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }
                // The lookup, removal, log line and listener calls all run while holding
                // processor.k, so listeners are called under the same lock as the removal.
                synchronized(processor.k) {
                    val id = WorkSpecs.generationalId(wrapper.a)
                    val workSpecId = id.a
                    // The entry is removed only when processor.d(workSpecId) is this same wrapper
                    // by reference, so a different wrapper stored under the same id is left in
                    // place.
                    if (processor.d(workSpecId) === wrapper) {
                        processor.b(workSpecId)
                    }
                    androidx.work.s_2.e().a(
                        androidx.work.impl.e_2.l,
                        androidx.work.impl.e_2::class.java.simpleName + " " + workSpecId +
                            " executed; reschedule = " + needsReschedule
                    )
                    // Each listener gets the full generational id, not just workSpecId, along with
                    // the reschedule flag.
                    for (listener in processor.j as ArrayList<androidx.work.impl.a_2>) {
                        listener.d(id, needsReschedule)
                    }
                }
            }
            6 -> {
                val scheduler = (source as androidx.work.impl.model.e_2).b as androidx.work.impl.e_2
                scheduler.i(callback as androidx.work.impl.k_2, extra as androidx.work.x_2)
            }
            7 -> {
                val request = source as PermissionRequest
                val activity = callback as Activity
                val strings = extra as List<String>
                androidx.work.impl.model.i_2.I(activity, strings, request)
            }
            8 -> {
                val call = (source as androidx.work.impl.model.l_2).c as o_2
                // If call.b.j() is true the callback's w gets an IOException with message Canceled
                // and extra is not used; otherwise m gets extra cast to S_2.
                val canceled = call.b.j()
                val callback = this.callback as h_2
                if (canceled) {
                    callback.w(call, IOException("Canceled"))
                } else {
                    callback.m(call, extra as S_2)
                }
            }
            else -> {
                // Every kind other than 0 to 8 lands here and treats extra as a Throwable for the
                // callback's w, so any unlisted kind needs a Throwable in extra.
                val call = (source as androidx.work.impl.model.l_2).c as o_2
                (this.callback as h_2).w(call, extra as Throwable)
            }
        }
    }
}
