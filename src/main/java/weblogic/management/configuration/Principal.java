package weblogic.management.configuration;

/**
 * A user or group of a security realm, known by its name.
 */
public interface Principal {
  String getName();
}
