package weblogic.rmi.internal;

import java.io.Serializable;

/**
 * What a client needs to build a stub for an exported class: the names of its remote interfaces.
 */
public final class ClientRuntimeDescriptor implements Serializable {

    private static final long serialVersionUID = 2203453214406932187L;

    private final String[] interfaceNames;

    public ClientRuntimeDescriptor(String[] interfaceNames) {
        this.interfaceNames = interfaceNames;
    }

    /** The remote interfaces, loaded through the given loader. */
    public Class[] getInterfaces(ClassLoader loader) throws ClassNotFoundException {
        Class[] result = new Class[interfaceNames.length];
        for (int i = 0; i < interfaceNames.length; i++) {
            result[i] = Class.forName(interfaceNames[i], false, loader);
        }
        return result;
    }
}
