/*
 * Describes to JavaBeans introspection the two event sets of
 * WlecConnectionPoolTableRequestHandler, registration events and trap requests, with their
 * listener types and add and remove methods, and supplies an icon. Classes are loaded by name on
 * first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
* The <code>BeanInfo</code> class for <code>WlecConnectionPoolTableRequestHandler</code>
*/


public final class WlecConnectionPoolTableRequestHandlerBeanInfo extends SimpleBeanInfo {
/**
 * Filled lazily by getEventSetDescriptors; null means not yet loaded.
 */
static Class handlerClass,registrationListenerClass,trapGenListenerClass;

/**
 * Turns a missing class into NoClassDefFoundError, an Error, which escapes the catch of Exception
 * below.
 */
static Class loadClass(String classname){
try{
  return Class.forName(classname);
   }catch(ClassNotFoundException e){
 throw new NoClassDefFoundError(e.getMessage());
   }
}
public EventSetDescriptor[] getEventSetDescriptors(){
  EventSetDescriptor eds[]={null,null};
  try{
      String[] methods1={"registrationPerformed"};
      eds[0]=new EventSetDescriptor((handlerClass!=null)?handlerClass:(handlerClass=loadClass("weblogic.management.snmp.agent.WlecConnectionPoolTableRequestHandler")),"Registration Event",(registrationListenerClass!=null)?registrationListenerClass:(registrationListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),methods1,"addRegistrationListener","removeRegistrationListener");
      String[] methods2={"sendTrap"};
      eds[1]=new EventSetDescriptor((handlerClass!=null)?handlerClass:(handlerClass=loadClass("weblogic.management.snmp.agent.WlecConnectionPoolTableRequestHandler")),"TrapRequest Event",(trapGenListenerClass!=null)?trapGenListenerClass:(trapGenListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),methods2,"addTrapGenListener","removeTrapGenListener");

      return eds;
  }catch(Exception e){
   // On any introspection Exception, prints it and returns null rather than a partial array.
   System.err.println(" Caught Introspection exception " +e.getMessage());
   e.printStackTrace();
  }
  return null;
}

public Image getIcon(int i){
   // The argument is ignored, so every icon kind gets the same image.
   return loadImage("../images/File.gif");
  }
}
