/*
 * Callback that Model invokes after the loaded descriptor or jar changes.
 */
package weblogic.marathon.old.model;

public interface ModelListener {
	void onModelModified(String p_ejbDescriptor,String p_jarFile,String p_detail);
}
