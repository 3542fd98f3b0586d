/*
 * Runs a plan request for a view model and reports the outcome through a single live event: an
 * optional Loading, then one Success or Error. IO failures map to code 999, HTTP failures to their
 * status code with an error name read from the XML body, and anything else to 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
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

internal suspend fun BaseViewModel.requestPlan(needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<Any?>>, fids: MutableMap<String, String>) {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    try {
        // fetchPlan gets the caller's map and this view model, and runs on the IO dispatcher.
        val response = withContext(Dispatchers.IO) {
            fetchPlan(fids, this@requestPlan)
        }

        liveData.postValue(ResultEntity.Success(response))
    } catch (ex: IOException) {
        liveData.postValue(ResultEntity.Error(ErrorEntity("io", ex.message ?: ""), 999))
    } catch (th: HttpException) {
        // the error code is read from the XML error body
        val error = try {
            val dbf = DocumentBuilderFactory.newInstance()
            try {
                // Rejects DOCTYPE declarations in the error body; if the parser lacks this
                // feature, the failure is ignored and parsing still goes ahead.
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ex: Exception) {
                // parser does not support the feature
            }
            var doc = try {
                val db = dbf.newDocumentBuilder()
                // A missing or unparsable body yields a null document rather than failing the
                // whole error mapping.
                val body = th.response()?.errorBody()?.string() ?: ""
                db.parse(InputSource(StringReader(body)))
            } catch (ex: Exception) {
                null
            }

            ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
        } catch (ex: Exception) {
            // Any other failure while building the error becomes a "parse" error, still posted
            // with the HTTP status.
            ErrorEntity("parse", ex.message ?: "")
        }

        liveData.postValue(ResultEntity.Error(error, th.code()))
    } catch (ex: Exception) {
        Log.e("okh", "error b $ex")
        liveData.postValue(ResultEntity.Error(ErrorEntity("other", ex.message ?: ""), 900))
    }
}
