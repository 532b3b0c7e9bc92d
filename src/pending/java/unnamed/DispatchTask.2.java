package unnamed;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.List;
import java.util.Map;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public DispatchTask(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.g1.b((com.applovin.impl.g1) target, (com.applovin.impl.h1) first, (ServiceCaller) second);
                return;
            case 1:
                com.applovin.impl.k4.f((com.applovin.impl.k4) target, (View) first, (List) second);
                return;
            case 2:
                com.applovin.impl.sdk.n.a((com.applovin.impl.sdk.n) target, (com.applovin.impl.sdk.ad.b) first, (Context) second);
                return;
            default:
                com.applovin.impl.x2.h((AppLovinAdRewardListener) target, (AppLovinAd) first, (Map) second);
                return;
        }
    }
}
