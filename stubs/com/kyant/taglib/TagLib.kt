// Stand-in for TagLib's Android binding (served by no registry): getMetadata reads an open file's tags
// with the served jaudiotagger. The format comes from the file's first bytes; propertyMap holds each
// field that the tag has under its TagLib name (the jaudiotagger key, as LYRICS).
package com.kyant.taglib

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.RandomAccessFile
import java.util.logging.Level
import java.util.logging.Logger
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

class Metadata(val propertyMap: HashMap<String, Array<String>>)

object TagLib {
    init {
        Logger.getLogger("org.jaudiotagger").level = Level.OFF
    }

    /**
     * readPictures is ignored; TagLib's binding reads embedded pictures when true.
     */
    fun getMetadata(fd: Int, readPictures: Boolean = true): Metadata? {
        val file = File("/proc/self/fd/$fd")
        val head = RandomAccessFile(file, "r").use { ByteArray(4).also(it::readFully) }.decodeToString()
        // Any other start gives null, so MP4 files, which TagLib reads, give none here.
        val ext = when {
            head.startsWith("RIFF") -> "wav"
            head.startsWith("fLaC") -> "flac"
            head.startsWith("OggS") -> "ogg"
            head.startsWith("ID3") -> "mp3"
            else -> return null
        }
        // The descriptor is handed over, so it is closed once read.
        val tag = try { AudioFileIO.readAs(file, ext).tag } finally { runCatching { ParcelFileDescriptor.adoptFd(fd).close() } } ?: return null
        val map = HashMap<String, Array<String>>()
        for (key in FieldKey.values()) {
            val values = runCatching { tag.getAll(key) }.getOrNull().orEmpty().filter { it.isNotEmpty() }
            if (values.isNotEmpty()) map[key.name] = values.toTypedArray()
        }
        return Metadata(map)
    }
}
