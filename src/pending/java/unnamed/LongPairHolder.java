/*
 * Holds two nullable Long values and writes them into a map under the Integer keys 0 and 1; null
 * values are kept as null entries.
 */
package unnamed;

import java.util.HashMap;

public final class LongPairHolder extends SerialBase {
    public Long firstValue;
    public Long secondValue;

    @Override // unnamed.SerialBase
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, this.firstValue);
        hashMap.put(1, this.secondValue);
        return hashMap;
    }

    public LongPairHolder(int appId) {
        super(appId);
    }
}
