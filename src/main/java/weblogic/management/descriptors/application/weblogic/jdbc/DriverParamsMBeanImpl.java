package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <driver-params> element of a descriptor, held as a bean.
 */
public class DriverParamsMBeanImpl extends XMLElementMBeanDelegate implements DriverParamsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "row-prefetch-enabled", "setRowPrefetchEnabled", null,
    "row-prefetch-size", "setRowPrefetchSize", null,
    "stream-chunk-size", "setStreamChunkSize", null,
    "statement", "setStatement", "weblogic.management.descriptors.application.weblogic.jdbc.StatementMBeanImpl",
    "prepared-statement", "setPreparedStatement", "weblogic.management.descriptors.application.weblogic.jdbc.PreparedStatementMBeanImpl",
  };

  private StatementMBean statement;
  private PreparedStatementMBean preparedStatement;
  private boolean rowPrefetchEnabled;
  private int rowPrefetchSize;
  private int streamChunkSize;

  public DriverParamsMBeanImpl() {
  }

  public StatementMBean getStatement() {
    return statement;
  }

  public void setStatement(StatementMBean value) {
    StatementMBean old = statement;
    statement = value;
    checkChange("statement", old, statement);
  }

  public PreparedStatementMBean getPreparedStatement() {
    return preparedStatement;
  }

  public void setPreparedStatement(PreparedStatementMBean value) {
    PreparedStatementMBean old = preparedStatement;
    preparedStatement = value;
    checkChange("preparedStatement", old, preparedStatement);
  }

  public boolean isRowPrefetchEnabled() {
    return rowPrefetchEnabled;
  }

  public void setRowPrefetchEnabled(boolean value) {
    boolean old = rowPrefetchEnabled;
    rowPrefetchEnabled = value;
    checkChange("rowPrefetchEnabled", old, rowPrefetchEnabled);
  }

  public int getRowPrefetchSize() {
    return rowPrefetchSize;
  }

  public void setRowPrefetchSize(int value) {
    int old = rowPrefetchSize;
    rowPrefetchSize = value;
    checkChange("rowPrefetchSize", old, rowPrefetchSize);
  }

  public int getStreamChunkSize() {
    return streamChunkSize;
  }

  public void setStreamChunkSize(int value) {
    int old = streamChunkSize;
    streamChunkSize = value;
    checkChange("streamChunkSize", old, streamChunkSize);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (statement != null) {
      statement.setParent(this);
      statement.register();
    }
    if (preparedStatement != null) {
      preparedStatement.setParent(this);
      preparedStatement.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "driver-params");
    indent += 2;
    child(buf, indent, "statement", statement);
    child(buf, indent, "prepared-statement", preparedStatement);
    if (isRowPrefetchEnabled())
      element(buf, indent, "row-prefetch-enabled", "True");
    if (getRowPrefetchSize() != 0)
      element(buf, indent, "row-prefetch-size", String.valueOf(getRowPrefetchSize()));
    if (getStreamChunkSize() != 0)
      element(buf, indent, "stream-chunk-size", String.valueOf(getStreamChunkSize()));
    close(buf, indent - 2, "driver-params");
    return buf.toString();
  }
}
