/*
 * Holds only constants: one top-level string, several nested groups of string keys and names, and
 * one group of int codes. Interface fields are implicitly public static final, so callers read
 * them without an instance. Each value is a constant expression, so the compiler copies it into
 * every referencing class, and those classes must be recompiled to pick up an edited value. Some
 * strings repeat across groups, and some Java names hold different text in different groups.
 */
package unnamed;

public interface StatKeys {

    /**
     * The only constant declared directly on StatKeys, so any implementing class can use it
     * unqualified. Its mixed-case text has to match exactly, because Java string equality is
     * case-sensitive.
     */
    String statUploadEvent = "ygsdk_STAT_UPLOAD";


    /**
     * Seven int constants, code0 through code6, each equal to the digit in its name, so they form
     * the range 0 to 6 with no gaps or repeats.
     */
    interface IntCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
    }


    /**
     * The Java names are short, but every stored value carries the stat_package_ prefix, so
     * lookups must use the constant and not the field name.
     */
    interface StatPackageKeys {
        String data = "stat_package_data";
        String getTime = "stat_package_get_time";
        String uploadTime = "stat_package_upload_time";
    }

    /**
     * Largest group, in lowercase snake_case except for two values: requestIp ends in uppercase
     * IP, and mSessionId starts with an uppercase M. Those two must be compared exactly as
     * declared.
     */
    interface AdLogKeys {
        String checkIsVpn = "check_is_vpn";
        String checkIsUsbdebug = "check_is_usbdebug";

        String limitStg = "limit_stg";
        String limitSourceId = "limit_source_id";
        String limitPlacement = "limit_placement";

        String adposDbId = "adpos_db_id";
        String mediationId = "mediation_id";
        /**
         * The value session_id differs from EventKeys.sessionId, whose value is camelCase
         * sessionId, even though the Java names match.
         */
        String sessionId = "session_id";
        String errorType = "error_type";
        String isPredict = "is_predict";

        String startRequestTime = "start_request_time";
        String mediation = "mediation";
        String projectId = "project_id";
        String csjRequestId = "csj_request_id";
        String resultCode = "result_code";
        String mustangLoadMode = "mustang_load_mode";
        String hasAutoConfig = "has_auto_config";
        String requestIp = "request_IP";
        String aliyunLocation = "aliyun_location";
        String isLocalConfig = "is_local_config";
        String isNotice = "is_notice";
        String appstartSessionid = "appstart_sessionid";
        String adModule = "ad_module";
        String adTypeName = "ad_type_name";
        String vAdposName = "v_adpos_name";
        String adSourcePluginSdkVersionName = "ad_source_plugin_sdk_version_name";

        String configResultCode = "config_result_code";
        String configResultMessage = "config_result_message";

        String currentSourceId = "current_source_id";
        String currentPlacementId = "current_placement_id";
        String currentPlacementEcpm = "current_placement_ecpm";
        String currentPlacementPriority = "current_placement_priority";
        String priceTake = "price_take";
        String crowdPackId = "crowd_pack_id";
        String placementRequestId = "placement_request_id";
        String sourceSessionId = "source_session_id";
        String stgName = "stg_name";
        String stgType = "stg_type";
        String weight = "weight";
        String fillAdpos = "fill_adpos";
        String priority = "priority";
        String getTake = "get_take";
        String totalImpTimes = "total_imp_times";
        String todayImpTimes = "today_imp_times";
        String materialTake = "material_take";
        String finishRequestTime = "finish_request_time";
        String stgFeed = "stg_feed";
        String isFill = "is_fill";
        String getFeed = "get_feed";

        /**
         * sourceId holds source_id, the same text as PositionKeys.sourceId. The more specific
         * source keys, such as currentSourceId and cacheSourceId, add their own prefixes.
         */
        String sourceId = "source_id";
        String adposName = "adpos_name";
        String adType = "ad_type";

        String adError = "ad_error";

        String reflectionAbnormalClassName = "reflection_abnormal_class_name";

        String errorInfo = "error_info";

        String isSingleShare = "is_single_share";

        String adSourceSdkVersionName = "ad_source_sdk_version_name";
        String adSourceSdkVersionCode = "ad_source_sdk_version_code";
        String resultInfo = "result_info";

        String checkIsDevsetting = "check_is_devsetting";

        String bestWaiting = "best_waiting";
        String summary = "summary";
        String bidNum = "bid_num";
        String headline = "headline";
        String wfRange = "wf_range";
        String wfNum = "wf_num";
        String bidRange = "bid_range";
        String wfCount = "wf_count";
        String bidEcpm = "bid_ecpm";
        String bidType = "bid_type";
        String bidSourceId = "bid_source_id";

        String bidResult = "bid_result";
        String pricePostback = "price_postback";
        String adEcpmNumber = "ad_ecpm_number";
        String shareEcpm = "share_ecpm";
        String adEcpmReal = "ad_ecpm_real";
        String isShare = "is_share";

        String unitRequestNum = "unit_request_num";
        String unitRequestType = "unit_request_type";
        String unitTake = "unit_take";

        String adPosType = "ad_pos_type";
        String adPosTypeName = "ad_pos_type_name";

        String adEventInsertionTimestamp = "ad_event_insertion_timestamp";
        String cacheTake = "cache_take";
        String cacheLimitType = "cache_limit_type";
        String mSessionId = "M_session_id";


        String adWorkerHashCode = "ad_worker_hash_code";
        String cachePlacementId = "cache_placement_id";
        String cacheSourceId = "cache_source_id";
        String cachePrice = "cache_price";
        String isCache = "is_cache";
        String cachePlacementPriority = "cache_placement_priority";
        String cachePlacementEcpm = "cache_placement_ecpm";
        String cachePoolStatus = "cache_pool_status";
        String autoStg = "auto_stg";

        String adpoolAdposId = "adpool_adpos_id";

        String stgId = "stg_id";

        String adScene = "ad_scene";

        String predictEcpm = "predict_ecpm";
        String predictId = "predict_id";

        String aderId = "ader_id";

        String fromId = "from_id";
        String vAdposId = "v_adpos_id";
        String isSubPackage = "is_sub_package";
        String bannerUrl = "banner_url";

        String ecpmLimit = "ecpm_limit";
        String isInstall = "is_install";
        String iconUrl = "icon_url";

        String isLocalStg = "is_local_stg";
        String localReasons = "local_reasons";


        String impressionType = "impression_type";
        String fillCount = "fill_count";
        String adMode = "ad_mode";

        String limitType = "limit_type";
        String take = "take";

        String showLimit = "show_limit";

        String isSuccess = "is_success";

        String adStyle = "ad_style";


        String checkSameResource = "check_same_resource";
        String checkShowWithView = "check_show_with_view";

        String cacheEventType = "cache_event_type";
        String cacheEventReason = "cache_event_reason";
        String cacheEventCacheKey = "cache_event_cache_key";
        String cacheEventInfo = "cache_event_info";

        String appPackageName = "app_package_name";
        String impressionOrder = "impression_order";
        String contentId = "content_id";
        String preloadType = "preload_type";
        String preTake = "pre_take";
        String appDeveloperName = "app_developer_name";
        String fillFeed = "fill_feed";
        String adModuleName = "ad_module_name";
        String checkClickSamePosition = "check_click_same_position";
        String promotionPrdEcpm = "promotion_prd_ecpm";
        String advertiser = "advertiser";
        String appName = "app_name";
        String adposId = "adpos_id";
        String placementId = "placement_id";
        String autoStgType = "auto_stg_type";
        String fillStage = "fill_stage";
        String fillType = "fill_type";
        String targetFill = "target_fill";
        String reqSessionId = "req_session_id";
    }


    /**
     * source, placement and type hold the same strings as GameKeys.adSource, adPlacement and
     * adType, and type also equals AdLogKeys.adType. Switching among these constants leaves the
     * emitted text unchanged.
     */
    interface AdKeys {
        String source = "ad_source";
        String placement = "ad_placement";
        String type = "ad_type";
        String resourceId = "ad_resource_id";
        String installState = "install_state";
    }

    /**
     * Nineteen names here are lowercase. SA_Initialize, SA_Launch, SA_Click, SA_Hide,
     * Hummer_info_impression and Install_finish begin with capitals and must keep that casing.
     */
    interface SensorsEventKeys {
        String popShow = "pop_show";

        String saInitialize = "SA_Initialize";

        String saLaunch = "SA_Launch";

        String saClick = "SA_Click";

        String saHide = "SA_Hide";

        String appStart = "app_start";

        String appHeartbeatFront = "app_heartbeat_front";

        String gameEventPlay = "game_event_play";

        String gameEvent = "game_event";

        String adRequest = "ad_request";

        /**
         * adConfigRequest is ad_config_request, while requestAdConfig below is request_ad_config.
         * They are two distinct names, not aliases.
         */
        String adConfigRequest = "ad_config_request";

        String adShow = "ad_show";

        String adClick = "ad_click";

        String adLoadError = "ad_load_error";

        String paySdkCallback = "pay_sdk_callback";

        String activityLaunch = "activity_launch";

        String adInstallReminder = "ad_install_reminder";

        String hummerInfoImpression = "Hummer_info_impression";

        /**
         * These lack the Mustang_ prefix used by MustangEventKeys.downloadFinish and
         * downloadStart, so the same Java names yield different strings in the two groups.
         */
        String downloadFinish = "download_finish";

        String downloadStart = "download_start";

        String tableWidget = "table_widget";

        String sdkHeartbeat = "sdk_heartbeat";

        String requestAdConfig = "request_ad_config";

        String commonErrorEvent = "common_error_event";//公共错误事件

        String installFinish = "Install_finish";//广告安装完成
    }


    /**
     * orderId and payType are found only in this group, while resultCode and resultInfo hold the
     * same text as the AdLogKeys fields of the same names.
     */
    interface PayResultKeys {
        /**
         * 支付订单
         * value type = String
         */
        String orderId = "order_id";

        String payType = "pay_type";//支付方式

        String resultCode = "result_code";

        String resultInfo = "result_info";
    }

    /**
     * eventName, sessionId, params, sensorList and offset store text identical to their Java
     * names. group_sessionId and event_sessionId pair snake_case with a camelCase tail, and
     * eventFirstTime is plain snake_case.
     */
    interface EventKeys {
        String eventName = "eventName";
        String sessionId = "sessionId";
        String params = "params";
        String groupSessionId = "group_sessionId";
        String eventSessionId = "event_sessionId";
        String eventFirstTime = "event_first_time";
        String sensorList = "sensorList";
        String offset = "offset";
    }

    /**
     * Unlike the other groups, these values are Chinese phrases, not ASCII keys. Matching depends
     * on the exact characters and on compiling the source with the correct file encoding.
     */
    interface PromptTextKeys {

        String installReminderTriggered = "触发安装提醒";
        String repeatedInstallSuccess = "重复提示安装成功";
        String csjInstallCallback = "穿山甲安装回调";
        String thirdPartyInstallSuccess = "第三方安装成功";

    }

    /**
     * The first four values use the short M_ prefix and most others use Mustang_.
     * bidResultPostback holds Bid_result_postback, which has neither, so no single prefix covers
     * this group.
     */
    interface MustangEventKeys {

        String mPrepare = "M_prepare";

        String mGet = "M_get";

        String mShow = "M_show";

        String mShowStart = "M_show_start";

        String adSourceRequest = "Mustang_ad_source_request";

        String adConfigRequest = "Mustang_ad_config_request";

        String adStart = "Mustang_ad_start";

        String adImpression = "Mustang_ad_impression";

        String adImpressionError = "Mustang_ad_impression_error";//曝光异常

        String adClick = "Mustang_ad_click";

        String adRewardedClose = "Mustang_ad_rewarded_close";

        String clickRewarded = "Mustang_click_rewarded";

        String adRewarded = "Mustang_ad_rewarded";

        String adClose = "Mustang_ad_close";

        String adNotice = "Mustang_ad_notice";

        String installStart = "Mustang_install_start";//开始安装时打点

        /**
         * This value is Mustang_install_finish, distinct from SensorsEventKeys.installFinish,
         * which is Install_finish.
         */
        String installFinish = "Mustang_install_finish";//安装完成后打点

        String installSuccess = "Mustang_install_success";

        String adError = "Mustang_ad_error";

        String adLimit = "Mustang_ad_limit";//广告限制检查结果

        String adUnitRequest = "Mustang_ad_unit_request";

        String adCacheLimit = "Mustang_ad_cache_limit";//广告缓存限制打点

        String adCacheEvent = "Mustang_ad_cache_event";//广告缓存事件打点

        String rewardedFailure = "Mustang_rewarded_failure";//激励视频播放异常

        String downloadStart = "Mustang_download_start";//下载开始打点

        String downloadFinish = "Mustang_download_finish";//下载完成打点

        String bidResultPostback = "Bid_result_postback";//竞价结果回传

    }

    /**
     * Mostly snake_case, but contentId maps to contentid with no underscore, unlike
     * AdLogKeys.contentId's content_id. gameEvent holds the same game_event text as
     * SensorsEventKeys.gameEvent.
     */
    interface GameKeys {

        String contentId = "contentid";

        String ckModule = "ck_module";

        String windowName = "window_name";

        String saPage = "sa_page";

        String gameId = "game_id";

        String adType = "ad_type";

        String adSource = "ad_source";

        String eventDuration = "event_duration";

        String playGame = "play_game";

        String gameDuration = "game_duration";

        String playGameFrom = "play_game_from";

        String adPlacement = "ad_placement";

        String gameEvent = "game_event";

        String gameSource = "game_source";

        String gameListPlay = "game_list_play";

        String gameList = "game_list";
    }

    /**
     * placeId maps to place_id, not the placement_id held by AdLogKeys.placementId, so the two are
     * separate keys.
     */
    interface PositionKeys {

        String infoPositionName = "info_position_name";

        String placeId = "place_id";

        String sourceId = "source_id";

        String infoPositionId = "info_position_id";
    }


}
