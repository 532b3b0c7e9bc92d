package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A sheet that lists the entries of one BaseItemBinder (live channels, the channel picker,
 * recordings). Built from its callers: the last argument marks defaulted arguments (bit 2: no
 * onPick, bit 4: no onChannel); both callbacks take the Channel the user chose. Below the rows
 * that the binder prepares, the sheet lists what the binder selects (its onSelect: title, entries),
 * each entry as the binder's own row shows it (its texts), and choosing one clicks that row.
 * A binder that is not ready loads once the sheet shows.
 */
public final class AdapterSheet {
    public final BaseItemBinder<?, ?> binder;
    public final Function1 onPick;
    public final Function1 onChannel;
    public OptionSheet sheet;
    /** Set once the sheet was first shown: entries listed later show at once. */
    private boolean shown;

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
        List<OptionSheet.Item> prepared = new ArrayList<>(sheet.items);
        ((BaseItemBinder) binder).onSelect = (kotlin.jvm.functions.Function3<String, List, Object, iz4>) (title, entries, selected) -> {
            Runnable fill = () -> list(activity, prepared, title, entries);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                fill.run();
            } else {
                ((Handler) TaskUtils.mainHandler.getValue()).post(fill);
            }
            return iz4.a;
        };
        boolean ready = binder.isReady();
        if (ready) {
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
        shown = true;
        if (!ready) {
            binder.load();
        }
    }

    /** The prepared rows, then the title and one row per entry; a shown sheet shows them at once. */
    private void list(Activity activity, List<OptionSheet.Item> prepared, String title, List<?> entries) {
        sheet.items.clear();
        sheet.items.addAll(prepared);
        sheet.addHeader(title);
        ItemBinder<RecyclerView.ViewHolder, Object> rows = (ItemBinder<RecyclerView.ViewHolder, Object>) binder.createAdapter();
        for (Object entry : entries) {
            RecyclerView.ViewHolder holder = rows.createViewHolder(
                    LayoutInflater.from(activity).inflate(rows.getLayoutRes(), null, false));
            rows.bind(holder, entry);
            List<CharSequence> texts = new ArrayList<>();
            texts(holder.itemView, texts);
            OptionSheet.addOption$default(sheet, texts.isEmpty() ? String.valueOf(entry) : texts.remove(0),
                    texts.isEmpty() ? null : ListUtils.joinToString(texts, " · ", null, null, null, 62), null, false, false,
                    null, null, null, null, null, null, false, null, null, false, null, null, null, new Action<UnitObject>() {
                        @Override
                        public UnitObject invoke() {
                            holder.itemView.performClick();
                            return UnitObject.INSTANCE;
                        }
                    }, 524220);
        }
        if (shown && (sheet.dialog == null || sheet.isShowing())) {
            sheet.show(activity);
        }
    }

    /** The shown, non-empty texts of a row, in layout order. */
    private static void texts(View view, List<CharSequence> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
