// Stand-in for androidx.core's NotificationCompat.Builder under another name, whose fields the
// media-style notification sets one by one before build().
package notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

class NotificationBuilder(val context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)

    /** What build() takes from a notification: its icon, flags and delete intent. */
    val notification = Notification()
    var visibility = NotificationCompat.VISIBILITY_PRIVATE
    var contentIntent: PendingIntent? = null
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    var largeIcon: IconCompat? = null
    var showWhen = true
    var priority = NotificationCompat.PRIORITY_DEFAULT

    fun addAction(icon: Int, title: CharSequence, intent: PendingIntent) = builder.addAction(icon, title, intent)

    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun setStyle(style: NotificationCompat.Style) = builder.setStyle(style)

    fun build(): Notification = builder.setVisibility(visibility).setContentIntent(contentIntent).setContentTitle(contentTitle)
        .setContentText(contentText).setLargeIcon(largeIcon?.toIcon(context)).setShowWhen(showWhen).setPriority(priority)
        .setSmallIcon(notification.icon).setDeleteIntent(notification.deleteIntent).build()
        .also { it.flags = it.flags or notification.flags }

    companion object {
        /** [text] cut to the 5120 characters that a notification keeps. */
        fun limitLength(text: CharSequence?): CharSequence? = if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
