/*
 * Fills in the order parameters, reserves the order through the repository, and on success logs
 * the order and sets user attributes. Entries are written into the caller's params map, so the
 * caller sees them afterwards.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet

@Throws(Exception::class)
suspend fun newOrderRequest(model: BaseViewModel, params: MutableMap<String, String>, invoice: Map<String, String?>?, promocode: String?, payInBus: Boolean, billetToLog: OrderBillet?): NewOrderResponse {
    val tagParams = mutableMapOf<String, String>("lang" to model.repo.getCurrentLanguageCodeWithoutDef(), "sid_guest" to model.getActualSidGuest())
    GlobalContext.getPartnerParams(tagParams)
    GlobalContext.getVersionParams(tagParams)
    params += mapOf("lang" to model.repo.getCurrentLanguageCodeWithoutDef(), "sid_guest" to model.getActualSidGuest())
    // lang and sid_guest are set again after the GlobalContext calls, so these values win if those
    // calls wrote the same keys.
    tagParams += mapOf("lang" to model.repo.getCurrentLanguageCodeWithoutDef(), "sid_guest" to model.getActualSidGuest())
    // Each invoice entry gets a bracketed key, and null becomes empty; for example, name to null
    // gives "invoice[name]" as "".
    invoice?.forEach { entry -> params += "invoice[${entry.key}]" to (entry.value ?: "") }
    promocode.let { if(!it.isNullOrEmpty()) params["promocode_name"] = it }
    GlobalContext.get().sharedPrefDb.fid?.let { params["imei"] = it }
    if(payInBus) params += "type_pay" to "in_bus"

    return model.repo.reserveNewOrder(params, tagParams).also { resp ->
        val logParams = billetToLog?.logParams(null)
        AuthSidRequests.getUserCardId()?.let { if(!it.isNullOrEmpty()) logParams?.put("externalCustomerId", it)}
        logParams?.put("order_id", resp.orderId)
        logParams?.put("Email", params["email"])
        logParams?.put("Phone", params["phone"])
        model.log("new_order", logParams)

        // The full params map, including invoice, promocode and imei entries, goes to the user
        // record or the anonymous record.
        if (!AuthSidRequests.getUserId().isNullOrEmpty()) CustomApplication.retenoInstance.setUserAttributes(AuthSidRequests.getUserId(), params)
        else CustomApplication.retenoInstance.setAnonymousUserAttributes(params)
    }
}
