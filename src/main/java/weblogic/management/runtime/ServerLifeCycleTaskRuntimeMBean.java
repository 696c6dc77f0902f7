package weblogic.management.runtime;

import java.io.File;
import weblogic.management.configuration.ServerMBean;

/**
 * A start, suspend, resume or shutdown of a server, with the log file the node manager returned.
 */
public interface ServerLifeCycleTaskRuntimeMBean extends TaskRuntimeMBean {
  ServerMBean getServerMBean();
  File getLogFile();
}
