// Stand-in for media3's FFmpeg extension (served by no registry): d() is isAvailable, and no FFmpeg
// decoder is there, so the player keeps its default decoders.
package androidx.media3.decoder.ffmpeg

object FfmpegLibrary {
    /**
     * Always false, unlike media3's isAvailable, which loads the native library.
     */
    @JvmStatic fun d() = false
}
