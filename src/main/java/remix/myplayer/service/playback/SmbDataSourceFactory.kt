/*
 * Lets the Media3 player stream a song from an SMB share. The factory makes a new data source each
 * time it is asked. Each source opens the share named by the URI, opens the file, skips to the
 * requested position, and serves bytes until its byte budget is used up. open must run before
 * read. close releases the stream and the share whatever state they are in, and reports the end of
 * the transfer only if open got past its last step.
 */
package remix.myplayer.service.playback

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import smb.SmbClientFactory
import java.io.InputStream
import java.util.EnumSet

/** Reads songs of SMB shares: their smb:// addresses (with the account) through the served smbj client. */
class SmbDataSourceFactory : DataSource.Factory {
    override fun createDataSource(): DataSource = SmbDataSource()

    companion object {
        /** The context that the player's data sources read with. */
        @JvmStatic
        fun appContext(context: Context): Context = context.applicationContext
    }
}

/** One song of a share, read from the position that the player asks for. */
class SmbDataSource : BaseDataSource(true) {
    /**
     * Set as soon as openShare returns, so close can release the share even when a later step in
     * open throws.
     */
    private var share: SmbClientFactory.OpenShare? = null
    private var input: InputStream? = null
    private var uri: Uri? = null
    private var remaining = 0L
    private var opened = false

    override fun open(dataSpec: DataSpec): Long {
        transferInitializing(dataSpec)
        uri = dataSpec.uri
        val open = SmbClientFactory().openShare(dataSpec.uri).also { share = it }
        // The first path segment is left out of the file path and the rest are joined with
        // backslashes. For example, the path /music/a/b.mp3 opens a\b.mp3.
        val file = open.share.openFile(dataSpec.uri.pathSegments.drop(1).joinToString("\\"), EnumSet.of(AccessMask.GENERIC_READ), null,
            SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)
        val size = file.fileInformation.standardInformation.endOfFile
        // skipNBytes throws if the file ends before the requested position.
        input = file.inputStream.also { it.skipNBytes(dataSpec.position) }
        // With no requested length, the budget is whatever lies past the position. A 1000-byte
        // file opened at 200 gives 800.
        remaining = if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.length else size - dataSpec.position
        opened = true
        transferStarted(dataSpec)
        return remaining
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (remaining == 0L) return C.RESULT_END_OF_INPUT
        // The read is capped at the remaining budget, so a bounded request never returns bytes
        // past its length. The minimum never exceeds length, so the Int conversion keeps its
        // value.
        val read = input!!.read(buffer, offset, minOf(length.toLong(), remaining).toInt())
        if (read == -1) return C.RESULT_END_OF_INPUT
        remaining -= read
        bytesTransferred(read)
        return read
    }

    override fun getUri(): Uri? = uri

    override fun close() {
        uri = null
        input?.close()
        input = null
        share?.close()
        share = null
        // transferEnded pairs with transferStarted, so it is reported only after open has
        // completed.
        if (opened) transferEnded()
        opened = false
    }
}
