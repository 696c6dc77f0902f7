/*
 * Renders one block for each repository returned by MBeans.getRepositories(): the repository name,
 * a CreateLinkTag bound to a CreateDomainAction, and a table of the domain names the repository
 * holds. _jspService runs the tags through the JSP tag lifecycle inside one PageTag and repeats
 * the header, link and table tags for each repository. __currentTag tracks the innermost open tag
 * so _releaseTags can unwind it on SKIP_PAGE or on an exception. The table's two columns are the
 * ModelAttribute subclasses declared at the end: each row value is a domain name string,
 * DomainNameAttribute maps it through makeDomainObjectName, and ActiveAttribute compares it with
 * the active domain's name. The Class objects these columns report are loaded lazily into two
 * static fields through loadClass.
 */
package weblogic.management.console.webapp._domain;

import java.util.ArrayList;

import weblogic.management.console.utils.MBeans;

/**
 * Implements StaleIndicator through two checks that delegate to StaleChecker.isResourceStale for
 * the path written in them.
 */
public final class __domaintable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker __sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object __check = null;
    long __lastModified = 0l;
    if (__sc.isResourceStale("/domain/DomainTable.jsp", 1077838320984l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
  /**
   * Writes, inside one PageTag, a block per repository: a labelled name, a create link, and a
   * domain table ending in a paragraph close; with no repositories the loop never runs and the
   * PageTag body holds only blank lines.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config   = getServletConfig();
    javax.servlet.ServletContext context  = config.getServletContext();
    javax.servlet.jsp.tagext.Tag __currentTag  = null;
    // Each do-while below reads a counter assigned by its own doAfterBody just before the test, so
    // sharing these two counters across levels does not mix their results.
    int __counter = 0, __counter2 = 0, __charData = 0;
    weblogic.management.console.tags.deprecated.CreateLinkTag __createLinkTag = null;
    weblogic.management.console.tags.HeaderLinksTag __headerLinksTag = null;
    weblogic.management.console.tags.TextTag __textTag = null;
    weblogic.management.console.tags.table.TableTag __tableTag = null;
    weblogic.management.console.tags.deprecated.PageTag __pageTag = null;
    weblogic.management.console.tags.table.ColumnTag __columnTag = null;
    final __domaintable __page = this;
    // Per the JspFactory contract, the arguments ask for a session, an 8192-character buffer with
    // auto-flush, and /common/error.jsp as the error page.
    javax.servlet.jsp.PageContext __pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,
      request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = __pageContext.getOut();
    javax.servlet.jsp.JspWriter __originalOut = out;
    request.getSession(true);  // set cookie if necessary

    try {
      out.print("\r\n\r\n\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      if (__pageTag == null) {
        __pageTag = new weblogic.management.console.tags.deprecated.PageTag();
      }
      __pageTag.setPageContext(__pageContext);
      // PageTag is the root tag here, so _releaseTags stops after it.
      __pageTag.setParent(null);
      __currentTag = __pageTag;
      __pageTag.setTitleId(weblogic.utils.StringUtils.valueOf("Domain.title.all"));
      __counter = __pageTag.doStartTag();
      if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (__counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.print("\r\n\r\n");
          // Declared inside the PageTag loop, so a repeated PageTag body starts with a fresh
          // CreateDomainAction.
          weblogic.management.console.actions.mbean.CreateDomainAction createAction=null;
          java.util.Collection repositories;
          weblogic.management.configuration.RepositoryMBean repository;
          String[] domains;
          java.util.List beans;
          // A single CreateDomainAction is shared by every repository in this pass; setRepository
          // overwrites its repository on each iteration, so when the create link is built it holds
          // the repository of the current iteration.
          createAction = new weblogic.management.console.actions.mbean.CreateDomainAction();
          // A null collection here throws at iterator() and ends in the error page; each element
          // must be a RepositoryMBean, or the cast fails the same way.
          repositories = MBeans.getRepositories();
          java.util.Iterator it = repositories.iterator();
          while (it.hasNext()) {
            repository = (weblogic.management.configuration.RepositoryMBean)
            it.next();
            createAction.setRepository(repository);
            out.print("\r\n    <p>\r\n    ");
            if (__headerLinksTag == null) {
              __headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
            }
            __headerLinksTag.setPageContext(__pageContext);
            // Both header blocks below reuse one HeaderLinksTag instance, each time as a child of
            // PageTag.
            __headerLinksTag.setParent(__pageTag);
            __currentTag = __headerLinksTag;
            __counter = __headerLinksTag.doStartTag();
            if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (__counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                out.print("\r\n      ");
                if (__textTag == null) {
                  __textTag = new weblogic.management.console.tags.TextTag();
                }
                __textTag.setPageContext(__pageContext);
                __textTag.setParent(__headerLinksTag);
                __currentTag = __textTag;
                __textTag.setStyle(weblogic.utils.StringUtils.valueOf("dialog-label"));
                // The label uses text id Repository in style dialog-label; the colon and the
                // repository name follow as direct output.
                __textTag.setTextId(weblogic.utils.StringUtils.valueOf("Repository"));
                __counter = __textTag.doStartTag();
                if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                if (__textTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                  {
                    __currentTag = null;
                    _releaseTags(__textTag);
                    return;
                  }

                __currentTag = __textTag.getParent();
                __textTag.release();
                out.print(": ");
                // getName() returns a String, which binds to String.valueOf(Object), so a null
                // name prints the text null instead of throwing.
                out.print(String.valueOf( repository.getName()));
                out.print("<br><br>\r\n    ");
                // EVAL_BODY_BUFFERED shares the value 2 with IterationTag.EVAL_BODY_AGAIN, so the
                // header body repeats while the tag asks for another pass.
                __counter2 = __headerLinksTag.doAfterBody();
            } while (__counter2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
            }

            if (__headerLinksTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              {
                __currentTag = null;
                _releaseTags(__headerLinksTag);
                return;
              }

            __currentTag = __headerLinksTag.getParent();
            __headerLinksTag.release();
            out.print("\r\n");
            // A null domain array leaves beans null, and TableTag receives that null; an empty
            // array gives an empty list. For a repository whose domains are a and b, beans becomes
            // [a, b] in array order.
            domains = repository.getDomains();
            beans = null;
            if (domains != null) {
              beans = new ArrayList();
              for (int j = 0; j < domains.length; j++) {
                beans.add(domains[j]);
              }
            }
            out.print("\r\n    ");
            if (__headerLinksTag == null) {
              __headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
            }
            __headerLinksTag.setPageContext(__pageContext);
            __headerLinksTag.setParent(__pageTag);
            __currentTag = __headerLinksTag;
            __counter = __headerLinksTag.doStartTag();
            if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (__counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                out.print("\r\n        ");
                if (__createLinkTag == null) {
                  __createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                }
                __createLinkTag.setPageContext(__pageContext);
                __createLinkTag.setParent(__headerLinksTag);
                __currentTag = __createLinkTag;
                // The create link gets the Domain class name and the shared action, and sits in
                // its own HeaderLinksTag, separate from the label header above.
                __createLinkTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.Domain"));
                __createLinkTag.setAction(createAction);
                __counter = __createLinkTag.doStartTag();
                if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                if (__createLinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                  {
                    __currentTag = null;
                    _releaseTags(__createLinkTag);
                    return;
                  }

                __currentTag = __createLinkTag.getParent();
                __createLinkTag.release();
                out.print("\r\n    ");
                __counter2 = __headerLinksTag.doAfterBody();
            } while (__counter2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
            }

            if (__headerLinksTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              {
                __currentTag = null;
                _releaseTags(__headerLinksTag);
                return;
              }

            __currentTag = __headerLinksTag.getParent();
            __headerLinksTag.release();
            out.print("\r\n    ");
            if (__tableTag == null) {
              __tableTag = new weblogic.management.console.tags.table.TableTag();
            }
            __tableTag.setPageContext(__pageContext);
            __tableTag.setParent(__pageTag);
            __currentTag = __tableTag;
            // The sort key DomainName matches the attribute name given to DomainNameAttribute
            // below; customizable is parsed from the string false, so it is always false.
            __tableTag.setSort(weblogic.utils.StringUtils.valueOf("DomainName"));
            __tableTag.setBeans(beans);
            __tableTag.setCustomizable(java.lang.Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")).booleanValue());
            __tableTag.setBeanClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.Domain"));
            __counter = __tableTag.doStartTag();
            if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (__counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                out.print("\r\n      ");
                if (__columnTag == null) {
                  __columnTag = new weblogic.management.console.tags.table.ColumnTag();
                }
                __columnTag.setPageContext(__pageContext);
                __columnTag.setParent(__tableTag);
                __currentTag = __columnTag;
                // The column receives a ModelAttribute object instead of an attribute name string,
                // and a new one is built on each table pass.
                __columnTag.setAttributeInstance(new DomainNameAttribute(this));
                __counter = __columnTag.doStartTag();
                if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                if (__columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                  {
                    __currentTag = null;
                    _releaseTags(__columnTag);
                    return;
                  }

                __currentTag = __columnTag.getParent();
                __columnTag.release();
                out.print("\r\n      ");
                if (__columnTag == null) {
                  __columnTag = new weblogic.management.console.tags.table.ColumnTag();
                }
                __columnTag.setPageContext(__pageContext);
                __columnTag.setParent(__tableTag);
                __currentTag = __columnTag;
                // The second column holds a Boolean telling whether the row's domain is the active
                // one.
                __columnTag.setAttributeInstance(new ActiveAttribute(this));
                __counter = __columnTag.doStartTag();
                if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                if (__columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                  {
                    __currentTag = null;
                    _releaseTags(__columnTag);
                    return;
                  }

                __currentTag = __columnTag.getParent();
                __columnTag.release();
                out.print("\r\n    ");
                __counter2 = __tableTag.doAfterBody();
            } while (__counter2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
            }

            if (__tableTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              {
                __currentTag = null;
                _releaseTags(__tableTag);
                return;
              }

            __currentTag = __tableTag.getParent();
            __tableTag.release();
            // Closes the paragraph opened before the repository label, once per repository.
            out.print("\r\n\r\n  </p><br>\r\n");
          }
          out.print("\r\n\r\n");
          __counter2 = __pageTag.doAfterBody();
      } while (__counter2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
      }

      if (__pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
          __currentTag = null;
          _releaseTags(__pageTag);
          return;
        }

      __currentTag = __pageTag.getParent();
      __pageTag.release();
      out.print("\r\n\r\n");
    }
    catch(java.lang.Throwable __ex) {
      // Pops body writers pushed by tags until out is back to the page's own writer, so error
      // output does not land in a nested buffer.
      while (out != null && out != __originalOut)
        out = __pageContext.popBody();
      _releaseTags(__currentTag); // Finish releasing all of the open tags.
      ((weblogic.servlet.jsp.PageContextImpl) __pageContext).handlePageException(__ex);
    }
  }
  /**
   * Climbs from the given tag through getParent to the root, releasing each; an exception from one
   * release is swallowed so the tags above it are still released, and a null argument does
   * nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag __currentTag) {
    while (__currentTag != null) {
      final javax.servlet.jsp.tagext.Tag __oldTag = __currentTag;
      __currentTag = __currentTag.getParent();
      try { __oldTag.release(); } catch (java.lang.Exception __ex) { }
    }
  }
  /**
   * Same check as _isStale but static, taking the checker as a parameter so it needs no instance
   * or servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __sc) {
    Object __check = null;
    long __lastModified = 0l;
    if (__sc.isResourceStale("/domain/DomainTable.jsp", 1077838320984l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
  /**
   * Cached Class objects shared by all DomainNameAttribute and ActiveAttribute instances; each
   * stays null until the first constructor that needs it calls loadClass.
   */
  static Class stringClass;
  static Class booleanClass;
  /**
   * Describes the DomainName attribute of DomainMBean as a String column whose value doGet derives
   * from the row's domain name.
   */
  public static class DomainNameAttribute extends weblogic.management.console.info.ModelAttribute {
    private final __domaintable owner;
    public DomainNameAttribute(__domaintable owner) {
      // The assignment inside the conditional fills the static cache on first use, so later
      // constructions skip loadClass.
      super("weblogic.management.configuration.DomainMBean",
          "DomainName",
          (stringClass == null ?
            stringClass = loadClass("java.lang.String") :
            stringClass));
      this.owner = owner;
      // Only this column calls setDisplayName(true); ActiveAttribute leaves it unset.
      setDisplayName(true);
    }
    /**
     * The row value must be a String domain name, since a non-String source fails the cast; the
     * result is whatever MBeans.makeDomainObjectName builds for that name.
     */
    public Object doGet(Object source) throws Exception {
      return weblogic.management.console.utils.MBeans.makeDomainObjectName((String)source);
    }
  }
  /**
   * Describes the Active attribute of DomainMBean as a Boolean column computed for each row.
   */
  public static class ActiveAttribute extends weblogic.management.console.info.ModelAttribute {
    private final __domaintable owner;
    public ActiveAttribute(__domaintable owner) {
      super("weblogic.management.configuration.DomainMBean",
          "Active",
          (booleanClass == null ?
            booleanClass = loadClass("java.lang.Boolean") :
            booleanClass));
      this.owner = owner;
    }
    public Object doGet(Object source) throws Exception {
      // True only when the row's name equals the active domain's name exactly, case included: with
      // active domain a, row a gives TRUE and row b gives FALSE. A null row value gives FALSE
      // because equals(null) is false.
      return new Boolean(weblogic.management.console.utils.MBeans.getActiveDomain().getName().equals((String)source));
    }
  }
  /**
   * Converts ClassNotFoundException into NoClassDefFoundError with the same message, so the
   * constructors can call it inside their super(...) arguments without declaring a checked
   * exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
