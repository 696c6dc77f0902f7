package weblogic.rmi.internal;

import java.lang.reflect.Method;

/**
 * A remote method as a stub calls it: the method and the remote interface it is called
 * through. The generated stubs also pass four call flags and a number; the calls of this runtime
 * (see BasicRemoteRef) send the method alone, so they are not kept.
 */
public final class MethodDescriptor {

    private final Method method;
    private final Class remoteInterface;

    public MethodDescriptor(Method method, Class remoteInterface, boolean flag1, boolean flag2,
                            boolean flag3, boolean flag4, int n) {
        this.method = method;
        this.remoteInterface = remoteInterface;
    }

    public Method getMethod() {
        return method;
    }

    public String toString() {
        return remoteInterface.getName() + "." + method.getName();
    }
}
