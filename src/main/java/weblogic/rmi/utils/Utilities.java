package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers of the remote method stubs.
 */
public final class Utilities {

    private Utilities() {}

    /**
     * The methods of the remote interfaces, each signature once, ordered by name and then by the
     * JVM descriptor of the parameters (so getName() comes before getName(String)). The generated
     * stubs index their method descriptors in this order.
     */
    public static Method[] getRemoteMethods(Class[] interfaces) {
        List methods = new ArrayList();
        Set seen = new HashSet();
        for (int i = 0; i < interfaces.length; i++) {
            Method[] ms = interfaces[i].getMethods();
            for (int j = 0; j < ms.length; j++) {
                if (seen.add(signature(ms[j]))) methods.add(ms[j]);
            }
        }
        Collections.sort(methods, new Comparator() {
            public int compare(Object a, Object b) {
                return signature((Method) a).compareTo(signature((Method) b));
            }
        });
        return (Method[]) methods.toArray(new Method[methods.size()]);
    }

    private static String signature(Method m) {
        StringBuffer sb = new StringBuffer(m.getName()).append('(');
        Class[] ps = m.getParameterTypes();
        for (int i = 0; i < ps.length; i++) sb.append(descriptor(ps[i]));
        return sb.append(')').toString();
    }

    private static String descriptor(Class c) {
        if (c.isArray()) return c.getName().replace('.', '/');
        if (!c.isPrimitive()) return "L" + c.getName().replace('.', '/') + ";";
        if (c == int.class) return "I";
        if (c == long.class) return "J";
        if (c == boolean.class) return "Z";
        if (c == byte.class) return "B";
        if (c == char.class) return "C";
        if (c == short.class) return "S";
        if (c == float.class) return "F";
        if (c == double.class) return "D";
        return "V";
    }
}
