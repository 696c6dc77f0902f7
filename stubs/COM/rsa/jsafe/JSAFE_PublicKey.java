// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the base of the toolkit's public keys.
package COM.rsa.jsafe;

public abstract class JSAFE_PublicKey extends JSAFE_Key {
}
