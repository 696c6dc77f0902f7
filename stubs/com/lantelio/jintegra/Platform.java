// Stand-in for the COM bridge runtime's Platform: the logging settings of the runtime, read from
// the host's PropertySource (when the host gives one) or else from the system properties
// JINTEGRA_LOG_FILE, JINTEGRA_LOG_LEVEL (0 off .. 3 debug), JINTEGRA_LOG_MEMORY and
// JINTEGRA_LOG_UNIQUE.
package com.lantelio.jintegra;

import com.lantelio.spi.Manager;
import com.lantelio.spi.PropertySource;

public class Platform {
    private static String get(String key) {
        PropertySource source = (PropertySource) Manager.get(Platform.class, PropertySource.class);
        String value = source == null ? null : source.getStringProperty(key);
        return value != null ? value : System.getProperty(key);
    }

    public static String getLogFile() {
        return get("JINTEGRA_LOG_FILE");
    }

    public static int getLogLevel() {
        String level = get("JINTEGRA_LOG_LEVEL");
        return level == null ? 0 : Integer.parseInt(level.trim());
    }

    public static boolean isShowMemory() {
        return "true".equals(get("JINTEGRA_LOG_MEMORY"));
    }

    public static boolean isUniqueFileNames() {
        return "true".equals(get("JINTEGRA_LOG_UNIQUE"));
    }
}
