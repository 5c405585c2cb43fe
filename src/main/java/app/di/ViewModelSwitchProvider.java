/*
 * Builds a new view model on each get(), choosing it by the index fixed at construction: 0
 * Library, 1 Update, 2 Playback, 3 Settings, 4 Smb, 5 Dialog, 6 Detail, 7 WebDav. Dependencies
 * come from appComponent's providers, cast to the parameter types. They are joined by
 * appComponent.appModule.context and, for the Library, Playback, Settings and Detail view models,
 * viewModelComponent's saved state handle.
 */
package app.di;

import dagger.internal.Preconditions;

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
import remix.myplayer.repo.SmbRepository;
import remix.myplayer.repo.SongRepository;
import remix.myplayer.repo.WebDavRepository;
import remix.myplayer.repo.usecase.AlbumUseCase;
import remix.myplayer.repo.usecase.ArtistUseCase;
import remix.myplayer.repo.usecase.RemoteTagsUseCase;
import remix.myplayer.repo.usecase.SongUseCase;
import remix.myplayer.viewmodel.DialogViewModel;
import remix.myplayer.viewmodel.DetailViewModel;
import remix.myplayer.viewmodel.WebDavViewModel;

import smb.SmbClientFactory;
import ui.theme.ThemeStateHolder;

public final class ViewModelSwitchProvider implements dagger.internal.c_2 {

    public final AppComponent appComponent;

    public final ViewModelComponent viewModelComponent;

    /**
     * Must match the order of ViewModelComponent's provider fields, which pass 0 to 7.
     */
    public final int providerIndex;

    public ViewModelSwitchProvider(AppComponent appComponent, ViewModelComponent viewModelComponent, int providerIndex) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.providerIndex = providerIndex;
    }

    // Each index builds one of the injectable view models
    @Override
    public final Object get() {
        // providerIndex is final, so one instance always builds the same view model type.
        switch (providerIndex) {
            default:
                // The constructor accepts an index outside 0 to 7, and it only fails here, on the
                // first get().
                throw new AssertionError(providerIndex);
            case 0:
                // checkNotNullFromProvides throws NullPointerException on a null context; cases 4,
                // 5 and 7 skip it because they take no context.
                Preconditions.checkNotNullFromProvides(appComponent.appModule.context);
                // Arguments are positional and each cast follows the provider's index (ProviderFactory's
                // case), for example albumRepoProvider (index 33) read as AlbumRepository. A
                // reordered constructor needs this call reordered too.
                return new remix.myplayer.viewmodel.LibraryViewModel(viewModelComponent.savedStateHandle, appComponent.appModule.context, (ContextRepository) appComponent.contextRepoProvider.get(), (AlbumRepository) appComponent.albumRepoProvider.get(), (ArtistRepository) appComponent.artistRepoProvider.get(), (GenreRepository) appComponent.genreRepoProvider.get(), (PlaylistRepository) appComponent.playlistRepoProvider.get(), (FolderRepository) appComponent.folderRepoProvider.get(), (CoverLoader) appComponent.coverLoaderProvider.get(), (SongRepository) appComponent.songRepoProvider.get(), (AppPreferences) appComponent.appPreferencesProvider.get(), (AlbumUseCase) appComponent.albumUseCaseProvider.get(), (ArtistUseCase) appComponent.artistUseCaseProvider.get());
            case 1:
                Preconditions.checkNotNullFromProvides(appComponent.appModule.context);
                // Takes the context but no saved state handle.
                return new remix.myplayer.viewmodel.UpdateViewModel(appComponent.appModule.context, (UpdateChecker) appComponent.updateCheckerProvider.get());
            case 2:
                Preconditions.checkNotNullFromProvides(appComponent.appModule.context);
                // Gets the saved state handle, context, history repository and app preferences, in
                // that order.
                return new remix.myplayer.viewmodel.PlaybackViewModel(viewModelComponent.savedStateHandle, appComponent.appModule.context, (HistoryRepository) appComponent.historyRepositoryProvider.get(), (AppPreferences) appComponent.appPreferencesProvider.get());
            case 3:
                Preconditions.checkNotNullFromProvides(appComponent.appModule.context);
                remix.myplayer.viewmodel.settings.SettingsViewModel instance = new remix.myplayer.viewmodel.settings.SettingsViewModel(viewModelComponent.savedStateHandle, appComponent.appModule.context, (ContextRepository) appComponent.contextRepoProvider.get(), (AppPreferences) appComponent.appPreferencesProvider.get(), (PlaybackPreferences) appComponent.playbackPreferencesProvider.get(), (ThemeStateHolder) appComponent.themeStateHolderProvider.get(), (LyricManager) appComponent.lyricManagerProvider.get());
                // songUseCase is set only after the constructor returns, so code in the
                // SettingsViewModel constructor cannot see it. It is read from
                // viewModelComponent.appComponent, which ViewModelComponent assigns from the same
                // argument it passes here as appComponent.
                instance.songUseCase = (SongUseCase) viewModelComponent.appComponent.songUseCaseProvider.get();

                return instance;
            case 4:
                // This view model takes neither the saved state handle nor the context.
                return new remix.myplayer.viewmodel.SmbViewModel((SmbRepository) appComponent.smbRepositoryProvider.get(), (RemoteTagsUseCase) appComponent.remoteTagsUseCaseProvider.get(), (SmbClientDelegateProvider) appComponent.smbClientDelegateProviderProvider.get(), (SmbClientFactory) appComponent.smbClientFactoryProvider.get());
            case 5:
                // Built with no dependencies, so it needs neither providers nor the context.
                return new DialogViewModel();
            case 6:
                Preconditions.checkNotNullFromProvides(appComponent.appModule.context);
                // Reads only app preferences from the providers.
                return new DetailViewModel(viewModelComponent.savedStateHandle, appComponent.appModule.context, (AppPreferences) appComponent.appPreferencesProvider.get());
            case 7:
                // Shares remoteTagsUseCaseProvider with case 4, so both receive whatever that
                // provider's get() yields.
                return new WebDavViewModel((WebDavRepository) appComponent.webDavRepositoryProvider.get(), (RemoteTagsUseCase) appComponent.remoteTagsUseCaseProvider.get());
        }
    }
}
