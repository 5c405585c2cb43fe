/*
 * Converts QQSong objects to and from an eight-field structured form, identified by the descriptor
 * name given below. The descriptor fixes the field order: id, mid, title, subtitle, artist, album,
 * duration, language. childSerializers, deserialize and serialize all rely on these same indices,
 * so adding or moving a field means changing all four places together. Decoding records which
 * fields arrived in a bit mask, which is passed to the QQSong constructor along with the values.
 * The artist list serializer is read lazily from QQSong.childSerializers at slot 4.
 */
package song.qq

import builtins.IntValueSerializer
import builtins.LongValueSerializer
import builtins.PluginDescriptor
import builtins.PluginSerializer
import builtins.SerializerArrays
import builtins.StringValueSerializer

import codec.ValueDecoder
import codec.ValueEncoder

import descriptors.Descriptor

import encoding.BaseStructureEncoder

import nullability.NullableSerializers

import serial.UnknownIndexException
import serial.ValueSerializer

object QqSongSerializer : PluginSerializer<QQSong> {

    override val descriptor: Descriptor

    init {
        // 8 is the element count. The order of the addElement calls below defines the indices that
        // every other method uses.
        val pluginDescriptor = PluginDescriptor("remix.myplayer.request.qq.QQSong", this, 8)
        pluginDescriptor.addElement("id", false)
        pluginDescriptor.addElement("mid", false)
        pluginDescriptor.addElement("title", false)
        pluginDescriptor.addElement("subtitle", false)
        pluginDescriptor.addElement("artist", false)
        pluginDescriptor.addElement("album", false)
        pluginDescriptor.addElement("duration", false)
        pluginDescriptor.addElement("language", false)
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<ValueSerializer<*>> {
        val lazySerializers = QQSong.childSerializers
        // Each entry must sit at its descriptor index. Slot 3 is wrapped to accept null because
        // subtitle is nullable, and slot 4 reuses the lazily held list serializer.
        val serializers = arrayOfNulls<ValueSerializer<*>>(8)
        val longSerializer = LongValueSerializer.instance
        serializers[0] = longSerializer
        val stringSerializer = StringValueSerializer.instance
        serializers[1] = stringSerializer
        serializers[2] = stringSerializer
        serializers[3] = NullableSerializers.of(stringSerializer)
        serializers[4] = lazySerializers[4].value as ValueSerializer<*>
        serializers[5] = stringSerializer
        serializers[6] = longSerializer
        serializers[7] = IntValueSerializer.instance
        return serializers as Array<ValueSerializer<*>>
    }

    override fun deserialize(decoder: ValueDecoder): QQSong {
        val structure = decoder.beginStructure(descriptor)
        val lazySerializers = QQSong.childSerializers
        var mid: String? = null
        var title: String? = null
        var subtitle: String? = null
        var artist: List<*>? = null
        var album: String? = null
        // These defaults stay in place for any field absent from the input: 0 for numbers and null
        // for references. The mask records which fields were actually read.
        var songId = 0L
        var duration = 0L
        var reading = true
        var mask = 0
        var language = 0
        while (reading) {
            // Elements may arrive in any order, and the loop ends on -1. An index outside 0..7
            // aborts with UnknownIndexException.
            when (val index = structure.decodeElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    songId = structure.decodeLongElement(descriptor, 0)
                    // Each field sets its own bit: id 1, mid 2, title 4, and so on up to language
                    // 0x80. For example, input holding only id, mid and title ends with mask 7,
                    // while all eight fields give 0xFF.
                    mask = mask or 1
                }

                1 -> {
                    mid = structure.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }

                2 -> {
                    title = structure.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }

                3 -> {
                    // Subtitle goes through the nullable variant, so a null value is accepted
                    // here. By contrast, mid, title and album are read as plain strings.
                    subtitle = structure.decodeNullableSerializableElement(descriptor, 3, StringValueSerializer.instance, subtitle) as String?
                    mask = mask or 0x8
                }

                4 -> {
                    artist = structure.decodeSerializableElement(
                        descriptor,
                        4,
                        lazySerializers[4].value as ValueSerializer<List<*>>,
                        artist,
                    ) as List<*>?
                    mask = mask or 0x10
                }

                5 -> {
                    album = structure.decodeStringElement(descriptor, 5)
                    mask = mask or 0x20
                }

                6 -> {
                    duration = structure.decodeLongElement(descriptor, 6)
                    mask = mask or 0x40
                }

                7 -> {
                    language = structure.decodeIntElement(descriptor, 7)
                    mask = mask or 0x80
                }

                else -> throw UnknownIndexException(index)
            }
        }
        // The structure is closed only after the loop, once every element has been consumed and
        // before the object is built.
        structure.endStructure(descriptor)
        return QQSong(mask, songId, mid, title, subtitle, artist, album, duration, language)
    }

    override fun serialize(encoder: ValueEncoder, value: QQSong) {
        val structure = encoder.beginStructure(descriptor)
        val writer = structure as BaseStructureEncoder
        // All eight fields are always written in index order, whichever of them were present when
        // the song was decoded.
        writer.encodeLongElement(descriptor, 0, value.id)
        writer.encodeStringElement(descriptor, 1, value.mid)
        writer.encodeStringElement(descriptor, 2, value.title)
        writer.encodeNullableSerializableElement(descriptor, 3, StringValueSerializer.instance, value.subtitle)
        writer.encodeSerializableElement(
            descriptor,
            4,
            QQSong.childSerializers[4].value as ValueSerializer<List<*>>,
            value.artist,
        )
        writer.encodeStringElement(descriptor, 5, value.album)
        writer.encodeLongElement(descriptor, 6, value.duration)
        writer.encodeIntElement(7, value.language, descriptor)
        structure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<ValueSerializer<*>> {
        // QQSong has no type parameters, so this array is empty.
        return SerializerArrays.empty
    }
}
