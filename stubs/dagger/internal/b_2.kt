// Stand-in for the class-keyed map Dagger builds from class names (dagger.internal.LazyClassKeyMap).
package dagger.internal

class b_2(map: Map<String, Any>) : Map<Class<*>, Any> by LazyClassKeyMap.of(map)
