// Stand-in for the COM bridge runtime's ConnectionPoint: a connection point of a remote object,
// held through its reference.
package com.lantelio.jintegra;

class ConnectionPoint {
    private StdObjRef ref;

    ConnectionPoint(StdObjRef ref) {
        this.ref = ref;
    }

    void release(AuthInfo authInfo) {
        if (ref != null)
            ref.release(authInfo);
        ref = null;
    }
}
