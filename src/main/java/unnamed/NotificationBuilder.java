/*
 * Collects notification settings such as title, text, intents, actions, style, color, flags,
 * priority and channel id, and turns them into an android Notification in build. The constructor
 * stamps the notification with the current time, the default audio stream and the default
 * priority. build wraps this builder in an Event and lets the style, a Command, write into that
 * Event before the platform build. Afterwards it stores the style's summary in the result's
 * extras. setStyle links a style and this builder in both directions.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class NotificationBuilder {
    public Command style;
    public final boolean ordinary;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public final ArrayList<NotificationExtender> extenders = new ArrayList<>();
    public final ArrayList<NotificationAction> invisibleActions = new ArrayList<>();
    public int color = 0;
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String str) {
        this.ordinary = true;
        this.context = context;
        this.channelId = str;
        Notification notification = this.notification;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.priority = Notification.PRIORITY_DEFAULT;
        this.people = new ArrayList<>();
    }

    /**
     * Text longer than 5120 characters is cut to its first 5120. Null or shorter text is returned
     * unchanged.
     */
    public static CharSequence clampText(CharSequence charSequence) {
        return (charSequence == null || charSequence.length() <= 5120) ? charSequence : charSequence.subSequence(0, 5120);
    }

    public final void addAction(int i, PendingIntent pendingIntent, String str) {
        // An icon resource id of 0 means no icon; any other id is turned into an IconCompat. Each
        // call appends a new action, so duplicate actions are kept.
        NotificationAction notification2 = new NotificationAction(i != 0 ? IconCompat.createWithResource(null, "", i) : null, str, pendingIntent, new Bundle(), null, true, true);
        this.actions.add(notification2);
    }

    public final void addFlags(int i) {
        Notification notification = this.notification;
        // New bits are ORed in, so this method never clears flags set earlier.
        notification.flags = i | notification.flags;
    }

    public final Notification build() {
        Event builderImpl = new Event(this);
        NotificationBuilder notificationBuilder = builderImpl.notificationBuilder;
        Command command = notificationBuilder.style;
        if (command != null) {
            // The style must apply itself to the Event before the compat builder produces the
            // Notification, or its settings would be missing from the result.
            command.execute(builderImpl);
        }
        Notification notificationBuild = builderImpl.compatBuilder.build();
        if (command != null) {
            notificationBuilder.style.getClass();
        }
        if (command != null) {
            // The summary is stored under the compat-template key only when a style is set, the
            // built notification has an extras bundle and the summary is non-null.
            BaseBundle baseBundle = notificationBuild.extras;
            if (baseBundle != null) {
                String summary = command.getSummary();
                if (summary != null) {
                    baseBundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", summary);
                }
            }
        }
        return notificationBuild;
    }

    public final void setStyle(Command style) {
        // Setting the same style again does nothing. When a new style is owned by another builder,
        // or by none, its owner becomes this builder and setStyle runs once more. That second call
        // returns at once because this.style already equals the style.
        if (this.style != style) {
            this.style = style;
            if (style == null || style.owner == this) {
                return;
            }
            style.owner = this;
            setStyle(style);
        }
    }

    public Bundle extras;
    public final Context context;
    public String channelId;
    public int priority;

    @Deprecated
    public final ArrayList<String> people;
    public CharSequence contentTitle;
    public PendingIntent contentIntent;
    public CharSequence contentText;
    public String groupKey;
    public IconCompat largeIcon;

    public boolean localOnly = false;
    public boolean showWhen = true;
}
