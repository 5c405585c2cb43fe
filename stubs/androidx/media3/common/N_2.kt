// Stand-in for a media3 track part under an obfuscated name: c its format.
package androidx.media3.common

class N_2(@JvmField val c: Any?)
