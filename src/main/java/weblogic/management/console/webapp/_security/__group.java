/*
 * Renders the console page for creating or editing a security group as a servlet that drives a
 * nested chain of JSP custom tags. A request enters _jspService, which opens an action tag and
 * takes the current SecurityDialogAction from the action context. It then declares the action's
 * object as an LWTableData bean and, inside a page tag, emits a header link when editing, followed
 * by a dialog with General, Membership and Details sections. The three nested ModelAttribute
 * classes read and write the group's name, description and parent groups on that bean, and they
 * back the form controls. The _parent field records the innermost open tag, so an early exit or a
 * caught error can release every open tag up to the root with _releaseTags. _isStale and
 * _staticIsStale ask a StaleChecker whether the page resource is newer than a recorded timestamp.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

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
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.security.CreateGroupAction;
import weblogic.management.console.actions.security.EditGroupAction;
import weblogic.management.console.actions.security.ListGroupsAction;
import weblogic.management.console.actions.security.ListLWSecurityAction;
import weblogic.management.console.actions.security.SecurityDialogAction;
import weblogic.management.console.actions.security.SelectProviderAction;
import weblogic.management.console.info.ModelAttribute;
import weblogic.management.console.info.Valid;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.ChooserControlTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Servlet whose tag handlers are local to each _jspService call; the only class-level state is the
 * two lazily filled Class caches below.
 */
public final class __group
  extends JspBase
  implements StaleIndicator
{
  /**
   * Cache of the String class, filled on first use by the NameAttribute or DescriptionAttribute
   * constructor through classForName and reused after that.
   */
  static Class stringClass;
  /**
   * Cache of the String[] class, filled on first use by the ParentsAttribute constructor. The
   * array form of the type name is needed because Class.forName only accepts array classes in that
   * form.
   */
  static Class stringArrayClass;
  
  /**
   * Casts the servlet context to StaleChecker, so a context that does not implement it throws
   * ClassCastException here. The method returns the checker's answer for the page resource against
   * the stored timestamp.
   */
  public boolean _isStale() {
    StaleChecker _stChecker = (StaleChecker)this.getServletConfig().getServletContext();
    long _oldTime, _newTime;
    if (_stChecker.isResourceStale("/security/Group.jsp",(_oldTime=1077838326046L),"7.0.5.0","America/Los_Angeles")) return true;
    return false;
  }
  
  /**
   * Every tag follows one protocol: set the page context and parent, set its attributes, call
   * doStartTag, repeat the body while doAfterBody returns EVAL_BODY_AGAIN, then call doEndTag.
   * SKIP_PAGE from doEndTag releases the open chain and returns at once. Otherwise _parent moves
   * back to the tag's parent and the tag is released.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletContext servletContext = this.getServletConfig().getServletContext();
    // Always the innermost tag that has been opened and not yet released. The catch block and each
    // SKIP_PAGE exit walk up from it, so it must be updated on every open and close.
    Tag _parent = null;
    int letItrCounter1 = 0;
    int letItrCounter2 = 0;
    int letItrCounter3 = 0;
    int letItrCounter4 = 0;
    int letItrCounter5 = 0;
    int letItrCounter6 = 0;
    int letItrCounter7 = 0;
    // Handlers start null and are created at their first use only. The section handler then serves
    // all three dialog sections, the form handler serves both forms, and the attribute handler
    // serves both the name and description controls, each reset by its setters before reuse.
    ActionTag action = null;
    DeclareBeanTag theBean = null;
    CreateLinkTag createLink = null;
    ChooserControlTag members = null;
    DialogTag about = null;
    ThreeColumnFormTag form = null;
    HeaderLinksTag headerLinks = null;
    DialogTag section = null;
    TextTag i18nText = null;
    ReflectingControlTag attribute = null;
    PageTag page = null;
    __group _atThis=this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Creates the page context with /common/error.jsp as the error page, a session, an 8192-byte
    // buffer and autoflush. Any Throwable caught below is handed to this context.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
                       "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the page's own writer, so the catch block can pop buffered bodies until out is that
    // writer again.
    JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);
    try
    {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
    
        if (action == null)  
          action = new ActionTag();
        action.setPageContext(pageContext);
        action.setParent(null);
        _parent = action;
        // After doStartTag, the page scope is searched for the id "action" and the result is cast
        // to SecurityDialogAction. An object of another type there throws ClassCastException,
        // which reaches the catch block.
        action.setId(StringUtils.valueOf("action"));
        action.setClass(StringUtils.valueOf("weblogic.management.console.actions.security.SecurityDialogAction"));
        int action__EvalResult = action.doStartTag();
        // ActionTag does not implement BodyTag, so a buffered-body result cannot be honoured and
        // is rejected. The same check is repeated for every other tag that is not a BodyTag.
        if (action__EvalResult == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        SecurityDialogAction action_t = (weblogic.management.console.actions.security.SecurityDialogAction)pageContext.findAttribute("action");
        // The body is skipped only on SKIP_BODY. Otherwise the do/while renders it once and
        // repeats it while doAfterBody asks.
        if (action__EvalResult != Tag.SKIP_BODY)
        {
        do
        {
          SecurityDialogAction action_t2 = (weblogic.management.console.actions.security.SecurityDialogAction)pageContext.findAttribute("action");
          out.print("\r\n\r\n");
          // decl is read from the InternalActionContext of this page context, not from the
          // "action" attribute. Both reads assume a SecurityDialogAction, and the cast fails
          // otherwise.
          SecurityDialogAction decl = (SecurityDialogAction)
              InternalActionContext.getInstance(pageContext).getAction();
          // The continue action becomes the submit action of both forms below.
          RequestableAction continueAction = decl.getContinueAction();
          // The attribute objects are created anew on each pass of the action body and are shared
          // by the controls in the General and Membership forms.
          NameAttribute nameAttribute = new NameAttribute(this);
          DescriptionAttribute descAttribute = new DescriptionAttribute(this);
          ParentsAttribute membersAttribute = new ParentsAttribute(this);
          String title = "";
          // lwQuery stays null for a create and is set only when editing. It is read only inside
          // the edit-only header link, so the link never receives null from this code.
          SelectProviderAction lwQuery = null;
          // Page title and, when editing, the action behind the "create group" header link
          if (decl instanceof CreateGroupAction) {
            title = "Create Group";
          } else if (decl instanceof EditGroupAction) {
            title = "Group";
            // The list action is scoped to the edited group's realm. The create action and the
            // provider selection reuse that same scope and take the list action as their last
            // argument.
            ListLWSecurityAction listAction = new ListGroupsAction();
            listAction.setScopeMBean(((EditGroupAction) decl).getRealm());
            CreateGroupAction createAction = new CreateGroupAction(listAction.getScopeMBean(), null, listAction);
            lwQuery = new SelectProviderAction(listAction.getScopeMBean(),
                "weblogic.management.security.authentication.AuthenticationProvider", createAction, listAction);
          }
            out.print("\r\n");
            out.print("\r\n  ");
    
        if (theBean == null)  
          theBean = new DeclareBeanTag();
        theBean.setPageContext(pageContext);
        theBean.setParent(action);
        _parent = theBean;
        // The bean is the action's getObject result. The tag publishes it under "theBean", and
        // lwTableData reads it back cast to LWTableData.
        theBean.setBean(action_t2.getObject());
        theBean.setId(StringUtils.valueOf("theBean"));
        theBean.setClass(StringUtils.valueOf("weblogic.management.console.tags.security.LWTableData"));
        int theBean__EvalResult = theBean.doStartTag();
        if (theBean__EvalResult == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        LWTableData lwTableData = (weblogic.management.console.tags.security.LWTableData)pageContext.findAttribute("theBean");
        if (theBean__EvalResult != Tag.SKIP_BODY)
        {
        do
        {
          LWTableData lwTableData2 = (weblogic.management.console.tags.security.LWTableData)pageContext.findAttribute("theBean");
          out.print("\r\n    ");
    
        if (page == null)
          page = new PageTag();
        page.setPageContext(pageContext);
        page.setParent(theBean);
        _parent = page;
        // title is "" when decl is neither a create nor an edit action, so the page tag then gets
        // an empty title id.
        page.setTitleId( title);
        int page__EvalResult = page.doStartTag();
        if (page__EvalResult == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (page__EvalResult != Tag.SKIP_BODY)
        {
        do
        {
          out.print("\r\n    ");
          // The header links, holding a single create link, are emitted only when editing an
          // existing group.
          if (decl instanceof EditGroupAction)
          {
            out.print("\r\n        ");
    
                    if (headerLinks == null)  
                      headerLinks = new HeaderLinksTag();
                    headerLinks.setPageContext(pageContext);
                    headerLinks.setParent(page);
                    _parent = headerLinks;
                    int headerLinks__EvalResult = headerLinks.doStartTag();
                    if (headerLinks__EvalResult == BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (headerLinks__EvalResult != Tag.SKIP_BODY)
                    {
                    do
                    {
                      out.print("\r\n        ");
    
        if (createLink == null)  
          createLink = new CreateLinkTag();
        createLink.setPageContext(pageContext);
        createLink.setParent(headerLinks);
        _parent = createLink;
        createLink.setClass(StringUtils.valueOf("weblogic.management.console.actions.security.runtime.Group"));
        // lwQuery was built in the edit branch above. This code runs under the same instanceof
        // test, so the value is set.
        createLink.setAction(lwQuery);
        if(createLink.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if(createLink.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(createLink);
          return;
        }
        _parent = createLink.getParent();
        createLink.release();
                      out.print("\r\n    ");
                    }
                    while (headerLinks.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if(headerLinks.doEndTag() == Tag.SKIP_PAGE) {
                      _parent = null;
                      _releaseTags(headerLinks);
                      return;
                    }
                    _parent = headerLinks.getParent();
                    headerLinks.release();
            out.print("\r\n\r\n    ");
          }
            out.print("\r\n\r\n      ");
    
        if (about == null)  
          about = new DialogTag();
        about.setPageContext(pageContext);
        about.setParent(page);
        _parent = about;
        // DialogTag may buffer its body. On EVAL_BODY_BUFFERED, out is replaced by a pushed
        // BodyContent that receives all writes inside the dialog, and the finally below pops it.
        int about__EvalResult = about.doStartTag();
        if (about__EvalResult == BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.pushBody();
          about.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          about.doInitBody();
        }
        if (about__EvalResult != Tag.SKIP_BODY)
        {
          // Popping in finally keeps the writer stack balanced even when an exception leaves the
          // body. Without it, the catch block would see a nested writer.
          try {
          do
          {
            out.print("\r\n        ");
    
        if (section == null)  
          section = new DialogTag();
        section.setPageContext(pageContext);
        section.setParent(about);
        _parent = section;
        // The same section handler is reused for the General, Membership and Details dialogs. Each
        // use sets the page context, parent and name again before doStartTag.
        section.setName(StringUtils.valueOf("General"));
        int section__EvalResult = section.doStartTag();
        if (section__EvalResult == BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.pushBody();
          section.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          section.doInitBody();
        }
        if (section__EvalResult != Tag.SKIP_BODY)
        {
          try {
          do
          {
            out.print("\r\n          ");
    
        if (form == null)  
          form = new ThreeColumnFormTag();
        form.setPageContext(pageContext);
        form.setParent(section);
        _parent = form;
        // Both forms submit to continueAction, taken from decl above.
        form.setSubmitAction(continueAction);
        int form__EvalResult = form.doStartTag();
        if (form__EvalResult == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (form__EvalResult != Tag.SKIP_BODY)
        {
          do
          {
            out.print("\r\n            ");
    
        if (attribute == null)  
          attribute = new ReflectingControlTag();
        attribute.setPageContext(pageContext);
        attribute.setParent(form);
        _parent = attribute;
        // The name control gets nameAttribute, whose constructor marks it as not changeable,
        // required and shown as the display name.
        attribute.setAttributeInstance(nameAttribute);
        // The control is given no body loop. Its doStartTag result goes straight to
        // StandardTagLib.fakeEmptyBodyTag, and doEndTag follows.
        StandardTagLib.fakeEmptyBodyTag(pageContext, attribute,attribute.doStartTag(),true);
        if(attribute.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(attribute);
          return;
        }
        _parent = attribute.getParent();
        attribute.release();
            out.print("\r\n            ");
    
        if (attribute == null)  
          attribute = new ReflectingControlTag();
        attribute.setPageContext(pageContext);
        attribute.setParent(form);
        _parent = attribute;
        // The attribute handler released just above is set up again for the description, which is
        // changeable.
        attribute.setAttributeInstance(descAttribute);
        StandardTagLib.fakeEmptyBodyTag(pageContext, attribute,attribute.doStartTag(),true);
        if(attribute.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(attribute);
          return;
        }
        _parent = attribute.getParent();
        attribute.release();
            out.print("\r\n          ");
          }
          while (form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if(form.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(form);
          return;
        }
        _parent = form.getParent();
        form.release();
            out.print("\r\n        ");
          }
          while (section.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          finally {
            if (section__EvalResult == BodyTag.EVAL_BODY_BUFFERED)
              out = pageContext.popBody();
          }
        }
        if(section.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(section);
          return;
        }
        _parent = section.getParent();
        section.release();
            out.print("\r\n        ");
    
        if (section == null)  
          section = new DialogTag();
        section.setPageContext(pageContext);
        section.setParent(about);
        _parent = section;
        section.setName(StringUtils.valueOf("Membership"));
        // A separate result variable is used so the finally below pops the body only if this use
        // of the section pushed one.
        int section__EvalResult2 = section.doStartTag();
        if (section__EvalResult2 == BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.pushBody();
          section.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          section.doInitBody();
        }
        if (section__EvalResult2 != Tag.SKIP_BODY)
        {
          try {
          do
          {
            out.print("\r\n          ");
    
        if (form == null)  
          form = new ThreeColumnFormTag();
        form.setPageContext(pageContext);
        form.setParent(section);
        _parent = form;
        form.setSubmitAction(continueAction);
        int form__EvalResult2 = form.doStartTag();
        if (form__EvalResult2 == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (form__EvalResult2 != Tag.SKIP_BODY)
        {
          do
          {
            out.print("\r\n            ");
    
        if (members == null)  
          members = new ChooserControlTag();
        members.setPageContext(pageContext);
        members.setParent(form);
        _parent = members;
        // The chooser takes its chosen values, and its available values from getValids, from
        // membersAttribute, which is the group's Parents.
        members.setAttributeInstance(membersAttribute);
        // The string "10" is parsed into an Integer height of 10 for the chooser.
        members.setHeight(Integer.valueOf(StringUtils.valueOf("10")));
        // Label ids are message keys for the chosen and available lists; they are not literal
        // text.
        members.setChosenLabelId(StringUtils.valueOf("Group.label.Parents.chosen"));
        members.setAvailableLabelId(StringUtils.valueOf("Group.label.Parents.available"));
        StandardTagLib.fakeEmptyBodyTag(pageContext, members,members.doStartTag(),true);
        if(members.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(members);
          return;
        }
        _parent = members.getParent();
        members.release();
            out.print("\r\n          ");
          }
          while (form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if(form.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(form);
          return;
        }
        _parent = form.getParent();
        form.release();
            out.print("\r\n        ");
          }
          while (section.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          finally {
            if (section__EvalResult2 == BodyTag.EVAL_BODY_BUFFERED)
              out = pageContext.popBody();
          }
        }
        if(section.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(section);
          return;
        }
        _parent = section.getParent();
        section.release();
            out.print("\r\n        ");
    
        if (section == null)  
          section = new DialogTag();
        section.setPageContext(pageContext);
        section.setParent(about);
        _parent = section;
        section.setName(StringUtils.valueOf("Details"));
        int section__EvalResult3 = section.doStartTag();
        if (section__EvalResult3 == BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.pushBody();
          section.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          section.doInitBody();
        }
        if (section__EvalResult3 != Tag.SKIP_BODY)
        {
          try {
          do
          {
            out.print("\r\n            ");
    
        if (i18nText == null)  
          i18nText = new TextTag();
        i18nText.setPageContext(pageContext);
        i18nText.setParent(section);
        _parent = i18nText;
        // The Details section holds only the text looked up by the key message.nodetails.
        i18nText.setTextId(StringUtils.valueOf("message.nodetails"));
        if(i18nText.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if(i18nText.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(i18nText);
          return;
        }
        _parent = i18nText.getParent();
        i18nText.release();
            out.print("\r\n        ");
          }
          while (section.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          finally {
            if (section__EvalResult3 == BodyTag.EVAL_BODY_BUFFERED)
              out = pageContext.popBody();
          }
        }
        if(section.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(section);
          return;
        }
        _parent = section.getParent();
        section.release();
      out.print("\r\n      ");
          }
          while (about.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          finally {
            if (about__EvalResult == BodyTag.EVAL_BODY_BUFFERED)
              out = pageContext.popBody();
          }
        }
        if(about.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(about);
          return;
        }
        _parent = about.getParent();
        about.release();
          out.print("\r\n    ");
        }
        while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if(page.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(page);
          return;
        }
        _parent = page.getParent();
        page.release();
            out.print("\r\n  ");
        }
        while (theBean.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if(theBean.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(theBean);
          return;
        }
        _parent = theBean.getParent();
        theBean.release();
        // Reads the bean attribute again after its end tag, mirroring the read made after
        // doStartTag.
        lwTableData = (weblogic.management.console.tags.security.LWTableData)pageContext.findAttribute("theBean");
        out.print("\r\n");
      }
      while (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
    if(action.doEndTag() == Tag.SKIP_PAGE) {
      _parent = null;
      _releaseTags(action);
      return;
    }
    _parent = action.getParent();
    action.release();
    // Reads the action attribute again after the action tag has ended.
    action_t = (weblogic.management.console.actions.security.SecurityDialogAction)pageContext.findAttribute("action");
    out.print("\r\n\r\n");
    } catch (Throwable t) {
      // Pops any BodyContent that is still pushed, so the error page writes to the page's own
      // writer rather than to a buffer.
      while (out != null && out != _originalOut) {
	out = pageContext.popBody();
      }
      // Releases the chain from the innermost open tag to the root before the error is handed to
      // the page context.
      _releaseTags(_parent);
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }
  
  /**
   * Walks from the given tag to the root through getParent and releases each tag. The parent is
   * read before release is called, so the walk does not depend on the tag's state afterwards. An
   * exception from one release is ignored, so the remaining tags are still released. A null
   * argument does nothing.
   */
  private static void _releaseTags(Tag _parent) {
    while(_parent != null) {
      Tag t = _parent;
      _parent = _parent.getParent();
      try { t.release(); }
      catch(Exception _ex) { };
    }
  }
  
  /**
   * Static form of _isStale that takes the checker directly. It tests the same resource path and
   * timestamp.
   */
  public static boolean _staticIsStale(StaleChecker _stChecker) {
    long _oldTime, _newTime;
    if (_stChecker.isResourceStale("/security/Group.jsp",(_oldTime=1077838326046L),"7.0.5.0","America/Los_Angeles")) return true;
    return false;
  }
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError with the same message. Being an Error,
   * it can be raised from the attribute constructors' field initialisation without a throws
   * clause.
   */
  static Class classForName(String clazz) {
    try {
      return Class.forName(clazz);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
    
  /**
   * Binds the group model's Name to LWTableData.getName and setName. It is typed as String, not
   * changeable, required and used as the display name.
   */
  public static class NameAttribute extends ModelAttribute {
    private final __group owner;
    
    public NameAttribute(__group caller) {
      super("weblogic.management.security.Group","Name",
        __group.stringClass != null ? __group.stringClass : (__group.stringClass = __group.classForName("java.lang.String")) );
      this.owner= caller;
      setChangeable(false);
      setDisplayName(true);
      setRequired(true);
    }
    
    
    /**
     * data must be an LWTableData. Any exception, including a failed cast, is printed and null is
     * returned.
     */
    public Object doGet(Object data) {
      Object value = null;
      try {
      value = ((weblogic.management.console.tags.security.LWTableData)data).getName();
      } catch(Exception e) {
        e.printStackTrace();
      }
      return value;
    }
    
    
    /**
     * Exceptions from the cast or from setName are printed and not rethrown, so the method returns
     * normally in that case.
     */
    public void doSet(Object data, Object value) throws Exception {
      try {
      ((weblogic.management.console.tags.security.LWTableData)data).setName((java.lang.String)value);
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
  }
    
    
  /**
   * Binds the group's Description, typed as String and changeable. The value is read from and
   * written to the group's provider through Security, keyed by provider and group name.
   */
  public static class DescriptionAttribute extends ModelAttribute {
    private final __group owner;
    
    public DescriptionAttribute(__group caller) {
      super("weblogic.management.security.Group","Description",
        __group.stringClass != null ? __group.stringClass : (__group.stringClass = __group.classForName("java.lang.String")) );
      this.owner= caller;
      setChangeable(true);
    }
    
    
    /**
     * Looks up the description by the bean's provider and name. On any exception it prints the
     * trace and returns null.
     */
    public Object doGet(Object data) throws Exception {
      Object value = null;
      try {
      weblogic.management.console.tags.security.LWTableData lwData = (weblogic.management.console.tags.security.LWTableData)data;
      value = weblogic.management.console.utils.Security.getGroupDescription(lwData.getProvider(), lwData.getName());
      } catch(Exception e) {
        e.printStackTrace();
      }
      return value;
    }
    
    
    /**
     * The provider is updated before the local data, so if the provider call fails, the local copy
     * keeps its old value and the error is passed on to the caller.
     */
    public void doSet(Object data, Object value) throws Exception {
      try {
      weblogic.management.console.tags.security.LWTableData lwData = (weblogic.management.console.tags.security.LWTableData)data;
      weblogic.management.console.utils.Security.setGroupDescription(lwData.getProvider(), lwData.getName(), (java.lang.String)value);
      lwData.setDescription((java.lang.String)value);
      } catch(Exception e) {
        e.printStackTrace();
        throw e;
      }
    }
  }
    
    
  /**
   * Binds the group's Parents, meaning the groups this group is a member of. It is typed as
   * String[], changeable, and offers a list of valid values through getValids.
   */
  public static class ParentsAttribute extends ModelAttribute {
    private final __group owner;
    
    public ParentsAttribute(__group caller) {
      super("weblogic.management.security.Group","Parents",
        __group.stringArrayClass != null ? __group.stringArrayClass : (__group.stringArrayClass = __group.classForName("[Ljava.lang.String;")) );
      this.owner= caller;
      setChangeable(true);
      setValids(true);
    }
    
    
    /**
     * Returns an ArrayList of the names of the groups that getMemberGroups reports for this group,
     * in iteration order. The list is empty when the group has no parents.
     */
    public Object doGet(Object data) throws Exception {
      Object value = null;
      Collection c = new ArrayList();
      weblogic.management.console.tags.security.LWTableData group = (weblogic.management.console.tags.security.LWTableData)data;
      Collection groups = weblogic.management.console.utils.Security.getMemberGroups(group.getProvider(), group.getName());
      Iterator i = groups.iterator();
      weblogic.management.console.tags.security.LWTableData g;
      while (i.hasNext()) {
          g = (weblogic.management.console.tags.security.LWTableData)i.next();
          c.add(g.getName());
      }
      value=c;
      return value;
    }
    
    
    /**
     * Reconciles membership against the chosen names in v, using one snapshot of the current
     * parents taken before any change. Parents missing from v are removed, then names in v missing
     * from the snapshot are added. For example, with current {A,B} and v={B,C}, A is removed, B is
     * untouched and C is added. A null v throws NullPointerException.
     */
    public void doSet(Object data, Object value) throws Exception {
      weblogic.management.console.tags.security.LWTableData group = (weblogic.management.console.tags.security.LWTableData)data;
      String[] v = (String[])value;
      String name;
      Collection memberGroups = weblogic.management.console.utils.Security.getMemberGroups(group.getProvider(), group.getName());
      Iterator i = memberGroups.iterator();
      while (i.hasNext()) {
        name = ((weblogic.management.console.tags.security.LWTableData)i.next()).getName();
    
        boolean doesNotExist = true;
        for (int j=0; j<v.length; j++) {
          if (v[j].equals(name)) {
            doesNotExist=false;
            break;
          }
        }
        if (doesNotExist) {
          // Passes the parent's name first and this group's name second, which removes this group
          // from that parent.
          weblogic.management.console.utils.Security.removeMemberFromGroup(group.getProvider(), name, group.getName());
        }
      }
      // The snapshot is not updated after an add, so a name repeated in v that is not yet a parent
      // leads to addMemberToGroup being called once per repeat.
      for (int j=0; j<v.length; j++) {
        boolean doesNotExist = true;
        i = memberGroups.iterator();
        while (i.hasNext()) {
          name = ((weblogic.management.console.tags.security.LWTableData)i.next()).getName();
          if (v[j].equals(name)) {
            doesNotExist = false;
            break;
          }
        }
        if (doesNotExist) {
          weblogic.management.console.utils.Security.addMemberToGroup(group.getProvider(), v[j], group.getName());
        }
      }
    }
    
    /**
     * Offers every group in the provider except the current parents and the group itself. For
     * example, if the provider holds A, B, C and G, and G's parents are {A}, the valids for G are
     * B and C.
     */
    public Valid[] getValids(Object data) throws Exception {
      ArrayList valids = new ArrayList();
      weblogic.management.console.tags.security.LWTableData group = (weblogic.management.console.tags.security.LWTableData)data;
      // Queries the provider with the pattern "*" and a limit of 1000, so only the groups that
      // this call returns can be offered.
      Collection c = weblogic.management.console.utils.Security.getGroupsInProvider(group.getProvider(), "*", 1000);
      Collection parents = weblogic.management.console.utils.Security.getMemberGroups(group.getProvider(), group.getName());
    
      Iterator i = c.iterator();
      while (i.hasNext()) {
        String validValue = ((weblogic.management.console.tags.security.LWTableData)i.next()).getName();
        Iterator p = parents.iterator();
        boolean alreadyParent = false;
        // The inner scan does not stop at a match. It checks every parent, and a single equal name
        // is enough to exclude the candidate.
        while (p.hasNext()) {
          String parent = ((weblogic.management.console.tags.security.LWTableData)p.next()).getName();
          if (validValue.equals(parent)) {
            alreadyParent=true;
          }
        }
        if (!alreadyParent && !validValue.equals(group.getName())) {
          valids.add(validValue);
        }
      }
      return Valid.Factory.getValids(valids);
    }
  }
}
