/*
 * Renders the application configuration wizard step where the user picks target servers and
 * clusters and names the application. The request method reads the wizard action from the page
 * context, derives a default name from the action's path, and clones the action with step 2 to use
 * as the form's POST target. It also builds two target attributes whose choices are the server
 * beans and the cluster beans scoped by the active domain. It then walks a fixed nesting of custom
 * tags, giving each the page context and current parent, then starting, ending and releasing it,
 * while one shared variable tracks the innermost open tag so a failure can release the whole
 * chain. Both staleness methods ask a stale checker whether the page's source resource is stale.
 */
package weblogic.management.console.webapp._domain._configure_app_wizard;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.common.HomeAction;
import weblogic.management.console.actions.mbean.ConfigureAppWizardAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.info.BaseAttribute;
import weblogic.management.console.info.Valid;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.TitleTag;
import weblogic.management.console.tags.form.ButtonTag;
import weblogic.management.console.tags.form.ChooserControlTag;
import weblogic.management.console.utils.MBeans;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Page servlet for the name-and-targets step; as a stale indicator it answers whether its page
 * source is stale, through an instance method or a static one that takes the checker.
 */
public final class __choose_name extends JspBase implements StaleIndicator {


/**
 * Attribute named "Targets" whose allowed values are the beans of the given class scoped by the
 * active domain, looked up once when the attribute is built.
 */
class TargetsAttribute extends BaseAttribute {

  public TargetsAttribute(Class mbeanClass) {
    // The owner is the wizard action's class name, so every instance belongs to that action
    // whatever bean class it lists.
    super(ConfigureAppWizardAction.class.getName(), "Targets", mbeanClass);
    try {
      // If the lookup throws, the trace is printed and mValids keeps its default of null.
      Valid[] valids = Valid.Factory.getMBeanValids(
        MBeans.getMBeansScopedBy(MBeans.getActiveDomain(), mbeanClass)
      );
      mValids = valids;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reports no current value for any bean.
   */
  public Object doGet(Object mbean) {
    return null;
  }

  /**
   * The argument is ignored; every call returns the list fixed by the constructor, which is why
   * the page can pass null.
   */
  public Valid[] getValids(Object mbean) {
    return mValids;
  }

  /**
   * Changeable and settable are both reported as true for every bean.
   */
  public boolean isChangeable() {
    return true;
  }

  public boolean isSettable() {
    return true;
  }

  /**
   * Filled only by the constructor; null when the lookup failed.
   */
  private Valid[] mValids;

}


  // Escapes text for use inside a quoted HTML attribute value
  private static String escapeAttribute(String s) {
    // The input length is only the starting capacity, since each escaped character adds several
    // characters.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Only the five characters below are replaced and all others are copied; for example "O'Neil
      // & Co" becomes "O&#39;Neil &amp; Co".
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '\'': sb.append("&#39;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Casts the servlet context to a stale checker, so it must run in a container whose context
   * implements that interface.
   */
  public boolean _isStale() {
    StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
    long lastModified = 0;
    Object cfg = null;
    // Passes the page path and fixed values as given; the page is stale exactly when the checker
    // says the resource is.
    if (sc.isResourceStale("/domain/configure_app_wizard/choose_name.jsp", 1077838323421L, "7.0.5.0", "America/Los_Angeles"))
         return true;
    return false;
  }

  /**
   * Writes the whole page through the page context's writer; any Throwable from the body is caught
   * below and handed to the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException{
    getServletConfig().getServletContext();
    // Innermost open tag, handed to each new tag as its parent and used on failure to release the
    // open chain.
    Tag __parent = null;
    // Return codes of the current tag: start, end, and the start code of the chooser tags.
    int __start = 0;
    int __end = 0;
    int __dec = 0;

    HtmlTag __htmlTag = null;
    HtmlHeadTag __htmlHeadTag = null;
    TitleTag __titleTag = null;
    HtmlBodyTag __htmlBodyTag = null;
    BannerTag __bannerTag = null;
    ContentTag __contentTag = null;
    TextTag __promptTextTag = null;
    ChooserControlTag __chooserControlTag = null;
    TextTag __confirmTextTag = null;
    ButtonTag __buttonTag = null;
    __choose_name page = this;
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _originalOut = null;

    _jspxFactory = JspFactory.getDefaultFactory();
    // Page context with "/common/error.jsp" as error page, a session, an 8192-byte buffer and
    // autoflush on.
    pageContext = _jspxFactory.getPageContext(this, request, response,
  			"/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    // Kept so the catch block can pop any pushed body writers back to this one.
    _originalOut = out;
    // Creates the session if the request has none.
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");

  // The catalog supplies the chooser labels; the cast needs the current action to be the configure
  // wizard action, or the resulting exception goes to the error page.
  Catalog catalog = Helpers.catalog(pageContext);
  ConfigureAppWizardAction waction = (ConfigureAppWizardAction)Helpers.action(pageContext);

  // Derives the default application name from the wizard path. It cuts after the last platform
  // file separator, or failing that the last '/', or failing that the last '\', then drops
  // the last extension. For example, "/apps/shop.ear" gives "shop" and "lib/a.b.war" gives "a.b".
  String appName = waction.getPath();
  int dx = appName.lastIndexOf(File.separatorChar);
  if (dx == -1) {
    dx = appName.lastIndexOf("/");
  }
  if (dx == -1) {
    dx = appName.lastIndexOf("\\");
  }
  // A path that ends in a separator, such as "/apps/", leaves an empty name.
  if (dx != -1 && dx < appName.length()) {
    appName = appName.substring(dx + 1);
  }
  // The dot is searched only in the name part, so "/my.dir/app" keeps "app", while ".ear" becomes
  // empty.
  dx = appName.lastIndexOf(".");
  if (dx != -1) {
    appName = appName.substring(0, dx);
  }
  
  // The copy, set to step 2, builds the URL the form posts to.
  ConfigureAppWizardAction targetingAction = (ConfigureAppWizardAction)waction.clone();
  targetingAction.setStep(2);

  // Each request builds both attributes, so each request queries the domain for servers and
  // clusters.
  Attribute targetServers  = new TargetsAttribute(ServerMBean.class);
  Attribute targetClusters = new TargetsAttribute(ClusterMBean.class);

      out.print("\r\n\r\n");
      //--+/ <html>
      if (__htmlTag == null) {
        __htmlTag = new HtmlTag();
      }
      __htmlTag.setPageContext(pageContext);
      __htmlTag.setParent(__parent);
      __parent = __htmlTag;
      // Every tag here is driven the same way: a buffered-body start code is rejected, SKIP_BODY
      // skips the body, and otherwise the body repeats while doAfterBody returns that buffered
      // code.
      __start = __htmlTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (__start != Tag.SKIP_BODY) {
        do {
      out.print("\r\n\r\n  ");
      //--+/ <html-head>
      if (__htmlHeadTag == null) {
        __htmlHeadTag = new HtmlHeadTag();
      }
      __htmlHeadTag.setPageContext(pageContext);
      __htmlHeadTag.setParent(__parent);
      __parent = __htmlHeadTag;
      __start = __htmlHeadTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (__start != Tag.SKIP_BODY) {
        do {
      out.print("\r\n    ");
      //--+/ <title>
      if (__titleTag == null) {
        __titleTag = new TitleTag();
      }
      __titleTag.setPageContext(pageContext);
      __titleTag.setParent(__parent);
      __parent = __titleTag;
      // The title text comes from the key "configure_app.title".
      __titleTag.setTextId( StringUtils.valueOf("configure_app.title") );
      __start = __titleTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      // SKIP_PAGE releases this tag and every ancestor, then returns without writing the rest of
      // the page.
      __end = __titleTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__titleTag);
        return;
      }
      // The parent is restored before release, so the next sibling tag is given the right parent.
      __parent = __titleTag.getParent();
      // The released instance can be set up again; the banner below reuses this same title tag.
      __titleTag.release();
      out.print("\r\n  ");
        } while (__htmlHeadTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);

      }
      __end = __htmlHeadTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__htmlHeadTag);
        return;
      }
      __parent = __htmlHeadTag.getParent();
      __htmlHeadTag.release();
      out.print("\r\n\r\n  ");
      //--+/ <html-body>
      if (__htmlBodyTag == null) {
        __htmlBodyTag = new HtmlBodyTag();
      }
      __htmlBodyTag.setPageContext(pageContext);
      __htmlBodyTag.setParent(__parent);
      __parent = __htmlBodyTag;
      __start = __htmlBodyTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (__start != Tag.SKIP_BODY) {
        do {
      out.print("\r\n\r\n    ");
      //--+/ <banner> 
      if (__bannerTag == null) {
        __bannerTag = new BannerTag();
      }
      __bannerTag.setPageContext(pageContext);
      __bannerTag.setParent(__parent);
      __parent = __bannerTag;
      // The banner's auto refresh is turned off by parsing the literal "false".
      __bannerTag.setAutoRefresh( Boolean.valueOf(StringUtils.valueOf("false")).booleanValue() );
      __start = __bannerTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (__start != Tag.SKIP_BODY) {
        do {
      out.print("\r\n      ");
      //--+/ <title>
      if (__titleTag == null) {
        __titleTag = new TitleTag();
      }
      __titleTag.setPageContext(pageContext);
      __titleTag.setParent(__parent);
      __parent = __titleTag;
      __titleTag.setTextId( StringUtils.valueOf("configure_app.title") );
      __start = __titleTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      __end = __titleTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__titleTag);
        return;
      }
      __parent = __titleTag.getParent();
      __titleTag.release();
      out.print("\r\n    ");
        } while (__bannerTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);

      }
      __end = __bannerTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__bannerTag);
        return;
      }
      __parent = __bannerTag.getParent();
      __bannerTag.release();
      out.print("\r\n\r\n    ");
      //--+/ <content> 
      if (__contentTag == null) {
        __contentTag = new ContentTag();
      }
      __contentTag.setPageContext(pageContext);
      __contentTag.setParent(__parent);
      __parent = __contentTag;
      __start = __contentTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (__start != Tag.SKIP_BODY) {
        do {
      out.print("\r\n\r\n      ");
      //--+/ <text> 
      if (__promptTextTag == null) {
        __promptTextTag = new TextTag();
      }
      __promptTextTag.setPageContext(pageContext);
      __promptTextTag.setParent(__parent);
      __parent = __promptTextTag;
      __promptTextTag.setTextId( StringUtils.valueOf("configure_app.choose_targets.prompt") );
      // The prompt text is filled in with the full wizard path.
      __promptTextTag.setTextParam( waction.getPath() );
      __start = __promptTextTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      __end = __promptTextTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__promptTextTag);
        return;
      }
      __parent = __promptTextTag.getParent();
      __promptTextTag.release();
      out.print("\r\n\r\n\r\n      <form action='");
      // The form posts to the URL of the step 2 copy, so the chosen targets and name go to the
      // next wizard step.
      out.print( String.valueOf(Helpers.url(pageContext).getUrl(targetingAction)) );
      out.print("' method='POST'>\r\n        ");
      //--+/ <chooser-control> 
      if (__chooserControlTag == null) {
        __chooserControlTag = new ChooserControlTag();
      }
      __chooserControlTag.setPageContext(pageContext);
      __chooserControlTag.setParent(__parent);
      __parent = __chooserControlTag;
      // Server chooser: field name "target-servers", localized chosen and available labels,
      // choices from the server attribute, height 6.
      __chooserControlTag.setHtmlName( StringUtils.valueOf("target-servers") );
      __chooserControlTag.setChosenlabel( catalog.getText("Deploy.label.TargetServers") );
      __chooserControlTag.setAvailablelabel( catalog.getText("Deploy.label.AvailableServers") );
      __chooserControlTag.setAttributeInstance( targetServers );
      __chooserControlTag.setHeight( Integer.valueOf(StringUtils.valueOf("6")).intValue() );
      // The start code is kept apart and handed, with the tag, to the standard tag library helper
      // before the tag ends.
      __dec = __chooserControlTag.doStartTag();
      StandardTagLib.fakeEmptyBodyTag(pageContext, __chooserControlTag, __dec, true);
      __end = __chooserControlTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__chooserControlTag);
        return;
      }
      __parent = __chooserControlTag.getParent();
      __chooserControlTag.release();
      out.print("\r\n        <br>\r\n");
       // The cluster chooser is written only when the domain has at least one cluster; the null
       // argument is ignored by getValids.
       if (targetClusters.getValids(null).length > 0) { 
      out.print("\r\n        ");
      //--+/ <chooser-control> 
      if (__chooserControlTag == null) {
        __chooserControlTag = new ChooserControlTag();
      }
      // Reuses the chooser instance released above, now with the cluster attribute, field name
      // "target-clusters" and height 3.
      __chooserControlTag.setPageContext(pageContext);
      __chooserControlTag.setParent(__parent);
      __parent = __chooserControlTag;
      __chooserControlTag.setHtmlName( StringUtils.valueOf("target-clusters") );
      __chooserControlTag.setChosenlabel( catalog.getText("Deploy.label.TargetClusters") );
      __chooserControlTag.setAvailablelabel( catalog.getText("Deploy.label.AvailableClusters") );
      __chooserControlTag.setAttributeInstance( targetClusters );
      __chooserControlTag.setHeight( Integer.valueOf(StringUtils.valueOf("3")).intValue() );
      __dec = __chooserControlTag.doStartTag();
      StandardTagLib.fakeEmptyBodyTag(pageContext, __chooserControlTag, __dec, true);
      __end = __chooserControlTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__chooserControlTag);
        return;
      }
      __parent = __chooserControlTag.getParent();
      __chooserControlTag.release();
      out.print("\r\n        <br>\r\n");
       } 
      out.print("\r\n\r\n      ");
      //--+/ <text> 
      if (__promptTextTag == null) {
        __promptTextTag = new TextTag();
      }
      __promptTextTag.setPageContext(pageContext);
      __promptTextTag.setParent(__parent);
      __parent = __promptTextTag;
      // The prompt tag is reused with the name prompt, again filled in with the wizard path.
      __promptTextTag.setTextId( StringUtils.valueOf("configure_app.choose_name.prompt") );
      __promptTextTag.setTextParam( waction.getPath() );
      __start = __promptTextTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      __end = __promptTextTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__promptTextTag);
        return;
      }
      __parent = __promptTextTag.getParent();
      __promptTextTag.release();
      out.print("<br><br>\r\n\r\n        <input type='text' size='32' value='");
      // The default name comes from the path, so it is escaped for the quoted value; a path
      // "/x/it's.ear" gives the value it&#39;s.
      out.print( escapeAttribute(String.valueOf(appName)) );
      // The submitted name travels in the field "application_name".
      out.print("' name='application_name'/><br><br>\r\n\r\n\r\n      ");
      //--+/ <text> 
      if (__confirmTextTag == null) {
        __confirmTextTag = new TextTag();
      }
      __confirmTextTag.setPageContext(pageContext);
      __confirmTextTag.setParent(__parent);
      __parent = __confirmTextTag;
      __confirmTextTag.setTextId( StringUtils.valueOf("configure_app.choose_name.confirm") );
      __start = __confirmTextTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      __end = __confirmTextTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__confirmTextTag);
        return;
      }
      __parent = __confirmTextTag.getParent();
      __confirmTextTag.release();
      // The submit button's label is written by the text tag below, directly inside the quoted
      // value attribute.
      out.print("<br><br>\r\n\r\n        <input type='submit' value='");
      //--+/ <text> 
      if (__confirmTextTag == null) {
        __confirmTextTag = new TextTag();
      }
      __confirmTextTag.setPageContext(pageContext);
      __confirmTextTag.setParent(__parent);
      __parent = __confirmTextTag;
      // The same text tag instance now prints the key "button.config-deploy".
      __confirmTextTag.setTextId( StringUtils.valueOf("button.config-deploy") );
      __start = __confirmTextTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      __end = __confirmTextTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__confirmTextTag);
        return;
      }
      __parent = __confirmTextTag.getParent();
      __confirmTextTag.release();
      out.print("'>\r\n\r\n        ");
      //--+/ <button> 
      if (__buttonTag == null) {
        __buttonTag = new ButtonTag();
      }
      __buttonTag.setPageContext(pageContext);
      __buttonTag.setParent(__parent);
      __parent = __buttonTag;
      // The cancel button is bound to a new home action.
      __buttonTag.setAction( new HomeAction() );
      __buttonTag.setLabelId( StringUtils.valueOf("button.cancel") );
      __start = __buttonTag.doStartTag();
      if (__start == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      __end = __buttonTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__buttonTag);
        return;
      }
      __parent = __buttonTag.getParent();
      __buttonTag.release();
      out.print("\r\n      </form>\r\n    ");
        } while (__contentTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);

      }
      // The closing tags run innermost first, each ending, restoring the parent, and releasing
      // before its enclosing tag ends.
      __end = __contentTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__contentTag);
        return;
      }
      __parent = __contentTag.getParent();
      __contentTag.release();
      out.print("\r\n  ");
        } while (__htmlBodyTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);

      }
      __end = __htmlBodyTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__htmlBodyTag);
        return;
      }
      __parent = __htmlBodyTag.getParent();
      __htmlBodyTag.release();
      out.print("\r\n");
        } while (__htmlTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);

      }
      __end = __htmlTag.doEndTag();
      if (__end == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__htmlTag);
        return;
      }
      __parent = __htmlTag.getParent();
      __htmlTag.release();
      // Whitespace after the root tag is written last.
      out.print("\r\n\r\n\r\n\r\n");
      out.print("\r\n");
    } catch (Throwable t) {
      // Any body writers pushed by tags are popped until the original writer is current again.
      while (out != null && out != _originalOut)
        out = pageContext.popBody();
      // Releases the innermost open tag and all its ancestors before the page context handles the
      // Throwable, which by the page context contract goes to the error page set above.
      _releaseTags(__parent);
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }

  /**
   * Walks up the parent chain from the given tag, releasing each tag; a null tag releases nothing.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag releasedTag = t;
      // The parent is read before release, which may clear it, so the walk can go on upward.
      t = t.getParent();
      try {
        // A failing release is ignored so the remaining ancestors are still released.
        releasedTag.release();
      } catch ( Exception ignored ) {
        // Exception from Tag.release() should be ignored
      }
    }
  }

  /**
   * Same check as the instance method, but with a checker passed in, so no page instance is
   * needed.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    long lastModified = 0;
    Object cfg = null;
    if (sc.isResourceStale("/domain/configure_app_wizard/choose_name.jsp", 1077838323421L, "7.0.5.0", "America/Los_Angeles"))
         return true;
    return false;
  }

}
