/*
 * Models one reply item from XML, with an optional id, text, language, author and date, and moves
 * it between components through a Parcel or Java serialization. Only the Long id needs a presence
 * flag, because the four strings are written directly. The Parcel layout is therefore a flag, the
 * id if present, then text, lang, author and date.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class Reply(
        @field:Element(name = "id", required = false)
        var id: Long? = null,

        @field:Element(name = "text", required = false)
        var text: String? = null,

        @field:Element(name = "lang", required = false)
        var lang: String? = null,

        @field:Element(name = "author", required = false)
        var author: String? = null,

        @field:Element(name = "date", required = false)
        var date: String? = null,
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag marks a missing id, a 1 flag is followed by the id
        val idValue = id
        if (idValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The id is written with writeLong, so createFromParcel must read it with readLong,
            // not readInt.
            out.writeLong(idValue)
        }
        // The strings follow the id in constructor order, matching the four readString calls.
        out.writeString(text)
        out.writeString(lang)
        out.writeString(author)
        out.writeString(date)
    }

    class Creator : Parcelable.Creator<Reply> {
        override fun createFromParcel(parcel: Parcel): Reply {
            // The flag is read first; a 0 flag gives a null id and the next read is the text. A
            // flag of 1 followed by 42 gives id 42, and the strings are read after it.
            return Reply(if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

        }

        override fun newArray(size: Int): Array<Reply?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reply> = Creator()
    }

}
