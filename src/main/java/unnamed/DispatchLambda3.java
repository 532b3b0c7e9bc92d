/*
 * One Function1 with three behaviours, selected by caseId. Case 0 takes a typed category name and
 * either cancels or shows a multi-select dialog of categories for moving channels. Case 1 handles
 * one key of a JSON programme object, storing times and texts into holders. Any other caseId
 * updates one channel's flags and opens its menu. The five Object fields are reused under
 * different types in each case, so each constructor's argument order must match the casts in
 * invoke. Checked exceptions are rethrown unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class DispatchLambda3 implements Function1 {
    public final int caseId;
    public final Object category;
    public final Object payload;
    public final Object callback;
    public final Object activity;
    public final Object listener;

    /**
     * Used for cases 0 and 1. The arguments go to payload, callback, activity, category and
     * listener in that order, and i selects the case.
     */
    public DispatchLambda3(Object obj, Object obj2, Object obj3, Serializable serializable, Object obj4, int i) {
        this.caseId = i;
        this.payload = obj;
        this.callback = obj2;
        this.activity = obj3;
        this.category = serializable;
        this.listener = obj4;
    }

    /**
     * Sets caseId 2, which runs in the default branch.
     */
    public DispatchLambda3(Channel channel, Activity activity, Action action, Function1 function1, Function1 function12) {
        this.caseId = 2;
        this.payload = channel;
        this.activity = activity;
        this.listener = action;
        this.callback = function1;
        this.category = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.caseId) {
                case 0: {
                    Category category = (Category) this.payload;
                    Action onCancelAction = (Action) this.callback;
                    Activity activity = (Activity) this.activity;
                    SynchronizedLazyImpl lazyValue2 = (SynchronizedLazyImpl) this.category;
                    Action action = (Action) this.listener;
                    String inputText = (String) obj;
                    UnitObject unitObject;
                    // A name that, once trimmed, equals the current label means nothing changes,
                    // so only the cancel action runs.
                    if (Objects2.equals(AppUtils.trimToNull(inputText), category.label)) {
                        onCancelAction.invoke();
                        unitObject = UnitObject.instance;
                    } else {
                        // The category list is read from the lazy holder only when the dialog is
                        // needed.
                        List categories = (List) lazyValue2.getValue();
                        Context context = BaseApplication.instance;
                        String template = context.getString(R.string.channel_move_cat);
                        String string = category.label;
                        String string2 = StringUtils.trim(inputText).toString();
                        // The title is the channel_move_cat text followed by the prefix, the old
                        // label, the separator, the new trimmed name and the suffix.
                        StringBuilder format4 = Format4.create(template);
                        String str = PrefixStrings.decode(0);
                        StringBuilder append = format4.append(str);
                        append.append(string);
                        String decode = SeparatorStrings.decode(0);
                        StringBuilder append2 = append.append(decode);
                        append2.append(string2);
                        String decode2 = SuffixStrings.decode(0);
                        StringBuilder sb = append2.append(decode2);
                        String sbToString = sb.toString();
                        ProviderLabelResolver labelResolver = new ProviderLabelResolver(2);
                        MultiSelectDialogBuilder multiSelectDialogBuilder = new MultiSelectDialogBuilder(activity, categories, sbToString, onCancelAction, labelResolver);
                        // DispatchFunction6 receives the input as typed, not trimmed, together
                        // with action.
                        Function1 callback = new DispatchFunction6(action, inputText, 1);
                        // The callback moves the picked channels; the unpicked ones stay.
                        multiSelectDialogBuilder.showDialog(null, (picked, unpicked) -> callback.invoke(picked));
                        unitObject = UnitObject.instance;
                    }
                    return unitObject;
                }
                case 1: {
                    JsonReader reader = (JsonReader) this.payload;
                    ListHolder startHolder = (ListHolder) this.callback;
                    ListHolder endHolder = (ListHolder) this.activity;
                    Holder titleHolder = (Holder) this.category;
                    Holder subtitleHolder = (Holder) this.listener;
                    String field = (String) obj;
                    UnitObject unitObject;
                    // A JSON null for any key is consumed and leaves every holder unchanged.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        unitObject = UnitObject.instance;
                    } else if (Objects2.equals(field, "time")) {
                        long timeValue = reader.nextLong();
                        // Seconds become milliseconds: 1,700,000,000 is stored as
                        // 1,700,000,000,000.
                        startHolder.value = timeValue * 1000;
                        unitObject = UnitObject.instance;
                    } else if (Objects2.equals(field, "time_to")) {
                        long endValue = reader.nextLong();
                        endHolder.value = endValue * 1000;
                        unitObject = UnitObject.instance;
                    } else if (Objects2.equals(field, "name")) {
                        String nameValue = reader.nextString();
                        titleHolder.value = AppUtils.trimToNull(nameValue);
                        unitObject = UnitObject.instance;
                    } else if (Objects2.equals(field, "descr")) {
                        String descrValue = reader.nextString();
                        subtitleHolder.value = AppUtils.trimToNull(descrValue);
                        unitObject = UnitObject.instance;
                    } else {
                        // Unknown keys are skipped so that the reader stays on the next key.
                        reader.skipValue();
                        unitObject = UnitObject.instance;
                    }
                    return unitObject;
                }
                default: {
                    Channel channel = (Channel) this.payload;
                    Activity activity = (Activity) this.activity;
                    Action action = (Action) this.listener;
                    Function1 callback = (Function1) this.callback;
                    Function1 onMenu = (Function1) this.category;
                    Integer flags = (Integer) obj;
                    TeleguideManager manager = Analytics.manager;
                    // updateFlags takes a list, so the single channel is wrapped in one.
                    List channels = Collections.singletonList(channel);
                    TeleguideManager.updateFlags(flags, channels);
                    // The menu is shown only after the flags are applied.
                    ChannelMenu.showChannelMenu(channel, activity, action, callback, onMenu);
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from JsonReader) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
