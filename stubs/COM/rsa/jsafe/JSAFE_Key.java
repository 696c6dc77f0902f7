// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the base of the toolkit's keys.
package COM.rsa.jsafe;

public abstract class JSAFE_Key extends JSAFE_Object {
    public abstract String getAlgorithm();
}
