package weblogic.cluster;

import java.io.Serializable;

import weblogic.rjvm.JVMID;

/**
 * A message to every member of the cluster; each member executes it on arrival.
 */
public interface GroupMessage extends Serializable {
    /** Runs the message on a member; from is the member that sent it. */
    void execute(JVMID from);
}
