/*
 * Renders an HTML page that asks which cluster a JMS distributed destination should target. It
 * takes the wizard action attached to the request and builds a prompt holding the destination's
 * name. It then posts a select named "cluster", listing every available cluster, to the action's
 * next URL, with a back button and a next submit button. Each custom tag follows the same cycle:
 * set page context and parent, start, loop over the body, end. Throughout, _tag points at the
 * innermost open tag so early exits and the catch block can release the open chain. _isStale and
 * _staticIsStale run one staleness check, from the servlet context or from a supplied checker.
 */
package weblogic.management.console.webapp._domain._jms_dd_target_wizard;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.console.actions.mbean.JMSDDTargetWizardAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.TitleTag;
import weblogic.management.console.tags.form.ButtonTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __ask_cluster
  extends JspBase
  implements StaleIndicator
{
  /**
   * Casts the servlet context to StaleChecker, so the container's context must implement that
   * interface or a ClassCastException follows. It returns whatever isResourceStale reports for
   * this page's resource path.
   */
  public boolean _isStale()
  {
    ServletContext application = getServletConfig().getServletContext();
    StaleChecker sci = (StaleChecker)application;
    Object disposition = null;
    long lastModified = 0;
    
    // The path and the fixed stamp arguments match those in _staticIsStale, so both methods answer
    // the same way for the same checker.
    if (sci.isResourceStale("/domain/jms_dd_target_wizard/ask_cluster.jsp",
                            1077838323484L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    

    return false;
  }
  
  /**
   * Sets up the page context, computes the prompt and the cluster list, then writes the nested
   * tags in document order: html, then head with title, then body. The body holds a banner with a
   * title and a content block with the form.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    Tag _tag = null;
    int __begLine = 0, __begCol = 0, __endLine = 0, __endCol = 0;

    HtmlTag htmlTag = null;
    HtmlHeadTag headTag = null;
    TitleTag titleTag = null;
    HtmlBodyTag bodyTag = null;
    BannerTag bannerTag = null;
    ContentTag contentTag = null;
    TextTag textTag = null;
    ButtonTag buttonTag = null;
    int EVAL_BODY;

    Object page = (Object)this;
    String prompt;
    Collection  c;
    Iterator            it;

    JspFactory factory = JspFactory.getDefaultFactory();
    // Arguments are the error page for uncaught exceptions, session required, an 8192-byte buffer
    // and autoflush on. Buffered output lets the error page replace a partly written page if the
    // failure comes before a flush.
    PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter jspwriter = out;
    // Makes sure a session exists before any output is written, since later output may commit the
    // response.
    request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");

  // If the request's action is not a JMSDDTargetWizardAction, the cast throws inside the try and
  // the catch block hands the exception to the error page.
  JMSDDTargetWizardAction action =
    (JMSDDTargetWizardAction)Helpers.action(pageContext);
  String pattern =
    Helpers.catalog(pageContext).getText(
        "domain.jms_dd_target_wizard.ask_cluster.prompt");
  // For example, a pattern "Select a cluster for {0}" and a destination named "MyQueue" give the
  // prompt "Select a cluster for MyQueue". MessageFormat treats single quotes in the pattern as
  // escapes.
  Object[] args = { action.getDestination().getName() };
     prompt = MessageFormat.format(pattern, args);
     // Fetched before any tag starts, so a failure here leaves _tag null and the catch block has
     // nothing to release.
     c = action.getAvailableClusters();

      out.print("\r\n\r\n");

      if (htmlTag == null) {
        htmlTag = new HtmlTag();
      }

      htmlTag.setPageContext(pageContext);
      htmlTag.setParent(null);

      // From here on, _tag always names the innermost started tag. The catch block and every
      // SKIP_PAGE exit release from it up through its parents.
      _tag = htmlTag;

      EVAL_BODY = htmlTag.doStartTag();

      // These tags are plain Tags, so a buffered-body request is an error rather than something
      // the page can handle.
      if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      // The body is written once and repeated only while doAfterBody returns EVAL_BODY_AGAIN.
      // SKIP_BODY from doStartTag skips it entirely.
      if (EVAL_BODY != Tag.SKIP_BODY) {
        do {
            out.print("\r\n\r\n  ");

      if (headTag == null) {
        headTag = new HtmlHeadTag();
      }

      headTag.setPageContext(pageContext);
      headTag.setParent(htmlTag);

      _tag = headTag;

      EVAL_BODY = headTag.doStartTag();

      if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (EVAL_BODY != Tag.SKIP_BODY) {
        do {
            out.print("\r\n    ");

      // The same TitleTag object is reused inside the banner later. Its page context and parent
      // are set again on each use because release clears its state.
      if (titleTag == null) {
        titleTag = new TitleTag();
      }

      titleTag.setPageContext(pageContext);
      titleTag.setParent(headTag);

      _tag = titleTag;

      titleTag.setTextId(StringUtils.valueOf(
            "domain.jms_dd_target_wizard.title"));

      EVAL_BODY = titleTag.doStartTag();

      if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      // SKIP_PAGE stops the page: this tag and all its ancestors are released and nothing more is
      // written. Otherwise _tag steps back to the parent and only this tag is released.
      if (titleTag.doEndTag() == Tag.SKIP_PAGE) {
      _tag = null;
      _releaseTags(titleTag);
      return;
    } else {
      // Here _tag is titleTag, so getParent returns headTag, which becomes the innermost open tag
      // again.
      _tag = _tag.getParent();
      titleTag.release();
          }

        out.print("\r\n  ");

          } while (headTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

      if (headTag.doEndTag() == Tag.SKIP_PAGE) {
      _tag = null;
      _releaseTags(headTag);
      return;
    } else {
      _tag = _tag.getParent();
      headTag.release();
          }

        out.print("\r\n\r\n  ");

      if (bodyTag == null) {
        bodyTag = new HtmlBodyTag();
      }

      bodyTag.setPageContext(pageContext);
      bodyTag.setParent(htmlTag);

      _tag = bodyTag;

      EVAL_BODY = bodyTag.doStartTag();

      if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (EVAL_BODY != Tag.SKIP_BODY) {
        do {
            out.print("\r\n\r\n    ");

      if (bannerTag == null) {
        bannerTag = new BannerTag();
      }

      bannerTag.setPageContext(pageContext);
      bannerTag.setParent(bodyTag);

      _tag = bannerTag;

      // The banner on this page is told not to refresh itself automatically.
      bannerTag.setAutoRefresh(Boolean.valueOf(StringUtils.valueOf(
            "false")));

      EVAL_BODY = bannerTag.doStartTag();

      if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (EVAL_BODY != Tag.SKIP_BODY) {
        do {
            out.print("\r\n      ");

      if (titleTag == null) {
        titleTag = new TitleTag();
      }

      titleTag.setPageContext(pageContext);
      // The reused title tag now hangs under the banner rather than the head.
      titleTag.setParent(bannerTag);

      _tag = titleTag;

      titleTag.setTextId(StringUtils.valueOf(
            "domain.jms_dd_target_wizard.title"));

      EVAL_BODY = titleTag.doStartTag();

      if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (titleTag.doEndTag() == Tag.SKIP_PAGE) {
      _tag = null;
      _releaseTags(titleTag);
      return;
    } else {
      _tag = _tag.getParent();
      titleTag.release();
          }

        out.print("\r\n    ");

          } while (bannerTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

      if (bannerTag.doEndTag() == Tag.SKIP_PAGE) {
      _tag = null;
      _releaseTags(bannerTag);
      return;
    } else {
      _tag = _tag.getParent();
      bannerTag.release();
          }

        out.print("\r\n\r\n    ");

      if (contentTag == null) {
        contentTag = new ContentTag();
      }

      contentTag.setPageContext(pageContext);
      contentTag.setParent(bodyTag);

      _tag = contentTag;

      EVAL_BODY = contentTag.doStartTag();

      if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (EVAL_BODY != Tag.SKIP_BODY) {
        do {
            out.print("\r\n\r\n      <p>");
      out.print( prompt );
      out.print("\r\n        <form action='");
      // The form posts to the URL of the action's next step, so the chosen cluster goes to that
      // action.
      out.print( Helpers.url(pageContext).getUrl(action.getNextAction()));
      out.print("'  method='POST' >\r\n          <select name='");
      out.print( "cluster" );
      // The first option has an empty value and the "valid.none" text. Submitting without a choice
      // therefore sends cluster as an empty string.
      out.print("'>\r\n            <option value=''>");

      if (textTag == null) {
        textTag = new TextTag();
      }

      textTag.setPageContext(pageContext);
      textTag.setParent(contentTag);

      _tag = textTag;

      textTag.setTextId(StringUtils.valueOf(
            "valid.none"));

      EVAL_BODY = textTag.doStartTag();

      if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (textTag.doEndTag() == Tag.SKIP_PAGE) {
      _tag = null;
      _releaseTags(textTag);
      return;
    } else {
      _tag = _tag.getParent();
      textTag.release();
          }

      out.print("</option>\r\n");

  WebLogicMBean cbean;
  // With an empty collection only the "none" option appears. A null collection throws, and a
  // non-cluster element fails the ClusterMBean cast. Both go to the error page.
  for(it = c.iterator(); it.hasNext(); ) {
    cbean = (ClusterMBean)it.next();
      
      out.print("\r\n            <option value='");
      // The cluster name serves as both the submitted value and the visible label.
      out.print( cbean.getName() );
      out.print("'>");
      out.print( cbean.getName() );
      out.print("</option>\r\n");
  }
      out.print("\r\n           </select><br><br>\r\n          ");

      if (buttonTag == null) {
        buttonTag = new ButtonTag();
      }

      buttonTag.setPageContext(pageContext);
      buttonTag.setParent(contentTag);

      _tag = buttonTag;

      // The back button is wired to the action's previous step and labelled from the "button.back"
      // text entry.
      buttonTag.setAction(action.getBackAction());
      buttonTag.setLabelId(StringUtils.valueOf(
            "button.back"));

      EVAL_BODY = buttonTag.doStartTag();

      if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (buttonTag.doEndTag() == Tag.SKIP_PAGE) {
      _tag = null;
      _releaseTags(buttonTag);
      return;
    } else {
      _tag = _tag.getParent();
      buttonTag.release();
          }

        out.print("\r\n          ");

        // The submit button's label is produced by the TextTag below, so its output lands inside
        // this value attribute before the closing quote.
        out.print("<input type='submit' value='");

      // The TextTag used for the "none" option is reused with a new parent link and text id.
      if (textTag == null) {
        textTag = new TextTag();
      }

      textTag.setPageContext(pageContext);
      textTag.setParent(contentTag);

      _tag = textTag;

      textTag.setTextId(StringUtils.valueOf(
            "button.next"));

      EVAL_BODY = textTag.doStartTag();

      if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      if (textTag.doEndTag() == Tag.SKIP_PAGE) {
      _tag = null;
      _releaseTags(textTag);
      return;
    } else {
      _tag = _tag.getParent();
      textTag.release();
          }

        out.print("'>\r\n\r\n        </form>\r\n      </p>\r\n    ");

          } while (contentTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

      if (contentTag.doEndTag() == Tag.SKIP_PAGE) {
      _tag = null;
      _releaseTags(contentTag);
      return;
    } else {
      _tag = _tag.getParent();
      contentTag.release();
          }

        out.print("\r\n  ");

          } while (bodyTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

      if (bodyTag.doEndTag() == Tag.SKIP_PAGE) {
      _tag = null;
      _releaseTags(bodyTag);
      return;
    } else {
      _tag = _tag.getParent();
      bodyTag.release();
          }

        out.print("\r\n");

          } while (htmlTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

      if (htmlTag.doEndTag() == Tag.SKIP_PAGE) {
      _tag = null;
      _releaseTags(htmlTag);
      return;
    } else {
      _tag = _tag.getParent();
      htmlTag.release();
          }

        out.print("\r\n");

    } catch (java.lang.Throwable ex) {
      while (jspwriter != null && jspwriter != out) {
         jspwriter = pageContext.popBody();
      }
      // Releases the innermost open tag and every ancestor, then lets the page context report the
      // exception through the error page set up when the page context was created.
      _releaseTags(_tag);
      ((PageContextImpl)pageContext).handlePageException(ex);
    }
  }

  /**
   * Walks from t up to the root, releasing each tag. A null t does nothing. The parent is read
   * before release because release may reset the tag's fields. Exceptions from release are
   * swallowed so one failing tag does not leave its ancestors unreleased.
   */
  private static void _releaseTags(Tag t)
  {
    while (t != null) {
       Tag releasedTag = t;
       t = t.getParent();
       try {
          releasedTag.release();
       } catch (Exception ex) {}
    }
  }


  /**
   * Same check as _isStale, but it takes the checker directly, so it can run without an
   * initialised servlet instance.
   */
  public static boolean _staticIsStale(StaleChecker sci)
  {
    Object disposition = null;
    long lastModified = 0;
    
    if (sci.isResourceStale("/domain/jms_dd_target_wizard/ask_cluster.jsp",
                            1077838323484L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    

    return false;
  }

}
