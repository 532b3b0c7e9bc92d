/*
 * Maps one input to one result, with the branch chosen by the integer fixed at construction.
 * invoke casts the input to the type that branch expects and returns a result. Results include
 * option maps of keys to labels, localized strings read through BaseApplication.instance, feature
 * availability checks, playback events dispatched to a controller, and scheduled periodic work.
 * Action 26 decodes a versioned binary stream into sections of cards. Every throwable raised
 * inside a branch, including a ClassCastException from passing the wrong input type, leaves invoke
 * unchanged through sneakyThrow.
 */
package unnamed;

import unnamed.ProviderRegistry.ProviderEntry;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import np.NPFog;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

public final class ActionDispatcher6 implements KtFunction1 {
    /**
     * Selects the switch branch on every invoke. Values 0 to 26 have their own branch, and any
     * other value, negative ones included, falls to the default branch.
     */
    public final int action;

    public ActionDispatcher6(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object input) {
        // The whole switch sits in one try, so nothing is caught and swallowed here; the catch
        // only rethrows.
        try {
            switch (this.action) {
                case 0:
                    ActivityContext activityContext = (ActivityContext) input;
                    Context appContext = BaseApplication.instance;
                    if (appContext == null) appContext = null;

                    // The extra entry under key "0" is kept separate from the percent pairs and
                    // combined with them by MapUtils.putAll at the end.
                    Map<String, String> mapB = Collections.singletonMap("0", appContext.getString(NPFog.d(2138596228)));
                    // Eight percent steps from 25 to 200 in steps of 25.
                    Iterable percents = Arrays.asList(new Integer[]{25, 50, 75, 100, 125, 150, 175, 200});
                    ArrayList list = new ArrayList(IterableUtils.sizeOrDefault(percents, 10));
                    for (Number number : (Iterable<Number>) percents) {
                        int x = number.intValue();
                        // Each step adds a pair of the bare number as key and the number with a
                        // percent sign as label, e.g. 125 gives ("125", "125%").
                        ReportTypeHelper.addPair(String.valueOf(x), DispatchAction.concat(x, "%"), list);
                    }
                    return MapUtils.putAll(list, mapB);

                case 1:
                    ActivityContext activityContext2 = (ActivityContext) input;
                    // Builds periodic work with the refresh interval from Prefs and an
                    // ActionFactory bound to this activity context under action 2; the 7 is passed
                    // through unchanged.
                    TimedWorkScheduler timedWorkSchedulerPeriodicAction = new TimedWorkScheduler(
                            Prefs.refreshInterval,
                            new ActionFactory(activityContext2, 2),
                            7
                    );
                    // The work is scheduled against the context's activity, not the application
                    // context.
                    timedWorkSchedulerPeriodicAction.schedule(activityContext2.activity);
                    return UnitObject.instance;
                case 2:
                    ActivityContext activityContext3 = (ActivityContext) input;
                    HashMap<String, String> map = AppGlobals.stringMap;
                    // Clears the cached count in AppGlobals so its next reader sees null.
                    AppGlobals.cachedCount = null;
                    return UnitObject.instance;
                case 3:
                    ActivityContext activityContext4 = (ActivityContext) input;

                    return 2179;
                case 4:
                    ActivityContext activityContext5 = (ActivityContext) input;

                    Context appContext2 = BaseApplication.instance;
                    if (appContext2 == null) appContext2 = null;
                    return appContext2.getString(NPFog.d(2138595334));
                case 5:
                    ((LifecycleDispatcher.LifecycleListener) input).onAttach();
                    return UnitObject.instance;
                case 6:
                    HintProvider2.Options options = (HintProvider2.Options) input;

                    Context appContext3 = BaseApplication.instance;
                    if (appContext3 == null) appContext3 = null;
                    return appContext3.getString(NPFog.d(2138596115));
                case 7:
                    ActivityContext activityContext6 = (ActivityContext) input;
                    Context appContext4 = BaseApplication.instance;
                    if (appContext4 == null) appContext4 = null;
                    String strString = appContext4.getString(NPFog.d(2138595411));

                    Context appContext5 = BaseApplication.instance;
                    if (appContext5 == null) appContext5 = null;
                    return PaddingUtils.join(strString, appContext5.getString(NPFog.d(2138596589)));
                case 8:
                    LauncherMenuController.MenuItemView menuItem = (LauncherMenuController.MenuItemView) input;
                    // True only when all four checks pass, tested left to right with
                    // short-circuiting: the TV guide screen is available, bit 2 of Flags.state is
                    // set, the TV guide preference holds, and the guide option is enabled. For
                    // example, Flags.state 5 (binary 101) gives 5 & 2 = 0, so the result is false
                    // and the two later checks are never read.
                    return Boolean.valueOf(MainController.Screen.TvGuide.available && (Flags.state & 2) == 2 && Prefs.tvGuideEnabled.get(true) && SettingsDefaults2.guideOption.isEnabled());
                case 9:
                    LoadState loadState = (LoadState) input;

                    return null;
                case 10:
                    // Visible unless the resolved category's hidden flag is exactly Boolean.TRUE,
                    // so a null flag counts as visible.
                    return Boolean.valueOf(!Objects2.equal(((Category) input).resolve().hidden, Boolean.TRUE));
                case 11:
                    // Unwraps one level of cause only; the result is null when the throwable has
                    // no cause.
                    return ((Throwable) input).getCause();
                case 12:
                    PlaybackController controller = (PlaybackController) input;

                    // True only for a live stream on a favorite channel while the recording
                    // preference holds.
                    return Boolean.valueOf(controller.isLive() && controller.channel.favorite && Prefs.recordingEnabled.get(true));
                case 13:
                    ((PlaybackController) input).dispatchEvent(InputEvent2.CONTROL_EVENT);
                    return UnitObject.instance;
                case 14:
                    PlaybackController controller2 = (PlaybackController) input;

                    CastManager.showDialog(controller2.activity);
                    return UnitObject.instance;
                case 15:
                    ((PlaybackController) input).dispatchEvent(InputEvent2.SECONDARY_CONTROL_EVENT);
                    return UnitObject.instance;
                case 16:
                    PlaybackController controller3 = (PlaybackController) input;
                    return new ArchiveTriple(new IconRes(89), null, null);
                case 17:
                    ((LifecycleDispatcher.LifecycleListener) input).onSeek();
                    return UnitObject.instance;
                case 18:
                    ((LifecycleDispatcher.LifecycleListener) input).onStop();
                    return UnitObject.instance;
                case 19:
                    ProviderEntry provider = (ProviderEntry) input;

                    // The provider is captured in an ActionDispatcher4 under action 13 so the
                    // source can act on it later.
                    return new PlaylistSource(Integer.valueOf(2), null, new ActionDispatcher4(13, provider), 6);
                case 20:
                    ProviderEntry provider2 = (ProviderEntry) input;
                    return new PlaylistSource2(null, null, null, 15);
                case 21:
                    Channel channel = (Channel) input;
                    int[] ids = PlaybackFragment.ids;
                    // Returns TRUE for every channel; the input is only cast.
                    return Boolean.TRUE;
                case 22:
                    Map.Entry entry = (Map.Entry) input;
                    BrowseTab section = (BrowseTab) entry.getKey();
                    List list2 = (List) entry.getValue();

                    // Renders one map entry as the tab's enum name, a colon, then the list items
                    // joined by commas, each item first mapped through ActionDispatcher2 under
                    // action 22.
                    return ConfigFunctions.concat3(section.name(), ":", CollectionUtils.joinToString(list2, ",", (String) null, (String) null, new ActionDispatcher2(22), 30));
                case 23:
                    SportsScreen.KindItem kindItem = (SportsScreen.KindItem) input;

                    return Boolean.TRUE;
                case 24:
                    TsMuxer.StreamInfo streamInfo = (TsMuxer.StreamInfo) input;

                    // Joins the stream's pid and stream type with a colon through
                    // DispatchAdapter.concatMiddle.
                    return DispatchAdapter.concatMiddle(Integer.valueOf(streamInfo.pid), Integer.valueOf(streamInfo.streamType), ":");
                case 25:
                    ((Boolean) input).booleanValue();
                    return UnitObject.instance;
                case 26:
                    // The first byte is the format type. Only types 2 to 6 are decoded; any other
                    // byte returns null after reading just that byte.
                    MessageUnpacker reader = (MessageUnpacker) input;
                    CacheUnpacker unpacker = reader.unpacker;
                    byte type = unpacker.readByte();
                    HmacKeyBuilder result;
                    if (type == 6 || type == 5 || type == 4 || type == 3 || type == 2) {
                        String header = reader.readString();
                        // Null strings from the reader become empty strings for the header, the
                        // sub-header and most text fields below.
                        String headerText = header == null ? "" : header;
                        // Type 2 carries neither a sub-header nor the pair list; types 3 to 6
                        // carry both.
                        boolean hasSubHeader = type != 2;
                        String subHeader = hasSubHeader ? reader.readString() : "";
                        String subText = subHeader == null ? "" : subHeader;
                        Object pairs;

                        if (hasSubHeader) {
                            // A pair count comes first, then that many string pairs, each missing
                            // value replaced by an empty string.
                            int pairCount = unpacker.readInt();
                            ArrayList list3 = new ArrayList(pairCount);
                            for (int i = 0; i < pairCount; i++) {
                                String first = reader.readString();
                                String accountId = first == null ? "" : first;
                                String second = reader.readString();

                                list3.add(new KotlinPair(accountId, second != null ? second : ""));
                            }
                            pairs = list3;
                        } else {
                            // For type 2 the shared empty list stands in for the pairs.
                            pairs = EmptyCollections.LIST;
                        }
                        ArrayList list11 = new ArrayList();
                        // After the pairs comes a section count; each section is read in full
                        // before the next.
                        int sectionCount = unpacker.readInt();

                        int i2 = 0;
                        while (i2 < sectionCount) {
                            String idValue = reader.readString();
                            String id = idValue == null ? "" : idValue;

                            Object companion = HomeEntry.EntryKind.companion;
                            int kindId = unpacker.readInt();
                            companion.getClass();
                            // Linear search for the entry kind whose id matches the one read. The
                            // first match wins.
                            Iterator it = HomeEntry.EntryKind.items.iterator();
                            Object found;
                            while (true) {
                                if (!it.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = it.next();
                                if (((HomeEntry.EntryKind) found).id == kindId) {
                                    break;
                                }
                            }
                            HomeEntry.EntryKind kind = (HomeEntry.EntryKind) found;
                            // An unknown kind id does not fail the parse; it falls back to
                            // Collection.
                            if (kind == null) {
                                kind = HomeEntry.EntryKind.Collection;
                            }
                            int sort;
                            // Type 6 stores the sort value in the stream. Older types derive it
                            // from the kind's ordinal: ordinal 0 gives 5, ordinals 4 and 5 give 3,
                            // and any other gives 0. For example, a kind at ordinal 4 sorts as 3.
                            if (type == 6) {
                                sort = unpacker.readInt();
                            } else {
                                int ordinal = kind.ordinal();
                                sort = ordinal != 0 ? ordinal != 4 && ordinal != 5 ? 0 : 3 : 5;
                            }
                            String titleValue = reader.readString();
                            String title = titleValue == null ? "" : titleValue;
                            // Unlike the title, the subtitle is kept as read and may stay null.
                            String subtitle = reader.readString();

                            ArrayList list4 = new ArrayList();
                            // Each section holds its own count of cards, read right before them.
                            int cardCount = unpacker.readInt();

                            for (int i3 = 0; i3 < cardCount; i3++) {
                                String cardId = reader.readString();

                                String groupName = reader.readString();

                                // The content group is matched by enum name against the SORT_ORDER
                                // array. A null or unknown name matches nothing and becomes Show.
                                ContentGroup[] values = (ContentGroup[]) ContentGroup.SORT_ORDER.getValue();
                                int length = values.length;
                                int i4 = 0;
                                ContentGroup group;
                                while (true) {
                                    if (i4 >= length) {
                                        group = null;
                                        break;
                                    }
                                    group = values[i4];
                                    if (Objects2.equal(group.name(), groupName)) {
                                        break;
                                    }
                                    i4++;
                                }
                                if (group == null) {
                                    group = ContentGroup.Show;
                                }
                                VodItem vodEntry = new VodItem(null, group);
                                // From here each card's fields are read in one fixed order of
                                // ints, strings, a double, a boolean and longs. The stream must
                                // follow this order exactly, since any added, removed or reordered
                                // read shifts every later value.
                                vodEntry.position = unpacker.readInt();
                                vodEntry.index = unpacker.readInt();
                                vodEntry.key = reader.readString();
                                ProgramEntry program = vodEntry.info;
                                String programTitle = reader.readString();
                                if (programTitle == null) {
                                    programTitle = "";
                                }
                                program.title = programTitle;
                                vodEntry.info.posterUrl = reader.readString();
                                vodEntry.sortKey = reader.readString();
                                vodEntry.info.year = unpacker.readInt();
                                vodEntry.info.rating = unpacker.readDouble();
                                vodEntry.info.summary = reader.readString();
                                vodEntry.info.seasonNumber = unpacker.readInt();
                                vodEntry.info.episodeNumber = unpacker.readInt();
                                vodEntry.info.episodeTotal = unpacker.readInt();
                                vodEntry.info.episodeTitle = reader.readString();
                                vodEntry.info.runtime = unpacker.readInt();
                                // adult is only set when the boolean is true; otherwise it keeps
                                // the value VodItem was built with.
                                if (unpacker.readBoolean()) {
                                    vodEntry.adult = Boolean.TRUE;
                                }
                                String label = reader.readString();

                                int primaryCount = unpacker.readInt();
                                int secondaryCount = unpacker.readInt();
                                String extra = reader.readString();
                                // Only types 4, 5 and 6 carry a timestamp; types 2 and 3 use 0.
                                long timestamp = type != 3 && type != 2 ? reader.readLong() : 0L;
                                int hasCountry = 0;
                                String country = null;
                                String flagUrl = null;
                                int flags = 0;
                                long artworkHash = 0L;
                                // Type 6 adds five trailing fields per card and type 5 adds only a
                                // country; types 2 to 4 keep the defaults set just above.
                                if (type == 6) {
                                    hasCountry = unpacker.readInt();
                                    country = reader.readString();

                                    flagUrl = reader.readString();

                                    flags = unpacker.readInt();
                                    artworkHash = reader.readLong();

                                } else if (type == 5) {
                                    country = reader.readString();
                                    // Type 5 has no separate country number, so hasCountry is 1
                                    // exactly when a country string was present.
                                    hasCountry = country != null ? 1 : 0;
                                }

                                // The card keeps the VodItem and its id together with the per-card
                                // extras; the trailing 64 is passed through unchanged.
                                list4.add(new Card(vodEntry, cardId, false, label, primaryCount, secondaryCount, extra, timestamp, hasCountry, country, flagUrl, flags, artworkHash, 64));
                            }
                            list11.add(new HomeEntry(id, kind, title, list4, subtitle, sort));
                            i2++;
                        }
                        // The sections, header, sub-header and pairs go into one result object in
                        // this order.
                        result = new HmacKeyBuilder(list11, headerText, subText, pairs);
                    } else {
                        // An unsupported type byte yields null rather than an exception.
                        result = null;
                    }
                    return result;

                default:
                    ActivityContext activityContext7 = (ActivityContext) input;
                    Context appContext6 = BaseApplication.instance;
                    if (appContext6 == null) appContext6 = null;
                    // Reached for any action value without its own case.
                    return appContext6.getString(NPFog.d(2138595565));

            }
        } catch (Throwable th) {
            // The caught throwable is rethrown as is, checked ones included; the throw keyword is
            // needed because sneakyThrow is declared to return a value but never does.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable keeps
        // its own type.
        throw (T) thrown;
    }
}
