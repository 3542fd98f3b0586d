package com.bellenor.obdenia.activity.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

/**
 * Base of the screen view models that run server calls: doRequest posts Loading, then the
 * outcome of the call as Success or Error (kind "io" with code 999, the server's <error> code with
 * the HTTP status, or "other" with code 900), the same way BaseViewModel does.
 */
abstract class ObdeniaViewModel : ViewModel() {

    protected fun <T : Any> doRequest(liveData: MutableLiveData<in ResultEntity<T>>, block: suspend () -> T): Job =
        viewModelScope.launch {
            liveData.postValue(ResultEntity.Loading)
            liveData.postValue(
                try {
                    ResultEntity.Success(withContext(Dispatchers.IO) { block() })
                } catch (e: IOException) {
                    ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
                } catch (e: HttpException) {
                    ResultEntity.Error(errorOf(e), e.code())
                } catch (e: Exception) {
                    Log.e("okh", "error b $e")
                    ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
                })
        }

    // The <error> code of the XML error body (an unreadable body gives no code).
    private fun errorOf(e: HttpException): ErrorEntity = try {
        val factory = DocumentBuilderFactory.newInstance()
        runCatching { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
        val document = runCatching {
            factory.newDocumentBuilder().parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
        }.getOrNull()
        ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
    } catch (ex: Exception) {
        ErrorEntity("parse", ex.message ?: "")
    }
}
