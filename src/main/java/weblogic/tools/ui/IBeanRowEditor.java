package weblogic.tools.ui;

import javax.swing.JComponent;

/**
 * Edits one bean (a row of a BeanGrid, or the bean of a tree node). With auto commit on, each
 * edit goes into the bean at once; else uiToModel() writes them.
 */
public interface IBeanRowEditor {
  /** A new bean of the kind edited, for a new row. */
  Object createNewBean();

  JComponent getComponent();

  /** Why the entries cannot be taken; null when they can. */
  IValidationFeedback getFeedback();

  /** The component to give the focus first. */
  JComponent getFirstFocusComponent();

  boolean isAutoCommit();

  void setAutoCommit(boolean autoCommit);

  void setEditingBean(Object bean);

  void uiToModel();
}
