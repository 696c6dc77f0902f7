package weblogic.jdbc.common.internal;

import java.util.Map;
import java.util.TreeMap;

import weblogic.management.runtime.JDBCStatementProfile;

/**
 * One run of a statement of a pool, as SQL profiling records it: the SQL, the thread, the start
 * and stop times and the parameters set for the run.
 */
public final class StatementProfile implements JDBCStatementProfile {

    private final String poolName;
    private String statementText;
    private String threadId;
    private long startTime;
    private long stopTime;
    private final Map parameters = new TreeMap();

    public StatementProfile(String poolName) {
        this.poolName = poolName;
    }

    /** Forgets the last run, before the statement runs again. */
    public void cleanup() {
        statementText = null;
        threadId = null;
        startTime = 0;
        stopTime = 0;
    }

    public void clearParameters() {
        parameters.clear();
    }

    public void setParameter(int index, String value) {
        parameters.put(new Integer(index), value);
    }

    public void setStatementText(String text) {
        statementText = text;
    }

    public void setThreadId(String id) {
        threadId = id;
    }

    public void setStartTime() {
        startTime = System.currentTimeMillis();
    }

    public void setStopTime() {
        stopTime = System.currentTimeMillis();
    }

    public String getPoolName() {
        return poolName;
    }

    public String getStatementText() {
        return statementText;
    }

    public String getThreadId() {
        return threadId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    /** The parameters by index (Integer to String), in index order. */
    public Map getParameters() {
        return parameters;
    }
}
