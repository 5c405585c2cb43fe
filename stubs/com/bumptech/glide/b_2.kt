// Stand-in for Glide's entry point under an obfuscated name: b(context) is Glide.get, and its a() clearMemory.
package com.bumptech.glide

import android.content.Context

object b_2 {
    @JvmStatic
    fun b(context: Context) = GlideHandle(Glide.get(context))
}

class GlideHandle(private val glide: Glide) {
    fun a() = glide.clearMemory()
}
