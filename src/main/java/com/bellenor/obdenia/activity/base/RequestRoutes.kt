/*
 * Loads routes for a view model, filling the request map with the language, the guest sid, the
 * "auto" change mode and the stored fid as "imei" before calling the repository. The repository
 * call and the "get_routes" log both run on the IO dispatcher. The result or failure is posted to
 * the live event with the same error mapping as the plan request: 999 for IO, the HTTP status plus
 * the XML "error" value, or 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.GlobalContext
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

internal suspend fun BaseViewModel.requestRoutes(needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<Any?>>, fids: MutableMap<String, String>, orderBillet: OrderBillet?) {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    try {
        val response = withContext(Dispatchers.IO) {
            // These writes change the caller's map and overwrite any of these keys it already
            // held.
            fids["lang"] = repo.getCurrentLanguageCodeWithoutDef()

            fids["sid_guest"] = getActualSidGuest()
            fids["change"] = "auto"
            // "imei" is set only when a fid is stored; otherwise any existing value is kept.
            GlobalContext.get().sharedPrefDb.fid?.let { fids.put("imei", it) }
            repo.routes(fids).also { resp ->
                log("get_routes", orderBillet?.let {
                    it.logParams(resp)?.also { map ->
                        AuthSidRequests.getUserCardId()?.takeIf { id -> id.isNotEmpty() }?.let { id ->
                            map["externalCustomerId"] = id
                        }
                    }
                })
            }
        }

        liveData.postValue(ResultEntity.Success(response))
    } catch (ex: IOException) {
        liveData.postValue(ResultEntity.Error(ErrorEntity("io", ex.message ?: ""), 999))
    } catch (th: HttpException) {
        // the error code is read from the XML error body
        val error = try {
            val dbf = DocumentBuilderFactory.newInstance()
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ex: Exception) {
                // parser does not support the feature
            }
            var doc = try {
                val db = dbf.newDocumentBuilder()
                val body = th.response()?.errorBody()?.string() ?: ""
                db.parse(InputSource(StringReader(body)))
            } catch (ex: Exception) {
                null
            }

            ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
        } catch (ex: Exception) {
            ErrorEntity("parse", ex.message ?: "")
        }

        liveData.postValue(ResultEntity.Error(error, th.code()))
    } catch (ex: Exception) {
        Log.e("okh", "error b $ex")
        liveData.postValue(ResultEntity.Error(ErrorEntity("other", ex.message ?: ""), 900))
    }
}
