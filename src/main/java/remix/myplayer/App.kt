package remix.myplayer

import android.app.Application

class App : Application()
