/*
 * Builds each object of the app's dependency graph on request. A single get() switches on the
 * integer index this provider was given and constructs the type for that index, pulling its
 * dependencies from other providers held by the same AppComponent. So one call can set off a chain
 * of get() calls through the component. Several branches only forward to a component provider
 * instead of constructing, so any reuse of those types lies with that provider. The database and
 * the HTTP client are also kept in static holders, and once they are set, later calls return the
 * stored instance.
 */
package app.di

import android.content.Context
import androidx.work.impl.model.i_2
import dagger.internal.Preconditions
import com.google.common.collect.ImmutableSet

import converter.SerializationConverterFactory
import dagger.internal.Provider
import database.DatabaseBuilder
import http.OkHttpHolder

import java.util.concurrent.TimeUnit
import kugou.KuGouApi
import song.qq.NeteaseApi
import netease.RemoteApiClient
import network.ApiConstants
import okhttp3.OkHttpClient
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.model.smb.SmbClientDelegateProvider
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.data.prefs.CoverPreferences
import remix.myplayer.data.prefs.DisplayPreferences
import remix.myplayer.data.prefs.LyricPreferences
import remix.myplayer.data.prefs.PlaybackPreferences
import remix.myplayer.data.prefs.UpdatePreferences
import remix.myplayer.glide.CoverLoader
import remix.myplayer.helper.MediaHelper
import remix.myplayer.lyric.LyricManager
import remix.myplayer.lyric.LyricSearcher
import remix.myplayer.lyric.provider.CompositeLyricProvider
import remix.myplayer.lyric.provider.EmbeddedLyricProvider
import remix.myplayer.lyric.provider.FileLyricProvider
import remix.myplayer.lyric.provider.LocalLyricProvider
import remix.myplayer.lyric.provider.network.KuGouLyricProvider
import remix.myplayer.lyric.provider.network.LastFmLyricProvider
import remix.myplayer.lyric.provider.network.NetEaseLyricProvider
import remix.myplayer.misc.update.UpdateChecker
import remix.myplayer.repo.AlbumRepository
import remix.myplayer.repo.ArtistRepository
import remix.myplayer.repo.FolderRepository
import remix.myplayer.repo.GenreRepository
import remix.myplayer.repo.HistoryRepository
import remix.myplayer.repo.ContextRepository
import remix.myplayer.repo.PlaylistRepository
import remix.myplayer.repo.SmbRepository
import remix.myplayer.repo.SongRepository
import remix.myplayer.repo.WebDavRepository
import remix.myplayer.repo.usecase.AlbumUseCase
import remix.myplayer.repo.usecase.ArtistUseCase
import remix.myplayer.repo.usecase.RemoteTagsUseCase
import remix.myplayer.repo.usecase.SongUseCase
import remix.myplayer.service.ProgressReporter
import serializer.StringFormatSerializer
import smb.SmbClientFactory
import ui.theme.ThemeStateHolder
import api.GithubApi
import api.LastFmApi

/** Creates the dependency bound to [providerIndex] from the singletons held by [component]. */
class ProviderFactory<T>(
    val component: AppComponent,
    val providerIndex: Int
) : Provider<T> {

    /** Returns the application context after the provider null check. */
    private fun checkedContext(): Context {
        // Every branch that needs a context gets it here. A null context from the module therefore
        // fails at provision, before any constructor runs.
        val context = component.appModule.context
        Preconditions.checkNotNullFromProvides(context)
        return context
    }

    /**
     * The when yields Any, and the cast to T is unchecked. A provider whose index builds a type
     * other than T does not fail here; it fails only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (providerIndex) {
        // MediaHelper needs app preferences, playback preferences and the database, each resolved
        // through the component's providers.
        0 -> MediaHelper(
            component.appPreferencesProvider.get(),
            component.playbackPreferencesProvider.get(),
            component.appDatabaseProvider.get()
        )
        1 -> AppPreferences(checkedContext())
        2 -> PlaybackPreferences(checkedContext())
        3 -> {
            val context = checkedContext()
            val lock = AppDatabase.lock
            // Reading the instance before taking the lock lets later calls skip synchronization
            // once the database exists.
            var database = AppDatabase.instance
            // Double-checked creation of the shared database instance
            if (database == null) {
                synchronized(lock) {
                    // This re-read inside the lock is needed. Another thread may have built the
                    // database between the unlocked check and acquiring the lock, and building
                    // again would create a second database object.
                    database = AppDatabase.instance
                    if (database == null) {
                        database = DatabaseBuilder.build(context)
                        // The instance is stored while still holding the lock, so any thread that
                        // takes the same lock afterwards sees it.
                        AppDatabase.instance = database
                    }
                }
            }
            // It is non-null on every path: either it was already set, or it was just built inside
            // the lock.
            database
        }
        4 -> CoverPreferences(checkedContext(), "Cover")
        // CoverLoader combines the remote client, the LastFmApi interface, app and cover
        // preferences, the context repository and the remote-tags use case. Resolving it builds
        // all of those through the component.
        5 -> CoverLoader(
            checkedContext(),
            component.remoteApiClientProvider.get(),
            component.lastFmApiProvider.get(),
            component.appPreferencesProvider.get(),
            component.coverPreferencesProvider.get(),
            component.contextRepoProvider.get(),
            component.remoteTagsUseCaseProvider.get()
        )
        6 -> RemoteApiClient(
            checkedContext(),
            component.okHttpClientProvider.get()
        )
        // The client is created only while OkHttpHolder has none. Each later call returns the held
        // instance, so every API built from it shares these settings.
        7 -> {
            if (OkHttpHolder.client == null) {
                val builder = OkHttpClient.Builder()
                // All three timeouts are 30000 ms, which is 30 seconds each for connecting,
                // reading and writing.
                builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
                builder.readTimeout(30000L, TimeUnit.MILLISECONDS)
                builder.writeTimeout(30000L, TimeUnit.MILLISECONDS)
                OkHttpHolder.client = builder.build()
            }
            // It is non-null here because the block above assigns it whenever it was missing.
            OkHttpHolder.client!!
        }
        // This branch and index 11 run the same steps and differ only in the URL string and the
        // interface class passed to m. A change to one usually belongs in both.
        8 -> {
            val client = component.okHttpClientProvider.get<OkHttpClient>()
            val builder = i_2(17)
            builder.e("http://ws.audioscrobbler.com/2.0/")
            builder.b = client
            // The JSON configuration and content type come from ApiConstants, so both API
            // interfaces built here share one serialization setup.
            val json = ApiConstants.json
            val contentType = ApiConstants.contentType
            val serializer = StringFormatSerializer(json)
            val converterFactory = SerializationConverterFactory(contentType, serializer)
            builder.d.add(converterFactory)
            builder.g().m(LastFmApi::class.java) as LastFmApi
        }
        // ContextRepository needs the playlist DAO from the database. The DAO is null-checked
        // before construction, so a missing DAO fails here rather than inside the repository.
        9 -> {
            val context = checkedContext()
            val playListDao = component.appDatabaseProvider.get<AppDatabase>().playListDao()
            Preconditions.checkNotNullFromProvides(playListDao)
            ContextRepository(
                context,
                playListDao,
                component.appPreferencesProvider.get()
            )
        }
        // RemoteTagsUseCase takes only the metadata cache DAO and has no context dependency, so
        // checkedContext is not called.
        10 -> {
            val metaDataCacheDao = component.appDatabaseProvider.get<AppDatabase>().metaDataCacheDao()
            Preconditions.checkNotNullFromProvides(metaDataCacheDao)
            RemoteTagsUseCase(metaDataCacheDao)
        }
        // These are the same steps as index 8, but with a different URL string and the GithubApi
        // interface.
        11 -> {
            val client = component.okHttpClientProvider.get<OkHttpClient>()
            val builder = i_2(17)
            builder.e("https://api.github.com/")
            builder.b = client
            val json = ApiConstants.json
            val contentType = ApiConstants.contentType
            val serializer = StringFormatSerializer(json)
            val converterFactory = SerializationConverterFactory(contentType, serializer)
            builder.d.add(converterFactory)
            builder.g().m(GithubApi::class.java) as GithubApi
        }
        12 -> ThemeStateHolder(component.displayPreferencesProvider.get())
        // DisplayPreferences takes app preferences as well as the context, so app preferences are
        // resolved first.
        13 -> DisplayPreferences(
            checkedContext(),
            component.appPreferencesProvider.get()
        )
        // LyricManager pulls in the theme holder, lyric and playback preferences, and the
        // searcher. The searcher in turn builds every lyric provider in its set.
        14 -> LyricManager(
            checkedContext(),
            component.themeStateHolderProvider.get(),
            component.lyricPreferencesProvider.get(),
            component.playbackPreferencesProvider.get(),
            component.lyricSearcherProvider.get()
        )
        15 -> LyricPreferences(checkedContext())
        16 -> LyricSearcher(
            checkedContext(),
            component.playbackPreferencesProvider.get(),
            ImmutableSet.of(
                component.localLyricProviderBinding.get(),
                component.fileLyricProviderBinding.get(),
                component.kuGouLyricProviderBinding.get(),
                component.netEaseLyricProviderBinding.get(),
                component.lastFmLyricProviderBinding.get(),
                component.embeddedLyricProviderBinding.get(),
                component.compositeLyricProviderBinding.get()
            )
        )
        // Indices 17, 19, 21, 24, 27, 29 and 31 only forward to the matching component provider.
        // In each case the index right after constructs that provider itself.
        17 -> component.localLyricProviderProvider.get()
        18 -> LocalLyricProvider(checkedContext())
        19 -> component.fileLyricProviderProvider.get()
        20 -> FileLyricProvider(checkedContext())
        21 -> component.kuGouLyricProviderProvider.get()
        22 -> KuGouLyricProvider(
            checkedContext(),
            component.kuGouApiProvider.get()
        )
        23 -> {
            // The context is null-checked even though KuGouApi does not take it, so this branch
            // still fails when the module has no context.
            checkedContext()
            KuGouApi(component.okHttpClientProvider.get())
        }
        24 -> component.netEaseLyricProviderProvider.get()
        25 -> NetEaseLyricProvider(
            checkedContext(),
            component.neteaseApiProvider.get()
        )
        26 -> NeteaseApi(
            checkedContext(),
            component.okHttpClientProvider.get()
        )
        27 -> component.lastFmLyricProviderProvider.get()
        28 -> LastFmLyricProvider(
            checkedContext(),
            component.remoteApiClientProvider.get()
        )
        29 -> component.embeddedLyricProviderProvider.get()
        30 -> EmbeddedLyricProvider(checkedContext())
        31 -> component.compositeLyricProviderProvider.get()
        // CompositeLyricProvider receives six providers through the *Provider fields rather than
        // the bindings used for the set at index 16. It also receives them in a different order
        // from that set.
        32 -> CompositeLyricProvider(
            checkedContext(),
            component.playbackPreferencesProvider.get(),
            component.localLyricProviderProvider.get(),
            component.embeddedLyricProviderProvider.get(),
            component.kuGouLyricProviderProvider.get(),
            component.lastFmLyricProviderProvider.get(),
            component.netEaseLyricProviderProvider.get(),
            component.fileLyricProviderProvider.get()
        )
        // The album, artist and genre repositories take the same two inputs: the context and app
        // preferences.
        33 -> AlbumRepository(
            checkedContext(),
            component.appPreferencesProvider.get()
        )
        34 -> ArtistRepository(
            checkedContext(),
            component.appPreferencesProvider.get()
        )
        35 -> GenreRepository(
            checkedContext(),
            component.appPreferencesProvider.get()
        )
        // The DAO lookup and null check are the same as index 9, but here they feed
        // PlaylistRepository.
        36 -> {
            val context = checkedContext()
            val playListDao = component.appDatabaseProvider.get<AppDatabase>().playListDao()
            Preconditions.checkNotNullFromProvides(playListDao)
            PlaylistRepository(
                context,
                playListDao,
                component.appPreferencesProvider.get()
            )
        }
        // FolderRepository depends on the context repository, so building it also pulls in the
        // playlist DAO through that repository's branch.
        37 -> FolderRepository(
            checkedContext(),
            component.contextRepoProvider.get(),
            component.appPreferencesProvider.get()
        )
        // SongRepository takes the history DAO and preferences but no context, so checkedContext
        // is not called here.
        38 -> {
            val historyDao = component.appDatabaseProvider.get<AppDatabase>().historyDao()
            Preconditions.checkNotNullFromProvides(historyDao)
            SongRepository(
                historyDao,
                component.appPreferencesProvider.get()
            )
        }
        39 -> AlbumUseCase(
            checkedContext(),
            component.contextRepoProvider.get()
        )
        40 -> ArtistUseCase(
            checkedContext(),
            component.contextRepoProvider.get()
        )
        // UpdateChecker is built with both updatePreferencesProvider and githubApiProvider.
        41 -> UpdateChecker(
            checkedContext(),
            component.updatePreferencesProvider.get(),
            component.githubApiProvider.get()
        )
        42 -> UpdatePreferences(checkedContext())
        43 -> {
            val context = checkedContext()
            val preferences = component.appPreferencesProvider.get<AppPreferences>()
            val contextRepo = component.contextRepoProvider.get<ContextRepository>()
            // The preferences and the context repository are resolved before the play-queue DAO is
            // fetched. A failing DAO check therefore happens after those two have already been
            // built.
            val playQueueDao = component.appDatabaseProvider.get<AppDatabase>().playQueueDao()
            Preconditions.checkNotNullFromProvides(playQueueDao)
            HistoryRepository(
                context,
                preferences,
                contextRepo,
                playQueueDao
            )
        }
        // SongUseCase takes preferences and three repositories. Through them, this one call can
        // build the database, the preferences, and the context, playlist and history repositories.
        44 -> SongUseCase(
            component.appPreferencesProvider.get(),
            component.contextRepoProvider.get(),
            component.playlistRepoProvider.get(),
            component.historyRepositoryProvider.get()
        )
        45 -> {
            val context = checkedContext()
            val smbDao = component.appDatabaseProvider.get<AppDatabase>().smbDao()
            Preconditions.checkNotNullFromProvides(smbDao)
            // The SMB DAO is null-checked like the other DAOs before the repository receives it.
            SmbRepository(context, smbDao)
        }
        // The SMB delegate provider and client factory take no dependencies, and this branch
        // constructs a new instance on every get() call.
        46 -> SmbClientDelegateProvider()
        47 -> SmbClientFactory()
        48 -> {
            val context = checkedContext()
            val webDavDao = component.appDatabaseProvider.get<AppDatabase>().webDavDao()
            Preconditions.checkNotNullFromProvides(webDavDao)
            // WebDavRepository follows the same pattern as index 45: context plus its own
            // null-checked DAO.
            WebDavRepository(context, webDavDao)
        }
        // ProgressReporter depends only on the checked context.
        49 -> ProgressReporter(checkedContext())
        else -> throw AssertionError(providerIndex)
    } as T
}
