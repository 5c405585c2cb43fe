// Stand-in for kotlin.jvm.functions.Function1 under another name.
package function

typealias OneArgFunction<A, R> = (A) -> R
