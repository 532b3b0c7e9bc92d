/*
 * Checks that TypeRouter, a RecyclerView adapter, picks a binder for each item by its class.
 * Routes and items are filled directly and the view type is read for each position. Holders are
 * then created and bound through the adapter calls RecyclerView itself makes. A test binder writes
 * a prefix and the item into a stock one-line list layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypeRouterTest {

    /** Binds each item with the text its binder gives it. */
    static final class TextBinder implements ItemBinder<RecyclerView.ViewHolder, Object> {
        /**
         * Put in front of every item this binder binds, so the output shows which route ran.
         */
        final String prefix;

        TextBinder(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public int getLayoutRes() {
            // Android's stock one-line list layout, whose root is the TextView that bind casts
            // itemView to.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void bind(RecyclerView.ViewHolder holder, Object item) {
            ((TextView) holder.itemView).setText(prefix + item);
        }
    }

    /**
     * The browse rows mix kinds of items in one list: each goes to the first route whose class it
     * is, and the route without a class takes the rest, whatever order the items come in.
     */
    @Test
    public void itemsAreBoundByTheirClassWithTheLastRouteAsFallback() {
        TypeRouter router = new TypeRouter(0);
        router.routes.add(new TypeRouter.Route(Integer.class, new TextBinder("number ")));
        // A null class makes this the route that takes items no other route matches.
        router.routes.add(new TypeRouter.Route(null, new TextBinder("other ")));
        router.items.add("news");
        router.items.add(7);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(2, router.getItemCount());
        // The view type is the route's index: the String matches no class and goes to route 1,
        // while the Integer goes to route 0.
        assertEquals(1, router.getItemViewType(0));
        assertEquals(0, router.getItemViewType(1));

        // Each holder is created from its own position's type and then bound, in the order
        // RecyclerView uses.
        RecyclerView.ViewHolder first = router.onCreateViewHolder(parent, router.getItemViewType(0));
        router.onBindViewHolder(first, 0);
        RecyclerView.ViewHolder second = router.onCreateViewHolder(parent, router.getItemViewType(1));
        router.onBindViewHolder(second, 1);
        assertEquals("other news", ((TextView) first.itemView).getText().toString());
        assertEquals("number 7", ((TextView) second.itemView).getText().toString());
    }
}
