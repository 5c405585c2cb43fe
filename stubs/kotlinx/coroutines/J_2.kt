// Stand-in for kotlinx.coroutines' Dispatchers under an obfuscated name: b is IO.
package kotlinx.coroutines

object J_2 {
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}
