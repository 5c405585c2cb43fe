// Stand-in for an R8-merged listener event of media3's ExoPlayerImpl; kind 5 is "audio attributes
// changed". The real player sends its events itself.
package C0

class e_2(@JvmField val value: Any?, @JvmField val kind: Int)
