/*
 * Drives a search panel. The constructor builds ResultsHolder, which finds the views, creates the
 * list controller from the binder's adapter, and attaches the click and text listeners; only then
 * is callbacks.load() run. showSearchResults builds an option sheet of search suggestions. When
 * the query is blank, it first adds an option for the first candidate. It then adds one option for
 * each distinct character that follows the query in the longer candidates, and each such option
 * carries a DispatchTask that narrows the search to that prefix.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class SearchResultsPanel {

    public final Activity activity;
    public final BaseItemBinder<RecyclerView.ViewHolder, Object> callbacks;
    public final boolean enabled;
    public final ResultsHolder holder;

    public SearchResultsPanel(ViewGroup rootView, Activity activity, BaseItemBinder callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.enabled = true;
        // Must come after callbacks and enabled are assigned, because ResultsHolder reads both of
        // them through the outer instance.
        this.holder = new SearchResultsPanel.ResultsHolder(rootView);
        // Runs after the holder has set callbacks.onTextChanged, so the listener is already in
        // place when loading starts.
        callbacks.load();
    }

    public final void showSearchResults(String loadedQuery, List candidates, Map searchCache) {
        OptionSheet optionSheet = new OptionSheet(14, null,
                BaseApplication.instance.getString(R.string.btn_search), false);
        OptionSheet.addSummary(optionSheet, StringUtils.trimToNull(loadedQuery), null, 2);

        // The blank-query option shows the first candidate and runs DeferredTask3, which holds
        // this panel, searchCache and the full candidate list.
        if (loadedQuery == null || StringUtils.isBlank(loadedQuery)) {
            CharSequence firstCandidate = (CharSequence) ListUtils.first(candidates);
            Integer icon = 1842;
            DeferredTask3 showAll = new DeferredTask3(this, searchCache, candidates, 6);
            OptionSheet.addOption(optionSheet, firstCandidate, null, null, false,
                    false, null, icon, null, null,
                    null, null, false, null, null,
                    false, null, null, null,
                    showAll, 524222);
        }

        // candidates longer than the query, grouped by their next character
        ArrayList<Object> longer = new ArrayList<>();
        for (Object candidate : candidates) {
            // Candidates are treated as Strings. Those no longer than the query are left out of
            // the grouping.
            if (((String) candidate).length() > loadedQuery.length()) {
                longer.add(candidate);
            }
        }

        // The LinkedHashMap keeps characters in first-seen order, so options follow candidate
        // order. For example, query "ab" with "abc", "abd", "abcx" gives groups c:[abc, abcx] and
        // d:[abd].
        LinkedHashMap<Character, List<Object>> byNextChar = new LinkedHashMap<>();
        int size = longer.size();
        for (int i = 0; i < size; i++) {
            Object candidate = longer.get(i);
            Character nextChar = ((String) candidate).charAt(loadedQuery.length());
            List<Object> group = byNextChar.get(nextChar);
            if (group == null) {
                group = new ArrayList<>();
                byNextChar.put(nextChar, group);
            }
            group.add(candidate);
        }

        for (Map.Entry<Character, List<Object>> entry : byNextChar.entrySet()) {
            char nextChar = entry.getKey();
            List<Object> group = entry.getValue();
            String prefix = loadedQuery + nextChar;
            int count = group.size();
            String first = (String) ListUtils.firstOrNull(group);
            if (first == null) {
                first = "";
            }
            // Continuing that example, the options are prefix "abc" with label "2  abc…" and
            // prefix "abd" with label "1  abd…".
            String label = count + "  " + first + "\u2026";
            // A group with one candidate gets the same icon as the blank-query option; larger
            // groups get a different one.
            Integer icon = group.size() == 1 ? 1842 : 565;
            DispatchTask narrow = new DispatchTask(group, this, searchCache, prefix, 1);
            OptionSheet.addOption(optionSheet, prefix, label, null, false, false, null,
                    icon, null, null, null, null, false,
                    null, null, false, null, null,
                    null, narrow, 524220);
        }

        // Shown only after every option has been added.
        optionSheet.show(this.activity);
    }

    /**
     * Inner class tied to its panel; it reads the panel's activity, callbacks and enabled while
     * wiring views in the constructor.
     */
    public final class ResultsHolder {
        public final View headerView;
        public final View closeView;
        public final View hiddenView;
        public final View clearButton;
        public final View keyboardButton;
        public final TextView emptyText;
        public final ShowDescriptionView descriptionView;
        public final DpadListController<Object> resultsList;
        /** The same results list, under the name ClickRouter reads. */
        public final DpadListController<Object> items;

        public ResultsHolder(ViewGroup rootView) {
            BaseItemBinder<RecyclerView.ViewHolder, Object> callbacks = SearchResultsPanel.this.callbacks;
            headerView = rootView.findViewById(NPFog.d(2137090229));
            closeView = rootView.findViewById(NPFog.d(2137088678));
            hiddenView = rootView.findViewById(NPFog.d(2137088711));
            clearButton = rootView.findViewById(NPFog.d(2137088703));
            keyboardButton = rootView.findViewById(NPFog.d(2137088700));
            emptyText = (TextView) rootView.findViewById(NPFog.d(2137088811));
            descriptionView = (ShowDescriptionView) rootView.findViewById(NPFog.d(2137090169));
            RecyclerView contentList = (RecyclerView) rootView.findViewById(NPFog.d(2137090819));
            // descriptionView is the only view checked for absence. When present, it is set to
            // show no previous or next shows, hints are turned on, and it is refreshed.
            if (descriptionView != null) {
                descriptionView.setMaxPrevShows(0);
            }
            if (descriptionView != null) {
                descriptionView.setMaxNextShows(0);
            }

            if (descriptionView != null) {
                // Preview behaviour depends on whether the host activity is a PlayerActivity.
                ShowDescriptionView.setPreviewFlags(descriptionView, SearchResultsPanel.this.activity instanceof PlayerActivity, 2);
            }

            if (descriptionView != null) {
                descriptionView.setWithHints(true);
            }

            if (descriptionView != null) {
                descriptionView.refresh(false);
            }

            ItemBinder itemsAdapter = callbacks.createAdapter();
            SearchResultKeyListener keyListener = new SearchResultKeyListener(this, SearchResultsPanel.this);
            SelectionHandler selectionHandler = new SelectionHandler(SearchResultsPanel.this, 1, this);
            ResizeCallback resizeCallback = new ResizeCallback(7, SearchResultsPanel.this);
            // The list controller is built from the binder's adapter plus key, selection and
            // resize handlers that refer back to this panel.
            resultsList = new DpadListController<>(contentList, itemsAdapter, null, keyListener, selectionHandler, null, null, 0,
                    resizeCallback, 0, 0, null, 7648);
            resultsList.applyScrollSpeed(2, false);
            items = resultsList;

            // The header is clickable only when enabled and in touch mode; otherwise it is gone.
            if (SearchResultsPanel.this.enabled && headerView.isInTouchMode()) {
                // enabled is always set true in the panel constructor, so in practice touch mode
                // alone decides this.
                headerView.setOnClickListener(new HeaderClickListener(1, SearchResultsPanel.this));
            } else {
                headerView.setVisibility(View.GONE);
            }

            // The clear button is wired only when the binder is expandable; otherwise it is
            // removed from the layout.
            if (callbacks.expandable) {
                UiUtils.applyFocusAnimator(this.clearButton);
                this.clearButton.setOnClickListener(new MultiClickListener(1, SearchResultsPanel.this));
            } else {
                this.clearButton.setVisibility(View.GONE);
            }

            this.hiddenView.setVisibility(View.GONE);

            UiUtils.applyFocusAnimator(this.keyboardButton);
            this.keyboardButton.setOnClickListener(new ClickRouter(2, SearchResultsPanel.this));

            UiUtils.applyFocusAnimator(this.closeView);
            this.closeView.setOnClickListener(new ClickActionListener(1, SearchResultsPanel.this));
            // Assigned last, once the list controller and buttons exist, which the text listener
            // may touch.
            callbacks.onTextChanged = new TextChangeListener(this);
        }
    }
}
