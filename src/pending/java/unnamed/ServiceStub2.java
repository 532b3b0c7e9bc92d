/*
 * Decodes incoming binder transactions for a sign-in service: codes 1 to 3 read string arguments
 * and queue a task call on the owner's API client, code 4 forwards an int status, code 5 replies
 * with a fixed int, and other codes return false. The instance must be a SignInService, since
 * codes 1 to 4 cast this to it.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStub2 extends SignInCallbackStub {

    @Override
    public final boolean onOtherTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Arguments are read in the order the caller wrote them; with no client the call is
        // skipped but the reply still reports success.
        if (i == 1) {
            String first = parcel.readString();
            String second = parcel.readString();
            SignInService service = (SignInService) this;
            ApiClient client = service.owner.client;
            if (client != null) {
                TaskApiCall.Builder builder = TaskApiCall.builder();
                builder.method = new StringPairCall(client, first, second);
                // Each task call has its own method key (8407, 8406, 8409); codes 1 and 2 attach a
                // completion handler to the resulting task while code 3 ignores the result.
                builder.methodKey = 8407;
                client.execute(1, builder.build()).addOnCompleteListener(new CompletionHandler(16, service));
            }
            parcel2.writeNoException();
            return true;
        } else if (i == 2) {
            String name = parcel.readString();
            CallOptions payload = ParcelReader.read(parcel, CallOptions.CREATOR);
            SignInService service = (SignInService) this;
            ApiClient client = service.owner.client;
            if (client != null) {
                TaskApiCall.Builder builder = TaskApiCall.builder();
                builder.method = new RemoteCallTask(client, name, payload);
                builder.methodKey = 8406;
                client.execute(1, builder.build()).addOnCompleteListener(new ItemCallback(9, service));
            }
            parcel2.writeNoException();
            return true;
        } else if (i == 3) {
            String name = parcel.readString();
            ApiClient client = ((SignInService) this).owner.client;
            if (client != null) {
                TaskApiCall.Builder builder = TaskApiCall.builder();
                builder.method = new ExtractorHolder(client, name);
                builder.methodKey = 8409;
                client.execute(1, builder.build());
            }
            parcel2.writeNoException();
            return true;
        } else if (i == 4) {
            int value = parcel.readInt();
            StatusDispatcher.dispatch(((SignInService) this).owner, value);
            parcel2.writeNoException();
            return true;
        } else if (i != 5) {
            return false;
        } else {
            // The no-exception header must precede the int so the caller reads them in that order.
            parcel2.writeNoException();
            parcel2.writeInt(12451000);
            return true;
        }
    }

    public ServiceStub2(String str) {
        super(str);
    }
}
