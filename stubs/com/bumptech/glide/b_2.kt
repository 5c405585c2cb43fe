// Stand-in for Glide's entry point under an obfuscated name: e(context) is Glide.with, with f clear,
// c asBitmap, and the request's D load, v transform, m override and C into.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.Executor

object b_2 {
    @JvmStatic
    fun e(context: Context) = RequestsHandle(Glide.with(context))
}

class RequestsHandle(private val requests: RequestManager) {
    fun f(target: Target<*>?) = requests.clear(target)

    fun c() = BitmapRequest(requests.asBitmap())
}

class BitmapRequest(private val request: RequestBuilder<Bitmap>) {
    fun D(model: Any?) = BitmapRequest(request.load(model))

    fun v(transformation: Transformation<Bitmap>) = BitmapRequest(request.transform(transformation))

    fun m(width: Int, height: Int) = BitmapRequest(request.override(width, height))

    /** Glide calls [target] back on the main thread, the [executor] that the app gives. */
    fun <T : Target<Bitmap>> C(target: T, listener: RequestListener<Bitmap>?, executor: Executor): T = request.addListener(listener).into(target)
}
