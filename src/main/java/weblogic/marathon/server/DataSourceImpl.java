package weblogic.marathon.server;

import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.configuration.JDBCTxDataSourceMBean;

/**
 * This class represents a DataSource for a WLS server.
 */
public class DataSourceImpl implements DataSource
{
    // PRIVATE DATA
    private JDBCDataSourceMBean m_dataSource= null; 
    /**
     * Exactly one of the two MBeans is set, depending on the constructor used; every getter checks
     * m_dataSource first and otherwise reads the transactional one.
     */
    private JDBCTxDataSourceMBean m_txDataSource= null;
    
    // CTOR
    /**
     * Constructs a new data source.
     */
    public DataSourceImpl(JDBCDataSourceMBean dataSource) 
    {
	super(); 
        m_dataSource= dataSource;
    }

    // CTOR FOR TX ENABLED DATA SOURCES
    /**
     * Constructs a new data source.
     */
    public DataSourceImpl(JDBCTxDataSourceMBean txDataSource) 
    {
	super(); 
        m_txDataSource= txDataSource;
    }
    
    // IMPLEMENTATION OF DATA SOURCE
    /**
     * Returns the JNDI name of the data source.
     */
    public String getJNDIName()
    {
        // If the constructor received null, both fields are null and this throws
        // NullPointerException.
        return (m_dataSource != null) ? m_dataSource.getJNDIName() : 
            m_txDataSource.getJNDIName();
    }
    /**
     * Returns the name of the data source.
     */
    public String getName()
    {
        return (m_dataSource != null) ? m_dataSource.getName() :
            m_txDataSource.getName();
    }

    /**
     * Returns the name of the pool that stands behind this
     * data source.
     */
    public String getPoolName()
    {
        return (m_dataSource != null) ? m_dataSource.getPoolName() :
            m_txDataSource.getPoolName();
    }

    /**
     * Returns the string representation.
     */
    public String toString()
    {
        // Same value as getJNDIName, so lists display data sources by JNDI name.
        return (m_dataSource == null) ? m_txDataSource.getJNDIName() :
            m_dataSource.getJNDIName();
    }
}
