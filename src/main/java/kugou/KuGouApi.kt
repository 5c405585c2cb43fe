package kugou

import okhttp3.OkHttpClient

class KuGouApi(client: OkHttpClient)
