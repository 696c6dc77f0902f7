package weblogic.drs.internal;

import java.util.Iterator;
import java.util.Map;

import weblogic.drs.FailureDescription;
import weblogic.drs.UpdateException;

/**
 * The UpdateException that the replication service builds as the failures of an update come in.
 */
public class InternalUpdateException extends UpdateException {

    public InternalUpdateException(boolean prepareFailure) {
        super(prepareFailure);
    }

    public void addFailureDescription(FailureDescription fd) {
        failures.add(fd);
    }

    /** Adds one failure per entry of a map of server name to Exception. */
    public void addFailureDescriptions(Map serverExceptions) {
        for (Iterator it = serverExceptions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            failures.add(new FailureDescription((String) e.getKey(), (Exception) e.getValue()));
        }
    }
}
