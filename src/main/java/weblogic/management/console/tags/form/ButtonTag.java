package weblogic.management.console.tags.form;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import weblogic.html.EntityEscape;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.utils.NestedJspException;

/**
 * A button that performs an action: it sends the browser to the action's URL. The label is
 * given as text or as a catalog id.
 */
public class ButtonTag extends TextTag {

  private RequestableAction mAction = null;

  public void setAction(RequestableAction action) {
    mAction = action;
  }

  public void setLabel(String label) {
    setText(label);
  }

  public void setLabelId(String labelId) {
    setTextId(labelId);
  }

  public int doStartTag() throws JspException {
    try {
      JspWriter out = pageContext.getOut();
      String label = getText();
      out.print("<input type='button' value='");
      out.print(EntityEscape.escapeString(label == null ? "" : label));
      out.print("'");
      if (mAction != null) {
        out.print(" onclick='document.location=\"");
        out.print(Helpers.url(pageContext).getUrl(mAction));
        out.print("\";'");
      }
      out.println("></input>");
    } catch (IOException e) {
      throw new NestedJspException(e);
    } catch (Exception e) {
      throw new NestedJspException(e);
    }
    return EVAL_PAGE;
  }

  public void release() {
    super.release();
    mAction = null;
  }
}
