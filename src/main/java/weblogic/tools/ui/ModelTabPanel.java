package weblogic.tools.ui;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * Edits a bean in several tabs (add(title, panel)); what it is asked to do (show, write, check,
 * commit) it asks of each tab that edits: IBeanRowEditors, PropertyPanels, BeanGrids, ModelPanels,
 * ListPanels.
 */
public abstract class ModelTabPanel extends JTabbedPane implements IBeanRowEditor {

  private boolean autoCommit = true;

  public JComponent getComponent() {
    return this;
  }

  private Component[] tabs() {
    Component[] c = new Component[getTabCount()];
    for (int i = 0; i < c.length; i++)
      c[i] = getComponentAt(i);
    return c;
  }

  public IValidationFeedback getFeedback() {
    Component[] c = tabs();
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof IBeanRowEditor) {
        IValidationFeedback fb = ((IBeanRowEditor) c[i]).getFeedback();
        if (fb != null) {
          setSelectedIndex(i);
          return fb;
        }
      }
    }
    return null;
  }

  public JComponent getFirstFocusComponent() {
    Component[] c = tabs();
    if (c.length > 0 && c[0] instanceof IBeanRowEditor)
      return ((IBeanRowEditor) c[0]).getFirstFocusComponent();
    return this;
  }

  public boolean isAutoCommit() {
    return autoCommit;
  }

  public void setAutoCommit(boolean autoCommit) {
    this.autoCommit = autoCommit;
    Component[] c = tabs();
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof IBeanRowEditor)
        ((IBeanRowEditor) c[i]).setAutoCommit(autoCommit);
      else if (c[i] instanceof ModelPanel)
        ((ModelPanel) c[i]).setAutoCommit(autoCommit);
      else if (c[i] instanceof ListPanel)
        ((ListPanel) c[i]).setAutoCommit(autoCommit);
    }
  }

  public void modelToUI() {
    Component[] c = tabs();
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof IBasePanel)
        ((IBasePanel) c[i]).modelToUI();
      else if (c[i] instanceof PropertyPanel)
        ((PropertyPanel) c[i]).modelToUI();
      else if (c[i] instanceof BeanGrid)
        ((BeanGrid) c[i]).modelToUI();
      else if (c[i] instanceof ListPanel)
        ((ListPanel) c[i]).modelToUI();
    }
  }

  public void uiToModel() {
    Component[] c = tabs();
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof IBeanRowEditor)
        ((IBeanRowEditor) c[i]).uiToModel();
      else if (c[i] instanceof IBasePanel)
        ((IBasePanel) c[i]).uiToModel();
      else if (c[i] instanceof BeanGrid)
        ((BeanGrid) c[i]).uiToModel();
      else if (c[i] instanceof ListPanel)
        ((ListPanel) c[i]).uiToModel();
    }
  }

  public abstract Object createNewBean();

  public abstract void setEditingBean(Object bean);
}
