package weblogic.drs;

import java.io.Serializable;

/**
 * A version of a replicated data item. Versions of one item are ordered (compareTo), and each
 * names the item it belongs to.
 */
public interface Version extends Comparable, Serializable {
    DataIdentifier getDataIdentifier();
}
