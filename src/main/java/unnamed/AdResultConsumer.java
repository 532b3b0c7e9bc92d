/*
 * Adapts a stored ad to Consumer2: accept casts its argument to n5 and passes it, with that ad, to
 * a.f1, so any other argument type throws ClassCastException.
 */
package unnamed;

public final class AdResultConsumer implements Consumer2 {
    public final com.applovin.impl.sdk.ad.a ad;

    public AdResultConsumer(com.applovin.impl.sdk.ad.a ad) {
        this.ad = ad;
    }

    @Override
    public final void accept(Object o) {
        com.applovin.impl.sdk.ad.a.f1(ad, (com.applovin.impl.n5) o);
    }
}
