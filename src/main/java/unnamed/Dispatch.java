/*
 * Collects static helpers plus one small object whose onResult behaviour is fixed by the int kind
 * it is built with. The helpers cover several jobs: file I/O (full reads, rename, delete, and
 * write through a synced temp file), resuming a coroutine continuation directly or through its
 * dispatcher, decoding unknown protobuf fields, audio header and packet-duration arithmetic, image
 * scale factors and list sizing. The instance methods serve the listed interfaces: block padding
 * and its constant-time count, cipher lookup, a skipping read on an extractor input and a DNS
 * lookup. Some other interface methods do nothing or throw UnsupportedOperationException. The
 * static markers are built once at class load.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.upstream.DataSpec;

import android.content.Context;
import android.net.Uri;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import javax.crypto.Cipher;

public class Dispatch implements TrackOutput3, ThrowingConsumer, ValueSerializer, PaddingScheme, ChannelHost, EngineFactory, ResultSink, okhttp3.Dns
{
    /** A binding of the ad SDK's component graph that no module backs here (it gives no value). */
    public static final EmptyBinding KEY = new EmptyBinding(0);

    public static final MarkerSymbol COMPLETING_ALREADY;
    public static final MarkerSymbol COMPLETING_RETRY;
    public static final MarkerSymbol COMPLETING_WAITING_CHILDREN;
    public static final BooleanFlag FALSE_FLAG;
    public static final MarkerSymbol NULL_VALUE;
    public static final BlockMarker ONE_BLOCK;
    public static final MarkerSymbol REUSABLE_CLAIMED;
    public static final MarkerSymbol SEALED;
    public static final BooleanFlag TRUE_FLAG;
    public static final MarkerSymbol TOO_LATE_TO_CANCEL;
    public static final MarkerSymbol UNDEFINED;
    public static final Dispatch ORDINAL_11;
    public static final Dispatch ORDINAL_15;
    public static final BlockMarker ZERO_BLOCK;
    /**
     * Selects what onResult does: 26 releases the target, 27 detaches it, and any other value
     * dismisses it.
     */
    public final int kind;

    static {
        UNDEFINED = new MarkerSymbol("UNDEFINED", 2);
        REUSABLE_CLAIMED = new MarkerSymbol("REUSABLE_CLAIMED", 2);
        COMPLETING_ALREADY = new MarkerSymbol("COMPLETING_ALREADY", 2);
        COMPLETING_WAITING_CHILDREN = new MarkerSymbol("COMPLETING_WAITING_CHILDREN", 2);
        COMPLETING_RETRY = new MarkerSymbol("COMPLETING_RETRY", 2);
        TOO_LATE_TO_CANCEL = new MarkerSymbol("TOO_LATE_TO_CANCEL", 2);
        SEALED = new MarkerSymbol("SEALED", 2);
        FALSE_FLAG = new BooleanFlag(false);
        TRUE_FLAG = new BooleanFlag(true);
        NULL_VALUE = new MarkerSymbol("NULL", 2);
        ZERO_BLOCK = new BlockMarker(0);
        // Shared instances for kinds 11 and 15, built once and reused rather than allocated per
        // use.
        ORDINAL_11 = new Dispatch(11);
        ONE_BLOCK = new BlockMarker(1);
        ORDINAL_15 = new Dispatch(15);
    }

    public Dispatch(final int kind) {
        this.kind = kind;
    }

    /**
     * The token is not read. Every instance made this way has kind 24, which onResult treats as
     * the dismiss case.
     */
    public Dispatch(final KindToken token) {
        this.kind = 24;
    }

    /**
     * Reads the group's own value, keyed by its parent's value, then gives that value to each
     * child. Nested groups recurse with it as their parent key, and other items have it written.
     * loadChildren must yield a SnapshotIterator, or the cast fails.
     */
    public static final void walkGroups(final ValueStore valueStore, final String parentKey, final VodItem vodItem) {
        final String value = valueStore.readValue(vodItem, parentKey);
        final Iterator<VodItem> iterator = vodItem.loadChildren().iterator();
        while (true) {
            final SnapshotIterator childIterator = (SnapshotIterator)iterator;
            if (!childIterator.hasNext()) {
                break;
            }
            final VodItem child = (VodItem)childIterator.next();
            if (child.kind == ContentGroup.Group) {
                walkGroups(valueStore, value, child);
            }
            else {
                valueStore.writeValue(child, value);
            }
        }
    }

    /**
     * Fills array[0..count) from the file's start. It loops because one read may return fewer
     * bytes than asked. At end of file it stops early and leaves the rest of the array as it was.
     * The file is closed in every case, and close errors are swallowed.
     */
    public static void readFully(final File file, final byte[] array, final int count) throws IOException {
        final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        int offset = 0;
        try {
            while (offset < count) {
                final int read = randomAccessFile.read(array, offset, count - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
        }
        finally {
            closeQuietly(randomAccessFile);
        }
    }

    /**
     * A failed rename is reported through ReportTypeHelper with both paths, instead of returning
     * the boolean that File.renameTo gives.
     */
    public static final void renameOrThrow(final File source, final File target) throws IOException {
        if (source.renameTo(target)) {
            return;
        }
        ReportTypeHelper.throwIOException("Can't rename ", source, target);
    }

    /**
     * Resumes a continuation with a Result value. A plain continuation is resumed at once. A
     * DispatchedContinuation is either handed to its dispatcher or run on this thread's event
     * loop. On the loop it is queued if the loop is already running, and otherwise run inline with
     * its context elements installed.
     */
    public static final void resumeWithResult(final Object result, final KtContinuation continuation2) {
        if (continuation2 instanceof DispatchedContinuation) {
            final DispatchedContinuation dispatched = (DispatchedContinuation) continuation2;
            final TaskDispatcher taskDispatcher = dispatched.dispatcher;
            final KtContinuation continuation = dispatched.continuation;
            final Throwable exceptionOrNull = Result.exceptionOrNull(result);
            Object state;
            // A failed result is kept on the task as an Outcome wrapping its exception, so the
            // stored state differs from the raw result later passed to resumeWith.
            if (exceptionOrNull == null) {
                state = result;
            }
            else {
                state = new Outcome(exceptionOrNull, false);
            }
            continuation.getContext();
            if (taskDispatcher.isDispatchNeeded()) {
                dispatched.result = state;
                dispatched.resumeMode = 1;
                taskDispatcher.dispatch(continuation.getContext(), dispatched);
                return;
            }
            final ReferenceCountedExecutor eventLoop = ThreadLocalEventLoop.current();
            // the loop is already running here: queue the task instead of resuming in place
            if (eventLoop.pendingCount >= 4294967296L) {
                dispatched.result = state;
                dispatched.resumeMode = 1;
                TimedPacketDeque queue;
                if ((queue = eventLoop.taskQueue) == null) {
                    queue = new TimedPacketDeque<>();
                    eventLoop.taskQueue = queue;
                }
                // Nothing is resumed in this branch. The task waits in taskQueue, which is created
                // on first use.
                queue.addLast(dispatched);
            }
            else {
                // incrementPending is paired with exactly one decrementPending on every path:
                // normal completion, a handled error, or a handler that itself throws.
                eventLoop.incrementPending(true);
                try {
                    final TaskHandle taskHandle = continuation.getContext().get(TaskHandle.Creator.key);
                    // Resuming goes ahead when the context has no TaskHandle or the handle is
                    // still active. Otherwise the continuation gets a failure carrying the
                    // handle's cancellation instead of the given result.
                    if (taskHandle == null || taskHandle.isActive()) {
                        final Object value = dispatched.value;
                        final ElementContext context = continuation.getContext();
                        // Thread context elements are switched to the task's value for the resume
                        // and restored in finally. Restoring is skipped only when a caller frame
                        // was found and is no longer valid.
                        final Object previousState = CoroutineUtils.prepareContext(context, value);
                        ScopeState frame;
                        if (previousState != CoroutineUtils.noThreadElements) {
                            frame = CoroutineContextsKt.findCallerFrame(continuation, context, previousState);
                        }
                        else {
                            frame = null;
                        }
                        try {
                            continuation.resumeWith(result);
                            final UnitObject instance = UnitObject.instance;
                        }
                        finally {
                            if (frame == null || frame.isValid()) {
                                CoroutineUtils.restoreState(context, previousState);
                            }
                        }
                    }
                    else {
                        final CancellationException cancellation = taskHandle.getCancellation();
                        dispatched.cancelWith(state, cancellation);
                        dispatched.resumeWith(new Result.Failure(cancellation));
                    }
                    // Runs tasks queued during the resume until runNextTask reports none left.
                    while (eventLoop.runNextTask()) {}
                }
                catch (Throwable error) {
                    // Errors from the resume or the drain go to the continuation's handler rather
                    // than to the caller. Only an error thrown by the handler itself propagates.
                    try {
                        dispatched.handleException(error, null);
                    }
                    catch (Throwable handlerError) {
                        eventLoop.decrementPending(true);
                        throw handlerError;
                    }
                }
                eventLoop.decrementPending(true);
            }
        }
        else {
            continuation2.resumeWith(result);
        }
    }

    public static void resumeDirect(final Object result, final KtContinuation continuation2) {
        resumeWithResult(result, continuation2);
    }

    /**
     * Returns a SessionHolder's session when it has one. Any other object, a holder with a null
     * session, or null itself comes back unchanged.
     */
    public static final Object unwrapHolder(final Object o) {
        SessionHolder sessionHolder;
        if (o instanceof SessionHolder) {
            sessionHolder = (SessionHolder)o;
        }
        else {
            sessionHolder = null;
        }
        if (sessionHolder != null) {
            final Object session = sessionHolder.session;
            if (session != null) {
                return session;
            }
        }
        return o;
    }

    /**
     * UnknownFieldSetLite.EMPTY is shared, so the first call swaps a fresh set onto the message
     * before anything can be added to it. Later calls return that same set. The argument must be a
     * GeneratedMessageLite.
     */
    public static UnknownFieldSetLite getUnknownFields(final Object o) {
        final GeneratedMessageLite message = (GeneratedMessageLite)o;
        UnknownFieldSetLite unknownFields = message.unknownFields;
        if (unknownFields == UnknownFieldSetLite.EMPTY) {
            unknownFields = new UnknownFieldSetLite();
            message.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    /**
     * Builds three entries: the array itself, then two 8-byte longs in native byte order. The
     * first long is derived from bytes 10 and 11 and the second is the fixed 80000000. The array
     * needs at least 12 bytes. Example: bytes 0x38 and 0x01 give 312 samples, and 312 × 1000000000
     * / 48000 = 6500000 ns.
     */
    public static ArrayList buildHeaderPackets(final byte[] array) {
        final long high = array[11] & 0xFF;
        // little-endian sample count at 48 kHz, converted to nanoseconds below
        final long samples = array[10] & 0xFF | high << 8;
        final ArrayList list = new ArrayList<>(3);
        list.add(array);
        final long nanos = samples * 1000000000L / 48000L;
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(nanos).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    /**
     * Multiplies a frame count by a per-frame duration, both read from the first byte. The low two
     * bits pick the count: 0 gives 1, 1 or 2 give 2, and 3 takes the low six bits of the second
     * byte. Example: toc 0x4B gives code 3 and config 9, so sizeIndex is 1 and the duration is
     * 10000 << 1 = 20000. With a second byte of 0x03 the result is 3 × 20000 = 60000.
     */
    public static long packetDuration(final byte toc, final byte frameCountByte) {
        final int tocValue = toc & 0xFF;
        final int code = toc & 0x3;
        int frames;
        if (code != 0) {
            if (code != 1 && code != 2) {
                frames = (frameCountByte & 0x3F);
            }
            else {
                frames = 2;
            }
        }
        else {
            frames = 1;
        }
        final int config = tocValue >> 3;
        final int sizeIndex = config & 0x3;
        int frameDuration;
        // Configs 16 to 31 double from 2500 up to 20000 by size index. Configs 12 to 15 alternate
        // 10000 and 20000 on their lowest bit. Below 12, size index 3 means 60000 and the rest
        // double from 10000 to 40000.
        if (config >= 16) {
            frameDuration = 2500 << sizeIndex;
        }
        else if (config >= 12) {
            frameDuration = (10000 << (config & 0x1));
        }
        else if (sizeIndex == 3) {
            frameDuration = 60000;
        }
        else {
            frameDuration = 10000 << sizeIndex;
        }
        return frames * (long)frameDuration;
    }

    /**
     * Reads one field whose tag the reader already holds and stores it in the target under a tag
     * rebuilt from the field number and wire type. It returns true when a field was stored. It
     * returns false at an end-group tag, which ends the caller's loop. Example: tag 0x1A is field
     * 3, wire type 2, so its bytes are stored under 3 << 3 | 2 = 26.
     */
    public static boolean parseUnknownField(final int depth, final Object target, final FieldReader reader) throws IOException {
        final InputDecoder decoder = (InputDecoder)reader.input;
        final int tag = reader.tag;
        final int fieldNumber = tag >>> 3;
        final int wireType = tag & 0x7;
        if (wireType == 0) {
            reader.checkLastTag(0);
            final long varint64 = decoder.readVarint64();
            ((UnknownFieldSetLite)target).addField(fieldNumber << 3, varint64);
            return true;
        }
        if (wireType == 1) {
            reader.checkLastTag(1);
            final long fixed64 = decoder.readFixed64();
            final int fieldTag = fieldNumber << 3 | 0x1;
            ((UnknownFieldSetLite)target).addField(fieldTag, fixed64);
            return true;
        }
        if (wireType == 2) {
            final ByteMessage bytes = reader.readBytes();
            ((UnknownFieldSetLite)target).addField(fieldNumber << 3 | 0x2, bytes);
            return true;
        }
        // A group is parsed recursively into its own set until an end-group tag or the end of
        // input. The closing tag must carry this field's number with wire type 4. Nesting is
        // capped at 100 levels, counted through depth.
        if (wireType == 3) {
            final UnknownFieldSetLite group = new UnknownFieldSetLite();
            final int groupTag = fieldNumber << 3;
            final int nextDepth = depth + 1;
            if (nextDepth < 100) {
                while (reader.nextTag() != Integer.MAX_VALUE && parseUnknownField(nextDepth, group, reader)) {}
                if ((groupTag | 0x4) == reader.tag) {
                    // The finished group is made immutable before it is stored in the parent.
                    if (group.mutable) {
                        group.mutable = false;
                    }
                    ((UnknownFieldSetLite)target).addField(groupTag | 0x3, group);
                    return true;
                }
                Preconditions4.throwParseError("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            Preconditions4.throwParseError("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            return false;
        }
        if (wireType == 4) {
            // An end-group tag at depth 0 has no open group to close, so it is reported as a parse
            // error.
            if (depth == 0) {
                Preconditions4.throwParseError("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            return false;
        }
        // Only wire types 6 and 7 can reach this point, and both are invalid.
        if (wireType != 5) {
            WireFormatErrors.invalidWireType();
            return false;
        }
        reader.checkLastTag(5);
        final int fixed32 = decoder.readFixed32();
        final int fieldTag = fieldNumber << 3 | 0x5;
        ((UnknownFieldSetLite)target).addField(fieldTag, fixed32);
        return true;
    }

    /**
     * The list is always marked done after trimming. A count of zero or less yields the shared
     * ChunkList.EMPTY instead of the given list.
     */
    public static ChunkList trimOrEmpty(final ChunkList chunks) {
        chunks.trim();
        chunks.done = true;
        if (chunks.count <= 0) {
            return ChunkList.EMPTY;
        }
        return chunks;
    }

    /**
     * Ignores null and swallows any Throwable from close, errors included.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (Throwable t) {}
        }
    }

    /**
     * Ordinal 0 takes the larger ratio, so the scaled source covers the whole destination. Ordinal
     * 1 takes the smaller, so it fits inside. Example: 200×100 into 100×100 gives ratios 0.5 and
     * 1.0, so ordinal 0 yields 1.0 and ordinal 1 yields 0.5. A zero source size gives infinity
     * rather than an exception, because the division is in double.
     */
    public static final double computeScale(int srcWidth, int srcHeight, final int dstWidth, final int dstHeight, final FitMode fitMode) {
        final double widthScale = dstWidth / (double)srcWidth;
        final double heightScale = dstHeight / (double)srcHeight;
        final int ordinal = fitMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Math.min(widthScale, heightScale);
            }
            Failures.noWhenBranchMatched();
            return 0.0;
        }
        else {
            return Math.max(widthScale, heightScale);
        }
    }

    /** The same for an image request's ScaleType (FILL, FIT in FitMode's order). */
    public static final double computeScale(int srcWidth, int srcHeight, final int dstWidth, final int dstHeight, final ScaleType scaleType) {
        return computeScale(srcWidth, srcHeight, dstWidth, dstHeight, FitMode.values()[scaleType.ordinal()]);
    }

    public static ChunkList createList() {
        return new ChunkList(10);
    }

    /**
     * A missing file counts as deleted. Only an existing file that FileHelper fails to delete is
     * reported.
     */
    public static final void deleteOrThrow(final File file) throws IOException {
        if (file.exists() && !FileHelper.delete(file)) {
            Strings2.ioFailure(file, "Can't delete ");
        }
    }

    /**
     * Removes a file or a whole directory tree and swallows any error, so part of the tree may
     * remain.
     */
    public static void deleteQuietly(final File file) {
        try {
            if (file.exists()) {
                deleteRecursively(file);
            }
        }
        catch (Throwable t) {}
    }

    /**
     * Children are deleted before the directory itself, since File.delete fails on a non-empty
     * directory. A null listFiles result skips the children, and every delete result is ignored.
     */
    public static void deleteRecursively(final File file) {
        if (file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (int length = listFiles.length, i = 0; i < length; ++i) {
                    deleteRecursively(listFiles[i]);
                }
            }
        }
        file.delete();
    }

    /**
     * Returns null for anything that is not a regular file, including a missing one. Lengths of
     * 2^32 bytes or more are reported through KeyFormatUtils and also give null.
     */
    public static byte[] readBytes(final File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        final long length = file.length();
        if (length >> 32 == 0L) {
            final int size = (int)length;
            final byte[] array = new byte[size];
            readFully(file, array, size);
            return array;
        }
        KeyFormatUtils.reportError(file.getPath(), "file too large, path:");
        return null;
    }

    /**
     * The URI is the decimal text of the value, so 42 becomes the URI 42.
     */
    public static DataSpec uriFromInt(final int value) {
        final int current = ListenerIds.current;
        final Locale us = Locale.US;
        return new DataSpec(Uri.parse("" + value));
    }

    /**
     * The main process, whose name equals the package name, uses cacheDir/tracer. Any other
     * process gets its own directory: colons become dashes and the rest is URI-encoded, so a
     * process named app:remote uses tracer-app-remote.
     */
    public static File getTracerDir(final Context context) {
        final String processName = ProcessNameHolder.getProcessName();
        String encode;
        if (processName.equals(context.getPackageName())) {
            encode = "tracer";
        }
        else {
            encode = "tracer-" + Uri.encode(processName.replace(':', '-'));
        }
        return new File(context.getCacheDir(), encode);
    }

    /**
     * Returns true when the file is already a regular file, or was just created along with any
     * missing parent directories. Returns false when there is no parent path, the parent cannot be
     * made, or createNewFile finds the name already taken, for example by a directory.
     */
    public static boolean createFileIfMissing(final File file) throws IOException {
        if (!file.isFile()) {
            final File parentFile = file.getParentFile();
            if (parentFile == null || !parentFile.isDirectory() && !parentFile.mkdirs() || !file.createNewFile()) {
                return false;
            }
        }
        return true;
    }

    /**
     * An existing directory is accepted and an existing non-directory is reported. A missing path
     * is created with its parents, and a failed mkdirs is reported.
     */
    public static final void ensureDirectory(final File file) throws IOException {
        if (file.exists()) {
            if (!file.isDirectory()) {
                Checks.ioFailure(file, " is not a directory");
            }
        }
        else if (!file.mkdirs()) {
            Strings2.ioFailure(file, "Can't create ");
        }
    }

    /**
     * Acts only when source exists and target does not, and tries a plain rename first. If the
     * rename fails, the bytes are copied into target.tmp, synced, closed and renamed onto target.
     * When that rename fails, an existing target is deleted and the rename retried once. Errors in
     * the copy are caught, and source is deleted afterwards.
     */
    public static void replaceFileSafely(final File source, final File target) throws IOException {
        if (source.exists() && !target.exists() && !source.renameTo(target)) {
            final byte[] bytes = readBytes(source);
            try {
                final int length = bytes.length;
                final File tempFile = new File(target.getParent(), target.getName() + ".tmp");
                if (!createFileIfMissing(tempFile)) {
                    new Exception("create file failed");
                }
                else {
                    final RandomAccessFile randomAccessFile = new RandomAccessFile(tempFile, "rw");
                    try {
                        randomAccessFile.setLength(length);
                        randomAccessFile.write(bytes, 0, length);
                        // Syncing before the rename makes the data reach storage before the temp
                        // file takes the target's name.
                        randomAccessFile.getFD().sync();
                    }
                    catch (Throwable error) {
                        try {
                            randomAccessFile.close();
                        }
                        catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    randomAccessFile.close();
                    if (!tempFile.renameTo(target) && (!target.exists() || target.delete())) {
                        tempFile.renameTo(target);
                    }
                }
            }
            catch (Exception ex) {
                new Exception("save bytes failed", ex);
            }
            deleteQuietly(source);
        }
    }

    /**
     * Sizes the list with headroom of 5 plus a tenth of the element count, clamped to the int
     * range. For example, 20 elements give 20 + 5 + 2 = 27.
     */
    @SafeVarargs
    public static ArrayList newArrayListWith(final Object... elements) {
        CountChecks.checkNonNegative(elements.length, "arraySize");
        final long capacity = elements.length + 5L + elements.length / 10;
        final int clamped = (capacity > 2147483647L) ? Integer.MAX_VALUE : ((capacity < -2147483648L) ? Integer.MIN_VALUE : ((int)capacity));
        final ArrayList<Object> list = new ArrayList<>(clamped);
        Collections.addAll(list, elements);
        return list;
    }

    /**
     * Group items are walked with value as their parent key, and other items have value written
     * directly. When value is null, non-group items instead get the value read for a synthetic
     * group keyed ~top. That value is read once, at the first such item, and reused for the rest.
     */
    public static final void writeTopLevel(final ValueStore valueStore, final List list, final String value) {
        String topValue = null;
        for (final VodItem vodItem : (List<VodItem>) list) {
            if (vodItem.kind == ContentGroup.Group) {
                walkGroups(valueStore, value, vodItem);
            }
            else {
                if (value != null) {
                    valueStore.writeValue(vodItem, value);
                }
                else {
                    if (topValue == null) {
                        final VodItem topItem = new VodItem(null, ContentGroup.Group);
                        topItem.key = "~top";
                        final UnitObject instance = UnitObject.instance;
                        topValue = valueStore.readValue(topItem, null);
                    }
                    valueStore.writeValue(vodItem, topValue);
                }
            }
        }
    }

    @Override
    public void onResult(final Object target) {
        // Each branch casts target to the type its kind expects, so a mismatched target raises
        // ClassCastException.
        switch (this.kind) {
            case 26: {
                ((ReleaseTarget)target).release();
                break;
            }
            case 27: {
                ((DetachTarget)target).detach();
                break;
            }
            default: {
                ((DismissListener3)target).onDismiss();
                break;
            }
        }
    }

    // fills the rest of the block with the complement of the last data bit
    @Override
    public int addPadding(final int offset, final byte[] array) {
        // Returns the number of pad bytes written. Example: an 8-byte block with offset 5 and last
        // data byte 0x02 (low bit clear) gets bytes 5 to 7 set to 0xFF and returns 3. With offset
        // 0, the array's own last byte decides the pad.
        final int added = array.length - offset;
        boolean lastBitClear;
        if (offset > 0) {
            lastBitClear = ((array[offset - 1] & 0x1) == 0x0);
        }
        else {
            lastBitClear = ((array[array.length - 1] & 0x1) == 0x0);
        }
        byte padByte;
        if (lastBitClear) {
            padByte = -1;
        }
        else {
            padByte = 0;
        }
        for (int i = offset; i < array.length; ++i) {
            array[i] = padByte;
        }
        return added;
    }

    // counts the trailing bytes equal to the last one without branching on the data
    @Override
    public int padCount(final byte[] array) throws PaddingException {
        // The array must not be empty.
        int index = array.length - 1;
        final int last = array[index] & 0xFF;
        int mask = -1;
        int count = 1;
        while (--index >= 0) {
            // (x ^ last) - 1 is negative only when a byte equals last, so the shift gives -1 for a
            // match and 0 otherwise. Once a mismatch clears the mask it stays 0, so only the
            // unbroken run at the end is counted. Every byte is still visited. Example: 10 07 07
            // 07 gives 3.
            mask &= ((array[index] & 0xFF) ^ last) - 1 >> 31;
            count -= mask;
        }
        return count;
    }

    @Override
    public Object getEngine(final String transformation, final Provider provider) throws GeneralSecurityException {
        // With a null provider, Cipher.getInstance takes the first installed provider that
        // supports the transformation. Otherwise that provider must supply it.
        if (provider == null) {
            return Cipher.getInstance(transformation);
        }
        return Cipher.getInstance(transformation, provider);
    }

    /**
     * The format is ignored, as is every sample passed to onOutput, so this output accepts and
     * drops whatever it is given.
     */
    @Override
    public void setListener(final TrackFormat trackFormat) {
    }

    /**
     * close, addListener and createChannel are not supported and always throw.
     */
    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addListener(final SeekMap3 seekMap3) {
        throw new UnsupportedOperationException();
    }

    /**
     * Skips up to length bytes. The peek buffer is consumed first by moving its unread tail to the
     * front. Only when it is empty is the source read, at most 4096 bytes, into a shared scratch
     * buffer that is then dropped. Returns the bytes skipped, or -1 at end of input without moving
     * position. Example: 10 buffered and length 4 leaves 6 at the buffer's start and returns 4.
     */
    @Override
    public int read(final DefaultExtractorInput input, final int length, final boolean allowEnd) throws IOException, InterruptedException {
        final int fromBuffer = Math.min(input.bufferedLength, length);
        input.bufferedLength -= fromBuffer;
        // readPosition returns to 0 because the remaining buffered bytes now start at index 0.
        input.readPosition = 0;
        final byte[] buffer = input.buffer;
        System.arraycopy(buffer, fromBuffer, buffer, 0, input.bufferedLength);
        int read;
        if ((read = fromBuffer) == 0) {
            read = input.readFromSource(DefaultExtractorInput.scratchBuffer, 0, Math.min(length, 4096), 0, true);
        }
        if (read != -1) {
            input.position += read;
        }
        return read;
    }

    @Override
    public void onOutput(final long timeUs, final int flags, final int size, final int offset, final byte[] array) {
    }

    @Override
    public void writeTo(final int value, final ByteCursor cursor) {
        cursor.accept(value);
    }

    @Override
    public TrackOutput createChannel(final int id, final int type) {
        throw new UnsupportedOperationException();
    }

    /** PaddingScheme's name for setRandom. */
    @Override
    public void seed(final SecureRandom secureRandom) throws IllegalArgumentException {
        setRandom(secureRandom);
    }

    public void setRandom(final SecureRandom secureRandom) throws IllegalArgumentException {
    }

    /**
     * Resolves every address for the hostname. A NullPointerException from getAllByName is turned
     * into an UnknownHostException with the original as cause. Any throwable, that checked
     * exception included, is then rethrown unchanged through rethrowUnchecked.
     */
    @Override
    public List lookup(final String hostname) {
        try {
            try {
                return kotlin.collections.ArraysKt.toList(InetAddress.getAllByName(hostname));
            }
            catch (NullPointerException cause) {
                final UnknownHostException ex = new UnknownHostException(FormatUtil.concat("Broken system behaviour for dns lookup of ", hostname));
                ex.initCause(cause);
                throw ex;
            }
        }
        catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // lets checked exceptions pass through a method that declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
