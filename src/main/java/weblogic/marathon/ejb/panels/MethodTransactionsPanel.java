/*
 * Edits an EJB's transaction settings: a default transaction attribute combo box above a grid of
 * per-method transaction attributes. Unlike the sibling panels, all building happens in the
 * constructor: layoutUI creates the header panel, then modelToUI fills the combo box and, when a
 * model exists, builds the grid and binds the default attribute. The grid offers the EJB's methods
 * minus lifecycle methods, plus the six standard attributes. Adding a row drops an existing equal
 * row.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.MethodTransactionCMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;
import weblogic.tools.ui.UIFactory;
import weblogic.utils.classfile.ClassFileLoader;

/**
 * Panel for displaying the method transaction descriptors in
 * a handy-dandy BeanGrid. Each bean grid row consists of a Method and
 * a Transaction.
 *
 * <pre>
 * Depends on: BaseEJBCMBean.getDefaultTransactionAttribute()
 * </pre>
 */

public class MethodTransactionsPanel extends BasePanel
{

  private MarathonTextFormatter     m_fmt = I18N.getTextFormatter();

  BaseEJBCMBean m_model;

  private BasePanel         m_basePanel = null;

  private JPanel                    m_mainP   = null;

  /**
   * Field initializers run in declaration order, so m_fmt is already set when this label is made.
   */
  private JLabel                    m_defaultTransactionL  = UIFactory.getLabel(
	 m_fmt.getDefaultTransaction());
  private JComboBox                 m_defaultTransactionCB  = UIFactory.getComboBox();

  private BeanGrid                  m_beanGrid  = null;

  /**
   * Shared by every instance and sorted in place by both initUIWithModel and initUIWithoutModel,
   * so after the first panel is built the order is alphabetical: Mandatory, Never, NotSupported,
   * Required, RequiresNew, Supports.
   */
  public static final String[] TRANSACTION_ATTRIBUTES =
  {
                              "NotSupported",
                              "Supports",
                              "Required",
                              "RequiresNew",
                              "Mandatory",
                              "Never",
  };

  private String[] m_xmlElements = {
     "<trans-attribute>",
     "<method-intf>",
     "<method-name>",
     "<method-params>",
     "<method-param>",
     "<method>",
     "<ejb-name>",
  };

  public MethodTransactionsPanel(BaseEJBCMBean model, BasePanel basepanel)
  {
    super(new BorderLayout(), model);
    m_model = model;
    m_basePanel = basepanel;

    // init runs here, not in onFirstExpose, which is empty.
    init();
  }

  // cached class, loaded lazily by name
  static Class methodTransactionCMBeanClass;
  static Class loadClass(String name) {
    try { return Class.forName(name); }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Keeps, in their original order, only the methods whose names EJBMethods does not class as
   * lifecycle methods. An empty input gives an empty array.
   */
  private EJBMethod[] filterLifecycleMethods(EJBMethod[] allMethods)
  {
    ArrayList matched = new ArrayList();
    for (int i=0; i<allMethods.length; ++i) {
      if (!EJBMethods.methodIsLifecycleMethod(allMethods[i].getMethodName())) {
        matched.add(allMethods[i]);
      }
    }
    EJBMethod[] filteredMethods = new EJBMethod[matched.size()];
    matched.toArray(filteredMethods);
    return filteredMethods;
  }

  protected Object [] getValueKeys(String[] excludeKeys)
  {
    return new Object[] { };
  }

  public String [] getXMLElements()
  {
    return m_xmlElements;
  }

  private void init()
  {
    // layoutUI must run first, because initUIWithModel adds m_mainP, which layoutUI creates.
    layoutUI();
    modelToUI();
  }

  private void initUIWithModel()
  {
    // Sorting again is harmless, since initUIWithoutModel has already sorted the shared array.
    java.util.Arrays.sort(TRANSACTION_ATTRIBUTES);
    UIUtils.setComboBoxToItem(m_defaultTransactionCB,
                                        m_model.getDefaultTransactionAttribute());
      ClassFileLoader cfl = m_model.getEJBJar().getCFLoader();
      EJBMethod[] allMethods = filterLifecycleMethods(
        EJBMethods.getAllMethods(m_model.getDescriptor().getEJBDescriptor(),
        m_model.getEJBName(), cfl)
      );

	String k_METHOD = "Method";
	String k_TRANSACTION_ATTRIBUTE = "TransactionAttribute";

	String [] columnKeys   = new String [] { k_METHOD, k_TRANSACTION_ATTRIBUTE };

	String [] columnLabels = new String [] {
		m_fmt.getMethodName(), // k_METHOD
		m_fmt.getTransactionAttribute() // k_TRANSACTION_ATTRIBUTE
	};

	Object[][] info = {
		{ k_METHOD,
		  m_fmt.getMethodName(),
		  null,
		  allMethods,
		  k_METHOD,
		  Boolean.TRUE
		},
		{ k_TRANSACTION_ATTRIBUTE,
		  m_fmt.getTransactionAttribute(), // TRANSACTION_ATTRIBUTE
		  null,
		  TRANSACTION_ATTRIBUTES,
		  k_TRANSACTION_ATTRIBUTE,
		  Boolean.TRUE
		}
	};
	// The bean class is looked up once and cached in the static field. A missing class surfaces as
	// NoClassDefFoundError from loadClass.
	PropertySet ps = new PropertySet((methodTransactionCMBeanClass!=null) ?
	  methodTransactionCMBeanClass :
	  (methodTransactionCMBeanClass = loadClass(
	  "weblogic.marathon.ejb.model.MethodTransactionCMBean")), info);

        PropertyPanel editor = new PropertyPanel(ps) {
	  public Object createNewBean() {
		return new MethodTransactionCMBean(m_model.getDescriptor(), m_model,
		  null, null);
	  }
	};

        MethodTransactionCMBean methodTransactions[] =
          m_model.getMethodTransactions();

      m_beanGrid = new BeanGrid(methodTransactions, columnKeys,
                                columnLabels, null, editor)
      {
          public Object doAdd()
          {
              // If the new row equals one already in the grid, that existing row is removed.
              Object newMt = super.doAdd();
              // drop an existing row equal to the new one
              removeIfExists(newMt);
              return newMt;

          }
      };

      // Restricts the transaction attribute column to the six standard values.
      m_beanGrid.setConstrained(m_fmt.getTransactionAttribute(),
        TRANSACTION_ATTRIBUTES);

	m_beanGrid.setEditable(false);
      setLayout( new BorderLayout() );
      add(m_mainP, BorderLayout.NORTH);
      add(m_beanGrid, BorderLayout.CENTER);

      // The default attribute combo box is bound under the name "default-transaction" with model
      // property DefaultTransactionAttribute.
      m_basePanel.addChangeListener(m_defaultTransactionCB, m_model,
        "default-transaction", "DefaultTransactionAttribute");
  }

  private void initUIWithoutModel()
  {
    java.util.Arrays.sort(TRANSACTION_ATTRIBUTES);
    for (int i = 0; i < TRANSACTION_ATTRIBUTES.length; i++)
    {
      m_defaultTransactionCB.addItem(TRANSACTION_ATTRIBUTES[i]);
    }
    // Nothing is selected until initUIWithModel applies the model's default, and the box is
    // non-editable so only the listed values can be chosen.
    m_defaultTransactionCB.setSelectedIndex(-1);//no selection
    m_defaultTransactionCB.setEditable(false);

  }

  private void layoutUI()
  {
    //
    //Default transaction
    //
     m_mainP = UIUtils.createKeyValuePanel(
                                                       new JComponent[] {
                                                       m_defaultTransactionL,
                                                       m_defaultTransactionCB});


  }
  protected void modelToUI()
  {
    initUIWithoutModel();

    if(m_model != null)
      initUIWithModel();
  }


  public void onFirstExpose()
  {

  }

  private static void logMessage(String s)
  {
    System.out.println("[MethodTransactionsPanel] " + s);
  }

/**
 * Removes the grid bean equal to the given one, if any, and returns it.
 */

    final Object removeIfExists(Object mt) {
    // Finds the first grid bean equal to mt. A null mt never matches, so the grid is left as it is
    // and null is returned. For example, with beans [A, B, C] and mt equal to B, matchIndex is 1,
    // and a two-element target array goes to removeIndexFromArray together with index 1.
    Object match = null;
    int matchIndex = 0;
    Object [] mtArr = m_beanGrid.getBeans();
    for (int i = 0; i < mtArr.length; i++) {
      if (mt != null && mt.equals(mtArr[i])) {
        matchIndex = i;
        match = mtArr[i];
        break;
      }
    }
    if (match != null) {
        // The target array's type means every grid bean must be a MethodTransactionCMBean.
        MethodTransactionCMBean[] newMTBeans=
          new MethodTransactionCMBean[ mtArr.length - 1];
        MBeanUtils.removeIndexFromArray(matchIndex, mtArr, newMTBeans);
        m_beanGrid.setBeans(newMTBeans);
    }
    return match;
  }

}
