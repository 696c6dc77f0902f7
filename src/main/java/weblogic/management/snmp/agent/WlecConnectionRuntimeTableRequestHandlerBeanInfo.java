/*
 * Describes, for JavaBeans introspection, two listener event sets of a handler class it loads by
 * name: registration events and trap requests. getEventSetDescriptors resolves the handler and
 * listener classes once into static fields, then builds one EventSetDescriptor per listener type
 * from its add and remove method names.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class 
WlecConnectionRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {

static Class wlecConnectionRuntimeTableRequestHandlerClass = null;
static Class registrationListenerClass = null;
static Class trapGenListenerClass = null;
/**
 * Turns a missing class into NoClassDefFoundError, an Error, so the catch of Exception in
 * getEventSetDescriptors does not catch it.
 */
static Class classForName(String pString) {
  try {
    return Class.forName(pString);
  } catch(ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  } 
}

public EventSetDescriptor[]
getEventSetDescriptors() {
  try {
      String add[] = {"registrationPerformed"};
      // Each ternary fills its static field on first use; the second descriptor below reuses the
      // handler class resolved here.
      EventSetDescriptor rl = new EventSetDescriptor
      (wlecConnectionRuntimeTableRequestHandlerClass != null ? 
       wlecConnectionRuntimeTableRequestHandlerClass :
       (wlecConnectionRuntimeTableRequestHandlerClass = 
        classForName("weblogic.management.snmp.agent.WlecConnectionRuntimeTableRequestHandler")), 
      "Registration Event",
      (registrationListenerClass != null ? registrationListenerClass :
       (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
      add,
      "addRegistrationListener",
      "removeRegistrationListener");
      String trapRequest[] = {"sendTrap"};
      EventSetDescriptor tr = new EventSetDescriptor 
      (wlecConnectionRuntimeTableRequestHandlerClass != null ? 
       wlecConnectionRuntimeTableRequestHandlerClass :
       (wlecConnectionRuntimeTableRequestHandlerClass = 
        classForName("weblogic.management.snmp.agent.WlecConnectionRuntimeTableRequestHandler")),
      "TrapRequest Event",
      (trapGenListenerClass != null ? trapGenListenerClass :
       (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
      trapRequest,
      "addTrapGenListener",
      "removeTrapGenListener");
      return (new EventSetDescriptor[] {rl, tr});
  }
  catch (Exception e) {
      System.err.println(new StringBuffer(" Caught Introspection exception ").append(e.getMessage()).toString());
      e.printStackTrace();
      return null;
  }
    }

public Image
getIcon(int iconKind) {
  // iconKind is ignored, so every icon kind gets the same image.
  return loadImage("../images/File.gif");
}
}
