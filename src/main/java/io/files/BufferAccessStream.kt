/*
 * Returns the stream's internal buffer array, whose bytes past size() are unused.
 */
package io.files

import java.io.ByteArrayOutputStream

class BufferAccessStream(size: Int) : ByteArrayOutputStream(size) {
    fun getBuffer() = buf
}
