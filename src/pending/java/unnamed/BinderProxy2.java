package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends ServiceProxy3 {
    public BinderProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
