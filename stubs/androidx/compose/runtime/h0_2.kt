// Stand-in for Compose runtime's MutableState under an obfuscated name: holds a real state.
package androidx.compose.runtime

class h0_2<T>(real: MutableState<T>) : MutableState<T> by real

typealias d1_2 = State<*>
