/*
 * Shows the player's notification and keeps the music service in the foreground while the playback
 * state says it is playing or about to play. A subclass builds the notification in
 * buildNotification, which update calls, and passes it to notification. That method either starts
 * the foreground with the media-playback type, or detaches the foreground and posts the
 * notification under the same ID. Cover loads finish later in NotificationTarget or ArtworkTarget,
 * which change or rebuild the notification and post it again. Each button's PendingIntent is a
 * broadcast to the service's command action and uses the button number as its request code.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService
import remix.myplayer.service.playback.PlaybackManager
import remix.myplayer.ui.activity.ComposeActivity

/**
 * The playing notification of [service] on the "playing_notification" channel: [update] builds it from
 * what plays, and [notification] shows it, in the foreground while a song plays. Its buttons send the
 * music service's commands.
 */
abstract class NotificationBase(val service: MusicService) {
    /** The cover load of the last build, cleared before the next. */
    var target: Target<Bitmap>? = null
    val lyricManager get() = service.lyricManager
    /**
     * This is the service itself, read on each access.
     */
    val playback get() = service
    /**
     * This is built once per instance. SINGLE_TOP reuses a ComposeActivity that is already on top
     * instead of stacking a new one, and FLAG_IMMUTABLE stops a sender from filling in the intent.
     */
    val launchIntent: PendingIntent = PendingIntent.getActivity(service, 0,
        Intent(service, ComposeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE)

    init {
        // This runs on every construction. Creating a channel that already exists only updates its
        // name, so the importance stays as it was first set.
        NotificationManagerCompat.from(service).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(service.getString(R.string.setting_notification_description)).build())
    }

    /**
     * This does nothing here, so update shows nothing unless a subclass overrides it to build and
     * post.
     */
    open fun buildNotification() = Unit

    open fun update() = buildNotification()

    fun buildContentIntent() = launchIntent

    fun notification(notification: Notification) {
        // The service goes to the foreground both while playing and just before playback starts,
        // so it is already foreground when audio begins.
        if (PlaybackManager.currentState().isOrWillPlaying) {
            ServiceCompat.startForeground(service, ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            // Paused, the notification stays but may be swiped away.
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
            // Posting under the same ID replaces the notification in place instead of adding a
            // second one.
            NotificationManagerCompat.from(service).notify(ID, notification)
        }
    }

    fun postNotification(notification: Notification) = notification(notification)

    /** The custom notification's buttons: 1 close, 2 play or pause, 3 next, 9 lock or unlock the desktop lyrics, 10 like, 13 show them. */
    fun createPendingIntent(context: Context, operation: Int) =
        commandIntent(context, operation, when (operation) { 1 -> 4; 2 -> 3; 3 -> 2; 9 -> 11; 10 -> 10; else -> 12 })

    companion object {
        const val CHANNEL = "playing_notification"
        // Every post uses this one ID, so each update replaces the notification already shown.
        const val ID = 1

        /** The media-style notification's: 1 previous, 2 play or pause, 3 next, 9 and 13 like or unlike, 10 close. */
        fun genPendingIntent(context: Context, operation: Int) =
            commandIntent(context, operation, when (operation) { 1 -> 1; 2 -> 3; 3 -> 2; 10 -> 4; else -> 10 })

        // PendingIntent identity ignores extras. Without distinct request codes, all buttons would
        // share one intent, and FLAG_UPDATE_CURRENT would leave each of them with the last
        // command. For example, genPendingIntent(ctx, 10) gives request code 10 and command 4.
        // setPackage limits the broadcast to this app.
        private fun commandIntent(context: Context, requestCode: Int, command: Int): PendingIntent = PendingIntent.getBroadcast(context, requestCode,
            Intent(MusicService.ACTION_CMD).setPackage(context.packageName).putExtra("command", command),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}

/** The custom notification's cover: shown in both layouts, and the notification shown again with it. */
class NotificationTarget(
    private val song: Song,
    private val base: NotificationBase,
    private val big: RemoteViews,
    private val small: RemoteViews,
    private val notification: Notification,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A cover that arrives after the song has changed is dropped, so a slow load cannot put
        // the old cover on the new song.
        if (song.id != PlaybackManager.currentState().song.id) return
        big.setImageViewBitmap(R.id.notify_image, resource)
        small.setImageViewBitmap(R.id.notify_image, resource)
        // The built notification is posted again so the changed views show, and it goes through
        // the same foreground-or-detach choice.
        base.notification(notification)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}

/** The media-style notification's cover: the notification is built with it, or with the placeholder when there is none. */
class ArtworkTarget(private val helper: NotificationHelper, private val song: Song) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = NotificationHelper.updateNotification(helper, resource, song)

    /**
     * A failed load still builds the notification, using the helper's placeholder bitmap.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) = NotificationHelper.updateNotification(helper, helper.placeholderBitmap, song)

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
