/*
 * Tree node for the application-level WebLogic descriptor bean, with two children: an
 * AllEntitiesNode for the EJB settings and an AllJDBCNode for the same bean. While sendChanges is
 * false, the constructor registers listeners on the bean and on its XML, parser factory, security,
 * entity mapping and parameter beans, fills missing ones with new Impl objects or empty arrays,
 * and then adds the children. propertyChange registers listeners on replaced entity-mapping or
 * parameter arrays, sends events to the module only while sendChanges is true, and passes every
 * event to the superclass.
 */
package weblogic.marathon.app.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.application.weblogic.ApplicationParamMBean;
import weblogic.management.descriptors.application.weblogic.EjbMBean;
import weblogic.management.descriptors.application.weblogic.EjbMBeanImpl;
import weblogic.management.descriptors.application.weblogic.EntityMappingMBean;
import weblogic.management.descriptors.application.weblogic.ParserFactoryMBean;
import weblogic.management.descriptors.application.weblogic.ParserFactoryMBeanImpl;
import weblogic.management.descriptors.application.weblogic.SecurityMBean;
import weblogic.management.descriptors.application.weblogic.SecurityMBeanImpl;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.management.descriptors.application.weblogic.XMLMBean;
import weblogic.management.descriptors.application.weblogic.XMLMBeanImpl;
import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

public class WLAppNode
	extends MainAppNode
	implements PropertyChangeListener
{
	private static final MarathonTextFormatter fmt = I18N.getTextFormatter();

	private WLAppPanel panel = null;
	private WeblogicApplicationMBean bean;

	private boolean sendChanges = true;

	public WLAppNode( MainAppTree tree, WeblogicApplicationMBean bean )
	{
		super( tree, null, bean );

		this.bean = bean;

		try
		{
			sendChanges = false;

			addListeners();

			populateChildNodes();
		}
		finally
		{
			sendChanges = true;
		}

		this.panel = new WLAppPanel();
	}

	/**
	 * A null array is skipped, so callers can pass a getter's result without checking it.
	 */
	private void addArrayListener( Object [] array )
	{
		for( int i = 0; array != null && i < array.length; i++ )
			addListener( array[i] );
	}

	public void addListener( Object obj )
	{
		super.addListener( obj );
	}

	private void addListeners()
	{
		addListener( bean );

		XMLMBean xml =
			bean.getXML();

		if( xml == null )
		{
			xml = new XMLMBeanImpl();
			bean.setXML( xml );
		}

		addListener( xml );

		addArrayListener( xml.getEntityMappings() );

		ParserFactoryMBean parserFactory =
			xml.getParserFactory();

		if( parserFactory == null )
		{
			parserFactory = new ParserFactoryMBeanImpl();
			xml.setParserFactory( parserFactory );
		}

		addListener( parserFactory );

		SecurityMBean security =
			bean.getSecurity();

		if( security == null )
		{
			security = new SecurityMBeanImpl();
			bean.setSecurity( security );
		}

		addListener( security );

		EntityMappingMBean[] entityMappings =
			xml.getEntityMappings();

		// A null mapping list is stored back as an empty array, so the loop below runs zero times.
		if( entityMappings == null )
		{
			entityMappings = new EntityMappingMBean[0];
			xml.setEntityMappings( entityMappings );
		}

		for( int i = 0; i < entityMappings.length; i++ )
			addListener( entityMappings[i] );


		ApplicationParamMBean[] parameters = bean.getParameters();

		// Parameters get the same treatment: a null list is stored as an empty array, and each
		// element present is registered.
		if( parameters == null )
		{
			parameters = new ApplicationParamMBean[0];
			bean.setParameters( parameters );
		}

		addArrayListener( parameters );
	}

	public JComponent getComponent()
	{
		this.panel.setEditingBean( this.bean );

		return this.panel;
	}

	static void logWlAppNodeMessage( String message )
	{
		System.err.println( "[WLAppNode]: " + message );
	}

	/**
	 * Creates the EJB settings bean if it is missing, then adds the entities node before the JDBC
	 * node. The local sendChanges guard keeps the new EjbMBeanImpl from reaching the module even
	 * when this runs through populateChildNodes outside the constructor.
	 */
	private void pop()
		throws Exception
	{
		EjbMBean ejb =
			bean.getEjb();

		if( ejb == null )
		{
			try
			{
				sendChanges = false;

				ejb = new EjbMBeanImpl();
				bean.setEjb( ejb );
			}
			finally
			{
				sendChanges = true;
			}
		}

		add( new AllEntitiesNode( this.getTree(), ejb ) );
		add( new AllJDBCNode( this.getTree(), bean ) );
	}

	public void populateChildNodes()
	{
		// Runtime exceptions pass through unchanged; checked ones are printed and rethrown as a
		// RuntimeException whose message carries the original's toString.
		try
		{
			pop();

		}
		catch( RuntimeException e )
		{
			throw e;
		}
		catch( Exception e )
		{
			e.printStackTrace();
			throw new RuntimeException( "nested: " + e.toString() );
		}
	}
	//
	// PropertyChangeListener interface...
	//

	public void propertyChange( PropertyChangeEvent e )
	{
		Object source = e.getSource();
		String prop = e.getPropertyName();

		// When the XML bean's entityMappings array or the bean's parameters array is replaced,
		// each element of the new array gets the node as a listener, so edits inside the new
		// entries are heard.
		if(	source == this.bean.getXML() &&
			"entityMappings".equalsIgnoreCase( prop ) )
		{
			addArrayListener( this.bean.getXML().getEntityMappings() );
		}
		else
		if(	source == this.bean &&
			"parameters".equalsIgnoreCase( prop ) )
		{
			addArrayListener( this.bean.getParameters() );
		}

		// Defaults stored while the node is built are no edit of the module.
		if( sendChanges )
			module().propertyChange( e );
		// Unlike the module forwarding above, the superclass receives events during setup as well.
		super.propertyChange( e );
	}

	public String toString()
	{
		return fmt.getWLAppSettings();
	}
}
