/*
 * Base for console helpers; Helpers sets the page context on creation and overwrites it when
 * reusing a stored instance.
 */
package weblogic.management.console.helpers;

import javax.servlet.jsp.PageContext;

import weblogic.servlet.ReferencedAttribute;

abstract class Helper implements ReferencedAttribute {

	void setPageContext ( PageContext pContext ) {
		pageContext = pContext;
	};

	protected PageContext pageContext = null;
}
