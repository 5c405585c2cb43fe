/*
 * Rebuilds one of several types from a Parcel through a single Parcelable.Creator, with the
 * integer kind choosing both the type that createFromParcel returns and the array type that
 * newArray allocates. Each branch reads its fields in a fixed sequence, and that sequence must
 * match the order in which the same fields were written, because a Parcel is read strictly in
 * order. Kinds 0 to 25 each name one type, and every other value falls to CrashDetailBean in both
 * methods, so the two mappings must be changed together.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.graphics.Rect
import android.media.MediaDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.r_2
import androidx.fragment.app.F_2
import androidx.fragment.app.J_2
import androidx.fragment.app.M_2
import androidx.versionedparcelable.ParcelImpl
import com.tencent.bugly.crashreport.biz.UserInfoBean
import com.tencent.bugly.crashreport.common.info.PlugInBean
import com.tencent.bugly.crashreport.common.strategy.StrategyBean
import com.tencent.bugly.crashreport.crash.CrashDetailBean
import ipc.RemoteCallback
import ipc.RemoteCallbackHolder
import ipc.RemoteCallbackProxy
import ipc.RemoteCallbackStub
import list.TagCounter
import list.TagListState
import list.TagListStateFull
import selection.ItemSelection
import state.IntValueHolder
import java.util.ArrayList

/**
 * kind is fixed when the creator is built, so one instance serves exactly one type for its whole
 * life.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {
    
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            0 -> {
                // The constructor gets the parcel before savedValue is read, so the int read next
                // comes from wherever the parcel stands once the constructor returns.
                val saved = PlayingPreviewComposables(parcel)
                saved.savedValue = parcel.readInt()
                saved
            }
            1 -> MediaItem(parcel)
            2 -> {
                var description: MediaDescriptionCompat? = null
                // When the framework description reads back as null, this branch skips everything
                // below and returns null.
                val mediaDescription2: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
                if (mediaDescription2 != null) {
                    val mediaDescription = mediaDescription2 as MediaDescription
                    var extras: Bundle? = android.support.v4.media.a_2.d(mediaDescription)
                    if (extras != null) {
                        extras = r_2.d(extras as Bundle)
                    }
                    var mediaUri: Uri? = null
                    if (extras != null) {
                        // The URI can travel inside the extras under this key, which is checked
                        // before asking the description itself.
                        mediaUri = extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                    }
                    if (mediaUri != null) {
                        // If the bundle holds the null-bundle flag and exactly two entries (the
                        // flag and the URI), it only existed to carry the URI, so extras become
                        // null. Otherwise both helper keys are stripped and the caller's own
                        // entries stay. For example, a bundle with the URI, the flag and one more
                        // entry has size 3 and keeps that one entry.
                        if (!extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        } else {
                            extras = null
                        }
                    }
                    if (mediaUri == null) {
                        // Only reached when the extras carried no URI; below API 23 the URI stays
                        // null.
                        if (Build.VERSION.SDK_INT >= 23) {
                            mediaUri = android.support.v4.media.b_2.a(mediaDescription)
                        } else {
                            mediaUri = null
                        }
                    }
                    description = MediaDescriptionCompat(android.support.v4.media.a_2.g(mediaDescription), android.support.v4.media.a_2.i(mediaDescription), android.support.v4.media.a_2.h(mediaDescription), android.support.v4.media.a_2.c(mediaDescription), android.support.v4.media.a_2.e(mediaDescription), android.support.v4.media.a_2.f(mediaDescription), extras, mediaUri)
                    description.i = mediaDescription
                }
                description
            }
            3 -> MediaMetadataCompat(parcel)
            4 -> {
                // Rating style comes first, then the float value, matching the constructor's
                // argument order.
                val ratingStyle = parcel.readInt()
                val floatValue = parcel.readFloat()
                RatingCompat(ratingStyle, floatValue)
            }
            5 -> {
                var intent: Intent? = null
                val resultCode = parcel.readInt()
                // A non-zero int marks that an Intent follows. Zero leaves intent null and reads
                // nothing more for this value.
                val hasDataInt = parcel.readInt()
                if (hasDataInt != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel)
                }
                androidx.activity.result.a_2(intent, resultCode)
            }
            6 -> {
                // Read order is sender, fill-in intent, flags mask, flag values; only the fill-in
                // intent is typed as nullable.
                val sender = parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader) as IntentSender
                val fillInIntent = parcel.readParcelable<Parcelable>(Intent::class.java.classLoader) as Intent?
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                androidx.activity.result.k_2(sender, fillInIntent, flagsMask, flagsValues)
            }
            7 -> androidx.fragment.app.b_2(parcel)
            8 -> androidx.fragment.app.c_2(parcel)
            9 -> {
                val input = F_2()
                // The string precedes the int in the stream.
                input.a = parcel.readString()
                input.b = parcel.readInt()
                input
            }
            10 -> {
                val data = J_2()
                data.e = null
                data.f = ArrayList()
                data.g = ArrayList()
                // Fields are read in this order: two string lists, a typed array of b_2, an int, a
                // string, a string list, a typed list of c_2, and a typed list of F_2. The values
                // assigned just above to e, f and g are replaced here.
                data.a = parcel.createStringArrayList()
                data.b = parcel.createStringArrayList()
                data.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                data.d = parcel.readInt()
                data.e = parcel.readString()
                data.f = parcel.createStringArrayList()
                data.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                data.h = parcel.createTypedArrayList(F_2.CREATOR)
                data
            }
            11 -> M_2(parcel)
            12 -> {
                val input = RemoteCallbackHolder()
                // A null binder leaves callback null, and the holder is returned with no callback.
                val binder: IBinder? = parcel.readStrongBinder()
                val transactionCode = RemoteCallbackStub.TRANSACTION_CODE
                var callback: RemoteCallback? = null
                if (binder != null) {
                    // A binder from this process already is the interface; any other one gets a proxy.
                    val local: IInterface? = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR)
                    if (local != null && local is RemoteCallback) {
                        callback = local
                    } else {
                        val proxy = RemoteCallbackProxy()
                        callback = proxy
                        proxy.remote = binder
                    }
                }
                input.callback = callback
                input
            }
            13 -> {
                val `in` = parcel
                // Stream order: content URI, sample URI, a serialized exception, the corner float
                // array, the crop rect, the whole-image rect, then rotation and sample size.
                val uriContent = `in`.readParcelable<Parcelable>(Uri::class.java.classLoader) as Uri?
                val uriSample = `in`.readParcelable<Parcelable>(Uri::class.java.classLoader) as Uri?
                val error = `in`.readSerializable() as Exception?
                val cornerValues = `in`.createFloatArray()
                val cropRect = `in`.readParcelable<Parcelable>(Rect::class.java.classLoader) as Rect?
                val wholeImageRect = `in`.readParcelable<Parcelable>(Rect::class.java.classLoader) as Rect?
                val rotationDegrees = `in`.readInt()
                val sampleSize = `in`.readInt()
                com.canhub.cropper.m_2(uriContent, uriSample, error, cornerValues as FloatArray, cropRect, wholeImageRect, rotationDegrees, sampleSize)
            }
            14 -> {
                // openAt is read before the validator, but the constructor below takes the
                // validator before openAt, so the read order and the argument order differ on
                // purpose.
                val start = parcel.readParcelable<Parcelable>(com.google.android.material.datepicker.p_2::class.java.classLoader) as com.google.android.material.datepicker.p_2?
                val end = parcel.readParcelable<Parcelable>(com.google.android.material.datepicker.p_2::class.java.classLoader) as com.google.android.material.datepicker.p_2?
                val openAt = parcel.readParcelable<Parcelable>(com.google.android.material.datepicker.p_2::class.java.classLoader) as com.google.android.material.datepicker.p_2?
                val dateValidator = parcel.readParcelable<Parcelable>(com.google.android.material.datepicker.d_2::class.java.classLoader) as com.google.android.material.datepicker.d_2?
                val firstDayOfWeek = parcel.readInt()
                com.google.android.material.datepicker.b_2(start, end, dateValidator, openAt, firstDayOfWeek)
            }
            15 -> {
                // The whole value is one long.
                val point = parcel.readLong()
                com.google.android.material.datepicker.d_2(point)
            }
            16 -> {
                // Month is read before year and passed to p_2.a in that same order.
                val month = parcel.readInt()
                val year = parcel.readInt()
                com.google.android.material.datepicker.p_2.a(month, year)
            }
            17 -> {
                // readValue allows a null Int here, unlike the plain readInt calls elsewhere.
                val input = IntValueHolder(parcel)
                input.value = parcel.readValue(IntValueHolder::class.java.classLoader) as Int?
                input
            }
            18 -> {
                val input = TagCounter()
                input.position = parcel.readInt()
                input.offset = parcel.readInt()
                // Only exactly 1 counts as true, so a stored 2 reads as false.
                input.fromEnd = parcel.readInt() == 1
                input
            }
            19 -> {
                val input = TagListState()
                input.position = parcel.readInt()
                input.direction = parcel.readInt()
                input.flagged = parcel.readInt() == 1
                // With a size of 0 or less, no array is read and values keeps its default, so the
                // writer must write the array only when the count is positive. readIntArray fills
                // the array it is given and throws if the length stored in the parcel differs from
                // size.
                val size = parcel.readInt()
                if (size > 0) {
                    val values = IntArray(size)
                    input.values = values
                    parcel.readIntArray(values)
                }
                input
            }
            20 -> {
                val input = TagListStateFull()
                input.position = parcel.readInt()
                input.visiblePosition = parcel.readInt()
                // The count is stored on the object even when it is 0 or negative, while offsets
                // is only allocated and read for a positive count; lookup below follows the same
                // rule.
                val offsetCount = parcel.readInt()
                input.offsetCount = offsetCount
                if (offsetCount > 0) {
                    val offsets = IntArray(offsetCount)
                    input.offsets = offsets
                    parcel.readIntArray(offsets)
                }
                val lookupCount = parcel.readInt()
                input.lookupCount = lookupCount
                if (lookupCount > 0) {
                    val lookup = IntArray(lookupCount)
                    input.lookup = lookup
                    parcel.readIntArray(lookup)
                }
                // Three flags follow the two arrays, each true only for the int 1.
                input.reverseLayout = parcel.readInt() == 1
                input.anchorFromEnd = parcel.readInt() == 1
                input.rtl = parcel.readInt() == 1
                // The list is read with TagListState's class loader, and the cast to
                // ArrayList<TagListState> is not checked element by element.
                input.items = parcel.readArrayList(TagListState::class.java.classLoader) as ArrayList<TagListState>?
                input
            }
            21 -> {
                val `in` = parcel
                val input = ItemSelection(`in`)
                // This flag is a byte in which any non-zero value is true (for example 2), unlike
                // the int flags above, which require exactly 1.
                input.selected = `in`.readByte().toInt() != 0
                input
            }
            22 -> UserInfoBean(parcel)
            23 -> PlugInBean(parcel)
            24 -> ParcelImpl(parcel)
            // Any kind above 25 or below 0 reaches the else branch and is read as CrashDetailBean.
            25 -> StrategyBean(parcel)
            else -> CrashDetailBean(parcel)
        }
    }

    /**
     * Each array keeps its specific element type at runtime even after the cast to Array<Any?>, so
     * storing an object of another type in it throws ArrayStoreException. The kind-to-type mapping
     * mirrors createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<PlayingPreviewComposables>(size)
            1 -> arrayOfNulls<MediaItem>(size)
            2 -> arrayOfNulls<MediaDescriptionCompat>(size)
            3 -> arrayOfNulls<MediaMetadataCompat>(size)
            4 -> arrayOfNulls<RatingCompat>(size)
            5 -> arrayOfNulls<androidx.activity.result.a_2>(size)
            6 -> arrayOfNulls<androidx.activity.result.k_2>(size)
            7 -> arrayOfNulls<androidx.fragment.app.b_2>(size)
            8 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
            9 -> arrayOfNulls<F_2>(size)
            10 -> arrayOfNulls<J_2>(size)
            11 -> arrayOfNulls<M_2>(size)
            12 -> arrayOfNulls<RemoteCallbackHolder>(size)
            13 -> arrayOfNulls<com.canhub.cropper.m_2>(size)
            14 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size)
            15 -> arrayOfNulls<com.google.android.material.datepicker.d_2>(size)
            16 -> arrayOfNulls<com.google.android.material.datepicker.p_2>(size)
            17 -> arrayOfNulls<IntValueHolder>(size)
            18 -> arrayOfNulls<TagCounter>(size)
            19 -> arrayOfNulls<TagListState>(size)
            20 -> arrayOfNulls<TagListStateFull>(size)
            21 -> arrayOfNulls<ItemSelection>(size)
            22 -> arrayOfNulls<UserInfoBean>(size)
            23 -> arrayOfNulls<PlugInBean>(size)
            24 -> arrayOfNulls<ParcelImpl>(size)
            25 -> arrayOfNulls<StrategyBean>(size)
            else -> arrayOfNulls<CrashDetailBean>(size)
        } as Array<Any?>
    }
}
