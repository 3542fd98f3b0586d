/*
 * Maps the root of an sms_validation reply. codeIsSent and codeIsVerified each test only their own
 * element.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** sms_validation: a code was sent ("1"), or the code was right ("1"); statusSms explains a failure. */
@Root(name = "root", strict = false)
data class ValidationResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:Element(name = "code_sent", required = false) var codeSent: String? = null,
    @field:Element(name = "code_verified", required = false) var codeVerified: String? = null,
    @field:Element(name = "status_sms", required = false) var statusSms: String? = null,
) : Serializable {

    /**
     * Detal messages take precedence; errors are joined only when no detal list exists.
     */
    val errorDesc: String? get() = detals?.joinToString() ?: errors?.joinToString()

    /**
     * An exact match on "1"; an absent element or any other value gives false.
     */
    fun codeIsSent() = codeSent == "1"

    /**
     * Same exact-"1" rule, applied to code_verified.
     */
    fun codeIsVerified() = codeVerified == "1"
}
