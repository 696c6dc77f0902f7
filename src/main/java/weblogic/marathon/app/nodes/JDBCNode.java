/*
 * Leaf tree node for one JDBC connection pool descriptor, shown through a JDBCPanel. While
 * sendChanges is false, the constructor walks the pool's nested descriptor beans, creates each
 * missing one as a new Impl object, and registers the node as a listener on every level, so later
 * edits anywhere in that tree reach propertyChange. Events raised during that setup are dropped;
 * after it, each event goes to the module and the superclass. The panel is created once and bound
 * to the pool bean again on every getComponent call.
 */
package weblogic.marathon.app.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionCheckParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionCheckParamsMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionParamsMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionPropertiesMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionPropertiesMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.DriverParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.DriverParamsMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.ParameterMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PoolParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PoolParamsMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.PreparedStatementMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PreparedStatementMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.SizeParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.SizeParamsMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.StatementMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.StatementMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.XaParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.XaParamsMBeanImpl;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.app.panels.JDBCPanel;

public class JDBCNode
	extends MainAppNode
	implements PropertyChangeListener
{
	private JdbcConnectionPoolMBean bean;
	JDBCPanel panel;

	private boolean sendChanges = true;

	public JDBCNode( MainAppTree tree, JdbcConnectionPoolMBean bean )
	{
		super( tree, null, bean );

		this.setAllowsChildren( false );

		this.bean = bean;

		try
		{
			// Cleared during setup so the default beans that addListeners stores are not reported
			// to the module as edits; the finally block restores it even if setup throws.
			sendChanges = false;

			addListeners();
		}
		finally
		{
			sendChanges = true;
		}

		// The panel is created after setup but left unbound; getComponent binds it.
		this.panel = new JDBCPanel();
	}

	/**
	 * Covers three branches of the pool bean: the connection factory down to its parameters, the
	 * pool parameters with their size, connection-check and XA parts, and the driver parameters
	 * with their statement and prepared-statement parts. Each parent is read, or created and
	 * stored, before its children are read from it, so no child getter is called on null.
	 */
	private void addListeners()
	{
		addListener( this.bean );

		ConnectionFactoryMBean connectionFactory =
			this.bean.getConnectionFactory();

		if( connectionFactory == null )
		{
			connectionFactory = new ConnectionFactoryMBeanImpl();
			this.bean.setConnectionFactory( connectionFactory );
		}

		addListener( connectionFactory );

		ConnectionPropertiesMBean connectionProperties =
			connectionFactory.getConnectionProperties();

		if( connectionProperties == null )
		{
			connectionProperties = new ConnectionPropertiesMBeanImpl();
			connectionFactory.setConnectionProperties( connectionProperties );
		}

		addListener( connectionProperties );

		ConnectionParamsMBean connectionParams =
			connectionProperties.getConnectionParams();

		if( connectionParams == null )
		{
			connectionParams = new ConnectionParamsMBeanImpl();
			connectionProperties.setConnectionParams( connectionParams );
		}

		addListener( connectionParams );

		// A null list becomes an empty array stored on the bean, so the loop below runs zero
		// times; otherwise each parameter present at construction gets the node as a listener.
		ParameterMBean[] parameters = connectionParams.getParameters();

		if( parameters == null )
		{
			parameters = new ParameterMBean[0];
			connectionParams.setParameters( parameters );
		}

		for( int i = 0; i < parameters.length; i++ )
			addListener( parameters[i] );

		// The same read, create if null, store and listen steps repeat for the pool parameters
		// branch and then the driver parameters branch.
		PoolParamsMBean poolParams =
			this.bean.getPoolParams();

		if( poolParams == null )
		{
			poolParams = new PoolParamsMBeanImpl();
			this.bean.setPoolParams( poolParams );
		}

		addListener( poolParams );

		SizeParamsMBean sizeParams =
			poolParams.getSizeParams();

		if( sizeParams == null )
		{
			sizeParams = new SizeParamsMBeanImpl();
			poolParams.setSizeParams( sizeParams );
		}

		addListener( sizeParams );

		ConnectionCheckParamsMBean connectionCheckParams=
			poolParams.getConnectionCheckParams();

		if( connectionCheckParams == null )
		{
			connectionCheckParams = new ConnectionCheckParamsMBeanImpl();
			poolParams.setConnectionCheckParams( connectionCheckParams );
		}

		addListener( connectionCheckParams );

		XaParamsMBean xaParams =
			poolParams.getXaParams();

		if( xaParams == null )
		{
			xaParams = new XaParamsMBeanImpl();
			poolParams.setXaParams( xaParams );
		}

		addListener( xaParams );

		DriverParamsMBean driverParams =
			this.bean.getDriverParams();

		if( driverParams == null )
		{
			driverParams = new DriverParamsMBeanImpl();
			this.bean.setDriverParams( driverParams );
		}

		addListener( driverParams );

		StatementMBean statement =
			driverParams.getStatement();

		if( statement == null )
		{
			statement = new StatementMBeanImpl();
			driverParams.setStatement( statement );
		}

		addListener( statement );

		PreparedStatementMBean preparedStatement =
			driverParams.getPreparedStatement();

		if( preparedStatement == null )
		{
			preparedStatement = new PreparedStatementMBeanImpl();
			driverParams.setPreparedStatement( preparedStatement );
		}

		addListener( preparedStatement );
	}

	public JdbcConnectionPoolMBean getBean()
	{
		return this.bean;
	}

	public JComponent getComponent()
	{
		// Binding on each call gives the panel the current pool bean before it is returned.
		this.panel.setEditingBean( this.bean );

		return this.panel;
	}

	static void logJdbcNodeMessage( String message )
	{
		System.err.println( "[JDBCNode]: " + message );
	}

	//
	// PropertyChangeListener interface...
	//

	public void propertyChange( PropertyChangeEvent e )
	{
		if ( !sendChanges ) return;
		module().propertyChange( e );
		super.propertyChange( e );

		// update() runs only for a dataSourceName change, matched ignoring case, on the pool bean
		// itself; a nested bean firing a property of the same name does not retitle the node.
		if(	"dataSourceName".equalsIgnoreCase( e.getPropertyName() ) &&
			e.getSource() == this.bean )
		{
			update();
		}
	}

/**
 * Shows the trimmed data source name, so " jdbcPool " appears as "jdbcPool"; a null name or a name
 * of only spaces shows "<...>".
 */
public String toString()
{
	String nodeTitle = "<...>";

	String beanTitle = this.bean.getDataSourceName();

	if( beanTitle == null )
		return nodeTitle;

	beanTitle = beanTitle.trim();

	if( beanTitle.length() < 1 )
		return nodeTitle;

	return beanTitle;
}
}
