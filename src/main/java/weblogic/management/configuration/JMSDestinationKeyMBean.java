package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * The configuration MBean of JMSDestination Key: a key by which a destination orders its
 * messages, the message property (a JMS header field or a user property) read as the given type
 * and compared in the given direction.
 */
public interface JMSDestinationKeyMBean extends ConfigurationMBean {
  /**
   * The name of the message property that is compared.
   * @default "JMSMessageID"
   */
  String getProperty();
  void setProperty(String property) throws InvalidAttributeValueException;
  /**
   * The type the property is read as, named as the message's property getters name it.
   * @default "String"
   * @legalValues "Boolean", "Byte", "Short", "Int", "Long", "Float", "Double", "String"
   */
  String getKeyType();
  void setKeyType(String keyType) throws InvalidAttributeValueException;
  /**
   * Whether the messages are ordered from the lowest value up or from the highest down.
   * @default "Ascending"
   * @legalValues "Ascending", "Descending"
   */
  String getDirection();
  void setDirection(String direction) throws InvalidAttributeValueException;
}
