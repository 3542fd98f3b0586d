package com.bellenor.obdenia.activity.order

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ReserveResponse
import com.bellenor.obdenia.api.ValidationResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ResultEntity
import kotlinx.coroutines.launch

/**
 * The "pay on board" phone check shared by OnBoardActivity and its fragments: may the phone book
 * without paying (reserve_validation), then the SMS code sent and checked (sms_validation), with a
 * one-minute countdown before a code can be sent again. Phones are sent with the prefix the user
 * chose (contactsData).
 */
class OnBoardViewModel(private val repo: Repo) : ObdeniaViewModel() {

    // ready before init: with the success screen the start destination (the phone fragment) still reads it
    var contactsData = ContactsData()

    /** Asks the activity to listen for the SMS that carries the code. */
    val startReader = SingleLiveEvent<Unit>()
    /** The code read from the SMS. */
    val sms: LiveData<String> = SingleLiveEvent()
    /** Seconds left before resending, as "0:42", then "finish". */
    val resendTicker = MutableLiveData<String>()
    val reserveResult = SingleLiveEvent<ResultEntity<ReserveResponse>>()
    val phoneResult = SingleLiveEvent<ResultEntity<ValidationResponse>>()
    val codeResult = SingleLiveEvent<ResultEntity<ValidationResponse>>()

    private var ticker: CountDownTimer? = null

    fun init(context: Context) {
        contactsData = ContactsData()
    }

    fun reserve(phone: String?) {
        doRequest(reserveResult) { repo.reserve(params(phone)) }
    }

    /** Sends a code to the phone; on a resend the countdown starts again. */
    fun getCode(phone: String?, resend: Boolean = false) {
        doRequest(phoneResult) {
            repo.sms(params(phone)).also {
                if (resend && it.codeIsSent()) viewModelScope.launch {
                    startReader.value = Unit
                    startTicker()
                }
            }
        }
    }

    fun checkCode(code: String?, phone: String?) {
        doRequest(codeResult) { repo.sms(params(phone).apply { put("code", code ?: "") }) }
    }

    fun startTicker() {
        ticker?.cancel()
        ticker = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendTicker.value = String.format("0:%02d", millisUntilFinished / 1000)
            }

            override fun onFinish() {
                resendTicker.value = "finish"
            }
        }.start()
    }

    fun dropTicker() {
        ticker?.cancel()
        ticker = null
        resendTicker.postValue("finish")
    }

    override fun onCleared() {
        ticker?.cancel()
    }

    private fun params(phone: String?): MutableMap<String, String> {
        val params = mutableMapOf("phone" to "${contactsData.mainPhonePrefix}${phone ?: ""}",
            "lang" to repo.getCurrentLanguageCodeWithoutDef())
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        return params
    }
}
