/*
 * Receives the player's callbacks for one ExoPlayback and forwards the ones that matter to its
 * service: play state, item transitions, seeks, buffering, audio session changes and errors. Most
 * other callbacks are empty. It also starts and stops the playback's progress ticker and manages
 * its prepared flag. Every service call goes through playback.service?, so nothing is forwarded
 * while service is null.
 */
package remix.myplayer.service.playback

import androidx.media3.common.B
import androidx.media3.common.D_2
import androidx.media3.common.F_2
import androidx.media3.common.G_2
import androidx.media3.common.H_2
import androidx.media3.common.I_2
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.T_2
import androidx.media3.common.X_2
import androidx.media3.common.y_2
import androidx.media3.common.text.CueGroup
import remix.myplayer.helper.AudioEffectHelper
import timber.log.Timber

class PlayerListener(private val playback: ExoPlayback) : H_2 {
  override fun A(availableCommands: F_2) {}
  override fun B(tracks: G_2) {}
  /**
   * Updates the play state and, when playing, refreshes the current song. Any false value cancels
   * and nulls the ticker, so a later true can start a new loop.
   */
  override fun E(isPlaying: Boolean) {
    playback.service?.run {
      Timber.d("onIsPlayingChanged: $isPlaying")
      playState.setPlaying(isPlaying = isPlaying)
      if (isPlaying) {
        updatePlayingSong(playback.getCurrentSong(), true)
      }
    }

    if (isPlaying) {
      playback.startProgressTicker()
    } else {
      playback.progressJob?.cancel()
      playback.progressJob = null
    }
  }

  override fun d(mediaMetadata: X_2) {}

  override fun e(repeatMode: Int) {}
  override fun f(seekBackIncrementMs: Int) {}
  override fun g(playbackParameters: B) {}

  override fun h(
    reason: Int,
    oldPosition: I_2,
    newPosition: I_2
  ) {
    // Only a seek advances the service; other discontinuity reasons are ignored.
    if (reason == Player.DISCONTINUITY_REASON_SEEK) {
      playback.service?.onNext()
    }
  }

  override fun i(playbackSuppressionReason: Int) {}
  override fun j(deviceInfo: D_2) {}
  override fun k(shuffleModeEnabled: Boolean) {}
  override fun w(audioAttributes: androidx.media3.common.c_2) {}
  override fun m(isLoading: Boolean) {}
  override fun n(timeline: T_2) {}
  override fun o(cues: List<*>) {}

  /**
   * Forwards every item change with its reason, whatever the reason is.
   */
  override fun p(mediaItem: y_2?, reason: Int) {
    playback.service?.onMediaItemTransition(mediaItem, reason)
  }

  override fun q(playbackState: Int, playWhenReady: Boolean) {}
  override fun r(volume: Int, muted: Boolean) {}
  override fun s(volume: Float) {}
  /**
   * Effects are attached with the id from the callback; the log line queries getAudioSessionId
   * separately.
   */
  override fun t(audioSessionId: Int) {
    run {
      Timber.tag(TAG)
      Timber.d("onAudioSessionIdChanged: $audioSessionId")
      playback.service?.run {
        Timber.d("onAudioSessionIdChanged, audioSessionId: ${playback.getAudioSessionId()}")
        AudioEffectHelper.attach(this, audioSessionId)
      }
    }
  }

  override fun u(error: PlaybackException?) {}

  override fun v(playbackState: Int) {
    run {
      Timber.tag(TAG)
      Timber.d("onPlaybackStateChanged: $playbackState")
      when (playbackState) {
        // buffering
        Player.STATE_BUFFERING -> {
          // Buffering calls onNext on the service, just as a seek does.
          playback.service?.onNext()
        }

        // ended
        Player.STATE_ENDED -> {
          playback.service?.run {
            Timber.d("onEnded")
            // The notification is cleared only when player.c() is 0; otherwise it stays in place
            // after playback ends.
            if (playback.player.c() == 0) {
              notify.clear()
            }
          }
        }

        // ready
        Player.STATE_READY -> {
          // Runs once per prepare cycle: prepared stays true until setQueue, STATE_IDLE or release
          // clears it, so later READY states skip this block.
          if (!playback.prepared) {
            playback.prepared = true
            playback.service?.run {
              Timber.d("onPrepare, firstPrepared: $firstPrepared")
              AudioEffectHelper.attach(this, playback.getAudioSessionId())
              onPrepared()
              if (firstPrepared) {
                firstPrepared = false
                // This return leaves v itself, so on the first prepare play(false) is skipped
                // unless settings.autoPlayMode is 1; later prepares always play.
                if (settings.autoPlayMode != 1) {
                  // just prepare
                  return
                }
              }
              Timber.d("开始播放")
              play(false)
            }
          }
        }

        // idle
        Player.STATE_IDLE -> {
          // Idle resets prepared so the next READY counts as a fresh prepare, and it stops the
          // ticker.
          playback.prepared = false
          playback.progressJob?.cancel()
          playback.progressJob = null
        }
      }
    }
  }

  override fun l(group: CueGroup) {}
  /**
   * Errors from this callback are forwarded; the nullable-error callback u is left empty.
   */
  override fun x(error: PlaybackException) {
    playback.service?.onPlayerError(error)
  }

  override fun y(skipSilenceEnabled: Boolean) {}
  override fun z(width: Int, height: Int) {}

  companion object {
    private const val TAG = "ExoPlayback"
  }
}
