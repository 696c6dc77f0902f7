package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.NetworkChannelMBean;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.actions.mbean.NetworkChannelSummaryAction;
import weblogic.management.console.info.BaseAttribute;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.rjvm.NetworkChannel;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __networkchanneltable
  extends JspBase
  implements StaleIndicator
{
  // cached String class for ProtocolAttribute
  static Class stringClass;
  
  /**
   * Asks the servlet context whether the page resource needs reloading. The context must implement
   * StaleChecker; otherwise the cast throws ClassCastException.
   */
  public boolean _isStale()
  {
    StaleChecker localStaleChecker = (StaleChecker)getServletConfig().getServletContext();
    
    Object localObject = null;
    long l = 0L;
    // The resource path and the fixed arguments must match the ones in _staticIsStale so that both
    // checks agree.
    if (localStaleChecker.isResourceStale("/domain/NetworkChannelTable.jsp", 1077838321515L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  
  public void _jspService(HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Tracks the innermost tag whose doStartTag has run. Each block sets it before starting a tag
    // and resets it to the parent once the tag ends. That keeps the catch block releasing exactly
    // the open chain.
    Tag localTag = null;
    

    int unused1 = 0;int unused2 = 0;int unused3 = 0;int unused4 = 0;int unused5 = 0;
    





    ActionTag localActionTag = null;
    CreateLinkTag localCreateLinkTag = null;
    DeclareBeanSetTag localDeclareBeanSetTag = null;
    LinkTag localLinkTag = null;
    HeaderLinksTag localHeaderLinksTag = null;
    TableTag localTableTag = null;
    PageTag localPageTag = null;
    ColumnTag localColumnTag1 = null;
    ColumnTag localColumnTag2 = null;
    ColumnTag localColumnTag3 = null;
    ColumnTag localColumnTag4 = null;
    __networkchanneltable localPage = this;
    

    // Uncaught page errors are forwarded to /common/error.jsp. The page takes part in a session
    // and uses an 8192-character output buffer with autoflush on.
    PageContext localPageContext = JspFactory.getDefaultFactory().getPageContext(this, paramHttpServletRequest, paramHttpServletResponse, "/common/error.jsp", true, 8192, true);
    JspWriter localJspWriter = localPageContext.getOut();
    JspWriter localBaseWriter = localJspWriter;
    // The session is created before any output, while headers can still be set.
    paramHttpServletRequest.getSession(true);
    try
    {
      localJspWriter.print("\r\n\r\n\r\n");
      localJspWriter.print("\r\n");
      

      localJspWriter.print("\r\n");
      

      localJspWriter.print("\r\n");
      

      localJspWriter.print("\r\n");
      

      localJspWriter.print("\r\n");
      

      localJspWriter.print("\r\n");
      

      localJspWriter.print("\r\n\r\n");
      
      Object localResult = null;
      



      if (localActionTag == null) {
        localActionTag = new ActionTag();
      }
      localActionTag.setPageContext(localPageContext);
      localActionTag.setParent(null);
      

      localTag = localActionTag;
      // The id "action" is the page attribute name that findAttribute uses below. Changing one
      // without the other makes those lookups return null.
      localActionTag.setId(StringUtils.valueOf("action"));
      localActionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int actionStart = localActionTag.doStartTag();
      // 2 is EVAL_BODY_BUFFERED. It is only valid for BodyTag handlers, and this handler has no
      // body-buffering path, so it is treated as an error. 0 (SKIP_BODY) skips the body loop
      // below.
      if (actionStart == 2) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      

      ListMBeansAction localListMBeansAction2 = (ListMBeansAction)localPageContext.findAttribute("action");
      

      // The body repeats for as long as doAfterBody returns 2 (EVAL_BODY_AGAIN). Each repetition
      // re-fetches "action" and rebuilds the whole nested tag tree.
      if (actionStart != 0) {
        do {
          // The cast throws ClassCastException if "action" holds anything other than a
          // ListMBeansAction. A null result would fail with NullPointerException at getBeans() on
          // line 148.
          ListMBeansAction localListMBeansAction1 = (ListMBeansAction)localPageContext.findAttribute("action");
          localJspWriter.print("\r\n    ");
          


          if (localDeclareBeanSetTag == null) {
            localDeclareBeanSetTag = new DeclareBeanSetTag();
          }
          localDeclareBeanSetTag.setPageContext(localPageContext);
          localDeclareBeanSetTag.setParent(localActionTag);
          

          localTag = localDeclareBeanSetTag;
          localDeclareBeanSetTag.setBeans(localListMBeansAction1.getBeans());
          // The bean set is declared with the same interface that ProtocolAttribute.doGet casts
          // each row object to.
          localDeclareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.configuration.NetworkChannelMBean"));
          int beanSetStart = localDeclareBeanSetTag.doStartTag();
          if (beanSetStart == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          
          if (beanSetStart != 0) {
            do {
              localJspWriter.print("\r\n        ");
              


              if (localPageTag == null) {
                localPageTag = new PageTag();
              }
              localPageTag.setPageContext(localPageContext);
              localPageTag.setParent(localDeclareBeanSetTag);
              

              localTag = localPageTag;
              int pageStart = localPageTag.doStartTag();
              if (pageStart == 2) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              
              if (pageStart != 0) {
                do {
                  localJspWriter.print("\r\n            ");
                  


                  if (localHeaderLinksTag == null) {
                    localHeaderLinksTag = new HeaderLinksTag();
                  }
                  localHeaderLinksTag.setPageContext(localPageContext);
                  localHeaderLinksTag.setParent(localPageTag);
                  

                  localTag = localHeaderLinksTag;
                  // Header links render before the table. Both are children of the page tag, and
                  // their order here is their order in the output.
                  int headerStart = localHeaderLinksTag.doStartTag();
                  if (headerStart == 2) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if (headerStart != 0) {
                    do {
                      localJspWriter.print("\r\n                ");
                      


                      if (localCreateLinkTag == null) {
                        localCreateLinkTag = new CreateLinkTag();
                      }
                      localCreateLinkTag.setPageContext(localPageContext);
                      localCreateLinkTag.setParent(localHeaderLinksTag);
                      

                      localTag = localCreateLinkTag;
                      if (localCreateLinkTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      // doEndTag returning 5 (SKIP_PAGE) stops the rest of the page. The tag and
                      // every ancestor are released and the method returns without rendering
                      // anything further. The same pattern follows every tag on this page.
                      if (localCreateLinkTag.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localCreateLinkTag);
                        return;
                      }
                      localTag = localCreateLinkTag.getParent();
                      localCreateLinkTag.release();
                      localJspWriter.print("\r\n            ");
                    } while (localHeaderLinksTag.doAfterBody() == 2);
                  }
                  
                  if (localHeaderLinksTag.doEndTag() == 5) {
                    localTag = null;
                    _releaseTags(localHeaderLinksTag);
                    return;
                  }
                  localTag = localHeaderLinksTag.getParent();
                  localHeaderLinksTag.release();
                  localJspWriter.print("\r\n            ");
                  


                  if (localTableTag == null) {
                    localTableTag = new TableTag();
                  }
                  localTableTag.setPageContext(localPageContext);
                  // The table is a child of the page tag, not of the header links, so it is
                  // rendered after the header links block has fully ended.
                  localTableTag.setParent(localPageTag);
                  

                  localTag = localTableTag;
                  // Rows are sorted by the same "Name" attribute that the first column shows.
                  localTableTag.setSort(StringUtils.valueOf("Name"));
                  int tableStart = localTableTag.doStartTag();
                  if (tableStart == 2) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if (tableStart != 0) {
                    do {
                      localJspWriter.print("\r\n                ");
                      


                      // The column handlers are reused across columns: one instance is released,
                      // then reconfigured for the next column. localColumnTag1 only serves columns
                      // that never call setDefault. localColumnTag2 only serves columns that all
                      // call setDefault(false). This keeps an instance from carrying a default
                      // into a column that does not set one.
                      if (localColumnTag1 == null) {
                        localColumnTag1 = new ColumnTag();
                      }
                      localColumnTag1.setPageContext(localPageContext);
                      localColumnTag1.setParent(localTableTag);
                      

                      localTag = localColumnTag1;
                      localColumnTag1.setAttribute(StringUtils.valueOf("Name"));
                      if (localColumnTag1.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag1.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag1);
                        return;
                      }
                      localTag = localColumnTag1.getParent();
                      localColumnTag1.release();
                      localJspWriter.print("\r\n                ");
                      


                      // After the first column, this null check is always false, so the same
                      // handler is reused.
                      if (localColumnTag1 == null) {
                        localColumnTag1 = new ColumnTag();
                      }
                      localColumnTag1.setPageContext(localPageContext);
                      localColumnTag1.setParent(localTableTag);
                      

                      localTag = localColumnTag1;
                      localColumnTag1.setAttribute(StringUtils.valueOf("Description"));
                      if (localColumnTag1.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag1.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag1);
                        return;
                      }
                      localTag = localColumnTag1.getParent();
                      localColumnTag1.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("ListenPort"));
                      // Boolean.valueOf("false") yields Boolean.FALSE. Every localColumnTag2
                      // column sets the same value.
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("ListenPortEnabled"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("SSLListenPort"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("SSLListenPortEnabled"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("ClusterAddress"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      // This column has no named MBean attribute. Its value comes from
                      // ProtocolAttribute, and a new instance is built on every request. If that
                      // constructor throws, the page goes to the error handler.
                      if (localColumnTag3 == null) {
                        localColumnTag3 = new ColumnTag();
                      }
                      localColumnTag3.setPageContext(localPageContext);
                      localColumnTag3.setParent(localTableTag);
                      

                      localTag = localColumnTag3;
                      localColumnTag3.setAttributeInstance(new ProtocolAttribute(localPage));
                      if (localColumnTag3.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag3.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag3);
                        return;
                      }
                      localTag = localColumnTag3.getParent();
                      localColumnTag3.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag1 == null) {
                        localColumnTag1 = new ColumnTag();
                      }
                      localColumnTag1.setPageContext(localPageContext);
                      localColumnTag1.setParent(localTableTag);
                      

                      localTag = localColumnTag1;
                      localColumnTag1.setAttribute(StringUtils.valueOf("TunnelingEnabled"));
                      if (localColumnTag1.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag1.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag1);
                        return;
                      }
                      localTag = localColumnTag1.getParent();
                      localColumnTag1.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("T3Enabled"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("T3SEnabled"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("HTTPEnabled"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("HTTPSEnabled"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("COMEnabled"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("OutgoingEnabled"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("AcceptBacklog"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("ChannelWeight"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("LoginTimeoutMillis"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("LoginTimeoutMillisSSL"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("TunnelingClientPingSecs"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("TunnelingClientTimeoutSecs"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("CompleteT3MessageTimeout"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("CompleteCOMMessageTimeout"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("CompleteHTTPMessageTimeout"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("MaxT3MessageSize"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("MaxHTTPMessageSize"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n                ");
                      

                      if (localColumnTag2 == null) {
                        localColumnTag2 = new ColumnTag();
                      }
                      localColumnTag2.setPageContext(localPageContext);
                      localColumnTag2.setParent(localTableTag);
                      

                      localTag = localColumnTag2;
                      localColumnTag2.setAttribute(StringUtils.valueOf("MaxCOMMessageSize"));
                      localColumnTag2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (localColumnTag2.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag2.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag2);
                        return;
                      }
                      localTag = localColumnTag2.getParent();
                      localColumnTag2.release();
                      localJspWriter.print("\r\n\r\n                ");
                      

                      // The final column prints tool links through a cell printer instead of
                      // reading an attribute. Its position makes it the rightmost cell.
                      if (localColumnTag4 == null) {
                        localColumnTag4 = new ColumnTag();
                      }
                      localColumnTag4.setPageContext(localPageContext);
                      localColumnTag4.setParent(localTableTag);
                      

                      localTag = localColumnTag4;
                      localColumnTag4.setCellPrinter(new MBeanToolsCellPrinter(false, true));
                      if (localColumnTag4.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (localColumnTag4.doEndTag() == 5) {
                        localTag = null;
                        _releaseTags(localColumnTag4);
                        return;
                      }
                      localTag = localColumnTag4.getParent();
                      // The trailing whitespace written after each tag is template text, so it is
                      // printed even when a tag produces nothing.
                      localColumnTag4.release();
                      localJspWriter.print("\r\n            ");
                    } while (localTableTag.doAfterBody() == 2);
                  }
                  
                  // The table body, meaning every column declaration, is re-emitted for as long as
                  // doAfterBody returns 2.
                  if (localTableTag.doEndTag() == 5) {
                    localTag = null;
                    _releaseTags(localTableTag);
                    return;
                  }
                  localTag = localTableTag.getParent();
                  localTableTag.release();
                  // The literal <p> separators between the table and each link are part of the
                  // page output, so their order relative to the tags matters.
                  localJspWriter.print("\r\n           <p>\r\n           ");
                  


                  if (localLinkTag == null) {
                    localLinkTag = new LinkTag();
                  }
                  localLinkTag.setPageContext(localPageContext);
                  localLinkTag.setParent(localPageTag);
                  

                  localTag = localLinkTag;
                  localLinkTag.setLabelId(StringUtils.valueOf("NetworkChannel.label.summary.implicit"));
                  // The two summary links differ only in their label id and the boolean passed to
                  // NetworkChannelSummaryAction. This one passes false, the next passes true.
                  localLinkTag.setAction(new NetworkChannelSummaryAction(false));
                  if (localLinkTag.doStartTag() == 2) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if (localLinkTag.doEndTag() == 5) {
                    localTag = null;
                    _releaseTags(localLinkTag);
                    return;
                  }
                  localTag = localLinkTag.getParent();
                  localLinkTag.release();
                  localJspWriter.print("\r\n           <p>\r\n           ");
                  


                  // The same LinkTag instance is reused for the second link after release() on
                  // line 953. Its label and action are set again before doStartTag.
                  if (localLinkTag == null) {
                    localLinkTag = new LinkTag();
                  }
                  localLinkTag.setPageContext(localPageContext);
                  localLinkTag.setParent(localPageTag);
                  

                  localTag = localLinkTag;
                  localLinkTag.setLabelId(StringUtils.valueOf("NetworkChannel.label.summary.all"));
                  localLinkTag.setAction(new NetworkChannelSummaryAction(true));
                  if (localLinkTag.doStartTag() == 2) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if (localLinkTag.doEndTag() == 5) {
                    localTag = null;
                    _releaseTags(localLinkTag);
                    return;
                  }
                  localTag = localLinkTag.getParent();
                  localLinkTag.release();
                  localJspWriter.print("\r\n        ");
                } while (localPageTag.doAfterBody() == 2);
              }
              
              // Once the page tag ends, localTag points back at the bean set tag. The bean set
              // body loop then decides whether to render the page again.
              if (localPageTag.doEndTag() == 5) {
                localTag = null;
                _releaseTags(localPageTag);
                return;
              }
              localTag = localPageTag.getParent();
              localPageTag.release();
              localJspWriter.print("\r\n    ");
            } while (localDeclareBeanSetTag.doAfterBody() == 2);
          }
          
          // Ending the bean set returns localTag to the action tag, so a later failure releases
          // only the action tag.
          if (localDeclareBeanSetTag.doEndTag() == 5) {
            localTag = null;
            _releaseTags(localDeclareBeanSetTag);
            return;
          }
          localTag = localDeclareBeanSetTag.getParent();
          localDeclareBeanSetTag.release();
          // Whitespace between the end of the bean set and the next possible pass of the action
          // body.
          localJspWriter.print("\r\n");
        } while (localActionTag.doAfterBody() == 2);
      }
      

      // A SKIP_PAGE from the outermost tag also returns early, which suppresses the trailing
      // template text below.
      if (localActionTag.doEndTag() == 5) {
        localTag = null;
        _releaseTags(localActionTag);
        return;
      }
      localTag = localActionTag.getParent();
      localActionTag.release();
      // Looked up again after the action tag ends, as the outermost scope of the "action"
      // variable.
      ListMBeansAction localListMBeansAction3 = (ListMBeansAction)localPageContext.findAttribute("action");
      

      localJspWriter.print("\r\n\r\n\r\n");
      localJspWriter.print("\r\n");
      

      // Any Throwable from tag handling, output or the MBean reads ends up here, including
      // ClassCastException from the attribute lookups and exceptions thrown by the
      // ProtocolAttribute constructor. Nothing is rethrown; the error page set at line 82 handles
      // it.
      return; } catch (Throwable localThrowable) {
      // Nested body writers are popped until the page's own writer is current again. Otherwise the
      // error output would go into a discarded body buffer.
      while ((localJspWriter != null) && (localJspWriter != localBaseWriter)) {
        localJspWriter = localPageContext.popBody();
      }
      
      // localTag holds the innermost tag opened at the moment of failure, so this releases that
      // tag and all of its open ancestors. If the failure came before the first tag was set,
      // localTag is null and nothing is released.
      _releaseTags(localTag);
      ((PageContextImpl)localPageContext).handlePageException(localThrowable);
      return;
    }
  }
  
  /**
   * Releases the given tag and every ancestor up to the root. A null argument does nothing. The
   * parent is read before release() so the walk can still go upward if release() clears the parent
   * link. An exception from one release() is swallowed so the remaining ancestors are still
   * released.
   */
  private static void _releaseTags(Tag paramTag)
  {
    while (paramTag != null) {
      Tag localTag = paramTag;
      paramTag = paramTag.getParent();
      try {
        localTag.release();
      } catch (Exception localException) {}
    }
  }
  

  /**
   * Same check as _isStale, but it works from a caller-supplied checker and needs no servlet
   * instance.
   */
  public static boolean _staticIsStale(StaleChecker paramStaleChecker)
  {
    Object localObject = null;
    long l = 0L;
    if (paramStaleChecker.isResourceStale("/domain/NetworkChannelTable.jsp", 1077838321515L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    

    return false;
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the call
   * can appear inside the super(...) argument expression in ProtocolAttribute. Only the message is
   * kept, not the cause.
   */
  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
  


  /**
   * A read-only table column that shows the AllowedProtocols of a NetworkChannelMBean as a string.
   * The value comes from NetworkChannel rather than from a plain attribute getter.
   */
  static class ProtocolAttribute
    extends BaseAttribute
  {
    private final __networkchanneltable outer;
    

    private int attributeNumber;
    


    public ProtocolAttribute(__networkchanneltable outerPage)
      throws Exception
    {
      // Declares the column as the String-typed attribute "AllowedProtocols" of
      // "NetworkChannelMBean". The Class argument comes from the shared cache so it is only loaded
      // once.
      super("NetworkChannelMBean", "AllowedProtocols", stringClass == null ? (stringClass = __networkchanneltable.loadClass("java.lang.String")) : stringClass);
      

      outer = outerPage;
      
      attributeNumber = attributeNumber;
    }
    


    /**
     * Each row object must be a NetworkChannelMBean. Anything else throws ClassCastException,
     * which propagates as the declared Exception.
     */
    public Object doGet(Object paramObject)
      throws Exception
    {
      NetworkChannelMBean localNetworkChannelMBean = (NetworkChannelMBean)paramObject;
      return NetworkChannel.getProtocolsString(localNetworkChannelMBean);
    }
    

    /**
     * Always false, so the column is display-only and is never offered for editing.
     */
    public boolean isSettable()
    {
      return false;
    }
  }
}
