package weblogic.time.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

import org.junit.After;
import org.junit.Test;

import weblogic.kernel.Kernel;
import weblogic.management.timer.Timer;

/**
 * The JMX timer of the server, whose notifications this package keeps in time order: each is
 * delivered when due, a periodic one as many times as asked, to the listeners whose filter lets
 * it through; one removed before it is due is never delivered.
 */
public class TimerTableTest {

    private Timer timer;

    @After
    public void tearDown() {
        if (timer != null) timer.stop();
        Kernel.shutdown();
    }

    private static NotificationListener collect(final List got) {
        return new NotificationListener() {
            public void handleNotification(Notification n, Object handback) {
                synchronized (got) {
                    got.add(n.getType() + "/" + handback);
                    got.notifyAll();
                }
            }
        };
    }

    private static void waitFor(List got, int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        synchronized (got) {
            while (got.size() < n && System.currentTimeMillis() < end) got.wait(100);
        }
    }

    private static int count(List l, String s) {
        int n = 0;
        for (int i = 0; i < l.size(); i++) if (s.equals(l.get(i))) n++;
        return n;
    }

    @Test
    public void periodicNotificationsAreDeliveredThenDropped() throws Exception {
        timer = new Timer();
        List got = new ArrayList();
        timer.addNotificationListener(collect(got), null, "all");
        List ticksOnly = new ArrayList();
        timer.addNotificationListener(collect(ticksOnly), new NotificationFilter() {
            public boolean isNotificationEnabled(Notification n) {
                return n.getType().equals("tick");
            }
        }, "ticks");
        long now = System.currentTimeMillis();
        Integer tick = timer.addNotification("tick", "t", null, new Date(now + 50), 50, 3);
        timer.addNotification("once", "o", null, new Date(now + 60));
        Integer removed = timer.addNotification("never", "n", null, new Date(now + 200));
        timer.removeNotification(removed);
        timer.start();

        waitFor(got, 4);
        Thread.sleep(300);
        synchronized (got) {
            assertEquals(got.toString(), 4, got.size());
            assertEquals(got.toString(), 3, count(got, "tick/all"));
            assertEquals(got.toString(), 1, count(got, "once/all"));
        }
        synchronized (ticksOnly) {
            assertEquals(ticksOnly.toString(), 3, ticksOnly.size());
        }
        assertEquals(0, timer.getNbNotifications());
        assertNull(timer.getDate(tick));
    }

    @Test
    public void aRegisteredNotificationTellsItsPeriod() throws Exception {
        timer = new Timer();
        Integer tick = timer.addNotification("tick", "t", null,
                                             new Date(System.currentTimeMillis() + 60000), 50, 3);
        assertEquals(new Long(50), timer.getPeriod(tick));
    }
}
