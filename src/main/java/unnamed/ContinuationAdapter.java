/*
 * Packs several unrelated callbacks into one Function1 class. classId picks the behaviour, and the
 * three captured objects are cast to whatever that branch needs. Each branch takes the invoke
 * argument as its input and returns UnitObject.INSTANCE. Any exception thrown inside is rethrown
 * unchanged, so IOException from JsonReader reaches the caller even though invoke cannot declare
 * it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.util.JsonReader;

public final class ContinuationAdapter implements Function1 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order matters: first, second and third are cast by position, and a wrong type
     * for the chosen classId fails with ClassCastException at invoke time.
     */
    public ContinuationAdapter(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            UnitObject unit;
            switch (this.classId) {
                // The argument is a JSON key. One key reads a boolean into the flag holder,
                // another reads a string into the holder, and any other key is skipped so the
                // reader moves on to the next name.
                case 0:
                    FlagHolder flagHolder = (FlagHolder) this.first;
                    JsonReader jsonReader = (JsonReader) this.second;
                    Holder holder = (Holder) this.third;
                    String str = (String) obj;
                    if (Objects2.matches(str, StringDecoderA4.decode(4))) {
                        SynchronizedLazyImpl lazyValue2 = JsonUtils.TRUTHY_VALUES;
                        flagHolder.value = JsonUtils.readBoolean(jsonReader);
                    } else if (Objects2.matches(str, StringDecoder50.decode(4))) {
                        holder.value = jsonReader.nextString();
                    } else {
                        jsonReader.skipValue();
                    }
                    unit = UnitObject.INSTANCE;
                    return unit;
                // The invoke argument passes through AppUtils.trimToNull before the dialog gets
                // it, together with the two captured strings.
                case 1:
                    SettingsScreen2 settingsScreen2 = (SettingsScreen2) this.first;
                    String str2 = (String) this.second;
                    String str3 = (String) this.third;
                    settingsScreen2.showChangePasswordDialog(AppUtils.trimToNull((String) obj), str2, str3);
                    unit = UnitObject.INSTANCE;
                    return unit;
                // Installs the new action in the slot for slotKind. The action already there has
                // onStart called before it is overwritten. The callback then gets true if a
                // non-null action now occupies the slot, false if it was cleared.
                case 2:
                    ActionSlots slotHolder = (ActionSlots) this.first;
                    SlotKind slotKind = (SlotKind) this.second;
                    Function1 booleanCallback = (Function1) this.third;
                    DelayedAction delayedAction = (DelayedAction) obj;
                    DelayedAction[] delayedActionArr = slotHolder.slots;
                    DelayedAction delayedAction2 = delayedActionArr[slotKind.ordinal()];
                    if (delayedAction2 != null) {
                        delayedAction2.onStart();
                    }
                    delayedActionArr[slotKind.ordinal()] = delayedAction;
                    booleanCallback.invoke(Boolean.valueOf(delayedAction != null));
                    unit = UnitObject.INSTANCE;
                    return unit;
                // The key's hashCode picks a branch, then equals confirms it. A key that only
                // shares a hash still falls through to skipValue, so the reader never stalls on an
                // unread value.
                case 3:
                    Parser parser = (Parser) this.first;
                    JsonReader jsonReader2 = (JsonReader) this.second;
                    String str4 = (String) this.third;
                    String str5 = (String) obj;
                    switch (str5.hashCode()) {
                        case -905826493:
                            if (!str5.equals(StringDecoder45.decode(3))) {
                                jsonReader2.skipValue();
                                break;
                            } else {
                                parser.title = jsonReader2.nextString();
                                break;
                            }
                        case -807062458:
                            if (!str5.equals(StringTable2.decodeString(2))) {
                                jsonReader2.skipValue();
                                break;
                            } else {
                                parser.subtitle = jsonReader2.nextString();
                                break;
                            }
                        case 116939:
                            if (!str5.equals(StringDecoder26.decode(4))) {
                                jsonReader2.skipValue();
                                break;
                            } else {
                                SynchronizedLazyImpl lazyValue22 = JsonUtils.TRUTHY_VALUES;
                                parser.enabled = JsonUtils.readBoolean(jsonReader2);
                                break;
                            }
                        case 966054973:
                            if (!str5.equals(StringDecoder51.decode(4))) {
                                jsonReader2.skipValue();
                                break;
                            } else {
                                String next = jsonReader2.nextString();
                                // The url becomes the value read, then a decoded separator, then
                                // the third captured string joined by '_' to another decoded
                                // string.
                                String suffix = StringConcat.concat(str4, '_', StringTable20.getString(4));
                                StringBuilder sb = StringBuilders.of(next);
                                sb.append(StringDecoder52.decode(0));
                                sb.append(suffix);
                                parser.url = sb.toString();
                                break;
                            }
                        case 1725551537:
                            if (!str5.equals(StringDecoder39.decode(3))) {
                                jsonReader2.skipValue();
                                break;
                            } else {
                                // nextInt throws if the JSON value is not an integer, and that
                                // exception leaves invoke through the rethrow below.
                                parser.sortIndex = jsonReader2.nextInt();
                                break;
                            }
                        default:
                            jsonReader2.skipValue();
                            break;
                    }
                    unit = UnitObject.INSTANCE;
                    return unit;
                // Records the Long argument as text under TRACKING_KEY and reports it. It then
                // runs the captured action, and finally the activity's onComplete if one is set.
                case 4:
                    Prefs prefs = (Prefs) this.first;
                    Action action = (Action) this.second;
                    ActivityContext activityContext = (ActivityContext) this.third;
                    long longValue = ((Long) obj).longValue();
                    Prefs.trackingState.track(Prefs.TRACKING_KEY, prefs, String.valueOf(longValue));
                    AnalyticsTrackers.report(prefs.context);
                    action.invoke();
                    Action<UnitObject> action2 = activityContext.onComplete;
                    if (action2 != null) {
                        action2.invoke();
                    }
                    unit = UnitObject.INSTANCE;
                    return unit;
                // Any classId other than 0 to 4 lands here. It opens a playlist view for the
                // chosen provider entry on the captured activity.
                default:
                    ProviderConfig providerConfig = (ProviderConfig) this.first;
                    Activity activity = (Activity) this.second;
                    CastDialogHelper castDialogHelper = (CastDialogHelper) this.third;
                    ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) obj;
                    new PlaylistHolder(providerEntry, providerConfig, new ItemCallback(11, castDialogHelper), null, null, 50).show(activity);
                    unit = UnitObject.INSTANCE;
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the Throwable escapes unchanged. The declared return value is
        // never produced; callers write throw sneakyThrow(...) so the compiler treats the branch
        // as ending.
        throw (T) thrown;
    }

    /**
     * What kind 3 fills from one JSON object, field by field: its title and subtitle, whether it
     * is enabled, its address (the value read, then the key's suffix) and its place in the order.
     * It shares its name with the Parser interface but is another class; nothing in the tree makes
     * one, so it holds just what kind 3 writes.
     */
    public static final class Parser {
        public String title;
        public String subtitle;
        public boolean enabled;
        public String url;
        public int sortIndex;
    }
}
