// Stand-in for the obfuscated name kotlinx.coroutines.flow.y0: the library's SharedFlow.
package kotlinx.coroutines.flow

typealias y0<T> = SharedFlow<T>
