/*
 * A Kotlin two-argument function that paints one QR cell's canvas: black for a dark square and
 * white otherwise. It always returns the unit instance.
 */
package unnamed;

import android.graphics.Color;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class QrColorLambda extends Lambda implements Function2 {
    public QrColorLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QrSquare qrSquare = (QrSquare) obj;
        QrCanvas cell = (QrCanvas) obj2;
        if (qrSquare.dark) {
            cell.canvas.drawColor(Color.BLACK);
        } else if (qrSquare.squareInfo.type == ModuleType.MARGIN) {
            cell.canvas.drawColor(Color.WHITE);
        } else {
            cell.canvas.drawColor(Color.WHITE);
        }
        return UnitObject.instance;
    }
}
