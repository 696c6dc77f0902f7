package weblogic.management.console.info;

import weblogic.management.console.utils.Helpable;

/**
 * An attribute of a model that is not an MBean (a user, a group, a domain name...), whose
 * subclass reads and writes the value and whose properties (changeable, required, display name,
 * encrypted, has valids) are set by the page that declares it.
 */
public abstract class ModelAttribute extends BaseAttribute implements Helpable {

  private boolean mChangeable = false;
  private boolean mRequired = false;
  private boolean mEncrypted = false;
  private boolean mValids = false;

  public ModelAttribute(String beanClass, String attributeName, Class type) {
    super(beanClass, attributeName, type);
  }

  public void setChangeable(boolean changeable) {
    mChangeable = changeable;
  }

  public void setRequired(boolean required) {
    mRequired = required;
  }

  public void setDisplayName(boolean displayName) {
    setIsDisplayName(displayName);
  }

  public void setEncrypted(boolean encrypted) {
    mEncrypted = encrypted;
  }

  public void setValids(boolean valids) {
    mValids = valids;
  }

  public boolean isSettable() {
    return true;
  }

  public boolean isChangeable() {
    return mChangeable;
  }

  public boolean isRequired() {
    return mRequired;
  }

  public boolean isEncrypted() {
    return mEncrypted;
  }

  public boolean isValids() {
    return mValids;
  }
}
