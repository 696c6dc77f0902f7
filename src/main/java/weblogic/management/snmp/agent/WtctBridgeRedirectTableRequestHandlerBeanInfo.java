/*
 * Supplies JavaBeans metadata for the redirect table handler: two event sets, one for registration
 * listeners and one for trap-generation listeners, plus a fixed icon. The handler and listener
 * classes are resolved by name on first use and cached in static fields shared by all instances.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class WtctBridgeRedirectTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
    /**
     * Filled lazily by getEventSetDescriptors and null until first used.
     */
    static Class handlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;
    
    /**
     * Turns a missing class into the unchecked NoClassDefFoundError.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ce) {
            throw new NoClassDefFoundError(ce.getMessage());
        }
    }
    
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            final String[] regListenerMethods = { "registrationPerformed" };
            // Each descriptor names the listener method fired and the add/remove methods the
            // handler class must have; the handler class is resolved once and reused for both
            // descriptors.
            final EventSetDescriptor esd1 = new EventSetDescriptor((WtctBridgeRedirectTableRequestHandlerBeanInfo.handlerClass != null) ? WtctBridgeRedirectTableRequestHandlerBeanInfo.handlerClass : (WtctBridgeRedirectTableRequestHandlerBeanInfo.handlerClass = classForName("weblogic.management.snmp.agent.WtctBridgeRedirectTableRequestHandler")), "Registration Event", (WtctBridgeRedirectTableRequestHandlerBeanInfo.registrationListenerClass != null) ? WtctBridgeRedirectTableRequestHandlerBeanInfo.registrationListenerClass : (WtctBridgeRedirectTableRequestHandlerBeanInfo.registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")), regListenerMethods, "addRegistrationListener", "removeRegistrationListener");
            final String[] trapListenerMethods = { "sendTrap" };
            final EventSetDescriptor esd2 = new EventSetDescriptor((WtctBridgeRedirectTableRequestHandlerBeanInfo.handlerClass != null) ? WtctBridgeRedirectTableRequestHandlerBeanInfo.handlerClass : (WtctBridgeRedirectTableRequestHandlerBeanInfo.handlerClass = classForName("weblogic.management.snmp.agent.WtctBridgeRedirectTableRequestHandler")), "TrapRequest Event", (WtctBridgeRedirectTableRequestHandlerBeanInfo.trapGenListenerClass != null) ? WtctBridgeRedirectTableRequestHandlerBeanInfo.trapGenListenerClass : (WtctBridgeRedirectTableRequestHandlerBeanInfo.trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapListenerMethods, "addTrapGenListener", "removeTrapGenListener");
            final EventSetDescriptor[] ev = { esd1, esd2 };
            return ev;
        }
        catch (Exception ex) {
            System.err.println(new StringBuffer().append(" Caught Introspection exception ").append(ex.getMessage()).toString());
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Returns the same image for every iconKind; loadImage resolves the path relative to this
     * class and yields null if it cannot load it.
     */
    public Image getIcon(final int iconKind) {
        return this.loadImage("../images/File.gif");
    }
}
