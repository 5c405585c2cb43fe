package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponent implements retained.ViewModelComponentBinder, dagger.hilt.internal.GeneratedComponent {

    public final ViewModelSwitchProvider libraryViewModelProvider;

    public final ViewModelSwitchProvider updateViewModelProvider;

    public final ViewModelSwitchProvider playbackViewModelProvider;

    public final ViewModelSwitchProvider settingsViewModelProvider;

    public final ViewModelSwitchProvider smbViewModelProvider;

    public final ViewModelSwitchProvider dialogViewModelProvider;

    public final ViewModelSwitchProvider detailViewModelProvider;

    public final ViewModelSwitchProvider webDavViewModelProvider;

    public final SavedStateHandle savedStateHandle;

    public final AppComponent appComponent;

    /**
     * Each index must match a case in ViewModelSwitchProvider.get; the eight view models built
     * there are the ones keyed in ActivityComponent.viewModelMap.
     */
    public ViewModelComponent(AppComponent appComponent, ServiceComponent serviceComponent, SavedStateHandle savedStateHandle) {
        // Providers receive this before savedStateHandle and appComponent are assigned. That is workable only
        // because they read those fields when get() runs, not when they are constructed.
        libraryViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 0);
        updateViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 1);
        playbackViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 2);
        settingsViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 3);
        smbViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 4);
        dialogViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 5);
        detailViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 6);
        webDavViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 7);
        this.appComponent = appComponent;
        // Every view model built through this component receives this saved state handle.
        this.savedStateHandle = savedStateHandle;
    }
}
