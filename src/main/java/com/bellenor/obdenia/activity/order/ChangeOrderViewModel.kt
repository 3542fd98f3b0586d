/*
 * Backs the screen for changing an existing order: choosing tickets, then a new date, departure
 * time or seat, and editing a passenger's details. init seeds the type, route, item and order,
 * selectTicket toggles tickets, and the derived LiveData (selectTicketState, date, time, the
 * enable flags, passengers) are rebuilt from those sources. Each request builds a string map that
 * starts with lang, hands it to GlobalContext for partner and version parameters, and runs through
 * doRequest into a result holder. getTimes fills _timeResult, which timesData and searchNewDate
 * read, so a chosen route_id is only sent after a successful time fetch.
 */
package com.bellenor.obdenia.activity.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.activity.search.SearchResultsItemClass
import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.OrderEditResponse
import com.bellenor.obdenia.api.PassengerEditResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.combineWith
import md.svs.app.R
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

class ChangeOrderViewModel(internal val repo: Repo) : ObdeniaViewModel() {
    private val _order = MutableLiveData<String>()
    /**
     * Each selected ticket is stored as (ticket id, gender, changes), in the order the arguments
     * reach selectTicket; the id in first is what identifies a selection.
     */
    private val _ticket = MutableLiveData<List<Triple<String, String, String>>>()
    private val _type = MutableLiveData<Int>()
    private val _item = MutableLiveData<SearchResultsItemClass>()
    private val _route = MutableLiveData<ApiGetOrder.ApiOrderRoute?>()
    private val _newDate = MutableLiveData<DateTime>()
    private val _newTime = MutableLiveData<Int>()
    private val _timeResult = MutableLiveData<ResultEntity<OrderEditResponse>>()

    val routesResult = SingleLiveEvent<ResultEntity<GetRoutesResponse>>()
    /**
     * Type 0 picks the time label and any other value picks the seat label; enabled is false until
     * at least one ticket is selected.
     */
    val selectTicketState: LiveData<SelectTicketState> = _type.combineWith(
        _route,
        _item,
        _ticket
    ) { type, route, item, ticket ->

        val checkBoxName =
            if (type == 0) repo.context.getString(R.string.change_ticket_time_btn)
            else repo.context.getString(R.string.change_ticket_seat_btn)

        val ticketsArray = getTicketsArray(
            route,
            ticket,
            type
        )

        val enabled = !(ticket.isNullOrEmpty())
        SelectTicketState(checkBoxName, item, ticketsArray, enabled)
    }

    val changeTicketResult = SingleLiveEvent<ResultEntity<OrderEditResponse>>()
    val changePaxResult = SingleLiveEvent<ResultEntity<PassengerEditResponse>>()
    val date: LiveData<DateTime?> = _route.combineWith(_newDate, RouteDateFunction::invoke)

    val time: LiveData<Pair<Int, Int>?> =
        _route.combineWith(_newTime, _timeResult, ChangeOrderViewModelTimeLambda)

    val timeEnable: LiveData<Boolean?> =
        _timeResult.combineWith(_ticket, ChangeOrderViewModelTimeEnableLambda)

    val dateEnable: LiveData<Boolean?> =
        _route.combineWith(_ticket, RouteDateEnableFunction::invoke)

    val passengers = _route.map { route ->
        ChangeOrderViewModelSpecialMap().apply(route)
    }
    fun init(
        apiOrderRoute: ApiGetOrder.ApiOrderRoute?,
        item: SearchResultsItemClass?,
        type: Int?,
        order: String?
    ) {
        // These use setValue, so init must run on the main thread, unlike setNewDate and
        // setNewTime.
        _type.value = type
        _route.value = apiOrderRoute
        _item.value = item
        _order.value = order
    }

    // Adds the ticket to the selection, or removes it if it is already selected
    fun selectTicket(ticket: String, gender: String, changes: String) {
        // Read, toggle and write happen as one step, so a ticket id never appears twice in the
        // list.
        synchronized(this) {
            val currentTickets = _ticket.value ?: listOf()
            if (currentTickets.any { it.first == ticket }) {
                _ticket.value = currentTickets.filter { it.first != ticket }
            } else {
                _ticket.value = currentTickets + Triple(ticket, gender, changes)
            }
        }
    }

    /**
     * True only when the type is exactly 1; a null type counts as not seat.
     */
    val isSeat: Boolean get() = (_type.value != null && _type.value == 1)

    val selectedTicket get() = _ticket.value ?: listOf()

    val selectedOrder get() = _order.value ?: ""

    fun changeTicketSeat(changeKey: String, seat: List<String>, isDate: Boolean) {
        // With an empty key or no seats nothing is sent and changeTicketResult receives no result.
        if (changeKey.isNotEmpty() && seat.isNotEmpty()) {
            val params: MutableMap<String, String> =
                mutableMapOf("lang" to repo.getCurrentLanguageCodeWithoutDef())


            params["change"] = if (isDate) "date" else "seat"
            params["key"] = changeKey

            // Seats become indexed keys, e.g. ["12", "13"] gives seat[0]=12 and seat[1]=13.
            seat.forEachIndexed { index, s ->
                params["seat[${index}]"] = s
            }

            GlobalContext.getPartnerParams(params)
            GlobalContext.getVersionParams(params)
            doRequest(changeTicketResult) {
                repo.editOrder(params)
            }
        }
    }

    fun changePassenger(
        pax: ApiGetOrder.ApiOrderPassenger,
        name: String?,
        surname: String?,
        middleName: String?,
        birthday: String?,
        gender: String?,
        citizenship: String?,
        docType: String?,
        docNumber: String?,
        docExpire: String?
    ) {
        val params: MutableMap<String, String> =
            mutableMapOf("lang" to repo.getCurrentLanguageCodeWithoutDef())

        // client_id and the old name and surname go with every call; each other field is added
        // only when non-empty and different from pax's current value, so an unchanged form sends
        // just these keys plus lang.
        params["client_id"] = pax.clientId
        params["client_name_old"] = pax.clientName
        params["client_surname_old"] = pax.clientSurname
        if (name != pax.clientName && !name.isNullOrEmpty()) {
            params["client_name"] = name
        }
        if (surname != pax.clientSurname && !surname.isNullOrEmpty()) {
            params["client_surname"] = surname
        }
        if (middleName != pax.clientMiddleName && !middleName.isNullOrEmpty()) {
            params["client_middlename"] = middleName
        }
        // The stored birth date is compared in the form's dd.MM.yyyy format, then sent as
        // yyyy-MM-dd, e.g. 05.03.1990 becomes 1990-03-05.
        if (birthday != pax.birthDate.toString("dd.MM.yyyy") && !birthday.isNullOrEmpty()) {
            params["birth_date"] = birthday.convertDate()
        }
        if (gender != pax.gender && !gender.isNullOrEmpty()) {
            params["gender"] = gender
        }
        if (citizenship != pax.citizenship && !citizenship.isNullOrEmpty()) {
            params["citizenship"] = citizenship
        }
        // The form's document type is compared to the id as a string; when pax has no doc type any
        // non-empty value is sent.
        if (docType != pax.docType?.id?.toString() && !docType.isNullOrEmpty()) {
            params["doc_type"] = docType
        }
        if (docNumber != pax.docNumber && !docNumber.isNullOrEmpty()) {
            params["doc_number"] = docNumber
        }
        if (docExpire != pax.docExpireDate.toString("dd.MM.yyyy") && !docExpire.isNullOrEmpty()) {
            params["doc_expire_date"] = docExpire.convertDate()
        }

        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(changePaxResult) {
            repo.editPassenger(params)
        }
    }

    fun setNewDate(chosenDate: DateTime?) {
        // postValue may be called from any thread but is applied later on the main thread, so
        // reading _newDate right after can still give the old value.
        _newDate.postValue(chosenDate)
    }

    fun setNewTime(i: Int) {
        _newTime.postValue(i)
    }

    /**
     * Departure labels from the last successful time fetch, in the same order searchNewDate
     * indexes with _newTime; an empty array before a fetch succeeds or after it fails.
     */
    val timesData get() = (_timeResult.value as? ResultEntity.Success)?.data?.routes?.fromToRoutes?.routes?.map { route ->
        route.departureFrom.toString()
    }?.toTypedArray() ?: arrayOf()

    fun getTimes(ticket: ChangeOrderData) {
        // Resets the chosen time to the first entry, because the new list may differ from the old
        // one.
        setNewTime(0)

        val params: MutableMap<String, String> =
            mutableMapOf("lang" to repo.getCurrentLanguageCodeWithoutDef())

        params["change"] = "route"
        params["get"] = "route"
        params["typ"] = "from_to"

        // Exactly one ticket is sent by id; zero or several tickets fall to the else branch and
        // act on the whole order.
        if (ticket.tickets.size == 1) {
            params["ticket_id"] = ticket.tickets.getOrNull(0)?.first ?: ""
        } else {
            params["order_id"] = _order.value ?: ""
        }
        params["trip_id"] = "0"

        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(_timeResult) {
            repo.editOrder(params)
        }
    }

    fun searchNewDate(ticket: ChangeOrderData) {
        val params: MutableMap<String, String> =
            mutableMapOf("lang" to repo.getCurrentLanguageCodeWithoutDef())

        val times = (_timeResult.value as? ResultEntity.Success)?.data?.routes?.fromToRoutes?.routes

        if (times != null) {
            // An unset or out-of-range choice falls back to the first route, e.g. a choice of 5
            // with 3 routes uses index 0.
            val index = if(_newTime.value != null && _newTime.value!! < times.size) _newTime.value!! else 0
            val chosenTimeRoute = times.getOrNull(index)
            chosenTimeRoute?.routeId?.let { params["route_id"] = it}
        }
        // The stop ids are added only when the route has them, so either key may be missing.
        _route.value?.trip?.stopFrom?.id2?.pointId?.let { params["id_from"] = it }
        _route.value?.trip?.stopTo?.id2?.pointId?.let { params["id_to"] = it }
        params["change_ticket[change]"] = "route"
        if (ticket.tickets.size == 1) {
            params["change_ticket[ticket_id]"] = ticket.tickets.getOrNull(0)?.first ?: ""
        } else {
            params["change_ticket[order_id]"] = _order.value ?: ""
            // trip_id is sent only in the whole-order branch.
            params["change_ticket[trip_id]"] = "0"
        }
        // The date comes from the derived date LiveData; if it has no value the key is sent as an
        // empty string.
        params["date"] = date.value?.toString("yyyy-MM-dd") ?: ""

        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(routesResult) {
            repo.routes(params)
        }
    }

    // Converts dd.MM.yyyy to yyyy-MM-dd; returns the input unchanged if it can't be parsed
    private fun String.convertDate() : String {
        val dateFormatInput = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // Non-lenient parsing rejects impossible dates, so 31.02.2020 fails and is returned
        // unchanged.
        dateFormatInput.isLenient = false
        val dateFormatOutput = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            // A null parse result is treated as a failure and lands in the catch.
            val date = dateFormatInput.parse(this) ?: throw Exception()
            dateFormatOutput.format(date)
        } catch (e: Exception) {
            this
        }
    }
}
