package weblogic.nodemanager;

/**
 * Debug output of the node manager and its clients, on when the node manager's debug level
 * (weblogic.nodemanager.debugLevel) is above 0.
 */
final class NodeManagerDebug {

    private NodeManagerDebug() {}

    static boolean debugEnabled() {
        return NodeManager.getDebugLevel() > 0;
    }

    static void log(String msg) {
        if (debugEnabled()) {
            System.out.println(NodeManagerHelper.formatMessage(msg, "Debug"));
        }
    }
}
