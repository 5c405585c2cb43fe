/*
 * Decodes a JSON array text into a list of longs for list columns, and a null value stays null.
 */
package converter

import kotlinx.serialization.json.Json

// Column converters of the app database: PlayList.audioIds is stored as a JSON array.
class Converters {
    companion object {
        fun decodeList(value: String?): ArrayList<Long>? = value?.let { Json.decodeFromString<ArrayList<Long>>(it) }
    }
}
