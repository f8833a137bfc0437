package com.tallalix.updateself.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class Notifications {
    private Notifications() {
    }

    /** A notification builder with one action button: its text first, then its intent. */
    public static class NotificationCompatBuilder extends Notification.Builder {
        /**
         * Read by setActionIntent, so set the text first; otherwise the action gets the previous
         * text, or none.
         */
        private CharSequence actionText;

        public NotificationCompatBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        public NotificationCompatBuilder(Context context) {
            super(context);
        }

        /**
         * These overrides return this builder's own type, so calls still chain into setActionText
         * and setActionIntent.
         */
        @Override
        public NotificationCompatBuilder setSmallIcon(int icon) {
            super.setSmallIcon(icon);
            return this;
        }

        @Override
        public NotificationCompatBuilder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public NotificationCompatBuilder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        public NotificationCompatBuilder setActionText(CharSequence text) {
            actionText = text;
            return this;
        }

        public NotificationCompatBuilder setActionIntent(PendingIntent intent) {
            // Each call adds one more action button, and the action has no icon.
            addAction(new Notification.Action.Builder(null, actionText, intent).build());
            return this;
        }
    }
}
