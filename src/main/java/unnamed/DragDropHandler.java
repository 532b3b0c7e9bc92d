/*
 * Handles a drop by asking the activity for drag-and-drop permissions for the event, wrapping the
 * dragged ClipData in a Payload and passing it to KeyEventsHost.performReceiveContent. The text
 * variant first moves the cursor to the character under the drop point, so the content lands
 * there, while the plain-view variant delivers the payload without positioning anything. Both
 * methods return true whenever they finish.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public final class DragDropHandler {
    public static boolean handleTextDrop(DragEvent event, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(event);

        // Maps the drop coordinates to a character offset in the text, which becomes the insertion
        // point.
        var offset = textView.getOffsetForPosition(event.getX(), event.getY());

        // Batch the selection change and the content insertion into one edit
        textView.beginBatchEdit();

        try {
            // Move cursor to drop location
            Selection.setSelection((Spannable) textView.getText(), offset);

            ClipData clip = event.getClipData();

            // Put content; source 3 marks a drop
            Payload.Builder builder;

            // On API 31 and later the payload comes from Api31Builder; below that, the legacy
            // builder gets the same clip and source through its fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder = new Payload.Api31Builder(clip, 3);
            } else {
                var legacyBuilder = new Payload.LegacyBuilder();
                legacyBuilder.clip = clip;
                legacyBuilder.source = 3;

                builder = legacyBuilder;
            }

            var payload = builder.build();
            KeyEventsHost.performReceiveContent(textView, payload);
        } finally {
            // This runs in finally so the batch opened above is closed even when building or
            // delivering the payload throws.
            textView.endBatchEdit();
        }

        return true;
    }

    public static boolean handleViewDrop(DragEvent event, View view, Activity activity) {
        activity.requestDragAndDropPermissions(event);

        ClipData clip = event.getClipData();
        // Put content; source 3 marks a drop
        Payload.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new Payload.Api31Builder(clip, 3);
        } else {
            var legacyBuilder = new Payload.LegacyBuilder();
            legacyBuilder.clip = clip;
            legacyBuilder.source = 3;

            builder = legacyBuilder;
        }

        var payload = builder.build();
        KeyEventsHost.performReceiveContent(view, payload);

        return true;
    }
}
