/*
 * Packs several unrelated callbacks into one class whose behaviour is chosen by the kind value
 * fixed at construction. Each interface method switches on kind to decide how to cast its argument
 * and what to do with it. A caller must therefore build the instance with the kind that the target
 * method expects, since any unmatched kind falls to that method's else branch and its cast.
 */
package media.extractor

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.N_2
import androidx.media3.common.util.ListenerSet

import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists

import container.Extractor

import java.lang.reflect.Constructor
import java.util.concurrent.ExecutorService

import timber.log.Timber


import remix.myplayer.R
import remix.myplayer.ui.nav.NavMessages

import source.MediaPart
import source.SourceEvent

import task.Action

import util.ValueConsumer

class ExtractorFactory(val kind: Int) : ListenerSet.Event<Any>, Function<Any, Any?>, ValueConsumer, ActivityResultCallback<ActivityResult>, Action {
    override fun accept(t: Any) {
        when (kind) {
            19 -> (t as SourceEvent).payload
            else -> (t as ExecutorService).shutdown()
        }
    }


    /**
     * Kind 18 builds a second instance with kind 20 for Lists.transform. ImmutableList.copyOf then
     * copies that lazy view, so each N_2's c is read once. Kind 21 gives an entry's key, and any
     * other unmatched kind gives the entry's value.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            17 -> (t as Extractor).delegate().javaClass.simpleName
            18 -> ExtractorFactory(20).let {
                ImmutableList.copyOf(Lists.transform((t as MediaPart).groups().items, it) as List<Any>)
            }

            20 -> (t as N_2).c
            21 -> (t as Map.Entry<*, *>).key
            else -> (t as Map.Entry<*, *>).value
        }

    }

    override fun onActivityResult(activityResult: ActivityResult) {
        Timber.d("deleteSongLauncher resultCode: ${activityResult.resultCode} data: ${activityResult.data}")
        if (activityResult.resultCode == android.app.Activity.RESULT_OK) NavMessages.showMessage(R.string.song_deleted)
        else NavMessages.showMessage(R.string.delete_song_failed)
    }


    /**
     * Lookup exceptions from Class.forName and invoke propagate to the caller. Kind 26 returns
     * FlacExtractor's Int constructor only when FlacLibrary.isAvailable returns true, and null
     * otherwise. Every other kind returns MidiExtractor's no-argument constructor.
     */
    fun loadExtractorConstructor(): Constructor<*>? {
        return when (kind) {
            26 -> {
                if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable")
                        .invoke(null)
                ) Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                    .getConstructor(Integer.TYPE) else null
            }

            else -> {
                Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java)
                    .getConstructor()
            }

        }
    }

    override fun invoke(it: Any) {
        val listener = it as MediaListener
        when (kind) {
            0 -> listener
            1 -> listener
            2 -> listener
            3 -> listener
            4 -> listener
            5 -> listener
            6 -> listener
            7 -> listener
            8 -> listener
            9 -> listener
            10 -> listener
            11 -> listener
            12 -> listener
            13 -> listener
            14 -> listener
            15 -> listener
            else -> listener
        }
    }
}
