/*
 * Starts local file servers as child processes for tests. Each server takes a free loopback port,
 * launches its program with that port, and is returned once the port accepts a TCP connection or
 * ten seconds have passed. Both classes are Closeable, so a `use` block stops the process and
 * waits for it to exit. The Samba server also removes its temporary state folder. Callers read
 * `port` to build the server's address.
 */
package remix.myplayer

import java.io.Closeable
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import kotlin.io.path.createTempDirectory

/** A free port on this machine. */
private fun freePort() = ServerSocket(0).use { it.localPort }

/** Starts [command] (with the port that it gets) and waits until its server takes connections on that port. */
private fun serve(port: Int, command: List<String>): Process {
    // Error output is merged into standard output, and both are discarded, so the child never
    // blocks on a full pipe that nobody reads.
    val process = ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    val end = System.currentTimeMillis() + 10_000
    // Each try opens and closes a socket. A refused connection throws, runCatching records the
    // failure, and the loop sleeps 50 ms, so ten seconds allow about 200 tries. After the deadline
    // the process is returned whether or not the port answers.
    while (runCatching { Socket("127.0.0.1", port).close() }.isFailure && System.currentTimeMillis() < end) Thread.sleep(50)
    return process
}

/** Samba's smbd, from Debian's packages, sharing [share] as "music" on this machine; unknown accounts are guests. */
class SambaServer(share: File) : Closeable {
    val port = freePort()
    // smbd's sockets are in its state folder, whose path must stay short.
    private val state = createTempDirectory("smbd").toFile()
    private val process: Process

    init {
        // The configuration is written before smbd starts, because `-s` makes smbd read it at
        // launch. Every pid, lock, state, cache, ncalrpc and private directory points into the
        // temporary folder.
        val config = File(state, "smb.conf")
        config.writeText((listOf("[global]", "smb ports = $port", "interfaces = 127.0.0.1", "bind interfaces only = yes", "server role = standalone server",
            "map to guest = Bad User", "load printers = no", "disable spoolss = yes", "log file = ${state.path}/log") +
            listOf("pid", "lock", "state", "cache").map { "$it directory = ${state.path}" } + listOf("ncalrpc dir = ${state.path}", "private dir = ${state.path}",
            "[music]", "path = ${share.path}", "guest ok = yes", "read only = yes", "force user = root")).joinToString("\n"))
        // smbd makes its own process group, so that its stop does not reach the test's.
        process = serve(port, listOf("smbd", "--foreground", "-s", config.path))
    }

    /**
     * The process is waited for before the folder is deleted, so smbd no longer holds files in it.
     */
    override fun close() {
        process.destroy()
        process.waitFor()
        state.deleteRecursively()
    }
}

/** rclone, from Debian's packages, serving [root] over WebDAV on this machine for the account ann / secret. */
class WebDavServer(root: File) : Closeable {
    val port = freePort()
    /**
     * The server starts during construction, right after the port is chosen, so `port` is already
     * set when the command is built.
     */
    private val process = serve(port, listOf("rclone", "serve", "webdav", root.path, "--addr", "127.0.0.1:$port", "--user", "ann", "--pass", "secret"))

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
