/*
 * Routes every backend request of the app through one place. Each public method turns the caller's
 * parameters into a request body, gets the Retrofit ApiServices implementation, and adds the
 * signed-in user's token when the endpoint takes one. It then hands the resulting call and the
 * caller's callback to Observe.observe2, which delivers the response. The token is read from
 * UserInfoUtils at the moment of each call, so a login or logout takes effect from the next
 * request onward. Callers get the single shared object through getInstance.
 */
package com.norravio.qihuo.http

import com.norravio.qihuo.constant.AppConstant
import com.alibaba.fastjson.JSON
import com.norravio.librequest.Observe
import com.norravio.librequest.RetrofitUtil
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.qihuo.bean.CapitalBean
import com.norravio.qihuo.bean.ConfigurationBean
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.MinuteParent
import com.norravio.qihuo.bean.OptionalBean
import com.norravio.qihuo.bean.ResourceBean
import com.norravio.qihuo.bean.SimpleBarBean
import com.norravio.qihuo.bean.TimeSharingChartBean
import com.norravio.qihuo.bean.UserInfoBean
import com.norravio.qihuo.bean.VersionBean
import com.norravio.qihuo.ui.tab2.bean.AccountInfoBean
import com.norravio.qihuo.ui.tab2.bean.ConditionOrderBean
import com.norravio.qihuo.ui.tab2.bean.DealListBean
import com.norravio.qihuo.ui.tab2.bean.RateAppointBean
import com.norravio.qihuo.utils.UserInfoUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor is private, so the companion's getInstance is the only way to obtain an object.
 */
class HttpRequest<T> private constructor() {

    /**
     * Asks RetrofitUtil for the service on every request; nothing is cached in this class, so any
     * reuse is up to RetrofitUtil. The empty base-URL argument is what separates these calls from
     * the file service's lookup.
     */
    private fun getService(): ApiServices {
        return RetrofitUtil.getInstance().getServices(ApiServices::class.java, "") as ApiServices
    }

    /**
     * Same lookup as getService but bound to AppConstant.FILE_URL, so its endpoints resolve
     * against that base instead.
     */
    private fun getFileService(): ApiServices {
        return RetrofitUtil.getInstance()
            .getServices(ApiServices::class.java, AppConstant.FILE_URL) as ApiServices
    }


    /**
     * Serialises any object with fastjson and labels it as UTF-8 JSON; for example a map holding
     * id to 5 becomes the body {"id":5}. Nearly every public method builds its body with this
     * overload.
     */
    private fun createRequestBody(any: Any): RequestBody {
        return JSON.toJSONString(any)
            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }

    /**
     * Produces the same JSON body as the Any overload, but only accepts a HashMap of String keys.
     */
    private fun createRequestBodyOfNull(param: HashMap<String, Any>): RequestBody {
        val json = JSON.toJSONString(param)
        return json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }

    /**
     * Wraps a file as one multipart part under the form field "file", keeping the file's own name.
     * OkHttp reads the file contents only when the body is written, so the file must still exist
     * at send time.
     */
    private fun createRequestBody(file: File): MultipartBody.Part {
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }

    /**
     * Sends neither a token nor a body.
     */
    fun getJson(callBack: SimpleHttpCallBack<ResourceBean>) {
        Observe.observe2(getService().getJson(), callBack)
    }

    /**
     * Needs no token; the map is sent as the JSON body.
     */
    fun queryInstrumentList(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(getService().queryInstrumentList(createRequestBody(map)), callBack)
    }

    /**
     * The credentials map goes out without a token header; storing the returned UserInfoBean is
     * left to the callback.
     */
    fun login(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<UserInfoBean>) {
        Observe.observe2(getService().login(createRequestBody(map)), callBack)
    }

    fun queryInstrumentTransactionList(
        map: HashMap<String, Any>,
        callBack: SimpleHttpCallBack<ArrayList<InstrumentValueBean>>
    ) {
        // Instrument, minute and K-line queries share one shape: JSON body, no token, typed list
        // result.
        Observe.observe2(
            getService().queryInstrumentTransactionList(createRequestBody(map)),
            callBack
        )
    }

    fun queryMinuteList(
        map: HashMap<String, Any>,
        callBack: SimpleHttpCallBack<ArrayList<TimeSharingChartBean>>
    ) {
        // Results arrive as TimeSharingChartBean rows, whereas queryKLineList below yields
        // MinuteParent entries for the same kind of map.
        Observe.observe2(getService().queryMinuteList(createRequestBody(map)), callBack)
    }

    fun queryKLineList(
        map: HashMap<String, Any>,
        callBack: SimpleHttpCallBack<ArrayList<MinuteParent>>
    ) {
        Observe.observe2(getService().queryKLineList(createRequestBody(map)), callBack)
    }

    fun queryDynamicKLineList(
        map: HashMap<String, Any>,
        callBack: SimpleHttpCallBack<ArrayList<SimpleBarBean>>
    ) {
        // Uses the same request shape as queryKLineList but expects SimpleBarBean items.
        Observe.observe2(getService().queryDynamicKLineList(createRequestBody(map)), callBack)
    }

    fun queryOptionalList(
        map: HashMap<String, Any>,
        callBack: SimpleHttpCallBack<PageResponse<ArrayList<OptionalBean>>>
    ) {
        // When no user is stored, or the user has no token, the token argument becomes an empty
        // string rather than null. All token-carrying methods below follow this same fallback.
        Observe.observe2(
            getService().queryOptionalList(
                UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)
            ), callBack
        )
    }

    fun addOptional(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        // Watchlist edits (add, remove, bulk remove, save) all send the token plus a JSON body and
        // ignore the response type.
        Observe.observe2(
            getService().addOptional(
                UserInfoUtils.getUserInfo()?.token ?: "",
                createRequestBody(map)
            ), callBack
        )
    }

    fun removeOptional(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(
            getService().removeOptional(
                UserInfoUtils.getUserInfo()?.token ?: "",
                createRequestBody(map)
            ), callBack
        )
    }

    fun removeOptionalList(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(
            getService().removeOptionalList(
                UserInfoUtils.getUserInfo()?.token ?: "",
                createRequestBody(map)
            ), callBack
        )
    }

    fun saveOptional(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(
            getService().saveOptional(
                UserInfoUtils.getUserInfo()?.token ?: "",
                createRequestBody(map)
            ), callBack
        )
    }

    fun accountInfo(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<AccountInfoBean>) {
        // Unlike its neighbours, this method passes the raw map instead of a JSON body. How the
        // map is encoded is therefore decided by the accountInfo declaration in ApiServices.
        Observe.observe2(getService().accountInfo(UserInfoUtils.getUserInfo()?.token ?: "", map), callBack)
    }

    fun positionsList(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<@JvmSuppressWildcards List<DealListBean>>) {
        Observe.observe2(getService().positionsList(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun orderList(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<DealListBean>) {
        // Returns a single DealListBean rather than a list, as tradeList does too.
        Observe.observe2(getService().orderList(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun tradeList(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<DealListBean>) {
        Observe.observe2(getService().tradeList(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun conditionAddOrder(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        // Condition orders and profit/loss orders get parallel add, update, list, start/stop and
        // delete methods, each routed to its own endpoint.
        Observe.observe2(getService().conditionAddOrder(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun profitLossAddOrder(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(getService().profitLossAddOrder(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun conditionUpdateOrder(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(getService().conditionUpdateOrder(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun conditionOrderList(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<ConditionOrderBean>) {
        // Shares ConditionOrderBean with profitLossOrderList and the two single-order lookups
        // further down.
        Observe.observe2(getService().conditionOrderList(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun profitLossOrderList(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<ConditionOrderBean>) {
        Observe.observe2(getService().profitLossOrderList(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun startStopOrder(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(getService().startStopOrder(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun deleteOrder(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(getService().deleteOrder(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun startStopProfitLossOrder(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(getService().startStopProfitLossOrder(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun deleteProfitLossOrder(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(getService().deleteProfitLossOrder(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun rateAppoint(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<RateAppointBean>) {
        Observe.observe2(getService().rateAppoint(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun placeOrder(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        // Order placement and backhand only report success or failure through the callback; the
        // payload is left as Any.
        Observe.observe2(getService().placeOrder(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun backhand(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(getService().backhand(UserInfoUtils.getUserInfo()?.token ?: "", createRequestBody(map)), callBack)
    }

    fun queryUserCapital(userId: String, callBack: SimpleHttpCallBack<CapitalBean>) {
        // The user id goes as its own argument rather than inside a JSON body.
        Observe.observe2(getService().queryUserCapital(UserInfoUtils.getUserInfo()?.token.toString(),userId), callBack)
    }

    fun queryDay(callBack: SimpleHttpCallBack<String>) {
        // Takes no token or parameters and expects a plain string back.
        Observe.observe2(getService().queryDay(), callBack)
    }

    fun queryStatement(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<String>) {
        // The statement comes back as a String, not a parsed bean.
        Observe.observe2(getService().queryStatement(UserInfoUtils.getUserInfo()?.token ?: "",createRequestBody(map)), callBack)
    }

    fun orderCancel(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>){
        Observe.observe2(getService().orderCancel(UserInfoUtils.getUserInfo()?.token ?: "",createRequestBody(map)), callBack)
    }

    /**
     * Asks for the version info.
     */
    fun updateVersion(callBack: SimpleHttpCallBack<VersionBean>) {
        // Sent without a token, so it also works before anyone has logged in.
        Observe.observe2(getService().updateVersion(), callBack)
    }

    fun queryConfig(callBack: SimpleHttpCallBack<ConfigurationBean>) {
        // Sends only the token; the settings it returns are the ones updateConfig below writes
        // back.
        Observe.observe2(getService().queryConfig(UserInfoUtils.getUserInfo()?.token ?: ""), callBack)
    }

    fun updateConfig(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        Observe.observe2(getService().updateConfig(UserInfoUtils.getUserInfo()?.token ?: "",createRequestBody(map)), callBack)
    }


    fun changeOrder(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        // An order change follows the same token-plus-JSON pattern as placeOrder.
        Observe.observe2(getService().changeOrder(UserInfoUtils.getUserInfo()?.token ?: "",createRequestBody(map)), callBack)
    }

    fun queryHistory(callBack: SimpleHttpCallBack<CapitalBean>) {
        // Expects the same CapitalBean type as queryUserCapital, but identifies the user only by
        // token.
        Observe.observe2(getService().queryHistory(UserInfoUtils.getUserInfo()?.token ?: ""), callBack)
    }

    fun queryOneProfitLoss(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<ConditionOrderBean>) {
        // Fetches a single profit/loss order, matching queryOneCondition's result type.
        Observe.observe2(getService().queryOneProfitLoss(UserInfoUtils.getUserInfo()?.token ?: "",createRequestBody(map)), callBack)
    }
    fun queryOneCondition(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<ConditionOrderBean>) {
        Observe.observe2(getService().queryOneCondition(UserInfoUtils.getUserInfo()?.token ?: "",createRequestBody(map)), callBack)
    }

    fun updateProfitLossOrder(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        // The profit/loss counterpart to conditionUpdateOrder.
        Observe.observe2(getService().updateProfitLossOrder(UserInfoUtils.getUserInfo()?.token ?: "",createRequestBody(map)), callBack)
    }

    fun formatPrice(map: HashMap<String, Any>, callBack: SimpleHttpCallBack<Any>) {
        // Formatting is done on the server side, with the token and a JSON body; the result type
        // is left open.
        Observe.observe2(getService().formatPrice(UserInfoUtils.getUserInfo()?.token ?: "",createRequestBody(map)), callBack)
    }

    companion object {
        /**
         * Holds the one shared instance once created; it stays null until the first getInstance
         * call.
         */
        private var httpRequest: HttpRequest<Any>? = null
        @JvmStatic
        fun getInstance(): HttpRequest<Any> {
            // The outer check skips locking once the instance exists. The inner check under the
            // class lock stops two threads that both saw null from each building their own
            // instance.
            if (httpRequest == null) {
                synchronized(HttpRequest::class.java) {
                    if (httpRequest == null) {
                        httpRequest = HttpRequest()
                    }
                }
            }
            // By this point the field was set either before the call or inside the locked block.
            return httpRequest!!
        }
    }
}
