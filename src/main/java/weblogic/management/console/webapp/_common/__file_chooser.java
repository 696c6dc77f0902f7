/*
 * Renders the console's server-side file chooser page. It takes the FileChooserAction bound to the
 * request and prints a title, a help banner and a prompt. It then either lists the file system
 * roots of the server machine, when no path is set, or shows the current path as a breadcrumb of
 * links, followed by a parent-directory link and one row per entry returned by getPageFiles. Each
 * tag handler is driven by hand through the JSP tag lifecycle: it is given the page context and
 * its parent, started, ended and released, while __currentTag tracks the innermost open tag so the
 * catch block can release the open chain on failure. The one action object is re-pointed with
 * setPath just before every link that receives it, so each link gets its own target. The path
 * being shown is copied into a local first, so those changes do not alter what is rendered.
 */
package weblogic.management.console.webapp._common;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.common.FileChooserAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.TitleTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Page servlet for the file chooser. Implementing StaleIndicator lets the container ask, through
 * _isStale or _staticIsStale, whether the page source resource has changed.
 */
public final class __file_chooser extends JspBase implements StaleIndicator {
  /**
   * Six spaces printed inside the pre block to indent root entries and the parent-directory link
   * under their headings.
   */
  private static final String SPACER = "      ";
  private static final String CHOOSE = "[select]";
  private static final String IMAGE_CHOOSE = "/images/old_server.gif";
  /**
   * Spacer image given to the label-less link that stands in for the select link on rows that
   * cannot be selected, keeping those rows in step with selectable ones.
   */
  private static final String IMAGE_NOCHOOSE = "/images/tree_spacer.gif";

  /**
   * Casts the servlet context to StaleChecker, which throws ClassCastException if the container's
   * context does not implement it. Returns whatever the checker reports for the page's source
   * resource against the recorded values passed in.
   */
  public boolean _isStale() {
    StaleChecker __sc = (StaleChecker) getServletConfig().getServletContext();
    Object __lastModified = null;
    long __lastModVal = 0L;
    if (__sc.isResourceStale("/common/file_chooser.jsp",1077838320203L,"7.0.5.0","America/Los_Angeles"))
		return true;
    return false;
  }

  /**
   * Writes the whole page in one pass. The tag tree is html, then head with title, then body with
   * banner (holding a second title) and content. Every Throwable from the body, including a failed
   * cast of the action, is routed to the catch block and from there to the error page.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    ServletContext application = this.getServletConfig().getServletContext();
    Tag __currentTag = null;
    int __eval = 0;
    int __oldMode = 0;
    int __context = 0;
    int __ec = 0;
    HtmlHeadTag htmlHeadTag_1 = null;
    LinkTag linkTag_2 = null;
    LinkTag linkTag_3 = null;
    LinkTag linkTag_4 = null;
    LinkTag linkTag_5 = null;
    TextTag textTag_6 = null;
    TextTag textTag_7 = null;
    TitleTag titleTag_8 = null;
    ContentTag contentTag_9 = null;
    HtmlBodyTag htmlBodyTag_10 = null;
    BannerTag bannerTag_11 = null;
    HtmlTag htmlTag_12 = null;

    PageContext pageContext = null;
    __file_chooser page = this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Arguments are, in order: error page URL, whether a session is needed, an 8192-character
    // buffer, and autoflush. handlePageException in the catch block forwards to that error page.
    pageContext = _jspxFactory.getPageContext(this, request, response,
			      "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    // Creates a session when the request has none, so a session always exists for the tags below.
    HttpSession session = request.getSession(true);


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
      out.print("\r\n\r\n");
      out.print("\r\n\r\n");

      // The cast fails with ClassCastException if the request's action is of another type. The
      // exception lands in the catch block.
      FileChooserAction action = (FileChooserAction) Helpers.action(pageContext);
      // The host name the request was addressed to. It is used as the label parameter for the root
      // listing and as the text of the first breadcrumb link.
      String serverName = request.getServerName();
      // Read once before any setPath call below, so this local keeps the directory being shown
      // while the action's path is overwritten for each link.
      String path = action.getPath();
      // May be null, which the entry loop checks before iterating. It is read up front, so later
      // setPath calls cannot change which entries are listed.
      File[] pageFiles = action.getPageFiles();

      out.print("\r\n");
      out.print("\r\n");

      if (htmlTag_12 == null) {
        htmlTag_12 = new weblogic.management.console.tags.HtmlTag ();
      }
      // The handler must get its page context and parent before doStartTag, because tags look up
      // their context and enclosing tag during start.
      htmlTag_12.setPageContext(pageContext);
      htmlTag_12.setParent(null);
      __currentTag = htmlTag_12;
      // start tag
      __eval = htmlTag_12.doStartTag();
      // These handlers are not body tags, so a buffered-body result from doStartTag is refused
      // with an exception rather than pushing a body writer. The same check guards every tag
      // below.
      if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
        //since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // The body is written at least once when start does not skip it. The loop repeats while
      // doAfterBody returns EVAL_BODY_BUFFERED, which has the same value as
      // IterationTag.EVAL_BODY_AGAIN.
      if (__eval != BodyTag.SKIP_BODY) {
      do { 
        out.print("\r\n\r\n  ");
        if (htmlHeadTag_1 == null) {
          htmlHeadTag_1 = new weblogic.management.console.tags.HtmlHeadTag ();
        }
        htmlHeadTag_1.setPageContext(pageContext);
        htmlHeadTag_1.setParent(htmlTag_12);
        __currentTag = htmlHeadTag_1;
        // start tag
        __eval = htmlHeadTag_1.doStartTag();
        if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
          //since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag
          throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (__eval != BodyTag.SKIP_BODY) {
          do { 
            out.print("\r\n    ");
                  if (titleTag_8 == null) {
                    titleTag_8 = new weblogic.management.console.tags.TitleTag ();
                  }
                  titleTag_8.setPageContext(pageContext);
                  titleTag_8.setParent(htmlHeadTag_1);
                  __currentTag = titleTag_8;
                  // start tag attributes
                  titleTag_8.setText(action.getPageTitleText());
                  // end tag attributes
                  // start tag
                  __eval = titleTag_8.doStartTag();
                  if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                    //since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag
                    throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  // end tag.  if we should abort the page, clean up tag handlers and return
                  if (titleTag_8.doEndTag() == Tag.SKIP_PAGE) {
                    __currentTag = null;
                    _releaseTags(titleTag_8);
                    return;
                  }
                  // After a tag ends, __currentTag moves back to its parent. This keeps the catch
                  // block's release chain starting at the innermost tag that is still open.
                  __currentTag = titleTag_8.getParent();
                  titleTag_8.release();
                  out.print("\r\n  ");
          } while (htmlHeadTag_1.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
        }
        // end tag.  if we should abort the page, clean up tag handlers and return
        if (htmlHeadTag_1.doEndTag() == Tag.SKIP_PAGE) {
          __currentTag = null;
          _releaseTags(htmlHeadTag_1);
          return;
        }
        __currentTag = htmlHeadTag_1.getParent();
        htmlHeadTag_1.release();
        out.print("\r\n\r\n  ");
        if (htmlBodyTag_10 == null) {
          htmlBodyTag_10 = new weblogic.management.console.tags.HtmlBodyTag ();
        }
        htmlBodyTag_10.setPageContext(pageContext);
        htmlBodyTag_10.setParent(htmlTag_12);
        __currentTag = htmlBodyTag_10;
        // start tag
        __eval = htmlBodyTag_10.doStartTag();
        if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
          //since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag
          throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (__eval != BodyTag.SKIP_BODY) {
          do { 
            out.print("\r\n\r\n    ");
                  if (bannerTag_11 == null) {
                    bannerTag_11 = new weblogic.management.console.tags.BannerTag ();
                  }
                  bannerTag_11.setPageContext(pageContext);
                  bannerTag_11.setParent(htmlBodyTag_10);
                  __currentTag = bannerTag_11;
                  // start tag attributes
                  bannerTag_11.setAutoRefresh(java.lang.Boolean.valueOf(StringUtils.valueOf("false")));
                  // The banner's help link comes from the action, so each chooser variant can
                  // point at its own help.
                  bannerTag_11.setHelpAction(action.getPageHelpAction());
                  // end tag attributes
                  // start tag
                  __eval = bannerTag_11.doStartTag();
                  if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                    //since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag
                    throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__eval != BodyTag.SKIP_BODY) {
                    do { 
                      out.print("\r\n      ");
                            // The handler already used for the head title is reused here. It is
                            // re-initialised with a fresh page context and with the banner as its
                            // new parent before starting again.
                            if (titleTag_8 == null) {
                              titleTag_8 = new weblogic.management.console.tags.TitleTag ();
                            }
                            titleTag_8.setPageContext(pageContext);
                            titleTag_8.setParent(bannerTag_11);
                            __currentTag = titleTag_8;
                            // start tag attributes
                            titleTag_8.setText(action.getPageTitleText());
                            // end tag attributes
                            // start tag
                            __eval = titleTag_8.doStartTag();
                            if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                              //since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag
                              throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            // end tag.  if we should abort the page, clean up tag handlers and return
                            if (titleTag_8.doEndTag() == Tag.SKIP_PAGE) {
                              __currentTag = null;
                              _releaseTags(titleTag_8);
                              return;
                            }
                            __currentTag = titleTag_8.getParent();
                            titleTag_8.release();
                            out.print("\r\n    ");
                    } while (bannerTag_11.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                  }
                  // end tag.  if we should abort the page, clean up tag handlers and return
                  if (bannerTag_11.doEndTag() == Tag.SKIP_PAGE) {
                    __currentTag = null;
                    _releaseTags(bannerTag_11);
                    return;
                  }
                  __currentTag = bannerTag_11.getParent();
                  bannerTag_11.release();
                  out.print("\r\n\r\n    ");
                  if (contentTag_9 == null) {
                    contentTag_9 = new weblogic.management.console.tags.ContentTag ();
                  }
                  contentTag_9.setPageContext(pageContext);
                  contentTag_9.setParent(htmlBodyTag_10);
                  __currentTag = contentTag_9;
                  // start tag
                  __eval = contentTag_9.doStartTag();
                  if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                    //since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag
                    throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__eval != BodyTag.SKIP_BODY) {
                    do { 
                      out.print("\r\n\r\n    ");
                      // Printed without escaping. A null prompt prints as the word null.
                      String text = action.getPagePromptText();
                      out.print(String.valueOf( text ));
                      // The listing is written inside pre so the SPACER indents and the newline
                      // after each entry are kept as shown.
                      out.print("\r\n<pre>\r\n");
                            // no path selected yet: list the file system roots
                            if (path == null) {
                              // Opens bold for the heading only. The matching close tag is printed
                              // right after the text tag ends.
                              out.print("<b>");
                                    if (textTag_7 == null) {
                                      textTag_7 = new weblogic.management.console.tags.TextTag ();
                                    }
                                    textTag_7.setPageContext(pageContext);
                                    textTag_7.setParent(contentTag_9);
                                    __currentTag = textTag_7;
                                    // start tag attributes
                                    textTag_7.setTextId(StringUtils.valueOf("converter.available-volumes"));
                                    textTag_7.setTextParam(serverName);
                                    // end tag attributes
                                    // start tag
                                    __eval = textTag_7.doStartTag();
                                    if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                                      //since tag class weblogic.management.console.tags.TextTag does not implement BodyTag
                                      throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    // end tag.  if we should abort the page, clean up tag handlers and return
                                    if (textTag_7.doEndTag() == Tag.SKIP_PAGE) {
                                      __currentTag = null;
                                      _releaseTags(textTag_7);
                                      return;
                                    }
                                    __currentTag = textTag_7.getParent();
                                    textTag_7.release();
                                    out.print("</b><br>");
                              // One entry per root of the server machine's file system, for
                              // example a single "/" on Unix-like systems or one per drive on
                              // Windows.
                              File[] files = File.listRoots();
                              for (int __idx = 0; __idx < files.length; __idx++) {
                                      // Points the shared action at this root just before the link
                                      // that receives it, so each root link carries its own path.
                                      action.setPath(files[__idx].getPath());
                                      out.print(String.valueOf( SPACER ));
                                            if (linkTag_2 == null) {
                                              linkTag_2 = new weblogic.management.console.tags.LinkTag ();
                                            }
                                            linkTag_2.setPageContext(pageContext);
                                            linkTag_2.setParent(contentTag_9);
                                            __currentTag = linkTag_2;
                                            // start tag attributes
                                            linkTag_2.setAction(action);
                                            // end tag attributes
                                            // start tag
                                            __eval = linkTag_2.doStartTag();
                                            if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                                              //since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag
                                              throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (__eval != BodyTag.SKIP_BODY) {
                                              do { 
                                                // Root paths such as "C:\" are escaped before being
                                                // written as link text.
                                                out.print(_escapeHtml( files[__idx].getPath() ));
                                              } while (linkTag_2.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                            }
                                            // end tag.  if we should abort the page, clean up tag handlers and return
                                            if (linkTag_2.doEndTag() == Tag.SKIP_PAGE) {
                                              __currentTag = null;
                                              _releaseTags(linkTag_2);
                                              return;
                                            }
                                            __currentTag = linkTag_2.getParent();
                                            linkTag_2.release();
                                            out.print("<br>");
                                }
                                    } else {
                                      // Clearing the path before handing the action to the
                                      // host-name link gives that link the no-path state, which
                                      // the branch above renders as the list of roots. The local
                                      // path is unaffected.
                                      action.setPath(null);
                                      out.print("<b>");
                                      if (textTag_6 == null) {
                                        textTag_6 = new weblogic.management.console.tags.TextTag ();
                                      }
                                      textTag_6.setPageContext(pageContext);
                                      textTag_6.setParent(contentTag_9);
                                      __currentTag = textTag_6;
                                      // start tag attributes
                                      textTag_6.setTextId(StringUtils.valueOf("converter.listing-of"));
                                      // end tag attributes
                                      // start tag
                                      __eval = textTag_6.doStartTag();
                                      if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                                        //since tag class weblogic.management.console.tags.TextTag does not implement BodyTag
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                      // end tag.  if we should abort the page, clean up tag handlers and return
                                      if (textTag_6.doEndTag() == Tag.SKIP_PAGE) {
                                        __currentTag = null;
                                        _releaseTags(textTag_6);
                                        return;
                                      }
                                      __currentTag = textTag_6.getParent();
                                      textTag_6.release();
                                      // Separates the heading text from the breadcrumb that
                                      // follows.
                                      out.print(" ");
                                            if (linkTag_2 == null) {
                                              linkTag_2 = new weblogic.management.console.tags.LinkTag ();
                                            }
                                            linkTag_2.setPageContext(pageContext);
                                            linkTag_2.setParent(contentTag_9);
                                            __currentTag = linkTag_2;
                                            // start tag attributes
                                            linkTag_2.setAction(action);
                                            // end tag attributes
                                            // start tag
                                            __eval = linkTag_2.doStartTag();
                                            if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                                              //since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag
                                              throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (__eval != BodyTag.SKIP_BODY) {
                                              do { 
                                                // The breadcrumb starts with the host name as a
                                                // link, followed by a separator, as if the host were
                                                // the top of the path.
                                                out.print(_escapeHtml( serverName ));
                                              } while (linkTag_2.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                            }
                                            // end tag.  if we should abort the page, clean up tag handlers and return
                                            if (linkTag_2.doEndTag() == Tag.SKIP_PAGE) {
                                              __currentTag = null;
                                              _releaseTags(linkTag_2);
                                              return;
                                            }
                                            __currentTag = linkTag_2.getParent();
                                            linkTag_2.release();
                                      out.print(String.valueOf( File.separator ));
                                // one link per path component, the last one as plain text
                                StringTokenizer tokens = new StringTokenizer(path, File.separator);
                                // Holds the path prefix built so far, always ending with a
                                // separator, so each component's link points at the directory up
                                // to that component.
                                StringBuffer seen = new StringBuffer();
                                while (tokens.hasMoreTokens()) {
                                        String token = tokens.nextToken();
                                  // The prefix ends with a separator and begins with one only when
                                  // the path does, so "C:\a" on a backslash system yields the
                                  // prefix "C:\" for the first link.
                                  if (seen.length() == 0 && path.startsWith(File.separator))
                                    seen.append(File.separator); 
                                  seen.append(token); 
                                  seen.append(File.separator); 
                                        // Worked example: for "/usr/lib" with "/" as separator,
                                        // the first pass sets "/usr/" and links "usr", then the
                                        // second sets "/usr/lib/". The path is set for every
                                        // token, but only tokens that are not last get a link.
                                        action.setPath(seen.toString());
                                        // Every component except the last becomes a link followed
                                        // by a separator. The last one, the directory being shown,
                                        // is printed as plain escaped text.
                                        if (tokens.hasMoreTokens()) {
                                                if (linkTag_2 == null) {
                                                  linkTag_2 = new weblogic.management.console.tags.LinkTag ();
                                                }
                                                linkTag_2.setPageContext(pageContext);
                                                linkTag_2.setParent(contentTag_9);
                                                __currentTag = linkTag_2;
                                                // start tag attributes
                                                linkTag_2.setAction(action);
                                                // end tag attributes
                                                // start tag
                                                __eval = linkTag_2.doStartTag();
                                                if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                                                  //since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag
                                                  throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (__eval != BodyTag.SKIP_BODY) {
                                                  do { 
                                                    out.print(_escapeHtml( token ));
                                                  } while (linkTag_2.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                                }
                                                // end tag.  if we should abort the page, clean up tag handlers and return
                                                if (linkTag_2.doEndTag() == Tag.SKIP_PAGE) {
                                                  __currentTag = null;
                                                  _releaseTags(linkTag_2);
                                                  return;
                                                }
                                                __currentTag = linkTag_2.getParent();
                                                linkTag_2.release();
                                          out.print(String.valueOf( File.separator ));
                                        } else {
                                                out.print(_escapeHtml( token ));
                                        }
                                }
                                // Closes the bold opened before the listing heading, so the whole
                                // breadcrumb is bold.
                                out.print("</b>");
                                out.print("<br>");
                                // A non-breaking space keeps the blank line between the breadcrumb
                                // and the entries.
                                out.print("&nbsp;<br>");
                                out.print(String.valueOf( SPACER ));
                                      // Uses the local path, not the action's, which at this point
                                      // holds the last breadcrumb prefix. For "/usr/lib" the
                                      // parent is "/usr". For a root such as "/" the parent is
                                      // null.
                                      File parentFile = new File(path).getParentFile();
                                      // A null parent clears the path, so the parent-directory
                                      // link leads back to the no-path state that lists the roots.
                                      action.setPath(parentFile != null ? parentFile.getPath() : null);
                                            if (linkTag_3 == null) {
                                              linkTag_3 = new weblogic.management.console.tags.LinkTag ();
                                            }
                                            linkTag_3.setPageContext(pageContext);
                                            linkTag_3.setParent(contentTag_9);
                                            __currentTag = linkTag_3;
                                            // start tag attributes
                                            linkTag_3.setAction(action);
                                            // This link takes its label from a text id instead of
                                            // a body, which is why no body loop follows its start
                                            // tag.
                                            linkTag_3.setTextId(StringUtils.valueOf("converter.parent-directory"));
                                            // end tag attributes
                                            // start tag
                                            __eval = linkTag_3.doStartTag();
                                            if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                                              //since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag
                                              throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // end tag.  if we should abort the page, clean up tag handlers and return
                                            if (linkTag_3.doEndTag() == Tag.SKIP_PAGE) {
                                              __currentTag = null;
                                              _releaseTags(linkTag_3);
                                              return;
                                            }
                                            __currentTag = linkTag_3.getParent();
                                            linkTag_3.release();
                                            out.print("<br>");
                                            // A null entry array prints no rows, leaving only the
                                            // breadcrumb and the parent link.
                                            if (pageFiles != null) {
                                              for (int __idx = 0; __idx < pageFiles.length; __idx++) {
                                                      // The action is pointed at this entry first. That
                                                      // state is what the directory link below receives,
                                                      // and it is set before getPageSelectAction is asked
                                                      // about the entry.
                                                      action.setPath(pageFiles[__idx].getPath());
                                                      // A non-null result means this entry may be chosen.
                                                      // The returned action, not the shared one, backs the
                                                      // select link.
                                                      RequestableAction one = action.getPageSelectAction(pageFiles[__idx]);
                                                      if (one != null) {
                                                              if (linkTag_4 == null) {
                                                                linkTag_4 = new weblogic.management.console.tags.LinkTag ();
                                                              }
                                                              linkTag_4.setPageContext(pageContext);
                                                              linkTag_4.setParent(contentTag_9);
                                                              __currentTag = linkTag_4;
                                                              // start tag attributes
                                                              linkTag_4.setAction(one);
                                                              // Fixed label for the select link, printed before
                                                              // the entry name.
                                                              linkTag_4.setText("[select]");
                                                              // end tag attributes
                                                              // start tag
                                                              __eval = linkTag_4.doStartTag();
                                                              if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                                                                //since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                              }
                                                              // end tag.  if we should abort the page, clean up tag handlers and return
                                                              if (linkTag_4.doEndTag() == Tag.SKIP_PAGE) {
                                                                __currentTag = null;
                                                                _releaseTags(linkTag_4);
                                                                return;
                                                              }
                                                              __currentTag = linkTag_4.getParent();
                                                              linkTag_4.release();
                                                    out.print(" ");
                                                    } else {
                                                            if (linkTag_5 == null) {
                                                              linkTag_5 = new weblogic.management.console.tags.LinkTag ();
                                                            }
                                                            linkTag_5.setPageContext(pageContext);
                                                            linkTag_5.setParent(contentTag_9);
                                                            __currentTag = linkTag_5;
                                                            // start tag attributes
                                                            linkTag_5.setNoLabel(java.lang.Boolean.valueOf(StringUtils.valueOf("true")));
                                                            linkTag_5.setIcon(IMAGE_NOCHOOSE);
                                                            // end tag attributes
                                                            // start tag
                                                            __eval = linkTag_5.doStartTag();
                                                            if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                                                              //since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag
                                                              throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            // end tag.  if we should abort the page, clean up tag handlers and return
                                                            if (linkTag_5.doEndTag() == Tag.SKIP_PAGE) {
                                                              __currentTag = null;
                                                              _releaseTags(linkTag_5);
                                                              return;
                                                            }
                                                            __currentTag = linkTag_5.getParent();
                                                            linkTag_5.release();
                                                    out.print(" ");
                                                    }
                                                    // Only directories become links, which open this
                                                    // page on that entry's path. Files print as plain
                                                    // escaped names.
                                                    if (pageFiles[__idx].isDirectory()) {
                                                            if (linkTag_2 == null) {
                                                              linkTag_2 = new weblogic.management.console.tags.LinkTag ();
                                                            }
                                                            linkTag_2.setPageContext(pageContext);
                                                            linkTag_2.setParent(contentTag_9);
                                                            __currentTag = linkTag_2;
                                                            // start tag attributes
                                                            linkTag_2.setAction(action);
                                                            // end tag attributes
                                                            // start tag
                                                            __eval = linkTag_2.doStartTag();
                                                            if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                                                              //since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag
                                                              throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (__eval != BodyTag.SKIP_BODY) {
                                                              do { 
                                                                // Only the last name component is shown, because the
                                                                // breadcrumb already shows the directory it sits in.
                                                                out.print(_escapeHtml( pageFiles[__idx].getName() ));
                                                              } while (linkTag_2.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                                            }
                                                            // end tag.  if we should abort the page, clean up tag handlers and return
                                                            if (linkTag_2.doEndTag() == Tag.SKIP_PAGE) {
                                                              __currentTag = null;
                                                              _releaseTags(linkTag_2);
                                                              return;
                                                            }
                                                            __currentTag = linkTag_2.getParent();
                                                            linkTag_2.release();
                                                    } else {
                                                      File file = pageFiles[__idx];
                                                      out.print(_escapeHtml( file.getName() ));
                                                    }
                                                    // A bare newline ends the row, which the pre block
                                                    // renders as a line break.
                                                    out.print("\n");
                                              }
                                            }
                            }
                            // Closes the pre block opened after the prompt, in both the roots
                            // branch and the listing branch.
                            out.print("\r\n</pre>\r\n\r\n    ");
                    } while (contentTag_9.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                  }
                  // end tag.  if we should abort the page, clean up tag handlers and return
                  if (contentTag_9.doEndTag() == Tag.SKIP_PAGE) {
                    __currentTag = null;
                    _releaseTags(contentTag_9);
                    return;
                  }
                  __currentTag = contentTag_9.getParent();
                  contentTag_9.release();
                  out.print("\r\n\r\n  ");
          } while (htmlBodyTag_10.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
        }
        // end tag.  if we should abort the page, clean up tag handlers and return
        if (htmlBodyTag_10.doEndTag() == Tag.SKIP_PAGE) {
          __currentTag = null;
          _releaseTags(htmlBodyTag_10);
          return;
        }
        __currentTag = htmlBodyTag_10.getParent();
        htmlBodyTag_10.release();
        out.print("\r\n\r\n");
      } while (htmlTag_12.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
    }
    // end tag.  if we should abort the page, clean up tag handlers and return
    if (htmlTag_12.doEndTag() == Tag.SKIP_PAGE) {
      __currentTag = null;
      _releaseTags(htmlTag_12);
      return;
    }
    __currentTag = htmlTag_12.getParent();
    htmlTag_12.release();
  } catch (Throwable __time) {
      // Pops every body writer pushed over the page writer so the page writer is current again
      // before error handling. With these non-body tags the loop normally pops nothing.
      while (((out != null) && (out != _originalOut)))
      out = pageContext.popBody();
      // Releases the innermost open tag and every ancestor, so handlers left open by the failure
      // are released before the error page runs.
      _releaseTags(__currentTag);
      ((PageContextImpl) pageContext).handlePageException(__time);
  }
}

/**
 * Walks from the given tag up through getParent, releasing each tag. The parent is read before
 * release, since a released tag may no longer report it. A null argument does nothing.
 */
private static void _releaseTags(Tag t) {
  // releasing tree of unreleased tags, from "t" up to the root node
  while (t != null) {
    Tag releasedTag = t;
    t = t.getParent();
    try {
      // Exceptions from release are swallowed so one failing handler does not stop its ancestors
      // from being released, nor hide the original error in the catch block.
      releasedTag.release(); // silently ignore exceptions
    }
    catch (Exception e) {
    }
  }
}

/**
 * Replaces the five characters that are special in HTML text and attribute values with entities,
 * and copies every other character unchanged. For example "a<b & 'c'" becomes "a&lt;b &amp;
 * &#39;c&#39;".
 */
private static String _escapeHtml(String s) {
  // A null input returns the four-character string "null" instead of throwing.
  if (s == null) return String.valueOf(s);
  // Sized to the input length as a starting capacity. Entities make the result longer, and the
  // buffer grows as needed.
  StringBuffer sb = new StringBuffer(s.length());
  for (int i = 0; i < s.length(); i++) {
    char c = s.charAt(i);
    switch (c) {
      case '&': sb.append("&amp;"); break;
      case '<': sb.append("&lt;"); break;
      case '>': sb.append("&gt;"); break;
      case '"': sb.append("&quot;"); break;
      case '\'': sb.append("&#39;"); break;
      default: sb.append(c);
    }
  }
  return sb.toString();
}
/**
 * Same check as _isStale, but with the checker passed in, so it can be called without a servlet
 * instance or its config.
 */
public static boolean _staticIsStale (StaleChecker __sc) {
    Object __lastModified = null;
    long __lastModVal = 0L;
    if (__sc.isResourceStale("/common/file_chooser.jsp",1077838320203L,"7.0.5.0","America/Los_Angeles"))
		return true;
    return false;
  }
}
