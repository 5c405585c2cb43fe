/*
 * Holds an album's id, name and picture URL. The secondary constructor lets the serializer build
 * it while checking that the seen mask has all three bits.
 */
package netease

import d5.b0_2
import kotlinx.serialization.Serializable

@Serializable
data class NetEaseAlbum(val id: Long, val name: String?, val picUrl: String?) {

    // Used by AlbumSerializer; all three elements are required.
    constructor(name: String?, seen: Int, id: Long, picUrl: String?) : this(id, name, picUrl) {
        if (7 != (seen and 7)) {
            b0_2.j(seen, 7, AlbumSerializer.descriptor)
        }
    }

    companion object {
    }
}
