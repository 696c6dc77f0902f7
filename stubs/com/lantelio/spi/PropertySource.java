// Stand-in for the COM bridge runtime's service interface PropertySource: the settings of the host.
package com.lantelio.spi;

public interface PropertySource {
    /** The value of a setting, or null when it is not set. */
    String getStringProperty(String key);
}
