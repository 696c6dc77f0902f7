package weblogic.management.console.tags.deprecated;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>
 * A section of a table consisting of optional columns that may be invisible
 * to the user if they have not selected the appropriate preferences.
 *
 */
public final class OptionalColumnsSectionTag extends TagSupport {
  /**
   * Both callbacks return EVAL_PAGE and have no effect, so the section's body is never evaluated
   * and no columns are rendered.
   */
  public int doEndTag() {
    return EVAL_PAGE;
  }
  
  public int doStartTag() {
    return EVAL_PAGE;
  }
}
