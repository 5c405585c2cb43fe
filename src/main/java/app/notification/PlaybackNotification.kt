/*
 * Builds the playback notification for the music service as a pair of compact and expanded
 * `RemoteViews` and wires their buttons to pending intents. It fills both views from the current
 * playback state and the lyric manager's flags, posts the notification, and then loads the song's
 * cover art asynchronously through Glide into a `NotificationTarget`. The `target` field persists
 * between calls so that each rebuild cancels the previous image load first.
 */
package app.notification

import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import remix.myplayer.R
import remix.myplayer.service.MusicService
import remix.myplayer.service.playback.PlaybackManager
import remix.myplayer.util.ColorUtils

/**
 * 播放通知栏
 */
class PlaybackNotification(service: MusicService) :
    NotificationBase(service) {

  override fun buildNotification() {
    val service = this.service
    val remoteViews = RemoteViews(service.packageName, R.layout.notification_player)
    val remoteViewsBig =
      RemoteViews(service.packageName, R.layout.notification_player_big)

    // `playing` is read once and decides the play or pause icon below.
    val playing = PlaybackManager.currentState().isOrWillPlaying
    val song = PlaybackManager.currentState().song

    // 播放、暂停
    var pendingIntent = createPendingIntent(service, 2)
    remoteViewsBig.setOnClickPendingIntent(R.id.notify_play, pendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.notify_play, pendingIntent)

    // 下一首
    pendingIntent = createPendingIntent(service, 3)
    remoteViewsBig.setOnClickPendingIntent(R.id.notify_next, pendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.notify_next, pendingIntent)

    // 关闭通知
    pendingIntent = createPendingIntent(
      service, 1
    )
    // The close action is wired only on the expanded view.
    remoteViewsBig.setOnClickPendingIntent(R.id.notify_close, pendingIntent)

    // 喜欢
    pendingIntent = createPendingIntent(service, 10)
    remoteViewsBig.setOnClickPendingIntent(R.id.notify_like, pendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.notify_like, pendingIntent)

    // 桌面歌词
    pendingIntent = createPendingIntent(
      service,
      if (lyricManager.desktopLyricOpen.isEnabled())
        9
      else
        13
    )
    remoteViewsBig.setOnClickPendingIntent(R.id.notify_lock, pendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.notify_lock, pendingIntent)

    val builder = NotificationCompat.Builder(service, CHANNEL)
    builder.apply {
      setContent(remoteViews)
      setCustomBigContentView(remoteViewsBig)

      setContentText("")
      setContentTitle("")

      setShowWhen(false)
      setPriority(NotificationCompat.PRIORITY_MAX)
      // The notification is ongoing only while playback is playing or about to play.
      setOngoing(PlaybackManager.currentState().isOrWillPlaying)
      setContentIntent(launchIntent)

      setSmallIcon(R.drawable.ic_icon)

      setCustomBigContentView(remoteViewsBig)
      setCustomContentView(remoteViews)
    }

    val notify = builder.build()

    // 设置文字信息
    remoteViewsBig.setTextViewText(R.id.notify_title, song.title)
    // The expanded view shows artist and album joined by " - ", while the compact view shows only
    // the artist.
    remoteViewsBig.setTextViewText(R.id.notify_text, song.artist + " - " + song.album)
    remoteViews.setTextViewText(R.id.notify_title, song.title)
    remoteViews.setTextViewText(R.id.notify_text, song.artist)
    // 未开启isCusNotify时单独设置前景色和喜欢图标
    if (!service.appPreferences.isCusNotify) {
      remoteViewsBig.setTextColor(R.id.notify_title, ColorUtils.getColor(R.color.notify_line_one))
      remoteViews.setTextColor(R.id.notify_title, ColorUtils.getColor(R.color.notify_line_one))
      remoteViewsBig.setTextColor(R.id.notify_text, ColorUtils.getColor(R.color.notify_line_two))
      remoteViews.setTextColor(R.id.notify_text, ColorUtils.getColor(R.color.notify_line_two))
      remoteViewsBig.setImageViewResource(R.id.notify_love, R.drawable.ic_fav_h)
      remoteViewsBig.setViewVisibility(R.id.notify_love, View.VISIBLE)
      remoteViews.setImageViewResource(R.id.notify_love, R.drawable.ic_fav_h)
      remoteViews.setViewVisibility(R.id.notify_love, View.VISIBLE)
    }
    // 桌面歌词按钮
    remoteViewsBig.setImageViewResource(
      R.id.notify_lock,
      if (lyricManager.desktopLyricLock.isEnabled())
        R.drawable.ic_lock
      else
        R.drawable.ic_unlock
    )
    remoteViews.setImageViewResource(
      R.id.notify_lock,
      if (lyricManager.desktopLyricLock.isEnabled())
        R.drawable.ic_lock
      else
        R.drawable.ic_unlock
    )
    // 播放、暂停按钮
    if (!playing) {
      remoteViewsBig.setImageViewResource(R.id.notify_play, R.drawable.play_ic_notify_play)
      remoteViews.setImageViewResource(R.id.notify_play, R.drawable.play_ic_notify_play)
    } else {
      remoteViewsBig.setImageViewResource(R.id.notify_play, R.drawable.play_ic_notify_pause)
      remoteViews.setImageViewResource(R.id.notify_play, R.drawable.play_ic_notify_pause)
    }

    // The 128 dp cover size is converted to pixels for this device and used as both width and
    // height in the Glide request.
    val imageSize = ColorUtils.dip2px(service, 128f)
    // 显示Notification
    notification(notify)

    // 清除之前设置的图片
    Glide.with(service).clear(target)
    // The new target receives the song, both views and the built notification.
    val notificationTarget = NotificationTarget(
      song, this, remoteViewsBig, remoteViews, notify
    )
    Glide.with(service)
      .asBitmap()
      .load(song)
      .override(imageSize, imageSize)
      .circleCrop()
      .into(notificationTarget)
    // Storing the target lets the next rebuild cancel this load before starting another.
    target = notificationTarget
  }

}
