/*
 * Runs one of nine behaviours from invoke(), picked by kind (cases 0 to 7 plus a default), each
 * reading its inputs from the untyped fields first, second and third. Most branches build and show
 * an option sheet, text dialog or confirm dialog, or post work to the main handler, then return
 * UnitObject.instance. Case 6 instead returns a Boolean. The caller must store objects of exactly
 * the types the chosen branch casts to, otherwise invoke() fails with ClassCastException. Any
 * throwable raised inside is rethrown unchanged through sneakyThrow, so a checked IOException from
 * JsonReader in case 7 escapes without being declared.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import appnovatica.stbp.R;
import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastService;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.ui.views.CardStatusViews;

/**
 * All fields are public and final, so the branch and its inputs are fixed when the object is built
 * and can be read but not swapped afterwards.
 */
public final class ConditionalTask implements Action
{
    /**
     * Selects the branch in invoke(); any value outside 0 to 7 falls through to the default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Unlike the fields' order of use, kind comes last here.
     */
    public ConditionalTask(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    final SettingsScreen2 screen = (SettingsScreen2)this.first;
                    final List<SyncState> syncStates = (List<SyncState>)second;
                    final Map<String, String> urlNames = (Map<String, String>)third;
                    final SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    // The stored sync time is multiplied by 1000 to get milliseconds, so it is
                    // treated as seconds.
                    final long epgSyncDate = SettingsDefaults2.lastSyncTime.value() * 1000L;
                    // True when the last sync plus 30 days falls before now plus retryDelay, that
                    // is, the sync is older than 30 days less the retryDelay margin; with a stored
                    // time of zero, isOld is always true.
                    boolean isOld = AppUtils.daysToMillis(Integer.valueOf(30)) + epgSyncDate < System.currentTimeMillis() + TaskUtils.retryDelay;
                    final Activity activity = screen.activity;
                    final OptionSheet optionSheet = new OptionSheet(14, null, BaseApplication.instance.getString(NPFog.d(2138596575)), false);
                    optionSheet.dismissOnBack = true;
                    optionSheet.onAction = new ScreenCallback2(screen);
                    // Each sync state adds exactly one option, in list order. States with positive
                    // days get a descriptive line and an OpenDocumentTreeAction. Zero or negative
                    // days get a short line and a SourceClickAction.
                    for (final SyncState state : syncStates) {
                        final int days = state.days;
                        final String url = state.url;
                        final int uniqueDevices = state.uniqueDevices;
                        if (days > 0) {
                            // Converts days to whole months with Math.rint, which rounds halves to
                            // even: 45 days gives 1.5 and then 2, 75 days gives 2.5 and then 2,
                            // and 10 days gives 0.
                            final int months = (int)Math.rint(days / 30.0);
                            final String prefix = BaseApplication.instance.getString(NPFog.d(2138596563));
                            final String devicesLabel = BaseApplication.instance.getString(R.string.unique_devices);
                            final String description = StringBuilders.of(prefix).append(EncodedStrings.decode(0)).append(months).append(MaskedStrings.decode(2)).append(uniqueDevices).append(ScrambledStrings.decode(3)).append(devicesLabel).append(HiddenStrings.decode(0)).toString();
                            final String[] subtitleParts = new String[2];
                            // Map.get returns null for a url with no entry in urlNames, so this
                            // part can be missing from the subtitle.
                            subtitleParts[0] = urlNames.get(url);
                            subtitleParts[1] = BaseApplication.instance.getString(NPFog.d(2138595732));
                            OptionSheet.addOption$default(optionSheet, description, CollectionUtils.joinToString(ArrayUtils.filterNotNull(subtitleParts), CipherStrings.decode(2), null, null, null, 62), null, false, false, null, 1109, null, null, null, null, false, null, null, false, null, null, null, new OpenDocumentTreeAction(screen, 0, state), 524220);
                        }
                        else {
                            final String devicesLabel = BaseApplication.instance.getString(R.string.unique_devices);
                            OptionSheet.addOption$default(optionSheet, ObscuredStrings.decode(4) + uniqueDevices + ScrambledStrings.decode(3) + devicesLabel, urlNames.get(url), null, false, false, null, 3102, null, null, null, null, false, null, null, false, null, null, null, new SourceClickAction(screen, state), 524220);
                        }
                    }
                    final Iterable<SyncState> iterable = syncStates;
                    if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
                        final Iterator<SyncState> iterator = iterable.iterator();
                        while (iterator.hasNext() && iterator.next().days <= 0) {
                        }
                    }
                    // The extra option for a stale sync is appended after every source option, so
                    // it is always the last entry.
                    if (isOld) {
                        OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(NPFog.d(2138595449)), null, null, false, false, null, 3402, null, null, null, null, false, null, null, false, null, null, null, new LambdaAdapter(0, screen), 524222);
                    }
                    optionSheet.show(activity);
                    return UnitObject.instance;
                }
                case 1: {
                    // The renderer's volume is read once (RenderingControl's GetVolume) and handed to
                    // the media session on the main thread, so that volume keys control it.
                    final DlnaCast.Session session = (DlnaCast.Session)this.first;
                    final CastService castService = (CastService)second;
                    final MediaSessionCompat playSession = (MediaSessionCompat)third;
                    final int flags = CastService.defaultFlags;
                    final UpnpService control = session.device.renderingControl;
                    int currentVolumeInt;
                    Integer currentVolume = null;
                    // Without a rendering control, no request is made and -1 is passed on as the
                    // volume.
                    if (control != null) {
                        try {
                            final String calculatedAttribute = UpnpUtil.extractTag(UpnpUtil.invokeAction(control, "GetVolume", MapUtils.mapOf(new KotlinPair<>("InstanceID", "0"), new KotlinPair<>("Channel", "Master"))), "CurrentVolume");
                            if (calculatedAttribute != null) {
                                currentVolume = NumberParser.toIntOrNull(10, calculatedAttribute);
                            }
                        }
                        catch (IOException ex) {
                        }
                        // On an IOException or an unparsed reply, currentVolume stays null and the
                        // previously stored session.volume is reported instead.
                        if (currentVolume != null) {
                            session.volume = currentVolume;
                        }
                        currentVolumeInt = session.volume;
                    }
                    else {
                        currentVolumeInt = -1;
                    }
                    final SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    // The delay is fixed at -1, so the update is posted at once rather than
                    // delayed.
                    final long delay = Integer.valueOf(-1).longValue();
                    final VolumeUpdate volumeUpdate = new VolumeUpdate(castService, session, playSession, currentVolumeInt);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(volumeUpdate);
                    }
                    else {
                        TaskUtils.mainHandler.getValue().postDelayed(volumeUpdate, delay);
                    }
                    return UnitObject.instance;
                }
                case 2: {
                    final Activity activity = (Activity)this.first;
                    final Channel channel = (Channel)second;
                    final ConditionalAction onDone = (ConditionalAction)third;
                    // Both callbacks receive the same activity, channel and onDone, so either path
                    // can finish through onDone.
                    new TextInputDialog(BaseApplication.instance.getString(NPFog.d(2138595756)), false, null, null, 30).buildDialog(activity, new CaseAction(activity, channel, onDone, 3), new MultiCaseAction(activity, channel, onDone, 1));
                    return UnitObject.instance;
                }
                case 3: {
                    final StringPair stringPair = (StringPair)this.first;
                    final ActivityContext activityContext = (ActivityContext)second;
                    final ArrayList groups = (ArrayList)third;
                    final TextInputDialog dialog = new TextInputDialog(BaseApplication.instance.getString(NPFog.d(2138596438)), false, null, null, 30);
                    // Passes stringPair.second to the dialog as its starting text, so the user
                    // edits the existing value rather than typing it anew.
                    TextInputDialog.setInputTextDefaults(dialog, stringPair.second, 2);
                    dialog.buildDialog(activityContext.activity, new ContextAction(activityContext, 1), new PairAction(stringPair, groups, activityContext, 0));
                    return UnitObject.instance;
                }
                case 4: {
                    final Activity activity = (Activity)this.first;
                    final EndpointConfig config = (EndpointConfig)second;
                    final Action actionOnUpdate = (Action)third;
                    final TasteSummaryProvider summaryProvider = new TasteSummaryProvider(activity, actionOnUpdate);
                    // One summaryProvider instance serves the sheet and the third and fourth
                    // options, so they share its state.
                    final OptionSheet optionSheet = new OptionSheet(12, summaryProvider, config.user, false);
                    final String string = BaseApplication.instance.getString(NPFog.d(2138596633));
                    final String url = config.url;
                    String address = StringUtils.substringBefore(StringUtils.substringAfter(url, "://", url), "/");
                    try {
                        // Plus signs are deleted outright, not turned into spaces, and the rest is
                        // URL-decoded as UTF-8. If decoding throws, the undecoded address from the
                        // line above is kept.
                        address = URLDecoder.decode(kotlin.text.StringsKt.replace(address, "+", "", false), "UTF-8");
                    }
                    catch (Exception ex) {
                    }
                    // The endpoint's decoded address is shown as the subtitle of the first option.
                    OptionSheet.addOption$default(optionSheet, string, address, null, false, false, null, 3163, null, null, null, null, true, null, null, false, null, null, null, new EndpointAction(activity, config, actionOnUpdate, 2), 522172);
                    OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(NPFog.d(2138596674)), null, null, false, false, null, 1778, null, null, null, null, false, null, null, false, null, null, null, new CaseAction(activity, config, actionOnUpdate, 5), 524222);
                    OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(NPFog.d(2138595378)), config.user, null, false, false, null, 1108, null, null, null, null, false, null, null, false, null, null, null, new LambdaTask2(summaryProvider, actionOnUpdate, config, activity), 524220);
                    OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(NPFog.d(2138595630)), null, null, false, false, null, 447, null, null, null, null, false, null, null, false, null, null, null, new ConfigProviderAction(config, 6, summaryProvider), 524222);
                    optionSheet.show(activity);
                    return UnitObject.instance;
                }
                case 5: {
                    final Activity activity = (Activity)this.first;
                    final Recording recording = (Recording)second;
                    final Action actionOnUpdate = (Action)third;
                    // The confirm callback is given the recording and actionOnUpdate, so it can
                    // act on that entry and then notify the caller.
                    OptionSheet.ConfirmDialogs.showConfirm(activity, BaseApplication.instance.getString(NPFog.d(2138596623)), recording.title, null, null, null, new RecordingAction(recording, 16, actionOnUpdate), 56);
                    return UnitObject.instance;
                }
                case 6: {
                    final ChannelPresenter presenter = (ChannelPresenter)this.first;
                    final ChannelPresenter.Row row = (ChannelPresenter.Row)second;
                    final String group = (String)third;
                    // Returns true only while the list view is still attached and the row still
                    // belongs to the given group. A detached view or a row moved to another group
                    // gives false.
                    return presenter.listView.isAttachedToWindow() && Objects2.areEqual(row.group, group);
                }
                case 7: {
                    final JsonReader reader = (JsonReader)this.first;
                    final OtvLoader playlistBuilder = (OtvLoader)second;
                    final ArrayList<OtvLoader.SourceEntry> sourceList = (ArrayList<OtvLoader.SourceEntry>)third;
                    final OtvLoader.SourceEntry entry = new OtvLoader.SourceEntry();
                    // The next JSON token decides the shape. An object is walked field by field
                    // into entry. A bare string is taken as the url and trimmed.
                    final JsonToken peek = reader.peek();
                    if (peek == JsonToken.BEGIN_OBJECT) {
                        final SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                        JsonUtils.forEachField(reader, new CaseDispatchLambda(playlistBuilder, reader, entry, 5));
                    }
                    else if (peek == JsonToken.STRING) {
                        final SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                        entry.url = StringUtils.trim(JsonUtils.readStringValue(reader, "video", playlistBuilder.knownKeys)).toString();
                    }
                    else {
                        final SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                        // Any other token is skipped so the reader moves past this element and the
                        // next read starts on the following one.
                        reader.skipValue();
                    }
                    // Entries that end with an empty url, including skipped tokens, are not added
                    // to sourceList.
                    if (entry.url.length() > 0) {
                        sourceList.add(entry);
                    }
                    return UnitObject.instance;
                }
                default: {
                    final CardStatusViews statusViews = (CardStatusViews)this.first;
                    final Object value = second;
                    final Action action = (Action)third;
                    // Compares by identity, not equals. If requestToken has been replaced by
                    // another object since this task was built, the action is not run.
                    if (statusViews.requestToken == value) {
                        action.invoke();
                    }
                    return UnitObject.instance;
                }
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow always throws; the throw statement only lets the compiler accept this as
            // the method's exit.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
