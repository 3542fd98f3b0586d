/*
 * Holds one media entry read by Simple XML from a "media" element, where every child is optional
 * and unknown children are ignored because strict is false. The same object can also be passed
 * through Java serialization or an Android Parcel. writeToParcel writes the six strings and then
 * type, and Creator reads them back in that same order, so the two must always change together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "media", strict = false)
data class MediaItem(
    @field:Element(name = "source", required = false)
    var source: String? = null,

    @field:Element(name = "original", required = false)
    var original: String? = null,

    @field:Element(name = "original_link", required = false)
    var originalLink: String? = null,

    @field:Element(name = "thumb", required = false)
    var thumb: String? = null,

    @field:Element(name = "thumb_link", required = false)
    var thumbLink: String? = null,

    @field:Element(name = "mime", required = false)
    var mime: String? = null,

    @field:Element(name = "type", required = false)
    var type: Int? = null,
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the positional read order in Creator.createFromParcel, so
     * any new field is appended in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(original)
        dest.writeString(originalLink)
        dest.writeString(thumb)
        dest.writeString(thumbLink)
        dest.writeString(mime)
        // Presence flag, followed by the value only when type is set
        val type = this.type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
    }

    class Creator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(source: Parcel): MediaItem {
            // The arguments are positional: the six reads fill source through mime in declaration
            // order. The last one reads the presence flag and then a second int only when the flag
            // is nonzero, so type 3 travels as 1,3 and comes back as 3, while null travels as a
            // single 0.
            return MediaItem(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = Creator()

    }

}
