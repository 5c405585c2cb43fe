// A local replacement for the online lyric servers, which can't be had here: it answers the calls that
// the KuGou, NetEase and Last.fm sources' clients make (paths under /kugou/, /netease/, /lastfm/), from
// the .lrc files in [dir], each named "Artist - Title.lrc". Start it, then set each source's
// "<name>_server" setting to [url] + "<name>/".
package lyricserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class LyricServer(private val dir: File) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun files() = dir.listFiles { f -> f.extension == "lrc" }.orEmpty().sortedBy { it.name }

    // The first file whose name holds every word of the query.
    private fun find(query: String) = files().firstOrNull { file ->
        query.lowercase().split(' ', '-').filter { it.isNotBlank() }.all { file.nameWithoutExtension.lowercase().contains(it) }
    }

    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val files = files()
        val body: JsonObject? = when (exchange.requestURI.path) {
            "/kugou/search" -> find(query["keyword"].orEmpty())?.let { file ->
                buildJsonObject { put("candidates", buildJsonArray { add(buildJsonObject { put("id", files.indexOf(file).toString()); put("accesskey", file.name.hashCode().toString()) }) }) }
            }
            "/kugou/download" -> files.getOrNull(query["id"]?.toIntOrNull() ?: -1)?.takeIf { it.name.hashCode().toString() == query["accesskey"] }
                ?.let { buildJsonObject { put("content", Base64.getEncoder().encodeToString(it.readBytes())) } }
            "/netease/search/get" -> find(query["s"].orEmpty())?.let { file ->
                buildJsonObject { put("result", buildJsonObject { put("songs", buildJsonArray { add(buildJsonObject { put("id", files.indexOf(file)) }) }) }) }
            }
            "/netease/song/lyric" -> files.getOrNull(query["id"]?.toIntOrNull() ?: -1)
                ?.let { buildJsonObject { put("lrc", buildJsonObject { put("lyric", it.readText()) }) } }
            "/lastfm/get" -> find("${query["artist_name"]} ${query["track_name"]}")?.let { buildJsonObject { put("syncedLyrics", it.readText()) } }
            else -> null
        }
        val bytes = (body ?: buildJsonObject { put("error", "not found") }).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body != null) 200 else 404, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
