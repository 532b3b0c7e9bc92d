/*
 * Implements one Function1 whose behaviour is chosen by kind. Kinds 0 and 2 are per-key callbacks
 * for reading a JSON object field by field: kind 0 stores two string fields into Holders and kind
 * 2 stores the "devices" and "sub" integers into Counters. Kind 1 fills an option sheet item from
 * an AppLifecycle and then runs a processor. Every other kind keeps a pair only when a portal
 * client reports a positive count for it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;

import java.util.Locale;

public final class ActionDispatcher5 implements Function1 {
    /**
     * Picks the branch in invoke, and so decides which types the other three fields must hold.
     */
    public final int kind;
    /**
     * Holds a name Holder, an AppLifecycle, a devices Counter or a PortalApiClient, depending on
     * kind; invoke casts it back without checking.
     */
    public final Object target;
    /**
     * Holds a JsonReader for kinds 0 and 2, an ActionResultProcessor for kind 1, and the key
     * string for any other kind.
     */
    public final Object reader;
    /**
     * Holds an app id Holder, an ActivityContext, a sub Counter or an id string, depending on
     * kind.
     */
    public final Object result;

    public ActionDispatcher5(Counter devices, JsonReader sel, Counter sub) {
        this.kind = 2;
        this.target = devices;
        this.reader = sel;
        this.result = sub;
    }

    public ActionDispatcher5(Holder nameHolder, JsonReader sel, Holder appIdHolder, String obj) {
        this.kind = 0;
        this.target = nameHolder;
        this.reader = sel;
        this.result = appIdHolder;
    }

    /**
     * The parameter order is target, result, reader, which differs from the field order, so
     * callers must pass the reader value third.
     */
    public ActionDispatcher5(Object target, Object result, Object reader, int kind) {
        this.kind = kind;
        this.target = target;
        this.result = result;
        this.reader = reader;
    }

    @Override
    public final Object invoke(Object input) {
        // Any Throwable, including the IOException that JsonReader methods declare, is rethrown
        // unchanged through sneakyThrow.
        try {
            switch (this.kind) {
                // Runs once per object key. An unrecognised key still has its value skipped, so
                // the reader stays lined up on the next key.
                case 0: {
                    String s = (String) input;
                    Holder nameHolder = (Holder) this.target;
                    JsonReader sel = (JsonReader) this.reader;
                    Holder appIdHolder = (Holder) this.result;
                    if (Objects2.equal(s, StringDecoder.decode(1))) {
                        nameHolder.value = sel.nextString();
                    } else if (Objects2.equal(s, KeyDecoder.decodeKey(4))) {
                        appIdHolder.value = sel.nextString();
                    } else {
                        LogHelper.log(1);
                        sel.skipValue();
                    }
                    return UnitObject.instance;
                }
                // The label comes from title applied to the context. It falls back to
                // titleSupplier when title is absent or returns null, and is null when both give
                // nothing. A lowercase first character is titlecased in the default locale, so
                // "wifi" becomes "Wifi"; an empty string is kept as it is.
                case 1: {
                    AppLifecycle lifecycle = (AppLifecycle) this.target;
                    ActivityContext context = (ActivityContext) this.result;
                    ActionResultProcessor invoker = (ActionResultProcessor) this.reader;
                    OptionSheet.Item labelCreator = (OptionSheet.Item) input;
                    String str;
                    Function1<ActivityContext, String> labelFunction = lifecycle.title;
                    if (labelFunction != null && (str = labelFunction.invoke(context)) != null) {
                        if (str.length() > 0) {
                            StringBuilder builder = new StringBuilder();
                            char first = str.charAt(0);
                            String head;
                            if (Character.isLowerCase(first)) {
                                head = CharUtils.titlecase(first, Locale.getDefault());
                            } else {
                                head = String.valueOf(first);
                            }
                            str = StringBuilders.appendTail(builder, head, str, 1);
                        }
                    } else {
                        Action<String> nameAction = lifecycle.labels.titleSupplier;
                        if (nameAction != null && (str = nameAction.invoke()) != null) {
                            if (str.length() > 0) {
                                StringBuilder builder = new StringBuilder();
                                char first = str.charAt(0);
                                String head;
                                if (Character.isLowerCase(first)) {
                                    head = CharUtils.titlecase(first, Locale.getDefault());
                                } else {
                                    head = String.valueOf(first);
                                }
                                str = StringBuilders.appendTail(builder, head, str, 1);
                            }
                        } else {
                            str = null;
                        }
                    }
                    labelCreator.label = str;
                    labelCreator.setChecked(lifecycle.labels.isEnabled());
                    Function1<ActivityContext, CharSequence> summaryFunction = lifecycle.subtitle;
                    labelCreator.detail = summaryFunction != null ? summaryFunction.invoke(context) : null;
                    // The processor receives the lifecycle only after the item's label, checked
                    // state and detail are all set.
                    invoker.invoke(lifecycle);
                    return UnitObject.instance;
                }
                // Uses the same per-key pattern as kind 0, but reads integers with nextInt; keys
                // other than "devices" and "sub" are skipped.
                case 2: {
                    String s2 = (String) input;
                    Counter devices = (Counter) this.target;
                    JsonReader sel3 = (JsonReader) this.reader;
                    Counter sub = (Counter) this.result;
                    if (Objects2.equal(s2, "devices")) {
                        devices.value = sel3.nextInt();
                    } else if (!Objects2.equal(s2, "sub")) {
                        sel3.skipValue();
                    } else {
                        sub.value = sel3.nextInt();
                    }
                    return UnitObject.instance;
                }
                // Passes the id, the pair's first element and the key to fetchCount. A count of 0
                // or less yields null, which drops the pair.
                default: {
                    KotlinPair destination = (KotlinPair) input;
                    PortalApiClient client = (PortalApiClient) this.target;
                    String id = (String) this.result;
                    String key = (String) this.reader;
                    return client.fetchCount(id, (String) destination.first, key) > 0 ? destination : null;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions from JsonReader without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
