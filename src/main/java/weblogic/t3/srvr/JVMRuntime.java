package weblogic.t3.srvr;

import weblogic.management.ManagementException;
import weblogic.management.runtime.JVMRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.server.Server;

/**
 * The runtime MBean of the server's Java virtual machine: its heap and garbage collection.
 */
public final class JVMRuntime extends RuntimeMBeanDelegate implements JVMRuntimeMBean {

    public JVMRuntime() throws ManagementException {
        super(Server.getConfig().getName(), "JVMRuntime", T3Srvr.getServerRuntimeMBean());
    }

    /** Bytes of the heap now allocated. */
    public long getHeapSizeCurrent() {
        return Runtime.getRuntime().totalMemory();
    }

    public void runGC() {
        System.gc();
    }
}
