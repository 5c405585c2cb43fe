package remix.myplayer.lyric.provider.network

import android.content.Context
import kugou.KuGouApi
import netease.RemoteApiClient
import song.qq.NeteaseApi

class KuGouLyricProvider(context: Context, api: KuGouApi)

class LastFmLyricProvider(context: Context, client: RemoteApiClient)

class NetworkLyricProvider(context: Context, api: NeteaseApi)
