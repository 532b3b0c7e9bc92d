/*
 * Describes one action of a notification: its icon, title, pending intent, extras, remote inputs
 * and two flags. Builder gathers these values with both flags defaulting to true. Its build method
 * turns the input list into an array and passes everything to the constructor. The constructor
 * copies a resource icon's id into the deprecated int icon and clamps the title with
 * NotificationBuilder.clampText.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationAction {

    /**
     * Holds the resource id of iconCompat only when that icon is a resource. It stays 0 for any
     * other icon type and for a null icon.
     */
    @Deprecated
    public int icon;

    public IconCompat iconCompat;

    public final CharSequence title;

    public final PendingIntent intent;

    public final Bundle extras;

    /**
     * Null, not an empty array, when the action has no inputs, because build passes null for an
     * empty list.
     */
    public final RemoteInput[] inputs;

    public final boolean primaryFlag;

    public boolean secondaryFlag;

    public static final class Builder {

        public final IconCompat icon;

        public final CharSequence title;

        public final PendingIntent intent;

        public final Bundle extras;

        public final ArrayList<RemoteInput> inputs;

        public boolean primaryFlag;

        public boolean secondaryFlag;

        public Builder(int iconRes, PendingIntent pendingIntent, String str) {
            // A resource id of 0 gives a null icon, so the action has no icon. The extras start as
            // a new empty Bundle.
            this(iconRes != 0 ? IconCompat.createWithResource(null, "", iconRes) : null, str, pendingIntent, new Bundle());
        }

        public final NotificationAction build() {
            ArrayList otherInputs = new ArrayList();
            ArrayList validInputs = new ArrayList();
            ArrayList<RemoteInput> source = this.inputs;
            // A null list leaves validInputs empty, so the built action gets null inputs.
            if (source != null) {
                Iterator<RemoteInput> it = source.iterator();
                while (it.hasNext()) {
                    RemoteInput next = it.next();
                    // Rejects null entries.
                    next.getClass();
                    validInputs.add(next);
                }
            }
            if (!otherInputs.isEmpty()) {
                otherInputs.toArray(new RemoteInput[otherInputs.size()]);
            }
            // For example, a null or empty list gives null here, and two inputs give an array of
            // length two in list order.
            RemoteInput[] inputArray = validInputs.isEmpty() ? null : (RemoteInput[]) validInputs.toArray(new RemoteInput[validInputs.size()]);
            return new NotificationAction(this.icon, this.title, this.intent, this.extras, inputArray, this.primaryFlag, this.secondaryFlag);
        }

        public Builder(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle) {
            this.primaryFlag = true;
            this.secondaryFlag = true;
            this.icon = iconCompat;
            // The title is clamped here and again by the constructor that build calls.
            this.title = NotificationBuilder.clampText(charSequence);
            this.intent = pendingIntent;
            this.extras = bundle;
            this.inputs = null;
            this.primaryFlag = true;
            this.secondaryFlag = true;
        }
    }

    public NotificationAction(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, RemoteInput[] inputs, boolean primary, boolean secondary) {
        this.secondaryFlag = true;
        this.iconCompat = iconCompat;
        if (iconCompat != null) {
            // getType reads the type from the platform icon when the compat icon wraps one.
            if (iconCompat.getType() == IconCompat.TYPE_RESOURCE) {
                this.icon = iconCompat.getResId();
            }
        }
        this.title = NotificationBuilder.clampText(charSequence);
        this.intent = pendingIntent;
        // A null bundle is replaced with an empty one, so extras is never null for readers.
        this.extras = bundle == null ? new Bundle() : bundle;
        this.inputs = inputs;
        this.primaryFlag = primary;
        this.secondaryFlag = secondary;
    }
}
