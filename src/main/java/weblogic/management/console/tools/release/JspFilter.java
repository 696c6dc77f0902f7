package weblogic.management.console.tools.release;

import java.io.File;
import java.io.FilenameFilter;

/** 
 * Filters for files that end in ".jsp"
 * 
 * @see weblogic.utils.enumerations.FileEnumeration
 */
final class JspFilter implements FilenameFilter
{

	/**
	 * Overrides java.io.FilenameFilter.accept
	 */
	public boolean accept(File dir, String name)
	{
		// Only the name's suffix is checked, and case matters, so "page.JSP" is rejected and a
		// directory named "x.jsp" is accepted.
		return name.endsWith(".jsp");
	}


}
