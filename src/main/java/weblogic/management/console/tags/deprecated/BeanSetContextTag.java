package weblogic.management.console.tags.deprecated;

import java.util.Collection;
import java.util.Iterator;

/**
 * Responsible for maintaining a coherent API for Tags that use help with
 * sets of beans.
 * 
 */
public interface BeanSetContextTag extends ContextTag {
  /**
   * Returns the Class of the beans maintained by this tag.
   * @return Class of the beans maintained by this tag.
   */
  public String getBeanClass();

  /**
   * @return Returns the beans.
   */
  public Collection getBeans();

  /**
   * Returns the Iterator underlying this tag.
   * @return Iterator underlying this tag.
   */
  public Iterator getIterator();

  /**
   * Returns the parent bean of the set of beans this tag is declaring.
   * @return Parent bean of the set of beans this tag is declaring.
   */
  public Object getParentBean();
}
