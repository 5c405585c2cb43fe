/*
 * Converts NetEaseSong to and from five ordered elements: id, name, artists, album and duration.
 * The artists serializer comes from NetEaseSong.lazySerializers, and the album nests through
 * AlbumSerializer. deserialize collects the values and a five-bit presence mask, then hands both
 * to a NetEaseSong constructor that takes the mask first.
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
object NetEaseSongSerializer : GeneratedSerializer<NetEaseSong>{
    /**
     * The five elements are indexed 0 to 4. These indices are shared with serialize, deserialize
     * and childSerializers and must stay aligned.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("remix.myplayer.request.netease.NetEaseSong", this, 5).apply {
        addElement("", isOptional = false)
        addElement("name", isOptional = false)
        addElement("", isOptional = false)
        addElement("", isOptional = false)
        addElement("", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: NetEaseSong) {
        val desc = descriptor
        val structure = encoder.beginStructure(desc)
        val composite = structure as T4.a_2
        composite.O(desc, 0, value.id)
        composite.j(desc, 1, String.serializer(), value.name)
        // The artists serializer is read from slot 2 of NetEaseSong.lazySerializers and cast to
        // KSerializer<Any> so it can be passed without its element type.
        composite.j(desc, 2, NetEaseSong.lazySerializers[2].value as KSerializer<Any>, value.artists)
        // The album is written with AlbumSerializer, so it nests as a three-element structure.
        composite.j(desc, 3, AlbumSerializer, value.album)
        composite.O(desc, 4, value.duration)
        structure.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>>{
        return b0_2.b
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = NetEaseSong.lazySerializers
        // Order must match the descriptor: id and duration are non-null Longs, and the other three
        // accept null.
        return arrayOf<KSerializer<*>>(
            Long.serializer(),
            String.serializer().nullable,
            (serializers[2].value as KSerializer<Any>).nullable,
            AlbumSerializer.nullable,
            Long.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): NetEaseSong {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = NetEaseSong.lazySerializers
        var id = 0L
        var name: String? = null
        var artists: MutableList<NetEaseArtist?>? = null
        var album: NetEaseAlbum? = null
        var duration = 0L
        // bit i is set once element i has been read
        var seen = 0
        var reading = true
        while (reading) {
            // Indices may arrive in any order; -1 stops the loop, and anything above 4 throws
            // UnknownFieldException.
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    id = composite.decodeLongElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), name as String?)
                    seen = seen or 2
                }
                2 -> {
                    // The previous list is passed as the prior value, and the result is cast back
                    // to a nullable list of nullable artists.
                    artists = (composite.decodeNullableSerializableElement(desc, 2, serializers[2].value as KSerializer<Any>, artists) as MutableList<NetEaseArtist?>?)
                    seen = seen or 4
                }
                3 -> {
                    // The album is read through AlbumSerializer, which runs its own loop and mask
                    // for the three album fields.
                    album = (composite.decodeNullableSerializableElement(desc, 3, AlbumSerializer, album) as NetEaseAlbum?)
                    seen = seen or 8
                }
                4 -> {
                    duration = composite.decodeLongElement(desc, 4)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // A complete song sets seen to 31 (1+2+4+8+16). Without a duration key it is 15, and
        // duration stays 0.
        return NetEaseSong(seen, id, name as String?, artists as MutableList<NetEaseArtist?>?, album as NetEaseAlbum?, duration)
    }

}
