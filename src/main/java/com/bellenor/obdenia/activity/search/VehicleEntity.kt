/*
 * Data for one vehicle row; every field but type is nullable, and VehicleHolder handles each null.
 */
package com.bellenor.obdenia.activity.search

import com.bellenor.obdenia.api.ApiEnums

data class VehicleEntity(
    val photos: List<String>?,
    val services: List<String>?,
    val title: String?,
    val carrier: String?,
    val rating: String?,
    val type: ApiEnums.ApiTrans
)
