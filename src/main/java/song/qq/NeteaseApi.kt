package song.qq

import android.content.Context
import okhttp3.OkHttpClient

class NeteaseApi(context: Context, client: OkHttpClient)
