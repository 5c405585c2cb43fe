// Stand-in for an R8-merged class; kind 18 is media3's DefaultDataSource.Factory over the context.
package androidx.work.impl.model

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource

class l_2(context: Context, @JvmField val kind: Int) : DataSource.Factory {
    private val real = DefaultDataSource.Factory(context)

    override fun createDataSource(): DataSource = real.createDataSource()
}
