/*
 * Shows an entity bean in the application tree and keeps its subtree in step with the bean model.
 * The constructor builds the two add actions, then the CMP-field and finder grouping nodes with
 * their grid panels. For a CMP bean it fills the groups with one node per field and finder and
 * attaches them. Afterwards, propertyChange inserts or removes single child nodes as fields and
 * queries change, and it detaches or reattaches both groups when the bean switches between CMP and
 * BMP. cleanup releases the listener, the menus and the shared single-item editor panels.
 */
package weblogic.marathon.ejb.nodes;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JMenuItem;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ejb.model.CMPFieldCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.FinderCMBean;
import weblogic.marathon.ejb.panels.AllCMPFieldsPanel;
import weblogic.marathon.ejb.panels.AllFindersPanel;
import weblogic.marathon.ejb.panels.EntityPanel;
import weblogic.marathon.ejb.panels.OneCMPFieldPanel;
import weblogic.marathon.ejb.panels.OneFinderPanel;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.Action;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.tools.ui.PopupMenu;

/**
 * Tree Node to represent an EJB entity bean.
 * This tree node contains an EntityPanel and is
 * initialized with an EntityCMBean.
 *
 * For CMP beans this entity node contains a node grouping
 * the CMP fields and a finders node, which is a grouping
 * of the individual finder tree nodes.
 */
public class EntityNode
  extends BaseBeanNode
  implements PropertyChangeListener
{
  private MarathonTextFormatter m_fmt =
    I18N.getTextFormatter();

  private Action m_addCMPFieldAction = null;
  private Action m_addFinderAction = null;

  /**
   * The grouping nodes are created once in initChildren. They stay alive while detached from the
   * tree for a BMP bean, so the CMP event can attach them again.
   */
  private AllCMPFieldsNode m_cmpNode = null;
  private AllFindersNode m_finderNode = null;

  private EntityCMBean m_model = null;

  /**
   * These are the grids behind the grouping nodes. addCMPField and addFinder delegate to them, so
   * they must exist before either action fires.
   */
  private AllCMPFieldsPanel m_allCMPFieldsPanel = null;
  private AllFindersPanel m_allFindersPanel = null;

  public EntityNode(EntityCMBean model, MainAppTree tree)
  {
    super(model, tree, new EntityPanel(model));
    m_model = model;
    // The tooltip is the EJB name, a colon and the localized entity-bean label, so a bean named
    // Account gets "Account: " followed by that label.
    String title = model.getEJBName() + ": " + m_fmt.getEntityBean();
    setToolTipText(title);
    // initActions must run before initChildren, because the popup menu items built there wrap
    // these actions and would otherwise receive null.
    initActions();
    initChildren();
  }

  /**
   * This is the target of m_addCMPFieldAction, named by the string "addCMPField" in initActions,
   * so renaming one without the other breaks the link. The row is added through the grid rather
   * than through the model directly.
   */
  public void addCMPField(ActionEvent ev)
  {
    m_allCMPFieldsPanel.getBeanGrid().doAdd();
  }

  public void addFinder(ActionEvent ev)
  {
    m_allFindersPanel.getBeanGrid().doAdd();
  }

  public void cleanup()
  {
    super.cleanup();
    if(m_model != null) {
      // The listener is detached before the model reference is dropped. The null check makes a
      // repeated cleanup skip this step.
      m_model.removePropertyChangeListener((PropertyChangeListener)this);
      m_model = null;
    }
    if(m_cmpNode != null) {
      m_cmpNode.setMenu(null);
    }
    if(m_finderNode != null) {
      m_finderNode.setMenu(null);
    }
    m_addCMPFieldAction = null;
    m_addFinderAction = null;
    setMenu(null);
    // The single-finder and single-field editors are shared instances obtained through
    // getInstance, so the finder editor and both field-editor variants are cleaned here.
    OneFinderPanel.getInstance().cleanup();
    OneCMPFieldPanel.getInstance(false, true).cleanup();
    OneCMPFieldPanel.getInstance(true, true).cleanup();
  }

  private void initActions()
  {
    m_addCMPFieldAction = new Action(
                                     m_fmt.getAddCMPFieldTitle(),
                                     m_fmt.getAddCMPFieldTitleTT(),
                                     null,
                                     this,
                                     "addCMPField",
                                     true);
    m_addFinderAction = new Action(
                                   m_fmt.getAddFinderTitle(),
                                   m_fmt.getAddFinderTitleTT(),
                                   null,
                                   this,
                                   "addFinder",
                                   true);
  }

  /**
   * Construct all children nodes of the entity node.
   */
  private void initChildren()
  {
    // the popup menus are built but never attached to the child nodes
    final boolean isBuiltWithGrid = false;
    // Because of the null checks, each group and its panel is built at most once per node.
    if(m_cmpNode == null) {
      m_allCMPFieldsPanel = new AllCMPFieldsPanel(m_model);
      m_cmpNode = new AllCMPFieldsNode(
        m_model,
        m_allCMPFieldsPanel,
        m_fmt.getCMPFields());
      // Each group listens to selection changes on the whole tree.
      getTree().addTreeSelectionListener(m_cmpNode);

      PopupMenu popupMenu = new PopupMenu();
      popupMenu.add(new JMenuItem(m_addCMPFieldAction));

      if(isBuiltWithGrid) {
        m_cmpNode.setMenu(popupMenu);
      }
    }

    if(m_finderNode == null) {
      m_allFindersPanel = new AllFindersPanel(m_model);
      m_finderNode = new AllFindersNode(
        m_model,
        m_allFindersPanel,
        m_fmt.getFinders());
      getTree().addTreeSelectionListener(m_finderNode);
      PopupMenu popupMenu = new PopupMenu();
      popupMenu.add(new JMenuItem(m_addFinderAction));

      if(isBuiltWithGrid) {
        m_finderNode.setMenu(popupMenu);
      }
    }

    // add each CMP field and finder to the tree model.
    if(m_model.isCMP()) {
      CMPFieldCMBean cmpFields[] = m_model.getCMPFields();
      for(int i = 0; i < cmpFields.length; i++) {
        CMPFieldNode node = new CMPFieldNode(m_model, cmpFields[i], getTree());
        m_cmpNode.add(node);
      }
      // A non-CMP bean gets neither group attached. Both still exist, so a later switch to CMP can
      // add them.
      add(m_cmpNode);
      FinderCMBean finders[] = m_model.getFinders();
      // A null finders array is treated as no finders.
      for(int i = 0; finders != null && i < finders.length; i++) {
        FinderNode node = new FinderNode(m_model, finders[i], getTree());
        m_finderNode.add(node);
      }
      add(m_finderNode);
    }
  }

  private static void logMessage(String message)
  {
    System.out.println("[EntityNode] " + message);
  }

  /**
   * React to property changes.
   * Handles five kinds of property events.
   */
  public void propertyChange(PropertyChangeEvent ev)
  {
    String kind = ev.getPropertyName();
    if("CMPFieldAdded".equals(kind)) {
      // The event's new value is a field name. The first model field with that name gets a node
      // appended at the end of the CMP group; with no match nothing changes. insertNodeInto
      // notifies the tree model, so no updateUI is needed. The cast assumes the tree uses a
      // DefaultTreeModel.
      CMPFieldCMBean[] cmpFields = m_model.getCMPFields();
      for(int i = 0; i < cmpFields.length; i++) {
        CMPFieldCMBean f = cmpFields[i];
        if(f.getFieldName().equals(ev.getNewValue())) {
          ((DefaultTreeModel)getTree().getModel()).insertNodeInto(
            new CMPFieldNode(m_model, f, getTree()), m_cmpNode, m_cmpNode.getChildCount());
          return;
        }
      }
    } else if("CMPFieldRemoved".equals(kind)) {
      m_model.getCMPFields();
      final int children = m_cmpNode.getChildCount();
      // The old value is the removed field bean. Its node is found by comparing each child's text
      // with the field name, and only the first match is removed.
      String name = ((CMPFieldCMBean)ev.getOldValue()).getFieldName();
      for(int node = 0; node < children; node++) {
        DefaultMutableTreeNode ctn = (ComponentTreeNode)m_cmpNode.getChildAt(node);
        if(ctn.toString().equals(name)) {
          ((DefaultTreeModel)getTree().getModel()).removeNodeFromParent(ctn);
          return;
        }
      }
    } else if("QueryAdded".equals(kind)) {
      FinderCMBean[] finders = m_model.getFinders();
      // Here the new value is an EJBMethod, matched with equals against each finder's method.
      EJBMethod method = (EJBMethod)ev.getNewValue();
      for(int i = 0; i < finders.length; i++) {
        if(method.equals(finders[i].getEJBMethod())) {
          ((DefaultTreeModel)getTree().getModel()).insertNodeInto(
            new FinderNode(m_model, finders[i], getTree()), m_finderNode, m_finderNode.getChildCount());
          return;
        }
      }
    } else if("QueryRemoved".equals(kind)) {
      m_model.getFinders();
      final int children = m_finderNode.getChildCount();
      // Finder nodes are matched by their text against the removed finder's getMethod value.
      String name = ((FinderCMBean)ev.getOldValue()).getMethod();
      for(int node = 0; node < children; node++) {
        DefaultMutableTreeNode ctn = (ComponentTreeNode)m_finderNode.getChildAt(node);
        if(ctn.toString().equals(name)) {
          ((DefaultTreeModel)getTree().getModel()).removeNodeFromParent(ctn);
          return;
        }
      }
    } else if("CMP".equals(kind)) {
      // if changing to CMP, add the cmp fields and finders nodes back
      if(Boolean.TRUE.equals(ev.getNewValue())) {
        // Plain add appends the groups after any existing children without notifying the tree
        // model, hence the updateUI call.
        add(m_cmpNode);
        add(m_finderNode);
        getTree().updateUI();
      }
      // if changing to BMP, tell the tree to remove the children nodes
      else {
        ((DefaultTreeModel)getTree().getModel()).removeNodeFromParent(m_cmpNode);
        ((DefaultTreeModel)getTree().getModel()).removeNodeFromParent(
                                                                      m_finderNode);
      }
    }
  }
}
