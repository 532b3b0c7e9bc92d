/*
 * Declares the ad SDK's flag definitions as static constants and opens the shared store that
 * answers them. Each constant pairs a "gads:" key with its defaults; readers hand a constant to
 * FlagRegistry's Flags reader, which asks FlagRegistry.INSTANCE.settings for its value. initialize
 * binds that store to the application context, loads the manifest meta-data into its
 * defaultBundle, opens the ads_flags preferences, registers the store as their change listener and
 * then replays a change of "flag_configuration" so the saved configuration is read at once. Once
 * initialize has succeeded, later calls return at once; its latch opens whether the setup succeeds
 * or throws.
 */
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

    /**
     * Unlike BooleanFlagDefinition, whose key comes last, StringFlagParameter takes the key as its
     * first argument and both defaults after it, here both the empty string.
     */
    public static final StringFlagParameter AD_UNIT_ID_PATTERN = new StringFlagParameter("gads:ad_unit_id_pattern", "", "");
    public static final StringFlagParameter ALLOWED_CLASSES = new StringFlagParameter("gads:allowed_classes", "", "");
    public static final StringFlagParameter ALLOWED_LIST = new StringFlagParameter("gads:allowed_list", "", "");
    public static final StringFlagParameter ALLOWED_TYPES = new StringFlagParameter("gads:allowed_types", "", "");
    /**
     * Each on/off flag here has the same shape: 1, Boolean.FALSE, Boolean.FALSE and then its key,
     * so only the key at the end tells one from another and a new on/off flag can copy this line
     * with a new key.
     */
    public static final BooleanFlagDefinition ANALYTICS_FLAG_DEFAULT = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:analytics_flag_default");
    public static final BooleanFlagDefinition BATTERY_RECEIVER_FLAGS = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:battery_receiver_flags");
    public static final BooleanFlagDefinition BOUNDS_ONLY = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:bounds_only");
    public static final StringFlagParameter BUNDLE_FLAG = new StringFlagParameter("gads:bundle_flag", "", "");
    public static final BooleanFlagDefinition CACHE_FEATURE_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:cache_feature_enabled");
    public static final BooleanFlagDefinition CB_FLAG = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:cb_flag");
    public static final StringFlagParameter CLICK_AUTHORITY = new StringFlagParameter("gads:click_authority", "", "");
    public static final StringFlagParameter CLICK_CODE_PARAM = new StringFlagParameter("gads:click_code_param", "", "");
    public static final StringFlagParameter CLICK_HOST_MARKER = new StringFlagParameter("gads:click_host_marker", "", "");
    public static final StringFlagParameter CLICK_MARKER_PARAM = new StringFlagParameter("gads:click_marker_param", "", "");
    public static final BooleanFlagDefinition CLIENT_GATE_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:client_gate_enabled");
    public static final StringFlagParameter CONTENT_DESCRIPTION = new StringFlagParameter("gads:content_description", "", "");
    public static final BooleanFlagDefinition CUSTOM_CLICK_HANDLER = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:custom_click_handler");
    public static final BooleanFlagDefinition ENABLE_B = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_b");
    public static final BooleanFlagDefinition ENABLE_C = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_c");
    public static final BooleanFlagDefinition ENABLE_D = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_d");
    public static final BooleanFlagDefinition ENABLE_E = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_e");
    public static final BooleanFlagDefinition ENABLE_F = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_f");
    public static final BooleanFlagDefinition ENABLE_FLAG = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:enable_flag");
    /**
     * A flag's key is "gads:" and the field's name in lower-case words joined by underscores, as
     * ENCRYPTION_KEY_SIGNAL_ENABLED becomes gads:encryption_key_signal_enabled; renaming a key
     * changes which configured or stored value the flag picks up.
     */
    public static final BooleanFlagDefinition ENCRYPTION_KEY_SIGNAL_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:encryption_key_signal_enabled");
    public static final BooleanFlagDefinition EXOPLAYER_CASTDEVICE_FOR_VOLUME = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:exoplayer_castdevice_for_volume");
    public static final BooleanFlagDefinition EXPIRY_CHECK_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:expiry_check_enabled");
    public static final BooleanFlagDefinition FC_CONSENT_FLAG = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:fc_consent_flag");
    public static final BooleanFlagDefinition GDPR_FLAG = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:gdpr_flag");
    public static final BooleanFlagDefinition IAB_FLAG = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:iab_flag");
    public static final BooleanFlagDefinition INCLUDE_AD_REQUEST_DETAILS = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:include_ad_request_details");
    public static final BooleanFlagDefinition INCLUDE_INIT_STATE = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:include_init_state");
    public static final BooleanFlagDefinition INCLUDE_SDK_VERSION = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:include_sdk_version");
    /**
     * Int flags come from the FlagDefinition.createIntFlag factory rather than a constructor, with
     * two defaults and the key last; here both defaults are TIMEOUT_MS, so an unset job source
     * timeout is 10000 ms, ten seconds.
     */
    public static final IntFlag JOB_SOURCE_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:job_source_timeout");
    public static final BooleanFlagDefinition Jc = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:jc");
    public static final BooleanFlagDefinition KEEP_HEIGHT = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:keep_height");
    public static final BooleanFlagDefinition LOCK_FREE_SETTINGS = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:lock_free_settings");
    public static final BooleanFlagDefinition MBS_STATE_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:mbs_state_enabled");
    public static final BooleanFlagDefinition MBS_STATE_REPORTING = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:mbs_state_reporting");
    /**
     * The int TIMEOUT_MS widens to 10000L here. A long timeout has the same ten-second default as
     * the int ones but its field is typed LongFlag, so moving a flag between IntFlag and LongFlag
     * changes the type every reader of the field must use.
     */
    public static final LongFlag MBS_STATE_TIMEOUT = FlagDefinition.createLongFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:mbs_state_timeout");
    public static final BooleanFlagDefinition MERGE_RUNTIME_ENTRIES = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:merge_runtime_entries");
    /**
     * Both defaults 0, the default these version and count flags share, so an unset MIN_SDK is 0.
     */
    public static final IntFlag MIN_SDK = FlagDefinition.createIntFlag(0, 0, "gads:min_sdk");
    public static final IntFlag NATIVE_OPTIONS_MIN_VERSION = FlagDefinition.createIntFlag(0, 0, "gads:native_options_min_version");
    public static final BooleanFlagDefinition NORMALIZE_TIMING_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:normalize_timing_enabled");
    public static final BooleanFlagDefinition OPEN_AD_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:open_ad_enabled");
    public static final BooleanFlagDefinition PARSE_TIMING_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:parse_timing_enabled");
    public static final BooleanFlagDefinition PLUGIN_GATE = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:plugin_gate");
    public static final BooleanFlagDefinition PLUGIN_REPORTING = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:plugin_reporting");
    public static final BooleanFlagDefinition PREFER_DEFAULT_SOURCE = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:prefer_default_source");
    public static final BooleanFlagDefinition READY_FLAG = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:ready_flag");
    public static final BooleanFlagDefinition RECORD_AD_DICTIONARY_TIMING = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:record_ad_dictionary_timing");
    public static final BooleanFlagDefinition RECORD_SIGNAL_START = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:record_signal_start");
    public static final BooleanFlagDefinition RENDERING_TIMING = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:rendering_timing");
    public static final BooleanFlagDefinition REPORT_BSTAR = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:report_bstar");
    public static final StringFlagParameter REQUESTER_TYPE_LIST = new StringFlagParameter("gads:requester_type_list", "", "");
    public static final BooleanFlagDefinition REQUESTER_TYPE_LIST_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:requester_type_list_enabled");
    /**
     * Long.MAX_VALUE, 9,223,372,036,854,775,807, is the largest long, so no count held in a long
     * can exceed this default; that is how the limit stays without effect until a configuration
     * lowers it.
     */
    public static final LongFlag REQUEST_LIMIT = FlagDefinition.createLongFlag(Long.MAX_VALUE, Long.MAX_VALUE, "gads:request_limit");
    public static final BooleanFlagDefinition REQUEST_STATS_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:request_stats_enabled");
    public static final BooleanFlagDefinition RESPONSE_PARSER_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:response_parser_enabled");
    /**
     * Both defaults 0, so until set no rewarded ads are counted for preloading; the gate beside
     * it, REWARDED_PRELOAD_GATED, is off as well.
     */
    public static final IntFlag REWARDED_PRELOAD_COUNT = FlagDefinition.createIntFlag(0, 0, "gads:rewarded_preload_count");
    public static final BooleanFlagDefinition REWARDED_PRELOAD_GATED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:rewarded_preload_gated");
    public static final BooleanFlagDefinition REWRITE_HTML = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:rewrite_html");
    /**
     * PIXEL_BUDGET is 1024 × 1024 = 1,048,576 pixels. A 1024 × 1024 picture meets it exactly,
     * while a 2048 × 2048 one has 4,194,304 pixels, four times the budget.
     */
    public static final IntFlag SAMPLE_SIZE = FlagDefinition.createIntFlag(PIXEL_BUDGET, PIXEL_BUDGET, "gads:sample_size");
    public static final BooleanFlagDefinition SCALE_TYPE_FLAG = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:scale_type_flag");
    public static final StringFlagParameter SCRIPT_FLAG = new StringFlagParameter("gads:script_flag", "", "");
    public static final BooleanFlagDefinition SEND_UNMATCHED_URIS = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:send_unmatched_uris");
    public static final BooleanFlagDefinition SESSION_CLICK_BINDING = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:session_click_binding");
    public static final IntFlag SIGNAL_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:signal_timeout");
    public static final StringFlagParameter SKIPPED_SIGNAL_KEYS = new StringFlagParameter("gads:skipped_signal_keys", "", "");
    public static final BooleanFlagDefinition SKIP_WHEN_FORCED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:skip_when_forced");
    public static final IntFlag SOURCE_LOADER_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:source_loader_timeout");
    public static final IntFlag SOURCE_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:source_timeout");
    public static final BooleanFlagDefinition SPAM_SIGNALS = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:spam_signals");
    public static final BooleanFlagDefinition STORE_JSON_RESULT = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:store_json_result");
    public static final IntFlag TASK_SOURCE_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:task_source_timeout");
    public static final BooleanFlagDefinition TEMPLATE_FLAG = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:template_flag");
    public static final IntFlag TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:timeout");
    public static final BooleanFlagDefinition TRACK_ACCESS = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:track_access");
    public static final BooleanFlagDefinition URL_RESOLVER_FLAG = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:url_resolver_flag");
    public static final BooleanFlagDefinition USE_RTB_SERVICE = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:use_rtb_service");
    public static final BooleanFlagDefinition USE_SIGNAL_DECORATOR = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:use_signal_decorator");
    public static final BooleanFlagDefinition USE_TYPE_ALLOWLIST = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:use_type_allowlist");
    public static final BooleanFlagDefinition VIDEO_CONTROLLER_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:video_controller_enabled");
    public static final IntFlag VIEW_TASK_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:view_task_timeout");
    public static final BooleanFlagDefinition VIEW_TRACKING_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:view_tracking_enabled");
    public static final BooleanFlagDefinition WEBVIEW_RETRY_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:webview_retry_enabled");
    /**
     * A limit of 0 beside WEBVIEW_RETRY_ENABLED, which is off by default; both are separate keys,
     * so switching retries on alone leaves this limit at 0.
     */
    public static final IntFlag WEBVIEW_RETRY_LIMIT = FlagDefinition.createIntFlag(0, 0, "gads:webview_retry_limit");
    public static final BooleanFlagDefinition WEB_VIEW_FLAG = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:web_view_flag");
    public static final IntFlag WRAPPED_SOURCE_TIMEOUT = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:wrapped_source_timeout");
    public static final BooleanFlagDefinition ZERO_HEIGHT_ENABLED = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:zero_height_enabled");
    /**
     * The lower-camel fields keep the same key form, as alternateAppIdEnabled becomes
     * gads:alternate_app_id_enabled and timeoutFlag2 becomes gads:timeout_flag2.
     */
    public static final BooleanFlagDefinition alternateAppIdEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:alternate_app_id_enabled");
    public static final BooleanFlagDefinition alternateModeEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:alternate_mode_enabled");
    public static final BooleanFlagDefinition alternatePaidEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:alternate_paid_enabled");
    public static final LongFlag appIdTimeout = FlagDefinition.createLongFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:app_id_timeout");
    public static final BooleanFlagDefinition attachHandlersFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:attach_handlers_flag");
    public static final BooleanFlagDefinition attributionReportingEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:attribution_reporting_enabled");
    public static final BooleanFlagDefinition awaitFuturesFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:await_futures_flag");
    public static final BooleanFlagDefinition ba = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:ba");
    public static final BooleanFlagDefinition backgroundRefreshMode = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:background_refresh_mode");
    public static final BooleanFlagDefinition bannerHardwareAcceleration = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:banner_hardware_acceleration");
    public static final StringFlagParameter baseFlag = new StringFlagParameter("gads:base_flag", "", "");
    /**
     * Another long timeout of 10000L; it and appIdTimeout and paidTimeout are the LongFlag
     * timeouts among the lower-camel fields.
     */
    public static final LongFlag bundleSignalTimeout = FlagDefinition.createLongFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:bundle_signal_timeout");
    public static final BooleanFlagDefinition cacheSignalsFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:cache_signals_flag");
    public static final BooleanFlagDefinition clientExecutorEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:client_executor_enabled");
    public static final BooleanFlagDefinition clearcutLogging = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:clearcut_logging");
    /**
     * A long flag with both defaults 0L, so until set the fade-in duration is zero.
     */
    public static final LongFlag closeButtonFadeInDuration = FlagDefinition.createLongFlag(0L, 0L, "gads:close_button_fade_in_duration");
    public static final BooleanFlagDefinition closeButtonFadeListenerEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:close_button_fade_listener_enabled");
    public static final StringFlagParameter closeButtonStyle = new StringFlagParameter("gads:close_button_style", "", "");
    public static final BooleanFlagDefinition codeMappingFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:code_mapping_flag");
    public static final StringFlagParameter configStringFlag = new StringFlagParameter("gads:config_string_flag", "", "");
    public static final IntFlag contextSignalTimeout = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:context_signal_timeout");
    public static final BooleanFlagDefinition contentResolverSignalsEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:content_resolver_signals_enabled");
    public static final BooleanFlagDefinition disableNotifyOnShowFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:disable_notify_on_show_flag");
    public static final BooleanFlagDefinition errorCodeEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:error_code_enabled");
    public static final BooleanFlagDefinition errorReporting = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:error_reporting");
    public static final BooleanFlagDefinition featureEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:feature_enabled");
    public static final BooleanFlagDefinition featureFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:feature_flag");
    public static final StringFlagParameter flag = new StringFlagParameter("gads:flag", "", "");
    public static final BooleanFlagDefinition flaggedExecutorEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:flagged_executor_enabled");
    public static final BooleanFlagDefinition initFinishedFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:init_finished_flag");
    public static final BooleanFlagDefinition latencyEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:latency_enabled");
    public static final BooleanFlagDefinition logHttpResponseReady = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:log_http_response_ready");
    public static final BooleanFlagDefinition logRenderingTimes = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:log_rendering_times");
    public static final BooleanFlagDefinition loggingFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:logging_flag");
    /**
     * Both defaults 0, so an unset maximum age is zero milliseconds.
     */
    public static final IntFlag maxAgeMillisFlag = FlagDefinition.createIntFlag(0, 0, "gads:max_age_millis_flag");
    /**
     * Unlike the other counts here, whose default is 0, both defaults are 1, so an unset flag
     * allows one fetch attempt.
     */
    public static final IntFlag maxFetchAttempts = FlagDefinition.createIntFlag(1, 1, "gads:max_fetch_attempts");
    public static final IntFlag minVersion = FlagDefinition.createIntFlag(0, 0, "gads:min_version");
    public static final BooleanFlagDefinition modifyAdHtml = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:modify_ad_html");
    public static final BooleanFlagDefinition nativeHardwareAcceleration = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:native_hardware_acceleration");
    public static final StringFlagParameter packageListFlag = new StringFlagParameter("gads:package_list_flag", "", "");
    public static final LongFlag paidTimeout = FlagDefinition.createLongFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:paid_timeout");
    public static final StringFlagParameter patternFlag = new StringFlagParameter("gads:pattern_flag", "", "");
    public static final BooleanFlagDefinition pecrEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:pecr_enabled");
    public static final BooleanFlagDefinition persistFlagsAsync = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:persist_flags_async");
    /**
     * The two preload timing flags are separate keys, each defaulting to 0L, so one can be set
     * without the other.
     */
    public static final LongFlag preloadTimingFirst = FlagDefinition.createLongFlag(0L, 0L, "gads:preload_timing_first");
    public static final LongFlag preloadTimingSecond = FlagDefinition.createLongFlag(0L, 0L, "gads:preload_timing_second");
    public static final BooleanFlagDefinition primaryAppIdEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:primary_app_id_enabled");
    public static final BooleanFlagDefinition primaryPaidEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:primary_paid_enabled");
    public static final IntFlag primaryTimeout = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:primary_timeout");
    public static final BooleanFlagDefinition recordTouchDown = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:record_touch_down");
    public static final BooleanFlagDefinition regexCaseInsensitive = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:regex_case_insensitive");
    public static final BooleanFlagDefinition remoteSignalsFutureCallback = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:remote_signals_future_callback");
    public static final BooleanFlagDefinition reportFetchAttempts = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:report_fetch_attempts");
    public static final BooleanFlagDefinition reportResponseCount = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:report_response_count");
    public static final IntFlag requestTimeout = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:request_timeout");
    public static final BooleanFlagDefinition resetOnOldVersion = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:reset_on_old_version");
    public static final BooleanFlagDefinition responseKeyFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:response_key_flag");
    public static final BooleanFlagDefinition scheduledRefreshEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:scheduled_refresh_enabled");
    public static final BooleanFlagDefinition scionEventFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:scion_event_flag");
    public static final BooleanFlagDefinition screenReceiverNotExported = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:screen_receiver_not_exported");
    /**
     * primaryTimeout and secondaryTimeout both default to 10000 ms but have their own keys, so a
     * configuration can change either alone.
     */
    public static final IntFlag secondaryTimeout = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:secondary_timeout");
    public static final BooleanFlagDefinition selectOnUpdateFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:select_on_update_flag");
    public static final BooleanFlagDefinition serveStaleEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:serve_stale_enabled");
    public static final BooleanFlagDefinition staleLoggingEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:stale_logging_enabled");
    public static final IntFlag targetVersionFlag = FlagDefinition.createIntFlag(0, 0, "gads:target_version_flag");
    public static final IntFlag taskTimeout = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:task_timeout");
    public static final BooleanFlagDefinition timeRangeFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:time_range_flag");
    public static final IntFlag timeoutFlag = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:timeout_flag");
    public static final IntFlag timeoutFlag2 = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:timeout_flag2");
    /**
     * An on/off flag, off by default; the timeout defaults in this class are counted in
     * milliseconds, as TIMEOUT_MS is.
     */
    public static final BooleanFlagDefinition timeoutInMicros = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:timeout_in_micros");
    public static final IntFlag timeoutMillis = FlagDefinition.createIntFlag(TIMEOUT_MS, TIMEOUT_MS, "gads:timeout_millis");
    public static final BooleanFlagDefinition timingEnabled = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:timing_enabled");
    public static final BooleanFlagDefinition trackOverlayLaunch = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:track_overlay_launch");
    public static final BooleanFlagDefinition trackScreenReceivers = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:track_screen_receivers");
    public static final BooleanFlagDefinition trackingFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:tracking_flag");
    public static final BooleanFlagDefinition useFutureResultListener = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:use_future_result_listener");

    /**
     * Only static members live here; the private constructor keeps the class from being
     * instantiated.
     */
    private FlagKeys() {
    }

    /**
     * Does the same as initialize and hands it the context unchanged; either name may be called,
     * and a second call returns early the same way.
     */
    public static void init(Context context) {
        initialize(context);
    }

    /**
     * Opens the flag store once: it then reads the flags from the manifest meta-data, the flag
     * preferences and the configuration that they hold, and the readers waiting for it go on.
     */
    public static void initialize(Context context) {
        // The store is the settings object of the registry singleton, the same one
        // FlagRegistry.Flags reads through, so what this method loads is what every flag read
        // sees.
        FeatureFlags store = FlagRegistry.INSTANCE.settings;
        // Fast path without the lock: once a call has finished setup, later calls return here and
        // never contend for the lock.
        if (store.initialized) {
            return;
        }
        // The lock lets only one caller set up the store at a time when several reach this point
        // before any has finished.
        synchronized (store.lock) {
            // Checked again under the lock: a caller that waited while another finished setup
            // returns here rather than loading the meta-data and registering the listener a second
            // time.
            if (store.initialized) {
                return;
            }
            // Set before any work, so it is true even when a later step throws and initialized
            // stays false; it records that setup was tried, not that it succeeded.
            store.initCalled = true;
            try {
                // Holds the application context rather than the one passed in, so a short-lived
                // context such as an activity isn't kept alive by the store; getApplicationContext
                // can return null, and then the given context is used.
                Context appContext = context.getApplicationContext();
                store.context = appContext != null ? appContext : context;
                try {
                    // The flag GET_META_DATA is needed for ApplicationInfo.metaData to be filled;
                    // the app's own package name picks the manifest of the app the SDK runs in.
                    ApplicationInfo info = store.context.getPackageManager().getApplicationInfo(store.context.getPackageName(), PackageManager.GET_META_DATA);
                    // metaData is null when the manifest declares no meta-data; an empty Bundle
                    // stands in then, so lookups in defaultBundle need no null check.
                    store.defaultBundle = info.metaData != null ? info.metaData : new Bundle();
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package can't be found, setup still goes on with an empty bundle, so
                    // the preferences below are still opened.
                    store.defaultBundle = new Bundle();
                }
                // MODE_PRIVATE keeps the file to this app; PREFS_NAME is the ads_flags file whose
                // flag_configuration entry is read below.
                store.prefs = store.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                // The store is passed as the listener, so later writes to these preferences reach
                // its onSharedPreferenceChanged; registering before the replay below means a write
                // made between the two is also delivered.
                store.prefs.registerOnSharedPreferenceChangeListener(store);
                // A listener hears only changes made after it registers, so the configuration
                // already saved under "flag_configuration" is read by calling the handler directly
                // once; without this the saved configuration would wait for its next write.
                store.onSharedPreferenceChanged(store.prefs, "flag_configuration");
                // Set only after every step above has run; if one throws, it stays false and a
                // later call runs setup again.
                store.initialized = true;
            } finally {
                // Opened in finally so callers waiting on the latch go on even when setup throws,
                // rather than blocking; they then read whatever the store holds, which may be just
                // the defaults.
                store.initLatch.open();
            }
        }
    }
}
