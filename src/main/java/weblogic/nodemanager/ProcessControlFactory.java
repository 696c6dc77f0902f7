package weblogic.nodemanager;

import java.io.OutputStream;
import java.util.Properties;

/**
 * Factory used by the NodeManager to create the ProcessControl
 * that executes a command.
 *
 */
interface ProcessControlFactory {
    ProcessControl createProcessControl(OutputHandler oh, OutputStream o, Properties p);
}
