/*
 * Reads the client_edit reply root: repeated detal and error texts, the result flag and an
 * optional nested client element.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** client_edit: result "1" when saved; client.clientId is the id of a passenger just added. */
@Root(name = "root", strict = false)
data class ClientEditResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:Element(name = "result", required = false) var result: String? = null,
    @field:Element(name = "client", required = false) var client: Client? = null,
) : Serializable {

    /**
     * Detal texts take precedence over errors, each joined with ", "; the result is null only when
     * neither element came.
     */
    val errorDesc: String? get() = detals?.joinToString() ?: errors?.joinToString()

    /**
     * Only client_id is read; other children of the client element are skipped because strict is
     * false.
     */
    @Root(name = "client", strict = false)
    data class Client @JvmOverloads constructor(
        @field:Element(name = "client_id", required = false) var clientId: String? = null,
    ) : Serializable
}
