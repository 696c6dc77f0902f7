package weblogic.com;

import java.net.InetAddress;
import java.net.UnknownHostException;

import com.lantelio.spi.Manager;

import weblogic.management.configuration.COMMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.rjvm.NetworkChannel;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The COM service of the server. When the server's configuration enables COM, it hands the COM
 * bridge runtime the server's implementations of its service interfaces (this package's
 * LoggerImpl, LicenseImpl, PDUManagerImpl, PropertySourceImpl) and lets DCOM sockets in on the
 * listen port; the settings of the COM configuration are read through the static methods below.
 */
public final class COMService implements ServerLifeCycle {
    private static COMMBean config;

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        ServerMBean server = Server.getConfig();
        if (!server.isCOMEnabled())
            return;
        config = server.getCOM();
        Manager.setProviderPackage(COMService.class.getPackage().getName());
        MuxableSocketDCOM.enable();
    }

    public void resume() throws ServerLifecycleException {
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public void shutdown() throws ServerLifecycleException {
        MuxableSocketDCOM.disable();
    }

    /** The server's listen address, or this host's name when the server listens on all. */
    static String getLocalHostName() {
        String address = Server.getConfig().getListenAddress();
        if (address != null && address.length() > 0)
            return address;
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }

    /** The channel that DCOM connections of the server use. */
    static NetworkChannel getOutboundChannel() {
        return Server.getDefaultChannel();
    }

    static String getNTAuthHost() {
        return config == null ? null : config.getNTAuthHost();
    }

    static boolean isMemoryLoggingEnabled() {
        return config != null && config.isMemoryLoggingEnabled();
    }

    static boolean isNativeModeEnabled() {
        return config != null && config.isNativeModeEnabled();
    }

    static boolean isApartmentThreaded() {
        return config != null && config.isApartmentThreaded();
    }

    static boolean isPrefetchEnums() {
        return config != null && config.isPrefetchEnums();
    }

    static boolean isVerboseLoggingEnabled() {
        return config != null && config.isVerboseLoggingEnabled();
    }
}
