/*
 * Creates one provider per application binding, each tied to this component and a fixed index, and
 * exposes them as fields that ViewModelSwitchProvider reads through appComponent. Some come from
 * ProviderFactories.create, while others wrap a new ProviderFactory with dagger.internal.a_2.a.
 * All field initializers run before the constructor body assigns appModule, so a provider that
 * read appModule while being created would see null. Reading it later, as ViewModelSwitchProvider
 * does through appModule.context, sees the assigned module.
 */
package app.di;

import modules.AppModule;
import providers.ProviderFactories;

public final class AppComponent extends BaseComponent {

    /**
     * The index, not the field name, decides what a provider yields: ViewModelSwitchProvider reads
     * this one as AppPreferences and historyRepositoryProvider as HistoryRepository. Indexes 0 to 49
     * each appear exactly once; reusing one makes two fields yield the same binding.
     */
    public final dagger.internal.c_2 appPreferencesProvider = ProviderFactories.create(this, 1);

    /**
     * Read by SettingsViewModel as PlaybackPreferences.
     */
    public final dagger.internal.c_2 playbackPreferencesProvider = ProviderFactories.create(this, 2);

    public final dagger.internal.c_2 appDatabaseProvider = ProviderFactories.create(this, 3);

    /**
     * Index 0 sits after indexes 1 to 3, so declaration order says nothing about a field's index.
     */
    public final dagger.internal.c_2 mediaHelperProvider = ProviderFactories.create(this, 0);

    public final dagger.internal.c_2 coverPreferencesProvider = ProviderFactories.create(this, 4);

    /**
     * okHttpClient (7) is declared before remoteApiClient (6); here the indexes run opposite to
     * the field order.
     */
    public final dagger.internal.c_2 okHttpClientProvider = ProviderFactories.create(this, 7);

    public final dagger.internal.c_2 remoteApiClientProvider = ProviderFactories.create(this, 6);

    public final dagger.internal.c_2 lastFmApiProvider = ProviderFactories.create(this, 8);

    /**
     * Read as ContextRepository by both LibraryViewModel and SettingsViewModel.
     */
    public final dagger.internal.c_2 contextRepoProvider = dagger.internal.a_2.a(new ProviderFactory(this, 9));

    /**
     * Shared by SmbViewModel and WebDavViewModel, which both cast it to RemoteTagsUseCase.
     */
    public final dagger.internal.c_2 remoteTagsUseCaseProvider = ProviderFactories.create(this, 10);

    public final dagger.internal.c_2 coverLoaderProvider = ProviderFactories.create(this, 5);

    public final dagger.internal.c_2 githubApiProvider = ProviderFactories.create(this, 11);

    public final dagger.internal.c_2 displayPreferencesProvider = ProviderFactories.create(this, 13);

    public final dagger.internal.c_2 themeStateHolderProvider = dagger.internal.a_2.a(new ProviderFactory(this, 12));

    public final dagger.internal.c_2 lyricPreferencesProvider = ProviderFactories.create(this, 15);

    /**
     * Each of the seven lyric sources has a Provider field and a Binding field on adjacent
     * indexes, with the Binding one lower: 18/17, 20/19, 22/21, 25/24, 28/27, 30/29 and 32/31.
     */
    public final dagger.internal.c_2 localLyricProviderProvider = ProviderFactories.create(this, 18);

    public final dagger.internal.c_2 localLyricProviderBinding = ProviderFactories.create(this, 17);

    public final dagger.internal.c_2 fileLyricProviderProvider = ProviderFactories.create(this, 20);

    public final dagger.internal.c_2 fileLyricProviderBinding = ProviderFactories.create(this, 19);

    public final dagger.internal.c_2 kuGouLyricProviderProvider = ProviderFactories.create(this, 22);

    /**
     * Index 26 is declared between the two KuGou fields, away from the NetEase pair at 25 and 24.
     */
    public final dagger.internal.c_2 neteaseApiProvider = ProviderFactories.create(this, 26);

    public final dagger.internal.c_2 kuGouLyricProviderBinding = ProviderFactories.create(this, 21);

    public final dagger.internal.c_2 kuGouApiProvider = ProviderFactories.create(this, 23);

    public final dagger.internal.c_2 netEaseLyricProviderProvider = dagger.internal.a_2.a(new ProviderFactory(this, 25));

    public final dagger.internal.c_2 netEaseLyricProviderBinding = dagger.internal.a_2.a(new ProviderFactory(this, 24));

    public final dagger.internal.c_2 lastFmLyricProviderProvider = dagger.internal.a_2.a(new ProviderFactory(this, 28));

    public final dagger.internal.c_2 lastFmLyricProviderBinding = dagger.internal.a_2.a(new ProviderFactory(this, 27));

    public final dagger.internal.c_2 embeddedLyricProviderProvider = dagger.internal.a_2.a(new ProviderFactory(this, 30));

    public final dagger.internal.c_2 embeddedLyricProviderBinding = dagger.internal.a_2.a(new ProviderFactory(this, 29));

    public final dagger.internal.c_2 compositeLyricProviderProvider = dagger.internal.a_2.a(new ProviderFactory(this, 32));

    public final dagger.internal.c_2 compositeLyricProviderBinding = dagger.internal.a_2.a(new ProviderFactory(this, 31));

    public final dagger.internal.c_2 lyricSearcherProvider = dagger.internal.a_2.a(new ProviderFactory(this, 16));

    /**
     * Index 14, with lyricSearcher at 16; both are declared after the lyric pairs that follow them
     * by index. SettingsViewModel reads this one as LyricManager.
     */
    public final dagger.internal.c_2 lyricManagerProvider = dagger.internal.a_2.a(new ProviderFactory(this, 14));

    /**
     * The repositories take consecutive indexes 33 to 38, and all six are passed to
     * LibraryViewModel.
     */
    public final dagger.internal.c_2 albumRepoProvider = dagger.internal.a_2.a(new ProviderFactory(this, 33));

    public final dagger.internal.c_2 artistRepoProvider = dagger.internal.a_2.a(new ProviderFactory(this, 34));

    public final dagger.internal.c_2 genreRepoProvider = dagger.internal.a_2.a(new ProviderFactory(this, 35));

    public final dagger.internal.c_2 playlistRepoProvider = dagger.internal.a_2.a(new ProviderFactory(this, 36));

    public final dagger.internal.c_2 folderRepoProvider = dagger.internal.a_2.a(new ProviderFactory(this, 37));

    public final dagger.internal.c_2 songRepoProvider = dagger.internal.a_2.a(new ProviderFactory(this, 38));

    public final dagger.internal.c_2 albumUseCaseProvider = dagger.internal.a_2.a(new ProviderFactory(this, 39));

    public final dagger.internal.c_2 artistUseCaseProvider = dagger.internal.a_2.a(new ProviderFactory(this, 40));

    /**
     * Index 42 is declared before updateChecker at 41, which UpdateViewModel reads as
     * UpdateChecker.
     */
    public final dagger.internal.c_2 updatePreferencesProvider = dagger.internal.a_2.a(new ProviderFactory(this, 42));

    public final dagger.internal.c_2 updateCheckerProvider = ProviderFactories.create(this, 41);

    public final dagger.internal.c_2 historyRepositoryProvider = dagger.internal.a_2.a(new ProviderFactory(this, 43));

    /**
     * Not a constructor argument: ViewModelSwitchProvider assigns its result to
     * SettingsViewModel.songUseCase after construction.
     */
    public final dagger.internal.c_2 songUseCaseProvider = ProviderFactories.create(this, 44);

    /**
     * This field and the next two (indexes 45 to 47) feed SmbViewModel's constructor.
     */
    public final dagger.internal.c_2 smbRepositoryProvider = dagger.internal.a_2.a(new ProviderFactory(this, 45));

    public final dagger.internal.c_2 smbClientDelegateProviderProvider = ProviderFactories.create(this, 46);

    public final dagger.internal.c_2 smbClientFactoryProvider = ProviderFactories.create(this, 47);

    public final dagger.internal.c_2 webDavRepositoryProvider = dagger.internal.a_2.a(new ProviderFactory(this, 48));

    public final dagger.internal.c_2 progressReporterProvider = ProviderFactories.create(this, 49);

    /**
     * Assigned only in the constructor; ViewModelSwitchProvider checks its context for null before
     * building the view models that take it.
     */
    public final AppModule appModule;

    public final AppComponent self = this;

    public AppComponent(AppModule appModule) {
        this.appModule = appModule;
    }
}
