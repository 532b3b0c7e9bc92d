package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;

/**
 * Emoji handling of a text view: while enabled, an input filter runs typed and set text through
 * EmojiCompat once it has loaded.
 */
public final class EmojiTextViewHelper {
    public final TextView view;
    public boolean enabled = true;
    public final InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (!EmojiCompat.isConfigured() || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
                return null;
            }
            return EmojiCompat.get().process(source, start, end);
        }
    };

    public EmojiTextViewHelper(TextView view) {
        this.view = view;
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = a.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            a.recycle();
        }
        setEnabled(enabled);
    }

    /** All-caps text is transformed when drawn, after the filter has run, so nothing changes here. */
    public final void setAllCaps(boolean allCaps) {
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        view.setFilters(filterInputs(view.getFilters()));
    }

    /** The filters with the emoji filter added while enabled, and taken out otherwise. */
    public final InputFilter[] filterInputs(InputFilter[] filters) {
        ArrayList<InputFilter> list = new ArrayList<>();
        for (InputFilter filter : filters) {
            if (filter != emojiFilter) {
                list.add(filter);
            }
        }
        if (enabled) {
            list.add(emojiFilter);
        }
        return list.toArray(new InputFilter[0]);
    }
}
