// A small replacement for a WebDAV client's resource (no served WebDAV client runs on Android): one entry
// of a folder's listing, its address [url], its [name], whether it is a folder and its size.
package y4

class a_2(val url: String, val name: String, val isDirectory: Boolean, val contentLength: Long)
