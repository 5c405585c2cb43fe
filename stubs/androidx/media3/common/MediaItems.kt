// Stand-ins for media3's MediaItem and its parts under obfuscated names, each holding the real one:
// q_2 ClippingConfiguration.Builder, s_2 ClippingProperties, t_2 LiveConfiguration.Builder, u_2
// LiveConfiguration, v_2 LocalConfiguration (e is its tag), w_2 RequestMetadata, B MediaMetadata, y_2
// MediaItem (b is its local configuration).
package androidx.media3.common

import android.net.Uri

class q_2 {
    @JvmField val real = MediaItem.ClippingConfiguration.Builder()
}

class s_2(builder: q_2) {
    @JvmField val real: MediaItem.ClippingConfiguration = builder.real.build()
}

class t_2 {
    @JvmField val real = MediaItem.LiveConfiguration.Builder()
}

class u_2(builder: t_2) {
    @JvmField val real: MediaItem.LiveConfiguration = builder.real.build()
}

class v_2(@JvmField val uri: Uri, @JvmField val mimeType: String?, @JvmField val e: Any?) {
    /**
     * drm, streamKeys, subtitles and imageDurationMs are dropped here, while media3's
     * LocalConfiguration keeps them.
     */
    constructor(uri: Uri, mimeType: String?, drm: Any?, streamKeys: List<StreamKey>, subtitles: List<MediaItem.SubtitleConfiguration>, tag: Any?, imageDurationMs: Long) :
        this(uri, mimeType, tag)
}

class w_2(@JvmField val real: MediaItem.RequestMetadata) {
    companion object {
        @JvmField val a = w_2(MediaItem.RequestMetadata.EMPTY)
    }
}

class B(@JvmField val real: MediaMetadata) {
    companion object {
        @JvmField val B = B(MediaMetadata.EMPTY)
    }
}

class y_2(@JvmField val real: MediaItem) {
    @JvmField val b: v_2? = real.localConfiguration?.let { v_2(it.uri, it.mimeType, it.tag) }

    constructor(mediaId: String, clipping: s_2, local: v_2?, live: u_2, metadata: B, request: w_2) : this(
        MediaItem.Builder().setMediaId(mediaId).setClippingConfiguration(clipping.real).setLiveConfiguration(live.real)
            .setMediaMetadata(metadata.real).setRequestMetadata(request.real)
            .apply { if (local != null) setUri(local.uri).setMimeType(local.mimeType).setTag(local.e) }.build()
    )
}
