/*
 * Routes many unrelated callback interfaces through one class, where the constructor's `kind` code
 * picks the branch in the methods that serve several roles and `target` carries the object each
 * branch acts on. Each callback casts `target` to the type its branch expects, so a `MultiAdapter`
 * only works for the callbacks that match the `target` and `kind` it was built with. Nothing is
 * shared between calls beyond these two immutable fields, and no call order is needed.
 */
package app.adapter

import analytics.EventInfo
import analytics.MetricsListener
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.text.input.internal.A_2
import androidx.core.view.O_2
import androidx.fragment.app.U_2
import androidx.media3.common.H_2
import androidx.media3.common.N_2
import androidx.media3.common.PlaybackException
import androidx.media3.common.n_2
import androidx.work.impl.model.w_2
import codec.CodecInfo
import codec.CodecScorer
import codec.CodecUtils
import com.bumptech.glide.load.resource.bitmap.j_2
import com.canhub.cropper.CropImageActivity
import com.google.common.base.Function
import com.google.common.cache.D_2
import com.google.common.collect.B
import com.google.common.collect.ImmutableList
import com.google.common.collect.n4
import com.google.common.reflect.F_2
import consumer.EntryConsumer
import cropper.PickImageLauncher
import extractor.CaptionUtils
import extractor.SampleOutput
import extractor.SeiConsumer
import extractor.StreamMetadata
import inputmethod.InputContent
import java.util.ArrayList
import mediautil.ByteReader
import mediautil.ListenerEvent
import mediautil.MediaUtils
import mediautil.TimestampConverter
import metadata.MetadataEntry
import remix.myplayer.lyric.LyricManager
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import support.PermissionCallback
import text.Cues
import trackselection.SelectorParameters
import trackselection.TrackCandidate
import trackselection.TrackInfoFactory
import widget.ContentEditText

/**
 * Shared callback implementation; [kind] selects what the multi-purpose callbacks do with [target].
 */
class MultiAdapter(val target: Any?, val kind: Int) :
  ListenerEvent,
  androidx.core.os.b_2,
  TimestampConverter,
  OpenHelperFactory,
  PermissionCallback,
  ActivityResultCallback<ActivityResult>,
  Function<Any?, Any?>,
  CodecScorer,
  TrackInfoFactory,
  EntryConsumer,
  SeiConsumer {

  /**
   * Drops `eventInfo` and keeps only `target` and `kind`.
   */
  constructor(eventInfo: EventInfo?, target: Any?, kind: Int) : this(target, kind)

  /**
   * Drops `eventInfo` and `timestamp` and fixes `kind` at 19; in `invoke` that code falls to the
   * branch that only casts the listener.
   */
  constructor(eventInfo: EventInfo?, target: Any?, timestamp: Long) : this(target, 19)

  /**
   * Kind 12 passes the sample outputs held in `w_2.b` to `CaptionUtils.consume`; any other kind
   * passes the outputs in `F_2.c` to `consumeCcData`.
   */
  override fun consume(timeUs: Long, buffer: ByteReader) {
    when (kind) {
      12 -> CaptionUtils.consume(timeUs, buffer, (target as w_2).b as Array<SampleOutput>)
      else -> CaptionUtils.consumeCcData(timeUs, buffer, (target as F_2).c as Array<SampleOutput>)
    }
  }

  /**
   * Converts microseconds to a sample index, for example 500000 µs at 44100 Hz gives 500000 *
   * 44100 / 1000000 = 22050, then passes it to `MediaUtils.clamp` with bounds 0 and `totalSamples
   * - 1`; multiplying before dividing keeps sub-second precision.
   */
  override fun toTargetTime(timeUs: Long): Long {
    val metadata = target as StreamMetadata
    return MediaUtils.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
  }

  /**
   * Returns false only when the permission request fails; otherwise the result is true only when
   * `O_2.l` returns null for the view and payload.
   */
  fun onCommitContent(connection: InputContent, info: Int, extras: Bundle?): Boolean {
    var _extras = extras
    if (Build.VERSION.SDK_INT >= 25) {
      // The permission step runs only on API 25 and above and only when bit 1 of `info` is set.
      if ((info and 1) != 0) {
        try {
          (connection.impl as InputContentImpl).requestPermission()
        } catch (e: Exception) {
          Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
          return false
        }
        val contentInfo = (connection.impl as InputContentImpl).unwrap()
        // Make a copy of extras to add the content URI.
        _extras = if (_extras == null) Bundle() else Bundle(_extras)
        _extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo as Parcelable?)
      }
    }
    val content = (connection.impl as InputContentImpl)
    val clip = ClipData(content.description(), ClipData.Item(content.contentUri()))
    // API 31 and above use the `A_2` builder; older levels fill the fields of an `e_2` builder
    // with the same clip and the value 2.
    val builder: androidx.core.view.d_2 = if (Build.VERSION.SDK_INT >= 31) A_2(clip, 2) else androidx.core.view.e_2().apply {
      b = clip
      c = 2
    }
    builder.h(content.linkUri())
    builder.c(_extras)
    val payload = builder.b()
    val view = target as ContentEditText
    return O_2.l(view, payload) == null
  }

  /**
   * Kinds 4 to 9 forward `target` (for kind 7, field `N` of its `a`) to one `H_2` method each; 17
   * stores the playback error, and 18 adds the `g` and `e` counters to the dropped and played
   * frame totals.
   */
  override fun invoke(listener: Any) {
    when (kind) {
      4 -> (listener as H_2).g(target as androidx.media3.common.B)
      5 -> (listener as H_2).w(target as androidx.media3.common.c_2)
      6 -> (listener as H_2).l(target as Cues)
      7 -> (listener as H_2).g((target as androidx.media3.exoplayer.A_2).a.N)
      8 -> (listener as H_2).j(target as androidx.media3.common.D_2)
      9 -> (listener as H_2).o(target as List<*>)
      17 -> (listener as MetricsListener).pendingPlayerError = target as PlaybackException?
      18 -> {
        (listener as MetricsListener).droppedFrames += (target as androidx.media3.exoplayer.f_2).g
        (listener as MetricsListener).playedFrames += (target as androidx.media3.exoplayer.f_2).e
      }
      else -> {
        // This cast still throws `ClassCastException` when the listener is not a
        // `MetricsListener`.
        listener as MetricsListener
      }
    }
  }

  /**
   * Builds one candidate per index from 0 up to `rendererCapabilities.a`, so `formats` must hold
   * at least that many entries or indexing throws.
   */
  override fun createTracks(rendererIndex: Int, rendererCapabilities: N_2, formats: IntArray): ImmutableList<TrackCandidate> {
    val immutableListBuilder: ImmutableList.Builder<TrackCandidate> = ImmutableList.builder()
    for (i in 0 until rendererCapabilities.a) {
      immutableListBuilder.add(
        TrackCandidate(rendererIndex, rendererCapabilities, i, target as SelectorParameters, formats[i])
      )
    }
    return immutableListBuilder.build()
  }

  override fun score(event: Any?): Int {
    val codecInfo = event as CodecInfo
    val format = target as n_2
    val mimeType = codecInfo.mimeType
    // Scores 1 only when the codec's MIME type equals the format's `n` or its alternative type and
    // both support checks pass; every other case scores 0.
    return if ((mimeType == format.n || mimeType == CodecUtils.alternativeMimeType(format)) && codecInfo.isFormatSupported(format, false) && codecInfo.isCompatible(format)) 1 else 0
  }

  override fun create(configuration: OpenHelperConfiguration): OpenHelper {
    val context = target as Context
    val callback = configuration.callback
    val name = configuration.name
    // A null or empty name is rejected before any helper is built.
    if (name == null || name.length == 0) {
      throw IllegalArgumentException(
        "Must set a non-null database name to a configuration that uses the no backup directory."
      )
    } else {
      return androidx.sqlite.db.framework.g(context, name, callback, true, true)
    }
  }

  override fun onCancel() {
    val uCropFragmentCallback = target as U_2
    uCropFragmentCallback.a()
  }

  override fun onGranted(permissions: ArrayList<*>, allGranted: Boolean) {
    // Runs only when every permission was granted; `onDenied` does nothing.
    if (allGranted) (target as LyricManager).showDesktopLyric(true)
  }

  override fun onActivityResult(activityResult: ActivityResult) {
    val launcher = this.target as PickImageLauncher
    val cropRequest = launcher.listener as j_2
    val resultCode = activityResult.resultCode
    val cropActivity = cropRequest.b as CropImageActivity
    if (resultCode == Activity.RESULT_OK) {
      // Prefers the URI returned in the result data and falls back to the launcher's camera URI.
      var uri: Uri? = activityResult.data?.data
      if (uri == null) {
        uri = launcher.cameraUri as Uri?
      }
      // Without any URI, the same `E()` path as a cancelled result is taken.
      if (uri == null) {
        cropActivity.E()
      } else {
        cropActivity.A = uri
        // `C` may be null, in which case the URI is stored but not loaded.
        cropActivity.C?.setImageUriAsync(uri)
      }
    } else {
      // Canceled or other error
      cropActivity.E()
    }
  }

  override fun apply(key: Any?): Any? {
    return when (kind) {
      // Kind 15 passes the key to `m` and returns it unchanged; any other kind returns the value
      // that `B.get` maps the key to.
      15 -> {
        (target as D_2).b.m(key)
        key
      }

      else -> (((target as com.google.common.collect.h_2).c as n4).e as B).get(key)
    }
  }

  /**
   * Appends each entry to the builder held in `target`, and throws when the entry is not a
   * `MetadataEntry`.
   */
  override fun accept(entry: Any?) {
    (entry as MetadataEntry).let {
      (target as ImmutableList.Builder<MetadataEntry>).add(it)
    }
  }

  override fun onDenied(permissions: ArrayList<*>, doNotAskAgain: Boolean) {}
}
