// Stand-in for the Function2 (composer, changed) that Compose compiles a composable lambda body to.
package functions

interface ComposableSlot : (Any?, Any?) -> Any?
