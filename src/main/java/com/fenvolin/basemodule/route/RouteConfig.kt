/*
 * Holds the route path strings and intent extra keys that screens across modules share, so callers
 * such as RouteNav build ARouter requests from one set of constants instead of literals. Each path
 * joins a private group prefix to a screen name, giving the /group/name form that ARouter routes
 * use. The nested Params interface holds the extra key names that senders write and receivers
 * read. Every member is a compile-time constant, so nothing here keeps state or needs any order of
 * calls.
 */
package com.fenvolin.basemodule.route

/**
 * Declared as an interface only to host the companion, so members are reached as RouteConfig.NAME
 * without any instance.
 */
interface RouteConfig {
    /**
     * Because every member is const, Kotlin callers read these statically and Java callers see
     * them as static fields.
     */
    companion object {
        // app
        private const val app = "/app"
        /**
         * Resolves to /app/LauncherActivity; the first segment, app, is the ARouter group.
         */
        const val LAUNCHER_ACTIVITY = "$app/LauncherActivity"
        /**
         * Paths with a native segment are still plain ARouter paths: a URI with host native and
         * path /app/native/tab reaches this screen through RouteNav.navigation(Uri), which builds
         * the route from uri.path.
         */
        const val MAIN_ACTIVITY = "$app/native/tab"
        const val NEWS_LIST_ACTIVITY = "$app/native/news"

        const val RequestPermissionsActivity = "$app/RequestPermissionsActivity"
        const val AD_INFO_ACTIVITY = "$app/AdInfoActivity"
        const val NoticeActivity = "$app/messageList"
        const val MessageListActivity = "$app/MessageListActivity"

        //user_center
        private const val user_center = "/user_center"
        const val EmployeeCardActivity = "$user_center/native/employeeCard"
        const val InnerWorkPlatformActivity = "$user_center/InnerWorkPlatformActivity"
        const val LoginActivity = "$user_center/LoginActivity"
        const val UnRegisterActivity = "$user_center/UnRegisterActivity"
        const val ThirdAuthBindPhoneActivity = "$user_center/ThirdAuthBindPhoneActivity"


        const val CardPackActivity = "$user_center/CardPackActivity"
        const val UserInfoActivity = "$user_center/UserInfoActivity"
        const val BindEmployeeCardActivity = "$user_center/BindEmployeeCardActivity"
        const val OpenEmployeeCardActivity = "$user_center/OpenEmployeeCardActivity"
        const val OpenEmployeeCardResultActivity = "$user_center/OpenEmployeeCardResultActivity"
        const val EmployeeCardDetailActivity = "$user_center/EmployeeCardDetailActivity"
        const val OpenElectricCardActivity = "$user_center/OpenElectricCardActivity"
        const val SettingActivity = "$user_center/SettingActivity"




        //service_hall
        private const val service_hall = "/service_hall"
        const val FormalitiesRecordActivity = "$service_hall/native/onlineAllRecord"
        const val FormalitiesDetailsActivity = "$service_hall/FormalitiesDetailsActivity"
        const val ApplyOnlineActivity = "$service_hall/native/specialCard"
        const val QualificationResultActivity = "$service_hall/QualificationResultActivity"
        const val PayResultActivity = "$service_hall/PayResultActivity"

        const val ApplyCardActivity = "$service_hall/ApplyCardActivity"
        const val AddressListActivity = "$service_hall/native/receiveAddress"
        const val AddAddressActivity = "$service_hall/AddAddressActivity"
        const val BindCardActivity = "$service_hall/BindCardActivity"
        const val ApplyReissueCardActivity = "$service_hall/ApplyReissueCardActivity"
        const val OcrActivity = "$service_hall/OcrActivity"
        const val ReissueDetailActivity = "$service_hall/ReissueDetailActivity"
        const val RechargeRecordActivity = "$service_hall/RechargeRecordActivity"
        const val RechargeDetailActivity = "$service_hall/RechargeDetailActivity"
        const val CardRechargeActivity = "$service_hall/native/onlineRecharge"
        const val RechargeResultActivity = "$service_hall/RechargeResultActivity"
        const val CardLostActivity = "$service_hall/native/cardLost"


        //news
        private const val news = "/uniapp_module"
        /**
         * The news prefix has the same value as the uniapp prefix below, so NewsDetailActivity and
         * the uniapp routes all fall in the one /uniapp_module group.
         */
        const val NewsDetailActivity = "$news/NewsDetailActivity"

        //uniapp
        private const val uniapp = "/uniapp_module"
        const val TestUniApp = "$uniapp/TestUniApp"
        const val NewsSubmitActivity = "$uniapp/NewsSubmitActivity"


        //base_module
        private const val base_module = "/base_module"
        const val CustomScanActivity = "$base_module/busQrcode"
        const val HotAdActivity = "$base_module/hotAd"

        //webview
        private const val webview = "/webview"
        /**
         * RouteNav opens this route for http and https URIs and passes the full URL under
         * EXTRA_WEB_VIEW_URL.
         */
        const val WebViewActivity = "$webview/WebViewActivity"


        //bus_live
        private const val bus_live = "/bus_live"
        const val LINE_COLLECTION_ACTIVITY = "$bus_live/LineCollectionActivity"
        const val LINE_DETAIL_ACTIVITY = "$bus_live/LineDetailActivity"
        const val NEW_STATION_DETAIL_ACTIVITY = "$bus_live/NewStationDetailActivity"
        const val CarInfoActivity = "$bus_live/CarInfoActivity"
        const val STATION_DETAIL_ACTIVITY = "$bus_live/StationDetailActivity"
        const val BUS_LINE_DETAIL_ACTIVITY = "$bus_live/BusLineDetailsActivity"
        const val POI_LIST_ACTIVITY = "$bus_live/PoiListActivity"


        //bus_line_plan
        private const val linePlan = "/bus_line_plan"
        const val LINE_PLAN_ACTIVITY = "$linePlan/LinePlanActivity"
        const val COMMONLY_ADDRESS_ACTIVITY = "$linePlan/CommonlyAddressActivity"
        const val SEARCH_POI_ACTIVITY = "$linePlan/SearchPoiActivity"
        const val LINE_PLAN_DETAIL_ACTIVITY = "$linePlan/LinePlanDetailActivity"
        const val MAP_LOCATION_PICK_ACTIVITY = "$linePlan/MapLocationPickActivity"

        //bus_code
        private const val bus_code = "/bus_code"
        const val BalanceRecordActivity = "$bus_code/BalanceRecordActivity"
        const val CardDetailActivity = "$bus_code/CardDetailActivity"
        const val BalanceRefundActivity = "$bus_code/BalanceRefundActivity"
        const val BalanceRefundResultActivity = "$bus_code/BalanceRefundResultActivity"
        const val DeductionChannelsActivity = "$bus_code/native/paySign"
        const val AuditPayResultActivity = "$bus_code/AuditPayResultActivity"
        const val AuditRecordActivity = "$bus_code/AuditRecordActivity"
        const val AuditDetailActivity = "$bus_code/AuditDetailActivity"
        const val OnlineProcessingActivity = "$bus_code/OnlineProcessingActivity"
        const val CardInfoDetailActivity = "$bus_code/native/cardInfoDetail"
        const val PayDepositActivity = "$bus_code/PayDepositActivity"
        const val BalanceRechargeActivity = "$bus_code/BalanceRechargeActivity"

    }


    /**
     * Extra key names shared by the screen that puts a value into a route and the screen that
     * reads it, so both sides must use the same constant.
     */
    interface Params {
        companion object {
            /**
             * Separate from EXTRA_MAIN_TAB_POSITION, whose key is index, so the two carry
             * different values.
             */
            const val EXTRA_TAB_INDEX = "tab_index"

            const val EXTRA_TITLE = "title"
            /**
             * This has the same key text as EXTRA_RECHARGE_STATUS, so either name reads the value.
             * A value put under one of them replaces a value put under the other in the same
             * route.
             */
            const val EXTRA_PAY_STATUS = "recharge_status"
            const val EXTRA_RECHARGE_STATUS = "recharge_status"
            /**
             * Shares recharge_amount with EXTRA_RECHARGE_AMOUNT, with the same overwrite behaviour
             * as the status keys above.
             */
            const val EXTRA_PAY_AMOUNT = "recharge_amount"
            const val EXTRA_RECHARGE_AMOUNT = "recharge_amount"

            /**
             * RouteNav fills this with uri.toString() when it forwards an http or https URI.
             */
            const val EXTRA_WEB_VIEW_URL = "web_view_url"
            const val EXTRA_WEB_VIEW_TITLE = "web_view_title"

            const val EXTRA_NEWS_DETAIL = "news_detail"

            const val EXTRA_OCR_INFO = "ocr_info"
            const val EXTRA_OCR_STEPS = "ocr_steps"
            const val EXTRA_OCR_TYPE = "ocr_type"
            const val EXTRA_TAKE_PICTURE = "ocr_take_picture"
            const val EXTRA_TAKE_PICTURE_RESULT = "ocr_take_picture_result"

            const val EXTRA_RECORD_POSITION = "record_position"
            const val EXTRA_CARD_NO = "card_no"
            const val EXTRA_CARD_LOST_INFO = "card_lost_info"
            const val EXTRA_CARD_ORDER_INFO = "card_order_info"
            const val EXTRA_ADDRESS_ITEM = "address_item"
            const val EXTRA_OPEN_CODE_REASON = "open_code_reason"
            const val EXTRA_OPEN_CODE_RESULT = "open_code_result"

            const val EXTRA_RECHARGE_INFO = "recharge_info"
            const val EXTRA_RECHARGE_CARD_NO = "recharge_card_no"

            const val EXTRA_CARD_TYPE = "card_type"

            const val EXTRA_TYPE_APPLY_ONLINE = "type_apply_online"
            const val EXTRA_TYPE_APPLY_ONLINE_INDEX = "type_apply_online_index"

            const val EXTRA_BUS_LIST = "bus_list"
            const val EXTRA_BUS_LIST_TYPE = "bus_list_type"

            /**
             * The key text is current_info, so code that reads this extra by a string literal must
             * use that exact text.
             */
            const val EXTRA_CURRENT_INDEX = "current_info"
            const val EXTRA_STATION_INFO = "station_info"
            const val EXTRA_LINE_INFO = "line_info"

            const val EXTRA_LINE_ID = "line_id"
            const val EXTRA_STATION_ID = "station_id"
            const val EXTRA_LINE_NAME = "line_name"
            const val EXTRA_STATION_NAME = "station_name"

            const val EXTRA_COMMONLY_ADDRESS = "commonly_address"
            const val EXTRA_COMMONLY_ADDRESS_PICK_TYPE = "commonly_address_pick_type"
            const val EXTRA_COMMONLY_ADDRESS_TYPE = "commonly_address_type"
            const val EXTRA_PICK_LOCATION = "pick_location"

            const val EXTRA_CURRENT_PLAN_STRATEGY = "current_plan_strategy"
            const val EXTRA_CURRENT_PLAN_INDEX = "current_plan_index"

            const val EXTRA_DEPART_NAME = "depart_name"
            const val EXTRA_ARRIVE_NAME = "arrive_name"
            const val EXTRA_MAP_LOCATION_PICK_TYPE = "map_location_pick_type"
            const val EXTRA_MAP_LOCATION_PICK_RESULT = "map_location_pick_result"

            const val EXTRA_ORDER_INFO = "order_info"
            const val EXTRA_MODE_CODE = "mode_code"

            const val EXTRA_AUDIT_AMOUNT = "audit_amount"
            const val EXTRA_ABC_PAY = "abc_pay"
            const val EXTRA_BIND_CHANNEL = "bind_channel"
            const val EXTRA_BIND_USER_ID = "bind_user_id"
            const val EXTRA_FROM_NOTIFICATION = "from_notification"
            const val EXTRA_EXAMINE_RESULT = "examine_result"


            const val EXTRA_REFUND_CHANNEL_ID = "refund_channel_id"
            const val EXTRA_REFUND_ACCOUNT_ID = "refund_account_id"
            const val EXTRA_REISSUE_ORDER_INFO = "reissue_order_info"
            const val EXTRA_CREATE_ORDER_EXT = "create_order_ext"
            /**
             * The key text is just index, so any other extra put under index in the same route
             * would replace it.
             */
            const val EXTRA_MAIN_TAB_POSITION = "index"
            /**
             * Equals RouteNav's private ROUTE_PARAMS, so target screens read the HashMap of all
             * parameters that RouteNav attaches under this key.
             */
            const val EXTRA_ROUTE_PARAMS = "route_params_map"

        }
    }

}
