/*
 * Renders a password attribute as a "change" link whose action edits that attribute, instead of as
 * an input. doStartTag builds and opens the LinkTag, and doEndTag closes that same link, so
 * mLinkTag carries state between the two calls and is dropped on release.
 */
package weblogic.management.console.tags.form;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;

import weblogic.management.console.actions.mbean.ChangePasswordAction;
import weblogic.management.console.actions.security.ChangeSecurityPasswordAction;
import weblogic.management.console.actions.security.SecurityDialogAction;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.NestedJspException;

/**
 * A ControlTag used for editing passwords.
 */
final class PasswordControlTag extends ControlTag {

  private LinkTag mLinkTag = null;

  public int doEndTag() throws JspException
  {
    if( mLinkTag != null )
      mLinkTag.doEndTag();
    return EVAL_PAGE;
  }

  public int doStartTag() throws JspException {
    super.doStartTag();

    // A skipped control, or one with no bean, gets no link; mLinkTag is then null on a fresh or
    // released tag, and doEndTag writes nothing.
    if (isSkipped()||getBean()==null) return EVAL_PAGE;

    try {
      //
      // create a link to change the password
      //
      mLinkTag = (LinkTag)TagUtils.getTagInstance(LinkTag.class, pageContext, null);
      // Security table rows get a dialog action tied to the enclosing SecurityDialogAction. Any
      // other bean is cast to DynamicMBean, and a ClassCastException from that cast reaches the
      // caller wrapped as a JspException.
      if(super.getBean() instanceof LWTableData) {
        SecurityDialogAction toplevel = (SecurityDialogAction)TagUtils.getInheritedAction(this,SecurityDialogAction.class, pageContext);
        ChangeSecurityPasswordAction changePassword = new ChangeSecurityPasswordAction(toplevel);
        changePassword.setObject((LWTableData)super.getBean());
        String name = getInfo().getAttribute().getName();
        changePassword.setPasswordAttribute(name);
        mLinkTag.setAction(changePassword);
      } else {
        mLinkTag.setAction(new ChangePasswordAction((DynamicMBean) super.getBean(),getInfo().getAttribute().getName()));
      }
      // The link text comes from the catalog id rather than from the attribute.
      mLinkTag.setLabelId("link.change");
      mLinkTag.doStartTag();

    } //end try
    catch ( Exception e )
    {
      throw new NestedJspException(e);
    }
    return  super.EVAL_PAGE;
  }
  public void release() {
    super.release();
    mLinkTag = null;
  }
}
