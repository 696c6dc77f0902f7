package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface PersistenceMBean extends XMLElementMBean {
  String getIsModifiedMethodName();
  void setIsModifiedMethodName(String value);
  boolean getDelayUpdatesUntilEndOfTx();

  void setDelayUpdatesUntilEndOfTx(boolean value);

  boolean getFindersLoadBean();

  void setFindersLoadBean(boolean value);

  PersistenceUseMBean getPersistenceUse();

  void setPersistenceUse(PersistenceUseMBean value);
}
