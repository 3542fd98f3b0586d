/*
 * Reads the root of a promo-code reply; detal and error may each repeat, so each is read as an
 * inline list of all such elements.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** check_promocode: the accepted code and the text of its discount, or an error description. */
@Root(name = "root", strict = false)
data class CheckPromoResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:Element(name = "promocode_name", required = false) var promocodeName: String? = null,
    @field:Element(name = "promocode_price", required = false) var promocodePrice: String? = null,
    @field:Element(name = "detal_promo", required = false) var detalPromo: String? = null,
) : Serializable {
    /**
     * Detal texts win over error texts, each list joined with ", "; errors are used only when no
     * detal element came, and null means neither was sent. E.g. details "a" and "b" give "a, b".
     */
    val errorDesc: String? get() = detals?.joinToString() ?: errors?.joinToString()
}
