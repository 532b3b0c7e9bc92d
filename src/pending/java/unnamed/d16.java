/*
 * Holds two untyped fields, a and b, whose types depend on the constructor used. Each method casts
 * them back to what it needs, so a d16 serves only the methods that match how it was built. The
 * constructors variously set up a byte buffer with a data stream over it, store a pair, wire a
 * graph of CachedBinding providers, or copy one value for each flag key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

public final class d16 implements SessionStoreCallback, ww2, sv8, ev5 {
    public final Object a;
    public final Object b;

    /**
     * The data stream in b writes into the buffer in a, which starts with a capacity of 512 bytes.
     */
    public d16() {
        this.a = new ByteArrayOutputStream(512);
        this.b = new DataOutputStream((OutputStream) this.a);
    }

    @Override
    public void K() throws RemoteException {
        ri8 holder = (ri8) this.a;
        rq6 request = (rq6) this.b;
        holder.a.A3(request);
    }

    public boolean a(int i) {
        return ((tha) this.a).a.get(i);
    }

    @Override
    public void b(Object obj, long j, int i) {
        ((eb6) this.b).g = null;
        // Clears g on b first, then forwards to a when a is non-null; c below forwards the same
        // way.
        SessionStoreCallback delegate = (SessionStoreCallback) this.a;
        if (delegate != null) {
            delegate.b(obj, j, i);
        }
    }

    @Override
    public void c(long j) {
        SessionStoreCallback delegate = (SessionStoreCallback) this.a;
        if (delegate != null) {
            delegate.c(j);
        }
    }

    @Override
    public void e(Bitmap bitmap) {
        // Stores the bitmap on the holder, installs the holder as the service's l and then calls
        // the service's c().
        fz7 holder = (fz7) this.a;
        holder.c = bitmap;
        MediaNotificationService service = (MediaNotificationService) this.b;
        service.l = holder;
        service.c();
    }

    @Override
    public void f(x9 error) {
        // A RemoteException from the forwarded call is caught and passed to q7a.d with an empty
        // message.
        try {
            ((e37) this.a).e(error.a());
        } catch (RemoteException e) {
            q7a.d("", e);
        }
    }

    public d16(IInterface iInterface, Object obj) {
        this.a = obj;
        this.b = iInterface;
    }

    /**
     * The argument order is reversed here: the first argument goes to b and the second to a.
     */
    public d16(Object obj, Object obj2) {
        this.b = obj;
        this.a = obj2;
    }

    public d16(nj7 nj, Context context, String name) {
        tv9 contextFactory = tv9.a(context);
        CachedBinding h0Provider = nj.H0;
        CachedBinding i0Provider = nj.I0;
        kt6 loader = new kt6(contextFactory, h0Provider, i0Provider, 2);
        // The cached provider and the defaults built here are shared by both bindings below, and
        // so is the core binding.
        CachedBinding cached = CachedBinding.b(new cl7(h0Provider, 5));
        CachedBinding defaults = CachedBinding.b(jn1.o);
        CachedBinding dProvider = nj.d;
        tv9 cFactory = nj.C;
        CachedBinding core = CachedBinding.b(new ts8(contextFactory, dProvider, cFactory, loader, cached, defaults));
        this.a = CachedBinding.b(new mx7(core, cached, defaults, 2));
        tv9 nameFactory = tv9.b(name);
        aj7 module = nj.k;
        CachedBinding eProvider = nj.E;
        CachedBinding zProvider = nj.z;
        this.b = CachedBinding.b(new a48(nameFactory, core, contextFactory, cached, defaults, module, eProvider, zProvider));
    }

    public d16(tha flagSet, SparseArray sparseArray) {
        this.a = flagSet;
        SparseBooleanArray flags = flagSet.a;
        SparseArray sparseArray2 = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int key = flagSet.a(i);
            y3a value = (y3a) sparseArray.get(key);
            // every flag is expected to have a value
            value.getClass();
            sparseArray2.append(key, value);
        }
        this.b = sparseArray2;
    }
}
