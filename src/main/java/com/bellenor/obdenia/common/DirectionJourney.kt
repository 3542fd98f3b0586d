/*
 * Groups the routes of one journey with its total price. create makes every route start with null
 * seats. isUncompleted stays true until each route has its seats, and clone copies routes for
 * editing.
 */
package com.bellenor.obdenia.common

import android.os.Parcelable
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectionJourney(
        val routes: List<DirectionRoute>,
        val totalPrice: ApiGetRoutes.ApiPrice
): Parcelable {
    /**
     * A null argument keeps this journey's value. Routes are cloned even when passed in, while
     * totalPrice is reused as is.
     */
    fun clone(routes: List<DirectionRoute>? = null, totalPrice: ApiGetRoutes.ApiPrice? = null): DirectionJourney =
            DirectionJourney(
                    routes?.map {
                        it.clone()
                    } ?: this.routes.map {
                        it.clone()
                    },
                    totalPrice ?: this.totalPrice
            )

    /**
     * For example, a train route with 3 changeRoutes and 2 seat entries keeps this true. A route
     * with empty changeRoutes needs only non-null seats.
     */
    val isUncompleted get() =
        routes.any {
            it.seats == null ||
                    it.route is ApiTripBases.ApiTripBus && it.route.changeRoutes.isNotEmpty() && it.seats?.size != it.route.changeRoutes.size ||
                    it.route is ApiTripBases.ApiTripTrain && it.route.changeRoutes.isNotEmpty() && it.seats?.size != it.route.changeRoutes.size
        }

    companion object {
        /**
         * Null source routes become an empty list, and a journey with no routes never counts as
         * uncompleted.
         */
        fun create(src: ApiGetRoutes.ApiJourney): DirectionJourney {
            return DirectionJourney(src.routes?.map {
                DirectionRoute(it, null)
            }?.toList() ?: emptyList(), src.totalPrice)
        }
    }
}
