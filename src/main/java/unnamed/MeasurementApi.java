/*
 * Wraps the platform MeasurementManager behind continuation-style methods. getMeasurementStatus,
 * registerSource and registerTrigger each build a cancellable continuation from the caller's. They
 * pass the platform call a ReceiverCallback in the executor position and a ContinuationCallback
 * tied to that continuation, then return the continuation's result.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementApi {
    public static final class MeasurementApiImpl extends MeasurementApi {
        public final MeasurementManager measurementManager;

        public MeasurementApiImpl(Context context) {
            this.measurementManager = context.getSystemService(MeasurementManager.class);
        }

        public Object deleteRegistrations(RegistrationRequest request, KtContinuation<? super UnitObject> completion) {
            new CancellableSuspension<>(1, AppUtils.intercepted(completion)).initCancellability();
            new DeletionRequest.Builder();
            throw null;
        }

        public Object getMeasurementStatus(KtContinuation<? super Integer> completion) {
            // The caller's continuation is first passed through AppUtils.intercepted before being
            // wrapped.
            CancellableSuspension cont = new CancellableSuspension<>(1, AppUtils.intercepted(completion));
            // Cancellability is set up before the platform call is made and before the result is
            // read.
            cont.initCancellability();
            this.measurementManager.getMeasurementApiStatus(new ReceiverCallback(), new ContinuationCallback(cont));
            // Returns the status value if it has already been delivered, or the suspended marker
            // otherwise.
            return cont.getResult();
        }

        public Object registerSource(Uri attributionSource, InputEvent inputEvent, KtContinuation<? super UnitObject> completion) {
            CancellableSuspension cont = new CancellableSuspension<>(1, AppUtils.intercepted(completion));
            cont.initCancellability();
            this.measurementManager.registerSource(attributionSource, inputEvent, new ReceiverCallback(), new ContinuationCallback(cont));
            Object result = cont.getResult();
            // The suspended marker is passed back unchanged so the caller suspends. A completed
            // call maps to the Unit instance, whatever value was delivered.
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return UnitObject.instance;
        }

        public Object registerTrigger(Uri trigger, KtContinuation<? super UnitObject> completion) {
            CancellableSuspension cont = new CancellableSuspension<>(1, AppUtils.intercepted(completion));
            cont.initCancellability();
            this.measurementManager.registerTrigger(trigger, new ReceiverCallback(), new ContinuationCallback(cont));
            Object result = cont.getResult();
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return UnitObject.instance;
        }

        public Object registerWebSource(WebSourceParams request, KtContinuation<? super UnitObject> completion) {
            new CancellableSuspension<>(1, AppUtils.intercepted(completion)).initCancellability();
            throw null;
        }

        public Object registerWebTrigger(WebTriggerParams request, KtContinuation<? super UnitObject> completion) {
            new CancellableSuspension<>(1, AppUtils.intercepted(completion)).initCancellability();
            throw null;
        }
    }
}
