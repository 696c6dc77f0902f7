package weblogic.drs;

/**
 * The replication service as the master of a data item uses it.
 */
public interface MasterCoordinator {
    void registerMaster(Version toVersion, Master master) throws RegisterException;

    void registerMaster(Version toVersion, Master master, int maxUpdates) throws RegisterException;

    void unregisterMaster(DataIdentifier dataIdentifier, Master master)
        throws UpdateNotFoundException;

    /** Sends the update to the slaves, which commit it at once. */
    void startOnePhaseUpdate(DeltaDescriptor deltas, long timeout) throws UpdateNotFoundException;

    /** Sends the update to the slaves to prepare, then to commit. */
    void startTwoPhaseUpdate(DeltaDescriptor deltas, long timeout) throws UpdateNotFoundException;

    void cancelUpdate(Version version) throws CancelUpdateException;
}
