package weblogic.rmi.internal;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

/**
 * The runtime descriptors of exported classes, made once per class.
 */
public final class DescriptorManager {

    private static final Map descriptors = new HashMap();

    private DescriptorManager() {}

    public static synchronized RuntimeDescriptor getDescriptor(Class c) throws RemoteException {
        RuntimeDescriptor d = (RuntimeDescriptor) descriptors.get(c);
        if (d == null) {
            d = new RuntimeDescriptor(c);
            descriptors.put(c, d);
        }
        return d;
    }

    public static synchronized void removeDescriptor(Class c) {
        descriptors.remove(c);
    }
}
