/*
 * Describes a JMS session runtime table request handler to the JavaBeans introspector by naming
 * two event sets the handler offers and supplying one icon. Class objects for the handler and its
 * two listener types are looked up by name on first use. They are cached in static fields that
 * later calls reuse.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsSessionRuntimeTableRequestHandlerBeanInfo
extends SimpleBeanInfo {
    static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;
    static Class class$weblogic$management$snmp$agent$JmsSessionRuntimeTableRequestHandler;
    static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;

    /**
     * Loads a class by its fully qualified name and turns a missing class into
     * NoClassDefFoundError, which is an Error, so callers need no checked-exception handling.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            String[] registrationMethods = new String[]{"registrationPerformed"};
            String[] registrationAccessors = new String[]{"addRegistrationListener", "removeRegistrationListener"};
            // Each ternary reads the cached Class, or loads and caches it while the field is still
            // null. The descriptor binds the listener method registrationPerformed and the
            // addRegistrationListener/removeRegistrationListener pair, and EventSetDescriptor
            // looks these up by reflection.
            EventSetDescriptor registrationDescriptor = new EventSetDescriptor(class$weblogic$management$snmp$agent$JmsSessionRuntimeTableRequestHandler != null ? class$weblogic$management$snmp$agent$JmsSessionRuntimeTableRequestHandler : (JmsSessionRuntimeTableRequestHandlerBeanInfo.class$weblogic$management$snmp$agent$JmsSessionRuntimeTableRequestHandler = JmsSessionRuntimeTableRequestHandlerBeanInfo.class$("weblogic.management.snmp.agent.JmsSessionRuntimeTableRequestHandler")), "Registration Event", class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (JmsSessionRuntimeTableRequestHandlerBeanInfo.class$com$adventnet$snmp$snmp2$agent$RegistrationListener = JmsSessionRuntimeTableRequestHandlerBeanInfo.class$("com.adventnet.snmp.snmp2.agent.RegistrationListener")), registrationMethods, registrationAccessors[0], registrationAccessors[1]);
            String[] trapMethods = new String[]{"sendTrap"};
            String[] trapAccessors = new String[]{"addTrapGenListener", "removeTrapGenListener"};
            // The trap-request descriptor is built the same way with TrapGenListener.sendTrap,
            // reusing the handler Class cached while building the first descriptor.
            EventSetDescriptor trapDescriptor = new EventSetDescriptor(class$weblogic$management$snmp$agent$JmsSessionRuntimeTableRequestHandler != null ? class$weblogic$management$snmp$agent$JmsSessionRuntimeTableRequestHandler : (JmsSessionRuntimeTableRequestHandlerBeanInfo.class$weblogic$management$snmp$agent$JmsSessionRuntimeTableRequestHandler = JmsSessionRuntimeTableRequestHandlerBeanInfo.class$("weblogic.management.snmp.agent.JmsSessionRuntimeTableRequestHandler")), "TrapRequest Event", class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (JmsSessionRuntimeTableRequestHandlerBeanInfo.class$com$adventnet$snmp$snmp2$agent$TrapGenListener = JmsSessionRuntimeTableRequestHandlerBeanInfo.class$("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapMethods, trapAccessors[0], trapAccessors[1]);
            EventSetDescriptor[] descriptors = new EventSetDescriptor[]{registrationDescriptor, trapDescriptor};
            return descriptors;
        }
        catch (Exception exception) {
            // Any failure, such as a listener method or accessor not found, is printed and yields
            // null. Under the BeanInfo contract, null means the introspector falls back to its own
            // analysis.
            System.err.println(new StringBuffer(" Caught Introspection exception ").append(exception.getMessage()).toString());
            exception.printStackTrace();
            return null;
        }
    }

    public Image getIcon(int n) {
        // The kind argument is ignored, so every icon size and colour request gets the same image,
        // resolved relative to this class. loadImage returns null if the image cannot be loaded.
        return this.loadImage("../images/File.gif");
    }
}
