package com.bellenor.obdenia.activity.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo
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
 * the HTTP status, or "other" with code 900), the same way BaseViewModel does; getActualSidGuest
 * gives the session the calls that name one send.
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

    /**
     * The stored guest session, or a new one asked of the server and stored (with a previous
     * login, its session is renewed). "Empty.Android.Error" when the server can't be reached.
     */
    suspend fun getActualSidGuest(repo: Repo): String = GlobalContext.get().sidGuest.ifEmpty {
        val params = mutableMapOf("auth_guest" to "1")
        if (AuthSidRequests.isPrevRegistrAndAuth()) {
            params["sid_guest"] = AuthSidRequests.getPreviousSid()
            GlobalContext.getPartnerParams(params)
            GlobalContext.getVersionParams(params)
        }
        try {
            repo.auth(params).sid_guest.also { GlobalContext.get().setSid_guest(it) }
        } catch (e: Exception) {
            "Empty.Android.Error"
        }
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
