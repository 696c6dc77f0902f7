/*
 * Describes, for JavaBeans introspection, the two event sets fired by
 * JdbcConnectionPoolTableRequestHandler: registration events and trap requests. The handler and
 * listener classes are loaded by name on first use and kept in static fields, so later calls reuse
 * them.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JdbcConnectionPoolTableRequestHandlerBeanInfo
    extends SimpleBeanInfo {
    /**
     * Null until getEventSetDescriptors first resolves the class; each of these three fields is
     * then reused.
     */
    static Class jdbcConnectionPoolTableRequestHandlerClass = null;
    static Class registrationListenerClass = null;
    static Class trapGenListenerClass = null;

    static Class classForName(String className) {
        try {
            return(Class.forName(className));
        } catch(ClassNotFoundException e) {
            // Turns the checked lookup failure into an Error, which escapes the catch in
            // getEventSetDescriptors instead of producing a null result.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * getEventSetDescriptors() returns the description for <code>RegistrationListener</code> and <code>TrapGenListener</code>.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor evt1;
            String[] listeners1 = { "registrationPerformed" };
            // The descriptor looks up registrationPerformed on the listener and the add and remove
            // methods on the handler; if any is missing it throws, and the catch below returns
            // null.
            evt1 = new EventSetDescriptor((jdbcConnectionPoolTableRequestHandlerClass != null ? jdbcConnectionPoolTableRequestHandlerClass : (jdbcConnectionPoolTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JdbcConnectionPoolTableRequestHandler"))), "Registration Event", (registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))), listeners1, "addRegistrationListener", "removeRegistrationListener");

            EventSetDescriptor evt2;
            String[] listeners2 = { "sendTrap" };
            evt2 = new EventSetDescriptor((jdbcConnectionPoolTableRequestHandlerClass != null ? jdbcConnectionPoolTableRequestHandlerClass : (jdbcConnectionPoolTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JdbcConnectionPoolTableRequestHandler"))), "TrapRequest Event", (trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), listeners2, "addTrapGenListener", "removeTrapGenListener");

            EventSetDescriptor[] evtarray = { evt1, evt2 };
            return(evtarray);
        } catch(Exception e) {
            System.err.println(" Caught Introspection exception "+e.getMessage());
            e.printStackTrace();
            // A null array tells the Introspector to fall back to reflection for events.
            return(null);
        }
    }

    public Image getIcon(int type) {
        // The requested icon type is ignored; one image serves every kind.
        return loadImage("../images/File.gif");
    }
}
