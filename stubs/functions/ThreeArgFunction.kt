// Stand-in for kotlin's Function3 under an invented name.
package functions

interface ThreeArgFunction : (Any?, Any?, Any?) -> Any?
