package weblogic.marathon;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import weblogic.marathon.ejb.panels.BasePanel;
import weblogic.marathon.fs.Entry;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.ModuleNode;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ComponentTreeNode;

/**
 * A node of the editor's module tree: it shows an element of the module (its user object) and
 * has the panel that edits it. It listens to the descriptor beans given to addListener and
 * redraws itself when they change.
 */
public class MainAppNode extends ComponentTreeNode implements PropertyChangeListener {

  protected static MarathonTextFormatter fmt = I18N.getTextFormatter();

  protected MainAppTree m_tree;
  private final List m_listened = new ArrayList();
  private boolean m_exposed;

  public MainAppNode(MainAppTree tree, JComponent panel) {
    super(panel);
    m_tree = tree;
  }

  public MainAppNode(MainAppTree tree, JComponent panel, Object userObject) {
    super(userObject, panel);
    m_tree = tree;
  }

  /** The panel; an EJB panel builds what it shows the first time it is asked for. */
  public JComponent getComponent() {
    JComponent c = super.getComponent();
    if (!m_exposed && c instanceof BasePanel) {
      m_exposed = true;
      ((BasePanel) c).onFirstExpose();
    }
    return c;
  }

  public MainAppTree getTree() {
    return m_tree;
  }

  public MainAppFrame frame() {
    return m_tree == null ? null : m_tree.frame();
  }

  /** The frame the tree is shown in. */
  public java.awt.Frame getEnclosingFrame() {
    return MainApp.getFrame(m_tree);
  }

  protected DefaultTreeModel treeModel() {
    return (DefaultTreeModel) m_tree.getModel();
  }

  /** The module this node is part of: the nearest module (or module's node) above it, else the frame's. */
  protected ModuleCMBean module() {
    for (TreeNode n = this; n != null; n = n.getParent()) {
      if (n instanceof ComponentTreeNode) {
        Object o = ((ComponentTreeNode) n).getUserObject();
        if (o instanceof ModuleCMBean)
          return (ModuleCMBean) o;
      }
      if (n instanceof ModuleNode)
        return ((ModuleNode) n).getModule();
    }
    return m_tree == null || m_tree.frame() == null ? null : m_tree.frame().getModule();
  }

  /** Redraws this node in the tree (after its name or icon changed). */
  public void update() {
    if (m_tree != null && m_tree.getModel() instanceof DefaultTreeModel)
      treeModel().nodeChanged(this);
  }

  /** Shows the image at that path of the module's files; no icon when there is none. */
  public void setIcon(String path) {
    ImageIcon icon = null;
    ModuleCMBean m = path == null ? null : module();
    FS fs = m == null ? null : m.getFS();
    Entry e = fs == null ? null : fs.getEntry(path.startsWith("/") ? path.substring(1) : path);
    if (e != null && !e.isDirectory()) {
      try {
        InputStream in = e.getInputStream();
        try {
          icon = new ImageIcon(in.readAllBytes());
        } finally {
          in.close();
        }
      } catch (IOException ioe) {
        icon = null;
      }
    }
    setIcon(icon);
    update();
  }

  /** Listens to the bean's property changes (a bean without addPropertyChangeListener is left). */
  public void addListener(Object bean) {
    if (bean == null)
      return;
    if (call(bean, "addPropertyChangeListener"))
      m_listened.add(bean);
  }

  private boolean call(Object bean, String method) {
    try {
      Method m = bean.getClass().getMethod(method, new Class[] { PropertyChangeListener.class });
      m.invoke(bean, new Object[] { this });
      return true;
    } catch (NoSuchMethodException e) {
      return false;
    } catch (Exception e) {
      throw new IllegalStateException(method + " on " + bean + ": " + e);
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {
    update();
  }

  public void cleanup() {
    for (Iterator it = m_listened.iterator(); it.hasNext();)
      call(it.next(), "removePropertyChangeListener");
    m_listened.clear();
    super.cleanup();
    m_tree = null;
  }
}
