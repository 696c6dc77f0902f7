/*
 * Forwards the current page request on the server to mPath and returns null. Because path has both
 * a getter and a setter, RequestableActionSupport treats it as a request parameter. Forward
 * failures go to reportException, and stack traces are printed if reporting also throws.
 */
package weblogic.management.console.actions;

import javax.servlet.jsp.PageContext;

public final class ForwardAction 
    extends RequestableActionSupport
    implements PageAction {

    private String mPath;

    public ForwardAction(String path) {
	mPath = path;
    }

    public String getPath() {
	return mPath;
    }

    public Action perform(ActionContext context) {
	try {
	    PageContext pageCtx = context.getPageContext();
	    pageCtx.forward(mPath);
	} catch(Exception e) {
	    try {
		context.reportException(e);
	    } catch(Exception e2) {
		e.printStackTrace();
		e2.printStackTrace();
	    }
	}
	return null;
    }

    public void setPath(String path) {
	mPath = path;
    }

    public String toString() {
	return new StringBuffer("ForwardAction to ").append(mPath).toString();
    }
}
