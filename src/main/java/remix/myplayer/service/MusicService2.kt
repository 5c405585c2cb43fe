package remix.myplayer.service

import android.content.Context

class MusicService2(context: Context)

/** Entry point of the music service's component. */
interface ServiceInjector
