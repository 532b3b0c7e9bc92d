package unnamed;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Map;

public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object data;
    public final Object extra;

    public EventDispatchTask(EventServiceImpl eventServiceImpl, String str, Map map, boolean z) {
        this.kind = 0;
        this.target = eventServiceImpl;
        this.data = str;
        this.extra = map;
        this.flag = z;
    }

    public EventDispatchTask(boolean z, MaxAdListener maxAdListener, MaxAd maxAd, MaxError maxError) {
        this.kind = 1;
        this.flag = z;
        this.target = maxAdListener;
        this.data = maxAd;
        this.extra = maxError;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.extra;
        Object obj2 = this.data;
        Object obj3 = this.target;
        boolean z = this.flag;
        switch (kind) {
            case 0:
                EventServiceImpl.a((EventServiceImpl) obj3, (String) obj2, (Map) obj, z);
                return;
            default:
                com.applovin.impl.x2.G(z, (MaxAdListener) obj3, (MaxAd) obj2, (MaxError) obj);
                return;
        }
    }
}
