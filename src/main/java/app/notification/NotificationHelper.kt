/*
 * Builds and posts the playback notification for the current song. update() cancels the previous
 * artwork load and starts a Glide load of the song as a center-cropped square bitmap into a new
 * ArtworkTarget, keeping that target so the next update can clear it. updateNotification()
 * assembles the notification from the bitmap and the current playback state, and ignores songs
 * that are no longer current. Artwork size and the placeholder bitmap are computed once per
 * helper.
 */
package app.notification

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.impl.model.w_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import notify.NotificationBuilder
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService
import remix.myplayer.service.playback.PlaybackRepository
import remix.myplayer.util.DensityUtil

class NotificationHelper(service: MusicService) : NotificationBase(service) {
    override fun update() {
        val song = PlaybackRepository.currentState().song
        // Clears the previous request first so an older, slower load cannot deliver artwork for a
        // song that has since changed.
        Glide.with(service).clear(target)
        // The same value is used for width and height, so the override and the center crop produce
        // a square bitmap.
        val size = artworkSize
        val request = Glide.with(service)
            .asBitmap()
            .load(song)
            .transform(CenterCrop())
            .override(size, size)
        val artworkTarget = ArtworkTarget(this, song)
        request.into(artworkTarget)
        target = artworkTarget
    }

    /**
     * Decoded once, when the helper is constructed.
     */
    val placeholderBitmap: Bitmap =
        BitmapFactory.decodeResource(service.resources, R.drawable.album_empty_bg_day)

    /**
     * The artwork edge length in pixels, converted from 128 dp for the service's display.
     */
    val artworkSize: Int = DensityUtil.dpToPx(
        service, 128f
    )

    companion object {
        // Compares ids so a bitmap loaded for an earlier song is dropped instead of replacing the
        // current notification. Playback state is read again at each use rather than captured
        // once.
        fun updateNotification(helper: NotificationHelper, bitmap: Bitmap?, song: Song) {
            if (song.id == PlaybackRepository.currentState().song.id) {
                val service = helper.service
                // The middle action shows pause while playing and play while paused, and both
                // variants use the same intent code 2.
                val playPauseIcon = if (PlaybackRepository.currentState().isPlaying) {
                    R.drawable.ic_bt_notification_pause
                } else {
                    R.drawable.ic_bt_notification_play
                }
                val loved = helper.playback.lovedSongs.isLoved()
                val builder = NotificationBuilder(service, NotificationBase.CHANNEL)
                val template = builder.notification
                builder.visibility = NotificationCompat.VISIBILITY_PUBLIC
                template.icon = R.drawable.ic_notification
                // Actions are added in a fixed order (previous, play/pause, next, like/favorite)
                // with intent codes 1, 2, 3 and then 9 or 13.
                builder.addAction(R.drawable.ic_bt_notification_pre, service.getString(
                    R.string.pre),
                    NotificationBase.genPendingIntent(service, 1))
                builder.addAction(playPauseIcon, service.getString(R.string.play),
                    NotificationBase.genPendingIntent(service, 2))
                builder.addAction(R.drawable.ic_bt_notification_next, service.getString(
                    R.string.next),
                    NotificationBase.genPendingIntent(service, 3))
                if (loved) {
                    builder.addAction(R.drawable.ic_bt_notification_like,
                        service.getString(R.string.like),
                        NotificationBase.genPendingIntent(service, 9))
                } else {
                    builder.addAction(R.drawable.
                    ic_bt_notification_like_border, service.getString(R.string.favorite),
                        NotificationBase.genPendingIntent(service, 13))
                }
                // Dismissing the notification fires intent code 10.
                template.deleteIntent = NotificationBase.genPendingIntent(service, 10)
                builder.contentIntent = helper.buildContentIntent()

                builder.contentTitle = NotificationBuilder.limitLength(song.title)

                val compat: IconCompat?
                if (bitmap == null) {
                    compat = null
                } else {
                    var icon: Bitmap = bitmap
                    // Older platforms need the large icon scaled down to the notification's maximum size
                    if (Build.VERSION.SDK_INT < 27) {
                        val resources = builder.context.resources
                        val maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
                        val maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
                        if (bitmap.width > maxWidth || bitmap.height > maxHeight) {
                            // Scales by the tighter ratio to keep the aspect ratio. For a 512×256
                            // bitmap and a 256×256 maximum, the scale is min(0.5, 1.0) = 0.5,
                            // giving 256×128. max(1, …) avoids division by zero, and ceil rounds
                            // up.
                            val scale = Math.min(
                                maxWidth.toDouble() / Math.max(1, bitmap.width),
                                maxHeight.toDouble() / Math.max(1, bitmap.height)
                            )
                            icon = Bitmap.createScaledBitmap(
                                bitmap,
                                Math.ceil(bitmap.width * scale).toInt(),
                                Math.ceil(bitmap.height * scale).toInt(),
                                true
                            )
                        }
                    }
                    compat = IconCompat.createWithBitmap(icon)
                }
                builder.largeIcon = compat
                builder.showWhen = false
                // An ongoing notification cannot be swiped away, so only a paused notification can
                // be dismissed.
                builder.setFlag(Notification.FLAG_ONGOING_EVENT, PlaybackRepository.currentState().isPlaying)
                builder.priority = NotificationCompat.PRIORITY_MAX
                // Shows "artist - album", shortened by the same limit as the title.
                builder.contentText = NotificationBuilder.limitLength(song.artist + " - " + song.album)
                val mediaStyle = w_2()
                mediaStyle.b = intArrayOf(0, 1, 2, 3)
                mediaStyle.c = service.mediaSession.sessionImpl.token
                builder.setStyle(mediaStyle)

                // Built fresh on each call and handed to the helper to post.
                val notification = builder.build()
                helper.postNotification(notification)
            }
        }
    }

}
