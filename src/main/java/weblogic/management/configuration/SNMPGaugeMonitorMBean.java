/*
 * Adds high and low integer threshold properties, each with a getter and setter, to the SNMP JMX
 * monitor contract.
 */
package weblogic.management.configuration;

public interface SNMPGaugeMonitorMBean extends SNMPJMXMonitorMBean {
   long CACHING_STUB_SVUID = -7492811557378024721L;

   int getThresholdHigh();

   int getThresholdLow();

   void setThresholdHigh(int thresholdHigh);

   void setThresholdLow(int thresholdLow);
}
