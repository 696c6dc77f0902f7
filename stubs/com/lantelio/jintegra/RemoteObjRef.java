// Stand-in for the COM bridge runtime's RemoteObjRef: the type of references to remote COM
// objects, which java2com recognizes (by name) and does not wrap again.
package com.lantelio.jintegra;

public interface RemoteObjRef {
}
