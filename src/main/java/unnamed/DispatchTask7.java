/*
 * Runs one of several unrelated jobs on a target object, chosen by the integer kind fixed at
 * construction. Most kinds hand the target to a single call. Three kinds carry logic inline:
 * loading emoji font metadata and reporting it to a callback; answering one HTTP request on an
 * accepted socket by streaming a file from a resolved media folder; and finishing a media period's
 * preparation once every track has a format. The target is cast according to kind, so each
 * instance must pair a kind with an object of the matching type.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.source.TrackGroup;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.ListScreen;

public final class DispatchTask7 implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 11 takes the default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchTask7(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TeleguideManager) this.target).getOrCreateState(false);
                return;
            case 1: {
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                // Returns before any font work when no callback is registered; the field is read
                // under loader.lock, the same lock that result delivery below takes.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    androidx.core.provider.FontsContractCompat.FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.getResultCode();
                    if (resultCode == androidx.core.provider.FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized (loader.lock) {
                        }
                    }
                    // A result code other than OK becomes an exception, which the Throwable
                    // handler below turns into an onFailed call and cleanup.
                    if (resultCode != androidx.core.provider.FontsContractCompat.Columns.RESULT_CODE_OK) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.MetadataRepo metadataRepo;
                    try {
                        Method method = ReflectionCache.cachedMethod;
                        // The trace sections nest. This outer one is closed by the outermost
                        // finally, while the createFromFontInfo and MetadataRepo.create sections
                        // each close in their own finally, so a failure at any step still leaves
                        // the trace balanced.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Object aVar = loader.request;
                        Context context = loader.context;
                        aVar.getClass();
                        androidx.core.provider.FontsContractCompat.FontInfo[] fontInfos = new androidx.core.provider.FontsContractCompat.FontInfo[]{fontInfo};
                        HuaweiTypefaceSpi huaweiTypefaceSpi = TypefaceSupport.implementation;
                        androidx.core.os.TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceSupport.implementation.createTypeface(context, fontInfos, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = (MappedByteBuffer) androidx.core.graphics.TypefaceCompatUtil.mmap(loader.context, null, fontInfo.getUri());
                        // Both the typeface and the memory-mapped font file are needed to build
                        // the metadata repository; missing either is reported as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = androidx.emoji2.text.MetadataRepo.create(typeface, buffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock instead of reusing the earlier
                    // check, so a callback that became null during loading is not invoked.
                    synchronized (loader.lock) {
                        androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp runs on both the success path and the failure path, after the
                    // callback has been notified.
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            }
            case 2:
                SessionCloser.close((SessionCloser) this.target);
                return;
            case 3:
                MaxFullscreenAdImpl.o((MaxFullscreenAdImpl) this.target);
                return;
            case 4: {
                // Serves one request per socket: it reads the request line and headers, checks the
                // path and writes the file. Every exit closes the socket, either through
                // closeFinally or, for rejected requests, through the close after the labeled
                // block.
                Socket socket = (Socket) this.target;
                FileServer fileServer = FileServer.INSTANCE;
                rejected:
                {
                    try {
                        try {
                            // A 60000 ms read timeout keeps a silent client from holding this
                            // thread for more than a minute on any blocking read.
                            socket.setSoTimeout(60000);
                            InputStream inputStream = socket.getInputStream();
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                            String readLine = FileServer.readLine(bufferedInputStream);
                            // A null request line means the stream ended before any request
                            // arrived.
                            if (readLine == null) {
                                break rejected;
                            }
                            Long l = null;
                            Long l2 = null;
                            Long l3 = null;
                            while (true) {
                                // Headers are consumed up to the blank line that ends them, or to
                                // end of stream; only the Range header is kept.
                                String readLine2 = FileServer.readLine(bufferedInputStream);
                                if (readLine2 == null || readLine2.length() == 0) {
                                    break;
                                }
                                // A missing start turns the end value into a suffix length.
                                if (kotlin.text.StringsKt.startsWith(readLine2, "Range:", true)) {
                                    // For "Range: bytes=100-200,300-400" the value after '=' is
                                    // cut at the first comma to "100-200", giving l = 100 and l2 =
                                    // 200; only the first range is honored.
                                    String value = StringUtils.substringAfter('=', readLine2, "");
                                    String trim = StringUtils.trimSequence(StringUtils.substringBefore(',', value, value)).toString();
                                    l = NumberParser.parseLongOrNull(StringUtils.trimSequence(StringUtils.substringBefore('-', trim, trim)).toString());
                                    l2 = NumberParser.parseLongOrNull(StringUtils.trimSequence(StringUtils.substringAfter('-', trim, "")).toString());
                                    if (l == null && l2 != null) {
                                        l3 = l2;
                                        l2 = null;
                                    }
                                }
                            }
                            // For "GET /a/b HTTP/1.1", element 0 is the method and element 1 is
                            // the request target.
                            List split = StringUtils.split(readLine, new char[]{' '}, 0, 6);
                            String str2 = (String) ListUtils.getOrNull(0, split);
                            if (str2 == null) {
                                break rejected;
                            }
                            String str = (String) ListUtils.getOrNull(1, split);
                            if (str == null) {
                                break rejected;
                            }
                            // Any query string is dropped before the path is split and decoded.
                            String path = StringUtils.substringBefore('?', str, str);
                            if (path == null) {
                                break rejected;
                            }
                            OutputStream outputStream = socket.getOutputStream();
                            List split2 = StringUtils.split(StringUtils.stripLeading(path, '/'), new char[]{'/'}, 0, 6);
                            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(split2, 10));
                            Iterator it = split2.iterator();
                            while (it.hasNext()) {
                                arrayList.add(URLDecoder.decode(kotlin.text.StringsKt.replace((String) it.next(), "+", "", false), "UTF-8"));
                            }
                            // A valid path has at least three decoded segments: the first must
                            // equal FileServer.rootSegment, the second is a decimal folder id and
                            // the rest form the file path. For example, segments [r, 3, a, b.mp4],
                            // with r matching rootSegment, give id 3 and file "a/b.mp4".
                            if (arrayList.size() < 3 || !Objects2.areEqual(arrayList.get(0), FileServer.rootSegment)) {
                                FileServer.sendStatus(outputStream, 404);
                                break rejected;
                            }
                            Integer parseIntOrNull = NumberParser.parseIntOrNull(10, (String) arrayList.get(1));
                            if (parseIntOrNull == null) {
                                FileServer.sendStatus(outputStream, 404);
                                break rejected;
                            }
                            if (!arrayList.isEmpty()) {
                                Iterator it2 = arrayList.iterator();
                                while (it2.hasNext()) {
                                    // Each decoded segment is split again on both '/' and '\'
                                    // because decoding can put separators inside one segment, as
                                    // from %2F; any ".." part rejects the request with 404.
                                    if (java.util.Arrays.asList(((String) it2.next()).split("[/\\\\]")).contains("..")) {
                                        FileServer.sendStatus(outputStream, 404);
                                        break rejected;
                                    }
                                }
                            }
                            // The folder id is mapped through FileServer.resolver; an id with no
                            // folder gets 404.
                            MediaFolder mediaFolder = FileServer.resolver.invoke(parseIntOrNull);
                            if (mediaFolder == null) {
                                FileServer.sendStatus(outputStream, 404);
                                break rejected;
                            }
                            // The request method matters here only as the HEAD flag. The file path
                            // is every segment after the first two, joined by '/', and the range
                            // values pass through as parsed, each possibly null.
                            FileServer.sendFile(outputStream, str2.equals("HEAD"), mediaFolder, ListUtils.joinToString((Iterable) ListUtils.drop(arrayList, 2), "/", null, null, null, 62), l, l2, l3);
                        } catch (SocketException unused) {
                        } catch (Exception unused2) {
                            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                        }
                    } catch (Throwable th) {
                        // Throwables that are not Exceptions are rethrown, with closeFinally
                        // closing the socket and attaching any close failure to the rethrown
                        // error.
                        try {
                            throw th;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(socket, th);
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(socket, null);
                    return;
                }
                // Rejected requests land here with no response or with a 404 already written; a
                // failing close is rethrown unchecked through sneakyThrow.
                try {
                    socket.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                return;
            }
            case 5: {
                com.google.android.exoplayer2.source.rtsp.f fVar = (com.google.android.exoplayer2.source.rtsp.f) this.target;
                ArrayList arrayList2 = fVar.e;
                // Returns at once if either flag p or q is set, and again below while any entry in
                // e lacks an upstream format, so the rest runs only once all formats are known.
                if (fVar.p || fVar.q) {
                    return;
                }
                for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                    if (((com.google.android.exoplayer2.source.rtsp.f.c) arrayList2.get(i3)).c.getUpstreamFormat() == null) {
                        return;
                    }
                }
                // q is set before onPrepared so that later runs of this branch stop at the check
                // above.
                fVar.q = true;
                // One TrackGroup is built per entry, in list order, from an immutable copy of e.
                ImmutableList2 copyOf = ImmutableList2.copyOf(arrayList2);
                ImmutableList2.Builder builder = new ImmutableList2.Builder();
                for (int i4 = 0; i4 < copyOf.size(); i4++) {
                    Format format = ((com.google.android.exoplayer2.source.rtsp.f.c) copyOf.get(i4)).c.getUpstreamFormat();
                    format.getClass();
                    builder.add(new TrackGroup(format));
                }
                fVar.j_2 = builder.build();
                MediaPeriod.Callback callback = fVar.i;
                callback.getClass();
                callback.onPrepared(fVar);
                return;
            }
            case 6:
                ThreadPools.executeSingle((DispatchRunnable13) this.target);
                return;
            case 7:
                ((ListScreen) this.target).refresh();
                return;
            case 8:
                com.applovin.impl.adview.a.p((com.applovin.impl.adview.a) this.target);
                return;
            case 9:
                com.applovin.impl.d2.G((com.applovin.impl.d2) this.target);
                return;
            case 10:
                com.applovin.impl.f1.d((com.applovin.impl.f1) this.target);
                return;
            case 11:
                com.applovin.impl.i1.c((Context) this.target);
                return;
            default:
                com.applovin.impl.q4.j((com.applovin.impl.q4) this.target);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged; the
        // RuntimeException return type only lets the caller write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
