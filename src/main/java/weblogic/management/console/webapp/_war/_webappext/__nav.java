/*
 * Renders a navigation tree for the extension descriptor of a web descriptor MBean and writes it
 * to the response as tag output mixed with fixed whitespace. All the work happens in _jspService.
 * An ActionTag publishes an MBeanNavAction as "action", and a DeclareBeanTag publishes that
 * action's MBean as "webDescriptor". Each child descriptor then becomes a nav node with delete and
 * create menus, or, when the child is null, a create menu or popup. Tag handlers are method locals
 * that are reused across positions after release, and _jspx_currentTag tracks the innermost open
 * tag so _releaseTags can free the open chain on SKIP_PAGE or on error. _isStale and
 * _staticIsStale ask a StaleChecker whether the nav.jsp resource has changed.
 */
package weblogic.management.console.webapp._war._webappext;

import java.io.IOException;

import javax.management.DynamicMBean;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.DoCreateMBeanNoPropertiesAction;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.actions.mbean.MBeanNavAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.BeanIteratorTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.nav.NavCreateMenuTag;
import weblogic.management.console.tags.nav.NavDeleteMenuTag;
import weblogic.management.console.tags.nav.NavPopupTag;
import weblogic.management.console.tags.nav.SmartNavNodeTag;
import weblogic.management.descriptors.WebDescriptorMBean;
import weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean;
import weblogic.management.descriptors.webappext.ResourceDescriptionMBean;
import weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean;
import weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean;
import weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * The instance declares no fields, so all per-request state lives in locals of _jspService. The
 * only state shared between requests is the two static Class caches near the end, each filled
 * lazily the first time its popup path runs. Any change that moves a tag handler into a field
 * would make it shared between concurrent requests.
 */
public final class __nav extends JspBase implements StaleIndicator {
  /**
   * Answers whether the page's source resource is stale, using the servlet context as the checker.
   * It passes the same fixed resource path and arguments as _staticIsStale, so both answer alike
   * for the same checker. If one call is changed, the other has to change with it.
   */
  public boolean _isStale() {
    // The cast assumes the container's servlet context implements StaleChecker. With any other
    // context it throws ClassCastException, and nothing in this method catches it.
    StaleChecker _jspx__sc = (StaleChecker) getServletConfig().getServletContext();
    Object _jspx__app = null;
    long _jspx__appTime = 0;
    // Returns true only when the checker reports the resource stale and false otherwise. The path,
    // number, version text and zone ID are passed through unchanged and are not interpreted here.
    if (_jspx__sc.isResourceStale("/war/webappext/nav.jsp", 1077838327578L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * Handles one request by walking a fixed tree of tags. Every tag follows the same sequence:
   * create the handler if null, set page context and parent, record it in _jspx_currentTag, set
   * attributes, call doStartTag, repeat the body while doAfterBody returns EVAL_BODY_AGAIN, then
   * call doEndTag. If any doEndTag returns SKIP_PAGE, the whole open chain is released and the
   * method returns at once. Otherwise the current tag reverts to the parent and the handler is
   * released so it can be reused. Every Throwable ends in the single catch at the bottom.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    getServletConfig().getServletContext();
    // the tag currently being processed, released on error
    Tag _jspx_currentTag = null;
    int _jspx_beanSet_varIndex = 0;
    int _jspx_iterTag_varIndex = 0;
    int _jspx_beanSet_varIndex2 = 0;
    int _jspx_iterTag_varIndex2 = 0;
    int _jspx_beanSet_varIndex3 = 0;
    int _jspx_iterTag_varIndex3 = 0;
    int _jspx_beanSet_varIndex4 = 0;
    int _jspx_iterTag_varIndex4 = 0;
    int _jspx_beanSet_varIndex5 = 0;
    int _jspx_iterTag_varIndex5 = 0;
    int _jspx_beanSet_varIndex6 = 0;
    // Every handler starts null and is created on its first use. Later uses of the same variable
    // reinitialize the released instance instead of building a new one. A variable must never be
    // reused while its instance is still open as an ancestor of the current tag. For example, the
    // delete menu handler is always ended and released under one node before the next node's
    // delete menu picks it up again.
    ActionTag _jspx_th_mbean_action_action_0 = null;
    DeclareBeanTag _jspx_th_mbean_defineBean_bean_1 = null;
    DeclareBeanTag _jspx_th_mbean_defineBean_bean_2 = null;
    DeclareBeanTag _jspx_th_mbean_defineBean_bean_3 = null;
    BeanIteratorTag _jspx_th_mbean_iterator_bean_iterator_5 = null;
    BeanIteratorTag _jspx_th_mbean_iterator_bean_iterator_6 = null;
    NavCreateMenuTag _jspx_th_nav_createMenu_0 = null;
    NavCreateMenuTag _jspx_th_nav_createMenu_1 = null;
    DeclareBeanSetTag _jspx_th_mbean_defineBeanSet_0 = null;
    NavPopupTag _jspx_th_nav_popup_0 = null;
    SmartNavNodeTag _jspx_th_nav_smartNavNode_11 = null;
    SmartNavNodeTag _jspx_th_nav_smartNavNode_12 = null;
    SmartNavNodeTag _jspx_th_nav_smartNavNode_13 = null;
    SmartNavNodeTag _jspx_th_nav_smartNavNode_14 = null;
    SmartNavNodeTag _jspx_th_nav_smartNavNode_15 = null;
    NavDeleteMenuTag _jspx_th_nav_deleteMenu_0 = null;
    __nav _jspx_page = this;

    // Gets the page context with "/common/error.jsp" as the error page, a session required, 8192
    // as buffer size and autoflush on. With autoflush the buffered output is flushed when the
    // buffer fills, instead of an overflow exception being thrown.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    // Sets the content type as a raw header here, before the try, and again through setContentType
    // inside it. Both use CONTENT_TYPE, so the response declares HTML encoded as UTF-8.
    response.setHeader("Content-Type", CONTENT_TYPE);
    JspWriter out = pageContext.getOut();
    // Keeps the base writer. pushBody replaces out with a BodyContent during buffered iterator
    // bodies, and the catch at the end pops bodies until out is this writer again.
    final JspWriter _jspx__origOut = out;
    // Creates a session if the request has none, in line with the page context that was requested
    // with a session. An existing session is used as is.
    request.getSession(true);

    try {
      response.setContentType(CONTENT_TYPE);
      // Template text between tags is printed as it stands and holds only line breaks and
      // indentation, so it shapes just the whitespace of the markup. These prints can be changed
      // without changing the tree.
      out.print("\r\n\r\n");
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      Object _jspx__obj = null;
      // The handler is created only if the local is still null, which is always the case for this
      // first tag. The same check-then-create form is repeated before every tag so that later
      // positions reuse released instances.
      if (_jspx_th_mbean_action_action_0 == null) {
        _jspx_th_mbean_action_action_0 = new ActionTag();
      }
      // The ActionTag is the root of the tree, so its parent is null. _releaseTags stops climbing
      // when it reaches this tag.
      _jspx_th_mbean_action_action_0.setPageContext(pageContext);
      _jspx_th_mbean_action_action_0.setParent(null);
      // Recorded before any setter or doStartTag runs, so if one of those calls throws, the catch
      // still releases this tag.
      _jspx_currentTag = _jspx_th_mbean_action_action_0;
      _jspx_th_mbean_action_action_0.setId(StringUtils.valueOf("action"));
      // The class name is passed as text. The cast to MBeanNavAction below depends on the tag
      // publishing an object of this class under the id "action". Any other type makes that cast
      // throw ClassCastException, which goes to the catch and the error page.
      _jspx_th_mbean_action_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanNavAction"));
      int _jspx_eval = _jspx_th_mbean_action_action_0.doStartTag();
      // An ActionTag start result of EVAL_BODY_BUFFERED is not buffered. It is turned into a
      // JspTagException, which the catch sends to the error page. Every later non-iterator tag
      // gets the same guard after doStartTag.
      if (_jspx_eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in that order and
      // gives null when the name is absent. Reading once before the body gives the variable a
      // value even when the body is skipped.
      MBeanNavAction action = (MBeanNavAction) pageContext.findAttribute("action");
      // A start result of SKIP_BODY goes straight to doEndTag. Any other result runs the body at
      // least once, because the loop is do-while and checks doAfterBody only after each pass.
      if (_jspx_eval != Tag.SKIP_BODY) {
        do {
          // Read again on every pass, because the tag may publish a different object before each
          // repeat of the body.
          action = (MBeanNavAction) pageContext.findAttribute("action");
          out.print("\r\n\r\n");
          // The catalog is fetched once per pass and used only for popup labels. getText looks up
          // a message key, and getFormattedText puts that text into the "formatted.link.configure"
          // pattern.
          Catalog catalog = Helpers.catalog(pageContext);
          out.print("\r\n\r\n");
          Object _jspx__obj1 = null;
          if (_jspx_th_mbean_defineBean_bean_1 == null) {
            _jspx_th_mbean_defineBean_bean_1 = new DeclareBeanTag();
          }
          _jspx_th_mbean_defineBean_bean_1.setPageContext(pageContext);
          // The nested tag's parent is the enclosing ActionTag, so the parent chain matches the
          // nesting. This lets _releaseTags climb from any inner tag up to the root.
          _jspx_th_mbean_defineBean_bean_1.setParent(_jspx_th_mbean_action_action_0);
          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_1;
          _jspx_th_mbean_defineBean_bean_1.setId(StringUtils.valueOf("webDescriptor"));
          _jspx_th_mbean_defineBean_bean_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.WebDescriptorMBean"));
          // action.getMBean() is evaluated while this attribute is being set, so a null action
          // throws NullPointerException here. That exception goes to the catch and the error page
          // before the bean tag starts.
          _jspx_th_mbean_defineBean_bean_1.setBean(action.getMBean());
          int _jspx_eval1 = _jspx_th_mbean_defineBean_bean_1.doStartTag();
          if (_jspx_eval1 == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          // If the published bean is not a WebDescriptorMBean, this cast throws
          // ClassCastException. A null attribute passes the cast and fails only at the
          // getWebAppExtDescriptor call below, again ending in the catch.
          WebDescriptorMBean webDescriptor = (WebDescriptorMBean) pageContext.findAttribute("webDescriptor");
          if (_jspx_eval1 != Tag.SKIP_BODY) {
            do {
              webDescriptor = (WebDescriptorMBean) pageContext.findAttribute("webDescriptor");
              out.print("\r\n\r\n");
              // Chooses between the two layouts. A present extension descriptor gets the full
              // expanded subtree. A null one yields only a create menu for
              // WebAppExtDescriptorMBean under the web descriptor bean tag, in the else branch far
              // below.
              if (webDescriptor.getWebAppExtDescriptor() != null) {
                out.print("\r\n  ");
                Object _jspx__obj2 = null;
                if (_jspx_th_mbean_defineBean_bean_2 == null) {
                  _jspx_th_mbean_defineBean_bean_2 = new DeclareBeanTag();
                }
                _jspx_th_mbean_defineBean_bean_2.setPageContext(pageContext);
                // The extension descriptor bean nests inside the web descriptor bean, so a release
                // from any deeper tag passes through both bean tags before reaching the ActionTag.
                _jspx_th_mbean_defineBean_bean_2.setParent(_jspx_th_mbean_defineBean_bean_1);
                _jspx_currentTag = _jspx_th_mbean_defineBean_bean_2;
                _jspx_th_mbean_defineBean_bean_2.setId(StringUtils.valueOf("webAppExt"));
                _jspx_th_mbean_defineBean_bean_2.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean"));
                // Published under "webAppExt" and read back below. The descriptor is fetched again
                // here rather than reusing the tested value, so both reads go to the web
                // descriptor.
                _jspx_th_mbean_defineBean_bean_2.setBean(webDescriptor.getWebAppExtDescriptor());
                int _jspx_eval2 = _jspx_th_mbean_defineBean_bean_2.doStartTag();
                if (_jspx_eval2 == BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                WebAppExtDescriptorMBean webAppExt = (WebAppExtDescriptorMBean) pageContext.findAttribute("webAppExt");
                if (_jspx_eval2 != Tag.SKIP_BODY) {
                  do {
                    webAppExt = (WebAppExtDescriptorMBean) pageContext.findAttribute("webAppExt");
                    out.print("\r\n    ");
                    // Root node of the subtree. Everything from here down to its doEndTag is its
                    // body, and the delete menu, each descriptor section and the two trailing bean
                    // sets are all its direct children.
                    if (_jspx_th_nav_smartNavNode_11 == null) {
                      _jspx_th_nav_smartNavNode_11 = new SmartNavNodeTag();
                    }
                    _jspx_th_nav_smartNavNode_11.setPageContext(pageContext);
                    _jspx_th_nav_smartNavNode_11.setParent(_jspx_th_mbean_defineBean_bean_2);
                    _jspx_currentTag = _jspx_th_nav_smartNavNode_11;
                    // Boolean.valueOf turns the text "true" into Boolean.TRUE, so the root node is
                    // always marked expanded. Any other text would give Boolean.FALSE.
                    _jspx_th_nav_smartNavNode_11.setExpanded(Boolean.valueOf(StringUtils.valueOf("true")));
                    // The label is given as a message key, "WebAppExtDescriptor.label", not as
                    // display text.
                    _jspx_th_nav_smartNavNode_11.setLabelId(StringUtils.valueOf("WebAppExtDescriptor.label"));
                    int _jspx_eval3 = _jspx_th_nav_smartNavNode_11.doStartTag();
                    if (_jspx_eval3 == BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (_jspx_eval3 != Tag.SKIP_BODY) {
                      do {
                        out.print("\r\n     ");
                        // The delete menu is the first child of the root node. It has no
                        // attributes and no body, so only doStartTag and doEndTag are called on
                        // it.
                        if (_jspx_th_nav_deleteMenu_0 == null) {
                          _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                        }
                        _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                        _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_11);
                        _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                        if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                          throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        // SKIP_PAGE means the rest of the page must not run. _jspx_currentTag is
                        // cleared first, so anything escaping _releaseTags does not make the catch
                        // release the same chain twice. The menu and each open ancestor up to the
                        // ActionTag are then released, and the method returns with no more output.
                        if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                          _jspx_currentTag = null;
                          _releaseTags(_jspx_th_nav_deleteMenu_0);
                          return;
                        }
                        // Normal end: the innermost open tag goes back to the root node, and
                        // release() resets the handler so the same instance can serve the next
                        // delete menu further down.
                        _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                        _jspx_th_nav_deleteMenu_0.release();
                        out.print("\r\n       ");
                        // A null reference descriptor gets a popup that offers to create one.
                        // Otherwise the descriptor gets its own node holding a delete menu and
                        // three bean sets for resource, EJB reference and resource environment
                        // descriptions.
                        if (webAppExt.getReferenceDescriptor() == null) {
                          // The edit action is built for the extension descriptor with a null
                          // second argument and false. It is then handed to the create action
                          // together with the same descriptor and the ReferenceDescriptorMBean
                          // class. What the popup does with them is left to NavPopupTag and these
                          // action classes.
                          EditMBeanAction editAction = new EditMBeanAction(webAppExt, null, false);
                          // The Class is looked up on first need and kept in the static field, so
                          // later requests skip the lookup. If the class is missing, classForName
                          // throws NoClassDefFoundError, which the Throwable catch passes to the
                          // error page.
                          DoCreateMBeanNoPropertiesAction createAction = new DoCreateMBeanNoPropertiesAction(webAppExt,
                              referenceDescriptorMBeanClass != null
                              ? referenceDescriptorMBeanClass
                              : (referenceDescriptorMBeanClass = classForName("weblogic.management.descriptors.webappext.ReferenceDescriptorMBean")),
                              editAction);
                          out.print("\r\n           ");
                          if (_jspx_th_nav_popup_0 == null) {
                            _jspx_th_nav_popup_0 = new NavPopupTag();
                          }
                          _jspx_th_nav_popup_0.setPageContext(pageContext);
                          // The popup is a child of the root node, not of a bean tag, because
                          // there is no reference descriptor bean to declare in this branch.
                          _jspx_th_nav_popup_0.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_nav_popup_0;
                          _jspx_th_nav_popup_0.setAction(createAction);
                          // getText("ReferenceDescriptor.label") gives the localized name, and
                          // getFormattedText places it into the "formatted.link.configure" pattern
                          // to make the popup label. A change of key changes only the wording.
                          _jspx_th_nav_popup_0.setLabel(catalog.getFormattedText("formatted.link.configure",
                              catalog.getText("ReferenceDescriptor.label")));
                          if (_jspx_th_nav_popup_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavPopupTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          // Ending the popup follows the same SKIP_PAGE rule. A release from here
                          // climbs the root node, both bean tags and the ActionTag.
                          if (_jspx_th_nav_popup_0.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_nav_popup_0);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_nav_popup_0.getParent();
                          _jspx_th_nav_popup_0.release();
                          out.print("\r\n       ");
                        } else {
                          out.print("\r\n             ");
                          // bean_3 is created here the first time and is reused later by each
                          // present single-descriptor section and by the character set parameters
                          // section.
                          if (_jspx_th_mbean_defineBean_bean_3 == null) {
                            _jspx_th_mbean_defineBean_bean_3 = new DeclareBeanTag();
                          }
                          _jspx_th_mbean_defineBean_bean_3.setPageContext(pageContext);
                          _jspx_th_mbean_defineBean_bean_3.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3;
                          // This bean tag gets no id, so no attribute is read back for it. The
                          // reference descriptor reaches the tag only through setBean.
                          _jspx_th_mbean_defineBean_bean_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.ReferenceDescriptorMBean"));
                          _jspx_th_mbean_defineBean_bean_3.setBean(webAppExt.getReferenceDescriptor());
                          int _jspx_eval4 = _jspx_th_mbean_defineBean_bean_3.doStartTag();
                          if (_jspx_eval4 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if (_jspx_eval4 != Tag.SKIP_BODY) {
                            do {
                              out.print("\r\n               ");
                              // Node for the reference descriptor, labelled from
                              // "ReferenceDescriptor.label" and given a URL attribute. It holds
                              // one delete menu and three bean-set groups, one after another.
                              if (_jspx_th_nav_smartNavNode_12 == null) {
                                _jspx_th_nav_smartNavNode_12 = new SmartNavNodeTag();
                              }
                              _jspx_th_nav_smartNavNode_12.setPageContext(pageContext);
                              _jspx_th_nav_smartNavNode_12.setParent(_jspx_th_mbean_defineBean_bean_3);
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_12;
                              _jspx_th_nav_smartNavNode_12.setLabelId(StringUtils.valueOf("ReferenceDescriptor.label"));
                              _jspx_th_nav_smartNavNode_12.setUrl(StringUtils.valueOf(""));
                              int _jspx_eval5 = _jspx_th_nav_smartNavNode_12.doStartTag();
                              if (_jspx_eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (_jspx_eval5 != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n                 ");
                                  // The same delete menu handler that served the root node. That
                                  // use was ended and released, so reusing it here with node_12 as
                                  // parent is valid.
                                  if (_jspx_th_nav_deleteMenu_0 == null) {
                                    _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                  }
                                  _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                  _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_12);
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                  if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_nav_deleteMenu_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                  _jspx_th_nav_deleteMenu_0.release();
                                  out.print("\r\n                   ");
                                  // First of three bean sets under the reference node, for
                                  // ResourceDescriptionMBean. Each set wraps a node that holds a
                                  // create menu and an iterator over the matching beans.
                                  if (_jspx_th_mbean_defineBeanSet_0 == null) {
                                    _jspx_th_mbean_defineBeanSet_0 = new DeclareBeanSetTag();
                                  }
                                  _jspx_th_mbean_defineBeanSet_0.setPageContext(pageContext);
                                  _jspx_th_mbean_defineBeanSet_0.setParent(_jspx_th_nav_smartNavNode_12);
                                  _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0;
                                  // The set is chosen by class name alone. No bean or id is
                                  // passed, so which beans belong to it is decided inside
                                  // DeclareBeanSetTag.
                                  _jspx_th_mbean_defineBeanSet_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.ResourceDescriptionMBean"));
                                  int _jspx_eval6 = _jspx_th_mbean_defineBeanSet_0.doStartTag();
                                  if (_jspx_eval6 == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_eval6 != Tag.SKIP_BODY) {
                                    do {
                                      out.print("\r\n                     ");
                                      // Set node with no label or URL. Its create menu and its
                                      // iterator are its only children.
                                      if (_jspx_th_nav_smartNavNode_13 == null) {
                                        _jspx_th_nav_smartNavNode_13 = new SmartNavNodeTag();
                                      }
                                      _jspx_th_nav_smartNavNode_13.setPageContext(pageContext);
                                      _jspx_th_nav_smartNavNode_13.setParent(_jspx_th_mbean_defineBeanSet_0);
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_13;
                                      int _jspx_eval7 = _jspx_th_nav_smartNavNode_13.doStartTag();
                                      if (_jspx_eval7 == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                      if (_jspx_eval7 != Tag.SKIP_BODY) {
                                        do {
                                          out.print("\r\n                       ");
                                          // createMenu_0 gets no class attribute, only the set
                                          // node as parent. It is the create menu handler used
                                          // inside every set node in this page.
                                          if (_jspx_th_nav_createMenu_0 == null) {
                                            _jspx_th_nav_createMenu_0 = new NavCreateMenuTag();
                                          }
                                          _jspx_th_nav_createMenu_0.setPageContext(pageContext);
                                          _jspx_th_nav_createMenu_0.setParent(_jspx_th_nav_smartNavNode_13);
                                          _jspx_currentTag = _jspx_th_nav_createMenu_0;
                                          if (_jspx_th_nav_createMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                          }
                                          if (_jspx_th_nav_createMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_nav_createMenu_0);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_nav_createMenu_0.getParent();
                                          _jspx_th_nav_createMenu_0.release();
                                          out.print("\r\n                         ");
                                          // The iterator publishes each ResourceDescriptionMBean
                                          // under "resDescription". The findAttribute call in the
                                          // loop must use the same id, or it reads null.
                                          if (_jspx_th_mbean_iterator_bean_iterator_5 == null) {
                                            _jspx_th_mbean_iterator_bean_iterator_5 = new BeanIteratorTag();
                                          }
                                          _jspx_th_mbean_iterator_bean_iterator_5.setPageContext(pageContext);
                                          _jspx_th_mbean_iterator_bean_iterator_5.setParent(_jspx_th_nav_smartNavNode_13);
                                          _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_5;
                                          _jspx_th_mbean_iterator_bean_iterator_5.setId(StringUtils.valueOf("resDescription"));
                                          _jspx_th_mbean_iterator_bean_iterator_5.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.ResourceDescriptionMBean"));
                                          // Unlike the other tags, the iterator may return
                                          // EVAL_BODY_BUFFERED. In that case out is swapped for a
                                          // new BodyContent from pushBody, which the tag receives
                                          // before doInitBody. Everything printed in the loop then
                                          // goes into that buffer, not straight to the response.
                                          int _jspx_eval8 = _jspx_th_mbean_iterator_bean_iterator_5.doStartTag();
                                          if (_jspx_eval8 != Tag.SKIP_BODY) {
                                            if (_jspx_eval8 == BodyTag.EVAL_BODY_BUFFERED) {
                                              out = pageContext.pushBody();
                                              _jspx_th_mbean_iterator_bean_iterator_5.setBodyContent((BodyContent) out);
                                              _jspx_th_mbean_iterator_bean_iterator_5.doInitBody();
                                            }
                                            // The try covers only the body loop. Its finally pops
                                            // the body even when a nested tag's SKIP_PAGE path
                                            // returns from inside the loop or an exception is
                                            // thrown.
                                            try {
                                              // If doAfterBody returns EVAL_BODY_AGAIN twice and
                                              // then SKIP_BODY, this body runs three times and
                                              // emits three item nodes, each with its own delete
                                              // menu.
                                              do {
                                                Object _jspx__obj3 = null;
                                                // Read inside the loop so each pass sees the
                                                // attribute as it stands at that pass.
                                                ResourceDescriptionMBean resDescription = (ResourceDescriptionMBean) pageContext.findAttribute("resDescription");
                                                out.print("\r\n                           ");
                                                // Per-item node, a child of the iterator, holding a
                                                // single delete menu. It is opened and closed on
                                                // every pass.
                                                if (_jspx_th_nav_smartNavNode_14 == null) {
                                                  _jspx_th_nav_smartNavNode_14 = new SmartNavNodeTag();
                                                }
                                                _jspx_th_nav_smartNavNode_14.setPageContext(pageContext);
                                                _jspx_th_nav_smartNavNode_14.setParent(_jspx_th_mbean_iterator_bean_iterator_5);
                                                _jspx_currentTag = _jspx_th_nav_smartNavNode_14;
                                                int _jspx_eval9 = _jspx_th_nav_smartNavNode_14.doStartTag();
                                                if (_jspx_eval9 == BodyTag.EVAL_BODY_BUFFERED) {
                                                  throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (_jspx_eval9 != Tag.SKIP_BODY) {
                                                  do {
                                                    out.print("\r\n                             ");
                                                    // The delete menu handler is reused on every pass.
                                                    // Each pass ends and releases it before the item
                                                    // node ends, so it is never open twice.
                                                    if (_jspx_th_nav_deleteMenu_0 == null) {
                                                      _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                                    }
                                                    _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                                    _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_14);
                                                    _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                                    if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                      throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                                      _jspx_currentTag = null;
                                                      _releaseTags(_jspx_th_nav_deleteMenu_0);
                                                      return;
                                                    }
                                                    _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                                    _jspx_th_nav_deleteMenu_0.release();
                                                    out.print("\r\n\r\n                           ");
                                                  } while (_jspx_th_nav_smartNavNode_14.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                }
                                                // SKIP_PAGE from the item node releases it, then the
                                                // iterator, set node, bean set, reference node,
                                                // bean_3, root node, both bean tags and the
                                                // ActionTag, in that order. The return then passes
                                                // through the finally, which pops any buffered body.
                                                if (_jspx_th_nav_smartNavNode_14.doEndTag() == Tag.SKIP_PAGE) {
                                                  _jspx_currentTag = null;
                                                  _releaseTags(_jspx_th_nav_smartNavNode_14);
                                                  return;
                                                }
                                                _jspx_currentTag = _jspx_th_nav_smartNavNode_14.getParent();
                                                _jspx_th_nav_smartNavNode_14.release();
                                                out.print("\r\n                         ");
                                              } while (_jspx_th_mbean_iterator_bean_iterator_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                            } finally {
                                              // Pops only if this iterator pushed, as decided by
                                              // the start result kept in _jspx_eval8. popBody
                                              // returns the enclosing writer, so out points back
                                              // at it.
                                              if (_jspx_eval8 == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                              }
                                            }
                                          }
                                          // doEndTag runs after the finally has restored out, so
                                          // the iterator ends with the enclosing writer current. A
                                          // SKIP_BODY start result also comes straight here.
                                          if (_jspx_th_mbean_iterator_bean_iterator_5.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_mbean_iterator_bean_iterator_5);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_5.getParent();
                                          _jspx_th_mbean_iterator_bean_iterator_5.release();
                                          out.print("\r\n                     ");
                                        } while (_jspx_th_nav_smartNavNode_13.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                      }
                                      // Closing the set node of the resource descriptions. A
                                      // SKIP_PAGE from here releases the chain from this node
                                      // upward.
                                      if (_jspx_th_nav_smartNavNode_13.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_currentTag = null;
                                        _releaseTags(_jspx_th_nav_smartNavNode_13);
                                        return;
                                      }
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_13.getParent();
                                      _jspx_th_nav_smartNavNode_13.release();
                                      out.print("\r\n                   ");
                                    } while (_jspx_th_mbean_defineBeanSet_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                  }
                                  // After the set ends and is released, the same handler serves
                                  // the next set. The null test below fails because the instance
                                  // exists, so only the class attribute changes.
                                  if (_jspx_th_mbean_defineBeanSet_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_mbean_defineBeanSet_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0.getParent();
                                  _jspx_th_mbean_defineBeanSet_0.release();
                                  out.print("\r\n                   ");
                                  if (_jspx_th_mbean_defineBeanSet_0 == null) {
                                    _jspx_th_mbean_defineBeanSet_0 = new DeclareBeanSetTag();
                                  }
                                  _jspx_th_mbean_defineBeanSet_0.setPageContext(pageContext);
                                  _jspx_th_mbean_defineBeanSet_0.setParent(_jspx_th_nav_smartNavNode_12);
                                  _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0;
                                  // Second set under the reference node, for
                                  // EjbReferenceDescriptionMBean. It has the same shape as the
                                  // resource description set above.
                                  _jspx_th_mbean_defineBeanSet_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean"));
                                  int _jspx_eval7 = _jspx_th_mbean_defineBeanSet_0.doStartTag();
                                  if (_jspx_eval7 == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_eval7 != Tag.SKIP_BODY) {
                                    do {
                                      out.print("\r\n                     ");
                                      // Roles swap here: node_14 is the set node and node_13 the
                                      // per-item node, the reverse of the first set. This works
                                      // because both handlers were ended and released at the end
                                      // of that set.
                                      if (_jspx_th_nav_smartNavNode_14 == null) {
                                        _jspx_th_nav_smartNavNode_14 = new SmartNavNodeTag();
                                      }
                                      _jspx_th_nav_smartNavNode_14.setPageContext(pageContext);
                                      _jspx_th_nav_smartNavNode_14.setParent(_jspx_th_mbean_defineBeanSet_0);
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_14;
                                      int _jspx_eval8 = _jspx_th_nav_smartNavNode_14.doStartTag();
                                      if (_jspx_eval8 == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                      if (_jspx_eval8 != Tag.SKIP_BODY) {
                                        do {
                                          out.print("\r\n                       ");
                                          if (_jspx_th_nav_createMenu_0 == null) {
                                            _jspx_th_nav_createMenu_0 = new NavCreateMenuTag();
                                          }
                                          _jspx_th_nav_createMenu_0.setPageContext(pageContext);
                                          _jspx_th_nav_createMenu_0.setParent(_jspx_th_nav_smartNavNode_14);
                                          _jspx_currentTag = _jspx_th_nav_createMenu_0;
                                          if (_jspx_th_nav_createMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                          }
                                          if (_jspx_th_nav_createMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_nav_createMenu_0);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_nav_createMenu_0.getParent();
                                          _jspx_th_nav_createMenu_0.release();
                                          out.print("\r\n                         ");
                                          if (_jspx_th_mbean_iterator_bean_iterator_5 == null) {
                                            _jspx_th_mbean_iterator_bean_iterator_5 = new BeanIteratorTag();
                                          }
                                          _jspx_th_mbean_iterator_bean_iterator_5.setPageContext(pageContext);
                                          _jspx_th_mbean_iterator_bean_iterator_5.setParent(_jspx_th_nav_smartNavNode_14);
                                          _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_5;
                                          // The iterator is reused with the id "ejbRefDesc", and
                                          // the read in the loop below uses the same id.
                                          _jspx_th_mbean_iterator_bean_iterator_5.setId(StringUtils.valueOf("ejbRefDesc"));
                                          _jspx_th_mbean_iterator_bean_iterator_5.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean"));
                                          // Start result kept in its own variable, because the
                                          // finally below tests it to decide whether to pop the
                                          // body.
                                          int _jspx_eval9 = _jspx_th_mbean_iterator_bean_iterator_5.doStartTag();
                                          if (_jspx_eval9 != Tag.SKIP_BODY) {
                                            if (_jspx_eval9 == BodyTag.EVAL_BODY_BUFFERED) {
                                              out = pageContext.pushBody();
                                              _jspx_th_mbean_iterator_bean_iterator_5.setBodyContent((BodyContent) out);
                                              _jspx_th_mbean_iterator_bean_iterator_5.doInitBody();
                                            }
                                            try {
                                              do {
                                                Object _jspx__obj3 = null;
                                                // Fetched again on each pass, under the id just
                                                // given to the iterator.
                                                EjbReferenceDescriptionMBean ejbRefDesc = (EjbReferenceDescriptionMBean) pageContext.findAttribute("ejbRefDesc");
                                                out.print("\r\n                           ");
                                                if (_jspx_th_nav_smartNavNode_13 == null) {
                                                  _jspx_th_nav_smartNavNode_13 = new SmartNavNodeTag();
                                                }
                                                _jspx_th_nav_smartNavNode_13.setPageContext(pageContext);
                                                _jspx_th_nav_smartNavNode_13.setParent(_jspx_th_mbean_iterator_bean_iterator_5);
                                                _jspx_currentTag = _jspx_th_nav_smartNavNode_13;
                                                int _jspx_eval10 = _jspx_th_nav_smartNavNode_13.doStartTag();
                                                if (_jspx_eval10 == BodyTag.EVAL_BODY_BUFFERED) {
                                                  throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (_jspx_eval10 != Tag.SKIP_BODY) {
                                                  do {
                                                    out.print("\r\n                             ");
                                                    if (_jspx_th_nav_deleteMenu_0 == null) {
                                                      _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                                    }
                                                    _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                                    _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_13);
                                                    _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                                    if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                      throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                                      _jspx_currentTag = null;
                                                      _releaseTags(_jspx_th_nav_deleteMenu_0);
                                                      return;
                                                    }
                                                    _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                                    _jspx_th_nav_deleteMenu_0.release();
                                                    out.print("\r\n\r\n                           ");
                                                  } while (_jspx_th_nav_smartNavNode_13.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                }
                                                // Ends the per-item node of an EJB reference. A
                                                // release from here climbs through the iterator and
                                                // all enclosing tags.
                                                if (_jspx_th_nav_smartNavNode_13.doEndTag() == Tag.SKIP_PAGE) {
                                                  _jspx_currentTag = null;
                                                  _releaseTags(_jspx_th_nav_smartNavNode_13);
                                                  return;
                                                }
                                                _jspx_currentTag = _jspx_th_nav_smartNavNode_13.getParent();
                                                _jspx_th_nav_smartNavNode_13.release();
                                                out.print("\r\n                         ");
                                              } while (_jspx_th_mbean_iterator_bean_iterator_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                            } finally {
                                              if (_jspx_eval9 == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                              }
                                            }
                                          }
                                          if (_jspx_th_mbean_iterator_bean_iterator_5.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_mbean_iterator_bean_iterator_5);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_5.getParent();
                                          _jspx_th_mbean_iterator_bean_iterator_5.release();
                                          out.print("\r\n                     ");
                                        } while (_jspx_th_nav_smartNavNode_14.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                      }
                                      if (_jspx_th_nav_smartNavNode_14.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_currentTag = null;
                                        _releaseTags(_jspx_th_nav_smartNavNode_14);
                                        return;
                                      }
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_14.getParent();
                                      _jspx_th_nav_smartNavNode_14.release();
                                      out.print("\r\n                   ");
                                    } while (_jspx_th_mbean_defineBeanSet_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                  }
                                  // Ends the EJB reference set, whose handler is then released and
                                  // reinitialized for the third set.
                                  if (_jspx_th_mbean_defineBeanSet_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_mbean_defineBeanSet_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0.getParent();
                                  _jspx_th_mbean_defineBeanSet_0.release();
                                  out.print("\r\n                   ");
                                  if (_jspx_th_mbean_defineBeanSet_0 == null) {
                                    _jspx_th_mbean_defineBeanSet_0 = new DeclareBeanSetTag();
                                  }
                                  _jspx_th_mbean_defineBeanSet_0.setPageContext(pageContext);
                                  _jspx_th_mbean_defineBeanSet_0.setParent(_jspx_th_nav_smartNavNode_12);
                                  _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0;
                                  // Third set, for ResourceEnvDescriptionMBean from the
                                  // descriptors.webapp package rather than webappext. The type is
                                  // named only as text, so no import of it is needed.
                                  _jspx_th_mbean_defineBeanSet_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean"));
                                  int _jspx_eval8 = _jspx_th_mbean_defineBeanSet_0.doStartTag();
                                  if (_jspx_eval8 == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_eval8 != Tag.SKIP_BODY) {
                                    do {
                                      out.print("\r\n                     ");
                                      if (_jspx_th_nav_smartNavNode_13 == null) {
                                        _jspx_th_nav_smartNavNode_13 = new SmartNavNodeTag();
                                      }
                                      _jspx_th_nav_smartNavNode_13.setPageContext(pageContext);
                                      _jspx_th_nav_smartNavNode_13.setParent(_jspx_th_mbean_defineBeanSet_0);
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_13;
                                      int _jspx_eval9 = _jspx_th_nav_smartNavNode_13.doStartTag();
                                      if (_jspx_eval9 == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                      if (_jspx_eval9 != Tag.SKIP_BODY) {
                                        do {
                                          out.print("\r\n                       ");
                                          if (_jspx_th_nav_createMenu_0 == null) {
                                            _jspx_th_nav_createMenu_0 = new NavCreateMenuTag();
                                          }
                                          _jspx_th_nav_createMenu_0.setPageContext(pageContext);
                                          _jspx_th_nav_createMenu_0.setParent(_jspx_th_nav_smartNavNode_13);
                                          _jspx_currentTag = _jspx_th_nav_createMenu_0;
                                          if (_jspx_th_nav_createMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                          }
                                          if (_jspx_th_nav_createMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_nav_createMenu_0);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_nav_createMenu_0.getParent();
                                          _jspx_th_nav_createMenu_0.release();
                                          out.print("\r\n                         ");
                                          if (_jspx_th_mbean_iterator_bean_iterator_5 == null) {
                                            _jspx_th_mbean_iterator_bean_iterator_5 = new BeanIteratorTag();
                                          }
                                          _jspx_th_mbean_iterator_bean_iterator_5.setPageContext(pageContext);
                                          _jspx_th_mbean_iterator_bean_iterator_5.setParent(_jspx_th_nav_smartNavNode_13);
                                          _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_5;
                                          // Published under "resRevDesc", and the read in the loop
                                          // uses that id.
                                          _jspx_th_mbean_iterator_bean_iterator_5.setId(StringUtils.valueOf("resRevDesc"));
                                          _jspx_th_mbean_iterator_bean_iterator_5.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean"));
                                          int _jspx_eval10 = _jspx_th_mbean_iterator_bean_iterator_5.doStartTag();
                                          if (_jspx_eval10 != Tag.SKIP_BODY) {
                                            if (_jspx_eval10 == BodyTag.EVAL_BODY_BUFFERED) {
                                              out = pageContext.pushBody();
                                              _jspx_th_mbean_iterator_bean_iterator_5.setBodyContent((BodyContent) out);
                                              _jspx_th_mbean_iterator_bean_iterator_5.doInitBody();
                                            }
                                            try {
                                              do {
                                                Object _jspx__obj3 = null;
                                                // Read as DynamicMBean, the only type this code
                                                // needs for these beans. The cast throws
                                                // ClassCastException if the attribute holds anything
                                                // else.
                                                DynamicMBean resRevDesc = (DynamicMBean) pageContext.findAttribute("resRevDesc");
                                                out.print("\r\n                           ");
                                                if (_jspx_th_nav_smartNavNode_14 == null) {
                                                  _jspx_th_nav_smartNavNode_14 = new SmartNavNodeTag();
                                                }
                                                _jspx_th_nav_smartNavNode_14.setPageContext(pageContext);
                                                _jspx_th_nav_smartNavNode_14.setParent(_jspx_th_mbean_iterator_bean_iterator_5);
                                                _jspx_currentTag = _jspx_th_nav_smartNavNode_14;
                                                int _jspx_eval11 = _jspx_th_nav_smartNavNode_14.doStartTag();
                                                if (_jspx_eval11 == BodyTag.EVAL_BODY_BUFFERED) {
                                                  throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (_jspx_eval11 != Tag.SKIP_BODY) {
                                                  do {
                                                    out.print("\r\n                             ");
                                                    if (_jspx_th_nav_deleteMenu_0 == null) {
                                                      _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                                    }
                                                    _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                                    _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_14);
                                                    _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                                    if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                      throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                                      _jspx_currentTag = null;
                                                      _releaseTags(_jspx_th_nav_deleteMenu_0);
                                                      return;
                                                    }
                                                    _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                                    _jspx_th_nav_deleteMenu_0.release();
                                                    out.print("\r\n                           ");
                                                  } while (_jspx_th_nav_smartNavNode_14.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                }
                                                if (_jspx_th_nav_smartNavNode_14.doEndTag() == Tag.SKIP_PAGE) {
                                                  _jspx_currentTag = null;
                                                  _releaseTags(_jspx_th_nav_smartNavNode_14);
                                                  return;
                                                }
                                                _jspx_currentTag = _jspx_th_nav_smartNavNode_14.getParent();
                                                _jspx_th_nav_smartNavNode_14.release();
                                                out.print("\r\n                         ");
                                              } while (_jspx_th_mbean_iterator_bean_iterator_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                            } finally {
                                              // Pops the body only when this iterator's start
                                              // result was EVAL_BODY_BUFFERED.
                                              if (_jspx_eval10 == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                              }
                                            }
                                          }
                                          if (_jspx_th_mbean_iterator_bean_iterator_5.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_mbean_iterator_bean_iterator_5);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_5.getParent();
                                          _jspx_th_mbean_iterator_bean_iterator_5.release();
                                          out.print("\r\n                     ");
                                        } while (_jspx_th_nav_smartNavNode_13.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                      }
                                      if (_jspx_th_nav_smartNavNode_13.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_currentTag = null;
                                        _releaseTags(_jspx_th_nav_smartNavNode_13);
                                        return;
                                      }
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_13.getParent();
                                      _jspx_th_nav_smartNavNode_13.release();
                                      out.print("\r\n                   ");
                                    } while (_jspx_th_mbean_defineBeanSet_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                  }
                                  if (_jspx_th_mbean_defineBeanSet_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_mbean_defineBeanSet_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0.getParent();
                                  _jspx_th_mbean_defineBeanSet_0.release();
                                  // The HTML comment is sent to the client as part of the page,
                                  // into whatever writer is current.
                                  out.print(" <!-- end of res env desc -->\r\n               ");
                                } while (_jspx_th_nav_smartNavNode_12.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              }
                              // Ends the reference descriptor node after all three sets. SKIP_PAGE
                              // here releases it, bean_3 and everything above.
                              if (_jspx_th_nav_smartNavNode_12.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_currentTag = null;
                                _releaseTags(_jspx_th_nav_smartNavNode_12);
                                return;
                              }
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_12.getParent();
                              _jspx_th_nav_smartNavNode_12.release();
                              out.print("\r\n             ");
                            } while (_jspx_th_mbean_defineBean_bean_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          // Ending bean_3 closes the reference descriptor branch. The handler is
                          // released so the later descriptor sections can reuse it.
                          if (_jspx_th_mbean_defineBean_bean_3.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_mbean_defineBean_bean_3);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3.getParent();
                          _jspx_th_mbean_defineBean_bean_3.release();
                          out.print("\r\n       ");
                        }
                        // Session descriptor: if absent, a create menu naming
                        // SessionDescriptorMBean goes under the root node. If present, a labelled
                        // node with a delete menu is shown. The JSP descriptor, URL match map and
                        // container descriptor sections below follow exactly this shape.
                        if (webAppExt.getSessionDescriptor() == null) {
                          // createMenu_1 is a separate handler from createMenu_0 and always gets a
                          // class attribute. The same instance serves each absent-descriptor case
                          // in turn.
                          if (_jspx_th_nav_createMenu_1 == null) {
                            _jspx_th_nav_createMenu_1 = new NavCreateMenuTag();
                          }
                          _jspx_th_nav_createMenu_1.setPageContext(pageContext);
                          _jspx_th_nav_createMenu_1.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_nav_createMenu_1;
                          _jspx_th_nav_createMenu_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.SessionDescriptorMBean"));
                          if (_jspx_th_nav_createMenu_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          // Ending the create menu. A SKIP_PAGE release climbs from the menu
                          // through the root node to the ActionTag.
                          if (_jspx_th_nav_createMenu_1.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_nav_createMenu_1);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_nav_createMenu_1.getParent();
                          _jspx_th_nav_createMenu_1.release();
                          out.print("\r\n       ");
                        } else {
                          out.print("\r\n            ");
                          // If the reference branch above took the popup path, bean_3 is still
                          // null here and is created now. Otherwise the instance released there is
                          // reset and reused.
                          if (_jspx_th_mbean_defineBean_bean_3 == null) {
                            _jspx_th_mbean_defineBean_bean_3 = new DeclareBeanTag();
                          }
                          _jspx_th_mbean_defineBean_bean_3.setPageContext(pageContext);
                          _jspx_th_mbean_defineBean_bean_3.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3;
                          _jspx_th_mbean_defineBean_bean_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.SessionDescriptorMBean"));
                          _jspx_th_mbean_defineBean_bean_3.setBean(webAppExt.getSessionDescriptor());
                          int _jspx_eval4 = _jspx_th_mbean_defineBean_bean_3.doStartTag();
                          if (_jspx_eval4 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if (_jspx_eval4 != Tag.SKIP_BODY) {
                            do {
                              out.print("\r\n              ");
                              // node_15 serves every single-descriptor node (session, JSP, URL
                              // match map and container), each one opened and closed before the
                              // next.
                              if (_jspx_th_nav_smartNavNode_15 == null) {
                                _jspx_th_nav_smartNavNode_15 = new SmartNavNodeTag();
                              }
                              _jspx_th_nav_smartNavNode_15.setPageContext(pageContext);
                              _jspx_th_nav_smartNavNode_15.setParent(_jspx_th_mbean_defineBean_bean_3);
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_15;
                              // Label key for the session descriptor node. The node gets no URL
                              // attribute, unlike the reference descriptor and character set
                              // nodes.
                              _jspx_th_nav_smartNavNode_15.setLabelId(StringUtils.valueOf("SessionDescriptor.label"));
                              int _jspx_eval5 = _jspx_th_nav_smartNavNode_15.doStartTag();
                              if (_jspx_eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (_jspx_eval5 != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n                ");
                                  if (_jspx_th_nav_deleteMenu_0 == null) {
                                    _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                  }
                                  _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                  _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_15);
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                  if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_nav_deleteMenu_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                  _jspx_th_nav_deleteMenu_0.release();
                                  out.print("\r\n              ");
                                } while (_jspx_th_nav_smartNavNode_15.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              }
                              if (_jspx_th_nav_smartNavNode_15.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_currentTag = null;
                                _releaseTags(_jspx_th_nav_smartNavNode_15);
                                return;
                              }
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_15.getParent();
                              _jspx_th_nav_smartNavNode_15.release();
                              out.print("\r\n            ");
                            } while (_jspx_th_mbean_defineBean_bean_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          // Ends the session descriptor bean and releases bean_3 for the JSP
                          // descriptor section.
                          if (_jspx_th_mbean_defineBean_bean_3.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_mbean_defineBean_bean_3);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3.getParent();
                          _jspx_th_mbean_defineBean_bean_3.release();
                          out.print("\r\n       ");
                        }
                        // JSP descriptor: the same choice between create menu and node, with the
                        // class JspDescriptorMBean and the label key "JspDescriptor.label".
                        if (webAppExt.getJspDescriptor() == null) {
                          if (_jspx_th_nav_createMenu_1 == null) {
                            _jspx_th_nav_createMenu_1 = new NavCreateMenuTag();
                          }
                          _jspx_th_nav_createMenu_1.setPageContext(pageContext);
                          _jspx_th_nav_createMenu_1.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_nav_createMenu_1;
                          _jspx_th_nav_createMenu_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.JspDescriptorMBean"));
                          if (_jspx_th_nav_createMenu_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if (_jspx_th_nav_createMenu_1.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_nav_createMenu_1);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_nav_createMenu_1.getParent();
                          _jspx_th_nav_createMenu_1.release();
                          out.print("\r\n       ");
                        } else {
                          out.print("\r\n            ");
                          if (_jspx_th_mbean_defineBean_bean_3 == null) {
                            _jspx_th_mbean_defineBean_bean_3 = new DeclareBeanTag();
                          }
                          _jspx_th_mbean_defineBean_bean_3.setPageContext(pageContext);
                          _jspx_th_mbean_defineBean_bean_3.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3;
                          _jspx_th_mbean_defineBean_bean_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.JspDescriptorMBean"));
                          // The descriptor is fetched again for setBean after the null test, so
                          // the tag gets it from the extension descriptor at this point.
                          _jspx_th_mbean_defineBean_bean_3.setBean(webAppExt.getJspDescriptor());
                          int _jspx_eval4 = _jspx_th_mbean_defineBean_bean_3.doStartTag();
                          if (_jspx_eval4 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if (_jspx_eval4 != Tag.SKIP_BODY) {
                            do {
                              out.print("\r\n              ");
                              if (_jspx_th_nav_smartNavNode_15 == null) {
                                _jspx_th_nav_smartNavNode_15 = new SmartNavNodeTag();
                              }
                              _jspx_th_nav_smartNavNode_15.setPageContext(pageContext);
                              _jspx_th_nav_smartNavNode_15.setParent(_jspx_th_mbean_defineBean_bean_3);
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_15;
                              _jspx_th_nav_smartNavNode_15.setLabelId(StringUtils.valueOf("JspDescriptor.label"));
                              int _jspx_eval5 = _jspx_th_nav_smartNavNode_15.doStartTag();
                              if (_jspx_eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (_jspx_eval5 != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n                ");
                                  if (_jspx_th_nav_deleteMenu_0 == null) {
                                    _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                  }
                                  _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                  _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_15);
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                  if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_nav_deleteMenu_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                  _jspx_th_nav_deleteMenu_0.release();
                                  out.print("\r\n              ");
                                } while (_jspx_th_nav_smartNavNode_15.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              }
                              if (_jspx_th_nav_smartNavNode_15.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_currentTag = null;
                                _releaseTags(_jspx_th_nav_smartNavNode_15);
                                return;
                              }
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_15.getParent();
                              _jspx_th_nav_smartNavNode_15.release();
                              out.print("\r\n            ");
                            } while (_jspx_th_mbean_defineBean_bean_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          // Ending the JSP descriptor bean follows the same SKIP_PAGE release as
                          // every other tag.
                          if (_jspx_th_mbean_defineBean_bean_3.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_mbean_defineBean_bean_3);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3.getParent();
                          _jspx_th_mbean_defineBean_bean_3.release();
                          out.print("\r\n       ");
                        }
                        // URL match map: a create menu for URLMatchMapMBean when absent, or a node
                        // labelled "URLMatchMap.label" when present.
                        if (webAppExt.getURLMatchMap() == null) {
                          if (_jspx_th_nav_createMenu_1 == null) {
                            _jspx_th_nav_createMenu_1 = new NavCreateMenuTag();
                          }
                          _jspx_th_nav_createMenu_1.setPageContext(pageContext);
                          _jspx_th_nav_createMenu_1.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_nav_createMenu_1;
                          _jspx_th_nav_createMenu_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.URLMatchMapMBean"));
                          if (_jspx_th_nav_createMenu_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if (_jspx_th_nav_createMenu_1.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_nav_createMenu_1);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_nav_createMenu_1.getParent();
                          _jspx_th_nav_createMenu_1.release();
                          out.print("\r\n       ");
                        } else {
                          out.print("\r\n            ");
                          if (_jspx_th_mbean_defineBean_bean_3 == null) {
                            _jspx_th_mbean_defineBean_bean_3 = new DeclareBeanTag();
                          }
                          _jspx_th_mbean_defineBean_bean_3.setPageContext(pageContext);
                          _jspx_th_mbean_defineBean_bean_3.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3;
                          _jspx_th_mbean_defineBean_bean_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.URLMatchMapMBean"));
                          // The map is declared as a bean without an id, as in the other
                          // single-descriptor sections.
                          _jspx_th_mbean_defineBean_bean_3.setBean(webAppExt.getURLMatchMap());
                          int _jspx_eval4 = _jspx_th_mbean_defineBean_bean_3.doStartTag();
                          if (_jspx_eval4 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if (_jspx_eval4 != Tag.SKIP_BODY) {
                            do {
                              out.print("\r\n              ");
                              if (_jspx_th_nav_smartNavNode_15 == null) {
                                _jspx_th_nav_smartNavNode_15 = new SmartNavNodeTag();
                              }
                              _jspx_th_nav_smartNavNode_15.setPageContext(pageContext);
                              _jspx_th_nav_smartNavNode_15.setParent(_jspx_th_mbean_defineBean_bean_3);
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_15;
                              _jspx_th_nav_smartNavNode_15.setLabelId(StringUtils.valueOf("URLMatchMap.label"));
                              int _jspx_eval5 = _jspx_th_nav_smartNavNode_15.doStartTag();
                              if (_jspx_eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (_jspx_eval5 != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n                ");
                                  if (_jspx_th_nav_deleteMenu_0 == null) {
                                    _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                  }
                                  _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                  _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_15);
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                  if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_nav_deleteMenu_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                  _jspx_th_nav_deleteMenu_0.release();
                                  out.print("\r\n              ");
                                } while (_jspx_th_nav_smartNavNode_15.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              }
                              if (_jspx_th_nav_smartNavNode_15.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_currentTag = null;
                                _releaseTags(_jspx_th_nav_smartNavNode_15);
                                return;
                              }
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_15.getParent();
                              _jspx_th_nav_smartNavNode_15.release();
                              out.print("\r\n            ");
                            } while (_jspx_th_mbean_defineBean_bean_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          // Ends the URL match map bean and frees bean_3 for the container
                          // section.
                          if (_jspx_th_mbean_defineBean_bean_3.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_mbean_defineBean_bean_3);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3.getParent();
                          _jspx_th_mbean_defineBean_bean_3.release();
                          out.print("\r\n       ");
                        }
                        // Container descriptor: a create menu for ContainerDescriptorMBean when
                        // absent, or a node labelled "ContainerDescriptor.label" when present.
                        if (webAppExt.getContainerDescriptor() == null) {
                          if (_jspx_th_nav_createMenu_1 == null) {
                            _jspx_th_nav_createMenu_1 = new NavCreateMenuTag();
                          }
                          _jspx_th_nav_createMenu_1.setPageContext(pageContext);
                          _jspx_th_nav_createMenu_1.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_nav_createMenu_1;
                          _jspx_th_nav_createMenu_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.ContainerDescriptorMBean"));
                          if (_jspx_th_nav_createMenu_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if (_jspx_th_nav_createMenu_1.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_nav_createMenu_1);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_nav_createMenu_1.getParent();
                          _jspx_th_nav_createMenu_1.release();
                          out.print("\r\n       ");
                        } else {
                          out.print("\r\n            ");
                          if (_jspx_th_mbean_defineBean_bean_3 == null) {
                            _jspx_th_mbean_defineBean_bean_3 = new DeclareBeanTag();
                          }
                          _jspx_th_mbean_defineBean_bean_3.setPageContext(pageContext);
                          _jspx_th_mbean_defineBean_bean_3.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3;
                          _jspx_th_mbean_defineBean_bean_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.ContainerDescriptorMBean"));
                          // Passed to the bean tag only, with no id and no read-back.
                          _jspx_th_mbean_defineBean_bean_3.setBean(webAppExt.getContainerDescriptor());
                          int _jspx_eval4 = _jspx_th_mbean_defineBean_bean_3.doStartTag();
                          if (_jspx_eval4 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if (_jspx_eval4 != Tag.SKIP_BODY) {
                            do {
                              out.print("\r\n              ");
                              if (_jspx_th_nav_smartNavNode_15 == null) {
                                _jspx_th_nav_smartNavNode_15 = new SmartNavNodeTag();
                              }
                              _jspx_th_nav_smartNavNode_15.setPageContext(pageContext);
                              _jspx_th_nav_smartNavNode_15.setParent(_jspx_th_mbean_defineBean_bean_3);
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_15;
                              _jspx_th_nav_smartNavNode_15.setLabelId(StringUtils.valueOf("ContainerDescriptor.label"));
                              int _jspx_eval5 = _jspx_th_nav_smartNavNode_15.doStartTag();
                              if (_jspx_eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (_jspx_eval5 != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n                ");
                                  if (_jspx_th_nav_deleteMenu_0 == null) {
                                    _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                  }
                                  _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                  _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_15);
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                  if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_nav_deleteMenu_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                  _jspx_th_nav_deleteMenu_0.release();
                                  out.print("\r\n              ");
                                } while (_jspx_th_nav_smartNavNode_15.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              }
                              if (_jspx_th_nav_smartNavNode_15.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_currentTag = null;
                                _releaseTags(_jspx_th_nav_smartNavNode_15);
                                return;
                              }
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_15.getParent();
                              _jspx_th_nav_smartNavNode_15.release();
                              out.print("\r\n            ");
                            } while (_jspx_th_mbean_defineBean_bean_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          // Ends the container descriptor bean. bean_3 is then free for the
                          // character set section.
                          if (_jspx_th_mbean_defineBean_bean_3.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_mbean_defineBean_bean_3);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3.getParent();
                          _jspx_th_mbean_defineBean_bean_3.release();
                          out.print("\r\n       ");
                        }
                        // Character set parameters use the popup form when absent, like the
                        // reference descriptor. The popup label is built from the key
                        // "CharsetParams.plural.short", and the action targets the
                        // CharsetParamsMBean class.
                        if (webAppExt.getCharsetParams() == null) {
                          EditMBeanAction editAction = new EditMBeanAction(webAppExt, null, false);
                          // The Class is looked up on first need and kept in its own static field,
                          // separate from the reference descriptor cache.
                          DoCreateMBeanNoPropertiesAction createAction = new DoCreateMBeanNoPropertiesAction(webAppExt,
                              charsetParamsMBeanClass != null
                              ? charsetParamsMBeanClass
                              : (charsetParamsMBeanClass = classForName("weblogic.management.descriptors.webappext.CharsetParamsMBean")),
                              editAction);
                          out.print("\r\n           ");
                          if (_jspx_th_nav_popup_0 == null) {
                            _jspx_th_nav_popup_0 = new NavPopupTag();
                          }
                          _jspx_th_nav_popup_0.setPageContext(pageContext);
                          _jspx_th_nav_popup_0.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_nav_popup_0;
                          _jspx_th_nav_popup_0.setAction(createAction);
                          // The same label key is used for the popup text and for the node label
                          // when the parameters exist, so one catalog entry names both.
                          _jspx_th_nav_popup_0.setLabel(catalog.getFormattedText("formatted.link.configure",
                              catalog.getText("CharsetParams.plural.short")));
                          if (_jspx_th_nav_popup_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavPopupTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if (_jspx_th_nav_popup_0.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_nav_popup_0);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_nav_popup_0.getParent();
                          _jspx_th_nav_popup_0.release();
                          out.print("\r\n       ");
                        } else {
                          // Present parameters get a node with a delete menu and two bean sets,
                          // for input charset descriptors and charset mappings.
                          out.print("\r\n             ");
                          if (_jspx_th_mbean_defineBean_bean_3 == null) {
                            _jspx_th_mbean_defineBean_bean_3 = new DeclareBeanTag();
                          }
                          _jspx_th_mbean_defineBean_bean_3.setPageContext(pageContext);
                          _jspx_th_mbean_defineBean_bean_3.setParent(_jspx_th_nav_smartNavNode_11);
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3;
                          _jspx_th_mbean_defineBean_bean_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.CharsetParamsMBean"));
                          _jspx_th_mbean_defineBean_bean_3.setBean(webAppExt.getCharsetParams());
                          int _jspx_eval4 = _jspx_th_mbean_defineBean_bean_3.doStartTag();
                          if (_jspx_eval4 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if (_jspx_eval4 != Tag.SKIP_BODY) {
                            do {
                              out.print("\r\n               ");
                              // node_12 is created here if the reference branch took the popup
                              // path, and reused otherwise.
                              if (_jspx_th_nav_smartNavNode_12 == null) {
                                _jspx_th_nav_smartNavNode_12 = new SmartNavNodeTag();
                              }
                              _jspx_th_nav_smartNavNode_12.setPageContext(pageContext);
                              _jspx_th_nav_smartNavNode_12.setParent(_jspx_th_mbean_defineBean_bean_3);
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_12;
                              _jspx_th_nav_smartNavNode_12.setLabelId(StringUtils.valueOf("CharsetParams.plural.short"));
                              _jspx_th_nav_smartNavNode_12.setUrl(StringUtils.valueOf(""));
                              int _jspx_eval5 = _jspx_th_nav_smartNavNode_12.doStartTag();
                              if (_jspx_eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (_jspx_eval5 != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n                 ");
                                  if (_jspx_th_nav_deleteMenu_0 == null) {
                                    _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                  }
                                  _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                  _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_12);
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                  if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_nav_deleteMenu_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                  _jspx_th_nav_deleteMenu_0.release();
                                  out.print("\r\n                   ");
                                  if (_jspx_th_mbean_defineBeanSet_0 == null) {
                                    _jspx_th_mbean_defineBeanSet_0 = new DeclareBeanSetTag();
                                  }
                                  _jspx_th_mbean_defineBeanSet_0.setPageContext(pageContext);
                                  _jspx_th_mbean_defineBeanSet_0.setParent(_jspx_th_nav_smartNavNode_12);
                                  _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0;
                                  // First set under the character set node, for
                                  // InputCharsetDescriptorMBean. node_14 is its set node and
                                  // node_13 its per-item node.
                                  _jspx_th_mbean_defineBeanSet_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean"));
                                  int _jspx_eval6 = _jspx_th_mbean_defineBeanSet_0.doStartTag();
                                  if (_jspx_eval6 == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_eval6 != Tag.SKIP_BODY) {
                                    do {
                                      out.print("\r\n                     ");
                                      // Set node for the input charset descriptors. It holds the
                                      // create menu and the iterator.
                                      if (_jspx_th_nav_smartNavNode_14 == null) {
                                        _jspx_th_nav_smartNavNode_14 = new SmartNavNodeTag();
                                      }
                                      _jspx_th_nav_smartNavNode_14.setPageContext(pageContext);
                                      _jspx_th_nav_smartNavNode_14.setParent(_jspx_th_mbean_defineBeanSet_0);
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_14;
                                      int _jspx_eval7 = _jspx_th_nav_smartNavNode_14.doStartTag();
                                      if (_jspx_eval7 == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                      if (_jspx_eval7 != Tag.SKIP_BODY) {
                                        do {
                                          out.print("\r\n                       ");
                                          if (_jspx_th_nav_createMenu_0 == null) {
                                            _jspx_th_nav_createMenu_0 = new NavCreateMenuTag();
                                          }
                                          _jspx_th_nav_createMenu_0.setPageContext(pageContext);
                                          _jspx_th_nav_createMenu_0.setParent(_jspx_th_nav_smartNavNode_14);
                                          _jspx_currentTag = _jspx_th_nav_createMenu_0;
                                          if (_jspx_th_nav_createMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                          }
                                          if (_jspx_th_nav_createMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_nav_createMenu_0);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_nav_createMenu_0.getParent();
                                          _jspx_th_nav_createMenu_0.release();
                                          out.print("\r\n                         ");
                                          // iterator_6 is a handler separate from iterator_5. It
                                          // gets neither id nor class, so nothing is read back
                                          // inside its loop.
                                          if (_jspx_th_mbean_iterator_bean_iterator_6 == null) {
                                            _jspx_th_mbean_iterator_bean_iterator_6 = new BeanIteratorTag();
                                          }
                                          _jspx_th_mbean_iterator_bean_iterator_6.setPageContext(pageContext);
                                          _jspx_th_mbean_iterator_bean_iterator_6.setParent(_jspx_th_nav_smartNavNode_14);
                                          _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_6;
                                          // Same buffered-body handling as the other iterators,
                                          // keyed on _jspx_eval8.
                                          int _jspx_eval8 = _jspx_th_mbean_iterator_bean_iterator_6.doStartTag();
                                          if (_jspx_eval8 != Tag.SKIP_BODY) {
                                            if (_jspx_eval8 == BodyTag.EVAL_BODY_BUFFERED) {
                                              out = pageContext.pushBody();
                                              _jspx_th_mbean_iterator_bean_iterator_6.setBodyContent((BodyContent) out);
                                              _jspx_th_mbean_iterator_bean_iterator_6.doInitBody();
                                            }
                                            try {
                                              do {
                                                out.print("\r\n                           ");
                                                if (_jspx_th_nav_smartNavNode_13 == null) {
                                                  _jspx_th_nav_smartNavNode_13 = new SmartNavNodeTag();
                                                }
                                                _jspx_th_nav_smartNavNode_13.setPageContext(pageContext);
                                                _jspx_th_nav_smartNavNode_13.setParent(_jspx_th_mbean_iterator_bean_iterator_6);
                                                _jspx_currentTag = _jspx_th_nav_smartNavNode_13;
                                                int _jspx_eval9 = _jspx_th_nav_smartNavNode_13.doStartTag();
                                                if (_jspx_eval9 == BodyTag.EVAL_BODY_BUFFERED) {
                                                  throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (_jspx_eval9 != Tag.SKIP_BODY) {
                                                  do {
                                                    // This item body prints no whitespace before its
                                                    // delete menu, so the menu's output follows the
                                                    // node's start output directly.
                                                    if (_jspx_th_nav_deleteMenu_0 == null) {
                                                      _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                                    }
                                                    _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                                    _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_13);
                                                    _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                                    if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                      throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                                      _jspx_currentTag = null;
                                                      _releaseTags(_jspx_th_nav_deleteMenu_0);
                                                      return;
                                                    }
                                                    _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                                    _jspx_th_nav_deleteMenu_0.release();
                                                    out.print("\r\n                           ");
                                                  } while (_jspx_th_nav_smartNavNode_13.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                }
                                                if (_jspx_th_nav_smartNavNode_13.doEndTag() == Tag.SKIP_PAGE) {
                                                  _jspx_currentTag = null;
                                                  _releaseTags(_jspx_th_nav_smartNavNode_13);
                                                  return;
                                                }
                                                _jspx_currentTag = _jspx_th_nav_smartNavNode_13.getParent();
                                                _jspx_th_nav_smartNavNode_13.release();
                                                out.print("\r\n                         ");
                                              } while (_jspx_th_mbean_iterator_bean_iterator_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                            } finally {
                                              // Restores out after the input charset iteration,
                                              // whether the loop ended normally or by return or
                                              // exception.
                                              if (_jspx_eval8 == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                              }
                                            }
                                          }
                                          if (_jspx_th_mbean_iterator_bean_iterator_6.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_mbean_iterator_bean_iterator_6);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_6.getParent();
                                          _jspx_th_mbean_iterator_bean_iterator_6.release();
                                          out.print("\r\n                     ");
                                        } while (_jspx_th_nav_smartNavNode_14.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                      }
                                      if (_jspx_th_nav_smartNavNode_14.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_currentTag = null;
                                        _releaseTags(_jspx_th_nav_smartNavNode_14);
                                        return;
                                      }
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_14.getParent();
                                      _jspx_th_nav_smartNavNode_14.release();
                                      out.print("\r\n                   ");
                                    } while (_jspx_th_mbean_defineBeanSet_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                  }
                                  if (_jspx_th_mbean_defineBeanSet_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_mbean_defineBeanSet_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0.getParent();
                                  _jspx_th_mbean_defineBeanSet_0.release();
                                  out.print("\r\n                   ");
                                  if (_jspx_th_mbean_defineBeanSet_0 == null) {
                                    _jspx_th_mbean_defineBeanSet_0 = new DeclareBeanSetTag();
                                  }
                                  _jspx_th_mbean_defineBeanSet_0.setPageContext(pageContext);
                                  _jspx_th_mbean_defineBeanSet_0.setParent(_jspx_th_nav_smartNavNode_12);
                                  _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0;
                                  // Second set under the character set node, for
                                  // CharsetMappingMBean. Here node_13 is the set node and node_14
                                  // the per-item node.
                                  _jspx_th_mbean_defineBeanSet_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.CharsetMappingMBean"));
                                  int _jspx_eval7 = _jspx_th_mbean_defineBeanSet_0.doStartTag();
                                  if (_jspx_eval7 == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jspx_eval7 != Tag.SKIP_BODY) {
                                    do {
                                      out.print("\r\n                     ");
                                      if (_jspx_th_nav_smartNavNode_13 == null) {
                                        _jspx_th_nav_smartNavNode_13 = new SmartNavNodeTag();
                                      }
                                      _jspx_th_nav_smartNavNode_13.setPageContext(pageContext);
                                      _jspx_th_nav_smartNavNode_13.setParent(_jspx_th_mbean_defineBeanSet_0);
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_13;
                                      int _jspx_eval8 = _jspx_th_nav_smartNavNode_13.doStartTag();
                                      if (_jspx_eval8 == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                      if (_jspx_eval8 != Tag.SKIP_BODY) {
                                        do {
                                          out.print("\r\n                       ");
                                          if (_jspx_th_nav_createMenu_0 == null) {
                                            _jspx_th_nav_createMenu_0 = new NavCreateMenuTag();
                                          }
                                          _jspx_th_nav_createMenu_0.setPageContext(pageContext);
                                          _jspx_th_nav_createMenu_0.setParent(_jspx_th_nav_smartNavNode_13);
                                          _jspx_currentTag = _jspx_th_nav_createMenu_0;
                                          if (_jspx_th_nav_createMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                          }
                                          if (_jspx_th_nav_createMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_nav_createMenu_0);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_nav_createMenu_0.getParent();
                                          _jspx_th_nav_createMenu_0.release();
                                          out.print("\r\n                         ");
                                          if (_jspx_th_mbean_iterator_bean_iterator_6 == null) {
                                            _jspx_th_mbean_iterator_bean_iterator_6 = new BeanIteratorTag();
                                          }
                                          _jspx_th_mbean_iterator_bean_iterator_6.setPageContext(pageContext);
                                          _jspx_th_mbean_iterator_bean_iterator_6.setParent(_jspx_th_nav_smartNavNode_13);
                                          _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_6;
                                          // iterator_6 is reused after release, again with no id
                                          // or class.
                                          int _jspx_eval9 = _jspx_th_mbean_iterator_bean_iterator_6.doStartTag();
                                          if (_jspx_eval9 != Tag.SKIP_BODY) {
                                            if (_jspx_eval9 == BodyTag.EVAL_BODY_BUFFERED) {
                                              out = pageContext.pushBody();
                                              _jspx_th_mbean_iterator_bean_iterator_6.setBodyContent((BodyContent) out);
                                              _jspx_th_mbean_iterator_bean_iterator_6.doInitBody();
                                            }
                                            try {
                                              do {
                                                out.print("\r\n                           ");
                                                if (_jspx_th_nav_smartNavNode_14 == null) {
                                                  _jspx_th_nav_smartNavNode_14 = new SmartNavNodeTag();
                                                }
                                                _jspx_th_nav_smartNavNode_14.setPageContext(pageContext);
                                                _jspx_th_nav_smartNavNode_14.setParent(_jspx_th_mbean_iterator_bean_iterator_6);
                                                _jspx_currentTag = _jspx_th_nav_smartNavNode_14;
                                                int _jspx_eval10 = _jspx_th_nav_smartNavNode_14.doStartTag();
                                                if (_jspx_eval10 == BodyTag.EVAL_BODY_BUFFERED) {
                                                  throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (_jspx_eval10 != Tag.SKIP_BODY) {
                                                  do {
                                                    if (_jspx_th_nav_deleteMenu_0 == null) {
                                                      _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                                    }
                                                    _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                                    _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_14);
                                                    _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                                    if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                      throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                                      _jspx_currentTag = null;
                                                      _releaseTags(_jspx_th_nav_deleteMenu_0);
                                                      return;
                                                    }
                                                    _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                                    _jspx_th_nav_deleteMenu_0.release();
                                                    out.print("\r\n                           ");
                                                  } while (_jspx_th_nav_smartNavNode_14.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                }
                                                if (_jspx_th_nav_smartNavNode_14.doEndTag() == Tag.SKIP_PAGE) {
                                                  _jspx_currentTag = null;
                                                  _releaseTags(_jspx_th_nav_smartNavNode_14);
                                                  return;
                                                }
                                                _jspx_currentTag = _jspx_th_nav_smartNavNode_14.getParent();
                                                _jspx_th_nav_smartNavNode_14.release();
                                                out.print("\r\n                         ");
                                              } while (_jspx_th_mbean_iterator_bean_iterator_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                            } finally {
                                              // Pops the body only if this use of iterator_6
                                              // pushed one.
                                              if (_jspx_eval9 == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                              }
                                            }
                                          }
                                          if (_jspx_th_mbean_iterator_bean_iterator_6.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_mbean_iterator_bean_iterator_6);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_6.getParent();
                                          _jspx_th_mbean_iterator_bean_iterator_6.release();
                                          out.print("\r\n                     ");
                                        } while (_jspx_th_nav_smartNavNode_13.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                      }
                                      if (_jspx_th_nav_smartNavNode_13.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_currentTag = null;
                                        _releaseTags(_jspx_th_nav_smartNavNode_13);
                                        return;
                                      }
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_13.getParent();
                                      _jspx_th_nav_smartNavNode_13.release();
                                      out.print("\r\n                   ");
                                    } while (_jspx_th_mbean_defineBeanSet_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                  }
                                  if (_jspx_th_mbean_defineBeanSet_0.doEndTag() == Tag.SKIP_PAGE) {
                                    _jspx_currentTag = null;
                                    _releaseTags(_jspx_th_mbean_defineBeanSet_0);
                                    return;
                                  }
                                  _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0.getParent();
                                  _jspx_th_mbean_defineBeanSet_0.release();
                                  out.print("\r\n               ");
                                } while (_jspx_th_nav_smartNavNode_12.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              }
                              if (_jspx_th_nav_smartNavNode_12.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_currentTag = null;
                                _releaseTags(_jspx_th_nav_smartNavNode_12);
                                return;
                              }
                              _jspx_currentTag = _jspx_th_nav_smartNavNode_12.getParent();
                              _jspx_th_nav_smartNavNode_12.release();
                              out.print("\r\n             ");
                            } while (_jspx_th_mbean_defineBean_bean_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          // Ends the character set bean. Its handler is released and is not used
                          // again afterwards.
                          if (_jspx_th_mbean_defineBean_bean_3.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_currentTag = null;
                            _releaseTags(_jspx_th_mbean_defineBean_bean_3);
                            return;
                          }
                          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_3.getParent();
                          _jspx_th_mbean_defineBean_bean_3.release();
                          out.print("\r\n       ");
                        }
                        // Security role assignments are listed whenever the root node's body runs,
                        // without any null test. Their set is a direct child of the root node.
                        out.print("\r\n\r\n      ");
                        if (_jspx_th_mbean_defineBeanSet_0 == null) {
                          _jspx_th_mbean_defineBeanSet_0 = new DeclareBeanSetTag();
                        }
                        _jspx_th_mbean_defineBeanSet_0.setPageContext(pageContext);
                        _jspx_th_mbean_defineBeanSet_0.setParent(_jspx_th_nav_smartNavNode_11);
                        _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0;
                        // The set is chosen by the SecurityRoleAssignmentMBean class. node_14 is
                        // its set node and node_13 its per-item node.
                        _jspx_th_mbean_defineBeanSet_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean"));
                        int _jspx_eval4 = _jspx_th_mbean_defineBeanSet_0.doStartTag();
                        if (_jspx_eval4 == BodyTag.EVAL_BODY_BUFFERED) {
                          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        if (_jspx_eval4 != Tag.SKIP_BODY) {
                          do {
                            out.print("\r\n        ");
                            if (_jspx_th_nav_smartNavNode_14 == null) {
                              _jspx_th_nav_smartNavNode_14 = new SmartNavNodeTag();
                            }
                            _jspx_th_nav_smartNavNode_14.setPageContext(pageContext);
                            _jspx_th_nav_smartNavNode_14.setParent(_jspx_th_mbean_defineBeanSet_0);
                            _jspx_currentTag = _jspx_th_nav_smartNavNode_14;
                            int _jspx_eval5 = _jspx_th_nav_smartNavNode_14.doStartTag();
                            if (_jspx_eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jspx_eval5 != Tag.SKIP_BODY) {
                              do {
                                out.print("\r\n          ");
                                if (_jspx_th_nav_createMenu_0 == null) {
                                  _jspx_th_nav_createMenu_0 = new NavCreateMenuTag();
                                }
                                _jspx_th_nav_createMenu_0.setPageContext(pageContext);
                                _jspx_th_nav_createMenu_0.setParent(_jspx_th_nav_smartNavNode_14);
                                _jspx_currentTag = _jspx_th_nav_createMenu_0;
                                if (_jspx_th_nav_createMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                  throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }
                                if (_jspx_th_nav_createMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                  _jspx_currentTag = null;
                                  _releaseTags(_jspx_th_nav_createMenu_0);
                                  return;
                                }
                                _jspx_currentTag = _jspx_th_nav_createMenu_0.getParent();
                                _jspx_th_nav_createMenu_0.release();
                                out.print("\r\n            ");
                                if (_jspx_th_mbean_iterator_bean_iterator_5 == null) {
                                  _jspx_th_mbean_iterator_bean_iterator_5 = new BeanIteratorTag();
                                }
                                _jspx_th_mbean_iterator_bean_iterator_5.setPageContext(pageContext);
                                _jspx_th_mbean_iterator_bean_iterator_5.setParent(_jspx_th_nav_smartNavNode_14);
                                _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_5;
                                // The iterator publishes each assignment under "secRole", and the
                                // loop reads that id.
                                _jspx_th_mbean_iterator_bean_iterator_5.setId(StringUtils.valueOf("secRole"));
                                _jspx_th_mbean_iterator_bean_iterator_5.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean"));
                                int _jspx_eval6 = _jspx_th_mbean_iterator_bean_iterator_5.doStartTag();
                                if (_jspx_eval6 != Tag.SKIP_BODY) {
                                  if (_jspx_eval6 == BodyTag.EVAL_BODY_BUFFERED) {
                                    out = pageContext.pushBody();
                                    _jspx_th_mbean_iterator_bean_iterator_5.setBodyContent((BodyContent) out);
                                    _jspx_th_mbean_iterator_bean_iterator_5.doInitBody();
                                  }
                                  try {
                                    do {
                                      Object _jspx__obj3 = null;
                                      // Read once per pass so each item node corresponds to the
                                      // assignment current at that pass.
                                      SecurityRoleAssignmentMBean secRole = (SecurityRoleAssignmentMBean) pageContext.findAttribute("secRole");
                                      out.print("\r\n              ");
                                      if (_jspx_th_nav_smartNavNode_13 == null) {
                                        _jspx_th_nav_smartNavNode_13 = new SmartNavNodeTag();
                                      }
                                      _jspx_th_nav_smartNavNode_13.setPageContext(pageContext);
                                      _jspx_th_nav_smartNavNode_13.setParent(_jspx_th_mbean_iterator_bean_iterator_5);
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_13;
                                      int _jspx_eval7 = _jspx_th_nav_smartNavNode_13.doStartTag();
                                      if (_jspx_eval7 == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                      if (_jspx_eval7 != Tag.SKIP_BODY) {
                                        do {
                                          out.print("\r\n                ");
                                          if (_jspx_th_nav_deleteMenu_0 == null) {
                                            _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                          }
                                          _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                          _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_13);
                                          _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                          if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                          }
                                          if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_nav_deleteMenu_0);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                          _jspx_th_nav_deleteMenu_0.release();
                                          out.print("\r\n              ");
                                        } while (_jspx_th_nav_smartNavNode_13.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                      }
                                      if (_jspx_th_nav_smartNavNode_13.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_currentTag = null;
                                        _releaseTags(_jspx_th_nav_smartNavNode_13);
                                        return;
                                      }
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_13.getParent();
                                      _jspx_th_nav_smartNavNode_13.release();
                                      out.print("\r\n            ");
                                    } while (_jspx_th_mbean_iterator_bean_iterator_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                  } finally {
                                    // Pops the body only if this iterator pushed one at start.
                                    if (_jspx_eval6 == BodyTag.EVAL_BODY_BUFFERED) {
                                      out = pageContext.popBody();
                                    }
                                  }
                                }
                                if (_jspx_th_mbean_iterator_bean_iterator_5.doEndTag() == Tag.SKIP_PAGE) {
                                  _jspx_currentTag = null;
                                  _releaseTags(_jspx_th_mbean_iterator_bean_iterator_5);
                                  return;
                                }
                                _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_5.getParent();
                                _jspx_th_mbean_iterator_bean_iterator_5.release();
                                out.print("\r\n        ");
                              } while (_jspx_th_nav_smartNavNode_14.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }
                            if (_jspx_th_nav_smartNavNode_14.doEndTag() == Tag.SKIP_PAGE) {
                              _jspx_currentTag = null;
                              _releaseTags(_jspx_th_nav_smartNavNode_14);
                              return;
                            }
                            _jspx_currentTag = _jspx_th_nav_smartNavNode_14.getParent();
                            _jspx_th_nav_smartNavNode_14.release();
                            out.print("\r\n      ");
                          } while (_jspx_th_mbean_defineBeanSet_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                        }
                        if (_jspx_th_mbean_defineBeanSet_0.doEndTag() == Tag.SKIP_PAGE) {
                          _jspx_currentTag = null;
                          _releaseTags(_jspx_th_mbean_defineBeanSet_0);
                          return;
                        }
                        _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0.getParent();
                        _jspx_th_mbean_defineBeanSet_0.release();
                        // The HTML comment text goes to the client along with the markup.
                        out.print(" <!-- end of Security Role Assignments -->  \r\n      ");
                        if (_jspx_th_mbean_defineBeanSet_0 == null) {
                          _jspx_th_mbean_defineBeanSet_0 = new DeclareBeanSetTag();
                        }
                        _jspx_th_mbean_defineBeanSet_0.setPageContext(pageContext);
                        _jspx_th_mbean_defineBeanSet_0.setParent(_jspx_th_nav_smartNavNode_11);
                        _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0;
                        // Virtual directory mappings are also listed without a null test, right
                        // after the security roles, as a second direct set under the root node.
                        _jspx_th_mbean_defineBeanSet_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean"));
                        int _jspx_eval5 = _jspx_th_mbean_defineBeanSet_0.doStartTag();
                        if (_jspx_eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        if (_jspx_eval5 != Tag.SKIP_BODY) {
                          do {
                            out.print("\r\n        ");
                            if (_jspx_th_nav_smartNavNode_13 == null) {
                              _jspx_th_nav_smartNavNode_13 = new SmartNavNodeTag();
                            }
                            _jspx_th_nav_smartNavNode_13.setPageContext(pageContext);
                            _jspx_th_nav_smartNavNode_13.setParent(_jspx_th_mbean_defineBeanSet_0);
                            _jspx_currentTag = _jspx_th_nav_smartNavNode_13;
                            int _jspx_eval6 = _jspx_th_nav_smartNavNode_13.doStartTag();
                            if (_jspx_eval6 == BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jspx_eval6 != Tag.SKIP_BODY) {
                              do {
                                out.print("\r\n          ");
                                if (_jspx_th_nav_createMenu_0 == null) {
                                  _jspx_th_nav_createMenu_0 = new NavCreateMenuTag();
                                }
                                _jspx_th_nav_createMenu_0.setPageContext(pageContext);
                                _jspx_th_nav_createMenu_0.setParent(_jspx_th_nav_smartNavNode_13);
                                _jspx_currentTag = _jspx_th_nav_createMenu_0;
                                if (_jspx_th_nav_createMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                  throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }
                                if (_jspx_th_nav_createMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                  _jspx_currentTag = null;
                                  _releaseTags(_jspx_th_nav_createMenu_0);
                                  return;
                                }
                                _jspx_currentTag = _jspx_th_nav_createMenu_0.getParent();
                                _jspx_th_nav_createMenu_0.release();
                                out.print("\r\n            ");
                                if (_jspx_th_mbean_iterator_bean_iterator_5 == null) {
                                  _jspx_th_mbean_iterator_bean_iterator_5 = new BeanIteratorTag();
                                }
                                _jspx_th_mbean_iterator_bean_iterator_5.setPageContext(pageContext);
                                _jspx_th_mbean_iterator_bean_iterator_5.setParent(_jspx_th_nav_smartNavNode_13);
                                _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_5;
                                // This iterator is also given the id "secRole". The read below
                                // uses that same id, so the two must be changed together.
                                _jspx_th_mbean_iterator_bean_iterator_5.setId(StringUtils.valueOf("secRole"));
                                _jspx_th_mbean_iterator_bean_iterator_5.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean"));
                                int _jspx_eval7 = _jspx_th_mbean_iterator_bean_iterator_5.doStartTag();
                                if (_jspx_eval7 != Tag.SKIP_BODY) {
                                  if (_jspx_eval7 == BodyTag.EVAL_BODY_BUFFERED) {
                                    out = pageContext.pushBody();
                                    _jspx_th_mbean_iterator_bean_iterator_5.setBodyContent((BodyContent) out);
                                    _jspx_th_mbean_iterator_bean_iterator_5.doInitBody();
                                  }
                                  try {
                                    do {
                                      Object _jspx__obj3 = null;
                                      // Cast to VirtualDirectoryMappingMBean. Another type under
                                      // that id would throw ClassCastException into the catch.
                                      VirtualDirectoryMappingMBean virtualDirMapping = (VirtualDirectoryMappingMBean) pageContext.findAttribute("secRole");
                                      out.print("\r\n              ");
                                      if (_jspx_th_nav_smartNavNode_14 == null) {
                                        _jspx_th_nav_smartNavNode_14 = new SmartNavNodeTag();
                                      }
                                      _jspx_th_nav_smartNavNode_14.setPageContext(pageContext);
                                      _jspx_th_nav_smartNavNode_14.setParent(_jspx_th_mbean_iterator_bean_iterator_5);
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_14;
                                      int _jspx_eval8 = _jspx_th_nav_smartNavNode_14.doStartTag();
                                      if (_jspx_eval8 == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                      if (_jspx_eval8 != Tag.SKIP_BODY) {
                                        do {
                                          out.print("\r\n                ");
                                          if (_jspx_th_nav_deleteMenu_0 == null) {
                                            _jspx_th_nav_deleteMenu_0 = new NavDeleteMenuTag();
                                          }
                                          _jspx_th_nav_deleteMenu_0.setPageContext(pageContext);
                                          _jspx_th_nav_deleteMenu_0.setParent(_jspx_th_nav_smartNavNode_14);
                                          _jspx_currentTag = _jspx_th_nav_deleteMenu_0;
                                          if (_jspx_th_nav_deleteMenu_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                          }
                                          if (_jspx_th_nav_deleteMenu_0.doEndTag() == Tag.SKIP_PAGE) {
                                            _jspx_currentTag = null;
                                            _releaseTags(_jspx_th_nav_deleteMenu_0);
                                            return;
                                          }
                                          _jspx_currentTag = _jspx_th_nav_deleteMenu_0.getParent();
                                          _jspx_th_nav_deleteMenu_0.release();
                                          out.print("\r\n              ");
                                        } while (_jspx_th_nav_smartNavNode_14.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                      }
                                      if (_jspx_th_nav_smartNavNode_14.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_currentTag = null;
                                        _releaseTags(_jspx_th_nav_smartNavNode_14);
                                        return;
                                      }
                                      _jspx_currentTag = _jspx_th_nav_smartNavNode_14.getParent();
                                      _jspx_th_nav_smartNavNode_14.release();
                                      out.print("\r\n            ");
                                    } while (_jspx_th_mbean_iterator_bean_iterator_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                  } finally {
                                    // Restores out after the mapping iteration whenever a body was
                                    // pushed.
                                    if (_jspx_eval7 == BodyTag.EVAL_BODY_BUFFERED) {
                                      out = pageContext.popBody();
                                    }
                                  }
                                }
                                if (_jspx_th_mbean_iterator_bean_iterator_5.doEndTag() == Tag.SKIP_PAGE) {
                                  _jspx_currentTag = null;
                                  _releaseTags(_jspx_th_mbean_iterator_bean_iterator_5);
                                  return;
                                }
                                _jspx_currentTag = _jspx_th_mbean_iterator_bean_iterator_5.getParent();
                                _jspx_th_mbean_iterator_bean_iterator_5.release();
                                out.print("\r\n        ");
                              } while (_jspx_th_nav_smartNavNode_13.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }
                            if (_jspx_th_nav_smartNavNode_13.doEndTag() == Tag.SKIP_PAGE) {
                              _jspx_currentTag = null;
                              _releaseTags(_jspx_th_nav_smartNavNode_13);
                              return;
                            }
                            _jspx_currentTag = _jspx_th_nav_smartNavNode_13.getParent();
                            _jspx_th_nav_smartNavNode_13.release();
                            out.print("\r\n      ");
                          } while (_jspx_th_mbean_defineBeanSet_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                        }
                        if (_jspx_th_mbean_defineBeanSet_0.doEndTag() == Tag.SKIP_PAGE) {
                          _jspx_currentTag = null;
                          _releaseTags(_jspx_th_mbean_defineBeanSet_0);
                          return;
                        }
                        _jspx_currentTag = _jspx_th_mbean_defineBeanSet_0.getParent();
                        _jspx_th_mbean_defineBeanSet_0.release();
                        // Closes the mapping set. The HTML comment is written to the client.
                        out.print(" <!-- end of VD Mapping -->  \r\n\r\n\r\n\r\n    ");
                      } while (_jspx_th_nav_smartNavNode_11.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    // Ending the root node closes the whole extension subtree. After release, the
                    // current tag returns to the extension descriptor bean tag.
                    if (_jspx_th_nav_smartNavNode_11.doEndTag() == Tag.SKIP_PAGE) {
                      _jspx_currentTag = null;
                      _releaseTags(_jspx_th_nav_smartNavNode_11);
                      return;
                    }
                    _jspx_currentTag = _jspx_th_nav_smartNavNode_11.getParent();
                    _jspx_th_nav_smartNavNode_11.release();
                    out.print("\r\n  ");
                  } while (_jspx_th_mbean_defineBean_bean_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                }
                if (_jspx_th_mbean_defineBean_bean_2.doEndTag() == Tag.SKIP_PAGE) {
                  _jspx_currentTag = null;
                  _releaseTags(_jspx_th_mbean_defineBean_bean_2);
                  return;
                }
                _jspx_currentTag = _jspx_th_mbean_defineBean_bean_2.getParent();
                _jspx_th_mbean_defineBean_bean_2.release();
                // Read again after the end tag, so the variable holds whatever the page context
                // has under "webAppExt" once the tag has finished.
                webAppExt = (WebAppExtDescriptorMBean) pageContext.findAttribute("webAppExt");
                out.print("\r\n");
              } else {
                // No extension descriptor: only a create menu for WebAppExtDescriptorMBean is
                // shown, as a child of the web descriptor bean tag.
                out.print("\r\n     ");
                if (_jspx_th_nav_createMenu_1 == null) {
                  _jspx_th_nav_createMenu_1 = new NavCreateMenuTag();
                }
                _jspx_th_nav_createMenu_1.setPageContext(pageContext);
                _jspx_th_nav_createMenu_1.setParent(_jspx_th_mbean_defineBean_bean_1);
                _jspx_currentTag = _jspx_th_nav_createMenu_1;
                _jspx_th_nav_createMenu_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean"));
                if (_jspx_th_nav_createMenu_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (_jspx_th_nav_createMenu_1.doEndTag() == Tag.SKIP_PAGE) {
                  _jspx_currentTag = null;
                  _releaseTags(_jspx_th_nav_createMenu_1);
                  return;
                }
                _jspx_currentTag = _jspx_th_nav_createMenu_1.getParent();
                _jspx_th_nav_createMenu_1.release();
                out.print("\r\n");
              }
              // Printed after either branch, once per pass of the web descriptor bean body.
              out.print("\r\n\r\n");
            } while (_jspx_th_mbean_defineBean_bean_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // Ending the web descriptor bean tag. SKIP_PAGE here releases it and the ActionTag.
          if (_jspx_th_mbean_defineBean_bean_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_currentTag = null;
            _releaseTags(_jspx_th_mbean_defineBean_bean_1);
            return;
          }
          _jspx_currentTag = _jspx_th_mbean_defineBean_bean_1.getParent();
          _jspx_th_mbean_defineBean_bean_1.release();
          // Refreshed after the end tag, matching the value left in the page context.
          webDescriptor = (WebDescriptorMBean) pageContext.findAttribute("webDescriptor");
          out.print("\r\n");
        } while (_jspx_th_mbean_action_action_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Ending the ActionTag. SKIP_PAGE here releases only this tag, since it has no parent.
      if (_jspx_th_mbean_action_action_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_currentTag = null;
        _releaseTags(_jspx_th_mbean_action_action_0);
        return;
      }
      _jspx_currentTag = _jspx_th_mbean_action_action_0.getParent();
      _jspx_th_mbean_action_action_0.release();
      // Re-read after the end tag, like the other scripting variables.
      action = (MBeanNavAction) pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n\r\n");
    } catch (Throwable t) {
      // Pops any body content still pushed. The finally blocks restore out for exceptions thrown
      // inside iterator bodies, but an exception from doInitBody comes after pushBody and before
      // the try, leaving out at the BodyContent until this loop pops it.
      while (out != null && out != _jspx__origOut) {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and every ancestor, then hands the Throwable to the page
      // context that was set up with "/common/error.jsp" as error page. Between tags,
      // _jspx_currentTag holds the still-open parent, so no released sibling is touched.
      _releaseTags(_jspx_currentTag);
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }

  /**
   * Releases a tag and every ancestor reachable through getParent, innermost first, until a tag
   * with no parent. A null argument releases nothing.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag t2 = t;
      // The parent is read before release because release may reset the handler's state, including
      // its parent link, which would cut the walk short.
      t = t.getParent();
      // An Exception from one release is ignored so the rest of the chain still gets released.
      // Errors are not caught and propagate to the caller.
      try {
        t2.release();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Static form of the staleness check, for callers that hold a StaleChecker but no servlet
   * instance. It uses the same resource path and arguments as _isStale.
   */
  public static boolean _staticIsStale(StaleChecker _jspx__sc) {
    Object _jspx__app = null;
    long _jspx__appTime = 0;
    if (_jspx__sc.isResourceStale("/war/webappext/nav.jsp", 1077838327578L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * Used both as the raw Content-Type header and in setContentType, declaring HTML in UTF-8.
   */
  private static final String CONTENT_TYPE = "text/html; charset=UTF-8";
  /**
   * Filled the first time the reference descriptor popup path runs and null until then. Being
   * static, it is kept for all later requests to this class.
   */
  static Class referenceDescriptorMBeanClass;
  /**
   * Filled the first time the character set parameters popup path runs. It is separate from the
   * reference descriptor cache.
   */
  static Class charsetParamsMBeanClass;

  /**
   * Loads a class by name through Class.forName, which uses the caller's class loader and
   * initializes the class.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnf) {
      // Rethrows a missing class as NoClassDefFoundError with the same message. Because that is an
      // unchecked Error, the conditional expressions that call this need no try, yet inside
      // _jspService it still reaches the Throwable catch.
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }
}
