package weblogic.time.common.internal;

import java.util.Date;

import javax.management.Notification;

import weblogic.management.timer.Timer;

/**
 * A notification of a JMX timer: its type, message and user data, the date it is next due,
 * the period between occurrences (0: once) and the occurrences left (0: no limit). Its trigger
 * id is its slot in the timer, -1 until the timer gives it one.
 */
public final class TimerNotification extends Notification {

    private static final long serialVersionUID = 1L;

    private final transient Timer timer;
    private long date;
    private final long period;
    private long nbOccurences;
    private int triggerID = -1;
    private boolean removed;

    public TimerNotification(String type, String message, Object userData, Date date,
                             long period, long nbOccurences, Timer timer) {
        super(type, timer, 0, date.getTime(), message);
        setUserData(userData);
        this.timer = timer;
        this.date = date.getTime();
        this.period = period;
        this.nbOccurences = nbOccurences;
    }

    public Timer getTimer() {
        return timer;
    }

    public int getTriggerID() {
        return triggerID;
    }

    public void setTriggerID(int id) {
        triggerID = id;
    }

    /** When the notification is next due. */
    public Date getDate() {
        return new Date(date);
    }

    long getTime() {
        return date;
    }

    public long getPeriod() {
        return period;
    }

    public long getNbOccurences() {
        return nbOccurences;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /** Moves to the next occurrence; false when the one just due was the last. */
    boolean advance() {
        if (period <= 0 || nbOccurences == 1) return false;
        if (nbOccurences > 1) nbOccurences--;
        date += period;
        return true;
    }
}
