/*
 * Declares no members of its own; it only collects the binder, injector and entry-point interfaces
 * that AppComponent takes on by extending it.
 */
package app.di;

import remix.myplayer.misc.update.DownloadWorker;

public abstract class BaseComponent implements
        component.ActivityBinder,
        component.ReceiverBinder,
        dagger.hilt.internal.GeneratedComponent,
        Injector, remix.myplayer.data.prefs.PreferenceObserver, remix.myplayer.data.prefs.PreferenceEntryPoint, remix.myplayer.glide.CoverLoaderListener, entry.AppEntryPoint, DownloadWorker.Callback {
}
