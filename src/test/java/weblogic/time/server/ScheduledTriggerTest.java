/*
 * Schedules a ScheduledTrigger on a 20 ms TimeRepeat through the high-priority TimeEventGenerator.
 * It counts firings until three have happened, then cancels the trigger and checks that the count
 * stays still and that a second cancel returns false.
 */
package weblogic.time.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.TimeEventGenerator;

public class ScheduledTriggerTest {

    /** A trigger fires at each time its schedule gives until it is cancelled. */
    @Test
    public void firesRepeatedlyUntilCancelled() throws Exception {
        final CountDownLatch three = new CountDownLatch(3);
        final AtomicInteger count = new AtomicInteger();
        ScheduledTrigger trigger = new ScheduledTrigger(new TimeRepeat(20), new Triggerable() {
            public void trigger(Schedulable s) {
                count.incrementAndGet();
                three.countDown();
            }
        }, TimeEventGenerator.getHighPriorityOne());
        trigger.setDaemon(true);
        trigger.schedule();
        assertTrue(three.await(5, TimeUnit.SECONDS));
        assertTrue(trigger.cancel());
        // The first 60 ms lets a firing already under way finish before the count is sampled. The
        // next 100 ms spans five 20 ms periods, in which no firing may arrive.
        Thread.sleep(60);
        int after = count.get();
        Thread.sleep(100);
        assertTrue(count.get() == after);
        assertFalse(trigger.cancel());
    }
}
