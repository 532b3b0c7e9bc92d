/*
 * Packs many small callbacks into one Action: kind picks the branch of invoke, and payload and
 * extra are cast to whatever that branch needs, so a caller must pair each kind with matching
 * argument types or the cast fails with a ClassCastException. Branches run a side effect, often
 * starting background work or posting a runnable to the main handler. Every branch except kind 2
 * returns UnitObject.instance; kind 2 returns a list of booleans.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.JsonReader;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainActivity2;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class LambdaAction implements Action {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public LambdaAction(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * rowTypes is not stored; this constructor only fixes kind 2 with the row and its config.
     */
    public LambdaAction(RowTypes rowTypes, RowTypes.RowType row, RowTypes.RowConfig cfg) {
        this.kind = 2;
        this.payload = row;
        this.extra = cfg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String title = (String) this.payload;
                SettingsScreen2 screen = (SettingsScreen2) this.extra;
                TaskUtils.execute(new TaskRunner6(title, 1, screen));
                return UnitObject.instance;
            }
            case 1: {
                LiveBrowser rowTypes = (LiveBrowser) this.payload;
                LiveBrowser.RowType row = (LiveBrowser.RowType) this.extra;
                // Kind 1 rewrites the row's state with a copy, made by LiveBrowser.State.copy, of
                // the state LiveBrowser.rowFor returns for that row.
                rowTypes.updateRow(row, LiveBrowser.State.copy(LiveBrowser.rowFor(row), false, null, -1, false, null, 59));
                return UnitObject.instance;
            }
            case 2: {
                // Builds every flag combination the row can be checked against
                Boolean[] activeFlags = new Boolean[2];
                RowTypes.RowType row = (RowTypes.RowType) this.payload;
                RowTypes.RowConfig cfg = (RowTypes.RowConfig) this.extra;
                RowTypes.RowInfo info = RowTypes.resolveInfo(row);
                int index = info.index;
                String label = info.label;
                boolean selected = info.selected;
                boolean active = info.active;
                // The list always starts with the pair [!active, active]; the later groups are
                // appended in a fixed order, so positions depend only on the config.
                activeFlags[0] = !active;
                activeFlags[1] = active;
                Collection activeStates = (Collection) Arrays.asList(activeFlags);
                boolean matchAny = cfg.matchAny;
                List<KotlinPair<Integer, Integer>> numberPairs = cfg.numberPairs;
                List<KotlinPair<String, Integer>> textPairs = cfg.textPairs;
                Object emptyList = EmptyValues.INSTANCE;
                // Only when matchAny is set does the selected flag add [!selected, selected].
                List permutations = ListUtils.plus(activeStates,
                        (Iterable) (matchAny ? Arrays.asList(new Boolean[]{Boolean.valueOf(!selected), Boolean.valueOf(selected)})
                        : emptyList));
                Object labelStates;
                // Label group: first whether label is null, then one entry per text pair telling
                // whether its key equals label.
                if (textPairs.isEmpty()) {
                    labelStates = emptyList;
                } else {
                    Collection head = (Collection) Collections.singletonList(label == null);
                    ArrayList matches = new ArrayList<>(CollectionSizes.sizeOrDefault((Iterable) textPairs, 10));
                    for (KotlinPair pair : textPairs) {
                        matches.add(Boolean.valueOf(Objects2.areEqual(pair.first, label)));
                    }
                    labelStates = ListUtils.plus(head, matches);
                }
                List withLabels = ListUtils.plus(permutations, (Iterable) labelStates);
                Object indexStates = emptyList;
                // The index group works the same way: first whether index is negative, then one
                // entry per number pair that matches index.
                if (!numberPairs.isEmpty()) {
                    Collection head = (Collection) Collections.singletonList(index < 0);
                    ArrayList matches = new ArrayList<>(CollectionSizes.sizeOrDefault((Iterable) numberPairs, 10));
                    for (KotlinPair pair : numberPairs) {
                        matches.add(Boolean.valueOf(((Number) pair.first).intValue() == index));
                    }
                    indexStates = ListUtils.plus(head, matches);
                }
                // With active true, matchAny false, one text pair keyed "A", label "A" and no
                // number pairs, the result is [false, true, false, true].
                return ListUtils.plus(withLabels, (Iterable) indexStates);
            }
            case 3: {
                Category category = (Category) this.payload;
                Action action = (Action) this.extra;
                // The override is applied on the shared channel list manager before the optional
                // follow-up action runs.
                ChannelListManager.applyVisibilityOverride(Analytics.channelListManager, category, null, false, 2);
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            }
            case 4: {
                AppLifecycle lifecycle = (AppLifecycle) this.payload;
                ActivityContext context = (ActivityContext) this.extra;
                Labels labels = lifecycle.labels;
                // Flips the stored boolean, then notifies the optional onChanged listener; a
                // refresh is queued only when the context's activity is a MainActivity.
                labels.setValue(!labels.getBoolean());
                Function1<ActivityContext, ?> callback = lifecycle.onChanged;
                if (callback != null) {
                    callback.invoke(context);
                }
                if (context.activity instanceof MainActivity) {
                    long delay = -1L;
                    RefreshTask refreshTask = new RefreshTask(context);
                    if (delay <= 0L) {
                        // Posting, rather than running directly, makes the refresh run on a later
                        // main-loop turn instead of inside this call.
                        TaskUtils.mainHandler.getValue().post(refreshTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(refreshTask, delay);
                    }
                }
                return UnitObject.instance;
            }
            case 5: {
                JsonReader reader = (JsonReader) this.payload;
                ArrayList offLabels = (ArrayList) this.extra;
                JsonUtils.readObject(reader, new LambdaFieldReader(offLabels, 0, reader));
                return UnitObject.instance;
            }
            case 6: {
                ContentLoader loader = (ContentLoader) this.payload;
                ContentLoader.ButtonAction button = (ContentLoader.ButtonAction) this.extra;
                // The dialog is dismissed before the button's action runs, and the action receives
                // the activity the dialog belongs to.
                loader.dismissDialog();
                KtFunction1<Activity, UnitObject> action = button.action;
                action.invoke(loader.dialog.activity);
                return UnitObject.instance;
            }
            case 7: {
                FlagHolder flag = (FlagHolder) this.payload;
                PlayerPanelDialog panel = (PlayerPanelDialog) this.extra;
                boolean wasArchive = flag.value;
                PlaybackController host = panel.host;
                // Acts only when archive mode differs from the value last recorded in flag and the
                // dialog is still showing; flag is updated so the same change is not handled
                // twice.
                if (wasArchive != host.isArchive()) {
                    Dialog dialog = panel.dialog;
                    if (dialog.isShowing()) {
                        flag.value = host.isArchive();
                        PlayerHud hud = panel.hud;
                        View seekBar = hud.getSeekBar();
                        // Focus is read before rebuildButtons, so the state from before the
                        // rebuild decides whether the layout task is posted.
                        boolean hasFocus = seekBar != null && seekBar.isFocused();
                        panel.rebuildButtons();
                        if (!hasFocus) {
                            LinearLayout panelLayout = panel.panelLayout;
                            if (!UiUtils.isViewTouchMode(panelLayout)) {
                                panel.panelLayout.post(new LayoutTask(panel, 0));
                            }
                        }
                    }
                }
                return UnitObject.instance;
            }
            case 8: {
                ((Callback1) this.payload).invoke((Channel) this.extra);
                return UnitObject.instance;
            }
            case 9: {
                ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry) this.payload;
                CastDialogHelper helper = (CastDialogHelper) this.extra;
                ProviderRegistry registry = ProviderRegistry.instance;
                // The tracking preferences are passed to remove; LambdaAdapter(20, entry) starts
                // only when removal succeeded and the entry was enabled, while the cast dialog
                // update is posted in either case.
                if (registry.remove(entry, Prefs.TrackingState.getPreferences()) && entry.enabled) {
                    TaskUtils.execute(new LambdaAdapter(20, entry));
                }
                long delay = -1L;
                CastDialogUpdateRunnable refreshTask = new CastDialogUpdateRunnable(helper);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(refreshTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(refreshTask, delay);
                }
                return UnitObject.instance;
            }
            case 10: {
                ChannelPresenter presenter = (ChannelPresenter) this.payload;
                ListWDesc listWDesc = presenter.listView;
                long delay = -1L;
                // With no list view the runnable gets a null reference; otherwise it gets a weak
                // one, so a queued bind does not keep the view reachable.
                WeakReference listRef = listWDesc != null ? new WeakReference<>(listWDesc) : null;
                ViewBindRunnable bindTask = new ViewBindRunnable(listRef, presenter, this.extra);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(bindTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(bindTask, delay);
                }
                return UnitObject.instance;
            }
            case 11:
                ((PlayerFocusHost) this.payload).requestFocus((VodItem) this.extra, true);
                return UnitObject.instance;
            // Every kind outside 0 to 11 lands here and is treated as a ChangeEvent for
            // MainActivity2.
            default: {
                ChangeEvent change = (ChangeEvent) this.payload;
                MainActivity2.handleChange((MainActivity2) this.extra, change);
                return UnitObject.instance;
            }
        }
    }
}
