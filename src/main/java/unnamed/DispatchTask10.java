/*
 * Runs one of nineteen small jobs, picked by kind, against a target object cast to the type that
 * job expects: kinds 0 to 17 each have a case, and any other value falls to the default branch.
 * Most branches act only by side effect and return UnitObject.instance. Kind 2 returns a
 * DrawableKey or null, kind 3 a ViewGroup or null, kind 10 a view looked up in a dialog, and the
 * default branch a new ImageView. Kind 2 decodes an image in two passes over one buffered stream:
 * first the bounds and EXIF orientation, then the pixels. Any Throwable, checked or not, is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;
import studio.daldefen.ottnavigator.integration.cast.CastHttpServer;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

public final class DispatchTask10 implements Action {
    /**
     * Chooses the branch in invoke; the constructor does not check its range, and values outside 0
     * to 17 run the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; a target of the wrong type fails with
     * ClassCastException, which is rethrown from the catch at the end.
     */
    public final Object target;

    public DispatchTask10(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The single try lets the checked exceptions thrown in kind 2 (the probe errors) leave a
        // method that declares none.
        try {
            Object target = this.target;
            switch (this.kind) {
                case 0: {
                    SettingsScreen2 screen = (SettingsScreen2) target;
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    // The delay is fixed at -1, which is not above zero, so the task is posted to
                    // the main handler for immediate execution.
                    long delay = Integer.valueOf(-1).longValue();
                    ShowSettingsTask task = new ShowSettingsTask(screen);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                    }
                    return UnitObject.instance;
                }
                case 1: {
                    LiveBrowser rows = (LiveBrowser) target;
                    List<LiveBrowser.RowType> rowTypes = LiveBrowser.rowTypes;
                    rows.refresh(null);
                    return UnitObject.instance;
                }
                case 2: {
                    // Builds BitmapFactory options from the task's decode settings, decodes the
                    // source, fixes its EXIF orientation, and wraps the result in a DrawableKey
                    // that records whether the bitmap was sampled or scaled.
                    ImageDecodeTask task = (ImageDecodeTask) target;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    ExtractionContext decodeOptions = task.decodeOptions;
                    ImageSource source = task.source;
                    OkioBufferedSource buffered = source.openSource();
                    ImageDecodeTask.Probe probe = new ImageDecodeTask.Probe(buffered);
                    // Each read goes through the probe, and probe.error is checked after every
                    // pass and thrown if set, so a failed read is not mistaken for a bad image.
                    okio.BufferedSource stream = okio.Okio.buffer(probe);
                    // First pass only reads the image bounds from a peeked copy of the stream
                    options.inJustDecodeBounds = true;
                    // okio peek() reads ahead without consuming bytes, so the bounds pass and the
                    // EXIF pass leave the stream at its start for the final decode.
                    okio.BufferedSource boundsPeek = stream.peek();
                    okio.BufferedSource boundsStream = boundsPeek;
                    // With inJustDecodeBounds set, decodeStream fills outWidth, outHeight,
                    // outMimeType and outConfig without allocating pixels.
                    BitmapFactory.decodeStream(boundsStream.inputStream(), null, options);
                    Exception boundsError = probe.error;
                    if (boundsError != null) {
                        throw boundsError;
                    }
                    options.inJustDecodeBounds = false;
                    Paint paint = DrawDefaults.paint;
                    String outMimeType = options.outMimeType;
                    OrientationMode mode = task.mode;
                    Set<String> supported = MimeTypes.supported;
                    // Mode ordinal 0 skips EXIF and ordinal 2 always reads it. Ordinal 1 reads it
                    // only when the bounds pass found a MIME type listed in MimeTypes.supported.
                    // Any other ordinal goes to throwUnsupported.
                    int ordinal = mode.ordinal();
                    ExifOrientation exif;
                    exifLookup: {
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Failures.throwUnsupported();
                                    return null;
                                }
                            } else if (outMimeType == null || !MimeTypes.supported.contains(outMimeType)) {
                                exif = ExifOrientation.NONE;
                                break exifLookup;
                            }
                            boolean debug = ExifReader.debug;
                            okio.BufferedSource exifPeek = stream.peek();
                            okio.BufferedSource exifStream = exifPeek;
                            java.io.InputStream exifAdapter = exifStream.inputStream();
                            ExifInput exifInput = new ExifInput(exifAdapter);
                            ExifReader reader = new ExifReader(exifInput);
                            // A missing Orientation tag, or one whose value fails to parse, counts
                            // as 1, the normal upright orientation.
                            ExifReader.ExifTag flipTag = reader.getTag("Orientation");
                            int flipValue;
                            if (flipTag != null) {
                                try {
                                    flipValue = flipTag.getValue(reader.byteOrder);
                                } catch (NumberFormatException e) {
                                    flipValue = 1;
                                }
                            } else {
                                flipValue = 1;
                            }
                            // Orientation values 2, 4, 5 and 7 mean a horizontal mirror. For
                            // example, value 7 gives mirrored true here and 90 degrees below.
                            boolean mirrored = flipValue == 2 || flipValue == 7 || flipValue == 4 || flipValue == 5;
                            ExifReader.ExifTag rotationTag = reader.getTag("Orientation");
                            int rotationValue;
                            if (rotationTag != null) {
                                try {
                                    rotationValue = rotationTag.getValue(reader.byteOrder);
                                } catch (NumberFormatException e) {
                                    rotationValue = 1;
                                }
                            } else {
                                rotationValue = 1;
                            }
                            int degrees;
                            // Values 3 and 4 turn by 180 degrees, 5 and 8 by 270, and 6 and 7 by
                            // 90. All other values, including 1, need no rotation.
                            switch (rotationValue) {
                                case 3:
                                case 4:
                                    degrees = 180;
                                    break;
                                case 5:
                                case 8:
                                    degrees = 270;
                                    break;
                                case 6:
                                case 7:
                                    degrees = 90;
                                    break;
                                default:
                                    degrees = 0;
                                    break;
                            }
                            exif = new ExifOrientation(mirrored, degrees);
                        } else {
                            exif = ExifOrientation.NONE;
                        }
                    }
                    int rotation = exif.rotation;
                    boolean flipped = exif.flipped;
                    Exception exifError = probe.error;
                    if (exifError != null) {
                        throw exifError;
                    }
                    // The decoded bitmap is immutable, so a flipped or rotated image is redrawn
                    // into a new bitmap further down.
                    options.inMutable = false;
                    ColorSpace colorSpace = decodeOptions.colorSpace;
                    Context context = decodeOptions.context;
                    TargetSize size = decodeOptions.size;
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace;
                    }
                    options.inPremultiplied = decodeOptions.premultiplied;
                    Bitmap.Config config = decodeOptions.config;
                    // Transformed images have to be redrawn into a software bitmap
                    if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // JPEG carries no alpha channel, so when allowRgb565 is set an ARGB_8888 JPEG
                    // decode drops to the two-byte RGB_565 format.
                    if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && Checks.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config outConfig = options.outConfig;
                    Bitmap.Config f16Config = Bitmap.Config.RGBA_F16;
                    // A source that reports RGBA_F16 keeps that wide format unless a hardware
                    // bitmap was asked for.
                    options.inPreferredConfig = outConfig == f16Config && config != Bitmap.Config.HARDWARE ? f16Config : config;
                    ImageSource.Metadata metadata = source.metadata();
                    // For a source that carries its own density, decoded at original size,
                    // BitmapFactory scales from that density to the display's dpi instead of
                    // sampling.
                    if (metadata instanceof DensitySource && Checks.areEqual(size, TargetSize.ORIGINAL)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((DensitySource) metadata).density;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        int outWidth = options.outWidth;
                        if (outWidth > 0) {
                            int outHeight = options.outHeight;
                            if (outHeight > 0) {
                                // Width and height as they appear after rotation
                                int srcWidth;
                                if (rotation != 90 && rotation != 270) {
                                    srcWidth = outWidth;
                                } else {
                                    srcWidth = outHeight;
                                }
                                // srcHeight starts as outWidth and keeps it only for 90 or 270
                                // degrees. Otherwise it is reset to outHeight, mirroring how
                                // srcWidth is chosen.
                                int srcHeight = outWidth;
                                if (rotation != 90 && rotation != 270) {
                                    srcHeight = outHeight;
                                }
                                ScaleType scale = decodeOptions.scaleType;
                                TargetSize original = TargetSize.ORIGINAL;
                                int dstWidth;
                                if (Checks.areEqual(size, original)) {
                                    dstWidth = srcWidth;
                                } else {
                                    dstWidth = BitmapConfigs.toDimension(size.width, scale);
                                }
                                int dstHeight;
                                if (Checks.areEqual(size, original)) {
                                    dstHeight = srcHeight;
                                } else {
                                    dstHeight = BitmapConfigs.toDimension(size.height, scale);
                                }
                                // highestOneBit rounds each whole ratio down to a power of two.
                                // For example, source 4000x3000 and target 1000x1000 give 4 and 3,
                                // rounded to 4 and 2.
                                int widthFactor = Integer.highestOneBit(srcWidth / dstWidth);
                                int heightFactor = Integer.highestOneBit(srcHeight / dstHeight);
                                int scaleOrdinal = scale.ordinal();
                                int sampleSize;
                                // Scale ordinal 0 takes the smaller factor, so the sampled image
                                // still covers the target; ordinal 1 takes the larger. In the
                                // example above, ordinal 0 gives 2 and ordinal 1 gives 4.
                                if (scaleOrdinal != 0) {
                                    if (scaleOrdinal != 1) {
                                        Failures.throwUnsupported();
                                        return null;
                                    }
                                    sampleSize = Math.max(widthFactor, heightFactor);
                                } else {
                                    sampleSize = Math.min(widthFactor, heightFactor);
                                }
                                // A source smaller than the target gives a ratio of 0, and
                                // highestOneBit(0) is 0, so the sample size is raised to 1.
                                if (sampleSize < 1) {
                                    sampleSize = 1;
                                }
                                options.inSampleSize = sampleSize;
                                double sample = sampleSize;
                                // The ratios compare the target with the already sampled size.
                                // With sample 2, the 4000x3000 source becomes 2000x1500, so the
                                // ratios are 0.5 and about 0.667.
                                double widthRatio = dstWidth / (srcWidth / sample);
                                double heightRatio = dstHeight / (srcHeight / sample);
                                int scaleOrdinal2 = scale.ordinal();
                                double factor;
                                // Ordinal 0 takes the larger ratio, so the image fills the target;
                                // ordinal 1 takes the smaller, so it fits inside. In the example,
                                // ordinal 0 gives about 0.667.
                                if (scaleOrdinal2 != 0) {
                                    if (scaleOrdinal2 != 1) {
                                        Failures.throwUnsupported();
                                        return null;
                                    }
                                    factor = Math.min(widthRatio, heightRatio);
                                } else {
                                    factor = Math.max(widthRatio, heightRatio);
                                }
                                // With allowInexactSize, an image is never enlarged past its
                                // sampled size.
                                if (decodeOptions.allowInexactSize && factor > 1.0) {
                                    factor = 1.0;
                                }
                                boolean exact;
                                if (factor == 1.0) {
                                    exact = true;
                                } else {
                                    exact = false;
                                }
                                options.inScaled = !exact;
                                if (!exact) {
                                    if (factor > 1.0) {
                                        // BitmapFactory scales by inTargetDensity / inDensity.
                                        // Putting Integer.MAX_VALUE on one side keeps the most
                                        // precision for the factor. For a factor of 0.667,
                                        // inDensity is MAX_VALUE and inTargetDensity is about 1432
                                        // million.
                                        options.inDensity = Closeables.roundToInt(2.147483647E09 / factor);
                                        options.inTargetDensity = Integer.MAX_VALUE;
                                    } else {
                                        options.inDensity = Integer.MAX_VALUE;
                                        options.inTargetDensity = Closeables.roundToInt(2.147483647E09 * factor);
                                    }
                                }
                            } else {
                                // Unknown or zero bounds: decode at full size, unscaled.
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    Bitmap bitmap;
                    try {
                        // If the decode throws, the stream is closed with that exception attached
                        // and then rethrown; on success it is closed on the line after the try.
                        bitmap = BitmapFactory.decodeStream(stream.inputStream(), null, options);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(stream, e);
                        }
                    }
                    stream.close();
                    // The probe is checked again because a read error can end the decode early
                    // without BitmapFactory throwing.
                    Exception decodeError = probe.error;
                    if (decodeError != null) {
                        throw decodeError;
                    }
                    if (bitmap != null) {
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (flipped || rotation > 0) {
                            // The flip and the rotation both turn around the bitmap's center, so
                            // the mapped bounds can start at negative coordinates. The translate
                            // moves them back to the origin. For example, 400x300 turned 90
                            // degrees maps to left 50 and top -50, and the translate is (-50, 50).
                            Matrix matrix = new Matrix();
                            float centerX = bitmap.getWidth() / 2.0F;
                            float centerY = bitmap.getHeight() / 2.0F;
                            if (flipped) {
                                matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation, centerX, centerY);
                            }
                            float bitmapWidth = bitmap.getWidth();
                            float bitmapHeight = bitmap.getHeight();
                            RectF bounds = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
                            matrix.mapRect(bounds);
                            float left = bounds.left;
                            if (left != 0.0F || bounds.top != 0.0F) {
                                matrix.postTranslate(-left, -bounds.top);
                            }
                            Bitmap transformed;
                            // A quarter turn swaps the sides, so the target bitmap is created as
                            // height by width, for example 300x400 for a 400x300 source.
                            if (rotation != 90 && rotation != 270) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(width, height,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            } else {
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(height, width,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            }
                            new Canvas(transformed).drawBitmap(bitmap, matrix, DrawDefaults.paint);
                            // Only the transformed copy is kept, so the decoded original is
                            // recycled as soon as it has been drawn.
                            bitmap.recycle();
                            bitmap = transformed;
                        }
                        Resources resources = context.getResources();
                        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                        // The sampled flag is true when the bitmap was either downsampled or
                        // density-scaled.
                        boolean sampled = options.inSampleSize > 1 || options.inScaled;
                        return new DrawableKey(drawable, sampled);
                    }
                    // A null bitmap with no probe error means BitmapFactory could not decode the
                    // data. A warning is logged and null is returned.
                    Diagnostics.warn("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    return null;
                }
                case 3: {
                    // Returns the list's parent only when it is a ViewGroup; otherwise, including
                    // a detached list, the result is null.
                    OptionSheet.SheetViews views = ((OptionSheet) target).views;
                    ViewParent parent = views.list.getParent();
                    return parent instanceof ViewGroup ? (ViewGroup) parent : null;
                }
                case 4: {
                    Channel channel = (Channel) target;
                    String channelKey = channel.channelKey;
                    // The option ChannelMenu checks this entry against (SettingsDefaults.optionN)
                    Labels option = SettingsDefaults2.optionN;
                    // Toggles the setting: choosing the channel that is already stored clears it,
                    // and any other channel replaces it.
                    if (Checks.areEqual(channelKey, option.getValue())) {
                        option.setValue(null);
                    } else {
                        option.setValue(channel.channelKey);
                    }
                    return UnitObject.instance;
                }
                case 5: {
                    SelectionMenu menu = (SelectionMenu) target;
                    // The pending undo runs at most once, because it is cleared right after, along
                    // with the summary, before the title is redrawn.
                    Action undoAction = menu.undoAction;
                    if (undoAction != null) {
                        undoAction.invoke();
                    }
                    menu.undoAction = null;
                    menu.summary = null;
                    menu.updateTitle();
                    return UnitObject.instance;
                }
                case 6: {
                    ((DlnaCast.Session) target).stop();
                    CastHttpServer server = CastHttpServer.INSTANCE;
                    CastHttpServer.activeSession = null;
                    CastHttpServer.closeAll();
                    return UnitObject.instance;
                }
                case 7:
                    try {
                        String path = (String) target;
                        String filePath = kotlin.text.StringsKt.substringAfter(path, "file://", path);
                        File file = new File(filePath);
                        if (file.exists()) {
                            String parent = file.getParent();
                            // Cached EPG images get their modification time pushed forward
                            if (parent != null && kotlin.text.StringsKt.endsWith(parent, "imgepg", false)) {
                                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                                // The file's modification time is set retryDelay past the current
                                // time.
                                file.setLastModified(System.currentTimeMillis() + TaskUtils.retryDelay);
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Any exception from the file steps is swallowed, so this kind always returns
                    // Unit.
                    return UnitObject.instance;
                case 8: {
                    PlaybackController playback = ((PlayerKeyHandler) target).playback;
                    // Nothing happens when no stream entry resolves. Otherwise an analytics event
                    // tagged with the channel's tag is logged before playback starts.
                    ProgramEntry entry = playback.resolveStream(false);
                    if (entry != null) {
                        Object[] eventArgs = new Object[2];
                        String tag = playback.channel.tag;
                        String event = StringKeys.get(4);
                        eventArgs[0] = StringLookupAlt.decode(0);
                        eventArgs[1] = tag;
                        AnalyticsTrackers.logEvent(event, eventArgs);
                        // Starts playback of the resolved entry in the player activity with the
                        // current channel and breadcrumb.
                        PlayerActivity.startPlayback(playback.activity, 1, new ListItem(entry, false), playback.channel, playback.breadcrumb, 1, 0L, false, 96);
                    }
                    return UnitObject.instance;
                }
                case 9: {
                    Activity activity = ((ActivityContext) target).activity;
                    // Hands the activity to Analytics.track, wrapped in an ActionTask4 of kind 8.
                    Analytics.track(Analytics.instance, new ActionTask4(8, activity));
                    return UnitObject.instance;
                }
                case 10:
                    // The view id is resolved at run time by NPFog.d.
                    return ((ThemeDialog) target).findViewById(NPFog.d(2137089255));
                case 11: {
                    MainController controller = (MainController) target;
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    long delay = Integer.valueOf(-1).longValue();
                    // Same immediate post to the main handler as kind 0, with a
                    // MainController.DeferredTask.
                    MainController.DeferredTask task = new MainController.DeferredTask(controller);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                    }
                    return UnitObject.instance;
                }
                case 12: {
                    // getActivity() is null once the fragment is detached, and then the back press
                    // is skipped.
                    androidx.fragment.app.FragmentActivity backHandler = ((SearchFragment) target).getActivity();
                    if (backHandler != null) {
                        backHandler.onBackPressed();
                    }
                    return UnitObject.instance;
                }
                case 13: {
                    // The VLC player is resumed only if it has been created.
                    MediaPlayer mediaPlayer = ((VlcPlayer) target).mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.play();
                    }
                    return UnitObject.instance;
                }
                case 14: {
                    VodItem item = (VodItem) target;
                    ArrayList entries = CategoryCache.loadEntries();
                    String key = item.info.getKey();
                    ArrayList matching = new ArrayList<>();
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        Object element = entries.get(index);
                        index++;
                        CategoryCache.Entry entry = (CategoryCache.Entry) element;
                        // An entry matches when its key equals the item's key and its parts joined
                        // with "/" equal the item's etag. For example, parts ["a", "b"] match etag
                        // "a/b".
                        if (Checks.areEqual(entry.key, key) && ListUtils.joinToString((Iterable) entry.parts, "/", null, null, null, 62).equals(item.etag)) {
                            matching.add(element);
                        }
                    }
                    // The cache is rewritten and a home-category refresh requested only when at
                    // least one entry was removed.
                    if (!matching.isEmpty()) {
                        entries.removeAll((Collection) ListUtils.toList(matching));
                        CategoryCache.saveEntries(entries);
                        CopyOnWriteArrayList<Action> listeners = HomeCategoryCache.listeners;
                        HomeCategoryCache.requestRefreshMasked(3, false);
                    }
                    return UnitObject.instance;
                }
                case 15:
                    ((VodPlayer) target).activity.finish();
                    return UnitObject.instance;
                case 16: {
                    VodPlayMenu menu = (VodPlayMenu) target;
                    VodPlayer.PlaybackState state = menu.playerState.state;
                    VodItem item = state.item;
                    // The subtitle search dialog opens only when the player state has a current
                    // item that carries program info.
                    if (item != null) {
                        ProgramEntry info = item.info;
                        if (info != null) {
                            VodPlayActivity activity = menu.activity;
                            SwitchCallback callback = new SwitchCallback(10, menu);
                            new SubtitleSearch(activity, info, callback).showSearchDialog();
                        }
                    }
                    return UnitObject.instance;
                }
                // Clears the VOD screen's filter by setting it to null.
                case 17:
                    ((VodScreen) target).setFilter(null);
                    return UnitObject.instance;
                default: {
                    // Builds a 96 dp square ImageView with a 48 dp white material icon centered
                    // inside 24 dp padding on an oval background.
                    Activity activity = ((VoiceSearchController) target).activity;
                    ImageView view = new ImageView(activity);
                    int sizePx = UiUtils.dpToPx(96);
                    view.setLayoutParams(new FrameLayout.LayoutParams(sizePx, sizePx));
                    MaterialDrawableBuilder iconBuilder = new MaterialDrawableBuilder(activity);
                    iconBuilder.setIcon(875);
                    iconBuilder.setColor(Color.WHITE);
                    iconBuilder.setSizeDp(48);
                    view.setImageDrawable(iconBuilder.build());
                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    GradientDrawable background = new GradientDrawable();
                    background.setShape(GradientDrawable.OVAL);
                    background.setColor(1157627903);
                    view.setBackground(background);
                    int paddingPx = UiUtils.dpToPx(24);
                    view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                    return view;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged; no wrapping exception is added.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is converted. The RuntimeException
        // return type exists only so callers can write throw in front of the call.
        throw (T) thrown;
    }
}
