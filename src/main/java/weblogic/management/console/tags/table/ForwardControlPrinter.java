/*
 * Renders two text links for one MBean, to the start/stop control tab and to the general
 * monitoring tab, both through one EditMBeanAction whose tab is switched between them. The shared
 * TextLinkTag is configured, rendered and released once per link. It also receives this printer's
 * page context and parent, so it writes into the same page.
 */
package weblogic.management.console.tags.table;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.tags.TextLinkTag;

public class ForwardControlPrinter
extends CellPrinterSupport
{

  /* ------------------------------------------------------------------------
   *                               Properties
   * ------------------------------------------------------------------------
   */

  // The taglib instance that generates the HTML.
  TextLinkTag textLinkTag = new TextLinkTag();

  /*
   * Prints links to the start/stop and monitoring tabs of the specified MBean.
   */
  public void doCellContents(Object aBean) throws JspException {

    // A new action on each call keeps each row's bean apart from the row before it.
    EditMBeanAction action =  new EditMBeanAction();
    action.setMBean((DynamicMBean) aBean);

    textLinkTag.setAction(action);
       textLinkTag.setEndOfLine(false);
       textLinkTag.setStyle("smallhyperlinks");
       textLinkTag.setNoLabel(false);
       action.setTab("control.start-stop");
       textLinkTag.setTextId("button.Start-Stop");

       textLinkTag.doStartTag();
       textLinkTag.doEndTag();
       textLinkTag.release();

       // The tag's settings are applied again after release(). Only the tab and the text id differ
       // from the first link.
       action.setTab("monitor.general");
       textLinkTag.setAction(action);
       textLinkTag.setEndOfLine(false);
       textLinkTag.setStyle("smallhyperlinks");
       textLinkTag.setNoLabel(false);
       textLinkTag.setTextId("button.Monitor");
       textLinkTag.doStartTag();
       textLinkTag.doEndTag();
       textLinkTag.release();
  }

  public void setPageContext(PageContext aContext) {
    super.setPageContext(aContext);
    textLinkTag.setPageContext(aContext);
  }

  public void setParent(Tag aParent) {
    super.setParent(aParent);
     textLinkTag.setParent(aParent);
  }

}
