/*
 * Edits one relationship-caching entry as a name plus a linear chain of caching elements, each
 * shown as a CachingElementPanel. A root panel offers the CMR fields of the owning entity. Each
 * added child offers the CMR fields of the entity that the previous panel targets, looked up in
 * the parent's EJB jar. All rows go into one GridBagLayout panel through a shared constraints
 * object whose row counter advances with each add, and an empty filler label is kept last to take
 * the spare height. The UI is built by onFirstExpose or setEditingBean, and uiToModel or getValue
 * turn the panels back into a nested element chain.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import weblogic.management.descriptors.cmp20.CachingElementMBean;
import weblogic.management.descriptors.cmp20.CachingElementMBeanImpl;
import weblogic.management.descriptors.cmp20.RelationshipCachingMBean;
import weblogic.management.descriptors.cmp20.RelationshipCachingMBeanImpl;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.XCMRFieldBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.DialogPanel;
import weblogic.tools.ui.IBeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.UIFactory;
import weblogic.utils.Debug;

public class OneRelationshipCachingPanel extends BasePanel implements DialogPanel, IBeanRowEditor
{
  private MarathonTextFormatter  m_fmt = I18N.getTextFormatter();
  /**
   * Bean being edited; null means the panel starts blank. setEditingBean replaces it.
   */
  private RelationshipCachingMBean m_model = null;
  private EntityCMBean           m_parent = null;
  // GUI COMPONENTS
  private JLabel                 m_relationshipCachingNameL = UIFactory.getLabel(m_fmt.getRelationshipCachingName());
  private JTextField             m_relationshipCachingNameTF = UIFactory.getTextField();
  private JButton                m_addB = UIFactory.getButton(m_fmt.getAddRelationshipCachingElement());
  private JButton                m_deleteB = UIFactory.getButton(m_fmt.getDeleteLastCachingElement());
  /**
   * Shared layout cursor: each add goes to row gridy and then advances it, removals step it back,
   * and resetMainPanel replaces it.
   */
  private GridBagConstraints     m_mainGBC    = getGridBagConstraints();
  /**
   * Empty filler that is removed and re-added after each new element panel, so it stays the last
   * row and absorbs the spare height.
   */
  private JLabel                 m_dummyL = UIFactory.getLabel("");
  private JPanel                 m_subP = new JPanel(new GridBagLayout());
  private JScrollPane            m_mainSP = new JScrollPane();
  // UI DATA
  private CachingElementPanel    m_rootCachingElementP = null;
  /**
   * Child panels in chain order, without the root; index 0 is nested directly under the root
   * element.
   */
  private List                   m_cachingElementPanels = new ArrayList();

  public OneRelationshipCachingPanel(EntityCMBean parent, RelationshipCachingMBean model)
  {
    super(parent);

    m_parent = parent;
    m_model  = model;
  }
    
  /**
   * Appends an element panel to the chain. When cachingElementP is null, a new panel is built for
   * the entity targeted by the current last panel, so the root must exist and be set before any
   * child is added. When a panel is supplied, as for the root, it is placed as is, but the target
   * lookup still runs. The filler is then moved below it with weighty 1, while the other rows get
   * 0.
   */
  private CachingElementPanel addCachingElementPanel(CachingElementMBean child, CachingElementPanel cachingElementP, boolean addToList)
  {
    setVisible(false);

    Debug.assertion(m_rootCachingElementP != null);
      
    String targetEJBName = getLastCachingElementPanel().getTargetEJBName();
    Debug.assertion(targetEJBName != null);
    EntityCMBean targetEJB = m_parent.getEJBJar().findEntity(targetEJBName);

    // Create the ui element
    CachingElementPanel newCachingElementPanel = (cachingElementP != null) ? cachingElementP : 
                                                 createCachingElementPanel(targetEJB, child, addToList);
    // Add the new panel, then move the dummy filler below it.
    m_mainGBC.weighty = 0.0f;
    addToMainPanel(newCachingElementPanel);
    removeFromMainPanel(m_dummyL);
    m_mainGBC.weighty = 1.0f;
    // Add the dummy back on
    m_mainGBC.anchor = GridBagConstraints.NORTHWEST;
    addToMainPanel(m_dummyL);
    m_mainGBC.weighty = 0.0f;
      
    this.invalidate();
    setVisible(true);
      
    return newCachingElementPanel;
  }
    
  private void addToMainPanel(JComponent c)
  {
    UIUtils.addToGridBagPanel(m_subP, c, m_mainGBC);
    // Advancing the row after every add is what stacks the components;
    // removeLastCachingElementPanel steps it back by one.
    m_mainGBC.gridy++;
  }
    
  private CachingElementPanel createCachingElementPanel(EntityCMBean ejb, CachingElementMBean switchL)
  {
    return createCachingElementPanel(ejb, switchL, true);
  }
    
  private CachingElementPanel createCachingElementPanel(EntityCMBean ejb, CachingElementMBean switchL, boolean addToList)
  {
    // With no entity, for example a null parent, the CMR combo is empty instead of failing.
    XCMRFieldBean[] cmrFields = (ejb != null) ? ejb.getCMRFields() : new XCMRFieldBean[0];
    JLabel cmrFieldL             = UIFactory.getLabel(m_fmt.getCMRField()); 
    JComboBox cmrFieldCB         = UIFactory.getComboBox(cmrFields);
    JLabel groupNameL           = UIFactory.getLabel(m_fmt.getGroupName());
    JTextField groupNameTF       = UIFactory.getTextField();
    CachingElementPanel cmrFieldP = new CachingElementPanel(ejb, switchL, cmrFieldL, cmrFieldCB,
                                                            groupNameL, groupNameTF);

    // The root is built with addToList false, so it never enters m_cachingElementPanels, which
    // holds only children.
    if (addToList)
      m_cachingElementPanels.add(cmrFieldP);
      
    return cmrFieldP;
  }
    
  public Object createNewBean()
  {
    // Fresh empty bean for a new row in the hosting bean editor.
    return new RelationshipCachingMBeanImpl();
  }

  public JComponent getComponent()
  {
    return this;
  }
    
  public IValidationFeedback getFeedback()
  {
    return null;
  }
    
  public JComponent getFirstFocusComponent()
  {
    return null;
  }
    
  private GridBagConstraints getGridBagConstraints()
  {
    GridBagConstraints gbc = UIFactory.getGridBagConstraints();
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 10, 0, 10);

    return gbc;
  }
    
  private CachingElementPanel getLastCachingElementPanel()
  {
    // Falls back to the root when there are no children, so the first child always targets the
    // entity picked through the root's CMR field.
    CachingElementPanel retVal = m_rootCachingElementP;
    int size = m_cachingElementPanels.size();
      
    if (size > 0)
      retVal = (CachingElementPanel) m_cachingElementPanels.get(size - 1);
      
    return retVal;
  }
    
  public Object getValue()
  {
    // Builds the value into a new bean and leaves m_model untouched; the public uiToModel() is the
    // variant that writes into m_model.
    RelationshipCachingMBeanImpl model = new RelationshipCachingMBeanImpl();
    uiToModel(model);
      
    return model;
  }
    
  private void init()
  {
    // Clearing the sub-panel first lets init run again on each modelToUI without stacking
    // duplicate rows.
    m_subP.removeAll();
    initUIWithoutModel();
      
    if (m_model != null)
      initUIWithModel();
  }

  private void initListeners()
  {
    m_addB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          addCachingElementPanel(null, null, true);
          onValueChanged();
        }
      });
    m_deleteB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          removeLastCachingElementPanel();
          onValueChanged();
        }
    });
  }

  private void initUIWithModel()
  {
    UIUtils.setComboBoxToItem(m_relationshipCachingNameTF, m_model.getCachingName());

    // remove the children panels from ui if any
    Iterator iter = m_cachingElementPanels.iterator();
    // Any child panels still listed are taken off the layout before the chain is rebuilt from the
    // model.
    while(iter.hasNext())
    {
      JComponent subP = (JComponent) iter.next();
      removeFromMainPanel(subP);
    }
      
    // Fresh constraints with the row counter at 4, where children start. This fixed index has to
    // stay in step with the rows initUIWithoutModel uses for the name, the buttons, the spare row
    // and the root.
    resetMainPanel();
    if (m_model.getCachingElements().length > 0)
    {
      CachingElementMBean switchL = m_model.getCachingElements()[0];
      // The root is filled before children are added because each child's entity comes from the
      // last panel's target. Only element 0 is read at each level: for a chain R -> A -> B, the
      // root shows R and two child panels are added for A and B.
      m_rootCachingElementP.init(switchL.getCmrField(), switchL.getGroupName());
      CachingElementPanel nextP = null;
      while (switchL.getCachingElements().length > 0)
      {
        switchL = switchL.getCachingElements()[0];
        // add child panels here
        nextP = addCachingElementPanel(switchL, null, true);
      }
    }
  }

  private void initUIWithoutModel()
  {
    m_mainGBC = getGridBagConstraints();
    setMinimumSize(new Dimension(400, 200));

    // RelationshipCaching name
    JComponent c[] = { m_relationshipCachingNameL, m_relationshipCachingNameTF };
    int indent = 10;
    // The name row is added with the side insets reduced by 10 (10 to 0 with these constraints)
    // and restored right after, so only that row is laid out wider.
    m_mainGBC.insets.left -= indent;
    m_mainGBC.insets.right -= indent;
    JPanel keyValP = UIUtils.createKeyValuePanel(c);
    addToMainPanel(keyValP);
    m_mainGBC.insets.left += indent;
    m_mainGBC.insets.right += indent;

    // Add/Delete Buttons
    JPanel addOrDeleteP = new JPanel();
    addOrDeleteP.add(m_addB);
    addOrDeleteP.add(m_deleteB);
    addToMainPanel(addOrDeleteP);
    // The extra increment leaves one empty row between the buttons and the root panel.
    m_mainGBC.gridy++;
      
    // ROOT Panel
    m_rootCachingElementP = createCachingElementPanel(m_parent, null, false);
    addCachingElementPanel(null, m_rootCachingElementP, false);

    m_mainSP.getViewport().add(m_subP);
    add(m_mainSP);
  }

  public boolean isAutoCommit()
  {
    return false;
  }

  public static void main(String[] args)
  {
    JFrame f = new JFrame();
    BasePanel p = new OneRelationshipCachingPanel(null, null);
    f.getContentPane().add(p);
    f.pack();
    f.setVisible(true);
  }

  public void modelToUI()
  {
    // A new list drops the previous children before init rebuilds everything; onValueChanged then
    // decides which panels are editable.
    m_cachingElementPanels = new ArrayList();
    init();
    onValueChanged();
  }

  public void onFirstExpose()
  {
    // Listeners are attached only here, and each call adds another pair, so later refreshes go
    // through modelToUI instead.
    initListeners();
    init();
  }
    
  /**
   * Only the last link of the chain stays editable. With children, the root and every child but
   * the last are disabled; with none, the root is enabled and delete is off. Earlier links stay
   * fixed because each child's entity follows from the CMR field chosen above it.
   */
  private void onValueChanged()
  {
    // the delete button is only enabled while there are child panels
    m_deleteB.setEnabled(m_cachingElementPanels.size() > 0);
      
    // the root panel is editable only when it has no children
    int size = m_cachingElementPanels.size();
    m_rootCachingElementP.setEnabled(size == 0);
      
    // disable all but the last panel
    for (int i = 0; i < size - 1; i++)
    {
      CachingElementPanel p = (CachingElementPanel) m_cachingElementPanels.get(i);
      p.setEnabled(false);
    }
    // enable the last panel
    if (size > 0)
    {
      CachingElementPanel p = (CachingElementPanel) m_cachingElementPanels.get(size - 1); 
      p.setEnabled(true);
    }
  }
    
  private static void logMessage(String message)
  {
    System.out.println("[OneRelationshipCachingPanel] "+message);
  }

  private void removeFromMainPanel(JComponent c)
  {
    m_subP.setVisible(false);
    m_subP.remove(c);
    m_subP.setVisible(true);
  }
    
  private void removeLastCachingElementPanel()
  {
    int size = m_cachingElementPanels.size();
    // Expects at least one child, which onValueChanged ensures by disabling delete on an empty
    // list. The row counter steps back so the next added panel reuses the freed row.
    CachingElementPanel p = (CachingElementPanel) m_cachingElementPanels.get(size - 1);
    removeFromMainPanel(p);
    m_mainGBC.gridy--;
    m_cachingElementPanels.remove(size - 1);
  }
    
  private void resetMainPanel()
  {
    m_mainGBC = getGridBagConstraints();
    m_mainGBC.gridy = 4;
  }
    
  public void setAutoCommit(boolean b)
  {
    // dont auto commit
  }

  public void setEditingBean(Object bean)
  {
    // Casts to RelationshipCachingMBean, so a bean of another type fails here; the UI is then
    // rebuilt from the bean.
    m_model = (RelationshipCachingMBean) bean;
    modelToUI();
  }
    
  public void uiToModel()
  {
    uiToModel(m_model);

    // Fire property changed event
    m_parent.firePropertyChange("RelationshipCaching", null, m_model);
  }

  /**
   * Writes one nested chain: the root becomes the model's only element, and each child becomes the
   * only element of the one before it. Example: root R with children A and B gives elements [R], R
   * -> [A], A -> [B]. Existing element arrays are replaced, not merged.
   */
  private void uiToModel(RelationshipCachingMBean model)
  {
    model.setCachingName(UIUtils.getComboBoxValue(m_relationshipCachingNameTF));

    CachingElementMBean parent = null;
    CachingElementMBean child = new CachingElementMBeanImpl();

    // form model from root
    child.setCmrField(m_rootCachingElementP.getCMRFieldName());
    child.setGroupName(m_rootCachingElementP.getGroupName());
    model.setCachingElements(new CachingElementMBean[] { child });
    parent = child;
        
    for (int i = 0; i < m_cachingElementPanels.size(); i++)
    {
      CachingElementPanel cachingElementP = (CachingElementPanel) m_cachingElementPanels.get(i);
      child = new CachingElementMBeanImpl();

      // form the model from the UI
      child.setCmrField(cachingElementP.getCMRFieldName());
      child.setGroupName(cachingElementP.getGroupName());
            
      parent.setCachingElements(new CachingElementMBean[] { child });
      parent = child;
    }
  }
}
