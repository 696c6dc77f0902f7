// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the key schedule and block operations of RC5 for one word size.
package COM.rsa.jsafe;

import java.io.Serializable;

abstract class JA_RC5Operations implements Cloneable, Serializable {

    abstract void RC5Init(byte[] key, int keyPos, int keyLength);

    abstract void RC5Encrypt(byte[] in, int inPos, byte[] out, int outPos);

    abstract void RC5Decrypt(byte[] in, int inPos, byte[] out, int outPos);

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
