package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * The security realm of the domain: its file realm and the manager of its users, groups and ACLs.
 */
public interface RealmMBean extends ConfigurationMBean {
  FileRealmMBean getFileRealm();
  void setFileRealm(FileRealmMBean fileRealm) throws InvalidAttributeValueException;
  RealmManager manager();
  void refresh();
}
