/*
 * Maps one flat root element of single text fields into a session and a client profile; unlike the
 * list-based answers, error and detal arrive here as single strings. Every constructor parameter
 * has a default, so the class has a no-argument constructor. The @field: target puts the Simple
 * annotations on the backing fields, which Simple fills after creating the object. sid_guest
 * defaults to an empty string rather than null, so reading it needs no null check.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The answer of auth, register, recovery and edit: the session (sid_guest) and, for a client, the
 * profile. Kept in the ".auth" file, so Serializable. error and detal are single (one error at most).
 */
@Root(name = "root", strict = false)
data class LoginResponse @JvmOverloads constructor(
    @field:Element(name = "sid_guest", required = false) var sid_guest: String = "",
    @field:Element(name = "app_last_version", required = false) var appLastVersion: String? = null,
    @field:Element(name = "error", required = false) var error: String? = null,
    @field:Element(name = "detal", required = false) var detal: String? = null,
    @field:Element(name = "info", required = false) var info: String? = null,
    @field:Element(name = "recovery_hash", required = false) var recoveryHash: String? = null,
    @field:Element(name = "registration_hash", required = false) var registrationHash: String? = null,
    @field:Element(name = "phone", required = false) var phone: String? = null,
    @field:Element(name = "client_id", required = false) var client_id: String? = null,
    @field:Element(name = "client_login", required = false) var client_login: String? = null,
    @field:Element(name = "client_name", required = false) var client_name: String? = null,
    @field:Element(name = "client_surname", required = false) var client_surname: String? = null,
    @field:Element(name = "client_middle_name", required = false) var client_middle_name: String? = null,
    @field:Element(name = "client_mail", required = false) var client_mail: String? = null,
    @field:Element(name = "client_phone", required = false) var client_phone: String? = null,
    @field:Element(name = "client_lang", required = false) var client_lang: String? = null,
    @field:Element(name = "birth_date", required = false) var birth_date: String? = null,
    @field:Element(name = "doc_type", required = false) var doc_type: String? = null,
    @field:Element(name = "doc_number", required = false) var doc_number: String? = null,
    @field:Element(name = "doc_expire_date", required = false) var doc_expire_date: String? = null,
    @field:Element(name = "citizenship", required = false) var citizenship: String? = null,
    @field:Element(name = "gender", required = false) var gender: String? = null,
    @field:Element(name = "card_number", required = false) var card_number: String? = null,
) : Serializable {
    // A camel-case setter beside the property's generated setClient_login that lets callers
    // overwrite the parsed login. It changes only client_login and leaves every other field,
    // sid_guest included, as it was parsed.
    fun setClientLogin(login: String?) {
        client_login = login
    }
}
