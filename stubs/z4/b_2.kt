// A small replacement for a WebDAV client (no served WebDAV client runs on Android), on the served OkHttp:
// a folder's listing is a PROPFIND of depth 1, read from the server's multistatus answer; a download is a GET.
package z4

import android.util.Xml
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.xmlpull.v1.XmlPullParser
import y4.a_2
import java.io.File
import java.io.IOException
import java.net.URLDecoder

class b_2(account: String, pwd: String) {
    private val client = OkHttpClient()

    /** The request headers that the server asks for: the account's basic authorization. */
    val headers = mapOf("Authorization" to Credentials.basic(account, pwd))

    /** The entries of the folder at [url], without the folder itself. */
    fun list(url: String): List<a_2> {
        val folder = url.toHttpUrl()
        val request = Request.Builder().url(folder).header("Depth", "1").apply { headers.forEach { (name, value) -> header(name, value) } }
            .method("PROPFIND", PROPFIND.toRequestBody()).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("PROPFIND $url: ${response.code}")
            return parse(response.body.string()).map { (href, directory, length) ->
                val address = folder.resolve(href)!!
                a_2(address.toString(), URLDecoder.decode(href.trimEnd('/').substringAfterLast('/'), "UTF-8"), directory, length)
            }.filter { it.url.trimEnd('/') != folder.toString().trimEnd('/') }
        }
    }

    /** Copies the file at [url] to [to]. */
    fun download(url: String, to: File) {
        val request = Request.Builder().url(url).apply { headers.forEach { (name, value) -> header(name, value) } }.build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("GET $url: ${response.code}")
            to.outputStream().use { response.body.byteStream().copyTo(it) }
        }
    }

    /** Each response's href, whether it is a collection, and its content length. */
    private fun parse(xml: String): List<Triple<String, Boolean, Long>> {
        val parser = Xml.newPullParser().apply {
            setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
            setInput(xml.reader())
        }
        val entries = ArrayList<Triple<String, Boolean, Long>>()
        var href = ""
        var directory = false
        var length = 0L
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) when (parser.name) {
                "response" -> { href = ""; directory = false; length = 0L }
                "href" -> href = parser.nextText().trim()
                "collection" -> directory = true
                "getcontentlength" -> length = parser.nextText().trim().toLongOrNull() ?: 0L
            } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "response") entries.add(Triple(href, directory, length))
        }
        return entries
    }

    private companion object {
        const val PROPFIND = """<?xml version="1.0" encoding="utf-8"?><propfind xmlns="DAV:"><prop><resourcetype/><getcontentlength/></prop></propfind>"""
    }
}
