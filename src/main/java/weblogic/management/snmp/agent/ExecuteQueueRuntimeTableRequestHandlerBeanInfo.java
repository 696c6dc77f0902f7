/*
 * Describes the request handler class to JavaBeans introspection as two event sets plus an icon.
 * One set covers registration events through RegistrationListener and the other trap requests
 * through TrapGenListener, each named with its add and remove methods. The Class objects are
 * looked up by name on first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class ExecuteQueueRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

    /**
     * Each of these caches is null until getEventSetDescriptors first needs it, then filled by the
     * conditional expressions there.
     */
    static Class class$weblogic$management$snmp$agent$ExecuteQueueRuntimeTableRequestHandler;

    static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;

    static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;

    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError, which is
     * unchecked, so callers need not catch ClassNotFoundException.
     */
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public ExecuteQueueRuntimeTableRequestHandlerBeanInfo()
    {
    }

    /**
     * EventSetDescriptor checks the listener type and the named methods by reflection and throws
     * IntrospectionException when they do not match. That is caught and printed and null is
     * returned, which Introspector treats as no explicit event information.
     */
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            String registrationMethods[] = {
                "registrationPerformed"
            };
            EventSetDescriptor registrationDescriptor = new EventSetDescriptor(class$weblogic$management$snmp$agent$ExecuteQueueRuntimeTableRequestHandler != null ? class$weblogic$management$snmp$agent$ExecuteQueueRuntimeTableRequestHandler : (class$weblogic$management$snmp$agent$ExecuteQueueRuntimeTableRequestHandler = class$("weblogic.management.snmp.agent.ExecuteQueueRuntimeTableRequestHandler")), "Registration Event", class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (class$com$adventnet$snmp$snmp2$agent$RegistrationListener = class$("com.adventnet.snmp.snmp2.agent.RegistrationListener")), registrationMethods, "addRegistrationListener", "removeRegistrationListener");
            String trapMethods[] = {
                "sendTrap"
            };
            EventSetDescriptor trapDescriptor = new EventSetDescriptor(class$weblogic$management$snmp$agent$ExecuteQueueRuntimeTableRequestHandler != null ? class$weblogic$management$snmp$agent$ExecuteQueueRuntimeTableRequestHandler : (class$weblogic$management$snmp$agent$ExecuteQueueRuntimeTableRequestHandler = class$("weblogic.management.snmp.agent.ExecuteQueueRuntimeTableRequestHandler")), "TrapRequest Event", class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (class$com$adventnet$snmp$snmp2$agent$TrapGenListener = class$("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapMethods, "addTrapGenListener", "removeTrapGenListener");
            EventSetDescriptor descriptors[] = {
                registrationDescriptor, trapDescriptor
            };
            return descriptors;
        }
        catch(Exception exception)
        {
            System.err.println((new StringBuilder()).append(" Caught Introspection exception ").append(exception.getMessage()).toString());
            exception.printStackTrace();
        }
        return null;
    }

    public Image getIcon(int iconKind)
    {
        // loadImage resolves the path relative to this class's location, and the same image is
        // returned for every iconKind.
        return loadImage("../images/File.gif");
    }
}
