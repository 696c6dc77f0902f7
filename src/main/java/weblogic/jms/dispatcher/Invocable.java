package weblogic.jms.dispatcher;

import weblogic.jms.common.JMSID;

/**
 * <code>Invocable</code> - A thing that expects to be invoked when its Id is indicated.
 */

public interface Invocable
{

/**
 * Get the InvocableMonitor for the Invocable.
 */
InvocableMonitor getInvocableMonitor();

/**
 * Get the JMSID for the Invocable.
 */
JMSID getId();

/**
 * Deliver a work unit to an intended recipient and return the result of
 * the execution of that unit.
 */
int invoke(Request work) throws Throwable;

}
