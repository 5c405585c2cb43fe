/*
 * Holds three untyped slots (lock, aux, extra) and a flag that each constructor fills for one
 * role. Methods cast the slots to the types their role put there, so calling a method meant for
 * another role throws ClassCastException. The roles are: tracking the default network through a
 * ConnectivityManager callback; wrapping a CodecListener while caching wrapped buffers by id;
 * counting table uses under a ReentrantLock; editing one disk cache entry; watching the
 * spatializer; building a Glide registry once; and posting work to a handler. isConnected is the
 * one flag every role shares, and its meaning changes with the role.
 */
package app.media

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.Spatializer
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.util.SparseArray
import androidx.compose.foundation.lazy.layout.D_2
import androidx.compose.foundation.lazy.layout.k0_2
import androidx.compose.ui.layout.s0_2
import androidx.media3.exoplayer.A_2
import androidx.media3.exoplayer.a_2
import base.Checks
import base.HandlerFactory
import base.HandlerPoster
import codec.CodecBuffer
import codec.CodecCallbackEvent
import codec.CodecListener
import connectivity.ConnectivityChangeListener
import connectivity.DefaultNetworkCallback
import connectivity.NetworkMonitor
import exec.HandlerExecutor
import helpers.Factories
import java.io.File
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import module.AppModule
import remix.myplayer.service.MusicService
import spatial.SpatialTrackSelector
import spatial.SpatializerStateListener
import transcode.TranscoderFactory
import transcode.TranscodingBuffer
import ui.PlayingScreenLayout
import util.MemoizedSupplier
import util.ValueSupplier

/**
 * Log tag checked with Log.isLoggable before register() logs a failed callback registration.
 */
private const val TAG = "ConnectivityMonitor"

/**
 * Shared holder: each constructor gives [lock], [aux] and [extra] its own meaning,
 * and only the members matching that constructor are used on an instance.
 */
class ConnectivityMonitor : NetworkMonitor, CodecListener, ValueSupplier<Any> {
    val lock: Any?
    var aux: Any?
    var extra: Any?
    var isConnected: Boolean = false

    /**
     * Plain role: lock is a fresh monitor that isActive() synchronizes on, and the flag starts
     * true.
     */
    constructor() {
        lock = Any()
        aux = ArrayList<Any?>()
        extra = ArrayList<Any?>()
        isConnected = true
    }

    /**
     * Codec role: every callback goes to delegate first, type-3 buffers are wrapped with factory,
     * and the SparseArray caches those wrappers by buffer id.
     */
    constructor(delegate: CodecListener, factory: TranscoderFactory) {
        lock = delegate
        aux = factory
        extra = SparseArray<TranscodingBuffer>()
    }

    /**
     * extra is a handler on the first looper, used by postPending(); aux receives a handler on the
     * second looper together with this instance and listener.
     */
    constructor(service: MusicService, looper: Looper, looper1: Looper, listener: A_2, handlerFactory: HandlerFactory) {
        lock = service.applicationContext
        extra = handlerFactory.createHandler(looper, null)
        aux = a_2(this, handlerFactory.createHandler(looper1, null), listener)
    }

    /**
     * Registry role, read only by get().
     */
    constructor(glide: com.bumptech.glide.Glide, modules: List<*>, module: AppModule) {
        lock = glide
        aux = modules
        extra = module
    }

    /**
     * Network role: register() and unregister() use extra as the callback object and aux to reach
     * the ConnectivityManager.
     */
    constructor(supplier: MemoizedSupplier<*>, listener: ConnectivityChangeListener) {
        extra = DefaultNetworkCallback(this, 0)
        aux = supplier
        lock = listener
    }

    constructor(state: D_2, scope: s0_2, handle: k0_2) {
        lock = state
        aux = scope
        extra = handle
        isConnected = true
    }

    /**
     * size fixes the range of valid table ids; an id outside 0 until size throws
     * ArrayIndexOutOfBoundsException in the count methods.
     */
    constructor(size: Int) {
        lock = ReentrantLock()
        extra = LongArray(size)
        aux = BooleanArray(size)
    }

    /**
     * Editor role: aux stays null when the entry is already readable; otherwise it holds one
     * written flag per cache value.
     */
    constructor(cache: DiskCache, entry: CacheEntry) {
        extra = cache
        lock = entry
        aux = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    /**
     * Only a non-null context, an available AudioManager and disabled not being true set up
     * spatializer tracking; every other case leaves all slots null and the flag false.
     */
    constructor(context: Context?, selector: SpatialTrackSelector, disabled: Boolean?) {
        val manager: AudioManager? = if (context == null) null else Factories.getAudioManager(context)
        if (manager != null && (disabled == null || !disabled)) {
            val spatializer: Spatializer = manager.spatializer
            lock = spatializer
            // A non-zero immersive level counts as spatial audio being available.
            isConnected = spatializer.immersiveAudioLevel != 0
            val listener = SpatializerStateListener(selector)
            extra = listener
            val looper = Looper.myLooper()
            // The constructing thread must have a Looper, because the listener's callbacks run on
            // a handler bound to it.
            Checks.checkNotNull(looper)
            val handler = Handler(looper!!)
            aux = handler
            spatializer.addOnSpatializerStateChangedListener(HandlerExecutor(handler), listener)
        } else {
            lock = null
            isConnected = false
            aux = null
            extra = null
        }
    }

    @SuppressLint("MissingPermission")
    override fun register(): Boolean {
        val supplier = aux as MemoizedSupplier<*>
        isConnected = (supplier.get() as ConnectivityManager).activeNetwork != null
        try {
            (supplier.get() as ConnectivityManager).registerDefaultNetworkCallback(extra as DefaultNetworkCallback)
        } catch (e: RuntimeException) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to register callback", e)
            }
            // Registration failures are reported only through the false result and an optional
            // warning; nothing is rethrown.
            return false
        }
        return true
    }

    /**
     * Must receive the same callback instance that register() passed, which is the one held in
     * extra.
     */
    override fun unregister() {
        ((aux as MemoizedSupplier<*>).get() as ConnectivityManager)
            .unregisterNetworkCallback(extra as DefaultNetworkCallback)
    }

    /**
     * Throws NullPointerException when lock is null, as in the disabled spatializer case.
     */
    fun isActive(): Boolean {
        synchronized(lock!!) {
            return isConnected
        }
    }

    @Throws(IOException::class)
    fun abort() {
        // Returns this editor to the cache with the success argument false.
        DiskCache.completeEdit(extra as DiskCache, this, false)
    }

    /**
     * The delegate is notified first; then, once any non-type-3 buffer has been obtained, every
     * cached wrapper is marked as having an update in progress.
     */
    override fun onFramesRendered() {
        (lock as CodecListener).onFramesRendered()
        if (isConnected) {
            for (i in 0 until (extra as SparseArray<TranscodingBuffer>).size()) {
                (extra as SparseArray<TranscodingBuffer>).valueAt(i).updateInProgress = true
            }
        }
    }

    /**
     * Runs under the cache's monitor. Only the entry's current editor may call it. It marks value
     * 0 as written when the entry was not yet readable and recreates the cache directory before
     * handing back temp file 0.
     */
    fun getTempFile(): File {
        return synchronized(extra as DiskCache) {
            val entry = lock as CacheEntry
            if (entry.editor != this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (aux as BooleanArray)[0] = true
            }
            val file = entry.tempFiles[0]
            (extra as DiskCache).directory.mkdirs()
            file
        }
    }

    override fun onCallbackEvent(event: CodecCallbackEvent) {
        (lock as CodecListener).onCallbackEvent(event)
    }

    /**
     * Buffers of other types pass straight through and set the flag that onFramesRendered()
     * checks. For type 3, a call for id 5 wraps the delegate's buffer once and caches it, so a
     * second call for id 5 returns that same wrapper without asking the delegate again.
     */
    override fun obtainBuffer(id: Int, type: Int): CodecBuffer {
        val delegate = (lock as CodecListener)
        if (type != 3) {
            isConnected = true
            return delegate.obtainBuffer(id, type)
        }

        val extraLoadControl = extra as SparseArray<TranscodingBuffer>
        val rotatedExtractor = extraLoadControl[id]
        if (rotatedExtractor != null) {
            return rotatedExtractor
        }
        val created = TranscodingBuffer(
            delegate.obtainBuffer(id, type),
            aux as TranscoderFactory)
        extraLoadControl.put(id, created)
        return created
    }

    /**
     * Increments the table use counts.
     *
     * @param tableIds the ids of the tables to increment
     * @return whether any table went from unused to used
     */
    fun incrementTableCounts(tableIds: IntArray): Boolean {
        // The post-increment compares the old count with 0. With counts [0, 2] and ids [0, 1], the
        // counts become [1, 3] and the result is true; a repeated id counts twice. The flag is set
        // but never cleared here.
        val lock: ReentrantLock = this.lock as ReentrantLock
        lock.lock()
        try {
            var result = false
            for (tableId in tableIds) {
                val count = (extra as LongArray)
                if (count[tableId]++ == 0L) {
                    result = true
                    isConnected = true
                }
            }
            return result
        } finally {
            lock.unlock()
        }
    }

    /**
     * Decrements the table use counts.
     *
     * @param tableIds the ids of the tables to decrement
     * @return whether any table went from used to unused
     */
    fun decrementTableCounts(tableIds: IntArray): Boolean {
        // The post-decrement compares the old count with 1. With counts [1, 3] and ids [0, 1], the
        // counts become [0, 2] and the result is true because table 0 reached zero.
        val lock: ReentrantLock = this.lock as ReentrantLock
        lock.lock()
        try {
            var result = false
            for (tableId in tableIds) {
                val count = (extra as LongArray)
                if ((count[tableId]--) == 1L) {
                    result = true
                    isConnected = true
                }
            }
            return result
        } finally {
            lock.unlock()
        }
    }

    /**
     * Posts at most once per setting of the flag. Clearing the flag after the post makes repeated
     * calls do nothing until something sets it again.
     */
    fun postPending() {
        if (!isConnected) {
            return
        }
        (extra as HandlerPoster).post(
            PlayingScreenLayout(this, 3)
        )
        isConnected = false
    }

    /**
     * The flag guards against re-entry: it is set before the registry is built and cleared in
     * finally, so a nested get() during building throws, while a failed build does not leave the
     * guard stuck.
     */
    override fun get(): Any {
        if (isConnected) {
            throw IllegalStateException(
                "Recursive Registry initialization! "
                        + "In your AppGlideModule and "
                        + "LibraryGlideModules, "
                        + "Make sure you're using the provided Registry rather calling "
                        + "glide.getRegistry()!")
        }
        Trace.beginSection(com.bumptech.glide.c_2.U("Glide registry"))
        isConnected = true
        return try {
            Factories.createRegistry(lock as com.bumptech.glide.Glide, aux as List<*>, extra as AppModule)
        } finally {
            isConnected = false
            Trace.endSection()
        }
    }

}
