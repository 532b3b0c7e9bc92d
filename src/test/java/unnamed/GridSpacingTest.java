package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GridSpacingTest {

    /**
     * A card grid keeps its columns equally wide: every cell of a row gives up the same share of
     * the gaps, the first row gets the start edge and the last row the end edge.
     */
    @Test
    public void gridCellsShareTheGapsEqually() {
        DpadRecyclerView grid = new DpadRecyclerView(RuntimeEnvironment.getApplication());
        grid.setSpanCount(3);
        DpadGridSpacingDecoration spacing = new DpadGridSpacingDecoration(8, 16, 24, 30);
        RecyclerView.State state = new RecyclerView.State();
        View cell = new View(RuntimeEnvironment.getApplication());
        Rect rect = new Rect();
        int[] starts = new int[3];
        int[] ends = new int[3];
        for (int column = 0; column < 3; column++) {
            spacing.getItemOffsets(rect, cell, column, grid, stateWithItems(state, 7));
            starts[column] = rect.left;
            ends[column] = rect.right;
            assertEquals(20, rect.left + rect.right);
            assertEquals(16, rect.top);
            assertEquals(8, rect.bottom);
        }
        // Each gap between neighbours is the full perpendicular spacing.
        assertEquals(30, ends[0] + starts[1]);
        assertEquals(30, ends[1] + starts[2]);
        spacing.getItemOffsets(rect, cell, 6, grid, stateWithItems(state, 7));
        assertEquals(0, rect.top);
        assertEquals(24, rect.bottom);
    }

    private static RecyclerView.State stateWithItems(RecyclerView.State state, int count) {
        try {
            java.lang.reflect.Field field = RecyclerView.State.class.getDeclaredField("mItemCount");
            field.setAccessible(true);
            field.setInt(state, count);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return state;
    }
}
