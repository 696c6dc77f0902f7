// Stand-in for the COM bridge runtime's StdObjRef, a reference to an object exported by a remote
// COM server. The runtime that speaks DCOM to that server can't be had: such a reference knows
// only the interfaces it was made with, and calls on it fail.
package com.lantelio.jintegra;

import java.io.IOException;
import java.util.Vector;

public class StdObjRef {
    private final Vector interfaces = new Vector();
    private boolean released;

    public StdObjRef(Uuid[] iids) {
        for (int i = 0; i < iids.length; i++)
            interfaces.add(iids[i]);
    }

    /** This reference seen as the given interface, or null when the object has no such interface. */
    StdObjRef queryInterface(Uuid iid, AuthInfo authInfo) {
        return !released && interfaces.contains(iid) ? this : null;
    }

    void invoke(Object request, Uuid iid, AuthInfo authInfo) throws IOException {
        throw new IOException("no DCOM connection to the object for " + iid + ": " + request);
    }

    void release(AuthInfo authInfo) {
        released = true;
    }
}
