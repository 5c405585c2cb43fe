// Stand-ins for Hilt's dagger.hilt.internal.GeneratedComponent (a component) and
// GeneratedComponentManager (an object that hands out its component), under other names.
package generated

interface ComponentBinder : dagger.hilt.internal.GeneratedComponent

interface ComponentManager : dagger.hilt.internal.GeneratedComponentManager<Any>
