/*
 * A single Function1 whose behaviour is picked by the id given at construction. captures holds the
 * object that branch works on, and the argument is cast to the type that branch expects, so an id
 * paired with the wrong captured object fails with ClassCastException. The branches cover guide
 * navigation, opening a channel, taking text after a prefix, application start and resume
 * handling, deciding whether a setting shows, forwarding an activity to a listener entry, reading
 * playlist header attributes into a playlist source, passing on a result string, navigating an
 * activity and flushing an index buffer to a stream. Branches 0, 2, 4 and 8 return a boolean, a
 * string or null; the rest return the unit instance.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

import unnamed.BaseActivity;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.RotatingPlayerActivity;
import studio.daldefen.ottnavigator.RotatingVodPlayActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;

public final class MultiActionFunction implements Function1 {
    /**
     * Selects the branch. Ids other than 0 through 8 run the default flush branch.
     */
    public final int id;
    /**
     * The object the branch acts on. Its expected type depends on id.
     */
    public final Object captures;

    public MultiActionFunction(int n, Object object) {
        this.id = n;
        this.captures = object;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.id) {
            case 0: {
                final GuideDialog guideDialog = (GuideDialog) this.captures;
                // The argument must be a Float, and a null argument fails when it is unboxed.
                final float floatValue = (Float) argument;
                final GuideState guideState = guideDialog.guideState;
                final long start = guideState.start;
                // The float becomes an offset from the guide start. The rows, time bar and date are
                // redrawn only when the move succeeds, and the result says whether it did.
                final boolean moved = guideState.moveTo(guideState.offsetFor(floatValue) + start);
                if (moved) {
                    guideDialog.updateTimeLabel();
                }
                return moved;
            }
            case 1: {
                final PlayerKeyHandler playerKeyHandler = (PlayerKeyHandler) this.captures;
                final Channel channel = (Channel) argument;
                final Semaphore playbackLock = PlayerLauncher.playbackLock;
                PlayerLauncher.openChannel(playerKeyHandler.activity, channel, null);
                return UnitObject.INSTANCE;
            }
            case 2: {
                final String prefix = (String) this.captures;
                final KotlinPair pair = (KotlinPair) argument;
                // Position where the prefix is found in the pair's first string, searching from
                // index 0. With an empty prefix the search is skipped and the text is taken from
                // the start.
                final int index = prefix.length() != 0
                        ? TextUtils2.indexOf((CharSequence) pair.first, prefix, 0, true, 2)
                        : 0;
                // Text after the prefix match. Example: if prefix "ab" is found at index 2 of
                // "xxabcd", substring(2 + 2) gives "cd".
                final String rest = ((String) pair.first).substring(prefix.length() + index);
                // A blank remainder gives null instead of a string.
                return !TextUtils2.isBlank(rest) ? StringTake.take(1, rest) : null;
            }
            case 3: {
                final BaseApplication application = (BaseApplication) this.captures;
                final Activity activity = (Activity) argument;
                // Only the first call takes this path. It marks the application initialized, calls
                // scheduleCleanup, and stores a code for the activity's class in counter: -1 for
                // the main activity, -2 for either player activity, -3 for the studio activity, -4
                // for either VOD player, and 0 for any other class.
                if (!application.initialized) {
                    application.initialized = true;
                    application.scheduleCleanup();
                    final Class<?> class1 = activity.getClass();
                    int n = 0;
                    if (class1.equals(MainActivity.class)) {
                        n = -1;
                    } else if (!class1.equals(PlayerActivity.class) && !class1.equals(RotatingPlayerActivity.class)) {
                        if (class1.equals(StudioActivity.class)) {
                            n = -3;
                        } else if (class1.equals(VodPlayActivity.class) || class1.equals(RotatingVodPlayActivity.class)) {
                            n = -4;
                        }
                    } else {
                        n = -2;
                    }
                    application.counter = n;
                } else {
                    // On later calls nothing happens while stopping is false and the shared
                    // executor exists and is not shut down. Otherwise stopping is cleared, the
                    // current services are stopped, and new ones are launched with
                    // SwitchingSupplier(11).
                    if (!application.stopping) {
                        final ExecutorService executor = AppServices.executor;
                        if (executor != null && !executor.isShutdown()) {
                            return UnitObject.INSTANCE;
                        }
                    }
                    application.stopping = false;
                    final AppServices services = AppServices.INSTANCE;
                    AppServices.stop(AppServices.current());
                    AppServices.launch(services, new SwitchingSupplier(11));
                }
                return UnitObject.INSTANCE;
            }
            case 4: {
                final PlaybackController playbackController = (PlaybackController) this.captures;
                final AppPanel.SettingKey settingKey = (AppPanel.SettingKey) argument;
                if (settingKey.premiumOnly) {
                    final boolean featureEnabled = ActionMenus.FeatureFlags.enabled;
                }
                // A key stays restricted unless the settings level is at least 0 and advanced
                // display is off. A restricted key that is not active (basic) is always hidden, and
                // isAvailable is never asked.
                boolean restricted = true;
                if ((int) PrefKeys.settingsLevel.value(true) >= 0) {
                    // Once the preference has been read it is cached in ModeCache, and later calls
                    // in this branch reuse the cached value.
                    final Boolean cached = ModeCache.showAdvanced;
                    boolean showAdvanced;
                    if (cached != null) {
                        showAdvanced = cached;
                    } else {
                        showAdvanced = PrefKeys.showAdvanced.enabled(true);
                        ModeCache.showAdvanced = showAdvanced;
                    }
                    if (!showAdvanced) {
                        restricted = false;
                    }
                }
                // When the key is not restricted, the result comes from the key's isAvailable,
                // called with the captured controller.
                return !restricted || settingKey.active
                        ? settingKey.isAvailable.invoke(playbackController).booleanValue()
                        : false;
            }
            case 5: {
                final WaitForPlayerTask waitForPlayerTask = (WaitForPlayerTask) this.captures;
                ((ScopeListeners.Entry) argument).onActivity(waitForPlayerTask.activity);
                return UnitObject.INSTANCE;
            }
            case 6: {
                final PlaylistSource playlistSource = (PlaylistSource) this.captures;
                final Map map = (Map) argument;
                // The catchup type comes from the CATCHUP attribute, then from CATCHUP_TYPE, and
                // otherwise stays as the source already had it. The result is always written back.
                CatchupType catchupType = CatchupType.Companion.fromName((String) map.get(TvgKeys.Attribute.CATCHUP));
                if (catchupType == null) {
                    catchupType = CatchupType.Companion.fromName((String) map.get(TvgKeys.Attribute.CATCHUP_TYPE));
                    if (catchupType == null) {
                        catchupType = playlistSource.catchupType;
                    }
                }
                playlistSource.catchupType = catchupType;

                final boolean hasCatchup;
                // Catchup is on when the settings have an "a:t" attribute, an "a:d" value above 0,
                // a catchup type, a catchup-days or catchup-time attribute, or catchup already on.
                // Because the current flag is one of these inputs, this branch never turns it off.
                if (playlistSource.settings.attributes.get("a:t") == null) {
                    if (AppUtils.parseIntOrDefault(0, playlistSource.settings.attributes.get("a:d")) <= 0
                            && playlistSource.catchupType == null
                            && !map.containsKey(TvgKeys.Attribute.CATCHUP_DAYS)
                            && !map.containsKey(TvgKeys.Attribute.CATCHUP_TIME)
                            && !playlistSource.enabled) {
                        hasCatchup = false;
                    } else {
                        hasCatchup = true;
                    }
                } else {
                    hasCatchup = true;
                }
                playlistSource.enabled = hasCatchup;
                // The catchup days and time strings are passed on raw, and either may be null.
                playlistSource.accumulateHours((String) map.get(TvgKeys.Attribute.CATCHUP_DAYS), (String) map.get(TvgKeys.Attribute.CATCHUP_TIME));

                final String tvgUrl = (String) map.get(TvgKeys.Attribute.URL_TVG);
                List<String> list;
                // A blank value, or one ending in ".zip", gives a null list. Otherwise the value
                // is split on commas if it has any, else on semicolons, else kept as one entry,
                // and blank parts are dropped. Example: "a,,b" gives [a, b], and "a;b,c" is split
                // on the comma only.
                if (tvgUrl != null && !TextUtils2.isBlank(tvgUrl) && !StringExt.endsWith(tvgUrl, ".zip", false)) {
                    if (TextUtils2.contains(tvgUrl, ',')) {
                        final ArrayList<String> urls = new ArrayList<>();
                        for (String part : (Iterable<String>) TextUtils2.split(tvgUrl, new char[] { ',' }, 0, 6)) {
                            final String url = StringUtils.nullIfBlank(part);
                            if (url != null) {
                                urls.add(url);
                            }
                        }
                        list = urls;
                    } else if (TextUtils2.contains(tvgUrl, ';')) {
                        final ArrayList<String> urls = new ArrayList<>();
                        for (String part : (Iterable<String>) TextUtils2.split(tvgUrl, new char[] { ';' }, 0, 6)) {
                            final String url = StringUtils.nullIfBlank(part);
                            if (url != null) {
                                urls.add(url);
                            }
                        }
                        list = urls;
                    } else {
                        list = Collections.singletonList(tvgUrl);
                    }
                } else {
                    list = null;
                }
                playlistSource.groupIds = list;
                playlistSource.catchupTemplate = StringUtils.nullIfBlank((String) map.get(TvgKeys.Attribute.URL_LOGO));
                playlistSource.catchupSource = (String) map.get(TvgKeys.Attribute.CATCHUP_SOURCE);
                final String maxConn = (String) map.get(TvgKeys.Attribute.MAX_CONN);
                // A missing MAX_CONN attribute gives null, and a present one is parsed in base 10.
                playlistSource.maxConnections = maxConn != null ? NumberParser.parseIntOrNull(10, maxConn) : null;
                final String s4 = (String) map.get(TvgKeys.Attribute.BILLED_TILL);
                // BILLED_TILL and BILLED_MSG overwrite their fields only when present; otherwise
                // the earlier values stay.
                if (s4 != null) {
                    playlistSource.retentionDays = AppUtils.parseIntOrDefault(0, s4);
                }
                final String s5 = (String) map.get(TvgKeys.Attribute.BILLED_MSG);
                if (s5 != null) {
                    playlistSource.label = s5;
                }
                // Refresh attributes from the header are ignored when the settings have a fixed
                // schedule.
                if (!playlistSource.settings.hasFixedSchedule()) {
                    final String s6 = (String) map.get(TvgKeys.Attribute.REFRESH);
                    if (s6 != null) {
                        final int refresh = AppUtils.parseIntOrDefault(0, s6);
                        if (refresh > 0) {
                            // Values from 25 to 299 are kept as minutes, and every result is
                            // raised to at least 10. Example: 60 stays 60. A value of 0 or less
                            // leaves refreshMinutes unchanged.
                            int minutes = refresh;
                            // Large values are seconds, small ones are hours.
                            if (minutes >= 300) {
                                minutes = (int) ((long) NumberUtils.times(minutes, 1000.0) / 60000L);
                            } else if (minutes <= 24) {
                                minutes = (int) (CoroutineIntrinsics.hoursToMillis(minutes) / 60000L);
                            }
                            playlistSource.refreshMinutes = Math.max(10, minutes);
                        }
                    }
                }
                // Reset on every call, so a time from an earlier header does not survive. It is
                // set again below only when the new time is in the future.
                playlistSource.refreshAt = -1L;
                if (!playlistSource.settings.hasFixedSchedule()) {
                    final String s7 = (String) map.get(TvgKeys.Attribute.REFRESH_AT);
                    if (s7 != null) {
                        long time = 0L;
                        try {
                            // A parse failure or a null date leaves time at 0. Only a time later
                            // than now plus Log2.offsetMs is stored.
                            final Date parse = DateFormatter.shared.formatter.get().parse(s7);
                            if (parse != null) {
                                time = parse.getTime();
                            }
                        } catch (Exception ex) {
                            final Lazy mainHandler = Log2.mainHandler;
                        }
                        final Lazy mainHandler = Log2.mainHandler;
                        if (time > System.currentTimeMillis() + Log2.offsetMs) {
                            playlistSource.refreshAt = time;
                        }
                    }
                }
                final String vodLibrary = StringUtils.nullIfBlank((String) map.get(TvgKeys.Attribute.VOD_LIBRARY));
                // needsRefresh is only ever set to true here, never cleared.
                if (vodLibrary != null) {
                    playlistSource.needsRefresh = true;
                    playlistSource.urlList = vodLibrary;
                }
                return UnitObject.INSTANCE;
            }
            case 7: {
                ((ResultConsumer) this.captures).onResult((String) argument);
                return UnitObject.INSTANCE;
            }
            case 8: {
                final BaseActivity activity = (BaseActivity) argument;
                // A null activity does nothing, and null is returned instead of the unit instance.
                if (activity != null) {
                    BaseActivity.navigate(activity, null, (Destination) this.captures, false, null, 5);
                    return UnitObject.INSTANCE;
                }
                return null;
            }
            default: {
                final SectionedIndexFile.IndexWriter indexWriter = (SectionedIndexFile.IndexWriter) this.captures;
                final OutputStream stream = (OutputStream) argument;
                // Writes the writer's buffered data to the given stream.
                indexWriter.supportBuffer.flushTo(stream);
                return UnitObject.INSTANCE;
            }
        }
    }
}
