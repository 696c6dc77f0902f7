package weblogic.tools.ui;

/**
 * Implemented by objects that can be told to release the references they
 * hold, such as registered listeners, so that they can be garbage collected.
 */
public interface Cleanable
{
	/**
	 * Should release listeners and references so the object can be garbage collected.
	 */
	public void cleanup();
}
