/*
 * Only stores the app component passed to its constructor and declares no methods.
 */
package app.di;

import remix.myplayer.service.ServiceInjector;

public final class MusicServiceInjector implements dagger.hilt.internal.GeneratedComponent, ServiceInjector {

    public final AppComponent appComponent;

    public MusicServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
