/*
 * Registers DispatchFunction kind 0 for NavControllerViewModel and keeps the built result.
 */
package app.nav

val NavViewModels: E4.c_2 = S0.d_2(0).also {
    it.b(NavControllerViewModel::class, DispatchFunction(0))
}.d()
