/*
 * Produces a value chosen by [kind] each time invoke runs. Depending on the kind, this is a new
 * object such as a serializer, a state holder, a theme or a value holder, a shared instance such
 * as one of the destination singletons, or null after reading a static field. Kinds 4, 16 and 19
 * throw instead of returning anything. Kinds 21 and 22 look up hidden SQLiteDatabase methods by
 * reflection and return null when the lookup fails. Every kind not listed builds a parameter set
 * that binds NavHostContainerBuilder to a dispatch function.
 */
package song.qq

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal

import androidx.compose.foundation.text.selection.G0_2
import androidx.compose.foundation.text.selection.o0_2
import androidx.compose.foundation.text.selection.p0_2
import androidx.compose.foundation.text.z_2
import androidx.compose.material.ripple.r_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.snapshots.t_2
import androidx.compose.ui.graphics.C
import androidx.lifecycle.l0_2

import app.nav.DispatchFunction

import builtins.CollectionSerializer
import builtins.StringValueSerializer

import composition.Callbacks
import composition.Locals
import composition.MapState

import destinations.DetailDestination
import destinations.ListDestination
import destinations.SearchDestination
import destinations.SettingsDestination
import destinations.StartDestination

import functions.Producer

import host.NavHostContainerBuilder

import params.ParameterBuilder

import providers.LocalValues

import ui.density.ValueHolder
import ui.theme.AppTheme

import java.lang.reflect.Method
import java.util.LinkedHashMap

import kotlinx.coroutines.J_2

/** Provider whose [kind] selects which value [invoke] produces. */
class LocalProviderFactory(@JvmField val kind: Int) : Producer {

    override fun invoke(): Any? {
        // This variable is shared by the two reflection branches. It stays null when a lookup
        // throws, and that null is what those branches return.
        var method: Method? = null
        return when (kind) {
            0 -> CollectionSerializer(StringValueSerializer.instance, 0)

            // Each call gets its own empty map, so the produced states never share entries.
            1 -> MapState(LinkedHashMap<Any?, Any?>())

            2 -> {
                Locals.local
                null
            }

            3 -> AppTheme(C.e(4285107446L), C.e(4285107446L), "light", false)

            4 -> throw IllegalStateException("no controller provide")

            5 -> {
                LocalValues.local
                null
            }

            6 -> {
                // e() runs before the observer is handed out, so callers never receive it in the
                // state it had before that call.
                val observer = t_2(Callbacks(6))
                observer.e()
                observer
            }

            7 -> {
                z_2.a
                null
            }

            // Kinds 8 and 9 give identical but separate holders, each starting at 0.
            8 -> ValueHolder(0L)

            9 -> ValueHolder(0L)

            10 -> {
                androidx.compose.foundation.text.contextmenu.provider.g.a
                null
            }

            11 -> J_2.b

            12 -> o0_2(1L)

            13 -> {
                p0_2.a
                null
            }

            14 -> G0_2.b

            15 -> {
                r_2.a
                androidx.compose.material.ripple.e_2.a
            }

            16 -> {
                s_2.d("Unexpected call to default provider")
                throw androidx.fragment.app.r_2()
            }

            17 -> {
                androidx.compose.runtime.tooling.c_2.a
                null
            }

            18 -> {
                androidx.compose.runtime.tooling.d_2.a
                null
            }

            19 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")

            20 -> true

            21 -> {
                try {
                    // getThreadSession is not public, so accessibility is switched on. If the
                    // method is missing or access is refused, the exception is swallowed and null
                    // is returned.
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                    method = declaredMethod
                } catch (e: Throwable) {
                }
                method
            }

            22 -> {
                try {
                    // The beginTransaction lookup is made on the return type of this lazily held
                    // method, not on SQLiteDatabase itself. A null lazy value, a missing overload
                    // or any thrown error leaves the result null.
                    val value = (androidx.sqlite.db.framework.c_2.d as Lazy<*>).value as Method?
                    if (value != null) {
                        val returnType = value.returnType
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod(
                                "beginTransaction",
                                Int::class.javaPrimitiveType,
                                SQLiteTransactionListener::class.java,
                                Int::class.javaPrimitiveType,
                                CancellationSignal::class.java,
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
                method
            }

            // Kinds 23 to 27 return shared singletons, so repeated calls yield the same object.
            23 -> StartDestination.instance

            24 -> ListDestination.instance

            25 -> SearchDestination.instance

            26 -> SettingsDestination.instance

            27 -> DetailDestination.instance

            28 -> l0_2()

            else -> {
                // Reached for every kind not matched above. Each call builds a new parameter set
                // binding NavHostContainerBuilder to DispatchFunction(5).
                val parameterBuilder = ParameterBuilder(0)
                val function = DispatchFunction(5)
                parameterBuilder.add(NavHostContainerBuilder::class, function)
                parameterBuilder.build()
            }
        }
    }
}
