package netease

import android.content.Context
import okhttp3.OkHttpClient

class RemoteApiClient(context: Context, client: OkHttpClient)
