/*
 * Runs a passenger edit request and reports its outcome through a LiveData as a ResultEntity. It
 * can post Loading first, then runs ChangePassengerEditRequest on the IO dispatcher. That request
 * writes sid_guest into the shared map before it calls the repo. Failures become Error values:
 * network failures get 999, HTTP failures get their status code plus an error code read from the
 * XML error body, and everything else gets 900.
 */
package com.bellenor.obdenia.activity.order

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.w3c.dom.Document
import org.xml.sax.InputSource

import retrofit2.HttpException

class ChangePassengerDoRequest(
    private val needLoading: Boolean,
    private val liveData: MutableLiveData<ResultEntity<*>>,
    private val map: MutableMap<String, String>,
    private val model: ChangeOrderViewModel
) {
    /**
     * Loading is posted only when needLoading is set, and one Success or Error always follows.
     * With postValue, only the latest pending value reaches observers, so Loading can be skipped.
     */
    suspend operator fun invoke() {
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)

        val resultEntity =
            try {
                // Exceptions from the edit call propagate out of withContext into the catch
                // branches below.
                val response = withContext(Dispatchers.IO) {
                    ChangePassengerEditRequest(map, model)()
                }
                ResultEntity.Success(response)
            } catch (ex: IOException) {
                val errorEntity = ErrorEntity("io", ex.message ?: "")
                ResultEntity.Error(errorEntity, 999)
            } catch (ex: HttpException) {
                val errorEntity =
                    try {
                        val factory = DocumentBuilderFactory.newInstance()
                        // Refuse DOCTYPE declarations so the error body cannot pull in external entities
                        try {
                            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                        } catch (ex: Exception) { }
                        val doc: Document? =
                            try {
                                val db = factory.newDocumentBuilder()
                                // The error body is read once and parsed as XML. If there is no
                                // response or body, the empty string fails to parse and doc
                                // becomes null.
                                db.parse(InputSource(StringReader(ex.response()?.errorBody()?.string() ?: "")))
                            } catch (ex: Exception) { null }

                        ErrorEntity(
                            errorCode = ApiUtils.getString(doc?.documentElement, "error"),
                            extraInfo = null
                        )
                    } catch (ex: Exception) {
                        // Failures while creating the factory or reading the error field still
                        // produce an Error with the HTTP status.
                        ErrorEntity("parse", ex.message ?: "")
                    }

                ResultEntity.Error(errorEntity, ex.code())
            } catch (ex: Exception) {
                // Any other failure is logged and reported with the fixed code 900.
                Log.e("okh", "error $ex")
                val errorEntity = ErrorEntity("other", ex.message ?: "")
                ResultEntity.Error(errorEntity, 900)
            }

        liveData.postValue(resultEntity)
    }
}
