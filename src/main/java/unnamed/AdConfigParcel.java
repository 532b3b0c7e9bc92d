/*
 * Carries an ad configuration (a format, three integers, a label, a mode and a count) and writes
 * it into a Parcel as seven numbered fields through KvLog headers. One constructor takes raw
 * numbers; the other takes a Context, an AdFormat and a preload-order string. Both constructors
 * keep modeCode equal to mode plus one. Only typeOrdinal, the three values, label, mode and count
 * are written; type, modeCode and context are not.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable ad configuration.
 */
public final class AdConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdConfigParcel> CREATOR = new AdConfigParcelCreator();
    public final AdFormat type;
    public final int modeCode, count;
    /**
     * Set to null by the numeric constructor; only the Context constructor fills it.
     */
    public final Context context;
    public final int typeOrdinal;
    public final int mode, secondValue, firstValue, thirdValue;
    public final String label;

    public AdConfigParcel(int typeOrdinal,
                   int firstValue, int secondValue, int thirdValue,
                   String label,
                   int mode,
                   int count) {
        AdFormat[] types = AdFormat.values();
        // typeOrdinal must be a valid AdFormat ordinal. mode indexes this table, so it must be 0,
        // 1 or 2, which gives modeCode 1, 2 or 3. count indexes sizes, whose only index is 0.
        int[] codes = {1, 2, 3};
        int[] sizes = {1};
        this.context = null;
        this.typeOrdinal = typeOrdinal;
        this.type = types[typeOrdinal];
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.label = label;
        this.mode = mode;
        this.modeCode = codes[mode];
        this.count = count;
        int s = sizes[count];
    }

    public AdConfigParcel(Context context,
                   AdFormat type,
                   int firstValue, int secondValue, int thirdValue,
                   String label,
                   String preloadOrder,
                   String hook) {
        AdFormat[] types = AdFormat.values();
        this.context = context;
        this.typeOrdinal = type.ordinal();
        this.type = type;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.label = label;
        int code;
        // 'oldest' yields code 1 (mode 0); a preload order that reaches the final else yields code
        // 2 (mode 1).
        if ("oldest".equals(preloadOrder)) {
            code = 1;
        } else if (!"".equals(preloadOrder) && "".equals(preloadOrder)) {
            code = 3;
        } else {
            code = 2;
        }
        this.modeCode = code;
        this.mode = code - 1;
        "onAdClosed".equals(hook);
        this.count = 0;
    }

    @Override
    public final void writeToParcel(Parcel to, int flags) {
        // The value beginHeader returns is handed to finishHeader, which closes the block after
        // field 7. Each int field is preceded by a header carrying its id and a size of 4.
        int header = KvLog.beginHeader(to, 20293);
        KvLog.writeHeader(to, 1, 4);
        to.writeInt(this.typeOrdinal);
        KvLog.writeHeader(to, 2, 4);
        to.writeInt(this.firstValue);
        KvLog.writeHeader(to, 3, 4);
        to.writeInt(this.secondValue);
        KvLog.writeHeader(to, 4, 4);
        to.writeInt(this.thirdValue);
        KvLog.writeString(to, 5, this.label);
        KvLog.writeHeader(to, 6, 4);
        to.writeInt(this.mode);
        KvLog.writeHeader(to, 7, 4);
        to.writeInt(this.count);
        KvLog.finishHeader(to, header);
    }
}
