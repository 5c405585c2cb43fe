// Stand-in for a media3 video frame processor interface under an obfuscated name: c release, g set the
// output, k the output's surface info for a size.
package u1

interface p_2 {
    fun c()
    fun g(spec: y_2?)
    fun k(width: Int, height: Int): E_2
}
