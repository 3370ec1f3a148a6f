package com.norravio.qihuo.constant

object AppConstant {

    /**
     * Activity 跳转的 Action
     */
    //投配界面合约选择按钮点击事件
    @JvmField
    val ACTION_SEARCH_INSTRUMENT: String = "action_search_instrument"
    //自选界面点击合约跳转到行情界面
    @JvmField
    val ACTION_OPTIONAL_PAGE_INTO = "action_optional_page_into"

    //投配界面点击合约跳转到行情界面
    @JvmField
    val ACTION_CLICK_SELECT_INSTRUMENT = "action_click_select_instrument"

    //点击列表中的合约更换自选合约
    @JvmField
    val ACTION_CHANGE_ORDER = "action_change_order"

    // 开启自定义合约排序
    @JvmField
    val ACTION_CUSTOM_ADD = "action_custom_add"

    // 取消自定义合约排序
    @JvmField
    val ACTION_CANCEL_CUSTOM_ADD = "action_cancel_custom_add"

    // 置顶自定义合约标志
    @JvmField
    val ACTION_CUSTOM_SELECT_TOP = "action_custom_select_top"

    // 拖动自定义合约标志
    @JvmField
    val ACTION_CUSTOM_SELECT_DRAG = "action_custom_select_drag"

    // 撤单标志
    @JvmField
    val ACTION_CANCEL_ORDER = "action_cancel_order"

    // 云定制编辑
    @JvmField
    val ACTION_CLOUD_ORDER_EDIT = "action_cloud_order_edit"

    //收单
    @JvmField
    val ACTION_TAKE_ORDER = "action_take_order"

    // 日对账
    @JvmField
    val ACTION_DAY_STATEMENT = "daily"

    // 月对账
    @JvmField
    val ACTION_MONTH_STATEMENT = "monthly"


    //行情界面返回交易界面点手机回退公钥
    @JvmField
    val ACTION_BACK_HAND = "action_back_hand"

    // 行情页面跳转到交易页面
    @JvmField
    val ACTION_JUMP_TO_TAB_DEAL = "action_jump_to_tab_deal"

    //网络波动异常
    @JvmField
    val ACTION_NETWORK_FLUCTUATION_ANOMALY = "action_network_fluctuation_anomaly"

    /**
     * Like most actions here, the value is the constant name in lower case, but
     * ACTION_DAY_STATEMENT and ACTION_MONTH_STATEMENT break that pattern, so code that matches on
     * the string must use the value, not the name.
     */
    @JvmField
    val ACTION_TAKE_ORDER_DIALOG_SHOW = "action_take_order_dialog_show"

    /**
     * Together with ACTION_HQ_HEAD_POSITION, this is a top-level action, separate from the column
     * keys grouped in Head.
     */
    @JvmField
    val ACTION_HQ_HEAD_SHOW = "action_hq_head_show"
    /**
     * Shares the ACTION_HQ_HEAD prefix with the line above, and its value must stay distinct from
     * it for string matching.
     */
    @JvmField
    val ACTION_HQ_HEAD_POSITION = "action_hq_head_position"
    /**
     * Api 地址
     */
    // 系统属性 qihuo.server=host:port 把下面四个地址指向该机器（运行与测试用），否则用生产环境
    private val SERVER: String? = System.getProperty("qihuo.server")

    //生产环境
    @JvmField
    val HTTP_URL = SERVER?.let { "http://$it/" } ?: "https://api.trading-app.example/"


    //生产环境
    @JvmField
    val HQ_WEBSOCKET_URL = SERVER?.let { "ws://$it/market" } ?: "wss://market.trading-app.example/webSocket"


    //生产环境
    @JvmField
    val JY_WEBSOCKET_URL = SERVER?.let { "ws://$it/trade" } ?: "wss://trader.trading-app.example/webSocket"


    //生产环境
    @JvmField
    val FILE_URL = SERVER?.let { "http://$it/" } ?: "https://api.trading-app.example/"

    /**
     * Sp_KEY
     */
    //记住密码 key
    @JvmField
    val LOGIN_REMEMBER_PASSWORD = "login_remember_password"

    //模拟账号
    @JvmField
    val LOGIN_SHIXIAO = "login_shixiao"


    object Head {
        //最新价
        @JvmField
        val ZXJ = "zxj"

        //总手（总持仓）
        @JvmField
        val ZSP = "zsp"

        //持仓量变
        @JvmField
        val CCL = "ccl"

        //涨幅
        @JvmField
        val ZDF = "zdf"

        //涨跌
        @JvmField
        val ZD = "zd"

        //成交量
        @JvmField
        val CJL = "cjl"

        //昨结算
        @JvmField
        val ZJS = "zjs"

    }

    /**************************************** User ******************************************/
    object User {
        //用户相关
        @JvmField
        val USER_INFO = "user_info"

        //登录记住的账号
        @JvmField
        val LOGIN_ACCOUNT = "login_account"

        //登录记住的密码
        @JvmField
        val LOGIN_PASSWORD = "login_password"
    }


    /**************************************** WebSocket ******************************************/
    object WebSocket {

        /**
         * 行情界面和交易界面共有的广播Action
         *
         */
        // 心跳超时关闭广播
        @JvmField
        val ACTION_HEARTBEAT_CLOSE: String = "action_heartbeat_close"

        /**************************************** 行情界面 ******************************************/
        //行情界面合约订阅及退订
        @JvmField
        val ACTION_HQ_INSTRUMENT_SUBSCRIBE: String = "action_hq_instrument_subscribe"
        //K线相关
        @JvmField
        val ACTION_HQ_BAR_DATA_TYPE: String = "action_hq_bar_data_type"
        /**
         * Sits under the same K-line comment as ACTION_HQ_BAR_DATA_TYPE, so both actions relate to
         * bar data; their values differ only in the last word.
         */
        @JvmField
        val ACTION_HQ_BAR_DATA_DYNAMIC: String = "action_hq_bar_data_dynamic"

        //行情界面，云定制：Tick数据
        @JvmField
        val ACTION_HQ_TICK_DATA: String = "action_hq_tick_data"

        //交易界面的广播 Action
        @JvmField
        val ACTION_TICK_DATA_REFRESH: String = "action_tick_data_refresh"
    }

    // 设置 收单、撤单 按钮弹窗出现
    @JvmField
    val ACTION_RESET_REQUEST = "action_reset_request"

    // 设置行情界面与交易界面的发单时间
    @JvmField
    val ACTION_RECORD_TIME = "action_record_time"
}
