// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the base of the toolkit's system parameters of an algorithm (RSA takes none).
package COM.rsa.jsafe;

public abstract class JSAFE_Parameters extends JSAFE_Object {
}
