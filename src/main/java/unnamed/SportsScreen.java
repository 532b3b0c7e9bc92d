/*
 * Shows the events in SportsGuideUpdater.currentEvents as up to three horizontal card rows: live
 * now, starting later today and starting tomorrow. Above the rows sits a filter row of sport kinds
 * with counts. onViewCreated finds the views, measures a sample card, hooks decor-view layout and
 * config callbacks, registers changeListener, builds once and starts a 60-second PeriodicRefresh
 * chain; onDestroyView undoes the hooks and empties the rows. refreshSections is the shared
 * rebuild path: it recomputes kinds and buckets, then either recreates every row or updates the
 * rows in place. showDetails opens CardDetails, an option sheet listing each entry of an event.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.WindowSizes;

public final class SportsScreen extends BaseFragment implements NavigationListener {

    /**
     * Read once when the fragment is constructed. In refreshSections it stops the first section
     * from taking focus after a rebuild unless focus was already inside the sections.
     */
    public final boolean tvMode = DeviceProfileProvider.currentUiConfig().tv;
    public NestedScrollView scrollView;
    public TextView emptyView;
    /**
     * Created in onViewCreated, so refreshSections and requestContentFocus must not run before it.
     */
    public DpadListController<KindItem> kindAdapter;
    public LinearLayout sectionContainer;
    /**
     * One row per visible section, in display order. refreshSections compares their groupIds with
     * the new groups to choose between a full rebuild and an in-place update.
     */
    public final ArrayList<SectionRow> sections = new ArrayList<>();
    /**
     * Null means the "all" filter. refreshSections resets it to null when no event of that kind is
     * counted any more.
     */
    public SportKind selectedKind;
    /**
     * Card width in pixels, set by measureCardHeight and forced onto every card in
     * CardAdapter.bind, so cards keep the width their height was measured at.
     */
    public int cardWidth;
    public int measuredCardHeight;
    /**
     * Undoes the decor-view hooks made in onViewCreated; it is invoked and then cleared in
     * onDestroyView.
     */
    public Action<UnitObject> detachLayoutListener;
    /**
     * Kept in a field so that onDestroyView removes the same instance that onViewCreated added to
     * SportsGuideUpdater.listeners.
     */
    public final TileAction changeListener = new TileAction(14, this);

    // ── Fragment lifecycle ──

    @Override
    public final String getScreenName() {
        return "sports";
    }

    @Override
    public final boolean shouldFocusOnResume() {
        return false;
    }

    // ── Layout ──

    @Override
    public final int getLayoutId() {
        return appnovatica.stbp.R.layout.sports_screen;
    }

    @Override
    public final void onViewCreated(View root, android.os.Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        ((TextView) root.findViewById(NPFog.d(2137092522))).setText(BaseApplication.context.getString(appnovatica.stbp.R.string.menu_sports));

        // These three views must be assigned before refreshSections runs, because it reads them on
        // every build.
        sectionContainer = root.findViewById(NPFog.d(2137092500));
        scrollView = root.findViewById(NPFog.d(2137092523));
        emptyView = root.findViewById(NPFog.d(2137092503));

        // Kind filter row
        var kindRecycler = (RecyclerView) root.findViewById(NPFog.d(2137092501));
        // The kind row has to exist before refreshSections, which sets its visibility and submits
        // the kind list to it.
        kindAdapter = new DpadListController<>(kindRecycler, new KindAdapter(), null, new ScreenCallback(this, 1), null, null, null,
                UiUtils.dpToPx(6), new ItemDiff(23), 0, 0, null, 7284);
        kindAdapter.isReady = true;
        kindAdapter.applyScrollSpeed(2, false);

        // Runs before the first refreshSections because section heights are built from
        // measuredCardHeight. It also needs sectionContainer, which it uses as the inflate parent.
        measureCardHeight();

        // Follow layout changes of the decor view; undone in onDestroyView
        Activity host = getHostActivity();
        // One task serves both the decor layout listener and the host's config-change callback.
        TaskRunner11 layoutTask = new TaskRunner11(this, 16, root);
        Window window = host.getWindow();
        View decorView;
        Action<UnitObject> detach;
        // With no window or decor view nothing is registered, but a no-op style action is still
        // stored, so onDestroyView always has something to invoke.
        if (window != null && (decorView = window.getDecorView()) != null) {
            // The same relay instance is handed to ConfigTask2 below, so teardown can remove
            // exactly this listener.
            LayoutChangeHandler2 relay = new LayoutChangeHandler2(2, layoutTask);
            decorView.addOnLayoutChangeListener(relay);
            JsonFieldHandler relayTask = new JsonFieldHandler(decorView, 8, layoutTask);
            // Only a BaseActivity host has configChangeCallbacks. For other hosts listenerHost
            // stays null and only the layout listener is added.
            BaseActivity listenerHost = host instanceof BaseActivity ? (BaseActivity) host : null;
            if (listenerHost != null) {
                CopyOnWriteArrayList list = listenerHost.configChangeCallbacks;
                if (list != null) {
                    list.add(relayTask);
                }
            }
            // Captures every object that was registered, so one invoke can undo both
            // registrations.
            detach = new ConfigTask2(decorView, relay, listenerHost, relayTask, 1);
        } else {
            detach = new ValueSupplier(3);
        }
        detachLayoutListener = detach;

        // Observe live data
        SportsGuideUpdater.listeners.add(changeListener);
        // The first build uses whatever SportsGuideUpdater holds now. If it has not filled yet,
        // the empty view shows the "looking" text.
        refreshSections();

        // Starts the periodic chain. Each PeriodicRefresh run reschedules itself as long as the
        // fragment stays added with a root view.
        scheduleRefresh();
    }

    @Override
    public final void onDestroyView() {
        // Invoked while the view still exists, so the decor listener and callback are removed
        // before the base class tears the view down.
        Action<UnitObject> e01 = detachLayoutListener;
        if (e01 != null) e01.invoke();

        detachLayoutListener = null;
        SportsGuideUpdater.listeners.remove(changeListener);
        // Without this, a later onViewCreated could find matching groupIds in stale rows and
        // update views from the old container instead of creating rows in the new one.
        sections.clear();
        super.onDestroyView();
    }

    // ── Focus ──

    @Override
    public final boolean requestContentFocus() {
        // The first section is preferred. With no sections, focus goes to the kind row, whose
        // requestFocus gives false when the row is GONE.
        if (focusSection(0)) return true;
        return kindAdapter.recyclerView.requestFocus();
    }

    // ── Data ──

    public final void refreshSections() {
        // Adjusted clock: current time plus TaskUtils.retryDelay. CardAdapter.bind and
        // CardDetails.show add the same offset, so bucket choice and card state agree.
        long now = System.currentTimeMillis() + TaskUtils.retryDelay;

        // Build kind list with counts of live or upcoming events
        var kindCounts = new LinkedHashMap<SportKind, Integer>();
        // Counts every live group that has not ended, across all kinds; that count is shown on the
        // "all" item.
        int totalLive = 0;
        for (var group : SportsGuideUpdater.currentEvents) {
            // A group counts only if hasLive is set and its endTime is not before now. For
            // example, endTime 1000 with now 1001 is skipped.
            if (!group.hasLive || group.endTime < now) continue;
            totalLive++;
            SportKind cat = group.category;
            kindCounts.put(cat, (kindCounts.containsKey(cat) ? kindCounts.get(cat) : 0) + 1);
        }
        var kinds = new ArrayList<KindItem>(kindCounts.size() + 1);
        // The "all" entry always comes first, with a null category, so kinds always has at least
        // one item.
        kinds.add(new KindItem(null, totalLive));
        var namedKinds = new ArrayList<Map.Entry<SportKind, Integer>>();
        for (var item : kindCounts.entrySet()) {
            // OTHER is left out of the sort so it can be appended last, after the ordered named
            // kinds.
            if (item.getKey() != SportKind.OTHER) {
                namedKinds.add(item);
            }
        }
        List<Map.Entry<SportKind, Integer>> sortedKinds = ListUtils.sortedWith(namedKinds, new KindOrderComparator(0));
        for (var entry : sortedKinds) {
            kinds.add(new KindItem(entry.getKey(), entry.getValue()));
        }
        Integer otherCount = kindCounts.get(SportKind.OTHER);
        // OTHER goes at the end only if at least one counted group has that kind.
        if (otherCount != null) kinds.add(new KindItem(SportKind.OTHER, otherCount));
        // If the selected kind vanished, for example because its last live event ended, the filter
        // falls back to "all".
        if (selectedKind != null) {
            boolean found = false;
            for (var item : kinds) {
                if (item.category == selectedKind) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                selectedKind = null;
            }
        }

        // Show kind tabs only when there is more than one kind besides "all"
        kindAdapter.recyclerView.setVisibility(kinds.size() > 2 ? View.VISIBLE : View.GONE);
        // KindItem equality ignores which kind is selected. When the list is unchanged the items
        // are still rebound, so the highlight colour follows the new selectedKind.
        if (!kindAdapter.isSameContent(kinds)) {
            kindAdapter.submitList(kinds, false);
        } else {
            kindAdapter.notifyAllChanged();
        }

        // Build sections
        var todayEnd = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate()
                .plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // todayEnd is local midnight at the start of the next day. For now at 15:00 on day D,
        // todayEnd is 00:00 on D+1 and tomorrowEnd is 24 hours after that.
        var tomorrowEnd = todayEnd + 86400_000L;

        var ongoing = new ArrayList<SportsGuideUpdater.EventGroup>();
        var soon = new ArrayList<SportsGuideUpdater.EventGroup>();
        var later = new ArrayList<SportsGuideUpdater.EventGroup>();

        for (var group : SportsGuideUpdater.currentEvents) {
            // Unlike the kind counts, buckets do not check endTime. A group lands in a bucket only
            // through an active highlighted slot or a start time in the windows below.
            if (selectedKind != null && group.category != selectedKind) continue;
            if (!group.hasLive) continue;

            // A group is ongoing when any highlighted slot is active at now; the first match ends
            // the scan.
            boolean active = false;
            for (Object o : group.entries) {
                var slot = (SportsGuideUpdater.TimeSlot) o;
                if (slot.highlighted && slot.isActiveAt(now)) {
                    active = true;
                    break;
                }
            }
            // Ongoing wins over the time windows. "soon" needs now < startTime < todayEnd, and
            // "later" needs todayEnd <= startTime < tomorrowEnd. Groups that started but have no
            // active highlighted slot, or that start after tomorrowEnd, appear in no bucket.
            if (active) ongoing.add(group);
            else if (now + 1 <= group.startTime && group.startTime < todayEnd) soon.add(group);
            else if (todayEnd <= group.startTime && group.startTime < tomorrowEnd) later.add(group);
        }

        // Only the ongoing bucket is re-sorted; soon and tomorrow keep the order of
        // SportsGuideUpdater.currentEvents.
        List<SportsGuideUpdater.EventGroup> sorted = ListUtils.sortedWith(ongoing, new LiveFirstComparator<>(now));

        // Build section groups (only non-empty ones)
        List<SectionGroup> groups = ArrayUtils.listOfNotNull(new SectionGroup[]{
                !ongoing.isEmpty() ? new SectionGroup(0, BaseApplication.context.getString(appnovatica.stbp.R.string.sports_now), sorted, true) : null,
                !soon.isEmpty() ? new SectionGroup(1, BaseApplication.context.getString(appnovatica.stbp.R.string.sports_later), soon, false) : null,
                !later.isEmpty() ? new SectionGroup(2, BaseApplication.context.getString(appnovatica.stbp.R.string.sports_tomorrow), later, false) : null
        });

        // Empty state
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        // The scroll view and the empty view are never shown together.
        scrollView.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);

        if (groups.isEmpty()) {
            // While SportsGuideUpdater.lastRefreshTime is 0 the "looking" text is shown; after
            // that the "empty" text is used.
            emptyView.setText(SportsGuideUpdater.lastRefreshTime == 0
                    ? BaseApplication.context.getString(appnovatica.stbp.R.string.sports_looking)
                    : BaseApplication.context.getString(appnovatica.stbp.R.string.sports_empty));
        }

        // Rebuild the section views only when the set of sections changed
        var groupIds = new ArrayList<Integer>(CollectionUtils.sizeOrDefault(groups, 10));
        // Ids are fixed per bucket (0 now, 1 soon, 2 tomorrow), so the id list tells which buckets
        // exist. For example, shown [0, 1] against new [0, 1, 2] forces a rebuild, while [0, 1]
        // against [0, 1] only updates.
        for (var group : groups) {
            groupIds.add(group.groupId);
        }
        var shownIds = new ArrayList<Integer>(CollectionUtils.sizeOrDefault(sections, 10));
        for (var row : sections) {
            shownIds.add(row.section.groupId);
        }

        // Create/update section views
        if (!groupIds.equals(shownIds)) {
            // Captured before removeAllViews, which takes away any focus held inside the
            // container.
            boolean hadFocus = sectionContainer.hasFocus();
            sectionContainer.removeAllViews();
            sections.clear();
            // requireContext throws when the fragment is detached. PeriodicRefresh only calls this
            // method after checking isAdded.
            var inflater = LayoutInflater.from(requireContext());

            for (int i = 0; i < groups.size(); i++) {
                var group = groups.get(i);
                var sectionView = inflater.inflate(NPFog.d(2137415909), sectionContainer, false);
                ((TextView) sectionView.findViewById(NPFog.d(2137093108))).setText(group.title + "  " + group.items.size());
                var recycler = (RecyclerView) sectionView.findViewById(NPFog.d(2137093109));

                // Section height: card height + RecyclerView padding
                var lp = recycler.getLayoutParams();
                int cardH = measuredCardHeight;
                // Fixes the row height to one card plus vertical padding. For example, a 300 px
                // card with 16 px top and bottom padding gives 332 px.
                lp.height = cardH + recycler.getPaddingTop() + recycler.getPaddingBottom();
                recycler.setLayoutParams(lp);

                sectionContainer.addView(sectionView);

                // Use holder to allow self-reference in adapter and callback
                var rowRef = new Holder<SectionRow>();
                // CardAdapter.bind casts whatever stateProvider returns to SectionGroup and reads
                // expanded from it.
                var cardAdapter = new CardAdapter(new LambdaTask(18, rowRef));
                var listAdapter = new DpadListController<SportsGuideUpdater.EventGroup>(recycler, cardAdapter, null,
                        new SectionCallback(this, rowRef), null, null, null, 0, new SwitchableCallback(10, this), 0, 0, null, 7412);
                listAdapter.isReady = true;
                listAdapter.applyScrollSpeed(2, false);
                // The holder is filled before submitList, so the row exists by the time cards can
                // bind.
                rowRef.value = new SectionRow(group, sectionView, listAdapter);
                listAdapter.submitList(group.items, false);
                // Rows are added in group order, keeping sections index-aligned with groups for
                // the in-place update branch.
                sections.add(rowRef.value);
            }

            // Leave focus alone unless it was inside the sections
            if (!hadFocus) {
                // On TV, a rebuild that happened while focus was outside the sections leaves focus
                // where it is.
                if (tvMode) {
                    return;
                }
                if (kindAdapter.recyclerView.hasFocus() || sections.isEmpty()) {
                    return;
                }
                // Taken together with the checks above, a non-TV rebuild auto-focuses the first
                // section only when the sections held focus, or when nothing in the screen is
                // focused.
                if (rootView != null && rootView.hasFocus()) {
                    return;
                }
            }

            // Auto-focus first section on content change
            focusSection(0);
        } else {
            // Structural match — just refresh data
            int i = 0;
            // The id lists are equal, so sections and groups have the same length and order, and
            // index i pairs matching buckets.
            for (var row : sections) {
                int idx = i++;
                // ArrayList.set is not a structural change, so replacing entries during this
                // for-each does not raise ConcurrentModificationException.
                sections.set(idx, new SectionRow(groups.get(idx), row.container, row.listAdapter));
                ((TextView) row.container.findViewById(NPFog.d(2137093108))).setText(groups.get(idx).title + "  " + groups.get(idx).items.size());
                // Same items are still rebound, because live status and progress depend on the
                // current time; changed items go through a diff.
                if (row.listAdapter.isSameContent(groups.get(idx).items)) {
                    row.listAdapter.notifyAllChanged();
                } else {
                    row.listAdapter.submitDiff(groups.get(idx).items);
                }
            }
        }
    }

    public final boolean focusSection(int index) {
        // When no row comes back for the index, the method returns false so the caller can fall
        // back, as requestContentFocus does.
        var section = ListUtils.getOrNull(index, sections);
        if (section == null) {
            return false;
        }
        // Focus is moved at once. The scroll view's part is posted, so it runs on a later pass of
        // the main loop.
        section.listAdapter.requestFocusNow();
        scrollView.post(new SectionFocusTask(this, 4, section));
        return true;
    }

    public final void measureCardHeight() {
        var size = WindowSizes.compute(getHostActivity());
        // Wider windows get wider cards: 600 dp or more gives 220 dp, otherwise 190 dp, converted
        // to pixels.
        int desired = size.widthDp >= 600.0F ? 220 : 190;
        cardWidth = UiUtils.dpToPx(desired);
        var inflater = LayoutInflater.from(requireContext());
        // A throwaway card is inflated with the container's layout params but not attached. Its
        // three text views are the same views CardHolder uses for sportLabel, titleView and
        // subtitleView.
        var dummy = inflater.inflate(NPFog.d(2137415896), sectionContainer, false);
        ((TextView) dummy.findViewById(NPFog.d(2137092499))).setText("Xg");
        ((TextView) dummy.findViewById(NPFog.d(2137092508))).setText("Xg");
        ((TextView) dummy.findViewById(NPFog.d(2137092510))).setText("Xg");
        // Exact width with unbounded height yields the height of a card that has one line in each
        // of the three text views.
        dummy.measure(
                View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        measuredCardHeight = dummy.getMeasuredHeight();
    }

    // ── Actions ──

    public final void showDetails(SportsGuideUpdater.EventGroup group) {
        var dx = getHostActivity();
        // Without a host activity there is nothing to show the sheet on, so the click is ignored.
        if (dx == null) return;
        CardDetails.show(dx, group, new LambdaAdapter(25, this));
    }

    // ── Refresh ──

    @Override
    public final MainController.Screen getContentType() {
        return MainController.Screen.Sports;
    }

    public final void scheduleRefresh() {
        // The next refresh runs 60 seconds after this call.
        long delay = Integer.valueOf(60_000).longValue();
        // The root view is held through a WeakReference. When rootView is null here, the runnable
        // gets null and relies only on its isAdded and rootView checks.
        var refresh = new PeriodicRefresh(rootView != null ? new WeakReference<>(rootView) : null, this);
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(refresh);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(refresh, delay);
    }

    /**
     * Ties a section to its inflated view and card controller. It is immutable: updates replace
     * the entry in sections rather than change it.
     */
    public static final class SectionRow {
        public final SectionGroup section;
        public final View container;
        public final DpadListController<SportsGuideUpdater.EventGroup> listAdapter;

        public SectionRow(SectionGroup section, View container, DpadListController<SportsGuideUpdater.EventGroup> adapter) {
            this.section = section;
            this.container = container;
            this.listAdapter = adapter;
        }
    }

    // ── Section group ──

    public static final class SectionGroup {
        /**
         * 0, 1 or 2 for the now, soon and tomorrow buckets; compared as a list to choose between
         * rebuild and update.
         */
        public final int groupId;
        public final String title;
        public final List<SportsGuideUpdater.EventGroup> items;
        /**
         * True only for the "now" bucket. It switches CardAdapter.bind to live mode, with active
         * slots and a progress bar, instead of start-time mode.
         */
        public final boolean expanded;

        public SectionGroup(int groupId, String title, List<SportsGuideUpdater.EventGroup> items, boolean expanded) {
            this.groupId = groupId;
            this.title = title;
            this.items = items;
            this.expanded = expanded;
        }
    }

    // ── KindAdapter ──

    public static final class KindItem {
        /**
         * Null category stands for the "all" entry; count is the number of live, unfinished
         * groups.
         */
        public final SportKind category;
        public final int count;

        public KindItem(SportKind category, int count) {
            this.category = category;
            this.count = count;
        }

        @Override
        public final boolean equals(Object o) {
            // Two items with the same category and count are equal, even when they were built in
            // different refreshes.
            return o instanceof KindItem ki && ki.category == category && ki.count == count;
        }

        @Override
        public final int hashCode() {
            // Consistent with equals, and a null category hashes as 0. For example, the "all" item
            // with count 5 hashes to 5.
            return (category != null ? category.hashCode() : 0) * 31 + count;
        }
    }

    public static final class KindHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public KindHolder(View v) {
            super(v);
            // The item layout's root must itself be a TextView, or this cast throws.
            label = (TextView) v;
        }
    }

    /**
     * An inner class, so bind can read selectedKind and the fragment's context.
     */
    public final class KindAdapter extends LayoutAdapter {

        public KindAdapter() {
            super(appnovatica.stbp.R.layout.sports_kind, new SettingsLabelResolver(27));
        }

        @Override
        public final void bind(RecyclerView.ViewHolder vh, Object obj) {
            var holder = (KindHolder) vh;
            var item = (KindItem) obj;
            String name;
            if (item.category != null) {
                int res;
                // Maps SportKind ordinals to names. CardAdapter.bind and CardDetails.show hold the
                // same table, so a new constant needs a case in all three; otherwise
                // Failures.noWhenBranchMatched() is called and bind returns without setting the
                // text.
                switch (item.category.ordinal()) {
                    case 0:
                        res = appnovatica.stbp.R.string.sport_football;
                        break;
                    case 1:
                        res = appnovatica.stbp.R.string.sport_hockey;
                        break;
                    case 2:
                        res = appnovatica.stbp.R.string.sport_basketball;
                        break;
                    case 3:
                        res = appnovatica.stbp.R.string.sport_tennis;
                        break;
                    case 4:
                        res = appnovatica.stbp.R.string.sport_volleyball;
                        break;
                    case 5:
                        res = appnovatica.stbp.R.string.sport_handball;
                        break;
                    case 6:
                        res = appnovatica.stbp.R.string.sport_combat;
                        break;
                    case 7:
                        res = appnovatica.stbp.R.string.sport_motor;
                        break;
                    case 8:
                        res = appnovatica.stbp.R.string.sport_american_football;
                        break;
                    case 9:
                        res = appnovatica.stbp.R.string.sport_baseball;
                        break;
                    case 10:
                        res = appnovatica.stbp.R.string.sport_rugby;
                        break;
                    case 11:
                        res = appnovatica.stbp.R.string.sport_cricket;
                        break;
                    case 12:
                        res = appnovatica.stbp.R.string.sport_golf;
                        break;
                    case 13:
                        res = appnovatica.stbp.R.string.sport_winter;
                        break;
                    case 14:
                        res = appnovatica.stbp.R.string.sport_other;
                        break;
                    default:
                        Failures.noWhenBranchMatched();
                        return;
                }
                name = BaseApplication.context.getString(res);
            } else {
                name = BaseApplication.context.getString(appnovatica.stbp.R.string.sports_all);
            }

            // Name and count separated by two spaces, for example "Football  12".
            holder.label.setText(name + "  " + item.count);

            // Highlight selected kind
            boolean selected = item.category == selectedKind;
            holder.label.setTextColor(UiUtils.getThemeColor(
                    selected ? appnovatica.stbp.R.attr.fg_highlight : appnovatica.stbp.R.attr.fg_normal, requireContext()));

            // Click to filter
            holder.itemView.setOnClickListener(new DispatchClickListener(SportsScreen.this, 1, item));
        }
    }

    // ── CardAdapter ──

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final TextView sportLabel;
        public final TextView titleView;
        public final TextView subtitleView;
        public final ChannelIconView channelIcon;
        public final TextView channelNameView;
        public final TextView statusView;
        public final ProgressBar progressBar;

        public CardHolder(View v) {
            super(v);
            sportLabel = v.findViewById(NPFog.d(2137092499));
            titleView = v.findViewById(NPFog.d(2137092508));
            subtitleView = v.findViewById(NPFog.d(2137092510));
            channelIcon = v.findViewById(NPFog.d(2137092498));
            channelNameView = v.findViewById(NPFog.d(2137092509));
            statusView = v.findViewById(NPFog.d(2137092496));
            progressBar = v.findViewById(NPFog.d(2137092497));
        }
    }

    public final class CardAdapter extends LayoutAdapter {
        /**
         * Supplies the SectionGroup this card list belongs to, read again on each bind.
         */
        public final LambdaTask stateProvider;

        public CardAdapter(LambdaTask provider) {
            super(appnovatica.stbp.R.layout.sports_card, new ChoiceCallback(14));
            stateProvider = provider;
        }

        @Override
        public final void bind(RecyclerView.ViewHolder vh, Object obj) {
            var holder = (CardHolder) vh;
            var event = (SportsGuideUpdater.EventGroup) obj;

            // Fixed card width
            var lp = holder.itemView.getLayoutParams();
            // Every card gets the width used in measureCardHeight, so its content fits the fixed
            // row height.
            lp.width = cardWidth;
            holder.itemView.setLayoutParams(lp);

            long now = System.currentTimeMillis() + TaskUtils.retryDelay;
            var section = (SectionGroup) stateProvider.invoke();
            // Read per bind from the owning section. Only the "now" section shows live progress.
            boolean expanded = section.expanded;

            // 1. Sport label + competition name
            int res;
            switch (event.category.ordinal()) {
                case 0:
                    res = appnovatica.stbp.R.string.sport_football;
                    break;
                case 1:
                    res = appnovatica.stbp.R.string.sport_hockey;
                    break;
                case 2:
                    res = appnovatica.stbp.R.string.sport_basketball;
                    break;
                case 3:
                    res = appnovatica.stbp.R.string.sport_tennis;
                    break;
                case 4:
                    res = appnovatica.stbp.R.string.sport_volleyball;
                    break;
                case 5:
                    res = appnovatica.stbp.R.string.sport_handball;
                    break;
                case 6:
                    res = appnovatica.stbp.R.string.sport_combat;
                    break;
                case 7:
                    res = appnovatica.stbp.R.string.sport_motor;
                    break;
                case 8:
                    res = appnovatica.stbp.R.string.sport_american_football;
                    break;
                case 9:
                    res = appnovatica.stbp.R.string.sport_baseball;
                    break;
                case 10:
                    res = appnovatica.stbp.R.string.sport_rugby;
                    break;
                case 11:
                    res = appnovatica.stbp.R.string.sport_cricket;
                    break;
                case 12:
                    res = appnovatica.stbp.R.string.sport_golf;
                    break;
                case 13:
                    res = appnovatica.stbp.R.string.sport_winter;
                    break;
                case 14:
                    res = appnovatica.stbp.R.string.sport_other;
                    break;
                default:
                    Failures.noWhenBranchMatched();
                    return;
            }
            // The sport name and event.channel are joined with " · " for the top label.
            String sportName = BaseApplication.context.getString(res);
            holder.sportLabel.setText(ListUtils.joinToString(ArrayUtils.asList(new String[]{sportName, event.channel}),
                    " · ", null, null, null, 62));

            // 2. Match title
            boolean twoTeams = event.homeTeam != null && event.awayTeam != null;
            // With both teams known, the home team goes in the title and the away team below it.
            // Otherwise the league is the title and the subtitle gets empty text.
            if (twoTeams) {
                holder.titleView.setText(event.homeTeam);
                holder.subtitleView.setText(event.awayTeam);
                holder.subtitleView.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setText(event.league);
                holder.subtitleView.setText("");
                holder.subtitleView.setVisibility(View.VISIBLE);
            }

            // 3. Active channel + program name
            var activeSlots = new ArrayList<SportsGuideUpdater.TimeSlot>();
            for (Object o : event.entries) {
                var slot = (SportsGuideUpdater.TimeSlot) o;
                // In live mode, a slot counts if it is highlighted and active now. Otherwise it
                // counts if it is highlighted and starts exactly at the group's startTime.
                if (expanded
                        ? slot.highlighted && slot.isActiveAt(now)
                        : slot.highlighted && slot.startTime == event.startTime) {
                    activeSlots.add(slot);
                }
            }
            var shownSlots = activeSlots;
            // If nothing matched, the card falls back to all highlighted slots, so a channel can
            // still be shown. activeSlots itself stays empty.
            if (activeSlots.isEmpty()) {
                shownSlots = new ArrayList<>();
                for (Object o : event.entries) {
                    var slot = (SportsGuideUpdater.TimeSlot) o;
                    if (slot.highlighted) {
                        shownSlots.add(slot);
                    }
                }
            }
            var activePrograms = new ArrayList<Channel>(CollectionUtils.sizeOrDefault(shownSlots, 10));
            for (var slot : shownSlots) {
                activePrograms.add(slot.program);
            }
            // Duplicate channels are dropped. The first channel supplies the logo and name, and
            // the number of distinct channels drives the "+N" suffix.
            List<Channel> activeChannels = ListUtils.distinct(activePrograms);
            var activeChannel = ListUtils.firstOrNull(activeChannels);
            if (activeChannel != null) {
                holder.channelIcon.loadChannelLogo(activeChannel);
            } else {
                holder.channelIcon.showIconResource(1207);
            }

            String channelInfo = "";
            if (activeChannel != null) {
                String name;
                // A channel with no current program shows its display name. Otherwise the parsed
                // event's slot text is used, falling back to the display name when parsing gives
                // nothing.
                if (activeChannel.currentProgram == null) {
                    name = activeChannel.displayName();
                } else {
                    var parsed = EventName.EventParser.parseEvent(System.currentTimeMillis() + TaskUtils.retryDelay, activeChannel.tag,
                            activeChannel.category != null ? activeChannel.category.label : null);
                    if (parsed != null) {
                        name = parsed.slot;
                        if (name == null) name = activeChannel.displayName();
                    } else {
                        name = activeChannel.displayName();
                    }
                }
                if (name != null) {
                    // Extra channels are counted after the name. For example, three distinct
                    // channels with name "Arena" give "Arena +2".
                    channelInfo = activeChannels.size() > 1 ? name + " +" + (activeChannels.size() - 1) : name;
                }
            }
            holder.channelNameView.setText(channelInfo);

            // 4. Status
            if (expanded) {
                // Only a truly active slot drives progress. When the fallback list was used,
                // activeSlots is empty and the bar is hidden.
                var active = ListUtils.firstOrNull(activeSlots);
                holder.statusView.setText(BaseApplication.context.getString(NPFog.d(2138596357)));
                holder.progressBar.setVisibility(active != null ? View.VISIBLE : View.GONE);
                if (active != null) {
                    long duration = active.endTime - active.startTime;
                    // Progress is measured in thousandths of the slot, with a zero duration
                    // treated as 1 ms. For example, start 0, end 3,600,000 and now 900,000 give
                    // 250; before the start it clamps to 0, and after the end to 1000.
                    holder.progressBar.setProgress(MathUtils.clamp((int) ((now - active.startTime) * 1000L / (duration < 1 ? 1 : duration)), 0, 1000));
                }
            } else {
                // Non-live sections show the group's start time instead of progress.
                holder.statusView.setText(DateFormats.formatTimeFlag(event.startTime, DateFormats.useAltFormat));
                holder.progressBar.setVisibility(View.GONE);
            }

            // 5. Click/long-click listeners
            holder.itemView.setOnClickListener(new ItemClickHandler(SportsScreen.this, 1, event));
            holder.itemView.setOnLongClickListener(new LongClickHandler(SportsScreen.this, 1, event));
        }
    }

    // ── Card details OptionSheet ──

    public static final class CardDetails {
        /**
         * Builds and shows one option sheet for the event: a title, a sport summary, an optional
         * multiview option, then one option per entry.
         */
        public static void show(FragmentActivity dx, SportsGuideUpdater.EventGroup event, LambdaAdapter onTuneAction) {
            // Uses the same adjusted clock as refreshSections and the cards.
            long now = System.currentTimeMillis() + TaskUtils.retryDelay;

            // The title is "home – away" when both teams are known, otherwise the league.
            var title = (event.homeTeam != null && event.awayTeam != null)
                    ? ConfigFunctions.concat3(event.homeTeam, " – ", event.awayTeam) : event.league;

            var sheet = new OptionSheet(12, onTuneAction, title, false);

            // Sport + competition summary
            int res;
            // Same ordinal-to-name table as the adapters; an unknown ordinal returns before any
            // sheet is shown.
            switch (event.category.ordinal()) {
                case 0:
                    res = appnovatica.stbp.R.string.sport_football;
                    break;
                case 1:
                    res = appnovatica.stbp.R.string.sport_hockey;
                    break;
                case 2:
                    res = appnovatica.stbp.R.string.sport_basketball;
                    break;
                case 3:
                    res = appnovatica.stbp.R.string.sport_tennis;
                    break;
                case 4:
                    res = appnovatica.stbp.R.string.sport_volleyball;
                    break;
                case 5:
                    res = appnovatica.stbp.R.string.sport_handball;
                    break;
                case 6:
                    res = appnovatica.stbp.R.string.sport_combat;
                    break;
                case 7:
                    res = appnovatica.stbp.R.string.sport_motor;
                    break;
                case 8:
                    res = appnovatica.stbp.R.string.sport_american_football;
                    break;
                case 9:
                    res = appnovatica.stbp.R.string.sport_baseball;
                    break;
                case 10:
                    res = appnovatica.stbp.R.string.sport_rugby;
                    break;
                case 11:
                    res = appnovatica.stbp.R.string.sport_cricket;
                    break;
                case 12:
                    res = appnovatica.stbp.R.string.sport_golf;
                    break;
                case 13:
                    res = appnovatica.stbp.R.string.sport_winter;
                    break;
                case 14:
                    res = appnovatica.stbp.R.string.sport_other;
                    break;
                default:
                    Failures.noWhenBranchMatched();
                    return;
            }
            String catName = BaseApplication.context.getString(res);

            OptionSheet.addSummary(sheet, ListUtils.joinToString(ArrayUtils.asList(new String[]{catName, event.channel}), " · ",
                    null, null, null, 62), null, 2);

            // Collect ongoing entries, count streams per channel, build option list
            var channelStreamCounts = new HashMap<Integer, Integer>();
            var ongoingEntries = new ArrayList<SportsGuideUpdater.TimeSlot>();
            // Only highlighted entries that are active now count toward multiview.
            for (Object o : event.entries) {
                var slot = (SportsGuideUpdater.TimeSlot) o;
                if (slot.highlighted && slot.isActiveAt(now)) {
                    ongoingEntries.add(slot);
                }
            }
            var ongoingChannels = new ArrayList<Channel>(CollectionUtils.sizeOrDefault(ongoingEntries, 10));
            for (var entry : ongoingEntries) {
                ongoingChannels.add(entry.program);
            }
            // Each distinct channel below is checked once.
            List<Channel> uniqueChannels = ListUtils.distinct(ongoingChannels);
            var maxMulti = new ArrayList<Channel>();
            for (var ch : uniqueChannels) {
                BaseProvider handler = ProviderRegistry.findHandler(ch);
                // A channel with no handler gets a limit of 1.
                int limit = handler != null ? handler.getConnectionLimit() : 1;
                Integer stored = channelStreamCounts.get(ch.number);
                int current = stored != null ? stored : 0;
                boolean allowed = current < limit;
                if (allowed) channelStreamCounts.put(ch.number, current + 1);
                // Counts are kept per channel number, so distinct channels that share a number use
                // one quota. For example, with limit 1, two channels numbered 7 add only the first
                // to maxMulti.
                if (allowed) maxMulti.add(ch);
            }
            // The multiview option is offered only with the feature enabled, the preference on,
            // selectable handlers present and at least two channels within their limits.
            if (ActionMenus.features.enabled && Prefs.MULTIVIEW.get(true)) {
                if (ProviderRegistry.hasSelectableHandlers() && maxMulti.size() >= 2) {
                    var multiviewLabel = BaseApplication.context.getString(appnovatica.stbp.R.string.sports_multiview);
                    OptionSheet.addOption(sheet, multiviewLabel, null, null, false, false, null, 1266, null, null, null, null, false, null, null, false, null, null, null, new MultiViewAction(dx, 14, maxMulti), 524222);
                }
            }
            // Every entry is listed here, not just the live ones, in the order of
            // PriorityComparator at now.
            List<SportsGuideUpdater.TimeSlot> sortedEvents = ListUtils.sortedWith(event.entries, new PriorityComparator<>(now));
            // Read once, outside the loop, since it decides for every row whether a provider
            // suffix is added.
            boolean hasMultipleProviders = ProviderRegistry.hasMultipleProviders();
            for (var entry : sortedEvents) {
                var ch = entry.program;
                String name;
                if (ch.currentProgram == null) {
                    name = ch.displayName();
                } else {
                    var parsed = EventName.EventParser.parseEvent(System.currentTimeMillis() + TaskUtils.retryDelay, ch.tag,
                            ch.category != null ? ch.category.label : null);
                    if (parsed != null) {
                        name = parsed.slot;
                        if (name == null) name = ch.displayName();
                    } else {
                        name = ch.displayName();
                    }
                }
                String providerPrefix = "";
                if (hasMultipleProviders) {
                    var prov = ProviderRegistry.findProvider(ch.number, true);
                    // The suffix " · name" is added only when several providers exist and this
                    // channel's provider has a name; otherwise it stays empty.
                    if (prov != null) providerPrefix = prov.name != null ? " · ".concat(prov.name) : "";
                }
                name = PaddingUtils.concatWithSuffix(name, providerPrefix);

                String timeText;
                // Active entries say "live now". Others show their start time, prefixed with the
                // tomorrow label or a full date when the day is not today. For example, an entry
                // two days ahead gets a date and then the time.
                if (entry.isActiveAt(now)) {
                    timeText = BaseApplication.context.getString(appnovatica.stbp.R.string.sports_live_now);
                } else {
                    var entryDate = Instant.ofEpochMilli(entry.startTime).atZone(ZoneId.systemDefault()).toLocalDate();
                    LocalDate today = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate();
                    timeText = DateFormats.formatTimeFlag(entry.startTime, DateFormats.useAltFormat);
                    if (!Objects2.isSameDay(entryDate, today)) {
                        String dateLabel = Objects2.isSameDay(entryDate, today.plusDays(1))
                                ? BaseApplication.context.getString(appnovatica.stbp.R.string.sports_tomorrow)
                                : DateFormats.formatYearMonthDay(entry.startTime);
                        timeText = ConfigFunctions.concat3(dateLabel, " ", timeText);
                    }
                }

                // Highlighted entries are labelled live; the rest are labelled shifted or repeat,
                // depending on timeShift.
                String typeLabel = entry.highlighted
                        ? BaseApplication.context.getString(appnovatica.stbp.R.string.sports_live)
                        : (entry.timeShift
                        ? BaseApplication.context.getString(appnovatica.stbp.R.string.sports_shifted)
                        : BaseApplication.context.getString(appnovatica.stbp.R.string.sports_repeat));

                // Each option carries its channel, entry, the same now, the event and the tune
                // action, so choosing it acts on that specific entry.
                OptionSheet.addOption(sheet, name, ConfigFunctions.concat3(typeLabel, " · ", timeText), null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ShowItemAction(dx, ch, entry, now, event, onTuneAction), 524284);
            }

            // The sheet is shown only after every option has been added.
            sheet.show(dx);
        }
    }
}
