package weblogic.marathon.server;

/**
 * This interface represents a JDBC data source.
 */
public interface DataSource
{
    /**
     * Returns the JNDI name of the data source.
     */
    public String getJNDIName();

    /**
     * Returns the name of the data source.
     */
    public String getName();

    /**
     * Returns the name of the pool that stands behind this
     * data source.
     */
    public String getPoolName();
}
