package weblogic.jms.dispatcher;

/**
 * <code>InvocableMonitor</code> - A class to use to track the number of inFlight requests to an
 * <code>Invocable</code> and to wake up a waiter when that number reaches <code>0</code>. Note the
 * <code>InvocableMonitor</code> supports chaining of <code>InvocableMonitors</code>.
 */

public final class InvocableMonitor
{

    // --- private fields ---

    /**
     * The parent <code>InvocableMonitor</code> if any.
     */
    private InvocableMonitor invocableMonitor;

    /**
     * Number of work units being executed.
     */
    private int invocableCounter;

    /**
     * Number of waiters waiting for the <code>invocableCounter</code> to
     * reach <code>0</code>.
     */
    private int numWaiters;

    /**
     * Constructor
     * @param invocableMonitor invocable parent monitor.
     */
    public InvocableMonitor(InvocableMonitor invocableMonitor) {
	this.invocableMonitor = invocableMonitor;
    }

    /**
     * decrement the invocableCounter, waking any waiters if it reaches 0.
     */
    public void decrement() {
	// Decrement the invocable ref count and see if anyone is waiting for Job completion
	if (this.invocableMonitor != null)
	    this.invocableMonitor.decrement();

	synchronized(this) {
	    this.invocableCounter--;
	    // The test is <= 0, so a counter driven below zero by extra decrements still wakes the
	    // waiters.
	    if (this.invocableCounter <= 0) {
		if (this.numWaiters > 0) {
		    this.notifyAll();
		}
	    }
	}
    }

    /**
     * wake up all waiters regardless of the invocableCounter.
     */
    public synchronized void forceInvocablesCompletion() {

	// Waiters are woken even when the counter is above zero, so they cannot assume the work has
	// finished.
	if (this.numWaiters > 0) {
	    this.notifyAll();
	}

    }

    /**
     * increment the invocableCounter
     */
    public void increment() {
	// The parent is incremented before this monitor, the same order that decrement uses.
	if (this.invocableMonitor != null)
	    this.invocableMonitor.increment();

	synchronized(this) {
	    this.invocableCounter++;
	}
    }

    /**
     * Wait for the invocableCounter to reach <code>0</code>. Don't wait
     * if it is already <code>0</code>! Someone must have raced in and
     * completed the work, so just return.
     */
    public synchronized void waitForInvocablesCompletion() {

	// Only a counter of exactly 0 skips the wait; a negative counter still waits.
	if (this.invocableCounter == 0) return;

	try {
	    this.numWaiters++;
	    // There is a single wait with no loop. Any notify, a forced one included, or an interrupt
	    // returns from this method even if the counter is not 0.
	    this.wait();
	} catch (InterruptedException ie) {
	    // ignored
        } finally {
	    this.numWaiters--;
	}

    }

}
