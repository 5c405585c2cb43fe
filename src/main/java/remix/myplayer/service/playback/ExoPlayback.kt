/*
 * Wraps a media3 player for the music service. The constructor picks a renderer mode from the
 * decoder preference, configures the player and registers a PlayerListener, which calls back into
 * this object and its service field. setQueue, addSongs and addNext turn each Song into a media
 * source through createMediaSource. The lookup methods later recover the Song from the timeline by
 * a safe cast. The prepared flag and progressJob are shared with PlayerListener, which sets and
 * clears them as the player state changes. setQueue, addNext, addSongs and setPlayMode start with
 * assertThread, and release cancels the ticker, nulls service and cancels the scope.
 */
package remix.myplayer.service.playback

import android.os.Looper
import androidx.compose.foundation.lazy.layout.h0_2
import androidx.media3.common.B
import androidx.media3.common.C
import androidx.media3.common.MediaLibraryInfo
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.common.t_2
import androidx.media3.common.w_2
import androidx.media3.common.y_2
import androidx.media3.decoder.ffmpeg.FfmpegLibrary
import androidx.media3.exoplayer.D_2
import androidx.media3.exoplayer.H_2
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.o_2
import androidx.media3.exoplayer.p0_2
import androidx.work.impl.model.l_2
import b1.v_2
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import n1.S_2
import n1.T_2
import n1.Z_2
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService
import remix.myplayer.service.ProgressReporter
import remix.myplayer.util.ext.assertThread
import java.util.Collections
import java.util.HashMap
import java.util.Random

class ExoPlayback(
  val context: MusicService,
  decoderPreference: Int,
  val callback: ProgressReporter
) {
  /**
   * Uses the Main dispatcher, so the progress ticker reports from the main thread; release cancels
   * this scope.
   */
  val scope = CoroutineScope(Dispatchers.Main)

  val dataSourceFactory: l_2
  val player: D_2
  /**
   * Nullable: PlayerListener reaches the service only through ?. calls, so events that arrive
   * while this is null are dropped.
   */
  var service: MusicService? = null
  /**
   * Set true by PlayerListener on STATE_READY and cleared by setQueue, by STATE_IDLE and by
   * release; it gates the listener's one-time preparation work.
   */
  var prepared = false
  /**
   * Non-null while the progress loop runs. startProgressTicker starts a loop only when this is
   * null, so every cancel must also null it, as PlayerListener and release do.
   */
  var progressJob: Job? = null

  init {
    dataSourceFactory = l_2(context, 18)

    // Only preference 1 can select mode 2, and only when FfmpegLibrary.d() is true; any other
    // preference, or an unavailable library, gives mode 0.
    val decodeType = if (decoderPreference == 1) {
      val available = FfmpegLibrary.d()
      if (available) {
        // prefer extension renderers
        2
      } else {
        Timber.w("FFmpeg decoder is unavailable, fallback to default decoder")
        // extension renderers off
        0
      }
    } else {
      0
    }

    val renderersFactory = h0_2(context).also { it.b = decodeType }
    Timber.d("rendererMode: $decodeType, decoderMode: $decoderPreference")
    val builder = o_2(context, renderersFactory)
    // checkState throws if builder.r is already true, so this builder is used once; the flag is
    // set before D_2 is built from it.
    Assertions.checkState(!builder.r)
    builder.r = true
    player = D_2(builder).apply {
      X()
      U(1, false)
      val audioAttributes = androidx.media3.common.c_2(androidx.media3.common.C.AUDIO_CONTENT_TYPE_MUSIC)
      X()
      val listeners = m
      // The attribute update runs only while Y is false; release sets Y to true.
      if (!Y) {
        if (S != audioAttributes) {
          S = audioAttributes
          N(androidx.media3.common.C.TRACK_TYPE_AUDIO, Renderer.MSG_SET_AUDIO_ATTRIBUTES, audioAttributes)
          listeners.c(Player.EVENT_AUDIO_ATTRIBUTES_CHANGED, C0.e_2(audioAttributes, 5))
        }
        val currentAttributes = S
        val handler = l.h
        val message = v_2.b()
        message.a = handler.a.obtainMessage(31, 0, 0, currentAttributes)
        message.b()
        listeners.b()
      }
      X()
      val wakeLock = z
      if (!wakeLock.c) {
        wakeLock.c = true
        wakeLock.b.c(p0_2(0, wakeLock, true, wakeLock.d))
      }
      val wifiLock = A
      if (wifiLock.c) {
        wifiLock.c = false
        wifiLock.b.c(p0_2(1, wifiLock, false, wifiLock.d))
      }
    }

    // The listener is added last; from here on player callbacks reach PlayerListener, which reads
    // prepared, progressJob and service on this object.
    player.m.a(PlayerListener(this))
  }

  fun setQueue(songs: List<Song>, position: Int, seek: Long) {
    assertThread()

    // Cleared first so that PlayerListener repeats its one-time preparation (effects attach,
    // onPrepared, optional autoplay) when the new queue reaches STATE_READY.
    prepared = false
    val mediaItems = songs.map { createMediaSource(it) }
    player.run {
      X()
      O(mediaItems, position, seek, false)
      K()
    }
  }

  fun addNext(song: Song): Boolean {
    assertThread()

    // Adding the song that is already current returns false and changes nothing.
    val currentSong = getCurrentSong()
    if (currentSong != null && currentSong.id == song.id) {
      return false
    }

    // When c() is 0 the song goes in at index 0 and the shuffle-order step below is skipped.
    if (player.c() == 0) {
      addSongs(0, listOf(song))
      return true
    }

    val oldIndex = indexOfSong(song.id)
    // The target is the slot right after y(). With y() = 3, a song already at 1 gets newIndex 3,
    // because taking it out of 1 shifts the current item down to 2. A song at 5 gets newIndex 4,
    // and a song not present is inserted at 4.
    val newIndex = if (oldIndex != -1 && oldIndex < player.y()) player.y() else player.y() + 1

    if (oldIndex == -1) {
      addSongs(newIndex, listOf(song))
    } else if (oldIndex != newIndex) {
      // move the existing item to the new index
      val toIndex = oldIndex + 1
      player.X()
      Assertions.checkArgument(oldIndex >= 0 && oldIndex <= toIndex && newIndex >= 0)
      val holders = player.p
      val size = holders.size
      val end = minOf(toIndex, size)
      // target is capped so the moved range still fits: with size 6, oldIndex 1 and end 2, target
      // = min(3, 6 - 1) = 3. The move runs only when it changes positions.
      val target = minOf(newIndex, size - (end - oldIndex))
      if (oldIndex < size && oldIndex != end && oldIndex != target) {
        val oldTimeline = player.B()
        player.F++
        Util.moveItems(holders, oldIndex, end, target)
        val shuffleOrder = player.K
        player.K = shuffleOrder
        val newTimeline = player.u()
        val playbackInfo = player.k0
        val newPlaybackInfo = player.I(
          playbackInfo,
          newTimeline,
          player.E(oldTimeline, newTimeline, player.C(playbackInfo), player.v(player.k0))
        )
        val internalPlayer = player.l
        val moveMessage = H_2(oldIndex, end, target, player.K)
        // The same move is posted to l.h, then V publishes the recomputed playback info with an
        // internal discontinuity.
        internalPlayer.h.a(19, moveMessage).b()
        player.V(newPlaybackInfo, 0, false, Player.DISCONTINUITY_REASON_INTERNAL, C.TIME_UNSET, C.INDEX_UNSET)
      }
    }

    player.X()
    if (player.E) {
      // keep the song right after the current one in the shuffle order
      player.X()
      val shuffleOrder = player.K
      val count = player.c()
      // Rebuilds the current play order: start at b[0], and each step takes the entry in b that
      // follows position c[index]. If the walk ends before count entries, the identity order
      // 0..count-1 is used instead.
      var order = IntArray(count)
      val shuffled = shuffleOrder.b
      var index = if (shuffled.isNotEmpty()) shuffled[0] else -1
      var filled = 0
      while (index != -1 && filled < count) {
        order[filled] = index
        filled++
        val next = shuffleOrder.c[index] + 1
        index = if (next < shuffled.size) shuffled[next] else -1
      }
      if (filled != count) {
        order = IntArray(count) { it }
      }
      val orderList = order.toMutableList()
      // remove drops the value newIndex, not the element at that position, and the value is then
      // reinserted right after y(). Example: order [3, 2, 0, 1], y() = 0, newIndex 3 gives [2, 0,
      // 1], then [2, 0, 3, 1].
      orderList.remove(newIndex)
      orderList.add(orderList.indexOf(player.y()) + 1, newIndex)
      val newOrder = orderList.toIntArray()
      val seed = System.currentTimeMillis()
      // A copy of the new order is installed together with a Random seeded from the current time.
      player.R(Z_2(newOrder.copyOf(), Random(seed)))
    }
    return true
  }

  /**
   * Builds one media source per Song and passes the Song along with its uri; when contentUri is
   * null no properties are attached. The lookup methods recover the Song by a safe cast and skip
   * items that carry none.
   */
  fun createMediaSource(song: Song): T_2 {
    val clipping = androidx.media3.common.q_2()
    val liveConfig = t_2()
    val requestMetadata = w_2.a
    val contentUri = song.contentUri
    val mediaId = song.id.toString()
    val properties = if (contentUri != null) {
      androidx.media3.common.v_2(
        contentUri,
        null,
        null,
        Collections.emptyList(),
        ImmutableList.of(),
        song,
        C.TIME_UNSET
      )
    } else {
      null
    }
    val mediaItem = y_2(
      mediaId,
      androidx.media3.common.s_2(clipping),
      properties,
      androidx.media3.common.u_2(liveConfig),
      B.B,
      requestMetadata
    )
    // Remote songs get a fresh factory on every call: smb uris go through SmbDataSourceFactory,
    // and any other remote scheme goes through the factory from O1.g(6) with the song's headers.
    // Local songs share dataSourceFactory.
    return if (song is Song.Remote) {
      // smb
      if (song.contentUri?.scheme == "smb") {
        val smbFactory = SmbDataSourceFactory()
        val factory = androidx.compose.ui.graphics.h_2(2)
        factory.b = SmbDataSourceFactory.appContext(context)
        factory.d = smbFactory
        factory.a = 2
        S_2(factory).d(mediaItem)
      } else {
        val httpFactory = O1.g(6)
        val headers: Map<String, String> = song.headers
        val requestProperties = httpFactory.c
        // The request properties are replaced, not merged: b is nulled and the map cleared before
        // the song's headers are copied, all under the object's lock.
        synchronized(requestProperties) {
          requestProperties.b = null
          (requestProperties.a_3 as HashMap<String, String>).clear()
          (requestProperties.a_3 as HashMap<String, String>).putAll(headers)
        }
        val factory = androidx.compose.ui.graphics.h_2(2)
        factory.b = SmbDataSourceFactory.appContext(context)
        factory.d = httpFactory
        factory.a = 2
        S_2(factory).d(mediaItem)
      }
    } else {
      S_2(dataSourceFactory).d(mediaItem)
    }
  }

  fun addSongs(position: Int, songs: List<Song>) {
    assertThread()

    val mediaItems = songs.map { song -> createMediaSource(song) }
    player.run {
      // Position -1 appends after the last entry of p. Any other value is clamped into 0..c(), so
      // 10 with c() of 4 becomes 4, and -5 becomes 0.
      if (position == -1) {
        X()
        r(p.size, mediaItems)
      } else {
        r(position.coerceIn(0, c()), mediaItems)
      }
    }
  }

  fun setPlayMode(type: Int, isGlobal: Boolean) {
    assertThread()

    // For type 2 a new order is built only when E is false, so selecting it again keeps the
    // current order. Types other than 1, 2 and 3 use P(Player.REPEAT_MODE_OFF) and Q(false).
    when (type) {
      // For types 1 and 2, isGlobal chooses between repeat-all and off; type 3 repeats one item
      // whatever isGlobal is.
      1 -> {
        player.run {
          P(if (isGlobal) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF)
          Q(false)
        }
      }

      2 -> {
        player.run {
          P(if (isGlobal) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF)
          X()
          if (!E) {
            R(Z_2(c()))
          }
          Q(true)
        }
      }

      3 -> {
        player.run {
          P(Player.REPEAT_MODE_ONE)
          Q(false)
        }
      }

      else -> {
        player.run {
          P(Player.REPEAT_MODE_OFF)
          Q(false)
        }
      }
    }
  }

  fun setVolume(volume: Float) {
    player.run {
      X()
      // Out-of-range input is clamped, so 1.5 becomes 1.0 and -0.2 becomes 0.0. Nothing is sent
      // when the clamped value already equals T.
      val clamped = Util.constrainValue(volume, 0.0f, 1.0f)
      if (T != clamped) {
        T = clamped
        l.h.a(32, clamped).b()
        m.e(Player.EVENT_VOLUME_CHANGED, androidx.media3.exoplayer.s_2(clamped))
      }
    }
  }

  /**
   * Linear scan that returns the first window whose Song has this id, or -1 when none does;
   * windows without a Song never match.
   */
  fun indexOfSong(id: Long): Int {
    val timeline = player.B()
    val window = androidx.media3.common.L_2()
    for (i in 0 until timeline.o()) {
      timeline.n(i, window)
      val song = window.c.b?.e as? Song
      if (song != null && song.id == id) {
        return i
      }
    }
    return -1
  }

  fun getAudioSessionId(): Int {
    player.X()
    val sessionIdHandler = player.C
    val looper = Looper.myLooper()
    // Which field is read depends on the calling thread's looper; a thread that matches neither
    // looper fails the checkState.
    val sessionId = if (looper == sessionIdHandler.c.a.looper) {
      sessionIdHandler.e_3
    } else {
      Assertions.checkState(looper == sessionIdHandler.b.a.looper)
      sessionIdHandler.f
    }
    return sessionId as Int
  }

  fun getCurrentSong(): Song? {
    val timeline = player.B()
    // Returns null for an empty timeline (p() true) or when the current item carries no Song.
    val mediaItem = if (timeline.p()) {
      null
    } else {
      timeline.m(player.y(), player.a, 0L).c
    }
    return mediaItem?.b?.e as? Song
  }

  /**
   * Songs come back in timeline order, and items without a Song are left out, so the list can be
   * shorter than the queue.
   */
  fun getSongs(): ArrayList<Song> {
    val result = ArrayList<Song>()
    val window = androidx.media3.common.L_2()
    player.B().apply {
      (0 until o()).forEach { index ->
        n(index, window)
        val song = window.c.b?.e as? Song
        if (song != null) {
          result.add(song)
        }
      }
    }
    return result
  }

  fun isPlaying(): Boolean {
    player.X()
    // True only when all three hold: the state is STATE_READY, k0.l is set and the suppression
    // reason is none.
    if (player.k0.e == Player.STATE_READY) {
      player.X()
      if (player.k0.l) {
        player.X()
        if (player.k0.n == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
          return true
        }
      }
    }
    return false
  }

  fun getDuration(): Long {
    return player.D().let {
      // fixed like: -9223372036854775807
      if (it == C.TIME_UNSET) 0L else it
    }
  }

  fun getPosition(): Long {
    // Clamped into 0..getDuration(); while the duration is unknown, getDuration is 0, so this
    // returns 0.
    return player.z().coerceIn(0L, getDuration())
  }

  fun startProgressTicker() {
    if (progressJob == null) {
      // Reports the position every 50 ms until the job is cancelled, which PlayerListener does
      // when playback stops or goes idle, and release does too.
      progressJob = scope.launch {
        while (true) {
          callback.onProgress(getPosition())
          delay(50)
        }
      }
    }
  }

  fun release() {
    // The ticker is cancelled first so its loop stops polling the player that is being released.
    progressJob?.cancel()
    progressJob = null
    player.run {
      val builder = StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(this)))
        .append(" [AndroidXMedia3/1.8.0] [").append(Util.DEVICE_DEBUG_INFO).append("] [")
      val registeredModules = synchronized(MediaLibraryInfo::class.java) {
        MediaLibraryInfo.registeredModules()
      }
      Log.i("ExoPlayerImpl", builder.append(registeredModules).append("]").toString())
      X()
      y.j()
      z.d(false)
      A.d(false)
      val internalPlayer = l
      // The internal release message is posted at most once and only while its thread is alive; if
      // released comes back false, a player-error event goes to the listeners.
      val released = if (!internalPlayer.H && internalPlayer.j.thread.isAlive) {
        internalPlayer.H = true
        val condition = b1.f_2(internalPlayer.p)
        internalPlayer.h.a(7, condition).b()
        condition.c(internalPlayer.u)
      } else {
        true
      }
      if (!released) {
        m.e(Player.EVENT_PLAYER_ERROR, I1.g(22))
      }
      m.d()
      j.a.removeCallbacksAndMessages(null)
      val collector = s
      val meterListeners = u.c.a
      for (entry in meterListeners) {
        if (entry.b === collector) {
          entry.c = true
          meterListeners.remove(entry)
        }
      }
      val playbackInfo = k0
      if (playbackInfo.p) {
        k0 = playbackInfo.a()
      }
      val idleInfo = D_2.H(k0, Player.STATE_IDLE)
      k0 = idleInfo
      val resetInfo = idleInfo.c(idleInfo.b)
      k0 = resetInfo
      resetInfo.q = resetInfo.s
      k0.r = 0L
      val releasingCollector = s
      val handler = releasingCollector.h
      Assertions.checkStateNotNull(handler)
      handler.c(J0.u_2(releasingCollector, 10))
      val surface = P
      if (surface != null) {
        surface.release()
        P = null
      }
      Y = true
    }
    // Local state is reset after the player: prepared and service are cleared, then cancelling the
    // scope ends any coroutine launched on it.
    prepared = false
    service = null
    scope.cancel()
  }
}
