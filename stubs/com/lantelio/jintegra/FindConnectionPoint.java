// Stand-in for the COM bridge runtime's FindConnectionPoint: the request
// IConnectionPointContainer::FindConnectionPoint(iid), whose answer is a reference to the
// connection point.
package com.lantelio.jintegra;

class FindConnectionPoint {
    final Uuid iid;
    StdObjRef connectionPointRef;

    FindConnectionPoint(Uuid iid) {
        this.iid = iid;
    }

    StdObjRef getConnectionPointRef() {
        return connectionPointRef;
    }

    public String toString() {
        return "FindConnectionPoint(" + iid + ")";
    }
}
