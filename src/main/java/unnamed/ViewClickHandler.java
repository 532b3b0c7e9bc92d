/*
 * Handles a click on a dialog view, branching on target type and kind. A PlayerFocusHost target
 * defers to ClickAction 4. Kind 0 closes an app panel and opens the cast dialog if the recorded
 * touch lies on the player's cast button, and kind 1 shows a CastDialogHelper for an activity. Any
 * other kind takes a TextInputDialog's text, rewrites some file-sharing links to direct ones,
 * records it in search history, passes it to the callback and closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final BaseDialog target;
    public final Object payload;

    /**
     * The payload type depends on kind: a Holder of the touch point for 0, an Activity for 1, and
     * otherwise a UnaryFunction that receives the entered text.
     */
    public ViewClickHandler(BaseDialog baseDialog, Object obj, int i) {
        this.kind = i;
        this.target = baseDialog;
        this.payload = obj;
    }

    /** The narrow VOD card's title (LayoutTask2): the card host, its kind, the title view. */
    public ViewClickHandler(BaseDialog baseDialog, int i, Object obj) {
        this(baseDialog, obj, i);
    }

    @Override
    public final void onClick(View view) {
        PlaybackController holder;
        if (this.target instanceof PlayerFocusHost) {
            // The narrow card's title opens the item's details, as the wide card's title does (ClickAction 4).
            new ClickAction(4, this.target).onClick(view);
            return;
        }
        switch (this.kind) {
            case 0:
                AppPanel appPanel = (AppPanel) this.target;
                Holder touchHolder = (Holder) this.payload;

                Dialog dialog = appPanel.dialog;
                holder = appPanel.controller;
                // The dialog closes whether or not the touch hits the cast button.
                dialog.dismiss();
                PlayerHud playerHud = holder.activity.hud;
                View castButton = playerHud.mediaRouteButton;
                if (castButton != null) {
                    // The point is compared with getLocationOnScreen, so it is taken as screen
                    // coordinates; the box excludes its right and bottom edges.
                    ValuePair point = (ValuePair) touchHolder.value;
                    if (point != null) {
                        float floatValue = ((Number) point.first).floatValue();
                        float floatValue2 = ((Number) point.second).floatValue();

                        int[] location = new int[2];
                        castButton.getLocationOnScreen(location);
                        // Start casting only when the touch falls inside the cast button.
                        if (floatValue >= location[0] && floatValue < castButton.getWidth() + location[0]) {
                            if (floatValue2 >= location[1] && floatValue2 < castButton.getHeight() + location[1]) {
                                CastManager.showDialog(holder.activity);
                            }
                        }
                    }
                }
                return;
            case 1:
                CastDialogHelper.show((CastDialogHelper) this.target, (Activity) this.payload);
                return;
            default:
                TextInputDialog inputDialog = (TextInputDialog) this.target;
                UnaryFunction callback = (UnaryFunction) this.payload;
                EditText editText = inputDialog.inputField;
                String input = editText.getText().toString();
                // Rewrites links of known file hosts to direct download links.
                if (StringUtils.contains(input, "/", false)) {
                    String scheme = StringUtils.substringBefore(StringUtils.contains(input, "://", false) ? input : MultiAdapter.concat("https://", input), "://");
                    String afterScheme = StringUtils.substringAfter(input, "://", input);
                    // A paste link not already containing /raw gets pastebin.com/raw/ in place of
                    // pastebin.com/.
                    if (StringUtils.contains(afterScheme, "pastebin.com/", false) && !StringUtils.contains(afterScheme, "/raw", false)) {
                        input = kotlin.text.StringsKt.replace(input, "pastebin.com/", "pastebin.com/raw/", false);
                    } else if (StringUtils.contains(afterScheme, "dropbox.com/", false)) {
                        input = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(input, "", "", false), "", "", false);
                    } else if (kotlin.text.StringsKt.startsWith(afterScheme, "drive.google.com/file/d/", false) && kotlin.text.StringsKt.endsWith(input, "/view?usp=sharing", false)) {
                        input = ConfigFunctions.concat3(scheme, "://drive.google.com/uc?export=download&id=", StringUtils.substringBefore(StringUtils.substringAfter(input, "drive.google.com/file/d/", input), "/view?usp=sharing"));
                    } else if (kotlin.text.StringsKt.startsWith(afterScheme, "", false)) {
                        input = "http://getfile.dokpub.com/yandex/get/".concat(afterScheme);
                    }
                }
                if (!StringUtils.isBlank(input) && inputDialog.keyboardOnShow) {
                    Collection collection = Collections.singletonList(input);
                    Iterable<String> suggestions = (Iterable) inputDialog.suggestions;
                    ArrayList<String> others = new ArrayList<>();
                    for (String suggestion : suggestions) {
                        if (!Objects2.areEqual(suggestion, input)) {
                            others.add(suggestion);
                        }
                    }
                    // The new entry goes first, suggestions equal to it are dropped, the list is
                    // cut to 20 and joined with "^" under the key list; with suggestions [b, a]
                    // and input a, the value is "a^b".
                    Map map = Collections.singletonMap("list", ListUtils.joinToString((Iterable) ListUtils.take(ListUtils.plus(collection, others), 20), "^", null, null, null, 62));
                    LogHub.SEARCH_HISTORY.post(new LogEvent(null, map, null, 11));
                }
                // The callback gets the rewritten text before the dialog is dismissed.
                callback.invoke(input);
                inputDialog.dismissDialog();
        }

    }

}
