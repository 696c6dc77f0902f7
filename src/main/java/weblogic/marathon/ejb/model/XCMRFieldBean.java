/*
 * Immutable holder for a CMR field name, the EJB it targets and whether it holds many. Its
 * toString gives only the field name, so a list of these shows field names.
 */
package weblogic.marathon.ejb.model;

/**
 * Simple bean describing a CMR field and the EJB it points to.
 */

public class XCMRFieldBean {
    private String m_cmrFieldName;
    private String m_targetEJBName;
    private boolean m_isMany;

    public XCMRFieldBean(String cmrFieldName, String targetEJBName, boolean isMany) {
        m_cmrFieldName = cmrFieldName;
        m_targetEJBName = targetEJBName;
        m_isMany = isMany;
    }

    public String getCMRFieldName() {
        return m_cmrFieldName;
    }

    public String getTargetEJBName() {
        return m_targetEJBName;
    }

    public boolean isMany() {
        return m_isMany;
    }

    public String toString() {
        return m_cmrFieldName;
    }
}
