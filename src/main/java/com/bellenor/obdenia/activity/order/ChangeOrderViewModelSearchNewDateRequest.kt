/*
 * Fetches routes on the IO dispatcher and posts to the given LiveData: first an optional Loading,
 * then a Success or an Error. routesRequest also writes the guest session id into the caller's
 * map. I/O failures get code 999. HTTP failures carry the response status and an error code read
 * from the XML error body. Any other exception gets code 900.
 */
package com.bellenor.obdenia.activity.order

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

internal suspend fun ChangeOrderViewModel.searchNewDateRequest(needLoading: Boolean, liveData: MutableLiveData<ResultEntity<GetRoutesResponse>>, map: MutableMap<String, String>) {
    if (needLoading) liveData.postValue(ResultEntity.Loading)
    val result = try {
        // Only the routes call runs on IO; postValue may be called from any thread, so neither
        // post needs a dispatcher switch.
        val routesRes = withContext(Dispatchers.IO) {
            routesRequest(map)
        }
        ResultEntity.Success(routesRes)
    } catch (e : IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e : HttpException) {
        ResultEntity.Error(parseHttpError(e), e.code())
    } catch (e : Exception) {
        Log.e("okh", "error $e")
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }
    liveData.postValue(result)
}

/**
 * Parses the HTTP error body as XML and passes its root element, with the name "error", to
 * ApiUtils.getString.
 */
private fun parseHttpError(e: HttpException): ErrorEntity {
    return try {
        val dbFactory = DocumentBuilderFactory.newInstance()
        dbFactory.isExpandEntityReferences = false
        // Wrapped in runCatching because a parser may not support this feature; if it fails,
        // parsing goes on with only entity expansion turned off.
        runCatching { dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
        // A missing, empty or malformed body gives a null document here instead of an exception.
        val doc = try {
            val dBuilder = dbFactory.newDocumentBuilder()
            val errorBody = e.response()?.errorBody()?.string() ?: ""
            dBuilder.parse(InputSource(StringReader(errorBody)))
        } catch(_ : Exception) {null}
        val errCode = ApiUtils.getString(doc?.documentElement, "error")
        ErrorEntity(errCode, null)
    } catch (e2 : Exception) {
        ErrorEntity("parse", e2.message ?: "")
    }
}
