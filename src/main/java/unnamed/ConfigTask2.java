/*
 * Runs one of three deferred actions chosen by kind, with its inputs held in four untyped slots
 * that invoke casts back. Kind 0 reads a stream into a scan result and posts a follow-up task to
 * the main handler. Kind 1 detaches a layout listener and a configuration-change callback. Any
 * other kind builds and shows an option sheet of stream entries with the selected key marked.
 * Callers must fill the slots in the order each case casts them, or invoke fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ConfigTask2 implements Action {
    public final int kind;
    public final Object first, second, third, fourth;

    public ConfigTask2(Object a, Object b, Object c, Object d, int k) {
        this.kind = k;
        first = a;
        second = b;
        third = c;
        fourth = d;
    }

    /**
     * Kind 2 constructor: the selected key goes in the fourth slot and host and provider in the
     * second and third, matching the default case.
     */
    public ConfigTask2(Map<String, String> entries, String selectedKey, ItemEditor host, XtreamProvider provider) {
        this.kind = 2;
        this.first = entries;
        this.fourth = selectedKey;
        this.second = host;
        this.third = provider;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                KtFunction0 captureFn = (KtFunction0) first;
                MediaScanResult target = (MediaScanResult) second;
                ResultHolder holder = (ResultHolder) third;
                String outPath = (String) fourth;
                // With -1, the checks below always choose post over postDelayed.
                final long delayMs = -1L;

                FlagHolder outcome = new FlagHolder();
                try {
                    InputStream in = (InputStream) captureFn.invoke();
                    if (in != null) {
                        try {
                            target.readFrom(in);
                        } catch (Throwable t) {
                            // On failure the stream is closed with the original error kept as
                            // primary, and that error then propagates.
                            kotlin.io.CloseableKt.closeFinally(in, t);
                            throw t;
                        }
                        in.close();
                    }
                    // Set only after the stream, if any, is read and closed; a null stream still
                    // counts as success.
                    outcome.value = true;
                } catch (Throwable t) {
                    throw rethrow(t);
                } finally {
                    // Success posts the read task and failure posts the write task; both get the
                    // same holder, outcome flag, target and path, and run on the main thread.
                    if (outcome.value) {
                        PostedReadTask task = new PostedReadTask(holder, outcome, target, outPath);
                        if (delayMs <= 0L) {
                            TaskUtils.mainHandler.getValue().post(task);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(task, delayMs);
                        }
                    } else {
                        PostedWriteTask task = new PostedWriteTask(holder, outcome, target, outPath);
                        if (delayMs <= 0L) {
                            TaskUtils.mainHandler.getValue().post(task);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(task, delayMs);
                        }
                    }
                }
                return UnitObject.instance;
            }

            case 1: {
                View anchor = (View) first;
                LayoutChangeHandler2 adapter = (LayoutChangeHandler2) second;
                BaseActivity activity = (BaseActivity) third;
                JsonFieldHandler fn = (JsonFieldHandler) fourth;

                // The listener is removed even when activity is null; the callback list is touched
                // only when both activity and its list exist.
                anchor.removeOnLayoutChangeListener(adapter);
                if (activity != null) {
                    CopyOnWriteArrayList<kotlin.jvm.functions.Function1<Configuration, UnitObject>> list = activity.configChangeCallbacks;
                    if (list != null) {
                        list.remove(fn);
                    }
                }
                return UnitObject.instance;
            }

            default: {
                Map<String, String> entries = (Map<String, String>) first;
                String selectedKey = (String) fourth;
                ItemEditor host = (ItemEditor) second;
                XtreamProvider provider = (XtreamProvider) third;

                Context ctx = BaseApplication.instance;
                if (ctx == null) {
                    ctx = null;
                }
                String title = ctx.getString(R.string.cfg_stream_tech);
                StreamTechHolder holder = new StreamTechHolder(host, 1);
                OptionSheet sheet = new OptionSheet(12, holder, title, false);

                for (Map.Entry<String, String> e : entries.entrySet()) {
                    String key = e.getKey();
                    String value = e.getValue();
                    // An option is checked when its key equals selectedKey, so selectedKey must be
                    // non-null.
                    boolean checked = selectedKey.equals(key);
                    // Each option shows the entry's value as its label and gets its own EntryTask
                    // holding that entry's key alongside the selected key, provider and host.
                    OptionSheet.addOption(sheet, value, null, null, false, false, null,
                            null, null, null, null, checked, false, null, null, false,
                            null, null, null,
                            new EntryTask(key, selectedKey, provider, host, 7),
                            523262);
                }

                sheet.show(host.activity);
                return UnitObject.instance;
            }
        }
    }

    // Rethrows any throwable unchecked, keeping its original type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
