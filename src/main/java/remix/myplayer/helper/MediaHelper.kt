/*
 * Declares MediaHelper, which takes preferences and the database but stores none of them and has
 * no members.
 */
package remix.myplayer.helper

import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.data.prefs.PlaybackPreferences

class MediaHelper(appPreferences: AppPreferences, playbackPreferences: PlaybackPreferences, database: AppDatabase)
