/*
 * Decodes binder transactions by code: each case reads its arguments from data in a fixed order,
 * checks that nothing is left over, and hands a task to the BridgeContext held by this object's
 * BinderHost holder. Write-only codes reply as soon as the task is submitted; query codes give the
 * task a BundleReceiverStub, block for up to a per-code timeout between 50 ms and 10 s, and write
 * the typed result, some with a fallback. Code 18 reads the bridge label directly without a task,
 * and codes outside 1 to 19 return false. The casts to BinderHost require every subclass to be a
 * BinderHost as well.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/* Dispatches incoming binder transaction codes to tasks that run on the bridge. */
public abstract class TransactionHandler extends RemoteStub {

    public TransactionHandler(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                final Bundle params = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                BundleReceiverStub receiver = new BundleReceiverStub();
                // Code 1 does not wait for the receiver: the reply carries only the no-exception
                // header, and code 2 is the waiting form of the same call.
                bridge.submit(new LoadBundleTask(bridge, params, receiver));
                reply.writeNoException();
                return true;
            }
            case 2: {
                final Bundle params = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                BundleReceiverStub receiver = new BundleReceiverStub();
                bridge.submit(new LoadBundleTask(bridge, params, receiver));
                final long timeout = 5000;
                // Blocks up to 5000 ms; whatever awaitBundle returns by then is written back as
                // the reply bundle.
                final Bundle result = receiver.awaitBundle(timeout);
                reply.writeNoException();
                ParcelUtil.writeBundle(reply, result);
                return true;
            }
            case 3: {
                // Arguments are read in the order the caller wrote them, key, value, then the
                // Bundle; reading them in another order would misread the parcel.
                final String key = data.readString();
                final String value = data.readString();
                final Bundle params = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                bridge.submit(new SetValueTask(bridge, key, value, params));
                reply.writeNoException();
                return true;
            }
            case 4: {
                final String key = data.readString();
                final String value = data.readString();
                final IObjectWrapper callback = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.assertNoMoreData(data);
                final BinderHost host = (BinderHost) this;
                // A null binder gives a null view; otherwise the unwrapped object goes to
                // PutValueTask without any type check.
                final Object view = (callback != null)
                        ? com.google.android.gms.dynamic.ObjectWrapper.unwrap(callback)
                        : null;
                BridgeContext bridge = (BridgeContext) host.holder.bridge;
                bridge.submit(new PutValueTask(bridge, key, value, view));
                reply.writeNoException();
                return true;
            }
            case 5: {
                final String key = data.readString();
                final String value = data.readString();
                final ClassLoader loader = ParcelUtil.classLoader;
                // The flag travels as an int, with any non-zero value meaning true.
                final boolean flag = data.readInt() != 0;
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                BundleReceiverStub receiver = new BundleReceiverStub();
                bridge.submit(new RemoteTask(bridge, key, value, flag, receiver));
                final long timeout = 5000;
                final Bundle result = receiver.awaitBundle(timeout);
                final Map<String, Object> values;
                // Example: a result holding a double 1.5, a string and an int 3 yields a map with
                // only the double and the string, because ints fall outside the allowed types; a
                // null or empty result yields an empty map.
                if (result != null && !result.isEmpty()) {
                    final Map<String, Object> filtered = new HashMap<>(result.size());
                    for (final String entryKey : result.keySet()) {
                        Object entry = result.get(entryKey);
                        // Only double, long and string values are passed back
                        if (entry instanceof Double || entry instanceof Long || entry instanceof String) {
                            filtered.put(entryKey, entry);
                        }
                    }
                    values = filtered;
                } else {
                    values = Collections.emptyMap();
                }
                reply.writeNoException();
                reply.writeMap(values);
                return true;
            }
            case 6: {
                final String key = data.readString();
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                BundleReceiverStub receiver = new BundleReceiverStub();
                bridge.submit(new FetchIntTask(bridge, key, receiver));
                final long timeout = 10000;
                final Bundle result = receiver.awaitBundle(timeout);
                Integer value = (Integer) BundleReceiverStub.getTypedValue(result, Integer.class);
                // Code 6 waits the longest, 10 s, and writes 25 whenever getTypedValue yields no
                // Integer.
                final int i = (value == null) ? 25 : value;
                reply.writeNoException();
                reply.writeInt(i);
                return true;
            }
            case 7: {
                final Bundle params = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                // ClearTask takes its third argument as a mode: codes 7 and 19 pass the Bundle
                // with modes 0 and 1, and code 13 passes a key with mode 2.
                bridge.submit(new ClearTask(bridge, params, 0));
                reply.writeNoException();
                return true;
            }
            case 11: {
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                BundleReceiverStub receiver = new BundleReceiverStub();
                bridge.submit(new DispatchTask6(bridge, receiver));
                final long timeout = 500;
                // Codes 11, 16 and 17 allow only 500 ms, and whatever getTypedValue yields, null
                // included, is written with writeString.
                final Bundle result = receiver.awaitBundle(timeout);
                String value = (String) BundleReceiverStub.getTypedValue(result, String.class);
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 13: {
                final String key = data.readString();
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                bridge.submit(new ClearTask(bridge, key, 2));
                reply.writeNoException();
                return true;
            }
            case 17: {
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                BundleReceiverStub receiver = new BundleReceiverStub();
                bridge.submit(new FetchNameTask(bridge, receiver));
                final long timeout = 500;
                final Bundle result = receiver.awaitBundle(timeout);
                String value = (String) BundleReceiverStub.getTypedValue(result, String.class);
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 18: {
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                reply.writeNoException();
                // No task is submitted; the bridge's label is read on the calling thread and
                // returned at once.
                reply.writeString(bridge.label);
                return true;
            }
            case 8: {
                final String key = data.readString();
                final String value = data.readString();
                final Bundle params = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                // FetchListTask mode 0 takes the Bundle and replies without waiting; mode 1 in
                // code 9 takes a receiver instead and waits for a list.
                bridge.submit(new FetchListTask(bridge, key, value, params, 0));
                reply.writeNoException();
                return true;
            }
            case 9: {
                final String key = data.readString();
                final String value = data.readString();
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                BundleReceiverStub receiver = new BundleReceiverStub();
                bridge.submit(new FetchListTask(bridge, key, value, receiver, 1));
                final long timeout = 5000;
                final Bundle result = receiver.awaitBundle(timeout);
                final List<Object> value2 = (List<Object>) BundleReceiverStub.getTypedValue(result, List.class);
                // A null list result is replaced by an empty list, so the caller always reads a
                // list.
                final List writeValue = (value2 == null)
                        ? Collections.emptyList()
                        : value2;
                reply.writeNoException();
                reply.writeList(writeValue);
                return true;
            }
            case 10: {
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                BundleReceiverStub receiver = new BundleReceiverStub();
                bridge.submit(new FetchTokenTask(bridge, receiver));
                // Code 10 waits only 50 ms, the shortest timeout here, so a slower task leaves the
                // reply string as whatever getTypedValue gives without an answer.
                final long timeout = 50;
                final Bundle result = receiver.awaitBundle(timeout);
                String value = (String) BundleReceiverStub.getTypedValue(result, String.class);
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 12: {
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                BundleReceiverStub receiver = new BundleReceiverStub();
                bridge.submit(new FetchLongTask(bridge, receiver, 0));
                final long timeout = 500;
                final Bundle result = receiver.awaitBundle(timeout);
                Long value = (Long) BundleReceiverStub.getTypedValue(result, Long.class);
                final long l;
                if (value == null) {
                    // No answer in time: fall back to a random value, made unique by the counter
                    long nanoTime = System.nanoTime();
                    // The seed mixes nanoTime with wall-clock time by XOR. The counter is
                    // incremented before it is added: with nextLong giving 100 and counter at 4,
                    // counter becomes 5 and the reply is 105. The counter is changed on the
                    // calling thread.
                    long seed = nanoTime ^ System.currentTimeMillis();
                    l = new Random(seed).nextLong() + ++bridge.counter;
                } else {
                    l = value;
                }
                reply.writeNoException();
                reply.writeLong(l);
                return true;
            }
            case 14: {
                final String key = data.readString();
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                bridge.submit(new RemoveTask(bridge, key));
                reply.writeNoException();
                return true;
            }
            case 15: {
                // Unlike code 4, the binder comes first and key and value follow; the unwrapped
                // object is cast to Activity, so any other type fails with ClassCastException.
                final IObjectWrapper callback = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                final String key = data.readString();
                final String value = data.readString();
                ParcelUtil.checkEnd(data);
                final BinderHost host = (BinderHost) this;
                final Activity activity = (callback != null)
                        ? (Activity) com.google.android.gms.dynamic.ObjectWrapper.unwrap(callback)
                        : null;
                BridgeContext bridge = (BridgeContext) host.holder.bridge;
                bridge.submit(new OpenTask(bridge, activity, key, value));
                reply.writeNoException();
                return true;
            }
            case 16: {
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                BundleReceiverStub receiver = new BundleReceiverStub();
                bridge.submit(new FetchLongTask(bridge, receiver, 1));
                final long timeout = 500;
                final Bundle result = receiver.awaitBundle(timeout);
                // FetchLongTask mode 1 is answered as a String, whereas mode 0 in code 12 is read
                // as a Long.
                String value = (String) BundleReceiverStub.getTypedValue(result, String.class);
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 19: {
                final Bundle params = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.checkEnd(data);
                BridgeContext bridge = (BridgeContext) ((BinderHost) this).holder.bridge;
                bridge.submit(new ClearTask(bridge, params, 1));
                reply.writeNoException();
                return true;
            }
            default:
                // Returning false marks the code as not handled; reply is left untouched.
                return false;
        }
    }
}
