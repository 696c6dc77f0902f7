/*
 * Holds one process-wide map from attribute id to Attribute; BaseAttribute registers each instance
 * on construction, and lookups read it.
 */
package weblogic.management.console.info;

import java.util.HashMap;
import java.util.Map;

public class AttributeRegistry {
    private static final boolean DEBUG = false;

    private static final AttributeRegistry INSTANCE = new AttributeRegistry();

    // Attributes by name/class.
    private Map mId2Attribute = null;

    private AttributeRegistry() {
        mId2Attribute = new HashMap();
    }

    public Attribute getAttribute(String id) {
        return (Attribute)mId2Attribute.get(id);
    }

    public static AttributeRegistry getInstance() { return INSTANCE; }

    /**
     * A later attribute with the same id replaces the earlier one.
     */
    public void register(Attribute attribute) {
        mId2Attribute.put(attribute.getId(), attribute);
    }

}
