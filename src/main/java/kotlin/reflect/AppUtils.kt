/*
 * Collects unrelated helpers that share only this file: lookups that pick kotlinx.serialization
 * serializers for collection, map, tuple and array types; a binary encoder and decoder for the
 * key/value map of a work Data object; overflow-aware long arithmetic and unsigned decimal
 * parsing; HTTP status line parsing; subtitle cue emission; Compose wrappers for lazy grids and
 * text context menus; and Bundle building plus packed-float geometry and text-unit values.
 * serializeData writes a header and then calls writeTypedValue once per entry, and readTypedValue
 * decodes one value written by writeTypedValue, so both depend on the TYPE_ constants.
 * emitCuesInRange hands every indexed cue to emitCue. The only shared mutable state is the two
 * cached icon fields and the navigator name cache held in N_2.b.
 */
package kotlin.reflect

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.media.Image as MediaImage
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.util.SizeF
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.layout.h0_2
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.v_2
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.palette.graphics.Palette
import androidx.work.Data
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import d5.F_2
import d5.T_2
import d5.b0_2
import d5.i0_2
import d5.j0_2
import d5.k0_2
import d5.r0_2
import app.nav.L_2
import app.nav.N_2
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Type
import java.math.RoundingMode
import java.net.ProtocolException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.jvm.internal.ClassReference
import kotlin.math.abs
import kotlinx.coroutines.A_2
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import okhttp3.Protocol
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.lyric.LyricManager
import remix.myplayer.lyric.LyricState
import remix.myplayer.service.playback.PlaybackCommands
import remix.myplayer.service.playback.PlaybackController
import remix.myplayer.service.playback.PlaybackStore
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.screen.setting.SettingItem
import remix.myplayer.ui.widget.app.rememberPlayPosition
import remix.myplayer.ui.widget.lyric.KaraokeLyricText
import remix.myplayer.ui.widget.popup.doSongPopAction
import remix.myplayer.util.ext.clickableState
import remix.myplayer.util.ext.simpleClickable
import remix.myplayer.viewmodel.rememberLibraryViewModel
import remix.myplayer.viewmodel.rememberMenuViewModel
import remix.myplayer.viewmodel.rememberSettingViewModel
import ui.theme.LocalAppTheme
import theme.iconTint

const val DEFAULT_FLAGS = 0

@JvmField
var cachedIconVector: ImageVector? = null

@JvmField
var cachedIconVectorAlt: ImageVector? = null

/**
 * Picks a serializer by matching kClass against known collection, map and tuple classes and
 * passing the type-argument serializers in order. The list must hold at least as many entries as
 * the chosen branch indexes: one for collections and arrays, two for maps, entries and pairs,
 * three for triples. Otherwise an IndexOutOfBoundsException is thrown.
 */
@Suppress("UNCHECKED_CAST")
fun createSerializerForType(
    kClass: KClass<Any>,
    serializers: ArrayList<KSerializer<Any?>>,
    typeFactory: () -> Any?
): KSerializer<*>? {
    // Several classes share one branch and one trailing flag: List, MutableList, ArrayList and
    // Collection all go to d5.d_2 with flag 0, HashSet with 1, and the other set classes with 2.
    val serializer: KSerializer<*>? = when (kClass) {
        Collection::class, List::class, MutableList::class, ArrayList::class ->
            d5.d_2(serializers[0], 0)

        // HashSet gets its own branch so it receives flag 1, apart from the other set classes.
        HashSet::class -> d5.d_2(serializers[0], 1)

        Set::class, MutableSet::class, LinkedHashSet::class ->
            d5.d_2(serializers[0], 2)

        HashMap::class ->
            F_2(serializers[0], serializers[1], 0)

        Map::class, MutableMap::class, LinkedHashMap::class ->
            F_2(serializers[0], serializers[1], 1)

        Map.Entry::class ->
            T_2(serializers[0], serializers[1], 0)

        Pair::class ->
            T_2(serializers[0], serializers[1], 1)

        Triple::class ->
            r0_2(serializers[0], serializers[1], serializers[2])

        else -> if (kClass.java.isArray) {
            // typeFactory is invoked only on this path, so callers that never pass array classes
            // can supply a factory that is never run.
            j0_2(typeFactory() as KClass<Any>, serializers[0])
        } else {
            null
        }
    }
    // The fallback runs only when the when-expression gave null, which happens only for a
    // non-array class that no branch names. It then passes every type-argument serializer to
    // b0_2.d.
    return serializer ?: b0_2.d(kClass.java, *serializers.toTypedArray())
}

/**
 * Accepts only "HTTP/1.0", "HTTP/1.1" or "ICY" status lines. For "HTTP/1.1 200 OK" the protocol is
 * HTTP_1_1, codeStart is 9, the code is 200 and the message is "OK". Any malformed line ends in a
 * ProtocolException that quotes the whole line.
 */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): h0_2 {
    val codeStart: Int
    val protocol: Protocol
    if (statusLine.startsWith("HTTP/1.")) {
        // The version prefix takes exactly eight characters and the ninth must be a space, so
        // "HTTP/1.1" with nothing after it fails here before the version digit is read.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Char minus Char gives the numeric distance, so '1' gives 1. Any other digit, such as in
        // "HTTP/1.2", is rejected below.
        val httpMinorVersion = statusLine[7] - '0'
        codeStart = 9
        protocol = when (httpMinorVersion) {
            0 -> Protocol.HTTP_1_0
            1 -> Protocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
    } else if (statusLine.startsWith("ICY ")) {
        // Shoutcast servers answer with "ICY 200 OK"
        protocol = Protocol.HTTP_1_0
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // The code needs exactly three characters after codeStart. "ICY 20" has length 6, below 4 + 3,
    // so it is rejected.
    if (statusLine.length < codeStart + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    // toInt accepts a sign, so a code field like "+12" parses to 12, while letters raise
    // NumberFormatException, which is rethrown as ProtocolException.
    val code = try {
        statusLine.substring(codeStart, codeStart + 3).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    var message = ""
    // A line that ends right after the code, such as "HTTP/1.1 404", keeps the empty message. Any
    // longer line must have a space right after the three digits.
    if (statusLine.length > codeStart + 3) {
        if (statusLine[codeStart + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        message = statusLine.substring(codeStart + 4)
    }
    return h0_2(protocol, code, message)
}

/**
 * Reads a single column from the first row the content resolver returns for uri. It returns null
 * when there is no row, when the value is SQL NULL, or when any exception occurs. A null cursor
 * makes the !! throw NullPointerException, which the catch block logs and turns into null.
 */
fun queryColumnString(context: Context, uri: Uri, columnName: String): String? {
    val resolver = context.contentResolver
    var cursor: Cursor? = null
    try {
        cursor = resolver.query(uri, arrayOf(columnName), null, null, null)
        return if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
            cursor.getString(0)
        } else {
            null
        }
    } catch (e: Exception) {
        Log.w("DocumentFile", "Failed query: $e")
        return null
    } finally {
        // Runs on every path, including the early returns, so the cursor is closed even when the
        // read succeeds.
        closeQuietly(cursor)
    }
}

/**
 * Swallows checked exceptions from close but rethrows RuntimeException. A runtime failure while
 * closing in a finally block therefore propagates out of the caller.
 */
private fun closeQuietly(closeable: AutoCloseable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }
}

/**
 * Multiplies two longs and clamps an overflowing result to Long.MAX_VALUE or Long.MIN_VALUE
 * according to the sign of the true product. For a=3 and b=4 the leading-zero count is
 * 62+0+61+0=123, which is above 65, so the plain product 12 is returned.
 */
fun saturatedMultiply(a: Long, b: Long): Long {
    // Counting leading zeros of each value and of its complement measures how many bits each
    // operand really uses. A sum above 65 guarantees the product fits in 63 bits plus sign.
    val leadingZeros: Int = a.countLeadingZeroBits() + a.inv().countLeadingZeroBits() +
        b.countLeadingZeroBits() + b.inv().countLeadingZeroBits()
    if (leadingZeros > 65) {
        return a * b
    }
    // Long.MAX_VALUE for a positive result, Long.MIN_VALUE for a negative one
    val combSign: Long = ((a xor b) ushr 63) + Long.MAX_VALUE
    // A sum below 64 means the product surely overflows. Long.MIN_VALUE times a negative number is
    // special-cased because even -1 times MIN_VALUE cannot be represented.
    if ((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0))) {
        return combSign
    }
    val prod: Long = a * b
    // In the remaining band the product may or may not fit, so it is checked by dividing back. The
    // a == 0 test avoids division by zero.
    if (a == 0L || prod / a == b) {
        return prod
    }
    return combSign
}

/**
 * Resolves a serializer for a Java reflection type through t5.d_2.L and throws
 * SerializationException, built from the type's Kotlin class, when that returns null.
 */
fun serializerForJavaType(module: SerializersModule, type: Type): KSerializer<Any> {
    return t5.d_2.L(module, type, true)
        ?: throw SerializationException(b0_2.i(t5.d_2.I(type).kotlin))
}

/**
 * Throwing form of serializerOrNull, for callers that cannot continue without a serializer.
 */
fun serializerOrThrow(kClass: KClass<Any>): KSerializer<Any> {
    return serializerOrNull(kClass)
        ?: throw SerializationException(b0_2.i(kClass))
}

/**
 * Passes false as the third argument of t5.m_2.M, so an unresolved type yields null rather than an
 * exception from this function.
 */
fun serializerForKType(module: SerializersModule, type: KType): KSerializer<Any>? {
    return t5.m_2.M(module, type, false)
}

/**
 * First asks b0_2.d with no type-argument serializers, then falls back to the i0_2.a map keyed by
 * class. Null comes back only when both miss.
 */
@Suppress("UNCHECKED_CAST")
fun serializerOrNull(kClass: KClass<Any>): KSerializer<Any>? =
    (b0_2.d(kClass.java, *emptyArray<KSerializer<Any?>>())
        ?: i0_2.a[kClass]) as KSerializer<Any>?

fun typeArgumentSerializers(
    module: SerializersModule,
    typeArguments: List<KType>,
    isNullable: Boolean
): ArrayList<KSerializer<Any>>? {
    // With the flag false, a single unresolvable type argument makes the whole result null. With
    // it true, each lookup passes true to t5.m_2.M and a null result throws SerializationException
    // instead. An empty typeArguments list returns an empty list on both paths.
    if (!isNullable) {
        val serializers = ArrayList<KSerializer<Any>>(typeArguments.size)
        for (type in typeArguments) {
            val serializer = serializerForKType(module, type) ?: return null
            serializers.add(serializer)
        }
        return serializers
    }
    val serializers = ArrayList<KSerializer<Any>>(typeArguments.size)
    for (type in typeArguments) {
        val serializer = t5.m_2.M(module, type, true)
            ?: throw SerializationException(b0_2.i(b0_2.h(type)))
        serializers.add(serializer)
    }
    return serializers
}

/**
 * Runs block at once on the calling thread and turns its outcome into either COROUTINE_SUSPENDED,
 * a thrown exception, or a plain value. A BaseContinuationImpl block is invoked directly, and any
 * other block goes through S.c_2.D0.
 */
@Suppress("UNCHECKED_CAST")
fun runUndispatched(
    scope: kotlinx.coroutines.internal.q_2,
    receiver: kotlinx.coroutines.internal.q_2,
    block: Function2<Any?, Any?, Any?>
): Any? {
    val result: Any? = try {
        if (block !is BaseContinuationImpl) {
            S.c_2.D0(block, receiver, scope)
        } else {
            block.invoke(receiver, scope)
        }
    } catch (e: Throwable) {
        // An exception from the block is not thrown here; it is wrapped as a value so that it
        // takes the same path through scope.S as a normal result.
        kotlinx.coroutines.q_2(e, false)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    // The result, value or wrapped exception, is handed to the scope. A_2.e coming back counts as
    // suspended, a q_2 state rethrows the exception it holds, and anything else is passed through
    // A_2.K before returning.
    val state = scope.S(result)
    if (state === A_2.e) {
        return COROUTINE_SUSPENDED
    }
    if (state is kotlinx.coroutines.q_2) {
        throw state.a
    }
    return A_2.K(state)
}

/**
 * Tag bytes that writeTypedValue writes before each value and readTypedValue switches on. Changing
 * a number breaks the decoding of bytes already written with the old number.
 */
internal const val TYPE_NULL = 0
internal const val TYPE_BOOLEAN = 1
internal const val TYPE_BYTE = 2
internal const val TYPE_INT = 3
internal const val TYPE_LONG = 4
internal const val TYPE_FLOAT = 5
internal const val TYPE_DOUBLE = 6
internal const val TYPE_STRING = 7
internal const val TYPE_BOOLEAN_ARRAY = 8
internal const val TYPE_BYTE_ARRAY = 9
internal const val TYPE_INT_ARRAY = 10
internal const val TYPE_LONG_ARRAY = 11
internal const val TYPE_FLOAT_ARRAY = 12
internal const val TYPE_DOUBLE_ARRAY = 13
internal const val TYPE_STRING_ARRAY = 14

/**
 * Written as the first two shorts of every encoded Data. writeShort keeps only the low 16 bits of
 * each int.
 */
internal const val MAGIC = -21521
internal const val VERSION = 1

/**
 * Encodes the map held in data.a as a header, an entry count and then one typed value and key per
 * entry. The encoded size limit is enforced. An IOException is logged and yields an empty array,
 * while the IllegalStateException for an oversized result and IllegalArgumentException for
 * unsupported values are not caught here.
 */
fun serializeData(data: Data): ByteArray {
    try {
        val outputStream = ByteArrayOutputStream()
        return DataOutputStream(outputStream).use { stream ->
            stream.writeShort(MAGIC)
            stream.writeShort(VERSION)
            val map = data.a

            stream.writeInt(map.size)
            for ((key, value) in map) {
                writeTypedValue(stream, key as String, value)
            }
            stream.flush()
            // The size is checked only after the whole map is written, so a large map is fully
            // encoded before being rejected. An output of exactly 10240 bytes is still accepted.
            if (stream.size() > 10240) {
                throw IllegalStateException(
                    "Data cannot occupy more than 10240 bytes when serialized"
                )
            }
            outputStream.toByteArray()
        }
    } catch (exception: IOException) {
        // Returning an empty array instead of throwing means callers cannot tell an I/O failure
        // from other results by exception.
        androidx.work.s_2.e().d(androidx.work.g.a, "Error in Data#toByteArray: ", exception)
        return ByteArray(0)
    }
}

/**
 * Writes one tag byte, then the payload, then the key, so a reader must read the tag, call
 * readTypedValue and only then read the key. Only boxed arrays such as Array<Int> match the array
 * branch; primitive arrays such as IntArray fall to the else branch and throw.
 */
@Throws(IOException::class)
fun writeTypedValue(stream: DataOutputStream, key: String, value: Any?) {
    when (value) {
        null -> {
            stream.writeByte(TYPE_NULL)
        }

        is Boolean -> {
            stream.writeByte(TYPE_BOOLEAN)
            stream.writeBoolean(value)
        }

        is Byte -> {
            stream.writeByte(TYPE_BYTE)
            stream.writeByte(value.toInt())
        }

        is Int -> {
            stream.writeByte(TYPE_INT)
            stream.writeInt(value)
        }

        is Long -> {
            stream.writeByte(TYPE_LONG)
            stream.writeLong(value)
        }

        is Float -> {
            stream.writeByte(TYPE_FLOAT)
            stream.writeFloat(value)
        }

        is Double -> {
            stream.writeByte(TYPE_DOUBLE)
            stream.writeDouble(value)
        }

        is String -> {
            stream.writeByte(TYPE_STRING)
            stream.writeUTF(value)
        }

        is Array<*> -> {
            // The tag is chosen from the array's runtime class, not from its elements, so an
            // Array<Any?> holding only strings still goes to the else branch and throws.
            val type = when (value::class) {
                Array<Boolean>::class -> TYPE_BOOLEAN_ARRAY
                Array<Byte>::class -> TYPE_BYTE_ARRAY
                Array<Int>::class -> TYPE_INT_ARRAY
                Array<Long>::class -> TYPE_LONG_ARRAY
                Array<Float>::class -> TYPE_FLOAT_ARRAY
                Array<Double>::class -> TYPE_DOUBLE_ARRAY
                Array<String>::class -> TYPE_STRING_ARRAY
                else -> throw IllegalArgumentException(
                    "Unsupported value type " + (value::class as ClassReference).e()
                )
            }
            stream.writeByte(type)
            stream.writeInt(value.size)
            // Each element is written with its own primitive writer after the int length. A null
            // element in a numeric or boolean array is written as 0 or false, so it reads back as
            // that value, not as null.
            for (element in value) {
                when (type) {
                    TYPE_BOOLEAN_ARRAY -> stream.writeBoolean(element as? Boolean ?: false)
                    TYPE_BYTE_ARRAY -> stream.writeByte((element as? Byte ?: 0).toInt())
                    TYPE_INT_ARRAY -> stream.writeInt(element as? Int ?: 0)
                    TYPE_LONG_ARRAY -> stream.writeLong(element as? Long ?: 0L)
                    TYPE_FLOAT_ARRAY -> stream.writeFloat(element as? Float ?: 0f)
                    TYPE_DOUBLE_ARRAY -> stream.writeDouble(element as? Double ?: 0.0)
                    // null entries are stored as a marker string
                    TYPE_STRING_ARRAY -> stream.writeUTF(
                        element as? String ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"
                    )
                }
            }
        }

        else -> {
            throw IllegalArgumentException(
                "Unsupported value type " + (value::class as ClassReference).f()
            )
        }
    }
    // The key comes after the value, and writeUTF limits it to 65535 encoded bytes, beyond which
    // it throws UTFDataFormatException.
    stream.writeUTF(key)
}

/**
 * Emits to output the cues from the requested start time onward, one event per indexed cue. When
 * options.b is set it then emits the cues before that start, so the output order wraps around. A
 * cue group already active at the start time is split into a piece from the start onward and, in
 * the wrap-around pass, the piece before it.
 */
fun emitCuesInRange(
    subtitle: R1.d_2,
    options: R1.j_2,
    output: b1.g
) {
    val startTimeUs = options.a
    var startIndex: Int

    // When options.a equals this sentinel constant, emission begins at index 0 and no split event
    // is built.
    if (startTimeUs == -9223372036854775807L) {
        startIndex = 0
    } else {
        startIndex = subtitle.a(startTimeUs)
        if (startIndex == -1) {
            // If there isn't a cue point associated with `startTimeUs` or later, then there are
            // no cues that are currently active.
            startIndex = subtitle.i()
        }
        // The cues at index `startIndex - 1` may still be active, so decrement the start index if
        // the cues at index `startIndex` don't start at `startTimeUs`
        if (startIndex > 0 && subtitle.e(startIndex - 1) == startTimeUs) startIndex--
    }
    var emittedCue = false
    // When the group at the start time is not empty and begins later than options.a, an event
    // covering only the gap is emitted. For a start of 5 s and a cue at 8 s it runs from 5 s for 3
    // s.
    if (startTimeUs != -9223372036854775807L && startIndex < subtitle.i()) {
        // Replace the cues active at the start time with an event that starts exactly there
        val group = subtitle.g(startTimeUs)
        val cueStart = subtitle.e(startIndex)
        if (!group.isEmpty()) {
            val requestedStart = options.a
            if (requestedStart < cueStart) {
                output.accept(R1.a_2(requestedStart, cueStart - requestedStart, group))
                emittedCue = true
            }
        }
    }
    // Each index from startIndex to the last is handed to emitCue, which skips empty groups and
    // zero-length spans.
    for (index in startIndex until subtitle.i()) {
        emitCue(subtitle, index, output)
    }
    // The wrap-around pass first steps back over the split index so that it is not emitted twice,
    // then emits the earlier indices. Last comes an event from subtitle.e(startIndex) lasting up
    // to the start time.
    if (options.b) {
        if (emittedCue) startIndex--
        for (index in 0 until startIndex) {
            emitCue(subtitle, index, output)
        }
        if (emittedCue) {
            val group = subtitle.g(startTimeUs)
            val cueStart = subtitle.e(startIndex)
            val cueDuration = startTimeUs - subtitle.e(startIndex)
            output.accept(R1.a_2(cueStart, cueDuration, group))
        }
    }
}

/**
 * Parses an unsigned decimal string into UInt and returns null instead of throwing. An empty
 * string, a lone "+", any sign other than '+', any non-digit or a value above UInt.MAX_VALUE all
 * give null. "4294967295" parses, and "4294967296" wraps while adding the last digit and returns
 * null.
 */
fun parseIntOrNull(s: String): UInt? {
    a.b_2.x(10)
    val length = s.length
    if (length == 0) return null

    val firstChar = s[0]
    val start: Int
    // Any first character below '0' in code order, such as '-' or a space, is treated as a sign
    // attempt, and only a '+' followed by more characters passes.
    if (firstChar < '0') {
        // only a leading '+' is allowed
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    val limitForMaxRadix = 119304647u
    var limitBeforeMul = limitForMaxRadix
    val radix = 10u
    var result = 0u
    for (index in start until length) {
        val digit = Character.digit(s[index].code, 10)
        if (digit < 0) return null
        // The limit starts at a smaller value and, the first time result exceeds it, is widened to
        // UInt.MAX_VALUE / 10 = 429496729. Only a result above that can overflow on the multiply,
        // so only then is null returned.
        if (result > limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = UInt.MAX_VALUE / radix
                if (result > limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }
        result *= radix
        val beforeAdding = result
        result += digit.toUInt()
        // Multiplying 429496729 by 10 gives 4294967290, which still fits, so a last digit above 5
        // can only overflow on the add. That shows up as the sum wrapping below the pre-add value.
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * ULong counterpart of parseIntOrNull with the same sign, digit and overflow rules. The widened
 * limit is ULong.MAX_VALUE / 10, and a wrap on the final add is caught by comparing with the
 * pre-add value.
 */
fun parseLongOrNull(s: String): ULong? {
    a.b_2.x(10)
    val length = s.length
    if (length == 0) return null

    val firstChar = s[0]
    val start: Int
    if (firstChar < '0') {
        // only a leading '+' is allowed
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    val limitForMaxRadix = 512409557603043100uL
    var limitBeforeMul = limitForMaxRadix
    val radix = 10uL
    var result = 0uL
    for (index in start until length) {
        val digit = Character.digit(s[index].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = ULong.MAX_VALUE / radix
                if (result > limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }
        result *= radix
        val beforeAdding = result
        result += digit.toUInt()
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Passes every argument through to LazyGridContent and adds only a freshly remembered overscroll
 * effect. Unlike LazyGridContent, it gives no defaults for state or the two arrangements, so
 * callers must supply them.
 */
@Composable
fun LazyGridWithDefaults(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit,
) {
    LazyGridContent(
        columns = columns,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = rememberOverscrollEffect(),
        content = content,
    )
}

/**
 * Builds the cell-slot object once per pair of columns and horizontalArrangement and then hands
 * it, with the other arguments, to t5.d_2.c. Changing verticalArrangement or contentPadding
 * therefore does not rebuild the slots.
 */
@Composable
fun LazyGridContent(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyGridScope.() -> Unit,
) {
    // cell sizes are recalculated only when the columns or the spacing change
    val slots = remember(columns, horizontalArrangement) {
        androidx.compose.foundation.lazy.grid.c_2(v_2(columns, 2, horizontalArrangement))
    }
    t5.d_2.c(
        modifier,
        state,
        slots,
        contentPadding,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect,
        verticalArrangement,
        horizontalArrangement,
        content
    )
}

/**
 * Remembers a nullable state holder and a provider built from a fixed menu content, then makes the
 * provider available through providable while d_2 composes content. The same provider instance is
 * also passed to d_2, so the area and its descendants see one shared object.
 */
@Composable
fun TextContextMenuArea(
    modifier: Modifier,
    providable: ProvidableCompositionLocal<androidx.compose.foundation.text.contextmenu.provider.c_2>,
    content: K.h_2,
) {
    val menuContent = androidx.compose.foundation.text.contextmenu.internal.l_2.a
    // Starts as null and survives recomposition because it is created inside remember.
    val layoutCoordinates: MutableState<Any?> = remember { q0_2(null, Z_2.c) }
    val provider = rememberContextMenuProvider(menuContent)
    CompositionLocalProvider(providable provides provider) {
        androidx.compose.foundation.text.contextmenu.provider.d_2(
            modifier,
            layoutCoordinates,
            content,
            provider,
            0
        ).invoke(currentComposer, 0)
    }
}

/**
 * Builds an M.d_2 whose last four arguments all get the same packed value, so every one of them
 * carries cornerRadius. The two floats are taken from the high and low 32 bits and packed back in
 * the same places.
 */
fun roundRectOf(left: Float, top: Float, cornerRadius: Long, right: Float, bottom: Float): M.d_2 {
    val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
    val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
    // Masking the low half with 0xffffffff stops the sign bit of a negative radiusY from spreading
    // over the high word that holds radiusX.
    val radius = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
    return M.d_2(left, top, right, bottom, radius, radius, radius, radius)
}

/**
 * Copies plane 0 of image into a new ARGB_8888 bitmap of the same size, reordering the four bytes
 * of each int pixel. The buffer must hold at least width * height ints from its current position,
 * or the get call throws BufferUnderflowException.
 */
fun imageToBitmap(image: MediaImage): Bitmap {
    val planes = image.planes!!
    val plane = planes[0]
    val width = image.width
    val pixelCount = image.height * width
    val pixels = IntArray(pixelCount)
    // asIntBuffer reads from the buffer's position, and get copies exactly pixelCount ints, one
    // per pixel, row after row.
    plane.buffer.asIntBuffer().get(pixels)
    // the plane stores RGBA bytes, the bitmap expects ARGB ints
    for (index in 0 until pixelCount) {
        val pixel = pixels[index]
        pixels[index] = Color(
            pixel and 0xff,
            pixel shr 8 and 0xff,
            pixel shr 16 and 0xff,
            pixel shr 24 and 0xff
        ).toArgb()
    }
    return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
}

/**
 * Keeps one provider per menuContent across recompositions and attaches a DisposableEffect keyed
 * on that provider. The effect restarts only when a new menuContent produces a new provider.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberContextMenuProvider(menuContent: K.h_2): androidx.compose.foundation.text.contextmenu.provider.c_2 {
    val provider = remember(menuContent) {
        androidx.compose.foundation.text.contextmenu.provider.c_2(menuContent)
    }
    // The effect lambda comes from L.f_2 and is cast to the DisposableEffect block type; the cast
    // is unchecked, as the suppression above notes.
    DisposableEffect(
        provider,
        L.f_2(provider, 16) as DisposableEffectScope.() -> DisposableEffectResult
    )
    return provider
}

/**
 * Puts each pair into a Bundle presized to the pair count, choosing the typed put method from the
 * value's runtime type. A later duplicate key replaces an earlier one. Any type not matched,
 * including arrays of other element types, throws IllegalArgumentException naming the type and
 * key.
 */
@Suppress("UNCHECKED_CAST")
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            // A null value is stored through putString, so the key exists with a null value.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // Object arrays are checked before the Serializable branch below because every
                // object array is Serializable. Without this order, Parcelable and String arrays
                // would be stored with putSerializable.
                val componentType = value::class.java.componentType!!
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) ->
                        bundle.putParcelableArray(key, value as Array<Parcelable>)

                    // String is tested before CharSequence so that an Array<String> is stored with
                    // putStringArray rather than putCharSequenceArray.
                    String::class.java.isAssignableFrom(componentType) ->
                        bundle.putStringArray(key, value as Array<String>)

                    CharSequence::class.java.isAssignableFrom(componentType) ->
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)

                    Serializable::class.java.isAssignableFrom(componentType) ->
                        bundle.putSerializable(key, value)

                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)
            else -> {
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
    return bundle
}

/**
 * Adds two longs and passes t5.d_2.u a condition that is true when the sum did not overflow:
 * operands of different sign never overflow, and same-sign operands are fine while the result
 * keeps their sign. For Long.MAX_VALUE + 1 both tests are false, so the condition is false.
 */
fun checkedAdd(a: Long, b: Long): Long {
    val result = a + b
    t5.d_2.u(a, b, "checkedAdd", ((a xor b) < 0L) or ((a xor result) >= 0L))
    return result
}

/**
 * Multiplies a by 64 using the same leading-zero test as saturatedMultiply, with 64 as the second
 * operand. Its terms contribute 57 + 0, so for a = 3 the sum is 62 + 0 + 57 = 119 and the fast
 * path returns 192.
 */
fun checkedMultiplyBy64(a: Long): Long {
    val leadingZeros = a.countLeadingZeroBits() + a.inv().countLeadingZeroBits() +
        64L.countLeadingZeroBits() + (-65L).countLeadingZeroBits()
    // A sum above 65 proves the product fits, so neither condition is passed to t5.d_2.u on this
    // path.
    if (leadingZeros > 65) {
        return a * 64L
    }
    // For a = 1 shl 57 the sum is 6 + 0 + 57 = 63, so this condition is false. In the band from 64
    // to 65 the later divide-back check decides.
    t5.d_2.u(a, 64L, "checkedMultiply", leadingZeros >= 64)
    val result = a * 64L
    t5.d_2.u(a, 64L, "checkedMultiply", a == 0L || result / a == 64L)
    return result
}

/**
 * Returns null for a null drawable. With a tint, it returns the drawable wrapped by w0.a_2.f and
 * mutated, and sets tintMode when one is given. Without a tint, it returns the original drawable,
 * mutated first only below API 23.
 */
fun wrapDrawableForTint(drawable: Drawable?, tint: ColorStateList?, tintMode: PorterDuff.Mode?): Drawable? {
    val needsMutate = Build.VERSION.SDK_INT < 23
    var result = drawable
    if (drawable == null) {
        result = null
    } else if (tint != null) {
        result = w0.a_2.f(drawable).mutate()
        if (tintMode != null) {
            result.setTintMode(tintMode)
        }
    } else if (needsMutate) {
        drawable.mutate()
    }
    return result
}

/**
 * Divides p by q with the given rounding mode. The sign from the truncated quotient is corrected
 * by adding signum when rounding away. For 7 / 2 with HALF_EVEN, div is 3, rem is 1 and the tie
 * goes to the even 4. For -7 / 2 with FLOOR, div is -3, rem is -1, signum is -1 and the result is
 * -4. A q of 0 throws ArithmeticException from the first division.
 */
fun divideWithRounding(p: Long, q: Long, mode: RoundingMode): Long {
    val div = p / q
    val rem = p - q * div
    if (rem == 0L) {
        return div
    }
    // +1 when p and q have the same sign, -1 otherwise
    val signum = ((p xor q) shr 63).toInt() or 1
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            t5.d_2.w(rem == 0L)
            false
        }
        RoundingMode.DOWN -> false
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRem = abs(rem)
            // Compares twice the remainder with the divisor without overflow: negative means below
            // half, zero means an exact tie, positive means above half. For rem 1 and q 2 it gives
            // 1 - 1 = 0, a tie.
            val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
            if (cmpRemToHalfDivisor == 0L) {
                mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and div) != 0L)
            } else {
                cmpRemToHalfDivisor > 0L
            }
        }
        else -> throw AssertionError()
    }
    return if (increment) div + signum.toLong() else div
}

fun intEquals(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * Reads one value in the layout writeTypedValue produces, but not the key that follows it. Arrays
 * come back as boxed arrays, such as Array<Int>, which is also the form writeTypedValue accepts.
 * An unknown tag throws IllegalStateException.
 */
@Throws(IOException::class)
fun readTypedValue(stream: DataInputStream, type: Byte): Serializable? {
    return when (type.toInt()) {
        TYPE_NULL -> null
        TYPE_BOOLEAN -> stream.readBoolean()
        TYPE_BYTE -> stream.readByte()
        TYPE_INT -> stream.readInt()
        TYPE_LONG -> stream.readLong()
        TYPE_FLOAT -> stream.readFloat()
        TYPE_DOUBLE -> stream.readDouble()
        TYPE_STRING -> stream.readUTF()
        // Each array reads its int length first and then that many elements. A corrupted negative
        // length makes the Array constructor throw.
        TYPE_BOOLEAN_ARRAY -> Array(stream.readInt()) { stream.readBoolean() }
        TYPE_BYTE_ARRAY -> Array(stream.readInt()) { stream.readByte() }
        TYPE_INT_ARRAY -> Array(stream.readInt()) { stream.readInt() }
        TYPE_LONG_ARRAY -> Array(stream.readInt()) { stream.readLong() }
        TYPE_FLOAT_ARRAY -> Array(stream.readInt()) { stream.readFloat() }
        TYPE_DOUBLE_ARRAY -> Array(stream.readInt()) { stream.readDouble() }
        TYPE_STRING_ARRAY -> Array(stream.readInt()) {
            val item = stream.readUTF()
            // The marker string that writeTypedValue stores for a null element is turned back into
            // null here, so a real element equal to the marker also reads as null.
            if (item == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else item
        }
        else -> throw IllegalStateException("Unsupported type $type")
    }
}

/**
 * Binary GCD of two longs: a zero argument returns the other one, and otherwise the common power
 * of two is restored at the end. For 12 and 18, oddA is 3 with two twos and oddB is 9 with one;
 * one step gives oddB 3 and oddA 6 shr 1 = 3, so the result is 3 shl 1 = 6.
 */
fun gcd(a: Long, b: Long): Long {
    t5.d_2.v(a, "a")
    t5.d_2.v(b, "b")
    if (a == 0L) {
        return b
    }
    if (b == 0L) {
        return a
    }
    // binary GCD: strip the common factors of two, then subtract
    val aTwos = a.countTrailingZeroBits()
    var oddA = a shr aTwos
    val bTwos = b.countTrailingZeroBits()
    var oddB = b shr bTwos
    while (oddA != oddB) {
        val delta = oddA - oddB
        // minDeltaOrZero is delta when delta is negative and 0 otherwise, so absDelta becomes
        // |delta| and oddB becomes the smaller of the two values without a branch.
        val minDeltaOrZero = delta and (delta shr 63)
        val absDelta = delta - minDeltaOrZero - minDeltaOrZero
        oddB += minDeltaOrZero
        oddA = absDelta shr absDelta.countTrailingZeroBits()
    }
    return oddA shl minOf(aTwos, bTwos)
}

/**
 * Follows the .a of k0_2 descriptors recursively until it reaches a b5.b_2, whose .b is returned.
 * Any other descriptor along the way gives null.
 */
fun capturedKClass(descriptor: SerialDescriptor): KClass<*>? = when (descriptor) {
    is b5.b_2 -> descriptor.b
    is k0_2 -> capturedKClass(descriptor.a)
    else -> null
}

/**
 * Returns a single-colour list for a ColorDrawable and, on API 29 and above, the list of a
 * ColorStateListDrawable. It returns null for any other drawable and for null.
 */
fun getColorStateListOrNull(drawable: Drawable?): ColorStateList? {
    if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
    }
    if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
    }
    return null
}

/**
 * Looks the class up in the N_2.b cache first and only on a miss reads the value of its L_2
 * annotation. A missing or empty value throws IllegalArgumentException with the class's simple
 * name.
 */
fun navigatorName(navigatorClass: Class<*>): String {
    val annotationNames = N_2.b
    var name = annotationNames[navigatorClass] as String?
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(L_2::class.java)
        name = annotation?.value
        if (name == null || name.length <= 0) {
            throw IllegalArgumentException(
                "No @Navigator.Name annotation found for " + navigatorClass.simpleName
            )
        }
        // Only non-empty names are stored, so a failing class is checked again on every call.
        annotationNames[navigatorClass] = name
    }
    return name
}

/**
 * The Double is narrowed to Float before packing, so precision beyond Float is lost.
 */
fun doubleToSp(value: Double): Long {
    return packTextUnit(value.toFloat(), 4294967296L)
}

/**
 * Ints beyond 2^24 in magnitude may not convert exactly to Float.
 */
fun intToSp(value: Int): Long {
    return packTextUnit(value.toFloat(), 4294967296L)
}

/**
 * True only when the high and low 32-bit halves of rect.e are equal and rect.e equals rect.f,
 * rect.g and rect.h, which holds for any M.d_2 built by roundRectOf from a radius with equal
 * halves.
 */
fun hasUniformCornerRadius(rect: M.d_2): Boolean {
    val topLeft = rect.e
    return (topLeft ushr 32) == (0xffffffffL and topLeft) &&
        topLeft == rect.f && topLeft == rect.g && topLeft == rect.h
}

/**
 * Emits one event whose duration runs from this index's time to the next index's time. It is an
 * error to call it for the last index unless that index's group is empty.
 */
fun emitCue(subtitle: R1.d_2, index: Int, output: b1.g) {
    val startTimeUs = subtitle.e(index)
    val cues = subtitle.g(startTimeUs)
    if (cues.isEmpty()) {
        return
    }
    // The empty-group check comes first, so an empty final index returns quietly instead of
    // throwing.
    if (index == subtitle.i() - 1) {
        throw IllegalStateException()
    }
    val durationUs = subtitle.e(index + 1) - subtitle.e(index)
    // Indexes that share a time with the next one give a zero duration and emit nothing.
    if (durationUs > 0L) {
        output.accept(R1.a_2(startTimeUs, durationUs, cues))
    }
}

// the unit type sits in the high 32 bits, the float value in the low 32 bits
fun packTextUnit(value: Float, unitType: Long): Long {
    // Masking the raw bits keeps them in the low word. For -1f the raw bits 0xBF800000 sign-extend
    // to 0xFFFFFFFFBF800000, and without the mask the or would overwrite the unitType in the high
    // word.
    return unitType or (value.toRawBits().toLong() and 0xffffffffL)
}
