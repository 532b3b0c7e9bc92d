/*
 * Implements several one-argument callbacks in one class. The constructor stores three captured
 * values and a case number, and invoke casts those values and its input to the types that case
 * expects. The cases hand settings data to a target, fill an option-sheet item, open a password
 * dialog, apply a loaded playlist, and read fields from a JsonReader; any number above 4 falls to
 * the source-entry parser. A wrong mix of captured types fails with ClassCastException, and every
 * Throwable, checked ones included, is rethrown unchanged.
 */
package unnamed;

import android.app.Activity;
import android.util.JsonReader;
import android.util.JsonToken;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Callback whose behaviour is chosen by {@link #switchId}; the captured values are held in arg0..arg2.
 */
public final class CaseDispatchLambda implements KtFunction1 {
    public final int switchId;
    public final Object arg0, arg1, arg2;

    public CaseDispatchLambda(Object arg0, Object arg1, Object arg2, int switchId) {
        this.switchId = switchId;
        this.arg0 = arg0; this.arg1 = arg1; this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            final Object p0 = arg0, p1 = arg1, p2 = arg2;
            switch (switchId) {
                case 0: {
                    // Case 0 bundles the screen, the captured list and the input map into a
                    // SettingsScreenLambda with case 0 and passes it to the captured target.
                    SwitchLambda3 target = (SwitchLambda3) p0; SettingsScreen2 screen = (SettingsScreen2) p1; java.util.List list = (java.util.List) p2; Map map = (Map) input;
                    target.invoke(new SettingsScreenLambda(screen, list, map, 0)); return UnitObject.instance;
                }
                case 1: {
                    AppLifecycle se = (AppLifecycle) p0; ActivityContext st = (ActivityContext) p1; ActionResultProcessor processor = (ActionResultProcessor) p2; OptionSheet.Item m = (OptionSheet.Item) input;
                    kotlin.jvm.functions.Function1 label = se.title; String label_;
                    // The label is null when the title function is missing or returns null. An
                    // empty string is kept as is, and only a lowercase first character is
                    // title-cased, so "volume" becomes "Volume" while "Volume" or "4K" stay
                    // unchanged.
                    if (label != null && (label_ = (String) label.invoke(st)) != null) {
                        if (label_.length() > 0) {
                            // Upper-case the first character, keep the rest as is
                            StringBuilder builder = new StringBuilder();
                            char first = label_.charAt(0);
                            label_ = StringConcat.appendTail(builder,
                                    Character.isLowerCase(first) ? kotlin.text.CharsKt.titlecase(first, Locale.getDefault())
                                    : String.valueOf(first), label_, 1);
                        }
                    } else {
                        label_ = null;
                    }
                    m.label = label_;
                    PrefKeys checkedPref = se.pref.setting; PrefKeys.Companion companion = PrefKeys.Companion;
                    // The checked state comes from the boolean stored for se.pref.setting, read
                    // with true passed to getBoolean.
                    m.setChecked(checkedPref.getBoolean(true));
                    kotlin.jvm.functions.Function1 detail = se.subtitle; m.detail = detail != null ? (CharSequence) detail.invoke(st) : null;
                    processor.invoke(se); return UnitObject.instance;
                }
                case 2: {
                    final Activity act = (Activity) p0; final String pin = (String) p1; final Callback3 onSuccess = (Callback3) p2; final String title = (String) input;
                    // Case 2 creates the TextInputDialog with the password string resource as its
                    // first argument. The input string is the title stored in the LambdaTask3,
                    // along with the activity, the pin and the success callback.
                    String password = (BaseApplication.instance != null ? BaseApplication.instance : null).getString(appnovatica.stbp.R.string.password);
                    final LambdaTask3 action = new LambdaTask3(title, act, pin, onSuccess);
                    TextInputDialog dlg = new TextInputDialog(password, false, null, null, 14);
                    dlg.hintText = null;
                    // The task is not run here; it is wrapped, together with the activity, in a
                    // DispatchLambda2 that is handed to buildDialog.
                    dlg.buildDialog(act, null, new DispatchLambda2(act, 4, action));
                    return UnitObject.instance;
                }
                case 3: {
                    PlaylistLoader pl = (PlaylistLoader) p0; PlaylistLoader.SortOrder sort = (PlaylistLoader.SortOrder) p1; KtFunction0 cb = (KtFunction0) p2;
                    java.util.List result = (java.util.List) input;
                    pl.sortOrder = sort;
                    // The loaded list is sorted by PlaylistLoader.NameComparator only when the
                    // SORT_PLAYLIST preference is true; otherwise the items keep the loader's
                    // order.
                    pl.items = PrefKeys.SORT_PLAYLIST.getBoolean(true) ? ListUtils.sortedWith((Iterable) result, new PlaylistLoader.NameComparator<>()) : result;
                    ShowDescriptionView descriptionView = pl.binding.descriptionView;
                    descriptionView.refresh(false);
                    pl.updateItems(false);
                    // With no callback this case returns null instead of Unit.
                    if (cb != null) { cb.invoke(); return UnitObject.instance; }
                    return null;
                }
                case 4: {
                    RetryCounter lastPage = (RetryCounter) p0; JsonReader reader = (JsonReader) p1; RetryCounter totalHolder = (RetryCounter) p2; String name = (String) input;
                    // Case 4 reads one object member: last_page and total go into their holders as
                    // ints. Any other member's value is skipped so the reader is positioned at the
                    // next name, as JsonReader requires before nextName is called again.
                    if (Objects2.areEqual(name, "last_page")) lastPage.element = reader.nextInt();
                    else if (Objects2.areEqual(name, "total")) totalHolder.element = reader.nextInt();
                    else reader.skipValue();
                    return UnitObject.instance;
                }
                default: {
                    OtvLoader loader = (OtvLoader) p0; JsonReader reader = (JsonReader) p1; OtvLoader.SourceEntry item = (OtvLoader.SourceEntry) p2; String inputStr = (String) input;
                    // The default case parses one member of a source entry; when localizedValue
                    // yields null, the member is left unhandled here.
                    String name = OtvLoader.localizedValue(inputStr, reader);
                    if (name == null) return UnitObject.instance;
                    switch (name) {
                        case "name": SynchronizedLazyImpl d0 = JsonUtils.TRUTHY_VALUES; item.title = StringUtils.trimToNull(JsonUtils.readStringValue(reader, name, loader.knownKeys)); break;
                        case "video": SynchronizedLazyImpl d1 = JsonUtils.TRUTHY_VALUES; item.url = TextUtils2.trim(JsonUtils.readStringValue(reader, name, loader.knownKeys)).toString(); break;
                        case "source_format":
                            SynchronizedLazyImpl sf = JsonUtils.TRUTHY_VALUES;
                            item.sfl = SourceTypeSpec.Parser.parse(JsonUtils.readStringValue(reader, name, loader.knownKeys));
                            break;
                        case "height": {
                            JsonToken t = reader.peek(); int row = 0;
                            if (t == JsonToken.NUMBER) row = reader.nextInt();
                            else { SynchronizedLazyImpl tr = JsonUtils.TRUTHY_VALUES; Integer v = NumberParser.toIntOrNull(10, TextUtils2.trim(JsonUtils.readStringValue(reader, name, loader.knownKeys)).toString()); if (v != null) row = v; }
                            item.quality = row; break;
                        }
                        case "headers": item.headers = OtvLoader.readHeaders(reader, name, loader.knownKeys); break;
                        case "drm": SynchronizedLazyImpl d2 = JsonUtils.TRUTHY_VALUES; item.drmType = StringUtils.trimToNull(JsonUtils.readStringValue(reader, name, loader.knownKeys)); break;
                        case "drmkey": SynchronizedLazyImpl d3 = JsonUtils.TRUTHY_VALUES; item.drmLicense = StringUtils.trimToNull(JsonUtils.readStringValue((JsonReader) reader, name, loader.knownKeys)); break;
                        case "drmdata": SynchronizedLazyImpl d4 = JsonUtils.TRUTHY_VALUES; item.drmData = StringUtils.trimToNull(JsonUtils.readStringValue(reader, name, loader.knownKeys)); break;
                        case "runtime_attr_url": SynchronizedLazyImpl d5 = JsonUtils.TRUTHY_VALUES; item.authUrl = StringUtils.trimToNull(JsonUtils.readStringValue(reader, name, loader.knownKeys)); break;
                        // Unknown member names are skipped so that parsing continues with the next
                        // name.
                        default: SynchronizedLazy handler = TaskUtils.mainHandler; reader.skipValue(); break;
                    }
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only ends the method for Java's flow rules, and
            // the original Throwable propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JsonReader) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
