/*
 * Contract for tags that handle exceptions raised by a caller tag.
 */
package weblogic.management.console.tags;

import javax.servlet.jsp.tagext.Tag;

public interface ExceptionHandlingTag extends Tag {

  public void handleException(Exception exception, Tag caller);

}
