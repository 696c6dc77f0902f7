package weblogic.time.common.internal;

import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

/**
 * A listener of a JMX timer with its filter (null: every notification) and handback.
 */
public final class TimerListener {

    private final NotificationListener listener;
    private final NotificationFilter filter;
    private final Object handback;

    public TimerListener(NotificationListener listener, NotificationFilter filter, Object handback) {
        this.listener = listener;
        this.filter = filter;
        this.handback = handback;
    }

    public NotificationListener getListener() {
        return listener;
    }

    /** Hands the notification to the listener if the filter lets it through. */
    public void deliverNotification(Notification n) {
        if (filter == null || filter.isNotificationEnabled(n)) {
            listener.handleNotification(n, handback);
        }
    }
}
