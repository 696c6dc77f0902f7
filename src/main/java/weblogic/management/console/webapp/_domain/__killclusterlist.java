/*
 * Renders a page listing, for each server of one cluster, a link to the log of that server's kill
 * operation. An ActionTag exposes a DoKillClusterAction under "action"; a DeclareBeanTag then
 * exposes the action's cluster as "cluster", and a PageTag wraps an HTML list built by scriptlet
 * code. The list pairs each server name from the cluster with the entry of the same name in the
 * action's kill-log map. Tags open outermost first and close innermost first, with parent naming
 * the innermost open tag, so a failure or SKIP_PAGE releases just the tags still open.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.operation.DoKillClusterAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __killclusterlist extends JspBase implements StaleIndicator {



  /**
   * Reports whether the page source resource changed after the recorded timestamp, using the
   * servlet context as the StaleChecker.
   */
  public boolean _isStale() {
    StaleChecker sc = (StaleChecker)
      getServletConfig().getServletContext();
    java.lang.ClassLoader ddcl = null;
    long t = 0L;

    // If any of the dependent resources is stale, recompile
    if (sc.isResourceStale("/domain/KillClusterList.jsp", 1077838321203l, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {

    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    JspWriter out = null;
    PageContext pageContext = null;
    Tag parent =  null;
    int __result = 0;
    ActionTag _jsp__tag0 = null;
    DeclareBeanTag _jsp__tag1 = null;
    PageTag _jsp__tag2 = null;

    // Errors go to /common/error.jsp; a session is used and output is buffered in 8192 bytes with
    // automatic flushing.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                "/common/error.jsp",true,8192,true);
    out = pageContext.getOut();
    // Kept so the catch block can unwind nested body writers back to the page's own writer.
    JspWriter __originalOut = out;
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");

      if( _jsp__tag0 == null )
        _jsp__tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
      _jsp__tag0.setPageContext(pageContext);
      _jsp__tag0.setParent(null);
      parent = _jsp__tag0;
      _jsp__tag0.setId(StringUtils.valueOf("action"));
      _jsp__tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.operation.DoKillClusterAction"));
      // A buffered-body result is refused because these tags are never given a body content to
      // buffer into.
      __result = _jsp__tag0.doStartTag();
      if (__result == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException(
            "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      DoKillClusterAction action = (DoKillClusterAction) pageContext.findAttribute("action");
      if (__result != Tag.SKIP_BODY) {
        do {
          // Fetched anew on each pass so the body uses the action the tag holds at that moment.
          DoKillClusterAction action1 = (DoKillClusterAction) pageContext.findAttribute("action");
          out.print("\r\n  ");

          if( _jsp__tag1 == null )
            _jsp__tag1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          _jsp__tag1.setPageContext(pageContext);
          _jsp__tag1.setParent(_jsp__tag0);
          parent = _jsp__tag1;
          // The cluster comes from the action and is published under the id "cluster" as a
          // ClusterMBean for the code below.
          _jsp__tag1.setBean(action1.getCluster());
          _jsp__tag1.setId(StringUtils.valueOf("cluster"));
          _jsp__tag1.setClass(StringUtils.valueOf("weblogic.management.configuration.ClusterMBean"));
          __result = _jsp__tag1.doStartTag();
          if (__result == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException(
                "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          ClusterMBean cluster = (ClusterMBean) pageContext.findAttribute("cluster");
          if (__result != Tag.SKIP_BODY) {
            do {
              // This per-pass copy of the cluster is the one the list-building code below reads.
              ClusterMBean cluster1 = (ClusterMBean) pageContext.findAttribute("cluster");
              out.print("\r\n  ");

              if( _jsp__tag2 == null )
                _jsp__tag2 = new weblogic.management.console.tags.deprecated.PageTag();
              _jsp__tag2.setPageContext(pageContext);
              _jsp__tag2.setParent(_jsp__tag1);
              parent = _jsp__tag2;
              __result = _jsp__tag2.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException(
                    "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (__result != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n<html>\r\n <head>\r\n  <title>Cluster Kill Status</title>\r\n </head>\r\n <body>\r\n  <center>To view the result of the kill operation on each server,\r\n\tplease click on the appropriate link below. </center>\r\n  <hr><ul>\r\n  ");

                  // Arrays.asList wraps the server array without copying it; a cluster with no
                  // servers yields an empty iterator and an empty list.
                  Iterator itr = Arrays.asList(cluster1.getServers()).iterator();
                  // The kill-log map is looked up by server name, so a server's link depends on
                  // its name matching a key exactly.
                  Map killMap = action1.getKillLogs();

                  ServerMBean serverBean;
                  while(itr.hasNext()) {
                      serverBean = (ServerMBean)itr.next();
                              String name = serverBean.getName();
                              String link = (String)killMap.get(name);
                              link = "file://"+link;
                  
                  out.print("\r\n\t<li><a href='");
                  out.print( String.valueOf(link));
                  // The target is the server name, so each server's log opens in its own named
                  // browser window or frame and clicking it again reuses that window.
                  out.print("' target='");
                  out.print( String.valueOf(name));
                  out.print("'>");
                  out.print( String.valueOf(name));          
                  out.print("</a></li>\r\n  ");

                  }

                  out.print("\r\n </ul><hr>\r\n </body>\r\n</html>\r\n  ");

                  // While the page tag returns EVAL_BODY_AGAIN the entire HTML document, server
                  // list included, is written again.
                  if( _jsp__tag2.doAfterBody() != IterationTag.EVAL_BODY_AGAIN )
                    break;
                } while( true );
              }
              // SKIP_PAGE here releases the page tag and both tags above it and ends the response
              // early.
              if( _jsp__tag2.doEndTag() == Tag.SKIP_PAGE ) {
                parent = null;
                __releaseTags( _jsp__tag2 );
                return;
              }
              // parent steps back to the bean tag before release so a later exception does not
              // release the closed page tag again.
              parent = _jsp__tag2.getParent();
              _jsp__tag2.release();

              out.print("\r\n  ");

              if( _jsp__tag1.doAfterBody() != IterationTag.EVAL_BODY_AGAIN )
                break;
            } while( true );
          }
          // Ending the bean tag follows the same rule: SKIP_PAGE releases it and the action tag
          // and returns.
          if( _jsp__tag1.doEndTag() == Tag.SKIP_PAGE ) {
            parent = null;
            __releaseTags( _jsp__tag1 );
            return;
          }
          parent = _jsp__tag1.getParent();
          _jsp__tag1.release();

          ClusterMBean cluster1 = (ClusterMBean) pageContext.findAttribute("cluster");
          out.print("\r\n");

          if( _jsp__tag0.doAfterBody() != IterationTag.EVAL_BODY_AGAIN )
            break;
        } while( true );
      }
      // The action tag is the root, so after its end and release parent is null and the catch
      // block has nothing left to release.
      if( _jsp__tag0.doEndTag() == Tag.SKIP_PAGE ) {
        parent = null;
        __releaseTags( _jsp__tag0 );
        return;
      }
      parent = _jsp__tag0.getParent();
      _jsp__tag0.release();

      DoKillClusterAction action1 = (DoKillClusterAction) pageContext.findAttribute("action");
      out.print("\r\n\r\n");
    } catch( Throwable e ) {
      // pop any nested body writers back to the page's own writer
      while( out != null && out != __originalOut )
        out = pageContext.popBody();

      // release the tags that are still open
      __releaseTags( parent );
      ((PageContextImpl) pageContext).handlePageException(e);
    }
  }

  /**
   * Releases the given tag and each ancestor in turn, reading getParent before release because
   * release may clear it, and ignoring any exception from one release so the rest are still
   * released.
   */
  private static void __releaseTags( Tag tag ) {
    Tag parent;
    
    while( tag != null ) {
      parent = tag;
      tag = tag.getParent();
      try { parent.release(); } catch( Exception e ) {}
    }
  }

  /**
   * Runs the same staleness check as the instance method with a checker passed in, so no page
   * instance is needed.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    java.lang.ClassLoader ddcl = null;
    long t = 0L;

    // If any of the dependent resources is stale, recompile
    if (sc.isResourceStale("/domain/KillClusterList.jsp", 1077838321203l, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

}
