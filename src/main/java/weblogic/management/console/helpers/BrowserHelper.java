package weblogic.management.console.helpers;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

/**
 * This class is used to avoid browser-specific JavaScript and HTML by
 * JSPs and JSP tag libraries. The browser is told apart by the
 * User-Agent header: anything not containing "MSIE" is treated as
 * Netscape.<P>
 */

public final class BrowserHelper extends Helper {
	/**
	 * Never null once setPageContext has run; isIE would throw if called before that.
	 */
	private String mUserAgent;

	BrowserHelper() { }

	/**
	 * Indicates whether anchors with href="javascript" misbehave inside
	 * a JavaScript window (Netscape-only).<P>
	 *
	 * @return true for Netscape, else false.
	 */
	public boolean isAnchorsInJavascriptWindowBusted () {
		// Every feature flag below depends only on whether the User-Agent contains "MSIE", so each
		// is either the IE value or its opposite.
		return isNetscape();
	}

	/**
	 * Indicates whether cellspacings within an outer table are blank.
	 *
	 * @return true for Netscape, else false.
	 */
	public boolean isCellSpacingBlank () {
		return isNetscape();
	}

	/**
	 * Indicates whether the document is reloaded when the document
	 * is resized (sometimes causes caching problems).<P>
	 *
	 * @return true for Netscape, else false.
	 */
	public boolean isDocumentReloadedOnResize () {
		return isNetscape();
	}

	/**
	 * Indicates whether dropdown presentation is smaller when the dropdown
	 * cannot contain all of the options.
	 *
	 * @return true for IE, else false.
	 */
	public boolean isDropdownStretchable () {
		return isIE();
	}

	/**
	 * Indicates whether to use an entity (&nbsp;) to force empty cells
	 * to look blank instead of have a bottom border.<P>
	 *
	 * @return true for Netscape, else false.
	 */
	public boolean isEmptyCellBlank () {
		return isNetscape();
	}

	/**
	 * Utility method.
	 */
	private boolean isIE () {
		// Case-sensitive match; any agent without "MSIE", including the "(UNKNOWN)" placeholder,
		// counts as Netscape.
		return mUserAgent.indexOf( "MSIE" ) != -1;
	}

	/**
	 * Indicates whether the image's onclick attribute is supported.
	 *
	 * @return true for IE, else false.
	 */
	public boolean isImgOnclickSupported () {
		return isIE();
	}

	/**
	 * Indicates whether the javascript "href" protocol is supported.
	 *
	 * @return true for Netscape, else false.
	 */
	public boolean isJavascriptHrefSupported () {
		return isNetscape();
	}

	/**
	 * Utility method.
	 */
	private boolean isNetscape () {
		// Defined as the negation of isIE, so exactly one of the two is always true.
		return !isIE();
	}

	/**
	 * Indicates whether tables should have a single-pixel border that
	 * only partially covers empty cells to mark their bounds
	 * (Netscape-only).
	 *
	 * @return true for Netscape, else false.
	 */
	public boolean isPartialToWideTables () {
		return isNetscape();
	}

	/**
	 * Indicates whether a div's scrollWidth must be used when resizing
	 * a table that has scroll bars.
	 *
	 * @return true for IE, else false.
	 */
	public boolean isScrollWidthIncluded () {
		return isIE();
	}

	/**
	 * Indicates whether fonts are a little smaller.
	 *
	 * @return true for Netscape, else false.
	 */
	public boolean isSmallishFonts () {
		return isNetscape();
	}

	/**
	 * Indicates whether this browser is supported.<P>
	 *
	 * @return always true.<P>
	 */
	public boolean isSupported () {
		return Boolean.TRUE;
	}

	/**
	 * Indicates whether tables should have a plain 1px border
	 * (IE-specific).
	 *
	 * @return true for IE, else false.
	 */
	public boolean isTableBorderFancy () {
		return isIE();
	}

	/**
	 * Indicates whether page elements like a table cell can contain
	 * JavaScript onclick events.
	 *
	 * @return true for IE else false (for Netscape).
	 */
	public boolean isTableCellClickSupported () {
		return isIE();
	}

	/**
	 * Set the page context and read the User-Agent header.
	 * @param pageContext the current pageContext.
	 */
	/* package */ void setPageContext (PageContext pageContext) {
		super.setPageContext( pageContext );
		mUserAgent = ((HttpServletRequest)pageContext.getRequest()).getHeader( "User-Agent" );
		if (mUserAgent == null) {
			// A missing header becomes a placeholder so isIE can run without a null check; it
			// classifies the browser as Netscape.
			mUserAgent = "(UNKNOWN)";
		}
	}

	/**
	 * Indicates whether the width of a &lt;TD&gt; does not respect
	 * the bounds of the containing table if it is larger than the
	 * table's default cell width.
	 *
	 * @return true for Netscape, else false.
	 */
	public boolean tableCellWidthBreaksTableBounds () {
		return isNetscape();
	}

	// *************************** Other Methods ****************************

	public String toString () {
		StringBuffer buffer = new StringBuffer();
		buffer.append( "User-Agent:               " + mUserAgent );
		buffer.append( "\nIE:                       " + isIE() );
		buffer.append( "\nNetscape:                 " + isNetscape() );
		buffer.append( "\nSupported:                " + isSupported() );
		buffer.append( "\nJavscriptHrefs:           " + isJavascriptHrefSupported() );
		buffer.append( "\nTableCellClick:           " + isTableCellClickSupported() );
		buffer.append( "\nDocumentReloadedOnResize: " + isDocumentReloadedOnResize() );
		buffer.append( "\nDropdownStretchable:      " + isDropdownStretchable() );
		buffer.append( "\nCellSpacingBlank:         " + isCellSpacingBlank() );
		buffer.append( "\nEmptyCellBlank:           " + isEmptyCellBlank() );
		buffer.append( "\nImgOnclickSupported:      " + isImgOnclickSupported() );
		buffer.append( "\nTableBorderFancy:         " + isTableBorderFancy() );
		buffer.append( "\nPartialToWideTables:      " + isPartialToWideTables() );
		buffer.append( "\nDisabledControlSupported: " + isDisabledControlSupported() );
		return buffer.toString();
	}

	public boolean isDisabledControlSupported () {
		return isIE();
	}

}
