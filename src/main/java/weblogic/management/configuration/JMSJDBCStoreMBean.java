/*
 * Extends JMSStoreMBean with a JDBCConnectionPoolMBean reference and a prefix name, each set
 * through a method that may throw InvalidAttributeValueException, plus a caching-stub
 * serial-version constant.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public interface JMSJDBCStoreMBean extends JMSStoreMBean {
   long CACHING_STUB_SVUID = 6962954800585020827L;

   JDBCConnectionPoolMBean getConnectionPool();

   String getPrefixName();

   void setConnectionPool(JDBCConnectionPoolMBean connectionPool) throws InvalidAttributeValueException;

   void setPrefixName(String prefixName) throws InvalidAttributeValueException;
}
