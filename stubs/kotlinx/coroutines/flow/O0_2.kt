// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under an obfuscated name: j is compareAndSet.
package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class O0_2<T>(flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    fun j(expect: T, update: T) = compareAndSet(expect, update)
}
