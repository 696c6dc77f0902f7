// Stand-in for the jsafe crypto toolkit's native part (COM.rsa.Native), which no registry serves:
// the parameters handed to the native library, packed as bytes.
package COM.rsa.Native;

final class JN_Params {

    private JN_Params() {
    }

    /** RC5's version, word size and rounds, each as a 4-byte big-endian int. */
    static byte[] makeRC5Params(int[] params) {
        byte[] out = new byte[4 * params.length];
        for (int i = 0; i < params.length; i++) {
            for (int k = 0; k < 4; k++) out[4 * i + k] = (byte) (params[i] >>> (24 - 8 * k));
        }
        return out;
    }
}
