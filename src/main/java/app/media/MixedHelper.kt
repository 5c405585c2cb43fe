/*
 * Wraps one delegate object and a kind number, and each method casts the delegate to the type it
 * needs. The delegate can be a byte pool for copying streams into files, a Matroska parser whose
 * element callbacks fill track fields and emit samples, an audio attributes builder, a metadata
 * bundle, key-event resolvers, a grid layout state, animation objects or loader tables. Only
 * getSpecAt, resolveKeyCommand and createAdapter branch on kind. Every other method assumes the
 * delegate has the matching type and fails on the cast otherwise. parseElementStart,
 * parseIntegerElement and parseBlock share state held in the MkvParser, such as currentTrack and
 * the block state machine, so they must be called in the order the elements appear.
 */
package app.media

import adapters.DelegatingAdapter
import android.content.ClipDescription
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.compose.animation.L_2
import androidx.compose.animation.M_2
import androidx.compose.animation.core.A_2
import androidx.compose.animation.core.B
import androidx.compose.animation.core.o_2
import androidx.compose.animation.core.p_2
import androidx.compose.animation.core.y0
import androidx.compose.animation.core.z_2
import androidx.compose.animation.i0_2
import androidx.compose.foundation.lazy.grid.y_2
import androidx.compose.foundation.lazy.layout.j_2
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.l0_2
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImplApi21
import androidx.media3.common.ParserException
import androidx.work.impl.model.i_2
import androidx.work.impl.model.m_2
import arrays.LongList
import clips.ClipContentApi25
import common.Checks
import encoding.EncodeOptions
import encoding.Encoder
import extractor.FixedSeekMap
import extractor.KeyData
import extractor.SourceInput
import functions.UnaryFunction
import keys.KeyCompare
import keys.KeyEventBox
import keys.KeyMapping
import loaders.Adapter
import loaders.AdapterFactory
import loaders.BoundedCache
import loaders.LoaderTable
import loaders.Spec
import loaders.TableAdapter
import mkv.MkvParser
import mkv.MkvTrack
import pools.ArrayPool
import resolvers.ContextResolver
import units.DensityInfo
import units.PackedSize
import widgets.TextViewHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.exp

/**
 * The delegate's runtime type must match the methods called on an instance: parseBlock needs an
 * MkvParser, encodeStream an ArrayPool and putString a Bundle. The secondary constructors and
 * initialDelegate pair each delegate type with its kind number. delegate is a var, so it can be
 * replaced after construction.
 */
class MixedHelper(@JvmField var delegate: Any?, @JvmField val kind: Int) : AdapterFactory, Encoder, A_2, y0 {

    constructor(context: Context) : this(ContextResolver(context, 0), 4)

    constructor(density: DensityInfo) : this(L_2(density, i0_2.a), 18)

    constructor(spanCounts: IntArray, xCoordinates: FloatArray, coordinates: Array<FloatArray>) : this(
        buildSegments(spanCounts, xCoordinates, coordinates),
        19
    )

    /**
     * Builds the delegate from the kind through initialDelegate. Kinds not listed there get a null
     * delegate, and any method that casts it will then fail.
     */
    constructor(kind: Int) : this(initialDelegate(kind), kind)

    constructor(view: TextView) : this(TextViewHelper(view), 11)

    constructor(text: EditText) : this(androidx.work.impl.model.e_2(text), 10)

    /**
     * From API level 25 the clip content is held by ClipContentApi25. Older levels use m_2 with
     * the same uri, description and second uri.
     */
    constructor(uri: Uri, description: ClipDescription, uri1: Uri) : this(
        if (Build.VERSION.SDK_INT >= 25) ClipContentApi25(uri, description, uri1) else m_2(
            uri,
            1,
            description,
            uri1
        ), 1
    )

    /**
     * Only the UUID is stored as the delegate, with kind 15.
     */
    constructor(uuid: UUID, index: Int, data: ByteArray, ids: Array<UUID>) : this(uuid, 15)

    /**
     * A non-null spec yields a kind-20 helper with one B per index of spec. A null spec yields a
     * kind-21 helper with a single B. Either helper is wrapped in i_2 and this instance gets kind
     * 23, so f, h, i and j forward to it.
     */
    constructor(dampingRatio: Float, stiffness: Float, spec: o_2?) : this(
        i_2(if (spec != null) MixedHelper(spec, dampingRatio, stiffness) else MixedHelper(dampingRatio, stiffness)),
        23
    )

    /**
     * spec.b() gives the array length and spec.a(it) gives the third B argument for each index.
     * getSpecAt later returns entries from this array by index.
     */
    constructor(spec: o_2, dampingRatio: Float, stiffness: Float) : this(
        Array(spec.b()) { B(dampingRatio, stiffness, spec.a(it)) },
        20
    )

    /**
     * The third argument is fixed at 0.01f, and getSpecAt returns this same B for every index.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(B(dampingRatio, stiffness, 0.01f), 21)

    /**
     * Copies the InputStream into the file through a 65536-byte buffer borrowed from the ArrayPool
     * delegate. Both casts run before the try, so a wrong source or delegate type throws before
     * any buffer is borrowed. Returns true only once the stream has been read to its end and the
     * file has been closed. An IOException from opening, reading, writing or closing yields false.
     */
    override fun encodeStream(source: Any?, file: File, options: EncodeOptions): Boolean {
        val data = source as InputStream
        var success = false
        val arrayPool = delegate as ArrayPool
        val buffer = arrayPool.get(ByteArray::class.java, 65536) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                // read returns -1 at end of stream, which ends the copy. Each write uses the count
                // returned by read, not the buffer length.
                val read = data.read(buffer)
                if (read != -1) {
                    fos.write(buffer, 0, read)
                } else {
                    break
                }
            }
            // Closing inside the try means an IOException raised by close turns the result into
            // false instead of true.
            fos.close()
            success = true
        } catch (e: IOException) {
            // Failures are logged only when the StreamEncoder tag is enabled at DEBUG level.
            // Otherwise the false result is the only sign of them.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // This second close covers paths where the exception came before the first close. Its
            // own IOException is ignored because the result is already decided.
            try {
                fos?.close()
            } catch (_: IOException) {
            }
            // Putting the buffer back in finally returns it to the pool on both success and
            // failure.
            arrayPool.put(buffer)
        }
        return success
    }

    /**
     * Handles elements whose content is read as binary: block payloads (ids 161 and 163),
     * additional block data (165), raw per-track bytes and the seek id. The block path is a state
     * machine kept in parser.blockState. State 0 reads the track number, state 1 reads the
     * timecode, flags and lace sizes, and state 2 writes sample data. Each stage is guarded by a
     * state check, so re-entering with a state above 0 skips the stages already done. Unknown ids
     * throw ParserException.
     */
    @Throws(ParserException::class)
    fun parseBlock(id: Int, contentSize: Int, input: SourceInput) {
        val parser = delegate as MkvParser
        val tracks = parser.tracks
        // offset indexes scratch.data. Bytes 0 and 1 hold the timecode, byte 2 the flags and byte
        // 3 the lace count, so lace sizes start at index 4.
        var offset = 4
        when (id) {
            161, 163 -> {
                val scratch = parser.scratch
                if (parser.blockState == 0) {
                    val reader = parser.varintReader
                    // The track number is a varint of up to 8 bytes. lastLength records how many
                    // bytes it used, and that length is subtracted from contentSize whenever sizes
                    // or skips are computed.
                    parser.blockTrackNumber = reader.readUnsignedVarint(input, false, true, 8).toInt()
                    parser.blockTrackNumberLength = reader.lastLength
                    // Clears any duration left over from the previous block before this block's
                    // own elements can set one.
                    parser.blockDuration = -9223372036854775807L
                    parser.blockState = 1
                    // Each later readScratch call receives a running byte total (3, then 4, then
                    // offset + 1), and indices into scratch.data follow those totals from 0.
                    scratch.reset(0)
                }
                // A null result means the number matches no parsed track. The rest of the content
                // is then skipped after this if block.
                val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
                if (track != null) {
                    // The !! makes the block fail before any header bytes are read if the track
                    // has no output.
                    track.output!!
                    if (parser.blockState == 1) {
                        parser.readScratch(input, 3)
                        // Lacing comes from bits 1 and 2 of the flags byte. A flags byte of 0x06
                        // gives 3, 0x04 gives 2, 0x02 gives 1, and 0x00 or 0x80 gives 0.
                        val lacing = (scratch.data[2].toInt() and 6) shr 1
                        // Without lacing, the block holds one sample made of every byte after the
                        // 3 header bytes. A contentSize of 500 with a 1-byte track number gives
                        // 500 - 1 - 3 = 496.
                        if (lacing == 0) {
                            parser.blockSampleCount = 1
                            var sizes = parser.blockSampleSizes
                            if (sizes == null) {
                                sizes = IntArray(1)
                            } else if (sizes.size < 1) {
                                sizes = IntArray(Math.max(sizes.size * 2, 1))
                            }
                            parser.blockSampleSizes = sizes
                            sizes[0] = contentSize - parser.blockTrackNumberLength - 3
                        } else {
                            parser.readScratch(input, 4)
                            // The stored byte is the sample count minus one, so 0 means 1 sample
                            // and 255 means 256.
                            val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                            parser.blockSampleCount = sampleCount
                            // The sizes array is reused across blocks and reallocated only when it
                            // is too short. A new array doubles the old length but is never
                            // shorter than the count needed.
                            var sizes = parser.blockSampleSizes
                            if (sizes == null) {
                                sizes = IntArray(sampleCount)
                            } else if (sizes.size < sampleCount) {
                                sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                            }
                            parser.blockSampleSizes = sizes
                            if (lacing != 2) {
                                if (lacing == 1) {
                                    // Xiph lacing: a size is a run of 255 bytes ended by a smaller byte
                                    var sampleIndex = 0
                                    var totalSize = 0
                                    var lastIndex = 0
                                    while (true) {
                                        // The last sample's size is not coded, so sizes are read
                                        // only for the first blockSampleCount - 1 samples.
                                        lastIndex = parser.blockSampleCount - 1
                                        if (sampleIndex >= lastIndex) {
                                            break
                                        }
                                        parser.blockSampleSizes!![sampleIndex] = 0
                                        while (true) {
                                            val next = offset + 1
                                            parser.readScratch(input, next)
                                            // Each byte adds to the current sample's size. A value
                                            // of 255 continues the size and any smaller value ends
                                            // it, so the bytes 255, 255, 12 give 522.
                                            val byteValue = scratch.data[offset].toInt() and 0xff
                                            parser.blockSampleSizes!![sampleIndex] += byteValue
                                            val size = parser.blockSampleSizes!![sampleIndex]
                                            if (byteValue != 255) {
                                                totalSize += size
                                                sampleIndex++
                                                offset = next
                                                break
                                            }
                                            offset = next
                                        }
                                    }
                                    // The last sample takes what remains after the track number,
                                    // header, size bytes and other samples. With contentSize 1000,
                                    // a 1-byte track number and coded sizes 265 (bytes 255, 10)
                                    // and 100, offset ends at 7 and totalSize at 365, so the last
                                    // sample gets 1000 - 1 - 7 - 365 = 627.
                                    parser.blockSampleSizes!![lastIndex] =
                                        contentSize - parser.blockTrackNumberLength - offset - totalSize
                                } else {
                                    // Only lacing value 3 reaches the varint parsing below.
                                    if (lacing != 3) {
                                        throw ParserException.createForMalformedContainer(
                                            "Unexpected lacing value: $lacing",
                                            null
                                        )
                                    }
                                    // EBML lacing: the first size is a varint, the others are signed differences
                                    var sampleIndex = 0
                                    var totalSize = 0
                                    var lastIndex = 0
                                    while (true) {
                                        lastIndex = parser.blockSampleCount - 1
                                        if (sampleIndex >= lastIndex) {
                                            break
                                        }
                                        parser.blockSampleSizes!![sampleIndex] = 0
                                        var next = offset + 1
                                        parser.readScratch(input, next)
                                        // A zero first byte has no length marker bit, so the
                                        // varint's length cannot be found.
                                        if (scratch.data[offset].toInt() == 0) {
                                            throw ParserException.createForMalformedContainer(
                                                "No valid varint length mask found",
                                                null
                                            )
                                        }
                                        var maskIndex = 0
                                        var value = 0L
                                        while (true) {
                                            if (maskIndex >= 8) {
                                                value = 0L
                                                offset = next
                                                break
                                            }
                                            // maskIndex counts the leading zero bits of the first
                                            // byte, and the varint is maskIndex + 1 bytes long.
                                            // 0x81 has maskIndex 0 and is one byte; 0x40 has
                                            // maskIndex 1 and is two bytes.
                                            val mask = 1 shl (7 - maskIndex)
                                            if ((scratch.data[offset].toInt() and mask) == 0) {
                                                maskIndex++
                                                continue
                                            }
                                            val end = next + maskIndex
                                            parser.readScratch(input, end)
                                            // The marker bit is cleared from the first byte, and
                                            // the following bytes are appended to it in big-endian
                                            // order.
                                            value = (scratch.data[offset].toInt() and 0xff and mask.inv()).toLong()
                                            while (next < end) {
                                                value = value shl 8 or (scratch.data[next].toInt() and 0xff).toLong()
                                                next++
                                            }
                                            if (sampleIndex > 0) {
                                                // After the first sample, each value is a signed
                                                // difference stored with a bias of 2^(7*maskIndex+6)
                                                // - 1, which is 63 for one byte. Byte 0xC0 gives 64
                                                // - 63 = +1, and byte 0xBE gives 62 - 63 = -1.
                                                value -= (1L shl (maskIndex * 7 + 6)) - 1L
                                            }
                                            offset = end
                                            break
                                        }
                                        // The decoded value must fit in an Int before it is added
                                        // to the previous size.
                                        if (value < -2147483648L || value > 2147483647L) {
                                            throw ParserException.createForMalformedContainer(
                                                "EBML lacing sample size out of range.",
                                                null
                                            )
                                        }
                                        var size = value.toInt()
                                        val currentSizes = parser.blockSampleSizes!!
                                        if (sampleIndex != 0) {
                                            // Differences accumulate. A first size of 100 followed
                                            // by differences +1 and -3 gives sizes 100, 101 and
                                            // 98.
                                            size += currentSizes[sampleIndex - 1]
                                        }
                                        currentSizes[sampleIndex] = size
                                        totalSize += size
                                        sampleIndex++
                                    }
                                    // As with the other lacing mode, the last sample takes the
                                    // remaining bytes.
                                    parser.blockSampleSizes!![lastIndex] =
                                        contentSize - parser.blockTrackNumberLength - offset - totalSize
                                }
                            } else {
                                // Fixed-size lacing
                                val laceSize = contentSize - parser.blockTrackNumberLength - 4
                                // With contentSize 401, a 1-byte track number and 4 samples, each
                                // sample gets (401 - 1 - 4) / 4 = 99. Integer division drops any
                                // remainder.
                                val count = parser.blockSampleCount
                                Arrays.fill(sizes, 0, count, laceSize / count)
                            }
                        }
                        val data = scratch.data
                        // The relative timecode is a signed 16-bit value because toInt
                        // sign-extends data[0]. The bytes 0xFF 0xFE give -2, which is scaled and
                        // then added to the cluster timecode.
                        val timecode = data[0].toInt() shl 8 or (data[1].toInt() and 0xff)
                        val clusterTime = parser.clusterTimecode
                        parser.blockTimeUs = parser.scaleTimecode(timecode.toLong()) + clusterTime
                        // blockFlags is 1 when the track's type is 2, or when the id is 163 and
                        // bit 0x80 of the flags byte is set. In all other cases it is 0.
                        parser.blockFlags =
                            if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                        // State 2 with blockSampleIndex 0 marks the header as done, so re-entry
                        // goes straight to writing samples.
                        parser.blockState = 2
                        parser.blockSampleIndex = 0
                    }
                    // For id 163, each sample is written and committed right away. Its time adds
                    // index times defaultSampleDurationNs, divided by 1000. At 20,000,000 per
                    // sample, sample 2 lands 40,000 after blockTimeUs.
                    if (id == 163) {
                        while (true) {
                            val sampleIndex = parser.blockSampleIndex
                            if (sampleIndex >= parser.blockSampleCount) {
                                break
                            }
                            val written = parser.writeSampleData(input, track, parser.blockSampleSizes!![sampleIndex], false)
                            val blockTime = parser.blockTimeUs
                            parser.commitSample(
                                track,
                                parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTime,
                                parser.blockFlags,
                                written,
                                0
                            )
                            // Advancing the index after each commit lets a re-entered call
                            // continue with the next unwritten sample.
                            parser.blockSampleIndex++
                        }
                        // Only the id 163 path returns blockState to 0 inside this method after
                        // writing samples.
                        parser.blockState = 0
                        return
                    }
                    // For id 161, samples are written with the last argument true, and each array
                    // entry is replaced by the value writeSampleData returns. Nothing is committed
                    // here and blockState stays 2, so a following id 165 element is still
                    // accepted.
                    while (true) {
                        val sampleIndex = parser.blockSampleIndex
                        if (sampleIndex >= parser.blockSampleCount) {
                            return
                        }
                        val sizes = parser.blockSampleSizes!!
                        sizes[sampleIndex] = parser.writeSampleData(input, track, sizes[sampleIndex], true)
                        parser.blockSampleIndex++
                    }
                }
                // Skips everything after the track number, since only the track number was read.
                // Resetting the state lets the next block start from the beginning.
                input.skip(contentSize - parser.blockTrackNumberLength, false)
                parser.blockState = 0
            }
            165 -> {
                // Outside state 2, nothing is read or skipped for this element.
                if (parser.blockState == 2) {
                    val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
                    if (parser.blockAdditionalId == 4 && "V_VP9" == track!!.codecId) {
                        val additionalData = parser.blockAdditionalData
                        // The buffer is reset to contentSize and then filled from offset 0.
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize, false)
                    } else {
                        input.skip(contentSize, false)
                    }
                }
            }
            30322 -> {
                // requireTrack runs before currentTrack is written. Each raw-byte case like this
                // allocates an array of exactly contentSize bytes and fills it completely.
                parser.requireTrack(id)
                parser.currentTrack.projectionData = ByteArray(contentSize)
                input.readFully(parser.currentTrack.projectionData!!, 0, contentSize, false)
            }
            16877 -> {
                parser.requireTrack(id)
                val track = parser.currentTrack
                val addIdType = track.blockAddIdType
                // The content is kept as dolbyVisionConfig only when blockAddIdType, set earlier
                // by element 16871, equals one of these two values. Otherwise it is skipped.
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skip(contentSize, false)
                } else {
                    track.dolbyVisionConfig = ByteArray(contentSize)
                    input.readFully(track.dolbyVisionConfig!!, 0, contentSize, false)
                }
            }
            25506 -> {
                parser.requireTrack(id)
                parser.currentTrack.codecPrivate = ByteArray(contentSize)
                input.readFully(parser.currentTrack.codecPrivate!!, 0, contentSize, false)
            }
            18402 -> {
                // Unlike the other track cases, the bytes are read before requireTrack. They are
                // wrapped in KeyData with 1 as the first argument and zeros as the last two.
                val bs = ByteArray(contentSize)
                input.readFully(bs, 0, contentSize, false)
                parser.requireTrack(id)
                parser.currentTrack.cryptoData = KeyData(1, bs, 0, 0)
            }
            21419 -> {
                // The seek id must be 0 to 4 bytes long so that it fits the 4-byte buffer.
                if (contentSize < 0 || contentSize > 4) {
                    throw ParserException.createForMalformedContainer(
                        "Unexpected SeekID size: $contentSize",
                        null
                    )
                }
                val seekIdBytes = parser.seekEntryIdBytes
                // Zero-filling first and then writing at 4 - contentSize right-aligns the bytes. A
                // 2-byte id 0x12 0x34 becomes 00 00 12 34, which is then read as an unsigned int
                // from position 0.
                Arrays.fill(seekIdBytes.data, 0.toByte())
                input.readFully(seekIdBytes.data, 4 - contentSize, contentSize, false)
                seekIdBytes.setPosition(0)
                parser.seekEntryId = seekIdBytes.readUnsignedInt().toInt()
            }
            16981 -> {
                parser.requireTrack(id)
                parser.currentTrack.sampleStrippedBytes = ByteArray(contentSize)
                input.readFully(parser.currentTrack.sampleStrippedBytes!!, 0, contentSize, false)
            }
            else -> throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
        }
    }

    /**
     * Builds from the AudioAttributes.Builder delegate (kind 16) and wraps the result in
     * AudioAttributesImplApi21. A usage set earlier through setMediaUsage is included.
     */
    fun buildAttributes(): AudioAttributesImpl {
        return AudioAttributesImplApi21((delegate as AudioAttributes.Builder).build())
    }

    /**
     * Kind 20 returns the B at that index, and an index outside the array throws. Kind 21 returns
     * its single B for any index. Every other kind returns the delegate itself as z_2.
     */
    fun getSpecAt(index: Int): z_2 {
        return when (kind) {
            20 -> (delegate as Array<B>)[index]
            21 -> (delegate as B)
            else -> (delegate as z_2)
        }
    }

    /**
     * Applies one integer element to the parser. Some ids set current-track fields after
     * requireTrack, and others set block, cluster, cue or seek values. The version and encoding
     * ids throw ParserException unless their value is supported. Ids not listed are ignored
     * without error.
     */
    @Throws(ParserException::class)
    fun parseIntegerElement(id: Int, value: Long) {
        val parser = delegate as MkvParser
        when (id) {
            // Only an order of 0 is accepted. The other validation cases below follow the same
            // pattern and throw for any unsupported value.
            20529 -> if (value != 0L) {
                throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
            }
            20530 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
            }
            131 -> {
                parser.requireTrack(id)
                parser.currentTrack.type = value.toInt()
            }
            136 -> {
                parser.requireTrack(id)
                parser.currentTrack.flagDefault = value == 1L
            }
            // Block durations, cluster times and cue times are stored after scaleTimecode, not as
            // raw element values.
            155 -> parser.blockDuration = parser.scaleTimecode(value)
            159 -> {
                parser.requireTrack(id)
                parser.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                parser.requireTrack(id)
                parser.currentTrack.width = value.toInt()
            }
            179 -> {
                parser.requireCues(id)
                // requireCues runs before the add, and each element adds exactly one entry to
                // cueTimes.
                parser.cueTimes.add(parser.scaleTimecode(value))
            }
            186 -> {
                parser.requireTrack(id)
                parser.currentTrack.height = value.toInt()
            }
            215 -> {
                parser.requireTrack(id)
                parser.currentTrack.number = value.toInt()
            }
            231 -> parser.clusterTimecode = parser.scaleTimecode(value)
            238 -> parser.blockAdditionalId = value.toInt()
            // Only the first position after a cue point starts is kept. parseElementStart clears
            // seenClusterPositionForCuePoint for id 187, so later positions within the same cue
            // point are dropped.
            241 -> if (!parser.seenClusterPositionForCuePoint) {
                parser.requireCues(id)
                parser.cueClusterPositions.add(value)
                parser.seenClusterPositionForCuePoint = true
            }
            // The value is ignored; the element's presence alone sets the flag.
            251 -> parser.blockHasReferenceBlock = true
            16871 -> {
                parser.requireTrack(id)
                parser.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
            }
            // DocTypeReadVersion accepts only 1 or 2.
            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
            }
            17143 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
            }
            18401 -> if (value != 5L) {
                throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
            }
            18408 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
            }
            // Seek positions are relative to the segment content, so segmentContentPosition from
            // parseElementStart is added. A value of 4096 with the content starting at 52 gives
            // 4148.
            21420 -> parser.seekEntryPosition = value + parser.segmentContentPosition
            21432 -> {
                val mode = value.toInt()
                parser.requireTrack(id)
                // Values 0, 1, 3 and 15 map to stereoMode 0, 2, 1 and 3. Any other value leaves
                // the -1 that was set when the track started.
                when (mode) {
                    0 -> parser.currentTrack.stereoMode = 0
                    1 -> parser.currentTrack.stereoMode = 2
                    3 -> parser.currentTrack.stereoMode = 1
                    15 -> parser.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                parser.requireTrack(id)
                parser.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                parser.requireTrack(id)
                parser.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                parser.requireTrack(id)
                parser.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                parser.requireTrack(id)
                parser.currentTrack.flagForced = value == 1L
            }
            // This element sets hasColorInfo as well as the bit depth. 21947 and the 21968 element
            // start do the same, while 21945, 21946, 21948 and 21949 do not.
            21938 -> {
                parser.requireTrack(id)
                val track = parser.currentTrack
                track.hasColorInfo = true
                track.bitsPerChannel = value.toInt()
            }
            21998 -> {
                parser.requireTrack(id)
                parser.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                parser.requireTrack(id)
                parser.currentTrack.codecDelayNs = value
            }
            22203 -> {
                parser.requireTrack(id)
                parser.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                parser.requireTrack(id)
                parser.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> parser.blockGroupDiscardPaddingNs = value
            30321 -> {
                parser.requireTrack(id)
                val projection = value.toInt()
                // Projection values 0 to 3 are copied as they are. Other values leave the -1 that
                // was set when the track started.
                when (projection) {
                    0 -> parser.currentTrack.projectionType = 0
                    1 -> parser.currentTrack.projectionType = 1
                    2 -> parser.currentTrack.projectionType = 2
                    3 -> parser.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                parser.requireTrack(id)
                // parseBlock multiplies this value by the sample index and divides by 1000 to
                // offset the times of laced samples.
                parser.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> parser.timecodeScale = value
            21945 -> {
                parser.requireTrack(id)
                // A value of 1 maps to colorRange 2 and a value of 2 maps to 1. Others leave -1.
                when (value.toInt()) {
                    1 -> parser.currentTrack.colorRange = 2
                    2 -> parser.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                parser.requireTrack(id)
                // A result of -1 is not stored, so colorTransfer keeps its earlier value.
                val transfer = androidx.media3.common.f_2.g(value.toInt())
                if (transfer != -1) {
                    parser.currentTrack.colorTransfer = transfer
                }
            }
            21947 -> {
                parser.requireTrack(id)
                parser.currentTrack.hasColorInfo = true
                // As with the transfer, a result of -1 leaves colorSpace unchanged, but
                // hasColorInfo is set in either case.
                val space = androidx.media3.common.f_2.f(value.toInt())
                if (space != -1) {
                    parser.currentTrack.colorSpace = space
                }
            }
            21948 -> {
                parser.requireTrack(id)
                parser.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                parser.requireTrack(id)
                parser.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * For kind 28, the delegate is a UnaryFunction that takes a KeyEventBox and returns a Boolean,
     * and that result picks the first table of commands. For other kinds, the modifier
     * combinations pick word, paragraph, line and deletion commands, and any event left unmatched
     * goes to the MixedHelper delegate. This lets helpers be chained, ending with a kind-28 one.
     */
    fun resolveKeyCommand(event: KeyEvent): KeyCommand? {
        return when (kind) {
            28 -> {
                val shortcutCheck = delegate as UnaryFunction
                // When the predicate is true and Shift is held, every key except l0_2.g gives null
                // instead of falling through to the Shift table below.
                if ((shortcutCheck.invoke(KeyEventBox(event)) as Boolean) && event.isShiftPressed) {
                    if (KeyCompare.same(KeyMapping.keyOf(event.keyCode), l0_2.g)) KeyCommand.REDO else null
                } else if (shortcutCheck.invoke(KeyEventBox(event)) as Boolean) {
                    val PhysicalKey = KeyMapping.physicalKeyOf(event)
                    if (KeyCompare.same(PhysicalKey, l0_2.b) || KeyCompare.same(PhysicalKey, l0_2.r)) {
                        KeyCommand.COPY
                    } else if (KeyCompare.same(PhysicalKey, l0_2.d)) {
                        KeyCommand.PASTE
                    } else if (KeyCompare.same(PhysicalKey, l0_2.f)) {
                        KeyCommand.CUT
                    } else if (KeyCompare.same(PhysicalKey, l0_2.a)) {
                        KeyCommand.SELECT_ALL
                    } else if (KeyCompare.same(PhysicalKey, l0_2.e)) {
                        KeyCommand.REDO
                    } else if (KeyCompare.same(PhysicalKey, l0_2.g)) {
                        KeyCommand.UNDO
                    } else null
                } else if (event.isCtrlPressed) {
                    null
                } else if (event.isShiftPressed) {
                    val Key = KeyMapping.keyOf(event.keyCode)
                    if (KeyCompare.same(Key, l0_2.i)) {
                        KeyCommand.SELECT_LEFT_CHAR
                    } else if (KeyCompare.same(Key, l0_2.j)) {
                        KeyCommand.SELECT_RIGHT_CHAR
                    } else if (KeyCompare.same(Key, l0_2.k)) {
                        KeyCommand.SELECT_UP
                    } else if (KeyCompare.same(Key, l0_2.l)) {
                        KeyCommand.SELECT_DOWN
                    } else if (KeyCompare.same(Key, l0_2.n)) {
                        KeyCommand.SELECT_PAGE_UP
                    } else if (KeyCompare.same(Key, l0_2.o)) {
                        KeyCommand.SELECT_PAGE_DOWN
                    } else if (KeyCompare.same(Key, l0_2.p)) {
                        KeyCommand.SELECT_LINE_START
                    } else if (KeyCompare.same(Key, l0_2.q)) {
                        KeyCommand.SELECT_LINE_END
                    } else {
                        // With Shift, l0_2.r maps to PASTE, while under a true predicate without
                        // Shift the same key maps to COPY.
                        if (KeyCompare.same(Key, l0_2.r)) KeyCommand.PASTE else null
                    }
                } else {
                    val Key2 = KeyMapping.keyOf(event.keyCode)
                    if (KeyCompare.same(Key2, l0_2.i)) {
                        KeyCommand.LEFT_CHAR
                    } else if (KeyCompare.same(Key2, l0_2.j)) {
                        KeyCommand.RIGHT_CHAR
                    } else if (KeyCompare.same(Key2, l0_2.k)) {
                        KeyCommand.UP
                    } else if (KeyCompare.same(Key2, l0_2.l)) {
                        KeyCommand.DOWN
                    } else if (KeyCompare.same(Key2, l0_2.m)) {
                        KeyCommand.CENTER
                    } else if (KeyCompare.same(Key2, l0_2.n)) {
                        KeyCommand.PAGE_UP
                    } else if (KeyCompare.same(Key2, l0_2.o)) {
                        KeyCommand.PAGE_DOWN
                    } else if (KeyCompare.same(Key2, l0_2.p)) {
                        KeyCommand.LINE_START
                    } else if (KeyCompare.same(Key2, l0_2.q)) {
                        KeyCommand.LINE_END
                    } else if (KeyCompare.same(Key2, l0_2.s) || KeyCompare.same(Key2, l0_2.t)) {
                        KeyCommand.NEW_LINE
                    } else if (KeyCompare.same(Key2, l0_2.u)) {
                        KeyCommand.DELETE_PREV_CHAR
                    } else if (KeyCompare.same(Key2, l0_2.v)) {
                        KeyCommand.DELETE_NEXT_CHAR
                    } else if (KeyCompare.same(Key2, l0_2.w)) {
                        KeyCommand.PASTE
                    } else if (KeyCompare.same(Key2, l0_2.x)) {
                        KeyCommand.CUT
                    } else if (KeyCompare.same(Key2, l0_2.y)) {
                        KeyCommand.COPY
                    } else if (KeyCompare.same(Key2, l0_2.z)) {
                        KeyCommand.TAB
                    } else null
                }
            }
            else -> {
                // Shift plus Ctrl is tested before Ctrl alone. Otherwise the Ctrl branch would
                // take these events and the selection variants could never be reached.
                val command = if (event.isShiftPressed && event.isCtrlPressed) {
                    val Key3 = KeyMapping.keyOf(event.keyCode)
                    if (KeyCompare.same(Key3, l0_2.i)) {
                        KeyCommand.SELECT_LEFT_WORD
                    } else if (KeyCompare.same(Key3, l0_2.j)) {
                        KeyCommand.SELECT_RIGHT_WORD
                    } else if (KeyCompare.same(Key3, l0_2.k)) {
                        KeyCommand.SELECT_PREV_PARAGRAPH
                    } else if (KeyCompare.same(Key3, l0_2.l)) {
                        KeyCommand.SELECT_NEXT_PARAGRAPH
                    } else null
                } else if (event.isCtrlPressed) {
                    val Key4 = KeyMapping.keyOf(event.keyCode)
                    if (KeyCompare.same(Key4, l0_2.i)) {
                        KeyCommand.LEFT_WORD
                    } else if (KeyCompare.same(Key4, l0_2.j)) {
                        KeyCommand.RIGHT_WORD
                    } else if (KeyCompare.same(Key4, l0_2.k)) {
                        KeyCommand.PREV_PARAGRAPH
                    } else if (KeyCompare.same(Key4, l0_2.l)) {
                        KeyCommand.NEXT_PARAGRAPH
                    } else if (KeyCompare.same(Key4, l0_2.c)) {
                        // With Ctrl, l0_2.c gives DELETE_PREV_CHAR, while l0_2.u gives
                        // DELETE_PREV_WORD.
                        KeyCommand.DELETE_PREV_CHAR
                    } else if (KeyCompare.same(Key4, l0_2.v)) {
                        KeyCommand.DELETE_NEXT_WORD
                    } else if (KeyCompare.same(Key4, l0_2.u)) {
                        KeyCommand.DELETE_PREV_WORD
                    } else if (KeyCompare.same(Key4, l0_2.h)) {
                        KeyCommand.DESELECT
                    } else null
                } else if (event.isShiftPressed) {
                    val Key5 = KeyMapping.keyOf(event.keyCode)
                    if (KeyCompare.same(Key5, l0_2.p)) {
                        KeyCommand.SELECT_LINE_START
                    } else {
                        if (KeyCompare.same(Key5, l0_2.q)) KeyCommand.SELECT_LINE_END else null
                    }
                } else if (event.isAltPressed) {
                    val Key6 = KeyMapping.keyOf(event.keyCode)
                    if (KeyCompare.same(Key6, l0_2.u)) {
                        KeyCommand.DELETE_FROM_LINE_START
                    } else {
                        if (KeyCompare.same(Key6, l0_2.v)) KeyCommand.DELETE_TO_LINE_END else null
                    }
                } else null
                // Falls back to the wrapped resolver when no command matched
                command ?: (delegate as MixedHelper).resolveKeyCommand(event)
            }
        }
    }

    /**
     * Rejects a key that MediaMetadataCompat.d registers with any type other than 0. Keys not in
     * that map are accepted. The value is written to the Bundle delegate (kind 17).
     */
    fun putLong2(value: Long, key: String) {
        val keyTypes = MediaMetadataCompat.d
        if (keyTypes.containsKey(key) && (keyTypes.get(key) as Int) != 0) {
            throw IllegalArgumentException("The $key key cannot be used to put a long")
        }
        (delegate as Bundle).putLong(key, value)
    }

    /**
     * Registered keys must have type 1. The String is stored through putCharSequence.
     */
    fun putString(key: String, value: String) {
        val keyTypes = MediaMetadataCompat.d
        if (keyTypes.containsKey(key) && (keyTypes.get(key) as Int) != 1) {
            throw IllegalArgumentException("The $key key cannot be used to put a String")
        }
        (delegate as Bundle).putCharSequence(key, value)
    }

    /**
     * Reads the grid layout info inside the bracket formed by the snapshots.g calls: state.c when
     * state.b is true, otherwise the value held in state.e. With no layout info the list stays
     * empty. Applying layoutInfo.k to offset gives pairs of an item index and a PackedSize. For
     * each pair, state.o.a is called with the index, the packed value, false and a new x_2, and
     * the results are kept in pair order.
     */
    fun getVisibleItems(offset: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val state = delegate as y_2
        val snapshot = androidx.compose.runtime.snapshots.g.a()
        val readObserver = snapshot?.e()
        val previous = androidx.compose.runtime.snapshots.g.b(snapshot)
        try {
            val layoutInfo = if (state.b) state.c
            else state.e.getValue() as androidx.compose.foundation.lazy.grid.o_2?
            if (layoutInfo != null) {
                // The same IntRef, starting at 1, is passed to every x_2 built in the loop, so a
                // change made through one is seen by all the others.
                val ref = Ref.IntRef()
                ref.element = 1
                val spans = layoutInfo.k.invoke(offset) as List<Any?>
                val size = spans.size
                for (index in 0 until size) {
                    val pair = spans[index] as Pair<*, *>
                    val prefetchState = state.o
                    val itemIndex = (pair.first as Number).toInt()
                    val constraints = (pair.second as PackedSize).value
                    list.add(
                        prefetchState.a(
                            itemIndex,
                            constraints,
                            false,
                            androidx.compose.foundation.lazy.grid.x_2(null, ref, spans, offset, layoutInfo)
                        )
                    )
                }
            }
        } finally {
            // Running this in finally restores the saved values even when reading the layout
            // throws.
            androidx.compose.runtime.snapshots.g.e(snapshot, previous, readObserver)
        }
        return list
    }

    /**
     * Sets usage on the builder delegate and returns this so calls can be chained. applyMediaUsage
     * does the same thing.
     */
    fun setMediaUsage(): MixedHelper {
        (delegate as AudioAttributes.Builder).setUsage(AudioAttributes.USAGE_MEDIA)
        return this
    }

    fun applyMediaUsage(): MixedHelper {
        return setMediaUsage()
    }

    /**
     * Called when an element starts, with its content position and size. It resets per-element
     * parser state or creates the objects that later callbacks fill. checkStateNotNull makes every
     * call fail until parser.output is set. Ids not listed do nothing.
     */
    @Throws(ParserException::class)
    fun parseElementStart(id: Int, contentPosition: Long, contentSize: Long) {
        val parser = delegate as MkvParser
        Checks.checkStateNotNull(parser.output)
        when (id) {
            // A new group clears the reference flag and the discard padding so that values from
            // the previous group do not carry over.
            160 -> {
                parser.blockHasReferenceBlock = false
                parser.blockGroupDiscardPaddingNs = 0L
            }
            174 -> {
                // Every track field gets a default before the track's child elements arrive, with
                // -1 marking values not yet given. The track then becomes currentTrack, the object
                // that the requireTrack-guarded cases in the other callbacks write into.
                val track = MkvTrack()
                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                parser.currentTrack = track
                track.containerFlag = parser.containerFlag
            }
            187 -> {
                parser.seenClusterPositionForCuePoint = false
            }
            // The seek id and position start at -1, so an entry that lacks either one stays marked
            // as unset.
            19899 -> {
                parser.seekEntryId = -1
                parser.seekEntryPosition = -1L
            }
            20533 -> {
                parser.requireTrack(id)
                parser.currentTrack.hasContentEncryption = true
            }
            21968 -> {
                parser.requireTrack(id)
                parser.currentTrack.hasColorInfo = true
            }
            408125543 -> {
                val segmentContentPosition: Long = parser.segmentContentPosition
                // A second segment start at the same content position is accepted, but one at a
                // different position throws.
                if (segmentContentPosition != -1L && segmentContentPosition != contentPosition) {
                    throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null)
                }
                parser.segmentContentPosition = contentPosition
                parser.segmentContentSize = contentSize
            }
            475249515 -> {
                // Each cues element starts with empty time and position lists, which
                // parseIntegerElement then fills from ids 179 and 241.
                parser.cueTimes = LongList(0.toByte(), 1)
                parser.cueClusterPositions = LongList(0.toByte(), 1)
            }
            // The seek map is sent at most once. If seeking for cues is enabled and a cues
            // position is known, only seekForCues is set and the map is left for later. Otherwise
            // a FixedSeekMap with durationUs is sent now.
            524531317 -> if (!parser.sentSeekMap) {
                if (parser.seekForCuesEnabled && parser.cuesContentPosition != -1L) {
                    parser.seekForCues = true
                } else {
                    parser.output.seekMap(FixedSeekMap(parser.durationUs))
                    parser.sentSeekMap = true
                }
            }
        }
    }

    /**
     * Computes exp(L_2.b(v) / (M_2.a - 1)) times 1000, truncates that to a Long, then multiplies
     * by 1,000,000, so the result is a multiple of 1,000,000. An exponential of 0.2345 gives 234
     * and then 234,000,000.
     */
    override fun c(initialVelocity: Float): Long {
        return (exp((delegate as L_2).b(initialVelocity) / (M_2.a - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun d(): Float {
        return 0.0f
    }

    /**
     * The distance is exp(r / (r - 1) * L_2.b(v)) times the product of the delegate's a and b
     * fields, where r is M_2.a. It takes the sign of the initial velocity and is added to the
     * initial value, so a zero velocity returns initialValue unchanged.
     */
    override fun g(initialValue: Float, initialVelocity: Float): Float {
        val splineInfo = delegate as L_2
        val loc = splineInfo.b(initialVelocity).toDouble()
        val rate = M_2.a.toDouble()
        val scale = (splineInfo.a * splineInfo.b).toDouble()
        val distance = (exp(rate / (rate - 1.0) * loc) * scale).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    /**
     * Play time is cut to whole milliseconds by integer division, so 1,999,999 ns becomes 1.
     * Dividing that by the duration c gives a fraction, or 1.0 is used when c is not positive. The
     * result multiplies the b part of b_2.a by the sign of a, the b field and 1000, then divides
     * by the duration.
     */
    override fun k(initialVelocity: Float, playTimeNanos: Long): Float {
        val timeMs = playTimeNanos / 1000000L
        val splineInfo = (delegate as L_2).a(initialVelocity)
        val duration = splineInfo.c
        val factor = androidx.compose.animation.b_2.a(if (duration > 0L) timeMs.toFloat() / duration else 1.0f)
        return Math.signum(splineInfo.a) * factor.b * splineInfo.b / duration * 1000.0f
    }

    /**
     * Uses the same time fraction as k but takes the a part of the b_2.a result. It multiplies
     * that by the b field and the sign of a, then adds initialValue.
     */
    override fun m(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val timeMs = playTimeNanos / 1000000L
        val splineInfo = (delegate as L_2).a(initialVelocity)
        val duration = splineInfo.c
        val factor = if (duration > 0L) timeMs.toFloat() / duration else 1.0f
        return Math.signum(splineInfo.a) * splineInfo.b * androidx.compose.animation.b_2.a(factor).a + initialValue
    }

    /**
     * Kind 6 wraps its LoaderTable delegate in a TableAdapter with 1. Every other kind needs a
     * MixedHelper delegate, such as the one kind 9 builds, and wraps it in DelegatingAdapter.
     */
    override fun createAdapter(spec: Spec?): Adapter {
        return when (kind) {
            6 -> {
                TableAdapter(delegate as LoaderTable, 1)
            }
            else -> {
                DelegatingAdapter(delegate as MixedHelper)
            }
        }
    }

    override fun a(): Boolean {
        return false
    }

    /**
     * f, h, i and j pass their arguments unchanged to the i_2 delegate that the kind-23
     * constructor creates.
     */
    override fun f(initialValue: o_2, targetValue: o_2, initialVelocity: o_2): Long {
        return (delegate as i_2).f(initialValue, targetValue, initialVelocity)
    }

    override fun h(initialValue: o_2, targetValue: o_2, initialVelocity: o_2): o_2 {
        return (delegate as i_2).h(initialValue, targetValue, initialVelocity)
    }

    override fun i(playTime: Long, initialValue: o_2, targetValue: o_2, initialVelocity: o_2): o_2 {
        return (delegate as i_2).i(playTime, initialValue, targetValue, initialVelocity)
    }

    override fun j(playTime: Long, initialValue: o_2, targetValue: o_2, initialVelocity: o_2): o_2 {
        return (delegate as i_2).j(playTime, initialValue, targetValue, initialVelocity)
    }

    companion object {

        /**
         * Kind 9 nests a kind-7 helper whose delegate is a BoundedCache of 500, which gives
         * createAdapter on kind 9 a MixedHelper to wrap. Kind 27 starts with an array of 16 null
         * slots and 0.
         */
        private fun initialDelegate(kind: Int): Any? {
            return when (kind) {
                6 -> LoaderTable(7)
                7 -> BoundedCache(500L)
                9 -> MixedHelper(7)
                16 -> AudioAttributes.Builder()
                17 -> Bundle()
                27 -> androidx.compose.runtime.collection.b_2(arrayOfNulls<j_2>(16), 0)
                else -> null
            }
        }

        /**
         * For each interval between consecutive x coordinates, builds one p_2 per pair of values
         * in coordinates[i], together with the values at the same positions in coordinates[i + 1].
         * spanCounts[i] picks the mode shared by all p_2 in that interval. Values 1 and 2 set both
         * the mode and degree, values 0, 4 and 5 set the mode to 3, 4 and 5 without changing
         * degree, and 3 flips degree. An unlisted value keeps the previous interval's mode.
         */
        private fun buildSegments(spanCounts: IntArray, xCoordinates: FloatArray, coordinates: Array<FloatArray>): Array<Array<p_2>> {
            var degree = 1
            var lastDegree = 1
            // n x coordinates give n - 1 intervals. coordinates must have at least n entries,
            // because interval i also reads entry i + 1.
            val patchCount = xCoordinates.size - 1
            val patches = arrayOfNulls<Array<p_2>?>(patchCount)

            for (i in 0..<patchCount) {
                // Mode 3 alternates between the two arc directions
                when (spanCounts[i]) {
                    0 -> lastDegree = 3
                    1 -> {
                        degree = 1
                        lastDegree = 1
                    }
                    2 -> {
                        degree = 2
                        lastDegree = 2
                    }
                    3 -> {
                        // Starting from degree 1, successive 3s give 2, then 1, then 2. A 1 or 2
                        // in between resets the starting point.
                        degree = if (degree == 1) 2 else 1
                        lastDegree = degree
                    }
                    4 -> lastDegree = 4
                    5 -> lastDegree = 5
                }

                val coordinateSpan = coordinates[i]
                val nextCoordinateSpan = coordinates[i + 1]
                val x0 = xCoordinates[i]
                val x1 = xCoordinates[i + 1]
                // A span of 4 values gives 2 segments, built from the pairs at positions (0, 1)
                // and (2, 3).
                val segmentCount = coordinateSpan.size / 2 + coordinateSpan.size % 2
                val segments = arrayOfNulls<p_2>(segmentCount)
                for (j in 0..<segmentCount) {
                    val index = j * 2
                    val startPoint = coordinateSpan[index]
                    val endPoint = coordinateSpan[index + 1]
                    segments[j] = p_2(
                        lastDegree,
                        x0,
                        x1,
                        startPoint,
                        endPoint,
                        nextCoordinateSpan[index],
                        nextCoordinateSpan[index + 1]
                    )
                }
                // requireNoNulls checks that every slot was filled and returns the array with
                // non-null element type.
                patches[i] = segments.requireNoNulls()
            }

            return patches.requireNoNulls()
        }
    }
}
