/*
 * Mapper that holds an AppLovin ad object and a MotionEvent. On apply it passes both, plus the
 * input cast to com.applovin.impl.n5, to the static method b.w and returns that method's result.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventMapper implements Mapper {

    public final MotionEvent motionEvent;

    public final com.applovin.impl.sdk.ad.b adData;

    public MotionEventMapper(com.applovin.impl.sdk.ad.b bVar, MotionEvent motionEvent) {
        this.adData = bVar;
        this.motionEvent = motionEvent;
    }

    @Override
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.w(this.adData, this.motionEvent, (com.applovin.impl.n5) obj);
    }
}
