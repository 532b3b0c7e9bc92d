/*
 * A Callable whose id picks one of four jobs on obj, which must be the type that job casts it to.
 * Id 0 probes billing-service support and connects the billing client, reporting results through
 * HandlersInit2. Id 1 builds an optional URL-safe Base64 encryption-key token. Id 2 takes a
 * snapshot of audio state. Any other id reports whether the request's requester type is exactly
 * "requester_type_2".
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

public final class TaskCallable2 implements Callable {
    /**
     * Expected types: HandlersInit2 for id 0, EncryptionKeyTask for id 1, AppContextHolder for id
     * 2, and RequestInfoAt1 otherwise; a mismatch throws ClassCastException.
     */
    public final Object obj;
    public final int id;

    public TaskCallable2(int taskId, Object obj) {
        this.id = taskId;
        this.obj = obj;
    }

    /**
     * Volume scale and boost come from App whether or not an AudioManager exists. Without one,
     * every numeric audio field is -1 and the final flag is true.
     */
    private Object readAudioState() {
        AudioManager am = (AudioManager) ((AppContextHolder) this.obj).context.getSystemService(Context.AUDIO_SERVICE);
        App app = App.instance;
        float volumeScale = app.audioScale.getScaleOrDefault();
        AudioScale audioScale = app.audioScale;
        boolean volumeBoost;
        // Reads valid under the AudioScale monitor, so this read is ordered with writers that lock
        // the same object.
        synchronized (audioScale) {
            volumeBoost = audioScale.valid;
        }
        if (am == null) {
            return new AudioStateInfo(-1, false, false, -1, -1, -1, -1, -1, volumeScale, volumeBoost, true);
        }
        int audioMode = am.getMode();
        boolean musicActive = am.isMusicActive();
        boolean speakerphoneOn = am.isSpeakerphoneOn();
        int streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMinVolume = -1;
        int streamMaxVolume = -1;
        // Min and max stream volume are queried only when this flag is on; otherwise both stay -1.
        if ((Boolean) FlagConfig.instance.flags.get(FlagKeys.EXOPLAYER_CASTDEVICE_FOR_VOLUME)) {
            streamMinVolume = am.getStreamMinVolume(AudioManager.STREAM_MUSIC);
            streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        int ringerMode = am.getRingerMode();
        int streamVolumeRing = am.getStreamVolume(AudioManager.STREAM_RING);

        return new AudioStateInfo(audioMode, musicActive, speakerphoneOn, streamVolume, streamMinVolume, streamMaxVolume, ringerMode, streamVolumeRing, volumeScale, volumeBoost, false);
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0: {
                HandlersInit2 sh = (HandlersInit2) this.obj;
                final com.android.billingclient.api.b client = sh.client;
                boolean billingFlowInProgress;
                int additionalRC;
                // Reads the client state under client.a. State 3 ends the job at once, returning
                // null without setting any result, and state 1 marks a billing flow as in
                // progress.
                synchronized (client.a) {
                    if (client.b == 3) {
                        return null;
                    }
                    // Defaults to 1. It becomes 9 when no subscription level is supported and 36
                    // when in-app level 3 is not, and it is passed on only in the failure path.
                    additionalRC = 1;
                    billingFlowInProgress = client.b == 1;
                }
                Bundle bundle;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                    BillingLogger.addClientInfo(client.d, client.D, bundle);
                } else {
                    bundle = null;
                }
                BillingService service;
                synchronized (client.a) {
                    service = client.i;
                }
                // With no service bound, the client is set to state 0, code 107 is logged with the
                // attempt, and h.j becomes the result.
                if (service == null) {
                    client.D(0);
                    com.android.billingclient.api.BillingResult disconnected = com.android.billingclient.api.h.j;
                    client.C(107, sh.attempt, disconnected);
                    sh.setResult(disconnected);
                    return null;
                }
                String packageName = client.g.getPackageName();
                int retVal;
                try {
                    // A first probe at version 25 for "inapp". A zero result takes the
                    // purchase-history initialization path; any other result falls through to
                    // scanning versions downward.
                    retVal = service.isBillingSupported(25, packageName, "inapp");
                } catch (Exception ex) {
                    sh.failTransientError(ex, billingFlowInProgress);
                    return null;
                }
                if (retVal == 0) {
                    Context context = client.g;
                    synchronized (BillingSyncLock.class) {
                    }
                    synchronized (BillingSyncLock.class) {
                    }
                    synchronized (BillingSyncLock.class) {
                    }
                    Exception e1;
                    long retryDelay;
                    // Backoff starts at 100 ms.
                    synchronized (BillingSyncLock.class) {
                        retryDelay = 100;
                        e1 = null;
                    }
                    // retries the initialization with exponential backoff
                    int retries = 0;
                    // Up to four attempts (retries 0 to 3), sleeping 100, 200 and then 400 ms
                    // between them. A failure with retries at 3 breaks out without sleeping. The
                    // 60000 ms cap is never reached within these four attempts.
                    while (retries <= 3) {
                        try {
                            Bundle initBundle = new Bundle();
                            initBundle.putString("callingPackage", client.g.getPackageName());
                            BillingLogger.addClientInfo(client.d, client.D, initBundle);
                            if (client.y != null) {
                                initBundle.putBoolean("enablePendingPurchases", true);
                            }

                            // A successful call returns immediately; the outcome arrives later
                            // through PurchaseResponseListener, which is given the attempt number.
                            service.getPurchaseHistory(client.g.getPackageName(), initBundle,
                                    new PurchaseResponseListener(client, sh, billingFlowInProgress, retries));
                            return null;
                        } catch (SecurityException e) {
                            sh.failFatalError(e, billingFlowInProgress, retries);
                            return null;
                        } catch (Exception e) {
                            e1 = e;
                        }
                        if (retries == 3) {
                            break;
                        }
                        BillingLogger.warningWithCause("BillingClient",
                                StringConcat.concat("Transient error during initialize(), retrying in ", retryDelay, "ms"), e1);
                        try {
                            Thread.sleep(retryDelay);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag before reporting, so code further up the
                            // thread can still see the interruption.
                            Thread.currentThread().interrupt();
                            sh.failFatalError(e, billingFlowInProgress, retries);
                            return null;
                        }
                        retryDelay = (long) Math.min(retryDelay * 2.0, 60000.0);
                        retries++;
                    }
                    // Reached only through the break at retries 3, so e1 holds the last attempt's
                    // exception.
                    sh.failFatalError(e1, billingFlowInProgress, retries);
                    return null;
                } else {
                    int highestLevelSupportedForInApp = 29;
                    int highestLevelSupportedForSubs;
                    try {
                        highestLevelSupportedForSubs = 0;
                        // Scans subscription levels from 29 down to 3 and keeps the first that
                        // answers 0. For example, a device supporting up to 17 is tried at 29
                        // through 17 and stops there. When none answers, the level stays 0,
                        // client.k is false and additionalRC becomes 9.
                        for (int i = 29; i >= 3; i--) {
                            BillingLogger.verbose("BillingClient", StringPrefix.join(i, "trying subs apiVersion: "));
                            retVal = bundle == null
                                    ? service.isBillingSupported(i, packageName, "subs")
                                    : service.isBillingSupportedWithBundle(i, packageName, "subs", bundle);
                            if (retVal == 0) {
                                BillingLogger.verbose("BillingClient", StringPrefix.join(i, "highestLevelSupportedForSubs: "));
                                highestLevelSupportedForSubs = i;
                                break;
                            }
                        }

                        client.k = highestLevelSupportedForSubs >= 3;
                        if (highestLevelSupportedForSubs < 3) {
                            BillingLogger.verbose("BillingClient", "In-app billing API does not support subscription on this device.");
                            additionalRC = 9;
                        }
                        // The same downward scan for in-app levels. client.l changes only when a
                        // level answers 0, so if none does it keeps its earlier value, and retVal
                        // holds the answer from level 3.
                        for (; highestLevelSupportedForInApp >= 3; highestLevelSupportedForInApp--) {
                            BillingLogger.verbose("BillingClient", StringPrefix.join(highestLevelSupportedForInApp, "trying inapp apiVersion: "));
                            retVal = bundle == null
                                    ? service.isBillingSupported(highestLevelSupportedForInApp, packageName, "inapp")
                                    : service.isBillingSupportedWithBundle(highestLevelSupportedForInApp, packageName, "inapp", bundle);
                            if (retVal == 0) {
                                client.l = highestLevelSupportedForInApp;
                                BillingLogger.verbose("BillingClient", "mHighestLevelSupportedForInApp: " + highestLevelSupportedForInApp);
                                break;
                            }
                        }
                        com.android.billingclient.api.b.q(client, client.l);
                        if (client.l < 3) {
                            BillingLogger.warning("BillingClient", "In-app billing API version 3 is not supported on this device.");
                            additionalRC = 36;
                        }
                        com.android.billingclient.api.b.r(client, retVal);
                    } catch (Exception e) {
                        sh.failTransientError(e, billingFlowInProgress);
                        return null;
                    }

                    // Only the last in-app probe decides the outcome. For example, no subscription
                    // support with in-app level 9 supported still succeeds with h.i, and the 9 in
                    // additionalRC is never used.
                    if (retVal == 0) {
                        sh.success(0, billingFlowInProgress);
                        sh.setResult(com.android.billingclient.api.h.i);
                    } else {
                        com.android.billingclient.api.BillingResult failure = com.android.billingclient.api.h.b;
                        sh.fail(failure, additionalRC, null, billingFlowInProgress, 0);
                        sh.setResult(failure);
                    }
                    return null;
                }
            }
            case 1: {
                EncryptionKeyTask task = (EncryptionKeyTask) this.obj;
                String token = null;
                FlagStore flags = FlagConfig.instance.flags;
                if ((Boolean) flags.get(FlagKeys.ENCRYPTION_KEY_SIGNAL_ENABLED)) {
                    RequestInfo request = task.requestInfo;
                    // A token is produced only when the signal flag is on, the task mode is not 2,
                    // and the requester check passes; in every other case the result carries a
                    // null token.
                    if (task.mode != 2) {
                        String requesterType = RequesterTypeHelper.getRequesterType(request.source);
                        // With the list flag on, the requester's type key must appear in the
                        // comma-separated flag value; for example, a value "x,y" matches key "y".
                        // With the flag off, the raw type must equal "requester_type_2" exactly.
                        if (((Boolean) flags.get(FlagKeys.REQUESTER_TYPE_LIST_ENABLED)).booleanValue()
                                ? Arrays.asList(((String) flags.get(FlagKeys.REQUESTER_TYPE_LIST)).split(","))
                                        .contains(RequesterTypeHelper.toTypeKey(requesterType))
                                : Objects.equals(requesterType, "requester_type_2")) {
                            byte[] keyBytes;
                            try {
                                TemplateRegistry registry = TemplateRegistry.instance;
                                KeyTemplateSpec template;
                                synchronized (registry) {
                                    // The template lookup runs under the registry's lock. An
                                    // unregistered name throws here, and the outer catch turns
                                    // that into the empty-key path.
                                    if (!registry.templates.containsKey("AES128_GCM")) {
                                        throw new GeneralSecurityException("Name AES128_GCM does not exist");
                                    }
                                    template = (KeyTemplateSpec) registry.templates.get("AES128_GCM");
                                }
                                // A registered name mapped to null is rebuilt by parsing
                                // parameters and converting the proto's bytes into a template.
                                if (template == null) {
                                    KeyTemplateProto proto;
                                    try {
                                        proto = ((ProtoParameters) ParametersParser.instance.parse(null)).template;
                                    } catch (GeneralSecurityException e) {
                                        String message = "Parsing parameters failed in getProto(). You probably want to call some Tink register function for "
                                                .concat("null");
                                        throw new ParameterParsingException(message, e);
                                    }
                                    template = TemplateConverter.fromBytes(proto.toByteArray());
                                }
                                GeneratedKeyset generated = GeneratedKeyset.generate(template);
                                try {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    KeysetMessage keyset = generated.keyset;
                                    try {
                                        int size = keyset.getSerializedSize(null);
                                        Logger logger = ProtoOutput.logger;
                                        // Caps the write buffer at 4096 bytes: a 10000-byte keyset
                                        // uses a 4096-byte buffer, while a 300-byte keyset uses
                                        // exactly 300.
                                        int bufferSize = size > 4096 ? 4096 : size;
                                        ProtoStreamWriter writer = new ProtoStreamWriter(stream, bufferSize);
                                        keyset.writeTo(writer);
                                        // Bytes still held in the writer's buffer are flushed into
                                        // the stream before it is read; without this the tail of
                                        // the keyset would be missing from keyBytes.
                                        if (writer.position > 0) {
                                            writer.flushBuffer();
                                        }
                                    } finally {
                                        stream.close();
                                    }
                                    // ByteArrayOutputStream keeps its contents after close, so
                                    // reading it here is valid.
                                    keyBytes = stream.toByteArray();
                                } catch (IOException e) {
                                    throw new GeneralSecurityException("Serialize keyset failed");
                                }
                            } catch (GeneralSecurityException e) {
                                AdsLog.error("Failed to generate key".concat(e.toString()));
                                App.instance.exceptionReporter.report("CryptoUtils.generateKey", e);
                                keyBytes = new byte[0];
                            }
                            // URL-safe alphabet with no padding and no line breaks; for example,
                            // 16 input bytes encode to 22 characters instead of the padded 24.
                            token = Base64.encodeToString(keyBytes, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
                        }
                    }
                }
                return new EncryptionKeyResult(token);
            }
            case 2:
                return readAudioState();
            // Unlike case 1, this only compares the raw requester type with "requester_type_2" and
            // ignores the list flag.
            default: {
                RequestInfo request = ((RequestInfoAt1) this.obj).requestInfo;
                boolean matches = "requester_type_2".equals(RequesterTypeHelper.getRequesterType(request.source));
                return new RequesterTypeResult(matches);
            }
        }
    }
}
