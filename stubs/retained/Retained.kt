// Stand-ins for Hilt's view-model entry points (HiltViewModelFactory.ActivityEntryPoint,
// DefaultViewModelFactories.ActivityEntryPoint, HiltViewModelFactory.ViewModelFactoriesEntryPoint)
// and RetainedLifecycleImpl (released when its view model is cleared; nothing here listens to it).
package retained

interface ViewModelInjector

interface ViewModelMembers

interface ViewModelComponentBinder

class ScreenStateViewModel {
    fun release() {}
}
