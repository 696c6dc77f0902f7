package weblogic.drs;

/**
 * The replication service as the slave of a data item uses it.
 */
public interface SlaveCoordinator {
    void registerSlave(Version toVersion, Slave slave) throws RegisterException;

    void unregisterSlave(DataIdentifier dataIdentifier, Slave slave) throws UpdateNotFoundException;

    void notifyPrepareSuccess(Version version, Slave slave) throws NotificationException;

    void notifyPrepareFailure(Version version, Slave slave, Exception e)
        throws NotificationException;

    void notifyCommitSuccess(Version version, Slave slave) throws NotificationException;

    void notifyCommitFailure(Version version, Slave slave, Exception e)
        throws NotificationException;

    void notifyCancelSuccess(Version version, Slave slave) throws NotificationException;

    void notifyCancelFailure(Version version, Slave slave, Exception e)
        throws NotificationException;
}
