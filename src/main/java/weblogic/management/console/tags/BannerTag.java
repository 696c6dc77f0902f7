/*
 * Renders the console's top banner as HTML tables around the tag's body. printStart opens a table,
 * a cell and a banner span in doStartTag, and the body is written inside them. printEnd, run from
 * doEndTag, closes that span and writes a toolbar of icon links (an optional refresh link, then
 * home, popup and help) through one shared LinkTag. It then writes a status row with the server
 * host and port, the active domain name and the current date, followed by a thin shadow row. Last
 * comes a script block that runs the auto-refresh timer and defines cancelRefresh.
 */
package weblogic.management.console.tags;

import java.io.IOException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.common.HelpAction;
import weblogic.management.console.actions.common.HomeButtonAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.console.utils.RequestParams;

public final class BannerTag extends TagSupport {

  public static final String DEFAULT_HELP_TARGET = "_help";

  private static final String BANNER_TAG = "<span class='banner'>";
  private static final String BANNER_TAG_CLOSE = "</span>";
  private static final String COLOR_SHADOW = "#CCCCCC";

  /**
   * Action behind the help link; when it is null at end-tag time it is resolved from an enclosing
   * action and then kept until release.
   */
  private RequestableAction mHelpAction = null;
  /**
   * One LinkTag instance is reconfigured and rendered once per toolbar icon rather than building a
   * new tag for each.
   */
  private LinkTag mLinkTag = new LinkTag();
  /**
   * A null or false value hides the refresh link and keeps auto-refresh off, whatever the request
   * asks.
   */
  private Boolean mShowRefresh = null;
  /**
   * Decides whether refresh is on when the request carries no "refresh" parameter; null counts as
   * false.
   */
  private Boolean mRefreshDefault = null;

  /**
   * Both class fields start null and are filled by classForName on first use, so each class is
   * looked up once.
   */
  static Class actionClass;
  static Class scriptTagClass;
  static Class classForName(String pName) {
    try{
      return Class.forName(pName);
    } catch(ClassNotFoundException cnfe) {
      // A missing class is treated as a linkage error rather than a checked exception.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  public int doEndTag() throws JspException {
    try {
        this.printEnd();
        return(TagSupport.EVAL_PAGE);
    }
    catch (Exception e) {
        // Any failure while printing, including reflection errors from printEnd, reaches the JSP
        // engine as a NestedJspException.
        throw new NestedJspException(e);
    }
  }

  public int doStartTag() throws JspException {
    try {
      this.printStart();
      // The body is written between printStart and printEnd, so its text ends up inside the open
      // banner span.
      return TagSupport.EVAL_BODY_INCLUDE;
    } catch (IOException ex){
        throw new JspException(ex.getMessage());
    }
  }

  private void printEnd() throws JspException, IOException,
    IllegalAccessException
  {
    HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
    JspWriter out = pageContext.getOut();
    UrlHelper helper = Helpers.url(pageContext);
    Catalog catalog = Helpers.catalog(pageContext);

    long refreshInterval =
      Helpers.preferences(pageContext).getAutoRefreshSeconds();
    // Example: with autoRefresh true and autoRefreshDefault true, a request without "refresh" is
    // active, "?refresh=false" is inactive and "?refresh=true" is active; with autoRefresh false
    // or unset, refresh is never active.
    boolean refreshActive =
      (((mShowRefresh != null) && mShowRefresh.booleanValue())
        ? ((request.getParameter("refresh") != null)
          ? request.getParameter("refresh").equals("true")
          : (((mRefreshDefault != null) && mRefreshDefault.booleanValue())
            ? true
            : false))
        : false);

    // Build refresh URL's
    String contextPath = request.getContextPath();
    String imagesRoot = contextPath + "/images";
    RequestParams params = helper.parseQueryString();
    // With no query string a fresh parameter set is used, so both refresh URLs still carry the
    // refresh flag.
    if (params == null) {
      params = new RequestParams();
    }
    params.put("refresh", "true");
    // Each URL is rebuilt straight after its put, so the first captures refresh=true and the
    // second refresh=false.
    String refreshHrefActive = helper.rebuildUrl(params);
    params.put("refresh", "false");
    String refreshHrefPassive = helper.rebuildUrl(params);

    // Closes the span and cell that printStart left open, so this must come before any toolbar
    // markup.
    out.print(BANNER_TAG_CLOSE);
    out.print("</td>");

    out.print("<td align='right'>");
    out.print("  <table width='100%' cellpadding='0' cellspacing='0' border='0'><tr>");
    out.print("<td width='99%' nowrap valign='middle' align='right'>");

    if ((mShowRefresh != null) && mShowRefresh.booleanValue()) {
      mLinkTag.setParent(this);
      mLinkTag.setName("Refresh");
      mLinkTag.setPageContext(pageContext);
      // The link toggles: while refreshing it points at the refresh=false URL with the active
      // icon, otherwise at the refresh=true URL.
      if (refreshActive) {
        mLinkTag.setUrl(refreshHrefPassive);
        mLinkTag.setIcon("/images/refresh_active.gif");
        mLinkTag.setTextId("tooltip.stoprefresh");
      } else {
        mLinkTag.setUrl(refreshHrefActive);
        mLinkTag.setIcon("/images/refresh.gif");
        mLinkTag.setTextId("tooltip.refresh");
      }
      // The refresh interval in seconds is handed to the tooltip text as its parameter.
      mLinkTag.setTextParam(String.valueOf(refreshInterval));
      mLinkTag.setNoLabel(true);
      mLinkTag.doStartTag();
      mLinkTag.doEndTag();
      // Releasing after each link resets the shared instance before it is reconfigured for the
      // next icon.
      mLinkTag.release();
    }

    // Home
    mLinkTag.setParent(this);
    mLinkTag.setPageContext(pageContext);
    mLinkTag.setAction(new HomeButtonAction());
    mLinkTag.setTarget("_top");
    mLinkTag.setIcon("/images/home.gif");
    mLinkTag.setTextId("tooltip.home");
    mLinkTag.setNoLabel(true);
    mLinkTag.doStartTag();
    mLinkTag.doEndTag();
    mLinkTag.release();

    // Popup
    mLinkTag.setParent(this);
    mLinkTag.setPageContext(pageContext);
    // The popup opens the current page in a new window with refresh turned off.
    mLinkTag.setUrl(refreshHrefPassive);
    mLinkTag.setTarget("_blank");
    mLinkTag.setIcon("/images/popup.gif");
    mLinkTag.setTextId("tooltip.popup");
    mLinkTag.setNoLabel(true);
    mLinkTag.doStartTag();
    mLinkTag.doEndTag();
    mLinkTag.release();

    // Help
    if (mHelpAction == null) {
      // Looks up the nearest enclosing action; when it is Helpable the help link gets
      // page-specific help, otherwise a default HelpAction.
      Action inheritedAction = TagUtils.getInheritedAction(this,
        ((actionClass != null) ? actionClass :
        (actionClass = classForName("weblogic.management.console.actions.Action"))), pageContext);
      if ((inheritedAction != null) && inheritedAction instanceof Helpable) {
        mHelpAction = new HelpAction((Helpable)inheritedAction);
      } else {
        mHelpAction = new HelpAction();
      }
    }
    if (mHelpAction != null) {
      mLinkTag.setParent(this);
      mLinkTag.setPageContext(pageContext);
      mLinkTag.setAction(mHelpAction);
      mLinkTag.setTarget("_tabhelp");
      mLinkTag.setIcon("/images/help.gif");
      mLinkTag.setTextId("tooltip.help");
      mLinkTag.setNoLabel(true);
      mLinkTag.doStartTag();
      mLinkTag.doEndTag();
      mLinkTag.release();
    }

    out.print("&nbsp;&nbsp;&nbsp;");
    out.print("     </td>");

    // Right-most cell holding the logo image, linked to open in the top frame.
    out.print("     <td width='1%' class='top-background' valign='bottom' align='right'>" +
      "<a target='_top' href='http://www.vendor.example' >" +
      "<img border='0' src=' " +
      helper.getConsoleUrl("/images/bea_logo_right.gif") + "'>" +
      "</a>");
    out.print("</td>");

    out.print("   </tr></table>"
      + "</td>");
    out.print("   </tr>");
    // Second banner row: three cells showing the connected server, the active domain and today's
    // date.
    out.print("   <tr class='top-info-background'>");
    out.print("     <td width='100%' colspan='3'>");
    out.print("       <table width='100%' cellspacing='0' cellpadding='0' border='0'>");
    out.print("         <tr>");
    out.print("           <td nowrap width='33%' class='top-info-background' align='left'>");
    out.print("<span class='bannerstatus'>");
    out.print("&nbsp;");
    out.print(catalog.getText("banner.connectedto"));
    out.print("&nbsp;");
    out.print(request.getServerName());
    out.print(":" + request.getServerPort());
    out.print(BANNER_TAG_CLOSE);
    out.print("           </td>");

    out.print("           <td nowrap width='34%' class='top-info-background' align='center'>");
    out.print("<span class='bannerstatus'>");
    out.print(catalog.getText("banner.activedomain"));
    out.print("&nbsp;");
    out.print(MBeans.getActiveDomain().getName());
    out.print(BANNER_TAG_CLOSE);
    out.print("           </td>");

    out.print("           <td nowrap width='33%' class='top-info-background' align='right'>");
    out.print("<span class='bannerstatus'>");
    // The date is formatted by the page's units helper rather than by the JVM default format.
    out.print(Helpers.units(pageContext).getDate(new Date()));
    out.print("&nbsp;");
    out.print(BANNER_TAG_CLOSE);
    out.print("           </td>");

    out.print("         </tr>");
    out.print("       </table>");
    out.print("     </td>");
    out.print("   </tr>");
    out.print("<tr>");
    // A full-width shadow row made from a transparent image two pixels high on a grey background.
    out.print("<td colspan='3' width='100%' bgcolor='");
    out.print(COLOR_SHADOW);
    out.print("'><img src='");
    out.print(helper.getConsoleUrl("/images/transparent.gif"));
    out.print("' height='2'>");
    out.print("</td>");
    out.print("</tr>");
    out.print("</table>");

    // Refresh script
    Tag tag = TagUtils.getTagInstance( ((scriptTagClass != null) ? scriptTagClass : (scriptTagClass = classForName("weblogic.management.console.tags.ScriptTag"))), pageContext, this);
    tag.doStartTag();
    if (refreshActive) {
      out.print("var jRefreshInterval = null;");
      out.print("function startRefreshCountdown() {");
      out.print("  jRefreshInterval = " +
        "window.setInterval(\"window.location.replace('");
      out.print(refreshHrefActive);
      // The interval is converted from seconds to milliseconds; for example, 30 seconds becomes
      // 30000.
      out.print("');\"," + (refreshInterval * 1000) + ");");
        out.print("document.images['Refresh'].src='");
      out.print(helper.getConsoleUrl("/images/refresh_active.gif"));
      out.print("';");
      out.print("}");
      out.print("window.onload=new Function(\"startRefreshCountdown();\");");
    }
    // cancelRefresh is always defined so that callers can invoke it; when refresh is inactive its
    // body is empty.
    out.print("function cancelRefresh() {");
    if (refreshActive) {
      out.print("if (jRefreshInterval != null) {");
      out.print("window.clearInterval(jRefreshInterval);");
      out.print("document.images['Refresh'].src='");
      out.print(helper.getConsoleUrl("/images/refresh.gif"));
      out.print("';");
      out.print("}");
      // Repoints the second link in the document at the refresh=false URL once the timer is
      // cleared.
      out.print("document.links[1].href='");
      out.print(refreshHrefPassive);
      out.print("';");
    }
    out.print("}");
    if (!refreshActive) {
      // Only focus the window when it is not auto-refreshing.
      out.print("window.focus();");
    }

    tag.doEndTag();
    tag.release();
  }

  /**
   * Leaves the table, its row, the left cell and the banner span open; printEnd closes them.
   */
  private void printStart() throws JspException, IOException {
    JspWriter out = pageContext.getOut();

    out.print("<table width='100%' cellpadding='0' cellspacing='0' border='0'"
      + " class='top-background'>");
    out.print("<tr>");
    out.print("    <td width='100%' height='100%' valign='middle' align='left'>");
    out.print(BANNER_TAG);
    out.print("&nbsp;");
  }

  /**
   * Resets the help action and refresh flag so a pooled instance resolves them again on its next
   * use.
   */
  public void release() {
    super.release();
    mLinkTag.release();
    mHelpAction = null;
    mShowRefresh = null;
  }

  public void setAutoRefresh(boolean autoRefresh) {
    mShowRefresh = new Boolean(autoRefresh);
  }

  public void setAutoRefreshDefault(boolean autoRefresh) {
    mRefreshDefault = new Boolean(autoRefresh);
  }

  public void setHelpAction(RequestableAction action) {
    mHelpAction = action;
  }

}
