/*
 * A text-entry dialog with a title, an optional hint line, an input field and clear, confirm,
 * paste and share controls, wired up by buildDialog after show(activity). Constructor mask bits
 * decide digit-only input, input type, a change listener and whether a SwitchAction is posted
 * after showing, while setInputText supplies the starting text and hint. buildDialog keeps its
 * callbacks in pendingCallbacks so onActivityDestroyed can save the typed text into currentText,
 * dismiss, and rebuild on the main thread. The clipboard is read once per build to decide whether
 * the paste action is offered.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.util.List;

import np.NPFog;

public final class TextInputDialog extends BaseDialog {
    public final String title;
    public final boolean digitsOnly;
    public final Integer inputType;
    public final UnaryFunction<String, UnitObject> textChangeListener;

    public String text;
    public String currentText;
    public String hintText;
    /**
     * Set on every buildDialog; while it is non-null, onActivityDestroyed rebuilds with these
     * callbacks instead of deferring to BaseDialog.
     */
    public KotlinPair<? extends Action<UnitObject>, ? extends UnaryFunction<? super String, UnitObject>> pendingCallbacks;
    public View clearButton;

    public EditText inputField;
    public List<String> suggestions;

    public final boolean keyboardOnShow;

    public TextInputDialog(String title, boolean digitsOnly, Integer inputType, UnaryFunction<String, UnitObject> listener, int mask) {
        super(17);
        // Each mask bit drops one argument: 2 forces digitsOnly off, 4 drops inputType and 8 drops
        // the listener, so mask 6 keeps only the listener.
        boolean digits = (mask & 2) != 0 ? false : digitsOnly;
        Integer type = (mask & 4) != 0 ? null : inputType;
        UnaryFunction<String, UnitObject> onChange = (mask & 8) != 0 ? null : listener;
        boolean kb = (mask & 16) == 0;

        this.title = title;
        this.digitsOnly = digits;
        this.inputType = type;
        this.textChangeListener = onChange;
        this.currentText = "";
        this.suggestions = EmptyList.INSTANCE;
        // True only when mask has bit 16 and Prefs.KEYBOARD_ON_SHOW.get(true) returns true;
        // without bit 16 it is false whatever the preference holds.
        this.keyboardOnShow = !kb && Prefs.KEYBOARD_ON_SHOW.get(true);
    }

    /**
     * Mask bit 1 discards value, so setInputText leaves text and currentText unchanged, and bit 2
     * passes a null hint instead of "". For example, mask 0 sets the value with hint "", while
     * mask 3 only sets the hint to null.
     */
    static public void setInputTextDefaults(TextInputDialog target, CharSequence value, int mask) {
        CharSequence input = (mask & 1) != 0 ? null : value;
        String hint = (mask & 2) == 0 ? "" : null;
        target.setInputText(input, hint);
    }

    @Override // unnamed.BaseDialog
    public boolean fillsScreen() {
        return false;
    }

    /** buildDialog under the name ActionDispatcher4 kind 1 and the cast sheet's add entry (DispatchLambda 12) call it by; onText may be any one-argument function. */
    public final void show(Activity activity, Action<UnitObject> onShow, kotlin.jvm.functions.Function1 onText) {
        buildDialog(activity, onShow, onText == null ? null : text -> {
            onText.invoke(text);
            return UnitObject.instance;
        });
    }

    public void buildDialog(final Activity activity, Action<UnitObject> onShow, UnaryFunction<? super String, UnitObject> onText) {
        // Stored first so a rebuild from onActivityDestroyed gets the same callbacks.
        pendingCallbacks = new KotlinPair<>(onShow, onText);
        show(activity);

        Window window;
        // The window resizes for the soft keyboard unless UiUtils reports a compact window.
        if (!UiUtils.isCompactWindow(activity) && (window = dialog.getWindow()) != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        ((TextView) dialog.findViewById(NPFog.d(2137092275))).setText(title);

        final TextView subtitle = (TextView) dialog.findViewById(NPFog.d(2137091906));
        String hint = hintText;
        // A null or blank hint hides the subtitle; otherwise a string resource and the hint appear
        // on two lines.
        if (hint == null || StringUtils.isBlank(hint)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(activity.getString(NPFog.d(2138596281)) + "\n" + hintText);
            subtitle.setVisibility(View.VISIBLE);
        }

        inputField = (EditText) dialog.findViewById(NPFog.d(2137089856));

        inputField.setOnEditorActionListener(new EditorActionHandler(this, activity));

        UnaryFunction<String, UnitObject> changeListener = textChangeListener;
        if (changeListener != null) {
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // The listener sees only non-blank text after trimToNull, so clearing the
                    // field or typing only spaces sends nothing.
                    String normalized = AppUtils.trimToNull(String.valueOf(charSequence));
                    if (normalized != null) {
                        String raw = StringUtils.isBlank(normalized) ? null : normalized;
                        if (raw != null) {
                            changeListener.invoke(raw);
                        }
                    }
                }
            });
        }

        // The watcher is attached before this setText, so a non-blank currentText, including one
        // saved before a rebuild, reaches textChangeListener at once.
        inputField.setText(currentText);
        // An explicit inputType wins over digitsOnly; with neither, the layout's own input type
        // stays.
        if (inputType != null) {
            inputField.setInputType(inputType);
        } else if (digitsOnly) {
            inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Selecting the prefilled text lets the first keystroke replace it.
        inputField.selectAll();

        clearButton = dialog.findViewById(NPFog.d(2137088672));
        UiUtils.applyFocusAnimator(clearButton);
        clearButton.setOnClickListener(new ViewClickHandler(this, onText, 2));

        final View confirmButton = dialog.findViewById(NPFog.d(2137088676));
        UiUtils.applyFocusAnimator(confirmButton);
        confirmButton.setOnClickListener(new ConfirmClickHandler(onShow, this, onText));

        final Holder<String> clipboardText = new Holder<>();
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard != null && clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip() : null;
            if (clip != null) {
                ClipData.Item item = clip.getItemAt(0);
                String result = null;
                // A URI list yields the first item's URI string and plain text yields its text. If
                // either is missing, or the type is something else, coerceToText supplies the
                // text.
                if (clip.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_URILIST)) {
                    Uri uri = item.getUri();
                    if (uri != null) {
                        result = uri.toString();
                    }
                } else if (clip.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    CharSequence text = item.getText();
                    if (text != null) {
                        result = text.toString();
                    }
                }
                if (result == null) {
                    result = item.coerceToText(activity).toString();
                }
                String trimmed = AppUtils.trimToNull(result);
                clipboardText.value = trimmed;
                // With digitsOnly, only ASCII 0 to 9 survive, so "ab12-3" becomes "123", and text
                // with no digits reaches trimToNull as an empty string.
                if (digitsOnly) {
                    // keep only the digits of the clipboard text
                    String digits;
                    if (trimmed != null) {
                        StringBuilder builder = new StringBuilder();
                        int length = trimmed.length();
                        for (int i = 0; i < length; i++) {
                            char ch = trimmed.charAt(i);
                            if ('0' <= ch && ch <= '9') {
                                builder.append(ch);
                            }
                        }
                        digits = builder.toString();
                    } else {
                        digits = null;
                    }
                    clipboardText.value = AppUtils.trimToNull(digits);
                }
            }
        } catch (Exception e) {
            // Clipboard failures are logged and do not stop the build; the paste action then
            // depends on whatever clipboardText holds.
            TaskUtils.logError(e, null);
        }

        final View pasteButton = dialog.findViewById(NPFog.d(2137088712));
        UiUtils.applyFocusAnimator(pasteButton);
        // Starts hidden whatever the clipboard holds; of the code here, only the SwitchAction
        // posted at the end is handed this view.
        pasteButton.setVisibility(View.GONE);
        pasteButton.setOnClickListener(new PasteClickHandler(this, activity));

        View pasteAction = dialog.findViewById(NPFog.d(2137088688));
        // Offered only when usable clipboard text was found, and the handler receives the holder
        // itself.
        if (clipboardText.value != null) {
            UiUtils.applyFocusAnimator(pasteAction);
            pasteAction.setOnClickListener(new ClipboardTextAction(this, clipboardText, activity, 2));
        } else {
            pasteAction.setVisibility(View.GONE);
        }

        View shareButton = dialog.findViewById(NPFog.d(2137088709));
        // Not every layout has a share button, so a missing one is skipped; it is also hidden when
        // NetworkUtils.isEnabled() is false.
        if (shareButton != null) {
            boolean enabled = NetworkUtils.isEnabled();
            if (!enabled) {
                shareButton.setVisibility(View.GONE);
            } else {
                shareButton.setOnClickListener(new ShareClickHandler(activity, 3, this));
            }
        }

        inputField.requestFocus();
        dialog.show();

        // Runs after dialog.show() through the main-thread queue and receives the paste button; it
        // is skipped unless mask bit 16 was given.
        if (keyboardOnShow) {
            TaskUtils.runOnMainThread(new SwitchAction(this, 16, pasteButton));
        }
    }

    @Override // unnamed.BaseDialog
    public int getLayoutId() {
        return R.layout.dlg_text_input;
    }

    @Override // unnamed.BaseDialog
    public int getDefaultLayoutId() {
        return R.layout.dlg_text_input_vertical;
    }

    @Override // unnamed.BaseDialog
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events act: play/pause moves focus to the clear button, rewind deletes the
        // last character (nothing when empty), and fast-forward appends a space. These fields come
        // from buildDialog, so it must have run first.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    clearButton.requestFocus();
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    int length = inputField.getText().length();
                    if (length > 0) {
                        inputField.getText().delete(length - 1, length);
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    inputField.getText().append(' ');
                    break;
            }
        }
        // Returns false in every case, so the key is never reported as handled.
        return false;
    }

    @Override // unnamed.BaseDialog
    public void onActivityDestroyed(Activity activity) {
        KotlinPair<? extends Action<UnitObject>, ? extends UnaryFunction<? super String, UnitObject>> pair = pendingCallbacks;
        // buildDialog sets pendingCallbacks; while it is null, BaseDialog's handling applies.
        if (pair == null) {
            super.onActivityDestroyed(activity);
        } else {
            Action<UnitObject> onShow = pair.first;
            UnaryFunction<? super String, UnitObject> onText = pair.second;
            // The typed text is saved before dismissing so the rebuild's setText restores it;
            // hintText is kept and the clipboard is read again.
            currentText = inputField.getText().toString();
            dismissDialog();
            long j = -1;
            Runnable task = new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        if (!activity.isFinishing()) {
                            // Skipped when the activity is finishing, and errors during the
                            // rebuild are logged, not thrown.
                            buildDialog(activity, onShow, onText);
                        }
                    } catch (Exception e) {
                        TaskUtils.logError(e, null);
                    }
                }
            };
            // j is -1, so the task is always posted without delay and runs after the current
            // main-thread work.
            if (j <= 0) {
                TaskUtils.mainHandler.getValue().post(task);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(task, j);
            }
        }
    }

    /**
     * Needs inputField from buildDialog, since the keyboard is hidden from that field's window
     * token.
     */
    public final void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    public final void setInputText(CharSequence value, String hint) {
        // A null value keeps the current text, while the hint is replaced every time; a null hint
        // hides the subtitle on the next build.
        if (value != null) {
            this.text = value.toString();
            this.currentText = value.toString();
        }
        this.hintText = hint;
    }

    /**
     * Makes a view visible, logging rather than throwing if that fails.
     */
    public static final class ShowViewTask implements Runnable {
        public final View view;

        public ShowViewTask(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            try {
                view.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }
}
