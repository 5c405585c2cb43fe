// Stand-in for kotlin's Function1 under an invented name.
package functions

interface OneArgFunction : (Any?) -> Any?
