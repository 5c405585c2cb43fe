// Stand-in for an R8-merged class; kind 2 is media3's DefaultDataSource.Factory around an upstream
// factory: b the context, d the upstream factory.
package androidx.compose.ui.graphics

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource

/**
 * a is ignored; every kind builds a DefaultDataSource.
 */
class h_2(@JvmField var a: Int) : DataSource.Factory {
    @JvmField var b: Any? = null
    @JvmField var d: Any? = null

    override fun createDataSource(): DataSource =
        DefaultDataSource.Factory(b as Context, d as DataSource.Factory).createDataSource()
}
