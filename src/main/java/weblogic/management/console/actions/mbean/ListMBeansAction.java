package weblogic.management.console.actions.mbean;

import java.util.Collection;
import java.util.Iterator;

import javax.management.DynamicMBean;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;
import weblogic.management.runtime.JMSServerRuntimeMBean;

/**
 *	<p>Retrieves a list of all WebLogicMBeans of a certain type.</p>
 *
 */
public class ListMBeansAction
	extends		RequestableActionSupport 
	implements	TitleTagParams, BodyAction, Helpable {

	/**
	 * Constant false, so any code guarded by it is dropped at compile time.
	 */
	private static final boolean VERBOSE = false;

	protected Number[]		mArgs = null;
	protected Class			mBeanClass = null;
	protected String		mBeanClassName = null;
	protected DynamicMBean 	mScope = null;
	
	/**
	 * Holds the result of the most recent getMBeans() call and is null until then; the table
	 * iterator and getBeans() read it.
	 */
	protected Collection 	mBeans = null;


	/**
	 * Default constructor, primarily for Weblogic to manage via this class.
	 */
 public ListMBeansAction() {
   mArgs = null;
		mBeanClass = null;
  mBeanClassName = null;
		mScope = null;
	
  mBeans = null;
 }
 /**
	 * Constructor for explicit specification of the jmx-scoping MBean
	 * and the desired MBean class.
	 */
	public ListMBeansAction(
		DynamicMBean	scopeMBean,
		Class			mbeanClass	) {
		setScopeMBean(scopeMBean);
		setMBeanClass(mbeanClass);
	}

	
	/**
	 * Constructor for explicit specification of the jmx-scoping MBean 
	 * and the desired MBean class name.
	 */
	public ListMBeansAction(
		DynamicMBean	scopeMBean,
		String			mbeanClassName	) {
		setScopeMBean(scopeMBean);
		setMBeanClassName(mbeanClassName);
	}

	///////////////////////////////////////////////////////////////////////////
	// jmx classes //////////////////////////////////////////////////////////////

	static Class loadClass( String className ) {
		try {
			return Class.forName( className );
		} catch ( ClassNotFoundException t ) {
			throw new NoClassDefFoundError( t.getMessage() );
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// implementation ///////////////////////////////////////////////////////////

	/**
	 * Retrieves an optional set of arguments used to scope this MBean list.
	 * 
	 * @return	
	 *		An array of Numbers or <code>null</code> if no arguments
	 *		are defined.
	 */
	public Number[] getArgs() {
		return mArgs;
	}

	
	/**
	 * Retrieves a collection of WLSMBeans of the desired class found within
	 * the scope MBean that were found by the most recent call to
	 * <code>getMBeans()</code>.
	 */
	public Collection getBeans() {
		return mBeans;
	}

	/**
	 * See <code>Helpable</code> interface for details.
	 */
	public String getHelpPath() {
		return ActionUtils.getHelpPathForTable( mBeanClassName );
	}
	
	
	public Class getMBeanClass() {
		return mBeanClass;
	}


	public String getMBeanClassName() {
		return mBeanClassName;
	}


	/**
	 * With neither class nor scope set, returns every MBean; with only a class and no scope, the
	 * else-if is skipped and the previous mBeans value (possibly null) is returned.
	 */
	public Collection getMBeans() throws Exception {

		//
		// if neither class nor scope mbean is set, then go get all beans
		//
		if (
			mBeanClass	== null	&& 
			mScope		== null	) {
			
			mBeans = MBeans.getAllMBeans();

		} else if ( mScope != null ) {
			
			// if it's a JMS mbean or the server's runtime, use its server as the scope
			if ( mScope instanceof JMSServerRuntimeMBean || mScope instanceof weblogic.management.runtime.ServerRuntimeMBean ) {
				mScope = MBeans.getServerFor(
						( weblogic.management.runtime.RuntimeMBean )mScope );
			} 

			mBeans = MBeans.getMBeansScopedBy(
				mScope, mBeanClassName, mArgs	);

			// ComponentMBeans should exclude internal apps 
			if( mBeanClass != null && getComponentMBeanClass().isAssignableFrom( mBeanClass ) ) {
			// The removals go through the iterator, so the collection returned by MBeans must
			// support remove().
			Iterator iter = mBeans.iterator();
				while(iter.hasNext()){
					// The cast assumes every element is a ComponentMBean, which holds only when
					// the requested class is ComponentMBean or a subtype.
					ComponentMBean bean = ( ComponentMBean )iter.next();
					if(bean.getApplication().isInternalApp()){
						iter.remove();
					}
				}
			}
			
			// ApplicationMBeans should exclude internal apps. 
			// ApplicationMBeans should exclude non-Ears
			if( mBeanClass != null && getApplicationMBeanClass().isAssignableFrom( mBeanClass ) ) {
				Iterator iter = mBeans.iterator();
				while( iter.hasNext() ) {
					ApplicationMBean bean = ( ApplicationMBean )iter.next();
					if( bean.isInternalApp() ) {
						iter.remove();
					} else if( !bean.isEar() ) {
						iter.remove();
					}
				}
			}
		}

		return mBeans;
	}


	/**
	 * See <code>Helpable</code> for details.
	 */
	public Object getParentBean() {
		return mScope;
	}

	
	public Object getScopeBean() {
		return mScope;
	}


	public DynamicMBean getScopeMBean() {
		return mScope;
	}


	/**
	 * See <code>BodyAction</code> for details.
	 */
	public Iterator getTableIterator() {
		// Null until getMBeans() has run, so the table must handle a null iterator.
		return mBeans == null ? null : mBeans.iterator();
	}
	
	
	/**
	 * See <code>TitleTagParams</code> interface for details.
	 */
	public String getTitleClass() {
		return mBeanClassName;
	}


	/**
	 * See <code>TitleTagParams</code> interface for details.
	 */
	public DynamicMBean getTitleMBean() {
		return getScopeMBean();
	}
	
	
	/**
	 * See <code>TitleTagParams</code> interface for details.
	 */
	public String getTitleText() {
		return null;
	}


	/**
	 * Retrieves a collection of WLSMBeans of the desired class found within
	 * the scope MBean.
	 */
	public Action perform( ActionContext context ) {
		try {
			getMBeans();			// get 'em!
		} catch ( Exception e ) {
			// Errors are reported and the forward still happens, so the table page may see a null
			// or stale bean list.
			context.reportException( e );
		}
		// Only a call with no class name and no scope goes to the generic table; otherwise the
		// path comes from the class name, even when that name is null.
		return	mBeanClassName == null && mScope == null ?
			// if ( typeless && not bean-specific)
			new ForwardAction( "/common/mbean_table.jsp" ) :

			// otherwise route thru jsp bypass...
			new ForwardAction(
				ActionUtils.getTablePathFor( mBeanClassName	) );
	}
	

	/**
	 * Clears all state so a pooled instance does not carry an earlier request's scope or results.
	 */
	public void release() {
		mBeanClass = null;
		mBeanClassName = null;
		mScope = null;
		mBeans = null;
		mArgs = null;
	}
	///////////////////////////////////////////////////////////////////////////
	// accessors ////////////////////////////////////////////////////////////////
	

	/**
	 * Sets an optional set of scoping arguments for this MBean list.
	 */
	public void setArgs( Number[] args ) {
		this.mArgs = args;
	}


	/**
	 * Sets the desired class of this colleting of MBeans.
	 */
	public void setMBeanClass( Class mBeanClass ) {
		this.mBeanClass = mBeanClass;
		// A null class leaves the earlier class name in place, so the name and the class can
		// disagree.
		if ( this.mBeanClass != null ) {
			this.mBeanClassName = this.mBeanClass.getName();
		}
	}


	/**
	 * Sets the desired class name of this collection of MBeans and
	 * resolves the matching class.
	 */
	public void setMBeanClassName( String mBeanClassName ) {
		this.mBeanClassName = mBeanClassName;
		// The class is resolved from the name every time, so class and name stay in step here.
		this.mBeanClass = MBeans.getClassForName( this.mBeanClassName );
	}


	/**
	 * Sets the scope for the desired collection of MBeans.
	 */
	public void setScopeMBean ( DynamicMBean scopeMBean ) {
		this.mScope = scopeMBean;
	}
	
	static Class componentMBeanClass;
	/**
	 * Lazily caches the class; if two threads race, both load it, which does no harm since they
	 * get the same class.
	 */
	private static Class getComponentMBeanClass() {
		return ( componentMBeanClass != null ) ? componentMBeanClass :
			( componentMBeanClass = loadClass( "weblogic.management.configuration.ComponentMBean" ) );
	}
	
	static Class applicationMBeanClass;
	private static Class getApplicationMBeanClass() {
		return ( applicationMBeanClass != null ) ? applicationMBeanClass :
			( applicationMBeanClass = loadClass( "weblogic.management.configuration.ApplicationMBean") );
	}
}
