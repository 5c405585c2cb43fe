/*
 * Packs many small zero-argument factories and actions into one function object, with the integer
 * a selecting the case. invoke returns a new value for most cases. Cases 2, 24 and 25 throw
 * IllegalStateException. Cases that only send a broadcast, show a dialog or do nothing return
 * Unit.
 */
package kotlin.text

import S.AppContext
import Z4.SealedSerializer
import android.content.Intent
import android.net.Uri
import android.os.Build
import d5.ObjectWrapper
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.model.github.Release
import remix.myplayer.data.model.lastfm.LastFmAlbum
import remix.myplayer.data.model.lastfm.LastFmArtist
import remix.myplayer.lyric.LyricEntry
import remix.myplayer.lyric.LyricEntrySerializer
import remix.myplayer.lyric.LyricItem
import remix.myplayer.lyric.LyricObject
import remix.myplayer.lyric.SearchResult
import remix.myplayer.lyric.SearchResultSerializer
import remix.myplayer.misc.SystemInfo
import remix.myplayer.service.ServiceHelper
import remix.myplayer.ui.dialog.DialogHelper
import remix.myplayer.util.BroadcastUtil
import w7.MusicServiceHelper

class b_2(@JvmField val a: Int) : () -> Any? {

    override fun invoke(): Any {
        when (a) {
            0 -> return CharDirectionality.a()
            1 -> return PlayList.initialValue()
            2 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            3 -> return Song.initialValue()
            4 -> return Release.initialValue()
            5 -> return LastFmAlbum.Album.initialValue()
            6 -> return LastFmArtist.Artist.initialValue()
            7 -> return ArrayList<Any?>()
            8 -> {

                // Cases 8 and 9 build a SearchResult from 0L, a localized string resource and
                // null. The two cases differ only in the resource.
                return SearchResult(
                    0L,

                    AppContext.get().getString(2131755654),

                    null
                )

            }
            9 -> {

                return SearchResult(
                    0L,

                    AppContext.get().getString(2131755555),

                    null
                )
            }
            // Serializer for the sealed LyricItem type. It pairs LyricEntry and SearchResult with
            // their serializers in matching order.
            10 -> return SealedSerializer(
                LyricItem::class,

                arrayOf(
                    LyricEntry::class,
                    SearchResult::class
                ),

                arrayOf(
                    LyricEntrySerializer,
                    SearchResultSerializer,
                ),

                arrayOf()
            )

            11 -> return ObjectWrapper(LyricObject, 0)

            // A fixed text of build facts, one key and value per line.
            12 -> return "APPLICATION_ID: remix.myplayer\nVERSION_CODE: 21000\nVERSION_NAME: 2.1.0.0\nFLAVOR: normal\nBUILD_TYPE: release"

            13 -> return Build.SUPPORTED_ABIS

            // trimIndent strips the shared indentation, so each Build field and the SystemInfo ABI
            // list appear on their own unindented line.
            14 -> return """
            DISPLAY: ${Build.DISPLAY}
            SUPPORTED_ABIS: ${SystemInfo.supportedAbis.value.contentToString()}
            MANUFACTURER: ${Build.MANUFACTURER}
            MODEL: ${Build.MODEL}
            RELEASE: ${Build.VERSION.RELEASE}
            SDK_INT: ${Build.VERSION.SDK_INT}
        """.trimIndent()

            15 -> return MusicServiceHelper()
            16 -> return ServiceHelper()

            // Cases 17 to 19 send a local broadcast on the command action with command extras 1, 2
            // and 3. Case 28 repeats command 1. The else branch sends command 2 for every value
            // above 28 and for any negative a.
            17 -> BroadcastUtil.sendLocalBroadcast(Intent("remix.myplayer.cmd").putExtra("command", 1))
            18 -> BroadcastUtil.sendLocalBroadcast(Intent("remix.myplayer.cmd").putExtra("command", 2))
            19 -> BroadcastUtil.sendLocalBroadcast(Intent("remix.myplayer.cmd").putExtra("command", 3))

            20 -> {}

            21 -> {}
            22 -> DialogHelper.perform()
            23 -> return androidx.compose.runtime.c_2.w("")
            24 -> throw IllegalStateException("No LocalNavController provided")
            25 -> throw IllegalStateException("No SnackBarHostState provided.")
            26 -> return androidx.compose.runtime.c_2.w("")
            27 -> return androidx.compose.runtime.c_2.w(Uri.EMPTY)
            28 -> BroadcastUtil.sendLocalBroadcast(Intent("remix.myplayer.cmd").putExtra("command", 1))
            else -> BroadcastUtil.sendLocalBroadcast(Intent("remix.myplayer.cmd").putExtra("command", 2))
        }
        // Cases with no return of their own, such as the broadcasts and cases 20, 21 and 22, end
        // here with Unit.
        return Unit
    }
}
