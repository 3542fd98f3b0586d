/*
 * Holds the XML reply to a ticket-cancellation request, parsed by Simple XML, and lets it be
 * passed between Android components as a Parcelable. The derived getters turn missing amounts into
 * zero, turn "1" flags into booleans and merge the several error lists into one message.
 * writeToParcel and Creator.createFromParcel must keep the same field order and the same 0/1
 * presence markers, because a parcel stores no field names.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict = false, elements and attributes that are not mapped here are skipped instead of
 * failing the parse.
 */
@Root(name = "root", strict = false)
data class CancelTicketsResponse @JvmOverloads constructor(@field:ElementList(entry = "detal", inline = true, required = false)  var detals: MutableList<String>? = null,
                                 @field:ElementList(entry = "error", inline = true, required = false)  var errors: MutableList<String>? = null,
                                 @field:ElementList(entry = "item", inline = true, required = false)  var errorItem: MutableList<ErrorItem>? = null,
                                 @field:Element(name = "order_id", required = false)  var orderId: String? = null,
                                 @field:Element(name = "cancel_order", required = false)  var cancelOrder: String? = null,
                                 @field:Element(name = "ticket_id", required = false)  var ticketId: String? = null,
                                 @field:Element(name = "cancel_ticket", required = false)  var cancelTicket: String? = null,
                                 @field:Element(name = "currency", required = false)  var currency: String? = null,
                                 @field:Element(name = "price_total", required = false)  var priceTotal: Float? = null,
                                 @field:Element(name = "money_back_total", required = false)  var moneyBackTotal: Float? = null,
                                 @field:Element(name = "money_back", required = false)  var moneyBack: Float? = null,
                                 ) : Serializable, Parcelable {

        // Takes the first non-null source in this order: detals, errors, then the first item's
        // detals, then its errors. A non-null but empty list yields "" and stops the search. For
        // example, detals null and errors ["a","b"] give "a, b".
        val errorDesc: String? get() = detals?.joinToString() ?: errors?.joinToString() ?: errorItem?.getOrNull(0)?.detals?.joinToString() ?: errorItem?.getOrNull(0)?.errors?.joinToString()

        // A missing amount reads as 0f, so sums and comparisons need no null checks.
        val priceTotalSafe: Float get() = priceTotal ?: 0f
        val moneyBackTotalSafe: Float get() = moneyBackTotal ?: 0f
        val moneyBackSafe: Float get() = moneyBack ?: 0f
        // Only the exact string "1" counts as cancelled; null or any other text gives false.
        val isCanceledTicket: Boolean get() = cancelTicket == "1"

        // True when both top-level lists are null or empty and the first ErrorItem is absent or
        // does not report isNotEmpty() as true.
        val isValid: Boolean get() = (errors.isNullOrEmpty() && detals.isNullOrEmpty() && errorItem?.getOrNull(0)?.isNotEmpty() != true)
        val isCancelOrder: Boolean get() = cancelOrder == "1"



        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // writeStringList also records a null list, and createStringArrayList restores it
                // as null.
                dest.writeStringList(detals)
                dest.writeStringList(errors)
                // A 0 marker means null; otherwise a 1, the size, then each item in its own
                // format. This keeps a null list apart from an empty one.
                if (errorItem == null)
                        dest.writeInt(0)
                else {
                        dest.writeInt(1)
                        dest.writeInt(errorItem!!.size)
                        errorItem!!.forEach { it.writeToParcel(dest, flags) }
                }

                dest.writeString(orderId);
                dest.writeString(cancelOrder);
                dest.writeString(ticketId);
                dest.writeString(cancelTicket);
                dest.writeString(currency);
                // Each nullable Float is written as a presence int followed by the value only when
                // present, and the three amounts share this scheme.
                if (priceTotal == null)
                        dest.writeInt(0)
                else {
                        dest.writeInt(1)
                        dest.writeFloat(priceTotal!!)
                }

                if (moneyBackTotal == null)
                        dest.writeInt(0)
                else {
                        dest.writeInt(1)
                        dest.writeFloat(moneyBackTotal!!)
                }

                if (moneyBack == null)
                        dest.writeInt(0)
                else {
                        dest.writeInt(1)
                        dest.writeFloat(moneyBack!!)
                }
        }





        class Creator : android.os.Parcelable.Creator<CancelTicketsResponse> {
                override fun createFromParcel(src: Parcel): CancelTicketsResponse {
                        // The arguments are read in exactly the order writeToParcel wrote them.
                        // Kotlin evaluates arguments left to right, so adding or reordering a
                        // field on one side only misaligns every read after it.
                        val result = CancelTicketsResponse(
                                src.createStringArrayList(),
                                src.createStringArrayList(),
                                if (src.readInt() == 0) null else {
                                        val size = src.readInt()
                                        val temp = ArrayList<ErrorItem>(size)
                                        for (i in 0 until size) {
                                                // Each item's reads must consume exactly what
                                                // ErrorItem.writeToParcel wrote, or the strings that
                                                // follow are read from the wrong offset.
                                                temp.add(ErrorItem.CREATOR.createFromParcel(src))
                                        }
                                        temp
                                },
                                src.readString(),
                                src.readString(),
                                src.readString(),
                                src.readString(),
                                src.readString(),
                                src.readInt().let { if (it == 0) null else src.readFloat() },
                                src.readInt().let { if (it == 0) null else src.readFloat() },
                                src.readInt().let { if (it == 0) null else src.readFloat() }
                        )
                        return result
                }

                override fun newArray(size: Int): Array<CancelTicketsResponse?> {
                        // Returns an array of the requested size filled with nulls.
                        return Array(size, { null })
                }
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<CancelTicketsResponse> = Creator()
        }


}
