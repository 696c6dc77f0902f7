package weblogic.management.console.tags.deprecated;

/**
 * Responsible for maintaining a coherent API for Tags that use beans.
 *
 */
public interface BeanContextTag extends ContextTag {
  /**
   * Returns the bean associated with this context.
   * @return Bean associated with this context object.
   */
  public Object getBean();

  /**
   * Returns the expected bean class for this context.
   * @return Expected bean class for this context.
   */
  public String  getBeanClass();
}
