package weblogic.ejb20.dd;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values that the EJB deployment descriptors allow.
 */
public final class DDConstants {

    private DDConstants() {
    }

    /**
     * The trans-attribute values of ejb-jar.xml, each to the code that the container uses for it.
     */
    public static final Map VALID_TX_ATTRIBUTES;

    static {
        Map m = new LinkedHashMap();
        m.put("NotSupported", new Short((short) 0));
        m.put("Required", new Short((short) 2));
        m.put("Supports", new Short((short) 3));
        m.put("RequiresNew", new Short((short) 4));
        m.put("Mandatory", new Short((short) 5));
        m.put("Never", new Short((short) 6));
        VALID_TX_ATTRIBUTES = Collections.unmodifiableMap(m);
    }
}
