// Stand-in for the COM bridge runtime's service locator Manager. The implementation of a service
// interface X asked for by class U is the class XImpl of the provider package that the host set
// (setProviderPackage), else XImpl in U's own package; null when there is none. One instance is
// kept per service interface.
package com.lantelio.spi;

import java.util.HashMap;
import java.util.Map;

public final class Manager {
    private static String providerPackage;
    private static final Map instances = new HashMap();

    private Manager() {
    }

    public static synchronized void setProviderPackage(String packageName) {
        providerPackage = packageName;
        instances.clear();
    }

    public static synchronized Object get(Class user, Class service) {
        Object impl = instances.get(service);
        if (impl == null) {
            String simple = service.getName().substring(service.getName().lastIndexOf('.') + 1);
            String userName = user.getName();
            String userPackage = userName.substring(0, Math.max(0, userName.lastIndexOf('.')));
            impl = newInstance(providerPackage, simple, service);
            if (impl == null)
                impl = newInstance(userPackage, simple, service);
            if (impl != null)
                instances.put(service, impl);
        }
        return impl;
    }

    private static Object newInstance(String pkg, String simple, Class service) {
        if (pkg == null)
            return null;
        try {
            Object o = Class.forName(pkg + "." + simple + "Impl").newInstance();
            return service.isInstance(o) ? o : null;
        } catch (Exception e) {
            return null;
        }
    }
}
