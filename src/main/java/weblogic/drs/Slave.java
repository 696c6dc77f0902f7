package weblogic.drs;

import java.util.ArrayList;

/**
 * The application side of a slave of a data item: it prepares, commits and cancels the updates
 * that the master sends, and reports back through its SlaveCoordinator.
 */
public interface Slave {
    void prepareUpdate(ArrayList deltaDescriptors, boolean autoCommit);

    void commitUpdate(Version newVersion);

    void cancelUpdate(Version toVersion, Version fromVersion);
}
