package remix.myplayer.data.prefs

import android.content.Context

class PlaybackPreferences(context: Context)

class CoverPreferences(context: Context, name: String)

class LyricPreferences(context: Context)

class UpdatePreferences(context: Context)

/** Entry points the application component serves. */
interface PreferenceObserver

interface PreferenceEntryPoint
