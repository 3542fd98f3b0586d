package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** A guest session (auth with auth_guest=1). */
@Root(name = "root", strict = false)
data class AuthResponse @JvmOverloads constructor(
    @field:Element(name = "sid_guest", required = false) var sid_guest: String? = null,
    @field:Element(name = "app_last_version", required = false) var appLastVersion: String? = null,
    @field:Element(name = "error", required = false) var error: String? = null,
) : Serializable
