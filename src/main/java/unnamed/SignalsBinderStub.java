/*
 * Decodes three binder transaction codes and forwards each to the object itself, which the code
 * casts to SignalsCollector, so only that subclass can use this stub. Every call runs under the
 * collector's lock. Code 1 carries a signals string: it is stored in the collector's JSON with
 * optional latency and error-code fields and delivered once, while a null string is reported as
 * error 2. Code 2 reports its string as error 2, and code 3 reports the domain of a typed
 * ResponseInfoParcel the same way. Unknown codes return false; handled codes write a no-exception
 * reply and return true.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import org.json.JSONException;

public abstract class SignalsBinderStub extends RemoteStub implements RemoteService {
    public SignalsBinderStub(String str) {
        super(str);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        String readString;
        switch (i) {
            case 1:
                readString = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                SignalsCollector signalsCollector = (SignalsCollector) this;
                synchronized (signalsCollector) {
                    // The done flag lets code 1 deliver at most once; later code-1 calls are
                    // ignored.
                    if (!signalsCollector.done) {
                        if (readString != null) {
                            try {
                                signalsCollector.signals.put("signals", readString);
                                BooleanFlagDefinition booleanFlag2 = FlagKeys.latencyEnabled;
                                StoreHolder storeHolder = StoreHolder.INSTANCE;
                                if (((Boolean) storeHolder.tertiaryStore.get(booleanFlag2)).booleanValue()) {
                                    // Latency is the elapsed-realtime time since the collector's
                                    // startTime, added only when the latency flag is on.
                                    signalsCollector.signals.put("latency", SystemClock.elapsedRealtime() - signalsCollector.startTime);
                                }
                                if (((Boolean) storeHolder.tertiaryStore.get(FlagKeys.errorCodeEnabled)).booleanValue()) {
                                    signalsCollector.signals.put("signal_error_code", 0);
                                }
                            } catch (JSONException unused) {
                            }
                            signalsCollector.callback.deliver(signalsCollector.signals);
                            signalsCollector.done = true;
                        } else {
                            // This inner lock is on the same monitor and is reentrant, so it adds
                            // no extra blocking.
                            synchronized (signalsCollector) {
                                signalsCollector.reportError(2, "Adapter returned null signals");
                            }
                        }
                    }
                }
                break;
            case 2:
                readString = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                SignalsCollector signalsCollector2 = (SignalsCollector) this;
                synchronized (signalsCollector2) {
                    signalsCollector2.reportError(2, readString);
                }
                break;
            case 3:
                ResponseInfoParcel responseInfoParcel = ParcelUtils.readTyped(parcel, ResponseInfoParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                SignalsCollector signalsCollector3 = (SignalsCollector) this;
                synchronized (signalsCollector3) {
                    signalsCollector3.reportError(2, responseInfoParcel.domain);
                }
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
