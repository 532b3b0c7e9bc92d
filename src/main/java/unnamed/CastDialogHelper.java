package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The provider list dialog: every registered provider (ProviderRegistry.allProviders) in a D-pad
 * list, and an add button. A provider's click (or the menu key on it) opens its menu
 * (SwitchFunction 4: refresh, rename, priority, delete); the add button opens the menu of
 * provider types (ProviderMenu2), whose pick goes to TaskInvoker 0. Callers refresh it after an
 * edit (update, rebuild) and reopen it after a load (show).
 */
public final class CastDialogHelper extends BaseDialog {
    /** Binds a provider's name into a row; a click opens the provider's menu. */
    public final class ProviderBinder implements ItemBinder<RecyclerView.ViewHolder, ProviderRegistry.ProviderEntry> {
        @Override
        public int getLayoutRes() {
            return R.layout.simple_list_item_c_l;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void bind(RecyclerView.ViewHolder holder, final ProviderRegistry.ProviderEntry item) {
            TextView view = (TextView) holder.itemView;
            view.setText(item.name);
            view.setAlpha(item.enabled ? 1f : 0.5f);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProviderMenu(item);
                }
            });
            final KeyEventForwarder keys = new KeyEventForwarder(keyState, CastDialogHelper.this, activity);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    return Boolean.TRUE.equals(keys.invoke(v, keyCode, event));
                }
            });
        }
    }

    public final Activity activity;
    public DpadListController<ProviderRegistry.ProviderEntry> providerList;
    /** Whether the menu key's press opened a menu, so that its release is swallowed. */
    public final FlagHolder keyState = new FlagHolder();

    public CastDialogHelper(Activity activity) {
        // its own dialog id: one providers dialog at a time
        super(9);
        this.activity = activity;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_providers;
    }

    /** Shows the dialog, or refreshes it where it already shows. */
    public static void show(CastDialogHelper helper, Activity activity) {
        WatchDialog current = helper.dialog;
        if (current != null && current.isShowing()) {
            helper.rebuild();
            return;
        }
        helper.show(activity);
    }

    /** Shows it again over its own activity. */
    public final void show() {
        show(this, this.activity);
    }

    @Override
    public final void show(final Activity activity) {
        super.show(activity);
        RecyclerView listView = (RecyclerView) this.dialog.findViewById(R.id.providers_list);
        this.providerList = new DpadListController<>(listView, new ProviderBinder(), null, null, null, null, null, 0, null, 0, 0, null, 7676);
        this.dialog.findViewById(R.id.providers_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCastDialog(activity, null);
            }
        });
        rebuild();
        this.dialog.show();
        TaskUtils.mainHandler.getValue().post(new DelayedTaskRunnable(7, this));
    }

    /** Lists the registered providers again. */
    public final void rebuild() {
        if (this.providerList == null) {
            return;
        }
        List<ProviderRegistry.ProviderEntry> all = ProviderRegistry.allProviders;
        this.providerList.submitList(all != null ? new ArrayList<>(all) : new ArrayList<ProviderRegistry.ProviderEntry>(), false);
    }

    /** After a provider was renamed or removed. */
    public final void update() {
        rebuild();
    }

    /** Refreshes the list (CastDialogPerformRunnable). */
    public final void perform() {
        rebuild();
    }

    /** Shows the dialog again (SafeWorkerTask). */
    public final void execute() {
        show();
    }

    /** Before a provider is loaded (AdShowTask): the list shows it already. */
    public final void prepareDialog() {
        rebuild();
    }

    /** The menu of provider types to add, with an optional message on top. */
    public final void showCastDialog(Activity activity, String message) {
        new ProviderMenu2(activity, this, new TaskInvoker(this, 0, activity)).showMenu(message);
    }

    /** Adds a provider of the named type, as a pick in the type menu does. */
    public final void open(Activity activity, String type) {
        new TaskInvoker(this, 0, activity).invoke(ProviderRegistry.lookupType(type));
    }

    /** A provider's menu. */
    public final void openProviderMenu(ProviderRegistry.ProviderEntry entry) {
        new SwitchFunction(entry, this.activity, this, 4).invoke();
    }

    /** The menu key opens the focused provider's menu; its release is swallowed. */
    public static Object handleKey(FlagHolder state, CastDialogHelper helper, Activity activity, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_MENU) {
            return Boolean.FALSE;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            ProviderRegistry.ProviderEntry entry = helper.providerList != null ? helper.providerList.getFocusedItem() : null;
            if (entry == null) {
                return Boolean.FALSE;
            }
            state.fired = true;
            helper.openProviderMenu(entry);
            return Boolean.TRUE;
        }
        boolean swallowed = state.fired;
        state.fired = false;
        return Boolean.valueOf(swallowed);
    }
}
