package weblogic.management.configuration;

/**
 * The configuration MBean of Basic Realm.
 */
public interface BasicRealmMBean extends ConfigurationMBean {
  String getRealmClassName();
}
