/*
 * Loads the lists for the library tabs and handles playlist import, export and edits. Each list
 * lives in a private mutable flow and is exposed read-only. refresh reloads all six lists on the
 * IO dispatcher. Every playlist change also launches on IO and ends with refresh, except saving an
 * order, which patches the loaded playlists in place. loadSongs filters the full song list by the
 * model's kind, and export uses it too.
 */
package remix.myplayer.viewmodel

import android.content.Context
import android.net.Uri
import remix.myplayer.repo.querySongs
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.glide.CoverLoader
import remix.myplayer.repo.AlbumRepository
import remix.myplayer.repo.ArtistRepository
import remix.myplayer.repo.ContextRepository
import remix.myplayer.repo.FolderRepository
import remix.myplayer.repo.GenreRepository
import remix.myplayer.repo.PlaylistRepository
import remix.myplayer.repo.SongRepository
import remix.myplayer.repo.usecase.AlbumUseCase
import remix.myplayer.repo.usecase.ArtistUseCase

/** The lists of the library tabs, loaded from the repositories. */
class LibraryViewModel(
    owner: SavedStateHandle,
    private val context: Context,
    contextRepository: ContextRepository,
    private val albumRepository: AlbumRepository,
    private val artistRepository: ArtistRepository,
    private val genreRepository: GenreRepository,
    private val playlistRepository: PlaylistRepository,
    private val folderRepository: FolderRepository,
    coverLoader: CoverLoader,
    private val songRepository: SongRepository,
    appPreferences: AppPreferences,
    albumUseCase: AlbumUseCase,
    artistUseCase: ArtistUseCase,
) : BaseViewModel() {
    /**
     * Empty until the first refresh finishes its load.
     */
    private val songs = MutableStateFlow(emptyList<Song>())
    private val albums = MutableStateFlow(emptyList<Album>())
    private val artists = MutableStateFlow(emptyList<Artist>())
    private val genres = MutableStateFlow(emptyList<Genre>())
    private val playlists = MutableStateFlow(emptyList<PlayList>())
    private val folders = MutableStateFlow(emptyList<Folder>())

    val songState: StateFlow<List<Song>> = songs
    val albumState: StateFlow<List<Album>> = albums
    val artistState: StateFlow<List<Artist>> = artists
    val genreState: StateFlow<List<Genre>> = genres
    val playlistState: StateFlow<List<PlayList>> = playlists
    val playLists get() = playlistState
    val folderState: StateFlow<List<Folder>> = folders
    /**
     * Unlike the lists, this is exposed as mutable; callers replace its value with a copied
     * LibraryState.
     */
    @JvmField
    val uiState = MutableStateFlow(LibraryState())

    /** Writes [playList]'s songs to [uri] as an .m3u playlist: its header, then each song's file path. */
    fun handlePlayListUri(playList: PlayList?, uri: Uri) {
        // A null playlist writes nothing and leaves the file untouched.
        if (playList == null) return
        viewModelScope.launch(Dispatchers.IO) {
            val songs = loadSongs(playList)
            // Two songs give "#EXTM3U\n/a.mp3\n/b.mp3\n", since the postfix ends the last line
            // too. If the resolver gives no stream, nothing is written; when there is a writer,
            // use closes it even on failure.
            context.contentResolver.openOutputStream(uri)?.bufferedWriter()?.use { out -> out.write((listOf("#EXTM3U") + songs.map { it.data }).joinToString("\n", postfix = "\n")) }
        }
    }

    /** The media store ids of the songs that the .m3u playlist at [uri] names by their paths, in its order. */
    suspend fun readPlayList(uri: Uri): List<Long> = withContext(Dispatchers.IO) {
        // Reads the media store to map each path to its song; if two songs share a path, the last
        // one wins.
        val byPath = querySongs(context).associateBy { it.data }
        // Lines are trimmed, blank and # lines are skipped, and unknown paths are dropped:
        // "#EXTM3U", "/a.mp3", "", "/x.mp3" with only /a.mp3 known gives [a's id]. Repeated paths
        // stay repeated, and no stream gives an empty list.
        context.contentResolver.openInputStream(uri)?.bufferedReader()?.useLines { lines ->
            lines.map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }.mapNotNull { byPath[it]?.id }.toList()
        }.orEmpty()
    }

    /** Makes a playlist [name] of the songs [songIds], then reloads the tabs. */
    fun importPlayList(name: String, songIds: List<Long>) = viewModelScope.launch(Dispatchers.IO) {
        playlistRepository.create(name, songIds)
        // refresh launches its own load, so this returns before the tabs reload.
        refresh()
    }

    /** Deletes [playList] from the app's database (its songs stay), then reloads the tabs. */
    fun deletePlayList(playList: PlayList) = viewModelScope.launch(Dispatchers.IO) {
        playlistRepository.delete(playList)
        refresh()
    }

    /** The size in bytes of the app's cache folders. */
    fun cacheSize(): Long = listOfNotNull(context.cacheDir, context.externalCacheDir).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }

    /** The songs of an album, artist, genre, folder or playlist, from the media store's rows; a playlist's in its order. */
    fun loadSongs(model: APlayerModel): List<Song> {
        // Loads the whole song list on every call, on the caller's thread.
        val songs = songRepository.load()
        // Folder matches only a file's direct parent: /music/a/b.mp3 counts for /music/a, not for
        // /music.
        return when (model) {
            is Album -> songs.filter { it.albumId == model.id }
            is Artist -> songs.filter { it.artistId == model.id }
            is Genre -> songs.filter { it.genre == model.name }
            is Folder -> songs.filter { File(it.data).parent == model.path }
            // The playlist as last loaded or saved: the route's copy may be older.
            is PlayList -> songs.associateBy { it.id }.let { byId -> (playlists.value.find { it.id == model.id } ?: model).audioIds.mapNotNull { byId[it] } }
            is Song -> listOf(model)
            else -> emptyList()
        }
    }

    /** Hands the id of the playlist named [name] to [callback] on the main thread, 0 if there is none. */
    fun lookupId(name: String, callback: (Long) -> Any?) {
        // viewModelScope runs on the main thread, so only the lookup moves to IO, and the callback
        // runs back on the main thread.
        viewModelScope.launch {
            callback(withContext(Dispatchers.IO) { playlistRepository.findByName(name)?.id ?: 0L })
        }
    }

    /** Adds [songs] to the playlist named [name], then reloads the tabs. */
    fun addToPlaylist(name: String, songs: List<Song>) = viewModelScope.launch(Dispatchers.IO) {
        playlistRepository.addSongs(name, songs)
        refresh()
    }

    /** Saves [songs] as [playList]'s order. */
    fun savePlayListOrder(playList: PlayList, songs: List<Song>) = viewModelScope.launch(Dispatchers.IO) {
        // The ids follow the order of songs, in a fresh ArrayList, so the old playlist's list is
        // not shared.
        val saved = playList.copy(audioIds = ArrayList(songs.map { it.id }))
        // Writes to the database before the in-memory copy changes.
        playlistRepository.update(saved)
        // Replaces only the entry with the same id instead of doing a full refresh; if no entry
        // matches, the list stays as it was.
        playlists.value = playlists.value.map { if (it.id == saved.id) saved else it }
    }

    /** After a new thumbnail of an album, artist or playlist ([type]): the lists load again, and their covers with them. */
    fun refreshThumbnail(type: Int) = refresh()

    /**
     * The loads run one after another, and each flow updates as its load returns, so the tabs fill
     * in order: songs first, folders last.
     */
    override fun refresh() {
        // job keeps only the latest load.
        job = viewModelScope.launch(Dispatchers.IO) {
            songs.value = songRepository.load()
            albums.value = albumRepository.load()
            artists.value = artistRepository.load()
            genres.value = genreRepository.load()
            playlists.value = playlistRepository.load()
            folders.value = folderRepository.load()
        }
    }
}
