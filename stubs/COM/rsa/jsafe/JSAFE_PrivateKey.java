// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the base of the toolkit's private keys.
package COM.rsa.jsafe;

public abstract class JSAFE_PrivateKey extends JSAFE_Key {
    /** The key in the format named ("RSAPrivateKeyCRT", ...). */
    public abstract byte[][] getKeyData(String format) throws JSAFE_UnimplementedException;
}
