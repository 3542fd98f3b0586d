/*
 * Maps the root of a reservation XML reply: repeated detal and error entries, two flag strings and
 * a version string. It answers whether booking may go ahead and whether SMS verification is
 * needed, and it is Serializable only, not Parcelable.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class ReserveResponse @JvmOverloads constructor(
        @field:ElementList(required = false, inline = true, entry = "detal")
        var detals: List<String>? = null,

        @field:ElementList(required = false, inline = true, entry = "error")
        var errors: List<String>? = null,

        @field:Element(name = "reserve_validation", required = false)
        var reserveValidation: String? = null,

        @field:Element(name = "need_sms_validation", required = false)
        var needSmsValidation: String? = null,

        @field:Element(name = "app_last_version", required = false)
        var appLastVersion: String? = null) : Serializable {

    /**
     * When detals is non-null it is used and joined with ", ", even if it is empty; errors are
     * used only when detals is null. For example, detals [a, b] gives "a, b".
     */
    val errorDesc: String? get() {
        return detals?.joinToString() ?: errors?.joinToString()
    }

    /**
     * Only the exact string "1" counts as true; null or any other text gives false.
     */
    fun canBook(): Boolean {
        return reserveValidation == "1"
    }

    fun needVerify(): Boolean {
        return needSmsValidation == "1"
    }
}
