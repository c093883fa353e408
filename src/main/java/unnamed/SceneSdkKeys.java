/*
 * Collects the string keys for locally stored values. Nested interfaces pair an outer constant
 * that names a storage group with an inner interface listing the keys used inside that group.
 * Every field is implicitly a public static final String and therefore a compile-time constant
 * inlined into callers. Because the strings themselves are persisted, editing a value leaves data
 * saved under the old text unreachable, and two equal values within one group would share a slot.
 */
package unnamed;

/**
 * 本地变量key
 */
public interface SceneSdkKeys {

    /**
     * Prefix for the two top-level keys below, whose suffixes already start with an underscore;
     * for example, "scene_sdk" plus "_record_app_install_time" gives
     * "scene_sdk_record_app_install_time".
     */
    String SCENE_SDK_NAME = "scene_sdk";
    String RECORD_APP_INSTALL_TIME_KEY = SCENE_SDK_NAME + "_record_app_install_time";
    /**
     * Its text differs from AppLaunchKeys.APP_LAUNCH_AD_LIST_KEY ("key_app_launch_ad_list"), so
     * the two address separate slots.
     */
    String APP_LAUNCH_AD_LIST_CACHE_KEY = SCENE_SDK_NAME + "_app_launch_ad_list";

    /** 账户信息配置项 */
    interface AccountKeys {
        /**
         * Spelled independently of SCENE_SDK_NAME, so changing that prefix does not move this
         * group.
         */
        String ACCOUNT_GROUP = "scene_adk_account";

        interface AccountStateKeys {
            /**
             * Each value in this interface is its constant name with _KEY removed, unlike the
             * lower-case key_ style used in most other groups.
             */
            String ACCOUNT_CANCEL_TIME_KEY = "ACCOUNT_CANCEL_TIME";
            String ACCOUNT_IS_CAN_CANCEL_LOGOUT_KEY = "ACCOUNT_IS_CAN_CANCEL_LOGOUT";
            String ACCOUNT_IS_LOGOUT_KEY = "ACCOUNT_IS_LOGOUT";
        }
    }

    interface NewsKeys {
        String NEWS_GROUP = "scene_adk_news";

        interface NewsRewardKeys {
            /**
             * Values carry a key_ prefix, and the two offset keys differ only in the trailing x or
             * y.
             */
            String HAD_SHOW_VIDEO_TOUCH_GUIDE_KEY = "key_had_show_video_touch_guide";
            String LAST_SHOW_VIDEO_TAB_TIME_KEY = "key_last_show_video_tab_time";
            String REWARD_PROGRESS_VIEW_OFFSET_X_KEY = "key_news_reward_progress_view_offset_x";
            String REWARD_PROGRESS_VIEW_OFFSET_Y_KEY = "key_news_reward_progress_view_offset_y";
        }
    }

    /** 广告相关配置项 */
    interface AdRecordKeys {
        /**
         * A short group name with no prefix or separator.
         */
        String AD_RECORD_GROUP = "adrecord";

        interface AdShowKeys {
            String AD_SHOW_KEY = "key_ad_show";
        }
    }

    /** 开屏广告配置项 */
    interface AppLaunchKeys {
        /**
         * Unlike every other nested interface here, this one has no group-name constant paired
         * with its keys.
         */
        String APP_LAUNCH_AD_LIST_KEY = "key_app_launch_ad_list";
        String LAST_UPLOAD_INSTALL_TIME_KEY = "key_last_upload_install_time";
        String APP_LAUNCH_AD_CONFIG_KEY = "key_app_launch_ad_config";
    }

    interface StandardPermissionKeys {
        /**
         * Upper-case group name whose inner keys are also upper-case with no key_ prefix.
         */
        String STANDARD_PERMISSIONS_GROUP = "STANDARD_PERMISSIONS";

        interface PermissionKeys {
            String HAS_AUTO_CHECK_STANDARD_KEY = "HAS_AUTO_CHECK_STANDARD";
            String IMEI_TITLE_KEY = "IMEI_TITLE";
        }
    }

    interface SensorsDataKeys {
        /**
         * Group holding the keys listed in the inner interface below.
         */
        String SENSORS_DATA_GROUP = "SENSORS_DATA_CONST";

        interface SensorsSuperPropertyKeys {
            /** 神策数据通用参数 */
            String SUPER_PROPERTIES_KEY = "SUPER_PROPERTIES";
            /**
             * Styles are mixed in this block: two values are upper-case with a KEY_ prefix and the
             * rest are lower-case with none, so a value cannot be inferred from its constant name.
             */
            String RECORD_ACTIVITY_CREATE_TIMES_KEY = "record_activity_create_times";

            String FIRST_DAY_KEY = "KEY_FIRST_DAY";
            String APP_START_TIME_KEY = "app_start_time";
            String FIRST_START_KEY = "KEY_FIRST_START";
            String APP_PAUSED_TIME_KEY = "app_paused_time";
            String HAS_UPLOAD_ALIVE_TIMES_FIRST_TIME_KEY = "has_upload_alive_times_first_time";
            String RECORD_ACTIVITY_CREATE_DATE_KEY = "record_activity_create_date";
        }
    }

    interface OperationStatusKeys {
        /**
         * Group for three keys whose values repeat their constant names without _KEY.
         */
        String OPERATION_STATUS_GROUP = "APP_OPERATION_STATUS";

        interface OperationKeys {
            /** app运营状态类对象key */
            String APP_STOP_OPERATION_CONTENT_KEY = "APP_STOP_OPERATION_CONTENT"; //app 停运原因
            String APP_STOP_OPERATION_TITLE_KEY = "APP_STOP_OPERATION_TITLE"; //app 停运title
            String APP_IS_OPERATION_KEY = "APP_IS_OPERATION"; //app 是否可用
        }
    }

    /** 一些状态类配置项 */
    interface OtherStorageKeys {
        /**
         * Group for the largest key set in this file; every key below is stored under this one
         * name.
         */
        String OTHER_GROUP = "scenesdkother";
        interface PreferenceKeys {
            /**
             * The _v2 ending is part of the stored text, so a value saved under any other spelling
             * is not read through this constant.
             */
            String PRIVACY_AGREEMENT_VERSION_KEY = "key_privacy_agreement_version_v2";
            String APP_INSTALL_TIME_KEY = "key_app_install_time";
            String APP_FIRST_LAUNCH_TIME_KEY = "key_app_first_launch_time";
            String HAS_AGREE_PRIVACY_KEY = "key_has_agree_privacy";
            String OAID_HAS_UPLOAD_STATISTICS_KEY = "key_oaid_has_upload_statistics";
            String DYNAMIC_AD_ID_KEY = "key_dynamic_ad_id";
            String DYNAMIC_ID_JSON_KEY = "key_dynamic_id_json";
            String CDID_RECORD_KEY = "key_cdid_record";
            /**
             * Upper-case value with no key_ prefix, unlike the keys around it.
             */
            String PRIVACY_CATEGORY_CONFIG_KEY = "PRIVACY_CATEGORY_CONFIG";
            String DEVICE_VIRTUAL_ID_KEY = "key_device_virtual_id";

            String PUSH_MESSAGE_SWITCH_KEY = "key_push_message_switch";

            String SOURCE_ACTIVITY_CHANNEL_KEY = "key_source_activity_channel";
            /**
             * Several source keys keep camel-case fragments in their values, such as
             * attributionType, and lookups must match that casing exactly.
             */
            String SOURCE_ATTRIBUTION_TYPE_KEY = "key_source_attributionType";
            String SOURCE_IS_NATURE_CHANNEL_KEY = "key_source_is_nature_channel";
            String SOURCE_ATTRIBUTION_STATUS_KEY = "key_source_attributionStatus";
            String SOURCE_IS_ATTRIBUTION_SUCCESS_KEY = "key_source_isAttributionSuccess";
            String SOURCE_IS_LOGIC_NATURE_KEY = "key_source_isLogicNature";
            String SOURCE_ATTRIBUTION_BEAN_KEY = "key_source_attribution_bean";
            String HAS_REQUEST_ATTRIBUTION_KEY = "key_has_request_attribution";
            String ATTRIBUTION_PACKAGE_LIST_KEY = "key_attribution_package_list";

            /**
             * The constant names say PLAQUE, while the values spell out ad_outside_table_plaque,
             * so callers must use the constants rather than rebuild strings from the names.
             */
            String AD_OUTSIDE_PLAQUE_SWITCH_KEY = "key_ad_outside_table_plaque_switch";
            String AD_OUTSIDE_PLAQUE_PROTECT_TIME_KEY = "key_ad_outside_table_plaque_protect_time";
            String AD_OUTSIDE_PLAQUE_FIRST_OPEN_TIME_KEY = "key_ad_outside_table_plaque_first_open_time";
            String AD_OUTSIDE_PLAQUE_OPERATE_TIME_KEY = "key_ad_outside_table_plaque_operate_time";
            String AD_OUTSIDE_PLAQUE_OPERATE_NUM_KEY = "key_ad_outside_table_plaque_operate_num";
            String AD_OUTSIDE_PLAQUE_LIMIT_NUM_KEY = "key_ad_outside_table_plaque_limit_num";
            String AD_OUTSIDE_PLAQUE_TIME_INTERVAL_KEY = "key_ad_outside_table_plaque_time_interval";

            String AD_GUIDE_PROTECT_TIME_KEY = "key_ad_guide_protect_time";
            String AD_GUIDE_CLICK_AD_TIME_KEY = "key_ad_guide_click_ad_time";
            String AD_GUIDE_CURRENT_TIME_KEY = "key_ad_guide_current_time";
            String AD_GUIDE_AUTO_SHOW_DIALOG_TIME_KEY = "key_ad_guide_auto_show_dialog_time";
            /**
             * Lacks the key_ prefix used by the neighbouring ad guide keys.
             */
            String LAST_AUTO_SHOW_DAY_REWARD_DIALOG_TIME_KEY = "last_auto_show_day_reward_dialog_time";
            String AD_GUIDE_LIMIT_NUM_BY_DAY_KEY = "key_ad_guide_limit_num_by_day";
            String AD_GUIDE_LIMIT_TOTAL_NUM_BY_DAY_KEY = "key_ad_guide_limit_total_num_by_day";
            String AD_GUIDE_FIRST_OPEN_APP_TIME_KEY = "key_ad_guide_first_open_app_time";
            String AD_GUIDE_IS_AUTO_SHOW_DIALOG_KEY = "key_ad_guide_is_auto_show_dialog";

            /**
             * These keys share the key_quit_app_download_ prefix, while the exit-tip key closing
             * the block has neither that prefix nor key_.
             */
            String QUIT_APP_DOWNLOAD_IS_DIALOG_KEY = "key_quit_app_download_is_dialog";
            String QUIT_APP_DOWNLOAD_IS_OPEN_KEY = "key_quit_app_download_is_open";
            String QUIT_APP_DOWNLOAD_TOTAL_EACH_DAY_KEY = "key_quit_app_download_total_each_day";
            String QUIT_APP_DOWNLOAD_COUNTER_TIME_KEY = "key_quit_app_download_counter_time";
            String QUIT_APP_DOWNLOAD_CURR_INSTALL_TIME_KEY = "key_quit_app_download_curr_install_time";
            String QUIT_APP_DOWNLOAD_CURR_APP_FILENAME_KEY = "key_quit_app_download_curr_app_filename";
            String QUIT_APP_DOWNLOAD_COST_NUM_KEY = "key_quit_app_download_cost_num";
            String QUIT_APP_DOWNLOAD_IMAGE_KEY = "key_quit_app_download_image";
            String QUIT_APP_DOWNLOAD_INTERVAL_TIME_KEY = "key_quit_app_download_interval_time";
            String LAST_SHOW_EXIT_TIP_TIME_KEY = "last_show_exit_tip_time";

            /** 小组件配置 */
            String WIDGET_DIALOG_SHOW_DATA_KEY = "key_widget_dialog_show_data";
            /**
             * Each widget key value carries the key_widget_ prefix.
             */
            String WIDGET_NOT_SHOW_AGAIN_KEY = "key_widget_not_show_again";
            String WIDGET_GUIDE_DIALOG_SWITCH_KEY = "key_widget_guide_dialog_switch";
            String WIDGET_INVISIBLE_SWITCH_KEY = "key_widget_invisible_switch";
            String WIDGET_HAS_ADD_SUCCESS_KEY = "key_widget_has_add_success";
            String WIDGET_CONFIG_REQUEST_DATA_KEY = "key_widget_config_request_data";

            /** oaid相关 */
            String OAID_LOCAL_KEY = "key_oaid_local";
            /**
             * Paired with OAID_LOCAL_KEY, which uses the same key_oaid_ prefix.
             */
            String OAID_HAS_TIMEOUT_KEY = "key_oaid_has_timeout";
        }
    }

}
