/*
 * Gives JavaBeans introspection two event sets for JdbcTxDataSourceTableRequestHandler, plus an
 * icon. One set carries registration events through RegistrationListener.registrationPerformed,
 * and the other carries trap requests through TrapGenListener.sendTrap. Each set uses the
 * handler's add and remove methods for that listener. The needed classes are loaded by name on
 * first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JdbcTxDataSourceTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
    /**
     * Lazily filled caches: each one is loaded by name the first time getEventSetDescriptors needs
     * it, then reused on later calls.
     */
    static Class jdbcTxDataSourceTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError. That is an Error, so the
     * catch of Exception in getEventSetDescriptors does not intercept it.
     */
    static Class loadClass(String name) {
        try { return Class.forName(name); }
        catch (ClassNotFoundException z) { throw new NoClassDefFoundError(z.getMessage()); }
    }

    public EventSetDescriptor[] getEventSetDescriptors()
    {
    
        try {
            String[] methodsporting = {"registrationPerformed"};
            // The EventSetDescriptor constructor finds the named add, remove and listener methods
            // by reflection and throws IntrospectionException when one is missing; that exception
            // lands in the catch below.
            EventSetDescriptor portingEventSetDescriptor = new EventSetDescriptor(
                    jdbcTxDataSourceTableRequestHandlerClass != null
                    ? jdbcTxDataSourceTableRequestHandlerClass
                    : (jdbcTxDataSourceTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JdbcTxDataSourceTableRequestHandler")),
                    "Registration Event",
                    registrationListenerClass != null
                    ? registrationListenerClass
                    : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                    methodsporting,
                    "addRegistrationListener",
                    "removeRegistrationListener");

            String[] trapMethods = {"sendTrap"};
            EventSetDescriptor trapEventSetDescriptor = new EventSetDescriptor(
                    jdbcTxDataSourceTableRequestHandlerClass != null
                    ? jdbcTxDataSourceTableRequestHandlerClass
                    : (jdbcTxDataSourceTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JdbcTxDataSourceTableRequestHandler")),
                    "TrapRequest Event",
                    trapGenListenerClass != null
                    ? trapGenListenerClass
                    : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                    trapMethods,
                    "addTrapGenListener",
                    "removeTrapGenListener");
        EventSetDescriptor[] inherited = {
                    portingEventSetDescriptor,
                    trapEventSetDescriptor};
        return inherited;
        }
        catch (Exception e) {
            System.err.println(" Caught Introspection exception " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /*
     * Gets the bean's icons
     */
    public Image getIcon(int iconKind)
    {
        // Returns the same image for every iconKind; SimpleBeanInfo.loadImage resolves the path
        // against this class's location and returns null if the resource cannot be loaded.
        return loadImage("../images/File.gif");
    }
}
