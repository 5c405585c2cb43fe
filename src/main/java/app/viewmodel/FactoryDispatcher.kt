/*
 * Creates ViewModel instances for a ViewModelProvider in one of two ways. Kind 0 builds a fresh
 * component, looks up a provider by the requested class's full name in a fixed map of eight
 * entries, and attaches a closeable to the resulting view model. Every other kind scans an array
 * of ViewModelInitializer for a matching class. Only the Class-plus-extras create does real work:
 * the single-argument create always throws, and the KClass form hands off to the interface's
 * default implementation.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.di.AppComponent
import app.di.ServiceComponent
import app.di.ViewModelComponent
import com.google.common.collect.ImmutableMap
import retained.ViewModelComponentBinder
import dagger.hilt.EntryPoints
import java.io.Closeable
import kotlin.reflect.KClass

/**
 * kind decides how value is read. Kind 0 expects the dependency object passed by
 * HiltViewModelFactory, and any other kind an array of ViewModelInitializer. A value of
 * the wrong type for its kind fails with ClassCastException inside create.
 */
@Suppress("UNCHECKED_CAST")
class FactoryDispatcher(@JvmField val value: Any, @JvmField val kind: Int) : ViewModelProvider.Factory {
    /**
     * Creates a new instance of the given [Class].
     *
     * @param modelClass a `Class` whose instance is requested
     * @param extras an extension of [CreationExtras] with additional information required to create
     * the [ViewModel]. This extension can contain any relevant
     * additional information that may be necessary for creating an instance of the [ViewModel].
     *
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        return when (kind) {
            0 -> {
                // closer is created before the view model, and its release runs only through the
                // closeable attached at the end of this branch, when the view model's closeables
                // are closed.
                val closer = retained.ScreenStateViewModel()
                val dependencies = value as androidx.work.impl.model.e_2
                // createSavedStateHandle needs the extras to carry the saved-state registry owner
                // and the view model store owner, and throws IllegalArgumentException if either is
                // missing.
                val savedStateHandle = extras.createSavedStateHandle()
                // A new component is built on every create call, so each view model gets its own
                // saved state handle.
                val component = ViewModelComponent(
                    dependencies.b as AppComponent,
                    dependencies.c as ServiceComponent,
                    savedStateHandle
                )
                val componentHolder: ViewModelComponent =
                    EntryPoints.get(
                        component,
                        ViewModelComponentBinder::class.java
                    ) as ViewModelComponent

                // Keys are fully qualified class names that must equal modelClass.name exactly.
                // For example, the class whose name matches the settings entry gets
                // settingsViewModelProvider, and a class not among the eight yields a null
                // provider. The map is rebuilt on each call.
                val provider = ImmutableMap.builderWithExpectedSize<String, Any>(8)
                    .put("remix.myplayer.viewmodel.LibraryViewModel", componentHolder.libraryViewModelProvider)
                    .put("remix.myplayer.viewmodel.UpdateViewModel", componentHolder.updateViewModelProvider)
                    .put("remix.myplayer.viewmodel.PlaybackViewModel", componentHolder.playbackViewModelProvider)
                    .put("remix.myplayer.viewmodel.settings.SettingsViewModel", componentHolder.settingsViewModelProvider)
                    .put("remix.myplayer.viewmodel.SmbViewModel", componentHolder.smbViewModelProvider)
                    .put("remix.myplayer.viewmodel.DialogViewModel", componentHolder.dialogViewModelProvider)
                    .put("remix.myplayer.viewmodel.DetailViewModel", componentHolder.detailViewModelProvider)
                    .put("remix.myplayer.viewmodel.WebDavViewModel", componentHolder.webDavViewModelProvider)
                    .build()[modelClass.name] as dagger.internal.c_2?

                val creationCallback =
                    extras[HiltViewModelFactory.key] as ((Any) -> ViewModel)?
                // No assisted view model factories are bound, so this lookup is always empty.
                val assistedFactory = ImmutableMap.of<Class<*>, Any>()[modelClass]
                val viewModel: ViewModel

                // With no assisted factory, a creation callback in the extras is treated as an
                // error rather than ignored.
                if (assistedFactory == null) {
                    check(creationCallback == null) {
                        "Found creation callback but class ${modelClass.name} does not have an " +
                                "assisted factory specified in @HiltViewModel."
                    }

                    // An unknown class fails here with IllegalStateException rather than falling
                    // back to another factory.
                    checkNotNull(provider) {
                        "Expected the @HiltViewModel-annotated class ${modelClass.name}" +
                                " to be available in the multi-binding of @HiltViewModelMap but none" +
                                " was found."
                    }

                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name} in both " +
                                    "the multi-bindings of @HiltViewModelMap and " +
                                    "@HiltViewModelAssistedMap."
                        )
                    }

                    checkNotNull(creationCallback) {
                        "Found @HiltViewModel-annotated class ${modelClass.name} using " +
                                "@AssistedInject but no creation callback was provided in " +
                                "CreationExtras."
                    }

                    viewModel = creationCallback.invoke(assistedFactory)
                }

                val closeable = Closeable { closer.release() }
                // The closeable is closed when the view model is cleared, which is how closer gets
                // released.
                viewModel.addCloseable(closeable)
                viewModel as T
            }
            else -> {
                // If several initializers share a class, the first one in the array wins.
                val viewModelInitializer: ViewModelInitializer<*> =
                    (value as Array<ViewModelInitializer<*>>).firstOrNull {
                        it.clazz == modelClass.kotlin
                    } ?: throw IllegalArgumentException(
                        "No initializer set for given class ${modelClass.kotlin.qualifiedName}"
                    )

                // An initializer with no initializer function and one whose result is not a T both
                // end in the same IllegalArgumentException.
                viewModelInitializer.initializer?.invoke(extras) as? T
                    ?: throw IllegalArgumentException(
                        "No initializer set for given class ${modelClass.kotlin.qualifiedName}"
                    )
            }
        }
    }

    /**
     * The KClass overload adds nothing and uses the interface's default implementation.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        super.create(modelClass, extras)
    
    /**
     * The single-argument form always throws, so callers must pass CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    /**
     * Kind 2 is just a non-zero value: every kind other than 0 takes the initializer-array path.
     */
    constructor(components: Array<ViewModelInitializer<*>>) : this(components as Any, 2)
}
