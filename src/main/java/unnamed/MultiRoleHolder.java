/*
 * Holds one untyped value whose type depends on the constructor, and each interface method casts
 * value to what that role needs. The roles are handing parsed events to handlers, padding blocks
 * with random bytes and a length byte, completing a StoreRequest, taking the remainder of a
 * polynomial division with GaloisField tables, a lock-guarded map of AtomicReferences, and
 * rewriting failed app set ID tasks. A call made while value holds another type throws
 * ClassCastException, so each instance serves only the roles that match how it was built.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class MultiRoleHolder implements Dispatchable, SessionStoreCallback, PaddingScheme, SeedableRandom, Callback3, Continuation{
    public Object value;

    /**
     * Kind 3 holds a LinkedHashSet and kind 6 a HashMap, which is the map getOrCreateRef needs;
     * any other number holds an LruMap(5, 1.0f, false).
     */
    public MultiRoleHolder(int i) {
        switch (i) {
            case 3:
                this.value = new LinkedHashSet();
                break;
            case 6:
                this.value = new HashMap();
                break;
            default:
                this.value = new LruMap(5, 1.0f, false);
                break;
        }
    }

    /**
     * Stores coefficients without their leading zeros, followed by i zero slots: for i = 2 and {0,
     * 0, 3, 5} it keeps {3, 5, 0, 0}. An all-zero array is kept whole and then padded.
     */
    public MultiRoleHolder(int i, int[] coefficients) {
        int index = 0;
        int start = 0;
        // skip leading zero coefficients
        while (true) {
            if (start >= coefficients.length) {
                start = -1;
                break;
            } else if (coefficients[start] != 0) {
                break;
            } else {
                start++;
            }
        }
        if (start < 0) {
            start = 0;
        }
        int[] trimmed = new int[(coefficients.length - start) + i];
        for (int k = 0; k < trimmed.length; k++) {
            trimmed[k] = 0;
        }
        this.value = trimmed;
        int length = coefficients.length - start;
        while (index < length) {
            trimmed[index] = coefficients[start + index];
            index++;
        }
    }

    public MultiRoleHolder(Object obj) {
        this.value = obj;
    }

    @Override
    public Object applyEvents(Object obj) {
        // value must be a ParserState, whose registry supplies both handler maps; the batch is
        // returned unchanged after dispatch.
        ParserState parserState = (ParserState) this.value;
        ResultPair eventBatch = (ResultPair) obj;
        HandlerRegistry handlerRegistry = parserState.registry;
        Map paramHandlers = (Map) handlerRegistry.paramHandlers;
        Map eventHandlers = (Map) handlerRegistry.eventHandlers;
        for (JsonPayload eventRecord : (ArrayList<JsonPayload>) eventBatch.second.payload) {
            String name = eventRecord.name;
            JSONObject json = eventRecord.json;
            // An event handler wins over a parameter handler of the same name, and records with a
            // null json or an unknown name are skipped.
            if (eventHandlers.containsKey(name) && json != null) {
                ((JsonCallback) eventHandlers.get(name)).onResult(json);
            } else if (paramHandlers.containsKey(name) && json != null) {
                ParamHandler paramHandler = (ParamHandler) paramHandlers.get(name);
                // Parameter handlers get a flat map from each top-level key to its optString text.
                HashMap params = new HashMap();
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String text = json.optString(key);
                    if (text != null) {
                        params.put(key, text);
                    }
                }
                paramHandler.onParams(params);
            }
        }
        return eventBatch;
    }

    /** The player-error event that AnalyticsCollector queues (value is the error): tells one listener. */
    @Override
    public void onResult(Object obj) {
        ((PlaybackListener) obj).onData((com.google.android.exoplayer2.PlaybackException) this.value);
    }

    @Override
    public int addPadding(int offset, byte[] block) {
        // Fills the bytes from offset up to the next-to-last with random values and puts the pad
        // length in the last byte: for a 16-byte block and offset 10, bytes 10 to 14 are random
        // and byte 15 is 6.
        byte count = (byte) (block.length - offset);
        while (offset < block.length - 1) {
            block[offset] = (byte) ((SecureRandom) this.value).nextInt();
            offset++;
        }
        block[offset] = count;
        return count;
    }

    @Override
    public void onStoreFailed(Object obj, long time, int status) {
        // A status of 0 leaves the completion untouched.
        if (status != 0) {
            ((StoreRequest) this.value).completion.setException(new IOException("storing session is timeout"));
        }
    }

    @Override
    public void onStoreCompleted(long time) {
        ((StoreRequest) this.value).completion.setResult(null);
    }

    @Override
    public int padCount(byte[] block) throws PaddingException {
        int count = block[block.length - 1] & 255;
        // The sign bit of (count - 1) | (length - count) is clear only when 1 <= count <= length;
        // with a 16-byte block, a last byte of 0 or 17 throws.
        if (((count - 1) | (block.length - count)) >> 31 == 0) {
            return count;
        }
        throw new PaddingException("pad block corrupted");
    }

    public MultiRoleHolder solveLinear(MultiRoleHolder divisor) {
        int[] coefficients = (int[]) this.value;
        int length = coefficients.length;
        int[] divisorCoefficients = (int[]) divisor.value;
        // A dividend shorter than the divisor is already the remainder and is returned as is.
        if (length - divisorCoefficients.length < 0) {
            return this;
        }
        int lead = coefficients[0];
        int[] logTable = GaloisField.LOG_TABLE;
        // Index 0 holds the highest-degree coefficient. ratio is the log of lead divided by the
        // divisor's lead, so XOR-ing each divisor coefficient scaled by it cancels the leading
        // term.
        int ratio = logTable[lead] - logTable[divisorCoefficients[0]];
        int[] remainder = Arrays.copyOf(coefficients, coefficients.length);
        int index = 0;
        for (int coefficient : divisorCoefficients) {
            int current = remainder[index];
            remainder[index] = GaloisField.exp(GaloisField.LOG_TABLE[coefficient] + ratio) ^ current;
            index++;
        }
        // Wrapping the result again with i = 0 drops the zeroed leading entries before the next
        // step.
        return new MultiRoleHolder(0, remainder).solveLinear(divisor);
    }

    public AtomicReference getOrCreateRef(String str) {
        // The check and the insert run under the instance lock, so at most one AtomicReference is
        // created per key; value must be a HashMap.
        synchronized (this) {
            if (!((HashMap) this.value).containsKey(str)) {
                ((HashMap) this.value).put(str, new AtomicReference());
            }
        }
        return (AtomicReference) ((HashMap) this.value).get(str);
    }

    @Override
    public void seed(SecureRandom secureRandom) throws IllegalArgumentException {
        // A null argument selects the registrar's SecureRandom.
        if (secureRandom == null) {
            secureRandom = org.bouncycastle.crypto.CryptoServicesRegistrar.getSecureRandom();
        }
        this.value = secureRandom;
    }

    /**
     * Only a failed, non-cancelled task carrying an ApiException is rewritten. The first group of
     * codes falls back to the stored info, and 43000 and 15 become failed tasks with a message.
     * Every other task passes through unchanged.
     */
    @Override
    public Object then(Task task) {
        AppSetIdClientImpl2 appSetIdClient = (AppSetIdClientImpl2) this.value;
        if (!(task.isSuccessful() || task.isCanceled())) {
            Exception exception = task.getException();
            if (exception instanceof com.google.android.gms.common.api.ApiException) {
                int statusCode = ((com.google.android.gms.common.api.ApiException) exception).getStatusCode();
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    return appSetIdClient.storage.getAppSetIdInfo();
                }
                if (statusCode == 43000) {
                    return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (statusCode == 15) {
                    return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return task;
    }

    public MultiRoleHolder() {}

    /** Dispatchable's other shape (applyEvents) is this holder's role; it has nothing to dispatch. */
    @Override
    public void dispatch() {
    }
}
