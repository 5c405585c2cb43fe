// Stand-in for media3's Player.Listener under an obfuscated name (H_2), with the types of its events:
// c_2 AudioAttributes, I_2 PositionInfo; F_2, G_2, D_2, X_2 stand for the commands, tracks, device info
// and playback parameters of events that D_2's listener set does not pass on (their handlers are empty).
package androidx.media3.common

import androidx.media3.common.text.CueGroup

class c_2(@JvmField val real: AudioAttributes) {
    constructor(contentType: Int) : this(AudioAttributes.Builder().setContentType(contentType).build())

    override fun equals(other: Any?) = other is c_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

class I_2(@JvmField val real: Player.PositionInfo)

class F_2

class G_2

class D_2

class X_2

interface H_2 {
    fun A(availableCommands: F_2)
    fun B(tracks: G_2)
    fun E(isPlaying: Boolean)
    fun d(mediaMetadata: X_2)
    fun e(repeatMode: Int)
    fun f(seekBackIncrementMs: Int)
    fun g(playbackParameters: B)
    fun h(reason: Int, oldPosition: I_2, newPosition: I_2)
    fun i(playbackSuppressionReason: Int)
    fun j(deviceInfo: D_2)
    fun k(shuffleModeEnabled: Boolean)
    fun w(audioAttributes: c_2)
    fun m(isLoading: Boolean)
    fun n(timeline: T_2)
    fun o(cues: List<*>)
    fun p(mediaItem: y_2?, reason: Int)
    fun q(playbackState: Int, playWhenReady: Boolean)
    fun r(volume: Int, muted: Boolean)
    fun s(volume: Float)
    fun t(audioSessionId: Int)
    fun u(error: PlaybackException?)
    fun v(playbackState: Int)
    fun l(group: CueGroup)
    fun x(error: PlaybackException)
    fun y(skipSilenceEnabled: Boolean)
    fun z(width: Int, height: Int)

    /** The real listener that calls these handlers. */
    class Adapter(private val listener: H_2) : Player.Listener {
        // Only these seven callbacks reach the handlers; the others, such as w for audio
        // attributes or e for repeat mode, are never called here, though Player.Listener has
        // callbacks for those events.
        override fun onIsPlayingChanged(isPlaying: Boolean) = listener.E(isPlaying)
        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
            listener.h(reason, I_2(oldPosition), I_2(newPosition))
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = listener.p(mediaItem?.let { y_2(it) }, reason)
        override fun onAudioSessionIdChanged(audioSessionId: Int) = listener.t(audioSessionId)
        override fun onPlayerErrorChanged(error: PlaybackException?) = listener.u(error)
        override fun onPlaybackStateChanged(playbackState: Int) = listener.v(playbackState)
        override fun onPlayerError(error: PlaybackException) = listener.x(error)
    }
}
