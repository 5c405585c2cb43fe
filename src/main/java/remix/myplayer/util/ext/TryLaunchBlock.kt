package remix.myplayer.util.ext

import kotlinx.coroutines.CoroutineScope

// Runs the block and hands any exception it throws to the optional handler.
internal suspend fun CoroutineScope.tryLaunchBlock(block: suspend () -> Unit, catch: ((Exception) -> Unit)?) {
    // With a null handler, exceptions are swallowed; Errors still propagate.
    try {
        block()
    } catch (e: Exception) {
        catch?.invoke(e)
    }
}
