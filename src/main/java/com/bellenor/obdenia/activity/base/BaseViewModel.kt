/*
 * Builds form-parameter maps for account, route search, ticket, order and subscription calls,
 * sends them through Repo, and publishes each outcome as a ResultEntity on a per-operation
 * single-fire event. Most public methods follow the same path: fill a mutable map, hand it to the
 * GlobalContext partner and version helpers, then pass a suspend block to doRequest, which posts
 * Loading and then whatever safeExecute returns. Login form state lives in MutableLiveData fields
 * that feed loginActionEnable, and loginAction and loginAction2 read those same fields, so the UI
 * must set them before calling. Guest auth runs on GlobalScope, while point search and order
 * checks keep their Job so the next call cancels the previous one.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.activity.SettingsActivityRegion
import com.bellenor.obdenia.activity.account.AccountActivityEntrance
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.ApiNewOrder
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.BuyTicketResponse
import com.bellenor.obdenia.api.CancelTicketsResponse
import com.bellenor.obdenia.api.CheckPromoResponse
import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.ClientResponse
import com.bellenor.obdenia.api.GetAllRoutesResponse
import com.bellenor.obdenia.api.GetDiscountResponse
import com.bellenor.obdenia.api.GetFreeSeatsResponse
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.GetTicketResponse
import com.bellenor.obdenia.api.IpResponse
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.api.LogoutResponse
import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.api.PointsResponse
import com.bellenor.obdenia.api.RegTicketResponse
import com.bellenor.obdenia.api.RegistrationData
import com.bellenor.obdenia.api.SendPushResponse
import com.bellenor.obdenia.api.SubscribeResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.lib.location.LocPoint
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import com.bellenor.obdenia.utils.CountryUtils
import com.bellenor.obdenia.utils.TimeConverterUtils
import com.bellenor.obdenia.utils.Utils
import com.bellenor.obdenia.utils.combineWith
import com.bellenor.obdenia.utils.isOutdated
import eu.obdenia.app.BuildConfig
import java.io.IOException
import java.io.Reader
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

/**
 * Repo is the only injected collaborator: it performs every network call and also supplies the
 * context used for phone validation and the language code sent as "lang".
 */
class BaseViewModel(
    internal val repo: Repo
) : ViewModel() {

    /**
     * true selects the email form; false or null selects the phone form. This decides which field
     * loginActionEnable validates and whether the actions send an "email" or a "phone" key.
     */
    val loginTypeMode = MutableLiveData<Boolean>(true)
    // 5000 login, 5001/5004 recovery, 5002/5003 registration
    val loginFlowMode = MutableLiveData<Int>(AccountActivityEntrance.OPEN_LOGIN_VIEW)
    /**
     * The two parts are joined with no separator when sent, so a pair ("+1", "555") goes out as
     * "+1555"; a null pair sends an empty string.
     */
    val phone = MutableLiveData<Pair<String, String>>()
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val repeatPassword = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    /**
     * The lambda gets the current values of all seven sources. In email mode the login view
     * accepts a valid email or a valid login name. Recovery step 2 also needs a code and a
     * password equal to repeatPassword. Registration step 2 needs a password and a code. Any other
     * flow value only needs a valid email. Phone mode mirrors this with phone validation, and a
     * null loginTypeMode falls into the phone branch.
     */
    val loginActionEnable: LiveData<Boolean> = loginTypeMode.combineWith(loginFlowMode, email, phone
        , password, repeatPassword, code) {
        loginTypeMode, loginFlowMode, email, phone, password, repeatPassword, code ->
            val passwordOr = !password.isNullOrEmpty()
            val codeOr = !code.isNullOrEmpty()
        if (loginTypeMode == true) {
            when (loginFlowMode) {
                // The single email field doubles as the login name, which is why either check
                // passes.
                AccountActivityEntrance.OPEN_LOGIN_VIEW -> passwordOr && (Utils.isValidEmail(email) || Utils.isValidLogin(email))
                AccountActivityEntrance.OPEN_RECOVERY_2_VIEW -> Utils.isValidEmail(email) && passwordOr &&
                        codeOr && password == repeatPassword
                AccountActivityEntrance.OPEN_REGISTRATION_2_VIEW -> Utils.isValidEmail(email) && passwordOr && codeOr
                else -> Utils.isValidEmail(email)
            }
        } else {
            when (loginFlowMode) {
                // Phone validity depends on repo.context, so the result can differ by device
                // settings.
                AccountActivityEntrance.OPEN_LOGIN_VIEW -> Utils.isValidPhone(phone?.first, phone?.second, repo.context) && passwordOr
                AccountActivityEntrance.OPEN_RECOVERY_2_VIEW -> Utils.isValidPhone(phone?.first, phone?.second, repo.context) &&
                        passwordOr && codeOr && password == repeatPassword
                AccountActivityEntrance.OPEN_REGISTRATION_2_VIEW -> Utils.isValidPhone(phone?.first, phone?.second, repo.context) &&
                        passwordOr && codeOr
                else -> Utils.isValidPhone(phone?.first, phone?.second, repo.context)
            }
        }
    }

    /**
     * Each operation posts to its own event, but some are shared. Both getRoutes overloads use
     * routesResult, and both editUser overloads use editResult. login and loginAction share
     * loginResult. register and loginAction share registerResult, and recovery and loginAction
     * share recoveryResult. An observer cannot tell which caller produced a value.
     */
    val sendPushResult = SingleLiveEvent<ResultEntity<SendPushResponse>>()
    val subscribeLangResult = SingleLiveEvent<ResultEntity<SubscribeResponse>>()
    val subscribeResult = SingleLiveEvent<ResultEntity<SubscribeResponse>>()
    val ipResult = SingleLiveEvent<ResultEntity<IpResponse>>()
    val logoutResult = SingleLiveEvent<ResultEntity<LogoutResponse>>()
    val recoveryResult = SingleLiveEvent<ResultEntity<LoginResponse>>()
    val recovery2Result = SingleLiveEvent<ResultEntity<LoginResponse>>()
    val registerResult = SingleLiveEvent<ResultEntity<LoginResponse>>()
    val register2Result = SingleLiveEvent<ResultEntity<LoginResponse>>()
    val loginResult = SingleLiveEvent<ResultEntity<LoginResponse>>()
    val discountResult = SingleLiveEvent<ResultEntity<GetDiscountResponse>>()
    val editResult = SingleLiveEvent<ResultEntity<ClientEditResponse>>()
    /**
     * Typed Any because getAuthQuest posts either the auth response or the plain sid string from
     * getActualSidGuest.
     */
    val authResult = SingleLiveEvent<ResultEntity<Any>>()

    val routesResult = SingleLiveEvent<ResultEntity<GetRoutesResponse>>()
    val allRoutesResult = SingleLiveEvent<ResultEntity<GetAllRoutesResponse>>()
    val ticketResult = SingleLiveEvent<ResultEntity<GetTicketResponse>>()
    /**
     * getTicket posts here instead of ticketResult when its second flag is true.
     */
    val ticketResult2 = SingleLiveEvent<ResultEntity<GetTicketResponse>>()
    val planResult = SingleLiveEvent<ResultEntity<PlanResponse>>()
    val clientResult = SingleLiveEvent<ResultEntity<kotlin.Pair<String, ClientResponse>>>()
    val deletePaxResult = SingleLiveEvent<ResultEntity<ClientEditResponse>>()
    val editPaxResult = SingleLiveEvent<ResultEntity<ClientEditResponse>>()
    val ticketsResult = SingleLiveEvent<ResultEntity<RegTicketResponse>>()
    val buyTicketResult = SingleLiveEvent<ResultEntity<BuyTicketResponse>>()
    val orderResult = SingleLiveEvent<ResultEntity<OrderResponse>>()
    /**
     * Fed only by getOrderCheck; a check cancelled through stopCheckOrder posts no result here.
     */
    val orderCheckResult = SingleLiveEvent<ResultEntity<OrderResponse>>()
    val pointsResult = SingleLiveEvent<ResultEntity<PointsResponse>>()
    val freeSeatsResult = SingleLiveEvent<ResultEntity<GetFreeSeatsResponse>>()
    /**
     * Receives both a fetched order (getOrder with direct=true) and an order passed in ready-made,
     * which is posted as Success without Loading.
     */
    val directOrderResult = SingleLiveEvent<ResultEntity<OrderResponse>>()
    val newOrderResult = SingleLiveEvent<ResultEntity<NewOrderResponse>>()
    val checkPromoResult = SingleLiveEvent<ResultEntity<CheckPromoResponse>>()
    val cancelTicketsResult = SingleLiveEvent<ResultEntity<CancelTicketsResponse>>()

    /**
     * Posted by getRoutes(billet) before its request starts. It carries an empty string when the
     * trans value is not one of the four handled kinds.
     */
    val shareLinkRoutes = SingleLiveEvent<String>()

    /**
     * Posted with the key "android_version_upgrade" when the guest-auth response reports an
     * outdated app version.
     */
    val outdatedError = SingleLiveEvent<String>()

    /**
     * Forwards the event type and params to the shared instance on CustomApplication; no request
     * is made and no result event fires.
     */
    fun log(type: String, params: Map<String, String?>?) {
        CustomApplication.retenoInstance.logEvent(type, params)
    }


    /**
     * A null interval returns before anything is posted, so observers see neither Loading nor a
     * result. A null currency is sent as an empty string.
     */
    fun getDiscounts(interval: String?, currency: String?) {
        val interval_id = interval ?: return
        val params = mutableMapOf(
            "lang" to repo.getCurrentLanguageCodeWithoutDef(),
            "interval_id" to interval_id,
            "currency" to (currency ?: ""),
        )
        // Each request map is handed to these two helpers after the method's own keys are set, so
        // the helpers see and share the same mutable map.
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(discountResult) {
            repo.discount(params)
        }
    }

    /**
     * Two paths, both on GlobalScope. With a previous registration and auth, it asks repo.auth
     * with get_auth and the previous sid. Otherwise it clears the stored user and card ids and
     * resolves a guest sid instead.
     */
    fun getAuthQuest() {
        if (AuthSidRequests.isPrevRegistrAndAuth()) {
            val params = mutableMapOf(
                "get_auth" to "1",
                "sid_guest" to AuthSidRequests.getPreviousSid())
            GlobalContext.getPartnerParams(params)
            GlobalContext.getVersionParams(params)
            doGlobalRequest(authResult) {
                repo.auth(params)
            }
        } else {
            AuthSidRequests.setUserId("")
            AuthSidRequests.setUserCardId("")
            doGlobalRequest(authResult) {
                // getActualSidGuest catches its own failures, so this path posts Success even when
                // the auth call fails, carrying the fallback text instead of a sid.
                getActualSidGuest()
            }
        }
    }

    /**
     * Delegates straight to Repo; nothing is posted.
     */
    fun initServer() {
        repo.initServer()
    }

    /**
     * Local auth state is reset before the request starts, so the app is logged out locally even
     * if the server call then fails.
     */
    fun logout() {
        AuthSidRequests.setAuthorisation(false)
        AuthSidRequests.setPreviousSid("")
        GlobalContext.get().setLoginType(GlobalContext.LoginType.UNDEFINED)
        val params = mutableMapOf<String, String>()
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(logoutResult) {
            repo.logout(params)
        }
    }

    /**
     * Completes registration or recovery by sending the hash together with the password and code.
     * A null hash or a null flow value returns silently. Only the two step-2 flow modes do
     * anything; any other mode sends nothing.
     */
    fun loginAction2(hash: String?) {
        if (hash == null) return

        when (loginFlowMode.value ?: return) {
            AccountActivityEntrance.OPEN_REGISTRATION_2_VIEW -> {
                val params = mutableMapOf(
                    "reg_client_new" to "1",
                    "lang" to repo.getCurrentLanguageCodeWithoutDef(),
                    "password" to (password.value ?: ""),
                    "registration_hash" to hash,
                    "registration_code" to (code.value ?: ""))
                // In email mode the email field is sent; otherwise the joined phone pair is sent,
                // and a null mode counts as phone.
                ;if (loginTypeMode.value == true) {
                    params["email"] = (email.value ?: "")
                } else {
                    params["phone"] = phone.value?.let { "${it.first}${it.second}" } ?: ""
                }
                GlobalContext.getPartnerParams(params)
                GlobalContext.getVersionParams(params)
                doRequest(register2Result) {
                    repo.register(params)
                }
            }
            AccountActivityEntrance.OPEN_RECOVERY_2_VIEW -> {
                val params = mutableMapOf(
                    "recovery_client" to "1",
                    "lang" to repo.getCurrentLanguageCodeWithoutDef(),
                    "password" to (password.value ?: ""),
                    "recovery_hash" to hash,
                    "recovery_code" to (code.value ?: ""))
                ;if (loginTypeMode.value == true) {
                    params["email"] = (email.value ?: "")
                } else {
                    params["phone"] = phone.value?.let { "${it.first}${it.second}" } ?: ""
                }
                GlobalContext.getPartnerParams(params)
                GlobalContext.getVersionParams(params)
                doRequest(recovery2Result) {
                    repo.recovery(params)
                }
            }
        }
    }
    /**
     * Dispatches on loginFlowMode; unlisted modes and a null mode send nothing. The step-2
     * recovery and registration modes send the same first-step request as step 1, carrying no
     * password or code. loginAction2 sends the completing request.
     */
    fun loginAction() {
        Log.e("okh2", "login ${loginFlowMode.value}")
        when (loginFlowMode.value ?: return) {
            AccountActivityEntrance.OPEN_LOGIN_VIEW -> {
                // In email mode the email field is sent as client_login even when it holds a plain
                // login name, matching what loginActionEnable accepts.
                val login = if (loginTypeMode.value == true) email.value ?: "" else
                    phone.value?.let { "${it.first}${it.second}" } ?: ""
                val params = mutableMapOf(
                    "auth_client" to "1",
                    "client_login" to login,
                    "client_password" to (password.value ?: ""))
                GlobalContext.getPartnerParams(params)
                GlobalContext.getVersionParams(params)
                doRequest(loginResult) {
                    repo.auth(params)
                }
            }
            AccountActivityEntrance.OPEN_RECOVERY_VIEW, AccountActivityEntrance.OPEN_RECOVERY_2_VIEW -> {
                val params = mutableMapOf(
                    "recovery_client" to "1",
                    "lang" to repo.getCurrentLanguageCodeWithoutDef())
                if (loginTypeMode.value == true) {
                    params["email"] = (email.value ?: "")
                } else {
                    params["phone"] = phone.value?.let { "${it.first}${it.second}" } ?: ""
                }
                GlobalContext.getPartnerParams(params)
                GlobalContext.getVersionParams(params)
                doRequest(recoveryResult) {
                    repo.recovery(params)
                }
            }
            AccountActivityEntrance.OPEN_REGISTRATION_VIEW, AccountActivityEntrance.OPEN_REGISTRATION_2_VIEW -> {
                val params = mutableMapOf(
                    "reg_client_new" to "1",
                    "lang" to repo.getCurrentLanguageCodeWithoutDef(),
                    )
                if (loginTypeMode.value == true) {
                    params["email"] = (email.value ?: "")
                } else {
                    params["phone"] = phone.value?.let { "${it.first}${it.second}" } ?: ""
                }
                GlobalContext.getPartnerParams(params)
                GlobalContext.getVersionParams(params)
                doRequest(registerResult) {
                    repo.register(params)
                }
            }
        }
    }

    /**
     * birth_date is included only when birth is non-null; a null name or email is sent as an empty
     * string. The result lands on recoveryResult, shared with loginAction.
     */
    fun recovery(name: String?, email: String?, birth: String?) {
        val params = if (birth != null) {
            mutableMapOf(
                "recovery_client" to "1",
                "client_surname" to (name ?: ""),
                "client_mail" to (email ?: ""),
                "birth_date" to (birth),
                "lang" to repo.getCurrentLanguageCodeWithoutDef()
            )
        } else {
            mutableMapOf(
                "recovery_client" to "1",
                "client_surname" to (name ?: ""),
                "client_mail" to (email ?: ""),
                "lang" to repo.getCurrentLanguageCodeWithoutDef()
            )
        }
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(recoveryResult) {
            repo.recovery(params)
        }
    }

    /**
     * Sends the device's local IP address as reported by CommonUtils.
     */
    fun getIp() {
        val params = mutableMapOf("ip" to CommonUtils.getLocalIpAddress())
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(ipResult) {
            repo.ip(params)
        }
    }

    /**
     * Uses the reg_client key, unlike the reg_client_new key in loginAction, yet posts to the same
     * registerResult. The birthday is turned into year-month-day text by TimeAndDistanceUtils.
     */
    fun register(registrationData: RegistrationData) {
        val params = mutableMapOf(
            "reg_client" to "1",
            "client_name" to registrationData.name,
            "client_surname" to registrationData.surName,
            "client_mail" to registrationData.email,
            "birth_date" to TimeAndDistanceUtils.getDateToStringYYYYMMDD(registrationData.birthDay))
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(registerResult) {
            repo.register(params)
        }
    }

    /**
     * Sends the same keys to the same endpoint and event as the login branch of loginAction, but
     * takes credentials as arguments instead of reading the form fields.
     */
    fun login(pwd: String?, email: String?) {
        val params = mutableMapOf(
            "auth_client" to "1",
            "client_login" to (email ?: ""),
            "client_password" to (pwd ?: ""))
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(loginResult) {
            repo.auth(params)
        }
    }

    /**
     * Every update key is always present. A null name or surname is sent as "-", and every other
     * null is sent as an empty string.
     */
    fun editUser(
        userName: String?,
        userSurname: String?,
        userMiddlename: String?,
        userMail: String?,
        phone: String?,
        confDocType: String?,
        docNumber: String?,
        docDate: String?,
        confCitizenship: String?,
        gender: String?,
        birth: String?,
        lang: String?
    ) {
        // Maps language codes to the codes the server expects, for example "uk" becomes "ua" and
        // "pt-br" becomes "br". Unlisted codes pass through unchanged and null becomes an empty
        // string.
        val isoToLang = when (lang) {
            "be" -> "by"
            "cs" -> "cz"
            "da" -> "dk"
            "el" -> "gr"
            "et" -> "ee"
            "in" -> "id"
            "ja" -> "jp"
            "ka" -> "ge"
            "ko" -> "kr"
            "nb" -> "no"
            "sl" -> "si"
            "sv" -> "se"
            "uk" -> "ua"
            "zh" -> "cn"
            "pt-br" -> "br"
            "pt-pt" -> "pt"
            else -> lang ?: ""
        }

        val params = mutableMapOf(
            "update[name]" to (userName ?: "-"),
            "update[surname]" to (userSurname ?: "-"),
            "update[middle_name]" to (userMiddlename ?: ""),
            "update[email]" to (userMail ?: ""),
            "update[phone]" to (phone ?: ""),
            "update[doc_type]" to (confDocType ?: ""),
            "update[doc_number]" to (docNumber ?: ""),
            "update[doc_expire_date]" to (docDate ?: ""),
            "update[citizenship]" to (confCitizenship ?: ""),
            "update[gender]" to (gender ?: ""),
            "update[birth_date]" to (birth ?: ""),
            "update[lang]" to isoToLang)
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(editResult) {
            repo.editClient(params)
        }
    }

    /**
     * Sends only the non-null values among login and password; when both are null it returns
     * without a request or event.
     */
    fun editUser(userLogin: String?, pwd: String?) {
        val params = when {
            userLogin != null && pwd != null -> mutableMapOf(
                "update_login" to userLogin,
                "update_password" to pwd)
            userLogin != null -> mutableMapOf("update_login" to userLogin)
            pwd != null -> mutableMapOf("update_password" to pwd)
            else -> null
        } ?: return
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(editResult) {
            repo.editClient(params)
        }
    }

    /**
     * A null timetable id is sent as an empty string rather than skipping the call.
     */
    fun getAllRoutes(timetableId: String?) {
        val params = mutableMapOf(
            "timetable_id" to (timetableId ?: ""),
            "lang" to repo.getCurrentLanguageCodeWithoutDef())
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(allRoutesResult) {
            repo.allRoutes(params)
        }
    }

    /**
     * Reads "date", or "date[0]" for air, as yyyy-MM-dd and rewrites it as dd.MM.yyyy. A missing
     * key parses an empty string, which throws, so today's date is used. The same happens for any
     * unparsable value.
     */
    private fun getDate(params: Map<String, String>, air: Boolean = false): String {
        try {
            val formatServer = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val mDate = formatServer.parse(params[if (air) "date[0]" else "date"] ?: "")

            val formatShare = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            return formatShare.format(mDate ?: Date())
        } catch (ex: Exception) {
            val formatShare = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            return formatShare.format(Date())
        }
    }
    /**
     * The billet fills the map, and a null billet leaves only the partner params and "v". Unlike
     * the other requests, this one sets v to "2.0" directly instead of calling getVersionParams.
     */
    fun getRoutes(billet: OrderBillet?) {
        val params = mutableMapOf<String, String>()
        billet?.addParams(params)
        GlobalContext.getPartnerParams(params)
        params["v"] = "2.0"

        // The share-link base is chosen first by the build's custom-mode flag and then by the
        // region the user picked.
        val serverUrl = if (BuildConfig.CUSTOM_MODE) "https://site-a.example" else
            if (GlobalContext.get().getChoosenRegion(GlobalContext.get().androidContext) ==
                SettingsActivityRegion.REGION_ID_BELARUS) "https://site-b.example" else "https://site-c.example"

        // Built from keys the billet wrote. Air strips "*" from the IATA codes, and an unknown or
        // missing trans gives an empty link. For example, trans "bus" with id_from 12 and id_to 34
        // yields base/bus/12/34/ followed by the formatted date.
        val link: String = when (params["trans"]) {
            "all" -> {
                "$serverUrl/${params["id_from"]}/${params["id_to"]}/${getDate(params)}"
            }
            "air" -> "$serverUrl/air/${params["id_iata_from[0]"]?.replace("*", "")}/${params["id_iata_to[0]"]
                ?.replace("*", "")}/${getDate(params, true)}"
            "train" -> "$serverUrl/train/${params["point_train_from_id"]}/${params["point_train_to_id"]}/${getDate(params)}"
            "bus" -> "$serverUrl/bus/${params["id_from"]}/${params["id_to"]}/${getDate(params)}"
            else -> {
                ""
            }
        }
        // Posted before the request launches, so the link is available whatever the search
        // outcome.
        shareLinkRoutes.postValue(link)

        doRequest(routesResult) {
            repo.routes(params)
        }
    }

    /**
     * A null secure code sends nothing. An empty or null ticket id cancels the whole order using
     * so_user; otherwise the single ticket is cancelled using st_user.
     */
    fun cancelTickets(orderId: String, ticketId: String?, secureCode: String?) {
        if (secureCode == null) return
        val params = if (ticketId.isNullOrEmpty()) mutableMapOf(
            "order_id" to orderId,
            "so_user" to secureCode)
        else mutableMapOf(
            "ticket_id" to ticketId,
            "st_user" to secureCode)
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(cancelTicketsResult) {
            repo.cancelTickets(params)
        }
    }

    /**
     * The promo name and price are added inside the request block, so they are written after the
     * partner and version params and replace any same-named keys.
     */
    fun checkPromo(params: ApiNewOrder.ApiNewOrderParam, promo: String, price: String,) {
        val requestParams = mutableMapOf<String, String>()
        params.addParams(requestParams, true)
        GlobalContext.getPartnerParams(requestParams)
        GlobalContext.getVersionParams(requestParams)
        doRequest(checkPromoResult) {
            repo.checkPromo(requestParams.apply { put("promocode_name", promo); put("price", price) })
        }
    }

    /**
     * reserve picks the reserve endpoint over the plain one. Both post to newOrderResult, and
     * invoice, promo, onboard and billet pass through to Repo untouched.
     */
    fun newOrder(params: ApiNewOrder.ApiNewOrderParam, reserve: Boolean, invoice:
    Map<String, String>?, promo: String?, onboard: Boolean, billet: OrderBillet?
    ) {
        val requestParams = mutableMapOf<String, String>()
        params.addParams(requestParams, false)
        GlobalContext.getPartnerParams(requestParams)
        GlobalContext.getVersionParams(requestParams)
        if (reserve) doRequest(newOrderResult) {
            repo.newOrderReserve(requestParams, invoice, promo, onboard, billet)
        } else
            doRequest(newOrderResult) {
                repo.newOrder(requestParams, invoice, promo, onboard, billet)
            }
    }

    /**
     * order_id is put into the map inside the request block, after the partner and version params.
     */
    fun sendPush(orderId: String) {
        val params = mutableMapOf<String, String>()
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(sendPushResult) {
            repo.sendPush(params.apply { put("order_id", orderId) })
        }
    }

    /**
     * Looks routes up by ticket id and security; it shares routesResult with the billet search but
     * posts no share link.
     */
    fun getRoutes(ticket: String, ticketSecurity: String, type: String, date: String) {
        val params = mutableMapOf(
            "find_ticket_id" to ticket,
            "find_security" to ticketSecurity,
            "search_type" to type,
            "date" to date,
            "lang" to repo.getCurrentLanguageCodeWithoutDef())

        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(routesResult) {
            repo.routes(params)
        }
    }

    /**
     * A null bus type returns before anything is posted.
     */
    fun getPlan(bus: String?) {
        val bus_id = bus ?: return
        val params = mutableMapOf("bustype_id" to bus_id)
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(planResult) {
            repo.plan(params)
        }
    }

    fun getBonus() {
        getClient(true, false, false)
    }

    /**
     * get_info lists the requested parts in a fixed order separated by commas. For example,
     * (false, true, true) sends "bookings,passengers", while all false sends an empty string.
     */
    fun getClient(bonus: Boolean, bookings: Boolean, passengers: Boolean) {
        val params = mutableMapOf("get_info" to listOfNotNull(
            if (bonus) "bonus" else null,
            if (bookings) "bookings" else null,
            if (passengers) "passengers" else null,).joinToString(","))
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(clientResult) {
            repo.client(params)
        }
    }

    /**
     * A null id returns silently. Deletion goes through the same editClient call as edits, flagged
     * by delete_client_pas, and posts to deletePaxResult.
     */
    fun deletePax(id: String?) {
        id ?: return
        val params = mutableMapOf<String, String>()
        params["client_pas_id"] = id
        params["delete_client_pas"] = "1"
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(deletePaxResult) {
            repo.editClient(params)
        }
    }

    /**
     * A null or empty id adds a new passenger under add_client_pas keys; any other id updates that
     * passenger under update_client_pas keys plus client_pas_id. Null or empty fields are omitted
     * rather than sent blank.
     */
    fun editPax(id: String?, name: String?, surname: String?, middleName: String?,
                birthRaw: String?, doc: ApiEnums.ApiDocType?, docNumber: String?,
                docExpireDateRaw: String?, citizenship: CountryUtils.Country?, gender: String?
    ) {
        val params = mutableMapOf<String, String>()
        if (id.isNullOrEmpty()) {
            // new
            if (!name.isNullOrEmpty()) params["add_client_pas[name]"] = name
            if (!surname.isNullOrEmpty()) params["add_client_pas[surname]"] = surname
            if (!middleName.isNullOrEmpty()) params["add_client_pas[middlename]"] = middleName
            // Birth and expiry dates go through two different converters; if a converter returns
            // null, that key is left out.
            if (!birthRaw.isNullOrEmpty()) TimeConverterUtils.getFormattedDateFromStr_ddmmyyyyNull2(birthRaw)?.let {
                params["add_client_pas[birth_date]"] = it
            }
            // Document number and expiry date are sent only when a document type is given, even if
            // they are filled in.
            if (doc != null) {
                params["add_client_pas[doc_type]"] = doc.id.toString()
                if (!docNumber.isNullOrEmpty()) params["add_client_pas[doc_number]"] = docNumber
                if (!docExpireDateRaw.isNullOrEmpty()) TimeConverterUtils.getFormattedDateFromStr_ddmmyyyyNull(docExpireDateRaw)?.let {
                    params["add_client_pas[doc_expire_date]"] = it
                }
            }
            // Citizenship is sent as the country's countryCode.
            if (citizenship != null) params["add_client_pas[citizenship]"] = citizenship.countryCode
            if (!gender.isNullOrEmpty()) params["add_client_pas[gender]"] = gender
        } else {
            // edit
            params["client_pas_id"] = id
            if (!name.isNullOrEmpty()) params["update_client_pas[name]"] = name
            if (!surname.isNullOrEmpty()) params["update_client_pas[surname]"] = surname
            if (!middleName.isNullOrEmpty()) params["update_client_pas[middlename]"] = middleName
            if (!birthRaw.isNullOrEmpty()) TimeConverterUtils.getFormattedDateFromStr_ddmmyyyyNull2(birthRaw)?.let {
                params["update_client_pas[birth_date]"] = it
            }
            if (doc != null) {
                params["update_client_pas[doc_type]"] = doc.id.toString()
                if (!docNumber.isNullOrEmpty()) params["update_client_pas[doc_number]"] = docNumber
                if (!docExpireDateRaw.isNullOrEmpty()) TimeConverterUtils.getFormattedDateFromStr_ddmmyyyyNull(docExpireDateRaw)?.let {
                    params["update_client_pas[doc_expire_date]"] = it
                }
            }
            if (citizenship != null) params["update_client_pas[citizenship]"] = citizenship.countryCode
            if (!gender.isNullOrEmpty()) params["update_client_pas[gender]"] = gender
        }
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(editPaxResult) {
            repo.editClient(params)
        }
    }

    /**
     * Runs only after a previous registration and auth; otherwise nothing is sent and no event
     * fires.
     */
    fun getBookings() {
        if (AuthSidRequests.isPrevRegistrAndAuth()) {
            getClient(false, true, true)
        }
    }

    /**
     * Ticket keys are indexed by iteration position of the map, while seats are looked up by the
     * map key. For example, two tickets produce ticket_id[0], seat[0], security[0], ticket_id[1]
     * and so on, and a ticket with no selected seat sends seat as "". A null map sends only date
     * and interval_id.
     */
    fun regTickets(searchDate: String, intervalId: String, currentTickets: Map<Int, GetTicketResponse.TicketItem>?,
                   currentSelectedSeats: HashMap<Int, String>?) {
        val params = mutableMapOf("date" to searchDate, "interval_id" to intervalId)
        currentTickets?.entries?.forEachIndexed { i, (id, ticket) ->
            params["ticket_id[$i]"] = ticket.ticket_id
            params["seat[$i]"] = currentSelectedSeats?.get(id) ?: ""
            params["security[$i]"] = ticket.security
        }

        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(ticketsResult) {
            repo.regTicket(params)
        }
    }

    /**
     * isOrder chooses between the order_id and ticket_id keys; the security and lang keys are the
     * same either way.
     */
    fun getTicket(second: Boolean, isOrder: Boolean, ticketOrOderId: String, ticketOrOrderSecurity: String) {
        val params = if (isOrder) mutableMapOf("order_id" to ticketOrOderId,
            "security" to ticketOrOrderSecurity,
            "lang" to repo.getCurrentLanguageCodeWithoutDef()
        ) else mutableMapOf("ticket_id" to ticketOrOderId,
            "security" to ticketOrOrderSecurity,
            "lang" to repo.getCurrentLanguageCodeWithoutDef()
        )

        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(if (second) ticketResult2 else ticketResult) {
            repo.ticket(params)
        }
    }

    /**
     * Posts the given order as Success at once, with no Loading and no request.
     */
    fun getOrder(order: OrderResponse) {
        directOrderResult.postValue(ResultEntity.Success(order))
    }

    /**
     * A null id or security returns silently; direct chooses directOrderResult over orderResult.
     */
    fun getOrder(orderId: String?, security: String?, direct: Boolean) {
        val orderIdNotNull = orderId ?: return
        val securityNotNull = security ?: return
        val params = mutableMapOf("order_id" to orderIdNotNull,
            "security" to securityNotNull,
            "lang" to repo.getCurrentLanguageCodeWithoutDef())
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(if (direct) directOrderResult else orderResult) {
            repo.order(params)
        }
    }

    /**
     * Holds the latest points search so that the next search can cancel it.
     */
    private var searchJob: Job? = null

    fun searchPoints(
        query: String,
        trans: ApiEnums.ApiTrans,
        boundSW: LocPoint,
        boundNE: LocPoint,
        zoom: Int,
        from: Boolean,
        point: Int
    ) {
        // Cancelling makes safeExecute rethrow, so the superseded search posts no result, though
        // its Loading may already be out.
        searchJob?.cancel()

        val params = mutableMapOf<String, String>(
            "trans" to trans.id,
            "gps" to "GPS_KEY_PLACEHOLDER",
            "lang" to repo.getCurrentLanguageCodeWithoutDef())
        // Outside custom mode the typed query is sent as autocomplete; in custom mode it is never
        // sent.
        if (!BuildConfig.CUSTOM_MODE || "BrandA" == "BrandB") {
            params["autocomplete"] = query
        }
        // Air results are grouped by IATA code; every other transport is grouped by point.
        if (trans.id == "air") {
            params["group_by_iata"] = "1"
        } else {
            params["group_by_point"] = "1"
        }

        // A "from" search pins point_id_to to "0". A "to" search sends the chosen point as
        // point_id_from.
        if (from) {
            params["point_id_to"] = "0"
            params["type"] = "from"
        } else {
            params["point_id_from"] = point.toString()
            params["type"] = "to"
        }
        // The viewport is sent only when both corners are valid and zoom is zero or more, so a
        // zoom of -1 searches without bounds.
        if (boundSW.isValid && boundNE.isValid && zoom >= 0) {
            ApiUtils.addParam(params, "boundLatSW", boundSW.latitudeString)
            ApiUtils.addParam(params, "boundLonSW", boundSW.longitudeString)
            ApiUtils.addParam(params, "boundLatNE", boundNE.latitudeString)
            ApiUtils.addParam(params, "boundLotNE", boundNE.longitudeString)
            ApiUtils.addParam(params, "zoom", zoom)
        }

        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        searchJob = doRequest(pointsResult) {
            repo.points(params)
        }
    }

    /**
     * A null interval id returns before anything is posted.
     */
    fun getFreeSeats(intervalId: String?) {
        val interval_id = intervalId ?: return
        val params = mutableMapOf("interval_id" to interval_id,
            "lang" to repo.getCurrentLanguageCodeWithoutDef())
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(freeSeatsResult) {
            repo.freeSeats(params)
        }
    }

    fun buyTicket(orderId: String) {
        val params = mutableMapOf("order_id" to orderId)
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(buyTicketResult) {
            repo.buyTicket(params)
        }
    }

    // Returns the stored guest sid, or requests a new one from the server
    internal suspend fun getActualSidGuest(): String {
        // ifEmpty runs the block only when no guest sid is stored. With a previous auth, the block
        // sends the previous sid plus partner and version params; a plain guest request sends
        // auth_guest alone.
        return GlobalContext.get().sidGuest.ifEmpty {
            val params = if (AuthSidRequests.isPrevRegistrAndAuth()) {
                mutableMapOf(
                    "auth_guest" to "1",
                    "sid_guest" to AuthSidRequests.getPreviousSid()).also {
                    GlobalContext.getPartnerParams(it)
                    GlobalContext.getVersionParams(it)
                }
            } else {
                mutableMapOf("auth_guest" to "1")
            }
            // On failure the fallback text is returned but not stored, so the next call asks the
            // server again.
            try {
                val response = repo.auth(params)
                // The version check runs on every fresh guest auth and only posts a warning; the
                // sid is still stored.
                if (response.appLastVersion.isOutdated()) {
                    outdatedError.postValue("android_version_upgrade")
                }
                val newSidGuest = response.sid_guest
                // Storing the sid makes later calls return it without a network round trip.
                GlobalContext.get().setSid_guest(newSidGuest)
                newSidGuest
            } catch (e: Exception) {
                "Empty.Android.Error"
            }
        }
    }

    /**
     * Launches in viewModelScope, so clearing the ViewModel cancels the request. It posts Loading,
     * unless disabled, then the result, and returns the Job so callers can cancel it.
     */
    private inline fun <T> doRequest(
        liveData: SingleLiveEvent<ResultEntity<T>>,
        needLoading: Boolean = true,
        crossinline block: suspend () -> T
    ): Job = viewModelScope.launch {
        if (needLoading) liveData.postValue(ResultEntity.Loading)
        liveData.postValue(safeExecute(block))
    }

    /**
     * Like doRequest, but runs next only after a Success has been posted.
     */
    private inline fun <T> doRequestAfter(
        liveData: SingleLiveEvent<ResultEntity<T>>,
        needLoading: Boolean = true,
        crossinline block: suspend () -> T,
        crossinline next: suspend () -> Unit
    ): Job = viewModelScope.launch {
        if (needLoading) liveData.postValue(ResultEntity.Loading)
        val result = safeExecute(block)
        liveData.postValue(result)
        if (result is ResultEntity.Success) next()
    }

    /**
     * Like doRequestAfter, but hands the successful data to next.
     */
    private inline fun <T> doRequestAfterWithData(
        liveData: SingleLiveEvent<ResultEntity<T>>,
        needLoading: Boolean = true,
        crossinline block: suspend () -> T,
        crossinline next: suspend (T) -> Unit
    ): Job = viewModelScope.launch {
        if (needLoading) liveData.postValue(ResultEntity.Loading)
        val result = safeExecute(block)
        liveData.postValue(result)
        if (result is ResultEntity.Success) next(result.data)
    }

    /**
     * Launches in GlobalScope, so clearing the ViewModel does not cancel it and the event can
     * still be posted afterwards.
     */
    private inline fun <T> doGlobalRequest(
        liveData: SingleLiveEvent<ResultEntity<T>>,
        needLoading: Boolean = true,
        crossinline block: suspend () -> T
    ): Job = GlobalScope.launch {
        if (needLoading) liveData.postValue(ResultEntity.Loading)
        liveData.postValue(safeExecute(block))
    }

    /**
     * Runs the block on the IO dispatcher and turns every outcome into a ResultEntity. An
     * IOException becomes kind "io" with code 999. An HttpException carries the server's "error"
     * element and the HTTP status. Cancellation is rethrown. Anything else becomes kind "other"
     * with code 900. The specific
     * clauses must stay ahead of the final Exception clause, or they would all end up as 900.
     */
    private suspend inline fun <T> safeExecute(crossinline block: suspend () -> T): ResultEntity<T> {
        return try {
            // The block runs on the IO dispatcher, so Repo calls never run on the main thread from
            // here.
            val r = withContext(Dispatchers.IO) { block() }
            ResultEntity.Success(r)
        } catch (e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            val errorEntity = try {
                val factory = DocumentBuilderFactory.newInstance()
                try {
                    // Refusing DOCTYPE declarations keeps the error body from pulling in external
                    // entities.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ignored: Exception) {
                    // parsers without this feature keep their defaults
                }
                var document: Document? = null
                try {
                    val builder = factory.newDocumentBuilder()
                    // A missing response or body becomes an empty string, which fails to parse and
                    // leaves the document null.
                    val reader: Reader = StringReader(e.response()?.errorBody()?.string() ?: "")
                    document = builder.parse(InputSource(reader))
                } catch (e1: Exception) {
                    // an unparsable error body leaves the document empty
                }
                ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
            } catch (e1: Exception) {
                ErrorEntity("parse", e1.message ?: "")
            }
            ResultEntity.Error(errorEntity, e.code())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("okh", "error b $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }
    }

    /**
     * A null email returns before anything is posted.
     */
    fun subscribe(email: String?) {
        if (email == null) return
        val params = mutableMapOf(
            "action" to "subscribe",
            "email" to email,
            "lang" to repo.getCurrentLanguageCodeWithoutDef())
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(subscribeResult) {
            repo.subscribe(params)
        }
    }

    /**
     * A null email or id returns early. Otherwise the user attributes are set right away, without
     * waiting for the request. An empty user id is treated like a missing one, so the anonymous
     * attributes are set.
     */
    fun subscribeLang(lang: String, email: String?, id: String?) {
        if (email == null) return
        if (id == null) return
        val params = mutableMapOf(
            "action" to "change_lang",
            "email" to email,
            "subscribed_id" to id,
            "lang" to lang)
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(subscribeLangResult) {
            repo.subscribe(params)
        }
        Log.e("okh", "subs lang $lang, ${AuthSidRequests.getUserId()}")
        val userId = AuthSidRequests.getUserId()?.takeIf { it.isNotEmpty() }
        if (userId != null) {
            CustomApplication.retenoInstance.setUserAttributes(userId, lang)
        } else {
            CustomApplication.retenoInstance.setAnonymousUserAttributes(lang)
        }
    }

    /**
     * Holds the running order check; only getOrderCheck assigns it.
     */
    private var checkJob: Job? = null

    /**
     * Cancels the current check, if any; a cancelled check posts no result.
     */
    fun stopCheckOrder() {
        checkJob?.cancel()
    }

    /**
     * Returns silently unless the order and both its id and security are present.
     */
    fun startCheckOrder(order: ApiGetOrder.ApiOrder?) {
        if (order == null) return
        val orderId = order.orderId ?: return
        val security = order.security ?: return
        getOrderCheck(orderId, security)
    }

    /**
     * Cancels any earlier check before launching, so at most one check started here runs at a
     * time.
     */
    private fun getOrderCheck(orderId: String, security: String) {
        stopCheckOrder()
        val params = mutableMapOf(
            "order_id" to orderId,
            "security" to security,
            "lang" to repo.getCurrentLanguageCodeWithoutDef())
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        checkJob = doRequest(orderCheckResult) {
            repo.order(params)
        }
    }
}
