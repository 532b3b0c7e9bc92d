package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class Notification2 {

    @Deprecated
    public int icon;

    public IconCompat iconCompat;

    public final CharSequence title;

    public final PendingIntent intent;

    public final Bundle extras;

    public final ReplyInput[] inputs;

    public final boolean primaryFlag;

    public boolean secondaryFlag;

    public static final class Builder {

        public final IconCompat icon;

        public final CharSequence title;

        public final PendingIntent intent;

        public final Bundle extras;

        public final ArrayList<ReplyInput> inputs;

        public boolean primaryFlag;

        public boolean secondaryFlag;

        public Builder(int iconRes, PendingIntent pendingIntent, String str) {
            this(iconRes != 0 ? IconCompat.createWithResource(null, "", iconRes) : null, str, pendingIntent, new Bundle());
        }

        public final Notification2 build() {
            ArrayList otherInputs = new ArrayList();
            ArrayList validInputs = new ArrayList();
            ArrayList<ReplyInput> source = this.inputs;
            if (source != null) {
                Iterator<ReplyInput> it = source.iterator();
                while (it.hasNext()) {
                    ReplyInput next = it.next();
                    // Rejects null entries.
                    next.getClass();
                    validInputs.add(next);
                }
            }
            if (!otherInputs.isEmpty()) {
                otherInputs.toArray(new ReplyInput[otherInputs.size()]);
            }
            ReplyInput[] inputArray = validInputs.isEmpty() ? null : (ReplyInput[]) validInputs.toArray(new ReplyInput[validInputs.size()]);
            return new Notification2(this.icon, this.title, this.intent, this.extras, inputArray, this.primaryFlag, this.secondaryFlag);
        }

        public Builder(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle) {
            this.primaryFlag = true;
            this.secondaryFlag = true;
            this.icon = iconCompat;
            this.title = NotificationBuilder.clampText(charSequence);
            this.intent = pendingIntent;
            this.extras = bundle;
            this.inputs = null;
            this.primaryFlag = true;
            this.secondaryFlag = true;
        }
    }

    public Notification2(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, ReplyInput[] inputs, boolean primary, boolean secondary) {
        this.secondaryFlag = true;
        this.iconCompat = iconCompat;
        if (iconCompat != null) {
            int type = iconCompat.mType;
            // A type of -1 means the type has to be read from the platform icon; 2 is a resource icon.
            if ((type == -1 ? ((Icon) iconCompat.mObj1).getType() : type) == 2) {
                this.icon = iconCompat.getResId();
            }
        }
        this.title = NotificationBuilder.clampText(charSequence);
        this.intent = pendingIntent;
        this.extras = bundle == null ? new Bundle() : bundle;
        this.inputs = inputs;
        this.primaryFlag = primary;
        this.secondaryFlag = secondary;
    }
}
