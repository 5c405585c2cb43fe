package remix.myplayer.ui.activity.base

import androidx.activity.ComponentActivity

/** The activities' base, under the name that the song form takes its host by. */
typealias BaseActivity = ComponentActivity
