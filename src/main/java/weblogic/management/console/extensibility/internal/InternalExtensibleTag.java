package weblogic.management.console.extensibility.internal;

import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.extensibility.ExtensibleTag;
import weblogic.management.console.extensibility.Extension;

/**
 * A tag into which an Extension can insert content.<P>
 */

public interface InternalExtensibleTag extends ExtensibleTag, Tag {

	/**
	 * Inserts the content at the given path, provided by the given
	 * extension.<P>
	 *
	 * @param extension a reference to the extension, so that the
	 * insert can access it to pull out its ServletContext and Locale.
	 *
	 * @param path the servlet path to the content which should be
	 * inserted. This string should be a URL relative to the extension's
	 * ServletContext's context path.<P>
	 */
	public void insert( Extension extension, String path );

}
