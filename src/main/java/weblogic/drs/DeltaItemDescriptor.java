package weblogic.drs;

import java.io.Serializable;
import java.util.Iterator;

/**
 * One change of an update, with the names (servers or clusters) it is meant for.
 */
public interface DeltaItemDescriptor extends Serializable {
    /** The names of the servers or clusters this change goes to. */
    Iterator getScope();
}
