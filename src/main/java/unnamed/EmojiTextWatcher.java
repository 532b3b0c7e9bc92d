/*
 * Runs EmojiCompat over text typed into one EditText. When EmojiCompat is loaded, onTextChanged
 * processes just the inserted range. When loading is still pending, it registers a callback that
 * holds the EditText weakly; that callback later calls reprocess, which processes the whole text
 * and restores the selection. Clearing the enabled flag (on by default) turns the watcher off, and
 * so does edit mode in a layout preview.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * When false, onTextChanged skips all processing.
     */
    public boolean enabled;
    /**
     * Created on first need and reused for every later registration.
     */
    public EmojiTextWatcher.ReprocessCallback restoreCallback;

    /**
     * Only strategy 1 does anything, and only for a non-null EditText attached to a window; the
     * whole editable, from 0 to its length, goes through EmojiCompat.
     */
    public static final void reprocess(EditText editText, int emojiReplaceStrategy) {
        if (emojiReplaceStrategy == 1) {
            if (editText != null && editText.isAttachedToWindow()) {
                Editable editable = editText.getEditableText();
                // Read before processing so the cursor or highlighted range can be put back
                // afterwards; each value is -1 when the text has no selection.
                int selectionStart = Selection.getSelectionStart((CharSequence) editable);
                int selectionEnd = Selection.getSelectionEnd((CharSequence) editable);
                EmojiCompat emojiCompat = EmojiCompat.get();
                // A null editable is treated as empty, giving a range of 0 to 0.
                int length = editable == null ? 0 : editable.length();
                emojiCompat.process((CharSequence) editable, 0, length);
                // restore the selection the processing may have dropped
                if (selectionStart >= 0 && selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionStart, selectionEnd);
                } else if (selectionStart >= 0) {
                    Selection.setSelection(editable, selectionStart);
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionEnd);
                }
            }
        }
    }

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        EditText editText = this.editText;
        if (!editText.isInEditMode()) {
            if (this.enabled) {
                // Nothing happens until EmojiCompat is configured.
                if (EmojiCompat.isConfigured()) {
                    // Only insertions or same-length replacements are processed. Typing 3
                    // characters over 1 gives before 1 and count 3 and passes; a deletion with
                    // before 2 and count 0 is skipped.
                    if (before <= count) {
                        if (sequence instanceof Spannable) {
                            EmojiCompat emojiCompat;
                            // Load state 1 processes at once, states 0 and 3 register the
                            // reprocess callback, and any other state does nothing.
                            switch (EmojiCompat.get().getLoadState()) {
                                case 0:
                                case 3:
                                    emojiCompat = EmojiCompat.get();
                                    if (this.restoreCallback == null) {
                                        this.restoreCallback = new EmojiTextWatcher.ReprocessCallback(editText);
                                    }

                                    ReprocessCallback callback = this.restoreCallback;
                                    // Falls through into default and breaks, so nothing is
                                    // processed now; the text waits for onInitialized.
                                    emojiCompat.registerInitCallback(callback);
                                default:
                                    break;
                                case 1:
                                    Spannable spannable = (Spannable) sequence;
                                    EmojiCompat data = EmojiCompat.get();
                                    // Only the changed span is processed: start 5 with count 2
                                    // processes characters 5 up to 7.
                                    int end = start + count;
                                    data.process(spannable, start, end);
                            }

                        }
                    }
                }
            }
        }
    }

    public static final class ReprocessCallback extends EmojiCompat.InitCallback {
        /**
         * Weak, so a pending callback does not keep the EditText alive; once the view is
         * collected, reprocess receives null and returns without work.
         */
        public final WeakReference editTextRef;

        public ReprocessCallback(EditText editText) {
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public void onInitialized() {
            // Strategy 1 is the only one reprocess acts on.
            EmojiTextWatcher.reprocess((EditText) this.editTextRef.get(), 1);
        }
    }
}
