/*
 * Builds absolute URLs from the current request's scheme, host and port, combined with the console
 * context path, the request context path or the servlet's directory. It also maps MBean type names
 * to icon images. request is set in setPageContext and must be present before any URL method runs.
 * The no-argument getUrl caches its first result in mUrl, and later calls return it. The icon list
 * is read once from /images/ and then reused.
 */
package weblogic.management.console.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.RequestParams;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.utils.StringUtils;

/**
 * </p>The {@link Helper} implementation to help with {@link Action Action} URLs.<p>
 *
 */
public final class UrlHelper extends Helper {

	// Private Attributes ----------------------------------------------------------------------------------------------

	/** </p>The initial requested URL.<p> */
	private String mUrl;
	
	/**
	 * Null until setPageContext runs.
	 */
	private HttpServletRequest request;
	private ArrayList icons;
	private final String IMAGE_PATH = "/images/";
	private final String BULLET = "/images/bullet.gif";
	private final String FOLDER = "/images/folder.gif";

	// Constructors ----------------------------------------------------------------------------------------------------

	UrlHelper() {
		mUrl = null;
		String consolePath = getConsolePath();
	}


	/**
	 * Requires the servlet context to be a WebAppServletContext. It keeps the file name of each
	 * resource whose path contains ".gif" anywhere.
	 */
	private void buildIconList(){
		icons = new ArrayList();
		ServletContext sc = pageContext.getServletContext();
		Iterator paths = ((WebAppServletContext)sc).getResourcePaths(IMAGE_PATH).iterator();
		while(paths.hasNext()){
			String path = (String)paths.next();
			if(path.indexOf(".gif") > -1){
				String name = path.substring(path.lastIndexOf("/")+1);
				icons.add(name);
			}
		}
	}

	private String getConsolePath(){
		String context = null;
		// When no console context is available, this method returns null.
		WebAppServletContext consoleContext = (WebAppServletContext)ConsoleUtils.getConsoleServletContext();
		if(consoleContext != null){
			context = consoleContext.getContextPath();
		}
		return context;
	}

	public String getConsoleUrl(String path){
		// Any path containing "//" is treated as already absolute and returned unchanged.
		if(path != null && path.indexOf("//") != -1){
			return path;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(request.getScheme()).append("://");
		sb.append(request.getServerName()).append(":");
		sb.append(request.getServerPort());
		sb.append(getConsolePath());
		if(path != null && path.length()>0 && path.charAt(0) != '/'){
			sb.append("/");
		}
		sb.append((path == null) ? "" : path);
		return sb.toString();
	}

	/**
	 * </p>Returns a fully-qualified extensibility URL.<p>
	 *
	 * <p>Returns passed URL if it contains "http://" or "https://". Otherwise builds up
	 * a request-based URL.<p>
	 *
	 * @param   path    The extensibility resource path.
	 *
	 * @return  The fully qualified extensibility URL.
	 */
	public String getExtensibilityUrl(String path) {
		if ( path != null && (path.indexOf("http://") != -1 || path.indexOf("https://") != -1) ) {
			return path;
		}

		StringBuffer extbuf = new StringBuffer();

		extbuf.append(request.getScheme()).append("://");
		extbuf.append(request.getServerName()).append(":");
		extbuf.append(request.getServerPort());
		// Unlike getConsoleUrl, no context path is added and no slash is inserted, so a path meant
		// for this server should start with "/".
		extbuf.append((path == null) ? "" : path);

		return extbuf.toString();
	}
	
	public String getIcon(Class type, boolean expanded){
		return getIcon(type.getName(), expanded);
	}

	public String getIcon(String type, boolean expanded){
		// The icon list is built on first use and never refreshed.
		if(icons == null){
			buildIconList();
		}
		String iconName = type;
		// Keeps the text between the last dot and "MBean": "a.b.ServerMBean" becomes "Server". The
		// name must contain "MBean" after the last dot, or substring throws.
		iconName = iconName.substring(iconName.lastIndexOf(".")+1, iconName.indexOf("MBean"));
		String iconExt = ".gif";
		String returnImage = BULLET;
		if(expanded){
			iconExt = "_folder.gif";
			returnImage = FOLDER;
		}
		iconName += iconExt;
		// An expanded node looks for "Server_folder.gif" and a collapsed one for "Server.gif". If
		// the file is missing, the generic folder or bullet image is used instead.
		if(icons.indexOf(iconName) > -1){
			StringBuffer sb = new StringBuffer();
			sb.append("/images/");
			sb.append(iconName);
			returnImage = sb.toString();
		}
		return returnImage;
	}
	
	public String getPath(RequestableAction anAction) throws Exception {
		return ActionUtils.actionToPath(anAction);
	}
	
	public String getUrl() {
		// The first computed URL is cached for the life of this helper.
		if ( mUrl != null ) return mUrl;
		
		// Use the current Action's URL if an Action is available.
		InternalActionContext iactx = InternalActionContext.getInstance(pageContext);

		if ( iactx != null ) {
			Action action = iactx.getAction();

			if ( action != null && action instanceof RequestableAction ) {
				try {
					// A URL built from the current action's path is preferred over the raw request
					// URL.
					mUrl = getUrl((RequestableAction) action);

					return mUrl;
				} catch ( Exception e ) {
					Helpers.debug(pageContext).debug(e);
				}
			}
		}
		
		StringBuffer buf = new StringBuffer();

		buf.append(request.getScheme());
		buf.append("://");
		buf.append(request.getServerName()).append(":");
		buf.append(request.getServerPort());
		buf.append(request.getContextPath());
		buf.append(request.getServletPath());

		String q = request.getQueryString();

		if ( ! StringUtils.isEmptyString(q) ) {
			buf.append("?");
			// The query string is rebuilt through RequestParams rather than copied as received.
			buf.append(new RequestParams(q).toQueryString());
		}

		mUrl = buf.toString();

		return mUrl;
	}

	public String getUrl(String path){
		if(path != null){
			if(path.indexOf("http://") != -1 || path.indexOf("https://") != -1){
				return path;
			}
			// A relative path resolves against the servlet path's directory: servlet path
			// "/a/b.jsp" with "c.jsp" gives "/a/c.jsp".
			if(path.length() > 0 && path.charAt(0) != '/'){
				String servletPath = request.getServletPath();
				int lastSlash = servletPath.lastIndexOf("/");
				if(lastSlash != -1){
					StringBuffer sb = new StringBuffer();
					sb.append(servletPath.substring(0, lastSlash+1));
					sb.append(path);
					path = sb.toString();
				}
			}
		}
		StringBuffer sb = new StringBuffer();
		sb.append(request.getScheme()).append("://");

		sb.append(request.getServerName()).append(":");
		sb.append(request.getServerPort());
		sb.append(request.getContextPath());
		// The request context path is always prefixed, so a null or empty path yields the context
		// root.
		sb.append((path == null) ? "" : path);
		return sb.toString();


	}

	public String getUrl(RequestableAction anAction) throws Exception {
		return getUrl(getPath(anAction));
	}
	
	
	// Getters ---------------------------------------------------------------------------------------------------------
	
	public RequestParams parseQueryString() {
		String url = getUrl();

		// Works on the cached getUrl result, so the parameters reflect the first URL computed.
		int index = url.indexOf("?");

		if ( index == -1 || index == url.length() ) {
			return null;
		}
		
		// A trailing "?" passes an empty string to RequestParams.
		return new RequestParams(url.substring(index + 1));
	}

	
	public String rebuildUrl(RequestParams params) {
		String url = getUrl();
		int index = url.indexOf("?");

		// Any existing query is dropped and fully replaced by the given params, which must not be
		// null.
		if(index != -1){
			url = url.substring(0, index);
		}

		String query = params.toQueryString();
		
		if (query != null){
			url += ('?' + query);
		}
		return url;
	}
	
	void setPageContext(PageContext pageContext) {
		super.setPageContext(pageContext);
		// Every URL-building method reads this request.
		request = (HttpServletRequest)pageContext.getRequest();
	}

// Returns the params in their natural sort order.
public static Collection sortRequestParams(Collection params) {
	// Duplicates collapse and elements must be mutually comparable; no params give an empty set.
	TreeSet set = new TreeSet(params);

	return set;
}

}
