package weblogic.server;

import weblogic.management.Admin;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ServerDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.rjvm.NetworkChannel;
import weblogic.rjvm.NetworkChannelGroup;

/**
 * The local server's configuration and its network channels, as the services read them.
 * initialize() takes the local ServerMBean from the admin service; initNetWorkChannels() then
 * builds the channels from it.
 */
public final class Server {

    private static ServerMBean config;
    private static NetworkChannelGroup channels;

    private Server() {}

    /** Takes the configuration of the local server. */
    public static void initialize() {
        config = Admin.getLocalServer();
    }

    public static ServerMBean getConfig() {
        return config;
    }

    public static ServerDebugMBean getDebug() {
        return config.getServerDebug();
    }

    /**
     * Builds the network channels of the local server; a configuration without any listen port
     * or with two channels on one address and port is refused.
     */
    public static void initNetWorkChannels() throws ConfigurationException {
        NetworkChannelGroup group = new NetworkChannelGroup(config, false);
        if (!group.checkOK()) {
            throw new ConfigurationException("Invalid network channel configuration of server "
                + config.getName());
        }
        channels = group;
    }

    public static NetworkChannel getDefaultChannel() {
        return channels.getDefaultChannel();
    }

    /** The channel of the administration port, null when there is none. */
    public static NetworkChannel getDefaultAdminChannel() {
        return channels.getDefaultAdminChannel();
    }

    /** The channels configured besides the implicit ones, null when there are none. */
    public static NetworkChannel[] getConfiguredNetworkChannels() {
        return channels.getConfiguredNetworkChannels();
    }

    public static void logNetworkConfiguration() {
        channels.logNetworkConfiguration();
    }

    /** The name of the migratable target that the domain makes for each server of a cluster. */
    public static String getNameOfDefaultMigratableTargetFor(ServerMBean server) {
        return server.getName() + " (migratable)";
    }
}
