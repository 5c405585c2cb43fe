/*
 * Gathers several callback implementations in one class, most of them returning fixed answers. The
 * DRM methods report an error and a nonzero crypto type only for formats whose r is set. The
 * reader always reports ready but writes nothing except flags into its buffer, and the lifecycle
 * and menu hooks do nothing. save and restore turn an EditorState into an eight-element list and
 * back, and the companion builds the database and measures lyric progress.
 */
package app.util

import android.content.Context
import android.os.Looper

import androidx.compose.ui.text.F_2
import androidx.media3.common.X_2
import androidx.media3.common.n_2
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.room.B
import androidx.work.impl.model.e_2

import com.bumptech.glide.load.resource.bitmap.j_2

import container.TimeAdjuster

import decoder.SampleBuffer

import drm.DrmProvider

import editor.EditorState

import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry

import media.extractor.PlayerHandle

import menu.MenuCallback
import menu.MenuModel

import migration.Migrations
import migration.VersionMigration

import observer.TableObserver

import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.glide.AppModelLoader
import remix.myplayer.lyric.LyricLine
import remix.myplayer.lyric.TimedLyricLine

import source.SampleReader

import state.SaveScope
import state.StateSaver

class AppUtils : MediaCallback, MenuCallback, SampleReader, LoaderFactory, DrmProvider, TimeAdjuster, StateSaver {
    override fun preacquire(dispatcher: EventSink, format: n_2): SessionReference {
        return SessionReference.EMPTY
    }

    override fun skip(value: Long): Int {
        return 0
    }

    /**
     * Builds a new j_2 on each call when format.r is set and returns null otherwise; cryptoType
     * tests the same field, so the two always agree for a given format.
     */
    override fun acquire(
        dispatcher: EventSink,
        format: n_2,
    ): j_2? {
        return if (format.r != null) {
            j_2(
                DrmSessionException(
                    UnsupportedDrmException(1),
                    6001,
                ),
                14,
            )
        } else {
            null
        }
    }

    override fun cryptoType(format: n_2): Int {
        return if (format.r != null) {
            1
        } else {
            0
        }
    }

    override fun attach(
        looper: Looper,
        player: PlayerHandle,
    ) {
    }

    override fun prepare() {
    }

    override fun release() {
    }

    override fun onOpen(menu: MenuModel): Boolean {
        return false
    }

    override fun onClose(
        menu: MenuModel,
        closeAll: Boolean,
    ) {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun teardown() {
    }

    override fun throwIfFailed() {
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Ignores item and flags: each call sets output.flags to 4 and returns -4.
     */
    override fun read(
        item: e_2,
        output: SampleBuffer,
        flags: Int,
    ): Int {
        output.flags = 4
        return -4
    }

    override fun adjust(value: Long): Long {
        return value
    }

    override fun build(registry: LoaderRegistry): Loader {
        return AppModelLoader()
    }

    override fun save(
        scope: SaveScope,
        o: Any?,
    ): Any {
        val configuration = o as EditorState
        // Each half goes into its own list slot: for before = 0x0000000500000009, shr 32 gives 5
        // and the mask gives 9. restore reads slots 0 to 7 in this same order.
        val before = configuration.beforeText
        val after = configuration.afterText
        // each range is stored as two ints packed into one long
        return kotlin.collections.r_2.X(
            configuration.id,
            configuration.title,
            configuration.text,
            (before shr 32).toInt(),
            (before and 0xffffffffL).toInt(),
            (after shr 32).toInt(),
            (after and 0xffffffffL).toInt(),
            configuration.absoluteTimeMs,
        )
    }

    override fun onUpdate(x: X_2) {}

    override fun restore(o: Any?): Any {
        // A list shorter than eight elements throws IndexOutOfBoundsException, and a slot of the
        // wrong type throws ClassCastException.
        val fields = o as List<*>
        return EditorState(
            id = fields.elementAt(0) as Int,
            title = fields.elementAt(1) as String,
            text = fields.elementAt(2) as String,
            beforeText = F_2.b(fields.elementAt(3) as Int, fields.elementAt(4) as Int),
            afterText = F_2.b(fields.elementAt(5) as Int, fields.elementAt(6) as Int),
            absoluteTimeMs = fields.elementAt(7) as Long,
        )
    }

    /**
     * 7 maps to 6; every other value, including negatives, maps to 3.
     */
    fun mapType(i: Int): Int {
        return if (i == 7) 6 else 3
    }

    companion object {
        @JvmStatic
        fun createDatabase(context: Context): AppDatabase {
            // Uses the application context so that no shorter-lived context is held. The five
            // migrations are added in this order before b() is called and its result is cast to
            // AppDatabase.
            return (B.c(
                context.applicationContext,
                AppDatabase::class.java,
                "aplayer.db",
            ).a(VersionMigration(1, 3, 4))
                .a(Migrations.first)
                .a(Migrations.second)
                .a(Migrations.third)
                .a(Migrations.fourth)
                .b() as AppDatabase).also {
                    // The TableObserver for PlayList and PlayQueue is passed to the object from
                    // j() once, before the caller receives the database.
                    val tracker = it.j()
                    tracker.a(
                        TableObserver(
                            *arrayOf("PlayList", "PlayQueue"),
                        ),
                    )
                }
        }

        @JvmStatic
        fun lyricProgress(line: LyricLine, position: Long, end: Long): Double {
            // With end at or before the start there is no span to divide. A timed line then yields
            // its word count once position passes endTime, a plain line yields 1.0 once position
            // passes its start, and both yield 0.0 otherwise.
            if (end <= line.startTime()) {
                return if (line is TimedLyricLine) {
                    if (position > line.endTime) {
                        line.words.size.toDouble()
                    } else {
                        0.0
                    }
                } else {
                    if (position > line.startTime()) {
                        1.0
                    } else {
                        0.0
                    }
                }
            }
            // Reached only when start < end, as coerceIn requires. For a plain line with start
            // 1000 and end 3000, position 2000 gives 0.5, and position 5000 is clamped to 3000,
            // giving 1.0.
            val safePosition = position.coerceIn(line.startTime(), end)
            return if (line is TimedLyricLine) {
                line.progressAt(safePosition, end)
            } else {
                (safePosition - line.startTime()).toDouble() / (end - line.startTime())
            }
        }

        @JvmStatic
        fun stringToSource(keyId: String): okio.w_2 {
            val buffered = okio.f_2()
            buffered.G0(keyId)
            return okio.internal.c_2.d(buffered, false)
        }
    }
}
