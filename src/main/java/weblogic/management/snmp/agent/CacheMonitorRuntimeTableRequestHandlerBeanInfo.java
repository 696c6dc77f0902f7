/*
 * Describes the request handler to JavaBeans introspection. It publishes two event sets,
 * registration events and trap-request events, each tied to the handler's add and remove listener
 * methods by name, and supplies a single icon. Each Class is looked up by name once and cached in
 * a static field.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class CacheMonitorRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {
    /**
     * Class objects cached on first use by getEventSetDescriptors; null until then.
     */
    static Class class$weblogic$management$snmp$agent$CacheMonitorRuntimeTableRequestHandler;
    static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;
    static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, which the catch of Exception in
     * getEventSetDescriptors does not catch.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            String[] onEventDesc = new String[]{"registrationPerformed"};
            // Links the handler's addRegistrationListener and removeRegistrationListener to the
            // listener's registrationPerformed method.
            EventSetDescriptor ev1 = new EventSetDescriptor(class$weblogic$management$snmp$agent$CacheMonitorRuntimeTableRequestHandler != null ? class$weblogic$management$snmp$agent$CacheMonitorRuntimeTableRequestHandler : (class$weblogic$management$snmp$agent$CacheMonitorRuntimeTableRequestHandler = loadClass("weblogic.management.snmp.agent.CacheMonitorRuntimeTableRequestHandler")), "Registration Event", class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (class$com$adventnet$snmp$snmp2$agent$RegistrationListener = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")), onEventDesc, "addRegistrationListener", "removeRegistrationListener");
            String[] onEventDesc1 = new String[]{"sendTrap"};
            EventSetDescriptor ev2 = new EventSetDescriptor(class$weblogic$management$snmp$agent$CacheMonitorRuntimeTableRequestHandler != null ? class$weblogic$management$snmp$agent$CacheMonitorRuntimeTableRequestHandler : (class$weblogic$management$snmp$agent$CacheMonitorRuntimeTableRequestHandler = loadClass("weblogic.management.snmp.agent.CacheMonitorRuntimeTableRequestHandler")), "TrapRequest Event", class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (class$com$adventnet$snmp$snmp2$agent$TrapGenListener = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")), onEventDesc1, "addTrapGenListener", "removeTrapGenListener");
            EventSetDescriptor[] eva = new EventSetDescriptor[]{ev1, ev2};
            return eva;
        } catch (Exception e) {
            System.err.println(" Caught Introspection exception " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public Image getIcon(int iconKind) {
        // The same image is returned for every iconKind. SimpleBeanInfo.loadImage resolves the
        // path against this class and yields null when the image cannot be loaded.
        return this.loadImage("../images/File.gif");
    }
}
