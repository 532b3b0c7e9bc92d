/*
 * Bundles many unrelated one-argument callbacks into one class: the index picks a case, target
 * holds what that callback captured, and the argument given to invoke is cast to the type that
 * case expects. Cases either act for their side effects and return KotlinUnit.INSTANCE or return a
 * computed value such as a filter result, a file reader, a changed recording, an appended list, a
 * Boolean test or FALSE. Any throwable, checked or not, leaves invoke unchanged through rethrow$.
 */
package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.MainActivity2;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.VodPlayer;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.ui.views.VodSeekBar;

// Single-argument function whose behaviour is selected by the index passed at construction.
public final class SwitchLambda3 implements UnaryFunction {
    /**
     * Selects the case in invoke; values 0 to 14 have their own case and any other value runs the
     * backup-writing default.
     */
    public final int index;
    /**
     * Captured object, cast to a different type by each case; it may be null only where a case
     * never reads it, as when case 10 receives Options.
     */
    public final Object target;

    public SwitchLambda3(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /** An index that captures nothing: the test of a hint rule (DefaultValueSupplier2 kind 3). */
    public SwitchLambda3(int index) {
        this(index, null);
    }

    @Override
    public final Object invoke(Object object) {
        try {
            Object captured = this.target;
            switch (this.index) {
                case 0: {
                    SettingsScreen2 screen = (SettingsScreen2) captured;
                    Action callback = (Action) object;
                    SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                    // The delay is -1, so the task goes through post on the main handler rather
                    // than postDelayed.
                    long delay = Integer.valueOf(-1).longValue();
                    SafeInvokeTask task = new SafeInvokeTask(screen, callback);
                    if (delay <= 0L) {
                        ((Handler) mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) mainHandler.getValue()).postDelayed(task, delay);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 1: {
                    FilterState.KeyState keyState = (FilterState.KeyState) captured;
                    FilterState.ItemState itemState = (FilterState.ItemState) object;
                    // The item argument is not consulted; the answer is whatever the captured key
                    // state already holds.
                    return keyState.result;
                }
                case 2: {
                    ActivityContext context = (ActivityContext) captured;
                    String expectedName = (String) object;
                    Activity activity = context.activity;
                    Action onBackupCreated = context.onComplete;
                    // The backup sheet (showBackupMenu) on fresh options (BackupOptions: every part included).
                    new ActivityBackupMenu(activity, expectedName, onBackupCreated, 2).showBackupMenu(false, new BackupOptions());
                    return KotlinUnit.INSTANCE;
                }
                case 3: {
                    ChannelSearchPopup popup = (ChannelSearchPopup) captured;
                    ListItem item = (ListItem) object;
                    // The channel is looked up by key in the shared channel manager; when none
                    // matches, the popup stays open and no listener is called.
                    Channel channelPlaylist = ChannelListManager.findChannel(Analytics.channelManager, item.channelKey);
                    if (channelPlaylist != null) {
                        popup.dialog.dismiss();
                        // The listener is optional; the dialog has already been dismissed whether
                        // or not one is set.
                        BiCallback<Channel, ListItem, KotlinUnit> playListener = popup.playListener;
                        if (playListener != null) {
                            playListener.invoke(channelPlaylist, item);
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 4: {
                    MainController controller = (MainController) captured;
                    Activity activity = (Activity) object;
                    // The activity argument is ignored; only the captured controller is refreshed.
                    controller.refresh();
                    return KotlinUnit.INSTANCE;
                }
                case 5: {
                    ThemePreview preview = (ThemePreview) captured;
                    String themeName = (String) object;
                    // The four modes are tested in this order and only the first that holds runs;
                    // a theme lookup that finds nothing leaves every label untouched.
                    if (preview.applyFullTheme) {
                        ThemePalette theme = ThemePreview.findTheme(themeName);
                        if (theme != null) {
                            int styleRes = theme.styleRes;
                            // applyStyle with force true overrides attributes already set on the
                            // dialog context's theme before the colours are read from the style.
                            preview.dialog.context.getTheme().applyStyle(styleRes, true);
                            int[] attrs = {appnovatica.stbp.R.attr.bg_light, appnovatica.stbp.R.attr.bg_normal,
                                    appnovatica.stbp.R.attr.bg_dark, appnovatica.stbp.R.attr.fg_normal,
                                    appnovatica.stbp.R.attr.fg_highlight};
                            TypedArray attributes = preview.dialog.context.obtainStyledAttributes(styleRes, attrs);
                            // Background defaults are opaque black (-16777216 is 0xFF000000) and
                            // foreground defaults opaque white (-1), used when the style lacks
                            // that attribute.
                            int bgColourLight = attributes.getColor(0, -16777216);
                            int bgColour = attributes.getColor(1, -16777216);
                            int bgColourDark = attributes.getColor(2, -16777216);
                            int fgColor = attributes.getColor(3, -1);
                            int fgColourHighlighted = attributes.getColor(4, -1);
                            preview.darkLabel.setBackgroundColor(bgColourDark);
                            preview.darkLabel.setTextColor(fgColor);
                            preview.normalLabel.setBackgroundColor(bgColour);
                            preview.normalLabel.setTextColor(fgColor);
                            preview.lightLabel.setBackgroundColor(bgColourLight);
                            preview.lightLabel.setTextColor(fgColourHighlighted);
                            preview.secondaryLabel.setBackgroundColor(bgColour);
                            preview.secondaryLabel.setTextColor(fgColor);
                            preview.textLabel.setTextColor(fgColor);
                            // recycle hands the TypedArray back to the framework, so it must not
                            // be read after this line.
                            attributes.recycle();
                        }
                    } else if (preview.applyTextTheme) {
                        // Text-only mode recolours the text of four labels from the program
                        // theme's normal style and leaves backgrounds and lightLabel unchanged.
                        ThemePalette.Registry.ProgramTheme programTheme =
                                (ThemePalette.Registry.ProgramTheme) ((Map) ThemePalette.themes.getValue()).get(themeName);
                        if (programTheme == null) {
                            return KotlinUnit.INSTANCE;
                        }
                        TypedArray attributes = preview.dialog.context
                                .obtainStyledAttributes(programTheme.normalStyle, new int[]{appnovatica.stbp.R.attr.fg_normal});
                        int textColor = attributes.getColor(0, -1);
                        preview.darkLabel.setTextColor(textColor);
                        preview.normalLabel.setTextColor(textColor);
                        preview.secondaryLabel.setTextColor(textColor);
                        preview.textLabel.setTextColor(textColor);
                        attributes.recycle();
                    } else if (preview.applyHighlightTheme) {
                        // Highlight mode changes only lightLabel's text colour, read from the
                        // program theme's highlight style.
                        ThemePalette.Registry.ProgramTheme programTheme =
                                (ThemePalette.Registry.ProgramTheme) ((Map) ThemePalette.themes.getValue()).get(themeName);
                        if (programTheme == null) {
                            return KotlinUnit.INSTANCE;
                        }
                        TypedArray attributes = preview.dialog.context
                                .obtainStyledAttributes(programTheme.highlightStyle, new int[]{appnovatica.stbp.R.attr.fg_highlight});
                        int highlightColor = attributes.getColor(0, -1);
                        preview.lightLabel.setTextColor(highlightColor);
                        attributes.recycle();
                    } else if (preview.accentTarget != null) {
                        ThemePalette.Registry.ProgramTheme programTheme =
                                (ThemePalette.Registry.ProgramTheme) ((Map) ThemePalette.themes.getValue()).get(themeName);
                        if (programTheme == null) {
                            return KotlinUnit.INSTANCE;
                        }
                        // Accent mode also changes only lightLabel, using the theme's accent
                        // colour passed through CoroutineIntrinsics.toOpaqueColor.
                        preview.lightLabel.setTextColor(CoroutineIntrinsics.toOpaqueColor(programTheme.accentColor));
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 6: {
                    File file = (File) captured;
                    String name = (String) object;
                    BufferedReader result = null;
                    try {
                        // An empty file gives null without being opened; otherwise the stream is
                        // buffered with 8192 bytes and passed to Compression.unwrap, and a null
                        // from it also gives null.
                        if (file.length() > 0L) {
                            FileInputStream fis = new FileInputStream(file);
                            InputStream input = Compression.unwrap(new BufferedInputStream(fis, 8192));
                            if (input != null) {
                                result = new BufferedReader(new InputStreamReader(input, KotlinCharsets.UTF_8));
                            }
                        }
                    } catch (Exception e) {
                        // an unreadable file yields no reader
                    }
                    return result;
                }
                case 7: {
                    JsonWriter writer = (JsonWriter) captured;
                    ThreadSafeCache.Entry entry = (ThreadSafeCache.Entry) object;
                    String key = (String) entry.key;
                    String value = (String) entry.value;
                    // Writes one name and string value into the object the writer already has
                    // open, so the caller must have begun an object before calling this.
                    writer.name(key).value(value);
                    return KotlinUnit.INSTANCE;
                }
                case 8: {
                    Throwable error = (Throwable) captured;
                    Recording recording = (Recording) object;
                    // The copy becomes PARTIAL when any bytes were written and FAILED otherwise,
                    // records "crash" with the error's text and stamps the current time; the
                    // remaining arguments are passed exactly as given.
                    return Recording.copy(recording,
                            recording.bytesWritten > 0L ? Recording.RecordingState.PARTIAL
                            : Recording.RecordingState.FAILED, "crash", error.toString(), null, null,
                            null, 0, 0L, 0L, 0L, 0, 0L, System.currentTimeMillis(), null, 0, 0L, false, null, false,
                            null, null, -33611777, 15);
                }
                case 9: {
                    Recording recording = (Recording) captured;
                    // The invoke argument is the list and the captured recording is the element
                    // handed to ListUtils.append, whose result is returned.
                    return ListUtils.append((Collection) (List) object, recording);
                }
                case 10: {
                    // The test of the hint on setting up the keys (SwitchLambda2 kind 6): keys are
                    // a remote's, so it applies outside touch mode (Options.touchMode).
                    if (object instanceof HintProvider2.Options) {
                        return !((HintProvider2.Options) object).touchMode;
                    }
                    ParseTarget parseTarget = (ParseTarget) captured;
                    Reader reader = (Reader) object;
                    JsonReader jsonReader = JsonUtils.createLenientReader(reader);
                    try {
                        // Fields are handed through JsonUtils.forEachField to a DispatchCallback
                        // of kind 6 bound to the parse target.
                        JsonUtils.forEachField(jsonReader, new DispatchCallback(jsonReader, 6, parseTarget));
                    } catch (Throwable e) {
                        // On failure the throwable is rethrown with the reader and the throwable
                        // passed to gz.closeFinally in the finally block, so that call runs before
                        // it propagates; on success the reader is closed directly after the try.
                        try {
                            throw e;
                        } finally {
                            gz.closeFinally(jsonReader, e);
                        }
                    }
                    jsonReader.close();
                    return KotlinUnit.INSTANCE;
                }
                case 11:
                    // each ancestor's title goes in front: VodItem.toString's path, outermost first
                    ((LinkedList) captured).addFirst(((VodItem) object).info.title);
                    return Boolean.FALSE;
                case 12: {
                    VodPlayer player = (VodPlayer) captured;
                    ((LifecycleDispatcher.LifecycleListener) object).onActivityCreated(player.activity);
                    return KotlinUnit.INSTANCE;
                }
                case 13: {
                    MainActivity2 activity = (MainActivity2) captured;
                    float position = (Float) object;
                    VodSeekBar seekBar = activity.seekBar;
                    VodPlayer.PlaybackState media = activity.vodPlayer.state;
                    // position is a fraction of the media length: 0.25 with durationMs 600000
                    // gives 150000 ms for the bubble text, and the product is truncated to long.
                    seekBar.setBubble(MainActivity2.formatTime((long) (position * media.durationMs)));
                    activity.updateControls();
                    return KotlinUnit.INSTANCE;
                }
                case 14: {
                    SortOrderMenu menu = (SortOrderMenu) captured;
                    ActivityContext context = (ActivityContext) object;
                    // The context argument is ignored; the captured menu reloads its group.
                    menu.reloadGroup();
                    return KotlinUnit.INSTANCE;
                }
                default: {
                    // Every index not matched above, such as 15 or -1, lands here and writes the
                    // job's content to the stream, which this case leaves open.
                    BackupWriter.Job job = (BackupWriter.Job) captured;
                    OutputStream stream = (OutputStream) object;
                    job.content.writeTo(stream);
                    return KotlinUnit.INSTANCE;
                }
            }
        } catch (Throwable undeclared$) {
            // Checked exceptions such as IOException from JsonWriter or writeTo leave invoke as
            // they are, not wrapped in a RuntimeException.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
