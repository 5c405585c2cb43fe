// Stand-in for androidx.activity's ActivityResult under an obfuscated name: a the result code, b the data.
package androidx.activity.result

import android.content.Intent

class a_2(@JvmField val a: Int, @JvmField val b: Intent?)
