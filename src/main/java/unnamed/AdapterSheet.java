package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * A sheet that lists the entries of one BaseItemBinder (live channels, the channel picker,
 * recordings). Built from its callers: the last argument marks defaulted arguments (bit 2: no
 * onPick, bit 4: no onChannel); both callbacks take the Channel the user chose.
 */
public final class AdapterSheet {
    public final BaseItemBinder<?, ?> binder;
    public final Function1 onPick;
    public final Function1 onChannel;
    public OptionSheet sheet;

    public AdapterSheet(BaseItemBinder<?, ?> binder, Function1 onPick, Function1 onChannel, int defaults) {
        this.binder = binder;
        this.onPick = (defaults & 2) != 0 ? null : onPick;
        this.onChannel = (defaults & 4) != 0 ? null : onChannel;
    }

    public final void show(Activity activity) {
        OptionSheet sheet = new OptionSheet();
        this.sheet = sheet;
        binder.onTextChanged = channel -> {
            if (onPick != null) {
                onPick.invoke(channel);
            }
            if (onChannel != null) {
                onChannel.invoke(channel);
            }
            return iz4.a;
        };
        binder.onPrepare(sheet);
        if (binder.isReady()) {
            binder.load();
        }
        sheet.onDismiss = new Action<UnitObject>() {
            @Override
            public UnitObject invoke() {
                binder.onDismiss.invoke();
                return UnitObject.INSTANCE;
            }
        };
        sheet.show(activity);
    }
}
