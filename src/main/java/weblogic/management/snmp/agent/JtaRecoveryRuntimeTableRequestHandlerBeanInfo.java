/*
 * Supplies JavaBeans introspection data for the JTA recovery table request handler: two event
 * sets, one for registration and one for trap requests, each tied to a listener interface and its
 * add and remove methods, plus an icon. The handler and listener classes are looked up by name on
 * first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class JtaRecoveryRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
        static Class jtaRecoveryRuntimeTableRequestHandlerClass = null;
        static Class registrationListenerClass = null;
        static Class trapGenListenerClass = null;

        /**
         * Turns a missing class into NoClassDefFoundError, an Error, so the catch of Exception
         * below does not catch it.
         */
        static Class classForName(String className)
        {
                try
                {
                	return Class.forName(className);
                }
                catch (java.lang.ClassNotFoundException e)
                {
                	throw new java.lang.NoClassDefFoundError(e.getMessage());
                }
        }

    public EventSetDescriptor[] getEventSetDescriptors(){
        try{
            // Each ternary fills its cache on first use, so the second descriptor reuses the
            // handler class loaded here.
            EventSetDescriptor registration=new EventSetDescriptor(jtaRecoveryRuntimeTableRequestHandlerClass != null? jtaRecoveryRuntimeTableRequestHandlerClass: (jtaRecoveryRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JtaRecoveryRuntimeTableRequestHandler")),"Registration Event",registrationListenerClass !=null ?registrationListenerClass:(registrationListenerClass= classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),new String[]{"registrationPerformed"},"addRegistrationListener","removeRegistrationListener");
            EventSetDescriptor trapRequest=new EventSetDescriptor(jtaRecoveryRuntimeTableRequestHandlerClass != null? jtaRecoveryRuntimeTableRequestHandlerClass: (jtaRecoveryRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JtaRecoveryRuntimeTableRequestHandler")),"TrapRequest Event",trapGenListenerClass != null ?trapGenListenerClass:(trapGenListenerClass =classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),new String[]{"sendTrap"},"addTrapGenListener","removeTrapGenListener");
            return new EventSetDescriptor[]{registration,trapRequest };
        }catch(Exception e){
            // On any introspection failure the error is printed and null is returned.
            System.err.println(new StringBuffer(" Caught Introspection exception ").append( e.getMessage() ).toString());
            e.printStackTrace();
            return null;
        }
    }
    public Image getIcon(int iconType)
    {
        // The same image is returned for every iconType, resolved relative to this class.
        return loadImage("../images/File.gif");
    }
}
