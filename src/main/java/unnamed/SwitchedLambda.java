/*
 * Dispatches one invoke call to one of many small bodies, chosen by the caseIndex fixed at
 * construction, so a single class can serve as many different single-argument functions. Each case
 * casts the argument to the type that case expects and returns a string, boolean, map, view
 * holder, provider or other object, or UnitObject.instance when the case works only by side
 * effect. The caller must pass an argument matching its index, or the cast throws
 * ClassCastException. Every throwable raised inside a case, checked or not, leaves invoke
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.view.View;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/* One class backing many single-argument lambdas; caseIndex picks the body. */
public final class SwitchedLambda implements ObjectFunction {
    /**
     * Fixed for the life of the instance; 0 through 24 select the numbered cases, and any other
     * value, including a negative one, selects the default channel-serializing body.
     */
    public final int caseIndex;

    /**
     * No range check is made here, so an out-of-range index only shows up later as the default
     * body running.
     */
    public SwitchedLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // The whole switch sits in one try so that any failure in any case, including casts,
        // reaches the single rethrow at the bottom.
        try {
            int caseIndex = this.caseIndex;
            switch (caseIndex) {
                // Cases 0, 1 and 3 ignore the context and return a string resource, but still cast
                // the argument, so a wrong argument type fails even though it is unused.
                case 0: {
                    ActivityContext activityContext = (ActivityContext) p0;
                    BaseApplication baseApplication = BaseApplication.instance;
                    String string = baseApplication.getString(NPFog.d(2138596556));
                    return string;
                }
                case 1: {
                    ActivityContext activityContext = (ActivityContext) p0;
                    BaseApplication baseApplication = BaseApplication.instance;
                    String string = baseApplication.getString(NPFog.d(2138595341));
                    return string;
                }
                case 2: {
                    ActivityContext activityContext = (ActivityContext) p0;
                    // Shows the dialog on the context's activity and returns the unit marker,
                    // since the caller only wants the side effect.
                    new ActionDialog(null, null, 27).show(activityContext.activity);
                    return UnitObject.instance;
                }
                case 3: {
                    ActivityContext activityContext = (ActivityContext) p0;
                    BaseApplication baseApplication = BaseApplication.instance;
                    String string = baseApplication.getString(NPFog.d(2138595555));
                    return string;
                }
                case 4: {
                    ActivityContext activityContext = (ActivityContext) p0;
                    // A fresh IconRes object is built on each call rather than shared.
                    return new IconRes(32);
                }
                case 5: {
                    ActivityContext activityContext = (ActivityContext) p0;
                    // Visible only when the context is not hidden, the device profile is not TV,
                    // and either a selection index is stored or, when the index is -1, a non-blank
                    // name is stored; for example hidden=false, tv=false, index=-1, name="  "
                    // gives false.
                    boolean visible = false;
                    if (!activityContext.hidden) {
                        SynchronizedLazyImpl lazyValue = NetworkUtils.appLazy;
                        if (!DeviceProfileProvider.resolveUiConfig().tv) {
                            if (SettingsDefaults2.selectedIndex.getInt() == -1) {
                                String name = SettingsDefaults2.selectedName.getString();
                                // The null test comes first so isBlank is never handed a null
                                // name.
                                if (name != null && !StringUtils.isBlank(name)) {
                                    visible = true;
                                }
                            } else {
                                visible = true;
                            }
                        }
                    }
                    return visible;
                }
                case 6: {
                    ActivityContext activityContext = (ActivityContext) p0;
                    BaseApplication baseApplication = BaseApplication.instance;
                    String string = baseApplication.getString(NPFog.d(2138596724));
                    // An empty string is returned unchanged, which keeps charAt(0) from throwing;
                    // otherwise the first character is title-cased with the default locale when
                    // lowercase, so "abc" becomes "Abc", and kept as is when not.
                    if (string.length() > 0) {
                        char charAt = string.charAt(0);
                        if (Character.isLowerCase(charAt)) {
                            String first = kotlin.text.CharsKt.titlecase(charAt, Locale.getDefault());
                            StringBuilder sb = new StringBuilder();
                            return StringConcat.appendTail(sb, first, string, 1);
                        }
                        StringBuilder sb = new StringBuilder();
                        String first = String.valueOf(charAt);
                        return StringConcat.appendTail(sb, first, string, 1);
                    }
                    return string;
                }
                case 7: {
                    // Maps a Labels object to its title field only.
                    Labels labels = (Labels) p0;
                    return labels.title;
                }
                case 8: {
                    kotlin.text.MatchResult match = (kotlin.text.MatchResult) p0;
                    // Group 1 holds the entity name; the five named entities map to their
                    // characters, and anything not recognised or not parseable comes back as the
                    // full matched text from match.getValue().
                    String entity = match.getGroupValues().get(1);
                    String result;
                    if (Objects2.equal(entity, "lt")) {
                        result = "<";
                    } else if (Objects2.equal(entity, "gt")) {
                        result = ">";
                    } else if (Objects2.equal(entity, "amp")) {
                        result = "&";
                    } else if (Objects2.equal(entity, "quot")) {
                        result = "\"";
                    } else if (Objects2.equal(entity, "apos")) {
                        result = "'";
                    } else if (!kotlin.text.StringsKt.startsWith(entity, "#x", false)
                            && !kotlin.text.StringsKt.startsWith(entity, "#X", false)) {
                        if (kotlin.text.StringsKt.startsWith(entity, "#", false)) {
                            // decimal character reference
                            Number number = NumberParser.tryParse(10, entity.substring(1));
                            if (number != null) {
                                // For "#65" the parser reads "65" in base 10 and the result is
                                // "A"; a parsed value outside the Unicode code point range makes
                                // Character.toChars throw IllegalArgumentException, which leaves
                                // invoke.
                                result = new String(Character.toChars(number.intValue()));
                            } else {
                                result = match.getValue();
                            }
                        } else {
                            result = match.getValue();
                        }
                    } else {
                        // hexadecimal character reference
                        Number number = NumberParser.tryParse(16, entity.substring(2));
                        if (number != null) {
                            // For "#x41" the two-character prefix is dropped and "41" in base 16
                            // gives 65, so again "A".
                            result = new String(Character.toChars(number.intValue()));
                        } else {
                            result = match.getValue();
                        }
                    }
                    return result;
                }
                case 9: {
                    com.google.android.exoplayer2.source.dash.manifest.AdaptationSet listItem = (com.google.android.exoplayer2.source.dash.manifest.AdaptationSet) p0;
                    // Only the first item is considered. The result is null when the list is empty
                    // or that item has no source (its first base URL).
                    com.google.android.exoplayer2.source.dash.manifest.Representation segmentRequest = ListUtils.firstOrNull(listItem.representations);
                    Object uri = null;
                    if (segmentRequest != null) {
                        com.google.android.exoplayer2.source.dash.manifest.BaseUrl source = ListUtils.firstOrNull(segmentRequest.baseUrls);
                        if (source != null) {
                            uri = source.url;
                        }
                    }
                    return uri;
                }
                case 10: {
                    ActivityContext activityContext = (ActivityContext) p0;
                    // Returns the preference read as a boxed Boolean; the context argument is only
                    // cast.
                    return Boolean.valueOf(Prefs.menuToggle.get(true));
                }
                case 11: {
                    LauncherMenuController.MenuItemView menuItemView = (LauncherMenuController.MenuItemView) p0;
                    // True only if the archive screen is available, bit value 2 of Flags.state is
                    // set, the archive menu preference is on, archive is not hidden, the toggle is
                    // enabled, some provider handler is enabled, and the controller is not busy;
                    // Flags.state=6 passes the bit test (6&2==2), while 5 fails it.
                    MainController.Screen feature = MainController.Screen.Archive;
                    if (feature.available) {
                        if ((Flags.state & 2) == 2 && Prefs.archiveMenuEnabled.get(true)) {
                            // The hidden flag is read from preferences once and then served from
                            // ExitHelper.cachedFlag, so later preference changes are not seen here
                            // unless something clears that field.
                            Boolean cached = ExitHelper.cachedFlag;
                            boolean archiveHidden;
                            if (cached != null) {
                                archiveHidden = cached.booleanValue();
                            } else {
                                archiveHidden = Prefs.archiveHidden.get(true);
                                ExitHelper.cachedFlag = Boolean.valueOf(archiveHidden);
                            }
                            if (!archiveHidden && SettingsDefaults2.archiveToggle.isEnabled()) {
                                ProviderRegistry providerRegistry = ProviderRegistry.instance;
                                if (ProviderRegistry.anyHandlerEnabled()) {
                                    return Boolean.valueOf(!MainController.Companion.isBusy());
                                }
                            }
                        }
                    }
                    return Boolean.valueOf(false);
                }
                case 12: {
                    InputStream inputStream = (InputStream) p0;
                    // A null stream is allowed and skipped; ExoPlayer's closeQuietly swallows any
                    // IOException from close.
                    if (inputStream != null) {
                        com.google.android.exoplayer2.util.Util.closeQuietly(inputStream);
                    }
                    return UnitObject.instance;
                }
                case 13: {
                    // Returns the unit marker without calling anything on the builder.
                    okhttp3.OkHttpClient.Builder builder = (okhttp3.OkHttpClient.Builder) p0;
                    return UnitObject.instance;
                }
                case 14: {
                    View view = (View) p0;
                    // INVISIBLE and GONE both yield false.
                    return Boolean.valueOf(view.getVisibility() == View.VISIBLE);
                }
                case 15: {
                    ActivityContext activityContext = (ActivityContext) p0;
                    // Steps 30 to 900 by 30, giving 30 values (30, 60, ..., 900), and sizes the
                    // map from that count with a floor of 16.
                    Iterable iterable = (Iterable) ListUtils.toList(MathUtils.step(new kotlin.ranges.IntRange(30, 900), 30));
                    int capacity = MapUtils.capacity(IterableUtils.sizeOrDefault(iterable, 10));
                    // LinkedHashMap keeps insertion order, so keys come out ascending as "30",
                    // "60", ... rather than in hash order.
                    Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        int seconds = ((Number) it.next()).intValue();
                        String key = String.valueOf(seconds);
                        SynchronizedLazyImpl<SimpleDateFormat> formatHolder = DateFormatter.formatter;
                        // Seconds become milliseconds before formatting, so the key "90" maps to
                        // the formatted text for 90000 ms.
                        map.put(key, DateFormatter.format((long) NumberUtils.multiply(seconds, 1000.0)));
                    }
                    return map;
                }
                case 16: {
                    // Unboxing a null argument here throws NullPointerException; a folder id with
                    // no match yields null rather than a URL.
                    int folderId = (Integer) p0;
                    ThreadSafeCache<String, MediaFolder> cache = ImageUrlBuilder.cache;
                    MediaFolder mediaFolder = ImageUrlBuilder.find(folderId);
                    return mediaFolder != null ? ImageUrlBuilder.buildUrl(mediaFolder) : null;
                }
                case 17: {
                    PlaybackController playbackController = (PlaybackController) p0;
                    // Shown only while the player is active and at least one holds: more than one
                    // count of kind 1, any count of kind 3, pending stats, or a pending action;
                    // counts 1 and 0 with nothing pending give false.
                    PlayerEngine player = playbackController.activity.player;
                    boolean visible = false;
                    if (player.isActive()) {
                        AppPanel.Companion companion = AppPanel.companion;
                        if (AppPanel.stats.countOf(1, playbackController) > 1
                                || AppPanel.stats.countOf(3, playbackController) > 0
                                || AppPanel.stats.hasPending(playbackController)
                                || playbackController.pendingAction != null) {
                            visible = true;
                        }
                    }
                    return visible;
                }
                case 18: {
                    ((PlaybackController) p0).dispatchEvent(InputEvent2.CLOSE);
                    return UnitObject.instance;
                }
                case 19: {
                    PlaybackController playbackController = (PlaybackController) p0;
                    // Builds a new triple each call with only the first slot set; the controller
                    // is not read.
                    return new ArchiveTriple<>(1555, null, null);
                }
                case 20: {
                    final PlaybackController playbackController = (PlaybackController) p0;
                    // The sheet's summary is the resolved stream's display title, or null when
                    // resolveStream(false) finds nothing.
                    OptionSheet optionSheet = new OptionSheet(14, null, BaseApplication.instance.getString(NPFog.d(2138596109)), false);
                    ProgramEntry programEntry = playbackController.resolveStream(false);
                    OptionSheet.addSummary$default(optionSheet, programEntry != null ? programEntry.buildDisplayTitle() : null, null, 2);
                    Iterator<? extends ListItem> it = playbackController.queue.iterator();
                    while (it.hasNext()) {
                        ListItem record = it.next();
                        // Queue entries whose channel key is not in the analytics channel list are
                        // skipped, so the sheet can have fewer options than the queue has entries.
                        Channel channel = ChannelListManager.findChannel(Analytics.channelList, record.channelKey);
                        if (channel != null) {
                            // Each option's label is the day label, two spaces and the start-end
                            // times, and its detail lines are the title, channel name and relative
                            // day; selecting it runs a QueueEntryAction bound to this controller,
                            // record and channel.
                            OptionSheet.addOption$default(optionSheet, Format4.join(DateFormats.dayLabel(record.program.startTime), "  ", DateFormats.format(record.program.startTime, DateFormats.timeFormat), "-", DateFormats.format(record.program.endTime, DateFormats.timeFormat)), Format4.join(record.getTitle(), "\n", channel.displayName(), "\n", DateFormats.relativeDay(record.program.startTime, playbackController.activity.getResources())), null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new QueueEntryAction(playbackController, record, channel, 4), 524284);
                        }
                    }
                    // Shown only after every option is added, on the controller's activity.
                    optionSheet.show(playbackController.activity);
                    return UnitObject.instance;
                }
                case 21: {
                    View view = (View) p0;
                    // Wraps the given row view in a new holder for the programme detail dialog.
                    return new ProgrammeDetailDialog.RowViewHolder(view);
                }
                case 22: {
                    ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) p0;
                    // Cases 22 and 23 build a new provider without reading the entry; this one
                    // takes its argument from StringTable43.decode(1).
                    return new CustomProvider(StringTable43.decode(1));
                }
                case 23: {
                    ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) p0;
                    return new PlaylistProvider();
                }
                case 24: {
                    MetadataStore.ColumnStat columnStat = (MetadataStore.ColumnStat) p0;
                    // Known column numbers 1 to 6 get fixed names; any other number gets a label
                    // built by NumberText.withPrefix from the number and the "column " prefix.
                    int column = columnStat.column;
                    String label;
                    switch (column) {
                        case 1:
                            label = "poster";
                            break;
                        case 2:
                            label = "length";
                            break;
                        case 3:
                            label = "age";
                            break;
                        case 4:
                            label = "seasons";
                            break;
                        case 5:
                            label = "episodes";
                            break;
                        case 6:
                            label = "people";
                            break;
                        default:
                            label = NumberText.withPrefix(column, "column ");
                            break;
                    }
                    // Integer division truncates the size, so column 3 with 5000 bytes reads "age
                    // 4 KB" and anything under 1024 bytes reads "0 KB".
                    return label + " " + columnStat.bytes / 1024L + " KB";
                }
                default: {
                    // Serializes the channel as a single byte 3 followed by ChannelSerializer's
                    // fields, then posts the bytes as a LogEvent to LogHub.LAST_CHANNEL.
                    Channel channel = (Channel) p0;
                    ByteArrayPacker byteArrayPacker = StreamFactory.create();
                    byte[] bytes;
                    try {
                        ProtoWriter writer = new ProtoWriter(byteArrayPacker);
                        writer.writeByte((byte) 3);
                        ChannelSerializer.write(writer, channel);
                        bytes = byteArrayPacker.toByteArray2();
                    } catch (Throwable error) {
                        // On failure the packer is still closed by closeFinally, which is given
                        // the original error so a failing close does not replace it, and the error
                        // is rethrown.
                        try {
                            throw error;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(byteArrayPacker, error);
                        }
                    }
                    // On success the packer is closed only after its bytes were copied out, and
                    // before the event is posted.
                    byteArrayPacker.close();
                    LogHub.LAST_CHANNEL.post(new LogEvent(null, null, new BytesContent(bytes), 7));
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as is, not wrapped, so callers see the same
            // exception type a case raised.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
