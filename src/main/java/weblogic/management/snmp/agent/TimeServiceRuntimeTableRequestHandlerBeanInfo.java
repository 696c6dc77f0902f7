/*
 * Describes TimeServiceRuntimeTableRequestHandler to JavaBeans introspection: an event set for
 * registration events, one for trap requests, each with its add and remove methods, and an icon.
 * Class objects are looked up by name on first use and kept in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean Info Class for the RequestHandler for TimeServiceRuntimeTableRequestHandler
 * @see TimeServiceRuntimeTableRequestHandler
 * @see TimeServiceRuntimeEntry
 */
public final class TimeServiceRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo { 

   static Class timeServiceRuntimeTableRequestHandlerClass;
   static Class registrationListenerClass;
   static Class trapGenListenerClass;

  /**
   * Turns a missing class into NoClassDefFoundError. Being an Error, it passes through the
   * catch(Exception) in getEventSetDescriptors.
   */
  static Class classForName(String className) {
     try {
         return Class.forName(className);
     } 
     catch (java.lang.ClassNotFoundException e) {
         throw new java.lang.NoClassDefFoundError(e.getMessage());
     }
  }

  /**
   * If building the descriptors throws an Exception, such as IntrospectionException when the named
   * add or remove methods are missing, it is printed and null is returned. java.beans reads null
   * as a request to fall back to automatic analysis.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {

    try {
          /* Create registration events descriptor */
          String [] regListenerEvent = {"registrationPerformed"};
          // Each ternary loads a class only while its static field is still null and stores it, so
          // later calls reuse the cached Class.
          EventSetDescriptor epsrd = new EventSetDescriptor(timeServiceRuntimeTableRequestHandlerClass != null ? timeServiceRuntimeTableRequestHandlerClass : (timeServiceRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.TimeServiceRuntimeTableRequestHandler")), "Registration Event", registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")), regListenerEvent, "addRegistrationListener", "removeRegistrationListener");

          String [] trapGenListenerEvent = {"sendTrap"};
          EventSetDescriptor tgsrd = new EventSetDescriptor(timeServiceRuntimeTableRequestHandlerClass != null ? timeServiceRuntimeTableRequestHandlerClass : (timeServiceRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.TimeServiceRuntimeTableRequestHandler")), "TrapRequest Event", trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapGenListenerEvent, "addTrapGenListener", "removeTrapGenListener");
          
          EventSetDescriptor[] esd = { epsrd, tgsrd } ;
          return esd;
    } catch(Exception e) {
           System.err.println(" Caught Introspection exception " + e.getMessage());
           e.printStackTrace();
           return null;
    }
  }

  /**
   * Returns the same image for every iconKind. loadImage resolves the path relative to this class
   * and yields null if the image cannot be loaded.
   */
  public Image getIcon(int iconKind) {
           return loadImage("../images/File.gif");
  }
}
