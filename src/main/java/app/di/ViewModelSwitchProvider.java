package app.di;

import checks.NullChecks;

import remix.myplayer.data.model.smb.SmbClientDelegateProvider;
import remix.myplayer.data.prefs.AppPreferences;
import remix.myplayer.data.prefs.PlaybackPreferences;
import remix.myplayer.glide.CoverLoader;
import remix.myplayer.lyric.LyricManager;
import remix.myplayer.misc.update.UpdateChecker;
import remix.myplayer.repo.AlbumRepository;
import remix.myplayer.repo.ArtistRepository;
import remix.myplayer.repo.ContextRepository;
import remix.myplayer.repo.FolderRepository;
import remix.myplayer.repo.GenreRepository;
import remix.myplayer.repo.HistoryRepository;
import remix.myplayer.repo.PlaylistRepository;
import remix.myplayer.repo.SearchRepository;
import remix.myplayer.repo.SongRepository;
import remix.myplayer.repo.StorageRepository;
import remix.myplayer.repo.usecase.AlbumUseCase;
import remix.myplayer.repo.usecase.ArtistUseCase;
import remix.myplayer.repo.usecase.PlaylistUseCase;
import remix.myplayer.repo.usecase.SongUseCase;
import remix.myplayer.viewmodel.DialogViewModel;
import remix.myplayer.viewmodel.DetailViewModel;
import remix.myplayer.viewmodel.WebDavViewModel;

import smb.SmbClientFactory;
import ui.theme.ThemeStateHolder;

/**
 * One provider class for all eight view models; providerIndex picks which one get() builds.
 */
public final class ViewModelSwitchProvider implements dagger.internal.c_2 {

    public final AppComponent appComponent;

    public final ViewModelComponent viewModelComponent;

    public final int providerIndex;

    public ViewModelSwitchProvider(AppComponent appComponent, ViewModelComponent viewModelComponent, int i) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.providerIndex = i;
    }

    // Each index builds one of the injectable view models
    @Override
    public final Object get() {
        // Each call builds a new object. Only indexes 0 to 7 are valid, and any other value throws
        // AssertionError.
        switch (providerIndex) {
            default:
                throw new AssertionError(providerIndex);
            case 0:
                // The module context is checked before it is passed on; each case that uses the
                // context checks it first.
                NullChecks.checkNotNull(appComponent.appModule.context);
                // Arguments are positional and each cast follows the provider's index rather than
                // its field name, for example audioRepoProvider read as AlbumRepository. A
                // reordered constructor needs this call reordered too.
                return new remix.myplayer.viewmodel.LibraryViewModel(viewModelComponent.owner, appComponent.appModule.context, (ContextRepository) appComponent.contextRepoProvider.get(), (AlbumRepository) appComponent.audioRepoProvider.get(), (ArtistRepository) appComponent.albumRepoProvider.get(), (GenreRepository) appComponent.artistRepoProvider.get(), (PlaylistRepository) appComponent.playlistRepoProvider.get(), (FolderRepository) appComponent.folderRepoProvider.get(), (CoverLoader) appComponent.glideProvider.get(), (SongRepository) appComponent.songRepoProvider.get(), (AppPreferences) appComponent.updateViewModelProvider.get(), (AlbumUseCase) appComponent.useCaseProvider.get(), (ArtistUseCase) appComponent.shuffleUseCaseProvider.get());
            case 1:
                NullChecks.checkNotNull(appComponent.appModule.context);
                return new remix.myplayer.viewmodel.UpdateViewModel(appComponent.appModule.context, (UpdateChecker) appComponent.updateCheckerProvider.get());
            case 2:
                Object companion = remix.myplayer.viewmodel.PlaybackViewModel.Companion;
                NullChecks.checkNotNull(appComponent.appModule.context);
                return new remix.myplayer.viewmodel.PlaybackViewModel(viewModelComponent.owner, appComponent.appModule.context, (HistoryRepository) appComponent.smbClientProvider.get(), (AppPreferences) appComponent.updateViewModelProvider.get());
            case 3:
                NullChecks.checkNotNull(appComponent.appModule.context);
                remix.myplayer.viewmodel.settings.SettingsViewModel instance = new remix.myplayer.viewmodel.settings.SettingsViewModel(viewModelComponent.owner, appComponent.appModule.context, (ContextRepository) appComponent.contextRepoProvider.get(), (AppPreferences) appComponent.updateViewModelProvider.get(), (PlaybackPreferences) appComponent.libraryViewModelProvider.get(), (ThemeStateHolder) appComponent.settingsHelperProvider.get(), (LyricManager) appComponent.lyricProvider.get());
                // songUseCase is set only after construction, so the constructor cannot use it.
                // viewModelComponent.appComponent is the same AppComponent passed in here.
                instance.songUseCase = (SongUseCase) viewModelComponent.appComponent.clientProvider.get();

                return instance;
            case 4:
                // This view model takes neither the owner nor the context.
                return new remix.myplayer.viewmodel.SmbViewModel((SearchRepository) appComponent.smbDelegateProvider.get(), (PlaylistUseCase) appComponent.cacheProvider.get(), (SmbClientDelegateProvider) appComponent.smbCacheProvider.get(), (SmbClientFactory) appComponent.cloudClientProvider.get());
            case 5:
                // Index 5 needs no dependencies.
                return new DialogViewModel();
            case 6:
                NullChecks.checkNotNull(appComponent.appModule.context);
                return new DetailViewModel(viewModelComponent.owner, appComponent.appModule.context, (AppPreferences) appComponent.updateViewModelProvider.get());
            case 7:
                return new WebDavViewModel((StorageRepository) appComponent.dbProvider.get(), (PlaylistUseCase) appComponent.cacheProvider.get());
        }
    }
}
