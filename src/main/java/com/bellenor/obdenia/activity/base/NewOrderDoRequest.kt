/*
 * Posts the result of reserving a new order to a SingleLiveEvent, optionally posting Loading
 * first, with the same error mapping as the logout flow. newOrderRequest gets every order input
 * unchanged and runs on the IO dispatcher. Outcomes are Success, io with code 999, an HTTP error
 * carrying the status code, parse, or other with code 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun newOrderDoRequest(needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<NewOrderResponse>>, model: BaseViewModel, params: MutableMap<String, String>, invoice: Map<String, String?>?, promocode: String?, payInBus: Boolean, billetToLog: OrderBillet?) {
    (if (needLoading) liveData.postValue(ResultEntity.Loading) else null)
    return liveData.postValue(try {
        // withContext resumes on the caller's context, so postValue runs there once the IO work is
        // finished.
        ResultEntity.Success(withContext(Dispatchers.IO) { newOrderRequest(model, params, invoice, promocode, payInBus, billetToLog) })
    }
    catch (e: IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    }
    catch (e: HttpException) {
        try {
            val parser = DocumentBuilderFactory.newInstance().apply {
                // Refuse DTDs so the error body cannot pull in external entities
                try { setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) } catch (ex: Exception) {}
                isExpandEntityReferences = false
            }.let {
                try {
                    // An absent body turns into an empty string, which makes parse fail and yields
                    // a null parser instead of throwing out of this handler.
                    it.newDocumentBuilder().parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                }
                catch (ex: Exception) { null }
            }
            // The code is the HTTP status from the exception, for example 400, not one of the
            // fixed 999 or 900 values.
            ResultEntity.Error(ErrorEntity(ApiUtils.getString(parser?.documentElement, "error"), null), e.code())
        }
        catch (ex: Exception) {
            // This catches failures while reading the body or looking up the error field after the
            // request has already failed with an HTTP status.
            ResultEntity.Error(ErrorEntity("parse", ex.message ?: ""), e.code())
        }
    }
    catch (e: Exception) {
        Log.e("okh", "error b $e")
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    })
}
