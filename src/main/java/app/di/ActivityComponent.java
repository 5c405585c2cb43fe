/*
 * Keeps the app and service components it was created from. It answers which view models are
 * injectable with a map from class-name string to true, wrapped by LazyClassKeyMap; a new map is
 * built on every call.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import remix.myplayer.ui.activity.ActivityInjector;
import remix.myplayer.ui.activity.ActivityMembersInjector;

public final class ActivityComponent implements retained.ViewModelInjector, retained.ViewModelMembers, dagger.hilt.internal.GeneratedComponent, ActivityInjector, ActivityMembersInjector {

    public final AppComponent appComponent;

    public final ServiceComponent serviceComponent;

    public ActivityComponent(AppComponent appComponent, ServiceComponent serviceComponent) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
    }

    // Keys are the class names of the view models that can be injected
    public final java.util.Map<Class<?>, Object> viewModelMap() {
        // The expected size 8 equals the number of puts; buildOrThrow throws
        // IllegalArgumentException if a name is ever added twice.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(8);
        Boolean bool = Boolean.TRUE;
        ImmutableMap map = builder.put("remix.myplayer.viewmodel.LibraryViewModel", bool).put("remix.myplayer.viewmodel.UpdateViewModel", bool).put("remix.myplayer.viewmodel.PlaybackViewModel", bool).put("remix.myplayer.viewmodel.settings.SettingsViewModel", bool).put("remix.myplayer.viewmodel.SmbViewModel", bool).put("remix.myplayer.viewmodel.DialogViewModel", bool).put("remix.myplayer.viewmodel.DetailViewModel", bool).put("remix.myplayer.viewmodel.WebDavViewModel", bool).buildOrThrow();
        return dagger.internal.LazyClassKeyMap.of(map);
    }
}
