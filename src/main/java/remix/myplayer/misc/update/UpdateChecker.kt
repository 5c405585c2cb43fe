/*
 * Declares UpdateChecker, which takes a context, update preferences and a GithubApi and has no
 * members.
 */
package remix.myplayer.misc.update

import android.content.Context
import api.GithubApi
import remix.myplayer.data.prefs.UpdatePreferences

class UpdateChecker(context: Context, updatePreferences: UpdatePreferences, githubApi: GithubApi)
