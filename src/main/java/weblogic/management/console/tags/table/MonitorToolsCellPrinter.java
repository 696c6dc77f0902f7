/*
 * Builds a tools cell with a start link followed by a shutdown link, and opens that cell centered
 * instead of right-aligned. It also holds the static FORWARD and CANCEL actions that StartPrinter
 * and ShutdownPrinter pass to their prompts.
 */
package weblogic.management.console.tags.table;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.mbean.DomainHealthAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.NestedJspException;

public class MonitorToolsCellPrinter
  extends RowToolsCellPrinter {

    /*
     *  ------------------------------------------------------------------------
     *                               Properties
     *  ------------------------------------------------------------------------
     */

   static final String PAGE = "/domain/TaskTable.jsp";
   /**
    * Built once, when the class is initialized, using the domain that is active at that moment.
    */
   static final RequestableAction FORWARD = new ListMBeansAction(MBeans.getActiveDomain(), "weblogic.management.runtime.TaskRuntimeMBean");
   static final RequestableAction CANCEL = new DomainHealthAction();

    /**
     * Create a new instance that displays a start button and a shutdown
     * button.
     */
    public MonitorToolsCellPrinter() {
      // The order of these calls sets the output order: the start link, then the separator, then
      // the shutdown link.
      super.add(new StartPrinter());
      super.add(new ShutdownPrinter());
    }

   /**
    * Overrides only how the cell opens; the contents still come from the added printers.
    */
   public void doCellStart(Object aBean) throws JspException {

       // Start the cell.
       try {
           pageContext.getOut().println("<td align='middle'>");
       } catch (IOException e) {
           e.printStackTrace();
           throw new NestedJspException(e);
       }
   }
}
