/*
 * Builds a tabbed Swing editor for an EJB's tuning settings: cache, clustering and instance pool.
 * It reads and writes a BaseEJBCMBean and its cache, cluster and pool sub-models. The constructor
 * first builds the sub-panels and tabs, then loads the fixed combo choices, then copies model
 * values into the controls, and only then binds each control to a model property through
 * BasePanel's addChangeListener, keyed by an XML element name. Which tabs and rows appear depends
 * on the bean kind, on whether an entity bean is EJB 2.0, and on whether the jar sits inside an
 * EAR. propertyChange reacts to model and EAR events: it refreshes the entity cache list, supplies
 * a default concurrency strategy, reports invalidation-target conflicts, and rebuilds the whole
 * panel when the session type changes.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import weblogic.management.descriptors.application.weblogic.EntityCacheMBean;
import weblogic.management.descriptors.cmp20.TableMapMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.SmartCompError;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.CacheCMBean;
import weblogic.marathon.ejb.model.ClusterCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.PoolCMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.marathon.model.EarCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.KeyValueLayout;
import weblogic.tools.ui.ListPanel;
import weblogic.tools.ui.NumberBox;
import weblogic.tools.ui.TogglePanel;
import weblogic.tools.ui.UIFactory;
import weblogic.utils.Debug;
import weblogic.utils.classfile.ClassFileLoader;

/**
 * Entity beans get all three tabs, stateful session beans get Cache and Cluster, stateless session
 * beans get Cluster and Pool, and message-driven beans get only Pool, as decided by hasCacheTab,
 * hasClusterTab and hasPoolTab.
 */
public class TuningPanel extends BasePanel {

  // Instance Variables --------------------------------------------------

  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
  /**
   * Bean model behind every control. It is set once in the constructor, and the layout helpers
   * dereference it before any null check, so the panel can only be built from a non-null model.
   */
  private BaseEJBCMBean m_model = null;

  // -- major panel elements (assigned in create---Panel) ------------------

  // tabbed pane container of sub-panes
  public JTabbedPane m_mainP = new JTabbedPane();

  // cache
  private JPanel m_cacheP = null;
  private JLabel m_concurrencyStrategyL = UIFactory.getLabel(m_fmt.getConcurrencyStrategy());
  private JComboBox m_concurrencyStrategyCB = UIFactory.getComboBox();
  private JButton m_concurrencyStrategyB = UIFactory.getButton(m_fmt.getConfigureConcurrency());
  /**
   * Disabled and cleared whenever the concurrency strategy is "database" in any letter case.
   */
  private JCheckBox m_cacheBetweenTransactionsCBx = UIFactory.getCheckBox(m_fmt.getCacheBetweenTransactions());
  private JPanel m_cacheNonRefP = null; // Non-EJB2/EAR cache
  /**
   * Selects local cache settings (max beans, idle and read timeouts); it is grouped with
   * m_cacheRefCBx so only one can be chosen, but only for EJB 2.0 entity beans inside an EAR.
   */
  private JRadioButton m_cacheNonRefCBx = UIFactory.getRadioButton(m_fmt.getCache());
  private JLabel m_maxBeansInCacheL = UIFactory.getLabel(m_fmt.getMaxBeansInCache());
  /**
   * Integer-only field, but its value is read and written through the model as a String via
   * UIUtils combo-box helpers.
   */
  private NumberBox m_maxBeansInCacheCB = UIFactory.getIntegerField();
  private JLabel m_idleTimeoutSecondsL = UIFactory.getLabel(m_fmt.getIdleTimeoutSeconds());
  private NumberBox m_idleTimeoutSecondsCB = UIFactory.getIntegerField();
  private JLabel m_readTimeoutSecondsL = UIFactory.getLabel(m_fmt.getReadTimeoutSeconds());
  private NumberBox m_readTimeoutSecondsCB = UIFactory.getIntegerField();
  private JLabel m_cacheTypeL = UIFactory.getLabel(m_fmt.getCacheType());
  private JComboBox m_cacheTypeCB = UIFactory.getComboBox();
  private JPanel m_cacheRefP = null; // EJB2/EAR only cache
  /**
   * Selects referring to a named application-level entity cache instead of local cache settings.
   */
  private JRadioButton m_cacheRefCBx = UIFactory.getRadioButton(m_fmt.getCacheRef());
  private JLabel m_entityCacheNameL = UIFactory.getLabel(m_fmt.getEntityCacheName());
  /**
   * Filled by populateCacheRefComboBox with an empty first entry followed by the EAR's entity
   * cache names; it is made non-editable, so only those names can be picked.
   */
  private JComboBox m_entityCacheNameCB = UIFactory.getNonEmptyComboBox();
  private JLabel m_estimatedBeanSizeL = UIFactory.getLabel(m_fmt.getEstimatedBeanSize());
  private NumberBox m_estimatedBeanSizeCB = UIFactory.getIntegerField();

  // cluster
  private JPanel m_clusterP = null;
  private JCheckBox m_homeIsClusterableCBx = UIFactory.getCheckBox(m_fmt.getHomeIsClusterable());
  private JLabel m_homeLoadAlgorithmL = UIFactory.getLabel(m_fmt.getHomeLoadAlgorithm());
  private JComboBox m_homeLoadAlgorithmCB = UIFactory.getComboBox();
  private JLabel m_homeCallRouterClassNameL = UIFactory.getLabel(m_fmt.getHomeCallRouterClassName());
  private JTextField m_homeCallRouterClassNameTF = UIFactory.getTextField();
  private JLabel m_replicationTypeL = UIFactory.getLabel(m_fmt.getReplicationType());
  private JComboBox m_replicationTypeCB = UIFactory.getComboBox();
  /**
   * Created in createClusterPanel and bound directly to the model's "IdempotentMethods" property,
   * not through addChangeListener.
   */
  private ListPanel m_idempotentMethodsLP = null;
  private JCheckBox m_statelessBeanIsClusterableCBx =
      UIFactory.getCheckBox(m_fmt.getStatelessBeanIsClusterable());
  private JLabel m_statelessBeanLoadAlgorithmL =
      UIFactory.getLabel(m_fmt.getStatelessBeanLoadAlgorithm());
  private JComboBox m_statelessBeanLoadAlgorithmCB = UIFactory.getComboBox();
  private JLabel m_statelessBeanCallRouterClassNameL =
      UIFactory.getLabel(m_fmt.getStatelessBeanCallRouterClassName());
  /**
   * No fixed choices are added for this combo in initUIWithoutModel, unlike the load-algorithm
   * combos.
   */
  private JComboBox m_statelessBeanCallRouterClassNameCB = UIFactory.getComboBox();

  // pool
  private JPanel m_poolP = null;
  private JLabel m_maxBeansInFreePoolL = UIFactory.getLabel(m_fmt.getMaxBeansInFreePool());
  private NumberBox m_maxBeansInFreePoolCB = UIFactory.getIntegerField();
  private JLabel m_initialBeansInFreePoolL = UIFactory.getLabel(m_fmt.getInitialBeansInFreePool());
  private NumberBox m_initialBeansInFreePoolCB = UIFactory.getIntegerField();

  // xml elements tracked on this panel
  String[] m_xmlElements = new String[]
  {
    "<max-beans-in-cache>",
    "<passivation-strategy>",
    "<idle-timeout-seconds>",
    "<read-timeout-seconds>",
    "<concurrency-strategy>",
    "<home-is-clusterable>",
    "<home-load-algorithm>",
    "<home-call-router-class-name>",
    "<replication-type>",
    "<max-beans-in-free-pool>",
    "<initial-beans-in-free-pool>",
    "<cache-between-transactions>",
    "<estimated-bean-size>",
    "<entity-cache-name>",
    "<idempotent-methods>"
  };

  // Constructors --------------------------------------------------------

  /**
    @param model bean customization model loaded with data
  */
  public TuningPanel(BaseEJBCMBean model) {
    // The BorderLayout given here is replaced by a GridBagLayout inside layoutUI.
    super(new BorderLayout(), model);

    // Must be assigned before layoutUI, because every tab and row decision reads m_model.
    m_model = model;
    // Order matters: the panels must exist before choices are added, choices must exist before
    // initUIWithModel selects model values among them, and the model-writing change listeners of
    // initListeners are attached last.
    layoutUI();
    initUIWithoutModel();
    if (m_model != null) initUIWithModel();

    CacheCMBean cacheModel = m_model.getCache();

    initListeners();  // also add model listeners

  }

  // Methods -------------------------------------------------------------------

  /**
    Associates listeners with the cache controls on this panel.
    Each change listener is associated with a generalized method for
    handling the change and providing a uniform lookup for validation.
  */
  private void addCacheListeners(CacheCMBean model) {
    // Binds each cache control to a CacheCMBean property named by the fourth argument, using the
    // third as the validation key. Both radio buttons bind "CacheRef", passing false for the
    // local-cache button and true for the reference button as the value tied to that button.
    // initListeners calls this only when hasCacheTab is true, after removeCacheListeners.
    CacheCMBean cm = model;

    // COMBO BOXES (ITEM LISTENERS)

    // concurrency strategy
    addChangeListener(m_concurrencyStrategyCB,
        cm,
        "<concurrency-strategy>",
        "ConcurrencyStrategy");

    // cache-between-transactions
    addChangeListener(m_cacheBetweenTransactionsCBx,
          cm,
          "<cache-between-transactions>",
          "CacheBetweenTransactions");

    // max beans in cache
    addChangeListener(m_maxBeansInCacheCB,
        cm,
        "<max-beans-in-cache>",
        "MaxBeansInCache");

    // cache type
    addChangeListener(m_cacheTypeCB,
        cm,
        "cache-type",
        "CacheType");

    // idle timeout seconds
    addChangeListener(m_idleTimeoutSecondsCB,
        cm,
        "<idle-timeout-seconds>",
        "IdleTimeoutSeconds");

    // read timeout seconds
    addChangeListener(m_readTimeoutSecondsCB,
        cm,
        "<read-timeout-seconds>",
        "ReadTimeoutSeconds");

    // entity cache name
    addChangeListener(m_entityCacheNameCB,
        cm,
        "<entity-cache-name>",
        "EntityCacheName");

    // estimated bean size
    addChangeListener(m_estimatedBeanSizeCB,
        cm,
        "<estimated-bean-size>",
        "EstimatedBeanSize");

    // cache type ref: use cache
    addChangeListener(m_cacheNonRefCBx,
        cm,
        "<estimated-bean-size>",
        "CacheRef",
        false);

    // cache type ref: reference cached bean
    addChangeListener(m_cacheRefCBx,
        cm,
        "<estimated-bean-size>",
        "CacheRef",
        true);
  }


  /**
    Associates the cluster MBean with the controls on this panel.
  */
  private void addClusterListeners(ClusterCMBean model) {
    // Binds the home and stateless-bean clustering controls to ClusterCMBean properties. It runs
    // only when hasClusterTab is true, after removeClusterListeners has detached the previous
    // bindings. The idempotent-methods list is not bound here, because its ListPanel binds itself
    // to the model.
    ClusterCMBean cm = model;

    // COMBO BOXES (ITEM LISTENERS)

    // home load algorithm
    addChangeListener(m_homeLoadAlgorithmCB,
        cm,
        "<home-load-algorithm>",
        "HomeLoadAlgorithm");

    // TEXT FIELDS

    // home call router class name text field
    addChangeListener(m_homeCallRouterClassNameTF,
        cm,
        "<home-call-router-class-name>",
        "HomeCallRouterClassName");

    // replication type
    addChangeListener(m_replicationTypeCB,
        cm,
        "<replication-type>",
        "ReplicationType");

    // stateless bean

    // stateless load algorithm
    addChangeListener(m_statelessBeanLoadAlgorithmCB,
        cm,
        "stateless-bean-load-algorithm",
        "StatelessBeanLoadAlgorithm");

    // stateless home call router class name
    addChangeListener(m_statelessBeanCallRouterClassNameCB,
        cm,
        "stateless-bean-call-router-class-name",
        "StatelessBeanCallRouterClassName");

    // stateless home call router class name
    addChangeListener(m_statelessBeanCallRouterClassNameCB,
        cm,
        "stateless-bean-call-router-class-name",
        "StatelessBeanCallRouterClassName");

    // CHECK BOXES
    // is clusterable
    // stateless
    addChangeListener(m_statelessBeanIsClusterableCBx,
        cm,
        "stateless-bean-is-clusterable",
        "StatelessBeanIsClusterable");
    // home
    addChangeListener(m_homeIsClusterableCBx,
        cm,
        "<home-is-clusterable>",
        "HomeIsClusterable");
  }

  /**
    Associates the pool MBean with the controls on this panel.
    Each change listener is associated with a generalized method for
    handling the change and providing a uniform lookup for validation.
  */
  private void addPoolListeners(PoolCMBean model) {
    // Binds the two free-pool fields to PoolCMBean properties; it is called only when hasPoolTab
    // is true.
    PoolCMBean pm = model;

    // TEXT FIELDS

    // max beans in free pool
    addChangeListener(m_maxBeansInFreePoolCB,
        pm,
        "<max-beans-in-free-pool>",
        "MaxBeansInFreePool");

    // initial beans in free pool
    addChangeListener(m_initialBeansInFreePoolCB,
        pm,
        "<initial-beans-in-free-pool>",
        "InitialBeansInFreePool");
  }


  /**
    Creates the top-level cache panel.
  */
  private void createCachePanel() {
    // Entity beans get the full cache panel and stateful session beans a simpler one. Every other
    // kind leaves m_cacheP null, which is consistent with hasCacheTab, so initTabs never uses it
    // in that case.
    if (isEntity()) {
      // CachePanel serves here as the grid-bag container for the rows that follow.
      m_cacheP = new CachePanel();
      m_cacheP.setLayout(new GridBagLayout());
      GridBagConstraints gbc = UIFactory.getBasicGridBagConstraints();

      // The local-cache rows are built for every entity bean; they are shown either directly or
      // inside a toggle next to the reference option.
      m_cacheNonRefP = UIUtils.createKeyValuePanel(
          new JComponent[] {
            m_maxBeansInCacheL, m_maxBeansInCacheCB,
            m_idleTimeoutSecondsL, m_idleTimeoutSecondsCB,
            m_readTimeoutSecondsL, m_readTimeoutSecondsCB
          });

      // Only EJB 2.0 entity beans get the concurrency strategy row and the cache-reference rows.
      if (isEJB20()) {
        JPanel ccP = UIUtils.createKeyValuePanelWithChoosers(
            new JComponent[] {
              m_concurrencyStrategyL, m_concurrencyStrategyCB, m_concurrencyStrategyB,
              m_cacheBetweenTransactionsCBx,
              null, null
            });

        m_cacheRefP = UIUtils.createKeyValuePanel(
            new JComponent[] {
              m_entityCacheNameL, m_entityCacheNameCB,
              m_estimatedBeanSizeL, m_estimatedBeanSizeCB
            });

        // The concurrency panel takes the first grid row. gridy++ puts whatever follows on the
        // next row, and weighty with NORTHWEST lets that row take the spare height while staying
        // at the top left.
        UIUtils.addToGridBagPanel(m_cacheP, ccP, gbc);
        gbc.gridy++;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // Seeds the radio pair from the model so that exactly one of them starts selected.
        boolean isCacheRef = m_model.getCache().isCacheRef();
        m_cacheNonRefCBx.setSelected(!isCacheRef);
        m_cacheRefCBx.setSelected(isCacheRef);

        // When the reference option is chosen, the stored cache name and estimated size are pushed
        // back to the model and shown in their fields, and the local-cache fields are greyed out.
        m_cacheRefCBx.addActionListener(
            new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                CacheCMBean cm = m_model.getCache();
                if (m_cacheRefCBx.isSelected()) {
                  String ecn = cm.getEntityCacheName();
                  // ok() skips null and "" names, so an unset reference leaves the combo as it is.
                  if (ok(ecn)) {
                    cm.setEntityCacheName(ecn);
                    UIUtils.setComboBoxToItem(m_entityCacheNameCB, ecn);
                  }

                  // The estimated bean size is taken as stored, so ok() skips it when it is unset
                  // or empty.
                  String ebs = cm.getEstimatedBeanSize();
                  if (ok(ebs)) {
                    cm.setEstimatedBeanSize(ebs);
                    UIUtils.setComboBoxToItem(m_estimatedBeanSizeCB, ebs);
                  }
                  // disable fields not used (not checking concurrency strategy)
                  m_maxBeansInCacheL.setEnabled(false);
                  m_maxBeansInCacheCB.setEnabled(false);
                  m_idleTimeoutSecondsL.setEnabled(false);
                  m_idleTimeoutSecondsCB.setEnabled(false);
                  m_readTimeoutSecondsL.setEnabled(false);
                  m_readTimeoutSecondsCB.setEnabled(false);
                }
              }
            });
      }

      // Registered for every entity bean. Choosing local caching copies each non-empty local field
      // into the model, so values typed earlier are restored; an empty field leaves the model's
      // value unchanged. The reference fields are then disabled.
      m_cacheNonRefCBx.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              CacheCMBean cm = m_model.getCache();
              if (m_cacheNonRefCBx.isSelected()) {
                String val;
                val = UIUtils.getComboBoxValue(m_maxBeansInCacheCB);
                if (ok(val)) cm.setMaxBeansInCache(val);
                val = UIUtils.getComboBoxValue(m_idleTimeoutSecondsCB);
                if (ok(val)) cm.setIdleTimeoutSeconds(val);
                val = UIUtils.getComboBoxValue(m_readTimeoutSecondsCB);
                if (ok(val)) cm.setReadTimeoutSeconds(val);

                // disable fields not used
                m_entityCacheNameL.setEnabled(false);
                m_entityCacheNameCB.setEnabled(false);
                m_estimatedBeanSizeL.setEnabled(false);
                m_estimatedBeanSizeCB.setEnabled(false);
              }
            }
          });

      // Both caching choices are offered side by side only for EJB 2.0 beans in an EAR, since
      // entity cache names come from the EAR's application descriptor; every other entity bean
      // shows only the local-cache rows.
      if (isEJB20() && isEar()) {
        // Each TogglePanel pairs a radio button with the rows it heads.
        TogglePanel ntp = new TogglePanel(m_cacheNonRefCBx, m_cacheNonRefP);
        TogglePanel rtp = new TogglePanel(m_cacheRefCBx, m_cacheRefP);
        // The ButtonGroup keeps the two radio buttons mutually exclusive.
        ButtonGroup cbg = new ButtonGroup();
        cbg.add(m_cacheNonRefCBx);
        cbg.add(m_cacheRefCBx);

        JPanel cgp = new JPanel(new GridBagLayout());
        GridBagConstraints cgbc = UIFactory.getBasicGridBagConstraints();

        // The left gap applies to both cells, because the constraints object is reused; the right
        // gap is added only before the second cell.
        cgbc.insets.left = KeyValueLayout.LEFT_GAP;

        UIUtils.addToGridBagPanel(cgp, ntp, cgbc);
        // Moving gridx puts the reference toggle to the right of the local toggle in the same row.
        cgbc.gridx++;

        cgbc.insets.right = KeyValueLayout.RIGHT_GAP;
        cgbc.weighty = 1.0;
        cgbc.anchor = GridBagConstraints.NORTHWEST;

        UIUtils.addToGridBagPanel(cgp, rtp, cgbc);
        // gbc already points at the second row here, below the concurrency panel, because this
        // branch needs isEJB20.
        UIUtils.addToGridBagPanel(m_cacheP, cgp, gbc);
      }
      else { // not EJB2/Ear
        // Outside an EAR, the local rows go in row 0 for pre-2.0 beans, or in row 1 below the
        // concurrency panel for EJB 2.0 beans.
        UIUtils.addToGridBagPanel(m_cacheP, m_cacheNonRefP, gbc);
      }
    } // end if isEntity
    else if (m_model.isStatefulSession()) {
      // Stateful session beans get max beans, idle timeout and cache type, but no concurrency
      // strategy, read timeout or cache reference.
      m_cacheP = UIUtils.createKeyValuePanel(
          new JComponent[] {
            m_maxBeansInCacheL, m_maxBeansInCacheCB,
            m_idleTimeoutSecondsL, m_idleTimeoutSecondsCB,
            m_cacheTypeL, m_cacheTypeCB
          });
    }
  }


  /**
    Creates the top-level cluster panel.
   */
  private void createClusterPanel() {
    // Leaves m_clusterP null for message-driven beans, which matches initTabs skipping the Cluster
    // tab.
    if (!hasClusterTab()) return;

    // create the ListPanel
    EJBDescriptorMBean dm =
      m_model.getDescriptor().getEJBDescriptor();
    // The jar's class-file loader and the descriptor let EJBMethods list this bean's methods,
    // looked up by EJB name, as the choices offered by the idempotent-methods list.
    ClassFileLoader cfLoader = m_model.getEJBJar().getCFLoader();
    EJBMethod[] methods = EJBMethods.getAllMethods(dm,
        m_model.getEJBName(),
        cfLoader);

    m_idempotentMethodsLP =
      new ListPanel(m_fmt.getIdempotentMethods(),
          BaseEJBCMBean.class,
          m_model,
          "IdempotentMethods",
          false,
          methods
          );

    // layout panel for ListPanel
    JPanel lp = new JPanel();
    lp.setLayout(new GridBagLayout());
    GridBagConstraints gbc = UIFactory.getBasicGridBagConstraints();
    // fill BOTH with weighty 1.0 lets the method list grow to use all spare height of the tab.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets.top += 5;
    gbc.insets.right += 7;

    UIUtils.addToGridBagPanel(lp,
        m_idempotentMethodsLP,
        gbc);


    // layout the rest of the panel
    JPanel kvp = null;

    // Rows depend on the bean kind. Entity beans get the home fields, stateful beans add
    // replication type, and stateless beans add the stateless load algorithm, call router and
    // clusterable box. A lone checkbox is paired with null. hasClusterTab guarantees one branch
    // matches, so kvElements is non-null below.
    JComponent[] kvElements = null;
    if (isEntity()) {
      kvElements = new JComponent[] {
              m_homeLoadAlgorithmL, m_homeLoadAlgorithmCB,
              m_homeCallRouterClassNameL, m_homeCallRouterClassNameTF,
              m_homeIsClusterableCBx, null
            };
    }
    else if (isSFS()) {
      kvElements = new JComponent[] {
              m_homeLoadAlgorithmL, m_homeLoadAlgorithmCB,
              m_homeCallRouterClassNameL, m_homeCallRouterClassNameTF,
              m_replicationTypeL, m_replicationTypeCB,
              m_homeIsClusterableCBx, null
            };
    }
    else if (isSLS()) {
      kvElements = new JComponent[] {
              m_homeLoadAlgorithmL, m_homeLoadAlgorithmCB,
              m_homeCallRouterClassNameL, m_homeCallRouterClassNameTF,
              m_statelessBeanLoadAlgorithmL, m_statelessBeanLoadAlgorithmCB,
              m_statelessBeanCallRouterClassNameL, m_statelessBeanCallRouterClassNameCB,
              m_homeIsClusterableCBx,
              m_statelessBeanIsClusterableCBx
            };
    }

    kvp = UIUtils.createKeyValuePanel(kvElements);

    // finalize panel container of the pane
    m_clusterP = new ClusterPanel();

    // A vertical BoxLayout stacks the key/value rows above the method list.
    m_clusterP.setLayout(new BoxLayout(m_clusterP, BoxLayout.Y_AXIS));
    m_clusterP.add(kvp);
    m_clusterP.add(lp);
  }


  /**
    Creates the top-level pool panel.
  */
  private void createPoolPanel() {
    // Message-driven, stateless session and entity beans get the pool rows; stateful session beans
    // leave m_poolP null.
    if (hasPoolTab()) {
      m_poolP = UIUtils.createKeyValuePanel(
          new JComponent[] {
            m_maxBeansInFreePoolL, m_maxBeansInFreePoolCB,
            m_initialBeansInFreePoolL, m_initialBeansInFreePoolCB
          });
    }
  }


  /**
   * Debug output that runs only for an EJB named "beanManaged". It prints the event name and, when
   * the values are entity-cache arrays, both the old and the new arrays.
   */
  private void dumpPropertyChange(PropertyChangeEvent pce) {
    if (!m_model.getEJBName().equals("beanManaged")) return;
    Debug.say("===========================================");
    Debug.say("PROPERTY CHANGE EVENT: "+pce.getPropertyName());
    if (pce.getOldValue() instanceof EntityCacheMBean[]) {
      Debug.say("  OLD VALUE: "+dumpPropertyChangeValues((EntityCacheMBean[])pce.getOldValue()));
      Debug.say("  NEW VALUE: "+dumpPropertyChangeValues((EntityCacheMBean[])pce.getNewValue()));
    }
  }

  /**
   * Builds one block per cache. The size lines appear only when getMaxCacheSize() is non-null; for
   * example, one cache with no max size yields the name, strategy and max-beans lines followed by
   * the dashes.
   */
  private String dumpPropertyChangeValues(EntityCacheMBean[] caches) {
    String text = new String("\n");
    for (int i=0; i<caches.length; i++) {
      text += " cache name: "+caches[i].getEntityCacheName()+"\n";
      text += " caching strategy: "+caches[i].getCachingStrategy()+"\n";
      text += " max beans in cache: "+caches[i].getMaxBeansInCache()+"\n";
      if (caches[i].getMaxCacheSize() != null) {
        text += " max cache size bytes: "+caches[i].getMaxCacheSize().getBytes()+"\n";
        text += " max cache size megabytes: "+caches[i].getMaxCacheSize().getMegabytes()+"\n";
      }
      text += "----------";
    }
    return text;
  }

  /**
   * Returns null outside an EAR; initListeners calls it only after isEar() has returned true.
   */
  private EarCMBean getEarMBean() {
    EarCMBean earBean = null;
    if (isEar()) {
      earBean = (EarCMBean)m_model.getEJBJar().getParentModule();
    }
    return earBean;
  }

  /**
   * Reads the entity caches declared in the EAR's application descriptor, and returns null when
   * the jar has no parent module.
   */
  private weblogic.management.descriptors.application.weblogic.EntityCacheMBean[] getEntityCaches() {
    if (isEar()) {
      return
      ((EarCMBean)
       m_model.getEJBJar().getParentModule()).
       getWebLogicApplicationMBean().getEjb().getEntityCaches();
    }
    return null;
  }

  /**
   * Always returns an empty array, whatever property names are passed.
   */
  protected Object[] getValueKeys(String[] propertyNames) {
    return new Object[0]; // assert: keys not used in this panel
  }

  /**
    Returns the array of XML property names tracked by this panel.
  */
  public String[] getXMLElements() { return m_xmlElements; }

  /**
    Indicates whether the EJB type has a Cache property sheet.
  */
  private boolean hasCacheTab() {
    return m_model.isEntity() || m_model.isStatefulSession();
  }

  /**
    Indicates whether the EJB type has a Cluster property sheet.
  */
  private boolean hasClusterTab() {
    return (m_model.isEntity() || m_model.isStatefulSession() || m_model.isStatelessSession());
  }

  /**
    Indicates whether the EJB type has a Pool property sheet.
  */
  private boolean hasPoolTab() {
    return (m_model.isMessageDriven() || m_model.isStatelessSession() || m_model.isEntity());
  }


  /**
    Registers this panel as a property change listener on the model,
    re-adds the change listeners of the cache, cluster and pool controls,
    and adds the concurrency strategy action listener.
  */
  private void initListeners() {
    // clean up old listeners; stray ones have unpredictable results.
    m_model.removePropertyChangeListener(this);
    // Removing before adding means the repeated calls made after a session-type change do not
    // stack registrations of this panel.
    m_model.addPropertyChangeListener(this);

    // The EAR module also reports entity cache changes ("EntityCaches", "entityCacheName"), which
    // propertyChange handles.
    if (isEar()) {
      getEarMBean().removePropertyChangeListener(this);
      getEarMBean().addPropertyChangeListener(this);
    }

    // Each remove step runs unconditionally and each add only when its tab exists, so a
    // session-type change drops the bindings of a tab that has disappeared.
    CacheCMBean cm = m_model.getCache();
    ClusterCMBean clm = m_model.getCluster();
    PoolCMBean pm = m_model.getPool();

    // ADD CHANGE LISTENERS FOR CONTROLS

    // CACHE PANEL CHANGE LISTENERS
    removeCacheListeners(cm);
    if (hasCacheTab()) {
      addCacheListeners(cm);
    }

    // CLUSTER PANEL CHANGE LISTENERS
    removeClusterListeners(clm);
    if (hasClusterTab()) {
      addClusterListeners(clm);
    }

    // POOL PANEL LISTENERS
    removePoolListeners(pm);
    if (hasPoolTab()) {
      addPoolListeners(pm);
    }
    // The strategy listener acts only for EntityCMBean models; for a stateful session model it
    // does nothing.
    if (hasCacheTab()) {
      m_concurrencyStrategyCB.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {

              if (m_model instanceof EntityCMBean) {
                boolean enableCacheBetweenTransactions = false;
                Object selectedItem = m_concurrencyStrategyCB.getSelectedItem();

                // With no selection, both the cache-between-transactions box and the configure
                // button end up disabled.
                if (selectedItem != null) {
                  // For example, "Exclusive" enables the cache-between-transactions box, while
                  // "Database" unchecks and disables it.
                  enableCacheBetweenTransactions = !"database".equalsIgnoreCase(
                                                        selectedItem.toString());
                }

                if (enableCacheBetweenTransactions == false) {
                  m_cacheBetweenTransactionsCBx.setSelected(false);
                }
                m_cacheBetweenTransactionsCBx.setEnabled(
                  enableCacheBetweenTransactions);


                boolean enableConfigureConcurrency = false;
                // The configure button is enabled only for "optimistic" on a CMP bean; for BMP
                // beans it always stays disabled.
                enableConfigureConcurrency = selectedItem != null
                  ? "optimistic".equalsIgnoreCase(selectedItem.toString())
                    : false;
                if ( !((EntityCMBean)m_model).isCMP()) {
                  enableConfigureConcurrency = false;
                }

                m_concurrencyStrategyB.setEnabled(enableConfigureConcurrency);

                // Turning optimistic on gives every table map without verify-columns the value
                // "Read". Any other strategy clears verify-columns on all maps; for example,
                // switching from Optimistic to Exclusive sets each map's value back to null. BMP
                // beans never reach the table maps.
                if ( enableConfigureConcurrency ) {
                  if ( ((EntityCMBean)m_model).isCMP() ) {
                    TableMapMBean[] maps =
                      ((EntityCMBean)m_model).getCMPBean20().getTableMaps();
                    for ( int i = 0; i < maps.length; i++ ) {
                      if ( maps[i].getVerifyColumns() == null ) {
                        maps[i].setVerifyColumns("Read");
                      }
                    }
                  }
                } else {
                  if ( ((EntityCMBean)m_model).isCMP() ) {
                    TableMapMBean[] maps =
                      ((EntityCMBean)m_model).getCMPBean20().getTableMaps();
                    for ( int i = 0; i < maps.length; i++ ) {
                      if ( maps[i].getVerifyColumns() != null ) {
                        maps[i].setVerifyColumns(null);
                      }
                    }

                  }
                }
              }
            }
          });
    }
  }


  /**
    Initializes the main panel which acts as a container for all
    the sub-panels (sub-panes).
  */
  private void initTabs() {
    // Emptying first keeps a rebuild from adding duplicate tabs.
    m_mainP.removeAll();

    // add the different panes where appropriate
    int d = 11;
    EmptyBorder eb = new EmptyBorder(d, d, d, d);

    // Tabs are added in the order Cache, Cluster, Pool, each only when its sub-panel was created.
    if (hasCacheTab()) {
      m_cacheP.setBorder(eb);
      m_mainP.addTab(m_fmt.getCache(), null, m_cacheP,
          m_fmt.getCacheTabTT());
    }
    if (hasClusterTab()) {
      m_clusterP.setBorder(eb);
      m_mainP.addTab(m_fmt.getCluster(), null, m_clusterP,
          m_fmt.getClusterTabTT());
    }
    if (hasPoolTab()) {
      m_poolP.setBorder(eb);
      m_mainP.addTab(m_fmt.getPool(), null, m_poolP,
          m_fmt.getPoolTabTT());
    }
  }

  /**
    Fills out the fields from the model.
  */
  public void initUIWithModel() {
    // The cluster and pool controls are filled even when their tab is absent; those controls are
    // fields, so they always exist.
    CacheCMBean cm = m_model.getCache();
    ClusterCMBean clm = m_model.getCluster();
    PoolCMBean pm = m_model.getPool();

    // For BMP EJBs, disable the Optimistic strategy
    if ( isBMP() ) {
      // Removing the choice from the combo keeps BMP beans from selecting Optimistic.
      m_concurrencyStrategyCB.removeItem("Optimistic");
    }

    // init the cache panel
    if (hasCacheTab()) {
      UIUtils.setComboBoxToItem(m_concurrencyStrategyCB,
          cm.getConcurrencyStrategy());

      m_cacheBetweenTransactionsCBx.setSelected(cm.getCacheBetweenTransactions());

      // equalsIgnoreCase(null) is false, so an unset strategy leaves cache-between-transactions
      // enabled, while the configure button below stays disabled.
      boolean enableCacheBetweenTransactions = !"database".equalsIgnoreCase(
                                                   cm.getConcurrencyStrategy());
      m_cacheBetweenTransactionsCBx.setEnabled(enableCacheBetweenTransactions);

      m_concurrencyStrategyB.setEnabled("optimistic".equalsIgnoreCase(
                                                     cm.getConcurrencyStrategy()));

      // Only the fields of the active caching mode are loaded from the model; the other group
      // keeps its defaults.
      if (m_model.getCache().isCacheRef()) {
        UIUtils.setComboBoxToItem(m_entityCacheNameCB,
          cm.getEntityCacheName());
        UIUtils.setComboBoxToItem(m_estimatedBeanSizeCB,
          cm.getEstimatedBeanSize());
      }
      else {
        UIUtils.setComboBoxToItem(m_maxBeansInCacheCB,
          cm.getMaxBeansInCache());
        UIUtils.setComboBoxToItem(m_idleTimeoutSecondsCB,
          cm.getIdleTimeoutSeconds());
        UIUtils.setComboBoxToItem(m_readTimeoutSecondsCB,
          cm.getReadTimeoutSeconds());
        UIUtils.setComboBoxToItem(m_cacheTypeCB,
          cm.getCacheType());
      }
    }

    // init the cluster panel
    // (a mixed case of boolean and String manipulation for the is clusterable fields)
    boolean homeIsClusterable =
      (clm.getHomeIsClusterable() != null) && clm.getHomeIsClusterable().booleanValue();
    m_homeIsClusterableCBx.setSelected(homeIsClusterable);

    UIUtils.setComboBoxToItem(m_homeLoadAlgorithmCB,
        clm.getHomeLoadAlgorithm());

    UIUtils.setComboBoxToItem(m_homeCallRouterClassNameTF,
        clm.getHomeCallRouterClassName());

    UIUtils.setComboBoxToItem(m_statelessBeanLoadAlgorithmCB,
        clm.getStatelessBeanLoadAlgorithm());

    UIUtils.setComboBoxToItem(m_statelessBeanCallRouterClassNameCB,
        clm.getStatelessBeanCallRouterClassName());

    UIUtils.setComboBoxToItem(m_replicationTypeCB,
        clm.getReplicationType());

    // The stateless clusterable flag is stored as a String. new Boolean gives true only for "true"
    // in any case, and a null value leaves the checkbox unchanged.
    String strBool = clm.getStatelessBeanIsClusterable();
    if (strBool != null) {
      boolean isSBClusterable = (new Boolean(strBool)).booleanValue();
      m_statelessBeanIsClusterableCBx.setSelected(isSBClusterable); // initial state
    }

    // init the pool panel
    UIUtils.setComboBoxToItem(m_maxBeansInFreePoolCB,
        pm.getMaxBeansInFreePool());

    UIUtils.setComboBoxToItem(m_initialBeansInFreePoolCB,
        pm.getInitialBeansInFreePool());

  }

  /**
    Fills the controls with their choices and defaults, independent of
    the model's values.
  */
  private void initUIWithoutModel() {
    // CACHE PANEL
    EntityCacheMBean[] caches = populateCacheRefComboBox();
    // Non-editable, so the only possible values are the names added by populateCacheRefComboBox.
    m_entityCacheNameCB.setEditable(false);

    // The four strategy choices are added here; for BMP beans, initUIWithModel removes
    // "Optimistic" again.
    m_concurrencyStrategyCB.addItem("Database");
    m_concurrencyStrategyCB.addItem("Exclusive");
    m_concurrencyStrategyCB.addItem("Optimistic");
    m_concurrencyStrategyCB.addItem("Readonly");
    m_concurrencyStrategyCB.setSelectedItem("");
    m_concurrencyStrategyCB.setEditable(false);

    // Opens OptimisticDialog for the entity model. The button is enabled only when the optimistic
    // strategy is chosen, so the cast to EntityCMBean is reached only from the cache panel of an
    // entity bean.
    m_concurrencyStrategyB.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            Component dlg = new OptimisticDialog((EntityCMBean)m_model);
            UIUtils.centerWindow(dlg);
            dlg.setVisible(true);
          }
        });

    m_maxBeansInCacheCB.setEditable(true);
    m_idleTimeoutSecondsCB.setEditable(true);
    m_readTimeoutSecondsCB.setEditable(true);

    m_cacheBetweenTransactionsCBx.setSelected(false);

    // Cache type choices for stateful session beans, with "Default" preselected until the model
    // value is applied.
    m_cacheTypeCB.addItem("Default");
    m_cacheTypeCB.addItem("NRU");
    m_cacheTypeCB.addItem("LRU");
    m_cacheTypeCB.setEditable(false);
    m_cacheTypeCB.setSelectedItem("Default");

    // CLUSTER PANEL
    m_homeLoadAlgorithmCB.addItem("None");
    m_homeLoadAlgorithmCB.addItem("RoundRobin");
    m_homeLoadAlgorithmCB.addItem("Random");
    m_homeLoadAlgorithmCB.addItem("WeightBased");
    m_homeLoadAlgorithmCB.setSelectedIndex(-1);
    m_homeLoadAlgorithmCB.setEditable(false);

    m_homeCallRouterClassNameTF.setEditable(true);

    // No replication type is preselected, so an unset model value shows as blank.
    m_replicationTypeCB.addItem("InMemory");
    m_replicationTypeCB.addItem("None");
    m_replicationTypeCB.setSelectedIndex(-1); // no default selected initially
    m_replicationTypeCB.setEditable(false);

    // Unlike the home algorithm, the stateless list has no "None" entry and is not cleared to
    // index -1.
    m_statelessBeanLoadAlgorithmCB.setEditable(false);
    m_statelessBeanLoadAlgorithmCB.addItem("RoundRobin");
    m_statelessBeanLoadAlgorithmCB.addItem("Random");
    m_statelessBeanLoadAlgorithmCB.addItem("WeightBased");

    // POOL PANEL

    m_maxBeansInFreePoolCB.setEditable(true);
    m_initialBeansInFreePoolCB.setEditable(true);
  }


  /**
    Returns the entity beans whose invalidation-target is THIS ejb, when
    this ejb's concurrency strategy is set and is not read-only;
    otherwise returns an empty list.
   */
  private ArrayList invalidationTargetIsReferringToThisEJB() {
    // Scans every entity bean in the jar for an invalidation target equal to this EJB's name, but
    // only when this bean's strategy is set and is not readonly. For example, bean A targets "B"
    // and this bean is B with "Exclusive": the result is [A]; with "ReadOnly" it is empty.
    CacheCMBean cm = m_model.getCache();
    ArrayList arrayList = new ArrayList();
    if ( cm != null ) {
      String cstrategy = cm.getConcurrencyStrategy();
      if (cstrategy != null &&
          !cstrategy.equalsIgnoreCase("readonly")) {
        EntityCMBean[] beans = m_model.getEJBJar().getEntityBeans();
        for ( int i = 0; i < beans.length; i++ ) {
          String target = beans[i].getInvalidationTarget();
          if ( target != null && target.equals(m_model.getEJBName()) ) {
            arrayList.add(beans[i]);
          }
        }
        return arrayList;
      }
    }
    return arrayList;
  }

  /**
    Return true if EJB is BMP
   */
  private boolean isBMP() {
    // A bean counts as BMP only when it is an entity that is not CMP; session and message-driven
    // beans return false.
    if ( m_model.isEntity() ) {
      if ( ((EntityCMBean)m_model).isCMP() ) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
    Returns true if the ejb is an Entity ejb and it is  cmp
   */
  private boolean isCMP() {
    // Only entity models can be CMP; every other kind returns false.
    if ( m_model.isEntity() ) {
      if ( ((EntityCMBean)m_model).isCMP() ) {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
    Indicates whether the bean model is for a EJB of type 2.0.
  */
  private boolean isEJB20() {
    // entity only
    if (m_model instanceof EntityCMBean) {
      // Only entity models can report EJB 2.0 here; session and message-driven models always
      // return false.
      return ((EntityCMBean)m_model).isEJB20();
    }
    return false;
  }

  /**
    Indicates whether the bean is  in an ear file.
  */
  private boolean isEar() {
    boolean rc = false;
    // A jar belongs to an EAR exactly when it has a parent module.
    if (m_model.getEJBJar().getParentModule() != null) rc = true;
    return rc;
  }

  /**
    Indicates whether the bean model is for an Entity bean.
   */
  private boolean isEntity() {
      return m_model.isEntity();
  }

  /**
    Indicates whether the bean model is for a message-driven bean.
   */
  private boolean isMDB() {
    return m_model.isMessageDriven();
  }

  /**
    Checks whether the bean model is a stateful session bean.
  */
  private boolean isSFS() {
    return m_model.isStatefulSession();
  }

  /**
    Checks whether the bean model is a stateless session bean.
  */
  private boolean isSLS() {
    return m_model.isStatelessSession();
  }

  /**
    Indicates whether the bean model is a session bean.
  */
  private boolean isSession() {
      return m_model.isSession();
  }

  /**
    Creates the top-level UI elements and invokes the sub-panel
    creation methods.
  */
  private void layoutUI() {
    // The sub-panels must exist before initTabs puts them into tabs. A session-type change calls
    // this again and creates new containers, while the control fields themselves are reused.
    createCachePanel();
    createClusterPanel();
    createPoolPanel();

    initTabs();

    // Replaces the constructor's BorderLayout with a grid bag so the anchor and weight below
    // apply.
    this.setLayout(new GridBagLayout());
    GridBagConstraints gbc = UIFactory.getBasicGridBagConstraints();
    // weighty with NORTHWEST lets the tab pane take the vertical space while staying at the top
    // left.
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;


    UIUtils.addToGridBagPanel(this,
                              m_mainP,
                              gbc);
  }

  private boolean modelCacheValueExists(
      weblogic.management.descriptors.application.weblogic.EntityCacheMBean[] caches,
      String cacheKeyName)
  {
    // The match is exact and case-sensitive; a null cacheKeyName never matches, because
    // equals(null) is false.
    for (int i=0; i<caches.length; i++) {
      if (caches[i].getEntityCacheName().equals(cacheKeyName))
        return true;
    }
    return false;
  }


  private boolean ok(String s) {
    // Treats null and the empty string alike as "no value".
    return ((s != null) && !("".equals(s)));
  }

  /**
    Refreshes the EntityCacheName combo box.
  */
  private weblogic.management.descriptors.application.weblogic.EntityCacheMBean[] populateCacheRefComboBox() {
    weblogic.management.descriptors.application.weblogic.EntityCacheMBean[] mbeans =
      null;

    // Outside an EAR the combo is left untouched and null is returned.
    if (isEar()) {
      // The binding is detached while the combo is cleared and refilled, so the interim selections
      // are not written into the model; it is re-attached below.
      removeChangeListener(m_entityCacheNameCB);

      // populate the combo box
      m_entityCacheNameCB.removeAllItems();
      mbeans = getEntityCaches();
      //assert: mbeans != null
      m_entityCacheNameCB.addItem(""); // assert: cache ref cannot be null
      for (int i=0; i<mbeans.length; i++) {
        m_entityCacheNameCB.addItem(mbeans[i].getEntityCacheName());
      }

      CacheCMBean cm = m_model.getCache();

      addChangeListener(m_entityCacheNameCB,
          cm,
          "<entity-cache-name>",
          "EntityCacheName");
    }
    return mbeans;
  }

  private static void logMessage(String message) {
    // Writes to standard output with a "[TuningPanel]" prefix.
    System.out.println("[TuningPanel] "+message);
  }


  /**
    Listens for changes in:
      entity cache names and entity caches of the ear
      isCacheRef property of EJB CacheCMBean
      concurrency strategy and session type of the EJB
  */
  public void propertyChange(PropertyChangeEvent pce) {
    // nested call populateCacheRefComboBox changes change listeners.
    if (pce.getPropertyName().equals("entityCacheName"))
    {
      // An EAR cache was renamed or edited: the name list is refreshed, and only beans using a
      // cache reference update their selection.
      CacheCMBean cm = m_model.getCache();
      // convert ear property map to entities
      EntityCacheMBean[] caches =
        populateCacheRefComboBox();
      if (cm.isCacheRef()) {
        String oldValue = (String)pce.getOldValue();
        String newValue = (String)pce.getNewValue();
        // The model's name still exists, so it is shown. If it vanished and equals the old value
        // of the event, it was renamed and the new name is shown; for example, renaming "c1" to
        // "c2" while the model holds "c1" selects "c2". Otherwise the selection is blanked.
        if (modelCacheValueExists(caches, cm.getEntityCacheName())) {
          UIUtils.setComboBoxToItem(m_entityCacheNameCB,
            cm.getEntityCacheName());
        }
        else {
          if (ok(cm.getEntityCacheName()) && cm.getEntityCacheName().equals(oldValue)) {
            UIUtils.setComboBoxToItem(m_entityCacheNameCB,
              newValue);
          }
          else {
            UIUtils.setComboBoxToItem(m_entityCacheNameCB, "");
          }
        }
      }
    }
    // add default strategy if missing and using cache ref.
    if (pce.getPropertyName().equals("IsCacheRef")) {
      // When a bean switches to a cache reference and the model has no strategy, "Database" is
      // selected unless the combo already shows a non-empty choice, in which case that choice is
      // selected again.
      boolean isCacheRef = ((Boolean)pce.getNewValue()).booleanValue();
      if (isCacheRef) {
        CacheCMBean cm = m_model.getCache();
        if (!ok(cm.getConcurrencyStrategy())) {
          if (!ok((String)m_concurrencyStrategyCB.getSelectedItem())) {
            UIUtils.setComboBoxToItem(m_concurrencyStrategyCB, "Database");
          } else {
            UIUtils.setComboBoxToItem(m_concurrencyStrategyCB, (String)m_concurrencyStrategyCB.getSelectedItem());
          }
        }
      }
    }
    if (pce.getPropertyName().equals("EntityCaches"))
    {
      // The EAR's cache list changed: a referenced name that still exists stays selected, and any
      // other name is blanked.
      EntityCacheMBean[] caches = populateCacheRefComboBox();
      CacheCMBean cm = m_model.getCache();
      if (cm.isCacheRef()) {
        if (modelCacheValueExists(caches, cm.getEntityCacheName())) {
          UIUtils.setComboBoxToItem(m_entityCacheNameCB, cm.getEntityCacheName());
        }
        else {
          UIUtils.setComboBoxToItem(m_entityCacheNameCB, "");
        }
      }
    }

    if (pce.getPropertyName().equals("<concurrency-strategy>")) {
      String oldValue = (String)pce.getOldValue();
      String newValue = (String)pce.getNewValue();
      String ejbName = pce.getPropertyName();
      // Collects the entity beans whose invalidation target names this bean while its strategy is
      // not readonly.
      ArrayList errorList = invalidationTargetIsReferringToThisEJB();
      HashSet errors = new HashSet();
      if ( errorList.size() > 0 ) {
//      Put the error in the frame.
        EntityCMBean currentBean = null;
        Iterator it = errorList.iterator();
        while (it.hasNext()) {
          currentBean = (EntityCMBean)it.next();
          // One SmartCompError per conflicting bean, reported against that bean's
          // "<invalidation-target>" element.
          StringBuffer errorBuf = new StringBuffer();
          errorBuf.append("The invalidation target for ").append(currentBean.getEJBName()).append(" is set to this ReadOnly EJB. ");
          errorBuf.append("An invalidation target that is set to a Non-ReadOnly EJB will not pass ejbc. ");
          errorBuf.append("Either change this concurrency strategy back to ReadOnly, or set a different invalidation target for ");
          errorBuf.append(currentBean.getEJBName());
          SmartCompError ce = new SmartCompError(currentBean.getEJBName(),
                                                 "<invalidation-target>",
                                                 currentBean.getInvalidationTarget(),
                                                 errorBuf.toString());
          errors.add(ce);
        }
//      Add the errors to the frame.
        MainAppFrame frame = MainApp.getInstance().getFrame();
        // The errors go to the main application frame; an empty list never reaches setErrors.
        if ( errors.size() > 0 ) {
          frame.setErrors(errors);
        }
      }
    }

    // layout panels
    if ("<session-type>".equals(pce.getPropertyName())) {
      // Rebuilds the containers for the new bean kind, rebinds the listeners, and reloads the
      // values. initUIWithoutModel is not run again, because the controls keep the choices already
      // added.
      layoutUI();
      initListeners();
      initUIWithModel();
    }

  }


  /**
    Removes all change listeners from the cache controls on this panel.
  */
  private void removeCacheListeners(CacheCMBean model) {
    // Combo boxes
    removeChangeListener(m_concurrencyStrategyCB);
    removeChangeListener(m_cacheBetweenTransactionsCBx);
    removeChangeListener(m_maxBeansInCacheCB);
    removeChangeListener(m_cacheTypeCB);
    removeChangeListener(m_idleTimeoutSecondsCB);
    removeChangeListener(m_readTimeoutSecondsCB);
    // populateCacheRefComboBox re-attaches this binding for EAR beans, independently of
    // initListeners.
    removeChangeListener(m_entityCacheNameCB);
    removeChangeListener(m_estimatedBeanSizeCB);

    // Radio buttons
    removeChangeListener(m_cacheNonRefCBx);
    // Both radio buttons are detached here because addCacheListeners bound each of them to
    // "CacheRef".
    removeChangeListener(m_cacheRefCBx);
  }

  /**
    Removes the change listeners from the cluster controls on this panel.
   */
  private void removeClusterListeners(ClusterCMBean model) {
    // Combo boxes
    removeChangeListener(m_homeLoadAlgorithmCB);
    // The home call router field is a text field, but its binding is removed the same way as the
    // combos'.
    removeChangeListener(m_homeCallRouterClassNameTF);
    removeChangeListener(m_replicationTypeCB);
    removeChangeListener(m_statelessBeanLoadAlgorithmCB);

    // Check boxes
    removeChangeListener(m_homeIsClusterableCBx);
    removeChangeListener(m_statelessBeanIsClusterableCBx);
  }

  /**
    Removes all change listeners from the pool controls on this panel.
  */
  private void removePoolListeners(PoolCMBean model) {
    // Combo boxes
    removeChangeListener(m_maxBeansInFreePoolCB);
    // Detaches both pool fields; initListeners re-adds them only when the bean kind still has a
    // Pool tab.
    removeChangeListener(m_initialBeansInFreePoolCB);
  }

}
