/*
 * Turns one on-demand module install into a stream of ModuleInstallState values on the caller's
 * channel. If the module is already installed, the function sends Installed and ends. Otherwise it
 * builds a request, registers a status listener and starts the install. It then suspends in
 * awaitClose until a terminal status, a rejected start or the collector's cancellation closes the
 * channel, and then it unregisters the listener.
 */
package remix.myplayer.misc.manager

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Returns only after the channel closes, because awaitClose suspends until then, so the caller's
 * flow ends together with the install.
 */
internal suspend fun ProducerScope<ModuleInstallState>.awaitInstallModule(
    manager: GoogleDynamicModuleManager,
    moduleName: String,
) {
    // An installed module yields one Installed state and ends without any request.
    if (manager.splitManager.installedModules.contains(moduleName)) {
        trySend(ModuleInstallState.Installed)
        close()
        return
    }

    val request = SplitInstallRequest.newBuilder().apply {
        addModule(moduleName)
    }.build()

    val listener = SplitInstallStateUpdatedListener { splitInstallState ->
        val state = when (splitInstallState.status()) {
            SplitInstallSessionStatus.PENDING -> ModuleInstallState.Pending
            SplitInstallSessionStatus.DOWNLOADING -> {
                // The total can be zero before it is known, so progress stays 0.0 instead of
                // dividing by zero. For example, 25 of 100 bytes gives 0.25.
                val progress = if (splitInstallState.totalBytesToDownload() > 0L) {
                    splitInstallState.bytesDownloaded().toDouble() / splitInstallState.totalBytesToDownload().toDouble()
                } else {
                    0.0
                }
                ModuleInstallState.Downloading(progress)
            }

            SplitInstallSessionStatus.INSTALLING -> ModuleInstallState.Installing
            SplitInstallSessionStatus.INSTALLED -> ModuleInstallState.Installed
            SplitInstallSessionStatus.FAILED -> ModuleInstallState.Failed(splitInstallState.errorCode())
            SplitInstallSessionStatus.CANCELED -> ModuleInstallState.Canceled
            else -> ModuleInstallState.Unknown
        }

        // trySend never suspends inside the callback, and a value sent after the channel has
        // closed is dropped.
        trySend(state)

        // INSTALLED, FAILED and CANCELED end the install, so each closes the channel.
        when (splitInstallState.status()) {
            // This when has no else branch, so every other status leaves the channel open for
            // further updates.
            SplitInstallSessionStatus.INSTALLED, SplitInstallSessionStatus.FAILED, SplitInstallSessionStatus.CANCELED -> close()
        }
    }

    // The listener is registered before the install starts, so no early status update is missed.
    manager.splitManager.registerListener(listener)

    // A rejected start request is sent as Error and ends the channel.
    manager.splitManager.startInstall(request).addOnFailureListener(
        TaskExecutors.MAIN_THREAD, OnFailureListener {
            // The failure listener runs on the main thread. It sends the exception inside Error
            // before closing the channel.
            trySend(ModuleInstallState.Error(it))
            close()
        })

    // Stop listening for install updates once the channel is closed
    awaitClose {
        manager.splitManager.unregisterListener(listener)
    }
}
