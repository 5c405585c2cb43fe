// Stand-in for an R8-merged helper under an obfuscated name: g() makes an intent with an int and a
// boolean extra, k() a key from a prefix and a number.
package i0

import android.content.Intent

object c_2 {
    @JvmStatic fun g(action: String, intKey: String, intValue: Int, booleanKey: String, booleanValue: Boolean): Intent =
        Intent(action).putExtra(intKey, intValue).putExtra(booleanKey, booleanValue)

    @JvmStatic fun k(number: Int, prefix: String) = prefix + number
}
