package network

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object ApiConstants {
    val json = Json { ignoreUnknownKeys = true }
    val contentType: MediaType = "application/json".toMediaType()
}
