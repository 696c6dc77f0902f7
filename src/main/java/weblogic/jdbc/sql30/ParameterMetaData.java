package weblogic.jdbc.sql30;

/**
 * The JDBC 3.0 parameter metadata under the name the drivers used before the JDK carried it.
 */
public interface ParameterMetaData extends java.sql.ParameterMetaData {
}
