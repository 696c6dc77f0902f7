/*
 * Gives the base panel the list of cache-related deployment descriptor element tags, and reports
 * no value keys.
 */
package weblogic.marathon.ejb.panels;

public class CachePanel extends BasePanel {
    String[] m_xmlElements = {
                                "<max-beans-in-cache>",
                                "<idle-timeout-seconds>",
                                "<read-timeout-seconds>",
                                "<concurrency-strategy>",
                                "<cache-between-transactions>",
                                "<estimated-bean-size>",
                                "<entity-cache-name>" };

    /**
     * Ignores its argument and always returns an empty array, so no element here is mapped to a
     * value key.
     */
    protected Object[] getValueKeys(String[] xmlElements) {
        Object[] valueKeys = new Object[0];

        return valueKeys;
    }

    public String[] getXMLElements() {
        return m_xmlElements;
    }

}
