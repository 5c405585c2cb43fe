/*
 * Holds the use cases; only RemoteTagsUseCase has behavior. It returns cached tags for a remote
 * file while the cached size still matches. Otherwise it downloads the file to a temporary local
 * copy, reads the tags with TagLib, stores a new cache row and deletes the copy. AlbumUseCase,
 * ArtistUseCase and SongUseCase declare only constructors.
 */
package remix.myplayer.repo.usecase

import android.os.ParcelFileDescriptor
import com.kyant.taglib.TagLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.MetaDataCache
import remix.myplayer.data.model.smb.SmbFile
import java.io.File
import android.content.Context
import remix.myplayer.data.db.room.dao.MetaDataCacheDao
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.repo.ContextRepository
import remix.myplayer.repo.HistoryRepository
import remix.myplayer.repo.PlaylistRepository

class AlbumUseCase(context: Context, contextRepository: ContextRepository)

class ArtistUseCase(context: Context, contextRepository: ContextRepository)

/**
 * The tags of remote files, kept in the metadata cache: a file of another size than the one read is read
 * again. [download] copies a file to a local one, whose tags TagLib reads.
 */
class RemoteTagsUseCase(private val metaDataCacheDao: MetaDataCacheDao) {
    /**
     * All of the work, including the caller's download lambda, runs on the IO dispatcher.
     */
    suspend fun tags(file: SmbFile, download: (File) -> Unit): MetaDataCache? = withContext(Dispatchers.IO) {
        // A cached row counts only when its size equals the file's current size. For example, a
        // cached 1000 against a current 1200 triggers a new read. Any exception during that read
        // gives null.
        metaDataCacheDao.select(file.url)?.takeIf { it.fileSize == file.size } ?: runCatching {
            // The copy goes in the JVM's default temporary directory, with the default ".tmp"
            // suffix because the suffix is null.
            val local = File.createTempFile("remote", null)
            try {
                download(local)
                // detachFd hands TagLib the raw descriptor number, opened read-only.
                val fd = ParcelFileDescriptor.open(local, ParcelFileDescriptor.MODE_READ_ONLY).detachFd()
                val tags = TagLib.getMetadata(fd, false)?.propertyMap.orEmpty()
                // A missing tag, or one with no values, gives an empty string. Only the first
                // value of a multi-valued tag is kept.
                fun tag(name: String) = tags[name]?.firstOrNull().orEmpty()
                // The row stores file.size, so a later call for the same URL and size returns this
                // row without downloading.
                MetaDataCache(file.url, tag("TITLE"), tag("ARTIST"), tag("ALBUM"), 0, file.size, 0, tag("YEAR"), tag("GENRE"), tag("TRACK"), System.currentTimeMillis())
                    .also { metaDataCacheDao.insert(it) }
            } finally {
                // The temporary copy is deleted whether the read succeeds or throws.
                local.delete()
            }
        }.getOrNull()
    }
}

class SongUseCase(appPreferences: AppPreferences, contextRepository: ContextRepository, playlistRepository: PlaylistRepository, historyRepository: HistoryRepository)
