/*
 * Holds an EJB-QL query with optional WebLogic query settings and renders them as descriptor XML
 * through toXML. All constructors go through init, which overwrites every setting, so any setting
 * a constructor does not take becomes null. toXML writes the query in a CDATA section, then one
 * element for each non-null setting in a fixed order.
 */
package weblogic.tools.ejbgen;

/**
 * A WebLogic specific EJB-QL query together with its WebLogic query settings.
 */
public class WeblogicEJBQL extends EJBQL {

  /**
   * Written as the <code>include-updates</code> element.
   */
  private Boolean m_includeUpdates = Boolean.FALSE;

  /**
   * Written as the <code>sql-select-distinct</code> element.
   */
  private Boolean m_sqlSelectDistinct = Boolean.FALSE;

  /**
   * Written as the <code>caching-name</code> element.
   */
  private String m_cachingName = null;

  /**
   * Written as the <code>group-name</code> element.
   */
  private String m_groupName = null;

  /**
   * Written as the <code>max-elements</code> element.
   */
  private String m_maxElements = null;

  /**
   * @param query is the ejb-ql to use as the query for the method.
   */
  public WeblogicEJBQL(String query, Boolean includeUpdates) {
    super(query);
    // Passing null here clears the FALSE field default for sql-select-distinct, so toXML leaves
    // that element out for queries built with this constructor.
    this.init(includeUpdates, null, null, null, null);
  }

  public WeblogicEJBQL(String query, Boolean includeUpdates, Boolean sqlSelectDistinct,
                       String cachingName, String maxElements) {
    super(query);
    this.init(includeUpdates, null, sqlSelectDistinct, cachingName, maxElements);

  }

  public WeblogicEJBQL(String query, Boolean includeUpdates, String groupName,
                       Boolean sqlSelectDistinct, String cachingName, String maxElements) {
    super(query);
    this.init(includeUpdates, groupName, sqlSelectDistinct, cachingName, maxElements);
  }

  public Boolean includeUpdates() {
    return m_includeUpdates;
  }

  /**
   * Assigns all five settings at once; a null argument means toXML omits the matching element.
   */
  private void init(Boolean includeUpdates, String groupName, Boolean sqlSelectDistinct,
                    String cachingName, String maxElements) {
    this.m_sqlSelectDistinct = sqlSelectDistinct;
    this.m_groupName = groupName;
    this.m_includeUpdates = includeUpdates;
    this.m_cachingName = cachingName;
    this.m_maxElements = maxElements;
  }

  /**
   * Output order is query, group-name, caching-name, max-elements, include-updates,
   * sql-select-distinct; e.g. a non-null query with only includeUpdates TRUE yields the
   * weblogic-ql block then an include-updates element from the string true.
   */
  public String toXML() {
    StringBuffer b = new StringBuffer();

    String indent = "        ";
    String indent2 = indent + "  ";

    if (this.getQuery() != null) {
      b.append(indent + "<weblogic-ql>\n");

      // CDATA keeps characters such as < and & in the query from being parsed as markup.
      b.append(indent2 + "<![CDATA[").append(this.getQuery()).append("]]>\n");
      b.append(indent + "</weblogic-ql>\n");
    }

    if (m_groupName != null) {
      b.append(Utils.xml(indent, "group-name", m_groupName));
    }

    if (m_cachingName != null) {
      b.append(Utils.xml(indent, "caching-name", m_cachingName));
    }

    if (m_maxElements != null) {
      b.append(Utils.xml(indent, "max-elements", m_maxElements));
    }

    if (m_includeUpdates != null) {
      b.append(Utils.xml(indent, "include-updates", m_includeUpdates.toString()));
    }

    if (m_sqlSelectDistinct != null) {
      b.append(Utils.xml(indent, "sql-select-distinct", m_sqlSelectDistinct.toString()));
    }

    return b.toString();
  }

}
