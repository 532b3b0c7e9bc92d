/*
 * Shows channels and categories in a dialog list that can be narrowed by a text filter.
 * loadAndShow schedules ChannelSortTask, whose follow-up runnable calls showDialog with the loaded
 * list. showDialog builds a fresh ChannelManageDialog around that list, binds a ChannelAdapter and
 * the click and key listeners, and then fills the list through updateList. updateList reads the
 * shared filter field and rewrites the title with the match count. checkAndShow and EditGuard run
 * an action only when editing is not restricted; otherwise they first ask for access.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.List;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class ChannelManageDialog extends BaseDialog {

    /**
     * Run from onAttached; it may be null, and then nothing runs.
     */
    public final Action<UnitObject> onDismiss;
    public final String title;
    public final List<Object> items;
    /**
     * Null shows every item. Otherwise updateList keeps only the items whose labelOf text contains
     * this string, checked by StringUtils.contains with the flag true.
     */
    public String filter;

    public ListView listView;
    public TextView titleView;

    public ChannelManageDialog(Action<UnitObject> onDismiss, String title, List<?> items) {
        super(11);
        this.onDismiss = onDismiss;
        this.title = title;
        // The caller's list is stored as it is, not copied, so later changes to it show up on the
        // next updateList.
        this.items = (List<Object>)items;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.manage_screen;
    }

    @Override
    public final void onAttached() {
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    @Override
    public final void show(Activity activity) {
        throw null;
    }

    /**
     * Rebuilds the adapter's contents. With 15 items, filter "news" and 3 matches, the title
     * becomes "<title>: news (3)" and the adapter gets SearchEntry followed by the 3 matches.
     */
    public final void updateList(final ChannelAdapter listAdapter) {
        // A null list counts as empty, so a dialog opened without channels still fills, with no
        // rows.
        final List<Object> list = items != null ? items : EmptyList.INSTANCE;
        final String sfilter = filter;
        final List<Object> localItems;
        if (sfilter == null) {
            localItems = list;
        } else {
            localItems = new ArrayList<>();
            for (Object o : list) {
                if (StringUtils.contains(labelOf(o), sfilter, true)) {
                    localItems.add(o);
                }
            }
        }

        titleView.setText(sfilter != null ? title + ": " + sfilter + " (" + localItems.size() + ")" : title);

        listAdapter.clear();
        // The threshold is checked against the unfiltered list, so a filter that leaves few
        // matches does not remove the search row.
        if (list.size() >= 12) {
            listAdapter.add(SearchEntry.instance);
        }
        listAdapter.addAll(localItems);
    }

    /** The dialog's confirm button (ClickDispatcher4 kind 0): the dialog closes, and its dismiss callback applies the edits. */
    public final void confirm() {
        dismissDialog();
    }

    /**
     * Builds the text used both for row labels and for filtering. With several providers, a
     * channel shows as displayName plus the provider name in parentheses, and the literal text
     * "null" when no provider is found. Otherwise its tag is used. A category in folder "Sports"
     * with label "Football" gives "Sports / Football". Any other object, SearchEntry included,
     * gives "".
     */
    public static String labelOf(Object o) {
        if (o instanceof Channel) {
            if (ProviderRegistry.hasMultipleProviders()) {
                Channel channel = (Channel) o;
                ProviderRegistry.ProviderEntry provider = ProviderRegistry.findProvider(channel.number, true);
                return (channel.displayName() + " (" + (provider != null ? provider.name : null) + ")");
            } else {
                return ((Channel) o).tag;
            }
        } else if (o instanceof Category) {
            String groupName = ((Category) o).resolve().folder;
            String label = ((Category) o).label;
            return groupName != null ? groupName + " / " + label : label;
        }
        return "";
    }

    /**
     * The ResultHolder is handed to ChannelSortTask together with this dialog and the title; the
     * runnables posted back release it before calling showDialog.
     */
    public final void loadAndShow(Action callback, Activity activity, String title) {
        final ResultHolder holder = new ResultHolder(activity);
        TaskUtils.schedule2(new ChannelSortTask(callback, holder, activity, this, title));
    }

    public final void checkAndShow(final Activity activity) {
        // The task runs only once EditGuard lets editing through, possibly after an unlock.
        EditGuard.runIfEditable(new TaskRunner11(this, 6, activity), activity);
    }

    /**
     * Builds a new dialog instance each time; this instance only supplies the DialogCallback. The
     * views are looked up on channelDialog.dialog after showBase, and the dialog is shown only at
     * the end, once the adapter, the listeners and the title view are all in place.
     */
    public final void showDialog(final Activity activity, String str, List<?> list) {
        final ChannelManageDialog channelDialog = new ChannelManageDialog(new DialogCallback(this, activity, 1), str, list);

        channelDialog.showBase(activity);

        WatchDialog watchDialog = channelDialog.dialog;

        channelDialog.listView = (ListView)watchDialog.findViewById(NPFog.d(2137090926));

        final ChannelAdapter channelAdapter = channelDialog.new ChannelAdapter(activity);

        ListView listView = channelDialog.listView;
        listView.setAdapter(channelAdapter);

        final ActionRunner4 setFilter = new ActionRunner4(7, channelAdapter);
        final ChannelManageItemClickListener itemClickListener = new ChannelManageItemClickListener(channelAdapter, activity, setFilter, channelDialog);

        listView = channelDialog.listView;
        listView.setOnItemClickListener(itemClickListener);

        final KeyEventHandler2 eventHandler = new KeyEventHandler2(2, channelDialog);

        listView = channelDialog.listView;
        listView.setOnKeyListener(eventHandler);

        watchDialog = channelDialog.dialog;
        channelDialog.titleView = (TextView)watchDialog.findViewById(NPFog.d(2137089073));

        // This must come after titleView and the adapter are set, because updateList writes to
        // titleView and fills the adapter.
        channelDialog.updateList(channelAdapter);

        // Focus moves to the list only when there is something in it.
        if (channelDialog.items != null && !channelDialog.items.isEmpty()) {
            listView = channelDialog.listView;
            listView.requestFocus();
        }

        watchDialog = channelDialog.dialog;
        View[] views = { watchDialog.findViewById(NPFog.d(2137090920)) };
        final View filterBtn = views[0];
        UiUtils.applyFocusAnimator(views);
        filterBtn.setOnClickListener(new ClickDispatcher4(0, channelDialog));

        watchDialog = channelDialog.dialog;
        watchDialog.show();
    }

    /**
     * Reaches BaseDialog.show directly and skips this class's own show override.
     */
    private void showBase(Activity activity) {
        super.show(activity);
    }

    public static final class EditGuard {

        public static void runIfEditable(Action action, Activity activity) {
            // All three conditions must hold (the restriction preference, which defaults to true,
            // app support, and protection at level 2). Only then are the message and the access
            // request shown, with the action handed to UnlockCallback instead of being run now.
            if (Prefs.restrictEditing.get(true) && BaseApplication.instance.isSupported() && DialogHelper.isProtected(2)) {
                UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.editing_is_restricted));
                DialogHelper.requestAccess(activity, 2, true, new UnlockCallback(action, 0));
                return;
            }
            action.invoke();
        }
    }

    /**
     * A single marker row; getView recognises it by identity, and labelOf gives it an empty label.
     */
    public static final class SearchEntry {

        public static final SearchEntry instance = new SearchEntry();
    }

    /**
     * An inner class, so getView can read the enclosing dialog's filter for the search row. It
     * passes resource 0 because getView inflates its own row layout.
     */
    public final class ChannelAdapter extends ArrayAdapter<Object> {

        public ChannelAdapter(Activity activity) {
            super(activity, 0);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ChannelViewHolder holder;

            // A new row gets a holder stored under tag_holder; a recycled row reuses it.
            // tag_object is reset on every bind so the row always carries its current item.
            if (convertView == null) {
                View[] views = { convertView = LayoutInflater.from(getContext()).inflate(R.layout.manage_item, parent, false) };
                convertView = views[0];
                holder = new ChannelViewHolder(convertView);
                UiUtils.applyFocusAnimator(views);
                convertView.setTag(R.id.tag_holder, holder);
            } else {
                holder = (ChannelViewHolder)convertView.getTag(R.id.tag_holder);
            }

            Object item = getItem(position);
            convertView.setTag(R.id.tag_object, item);
            if (item instanceof Channel) {
                Channel channel = (Channel)item;
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.loadChannelLogo(channel);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }

            // The search row shows the search text joined to the current filter with ": " and
            // returns early, so no status text is added.
            if (item == SearchEntry.instance) {
                holder.textView.setText(ListUtils.join(ArrayUtils.toList(new String[]{BaseApplication.instance.getString(R.string.btn_search),
                        filter}), ": ", null, null,null, 62));
                return convertView;
            }

            // Collects the status parts for the row. For a channel these are its category label
            // and the hidden, favorite and restricted texts; for a category, the hidden and
            // restricted texts. Parts that do not apply are null and are dropped by filterNotNull.
            List localList;
            if (item instanceof Channel) {
                String str = ((Channel) item).category != null ? ((Channel) item).category.label : null;
                String str2 = BaseApplication.instance.getString(R.string.ch_manage_status_hidden);
                if (!((Channel) item).getCachedInfo().isHidden().equals(true)) {
                    str2 = null;
                }
                String str3 = BaseApplication.instance.getString(R.string.ch_manage_status_favorite);
                if (!((Channel) item).getCachedInfo().getFavorite().equals(true)) {
                    str3 = null;
                }
                String str4 = BaseApplication.instance.getString(R.string.access_restricted);
                if (!Objects2.equal((((Channel) item).getCachedInfo().getRestricted()), true)) {
                    str4 = null;
                }
                localList = ArrayUtils.filterNotNull(new String[]{str, str2, str3, str4});
            } else {
                if (item instanceof Category) {
                    String str2 = BaseApplication.instance.getString(R.string.ch_manage_status_hidden);
                    if (!Objects2.equal(((Category) item).resolve().hidden, true)) {
                        str2 = null;
                    }
                    String str4 = BaseApplication.instance.getString(R.string.access_restricted);
                    if (!Objects2.equal(((Category) item).resolve().restricted, true)) {
                        str4 = null;
                    }
                    localList = ArrayUtils.filterNotNull(new String[]{str2, str4});
                } else {
                    localList = EmptyList.INSTANCE;
                }
            }

            String str = ListUtils.join(localList, "", null, null, null, 62);
            // Without any status part the row shows the bare label; otherwise the joined parts are
            // appended directly after it.
            holder.textView.setText(str.length() == 0 ? labelOf(item) : labelOf(item) + "" + str);
            return convertView;
        }

        /**
         * Caches the icon and text views of one row so recycled rows skip findViewById.
         */
        public final class ChannelViewHolder {
            public final ChannelIconView iconView;
            public final TextView textView;

            public ChannelViewHolder(View view) {
                iconView = (ChannelIconView)view.findViewById(NPFog.d(2137090095));
                textView = (TextView)view.findViewById(NPFog.d(2137092275));
            }
        }
    }
}
