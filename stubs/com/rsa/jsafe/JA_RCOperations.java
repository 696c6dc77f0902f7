// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// the key schedule and block operations of an RC-family cipher for one word size.
package com.rsa.jsafe;

import java.io.Serializable;

abstract class JA_RCOperations implements Cloneable, Serializable {

    abstract void RCInit(byte[] key, int keyPos, int keyLength);

    abstract void RCEncrypt(byte[] in, int inPos, byte[] out, int outPos);

    abstract void RCDecrypt(byte[] in, int inPos, byte[] out, int outPos);

    void obfuscate() {
    }

    void deobfuscate() {
    }

    void clearSensitiveData() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
