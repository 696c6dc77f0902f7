package weblogic.jdbc.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;

import weblogic.jdbc.rmi.internal.RmiDriverSettings;

/** The data sources that the JDBC configuration binds, over H2. */
public class RmiDataSourceTest {

    private static RmiDataSource dataSource(String url, int waitSecs) {
        Properties props = new Properties();
        props.put("user", "sa");
        RmiDataSource ds = new RmiDataSource("org.h2.Driver", url, props, false, new RmiDriverSettings());
        if (waitSecs > 0) {
            ds.setWaitForConnectionEnabled(true);
            ds.setConnectionWaitPeriod(waitSecs);
        }
        return ds;
    }

    /** A connection comes from the data source's driver and URL. */
    @Test
    public void connectsThroughItsDriver() throws Exception {
        Connection c = dataSource("jdbc:h2:mem:dstest", 0).getConnection();
        ResultSet rs = c.createStatement().executeQuery("select 1");
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(1));
        c.close();
    }

    /** A data source that waits keeps trying for its wait period, one that doesn't fails at once. */
    @Test
    public void waitsForAConnectionOnlyWhenAsked() throws Exception {
        String bad = "jdbc:h2:mem:dsmissing;IFEXISTS=TRUE";
        long start = System.currentTimeMillis();
        try {
            dataSource(bad, 0).getConnection();
            fail("connected to a missing database");
        } catch (SQLException expected) {
        }
        assertTrue(System.currentTimeMillis() - start < 900);
        start = System.currentTimeMillis();
        try {
            dataSource(bad, 1).getConnection();
            fail("connected to a missing database");
        } catch (SQLException expected) {
        }
        assertTrue(System.currentTimeMillis() - start >= 1000);
    }

    /** Only a driver class that is an XA data source makes an XA pool. */
    @Test
    public void xaDriverClasses() {
        assertTrue(DataSourceUtil.isXADataSource("org.h2.jdbcx.JdbcDataSource"));
        assertFalse(DataSourceUtil.isXADataSource("org.h2.Driver"));
        assertFalse(DataSourceUtil.isXADataSource("no.such.Driver"));
    }
}
