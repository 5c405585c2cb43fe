// Stand-ins for Hilt's dagger.hilt.internal.GeneratedComponent (a component) and
// GeneratedComponentManager (an object that hands out its component).
package generated

interface ComponentBinder

interface ComponentManager {
    fun generatedComponent(): ComponentBinder
}
