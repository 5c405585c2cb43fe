package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponent implements retained.ViewModelComponentBinder, generated.ComponentBinder {

    public final ViewModelSwitchProvider playerViewModelProvider;

    public final ViewModelSwitchProvider updateViewModelProvider;

    public final ViewModelSwitchProvider libraryViewModelProvider;

    public final ViewModelSwitchProvider settingsViewModelProvider;

    public final ViewModelSwitchProvider smbViewModelProvider;

    public final ViewModelSwitchProvider simpleViewModelProvider;

    public final ViewModelSwitchProvider rViewModelProvider;

    public final ViewModelSwitchProvider uViewModelProvider;

    public final SavedStateHandle owner;

    public final AppComponent appComponent;

    /**
     * Each index must match a case in ViewModelSwitchProvider.get; the eight view models built
     * there are the ones keyed in ActivityComponent.viewModelMap.
     */
    public ViewModelComponent(AppComponent appComponent, ServiceComponent serviceComponent, SavedStateHandle owner) {
        // Providers receive this before owner and appComponent are assigned. That is workable only
        // because they read those fields when get() runs, not when they are constructed.
        playerViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 0);
        updateViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 1);
        libraryViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 2);
        settingsViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 3);
        smbViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 4);
        simpleViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 5);
        rViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 6);
        uViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 7);
        this.appComponent = appComponent;
        // Every view model built through this component receives this owner.
        this.owner = owner;
    }
}
