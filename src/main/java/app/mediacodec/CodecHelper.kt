/*
 * Groups codec and network helpers in one class. The companion object holds static functions for a
 * lookup in a sorted newline list, ALPN protocol names, codec creation, a VM check and speed
 * snapping. configureAndStart is the main path: it creates a codec by name through createCodec,
 * then configures and starts it, and hands it on with the request controller. If any of these
 * steps throws, it releases the codec. The permission and callback overrides only log or do
 * nothing.
 */
package app.mediacodec

import T7.AppLogger
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Trace
import android.view.Surface
import androidx.work.impl.model.w_2
import f1.CodecRequest
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.math.roundToInt
import l1.CodecConfig
import l1.CodecFactory
import l1.CodecSession
import okhttp3.Protocol
import okio.f_2
import q4.CodecLifecycle
import u1.CodecBuffer
import u1.CodecCallbackEvent
import u1.CodecListener
import u1.DefaultCodecBuffer

class CodecHelper : CodecFactory, CodecLifecycle, CodecListener {

    companion object {

        /**
         * Binary search over newline separated entries for the one that equals the labels,
         * starting at labelIndex and joined by dots.
         */
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // The search window [low, high) holds byte offsets. bytes must hold lines sorted by
            // unsigned byte value, each ending in a newline, the last one included, because the
            // line-end scan below never checks the array bound.
            var low = 0
            var high = bytes.size

            while (low < high) {

                // move back to the line break before the middle
                var lineBreak = (low + high) / 2
                // Steps back from the midpoint to the newline before it, or stops at -1 so that
                // lineStart is 0 for the first line.
                while (lineBreak > -1 && bytes[lineBreak] != '\n'.code.toByte()) {
                    lineBreak--
                }
                val lineStart = lineBreak + 1

                // find the end of the line
                var offset = 1
                var lineEnd: Int
                // Starting at offset 1 assumes every line has at least one byte before its
                // newline.
                while (true) {
                    lineEnd = lineStart + offset
                    if (bytes[lineEnd] == '\n'.code.toByte()) {
                        break
                    }
                    offset++
                }
                val lineLength = lineEnd - lineStart

                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var lineByte = 0
                var compare = 0

                // compare until a byte differs or one side runs out
                while (true) {
                    val hostByte: Int
                    // Between labels a dot is compared in place of a label byte, so the labels a
                    // and b are matched against the text a.b.
                    if (expectDot) {
                        hostByte = '.'.code
                        expectDot = false
                    } else {
                        hostByte = labels[currentLabel][labelByte].toInt() and 0xff
                    }

                    compare = hostByte - (bytes[lineStart + lineByte].toInt() and 0xff)
                    if (compare != 0) {
                        break
                    }

                    lineByte++
                    labelByte++

                    if (lineByte == lineLength) {
                        break
                    }

                    if (labels[currentLabel].size != labelByte) {
                        continue
                    }

                    // the current label is used up, the next one follows a dot
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // Set to -1 so that the increment after the dot comparison brings it to 0, the
                    // first byte of the next label.
                    labelByte = -1
                }

                // A positive difference means the labels sort after this line, so the search moves
                // past lineEnd. A negative one moves high back to this line's break.
                if (compare >= 0) {
                    if (compare > 0) {
                        low = lineEnd + 1
                        continue
                    }

                    // When every compared byte matched, the side with more bytes left sorts later.
                    // Traced for the labels a and b against the line a.b: the line runs out after
                    // b, both counts are 0, and a.b is returned.
                    val lineBytesLeft = lineLength - lineByte
                    var labelBytesLeft = labels[currentLabel].size - labelByte
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }

                    if (labelBytesLeft >= lineBytesLeft) {
                        if (labelBytesLeft <= lineBytesLeft) {
                            return String(bytes, lineStart, lineLength, StandardCharsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }

                high = lineBreak
            }

            return null
        }

        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): ArrayList<String> {

            val filtered = ArrayList<Protocol>()

            for (protocol in protocols) {

                // Identity check that drops only HTTP_1_0. The other protocols keep their order
                // and become names through toString.
                if (protocol !== Protocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }

            return ArrayList<String>(filtered.size)

                .apply {
                    for (item in filtered) {
                        this.add(item.toString())
                    }
                }
        }

        /**
         * Encodes the protocol names, each prefixed by its length
         */
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val buffer = f_2()

            alpnProtocolNames(protocols).forEach {

                buffer.B0(it.length)

                buffer.G0(it)

            }

            return buffer.Y(buffer.b)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(request: CodecRequest): MediaCodec {
            // The config must be a CodecConfig, or the cast throws. Its name selects the codec and
            // tags the trace section around creation.
            val name = (request.config as CodecConfig).name

            Trace.beginSection("createCodec:" + name)

            val codec = MediaCodec.createByCodecName(name)

            Trace.endSection()

            return codec
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // True only when the java.vm.name property is exactly Dalvik. A missing property gives
            // false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        /**
         * Rounds to the nearest step of 0.05 and keeps the result within 0.85..1.5
         */
        @JvmStatic
        fun snap45DegreeSpeed(value: Float): Float {
            // For example, 1.03 is 20.6 steps, which rounds to 21 and gives about 1.05. An input
            // of 2.0 stays 2.0 and is clamped to 1.5.
            return ((value / 0.05f).roundToInt() * 0.05f).coerceIn(0.85f, 1.5f)
        }
    }

    @Throws(IOException::class)
    override fun configureAndStart(request: CodecRequest): CodecSession {
        // Declared outside the try so that the catch blocks can release a codec that was created
        // before a later step failed.
        var codec = null as MediaCodec?

        return try {

            codec = createCodec(request)

            Trace.beginSection("configureCodec")

            val surface = request.surface as Surface?

            codec.configure(

                request.mediaFormat as MediaFormat,

                surface,

                request.crypto as MediaCrypto?,

                if (surface == null) {
                    // With no output surface, flag 8 is passed only if the config allows a
                    // detached surface and the device runs API 35 or higher. Otherwise the flags
                    // are 0.
                    if ((request.config as CodecConfig).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35)
                        8 else 0
                } else {
                    0
                }
            )

            Trace.endSection()
            Trace.beginSection("startCodec")

            codec.start()

            Trace.endSection()

            // The started codec and the controller, cast to w_2, go to l_2, whose result is the
            // returned session.
            androidx.work.impl.model.l_2(codec, request.controller as w_2)

        } catch (e: IOException) {
            // Releasing before rethrowing keeps a failed configure or start from leaving the codec
            // allocated. codec is still null if createCodec itself threw.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun onCleanup() {}

    override fun onPermissionDenied(permissions: ArrayList<*>, flag: Boolean) {
        AppLogger.instance.log("request notification permission onDenied: $flag")
    }

    override fun onPermissionGranted(permissions: ArrayList<*>, flag: Boolean) {
        AppLogger.instance.log("request notification permission onGranted")
    }

    override fun onCallbackReceived(event: CodecCallbackEvent) {}

    /**
     * Both arguments are ignored, and each call returns a new DefaultCodecBuffer.
     */
    override fun createBuffer(first: Int, second: Int): CodecBuffer = DefaultCodecBuffer()

}
