package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.db.room.dao.FolderDao
import remix.myplayer.data.db.room.dao.PlayCountDao
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.dao.PlayQueueDao
import remix.myplayer.data.prefs.AppPreferences

class ContextRepository(context: Context, playListDao: PlayListDao, appPreferences: AppPreferences)

class HistoryRepository(context: Context, appPreferences: AppPreferences, contextRepository: ContextRepository, playQueueDao: PlayQueueDao)

class SearchRepository(context: Context, folderDao: FolderDao)

class StorageRepository(context: Context, playCountDao: PlayCountDao)
