/*
 * Dispatches incoming binder transactions by code to PermissionServiceImpl operations: cancelling,
 * starting an Intent, requesting permissions, delivering permission results and registering a
 * callback. Each handled code reads its arguments from the request parcel in a fixed order, casts
 * this to PermissionServiceImpl, makes the call, then writes a no-exception reply and returns
 * true; unknown codes return false without writing a reply.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceStub2 extends RemoteStub implements IPermissionCallback {

    public static final int NO_FLAGS = 0;

    public RemoteServiceStub2(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel request, Parcel reply) throws RemoteException {
        switch (code) {
            case 3: {
                ((PermissionServiceImpl) this).cancel();
                break;
            }
            case 1: {
                Intent message = (Intent) ParcelUtil.readParcelable(request, Intent.CREATOR);
                ParcelUtil.checkNoLeftover(request);
                ((PermissionServiceImpl) this).startIntent(message);
                break;
            }
            case 2: {
                IObjectWrapper respond = IObjectWrapper.Stub.asInterface(request.readStrongBinder());
                String resourceId = request.readString();
                String reason = request.readString();
                ParcelUtil.checkNoLeftover(request);
                ((PermissionServiceImpl) this).requestPermissions(respond, new TripleStringParcelable(resourceId, reason, ""));
                break;
            }
            case 6: {
                IObjectWrapper respond = IObjectWrapper.Stub.asInterface(request.readStrongBinder());
                TripleStringParcelable send = (TripleStringParcelable) ParcelUtil.readParcelable(request, TripleStringParcelable.CREATOR);
                ParcelUtil.checkNoLeftover(request);
                ((PermissionServiceImpl) this).requestPermissions(respond, send);
                break;
            }
            case 5: {
                // Order matters: permissions, then grant results, then the result binder, since
                // the parcel is read sequentially as the caller wrote it.
                String[] permissions = request.createStringArray();
                int [] grantResults = request.createIntArray();
                IObjectWrapper result = DispatchAdapter.readBinderInterface(request, request);
                ((PermissionServiceImpl) this).onPermissionsResult(permissions, grantResults, result);
                break;
            }
            case 4: {
                IObjectWrapper callback = DispatchAdapter.readBinderInterface(request, request);
                ((PermissionServiceImpl) this).registerCallback(callback);
                break;
            }
            default:
                return false;
        }
        // Reached only after the implementation call returns; if that call throws, no reply is
        // written here.
        reply.writeNoException();
        return true;
    }
}
