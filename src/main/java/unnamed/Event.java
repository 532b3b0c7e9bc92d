/*
 * Chains the notification's base fields and the builder's content into one platform builder, then
 * adds sound and vibration only when they are set. Each action follows, with its androidx remote
 * inputs rebuilt as platform ones, and last the extras, copied into a new bundle.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

/**
 * Turns a {@link NotificationBuilder} into the platform's Notification.Builder: the content, the
 * icons, the actions and the flags that the builder holds. A style (Command) then works on
 * compatBuilder before NotificationBuilder.build() builds the notification.
 */
public final class Event {
    public final NotificationBuilder notificationBuilder;
    public final Context context;
    public final Notification.Builder builder;
    /** The same platform builder, under the name the styles use. */
    public final Notification.Builder compatBuilder;

    public Event(NotificationBuilder source) {
        this.notificationBuilder = source;
        this.context = source.context;
        Notification n = source.notification;
        // This constructor takes the channel id, so it needs Android 8.0 (API 26) or later.
        Notification.Builder b = new Notification.Builder(source.context, source.channelId);
        // The flags bitmask is split into the three booleans that the builder takes: ongoing,
        // alert once and auto-cancel.
        b.setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView)
                .setTicker(n.tickerText)
                .setDeleteIntent(n.deleteIntent)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(source.contentTitle)
                .setContentText(source.contentText)
                .setContentIntent(source.contentIntent)
                .setLargeIcon(source.largeIcon == null ? null : source.largeIcon.toIcon(source.context))
                .setShowWhen(source.showWhen)
                .setLocalOnly(source.localOnly)
                .setGroup(source.groupKey)
                .setColor(source.color);
        // Sound and vibration are set only when present, so that a null does not replace the
        // builder's own value; the sound keeps its audio attributes.
        if (n.sound != null) {
            b.setSound(n.sound, n.audioAttributes);
        }
        if (n.vibrate != null) {
            b.setVibrate(n.vibrate);
        }
        for (NotificationAction action : source.actions) {
            // An action with no icon gets a null icon.
            Notification.Action.Builder ab = new Notification.Action.Builder(
                    action.iconCompat == null ? null : action.iconCompat.toIcon(source.context), action.title, action.intent);
            if (action.inputs != null) {
                for (androidx.core.app.RemoteInput input : action.inputs) {
                    // Each androidx remote input is rebuilt field by field: key, label, choices,
                    // free-form flag and extras.
                    ab.addRemoteInput(new android.app.RemoteInput.Builder(input.getResultKey()).setLabel(input.getLabel())
                            .setChoices(input.getChoices()).setAllowFreeFormInput(input.getAllowFreeFormInput())
                            .addExtras(input.getExtras()).build());
                }
            }
            ab.addExtras(action.extras);
            // The action's primaryFlag becomes the platform's allow-generated-replies flag.
            ab.setAllowGeneratedReplies(action.primaryFlag);
            b.addAction(ab.build());
        }
        if (source.extras != null) {
            // The new Bundle is a copy, so keys added to source.extras later do not reach the
            // builder.
            b.addExtras(new Bundle(source.extras));
        }
        this.builder = b;
        // Both fields hold the same builder, so what a style sets on compatBuilder is part of
        // builder as well.
        this.compatBuilder = b;
    }
}
