/*
 * Describes the table request handler to JavaBeans introspection as the source of two event sets,
 * registration events and trap requests. Each set is tied to its listener interface, its listener
 * method and its add and remove method names. The three Class fields are resolved through
 * classForName the first time getEventSetDescriptors needs them, and reused after that.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for the JdbcDataSourceTableRequestHandler Class
 */
public final class JdbcDataSourceTableRequestHandlerBeanInfo extends
      SimpleBeanInfo {

   /**
    * Cached Class objects. Each stays null until getEventSetDescriptors first needs it.
    */
   static Class jdbcDataSourceTableRequestHandlerClass = null;

   static Class registrationListenerClass = null;

   static Class trapGenListenerClass = null;

   /**
    * A missing class becomes NoClassDefFoundError. That is an Error, so the catch(Exception) in
    * getEventSetDescriptors does not intercept it.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   /**
    * EventSetDescriptor checks by reflection that the listener method and the add and remove
    * methods exist. An IntrospectionException is printed, and null is returned, which JavaBeans
    * introspection reads as having no explicit event information.
    */
   public EventSetDescriptor[] getEventSetDescriptors() {

      try {
         String[] methods1 = { "registrationPerformed" };
         EventSetDescriptor reg = new EventSetDescriptor(
               (jdbcDataSourceTableRequestHandlerClass != null ? jdbcDataSourceTableRequestHandlerClass
                     : (jdbcDataSourceTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JdbcDataSourceTableRequestHandler"))),
               "Registration Event",
               (registrationListenerClass != null ? registrationListenerClass
                     : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
               methods1, "addRegistrationListener", "removeRegistrationListener");

         String[] methods2 = { "sendTrap" };

         EventSetDescriptor trapGen = new EventSetDescriptor(
               (jdbcDataSourceTableRequestHandlerClass != null ? jdbcDataSourceTableRequestHandlerClass
                     : (jdbcDataSourceTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JdbcDataSourceTableRequestHandler"))),
               "TrapRequest Event",
               (trapGenListenerClass != null ? trapGenListenerClass
                     : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
               methods2, "addTrapGenListener", "removeTrapGenListener");

         EventSetDescriptor rv[] = { reg, trapGen };
         return rv;
      } catch (Exception E) {
         System.err.println(" Caught Introspection exception "
               + E.getMessage());
         E.printStackTrace();
         return null;
      }
   }

   /**
    * Ignores the requested icon kind and loads the same GIF through SimpleBeanInfo.loadImage,
    * resolved relative to this class. loadImage returns null if the resource is absent.
    */
   public Image getIcon(int i) {
      return loadImage("../images/File.gif");
   }
}
