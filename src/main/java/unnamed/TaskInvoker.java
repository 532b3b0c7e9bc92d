/*
 * Single-method callback whose behavior is chosen by kind; state and argument are cast to what
 * that kind expects, and the invoke parameter is the input. Kind 0 reacts to a loaded
 * ProviderConfig by showing an error, a playlist loader, a PIN activation prompt or the provider
 * editor. Kind 1 copies text from a reader into an output stream as UTF-8, and kind 2 parses a
 * JSON object from a reader. Any other kind handles one named field of a program entry during JSON
 * parsing, and exceptions of any type leave invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.EditProviderActivity;

public final class TaskInvoker implements KtFunction1 {
    public final int kind;
    public final Object state;
    public final Object argument;

    public TaskInvoker(Object state, int kind, Object arg) {
        this.kind = kind;
        this.state = state;
        this.argument = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                case 0: {
                    CastDialogHelper helper = (CastDialogHelper) state;
                    Activity activity = (Activity) argument;
                    ProviderConfig config = (ProviderConfig) obj;
                    // The checks run in order. A null config only shows error_occurred; otherwise
                    // bit 16 of capabilities is tested before bit 128 of options, so a config with
                    // capabilities 0x10 and options 0x80 takes the playlist branch.
                    if (config == null) {
                        UiUtils uiUtils = UiUtils.INSTANCE;
                        Context context = BaseApplication.instance;
                        if (context == null) context = null;
                        UiUtils.showMessage(uiUtils, activity, context.getString(appnovatica.stbp.R.string.error_occurred));
                    } else if ((config.capabilities & 16) == 16) {
                        String name = config.displayName;
                        ProviderRegistry.ProviderEntry provider = new ProviderRegistry.ProviderEntry(name, config.getLabel(), config);
                        // The entry gets a generated id as its name and is marked enabled before
                        // PlaylistHolder shows it.
                        provider.name = ContentHelper.generateId(provider, null, null, 14);
                        provider.enabled = true;
                        PlaylistHolder loader = new PlaylistHolder(provider, config, new LambdaAdapter(19, helper), null, null, 50);
                        loader.show(activity);
                    } else if ((config.options & 128) == 128) {
                        Context context = BaseApplication.instance;
                        if (context == null) context = null;
                        String string = context.getString(appnovatica.stbp.R.string.try_pin_activation);
                        String label = config.getLabel();
                        long timeout = (long) ResourceUtils.multiply(10, 1000.0);
                        // The confirm dialog gets a timeout and two actions, one from
                        // DeferredTask3 and one from PinActivationAction, each bound to the
                        // activity, the config and the helper.
                        OptionSheet.ConfirmDialogs.showConfirm(activity, string, label, null, new TimeoutMs(timeout), new DeferredTask3(activity, config, helper, 8), new PinActivationAction(activity, config, helper), 8);
                    } else {
                        WeakReference providerRef = EditProviderActivity.providerRef;
                        // Configs matching neither bit open the provider editor.
                        EditProviderActivity.EditLauncher.startEdit(activity, config, null, helper);
                    }
                    return UnitObject.instance;
                }
                case 1: {
                    ListHolder holder = (ListHolder) state;
                    BufferedReader in = (BufferedReader) argument;
                    OutputStream stream = (OutputStream) obj;
                    Charset cs = Charsets.UTF_8;
                    OutputStreamWriter w = new OutputStreamWriter(stream, cs);

                    // copyCharacters moves text from the reader into the writer, and its result is
                    // kept in holder.value for the caller.
                    holder.value = MiscUtils.copyCharacters(in, w);
                    // The writer buffers encoded bytes, so flush pushes them into the stream. The
                    // writer is not closed, which leaves the stream open for its owner.
                    w.flush();
                    return UnitObject.instance;
                }
                case 2: {
                    VodApiClient.VodInfo vodInfo = (VodApiClient.VodInfo) state;
                    VodApiClient client = (VodApiClient) argument;
                    Reader reader = (Reader) obj;

                    SynchronizedLazyImpl value = JsonUtils.TRUTHY_VALUES;
                    JsonReader jsonReader = JsonUtils.createLenientReader(reader);
                    try {
                        // SwitchingCallback in mode 3 receives the reader, vodInfo and client for
                        // the fields that forEachField walks.
                        JsonUtils.forEachField(jsonReader, new SwitchingCallback(jsonReader, vodInfo, client, 3));
                        UnitObject unit = UnitObject.instance;
                    } catch (Throwable throwable) {
                        // On failure the finally block passes the reader and the throwable to
                        // Closeables.closeWithSuppressed while the original throwable propagates;
                        // the success path closes the reader directly below.
                        try {
                            throw throwable;
                        } finally {
                            Closeables.closeWithSuppressed(jsonReader, throwable);
                        }
                    }
                    jsonReader.close();
                    return UnitObject.instance;
                }
                default: {
                    ProgramEntry progInfo = (ProgramEntry) state;
                    JsonReader reader = (JsonReader) argument;
                    String str = (String) obj;
                    String empty = "";
                    long zero = 0L;
                    // Each call consumes exactly one value for the given field name. Unknown names
                    // go through skipValue so the reader is left at the next name instead of in
                    // the middle of a value.
                    switch (str) {
                        case "description": {
                            // The value is tried as Base64 with flags 0, the default alphabet, and
                            // decoded as UTF-8. The decoded text replaces it when trimToNull gives
                            // non-null; otherwise the raw text stays untrimmed. If decoding
                            // throws, the raw text is trimmed, or becomes empty when trimToNull
                            // gives null; title below follows the same steps.
                            String value = reader.nextString();
                            try {
                                byte[] bytes = Base64.decode(value, 0);
                                Charset charset = Charsets.UTF_8;
                                String decoded = StringUtils.trimToNull(new String(bytes, charset));
                                if (decoded != null) {
                                    value = decoded;
                                }
                            } catch (Exception exception) {
                                String trimmed = StringUtils.trimToNull(value);
                                value = trimmed != null ? trimmed : empty;
                            }
                            progInfo.summary = value;
                            break;
                        }
                        case "start_timestamp": {
                            Number number = NumberParser.toLongOrNull(reader.nextString());
                            // Seconds become milliseconds, so "90" gives 90000; text that
                            // NumberParser.toLongOrNull cannot parse yields 0, and stop_timestamp
                            // below does the same.
                            progInfo.startTime = (number != null) ? number.longValue() * 1000L : zero;
                            break;
                        }
                        case "stop_timestamp": {
                            Number number = NumberParser.toLongOrNull(reader.nextString());
                            progInfo.endTime = (number != null) ? number.longValue() * 1000L : zero;
                            break;
                        }
                        case "title": {
                            String value = reader.nextString();
                            try {
                                byte[] bytes = Base64.decode(value, 0);
                                Charset charset = Charsets.UTF_8;
                                String decoded = StringUtils.trimToNull(new String(bytes, charset));
                                if (decoded != null) {
                                    value = decoded;
                                }
                            } catch (Exception exception) {
                                String trimmed = StringUtils.trimToNull(value);
                                value = trimmed != null ? trimmed : empty;
                            }
                            progInfo.title = value;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                    return UnitObject.instance;
                }
            }
        } catch (Throwable undeclared) {
            // Catching Throwable lets checked exceptions from the reader, writer and JSON calls
            // leave invoke, which declares none, without being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is unchecked and the original throwable is thrown as
        // it is; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
