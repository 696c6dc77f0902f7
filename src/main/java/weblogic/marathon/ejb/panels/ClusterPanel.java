package weblogic.marathon.ejb.panels;

public class ClusterPanel extends BasePanel {

    String[] m_xmlElements = { "<home-is-clusterable>", 
								"<home-load-algorithm>",
								"<home-call-router-class-name>" };

    /**
     * Always empty, whatever xmlElements holds.
     */
    protected Object[] getValueKeys(String[] xmlElements) {
		Object[] valueKeys = new Object[0];

		return valueKeys;
    }

    public String[] getXMLElements() {
        return m_xmlElements;
    }

}
