package weblogic.drs;

import java.io.Serializable;
import java.util.List;

/**
 * An update of a data item from one version to the next, as its DeltaItemDescriptors.
 */
public interface DeltaDescriptor extends Serializable {
    Version fromVersion();

    Version toVersion();

    DataIdentifier getDataIdentifier();

    List getDeltaItemDescriptors();
}
