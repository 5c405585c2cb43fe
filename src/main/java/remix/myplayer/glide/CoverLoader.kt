/*
 * Declares CoverLoader, which takes the network APIs, preferences, repository and tag use case as
 * constructor parameters but stores none of them. It also declares an empty listener interface.
 */
package remix.myplayer.glide

import android.content.Context
import api.LastFmApi
import netease.RemoteApiClient
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.data.prefs.CoverPreferences
import remix.myplayer.repo.ContextRepository
import remix.myplayer.repo.usecase.RemoteTagsUseCase

class CoverLoader(context: Context, remoteApiClient: RemoteApiClient, lastFmApi: LastFmApi, appPreferences: AppPreferences, coverPreferences: CoverPreferences, contextRepository: ContextRepository, remoteTagsUseCase: RemoteTagsUseCase)

/** An entry point the application component serves. */
interface CoverLoaderListener
