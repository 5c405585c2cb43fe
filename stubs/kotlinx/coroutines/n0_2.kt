// Stand-in for kotlinx.coroutines.Job under an obfuscated name: e is cancel(cause).
package kotlinx.coroutines

class n0_2(private val job: Job) {
    fun e(cause: CancellationException?) = job.cancel(cause)
}
