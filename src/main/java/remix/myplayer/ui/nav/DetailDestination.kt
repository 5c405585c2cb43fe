/*
 * Makes the detail route a serializable class whose optional model fields travel inside the
 * navigation route. Each model type is given a JsonNavType, which turns the value into JSON text
 * for the route and back again when the destination reads its arguments. A null field is written
 * as the literal text null. The graph passes typeMap to its typed composable, so every field type
 * of the route needs an entry there under its nullable type.
 */
package remix.myplayer.ui.nav

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.model.audio.Song
import kotlin.reflect.typeOf

/** The route of the detail screen: it carries the one model whose songs it shows. */
@Serializable
data class DetailDestination(
    val album: Album? = null,
    val artist: Artist? = null,
    val genre: Genre? = null,
    val playlist: PlayList? = null,
    val folder: Folder? = null,
    val song: Song? = null,
) {
    /** As the click actions build it: the models, then a bit for each argument left null, from the first. */
    constructor(album: Album?, artist: Artist?, genre: Genre?, playlist: PlayList?, folder: Folder?, mask: Int) :
        this(album, artist, genre, playlist, folder, null)

    /**
     * Keys are the nullable types, matching how the fields are declared; the serializers are for
     * the non-null types because JsonNavType handles null itself.
     */
    companion object {
        /** How the navigation graph writes the models into the route: as JSON. */
        val typeMap = mapOf(
            typeOf<Album?>() to JsonNavType(serializer<Album>()),
            typeOf<Artist?>() to JsonNavType(serializer<Artist>()),
            typeOf<Genre?>() to JsonNavType(serializer<Genre>()),
            typeOf<PlayList?>() to JsonNavType(serializer<PlayList>()),
            typeOf<Folder?>() to JsonNavType(serializer<Folder>()),
            typeOf<Song?>() to JsonNavType(serializer<Song>()),
        )
    }
}

/** A route argument of a serializable type, written as JSON. */
class JsonNavType<T : Any>(private val serializer: KSerializer<T>) : NavType<T?>(isNullableAllowed = true) {
    /**
     * A null value is stored as a null string, so get returns null for it too.
     */
    override fun put(bundle: Bundle, key: String, value: T?) = bundle.putString(key, value?.let { Json.encodeToString(serializer, it) })

    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let { parseValue(it) }

    /**
     * The text null is reserved: it always decodes to null, mirroring serializeAsValue.
     */
    override fun parseValue(value: String): T? = if (value == "null") null else Json.decodeFromString(serializer, value)

    /**
     * Encoded so that JSON braces, quotes and slashes fit in a single route value; a null model
     * becomes the text null.
     */
    override fun serializeAsValue(value: T?): String = Uri.encode(value?.let { Json.encodeToString(serializer, it) } ?: "null")
}
