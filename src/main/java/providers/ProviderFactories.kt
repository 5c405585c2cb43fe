/*
 * Builds a provider through c_2.of from the component's ProviderFactory for the given index.
 */
package providers

import app.di.AppComponent
import app.di.ProviderFactory
import dagger.internal.c_2

/** Unscoped providers of the application component: each get() builds a new instance. */
object ProviderFactories {
    @JvmStatic
    fun create(component: AppComponent, index: Int): c_2 = c_2.of(ProviderFactory<Any>(component, index))
}
