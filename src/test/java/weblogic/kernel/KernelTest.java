/*
 * Checks that Kernel runs ExecuteRequests on the threads of named execute queues. Each test starts
 * with ensureInitialized and ends with shutdown, and a latch lets the test thread wait for the
 * requests. Requests for an unknown queue fall back to the default queue unless the caller forbids
 * that. Shutdown must stop every execute thread.
 */
package weblogic.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class KernelTest {

    /**
     * Shuts the kernel down after every test, so queues added by one test are not left for the
     * next.
     */
    @After
    public void tearDown() {
        Kernel.shutdown();
    }

    /** Requests run on the threads of the queue they are sent to, the default one otherwise. */
    @Test
    public void executesRequestsOnTheirQueue() throws Exception {
        Kernel.ensureInitialized();
        Kernel.addExecuteQueue("test-queue", 2);
        // Array slots let the anonymous requests report back; the latch's countDown before await
        // returns makes their writes visible here.
        final String[] queues = new String[2];
        final CountDownLatch done = new CountDownLatch(2);
        Kernel.execute(new ExecuteRequest() {
            public void execute(ExecuteThread t) {
                queues[0] = t.getExecuteThreadManager().getName();
                done.countDown();
            }
        });
        Kernel.execute(new ExecuteRequest() {
            public void execute(ExecuteThread t) {
                queues[1] = t.getExecuteThreadManager().getName();
                done.countDown();
            }
        }, "test-queue");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("default", queues[0]);
        assertEquals("test-queue", queues[1]);
    }

    /** A request for a missing queue goes to the default queue, or is refused when asked. */
    @Test
    public void missingQueue() throws Exception {
        Kernel.ensureInitialized();
        // An unknown name is not a dispatch policy.
        assertFalse(Kernel.isDispatchPolicy("no-such-queue"));
        final CountDownLatch done = new CountDownLatch(1);
        Kernel.execute(new ExecuteRequest() {
            public void execute(ExecuteThread t) {
                // The latch opens only if the fallback really ran on the default queue.
                if (t.getExecuteThreadManager().getName().equals("default")) done.countDown();
            }
        }, "no-such-queue");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        try {
            Kernel.execute(new ExecuteRequest() {
                public void execute(ExecuteThread t) {
                }
            }, "no-such-queue", false);
            fail("request for a missing queue was accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** A thread's resettable locals start over for the next request, unless they keep their value. */
    @Test
    public void threadLocalsResetBetweenRequests() throws Exception {
        Kernel.ensureInitialized();
        // One thread, so both requests run on the same thread; the test relies on them running in
        // the order sent.
        Kernel.addExecuteQueue("single", 1);
        final ResettableThreadLocal dropped = new ResettableThreadLocal();
        final ResettableThreadLocal kept = new ResettableThreadLocal() {
            // Returning the value unchanged keeps it across requests, whereas the plain local
            // resets to null.
            protected Object resetValue(Object value) {
                return value;
            }
        };
        final Object[] seen = new Object[2];
        final CountDownLatch done = new CountDownLatch(2);
        Kernel.execute(new ExecuteRequest() {
            public void execute(ExecuteThread t) {
                dropped.set("first");
                kept.set("first");
                done.countDown();
            }
        }, "single");
        Kernel.execute(new ExecuteRequest() {
            public void execute(ExecuteThread t) {
                seen[0] = dropped.get();
                seen[1] = kept.get();
                done.countDown();
            }
        }, "single");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNull(seen[0]);
        assertEquals("first", seen[1]);
    }

    /** Shutdown ends the execute threads. */
    @Test
    public void shutdownEndsThreads() throws Exception {
        Kernel.ensureInitialized();
        // Taken before shutdown, since the threads are joined afterwards.
        ExecuteThread[] threads = Kernel.getExecuteThreadManager("default").getExecuteThreads();
        Kernel.shutdown();
        for (int i = 0; i < threads.length; i++) {
            // Waits up to 5000 ms for each thread to end.
            threads[i].join(5000);
            assertFalse(threads[i].isAlive());
        }
        assertFalse(Kernel.isInitialized());
    }
}
