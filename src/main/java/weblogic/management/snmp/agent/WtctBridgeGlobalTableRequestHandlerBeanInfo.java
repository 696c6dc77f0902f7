/*
 * Supplies JavaBeans introspection data for WtctBridgeGlobalTableRequestHandler: two event sets,
 * one for registration listeners and one for trap-generation listeners, plus a bean icon. The
 * Class objects that the descriptors need are looked up by name once and kept in static fields.
 * loadClass turns a failed lookup into an error.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class WtctBridgeGlobalTableRequestHandlerBeanInfo extends SimpleBeanInfo {

 /**
  * Each field starts null and is filled on first use by the ternaries in getEventSetDescriptors,
  * so later calls reuse the same Class.
  */
 static Class class$weblogic$management$snmp$agent$WtctBridgeGlobalTableRequestHandler;
 static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;
 static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;

 static Class loadClass(String str) {
  try
  {
   return Class.forName(str);
  }
  catch(ClassNotFoundException e)
  {
   // ClassNotFoundException is a checked exception, so it is rethrown as NoClassDefFoundError, an
   // Error that callers need not declare. The catch in getEventSetDescriptors handles only
   // Exception and lets this Error pass through.
   throw new NoClassDefFoundError(e.getMessage());
  }
 }


 public EventSetDescriptor[] getEventSetDescriptors() {
  try {
   String addHandler[] = {"registrationPerformed"};
   EventSetDescriptor handler = new EventSetDescriptor(((class$weblogic$management$snmp$agent$WtctBridgeGlobalTableRequestHandler != null) ? class$weblogic$management$snmp$agent$WtctBridgeGlobalTableRequestHandler : (class$weblogic$management$snmp$agent$WtctBridgeGlobalTableRequestHandler = loadClass("weblogic.management.snmp.agent.WtctBridgeGlobalTableRequestHandler"))),"Registration Event",((class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null) ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (class$com$adventnet$snmp$snmp2$agent$RegistrationListener = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),addHandler, "addRegistrationListener", "removeRegistrationListener");
   String addTGHandler[] = {"sendTrap"};
   EventSetDescriptor tgHandler = new EventSetDescriptor(((class$weblogic$management$snmp$agent$WtctBridgeGlobalTableRequestHandler != null) ? class$weblogic$management$snmp$agent$WtctBridgeGlobalTableRequestHandler : (class$weblogic$management$snmp$agent$WtctBridgeGlobalTableRequestHandler = loadClass("weblogic.management.snmp.agent.WtctBridgeGlobalTableRequestHandler"))),"TrapRequest Event",((class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null) ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (class$com$adventnet$snmp$snmp2$agent$TrapGenListener = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),addTGHandler, "addTrapGenListener", "removeTrapGenListener");
   return new EventSetDescriptor[]{handler,tgHandler};
  }
  catch(Exception ex)
  {
   System.err.println(new StringBuffer(" Caught Introspection exception ").append(ex.getMessage()).toString());
   ex.printStackTrace();
   // Returning null tells the java.beans Introspector to find the event sets by reflection
   // instead.
   return null;
  }
 }

 public Image getIcon(int iconKind)
 {
  // The same image is returned for every iconKind.
  return loadImage("../images/File.gif");
 }
}
