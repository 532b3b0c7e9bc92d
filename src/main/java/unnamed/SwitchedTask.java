/*
 * Bundles many small one-argument callbacks into one class. The mode picks the branch, and payload
 * and extra are the two values each branch captured and casts to its own types. The branches write
 * a cached list, record channel keys, read JSON object fields into maps and records, build and
 * show menus, move a tracked position, send an email, set an image and select a category. Every
 * branch returns KotlinUnit.INSTANCE, and any throwable, including checked ones from the
 * JsonReader, is rethrown unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.JsonReader;
import android.util.JsonToken;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

public final class SwitchedTask implements KtFunction1 {
    /**
     * Selects the branch of invoke. The three-value constructor takes it from the caller, and the
     * CategoryRequest constructor fixes it at 11, which the default branch handles.
     */
    public final int mode;
    public final Object payload;
    public final Object extra;

    public SwitchedTask(Object payload, int mode, Object extra) {
        this.mode = mode;
        this.payload = payload;
        this.extra = extra;
    }

    public SwitchedTask(VodApiClient.CategoryRequest payload, JsonReader extra, String label) {
        this.mode = 11;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (this.mode) {
                case 0:
                    CacheStore.CacheSpec cacheSpec = (CacheStore.CacheSpec) this.payload;
                    List list = (List) this.extra;
                    ProtoWriter protoWriter = (ProtoWriter) input;
                    // Tag 3 is written first. An empty list is then written as a nil value, not as
                    // a zero-length array, so readers get null for it. A non-empty list gets an
                    // array header with its size, followed by each element through the spec's
                    // writer.
                    protoWriter.writeTag((byte) 3);
                    ByteArrayPacker packer = protoWriter.packer;
                    if (((Collection) list).isEmpty()) {
                        packer.writeEmpty();
                        break;
                    } else {
                        packer.writeCount(list.size());
                        for (Object obj : list) {
                            kotlin.jvm.functions.Function2 writer = cacheSpec.writer;
                            writer.invoke(protoWriter, obj);
                        }
                        break;
                    }
                case 1:
                    ProviderMatcher.Candidate entry = (ProviderMatcher.Candidate) this.payload;
                    ProviderMatcher.Option source = (ProviderMatcher.Option) this.extra;
                    ChannelData channelData = (ChannelData) input;
                    // first throws on an empty names list. The second key is the hex of the
                    // absolute URL hash plus the candidate key, so a hash of -255 gives "ff:" and
                    // the key. Integer.MIN_VALUE stays negative under Math.abs and prints as
                    // 80000000.
                    String str = kotlin.collections.CollectionsKt.first(entry.names);
                    channelData.putTextValue(str, "");
                    channelData.putTextValue(Integer.toHexString(Math.abs(source.url.hashCode())) + ":" + entry.key, "");
                    break;
                case 2:
                    Map map = (LinkedHashMap) this.payload;
                    JsonReader valueReader = (JsonReader) this.extra;
                    String key = (String) input;
                    // The value type is chosen by peeking. Booleans stay Boolean, numbers go
                    // through JsonUtils.readNumber, and any other token is read with nextString,
                    // which throws for objects, arrays and null. A repeated key overwrites the
                    // earlier value but keeps its first position in the LinkedHashMap.
                    JsonToken token = valueReader.peek();
                    map.put(key, token == JsonToken.BOOLEAN ? Boolean.valueOf(valueReader.nextBoolean())
                            : token == JsonToken.NUMBER ? JsonUtils.readNumber(valueReader)
                            : valueReader.nextString());
                    break;
                case 3:
                    MainController fragment = (MainController) this.payload;
                    String str2 = (String) this.extra;
                    KtFunction0 action = (KtFunction0) input;
                    Activity activity = fragment.getHostActivity();
                    // When the host activity is gone or finishing, nothing runs, not even the
                    // action. Otherwise the action runs first, and then a one-option sheet is
                    // built and shown on that activity, with its option bound to mode 8 of
                    // SwitchedAction and the captured string.
                    if (activity != null && !activity.isFinishing()) {
                        action.invoke();
                        OptionSheet actionMenu = new OptionSheet(14, null, BaseApplication.instance.getString(NPFog.d(2138596369)), false);
                        OptionSheet.addOption$default(actionMenu, BaseApplication.instance.getString(NPFog.d(2138596380)), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new SwitchedAction(fragment, 8, str2), 524286);
                        BaseApplication.instance.prepareMenu(actionMenu, fragment.requireActivity());
                        actionMenu.show(activity);
                        break;
                    }
                    break;
                case 4:
                    MultiSelectDialogBuilder dialogBuilder = (MultiSelectDialogBuilder) this.payload;
                    SelectionMenu selectionMenu = (SelectionMenu) this.extra;
                    OptionSheet actionMenu2 = (OptionSheet) input;
                    String string = BaseApplication.instance.getString(NPFog.d(2138596129));
                    // Adds one option with icon 79 to the sheet passed in. Choosing it runs mode 9
                    // of SwitchedAction with the dialog builder and the selection menu.
                    OptionSheet.addOption$default(actionMenu2, string, null, null, false, false, new IconRes(79), null, null, null, null, null, false, null, null, false, null, null, null, new SwitchedAction(dialogBuilder, 9, selectionMenu), 491486);
                    break;
                case 5:
                    PositionTracker tracker = (PositionTracker) this.payload;
                    PositionTracker.Stride stride = (PositionTracker.Stride) this.extra;
                    // The position is the index times the stride size plus the base: index 3, size
                    // 40 and base 10 give 130.
                    tracker.setPosition((((Integer) input).intValue() * stride.size) + tracker.base);
                    break;
                case 6:
                    JsonReader jsonReader = (JsonReader) this.payload;
                    ArrayList arrayList = (ArrayList) this.extra;
                    String name = (String) input;
                    // Only the field whose name matches StringDecoder40's entry 0 is walked, with
                    // its fields fed to mode 3 of DispatchFunction4 together with the list. Every
                    // other value is skipped so that the reader stays in step.
                    if (Objects2.areEqual(name, StringDecoder40.decode(0))) {
                        JsonUtils.forEachField(jsonReader, new DispatchFunction4(3, jsonReader, arrayList, name));
                    } else {
                        jsonReader.skipValue();
                    }
                    return KotlinUnit.INSTANCE;
                case 7:
                    String str3 = (String) this.payload;
                    Activity activity2 = (Activity) this.extra;
                    String text = (String) input;
                    // SENDTO with a bare mailto: URI offers only email handlers. The recipient is
                    // BuildFlags.savedText, the subject is the captured string and the body is the
                    // input.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{BuildFlags.savedText});
                    intent.putExtra("android.intent.extra.SUBJECT", str3);
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // Any exception from starting the chooser is swallowed, so when it fails the
                    // callback simply returns.
                    try {
                        activity2.startActivity(Intent.createChooser(intent, BaseApplication.instance.getString(NPFog.d(2138596785))));
                    } catch (Exception unused) {
                    }
                    break;
                case 8:
                    PlayerFocusHost host = (PlayerFocusHost) this.payload;
                    PlayerFocusHost.setImage((ImageView) this.extra, host.styleDrawable((Drawable) input), 0.4f);
                    break;
                case 9:
                    RecyclerOwner.CatalogViews catalogViews = (RecyclerOwner.CatalogViews) this.payload;
                    RecyclerOwner recyclerOwner = (RecyclerOwner) this.extra;
                    VodCategory category = (VodCategory) input;
                    // The category is selected only under key navigation, that is, when the root
                    // is not in touch mode and the category list holds focus.
                    if (!catalogViews.root.isInTouchMode() && catalogViews.categoryRecycler.hasFocus()) {
                        recyclerOwner.selectCategory(category, true, false);
                    }
                    break;
                case 10:
                    MediaLibraryLoader.Genre genre = (MediaLibraryLoader.Genre) this.payload;
                    JsonReader jsonReader2 = (JsonReader) this.extra;
                    // Only the "url" field is used, trimmed into the genre's label, and every
                    // other value is skipped.
                    if (Objects2.areEqual((String) input, "url")) {
                        genre.label = kotlin.text.StringsKt.trim((CharSequence) jsonReader2.nextString()).toString();
                    } else {
                        jsonReader2.skipValue();
                    }
                    return KotlinUnit.INSTANCE;
                default:
                    VodApiClient.CategoryRequest categoryRequest = (VodApiClient.CategoryRequest) this.payload;
                    JsonReader jsonReader3 = (JsonReader) this.extra;
                    String str4 = (String) input;
                    // Each known field is read into its CategoryRequest slot, with max_connections
                    // set only when it reads as a number. Password and username are read and
                    // dropped, and unknown names are skipped, because every value must be consumed
                    // before the reader's next name.
                    switch (str4) {
                        case "allowed_output_formats":
                            categoryRequest.tags = JsonUtils.readList(jsonReader3, new SwitchedReader(1, jsonReader3));
                            break;
                        case "auth":
                            categoryRequest.enabled = JsonUtils.readBoolean(jsonReader3);
                            break;
                        case "exp_date":
                            categoryRequest.id = JsonUtils.readStringValue(jsonReader3, null, null);
                            break;
                        case "is_trial":
                            categoryRequest.locked = JsonUtils.readBoolean(jsonReader3);
                            break;
                        case "max_connections":
                            Number number = JsonUtils.readNumber(jsonReader3);
                            if (number != null) {
                                categoryRequest.sortOrder = number.intValue();
                                break;
                            }
                            break;
                        case "message":
                            categoryRequest.name = JsonUtils.readStringValue(jsonReader3, null, null);
                            break;
                        case "password":
                            JsonUtils.readStringValue(jsonReader3, null, null);
                            break;
                        case "status":
                            categoryRequest.icon = JsonUtils.readStringValue(jsonReader3, null, null);
                            break;
                        case "username":
                            JsonUtils.readStringValue(jsonReader3, null, null);
                            break;
                        default:
                            jsonReader3.skipValue();
                            break;
                    }
            }
            return KotlinUnit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the JsonReader's IOException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
