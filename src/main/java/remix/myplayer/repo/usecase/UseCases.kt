package remix.myplayer.repo.usecase

import android.content.Context
import remix.myplayer.data.db.room.dao.AlbumDao
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.repo.ContextRepository
import remix.myplayer.repo.HistoryRepository
import remix.myplayer.repo.PlaylistRepository

class AlbumUseCase(context: Context, contextRepository: ContextRepository)

class ArtistUseCase(context: Context, contextRepository: ContextRepository)

class PlaylistUseCase(albumDao: AlbumDao)

class SongUseCase(appPreferences: AppPreferences, contextRepository: ContextRepository, playlistRepository: PlaylistRepository, historyRepository: HistoryRepository)
