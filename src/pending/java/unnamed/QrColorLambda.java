package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class QrColorLambda extends Lambda implements Function2 {
    public QrColorLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QrSquare qrSquare = (QrSquare) obj;
        QrBitmap qrBitmap = (QrBitmap) obj2;
        if (qrSquare.dark) {
            qrBitmap.fill(-16777216);
        } else if (qrSquare.squareInfo.type == ModuleType.MARGIN) {
            qrBitmap.fill(-1);
        } else {
            qrBitmap.fill(-1);
        }
        return UnitObject.instance;
    }
}
