/*
 * Leaf tree node for one entity cache descriptor bean, shown through an EntityPanel bound to it.
 * While sendChanges is false, the constructor registers the node as a listener, fills in a missing
 * MaxCacheSize and binds the panel, so propertyChange drops those events instead of reporting them
 * to the module. After that, each change goes to the module and the superclass, and a renamed
 * cache refreshes the node through update().
 */
package weblogic.marathon.app.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.application.weblogic.EntityCacheMBean;
import weblogic.management.descriptors.application.weblogic.MaxCacheSizeMBeanImpl;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.app.panels.EntityPanel;

public class EntityNode
	extends MainAppNode
	implements PropertyChangeListener
{
	private EntityPanel panel;
	private EntityCacheMBean bean;

	private boolean sendChanges = true;

	public EntityNode( MainAppTree tree, EntityCacheMBean bean )
	{
		super( tree, null, bean );

		this.setAllowsChildren( false );

		this.bean = bean;
		addListener( this.bean );

		try
		{
			sendChanges = false;

			// A bean without MaxCacheSize gets a new empty one before the panel is bound to it.
			if( this.bean.getMaxCacheSize() == null ) {
				MaxCacheSizeMBeanImpl maxCacheSize = new MaxCacheSizeMBeanImpl();
				this.bean.setMaxCacheSize( maxCacheSize );
			}

			// Binding the panel settles the cache size the same way (it drops MaxCacheSize when
			// a bean count is set), which is no edit either.
			this.panel = new EntityPanel();
			this.panel.setEditingBean( this.bean );
		}
		finally
		{
			// Restored in finally, so later edits are still forwarded even if building the panel
			// throws.
			sendChanges = true;
		}
	}

	public EntityCacheMBean getBean()
	{
		return this.bean;
	}

	public JComponent getComponent()
	{
		return this.panel;
	}

	static void logEntityNodeMessage( String message )
	{
		System.err.println( "[EntityNode]: " + message );
	}

	//
	// PropertyChangeListener interface...
	//

	public void propertyChange( PropertyChangeEvent e )
	{
		if ( !sendChanges ) return;
		module().propertyChange( e );
		super.propertyChange( e );

		// The property name is matched ignoring case; only a name change calls update(), because
		// the title from toString depends on it.
		if( "entityCacheName".equalsIgnoreCase( e.getPropertyName() ) )
			update();
	}

	public String toString()
	{
		String nodeTitle = fmt.getEntityCache();

		if( this.bean == null )
			return nodeTitle;

		String beanTitle = this.bean.getEntityCacheName();

		if( beanTitle == null )
			return nodeTitle;

		// A name of " orders " is shown as "orders"; a name of only spaces trims to length 0 and
		// falls back to the fmt.getEntityCache() label.
		beanTitle = beanTitle.trim();

		if( beanTitle.length() < 1 )
			return nodeTitle;

		return beanTitle;
	}
}
