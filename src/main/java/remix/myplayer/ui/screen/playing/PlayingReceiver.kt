/*
 * Two broadcast receivers copy platform events into Compose state. The lyric receiver handles only
 * "action_lyric". For extra value 1 with a valid song, it stores an optional URI provider and
 * bumps a reload key; for value 3, it shows the panel. The volume receiver copies music-stream
 * volume changes into a clamped value, except while the user is adjusting.
 */
package remix.myplayer.ui.screen.playing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import remix.myplayer.data.model.audio.Song
import remix.myplayer.lyric.LyricManager
import remix.myplayer.lyric.provider.LyricProvider
import remix.myplayer.lyric.provider.UriLyricProvider

/**
 * 歌词广播接收器：处理歌词相关的广播。
 */
class PlayingReceiver(
    private val lyricsManager: LyricManager,
    private val song: MutableState<Song>,
    private val uriProvider: MutableState<LyricProvider?>,
    private val lyricReloadKey: MutableIntState,
    private val panelState: MutableState<PanelState>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored. A missing extra reads as -1 and matches no branch.
        if (intent.action != "action_lyric") return
        when (intent.getIntExtra("extra_lyric", -1)) {
            1 -> if (song.value.valid()) {
                lyricsManager.setSong(song.value)
                val uri = intent.getParcelableExtra<Uri>("extra_lyric_uri")
                // A broadcast without a URI clears any provider set earlier.
                uriProvider.value = if (uri != null) UriLyricProvider(context, uri) else null
                // 递增以触发歌词重新加载
                lyricReloadKey.intValue++
            }
            3 -> panelState.value = panelState.value.copy(show = true)
        }
    }
}

/**
 * 音量广播接收器：系统媒体音量变化时同步到 UI，用户调节中不更新。
 */
class VolumeReceiver(
    private val audioManager: AudioManager,
    private val isAdjusting: MutableState<Boolean>,
    private val minVolume: MutableIntState,
    private val maxVolume: MutableIntState,
    private val volume: MutableIntState,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.media.VOLUME_CHANGED_ACTION" &&
            intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC &&
            !isAdjusting.value
        ) {
            // If the value extra is missing, the current stream volume is used instead. The result
            // is then clamped to the min–max range, so 20 with a max of 15 becomes 15.
            volume.intValue = intent.getIntExtra(
                "android.media.EXTRA_VOLUME_STREAM_VALUE",
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            ).coerceIn(minVolume.intValue, maxVolume.intValue)
        }
    }
}
