package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EnvEntryMBean;
import weblogic.marathon.utils.UIUtils;

/**
 * <code>EnvironmentCMBean</code> is responsible for managing a specific
 * EnvEntryMBean object. It provides support for adding, editing, and removing
 * environment entries from an ejb-jar model.
 *
 * @see weblogic.management.descriptors.ejb11.EnvEntryMBean
 */
public class EnvironmentCMBean extends BaseEJBCMBean {
  /**
   * Property names fired on the owning model. ENV_ENTRY_ADDED carries this object as its new
   * value.
   */
  public static final String ENV_ENTRY_NAME = "<env-entry-name>"; //$NON-NLS-1$
  public static final String ENV_ENTRY_TYPE = "<env-entry-type>"; //$NON-NLS-1$
  public static final String ENV_ENTRY_VALUE = "<env-entry-value>"; //$NON-NLS-1$
  public static final String ENV_ENTRY_ADDED = "EnvEntryAdded";  //$NON-NLS-1$

  // the name of the env entry this model represents
  private String m_envName = null;

  // a reference to the model that owns this model
  private BaseEJBCMBean m_model = null;

  /**
   * Create a new object with the given name. It represents an existing
   * EnvEntryMBean.
   *
   * @param name the name of the entry
   */
  public EnvironmentCMBean(BaseEJBCMBean model, CompositeMBeanDescriptor cmbd,
    String name)
  {
    this(model, cmbd, name, false);
  }

  /**
   * Create a new object with the given name. If <code>created</code>
   * is true then a ENV_ENTRY_ADDED event gets fired allowing the
   * environment node to add the newly created entry to the ejb-jar tree.
   *
   * @param model the parent of the model and houses the tree node
   * @param cmbd a composite descriptor owning this model
   * @param name the name of the entry
   * @param created true if the model represents a newly created entry,
   *   false otherwise
   */
  public EnvironmentCMBean(BaseEJBCMBean model, CompositeMBeanDescriptor cmbd,
    String name, boolean created)
  {
    // No ejb-jar is passed here, so onDelete marks the owner's ejb-jar as modified instead.
    super(cmbd, null);
    m_model = model;
    m_envName = name;

    // if newly created then fire an ENV_ENTRY_ADDED event
    // once the env entry name is set.
    if (created && !UIUtils.isEmptyString(name)) {
      // An empty name suppresses the event.
      m_model.firePropertyChange(ENV_ENTRY_ADDED, null, this);
    }
  }

  /**
   * Returns true if the two objects are equal, otherwise returns false.
   * We are considered to be equal to another object of the same class
   * if it is the same object or the env names are equal.
   *
   * @param obj the object to compare ourselves to
   * @return true if the two objects are equal, otherwise returns false
   */
  public boolean equals(Object obj) {
    // check if the object is null; if so, we're not equal
    if (obj == null) {
      return false;
    }

    // check for reference equality; if so, we're equal
    if (this == obj) {
      return true;
    }

    // see if the objects can be equal. If not, we're not equal
    try {
      // A failed cast means a different type, which is treated as not equal.
      EnvironmentCMBean bean = (EnvironmentCMBean) obj;
      // Separate model objects with the same entry name count as equal.
      return getEnvEntryName().equals(bean.getEnvEntryName());
    } catch (ClassCastException _cce) {
    }
    return false;
  }

  /**
   * Get the name that identifies this environment entry.
   *
   * @return the environment entry name
   */
  public String getEnvEntryName() {
    return m_envName;
  }

  /**
   * Get the type of the environment entry.
   *
   * @return the entry type
   */
  public String getEnvEntryType() {
    // Read live from the descriptor on each call. Returns null when no entry has this name.
    EnvEntryMBean entry = findEnvEntry(m_envName);
    return (entry != null) ? entry.getEnvEntryType() : null;
  }

  /**
   * Get the value of the environment entry.
   *
   * @return the entry value
   */
  public String getEnvEntryValue() {
    EnvEntryMBean entry = findEnvEntry(m_envName);
    return (entry != null) ? entry.getEnvEntryValue() : null;
  }

  /**
   * Delete the environment entry from the ejb-jar descriptor.
   */
  public void onDelete() {
    // An unnamed model has no descriptor entry to remove.
    if (m_envName != null) {
      EnvEntryMBean entry = findEnvEntry(m_envName);
      getDescriptor().getBean().removeEnvEntry(entry);

      // mark the ejb-jar as modified since we changed it
      m_model.getEJBJar().setModified(true);
    }
  }

  /**
   * Write a message to standard-out, convenience for debugging.
   *
   * @param msg
   */
  private void logMessage(String msg) {
    System.out.println("[EnvironmentCMBean] " + msg); //$NON-NLS-1$
  }

  /**
   * Set the name used to identify the environment entry.
   *
   * @param name the entry name
   */
  public void setEnvEntryName(String name) {
    String oldName = m_envName;
    // Empty names are ignored, so the entry keeps its old name and no event fires.
    if (!UIUtils.isEmptyString(name)) {
      // First update the underlying MBean
      findOrCreateEnvEntry(oldName).setEnvEntryName(name);
      // Then update our model object
      m_envName = name;
      // Then fire an event
      m_model.firePropertyChange(ENV_ENTRY_NAME, oldName, m_envName);
    }
  }

  /**
   * Set the type of the environment entry. An example of this may be
   * java.lang.String
   *
   * @param type the entry type
   */
  public void setEnvEntryType(String type) {
    // The old value is read before the write so the event reports the previous type. Nothing fires
    // when no entry has this name.
    String oldValue = getEnvEntryType();
    EnvEntryMBean entry = findEnvEntry(m_envName);
    if (entry != null) {
      entry.setEnvEntryType(type);
      m_model.firePropertyChange(ENV_ENTRY_TYPE, oldValue, type);
    }
  }

  /**
   * Set the value of the environment entry. An example of this may be
   * the String "Hello". Since all of the environment entries use a String
   * as the value (regardless of actual type), this can be any valid String.
   *
   * @param value the entry value
   */
  public void setEnvEntryValue(String value) {
    String oldValue = getEnvEntryValue();
    EnvEntryMBean entry = findEnvEntry(m_envName);
    if (entry != null) {
      entry.setEnvEntryValue(value);
      m_model.firePropertyChange(ENV_ENTRY_VALUE, oldValue, value);
    }
  }
}
