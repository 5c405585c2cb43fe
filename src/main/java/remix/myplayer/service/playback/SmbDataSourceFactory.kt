package remix.myplayer.service.playback

import android.content.Context

/** Reads songs of SMB shares (they come with the SMB screens); create() gives the context that the player's data sources read with. */
class SmbDataSourceFactory {
    companion object {
        @JvmStatic
        fun create(context: Context): Context = context.applicationContext
    }
}
