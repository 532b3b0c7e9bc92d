/*
 * Serves many unrelated callback roles from one class. kind records the role an instance was built
 * for, and payload holds the object that role works on. Each interface method casts payload to the
 * type its role needs, so an instance works only through the methods of its own role and fails
 * with a ClassCastException elsewhere. The roles include striped locks, ID3 tag parsing over a
 * scratch buffer, GMAC over a GmacEngine, request attachment under a holder's monitor, a billing
 * dialog result and a binder call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.modes.gcm.GCMUtil;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public final class MultiRoleWrapper implements SourceHandler, Closeable2, SupplierHandler, PlaybackListener2, ThrowingConsumer, org.bouncycastle.crypto.Mac, ValueConsumer, Receiver2, RemoteConsumer, CompletionCallback {

    /**
     * Static and shared by every kind 2 instance, each of which places it second in its composite
     * rule.
     */
    public static final TinkKeyHelper sharedPool = new TinkKeyHelper(9);
    /**
     * Only onResult reads kind; the other methods rely on the type of payload alone.
     */
    public final int kind;
    public final Object payload;

    public MultiRoleWrapper(byte variant, int kind) {
        this.kind = kind;
        // Kind 2 builds a composite rule. Any other kind gets a 10-byte scratch buffer, which is
        // the ID3 header size that parseId3Tag reads into.
        switch (kind) {
            case 2:
                {
                    Rule[] rules = {DefaultRules.defaultRule, MultiRoleWrapper.sharedPool};
                    CompositeRule composite = new CompositeRule(rules);
                    Charset charset = TextCharsets.defaultCharset;
                    this.payload = composite;
                    return;
                }
            default:
                this.payload = new ParsableByteArray(10);
                return;
        }
    }

    public MultiRoleWrapper(int count) {
        this.kind = 5;
        // count must be positive for lockFor, which takes the hash modulo the array length; zero
        // locks makes it throw ArithmeticException.
        ReentrantLock[] locks = new ReentrantLock[count];
        for (int index = 0; index < count; index++) {
            locks[index] = new ReentrantLock();
        }
        this.payload = locks;
    }

    public MultiRoleWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The provider argument is not kept; only the names reach payload, where accept reads them.
     */
    public MultiRoleWrapper(ProviderWithId2 provider, String[] names) {
        this.kind = 15;
        this.payload = names;
    }

    @Override
    public Object getValue() {
        Application application = (Application) ((ProviderHolder) payload).value;
        return new ApplicationWrapper(application);
    }

    @Override
    public PlayerOwner createHelper() {
        return ((PlaybackService) payload).getPlayer();
    }

    @Override
    public void clearCurrent() {
        // Synchronizes on the same holder as attachRequest, so clearing cannot interleave with
        // replacing the current router.
        synchronized ((RequestHolder) payload) {
            ((RequestHolder) payload).current = null;
        }
    }

    @Override
    public void onResult(Object value) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            // Kind 10 forwards the stored pair to the dispatcher; every other kind treats value as
            // a player listener and notifies it.
            case 10:
                ((Dispatcher2) value).onEvent((ResultPair) payload);
                return;
            default:
                {
                    PlayerEventListener listener = (PlayerEventListener) value;
                    int state = androidx.lifecycle.Lifecycle.currentState;
                    ((PlaybackInfo) payload).getClass();
                    listener.notifyEvent();
                    return;
                }
        }
    }

    @Override
    public void accept(Object client, Object completion) {
        try {
            String[] names = (String[]) this.payload;
            BinderBase2 binder = (Logger2) client;
            TaskCompletionSource source = (TaskCompletionSource) completion;
            // The callback wraps the task source and goes into the parcel ahead of the names; the
            // parcel is then sent with transaction code 7.
            TaskResultCallback2 callback = new TaskResultCallback2(source);
            ServiceProxy proxy = (ClientProxy) binder.getService();
            Parcel parcel = proxy.obtainParcel();
            ParcelCompat.writeBinder(parcel, callback);
            parcel.writeStringArray(names);
            proxy.transact(parcel, 7);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow; the throw
            // keyword is there only for the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onMessage(int code, long startTime, String message) {
        // Elapsed milliseconds between startTime and now, so startTime must come from the same
        // wall clock; a start 250 ms ago reports 250.
        long elapsed = System.currentTimeMillis() - startTime;
        ((Logger3) payload).report(code, elapsed, null, null, message);
    }

    @Override
    public void handleResult(ErrorListener2 error) {
        ((ResultCallback2) payload).setException(error);
    }

    // Striped lock picked by the key's hash.
    public ReentrantLock lockFor(Object key) {
        // Masking the sign bit keeps the index non-negative even for a negative hash. Example:
        // hashCode -7 becomes 2147483641, and with 4 locks 2147483641 % 4 picks lock 1. Equal keys
        // always map to the same lock.
        int hash = key.hashCode() & 0x7fffffff;
        ReentrantLock[] locks = (ReentrantLock[]) this.payload;
        return locks[hash % locks.length];
    }

    @Override
    public int doFinal(byte[] out, int offset) throws StreamException, IllegalStateException {
        try {
            return ((GmacEngine) payload).doFinal(out, offset);
        } catch (CryptoException e) {
            ExceptionHelper.rethrow(e);
            return 0;
        }
    }

    @Override
    public void onEvent(int code, long startTime) {
        long elapsed = System.currentTimeMillis() - startTime;
        ((Logger3) payload).reportDuration(code, elapsed);
    }

    @Override
    public void attachRequest(AppComponents components) {
        RequestHolder holder = (RequestHolder) this.payload;
        RequestRouter router = (RequestRouter) components;
        synchronized (holder) {
            // Any router already attached is cancelled before the new one replaces it, so this
            // method leaves one current router per holder.
            RequestRouter current = ((RequestHolder) this.payload).current;
            if (current != null) {
                current.cancel();
            }
            RequestHolder owner = (RequestHolder) this.payload;
            owner.current = router;
            PlaybackService service = router.service;
            // The holder is registered with the router's service only when the router has a
            // service.
            if (service != null) {
                service.register(owner);
            }
            RequestHolder target = (RequestHolder) this.payload;
            // The posted task gets the router and the holder's dispatcher and clock. The router
            // starts only after that post, while still inside the lock.
            target.dispatcher.post(new NativeAdHolder(router, target, target.dispatcher, target.clock));
            router.start();
        }
    }

    // Peeks over the ID3 tags at the start of the input, decodes the first one and skips past all of them.
    public EntryList parseId3Tag(BufferedExtractorInput input, Dispatch framePredicate) throws IOException {
        // scratch is the 10-byte buffer from the byte-and-kind constructor, and each header read
        // overwrites it.
        ParsableByteArray scratch = (ParsableByteArray) this.payload;
        int peekedBytes = 0;
        EntryList metadata = null;
        while (true) {
            int frameHeaderSize;
            try {
                byte[] data = scratch.data;
                frameHeaderSize = 10;
                // Reads the next 10 header bytes. Running out of input ends the loop, and so does
                // any header that does not start with the tag marker.
                input.writeAt(0, data, 10);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 is "ID3".
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            // The synchsafe size excludes the 10-byte header; example: a size of 1000 gives a
            // tagSize of 1010, which is added to peekedBytes.
            int tagLength = scratch.readSynchSafeInt();
            int tagSize = tagLength + 10;
            decode: {
                // A tag is decoded only while metadata is still null, so once one decodes the rest
                // are only skipped. A tag that fails to decode leaves null, and the next tag is
                // tried.
                if (metadata == null) {
                    byte[] tag = new byte[tagSize];
                    // The buffer holds the header already read, followed by the tag body read in
                    // at offset 10.
                    System.arraycopy(scratch.data, 0, tag, 0, 10);
                    input.writeAt(10, tag, tagLength);
                    ArrayList list = new ArrayList<>();
                    ParsableByteArray tagData = new ParsableByteArray(tag, tagSize);
                    int remaining = tagData.bytesLeft();
                    // Starts true. It becomes false only if the frames validate with the false
                    // setting, and it stays true when only the version 4 retry with true succeeds.
                    boolean unsignedIntFrameSize = true;
                    Id3Header header;
                    readHeader: {
                        if (remaining < 10) {
                            ExoLog.logWarning("Id3Decoder", "Data too short to be an ID3 tag");
                            header = null;
                        } else {
                            int id = tagData.readUnsignedInt24();
                            if (id == 4801587) {
                                int majorVersion = tagData.readUnsignedByte();
                                tagData.skipBytes(1);
                                int flags = tagData.readUnsignedByte();
                                int framesSize = tagData.readSynchSafeInt();
                                // Version 2 with flag 0x40 has no defined compression scheme, so
                                // the tag is not decoded.
                                if (majorVersion == 2) {
                                    if ((flags & 0x40) != 0) {
                                        ExoLog.logWarning("Id3Decoder",
                                                "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                        header = null;
                                        break readHeader;
                                    }
                                } else if (majorVersion == 3) {
                                    if ((flags & 0x40) != 0) {
                                        // In version 3 the extended header size is a plain int
                                        // that excludes its own 4 bytes, so 4 more come off
                                        // framesSize; example: a size of 6 takes 10 off.
                                        int extendedHeaderSize = tagData.readInt();
                                        tagData.skipBytes(extendedHeaderSize);
                                        framesSize -= extendedHeaderSize + 4;
                                    }
                                } else {
                                    if (majorVersion != 4) {
                                        CreativeTypeHelper.logWithPrefix(majorVersion, "Skipped ID3 tag with unsupported majorVersion=", "Id3Decoder");
                                        header = null;
                                        break readHeader;
                                    }
                                    if ((flags & 0x40) != 0) {
                                        // In version 4 the synchsafe size includes its own 4
                                        // bytes, so the code skips size minus 4 and takes only the
                                        // size off framesSize.
                                        int extendedHeaderSize = tagData.readSynchSafeInt();
                                        tagData.skipBytes(extendedHeaderSize - 4);
                                        framesSize -= extendedHeaderSize;
                                    }
                                    if ((flags & 0x10) != 0) {
                                        // Flag 0x10 marks a 10-byte footer, which is not frame
                                        // data.
                                        framesSize -= 10;
                                    }
                                }
                                // Tag-wide unsynchronization applies only below version 4 and only
                                // when flag 0x80 is set.
                                boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                                header = new Id3Header(majorVersion, framesSize, unsynchronized);
                            } else {
                                ExoLog.logWarning("Id3Decoder",
                                        "Unexpected first three bytes of ID3 tag header: 0x"
                                        .concat(String.format("", Integer.valueOf(id))));
                                header = null;
                            }
                        }
                    }
                    if (header != null) {
                        int majorVersion = header.majorVersion;
                        int position = tagData.position;
                        if (majorVersion == 2) {
                            // Version 2 frame headers are 6 bytes; other versions keep the 10 that
                            // is set again at the top of each loop pass.
                            frameHeaderSize = 6;
                        }
                        int framesSize = header.framesSize;
                        if (header.isUnsynchronized) {
                            // Unsynchronization is undone first, and the size it returns is the
                            // one used for the limit.
                            framesSize = Id3Utils.removeUnsynchronization(framesSize, tagData);
                        }
                        // The limit stops frame decoding at the end of the frame area, before any
                        // padding or footer bytes.
                        tagData.setLimit(position + framesSize);
                        if (!Id3Utils.validateFrames(tagData, majorVersion, frameHeaderSize, false)) {
                            if (majorVersion != 4 || !Id3Utils.validateFrames(tagData, 4, frameHeaderSize, true)) {
                                CreativeTypeHelper.logWithPrefix(majorVersion, "Failed to validate ID3 tag with majorVersion=", "Id3Decoder");
                                metadata = null;
                                break decode;
                            }
                        } else {
                            unsignedIntFrameSize = false;
                        }
                        // Frames are decoded until less than one header's worth of bytes remains,
                        // and frames that decode to null are left out.
                        while (tagData.bytesLeft() >= frameHeaderSize) {
                            TextWrapper frame = Id3Utils.decodeFrame(majorVersion, tagData, unsignedIntFrameSize, framePredicate);
                            if (frame != null) {
                                list.add(frame);
                            }
                        }
                        metadata = new EntryList(list);
                    } else {
                        metadata = null;
                    }
                } else {
                    input.skipFully(tagLength);
                }
            }
            peekedBytes += tagSize;
        }
        // The peek position is rewound, then every byte counted in peekedBytes is consumed. The
        // input therefore ends up just past the last tag, whether or not anything was decoded.
        input.resetPeekPosition();
        input.skipFully(peekedBytes);
        return metadata;
    }

    @Override
    public void onDialogResult(Object value) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.payload;
        DialogResult result = (DialogResult) value;
        Intent data = result.data;
        // The billing response code is read from the intent that came back with the result.
        int responseCode = BillingLogger.getBillingResult("ProxyBillingActivityV2", data).getResponseCode();
        ResultReceiver receiver = activity.z;
        if (receiver != null) {
            // When present, the receiver gets the response code and the intent's extras, or null
            // extras when no intent came back.
            receiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int resultCode = result.resultCode;
        // A warning is logged unless the activity result is RESULT_OK (-1) and the response code
        // is 0; the activity finishes either way.
        if (resultCode != -1 || responseCode != 0) {
            BillingLogger.warn("ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: "
                    + responseCode);
        }
        activity.finish();
    }

    @Override
    public Object get() {
        String packageName = ((Context) ((ContextProvider) payload).get()).getPackageName();
        // A null package name is reported through NullCheck.fail and is not returned.
        if (packageName != null) {
            return packageName;
        }
        NullCheck.fail("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public String getAlgorithmName() {
        return ((GmacEngine) payload).cipher.getAlgorithmName().concat("-GMAC");
    }

    @Override
    public int getMacSize() {
        // 16 bytes matches the 128-bit tag length that init requests.
        return 16;
    }

    @Override
    public void init(CipherParameters params) throws IllegalArgumentException {
        // Only a parameter that carries an IV is accepted. The engine is set up with true as its
        // first argument, a 128-bit MAC and no initial associated text; any other parameter goes
        // to Preconditions4.fail.
        if (params instanceof ParametersWithIV) {
            ParametersWithIV withIv = (ParametersWithIV) params;
            byte[] iv = withIv.getIV();
            KeyParameter key = (KeyParameter) withIv.getParameters();
            ((GmacEngine) this.payload).init(true, new AEADParameters(key, 128, iv, null));
            return;
        }
        Preconditions4.fail("GMAC requires ParametersWithIV");
    }

    @Override
    public void reset() {
        ((GmacEngine) payload).reset(true);
    }

    @Override
    public void update(byte input) throws IllegalStateException {
        GmacEngine engine = (GmacEngine) this.payload;
        engine.checkStatus();
        byte[] block = engine.aadBlock;
        int blockPos = engine.aadBlockPos;
        block[blockPos] = input;
        // A full 16-byte block is XORed into the running hash and multiplied in the field. Then
        // the block restarts at position 0 and 16 is added to aadLength. Example: the 16th byte
        // triggers this step, and the 17th byte starts a new block.
        if ((engine.aadBlockPos = blockPos + 1) == 16) {
            byte[] hash = engine.aadHash;
            GCMUtil.xor(hash, block);
            engine.multiplier.multiply(hash);
            engine.aadBlockPos = 0;
            engine.aadLength += 16L;
        }
    }

    @Override
    public void update(byte[] input, int offset, int length) throws StreamException, IllegalStateException {
        ((GmacEngine) payload).processAadBytes(offset, input, length);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the same throwable object is thrown as is.
        throw (T) thrown;
    }
}
