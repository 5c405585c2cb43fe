/*
 * Converts NetEaseAlbum to and from three ordered elements: id, name and picUrl. serialize writes
 * them by index. deserialize reads indices in whatever order the decoder yields, marks each one in
 * a bitmask, and hands that mask to NetEaseAlbum's secondary constructor, which checks that all
 * three were read.
 */
package netease

import d5.b0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AlbumSerializer : GeneratedSerializer<NetEaseAlbum> {
    /**
     * Element indices 0, 1 and 2 here must match those used in serialize, deserialize and
     * childSerializers, or the fields will be misaligned.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("remix.myplayer.request.netease.NetEaseSong.AL", this, 3).apply {
        addElement("", isOptional = false)
        addElement("name", isOptional = false)
        addElement("", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: NetEaseAlbum) {
        val desc = descriptor
        val structure = encoder.beginStructure(desc)
        val composite = structure as T4.a_2
        composite.O(desc, 0, value.id)
        composite.j(desc, 1, String.serializer(), value.name)
        composite.j(desc, 2, String.serializer(), value.picUrl)
        structure.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = b0_2.b

    override fun childSerializers(): Array<KSerializer<*>>{
        // There is one serializer per element, in descriptor order: id is a non-null Long, while
        // name and picUrl accept null.
        return arrayOf<KSerializer<*>>(Long.serializer(), String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): NetEaseAlbum {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var id = 0L
        var name: String? = null
        var picUrl: String? = null
        // bit i is set once element i has been read
        var seen = 0
        var reading = true
        while (reading) {
            // The decoder may return indices in any order; -1 ends the loop, and any index above 2
            // throws.
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    id = composite.decodeLongElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    // A repeated name key overwrites the earlier value, and its bit is already
                    // set.
                    name = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), name as String?)
                    seen = seen or 2
                }
                2 -> {
                    picUrl = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), picUrl as String?)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Argument order follows the secondary constructor, not the primary one. With only id and
        // name present, seen is 3 (bits 1 and 2), so the check against 7 fails there and picUrl
        // stays null.
        return NetEaseAlbum(name as String?, seen, id, picUrl as String?)
    }

}
