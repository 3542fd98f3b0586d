package com.bellenor.obdenia.api

import org.joda.time.DateTime

/** What the one-step registration sends. */
data class RegistrationData(val name: String, val surName: String, val email: String, val birthDay: DateTime?)
