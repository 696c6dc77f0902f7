/*
 * Hands off the sending of one attribute change notification to a kernel execute thread: the
 * notification and service are captured at construction, and execute forwards the notification to
 * the service's sendNotification on whichever thread runs the request.
 */
package weblogic.jms;

import javax.management.AttributeChangeNotification;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;

final class JMSServiceClosure2 implements ExecuteRequest {
    private final AttributeChangeNotification notification;
    private final JMSService jmsService;

    JMSServiceClosure2(AttributeChangeNotification notification, JMSService jmsService) {
        this.notification = notification;
        this.jmsService = jmsService;
    }

    public void	execute(ExecuteThread t) throws Exception {
    	jmsService.sendNotification(notification);
    }
}
