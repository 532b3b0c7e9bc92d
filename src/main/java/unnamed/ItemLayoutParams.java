package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The layout params of an item in a pivot (D-pad) list: a grid item's params plus where its
 * alignment anchor lies (offset), and one offset per sub-alignment when it has several
 * (offsetChain), as PivotAligner computes them.
 */
public class ItemLayoutParams extends GridLayoutManager.LayoutParams {
    public int offset;
    public int[] offsetChain;

    public ItemLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
