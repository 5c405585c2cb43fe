package smb

import android.net.Uri
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.share.DiskShare
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.model.smb.SmbFile
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import java.io.Closeable
import java.io.File
import java.util.EnumSet

/**
 * Opens SMB shares with the served smbj client. An address is smb://[domain;]account:password@host[:port]/share/path,
 * its parts percent-encoded.
 */
class SmbClientFactory {
    /** The share of [address], open with its account; closing the share's holder closes the connection. */
    fun openShare(address: Uri): OpenShare {
        val client = SMBClient()
        val connection = client.connect(address.host, if (address.port > 0) address.port else 445)
        val (user, password) = (address.encodedUserInfo ?: ":").split(":", limit = 2).map(Uri::decode) + listOf("", "")
        val domain = user.substringBefore(';', "").ifEmpty { null }
        val session = connection.authenticate(AuthenticationContext(user.substringAfter(';'), password.toCharArray(), domain))
        return OpenShare(client, session.connectShare(address.pathSegments.first()) as DiskShare)
    }

    /** The folders and files in the folder of [address], without "." and "..". */
    fun list(address: Uri): List<SmbFile> = openShare(address).use { open ->
        val folder = address.pathSegments.drop(1).joinToString("\\")
        open.share.list(folder).filter { it.fileName != "." && it.fileName != ".." }.map {
            val directory = it.fileAttributes and FileAttributes.FILE_ATTRIBUTE_DIRECTORY.value != 0L
            SmbFile(it.fileName, address.buildUpon().appendPath(it.fileName).build().toString(), directory, it.endOfFile)
        }
    }

    /** Copies the file at [address] to [to]. */
    fun download(address: Uri, to: File) = openShare(address).use { open ->
        open.share.openFile(address.pathSegments.drop(1).joinToString("\\"), EnumSet.of(AccessMask.GENERIC_READ), null, SMB2ShareAccess.ALL,
            SMB2CreateDisposition.FILE_OPEN, null).use { file -> to.outputStream().use { file.inputStream.copyTo(it) } }
    }

    class OpenShare(private val client: SMBClient, val share: DiskShare) : Closeable {
        override fun close() {
            share.close()
            client.close()
        }
    }

    companion object {
        /** The address of [smb]'s share, with its account. */
        fun address(smb: Smb): Uri {
            val server = Uri.parse(if ("://" in smb.server) smb.server else "smb://" + smb.server)
            val user = (smb.domain?.let { "$it;" } ?: "") + smb.account
            return Uri.Builder().scheme("smb").encodedAuthority(Uri.encode(user) + ":" + Uri.encode(smb.pwd) + "@" + server.encodedAuthority)
                .appendPath(smb.share).build()
        }
    }
}
