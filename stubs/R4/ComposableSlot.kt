// Stand-in for the Function2 (composer, changed) that Compose compiles a composable lambda body to.
package R4

interface ComposableSlot : (Any?, Any?) -> Any?
