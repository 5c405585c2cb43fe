/*
 * Keeps the app component and, at construction, builds a provider of screen-state view models from
 * a NewInstanceFactory wrapped by dagger.internal.a_2.a.
 */
package app.di;

public final class ServiceComponent implements component.ProviderBinder, component.ServiceBinder, dagger.hilt.internal.GeneratedComponent {

    public final dagger.internal.c_2 screenStateViewModelProvider;

    public final AppComponent appComponent;

    public final ServiceComponent self = this;

    public ServiceComponent(AppComponent appComponent) {
        this.screenStateViewModelProvider = dagger.internal.a_2.a(new NewInstanceFactory());
        this.appComponent = appComponent;
    }
}
