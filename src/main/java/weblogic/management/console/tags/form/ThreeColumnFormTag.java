/*
 * Wraps the simple form's controls in an HTML table. Each nested layout element calls
 * doStartLayout before its body and doEndLayout after it, and these open and close one table row
 * per element. Controls get an icon cell, a label cell and a wide control cell, while other
 * elements span the last two columns. doStartTag opens the table only after the superclass has
 * opened the form. Layout errors are reported rather than thrown, so one bad control does not stop
 * the rest of the form.
 */
package weblogic.management.console.tags.form;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.common.HelpAction;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.mbean.DoEditMBeanAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.info.ControlInfo;
import weblogic.management.console.tags.ImageTag;
import weblogic.management.console.tags.LabelTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.PopupTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.console.utils.SetException;

/**
 * The ThreeColumnFormTag renders the form in a 3-column layout. The first
 * column contains the control icons, as 'error window' and 'restart required',
 * the second column contains the labels and the tags are laid out in the third
 * column. In addition to that the button row is placed at the bottom of the
 * HTML dialog.
 */
public final class ThreeColumnFormTag extends SimpleFormTag {
  /**
   * Closes the row opened by doStartLayout; a checkbox gets its label here, after the box, and a
   * unit string u is shown as the catalog text for units.u.
   */
  public int doEndLayout(LayoutElementTag layoutTag)
    throws JspException
  {
    try {
      super.doEndLayout(layoutTag);
      JspWriter out = pageContext.getOut();
      
      // Non-control elements opened a single spanning cell in doStartLayout, so only that cell and
      // the row are closed here.
      if (!(layoutTag instanceof ControlTag)) {
        out.println("&nbsp;</td></tr>");
        return EVAL_BODY_INCLUDE;
      }

      ControlTag controlTag = (ControlTag)layoutTag;
      
      // Checkboxes had no label cell, so the label is printed right after the box in the same
      // cell.
      if (controlTag instanceof CheckboxControlTag) {
        out.println(" ");
        printLabel(controlTag);
      }
      
      Attribute attr = getAttributeFor(controlTag);
      
      if (attr != null) {
        String units = attr.getUnits();
        
        if (units != null) {
          Catalog cat = Helpers.catalog(this.pageContext);
          String unitName = cat.getText("units." + units);
          out.print("&nbsp;<span class='dialog-units'>");
          out.print(unitName);
          out.print("</span>"); 
        }
      }
      
      out.println("</td></tr>");
    } catch(Exception e) {
      // Errors are reported through TagUtils instead of thrown, and the body is still included.
      TagUtils.reportException(this, e);
    }

    return EVAL_BODY_INCLUDE;
  }

  /**
   * The table closes first; the superclass then prints the buttons, closes the form and prints its
   * scripts.
   */
  public int doEndTag()
    throws JspException
  {
    try {
      pageContext.getOut().println("</table>");
      super.doEndTag();
      return Tag.EVAL_PAGE;
    } catch (IOException e) {
      throw new NestedJspException(e);
    }
  }

  public int doStartLayout(LayoutElementTag layoutTag)
    throws JspException
  {
    try {
      super.doStartLayout(layoutTag);
      JspWriter out = pageContext.getOut();
      
      // A non-control element gets an empty icon cell and one cell spanning the label and control
      // columns.
      if (!(layoutTag instanceof ControlTag)) {
        out.println("<tr><td></td><td align='left' colspan='2'>");
        return EVAL_BODY_INCLUDE;
      }

      ControlTag controlTag = (ControlTag)layoutTag;
      out.println("<tr><td align='right' nowrap>&nbsp;");
      printLabelIcons(controlTag);

      // Checkboxes merge the label and control columns so the label can follow the box; other
      // controls get a label cell ending in a colon and a 100% wide control cell.
      if (controlTag instanceof CheckboxControlTag) {
        out.println("</td><td align='left' colspan='2'>");
      } else {
        out.println("</td><td nowrap align='left'>");
        printLabel(controlTag);
        out.println("</td><td width='100%' align='left'>");
      }
    } catch(Exception e) {
      TagUtils.reportException(this, e);
    }

    return EVAL_BODY_INCLUDE;
  }

  public int doStartTag()
    throws JspException
  {
    // The superclass prints the script include and opens the form first, so the table sits inside
    // the form.
    int ret = super.doStartTag();
    JspWriter out = this.pageContext.getOut();

    try {
      pageContext.getOut().println(
        "<table width='100%' height='100%' cellspacing='10' border='0'>");

      // For browsers flagged by this check, an empty 2000-pixel cell is written and a new row is
      // started before the first element.
      if (Helpers.browser(pageContext).tableCellWidthBreaksTableBounds()) {
        out.print("<td width='2000'></td></tr><tr>");
      }

      return ret;
    } catch (IOException e) {
      throw new NestedJspException(e);
    }
  }

  /**
   * Null when the control has no info; callers then print no icons or units.
   */
  private Attribute getAttributeFor(ControlTag controlTag) {
    ControlInfo info = controlTag.getInfo();

    if (info == null) {
      return null;
    }

    return info.getAttribute();
  }

  /**
   * Prints nothing when no enabled control was laid out or a button row tag is already on the
   * page. Otherwise the superclass button is wrapped in a ButtonRowTag made here, with its page
   * context and parent set by hand because the JSP container does not manage a tag created with
   * new.
   */
  protected void printButtons()
    throws IOException, JspException
  {
    if (!isApplyButtonNeeded() || ButtonRowTag.isButtonRowTagOnPage(
      this.pageContext))
    {
      return;
    }

    // Surround the buttons with a button row tag.
    ButtonRowTag buttonRowTag = new ButtonRowTag();
    buttonRowTag.setPageContext(pageContext);
    buttonRowTag.setParent(this);

    buttonRowTag.doStartTag();
    super.printButtons();
    buttonRowTag.doEndTag();
  }

  private void printLabel(ControlTag controlTag)
    throws Exception
  {
    // The label tag's parent is the control's parent, not this form, and it takes its text from
    // the control info.
    LabelTag label =
      (LabelTag)TagUtils.getTagInstance((labelTagClass != null) ? labelTagClass
       : (labelTagClass = classForName(
         "weblogic.management.console.tags.LabelTag")), pageContext,
           controlTag.getParent());

    label.setInfo(controlTag.getInfo());
    label.doStartTag();
    label.doEndTag();

    // Checkbox labels follow the box, so they get no colon.
    if (!(controlTag instanceof CheckboxControlTag)) {
      pageContext.getOut().print(":");
    }
  }

  /**
   * A blank 16x16 image fills an icon slot, so rows stay aligned when a slot has nothing to show.
   */
  private void printLabelIconSpacer(JspWriter out) throws java.io.IOException {
    out.print("<img width='16' height='16' src='");
    out.print(Helpers.url(this.pageContext).getConsoleUrl(
      "/images/tree_spacer.gif"));
    out.print("' border='0'/>");
  }

  /**
   * Fills three icon slots in order: error popups, the non-dynamic marker and the help link; each
   * slot prints a spacer when it has nothing to show.
   */
  private void printLabelIcons(ControlTag controlTag)
    throws java.lang.Exception
  {
    JspWriter out = this.pageContext.getOut();
    Attribute attr = getAttributeFor(controlTag);

    if (attr == null) {
      return;
    }

    RequestableAction action =
      (RequestableAction)TagUtils.getInheritedAction(this, 
        (requestableActionClass
           != null) ? requestableActionClass : (requestableActionClass =
             classForName(
               "weblogic.management.console.actions"
                 + ".RequestableAction")),
      pageContext);
    InternalActionContext actionContext = 
      Helpers.actionContext(this.pageContext);
    Collection exceptions = null;
    boolean exceptionForAttr = false;

    // Every SetException in the current action context whose attribute equals this control's
    // attribute gets its own popup, so two matching errors give two popups.
    if ((actionContext != null)
      && ((exceptions = actionContext.getExceptions()) != null))
    {
      Iterator itr = exceptions.iterator();

      while (itr.hasNext()) {
        Throwable ex = (Throwable)itr.next();

        if (ex instanceof SetException) {
          Attribute setAttr = ((SetException)ex).getAttribute();

          if (setAttr != null && setAttr.equals(attr)) {
            PopupTag popup =
              (PopupTag)TagUtils.getTagInstance((popupTagClass
                != null) ? popupTagClass
                  : (popupTagClass =
                    classForName(
                      "weblogic.management.console.tags"
                        + ".PopupTag")),
                    pageContext, getParent());

            popup.setException(ex);
            popup.doStartTag();
            popup.doEndTag();
            popup.release();
            exceptionForAttr = true;
          }
        }
      }
    }

    if (!exceptionForAttr) {
      printLabelIconSpacer(out);
    }

    // Only enabled controls for non-dynamic attributes get the marker; dynamic or disabled ones
    // get a spacer.
    if (controlTag.getInfo().isEnabled() && !attr.isDynamic())
    {
      boolean needsRestart = false;

      DoEditMBeanAction doEditAction =
        (DoEditMBeanAction)InternalActionContext.getAction(pageContext,
                          (doEditMBeanActionClass != null)
                          ? doEditMBeanActionClass : (doEditMBeanActionClass =
                          classForName(
                            "weblogic.management.console.actions.mbean"
                            + ".DoEditMBeanAction")));

      // The restart variant is chosen when the current DoEditMBeanAction lists this attribute
      // among its non-dynamic changes; the scan stops at the first match.
      if (doEditAction != null) {
        Collection nonDynamicChanges = doEditAction.getNondynamicChanges();
        if (nonDynamicChanges != null) {
          Iterator itr = nonDynamicChanges.iterator();
          while (!needsRestart && itr.hasNext()) {
            if (attr.equals((Attribute)itr.next())) {
              needsRestart = true;
            }
          }
        }
      }
      
      ImageTag image = 
        (ImageTag)TagUtils.getTagInstance((imageTagClass
           != null) ? imageTagClass : (imageTagClass = classForName(
             "weblogic.management.console.tags.ImageTag")), this.pageContext,
             getParent());
      
      String dialogPath = null;
      
      if (needsRestart) {
        image.setImage("nondynamic_restart.gif");
        image.setTitle(
          Helpers.catalog(this.pageContext).getText(
            "dialog.nondynamic_restart"));
        dialogPath =  "/common/nondynamic_restart.jsp";
      } else {
        image.setImage("nondynamic.gif");
        image.setTitle(
          Helpers.catalog(this.pageContext).getText("dialog.nondynamic"));
        dialogPath =  "/common/nondynamic.jsp";
      }
      
      // The icon is a link that opens the chosen explanation page in a new 600 by 175 window, held
      // in the script variable errorWindow and then focused.
      out.print("<a href=\"javascript:errorWindow = window.open('");
      out.print(Helpers.url(this.pageContext).getConsoleUrl(dialogPath));
      out.print(
        "', '_blank','resizable=yes,scrollbars=yes,menubar=no,toolbar=no,"
          + "width=600,height=175'); errorWindow.focus();\">");
      image.doStartTag();
      image.doEndTag();
      image.release();
      out.print("</a>");
    } else {
      printLabelIconSpacer(out);
    }

    // A help link appears only when the attribute supplies a help path; it opens in the _atthelp
    // window.
    if ((attr != null) && (attr instanceof Helpable)
          && (((Helpable)attr).getHelpPath() != null)) {
      LinkTag link = 
        (LinkTag)TagUtils.getTagInstance((linkTagClass
           != null) ? linkTagClass : (linkTagClass = classForName(
             "weblogic.management.console.tags.LinkTag")), this.pageContext,
             getParent());
      link.setNoLabel(true);
      link.setIcon("/images/help_little.gif");
      link.setAction(new HelpAction((Helpable)attr));
      link.setTarget("_atthelp");
      link.doStartTag();
      link.doEndTag();
      link.release();
    } else {
      printLabelIconSpacer(out);
    }
  }

  /**
   * Cached class objects, filled on first use in the same way as those in SimpleFormTag.
   */
  static Class labelTagClass = null;
  static Class requestableActionClass = null;
  static Class popupTagClass = null;
  static Class doEditMBeanActionClass = null;
  static Class imageTagClass = null;
  static Class linkTagClass = null;

  /**
   * Hides the superclass method of the same name and behaves the same way.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
