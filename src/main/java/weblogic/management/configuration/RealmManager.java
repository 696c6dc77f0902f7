package weblogic.management.configuration;

/**
 * Finds, creates and removes the users, groups and ACLs of a security realm.
 */
public interface RealmManager {
  User getUser(String name);
  Group getGroup(String name);
  Acl getAcl(String name);
  Group createGroup(String name);
  Acl createAcl(String name);
  void removeUser(User user);
  void removeGroup(Group group);
  void removeAcl(Acl acl);
  RealmIterator listGroups();
  RealmIterator listAcls();
}
