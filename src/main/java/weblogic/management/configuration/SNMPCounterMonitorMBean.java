/*
 * Adds integer modulus, offset and threshold properties, each with a getter and setter, to the
 * SNMP JMX monitor contract.
 */
package weblogic.management.configuration;

public interface SNMPCounterMonitorMBean extends SNMPJMXMonitorMBean {
   long CACHING_STUB_SVUID = -6772860351805337306L;

   int getModulus();

   int getOffset();

   int getThreshold();

   void setModulus(int modulus);

   void setOffset(int offset);

   void setThreshold(int threshold);
}
