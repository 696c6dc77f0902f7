/*
 * Holds every value needed to build a backend JMS server so that the construction can run as a
 * privileged action. run creates and returns a new BackEnd from the stored values each time it is
 * called, and its ManagementException or JMSException passes to whoever runs the action.
 */
package weblogic.jms;

import java.security.PrivilegedExceptionAction;

import javax.jms.JMSException;

import weblogic.jms.backend.BETimerTree;
import weblogic.jms.backend.BackEnd;
import weblogic.jms.common.JMSServerId;
import weblogic.management.ManagementException;
import weblogic.management.configuration.JMSServerMBean;

final class JMSServiceClosure implements PrivilegedExceptionAction {
    private final String nameWhenNoMbean;
    private final int clientThreadPool;
    private final BETimerTree timerTree;
    private final JMSServerMBean jmsServerMBean;
    private final JMSService jmsService;
    private final String name;
    private final JMSServerId serverId;

JMSServiceClosure(JMSServerId serverId, int clientThreadPool, JMSServerMBean jmsServerMBean, JMSService jmsService,
  String name, String nameWhenNoMbean, BETimerTree timerTree) {
    this.serverId=serverId;
    this.clientThreadPool=clientThreadPool;
    this.jmsServerMBean=jmsServerMBean;
    this.jmsService=jmsService;
    this.name=name;
    this.nameWhenNoMbean=nameWhenNoMbean;
    this.timerTree=timerTree;
}

public Object run() 
throws ManagementException, JMSException {
    // The values are passed in the BackEnd constructor's order, which differs from the order this
    // class's constructor takes them in.
    return new BackEnd(
	serverId,
	name,
	jmsService,
	jmsServerMBean,
	timerTree,
	clientThreadPool,
	nameWhenNoMbean);
}
    
}
