/*
 * Declares the HTTP endpoints as a Retrofit interface, so Retrofit builds the implementation and
 * each request runs only when its Observable is subscribed. Every method returns an RxJava
 * Observable of the Response wrapper, whose type argument is the shape the reply is parsed into.
 * Paths have no leading slash, so they resolve relative to the base URL. Calls with an
 * "authorization" header take the complete header value as a string from the caller. POST bodies
 * arrive as prebuilt RequestBody objects, so the caller does all encoding.
 */
package com.norravio.qihuo.http

import com.norravio.librequest.Response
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
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiServices {
    /**
     * login sends no authorization header, unlike the account, order and settings calls below; its
     * reply is parsed as UserInfoBean.
     */
    @POST("core/user/login")
    fun login(@Body body: RequestBody): Observable<Response<UserInfoBean>>

    /**
     * Settings are read here with only the header and written back through updateConfig with a
     * body.
     */
    @GET("core/user/settings/query")
    fun queryConfig(
        @Header("authorization") header: String
    ): Observable<Response<ConfigurationBean>>

    @POST("core/user/settings/update")
    fun updateConfig(
        @Header("authorization") header: String, @Body body: RequestBody
    ): Observable<Response<Any?>>

    @GET("management/app/version/query")
    fun updateVersion(): Observable<Response<VersionBean?>>

    /**
     * Same path as accountInfo; this form sends one userId query parameter, e.g. ?userId=42, and
     * parses the reply as CapitalBean.
     */
    @GET("core/account/info")
    fun queryUserCapital(
        @Header("authorization") header: String, @Query("userId") userId: String
    ): Observable<Response<CapitalBean?>>

    /**
     * QueryMap turns each map entry into a query parameter, so callers choose the keys; the reply
     * is parsed as AccountInfoBean.
     */
    @GET("core/account/info")
    fun accountInfo(
        @Header("authorization") header: String, @QueryMap body: HashMap<String, Any>
    ): Observable<Response<AccountInfoBean?>>

    @GET("mkdata/futures/resource/url")
    fun getJson(): Observable<Response<ResourceBean?>>

    /**
     * Takes no header or parameter; the payload is a nullable String.
     */
    @GET("mkdata/futures/current/trading/day/query")
    fun queryDay(): Observable<Response<String?>>

    /**
     * The result is typed Any?, so the caller must interpret the untyped payload itself.
     */
    @POST("mkdata/futures/tick/instruments")
    fun queryInstrumentList(@Body body: RequestBody?): Observable<Response<Any?>>

    @POST("core/instrument/selfCollection/save")
    fun saveOptional(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    /**
     * The list arrives wrapped in PageResponse, so paging data surrounds the ArrayList of
     * OptionalBean.
     */
    @POST("core/instrument/selfCollection/list")
    fun queryOptionalList(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<PageResponse<ArrayList<OptionalBean>>>>

    @POST("core/instrument/selfCollection/remove")
    fun removeOptional(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any>>

    @POST("core/instrument/selfCollection/add")
    fun addOptional(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any>>

    /**
     * Batch form of removeOptional; both take only the header and a body built by the caller.
     */
    @POST("core/instrument/selfCollection/remove/batch")
    fun removeOptionalList(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any>>

    /**
     * Market data calls under mkdata send no authorization header, except formatPrice.
     */
    @POST("mkdata/futures/last/tick/list")
    fun queryInstrumentTransactionList(
        @Body body: RequestBody?
    ): Observable<Response<ArrayList<InstrumentValueBean>>>

    @POST("mkdata/futures/kline/ts/list")
    fun queryMinuteList(@Body body: RequestBody?): Observable<Response<ArrayList<TimeSharingChartBean>>>

    /**
     * The three chart queries share the body-only form but parse into different element types:
     * TimeSharingChartBean, MinuteParent and SimpleBarBean.
     */
    @POST("mkdata/futures/kline/list")
    fun queryKLineList(@Body body: RequestBody?): Observable<Response<ArrayList<MinuteParent>>>

    @POST("mkdata/futures/kline/current/dynamic/bars")
    fun queryDynamicKLineList(@Body body: RequestBody?): Observable<Response<ArrayList<SimpleBarBean>>>

    @POST("core/order/placeOrder")
    fun placeOrder(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    /**
     * positionsList parses a List of DealListBean, while tradeList and orderList below parse a
     * single DealListBean.
     */
    @POST("core/positions/list")
    fun positionsList(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<List<DealListBean>>>

    @POST("core/trade/list")
    fun tradeList(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<DealListBean>>

    @POST("core/order/list")
    fun orderList(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<DealListBean>>

    @POST("core/order/cancel")
    fun orderCancel(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    @POST("core/condition/deleteOrder")
    fun deleteOrder(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    @POST("core/condition/addOrder")
    fun conditionAddOrder(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    /**
     * conditionOrderList, queryOneCondition and the profitLoss list and query calls all parse into
     * ConditionOrderBean.
     */
    @POST("core/condition/orderList")
    fun conditionOrderList(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<ConditionOrderBean?>>

    @POST("core/condition/updateOrder")
    fun conditionUpdateOrder(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    @POST("core/condition/startStopOrder")
    fun startStopOrder(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    @POST("core/order/update")
    fun changeOrder(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    @POST("core/order/backhand")
    fun backhand(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    @POST("core/margin/rate/appoint")
    fun rateAppoint(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<RateAppointBean?>>

    /**
     * Unlike most calls here, the settlement payload is a non-null String.
     */
    @POST("core/settlement/info")
    fun queryStatement(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<String>>

    /**
     * GET with only the authorization header; the reply reuses CapitalBean.
     */
    @GET("core/account/highesLowest")
    fun queryHistory(@Header("authorization") header: String): Observable<Response<CapitalBean?>>

    /**
     * formatPrice is the one mkdata call that carries the authorization header; its result is
     * untyped.
     */
    @POST("mkdata/futures/instrument/price/format")
    fun formatPrice(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    @POST("core/condition/order/query")
    fun queryOneCondition(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<ConditionOrderBean?>>

    /**
     * The profitLoss calls mirror the condition calls: delete, list, add, update, single query and
     * start-stop, with the same parameter and result types.
     */
    @POST("core/profitLoss/deleteOrder")
    fun deleteProfitLossOrder(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    @POST("core/profitLoss/orderList")
    fun profitLossOrderList(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<ConditionOrderBean?>>

    @POST("core/profitLoss/addOrder")
    fun profitLossAddOrder(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    @POST("core/profitLoss/updateOrder")
    fun updateProfitLossOrder(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>

    @POST("core/profitLoss/order/query")
    fun queryOneProfitLoss(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<ConditionOrderBean?>>

    @POST("core/profitLoss/startStopOrder")
    fun startStopProfitLossOrder(
        @Header("authorization") header: String, @Body body: RequestBody?
    ): Observable<Response<Any?>>
}
