package weblogic.drs;

import java.util.ArrayList;

/**
 * The application side of the master of a data item: told how its updates went on the slaves,
 * and asked for the deltas a slave lacks.
 */
public interface Master {
    void cancelFailed(Version version, Exception e, String slaveName);

    void cancelSucceeded(Version version, String slaveName);

    void commitFailed(Version slaveVersion, Version masterVersion, Exception e, String slaveName);

    /** The DeltaDescriptors that take the named slave from the given version to the latest. */
    ArrayList getDeltas(Version version, String slaveName);

    void updateFailed(Version fromVersion, Version toVersion, UpdateException e);

    void updateSucceeded(Version fromVersion, Version toVersion);
}
