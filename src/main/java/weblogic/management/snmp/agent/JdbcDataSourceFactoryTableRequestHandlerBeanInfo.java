/*
 * Describes the request handler to JavaBeans introspection by publishing two event sets, a
 * registration event and a trap-request event. Each set names a listener interface, a listener
 * method and the handler's add and remove method names. The Class objects are looked up by name on
 * first use and cached in static fields. A failed descriptor build is printed and reported as
 * null, and getIcon supplies one image for every icon type.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * This class Return the Bean Descriptor information of 
 * jdbcDataSourceFactoryTable table
 */

public class JdbcDataSourceFactoryTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
        /**
         * Class caches for the descriptors; null means the class has not been loaded yet.
         */
        static Class handlerClass;
        static Class registrationListenerClass;
        static Class trapGenListenerClass;
  
        
        /**
         * Turns a missing class into NoClassDefFoundError, which is an Error, so the catch block
         * in getEventSetDescriptors does not catch it.
         */
        static Class classForName(String className)
        {
                try
                {
          
                     return Class.forName(className);
              
                }
                catch(ClassNotFoundException e)
                {
                     throw new NoClassDefFoundError(e.getMessage());
                }
        }
        
        

        /**
         * This method returns the EventSetDescriptor of this node
         * @return EventSetDescriptor
         */
        public EventSetDescriptor[] getEventSetDescriptors() 
        {
                try
                {
                        String[] methods1={"registrationPerformed"};
                        // The EventSetDescriptor constructor looks up the listener method on the
                        // listener type and the add and remove methods on the handler, and throws
                        // IntrospectionException if any of them is missing.
                        EventSetDescriptor esd1 = new EventSetDescriptor
                        (
                            (handlerClass != null ? handlerClass : (handlerClass = classForName("weblogic.management.snmp.agent.JdbcDataSourceFactoryTableRequestHandler"))),
                            "Registration Event" ,
                            (registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))) , 
                            methods1 ,
                            "addRegistrationListener",
                            "removeRegistrationListener"
                        );
                        
                        String[] methods2={"sendTrap"};
                        EventSetDescriptor esd2 = new EventSetDescriptor
                        (
                            (handlerClass != null ? handlerClass : (handlerClass = classForName("weblogic.management.snmp.agent.JdbcDataSourceFactoryTableRequestHandler"))),
                            "TrapRequest Event" ,
                            (trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))) , 
                            methods2 ,
                            "addTrapGenListener",
                            "removeTrapGenListener"
                        );
        
                        // The registration set comes first, then the trap-request set.
                        EventSetDescriptor[] eventSet = { esd1,esd2 };
                        
                        return eventSet;
                }
                catch(Exception e)
                {
                        // Any descriptor failure is printed to standard error and null is
                        // returned, which tells the introspector to fall back to its own
                        // reflection.
                        System.err.println(" Caught Introspection exception "+e.getMessage() ) ;
                        
                        e.printStackTrace();

                        return null;
                }
        }
        

        /**
         * This method returns the Icon of this node
         * @return Image
         */
        public Image getIcon(int iconType)
        {
                // iconType is ignored; loadImage resolves the path relative to this class and
                // yields null if the image cannot be read.
                return loadImage("../images/File.gif");
        }

}
