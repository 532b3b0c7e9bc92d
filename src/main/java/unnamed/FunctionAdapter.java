/*
 * A single Function2 whose behavior is chosen by the kind given at construction. Kind 0 writes a
 * Channel through a ProtoWriter, kind 1 switches a MainController to mode 3, kind 2 switches it to
 * mode 1, and any other kind formats a catch-up time. Every branch except the last returns the
 * UnitObject singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import studio.daldefen.ottnavigator.MainController;

public final class FunctionAdapter implements Function2 {
    public final int kind;

    public FunctionAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        switch (this.kind) {
            case 0:
                ChannelSerializer.write((ProtoWriter) receiver, (Channel) argument);
                return UnitObject.instance;
            case 1:
                // The receiver is cast but never used, yet the cast still throws
                // ClassCastException if it is not an Activity.
                Activity activity = (Activity) receiver;
                MainController.switchMode((MainController) argument, 3);
                return UnitObject.instance;
            case 2:
                Activity activity2 = (Activity) receiver;
                MainController.switchMode((MainController) argument, 1);
                return UnitObject.instance;
            default:
                CatchupPlaceholder.PlaceholderContext context = (CatchupPlaceholder.PlaceholderContext) receiver;
                String str = (String) argument;
                // A null argument counts as an offset of zero seconds.
                int parseSeconds = str != null ? CatchupPlaceholder.Companion.parseSeconds(str) : 0;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss", Locale.US);
                // Adds the offset to shiftEnd, treats the total as seconds, scales it to
                // milliseconds and formats only the seconds-of-minute field; for example, shiftEnd
                // 125 plus offset 10 gives 135000 ms, formatted as "15".
                return simpleDateFormat.format(Long.valueOf((context.shiftEnd + parseSeconds) * 1000L));
        }
    }
}
