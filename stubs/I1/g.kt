// Stand-in for an R8-merged listener event of media3's ExoPlayerImpl; kind 22 is the error that a release
// timed out. The real player sends its events itself.
package I1

class g(@JvmField val kind: Int)
