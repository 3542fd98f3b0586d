/*
 * Holds a route with a table of seats, where each outer entry is a list of seats indexed by
 * passenger position, and derives per-passenger values from that table. The single-passenger
 * getters take the column at paxPos across every outer entry and skip entries too short to have
 * it. The bulk getters walk every passenger column, with the passenger count taken from the first
 * outer entry. Parcel writing and reading must keep the same order: route, a null flag, the outer
 * size, then each inner size followed by its seats.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.WagonService
import com.google.common.collect.ImmutableList

data class DirectionRoute(val route: ApiGetRoutes.IApiRoute,
						  var seats:  List<List<DirectionRouteSeat>>?): Parcelable {

	/**
	 * A null argument keeps the current value, so seats cannot be cleared through this call; the
	 * lists are rebuilt and each seat is cloned.
	 */
	fun clone(route: ApiGetRoutes.IApiRoute? = null, seats: List<List<DirectionRouteSeat>>? = null): DirectionRoute {
		return DirectionRoute(route ?: this.route, (seats ?: this.seats)?.map { it.map { x -> x.clone() } })
	}

	/**
	 * The result comes from the first seat in the column that has a DiscountPrice prop, or is an
	 * empty string when seats is null or no seat has one.
	 */
	fun getDiscountId(paxPos: Int): String {
		return seats
				?.mapNotNull { it.getOrNull(paxPos) }
				?.firstOrNull { it.props.any { p -> p is SeatProps.DiscountPrice } }
				?.let { seat ->
					(seat.props.firstOrNull { it is SeatProps.DiscountPrice } as? SeatProps.DiscountPrice)?.id
				} ?: ""
	}

	/**
	 * Only the first seat with any Luggage prop counts; its Luggage props become (id, count)
	 * pairs.
	 */
	fun getLuggageIds(paxPos: Int): List<Pair<Int, Int>> {
		return seats
				?.mapNotNull { it.getOrNull(paxPos) }
				?.firstOrNull { it.props.any { p -> p is SeatProps.Luggage } }
				?.let { seat ->
					seat.props.filterIsInstance<SeatProps.Luggage>().map { Pair(it.id, it.count) }
				} ?: listOf()
	}

	// seat number "0" is reported as "99"
	fun getSeatNumbersPax(paxPos: Int): String {
		return seats
				?.mapNotNull { it.getOrNull(paxPos) }
				?.joinToString(",") { if (it.number == "0") "99" else it.number } ?: ""
	}

	/**
	 * Returns null, not an empty list, when seats is null or no seat has a Services prop.
	 */
	fun getWagonServices(paxPos: Int): List<WagonService>? {
		return seats
				?.mapNotNull { it.getOrNull(paxPos) }
				?.firstOrNull { it.props.any { p -> p is SeatProps.Services } }
				?.let { seat ->
					seat.props.filterIsInstance<SeatProps.Services>().firstOrNull()?.services
				}
	}

	fun getSeatNumbersPax(): ImmutableList<String> {
		val seatsTable = seats

		val res = ArrayList<String>()
		val builder = ImmutableList.builder<String>()
		// With null or empty seats the loop does not run and an empty list is returned.
		for (paxPos in 0 until (seatsTable?.getOrNull(0)?.size ?: 0)) {
			val seatsPax = ArrayList<String>()
			seatsTable?.forEach {
				it.getOrNull(paxPos)?.let{ seatsPax.add(if (it.number == "0") "99" else it.number) }
			}
			res.add(seatsPax.joinToString(separator = ","))
		}

		res.forEach {
			builder.add(it)
		}
		return builder.build()
	}

	fun getSeatLuggagePax(innerRoutes: List<ApiGetRoutes.ChangeRoute>?): ImmutableList<String> {
		val seatsTable = seats
		val routesCount = innerRoutes?.size ?: 0

		val res = ArrayList<DirectionRouteSeat>()
		val builder = ImmutableList.builder<String>()
		// Results are flat, with one entry per kept seat, ordered by passenger and then by outer
		// index. Example: 3 outer entries and 2 inner routes keep only positions 0 and 1.
		for (paxPos in 0 until (seatsTable?.getOrNull(0)?.size ?: 0)) {
			// only legs with index up to seats.size - routesCount are taken
			seatsTable?.forEachIndexed { pos, x ->
				val seat = x.getOrNull(paxPos)
				if (seat != null && pos <= seatsTable.size - routesCount) res.add(seat)
			}
		}

		res.forEach {
			// Each Luggage prop expands to its id repeated count times, and separate props are
			// joined with ", ". Example: id 5 with count 2 and id 7 with count 1 give "5,5, 7".
			builder.add(it.props.filterIsInstance<SeatProps.Luggage>().joinToString {
				(1..it.count).map { _ -> it.id.toString() }.joinToString(",")
			})
		}
		return builder.build()
	}

	fun getSeatDiscountsPax(innerRoutes: List<ApiGetRoutes.ChangeRoute>?): ImmutableList<String> {
		val seatsTable = seats
		val routesCount = innerRoutes?.size ?: 0

		val res = ArrayList<DirectionRouteSeat>()
		val builder = ImmutableList.builder<String>()
		for (paxPos in 0 until (seatsTable?.getOrNull(0)?.size ?: 0)) {
			// only legs with index up to seats.size - routesCount are taken
			seatsTable?.forEachIndexed { pos, x ->
				val seat = x.getOrNull(paxPos)
				if (seat != null && pos <= seatsTable.size - routesCount) res.add(seat)
			}
		}


		res.forEach {
			val discount = it.props.filterIsInstance<SeatProps.DiscountPrice>().firstOrNull()
			// A seat without a discount adds "", so the output stays aligned with the kept seats.
			builder.add(discount?.id ?: "")
		}

		val result = builder.build()
		Log.e("okh", "routes ${innerRoutes?.size}")
		Log.e("okh", "seats $seats")
		Log.e("okh", "opt $res")
		Log.e("okh", "result $result")

		return result
	}

	/**
	 * Empty numbers are dropped and "0" is not replaced. Returns null when seats is null.
	 */
	fun getSeatNumberForPax(pos: Int): String? {
		return seats
				?.mapNotNull { it.getOrNull(pos) }
				?.map { it.number }
				?.filter { it.isNotEmpty() }
				?.joinToString(",")
	}

	override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(route, flags)
		// The 0/1 flag lets createFromParcel tell a null table from an empty one.
		if (seats == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(seats!!.size)
			seats!!.forEach {
				parcel.writeInt(it.size)
				it.forEach {
					it.writeToParcel(parcel, flags)
				}
			}
		}
  }

  companion object {
		@JvmField val CREATOR: Parcelable.Creator<DirectionRoute> = object : Parcelable.Creator<DirectionRoute> {
      override fun createFromParcel(parcel: Parcel): DirectionRoute {
				val route: ApiGetRoutes.IApiRoute = parcel.readParcelable(DirectionRoute::class.java.classLoader)!!
				val seats: List<List<DirectionRouteSeat>>? = if (parcel.readInt() == 0) null else {
					List(parcel.readInt()) {
						List(parcel.readInt()) {
							DirectionRouteSeat.CREATOR.createFromParcel(parcel)
						}
					}
				}
				return DirectionRoute(route, seats)
			}

      override fun newArray(size: Int) = arrayOfNulls<DirectionRoute>(size)
    }
  }
}
