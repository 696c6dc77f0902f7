package weblogic.drs.internal;

import java.util.ArrayList;
import java.util.List;

import weblogic.drs.DataIdentifier;
import weblogic.drs.DeltaDescriptor;
import weblogic.drs.Version;

/**
 * The DeltaDescriptor that the replication service's own messages carry: a version range and a
 * list of items (the exceptions of a failure reply, for instance).
 */
public class DeltaDescriptorImpl implements DeltaDescriptor {
    private final Version fromVersion;
    private final Version toVersion;
    private final ArrayList items;

    public DeltaDescriptorImpl(Version fromVersion, Version toVersion, ArrayList items) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
        this.items = items == null ? new ArrayList() : items;
    }

    public Version fromVersion() {
        return fromVersion;
    }

    public Version toVersion() {
        return toVersion;
    }

    /** The data item of the range, taken from whichever end is set. */
    public DataIdentifier getDataIdentifier() {
        return fromVersion != null ? fromVersion.getDataIdentifier()
            : toVersion != null ? toVersion.getDataIdentifier() : null;
    }

    public List getDeltaItemDescriptors() {
        return items;
    }

    public String toString() {
        return "DeltaDescriptor(" + fromVersion + " -> " + toVersion + ", " + items + ")";
    }
}
