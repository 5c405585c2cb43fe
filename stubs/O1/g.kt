// Stand-in for an R8-merged class; kind 6 is media3's DefaultHttpDataSource.Factory, c its default
// request properties (the headers in c.a_3).
package O1

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.work.impl.model.c_2

/**
 * kind is ignored: every instance builds an HTTP data source.
 */
class g(@JvmField val kind: Int) : DataSource.Factory {
    @JvmField val c = c_2(HashMap<String, String>(), null)

    @Suppress("UNCHECKED_CAST")
    override fun createDataSource(): DataSource =
        DefaultHttpDataSource.Factory().setDefaultRequestProperties(c.a_3 as Map<String, String>).createDataSource()
}
