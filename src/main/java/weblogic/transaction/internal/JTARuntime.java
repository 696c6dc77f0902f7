package weblogic.transaction.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import weblogic.management.ManagementException;
import weblogic.management.runtime.JTARuntimeMBean;
import weblogic.management.runtime.JTATransaction;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.t3.srvr.T3Srvr;

/**
 * The runtime MBean of the server's transaction manager, "JTARuntime" under the server's runtime
 * MBean: the resources registered with it, the transactions begun and not yet ended, and the
 * counts of the transactions begun, committed and rolled back (by cause) since the server started.
 */
final class JTARuntime extends RuntimeMBeanDelegate implements JTARuntimeMBean {

    /** How a transaction ended. */
    static final int COMMITTED = 0, HEURISTIC = 1, ROLLED_BACK_APP = 2, ROLLED_BACK_RESOURCE = 3,
        ROLLED_BACK_SYSTEM = 4, ROLLED_BACK_TIMEOUT = 5;

    private final ServerTransactionManagerImpl tm;
    private final Set active = new LinkedHashSet();
    private final long[] ended = new long[6];
    private long total;
    private long secondsActive;

    JTARuntime(ServerTransactionManagerImpl tm) throws ManagementException {
        super("JTARuntime", "JTARuntime", T3Srvr.getServerRuntimeMBean());
        this.tm = tm;
    }

    synchronized void transactionBegun(ServerTransactionImpl tx) {
        total++;
        active.add(tx);
    }

    /** Counts the end of an active transaction, once. */
    synchronized void transactionEnded(ServerTransactionImpl tx, int how) {
        if (!active.remove(tx)) return;
        ended[how]++;
        secondsActive += tx.getSecondsActive();
    }

    public String[] getRegisteredResourceNames() {
        return (String[]) tm.getRegisteredResources().keySet().toArray(new String[0]);
    }

    public JTATransaction[] getJTATransactions() {
        Object[] txs;
        synchronized (this) {
            txs = active.toArray();
        }
        JTATransaction[] result = new JTATransaction[txs.length];
        for (int i = 0; i < txs.length; i++) result[i] = describe((ServerTransactionImpl) txs[i]);
        return result;
    }

    /** The transaction as it is now, by the names its resources are registered under. */
    JTATransaction describe(ServerTransactionImpl tx) {
        List servers = new ArrayList();
        for (Iterator it = tx.getSCInfoList().iterator(); it.hasNext(); ) {
            servers.add(((ServerSCInfo) it.next()).getCoordinatorDescriptor().getServerName());
        }
        Map registered = tm.getRegisteredResources();
        Map resources = new HashMap();
        for (Iterator it = tx.getResourceStates().entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            String name = String.valueOf(e.getKey());
            for (Iterator r = registered.entrySet().iterator(); r.hasNext(); ) {
                Map.Entry reg = (Map.Entry) r.next();
                if (reg.getValue() == e.getKey()) name = (String) reg.getKey();
            }
            resources.put(name, e.getValue());
        }
        return new Tx(tx.getName(), tx.getStatusAsString(), tx.getSecondsActive(),
                      (String[]) servers.toArray(new String[servers.size()]), resources, tx.getProperties());
    }

    public synchronized long getTransactionTotalCount() {
        return total;
    }

    public synchronized long getTransactionCommittedTotalCount() {
        return ended[COMMITTED];
    }

    public synchronized long getTransactionRolledBackTotalCount() {
        return ended[ROLLED_BACK_APP] + ended[ROLLED_BACK_RESOURCE] + ended[ROLLED_BACK_SYSTEM]
            + ended[ROLLED_BACK_TIMEOUT];
    }

    public synchronized long getTransactionHeuristicsTotalCount() {
        return ended[HEURISTIC];
    }

    public synchronized long getTransactionRolledBackResourceTotalCount() {
        return ended[ROLLED_BACK_RESOURCE];
    }

    public synchronized long getTransactionRolledBackAppTotalCount() {
        return ended[ROLLED_BACK_APP];
    }

    public synchronized long getTransactionRolledBackSystemTotalCount() {
        return ended[ROLLED_BACK_SYSTEM];
    }

    public synchronized long getTransactionRolledBackTimeoutTotalCount() {
        return ended[ROLLED_BACK_TIMEOUT];
    }

    public synchronized long getSecondsActiveTotalCount() {
        return secondsActive;
    }

    /** What a transaction was when it was asked for, as it goes to the console. */
    static final class Tx implements JTATransaction, Serializable {
        private final String name;
        private final String status;
        private final long secondsActive;
        private final String[] servers;
        private final Map resources;
        private final Map properties;

        Tx(String name, String status, long secondsActive, String[] servers, Map resources, Map properties) {
            this.name = name;
            this.status = status;
            this.secondsActive = secondsActive;
            this.servers = servers;
            this.resources = resources;
            this.properties = properties;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public long getSecondsActiveCurrentCount() {
            return secondsActive;
        }

        public String[] getServers() {
            return servers;
        }

        public Map getResourceNamesAndStatus() {
            return resources;
        }

        public Map getUserProperties() {
            return properties;
        }
    }
}
