package weblogic.marathon.ejb.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.weblogic.EntityCacheMBean;
import weblogic.management.descriptors.weblogic.EntityCacheMBeanImpl;
import weblogic.management.descriptors.weblogic.EntityCacheRefMBean;
import weblogic.management.descriptors.weblogic.EntityCacheRefMBeanImpl;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBean;
import weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBean;
import weblogic.marathon.utils.UIUtils;

public class CacheCMBean extends BaseEJBCMBean implements PropertyChangeListener
{
	private BaseEJBCMBean m_ejb = null;
	/**
	 * Shadow copies that mirror every write. When the cache mode is switched they hold the values
	 * that setCacheRef copies into the new element.
	 */
	private EntityCacheMBean m_oldCache = new EntityCacheMBeanImpl();
	private EntityCacheRefMBean m_oldCacheRef = new EntityCacheRefMBeanImpl();

	/* Property names used in change events */
	public final static String MAX_BEANS_IN_CACHE = "<max-beans-in-cache>";
	/**
	 * Property names are written as descriptor element tags. They are used as keys in the change
	 * events fired on the owning bean.
	 */
	public final static String IDLE_TIMEOUT_SECONDS = "<idle-timeout-seconds>";
	public final static String READ_TIMEOUT_SECONDS = "<read-timeout-seconds>";
	public final static String CONCURRENCY_STRATEGY = "<concurrency-strategy>";
	public final static String PASSIVATION_STRATEGY = "<passivation-strategy>";
	public final static String CACHE_BETWEEN_TRANSACTIONS = "<cache-between-transactions>";
	public final static String ESTIMATED_BEAN_SIZE = "<estimated-bean-size>";
	public final static String ENTITY_CACHE_NAME = "<entity-cache-name>";
	
	public final static String IS_CACHE_REF = "IsCacheRef";
	public final static String CACHE_TYPE = "cache-type";
	public final static String VERIFY_COLUMN = "verify-column";

	/**
	 * Constructor
	 * @param cmbd
	 * @param ejb
	 */
	public CacheCMBean(CompositeMBeanDescriptor cmbd, BaseEJBCMBean ejb)
	{
		// Shares the owning bean's EJB jar, so descriptor edits land in the same jar.
		super(cmbd, ejb.getEJBJar());
		m_ejb = ejb;
		// Registers with the owning bean, which also fires every change event raised here.
		m_ejb.addPropertyChangeListener(this);
	}

	/** 
	 * returns true if this entity bean uses the cache-between-transactions option.
	 * @return boolean
	 */
	public boolean getCacheBetweenTransactions()
	{
		// False when the bean is not an entity or the selected cache element is absent.
		boolean returnVal = false;
		
		if(isEntity())
		{
			EntityDescriptorMBean edb = getDescriptor().getWlBean().getEntityDescriptor();
			if(isCacheRef())
			{
				if(edb != null
					&& edb.getEntityCacheRef() != null)
				{
					returnVal = edb.getEntityCacheRef().getCacheBetweenTransactions();
				}
			}
			else
			{
				if(edb != null
					&& edb.getEntityCache() != null)
				{
					returnVal = edb.getEntityCache().getCacheBetweenTransactions();
				}
			}
		}

		return returnVal;	
	}
	
	
	/** 
	 * Returns the type of cache to use with this stateful session.
	 * @return String - type of cache
	 */
	public String getCacheType()
	{
		// Null unless this is a stateful session bean with a stateful-session-cache element.
		String returnVal = null;
		if(isStatefulSession())
		{
			StatefulSessionDescriptorMBean cbd = getDescriptor().getWlBean().getStatefulSessionDescriptor();
			if(cbd != null
				&& cbd.getStatefulSessionCache() != null)
			{
				returnVal = cbd.getStatefulSessionCache().getCacheType();
			}
		}

		return returnVal;
	}
	
	
	/** 
	 * Returns the concurrency strategy definition for this entity bean.
	 * @return String - the strategy
	 */
	public String getConcurrencyStrategy()
	{	
		String returnVal = null;
		
		if(isEntity())
		{
			EntityDescriptorMBean edb = getDescriptor().getWlBean().getEntityDescriptor();
			if(isCacheRef())
			{
				if(edb != null
					&& edb.getEntityCacheRef() != null)
				{
					returnVal = edb.getEntityCacheRef().getConcurrencyStrategy();
				}
			}
			else
			{
				if(edb != null
					&& edb.getEntityCache() != null)
				{
					returnVal = edb.getEntityCache().getConcurrencyStrategy();
				}
			}
		}
		
		return returnVal;	
	}
	
	
	/** 
	 * Returns the name of the entity cache used for this bean, if any
	 * @return String - the name of the cache
	 */
	public String getEntityCacheName()
	{
		String returnVal = null;		
		if(isEntity())
		{
			EntityDescriptorMBean edb = getDescriptor().getWlBean().getEntityDescriptor();
			if(edb != null
				&& edb.getEntityCacheRef() != null)
			{
				// The name lives only on the cache-ref, so this is null in entity-cache mode.
				returnVal = edb.getEntityCacheRef().getEntityCacheName();
			}
		}
		return returnVal;	
	}
	
	
	/** 
	 * Returns the estimated size of a bean for this entity bean.
	 * @return String - the size
	 */
	public String getEstimatedBeanSize()
	{
		String returnVal = null;
		
		if(isEntity())
		{
			EntityDescriptorMBean edb = getDescriptor().getWlBean().getEntityDescriptor();
			if(edb != null
				&& edb.getEntityCacheRef() != null)
			{
				// Numeric values are returned as strings, e.g. a size of 1024 becomes "1024". The
				// result is null when no cache-ref exists.
				returnVal = new Integer (edb.getEntityCacheRef().getEstimatedBeanSize()).toString();
			}
		}
			
		return returnVal;	
	}
	
	
	/**
	 * Reads from the entity cache for entity beans and from the stateful-session cache for
	 * stateful beans. Otherwise it returns null.
	 */
	public String getIdleTimeoutSeconds()
	{
		String returnVal = null;
		if(isEntity())
		{
			EntityDescriptorMBean edb = getDescriptor().getWlBean().getEntityDescriptor();
			if(edb != null
				&& edb.getEntityCache() != null)
			{
				returnVal = new Integer (edb.getEntityCache().getIdleTimeoutSeconds()).toString();
			}
		}
		else if(isStatefulSession())
		{
			StatefulSessionDescriptorMBean cbd = getDescriptor().getWlBean().getStatefulSessionDescriptor();
			if(cbd != null
				&& cbd.getStatefulSessionCache() != null)
   			{
   				returnVal = new Integer (cbd.getStatefulSessionCache().getIdleTimeoutSeconds()).toString();
			}
		}
		return returnVal;	
	}


	/**
	 * Returns true if this entity bean uses the reference type of cache.
	 * @return Boolean
	 */
	public Boolean getIsCacheRef()
	{
		return new Boolean(isCacheRef());
	}
	
	
	/** 
	 * Returns the maximum number of beans allowed in the cache.
	 * @return String
	 */
	public String getMaxBeansInCache()
	{
		// Stateful session is checked first, then entity. Any other bean type yields null.
		String returnVal = null;
		if(isStatefulSession())
		{
			StatefulSessionDescriptorMBean cbd = getDescriptor().getWlBean().getStatefulSessionDescriptor();
			if(cbd != null
				&& cbd.getStatefulSessionCache() != null)
			{
				returnVal = new Integer (cbd.getStatefulSessionCache().getMaxBeansInCache()).toString();
			}
		}
		else if(isEntity())
		{
			EntityDescriptorMBean edb = getDescriptor().getWlBean().getEntityDescriptor();
			if(edb != null
				&& edb.getEntityCache() != null)
			{
				returnVal = new Integer (edb.getEntityCache().getMaxBeansInCache()).toString();
			}
		}
		return returnVal;	
	}
	
	public EntityCacheMBean getOldCache()
	{
		return m_oldCache;
	}
	
	public EntityCacheRefMBean getOldCacheRef()
	{
		return m_oldCacheRef;
	}
	
	
	/** 
	 * Returns the number of seconds to time out after beginning a read.
	 * @return String
	 */
	public String getReadTimeoutSeconds()
	{
		// Read timeout applies only to the entity cache. It is null for other bean types or in
		// cache-ref mode.
		String returnVal = null;
				
		if(isEntity())
		{
			EntityDescriptorMBean edb = getDescriptor().getWlBean().getEntityDescriptor();
			if(edb != null
				&& edb.getEntityCache() != null)
			{
				returnVal = new Integer (edb.getEntityCache().getReadTimeoutSeconds()).toString();
			}
		}		
		return returnVal;	
	}
	
	
	/** 
	 * returns true if the entity bean uses the cache-ref type of caching.
	 * @return boolean
	 */
	public boolean isCacheRef()
	{
		boolean returnVal = false;
		
		EntityDescriptorMBean cbd = getDescriptor().getWlBean().getEntityDescriptor();
		if(cbd != null)
		{
			// Cache-ref mode is defined only by whether an entity-cache-ref element is present. A
			// missing entity descriptor counts as not a ref.
			returnVal = cbd.getEntityCacheRef() != null;
		}
		
		return returnVal;	
	}


	/**
	 * @param string
	 */
	private static void logMessage(String string)
	{
		System.out.println("[CacheCMBean] " + string);
	}


	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		// changes of the owning bean need no handling here
	}

	/**
	 * Turns Cache Between Transactions On or Off
	 * @param val
	 */
	public void setCacheBetweenTransactions(boolean val)
	{
		// Both values are captured before any write, so the event carries the prior setting even
		// if the mode routes the write elsewhere.
		Boolean ogVal = new Boolean(getCacheBetweenTransactions());
		Boolean ncVal = new Boolean(val);
		
		if(isEntity())
		{
			if(isCacheRef())
			{
				getOrCreateEntityCacheRef().setCacheBetweenTransactions(val);
				m_oldCacheRef.setCacheBetweenTransactions(val);
			}
			else
			{
				getOrCreateEntityCache().setCacheBetweenTransactions(val);
				m_oldCache.setCacheBetweenTransactions(val);
			}
			// The event fires only for entity beans. For other bean types nothing is written.
			m_ejb.firePropertyChange(CACHE_BETWEEN_TRANSACTIONS, ogVal, ncVal);
		}
	}


	/**
	 * Sets whether or not this entity bean uses the cache-ref type of cache.
	 * @param val
	 */
	public void setCacheRef(Boolean val)
	{
		setCacheRef(val.booleanValue());
	}


	/**
	 * Sets whether or not this entity bean uses the cache-ref type of cache.
	 * @param val
	 */
	public void setCacheRef(boolean val)
	{	
		// Read before the descriptor is changed, so the event carries the mode that was in effect.
		boolean oldIsRef = isCacheRef();
		boolean newIsRef = val;
		
		EntityDescriptorMBean eddb = getOrCreateEntityDescriptor();
		
		if(val)
		{
			// Installing a fresh cache-ref first makes isCacheRef() true, so the setters below
			// write the saved ref values into that new element rather than into the entity cache.
			eddb.setEntityCacheRef(new EntityCacheRefMBeanImpl());
			setConcurrencyStrategy(m_oldCacheRef.getConcurrencyStrategy());
			setCacheBetweenTransactions(m_oldCacheRef.getCacheBetweenTransactions());
			setEntityCacheName(m_oldCacheRef.getEntityCacheName());
			setEstimatedBeanSize(new Integer(m_oldCacheRef.getEstimatedBeanSize()).toString());
			// Keep the entity cache being dropped so that switching back to entity-cache mode can
			// restore its values.
			if(eddb.getEntityCache() != null)
				m_oldCache = eddb.getEntityCache();
			eddb.setEntityCache(null);
		}
		else
		{
			// Keep the cache-ref being dropped so that switching back to cache-ref mode can
			// restore its values.
			if(eddb.getEntityCacheRef() != null)
				m_oldCacheRef = eddb.getEntityCacheRef();
			eddb.setEntityCacheRef(null);
			eddb.setEntityCache(new EntityCacheMBeanImpl());
			setConcurrencyStrategy(m_oldCache.getConcurrencyStrategy());
			setCacheBetweenTransactions(m_oldCache.getCacheBetweenTransactions());
			setIdleTimeoutSeconds(new Integer(m_oldCache.getIdleTimeoutSeconds()).toString());
			setMaxBeansInCache(new Integer(m_oldCache.getMaxBeansInCache()).toString());
			setReadTimeoutSeconds(new Integer(m_oldCache.getReadTimeoutSeconds()).toString());
		}
		
		m_ejb.firePropertyChange(IS_CACHE_REF, new Boolean(oldIsRef), new Boolean(newIsRef));
	}
	

	/**
	 * Set the cache type for this stateful bean.
	 * @param type
	 */
	public void setCacheType(String type)
	{
		String oldType = getCacheType();
		String newType = null;
	
		if(isStatefulSession())
		{
			// "default" and "none", in any case, are stored as null, leaving the cache type unset.
			// The event then reports null as the new value.
			if ("default".equalsIgnoreCase(type)
				|| "none".equalsIgnoreCase(type))
			{
				newType = null;
			}
			else
			{
				newType = type;
			}
			getOrCreateStatefulSessionCache().setCacheType(newType);
			m_ejb.firePropertyChange(CACHE_TYPE, oldType, newType);
		}
	}
	
	
	/**
	 * Set the concurrency strategy for the entity cache
	 * @param s
	 */
	public void setConcurrencyStrategy(String s)
	{
		String oldConStat = getConcurrencyStrategy();
		String newConStat = convertString(s);
		
		if(isEntity())
		{
			if(isCacheRef())
			{
				getOrCreateEntityCacheRef().setConcurrencyStrategy(newConStat);
				// The check uses the raw argument, not the converted value. Choosing "Database"
				// forces cache-between-transactions off in both the live and shadow element, and
				// no event is fired for that change.
				if("Database".equals(s))
				{
					getOrCreateEntityCacheRef().setCacheBetweenTransactions(false);
					m_oldCacheRef.setCacheBetweenTransactions(false);
				}
			}
			else
			{
				getOrCreateEntityCache().setConcurrencyStrategy(newConStat);
				if("Database".equals(s))
				{
					getOrCreateEntityCache().setCacheBetweenTransactions(false);
					m_oldCache.setCacheBetweenTransactions(false);
				}
			}
			m_ejb.firePropertyChange(CONCURRENCY_STRATEGY, oldConStat, s);
		}
	}
	

	/**
	 * Sets the name of the entity cache.
	 * @param s
	 */
	public void setEntityCacheName(String s)
	{
		String oldVal = getEntityCacheName();
		String newVal = convertString(s);
		
		if(isEntity())
		{
			// The cache name exists only on the cache-ref, so it is written there whatever the
			// current mode.
			getOrCreateEntityCacheRef().setEntityCacheName(newVal);
			m_oldCacheRef.setEntityCacheName(s);
			m_ejb.firePropertyChange(ENTITY_CACHE_NAME, oldVal, s);
		}
	}
	
	
	/**
	 * Sets the estimated size of the bean.
	 * @param size
	 */
	public void setEstimatedBeanSize(String size)
	{
		// Null and empty sizes are ignored. Non-numeric text throws NumberFormatException from
		// parseInt.
		if(size != null)
		{
			String oldSize = getEstimatedBeanSize();
			String newSize = size;
			
			if(isEntity() && UIUtils.isNonEmptyString(size))
			{
				int sizeInBytes = Integer.parseInt(newSize);
				getOrCreateEntityCacheRef().setEstimatedBeanSize(sizeInBytes);
				m_oldCacheRef.setEstimatedBeanSize(sizeInBytes);
				m_ejb.firePropertyChange(ESTIMATED_BEAN_SIZE, oldSize, size);
			}
		}
	}


	/**
	 * Sets the number of seconds to timeout.
	 * @param s
	 */
	public void setIdleTimeoutSeconds(String s)
	{
		String oldVal = getIdleTimeoutSeconds();
		String newVal = s;

		// Only null is skipped. Any other non-numeric text, empty included, throws
		// NumberFormatException.
		if(s != null)
		{
			int val = Integer.parseInt(s);
			{
				if(isEntity())
				{
					getOrCreateEntityCache().setIdleTimeoutSeconds(val);
					m_oldCache.setIdleTimeoutSeconds(val);
					m_ejb.firePropertyChange(IDLE_TIMEOUT_SECONDS, oldVal, newVal);
				}
				else 
				if(isStatefulSession())
				{
					getOrCreateStatefulSessionCache().setIdleTimeoutSeconds(val);
					m_oldCache.setIdleTimeoutSeconds(val);
					m_ejb.firePropertyChange(IDLE_TIMEOUT_SECONDS, oldVal, newVal);
				}
			}
		}
	}
	
	
	/**
	 * Turns the cache-ref ON or OFF. 
	 * @param val
	 */
	public void setIsCacheRef(Boolean val)
	{
		Boolean oldVal = getIsCacheRef();
		setCacheRef(val.booleanValue());
		m_ejb.firePropertyChange(IS_CACHE_REF, oldVal, val);
	}
	
	
	/**
	 * Sets the maximum beans in cache. 
	 * @param s
	 */
	public void setMaxBeansInCache(String s)
	{
		String oldVal = getMaxBeansInCache();
		String newVal = s;

		// Null and empty input are skipped. Non-numeric text throws NumberFormatException.
		if (!UIUtils.isEmptyString(s))
		{
			int val = Integer.parseInt(s);
			if(isStatefulSession())
			{
				getOrCreateStatefulSessionCache().setMaxBeansInCache(val);
				m_oldCache.setMaxBeansInCache(val);
				m_ejb.firePropertyChange(MAX_BEANS_IN_CACHE, oldVal, newVal);
			}
			else if(isEntity())
			{
				getOrCreateEntityCache().setMaxBeansInCache(Integer.parseInt(s));
				m_oldCache.setMaxBeansInCache(val);
				m_ejb.firePropertyChange(MAX_BEANS_IN_CACHE, oldVal, newVal);
			}
		}
	}
	

	/**
	 * Sets the seconds to timeout on reads. 
	 * @param s
	 */
	public void setReadTimeoutSeconds(String s)
	{
		String oldVal = getReadTimeoutSeconds();
		String newVal = s;
		
		// Only null is skipped. Any other non-numeric text, empty included, throws
		// NumberFormatException.
		if(s != null)
		{
			int val = Integer.parseInt(s);
			
			if(isEntity())
			{
				getOrCreateEntityCache().setReadTimeoutSeconds(val);
				m_oldCache.setReadTimeoutSeconds(val);
				m_ejb.firePropertyChange(READ_TIMEOUT_SECONDS, oldVal, newVal);
			}
		}
	}
}
