package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ActivityComponent
import dagger.hilt.EntryPoints
import kotlin.reflect.KClass

/** A [Factory][ViewModelProvider.Factory] which creates Hilt ViewModels. */
class HiltViewModelFactory(
    /** The [ViewModel] classes that this factory creates itself. */
    @JvmField val factories: Map<Class<*>, Any>,
    /** A delegate factory that this factory delegates to if the given model class is unknown. */
    @JvmField val fallback: ViewModelProvider.Factory,
    dependencies: androidx.work.impl.model.e_2
) : ViewModelProvider.Factory {
    /**
     * Classes listed in factories are built through this kind-0 dispatcher, which needs
     * CreationExtras.
     */
    @JvmField
    val assistedFactory: FactoryDispatcher = FactoryDispatcher(dependencies, 0)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A listed class cannot be built without extras, so this overload throws for it. Unlisted
        // classes go to fallback.
        if (factories.containsKey(modelClass)) {
            throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        }
        return fallback.create(modelClass)
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        super.create(modelClass, extras)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Listed classes go to the dispatcher, and every other class goes to fallback with the
        // same extras.
        if (factories.containsKey(modelClass)) {
            return assistedFactory.create(modelClass, extras)
        }
        return fallback.create(modelClass, extras)
    }

    companion object {
        /**
         * FactoryDispatcher reads the optional creation callback from CreationExtras under this
         * key.
         */
        @JvmField
        val key = androidx.work.impl.model.f_2()

        /**
         * Creates a [ViewModelProvider.Factory] which creates Hilt
         * ViewModels.
         *
         * @param activity the activity whose component provides the Hilt ViewModels.
         * @param fallback the fallback factory that this factory delegates to if the given model
         *                 class is unknown.
         *
         * @return a `Factory` which creates Hilt ViewModels.
         */
        @JvmStatic
        fun fromActivity(activity: ComponentActivity, fallback: ViewModelProvider.Factory): HiltViewModelFactory {
            // The entry point is resolved from the activity, so the activity must be able to
            // supply ViewModelInjector.
            val entryPoint = EntryPoints.get(activity, retained.ViewModelInjector::class.java)
            val component = entryPoint as ActivityComponent
            return HiltViewModelFactory(
                component.viewModelMap(),
                fallback,
                androidx.work.impl.model.e_2(component.appComponent, 22, component.serviceComponent)
            )
        }
    }
}
