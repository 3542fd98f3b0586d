/*
 * Finds the one-way fare between a bus trip's chosen departure and arrival stations, and falls
 * back to the trip's own one-way price when none is found.
 */
package com.bellenor.obdenia.utils

import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases

fun ApiTripBases.ApiTripBus.getTunePrice(): ApiGetRoutes.ApiPrice? {
    // A lone station is used even without an id; with several stations, one must match the id, or
    // the result is null.
    val departureItem = if (departureStations?.size == 1) {
        departureStations!![0]
    } else if (!departureStationId.isNullOrEmpty()) {
        departureStations?.firstOrNull { it.stationId == departureStationId }
    } else null

    val arrivalItem = if (arrivalStations?.size == 1) {
        arrivalStations!![0]
    } else if (!arrivalStationId.isNullOrEmpty()) {
        arrivalStations?.firstOrNull { it.stationId == arrivalStationId }
    } else null

    val result = departureItem?.prices?.firstOrNull { it.stationId == arrivalItem?.stationId }

    return when {
        result?.priceOneWay != null -> result.priceOneWay
        else -> priceOneWay
    }
}
