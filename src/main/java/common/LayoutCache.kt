/*
 * Holds one shared value, and the constructor used decides which methods can run, because each
 * method casts [value] to the type it needs. The integer constructor picks the container: kind 3
 * for measure, kind 7 for visit, and any unlisted kind for the 20-slot deque that recycle uses.
 * The array and plain-value constructors serve other subclasses, and build expects a LoaderSource.
 * Type visiting hands each kind of Type to its own hook, and the source-group search recurses
 * through nested groups.
 */
package common

import androidx.collection.E_2
import androidx.collection.p_2
import androidx.compose.foundation.lazy.layout.K_2
import androidx.compose.runtime.S_2
import androidx.compose.ui.layout.P_2
import androidx.media3.common.L_2
import androidx.media3.exoplayer.D_2

import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.LoaderSource
import loader.SourceLoader

import measure.Measuring

import pool.Poolable

import util.Utils

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.ArrayDeque
import java.util.HashSet

/**
 * Shared base whose [value] holds the per-subclass state: a cache map, a list,
 * a pool, a set of visited types or a table-name array.
 */
abstract class LayoutCache : LoaderFactory {

    @JvmField
    val value: Any?

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * Kinds 3, 4, 5 and 7 each get their own container. Every other kind, including 0 and negative
     * values, falls through to the deque, so an unknown kind yields a pool rather than an error.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                p_2.a
                this.value = E_2<Any?>()
            }

            4 -> this.value = ArrayList<Any?>()
            5 -> this.value = L_2()
            7 -> this.value = HashSet<Type>()
            else -> {
                Utils.charTable
                // The initial capacity matches the 20-entry cap that recycle enforces.
                this.value = ArrayDeque<Any?>(20)
            }
        }
    }

    constructor(tables: Array<String>) {
        this.value = tables
    }

    /** Returns true when [target] occurs anywhere below [group], or when the group has no children. */
    open fun containsSource(group: S_2, target: Any?): Boolean {
        // A null child array ends the search with true rather than false.
        val children = group.a ?: return true
        val size = children.size
        for (i in 0 until size) {
            val child = children[i]
            // Leaf entries are compared to the target by equality. Anything else must be a nested
            // group, which is searched depth first, and the first match stops the scan.
            if (child is androidx.compose.runtime.b_2) {
                if (child == target) {
                    return true
                }
            } else {
                if (child !is S_2) {
                    throw IllegalStateException("Unexpected child source info $child")
                }
                if (containsSource(child, target)) {
                    return true
                }
            }
        }
        return false
    }

    open fun windowCount(): Int {
        // Works only when the instance is also a D_2; otherwise the cast throws
        // ClassCastException.
        return (this as D_2).B().o()
    }

    /** Measures every measurable of the item at [index] once and caches the result. */
    open fun measure(provider: K_2, index: Int, constraints: Long): List<*> {
        // Requires the kind-3 constructor. Results are keyed only by item index, so a later call
        // for the same index returns the stored list without measuring again, even if the
        // constraints differ.
        val cache = this.value as E_2<Any?>
        var list = cache.b(index) as List<*>?
        if (list == null) {
            val measurables = provider.a(index)
            val size = measurables.size
            val placeables = ArrayList<Any?>(size)
            var i = 0
            while (i < size) {
                // The loop resumes at whatever index measureInto returns and stops once that index
                // reaches size.
                i = Measuring.measureInto(measurables[i] as P_2, constraints, placeables, i, 1)
            }
            cache.h(index, placeables)
            list = placeables
        }
        return list
    }

    override fun build(registry: LoaderRegistry): Loader {
        // Valid only when value holds a LoaderSource. A new SourceLoader wrapping the same source,
        // with a fixed second argument of 2, is created on each call.
        return SourceLoader(value as LoaderSource, 2)
    }

    /** Returns [item] to the pool, which keeps at most 20 entries. */
    open fun recycle(item: Poolable) {
        val pool = this.value as ArrayDeque<Any?>
        // Example: with 20 pooled entries the item is dropped; with 19 it is added and the pool
        // reaches 20.
        if (pool.size < 20) {
            pool.offer(item)
        }
    }

    open fun onSourceGroup(group: S_2, target: Any?) {}

    /** Visits each type once; a type whose visit fails is forgotten again. */
    open fun visit(vararg types: Type?) {
        for (type in types) {
            if (type != null) {
                // Requires the kind-7 constructor. The type is marked as seen before dispatch, so
                // a hook that recurses into visit with the same type returns at once instead of
                // looping.
                val visited = this.value as HashSet<Type>
                if (visited.add(type)) {
                    try {
                        if (type is TypeVariable<*>) {
                            visitTypeVariable(type)
                        } else if (type is WildcardType) {
                            visitWildcardType(type)
                        } else if (type is ParameterizedType) {
                            visitParameterizedType(type)
                        } else if (type is Class<*>) {
                            visitClass(type)
                        } else {
                            // GenericArrayType is the only remaining supported kind; any other
                            // Type implementation raises AssertionError.
                            if (type !is GenericArrayType) {
                                throw AssertionError("Unknown type: $type")
                            }
                            visitGenericArrayType(type)
                        }
                    } catch (e: Throwable) {
                        // Removing the mark on failure lets a later call visit the type again,
                        // while the error is still rethrown to the caller.
                        visited.remove(type)
                        throw e
                    }
                }
            }
        }
    }

    open fun visitClass(type: Class<*>) {}

    open fun visitGenericArrayType(type: GenericArrayType) {}

    open fun visitParameterizedType(type: ParameterizedType) {}

    abstract fun createItem(index: Int, lane: Int, span: Int, constraints: Long): androidx.compose.foundation.lazy.layout.L_2

    abstract fun invalidateKeys(keys: Set<*>)

    abstract fun prefetchItem(index: Int, deadline: Long)

    abstract fun visitTypeVariable(type: TypeVariable<*>)

    abstract fun visitWildcardType(type: WildcardType)
}
