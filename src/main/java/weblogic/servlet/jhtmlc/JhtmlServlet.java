package weblogic.servlet.jhtmlc;

import javax.servlet.http.HttpServlet;

public final class JhtmlServlet extends HttpServlet {
	protected static final String VERBOSE = "debug";
	protected boolean verbose = false;

	protected char[] chs;

	/** Returns a checked debug checkbox when verbose, otherwise an empty string. */
	protected String debugInputElement() {
		if(this.verbose)
			return "<INPUT type=\"checkbox\" checked name=\"" + VERBOSE +
			       "\">Debug" + "</INPUT>";
		else
			return "";
	}
}
