/*
 * Supplies JavaBeans introspection data for DeploymentTaskRuntimeTableRequestHandler. It declares
 * two event sets, registration events through RegistrationListener and trap requests through
 * TrapGenListener, and gives the bean an icon. Each Class object is loaded by name the first time
 * it is needed and then kept in a static field, so later calls to getEventSetDescriptors reuse it.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class DeploymentTaskRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {
  /**
   * Lazily filled class caches: null means the class has not been looked up yet, and the ternaries
   * in getEventSetDescriptors fill each one on first use.
   */
  static Class class$weblogic$management$snmp$agent$DeploymentTaskRuntimeTableRequestHandler;
  static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;
  static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is unchecked, so it
   * can be called inside the descriptor expressions. Only the message is carried over, not the
   * original exception as a cause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException classNotFoundException) {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    } 
  }
  
  /**
   * Builds both descriptors on every call. EventSetDescriptor checks by reflection that the source
   * class has the named add/remove methods and that the listener type has the listed method. If a
   * check fails, the catch prints the problem and returns null, which the Introspector treats as
   * "no explicit event info" and falls back to automatic analysis.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      String[] registrationMethods = { "registrationPerformed" };
      EventSetDescriptor registrationDescriptor = new EventSetDescriptor(((class$weblogic$management$snmp$agent$DeploymentTaskRuntimeTableRequestHandler != null) ? class$weblogic$management$snmp$agent$DeploymentTaskRuntimeTableRequestHandler : (class$weblogic$management$snmp$agent$DeploymentTaskRuntimeTableRequestHandler = loadClass("weblogic.management.snmp.agent.DeploymentTaskRuntimeTableRequestHandler"))), "Registration Event", ((class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null) ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (class$com$adventnet$snmp$snmp2$agent$RegistrationListener = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))), registrationMethods, "addRegistrationListener", "removeRegistrationListener");
      String[] trapMethods = { "sendTrap" };
      EventSetDescriptor trapDescriptor = new EventSetDescriptor(((class$weblogic$management$snmp$agent$DeploymentTaskRuntimeTableRequestHandler != null) ? class$weblogic$management$snmp$agent$DeploymentTaskRuntimeTableRequestHandler : (class$weblogic$management$snmp$agent$DeploymentTaskRuntimeTableRequestHandler = loadClass("weblogic.management.snmp.agent.DeploymentTaskRuntimeTableRequestHandler"))), "TrapRequest Event", ((class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null) ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (class$com$adventnet$snmp$snmp2$agent$TrapGenListener = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), trapMethods, "addTrapGenListener", "removeTrapGenListener");
      EventSetDescriptor[] descriptors = { registrationDescriptor, trapDescriptor };
      return descriptors;
    } catch (Exception exception) {
      System.err.println(new StringBuffer(" Caught Introspection exception ").append(exception.getMessage()).toString());
      exception.printStackTrace();
      return null;
    } 
  }
  
  /**
   * iconKind is ignored, so every size and colour request gets the same image; loadImage resolves
   * the path against this class and yields null if the resource cannot be found.
   */
  public Image getIcon(int iconKind) {
    return loadImage("../images/File.gif");
  }
}
