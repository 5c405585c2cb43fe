/*
 * Declares DownloadWorker, whose only member is the nested Callback interface.
 */
package remix.myplayer.misc.update

class DownloadWorker {
    /** An entry point the application component serves. */
    interface Callback
}
