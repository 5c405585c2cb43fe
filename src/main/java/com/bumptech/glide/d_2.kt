package com.bumptech.glide

import remix.myplayer.data.model.audio.APlayerModel

// The model helpers under the name that the playlist loader calls them by.
object d_2 {
    /** The model whose songs the library loads: a playlist is one as it is. */
    @JvmStatic
    fun B(model: APlayerModel): APlayerModel = model
}
