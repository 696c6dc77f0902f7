package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.ejb11.EnvEntryMBean;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.tools.model.BaseModel;

/**
 *  Bean that represents an ejb-jar environment value.
 *
 *  @see weblogic.management.descriptors.ejb11.EnvEntryMBean
 */
public class EnvironmentEntry extends BaseModel {
  /**
   * Property names fired by this model's own setters, not by an owning model.
   */
  public static final String NAME = "name"; //$NON-NLS-1$

  // property name fired when the entry type changes
  public static final String TYPE = "type"; //$NON-NLS-1$

  // property name fired when the entry value changes
  public static final String VALUE = "value"; //$NON-NLS-1$

  // property name fired when the description changes
  public static final String DESCRIPTION = "description"; //$NON-NLS-1$

  /** Our descriptor bean */
  protected EnvEntryMBean entry;

  /**
   *  Create an empty entry.
   */
  public EnvironmentEntry() {
  }

  /**
   *  Create an entry with the given values.
   *
   *  @param   name          The name of the environment entry
   *  @param   type          The type of the environment entry
   *  @param   value         The value of the environment entry
   *  @param   description   The description of the environment entry
   */
  public EnvironmentEntry(String name, String type, String value, String description) {
    // Each setter fires its own event, so this constructor fires one change event per field.
    this(new EnvEntryMBeanImpl());
    setName(name);
    setType(type);
    setValue(value);
    setDescription(description);
  }

  /**
   * Uses the given bean directly, so the setters change that descriptor bean.
   */
  public EnvironmentEntry(EnvEntryMBean entry) {
    this.entry = entry;
  }

  public EnvEntryMBean envEntryMBean() {
    return entry;
  }

  public String getDescription() {
    return entry.getDescription();
  }

  public String getName() {
    return entry.getEnvEntryName();
  }

  public String getType() {
    return entry.getEnvEntryType();
  }

  public String getValue() {
    return entry.getEnvEntryValue();
  }

  public void setDescription(String description) {
    String oldValue = getDescription();
    entry.setDescription(description);
    firePropertyChange(DESCRIPTION, oldValue, description);
  }

  public void setName(String name) {
    // The old value is read before the write so the event reports the previous name.
    String oldValue = getName();
    entry.setEnvEntryName(name);
    firePropertyChange(NAME, oldValue, name);
  }

  public void setType(String type) {
    String oldValue = getType();
    entry.setEnvEntryType(type);
    firePropertyChange(TYPE, oldValue, type);
  }

  public void setValue(String value) {
    String oldValue = getValue();
    entry.setEnvEntryValue(value);
    firePropertyChange(VALUE, oldValue, value);
  }
}
