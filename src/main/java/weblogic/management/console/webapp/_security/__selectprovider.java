/*
 * Renders the provider selection page for a SelectProviderAction. ActionTag puts the action into
 * scope under "action", and the page reads it back after the start tag, on each body pass and
 * after the end tag. The action's providers go to a DeclareBeanSetTag. Inside a PageTag, an empty
 * provider list gives a message naming the provider type plus a continue link to the cancel
 * action. Otherwise a Name-sorted TableTag shows a Name column, whose cells ProviderNamePrinter
 * fills with one link per provider, and a Description column. __currentTag and _releaseTags close
 * open tags when a Throwable is caught.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;

import javax.management.DynamicMBean;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.security.CreateResourcesAction;
import weblogic.management.console.actions.security.SecurityDialogAction;
import weblogic.management.console.actions.security.SelectProviderAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.CellPrinterSupport;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.NestedJspException;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __selectprovider  extends JspBase implements StaleIndicator 
{
/**
 * Lazily filled cache of the LinkTag class used by ProviderNamePrinter. It is not synchronized, so
 * concurrent first uses at most repeat the Class.forName lookup.
 */
static Class linkTagClass;

public boolean _isStale()
{
    StaleChecker staleChecker = (StaleChecker)getServletConfig().getServletContext();
    java.security.CodeSource selectProviderCodeSource = null;
    long selectProviderLastModified = 0L;
    if (staleChecker.isResourceStale("/security/SelectProvider.jsp", 1077838326187L, "7.0.5.0", "America/Los_Angeles") )
      return true;
    return false;
}


public void      _jspService(HttpServletRequest __req, HttpServletResponse __res)
   throws IOException, ServletException
{
    ServletConfig __config = getServletConfig();
    ServletContext application = __config.getServletContext();
    ActionTag ___jtt0=null;
    DeclareBeanSetTag ___jtt1=null;
    LinkTag ___jtt2=null;
    TextTag ___jtt3=null;
    TableTag ___jtt4=null;
    PageTag ___jtt5=null;
    ColumnTag ___jtt6=null;
    ColumnTag ___jtt7=null;
    __selectprovider __page = this;
    JspWriter        out;
    PageContext      pageContext;
Tag  __currentTag = null;
int placeholder0 = 0;
int placeholder1 = 0;
int placeholder2 = 0;
int placeholder3 = 0;
int placeholder4 = 0;

    pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, __req, __res, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    JspWriter __originalOut = out;
    HttpSession session = __req.getSession(true);
    try 
    {
        out.print("\r\n\r\n\r\n");
        out.print("\r\n"); out.print("\r\n"); out.print("\r\n"); out.print("\r\n"); out.print("\r\n"); out.print("\r\n"); out.print("\r\n"); out.print("\r\n\r\n");


 	// Stays null until ActionTag has stored the action in a scope.
 	SelectProviderAction action = null;
        ___jtt0 = (___jtt0 == null ? new ActionTag() : ___jtt0);
        ___jtt0.setPageContext(pageContext);
        ___jtt0.setParent(null);
        __currentTag = ___jtt0;
        ___jtt0.setId(StringUtils.valueOf("action"));
        ___jtt0.setClass(StringUtils.valueOf("weblogic.management.console.actions.security.SelectProviderAction"));
int ___jta0 = ___jtt0.doStartTag();
if (___jta0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
// Re-read after doStartTag because the tag is what stores the attribute. findAttribute searches
// page, request, session and application scopes in order. If nothing is found, action stays null
// and the first body use throws NullPointerException, which goes to the error page.
action = (SelectProviderAction)pageContext.findAttribute("action");
if (___jta0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
{
do 
{
action = (SelectProviderAction)pageContext.findAttribute("action");
        out.print("\r\n    ");
        ___jtt1 = (___jtt1 == null ? new DeclareBeanSetTag() : ___jtt1);
        ___jtt1.setPageContext(pageContext);
        ___jtt1.setParent(___jtt0);
        __currentTag = ___jtt1;
        ___jtt1.setClass(StringUtils.valueOf("weblogic.management.security.Provider"));
        // The same provider collection is queried again inside PageTag to choose between the
        // message and the table.
        ___jtt1.setBeans(action.getProviders());
int ___jta1 = ___jtt1.doStartTag();
if (___jta1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
if (___jta1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
{
do 
{
        out.print("\r\n        ");
        ___jtt5 = (___jtt5 == null ? new PageTag() : ___jtt5);
        ___jtt5.setPageContext(pageContext);
        ___jtt5.setParent(___jtt1);
        __currentTag = ___jtt5;
int ___jta5 = ___jtt5.doStartTag();
if (___jta5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
if (___jta5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
{
do 
{
        out.print("\r\n");
 	// An empty provider list shows a message and a continue link instead of an empty table.
 	if (action.getProviders().isEmpty())
	{
		String providerType = action.getProviderType();
		// Keeps only the simple name: "weblogic.management.security.authorization.RoleMapper" has
		// its last dot just before "RoleMapper", so adding 1 starts the substring there. With no
		// dot, lastIndexOf gives -1, so the whole string is kept; a null provider type throws
		// NullPointerException.
		String providerName = providerType.substring(providerType.lastIndexOf('.') + 1);
	
        out.print("\r\n                ");
        ___jtt3 = (___jtt3 == null ? new TextTag() : ___jtt3);
        ___jtt3.setPageContext(pageContext);
        ___jtt3.setParent(___jtt5);
        __currentTag = ___jtt3;
        ___jtt3.setTextId(StringUtils.valueOf("message.noproviders"));
        // The short type name fills the parameter of the message.noproviders text.
        ___jtt3.setTextParam(providerName);
int ___jta3 = ___jtt3.doStartTag();
if (___jta3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
if (___jtt3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt3);
  return;
}
__currentTag = ___jtt3.getParent();
___jtt3.release();
        out.print("\r\n                <p>\r\n                    ");
        ___jtt2 = (___jtt2 == null ? new LinkTag() : ___jtt2);
        ___jtt2.setPageContext(pageContext);
        ___jtt2.setParent(___jtt5);
        __currentTag = ___jtt2;
        // The continue link leads to the action's cancel action, so the user can leave a page that
        // has nothing to select.
        ___jtt2.setAction(action.getCancelAction());
        ___jtt2.setLabelId(StringUtils.valueOf("notice.continue"));
int ___jta2 = ___jtt2.doStartTag();
if (___jta2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
if (___jtt2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt2);
  return;
}
__currentTag = ___jtt2.getParent();
___jtt2.release();
        out.print("\r\n                </p>\r\n");
	}
	else
	{
        out.print("\r\n            ");
        ___jtt4 = (___jtt4 == null ? new TableTag() : ___jtt4);
        ___jtt4.setPageContext(pageContext);
        ___jtt4.setParent(___jtt5);
        __currentTag = ___jtt4;
        ___jtt4.setClass(StringUtils.valueOf("weblogic.management.security.Provider"));
        // The literal "false" is parsed through Boolean.valueOf, so the table is marked
        // non-customizable.
        ___jtt4.setCustomizable(Boolean.valueOf(StringUtils.valueOf("false")).booleanValue());
        ___jtt4.setSort(StringUtils.valueOf("Name"));
int ___jta4 = ___jtt4.doStartTag();
if (___jta4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
if (___jta4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
{
do 
{
        out.print("\r\n                ");
        ___jtt6 = (___jtt6 == null ? new ColumnTag() : ___jtt6);
        ___jtt6.setPageContext(pageContext);
        ___jtt6.setParent(___jtt4);
        __currentTag = ___jtt6;
        ___jtt6.setName(StringUtils.valueOf("Name"));
        ___jtt6.setLabel(Helpers.catalog(pageContext).getText("Provider.label.Name"));
        // A new ProviderNamePrinter is built on each table body pass; its constructor prepares the
        // continue action that every provider link will carry.
        ___jtt6.setCellPrinter(new ProviderNamePrinter(action));
int ___jta6 = ___jtt6.doStartTag();
if (___jta6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
if (___jtt6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt6);
  return;
}
__currentTag = ___jtt6.getParent();
___jtt6.release();
        out.print("\r\n                ");
        ___jtt7 = (___jtt7 == null ? new ColumnTag() : ___jtt7);
        ___jtt7.setPageContext(pageContext);
        ___jtt7.setParent(___jtt4);
        __currentTag = ___jtt7;
        // The Description column sets only an attribute name, with no label or cell printer of its
        // own.
        ___jtt7.setAttribute(StringUtils.valueOf("Description"));
int ___jta7 = ___jtt7.doStartTag();
if (___jta7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
if (___jtt7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt7);
  return;
}
__currentTag = ___jtt7.getParent();
___jtt7.release();
        out.print("\r\n            ");
} while (___jtt4.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
}
if (___jtt4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt4);
  return;
}
__currentTag = ___jtt4.getParent();
___jtt4.release();
        out.print("\r\n");
	}

        out.print("\r\n        ");
} while (___jtt5.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
}
if (___jtt5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt5);
  return;
}
__currentTag = ___jtt5.getParent();
___jtt5.release();
        out.print("\r\n    ");
} while (___jtt1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
}
if (___jtt1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt1);
  return;
}
__currentTag = ___jtt1.getParent();
___jtt1.release();
        out.print("\r\n");
} while (___jtt0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
}
if (___jtt0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt0);
  return;
}
__currentTag = ___jtt0.getParent();
___jtt0.release();
// Read once more after ActionTag ends so the local matches whatever the end tag left in scope.
action = (SelectProviderAction)pageContext.findAttribute("action");
        out.print("\r\n\r\n");
    }
    catch (Throwable e) 
    {
        // Pops body writers left by a failed tag so the error page writes to the page-level
        // writer.
        while (out != null && out != __originalOut) 
        {
            out = pageContext.popBody();
        }
        _releaseTags(__currentTag);
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);

    } 
}
/**
 * Releases each tag from t up its parent chain. The parent is read before release, and exceptions
 * from release are ignored so every ancestor is still released and the original error is kept.
 */
private static void _releaseTags(Tag t) 
{
   while (t != null) 
   {
     Tag releasedTag = t;
     t = t.getParent();
     try { releasedTag.release(); } catch (Exception exc) {}
     
   }
}

/**
 * Static form of the staleness check for SelectProvider.jsp, with the checker supplied by the
 * caller.
 */
public static boolean _staticIsStale(StaleChecker staleChecker) {
 java.security.CodeSource selectProviderCodeSource = null; long selectProviderLastModified = 0L;
      if (staleChecker.isResourceStale("/security/SelectProvider.jsp", 1077838326187L, "7.0.5.0", "America/Los_Angeles") )             return true; return false; }

/**
 * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so it passes through
 * doCellContents' catch of Exception instead of being wrapped in NestedJspException.
 */
static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

/**
 * Non-static inner class whose cells are one link per provider MBean; one instance, and so one
 * action, is shared by every row of the table.
 */
class ProviderNamePrinter extends CellPrinterSupport
{

	public ProviderNamePrinter(SelectProviderAction _action)
	{
		super();
		// The continue action must be a SecurityDialogAction; anything else throws
		// ClassCastException while the table body runs, which sends the request to the error page.
		mAction = (SecurityDialogAction)_action.getContinueAction();
		// The URL pattern is copied only to a CreateResourcesAction and only when it is non-null,
		// so a null pattern leaves the target action's current value alone.
		if (mAction instanceof CreateResourcesAction)
		{
			if (_action.getUrlPattern() != null)
			{		
				((CreateResourcesAction)mAction).setUrlPattern(_action.getUrlPattern());
			}
		}
	}

	/**
	 * For each row item it casts the item to DynamicMBean, gets a LinkTag instance for the current
	 * context and parent, points the shared action at this provider and renders the link.
	 */
	public void doCellContents (Object _item)
		throws JspException
	{
		try
		{
			DynamicMBean	mbean = (DynamicMBean)_item;
        	LinkTag		linkTag = (LinkTag) TagUtils.getTagInstance((linkTagClass!=null ? linkTagClass : (linkTagClass = loadClass("weblogic.management.console.tags.LinkTag"))), pageContext, parent);
			
			// setProvider runs before the link is started, so what the link reads from the action
			// while rendering reflects this row; the next row overwrites it on the same object.
			mAction.setProvider(mbean);
			linkTag.setAction(mAction);
			// The label is read through DynamicMBean.getAttribute; a missing attribute or a
			// non-String value throws, and the catch below wraps it.
			linkTag.setLabel((String)mbean.getAttribute("Name"));
			linkTag.doStartTag();
			linkTag.doEndTag();	
		}
		catch (Exception e)
		{
			// Any Exception is wrapped so the method keeps its JspException signature; Errors such
			// as the one from loadClass are not caught here.
			throw new NestedJspException(e);
		}
	}

	/**
	 * Continue action taken from the SelectProviderAction at construction and shared by all rows.
	 */
	SecurityDialogAction	mAction;
}
}
