// Stand-in for androidx.media's NotificationCompat.MediaStyle under an obfuscated name: b are the
// actions shown in the compact view, c the media session's token.
package androidx.work.impl.model

import android.support.v4.media.session.MediaSessionCompat
import androidx.media.app.NotificationCompat

class w_2 : NotificationCompat.MediaStyle() {
    var b: IntArray = IntArray(0)
        set(value) {
            field = value
            setShowActionsInCompactView(*value)
        }
    var c: MediaSessionCompat.Token? = null
        set(value) {
            field = value
            setMediaSession(value)
        }
}
