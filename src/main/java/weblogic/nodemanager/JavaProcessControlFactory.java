package weblogic.nodemanager;

import java.io.OutputStream;
import java.util.Properties;

/** 
 * <p>This factory class creates a process-control object. This factory allows
 * the Node Manager to use a common interface to control servers via different
 * methods, e.g., exec, ssh, etc.</p>
 */
final class JavaProcessControlFactory implements ProcessControlFactory {
  public ProcessControl createProcessControl(OutputHandler opHandler,
					     OutputStream resultOutputStream,
					     Properties commandDescriptor) {
    return new JavaProcessControl(opHandler, resultOutputStream, commandDescriptor);
  }
}
