/*
 * Implements one Parcelable.Creator for many classes, with the type code choosing among them.
 * createFromParcel and newArray share the mapping, so each creator reads and allocates the same
 * class. Codes 0 to 28 have their own classes, and any other value falls through to LinkEntry.
 * Most branches hand the parcel to the target class's constructor. Some branches read primitives
 * inline instead, and the order of those reads must match the order in which the class writes
 * them. Type 1 is the one that converts: it reads a framework MediaDescription and rebuilds a
 * MediaDescriptionCompat from its fields.
 */
package com.syremex.keyboard.sdk.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

/**
 * Shared creator; [type] selects which parcelable class is built and which array type is made.
 */
class ParcelableFactory(@JvmField val type: Int) : Parcelable.Creator<Any?> {

    /**
     * Constructor branches always return a new object. Type 1 returns null when the framework
     * creator returns null.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (type) {
            0 -> android.support.v4.media.MediaBrowserCompat.MediaItem(parcel)
            1 -> {
                // Type 1 copies the framework description's fields into a CalendarStyle that
                // serves only as a holder, then builds a MediaDescriptionCompat from the holder.
                android.media.MediaDescription.CREATOR.createFromParcel(parcel)?.let { mediaDescription ->
                    CalendarStyle(null, null, null, null, null, null, null, null).apply {
                        // The holder fields pair in order with media id, title, subtitle,
                        // description, icon bitmap, icon URI, extras (dividerPaint) and media URI
                        // (dayStyle). The casts in the constructor call below depend on this
                        // pairing.
                        headerStyle = DescriptionFields.getMediaId(mediaDescription)
                        selectedDayStyle = DescriptionFields.getTitle(mediaDescription)
                        todayStyle = DescriptionFields.getSubtitle(mediaDescription)
                        yearStyle = DescriptionFields.getDescription(mediaDescription)
                        navigationStyle = DescriptionFields.getIconBitmap(mediaDescription)
                        monthStyle = DescriptionFields.getIconUri(mediaDescription)
                        var extras = DescriptionFields.getExtras(mediaDescription)
                        // Extras go through BundleUtils.unparcel before the media URI key is
                        // looked up in them.
                        extras = extras?.let { com.syremex.keyboard.sdk.bundle.BundleUtils.unparcel(it) }
                        val uri = extras?.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                        var descriptionExtras: Bundle? = null
                        // When the URI came from extras and the bundle holds just the URI and the
                        // null flag (size 2), descriptionExtras stays null. Otherwise both marker
                        // keys are removed and the rest is kept; for example, {MEDIA_URI, x}
                        // becomes {x}, and {MEDIA_URI, NULL_BUNDLE_FLAG, x} also becomes {x}.
                        if (uri != null) {
                            // A bundle holding only the media URI and the null flag stands for no extras.
                            if (!extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                                extras.remove("android.support.v4.media.description.MEDIA_URI")
                                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                descriptionExtras = extras
                            }
                        } else {
                            // Without a URI in extras, the extras are kept unchanged, even when
                            // they are null.
                            descriptionExtras = extras
                        }
                        dividerPaint = descriptionExtras
                        // A URI found in extras takes precedence. Only when there is none is the
                        // media URI read from the framework description through
                        // MediaDescriptions.getMediaUri.
                        dayStyle =
                            if (uri != null) uri
                            else
                                MediaDescriptions.getMediaUri(mediaDescription)
                    }.let { description ->
                        android.support.v4.media.MediaDescriptionCompat(
                            description.headerStyle as String?,
                            description.selectedDayStyle as CharSequence?,
                            description.todayStyle as CharSequence?,
                            description.yearStyle as CharSequence?,
                            description.navigationStyle as Bitmap?,
                            description.monthStyle as Uri?,
                            description.dividerPaint as Bundle?,
                            description.dayStyle as Uri?
                        ).apply {
                            l =
                                mediaDescription
                        }
                    }
                }
            }

            2 -> android.support.v4.media.MediaMetadataCompat(parcel)
            // Reads an int and then a float and passes them to RatingCompat in that order, so the
            // writer must have written them in the same order.
            3 -> android.support.v4.media.RatingCompat(parcel.readInt(), parcel.readFloat(),)
            4 -> com.syremex.keyboard.sdk.stateful.SavedViewState(parcel)
            5 -> com.syremex.keyboard.sdk.result.ResultData(parcel)
            // The IntentSender must be present, otherwise !! throws NullPointerException. It is
            // followed by an optional Intent and two ints. Each parcelable is read with its own
            // framework class loader.
            6 -> com.syremex.keyboard.sdk.result.IntentSenderData(
                parcel.readParcelable<android.content.IntentSender>(android.content.IntentSender::class.java.classLoader,)!!,
                parcel.readParcelable<android.content.Intent>(android.content.Intent::class.java.classLoader,),
                parcel.readInt(),
                parcel.readInt()
            )

            7 -> com.syremex.keyboard.sdk.widget.WidgetState(parcel)
            // Types 8 to 11 each wrap a single primitive read directly from the parcel.
            8 -> com.syremex.keyboard.sdk.values.ParcelableInt(parcel.readInt())
            9 -> com.syremex.keyboard.sdk.snapshot.ParcelableFloatState(parcel.readFloat())
            10 -> com.syremex.keyboard.sdk.snapshot.ParcelableIntState(parcel.readInt())
            11 -> com.syremex.keyboard.sdk.snapshot.ParcelableLongState(parcel.readLong())
            12 -> com.syremex.keyboard.sdk.records.StateRecord(parcel)
            13 -> com.syremex.keyboard.sdk.entries.EntryState(parcel)
            14 -> com.syremex.keyboard.sdk.host.HostState(parcel)
            15 -> com.syremex.keyboard.sdk.host.HostRecordState(parcel)
            16 -> com.syremex.keyboard.sdk.host.HostStackState(parcel)
            17 -> androidx.versionedparcelable.ParcelImpl(parcel)
            // Reads a non-null string, then an int count, then that many key/value string pairs
            // into an insertion-ordered map; a count of 2 reads four more strings. A null string
            // anywhere throws through !!, and a negative count makes the LinkedHashMap constructor
            // throw IllegalArgumentException.
            18 -> com.syremex.keyboard.sdk.cache.CacheKey(
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    LinkedHashMap<String, String>(size).apply {
                        // set replaces the value of a repeated key but keeps the key in its first
                        // position, so duplicates leave fewer entries than the count.
                        repeat(size) {
                            set(
                                key = parcel.readString()!!,
                                value = parcel.readString()!!
                            )
                        }
                    }
                }
            )

            19 -> com.syremex.keyboard.sdk.requests.RequestState(parcel)
            20 -> com.syremex.keyboard.sdk.components.ComponentState(parcel)
            21 -> com.syremex.keyboard.sdk.components.ComponentSavedState(parcel)
            22 -> com.syremex.keyboard.sdk.metadata.MetadataEntry(parcel)
            23 -> {
                // The name is read before the version, while LabeledValue takes the version first.
                val name = parcel.readString()!!
                val version = parcel.readInt()
                com.syremex.keyboard.sdk.labels.LabeledValue(version, name)
            }
            24 -> com.syremex.keyboard.sdk.tags.TagEntry(parcel)
            25 -> com.syremex.keyboard.sdk.frames.FrameEntry(parcel)
            26 -> com.syremex.keyboard.sdk.frames.FrameRecord(parcel)
            27 -> com.syremex.keyboard.sdk.notes.NoteEntry(parcel)
            28 -> com.syremex.keyboard.sdk.notes.NoteRecord(parcel)
            else -> com.syremex.keyboard.sdk.links.LinkEntry(parcel)
        }
    }

    /**
     * Allocates an array of nulls of the given size, typed as the class createFromParcel builds
     * for the same type. Type 1 gives MediaDescriptionCompat rather than the framework class it
     * reads, and unknown types give LinkEntry arrays.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<android.support.v4.media.MediaBrowserCompat.MediaItem>(size)
            1 -> arrayOfNulls<android.support.v4.media.MediaDescriptionCompat>(size)
            2 -> arrayOfNulls<android.support.v4.media.MediaMetadataCompat>(size)
            3 -> arrayOfNulls<android.support.v4.media.RatingCompat>(size)
            4 -> arrayOfNulls<com.syremex.keyboard.sdk.stateful.SavedViewState>(size)
            5 -> arrayOfNulls<com.syremex.keyboard.sdk.result.ResultData>(size)
            6 -> arrayOfNulls<com.syremex.keyboard.sdk.result.IntentSenderData>(size)
            7 -> arrayOfNulls<com.syremex.keyboard.sdk.widget.WidgetState>(size)
            8 -> arrayOfNulls<com.syremex.keyboard.sdk.values.ParcelableInt>(size)
            9 -> arrayOfNulls<com.syremex.keyboard.sdk.snapshot.ParcelableFloatState>(size)
            10 -> arrayOfNulls<com.syremex.keyboard.sdk.snapshot.ParcelableIntState>(size)
            11 -> arrayOfNulls<com.syremex.keyboard.sdk.snapshot.ParcelableLongState>(size)
            12 -> arrayOfNulls<com.syremex.keyboard.sdk.records.StateRecord>(size)
            13 -> arrayOfNulls<com.syremex.keyboard.sdk.entries.EntryState>(size)
            14 -> arrayOfNulls<com.syremex.keyboard.sdk.host.HostState>(size)
            15 -> arrayOfNulls<com.syremex.keyboard.sdk.host.HostRecordState>(size)
            16 -> arrayOfNulls<com.syremex.keyboard.sdk.host.HostStackState>(size)
            17 -> arrayOfNulls<androidx.versionedparcelable.ParcelImpl>(size)
            18 -> arrayOfNulls<com.syremex.keyboard.sdk.cache.CacheKey>(size)
            19 -> arrayOfNulls<com.syremex.keyboard.sdk.requests.RequestState>(size)
            20 -> arrayOfNulls<com.syremex.keyboard.sdk.components.ComponentState>(size)
            21 -> arrayOfNulls<com.syremex.keyboard.sdk.components.ComponentSavedState>(size)
            22 -> arrayOfNulls<com.syremex.keyboard.sdk.metadata.MetadataEntry>(size)
            23 -> arrayOfNulls<com.syremex.keyboard.sdk.labels.LabeledValue>(size)
            24 -> arrayOfNulls<com.syremex.keyboard.sdk.tags.TagEntry>(size)
            25 -> arrayOfNulls<com.syremex.keyboard.sdk.frames.FrameEntry>(size)
            26 -> arrayOfNulls<com.syremex.keyboard.sdk.frames.FrameRecord>(size)
            27 -> arrayOfNulls<com.syremex.keyboard.sdk.notes.NoteEntry>(size)
            28 -> arrayOfNulls<com.syremex.keyboard.sdk.notes.NoteRecord>(size)
            else -> arrayOfNulls<com.syremex.keyboard.sdk.links.LinkEntry>(size)
        }
    }
}
