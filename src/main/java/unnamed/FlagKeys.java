package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The ad SDK's flags: each has its key and its default, the value it has until a flag
 * configuration, the app's manifest meta-data or the flag preferences set another. On/off flags
 * default to off, lists, patterns and texts to empty, counts to 0, limits to none and timeouts to
 * {@link #TIMEOUT_MS}.
 */
public final class FlagKeys {
    /** The preferences file the ad flags (and the counters beside them, PrefsCounter) live in. */
    public static final String PREFS_NAME = "ads_flags";

    /** The default of every timeout flag, in milliseconds. */
    public static final int TIMEOUT_MS = 10000;
    /** The default pixel count that a decoded ad picture is scaled down to, about one megapixel. */
    public static final int PIXEL_BUDGET = 1024 * 1024;

    public static final StringFlagParameter AD_UNIT_ID_PATTERN = new StringFlagParameter("gads:ad_unit_id_pattern", "", "");
    public static final StringFlagParameter ALLOWED_CLASSES = new StringFlagParameter("gads:allowed_classes", "", "");
    public static final StringFlagParameter ALLOWED_LIST = new StringFlagParameter("gads:allowed_list", "", "");
    public static final StringFlagParameter ALLOWED_TYPES = new StringFlagParameter("gads:allowed_types", "", "");
    public static final BooleanFlag2 ANALYTICS_FLAG_DEFAULT = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:analytics_flag_default");
    public static final BooleanFlag2 BATTERY_RECEIVER_FLAGS = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:battery_receiver_flags");
    public static final BooleanFlag2 BOUNDS_ONLY = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:bounds_only");
    public static final StringFlagParameter BUNDLE_FLAG = new StringFlagParameter("gads:bundle_flag", "", "");
    public static final BooleanFlag2 CACHE_FEATURE_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:cache_feature_enabled");
    public static final BooleanFlag2 CB_FLAG = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:cb_flag");
    public static final StringFlagParameter CLICK_AUTHORITY = new StringFlagParameter("gads:click_authority", "", "");
    public static final StringFlagParameter CLICK_CODE_PARAM = new StringFlagParameter("gads:click_code_param", "", "");
    public static final StringFlagParameter CLICK_HOST_MARKER = new StringFlagParameter("gads:click_host_marker", "", "");
    public static final StringFlagParameter CLICK_MARKER_PARAM = new StringFlagParameter("gads:click_marker_param", "", "");
    public static final BooleanFlag2 CLIENT_GATE_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:client_gate_enabled");
    public static final StringFlagParameter CONTENT_DESCRIPTION = new StringFlagParameter("gads:content_description", "", "");
    public static final BooleanFlag2 CUSTOM_CLICK_HANDLER = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:custom_click_handler");
    public static final BooleanFlag2 ENABLE_B = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_b");
    public static final BooleanFlag2 ENABLE_C = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_c");
    public static final BooleanFlag2 ENABLE_D = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_d");
    public static final BooleanFlag2 ENABLE_E = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_e");
    public static final BooleanFlag2 ENABLE_F = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_f");
    public static final BooleanFlag2 ENABLE_FLAG = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_flag");
    public static final BooleanFlag2 ENCRYPTION_KEY_SIGNAL_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:encryption_key_signal_enabled");
    public static final BooleanFlag2 EXOPLAYER_CASTDEVICE_FOR_VOLUME = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:exoplayer_castdevice_for_volume");
    public static final BooleanFlag2 EXPIRY_CHECK_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:expiry_check_enabled");
    public static final BooleanFlag2 FC_CONSENT_FLAG = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:fc_consent_flag");
    public static final BooleanFlag2 GDPR_FLAG = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:gdpr_flag");
    public static final BooleanFlag2 IAB_FLAG = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:iab_flag");
    public static final BooleanFlag2 INCLUDE_AD_REQUEST_DETAILS = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:include_ad_request_details");
    public static final BooleanFlag2 INCLUDE_INIT_STATE = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:include_init_state");
    public static final BooleanFlag2 INCLUDE_SDK_VERSION = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:include_sdk_version");
    public static final IntFlag JOB_SOURCE_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:job_source_timeout");
    public static final BooleanFlag2 Jc = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:jc");
    public static final BooleanFlag2 KEEP_HEIGHT = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:keep_height");
    public static final BooleanFlag2 LOCK_FREE_SETTINGS = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:lock_free_settings");
    public static final BooleanFlag2 MBS_STATE_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:mbs_state_enabled");
    public static final BooleanFlag2 MBS_STATE_REPORTING = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:mbs_state_reporting");
    public static final LongFlag MBS_STATE_TIMEOUT = FlagDefinition.createLongFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:mbs_state_timeout");
    public static final BooleanFlag2 MERGE_RUNTIME_ENTRIES = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:merge_runtime_entries");
    public static final IntFlag MIN_SDK = FlagDefinition.createIntFlag(0, 0, "gads:min_sdk");
    public static final IntFlag NATIVE_OPTIONS_MIN_VERSION = FlagDefinition.createIntFlag(0, 0, "gads:native_options_min_version");
    public static final BooleanFlag2 NORMALIZE_TIMING_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:normalize_timing_enabled");
    public static final BooleanFlag2 OPEN_AD_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:open_ad_enabled");
    public static final BooleanFlag2 PARSE_TIMING_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:parse_timing_enabled");
    public static final BooleanFlag2 PLUGIN_GATE = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:plugin_gate");
    public static final BooleanFlag2 PLUGIN_REPORTING = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:plugin_reporting");
    public static final BooleanFlag2 PREFER_DEFAULT_SOURCE = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:prefer_default_source");
    public static final BooleanFlag2 READY_FLAG = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:ready_flag");
    public static final BooleanFlag2 RECORD_AD_DICTIONARY_TIMING = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:record_ad_dictionary_timing");
    public static final BooleanFlag2 RECORD_SIGNAL_START = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:record_signal_start");
    public static final BooleanFlag2 RENDERING_TIMING = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:rendering_timing");
    public static final BooleanFlag2 REPORT_BSTAR = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:report_bstar");
    public static final StringFlagParameter REQUESTER_TYPE_LIST = new StringFlagParameter("gads:requester_type_list", "", "");
    public static final BooleanFlag2 REQUESTER_TYPE_LIST_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:requester_type_list_enabled");
    public static final LongFlag REQUEST_LIMIT = FlagDefinition.createLongFlag(Long.MAX_VALUE, Long.MAX_VALUE, "gads:request_limit");
    public static final BooleanFlag2 REQUEST_STATS_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:request_stats_enabled");
    public static final BooleanFlag2 RESPONSE_PARSER_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:response_parser_enabled");
    public static final IntFlag REWARDED_PRELOAD_COUNT = FlagDefinition.createIntFlag(0, 0, "gads:rewarded_preload_count");
    public static final BooleanFlag2 REWARDED_PRELOAD_GATED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:rewarded_preload_gated");
    public static final BooleanFlag2 REWRITE_HTML = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:rewrite_html");
    public static final IntFlag SAMPLE_SIZE = FlagDefinition.createIntFlag(PIXEL_BUDGET, PIXEL_BUDGET, "gads:sample_size");
    public static final BooleanFlag2 SCALE_TYPE_FLAG = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:scale_type_flag");
    public static final StringFlagParameter SCRIPT_FLAG = new StringFlagParameter("gads:script_flag", "", "");
    public static final BooleanFlag2 SEND_UNMATCHED_URIS = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:send_unmatched_uris");
    public static final BooleanFlag2 SESSION_CLICK_BINDING = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:session_click_binding");
    public static final IntFlag SIGNAL_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:signal_timeout");
    public static final StringFlagParameter SKIPPED_SIGNAL_KEYS = new StringFlagParameter("gads:skipped_signal_keys", "", "");
    public static final BooleanFlag2 SKIP_WHEN_FORCED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:skip_when_forced");
    public static final IntFlag SOURCE_LOADER_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:source_loader_timeout");
    public static final IntFlag SOURCE_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:source_timeout");
    public static final BooleanFlag2 SPAM_SIGNALS = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:spam_signals");
    public static final BooleanFlag2 STORE_JSON_RESULT = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:store_json_result");
    public static final IntFlag TASK_SOURCE_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:task_source_timeout");
    public static final BooleanFlag2 TEMPLATE_FLAG = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:template_flag");
    public static final IntFlag TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:timeout");
    public static final BooleanFlag2 TRACK_ACCESS = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:track_access");
    public static final BooleanFlag2 URL_RESOLVER_FLAG = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:url_resolver_flag");
    public static final BooleanFlag2 USE_RTB_SERVICE = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:use_rtb_service");
    public static final BooleanFlag2 USE_SIGNAL_DECORATOR = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:use_signal_decorator");
    public static final BooleanFlag2 USE_TYPE_ALLOWLIST = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:use_type_allowlist");
    public static final BooleanFlag2 VIDEO_CONTROLLER_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:video_controller_enabled");
    public static final IntFlag VIEW_TASK_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:view_task_timeout");
    public static final BooleanFlag2 VIEW_TRACKING_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:view_tracking_enabled");
    public static final BooleanFlag2 WEBVIEW_RETRY_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:webview_retry_enabled");
    public static final IntFlag WEBVIEW_RETRY_LIMIT = FlagDefinition.createIntFlag(0, 0, "gads:webview_retry_limit");
    public static final BooleanFlag2 WEB_VIEW_FLAG = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:web_view_flag");
    public static final IntFlag WRAPPED_SOURCE_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:wrapped_source_timeout");
    public static final BooleanFlag2 ZERO_HEIGHT_ENABLED = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:zero_height_enabled");
    public static final BooleanFlag2 alternateAppIdEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:alternate_app_id_enabled");
    public static final BooleanFlag2 alternateModeEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:alternate_mode_enabled");
    public static final BooleanFlag2 alternatePaidEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:alternate_paid_enabled");
    public static final LongFlag appIdTimeout = FlagDefinition.createLongFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:app_id_timeout");
    public static final BooleanFlag2 attachHandlersFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:attach_handlers_flag");
    public static final BooleanFlag2 attributionReportingEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:attribution_reporting_enabled");
    public static final BooleanFlag2 awaitFuturesFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:await_futures_flag");
    public static final BooleanFlag2 ba = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:ba");
    public static final BooleanFlag2 backgroundRefreshMode = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:background_refresh_mode");
    public static final BooleanFlag2 bannerHardwareAcceleration = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:banner_hardware_acceleration");
    public static final StringFlagParameter baseFlag = new StringFlagParameter("gads:base_flag", "", "");
    public static final LongFlag bundleSignalTimeout = FlagDefinition.createLongFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:bundle_signal_timeout");
    public static final BooleanFlag2 cacheSignalsFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:cache_signals_flag");
    public static final BooleanFlag2 clientExecutorEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:client_executor_enabled");
    public static final BooleanFlag2 clearcutLogging = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:clearcut_logging");
    public static final LongFlag closeButtonFadeInDuration = FlagDefinition.createLongFlag(0L, 0L, "gads:close_button_fade_in_duration");
    public static final BooleanFlag2 closeButtonFadeListenerEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:close_button_fade_listener_enabled");
    public static final StringFlagParameter closeButtonStyle = new StringFlagParameter("gads:close_button_style", "", "");
    public static final BooleanFlag2 codeMappingFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:code_mapping_flag");
    public static final StringFlagParameter configStringFlag = new StringFlagParameter("gads:config_string_flag", "", "");
    public static final IntFlag contextSignalTimeout = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:context_signal_timeout");
    public static final BooleanFlag2 contentResolverSignalsEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:content_resolver_signals_enabled");
    public static final BooleanFlag2 disableNotifyOnShowFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:disable_notify_on_show_flag");
    public static final BooleanFlag2 errorCodeEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:error_code_enabled");
    public static final BooleanFlag2 errorReporting = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:error_reporting");
    public static final BooleanFlag2 featureEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:feature_enabled");
    public static final BooleanFlag2 featureFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:feature_flag");
    public static final StringFlagParameter flag = new StringFlagParameter("gads:flag", "", "");
    public static final BooleanFlag2 flaggedExecutorEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:flagged_executor_enabled");
    public static final BooleanFlag2 initFinishedFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:init_finished_flag");
    public static final BooleanFlag2 latencyEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:latency_enabled");
    public static final BooleanFlag2 logHttpResponseReady = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:log_http_response_ready");
    public static final BooleanFlag2 logRenderingTimes = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:log_rendering_times");
    public static final BooleanFlag2 loggingFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:logging_flag");
    public static final IntFlag maxAgeMillisFlag = FlagDefinition.createIntFlag(0, 0, "gads:max_age_millis_flag");
    public static final IntFlag maxFetchAttempts = FlagDefinition.createIntFlag(1, 1, "gads:max_fetch_attempts");
    public static final IntFlag minVersion = FlagDefinition.createIntFlag(0, 0, "gads:min_version");
    public static final BooleanFlag2 modifyAdHtml = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:modify_ad_html");
    public static final BooleanFlag2 nativeHardwareAcceleration = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:native_hardware_acceleration");
    public static final StringFlagParameter packageListFlag = new StringFlagParameter("gads:package_list_flag", "", "");
    public static final LongFlag paidTimeout = FlagDefinition.createLongFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:paid_timeout");
    public static final StringFlagParameter patternFlag = new StringFlagParameter("gads:pattern_flag", "", "");
    public static final BooleanFlag2 pecrEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:pecr_enabled");
    public static final BooleanFlag2 persistFlagsAsync = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:persist_flags_async");
    public static final LongFlag preloadTimingFirst = FlagDefinition.createLongFlag(0L, 0L, "gads:preload_timing_first");
    public static final LongFlag preloadTimingSecond = FlagDefinition.createLongFlag(0L, 0L, "gads:preload_timing_second");
    public static final BooleanFlag2 primaryAppIdEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:primary_app_id_enabled");
    public static final BooleanFlag2 primaryPaidEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:primary_paid_enabled");
    public static final IntFlag primaryTimeout = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:primary_timeout");
    public static final BooleanFlag2 recordTouchDown = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:record_touch_down");
    public static final BooleanFlag2 regexCaseInsensitive = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:regex_case_insensitive");
    public static final BooleanFlag2 remoteSignalsFutureCallback = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:remote_signals_future_callback");
    public static final BooleanFlag2 reportFetchAttempts = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:report_fetch_attempts");
    public static final BooleanFlag2 reportResponseCount = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:report_response_count");
    public static final IntFlag requestTimeout = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:request_timeout");
    public static final BooleanFlag2 resetOnOldVersion = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:reset_on_old_version");
    public static final BooleanFlag2 responseKeyFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:response_key_flag");
    public static final BooleanFlag2 scheduledRefreshEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:scheduled_refresh_enabled");
    public static final BooleanFlag2 scionEventFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:scion_event_flag");
    public static final BooleanFlag2 screenReceiverNotExported = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:screen_receiver_not_exported");
    public static final IntFlag secondaryTimeout = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:secondary_timeout");
    public static final BooleanFlag2 selectOnUpdateFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:select_on_update_flag");
    public static final BooleanFlag2 serveStaleEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:serve_stale_enabled");
    public static final BooleanFlag2 staleLoggingEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:stale_logging_enabled");
    public static final IntFlag targetVersionFlag = FlagDefinition.createIntFlag(0, 0, "gads:target_version_flag");
    public static final IntFlag taskTimeout = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:task_timeout");
    public static final BooleanFlag2 timeRangeFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:time_range_flag");
    public static final IntFlag timeoutFlag = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:timeout_flag");
    public static final IntFlag timeoutFlag2 = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:timeout_flag2");
    public static final BooleanFlag2 timeoutInMicros = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:timeout_in_micros");
    public static final IntFlag timeoutMillis = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:timeout_millis");
    public static final BooleanFlag2 timingEnabled = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:timing_enabled");
    public static final BooleanFlag2 trackOverlayLaunch = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:track_overlay_launch");
    public static final BooleanFlag2 trackScreenReceivers = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:track_screen_receivers");
    public static final BooleanFlag2 trackingFlag = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:tracking_flag");
    public static final BooleanFlag2 useFutureResultListener = new BooleanFlag2(1, Boolean.FALSE, Boolean.FALSE, "gads:use_future_result_listener");

    private FlagKeys() {
    }

    public static void init(Context context) {
        initialize(context);
    }

    /**
     * Opens the flag store once: it then reads the flags from the manifest meta-data, the flag
     * preferences and the configuration that they hold, and the readers waiting for it go on.
     */
    public static void initialize(Context context) {
        FeatureFlags store = FlagRegistry.INSTANCE.settings;
        if (store.initialized) {
            return;
        }
        synchronized (store.lock) {
            if (store.initialized) {
                return;
            }
            store.initCalled = true;
            try {
                Context appContext = context.getApplicationContext();
                store.context = appContext != null ? appContext : context;
                try {
                    ApplicationInfo info = store.context.getPackageManager().getApplicationInfo(store.context.getPackageName(), PackageManager.GET_META_DATA);
                    store.defaultBundle = info.metaData != null ? info.metaData : new Bundle();
                } catch (PackageManager.NameNotFoundException e) {
                    store.defaultBundle = new Bundle();
                }
                store.prefs = store.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                store.prefs.registerOnSharedPreferenceChangeListener(store);
                store.onSharedPreferenceChanged(store.prefs, "flag_configuration");
                store.initialized = true;
            } finally {
                store.initLatch.open();
            }
        }
    }
}
