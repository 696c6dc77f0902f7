/*
 * Serves the entity descriptor page at /ejb/weblogic/EntityDescriptor.jsp by driving a fixed chain
 * of console tag handlers. The request handler nests five tags: an action tag, a bean declaration,
 * a page tag, a header-links tag, and six create-singleton links. Each tag's start result decides
 * whether its body runs, and each end result decides whether the rest of the page is written. A
 * local variable always points at the innermost open tag. On any failure the handler releases that
 * tag and its ancestors, then passes the error to the page context. Two staleness checks, one per
 * instance and one static, compare the page source against the same recorded path and stamp.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.CreateSingletonLinkTag;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Servlet for one console page; it also reports whether its page source has changed, so the
 * container can tell when the servlet is out of date.
 */
public final class __entitydescriptor extends JspBase implements StaleIndicator {

   /**
    * Returns true only when the servlet context, acting as a StaleChecker, reports the page
    * resource stale against the recorded modification stamp, version string and time zone. The
    * cast fails with ClassCastException if the context is not a StaleChecker.
    */
   public boolean _isStale() {
        ServletContext context = getServletConfig().getServletContext();
        StaleChecker checker = (StaleChecker)context;
        long lastModified=0;
        // Keep the path and stamp here identical to those in _staticIsStale, because both methods
        // answer the same question.
        if (checker.isResourceStale("/ejb/weblogic/EntityDescriptor.jsp",1077838324171l , "7.0.5.0", "America/Los_Angeles"))
            return true;

 
      return false;
   }   


   /**
    * Renders the page in one pass. The body of each enclosing tag is written inside a do-while
    * loop driven by that tag's doAfterBody, and each tag is released once its end tag returns. If
    * any end tag returns SKIP_PAGE, the method returns at once and writes nothing further.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response)
       throws IOException, ServletException {
      ServletContext application = getServletConfig().getServletContext();
      final Object page = this;
      Tag _activeTag = null;
      int __pos = 0;
      int __begin = 0;
      int __tag = 0;
      int __nextAction = 0;
      int __lineNumber = 0;
      ActionTag action = null;
      DeclareBeanTag descriptor = null;
      HeaderLinksTag links = null;
      CreateSingletonLinkTag link = null;
      PageTag page2 = null;
      // Errors are routed to /common/error.jsp; the page joins the session, and output goes
      // through an 8192-byte buffer that flushes itself when full.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Keeps the page's own writer so the catch block can pop any nested body writers back to it.
      final JspWriter _originalOut = out;
      // Passing true creates a session when the request has none.
      HttpSession session = request.getSession(true);
      try {
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
         {
            // The handler is built only when none exists yet, and the same variable is reused if
            // the tag appears again in this method.
            if (action == null)
               action = new ActionTag();
            // The page context and parent must be set before any attribute or doStartTag call; the
            // action tag has no parent, so release walks stop here.
            action.setPageContext(pageContext);
            action.setParent(null);
            // Tracks the innermost open tag so the catch block knows where to start releasing.
            _activeTag = action;
            action.setId(StringUtils.valueOf("action"));
            // The id set above names the page attribute that the body later looks up as "action".
            action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            __nextAction = action.doStartTag();
            // None of these tag classes supports buffered bodies, so a buffered result is treated
            // as an error instead of pushing a body writer.
            if (__nextAction == BodyTag.EVAL_BODY_BUFFERED) {
               throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // Looked up once right after the start tag; findAttribute searches the page, request,
            // session and application scopes in turn.
            MBeanDialogAction actionBean = (MBeanDialogAction)pageContext.findAttribute("action");
            // With a do-while, the body runs at least once whenever the start tag did not return
            // SKIP_BODY, and it repeats while doAfterBody returns EVAL_BODY_AGAIN.
            if (__nextAction != Tag.SKIP_BODY) {
               do {
                  MBeanDialogAction dialogAction = null;
                  // Looked up again on each pass of the body. If no "action" attribute exists this
                  // is null, and the getMBean call below throws into the catch block.
                  dialogAction = (MBeanDialogAction)pageContext.findAttribute("action");
                  out.print("\r\n");
                  {
                     if (descriptor == null)
                        descriptor = new DeclareBeanTag();
                     descriptor.setPageContext(pageContext);
                     descriptor.setParent(action);
                     _activeTag = descriptor;
                     // The declared bean is the MBean that the dialog action holds, typed by the
                     // class name set on the next line.
                     descriptor.setBean(dialogAction.getMBean());
                     descriptor.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.EntityDescriptorMBean"));
                     int __nextBodyOutput1 = descriptor.doStartTag();
                     if (__nextBodyOutput1 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }
                     if (__nextBodyOutput1 != Tag.SKIP_BODY) {
                        do {
                           out.print("\r\n");
                           out.print("\r\n");
                           {
                              if (page2 == null)
                                 page2 = new PageTag();
                              page2.setPageContext(pageContext);
                              // The parent chain is action, then descriptor, then page, then
                              // links, then each link; the catch block depends on this chain to
                              // release every open tag.
                              page2.setParent(descriptor);
                              _activeTag = page2;
                              int __nextBodyOutput2 = page2.doStartTag();
                              if (__nextBodyOutput2 == BodyTag.EVAL_BODY_BUFFERED) {
                                 throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (__nextBodyOutput2 != Tag.SKIP_BODY) {
                                 do {
                                    out.print("\r\n");
                                    {
                                       if (links == null)
                                          links = new HeaderLinksTag();
                                       links.setPageContext(pageContext);
                                       links.setParent(page2);
                                       _activeTag = links;
                                       int __nextBodyOutput3 = links.doStartTag();
                                       if (__nextBodyOutput3 == BodyTag.EVAL_BODY_BUFFERED) {
                                          throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                       }
                                       if (__nextBodyOutput3 != Tag.SKIP_BODY) {
                                          do {
                                             // The two trailing spaces indent each link line in
                                             // the page output.
                                             out.print("\r\n  ");
                                             {
                                                // One handler instance serves all six singleton
                                                // links in turn. Each use resets its context, parent
                                                // and class, and is followed by a release before the
                                                // next use.
                                                if (link == null)
                                                   link = new CreateSingletonLinkTag();
                                                link.setPageContext(pageContext);
                                                link.setParent(links);
                                                _activeTag = link;
                                                // The six links are written in this order:
                                                // persistence, pool, entity cache, entity cache
                                                // reference, entity clustering, invalidation target.
                                                // Reordering these blocks reorders the rendered
                                                // links.
                                                link.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.PersistenceMBean"));
                                                int __nextBodyOutput4 = link.doStartTag();
                                                if (__nextBodyOutput4 == BodyTag.EVAL_BODY_BUFFERED) {
                                                   throw new JspTagException("Since tag class " + "weblogic.management.console.tags.CreateSingletonLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                // The link has no body, so doEndTag follows
                                                // doStartTag directly, and the start result is
                                                // checked only for the buffered case. A SKIP_PAGE
                                                // result releases the link and all its ancestors and
                                                // ends the response.
                                                if (link.doEndTag() == Tag.SKIP_PAGE) {
                                                   _activeTag = null;
                                                   _releaseTags(link);
                                                   return;
                                                } else {
                                                   // On a normal end, the active tag moves back to the
                                                   // links tag and the link is released so it can take
                                                   // the next class.
                                                   _activeTag = link.getParent();
                                                   link.release();
                                                }

                                             }
                                             out.print("\r\n  ");
                                             {
                                                if (link == null)
                                                   link = new CreateSingletonLinkTag();
                                                link.setPageContext(pageContext);
                                                link.setParent(links);
                                                _activeTag = link;
                                                // Same steps as the block above, for the pool class.
                                                link.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.PoolMBean"));
                                                int __nextBodyOutput5 = link.doStartTag();
                                                if (__nextBodyOutput5 == BodyTag.EVAL_BODY_BUFFERED) {
                                                   throw new JspTagException("Since tag class " + "weblogic.management.console.tags.CreateSingletonLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (link.doEndTag() == Tag.SKIP_PAGE) {
                                                   _activeTag = null;
                                                   _releaseTags(link);
                                                   return;
                                                } else {
                                                   _activeTag = link.getParent();
                                                   link.release();
                                                }

                                             }
                                             out.print("\r\n  ");
                                             {
                                                if (link == null)
                                                   link = new CreateSingletonLinkTag();
                                                link.setPageContext(pageContext);
                                                link.setParent(links);
                                                _activeTag = link;
                                                // Same steps, for the entity cache class.
                                                link.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.EntityCacheMBean"));
                                                int __nextBodyOutput6 = link.doStartTag();
                                                if (__nextBodyOutput6 == BodyTag.EVAL_BODY_BUFFERED) {
                                                   throw new JspTagException("Since tag class " + "weblogic.management.console.tags.CreateSingletonLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (link.doEndTag() == Tag.SKIP_PAGE) {
                                                   _activeTag = null;
                                                   _releaseTags(link);
                                                   return;
                                                } else {
                                                   _activeTag = link.getParent();
                                                   link.release();
                                                }

                                             }
                                             out.print("\r\n  ");
                                             {
                                                if (link == null)
                                                   link = new CreateSingletonLinkTag();
                                                link.setPageContext(pageContext);
                                                link.setParent(links);
                                                _activeTag = link;
                                                // Same steps, for the entity cache reference class.
                                                link.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.EntityCacheRefMBean"));
                                                int __nextBodyOutput7 = link.doStartTag();
                                                if (__nextBodyOutput7 == BodyTag.EVAL_BODY_BUFFERED) {
                                                   throw new JspTagException("Since tag class " + "weblogic.management.console.tags.CreateSingletonLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (link.doEndTag() == Tag.SKIP_PAGE) {
                                                   _activeTag = null;
                                                   _releaseTags(link);
                                                   return;
                                                } else {
                                                   _activeTag = link.getParent();
                                                   link.release();
                                                }

                                             }
                                             out.print("\r\n  ");
                                             {
                                                if (link == null)
                                                   link = new CreateSingletonLinkTag();
                                                link.setPageContext(pageContext);
                                                link.setParent(links);
                                                _activeTag = link;
                                                // Same steps, for the entity clustering class.
                                                link.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.EntityClusteringMBean"));
                                                int __nextBodyOutput8 = link.doStartTag();
                                                if (__nextBodyOutput8 == BodyTag.EVAL_BODY_BUFFERED) {
                                                   throw new JspTagException("Since tag class " + "weblogic.management.console.tags.CreateSingletonLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (link.doEndTag() == Tag.SKIP_PAGE) {
                                                   _activeTag = null;
                                                   _releaseTags(link);
                                                   return;
                                                } else {
                                                   _activeTag = link.getParent();
                                                   link.release();
                                                }

                                             }
                                             out.print("\r\n  ");
                                             {
                                                if (link == null)
                                                   link = new CreateSingletonLinkTag();
                                                link.setPageContext(pageContext);
                                                link.setParent(links);
                                                _activeTag = link;
                                                // Same steps, for the invalidation target class;
                                                // this is the last link inside the header-links
                                                // body.
                                                link.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.InvalidationTargetMBean"));
                                                int __nextBodyOutput9 = link.doStartTag();
                                                if (__nextBodyOutput9 == BodyTag.EVAL_BODY_BUFFERED) {
                                                   throw new JspTagException("Since tag class " + "weblogic.management.console.tags.CreateSingletonLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (link.doEndTag() == Tag.SKIP_PAGE) {
                                                   _activeTag = null;
                                                   _releaseTags(link);
                                                   return;
                                                } else {
                                                   _activeTag = link.getParent();
                                                   link.release();
                                                }

                                             }
                                             out.print("\r\n");
                                             // Deciding whether the header-links body repeats; a
                                             // repeat writes all six links again.
                                             __nextBodyOutput3 = links.doAfterBody();
                                          }
                                          while (__nextBodyOutput3 == IterationTag.EVAL_BODY_AGAIN);
                                       }
                                       // The same SKIP_PAGE handling applies at every nesting
                                       // level. Returning here skips the rest of the page, the
                                       // descriptor and the action end tags, so _releaseTags must
                                       // release them instead.
                                       if (links.doEndTag() == Tag.SKIP_PAGE) {
                                          _activeTag = null;
                                          _releaseTags(links);
                                          return;
                                       } else {
                                          _activeTag = links.getParent();
                                          links.release();
                                       }

                                    }
                                    out.print("\r\n  ");
                                    // The page tag's body holds only the header links and the
                                    // whitespace around them.
                                    __nextBodyOutput2 = page2.doAfterBody();
                                 }
                                 while (__nextBodyOutput2 == IterationTag.EVAL_BODY_AGAIN);
                              }
                              if (page2.doEndTag() == Tag.SKIP_PAGE) {
                                 _activeTag = null;
                                 _releaseTags(page2);
                                 return;
                              } else {
                                 _activeTag = page2.getParent();
                                 page2.release();
                              }

                           }
                           out.print("\r\n");
                           // Each descriptor pass emits the page tag again, so a repeat here
                           // repeats the whole page section.
                           __nextBodyOutput1 = descriptor.doAfterBody();
                        }
                        while (__nextBodyOutput1 == IterationTag.EVAL_BODY_AGAIN);
                     }
                     if (descriptor.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(descriptor);
                        return;
                     } else {
                        _activeTag = descriptor.getParent();
                        descriptor.release();
                     }

                  }
                  out.print("\r\n");
                  // Ends the outermost loop; after it, only the action's end tag and closing
                  // whitespace remain.
                  __nextAction = action.doAfterBody();
               }
               while (__nextAction == IterationTag.EVAL_BODY_AGAIN);
            }
            if (action.doEndTag() == Tag.SKIP_PAGE) {
               _activeTag = null;
               _releaseTags(action);
               return;
            } else {
               _activeTag = action.getParent();
               action.release();
               // Looked up again after the action tag ends, because that end step runs before this
               // point and may change the attribute.
               actionBean = (MBeanDialogAction)pageContext.findAttribute("action");
            }

         }
         // Trailing template whitespace, written only when no end tag returned SKIP_PAGE.
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
      } catch (Throwable e) {
         // Pops body writers until the page's own writer is current again; with the buffered case
         // rejected above, usually nothing is popped.
         while (out != null && out != _originalOut)
            out = pageContext.popBody();
         // Releases from the innermost open tag outward; when no tag was open, _activeTag is null
         // and nothing is released.
         _releaseTags(_activeTag);
         ((PageContextImpl)pageContext).handlePageException(e);
      }
   }

   // Releases the given tag and all of its ancestors, ignoring failures.
   private static void _releaseTags(Tag t) {
      // Walks up the parent chain until a tag with no parent is reached. For example, starting at
      // a link it releases the link, links, page, descriptor and action tags, five in total.
      while(t != null) {
         final Tag releasedTag = t;
         // The parent is read before release, so the walk still reaches the ancestors even if
         // release clears the parent link.
         t = t.getParent();
         try {
            // Only Exceptions are swallowed, so one failing release does not stop the others;
            // Errors still propagate.
            releasedTag.release();
         } catch (Exception __ee) {}
      }
   }

      
    /**
     * Runs the same staleness test as _isStale, but needs no servlet instance, because the caller
     * supplies the checker.
     */
    public static boolean _staticIsStale(StaleChecker checker)
{
         long lastModified=0;
         if (checker.isResourceStale("/ejb/weblogic/EntityDescriptor.jsp",1077838324171l , "7.0.5.0", "America/Los_Angeles"))
            return true;
         return false;
}
}
