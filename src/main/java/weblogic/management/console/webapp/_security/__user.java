/*
 * Renders the user dialog for /security/User.jsp. It reads the current SecurityDialogAction and
 * builds five ModelAttribute objects bound to an LWTableData user. It then walks a fixed tree of
 * console tags: an outer dialog holding a General dialog (name, description, password, plus a
 * confirmation field when creating), a Groups dialog with a group chooser, and a Details dialog
 * with one text tag. _jspService runs each tag handler through setPageContext, setParent, its
 * attributes, doStartTag, the body loop, doEndTag and release, keeping the innermost open tag in
 * langRoot so a failure or SKIP_PAGE can release the open chain through _releaseTags. The nested
 * attribute classes read and write user data through Security using the bean's provider and name,
 * and the two static Class fields are filled lazily by loadClass.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.security.CreateUserAction;
import weblogic.management.console.actions.security.EditUserAction;
import weblogic.management.console.actions.security.ListLWSecurityAction;
import weblogic.management.console.actions.security.ListUsersAction;
import weblogic.management.console.actions.security.SecurityDialogAction;
import weblogic.management.console.actions.security.SelectProviderAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.ModelAttribute;
import weblogic.management.console.info.Valid;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Serves the page through _jspService and reports staleness through StaleIndicator; its only
 * fields are the two lazily cached Class objects shared by every attribute instance.
 */
public final class __user
  extends JspBase
  implements StaleIndicator
{
  /**
   * Class for java.lang.String, set by the first Name, Description, Password or ConfirmPassword
   * constructor that finds it null and reused by later ones.
   */
  static Class stringClass;
  /**
   * Class for String[], looked up under its binary name by the ParentsAttribute constructor on
   * first use and cached here.
   */
  static Class stringArrayClass;

  /**
   * Asks the container whether /security/User.jsp has changed since the stamp recorded in this
   * class; the servlet context must be a StaleChecker or the cast throws ClassCastException. Same
   * check as _staticIsStale, reached through this instance's servlet config.
   */
  public boolean _isStale()
  {
    ServletContext sCtx = getServletConfig().getServletContext();
    Object tempObj = null;
    long oldVersion = 0;

    if (((StaleChecker)sCtx).isResourceStale("/security/User.jsp", 1077838326187L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  /**
   * Builds one response per request: output goes to the page context's writer, or to a pushed
   * BodyContent while a buffered DialogTag is open. A doEndTag result of SKIP_PAGE (5) ends the
   * page at once after releasing that tag and its ancestors; any Throwable unwinds pushed bodies,
   * releases the open tag chain and hands the error to the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    // Innermost open tag; set before each doStartTag and moved back to the tag's parent after its
    // normal end, so the catch block and the SKIP_PAGE exits know which chain to release.
    Tag langRoot = null;
    int __jspx_val;
    int __jspx_handle_exception = 0;
    // Start-tag results are compared against 0 (SKIP_BODY) and 2 (EVAL_BODY_BUFFERED); only
    // DialogTag results may be 2 here, every other handler's 2 is rejected with a JspTagException.
    int __jspx_th_initializeComponentTree_0 = 0;
    int __jspx_th_parseXML_1 = 0;
    int __jspx_th_executeInitializers_2 = 0;
    int __jspx_th_rndr_head_message_create_3 = 0;
    int __jspx_th_rndr_head_message_that_4 = 0;
    int __jspx_th_rndr_head_message_contents_5 = 0;
    int __jspx_th_rndr_head_message_actions_6 = 0;
    // Handler locals start null and are created on first use; a handler that appears several times
    // (dialog1, form0, control0) is released and then configured again rather than recreated.
    weblogic.management.console.tags.deprecated.ActionTag action0 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag bean0 = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag link0 = null;
    weblogic.management.console.tags.form.ChooserControlTag chooser0 = null;
    weblogic.management.console.tags.form.DialogTag dialog0 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag form0 = null;
    weblogic.management.console.tags.HeaderLinksTag headerLinks0 = null;
    weblogic.management.console.tags.form.DialogTag dialog1 = null;
    weblogic.management.console.tags.TextTag text0 = null;
    weblogic.management.console.tags.form.ReflectingControlTag control0 = null;
    weblogic.management.console.tags.deprecated.PageTag page0 = null;
    // Handed to each attribute constructor, which keeps it as its owner.
    __user __jspx_page = this;
    // Gets a page context with /common/error.jsp as the error page, a session, an 8192-byte buffer
    // and auto-flush on; the same context serves findAttribute, pushBody, popBody and
    // handlePageException below.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

    JspWriter out = pageContext.getOut();
    // Keeps the base writer so the catch block can pop every BodyContent an open DialogTag left
    // pushed.
    JspWriter __jspx_saveout = out;

    // Creates a session if none exists, matching the session flag passed to getPageContext.
    HttpSession session = request.getSession(true);
    try
    {
      out.print("\r\n\r\n\r\n");  out.print("\r\n");  out.print("\r\n");  out.print("\r\n");  out.print("\r\n");  out.print("\r\n");  out.print("\r\n");  out.print("\r\n");  out.print("\r\n");  out.print("\r\n");  out.print("\r\n\r\n"); 
      // action1 mirrors the "action" page attribute declared by ActionTag; it is read again after
      // doStartTag, at the start of each body pass and after doEndTag.
      SecurityDialogAction action1 = null;
      if (action0 == null) {
        action0 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      action0.setPageContext(pageContext);
      action0.setParent(null);
      langRoot = action0;
      // ActionTag gets the id "action" and the class SecurityDialogAction; the casts on
      // findAttribute("action") depend on the stored object having that type.
      action0.setId(StringUtils.valueOf("action"));
      action0.setClass(StringUtils
        .valueOf("weblogic.management.console.actions.security.SecurityDialogAction"));
      __jspx_val = action0.doStartTag();
      // 2 is EVAL_BODY_BUFFERED, which a handler that is not a BodyTag may not return.
      if (__jspx_val == 2) {
        throw new JspTagException(
          "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      action1 = (SecurityDialogAction)pageContext.findAttribute("action");
      // Any non-zero start result runs the body; the do-while repeats it while doAfterBody returns
      // 2 (EVAL_BODY_AGAIN).
      if (__jspx_val != 0)
      {
        do {
          action1 = (SecurityDialogAction)pageContext.findAttribute("action");
          out.print("\r\n\r\n"); 

  // The page logic uses the action held by InternalActionContext for this page context, not
  // action1; it must be a SecurityDialogAction or the cast throws ClassCastException.
  SecurityDialogAction action = (SecurityDialogAction) InternalActionContext.getInstance(pageContext).getAction();
  // continueAction becomes the submit action of both ThreeColumnFormTag forms below.
  RequestableAction continueAction = action.getContinueAction();
  RequestableAction goTo = null;
  // title stays empty and list, goTo and selectProvider stay null unless the action is a
  // CreateUserAction or an EditUserAction.
  String title = "";
  ListLWSecurityAction list = null;
  SelectProviderAction selectProvider = null;
  
  //Create Model Fields
  Helpers.catalog(pageContext);
  // All five attribute objects are built on every pass, including ones a branch below does not
  // render; the first constructions fill the cached Class fields.
  NameAttribute name = new NameAttribute(__jspx_page);
  DescriptionAttribute description = new DescriptionAttribute(__jspx_page);
  PasswordAttribute password = new PasswordAttribute( __jspx_page );
  ReEnterPasswordAttribute reEnterPassword = new ReEnterPasswordAttribute( __jspx_page );
  ParentsAttribute groups = new ParentsAttribute( __jspx_page );
  
  // Creating gets the title "Create User" and no header link; selectProvider stays null but is
  // read only inside the EditUserAction branch.
  if (action instanceof CreateUserAction)
  {
    title = "Create User";
  }
  else if (action instanceof EditUserAction)
  {
    title = "User";
    // For editing, builds the actions behind the header link: a ListUsersAction scoped to the
    // edited user's realm, a CreateUserAction in that scope taking the list, and a
    // SelectProviderAction for the AuthenticationProvider type taking that create action and the
    // list. Example: editing in realm R gives goTo = CreateUserAction(R, null, list) and
    // selectProvider = SelectProviderAction(R, AuthenticationProvider, goTo, list).
    list = new ListUsersAction();
    list.setScopeMBean(((EditUserAction)action).getRealm());
    goTo = new CreateUserAction(list.getScopeMBean(),null,list);
    selectProvider = new SelectProviderAction( list.getScopeMBean(),
        "weblogic.management.security.authentication.AuthenticationProvider",
        goTo, list);
  }

          out.print("\r\n  ");
          int activityTag1 = 0;
          if (bean0 == null) {
            bean0 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          }
          // DeclareBeanTag sits under ActionTag and exposes action1.getObject() as the page
          // attribute "theBean" of class LWTableData; action1 must be non-null here or getObject
          // throws NullPointerException.
          bean0.setPageContext(pageContext);
          bean0.setParent(action0);
          langRoot = bean0;
          bean0.setBean(action1.getObject());
          bean0.setId(StringUtils.valueOf("theBean"));
          bean0.setClass(StringUtils
            .valueOf("weblogic.management.console.tags.security.LWTableData"));
          // Same rule as ActionTag: DeclareBeanTag may skip or include its body but not buffer it.
          __jspx_th_initializeComponentTree_0 = bean0.doStartTag();
          if (__jspx_th_initializeComponentTree_0 == 2) {
            throw new JspTagException(
              "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          LWTableData theBean = (LWTableData)pageContext.findAttribute("theBean");
          if (__jspx_th_initializeComponentTree_0 != 0)
          {
            do {
              theBean = (LWTableData)pageContext.findAttribute("theBean");
              out.print("\r\n    ");
              if (page0 == null) {
                page0 = new weblogic.management.console.tags.deprecated.PageTag();
              }
              page0.setPageContext(pageContext);
              page0.setParent(bean0);
              langRoot = page0;
              // The title chosen above becomes the page's title id; for actions other than create
              // or edit it is the empty string.
              page0.setTitleId(title);
              __jspx_th_parseXML_1 = page0.doStartTag();
              if (__jspx_th_parseXML_1 == 2) {
                throw new JspTagException(
                  "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__jspx_th_parseXML_1 != 0) {
                do {
                  out.print("\r\n    ");
                  // Header links are rendered only when editing, with one CreateLinkTag bound to
                  // selectProvider.
                  if ( action instanceof EditUserAction ) {
                    out.print("\r\n    ");
                    if (headerLinks0 == null) {
                      headerLinks0 = new weblogic.management.console.tags.HeaderLinksTag();
                    }
                    headerLinks0.setPageContext(pageContext);
                    headerLinks0.setParent(page0);
                    langRoot = headerLinks0;
                    __jspx_th_executeInitializers_2 = headerLinks0.doStartTag();
                    if (__jspx_th_executeInitializers_2 == 2) {
                      throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__jspx_th_executeInitializers_2 != 0)
                    {
                      do {
                        out.print("\r\n        ");
                        if (link0 == null) {
                          link0 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                        }
                        link0.setPageContext(pageContext);
                        link0.setParent(headerLinks0);
                        langRoot = link0;
                        link0.setClass(StringUtils.valueOf("weblogic.management.console.actions.security.runtime.User"));
                        link0.setAction(selectProvider);
                        __jspx_th_rndr_head_message_create_3 = link0.doStartTag();
                        if (__jspx_th_rndr_head_message_create_3 == 2) {
                          throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        // SKIP_PAGE (5) from any doEndTag returns at once; _releaseTags releases
                        // this handler and every ancestor up to ActionTag, whose parent is null.
                        if (link0.doEndTag() == 5) {
                          langRoot = null;
                          _releaseTags(link0);
                          return;
                        }
                        // After a normal end, langRoot moves back to the parent before release, so
                        // a later failure releases only tags that are still open.
                        langRoot = link0.getParent();
                        link0.release();
                        out.print("\r\n    ");
                      }
                      while (headerLinks0.doAfterBody() == 2);
                    }
                    if (headerLinks0.doEndTag() == 5) {
                      langRoot = null;
                      _releaseTags(headerLinks0);
                      return;
                    }
                    langRoot = headerLinks0.getParent();
                    headerLinks0.release();
                    out.print("\r\n    ");
                  }
                  out.print("\r\n      ");
                  if (dialog0 == null) {
                    dialog0 = new weblogic.management.console.tags.form.DialogTag();
                  }
                  dialog0.setPageContext(pageContext);
                  dialog0.setParent(page0);
                  langRoot = dialog0;
                  // DialogTag is the one handler here allowed to buffer: a result of 2 pushes a
                  // BodyContent, hands it to the tag and calls doInitBody before the first pass;
                  // any other non-zero result writes the body straight to the current writer.
                  __jspx_th_rndr_head_message_that_4 = dialog0.doStartTag();
                  if (__jspx_th_rndr_head_message_that_4 != 0)
                  {
                    if (__jspx_th_rndr_head_message_that_4 == 2) {
                      out = pageContext.pushBody();
                      dialog0.setBodyContent((BodyContent)out);

                      dialog0.doInitBody();
                    }
                    // The finally pops the pushed body even when a nested tag throws or returns
                    // early, so pushBody and popBody stay paired.
                    try {
                      do {
                        out.print("\r\n        ");
                        // The General dialog, nested in the outer dialog, holds a form with the
                        // name, description, password and, for creation, confirm-password
                        // controls.
                        if (dialog1 == null) {
                          dialog1 = new weblogic.management.console.tags.form.DialogTag();
                        }
                        dialog1.setPageContext(pageContext);
                        dialog1.setParent(dialog0);
                        langRoot = dialog1;
                        dialog1.setName(StringUtils.valueOf("General"));
                        activityTag1 = dialog1.doStartTag();
                        // activityTag1 holds the current inner dialog's start result for all three
                        // inner dialogs; each finally reads it to decide whether to pop, so
                        // nothing inside a dialog's body may overwrite it.
                        if (activityTag1 != 0)
                        {
                          if (activityTag1 == 2) {
                            out = pageContext.pushBody();
                            dialog1.setBodyContent((BodyContent)out);

                            dialog1.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n        ");
                              if (form0 == null) {
                                form0 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                              }
                              form0.setPageContext(pageContext);
                              form0.setParent(dialog1);
                              langRoot = form0;
                              // Submitting either form runs continueAction.
                              form0.setSubmitAction(continueAction);
                              __jspx_th_rndr_head_message_contents_5 = form0.doStartTag();
                              if (__jspx_th_rndr_head_message_contents_5 == 2) {
                                throw new JspTagException(
                                  "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (__jspx_th_rndr_head_message_contents_5 != 0) {
                                do {
                                  out.print("\r\n          ");
                                  if (control0 == null) {
                                    control0 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  control0.setPageContext(pageContext);
                                  control0.setParent(form0);
                                  langRoot = control0;
                                  control0.setAttributeInstance(name);
                                  // The control is run as an empty-body tag; the attribute
                                  // instance set just before decides which field it renders.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, control0, control0.doStartTag(), true);
                                  if (control0.doEndTag() == 5) {
                                    langRoot = null;
                                    _releaseTags(control0);
                                    return;
                                  }
                                  langRoot = control0.getParent();
                                  control0.release();
                                  out.print("\r\n          ");
                                  // control0 is already non-null here, so the released handler is
                                  // reused with the next attribute; page context and parent are
                                  // set again after each release.
                                  if (control0 == null) {
                                    control0 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  control0.setPageContext(pageContext);
                                  control0.setParent(form0);
                                  langRoot = control0;
                                  control0.setAttributeInstance(description);
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, control0, control0.doStartTag(), true);
                                  if (control0.doEndTag() == 5) {
                                    langRoot = null;
                                    _releaseTags(control0);
                                    return;
                                  }
                                  langRoot = control0.getParent();
                                  control0.release();
                                  out.print("\r\n          ");
                                  if (control0 == null) {
                                    control0 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  control0.setPageContext(pageContext);
                                  control0.setParent(form0);
                                  langRoot = control0;
                                  control0.setAttributeInstance(password);
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, control0, control0.doStartTag(), true);
                                  if (control0.doEndTag() == 5) {
                                    langRoot = null;
                                    _releaseTags(control0);
                                    return;
                                  }
                                  langRoot = control0.getParent();
                                  control0.release();
                                  out.print("\r\n    ");
                                  // The confirm-password control appears only when creating a
                                  // user; editing shows name, description and password alone.
                                  if (action instanceof CreateUserAction) {
                                    out.print("\r\n          ");
                                    if (control0 == null) {
                                      control0 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                    }
                                    control0.setPageContext(pageContext);
                                    control0.setParent(form0);
                                    langRoot = control0;
                                    control0.setAttributeInstance(reEnterPassword);
                                    StandardTagLib.fakeEmptyBodyTag(pageContext, control0, control0.doStartTag(), true);
                                    if (control0.doEndTag() == 5) {
                                      langRoot = null;
                                      _releaseTags(control0);
                                      return;
                                    }
                                    langRoot = control0.getParent();
                                    control0.release();
                                    out.print("\r\n    ");
                                  }
                                  out.print("\r\n        ");
                                }
                                while (form0.doAfterBody() == 2);
                              }
                              // Closing the form returns langRoot to dialog1, so the dialog's
                              // finally and end tag see the right open chain.
                              if (form0.doEndTag() == 5) {
                                langRoot = null;
                                _releaseTags(form0);
                                return;
                              }
                              langRoot = form0.getParent();
                              form0.release();
                              out.print("\r\n        ");
                            }
                            while (dialog1.doAfterBody() == 2);
                          }
                          finally {
                            // Pops only when this dialog pushed a body, that is when its start
                            // result was 2.
                            if (activityTag1 == 2) {
                              out = pageContext.popBody();
                            }
                          }
                        }
                        if (dialog1.doEndTag() == 5) {
                          langRoot = null;
                          _releaseTags(dialog1);
                          return;
                        }
                        langRoot = dialog1.getParent();
                        dialog1.release();
                        out.print("\r\n        ");
                        // Second use of dialog1: the same handler, named "Groups", with a form
                        // that holds only the group chooser.
                        if (dialog1 == null) {
                          dialog1 = new weblogic.management.console.tags.form.DialogTag();
                        }
                        dialog1.setPageContext(pageContext);
                        dialog1.setParent(dialog0);
                        langRoot = dialog1;
                        dialog1.setName(StringUtils.valueOf("Groups"));
                        activityTag1 = dialog1.doStartTag();
                        if (activityTag1 != 0)
                        {
                          if (activityTag1 == 2) {
                            out = pageContext.pushBody();
                            dialog1.setBodyContent((BodyContent)out);

                            dialog1.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n          ");
                              if (form0 == null) {
                                form0 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                              }
                              form0.setPageContext(pageContext);
                              form0.setParent(dialog1);
                              langRoot = form0;
                              form0.setSubmitAction(continueAction);
                              __jspx_th_rndr_head_message_contents_5 = form0.doStartTag();
                              if (__jspx_th_rndr_head_message_contents_5 == 2) {
                                throw new JspTagException(
                                  "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (__jspx_th_rndr_head_message_contents_5 != 0) {
                                do {
                                  out.print("\r\n            ");
                                  if (chooser0 == null) {
                                    chooser0 = new weblogic.management.console.tags.form.ChooserControlTag();
                                  }
                                  chooser0.setPageContext(pageContext);
                                  chooser0.setParent(form0);
                                  langRoot = chooser0;
                                  chooser0.setAttributeInstance(groups);
                                  // The chooser height is 10, parsed from the string "10"; the
                                  // chosen and available label ids are passed as strings, and
                                  // ParentsAttribute supplies its values.
                                  chooser0.setHeight(Integer.valueOf(StringUtils.valueOf("10")).intValue());
                                  chooser0.setChosenLabelId(StringUtils.valueOf("User.label.Parents.chosen"));
                                  chooser0.setAvailableLabelId(StringUtils
                                    .valueOf("User.label.Parents.available"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, chooser0, chooser0.doStartTag(), true);
                                  if (chooser0.doEndTag() == 5) {
                                    langRoot = null;
                                    _releaseTags(chooser0);
                                    return;
                                  }
                                  langRoot = chooser0.getParent();
                                  chooser0.release();
                                  out.print("\r\n          ");
                                }
                                while (form0.doAfterBody() == 2);
                              }
                              if (form0.doEndTag() == 5) {
                                langRoot = null;
                                _releaseTags(form0);
                                return;
                              }
                              langRoot = form0.getParent();
                              form0.release();
                              out.print("\r\n        ");
                            }
                            while (dialog1.doAfterBody() == 2);
                          }
                          finally {
                            if (activityTag1 == 2) {
                              out = pageContext.popBody();
                            }
                          }
                        }
                        if (dialog1.doEndTag() == 5) {
                          langRoot = null;
                          _releaseTags(dialog1);
                          return;
                        }
                        langRoot = dialog1.getParent();
                        dialog1.release();
                        out.print("\r\n        ");
                        // Third use of dialog1, named "Details", holding one TextTag with the text
                        // id message.nodetails.
                        if (dialog1 == null) {
                          dialog1 = new weblogic.management.console.tags.form.DialogTag();
                        }
                        dialog1.setPageContext(pageContext);
                        dialog1.setParent(dialog0);
                        langRoot = dialog1;
                        dialog1.setName(StringUtils.valueOf("Details"));
                        activityTag1 = dialog1.doStartTag();
                        if (activityTag1 != 0)
                        {
                          if (activityTag1 == 2) {
                            out = pageContext.pushBody();
                            dialog1.setBodyContent((BodyContent)out);

                            dialog1.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n            ");
                              if (text0 == null) {
                                text0 = new weblogic.management.console.tags.TextTag();
                              }
                              text0.setPageContext(pageContext);
                              text0.setParent(dialog1);
                              langRoot = text0;
                              text0.setTextId(StringUtils.valueOf("message.nodetails"));
                              __jspx_th_rndr_head_message_actions_6 = text0.doStartTag();
                              if (__jspx_th_rndr_head_message_actions_6 == 2) {
                                throw new JspTagException(
                                  "Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              // TextTag has no body; only its end tag can stop the page.
                              if (text0.doEndTag() == 5) {
                                langRoot = null;
                                _releaseTags(text0);
                                return;
                              }
                              langRoot = text0.getParent();
                              text0.release();
                              out.print("\r\n        ");
                            }
                            while (dialog1.doAfterBody() == 2);
                          }
                          finally {
                            if (activityTag1 == 2) {
                              out = pageContext.popBody();
                            }
                          }
                        }
                        if (dialog1.doEndTag() == 5) {
                          langRoot = null;
                          _releaseTags(dialog1);
                          return;
                        }
                        langRoot = dialog1.getParent();
                        dialog1.release();
                        out.print("\r\n      ");
                      }
                      while (dialog0.doAfterBody() == 2);
                    }
                    finally {
                      // The outer dialog pops its own BodyContent after the inner dialogs have
                      // popped theirs, leaving out on the writer that was current before it
                      // opened.
                      if (__jspx_th_rndr_head_message_that_4 == 2) {
                        out = pageContext.popBody();
                      }
                    }
                  }
                  if (dialog0.doEndTag() == 5) {
                    langRoot = null;
                    _releaseTags(dialog0);
                    return;
                  }
                  langRoot = dialog0.getParent();
                  dialog0.release();
                  out.print("\r\n    ");
                }
                while (page0.doAfterBody() == 2);
              }
              // Page, bean and action tags close in reverse order of opening; each normal end
              // moves langRoot to the parent, which becomes null after ActionTag.
              if (page0.doEndTag() == 5) {
                langRoot = null;
                _releaseTags(page0); 
                return;
              }
              langRoot = page0.getParent();
              page0.release();
              out.print("\r\n  ");
            }
            while (bean0.doAfterBody() == 2);
          }
          if (bean0.doEndTag() == 5) {
            langRoot = null;
            _releaseTags(bean0); 
            return;
          }
          langRoot = bean0.getParent();
          bean0.release();
          theBean = (LWTableData)pageContext.findAttribute("theBean");
          out.print("\r\n");
        }
        while (action0.doAfterBody() == 2);
      }
      if (action0.doEndTag() == 5) {
        langRoot = null;
        _releaseTags(action0); 
        return;
      }
      langRoot = action0.getParent();
      action0.release();
      action1 = null;
      action1 = (SecurityDialogAction)pageContext.findAttribute("action");
      out.print("\r\n\r\n");
    }
    catch (Throwable t)
    {
      // Pops every BodyContent still pushed by comparing against the saved base writer, so the
      // page context is back on its base writer before the error is handled.
      while ((out != null) && (out != __jspx_saveout)) {
        out = pageContext.popBody();
      }

      // Releases the innermost open tag and all its ancestors; if the failure came before any tag
      // opened, langRoot is null and nothing is released.
      _releaseTags(langRoot);

      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }

  /**
   * Walks from the given tag up through getParent, releasing each handler. The parent is read
   * before release because release may reset it, and an Exception from one release is ignored so
   * the rest of the chain is still released. A null tag does nothing.
   */
  private static void _releaseTags(Tag tag)
  {
    while (tag != null) {
      Tag releasedTag = tag;
      tag = tag.getParent();
      try {
        releasedTag.release();
      }
      catch (Exception ignored){
      } }
  }

  /**
   * Static form of _isStale for callers that already hold a StaleChecker: true when
   * /security/User.jsp is stale against the fixed stamp passed in, false otherwise.
   */
  public static boolean _staticIsStale(StaleChecker sCtx) {
    Object tempObj = null;
    long oldVersion = 0;

    if (sCtx.isResourceStale("/security/User.jsp", 1077838326187L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  /**
   * Loads a class by name with Class.forName and turns a ClassNotFoundException into a
   * NoClassDefFoundError with the same message, so the attribute constructors need no
   * checked-exception handling.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Model field for the user's name, read from and written to the LWTableData bean itself rather
   * than the provider.
   */
  public static class NameAttribute extends ModelAttribute
  {
    private final __user owner;

    public NameAttribute(__user jspx_page)
    {
      // Registers under type weblogic.management.security.User, attribute Name, value class
      // String, loading and caching String's Class on first construction.
      super(
        "weblogic.management.security.User",
        "Name",
        (__user.stringClass != null ? __user.stringClass : (__user.stringClass = __user.loadClass("java.lang.String"))));
      this.owner = jspx_page;
      // Name is shown but not changeable; it is marked as the display name and as required.
      setChangeable(false);
      setDisplayName(true);
      setRequired(true);
    }

    /**
     * param must be an LWTableData; any exception, including a failed cast, is printed and null is
     * returned.
     */
    public Object doGet(Object param) {
      try {
        LWTableData data = (LWTableData)param;
        return data.getName();
      }
      catch (Exception e0) {
        e0.printStackTrace(); }
      return null;
    }

    /**
     * Errors in the cast or in setName are printed and swallowed, so the caller sees the set
     * succeed; DescriptionAttribute rethrows instead.
     */
    public void doSet(Object param, Object value) throws Exception {
      try {
        LWTableData data = (LWTableData)param;
        data.setName((String)value);
      } catch (Exception e0) {
        e0.printStackTrace(); }
    }
  }

  /**
   * Description field read from and written to the authentication provider through Security, keyed
   * by the bean's provider and name.
   */
  public static class DescriptionAttribute extends ModelAttribute
  {
    private final __user owner;

    public DescriptionAttribute(__user jspx_page)
    {
      super(
        "weblogic.management.security.User",
        "Description",
        (__user.stringClass != null ? __user.stringClass : (__user.stringClass = __user.loadClass("java.lang.String"))));
      this.owner = jspx_page;
      setChangeable(true);
    }

    /**
     * Each get queries the provider, not the description stored in the bean; on any exception the
     * trace is printed and null is returned, which the caller cannot tell apart from a null
     * description.
     */
    public Object doGet(Object param) throws Exception {
      try {
        LWTableData user = (LWTableData)param;
        String description = null;
        description = Security.getUserDescription(user.getProvider(), user.getName());
        return description;
      }
      catch (Exception e0) {
        e0.printStackTrace(); }
      return null;
    }

    /**
     * The provider's description is updated before the bean's. If the provider call fails, the
     * bean keeps its old value and the error is printed and rethrown.
     */
    public void doSet(Object param, Object value)
      throws Exception
    {
      try {
        LWTableData user = (LWTableData)param;
        Security.setUserDescription(user.getProvider(), user.getName(),
          (String)value);
        user.setDescription((String)value);
      } catch (Exception e0) {
        e0.printStackTrace();
        throw e0;
      }
    }
  }

  /**
   * Password field, marked changeable and encrypted.
   */
  public static class PasswordAttribute extends ModelAttribute
  {
    private final __user owner;

    public PasswordAttribute(__user jspx_page)
    {
      super(
        "weblogic.management.security.User",
        "Password",
        (__user.stringClass != null ? __user.stringClass : (__user.stringClass = __user.loadClass("java.lang.String"))));
      this.owner = jspx_page;
      setChangeable(true);
      setEncrypted(true);
    }

    /**
     * Returns the same fixed string for any param without reading the bean or the provider.
     */
    public Object doGet(Object param) throws Exception {
      try {
        return "Tobin";
      }
      catch (Exception e0) {
        e0.printStackTrace(); }
      return null;
    }

    /**
     * Ignores both arguments; setting this attribute changes neither the bean nor the provider.
     */
    public void doSet(Object param, Object obj)
      throws Exception
    {
    }
  }

  /**
   * Group-membership field of type String[]: doGet lists the groups the user is in, doSet moves
   * the user between groups to match a chosen list, and getValids offers the groups the user is
   * not yet in.
   */
  public static class ParentsAttribute extends ModelAttribute
  {
    private final __user owner;

    public ParentsAttribute(__user jspx_page)
    {
      super(
        "weblogic.management.security.User",
        "Parents",
        (__user.stringArrayClass != null ? __user.stringArrayClass : (__user.stringArrayClass = __user.loadClass("[Ljava.lang.String;"))));
      this.owner = jspx_page;
      setChangeable(true);
      setValids(true);
    }

    /**
     * Reads memberships through Security.getMemberGroups, whose elements must be LWTableData, and
     * returns a Collection of their names in that order; the result is empty when the user is in
     * no group.
     */
    public Object doGet(Object param) throws Exception {
      Collection nameList = new ArrayList();
      LWTableData user = (LWTableData)param;
      for (Iterator iter = Security.getMemberGroups(user.getProvider(), user.getName()).iterator(); iter.hasNext(); ) {
        nameList.add(((LWTableData)iter.next()).getName());
      }
      return nameList;
    }

    /**
     * Brings membership in line with value in two passes: first removes the user from each old
     * group missing from the array, then adds the user to each array name missing from the old
     * groups. Example: old {Admins, Operators} with value [Operators, Monitors] removes Admins,
     * keeps Operators and adds Monitors. value must be a non-null String[]; an empty array removes
     * every membership.
     */
    public void doSet(Object param, Object value) throws Exception {
      LWTableData user = (LWTableData)param;
      String[] nameArray = (String[])value;
      int i = 0;
      // before is read once, so the second pass compares against memberships as they stood at the
      // start, not after the removals.
      Collection before = Security.getMemberGroups(user.getProvider(), user.getName());
      for (Iterator iter = before.iterator(); iter.hasNext(); ) {
        String beforeName = ((LWTableData)iter.next()).getName();
        boolean moveOn = false;
        for (i = 0; i < nameArray.length; ++i) {
          if (!nameArray[i].equals(beforeName))
            continue;
          moveOn = true;
          break;
        }
        if (moveOn)
          continue;
        // Reached only when no array entry equals this old group's name.
        Security.removeMemberFromGroup(user.getProvider(), beforeName, user.getName());
      }
      // Names already in before are skipped, so a group kept unchanged causes no provider call.
      for (i = 0; i < nameArray.length; ++i) {
        boolean moveOn = false;
        for (Iterator iter = before.iterator(); iter.hasNext(); ) {
          String beforeName = ((LWTableData)iter.next()).getName();
          if (!nameArray[i].equals(beforeName))
            continue;
          moveOn = true;
          break;
        }
        if (moveOn)
          continue;
        Security.addMemberToGroup(user.getProvider(), nameArray[i], user.getName());
      }
    }
    /**
     * Offers every group in the provider that the user does not already belong to, compared by
     * name, with "*" and 1000 as the search arguments. Example: provider groups {Admins,
     * Operators, Monitors} with the user in Operators gives Valid entries for Admins and Monitors.
     */
    public Valid[] getValids(Object param) throws Exception {
      Collection newList = new ArrayList();
      LWTableData user = (LWTableData)param;
      Collection possibleGroups = Security.getGroupsInProvider(user.getProvider(), "*", 1000);
      Collection existingGroups = Security.getMemberGroups(user.getProvider(), user.getName());
      for (Iterator iter1 = possibleGroups.iterator(); iter1.hasNext(); ) {
        String optName = ((LWTableData)iter1.next()).getName();
        boolean isExisting = false;
        // A match sets isExisting; the scan continues but the flag never goes back to false, so
        // the outcome is the same.
        for (Iterator iter2 = existingGroups.iterator(); iter2.hasNext(); ) {
          String existingName = ((LWTableData)iter2.next()).getName();
          if (!optName.equals(existingName))
            continue;
          isExisting = true;
        }
        if (isExisting)
          continue;
        newList.add(optName);
      }

      Valid[] validInstances = Valid.Factory.getValids(newList);
      return (validInstances);
    }
  }

  /**
   * Confirm-password field, rendered only on the create form; like PasswordAttribute it is
   * changeable and encrypted, returns a fixed string and ignores sets.
   */
  public static class ReEnterPasswordAttribute extends ModelAttribute
  {
    private final __user owner;

    public ReEnterPasswordAttribute(__user jspx_page)
    {
      // Registered under the attribute name ConfirmPassword with value class String, sharing the
      // cached String Class.
      super(
        "weblogic.management.security.User",
        "ConfirmPassword",
        (__user.stringClass != null ? __user.stringClass : (__user.stringClass = __user.loadClass("java.lang.String"))));
      this.owner = jspx_page;
      setChangeable(true);
      setEncrypted(true);
    }

    public Object doGet(Object param) throws Exception {
      try {
        return "Tobin";
      }
      catch (Exception e0) {
        e0.printStackTrace(); }
      return null;
    }

    public void doSet(Object param, Object obj)
      throws Exception
    {
    }
  }
}
