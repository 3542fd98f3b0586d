/*
 * Holds the journeys of a booking and finds the next route that still lacks seat choices. A route
 * is pending when its seats are null. A bus or train route with change routes is also pending
 * while its seat count differs from the number of changeRoutes.
 */
package com.bellenor.obdenia.common

import android.os.Parcelable
import com.bellenor.obdenia.api.ApiTripBases
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectionBillet(
        val journeys: List<DirectionJourney>
): Parcelable {
    /**
     * Given journeys replace this billet's own, and each journey is cloned either way.
     */
    fun clone(journeys: List<DirectionJourney>? = null): DirectionBillet =
            DirectionBillet(
                    journeys?.map {
                        it.clone()
                    }?.toList() ?: this.journeys.map {
                        it.clone()
                    }.toList()
            )

    /**
     * This is true when no route is pending, including when there are no journeys.
     */
    fun isCompleted() =
        getNextRouteWithoutSeatSelection() == null

    fun getNextRouteWithoutSeatSelection() =
        getNextDirectionRouteWithoutSeatSelection()?.route

    fun getNextDirectionRouteWithoutSeatSelection() =
            if (journeys.isEmpty())
                null
            else
                journeys.firstOrNull {
                    it.isUncompleted
                }?.let { journey ->
                    journey.routes.firstOrNull {
                        it.seats == null ||
                                it.route is ApiTripBases.ApiTripBus && it.route.changeRoutes.isNotEmpty() && it.seats?.size != it.route.changeRoutes.size ||
                                it.route is ApiTripBases.ApiTripTrain && it.route.changeRoutes.isNotEmpty() && it.seats?.size != it.route.changeRoutes.size
                    }
                }
}
