package weblogic.transaction.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A resource (an XA resource registered by name) and the coordinators of the servers where it
 * is registered; one descriptor per name.
 */
final class ResourceDescriptor {

    /** name -> ResourceDescriptor */
    private static final Map byName = new HashMap();

    private final String name;
    private final List coordinators = new ArrayList();

    private ResourceDescriptor(String name) {
        this.name = name;
    }

    static ResourceDescriptor getOrCreate(String name) {
        synchronized (byName) {
            ResourceDescriptor rd = (ResourceDescriptor) byName.get(name);
            if (rd == null) {
                rd = new ResourceDescriptor(name);
                byName.put(name, rd);
            }
            return rd;
        }
    }

    String getName() {
        return name;
    }

    /** The resource is registered with the coordinator's server. */
    synchronized void addSC(CoordinatorDescriptor sc) {
        if (!coordinators.contains(sc)) coordinators.add(sc);
    }

    synchronized void removeSC(CoordinatorDescriptor sc) {
        coordinators.remove(sc);
    }

    public String toString() {
        return name + coordinators;
    }
}
