/*
 * Shows a dialog that narrows a list of labelled items while the user builds a query one symbol at
 * a time. show inflates the layout, binds views and adapters into fields, then calls
 * updateResults, which every later refresh goes through. updateResults keeps the items whose label
 * starts with the query and asks filterMatches for the candidate symbols. It may append a symbol
 * while that symbol is the only candidate. Then it refreshes the result list, the symbol grid, the
 * helper views and focus.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.LayoutUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import np.NPFog;

public final class SearchDialogPanel<T> {

    /**
     * Label/value pairs to search; the label (first) is both what is matched and what the result
     * list displays.
     */
    public final List<KotlinPair<String, T>> items;
    public final String title;
    /**
     * Always true here, so filterByPrefix always takes the case-insensitive prefix test.
     */
    public final boolean ignoreCase;
    /**
     * Cap on how many labels the result list receives per update.
     */
    public final int maxResults;
    public final UnaryFunction<T, UnitObject> onSelected;

    /**
     * Set in show from the screen layout; it picks the layout file and the grid width, and decides
     * whether an empty result list is collapsed.
     */
    public boolean useVerticalLayout;
    public ArrayAdapter<String> resultAdapter;
    public ArrayAdapter<String> letterAdapter;

    /**
     * These views and both adapters are assigned in show, and updateResults dereferences them, so
     * updateResults must not run before show has bound them.
     */
    public TextView searchInput;
    public ListView resultList;
    public GridView letterGrid;
    public View clearButton;
    public View hintView;
    public View emptyHintView;

    public SearchDialogPanel(List items, String str, UnaryFunction function1) {
        this.items = items;
        this.title = str;
        this.ignoreCase = true;
        this.maxResults = 20;
        this.onSelected = function1;
    }

    /**
     * Builds the candidate list in stages. It keeps the items that pass a query-based filter and
     * maps each one with a query-based function. It then drops duplicates by one key, sorts, and
     * drops duplicates by a second key. The result is a shared empty list, an immutable
     * single-element list or a new ArrayList, so callers must not modify it.
     */
    public static List filterMatches(String query, List queries) {
        Iterable items = (Iterable) queries;
        TransformSequence<?, Iterable> result = CollectionUtils.map(CollectionUtils.filter(new IterableSequence(items), new MatchFilter(query, 1)), new MultiActionFunction(2, query));
        ArrayList destination = new ArrayList();
        Iterator<Iterable> iterator = result.iterator();
        DistinctIterator<Iterable, Object> distinctIterator = new DistinctIterator<>(iterator, new SwitchFunction3(24));
        while (distinctIterator.hasNext()) {
            destination.add(distinctIterator.next());
        }
        // Sorting sits between the two de-duplication passes, and the second pass keeps order, so
        // the output comes out sorted.
        kotlin.collections.CollectionsKt.sort(destination);
        Iterator iterator2 = destination.iterator();
        DistinctIterator<Iterable, Object> distinctIterator2 = new DistinctIterator<>(iterator2, new ActionDispatcher7(6));
        if (!distinctIterator2.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = distinctIterator2.next();
        if (!distinctIterator2.hasNext()) {
            return Collections.singletonList(next);
        }
        ArrayList destination2 = new ArrayList();
        destination2.add(next);
        while (distinctIterator2.hasNext()) {
            destination2.add(distinctIterator2.next());
        }
        return destination2;
    }
    /**
     * For an empty query, returns the given list itself. Otherwise returns a new list of the pairs
     * whose label starts with the query, ignoring case. Example: query "ne" keeps "News" and "NET"
     * and drops "CNN".
     */
    public final List<KotlinPair<String, T>> filterByPrefix(String query, List<? extends KotlinPair<String, ? extends T>> items) {
        if (query.length() == 0) {
            return (List<KotlinPair<String, T>>)items;
        }
        Iterable<KotlinPair<String, ? extends T>> source = (Iterable<KotlinPair<String, ? extends T>>)items;
        boolean ignoreCase = this.ignoreCase;
        Collection destination = new ArrayList();
        for (Object next : source) {
            KotlinPair<String, ? extends T> pair2 = (KotlinPair<String, ? extends T>)next;
            boolean startsWith;
            if (ignoreCase) {
                startsWith = kotlin.text.StringsKt.startsWith(pair2.first, query, true);
            }
            else {
                if (ignoreCase) {
                    CreativeTypeHelper.throwUnsupported();
                    return null;
                }
                startsWith = StringUtils.contains(pair2.first,query, true);
            }
            if (startsWith) {
                destination.add(next);
            }
        }
        return (List)destination;
    }
    /**
     * Recomputes everything from the current text of searchInput. With autoSelect true it may
     * lengthen the query. Example: with items "Sport" and "Sports", reaching "Sport" stops the
     * extension because a label equals the query ignoring case, even if "s" is the only candidate.
     */
    public final void updateResults(boolean autoSelect) {
        String query = searchInput.getText().toString();
        List<KotlinPair<String, T>> filteredItems = filterByPrefix(query, items);
        List<String> matches = filterMatches(query, filteredItems);

        // Extend the query while only one next character is possible and no item equals the query yet
        while (autoSelect && matches.size() == 1) {
            Iterable<KotlinPair<String, T>> iterable = (Iterable<KotlinPair<String, T>>) filteredItems;
            boolean exactMatch = false;

            if (!(iterable instanceof Collection) || !((Collection<?>) iterable).isEmpty()) {
                Iterator<KotlinPair<String, T>> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    if (kotlin.text.StringsKt.equals(iterator.next().first, query, ignoreCase)) {
                        exactMatch = true;
                        break;
                    }
                }
            }

            if (exactMatch) {
                break;
            }

            // Each round re-filters only the already narrowed items, since a longer prefix can
            // only shrink the set.
            query += matches.get(0);
            filteredItems = filterByPrefix(query, filteredItems);
            matches = filterMatches(query, filteredItems);
        }

        // Writes back only when auto-extension changed the query, leaving the field untouched
        // otherwise.
        if (!query.equals(searchInput.getText().toString())) {
            searchInput.setText(query);
        }

        // The clear button shows once anything is typed, and the hint view only from three
        // characters on. INVISIBLE keeps their space in the layout.
        clearButton.setVisibility(query.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        hintView.setVisibility(query.length() > 2 ? View.VISIBLE : View.INVISIBLE);

        // GONE rather than INVISIBLE, and nothing here shows it again, so it stays hidden after
        // the first non-empty query.
        if (emptyHintView.getVisibility() == View.VISIBLE && query.length() > 0) {
            emptyHintView.setVisibility(View.GONE);
        }

        resultAdapter.clear();

        // An empty query matches every item, but no labels are listed until the query contains a
        // non-blank character.
        if (!StringUtils.isBlank(query)) {
            Iterable<KotlinPair<String, T>> iterable2 = filteredItems;
            ArrayList<String> resultValues = new ArrayList<>(IterableUtils.sizeOrDefault(iterable2, 10));

            for (Object obj : iterable2) {
                resultValues.add(((KotlinPair<String, ?>) obj).first);
            }

            // Only the first maxResults (20) labels are added, in item order.
            resultAdapter.addAll(
                    ListUtils.take(
                            ListUtils.asIterable(resultValues),
                            maxResults
                    )
            );
        }

        // Only the vertical layout collapses the list when it has nothing to show.
        if (useVerticalLayout) {
            resultList.setVisibility(resultAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        }

        letterAdapter.clear();

        Iterable<String> letterIterable = matches;
        ArrayList<String> letters = new ArrayList<>(IterableUtils.sizeOrDefault(letterIterable, 10));

        // Show a space as a visible symbol
        for (String letter : letterIterable) {
            letters.add(Objects2.equals(letter, " ") ? "␣" : letter);
        }

        letterAdapter.addAll(letters);

        // Focus goes to the symbol grid whenever it has entries, and otherwise to the result list
        // if that has any.
        if (letterAdapter.getCount() > 0) {
            letterGrid.requestFocus();

            // Ceiling division: for example, 17 symbols in 7 columns gives (17 + 6) / 7 = 3 rows.
            int rowCount = (letterAdapter.getCount() + letterGrid.getNumColumns() - 1) / letterGrid.getNumColumns();

            // Touch mode selects the first cell; otherwise a central cell is chosen. A single row
            // of 5 selects index 5 / 2 = 2. More than four rows selects the middle of the first
            // row, index 3 for 7 columns.
            if (letterGrid.isInTouchMode()) {
                letterGrid.setSelection(0);
            } else if (letterAdapter.getCount() <= letterGrid.getNumColumns()) {
                letterGrid.setSelection(letterAdapter.getCount() / 2);
            } else if (rowCount > 4) {
                letterGrid.setSelection(letterGrid.getNumColumns() / 2);
            } else {
                // Otherwise the middle column of the middle row is selected, capped at the last
                // symbol. Example: 17 symbols in 7 columns gives row 1 and index 1*7 + 3 = 10. 9
                // symbols gives 10, capped to 8 because the second row is short.
                int clampedRow = rowCount / 2;
                if (clampedRow > rowCount - 1) {
                    clampedRow = rowCount - 1;
                }
                letterGrid.setSelection(Math.min(clampedRow * letterGrid.getNumColumns() + letterGrid.getNumColumns() / 2, letterAdapter.getCount() - 1));
            }
        } else if (resultAdapter.getCount() > 0) {
            resultList.requestFocus();
        }
    }

    /**
     * With no items it only shows a not-found message and returns, so no dialog is built and no
     * view fields are bound.
     */
    public final void show(FragmentActivity context) {
        if (items.isEmpty()) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            UiUtils.showMessage(uiUtils, context, BaseApplication.instance.getString(R.string.error_search_nothing_found));
            return;
        }

        ThemeDialog dialog = new ThemeDialog(context, 0);

        // When the fullscreen preference is on, the content behind the dialog is not dimmed.
        if (Prefs.fullscreenPref.get(true)) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }


        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, the rounded container drawn below is the
            // visible backdrop.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Decided before setContentView because it selects the layout file and, later, the grid's
        // column count.
        useVerticalLayout = LayoutUtils.useVerticalLayout(context);

        dialog.setContentView(
                useVerticalLayout
                        ? R.layout.w_letter_search_vert
                        : NPFog.d(2137415689)
        );

        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        WindowHelper.apply(context, dialog.getWindow());

        Window window3 = context.getWindow();
        if (window3 != null) {
            View decorView = window3.getDecorView();
            if (decorView != null) {
                // Watches the activity's decor view for layout changes while the dialog is open;
                // the same listener and decor view are handed to the dismiss listener.
                AnchorLayoutListener layoutListener = new AnchorLayoutListener(context, this, dialog, decorView);
                decorView.addOnLayoutChangeListener(layoutListener);

                dialog.setOnDismissListener(new LayoutChangeDismissListener(decorView, layoutListener));
            }
        }

        View dialogContainer = dialog.findViewById(NPFog.d(2137089255));
        if (dialogContainer != null) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(UiUtils.dpToPx(8));
            // OR-ing in 0xFF000000 forces full alpha, so the theme colour is drawn opaque whatever
            // alpha it carries.
            background.setColor(0xFF000000 | UiUtils.getThemeColor(R.attr.bg_dark, context));
            dialogContainer.setBackground(background);
        }

        View closeButton = dialog.findViewById(NPFog.d(2137090229));
        if (closeButton != null) {
            UiUtils.applyFocusAnimator(new View[]{closeButton});
            closeButton.setOnClickListener(new MultiClickListener(5, dialog));

            // The close button is kept only in touch mode; without touch, the dialog can still be
            // cancelled because it is cancelable.
            if (!closeButton.isInTouchMode()) {
                closeButton.setVisibility(View.GONE);
            }
        }

        // Unlike the container and the close button, the views from here on are not null-checked,
        // so both layouts must contain them.
        emptyHintView = dialog.findViewById(NPFog.d(2137090253));

        clearButton = dialog.findViewById(NPFog.d(2137088677));
        UiUtils.applyFocusAnimator(new View[]{clearButton});
        clearButton.setOnClickListener(new ClickHandler2(0, this));

        hintView = dialog.findViewById(NPFog.d(2137088698));
        UiUtils.applyFocusAnimator(hintView);
        hintView.setOnClickListener(new ClickAction(0, this));

        TextView titleView = dialog.findViewById(NPFog.d(2137091714));
        // A null title hides the title view instead of showing empty text.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        searchInput = dialog.findViewById(NPFog.d(2137091960));

        resultList = dialog.findViewById(NPFog.d(2137088788));
        resultAdapter = new ArrayAdapter<>(context, R.layout.simple_list_item_c_nn);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new ResultClickListener(this, dialog));

        letterGrid = dialog.findViewById(NPFog.d(2137088790));
        // The column count chosen here also drives the selection arithmetic in updateResults.
        letterGrid.setNumColumns(
                useVerticalLayout
                        ? 6
                        : (letterGrid.isInTouchMode() ? 5 : 7)
        );

        letterAdapter = new ArrayAdapter<>(context, R.layout.simple_list_item_c_l);
        letterGrid.setAdapter(letterAdapter);
        letterGrid.setOnItemClickListener(new SymbolInsertListener(this));

        dialog.setOnKeyListener(new SearchKeyListener(this));

        dialog.show();

        TaskUtils.post(new DispatchTask10(10, dialog));

        // Runs last, after every field is bound. autoSelect is false, so opening the dialog fills
        // the lists without extending the empty query.
        updateResults(false);
    }
}
