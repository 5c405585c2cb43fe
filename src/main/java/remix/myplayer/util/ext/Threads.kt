package remix.myplayer.util.ext

import android.os.Looper

// The player is used from the main thread only.
fun assertThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Not on the main thread" }

// Files and tags are read off the main thread.
fun checkNotMainThread() = check(Looper.myLooper() != Looper.getMainLooper()) { "On the main thread" }
