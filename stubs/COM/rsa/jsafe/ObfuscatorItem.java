// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same
// toolkit), which no registry serves: the registration of one sensitive array. This stand-in
// keeps arrays unmasked, so obfuscating and copying change nothing; overwrite and destroy zero
// the array.
package COM.rsa.jsafe;

import java.io.Serializable;

final class ObfuscatorItem implements Serializable {

    private Object data;

    ObfuscatorItem(Object data, int dataType, boolean power) {
        this.data = data;
    }

    /** Whether the array is masked while unused; never, in this stand-in. */
    boolean getPower() {
        return false;
    }

    void obfuscate() {
    }

    void deobfuscate() {
    }

    void copy(Object copy) {
    }

    void overwrite() {
        JSAFE_Obfuscator.overwrite(data);
    }

    void destroy() {
        if (data != null) JSAFE_Obfuscator.overwrite(data);
        data = null;
    }
}
