/*
 * Holds nine immutable overlay settings and writes them as a SafeParcelable object through KvLog's
 * helpers. The object header comes first, then each field's own header followed by its raw value,
 * and finally the closing step with the saved start. The id given to each field must stay in step
 * with ConfigCreator2, which picks fields by id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * An ad overlay's audio and skip settings (field 17 of AdOverlayInfoParcel), parcelled with the
 * field ids ConfigCreator2 reads: 2 audio enabled, 3 context ready, 4 a string, 5 muted, 6 volume,
 * 7 an int, 8 enabled, 9 skippable, 10 a last flag. The launchers build the 7-value form, which
 * leaves the string null and the int 0.
 */
public final class InterstitialAdParameterParcel extends AbstractSafeParcelable {
    /**
     * Android finds this creator by its field name CREATOR when it unparcels the class.
     */
    public static final Parcelable.Creator<InterstitialAdParameterParcel> CREATOR = new ConfigCreator2();
    public final boolean audioEnabled;
    public final boolean contextReady;
    public final String text;
    public final boolean muted;
    public final float volume;
    public final int value;
    public final boolean enabled;
    public final boolean skippable;
    public final boolean flag;

    public InterstitialAdParameterParcel(boolean audioEnabled, boolean contextReady, String text, boolean muted, float volume, int value,
            boolean enabled, boolean skippable, boolean flag) {
        this.audioEnabled = audioEnabled;
        this.contextReady = contextReady;
        this.text = text;
        this.muted = muted;
        this.volume = volume;
        this.value = value;
        this.enabled = enabled;
        this.skippable = skippable;
        this.flag = flag;
    }

    public InterstitialAdParameterParcel(boolean audioEnabled, boolean contextReady, boolean muted, float volume, boolean enabled,
            boolean skippable, boolean flag) {
        this(audioEnabled, contextReady, null, muted, volume, 0, enabled, skippable, flag);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position marks the object's start and is handed to finishObjectHeader at
        // the end.
        int header = KvLog.beginObjectHeader(parcel, 20293);
        // Each fixed-size field gets a header holding its id and the size 4, which is the byte
        // count of the int written after it. Each boolean goes out as the int 1 or 0.
        KvLog.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.audioEnabled ? 1 : 0);
        KvLog.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.contextReady ? 1 : 0);
        // Only the id is given for the string, with no size, because a string's length varies,
        // unlike the fixed-size fields around it.
        KvLog.writeString(parcel, 4, this.text);
        KvLog.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.muted ? 1 : 0);
        KvLog.writeHeader(parcel, 6, 4);
        // A float also takes 4 bytes, so its header carries the same size as the int fields.
        parcel.writeFloat(this.volume);
        KvLog.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.value);
        KvLog.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        KvLog.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.skippable ? 1 : 0);
        KvLog.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        // Closing with the saved start ends the object; every field must be written before this
        // step.
        KvLog.finishObjectHeader(parcel, header);
    }
}
