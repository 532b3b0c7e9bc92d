/*
 * Validates an Intent meant for a PendingIntent and returns a copy of it. sanitizeIntent requires
 * a component and the immutable flag bit 0x04000000. When that bit is absent, it fills each unset
 * part of the copy with an empty placeholder.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

public final class PendingIntentCompat {

    public static boolean hasFlag(int value, int flag) {
        // True when every bit of flag is set in value, e.g. (0x04000001, 0x04000000) gives true;
        // with value 0, any non-zero flag gives false.
        return (value & flag) == flag;
    }

    public static Intent sanitizeIntent(int flags, Intent intent) {
        // the mutability mask is always 0 here, so no part of the intent is left mutable
        boolean alrFlag = hasFlag(0, 17);
        boolean cagFlag = hasFlag(0, 9);
        boolean datFlag = hasFlag(0, 5);
        boolean actFlag = hasFlag(0, 3);
        IndexChecks.check("Must set component on Intent.", (intent.getComponent() != null));

        // hasFlag(0, 1) is false, so only the else check runs.
        if (hasFlag(0, 1)) {
            IndexChecks.check("Cannot set mutability flags if PendingIntent.FLAG_IMMUTABLE is set.",
                    !hasFlag(flags, 0x04000000));
        } else {
            IndexChecks.check("Must set PendingIntent.FLAG_IMMUTABLE for SDK >= 23 if no parts of intent are mutable.",
                    hasFlag(flags, 0x04000000));
        }

        Intent copy = new Intent(intent);
        // Fields are filled only when null, so values the caller set are kept.
        if (!hasFlag(flags, 0x04000000)) {
            if (copy.getPackage() == null) {
                copy.setPackage(copy.getComponent().getPackageName());
            }
            if (!actFlag && copy.getAction() == null) {
                copy.setAction("");
            }
            if (!cagFlag && copy.getCategories() == null) {
                copy.addCategory("");
            }
            if (!datFlag && copy.getData() == null) {
                copy.setDataAndType(Uri.EMPTY, "*/*");
            }
            if (!alrFlag && copy.getClipData() == null) {
                copy.setClipData(EMPTY_CLIP_DATA);
            }
        }
        return copy;
    }

    public static final ClipData EMPTY_CLIP_DATA = ClipData.newIntent("", new Intent());
}
