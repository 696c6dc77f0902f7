// Stand-in for the licence library's Container: the values the licence manager publishes by name.
package com.dorrotor.license;

import java.util.Hashtable;

public class Container {
    private static final Hashtable values = new Hashtable();

    public static Object getValue(String name) {
        return values.get(name);
    }

    static void setValue(String name, Object value) {
        values.put(name, value);
    }
}
