// Stand-in for the licence library's SecureVector: a list of licences read on behalf of a caller.
package com.dorrotor.license;

import java.util.Vector;

public class SecureVector {
    private final Vector elements = new Vector();

    public int size(Object caller) {
        return elements.size();
    }

    public Object elementAt(Object caller, int index) {
        return elements.elementAt(index);
    }
}
