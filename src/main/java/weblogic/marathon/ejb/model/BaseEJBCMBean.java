package weblogic.marathon.ejb.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.cmp20.AutomaticKeyGenerationMBean;
import weblogic.management.descriptors.cmp20.AutomaticKeyGenerationMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBean;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBean;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodPermissionMBean;
import weblogic.management.descriptors.ejb11.MethodPermissionMBeanImpl;
import weblogic.management.descriptors.ejb11.ResourceRefMBean;
import weblogic.management.descriptors.ejb11.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBean;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.ejb20.SessionMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.EJBLocalReferenceDescriptionMBean;
import weblogic.management.descriptors.weblogic.EJBLocalReferenceDescriptionMBeanImpl;
import weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBean;
import weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBeanImpl;
import weblogic.management.descriptors.weblogic.EntityCacheMBean;
import weblogic.management.descriptors.weblogic.EntityCacheMBeanImpl;
import weblogic.management.descriptors.weblogic.EntityCacheRefMBean;
import weblogic.management.descriptors.weblogic.EntityCacheRefMBeanImpl;
import weblogic.management.descriptors.weblogic.EntityClusteringMBean;
import weblogic.management.descriptors.weblogic.EntityClusteringMBeanImpl;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBean;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.IdempotentMethodsMBean;
import weblogic.management.descriptors.weblogic.IdempotentMethodsMBeanImpl;
import weblogic.management.descriptors.weblogic.MessageDrivenDescriptorMBean;
import weblogic.management.descriptors.weblogic.MessageDrivenDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.PoolMBean;
import weblogic.management.descriptors.weblogic.PoolMBeanImpl;
import weblogic.management.descriptors.weblogic.ReferenceDescriptorMBean;
import weblogic.management.descriptors.weblogic.ResourceDescriptionMBean;
import weblogic.management.descriptors.weblogic.StatefulSessionCacheMBean;
import weblogic.management.descriptors.weblogic.StatefulSessionCacheMBeanImpl;
import weblogic.management.descriptors.weblogic.StatefulSessionClusteringMBean;
import weblogic.management.descriptors.weblogic.StatefulSessionClusteringMBeanImpl;
import weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBean;
import weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.StatelessClusteringMBean;
import weblogic.management.descriptors.weblogic.StatelessClusteringMBeanImpl;
import weblogic.management.descriptors.weblogic.StatelessSessionDescriptorMBean;
import weblogic.management.descriptors.weblogic.StatelessSessionDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.marathon.model.BaseCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.ILocalEJBRefBean;
import weblogic.marathon.model.IRemoteEJBRefBean;
import weblogic.utils.Debug;

/**
 * This class represents the logical model for an EJB, it can be
 * a Session, Message Driven or Entity Bean. As the M in Model
 * this class provides a logical view of an EJB in the deployment
 * descriptor. This class provides the accessor methods
 * necessary to obtain information about an EJB deployment descriptor
 * and the set methods to change the descriptor's data.
 */
public class BaseEJBCMBean extends BaseCMBean implements EnvironmentSource,
PropertyChangeListener {
   private final boolean THTDebug = false;
   
   public static final String EJB_NAME = "<ejb-name>";
   public static final String JNDI_NAME = "<jndi-name>";
   public static final String LOCAL_JNDI_NAME = "<local-jndi-name>";
   public static final String EJB_CLASS = "<ejb-class>";
   public static final String ENV_ENTRY_ADDED = "entryAdded";
   public static final String ENV_ENTRY_REMOVED = "entryRemoved";
   public static final String ENV_ENTRY_CHANGED = "entryChanged";
   public static final String DEFAULT_TRANSACTION = "default-transaction";
   public static final String IDEMPOTENT_METHODS = "<idempotent-methods>";


   private CompositeMBeanDescriptor m_cmbd;
   private String m_ejbName;
   private EJBJarCMBean m_jar;

   /**
    * Constructs an empty model without a descriptor.
    */
   protected BaseEJBCMBean() {
     m_cmbd = null;
     m_ejbName = null;
   }

   /**
    * Constructs the model for the EJB described by the given descriptor.
    * @param cmbd the descriptor of this EJB.
    * @param jar the EJB jar this bean resides in.
    */
   public BaseEJBCMBean(CompositeMBeanDescriptor cmbd, EJBJarCMBean jar) {
      m_cmbd = cmbd;
      m_jar = jar;
      if (cmbd != null) {
         // The name is cached here. After this, setEJBName is the only thing that changes it, so a
         // rename made in the descriptor alone is not seen.
         m_ejbName = m_cmbd.getEJBName();
      }
   }

  /**
   * Used to add a new EJB Reference to the ejb's data. The
   * data is added into the current object as well as the
   * descriptorBean array. The new references are added to
   * the end of the array.
   *
   * @param bean The ejb reference bean which will
   * be added.
   */
  private void addEJBRef(IRemoteEJBRefBean bean) {
    // The new reference is appended and the whole list is written back through setEJBRefs. Its
    // JNDI description is kept only when a reference descriptor exists.
    EJBRefCMBean [] oldEJBRefs = this.getEJBRefs();
    IRemoteEJBRefBean [] adRefs =
    new IRemoteEJBRefBean[oldEJBRefs.length+1];
    // Set over and copy up the old references.
    for (int i=0;i<oldEJBRefs.length;i++) {
      adRefs[i] = oldEJBRefs[i];
    }
    // Lastly lets include the new reference we are adding.
    adRefs[oldEJBRefs.length] = bean;

    this.setEJBRefs(adRefs);
  } // end of addEJBRef


  /**
   * Announces a new environment entry to the listeners and starts
   * listening to changes of that entry.
   *
   * @param bean The enivronment bean to add.
   */
  public void addEnvironmentEntry(EnvironmentCMBean bean) {
    // Lets fire the add message off.
    this.firePropertyChange(ENV_ENTRY_ADDED, null, bean);
    // The listener is attached after the add event, so only later edits of the entry are
    // forwarded.
    bean.addPropertyChangeListener(this);
  } // end of addEnvironmentEntry

  /**
   * Copies only the name, type and auth of each resource reference into new beans.
   */
  private ResourceRefMBean[] convertTo20(ResourceRefMBean[] bean) {
    ResourceRefMBean[] newBean = new ResourceRefMBean[bean.length];
    for (int loop=0;loop<bean.length;loop++) {
      newBean[loop] = new ResourceRefMBeanImpl();
      newBean[loop].setResRefName(bean[loop].getResRefName());
      newBean[loop].setResType(bean[loop].getResType());
      newBean[loop].setResAuth(bean[loop].getResAuth());
    }
    return newBean;
  }


  public void delete() {
    getDescriptor().delete();
  } // end of delete


  /**
   * This method returns all of the enivronment entries associated with
   * the given EJB.
   */
  public EnvironmentCMBean[] environmentEntries() {
    return this.getEnvironmentEntries();
  }


   /**
    * Find the EJBLocalRefCMBean by the given name
    * @param name
    * @return EJBLocalRef associated with the given name.
    */
   public EJBLocalRefCMBean findEJBLocalRef(String name) {
     EJBLocalRefCMBean [] localRefs = getEJBLocalRefs();
     for (int i=0;i<localRefs.length;i++) {
       if (localRefs[i].getEJBLocalRefName().equals(name)) {
         return localRefs[i];
       }
     }

     // Couldn't find it !
     return null;
   } // end of findEJBLocalRef(String)

  /**
   * Get an EJB Reference from the given name, this reference will
   * be obtained from the ejb object.
   * @param name
   * @param create create node if name does not exist, otherwise,
   *               return <code>null</code>
   * @return EJBRef associated with the given name.
   */
  public EJBRefCMBean findEJBRef(String name, boolean create) {
    EJBRefCMBean [] ejbRefs = this.getEJBRefs();
    for (int i=0;i<ejbRefs.length;i++) {
      if (ejbRefs[i].getEJBRefName().equals(name)) {
        return ejbRefs[i];
      }
    }
    // If we get here and create is not set,
    // then return null, otherwise continue
    // and create the node.
    EJBRefCMBean node = null;
    if (create) {
      // Couldn't find it create a new one!
      node = new EJBRefCMBean(this,name);
      this.addEJBRef(node);
    }
    return node;
  } // end of findEJBRef


  /**
   * Given the name of a given environment variable this will find
   * and return an EnvEntryMBean reference for that name. The standard
   * ejb descriptor bean data is used for this.
   */
  public EnvEntryMBean findEnvEntry(String envName) {
    EnvEntryMBean [] entries = this.getDescriptor().getBean().getEnvEntries();
    for (int i=0;i<entries.length;i++) {
      if (entries[i].getEnvEntryName().equals(envName)) {
        return entries[i];
      }
    }
    return null;
  } // end of findEnvEntry()


  /**
   * This method looks for the EJBBean Environment Entry given by the
   * passed in name. If one is not found then it will be created and
   * added to the EJB descriptor element of the super class deployment
   * structure.
   */
  public EnvEntryMBean findOrCreateEnvEntry(String name) {
    EnvEntryMBean eemb = findEnvEntry(name);
    if (eemb == null) {
      eemb = new EnvEntryMBeanImpl();
      this.getDescriptor().getBean().addEnvEntry(eemb);
    }
    return eemb;
  } // end of findOrCreateEnvEntry()

  
  /**
   * Returns the local references of whichever bean kind this ejb is. It is never null, and it is
   * empty when the bean is of none of the three kinds or holds none.
   */
  protected EJBLocalRefMBean[] findRefs() {
    // We have to look into the Bean we have.
    EJBLocalRefMBean[] refs = null;
    if (getAsSession() != null) {
      refs = getAsSession().getEJBLocalRefs();
    }
    if (getAsEntity() != null) {
      refs = getAsEntity().getEJBLocalRefs();
    }
    if (getAsMDB() != null) {
      refs = getAsMDB().getEJBLocalRefs();
    }
    if (refs == null) {
      // Nothing found, use an empty array.
      refs = new EJBLocalRefMBean[0];
    }
    // Return the bean we found
    return refs;
  } // end of findRefs()


  protected ResourceRefMBean[] findResourceRefs() {
    return this.getDescriptor().getBean().getResourceRefs();
  } // end of findResourceRefs

  
  /**
   * Obtains an array of the methods that are considered idempotent.
   * This looks at the descriptor data that resides in
   * weblogic-ejb-jar.xml.
   * @param useDescriptorForEJBName if true only the methods of this
   * ejb are returned, otherwise those of every ejb.
   */
  private EJBMethod[] getAllIdempotentMethods(
    boolean useDescriptorForEJBName) {
    
    WeblogicEJBJarMBean ejbs = 
      m_cmbd.getEJBDescriptor().getWeblogicEJBJarMBean(); 
    List methodList = new ArrayList();

    // lets look into the array of methods
    IdempotentMethodsMBean idempotents = ejbs.getIdempotentMethods();
    if (idempotents != null) {
      // This could be null
      int len = idempotents.getMethods().length;
      for (int loop=0;loop<len;loop++) {
        if (!useDescriptorForEJBName) {
          methodList.add(new EJBMethod(idempotents.getMethods()[loop]));
        } else if ((idempotents.getMethods()[loop].getEJBName()).
                    equals(this.getEJBName())) {
          // Make sure the ejb names match !
          methodList.add(new EJBMethod(idempotents.getMethods()[loop]));
        } // end of else
      } // end of forNextLoop
    } // end of if not null

    // lets create an Array now and load it into memory
    EJBMethod[] methods = new EJBMethod[methodList.size()];
    Iterator iter = methodList.iterator();
    for (int i=0;i<methodList.size();i++) {
      methods[i] = (EJBMethod) iter.next();
    }
    // and we are done.
    return methods;
  } // end of getAllIdempotentMethods

  /**
   * This method returns a descriptorBean element reference as
   * an entity bean so all of the entity operations will work.
   *
   * @return the ejb descriptor as an EntityMBean. If the
   * EJB in question is not an Entity bean a null is returned.
   */
  protected EntityMBean getAsEntity() {
     if (getDescriptor().getBean() instanceof EntityMBean) {
       return (EntityMBean)getDescriptor().getBean();
     }
     return null;
  }


  /**
   * @return the ejb descriptor as a MessageDrivenMBean, or null if
   * the EJB is not a message driven bean.
   */
  protected MessageDrivenMBean getAsMDB() {
    if (getDescriptor().getBean() instanceof MessageDrivenMBean) {
      return (MessageDrivenMBean)getDescriptor().getBean();
    }
    return null;
  } // end of getAsMDB

  
  /**
   * @return the ejb descriptor as a SessionMBean, or null if
   * the EJB is not a session bean.
   */
   protected SessionMBean getAsSession() {
     if (getDescriptor().getBean() instanceof SessionMBean) {
       return (SessionMBean)getDescriptor().getBean();
     }
     return null;
  } // end of getAsSession

  
  /**
   * Obtains the cache model for this ejb.
   * @return the cache model for this ejb.
   */
  public CacheCMBean getCache() {
    // A new model is built over the same descriptor on each call. getCluster and getPool work the
    // same way.
    return new CacheCMBean(m_cmbd,this);
  } // end of getCache


  /**
   * Retrieve a reference to the cluster model for this ejb.
   * @return the cluster model for this ejb.
   */
  public ClusterCMBean getCluster() {
    return new ClusterCMBean(m_cmbd,this);
  } // end of getCluster


  public ContainerTransactionMBean getContainerTransaction(
    MethodMBean method) {
    return getOrCreateContainerTransaction(method, false);

  }

  /**
   * Returns the index of the first container transaction holding a method that matches, or -1 when
   * nothing matches or there is no assembly descriptor. The methods of other ejbs are searched
   * too, since ejbName is passed in for matching.
   */
  public int getContainerTransactionIndex(String methodRequired,
    String[] methodParams, String[] methodParamsAlt, String methodIntf,
    String ejbName) {
    Map paramsMap = new HashMap();
    AssemblyDescriptorMBean assemblyDescriptor =
            m_cmbd.getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor();
    if (assemblyDescriptor != null) {
      ContainerTransactionMBean[] containerTransactions =
              assemblyDescriptor.getContainerTransactions();
      for (int i = 0; i < containerTransactions.length; i++) {

        for (int j = 0; j < containerTransactions[i].getMethods().length; j++) {
          if (EJBMethods.methodsMatch(
            containerTransactions[i].getMethods()[j], methodRequired, methodParams,
            methodParamsAlt, methodIntf, ejbName)) {
            return i;
          }
        }
      }
    }
    else {
      return -1;
    }
    return -1;
  }

  public int getContainerTransactionIndex(MethodMBean matchingMethod) {
    return getContainerTransactionIndex(matchingMethod.getMethodName(),
            matchingMethod.getMethodParams()!=null?matchingMethod.getMethodParams().getMethodParams():null, null,
            matchingMethod.getMethodIntf(), matchingMethod.getEJBName());
  }

  /**
   * Returns the attribute of the first container transaction holding a '*' method for this ejb.
   * Null means no default is set.
   */
  public String getDefaultTransactionAttribute() {
    Map paramsMap = new HashMap();
    AssemblyDescriptorMBean assemblyDescriptor =
            m_cmbd.getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor();
    if (assemblyDescriptor != null) {
      ContainerTransactionMBean[] containerTransactions =
              assemblyDescriptor.getContainerTransactions();
      for (int i = 0; i < containerTransactions.length; i++) {

        for (int j = 0; j < containerTransactions[i].getMethods().length; j++) {
          MethodMBean methodMBean = containerTransactions[i].getMethods()[j];
          if (methodMBean != null && methodMBean.getEJBName() != null
                  && methodMBean.getMethodName() != null
                  && methodMBean.getEJBName().equals(m_cmbd.getEJBName())
                  && methodMBean.getMethodName().equals("*")) {
            return containerTransactions[i].getTransAttribute();
          }
        }
      }
    }
    else {
      return null;
    }
    return null;
  }

  public CompositeMBeanDescriptor getDescriptor() {
    return this.m_cmbd;
  }

  
  /**
   * Get the EJB Class name from the EJB descriptor.
   * @return the classname of this EJB
   */
  public String getEJBClassName() {
    return m_cmbd.getBean().getEJBClass();
  } // end of getEJBClassName

  
  /**
   * Return the EJB descriptor of m_cmbd contained in this CMBean
   */
  public EJBDescriptorMBean getEJBDescriptor() {
    return this.m_cmbd.getEJBDescriptor();
  }

  
  /**
   * Obtains the EJB Jar this bean resides in.
   * @return the EJB Jar this bean resides in.
   */
  public EJBJarCMBean getEJBJar() {
    return m_jar;
  } // end of getEJBJar


  /**
   * Returns all of the EJBLocalRef's associated with the given EJB.
   * This resides on the first level of the EJB as a child node and they
   * are separate from normal environment variables.
   */
  public EJBLocalRefCMBean[] getEJBLocalRefs() {
     // Create the Array
     EJBLocalRefMBean[] refs = findRefs();
     EJBLocalRefCMBean[] cmbdRefs = new EJBLocalRefCMBean[refs.length];
     for (int loop=0;loop<refs.length;loop++) {
        cmbdRefs[loop] = new EJBLocalRefCMBean(this,refs[loop].getEJBRefName());
     }
     return cmbdRefs;
   } // end of getEJBLocalRefs


   /**
    * Determines the EJB name for this bean.
    * @return the ejb name
    */
   public String getEJBName() {
     return this.m_ejbName;
   } // end of getEJBName()


  /**
   * Get a list of all the EJBRef beans associaed with this bean.
   * This method uses additional models to translate from the
   * standard deployment descriptor to a combined model used by the
   * rest of the system.
   */
  public EJBRefCMBean[] getEJBRefs() {
    EJBRefMBean[] beans = m_cmbd.getBean().getEJBRefs();
    EJBRefCMBean[] cmbds = new EJBRefCMBean[beans.length];
    for (int i=0;i<beans.length;i++) {
      cmbds[i] = new EJBRefCMBean(this,beans[i].getEJBRefName());
    }
    return cmbds;
  } // end of getEJBRefs


  public EnvironmentCMBean[] getEnvironmentEntries() {
    Iterator iterator = m_cmbd.getAllEnvironmentEntries().iterator();
    ArrayList environmentEntries = new ArrayList();
    while (iterator.hasNext()) {
      EnvEntryMBean entry = (EnvEntryMBean) iterator.next();
      EnvironmentCMBean cmbd = new EnvironmentCMBean(this, m_cmbd,
              entry.getEnvEntryName());
      environmentEntries.add(cmbd);
      // A new model is built and listened to on each call, so repeated calls add more listeners,
      // one per model built.
      cmbd.addPropertyChangeListener(this);
    }
    return (EnvironmentCMBean[])
            environmentEntries.toArray(new EnvironmentCMBean[0]);
  }

  /**
   * Method which is a wrapper to getAllIdempotentMethods
   * so that getIdempotentMethods() can simply work.
   * @return an array of all idempotent methods for the current ejb
   * only. <i> This is intended to be view method for the CMBean and NOT for
   * direct access to the deployment descriptor.</i>
   */
  public EJBMethod[] getIdempotentMethods() {
    return this.getAllIdempotentMethods(true);
  } // end of getIdempotentMethods()


  /**
   * Obtains the JNDI name from the EJB descriptor, this looks into
   * the weblogic ejb descriptor for this information.
   * @return the JNDI name of this ejb.
   */
  public String getJNDIName() {
    return m_cmbd.getWlBean().getJNDIName();
  } // end of getJNDIName


  public String getLocalJNDIName() {
    return m_cmbd.getWlBean().getLocalJNDIName();
  }


  /**
   * Returns the index of the first permission holding a matching method, or -1. It works the same
   * way as the container transaction lookup.
   */
  public int getMethodPermissionIndex(String methodRequired,
    String[] methodParams, String[] methodParamsAlt, String methodIntf,
    String ejbName) {
    Map paramsMap = new HashMap();
    AssemblyDescriptorMBean assemblyDescriptor =
            m_cmbd.getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor();
    if (assemblyDescriptor != null) {
      MethodPermissionMBean[] methodPermissions =
              assemblyDescriptor.getMethodPermissions();
      for (int i = 0; i < methodPermissions.length; i++) {

        for (int j = 0; j < methodPermissions[i].getMethods().length; j++) {
          if (EJBMethods.methodsMatch(methodPermissions[i].getMethods()[j],
            methodRequired, methodParams, methodParamsAlt, methodIntf, ejbName)) {
            return i;
          }
        }
      }
    }
    else {
      return -1;
    }
    return -1;
  }

  /**
   * This method maps the matching method permissions
   * @param matchingMethod the method to look for
   * @return the index of the matching method permission, or -1
   */
  public int getMethodPermissionIndex(MethodMBean matchingMethod) {
    return getMethodPermissionIndex(matchingMethod.getMethodName(),
            matchingMethod.getMethodParams()!=null?matchingMethod.getMethodParams().getMethodParams():null, null,
            matchingMethod.getMethodIntf(), matchingMethod.getEJBName());
  }


/**
 * Returns one method permission model for every method of this ejb
 * that appears in a method permission.
 **/
public MethodPermissionCMBean[] getMethodPermissions()
  {
    EJBDescriptorMBean      ebean = this.m_cmbd.getEJBDescriptor();
    AssemblyDescriptorMBean asdbn = ebean.getEJBJarMBean().getAssemblyDescriptor();
    Map                     cbmd_map = new HashMap();
    
    if (asdbn != null)
    {
      // linear search through each MethodPermission:
      // a MethodPermission can connect multiple Methods with multiple
      // RoleNames, while a CMBean only handles one method at a time.
      
      MethodPermissionMBean[] methodPermissions   = asdbn.getMethodPermissions();
      
      for(int i=0; i<methodPermissions.length; i++)
      {
        MethodPermissionCMBean     cmbd;
        
        // for each MethodMBean in each MethodPermission,
        // find the ones connected to our bean.
        
        for(int j=0; j<methodPermissions[i].getMethods().length; j++)
        {
          MethodMBean bean = methodPermissions[i].getMethods()[j];
          
          // A method element with a null ejb name fails here.
          if (bean.getEJBName().equals(this.getEJBName()))
          {        
            // create the CMBean from our existing method and permission
            cmbd = new MethodPermissionCMBean(m_cmbd,this,bean,
                                                     methodPermissions[i].getRoleNames());
            // The model itself is used as the key, so entries fold together only if the model
            // defines equality that way. The array order follows the HashMap order.
            cbmd_map.put(cmbd,cmbd);
          }            
        } // end for MethodMBn         
      } // end for MPMBn
    }
    
    // translate the cbmd_map to an array of MethodPermissionCMBeans
    
    MethodPermissionCMBean[] cmbds = new MethodPermissionCMBean[cbmd_map.size()];
    Iterator i=cbmd_map.values().iterator();int j=0;
    while (i.hasNext()) cmbds[j++] = (MethodPermissionCMBean)i.next();    
    return cmbds;
  }

  
  /**
   * Returns one method transaction model for every method of this ejb,
   * other than the '*' method, that appears in a container transaction.
   */
  
 public MethodTransactionCMBean[] getMethodTransactions()
  {
    EJBDescriptorMBean      ebean = this.m_cmbd.getEJBDescriptor();
    AssemblyDescriptorMBean asdbn = ebean.getEJBJarMBean().getAssemblyDescriptor();
    Map                     cbmd_map = new HashMap();
    
    if (asdbn != null)
    {
      ContainerTransactionMBean[] transactions   = asdbn.getContainerTransactions();
      
      for(int i=0; i<transactions.length; i++)
      {
        MethodTransactionCMBean     cmbd;
        
        // for each MethodMBean in each ContainerTransaction,
        // find the ones connected to our bean.
        
        for(int j=0; j<transactions[i].getMethods().length; j++)
        {
          MethodMBean bean = transactions[i].getMethods()[j];
      
          if (bean.getEJBName() == null) continue;        
          if (!bean.getEJBName().equals(this.m_cmbd.getEJBName())) continue;        
          // Skip the '*' method here.
          if ("*".equals(bean.getMethodName())) continue;        
         
          // create the CMBean from our existing method and transaction attribute
          cmbd = new MethodTransactionCMBean(this.m_cmbd,this,bean,transactions[i].getTransAttribute());
          
          // The method element is the key, so one element listed in two container transactions
          // keeps only the model seen last.
          cbmd_map.put(bean,cmbd);
        } // end for MethodMBn               
      } // end for CTMBn
    }
    
    // translate the cbmd_map to an array of MethodTransactionCMBeans
    
    MethodTransactionCMBean[] cmbds = new MethodTransactionCMBean[cbmd_map.size()];
    Iterator i=cbmd_map.values().iterator();int j=0;
    while (i.hasNext()) cmbds[j++] = (MethodTransactionCMBean)i.next();    
    return cmbds;
  }
  
  
  /**
   * This method is used to return the assembly descriptor of the
   * ejb-jar this ejb is a member of. If one does not exist 
   * then one will be automatically added into the ejb-jar deployment
   * structure and then returned.
   */
   protected AssemblyDescriptorMBean getOrCreateAssemblyDescriptor() {
     AssemblyDescriptorMBean assemblyDescriptor =
             m_cmbd.getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor();
     if (assemblyDescriptor == null) {
       assemblyDescriptor = new AssemblyDescriptorMBeanImpl();
       m_cmbd.getEJBDescriptor().getEJBJarMBean().setAssemblyDescriptor(assemblyDescriptor);
     }
     return assemblyDescriptor;
   } // end of getOrCreateAssemblyDescriptor()
  
  
  public AutomaticKeyGenerationMBean getOrCreateAutomaticKeyGeneration(WeblogicRDBMSBeanMBean rdbmsBean) {
    AutomaticKeyGenerationMBean keyGen = rdbmsBean.getAutomaticKeyGeneration();
    if (keyGen == null) {
      keyGen = new AutomaticKeyGenerationMBeanImpl();
      rdbmsBean.setAutomaticKeyGeneration(keyGen);
    }
    return keyGen;
  }

  /**
   * Looks up the container transaction by the given ejbName. When creating, the new method is
   * always stamped with this ejb's name, not with ejbName.
   */
  public ContainerTransactionMBean getOrCreateContainerTransaction(
    String methodRequired, String[] methodParams, String[] methodParamsAlt,
    String methodIntf, String ejbName, boolean create) {
    int index = getContainerTransactionIndex(methodRequired, methodParams,
            methodParamsAlt, methodIntf, ejbName);
    AssemblyDescriptorMBean assemblyDescriptor = m_cmbd.getEJBDescriptor().
            getEJBJarMBean().getAssemblyDescriptor();
    ContainerTransactionMBean transaction = null;
    // The new transaction is added with no transaction attribute set.
    if (index == -1 && create) {
      transaction = new ContainerTransactionMBeanImpl();
      MethodMBean newMethod = new MethodMBeanImpl();
      newMethod.setMethodName(methodRequired);
      newMethod.setMethodIntf(methodIntf);
      if (methodParams != null) {
        MethodParamsMBean paramsMBean = new MethodParamsMBeanImpl();
        newMethod.setMethodParams(paramsMBean);
        for (int i = 0; i < methodParams.length; i++) {
          paramsMBean.addMethodParam(methodParams[i]);
        }
      }
      newMethod.setEJBName(m_cmbd.getEJBName());
      transaction.addMethod(newMethod);
      AssemblyDescriptorMBean descriptorData = getOrCreateAssemblyDescriptor();
      descriptorData.addContainerTransaction(transaction);
      // Checks that the assembly descriptor it wrote to is the one attached to the jar, including
      // when that descriptor was created just now.
      Debug.assertion(m_cmbd.getEJBDescriptor().getEJBJarMBean().
              getAssemblyDescriptor() == descriptorData);

    }
    else if (index != -1) {
      // Reading through assemblyDescriptor is safe because a found index implies the descriptor
      // existed.
      transaction = assemblyDescriptor.getContainerTransactions()[index];

    }
    return transaction;
  }

  public ContainerTransactionMBean getOrCreateContainerTransaction(
    MethodMBean methodMBean) {
    // Creates when missing. getContainerTransaction uses the same path with create set to false.
    return getOrCreateContainerTransaction(methodMBean, true);
  }

  private ContainerTransactionMBean getOrCreateContainerTransaction(
    MethodMBean methodMBean, boolean create) {
    String[] methodParams = null;
    Debug.assertion(methodMBean != null);
    if (methodMBean.getMethodParams() != null) {
      // Seems like method params can be null now and then.
      methodParams = methodMBean.getMethodParams().getMethodParams();
    }
    return getOrCreateContainerTransaction(methodMBean.getMethodName(),
            methodParams, null, methodMBean.getMethodIntf(),
            methodMBean.getEJBName(), create);
  }

  /**
   * Obtains a reference to the bean cache for this entity bean. If
   * none exists a default cache is added to the descriptor and returned
   * in this case.
   * @return an initialized valued of an EntityCacheMBean with the
   * cache information obtained from the descriptor.
   */
  protected EntityCacheMBean getOrCreateEntityCache() {
    EntityDescriptorMBean entityDescriptor = getOrCreateEntityDescriptor();
    EntityCacheMBean cache = entityDescriptor.getEntityCache();
    if (cache == null) {
      cache = new EntityCacheMBeanImpl();
      entityDescriptor.setEntityCache(cache);
    }
    return cache;
  } // end of getOrCreateEntityCache


  protected EntityCacheRefMBean getOrCreateEntityCacheRef() {
    EntityDescriptorMBean desc = getOrCreateEntityDescriptor();
    EntityCacheRefMBean cache = desc.getEntityCacheRef();
    if (cache == null) {
       cache = new EntityCacheRefMBeanImpl();
        desc.setEntityCacheRef(cache);
     }
     return cache;
  }
  
  /**
   * Obtain a reference to the ways this node is exactly clustered.
   * @return the clustering element of this ejb. If the clustering
   * section does not exist one will be created.
   */
  protected EntityClusteringMBean getOrCreateEntityClustering() {
    // The entity descriptor is created first if needed, and the clustering element is placed
    // inside it.
    EntityClusteringMBean clustering = this.getOrCreateEntityDescriptor().
    getEntityClustering();
    if (clustering == null) {
      clustering = new EntityClusteringMBeanImpl();
      getOrCreateEntityDescriptor().setEntityClustering(clustering);
    }
    return clustering;
  } // end of getOrCreateEntityClustering


  protected EntityDescriptorMBean getOrCreateEntityDescriptor() {
    EntityDescriptorMBean edmb = getDescriptor().getWlBean().getEntityDescriptor();
    if (edmb == null) {
       edmb = new EntityDescriptorMBeanImpl();
       getDescriptor().getWlBean().setEntityDescriptor(edmb);
    }
    return edmb;
  } // end of getOrCreateEntityDescriptor()

  
  /**
   * Obtains a reference to the entity pool element in the WebLogic
   * descriptor. If it does not exist one will be created.
   */
  protected PoolMBean getOrCreateEntityPool() {
     EntityDescriptorMBean edmb = getOrCreateEntityDescriptor();
     PoolMBean pool = edmb.getPool();
     if (pool == null) {
        pool = new PoolMBeanImpl();
        edmb.setPool(pool);
     }
     return pool;
  } // end of getOrCreateEntityPool()
  
  
  /**
   * Obtains a reference to the message driven descriptor for the given ejb. If
   * it does not exist it will automatically create one and store it into
   * the WebLogic descriptor.
   */
  protected MessageDrivenDescriptorMBean getOrCreateMessageDrivenDescriptor() {
     MessageDrivenDescriptorMBean mddb =
     getDescriptor().getWlBean().getMessageDrivenDescriptor();
     if (mddb == null) {
        mddb = new MessageDrivenDescriptorMBeanImpl();
        getDescriptor().getWlBean().setMessageDrivenDescriptor(mddb);
     }
     return mddb;
  } // end of getOrCreateMessageDrivenDescriptor()


  /**
   * Obtains a reference to the message driven pool element in the 
   * WebLogic deployment descriptor. If it does not exist one
   * will be added.
   */
  protected PoolMBean getOrCreateMessageDrivenPool() {
     MessageDrivenDescriptorMBean mddb = getOrCreateMessageDrivenDescriptor();
     PoolMBean pool = mddb.getPool();
     if (pool == null) {
        pool = new PoolMBeanImpl();
        mddb.setPool(pool);
     }
     return pool;
  } // end of getOrCreateMessageDrivenPool()

  
  
  
  /**
   * Finds the method element inside the matching container transaction and creates the transaction
   * if needed. Because creation stamps this ejb's name, a different ejbName may not match, and
   * this assertion then fails.
   */
  public MethodMBean getOrCreateMethod(String methodRequired,
    String[] methodParams, String[] methodParamsAlt, String methodIntf,
    String ejbName) {
    Map paramsMap = new HashMap();
    ContainerTransactionMBean transaction = getOrCreateContainerTransaction(
            methodRequired, methodParams, methodParamsAlt,
            methodIntf, ejbName, true);
    for (int i = 0; i < transaction.getMethods().length; i++) {
      MethodMBean matchingMethod = transaction.getMethods()[i];
      if (EJBMethods.methodsMatch(matchingMethod, methodRequired, methodParams,
        methodParamsAlt, methodIntf, ejbName)) {
        return matchingMethod;
      }
    }
    Debug.assertion(false,
      "SHOULD HAVE FOUND " + methodRequired);
    return null;
  }

  public MethodMBean getOrCreateMethod(MethodMBean method) {
    return getOrCreateMethod(method.getMethodName(),
            method.getMethodParams()!=null?method.getMethodParams().getMethodParams():null,
            null,
            method.getMethodIntf(), method.getEJBName());
  }

  /**
   * Returns the first permission holding a match. Otherwise a new permission is added whose only
   * method is this one, with no role names and with this ejb's name.
   */
  public MethodPermissionMBean getOrCreateMethodPermission(String methodRequired,
          String[] methodParams, String[] methodParamsAlt, String methodIntf,
          String ejbName) {
    Map paramsMap = new HashMap();
    AssemblyDescriptorMBean descriptorData =
            m_cmbd.getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor();
    if (descriptorData != null) {
      MethodPermissionMBean[] methodPermissions =
              descriptorData.getMethodPermissions();
      for (int i = 0; i < methodPermissions.length; i++) {

        for (int j = 0; j < methodPermissions[i].getMethods().length; j++) {
          if (EJBMethods.methodsMatch(methodPermissions[i].getMethods()[j],
            methodRequired, methodParams, methodParamsAlt, methodIntf, ejbName)) {
            return methodPermissions[i];
          }
        }
      }
    }
    MethodPermissionMBean permissionBean = new MethodPermissionMBeanImpl();
    MethodMBean permissionMethod = new MethodMBeanImpl();
    permissionMethod.setMethodName(methodRequired);
    permissionMethod.setMethodIntf(methodIntf);

    if (methodParams != null) {
      MethodParamsMBean paramsMBean = new MethodParamsMBeanImpl();
      permissionMethod.setMethodParams(paramsMBean);
      for (int i = 0; i < methodParams.length; i++) {
        paramsMBean.addMethodParam(methodParams[i]);
      }
    }
    permissionMethod.setEJBName(m_cmbd.getEJBName());
    permissionBean.addMethod(permissionMethod);
    AssemblyDescriptorMBean assemblyDescriptor =
            getOrCreateAssemblyDescriptor();
    assemblyDescriptor.addMethodPermission(permissionBean);
    return permissionBean;
  }

  public MethodPermissionMBean getOrCreateMethodPermission(MethodMBean methodMBean) {
    String[] methodParams = null;
    Debug.assertion(methodMBean != null);
    if (methodMBean.getMethodParams() != null) {
      // Seems like method params can be null now and then.
      methodParams = methodMBean.getMethodParams().getMethodParams();
    }
    return getOrCreateMethodPermission(methodMBean.getMethodName(),
            methodParams,
            null,
            methodMBean.getMethodIntf(), methodMBean.getEJBName());
  }


  /**
   * Obtains a reference to the bean cache for this stateful session bean.
   * If none exists a default cache is added to the descriptor and returned
   * in this case.
   * @return a StatefulSessionCacheMBean with the
   * cache information obtained from the descriptor.
   */
  protected StatefulSessionCacheMBean getOrCreateStatefulSessionCache() {
    StatefulSessionDescriptorMBean desc = getOrCreateStatefulSessionDescriptor();
    StatefulSessionCacheMBean cache = desc.getStatefulSessionCache();
    if (cache == null) {
      cache = new StatefulSessionCacheMBeanImpl();
      desc.setStatefulSessionCache(cache);
    }
    return cache;
  } // end of getOrCreateStatefulSessionCache

  
  /**
   * Obtain a reference to the ways this node is exactly clustered.
   * @return the clustering element of this ejb. If the clustering
   * section does not exist one will be created.
   */
  protected StatefulSessionClusteringMBean getOrCreateStatefulSessionClustering() {
    StatefulSessionClusteringMBean cluster =
    getOrCreateStatefulSessionDescriptor().getStatefulSessionClustering();
    if (cluster == null) {
      cluster = new StatefulSessionClusteringMBeanImpl();
      getOrCreateStatefulSessionDescriptor().setStatefulSessionClustering(cluster);
    }
    return cluster;
  } // end of getOrCreateStatefulSessionClustering

  
  /**
   * Obtains a reference to the stateful session descriptor that is required
   * for WebLogic cache values.
   */
  protected StatefulSessionDescriptorMBean getOrCreateStatefulSessionDescriptor() {
    StatefulSessionDescriptorMBean desc =
    getDescriptor().getWlBean().getStatefulSessionDescriptor();
    if (desc == null) {
       desc = new StatefulSessionDescriptorMBeanImpl();
       getDescriptor().getWlBean().setStatefulSessionDescriptor(desc);
    }
    return desc;
  } // End of getOrCreateStatefulSessionDescriptor()

  /**
   * Obtain a reference to the ways this node is exactly clustered.
   * @return the clustering element of this ejb. If the clustering
   * section does not exist one will be created.
   */
  protected StatelessClusteringMBean getOrCreateStatelessSessionClustering() {
    StatelessClusteringMBean cluster =
    getOrCreateStatelessSessionDescriptor().getStatelessClustering();
    if (cluster == null) {
      cluster = new StatelessClusteringMBeanImpl();
      getOrCreateStatelessSessionDescriptor().setStatelessClustering(cluster);
    }
    return cluster;
  } // end of getOrCreateStatelessSessionClustering


  /**
   * Obtains a reference to the stateless session descriptor, creating
   * it if it does not exist.
   */
  protected StatelessSessionDescriptorMBean getOrCreateStatelessSessionDescriptor() {
    StatelessSessionDescriptorMBean desc =
    getDescriptor().getWlBean().getStatelessSessionDescriptor();
    if (desc == null) {
       desc = new StatelessSessionDescriptorMBeanImpl();
       getDescriptor().getWlBean().setStatelessSessionDescriptor(desc);
    }
    return desc;
  } // End of getOrCreateStatelessSessionDescriptor()


  /**
   * Obtains a reference to the stateless session pool element in the
   * WebLogic deployment descriptor. If it does not exist one
   * will be added.
   */
  protected PoolMBean getOrCreateStatelessSessionPool() {
     StatelessSessionDescriptorMBean ssdb = getOrCreateStatelessSessionDescriptor();
     PoolMBean pool = ssdb.getPool();
     if (pool == null) {
        pool = new PoolMBeanImpl();
        ssdb.setPool(pool);
     }
     return pool;
  } // end of getOrCreateStatelessSessionPool()
  
  
  /**
   * Constructs a Pool CMBD element and returns it to the
   * calling method.
   */
  public PoolCMBean getPool() {
    return new PoolCMBean(m_cmbd,this);
  } // end of getPool()


  /**
   * Returns null, not an empty array, when the descriptor has no resource references.
   */
  public ResourceRefCMBean[] getResourceRefs() {
    ResourceRefCMBean[] cmbds = null;
    ResourceRefMBean[] refs = this.findResourceRefs();
    if (refs != null) {
      cmbds = new ResourceRefCMBean[refs.length];
      for (int loop=0;loop<refs.length;loop++) {
        cmbds[loop] = new ResourceRefCMBean(this,refs[loop].getResRefName());
      } 
    }
    return cmbds;
  } // end of getResourceRefs


  public void inform(String message) {
    // Prefixes the message with this ejb's name.
    super.inform(getEJBName() + ": " + message);
  } // end of inform


  /*
   * Checks to see if the current bean is an Entity Bean
   * @return true if entity, otherwise false
   */
   public boolean isEntity() {
     // These checks use the ejb11 types, while getAsEntity and getAsSession test the ejb20 types.
     return m_cmbd.getBean() instanceof weblogic.management.descriptors.ejb11.EntityMBean;
   } // end of IsEntity


  /**
   * Checks to see if this EJB is a Message Driven Bean.
   * @return true if this is a Message Driven bean, otherwise false.
   */
   public boolean isMessageDriven() {
     return m_cmbd.getBean() instanceof MessageDrivenMBean;
   } // end of isMessageDriven

   
  /**
   * Checks to see this CMBean is a session bean
   * @return true this is asession bean or false otherwise.
   */
  public boolean isSession() {
    return m_cmbd.getBean() instanceof weblogic.management.descriptors.ejb11.SessionMBean;
  } // end of IsSession


  /**
   * Checks to see if this session bean is a stateful session bean
   * @return true if this is a stateful session bean, or false otwerise.
   */
  public boolean isStatefulSession() {
    // A session bean with a null session type throws here.
    return this.isSession() &&
    ((weblogic.management.descriptors.ejb11.SessionMBean)m_cmbd.getBean()).getSessionType().equalsIgnoreCase(
    "stateful");
  } // end of IsStatefulSession


  public boolean isStatelessSession() {
    return this.isSession() &&
    ((weblogic.management.descriptors.ejb11.SessionMBean)m_cmbd.getBean()).getSessionType().equalsIgnoreCase(
    "stateless");
  }

  /**
   * Regroups the per-ejb lists built by transactionsToMap into one container transaction per
   * distinct attribute. For example, two beans whose methods all use Required give a single entry
   * listing the methods of both beans.
   */
  private ContainerTransactionMBean[] mapToTransactions(HashMap map) {
    Map transAttrToMethods = new HashMap();
    Iterator keyIterator = map.keySet().iterator();
    while (keyIterator.hasNext()) {
      String beanName = (String) keyIterator.next();
      List transactionMethods = (List) map.get(beanName);
      Iterator iterator = transactionMethods.iterator();
      while (iterator.hasNext()) {
        Pair pair = (Pair) iterator.next();
        String transAttr = pair.txAttribute;
        MethodMBean method = pair.method;
        List methods = (List) transAttrToMethods.get(transAttr);
        if (methods == null) {
          methods = new ArrayList();
          transAttrToMethods.put(transAttr, methods);
        }
        methods.add(method);
      }
    }
    List methodPermissions = new ArrayList();
    Iterator keys = transAttrToMethods.keySet().iterator();
    while (keys.hasNext()) {
      String transAttr = (String) keys.next();
      List methods = (ArrayList) transAttrToMethods.get(transAttr);
      ContainerTransactionMBean permissionMBean = new ContainerTransactionMBeanImpl();
      permissionMBean.setTransAttribute(transAttr);
      Iterator iterator = methods.iterator();
      while (iterator.hasNext()) {
        MethodMBean method = (MethodMBean) iterator.next();
        permissionMBean.addMethod(method);
      }
      methodPermissions.add(permissionMBean);
    }
    ContainerTransactionMBean[] permissions =
            new ContainerTransactionMBean[methodPermissions.size()];
    methodPermissions.toArray(permissions);
    return permissions;
  }

  
  /**
   * Log a message to the debug message output.
   * @param message the debug message to log.
   */
  private void logMessage(String message) {
    System.out.println("[BaseEJBCMBean] " + message);
  } // end of logMessage


  public void propertyChange(PropertyChangeEvent event) {
    String name = event.getPropertyName();
    // Only these entry property names go on to the listeners of this ejb, sent as an entry change.
    if (name.equals("name") ||
    name.equals("type") ||
    name.equals("value") ||
    name.equals("description")) {
      this.firePropertyChange(ENV_ENTRY_CHANGED, null,
      (EnvironmentEntry)event.getSource());
    }
  } // end of propertyChange

  
  public void removeEnvironmentEntry(EnvironmentCMBean bean) {
    // Listeners are told of the removal before this model stops listening to the entry.
    this.firePropertyChange(ENV_ENTRY_REMOVED, bean, null);
    bean.removePropertyChangeListener(this);
  } // end of removeEnvironmentEntry



  /**
   * This method replaces all occurances of the oldName with
   * the new name, this way we can perform a search and replace
   * on the underlying deployment descriptors.
   */
  private void renameJNDIName(String oldName, String newName) {
    // This method will take the current string and then replace
    // the names throughout the deployment descriptor. For EJB
    // References and Resource References.
    ReferenceDescriptorMBean rdb = m_cmbd.getWlBean().getReferenceDescriptor();
    if (rdb != null) {
      EJBReferenceDescriptionMBean[] refs = rdb.getEJBReferenceDescriptions();
      for (int i=0;i<refs.length;i++) {
        if (refs[i].getJNDIName().equals(oldName)) {
          refs[i].setJNDIName(newName);
        } // end of match
      } // end of ref loop

      // Now lets get the local references, these have a
      // different type.
      EJBLocalReferenceDescriptionMBean[] localRefs =
      rdb.getEJBLocalReferenceDescriptions();
      for (int i=0;i<localRefs.length;i++) {
        if (localRefs[i].getJNDIName().equals(oldName)) {
          localRefs[i].setJNDIName(newName);
        } // end of match
      } // end of ref loop

      // And the resource descriptions.
      ResourceDescriptionMBean[] resRef = rdb.getResourceDescriptions();
      for (int i=0;i<resRef.length;i++) {
        if (resRef[i].getJNDIName().equals(oldName)) {
          resRef[i].setJNDIName(newName);
        } // end of match
      } // end of ref loop
    }
  }  // renameJNDIName


  public void setDefaultTransactionAttribute(String newAttribute) {
    String oldAttribute = this.getDefaultTransactionAttribute();

    // A missing assembly descriptor is created here, so the next line always has one.
    AssemblyDescriptorMBean assemblyDescriptor =
            getOrCreateAssemblyDescriptor();
    Iterator keyIterator = null;
    // Every container transaction of the jar, for every ejb, is regrouped by ejb name so that only
    // this ejb's '*' entry is changed and the rest are written back unchanged.
    HashMap transactionMap = this.transactionsToMap(assemblyDescriptor.getContainerTransactions());
    String beanName = this.m_cmbd.getEJBName();
    keyIterator = transactionMap.keySet().iterator();
    List transactionMethods = (List) transactionMap.get(beanName);
    if (transactionMethods != null) {
      boolean found = false;
      Iterator iterator = transactionMethods.iterator();
      while (iterator.hasNext()) {
        Pair pair = (Pair) iterator.next();
        // Only the '*' entry takes the new attribute. Entries for named methods keep their own
        // attribute.
        if (pair.method.getMethodName().equals("*")) {
          pair.txAttribute = newAttribute;
          found = true;
        }
      }
      if (!found) {
        MethodMBean method = new MethodMBeanImpl();
        method.setMethodName("*");
        method.setEJBName(beanName);
        transactionMethods.add(new Pair(newAttribute, method));
      }
    }
    else {
      // This ejb has no container transaction yet, so a '*' method carrying the new attribute is
      // added as the only entry for it.
      transactionMethods = new ArrayList();
      transactionMap.put(m_cmbd.getEJBName(), transactionMethods);
      MethodMBean method = new MethodMBeanImpl();
      method.setMethodName("*");
      method.setEJBName(beanName);
      transactionMethods.add(new Pair(newAttribute, method));
    }

    ContainerTransactionMBean[] transactions =
            this.mapToTransactions(transactionMap);
    // The whole container transaction list is replaced, so entries are regrouped by transaction
    // attribute. Two original entries with the same attribute come back as one, and the order of
    // entries can change.
    assemblyDescriptor.setContainerTransactions(transactions);

    this.firePropertyChange("default-transaction", oldAttribute, newAttribute);
  }


  /**
   * Sets the new EJB Class name in the model and to the EJB descriptor, the
   * old name is passed along with the change event.
   */
  public void setEJBClassName(String newName) {
    String oldName = m_cmbd.getBean().getEJBClass();
    m_cmbd.getBean().setEJBClass(newName);
    this.firePropertyChange(EJB_CLASS, oldName, newName);
  } // end of setEJBClassName(String)


  /**
   * Replaces all local references of this ejb with the given list. JNDI descriptions are built
   * only for entries with a non-null JNDI name.
   */
  public void setEJBLocalRefs(ILocalEJBRefBean[] cmbds) {
    EJBLocalRefCMBean[] oldlocalRefs = this.getEJBLocalRefs();
    EJBLocalRefMBean[] localRefs = null;


    // This array holds only Local JNDI descriptor names
    // as a descriptor description
    ArrayList localJndis = new ArrayList();

    // Convert the given references into descriptor beans.
    localRefs = new EJBLocalRefMBean[cmbds.length];
    for (int i=0;i<cmbds.length;i++) {
      ILocalEJBRefBean ref = cmbds[i];
      EJBLocalRefMBean cmp = new EJBLocalRefMBeanImpl();
      cmp.setEJBLink(ref.getEJBLink());
      cmp.setEJBRefName(ref.getEJBLocalRefName());
      cmp.setEJBRefType(ref.getEJBRefType());
      cmp.setLocal(ref.getLocal());
      cmp.setLocalHome(ref.getLocalHome());
      localRefs[i] = cmp;

      // Handle the descriptor information, but only if it
      // is internally set, we can't set something that is null!
      if (ref.getJNDIName() != null) {
        EJBLocalReferenceDescriptionMBean descBean = new EJBLocalReferenceDescriptionMBeanImpl();
        descBean.setEJBRefName(ref.getEJBLocalRefName());
        descBean.setJNDIName(ref.getJNDIName());
        localJndis.add(descBean);
      }
    }
    // Store the references in the bean of the matching type.
    if (m_cmbd.getBean() instanceof EntityMBean) {
      ((EntityMBean)m_cmbd.getBean()).setEJBLocalRefs(localRefs);
    }
    else if (m_cmbd.getBean() instanceof SessionMBean) {
      ((SessionMBean)m_cmbd.getBean()).setEJBLocalRefs(localRefs);
    }
    else if (m_cmbd.getBean() instanceof MessageDrivenMBean) {
      ((MessageDrivenMBean)m_cmbd.getBean()).setEJBLocalRefs(localRefs);
    }
    // Set the local reference descriptions only if the WebLogic
    // reference descriptor exists.
    ReferenceDescriptorMBean bean = m_cmbd.getWlBean().getReferenceDescriptor();
    if (bean != null) {
      // Existing local reference descriptions are overwritten with only those built from the given
      // list. If no WebLogic reference descriptor exists, JNDI names are dropped.
      bean.setEJBLocalReferenceDescriptions((EJBLocalReferenceDescriptionMBean[])
                    localJndis.toArray(new EJBLocalReferenceDescriptionMBean[0]));
    }

    // Tell the listeners about the change.
    this.firePropertyChange(ENV_ENTRY_CHANGED, oldlocalRefs, cmbds);
  } // end of setEJBLocalRefs


  /**
   * Sets the EJB Name in the EJB descriptor, this keeps track of the old name
   * and away it goes.
   */
   public void setEJBName(String newName) {
     String oldName = m_ejbName;
     // Nothing happens when there was no name before or the name is unchanged. Otherwise every
     // mention of the old name in the jar descriptor is renamed before the cached name is updated.
     if ((oldName != null) && (!oldName.equals(newName))) {
       MBeanUtils.renameEntityBean(m_cmbd.getEJBDescriptor(),oldName,newName);
       m_ejbName = newName;
       // Lets fire the name change.
       this.firePropertyChange(EJB_NAME, oldName, newName);
     } // end of if
   } // end of setEJBName(String)


  /**
   * This method is called to set the full collection of all the EJBRef
   * beans that are going to be in this ejb. The references are
   * translated into the standard descriptor and, where a JNDI name
   * is set, into the WebLogic reference descriptor.
   *
   * @param cmbds Associated external ejb references.
   */
  public void setEJBRefs(IRemoteEJBRefBean[] cmbds) {
    EJBRefCMBean[] oldejbRefs = this.getEJBRefs();
    EJBRefMBean[] ejbRefs = null;


    // This array holds only JNDI descriptor names
    // as a descriptor description
    ArrayList jndis = new ArrayList();
    // Convert the given references into descriptor beans.
    ejbRefs = new EJBRefMBean[cmbds.length];
    for (int i=0;i<cmbds.length;i++) {
      IRemoteEJBRefBean cmb = cmbds[i];
      EJBRefMBean cmp = new EJBRefMBeanImpl();
      cmp.setEJBLink(cmb.getEJBLink());
      cmp.setEJBRefName(cmb.getEJBRefName());
      cmp.setEJBRefType(cmb.getEJBRefType());
      cmp.setRemote(cmb.getRemote());
      cmp.setHome(cmb.getHome());
      ejbRefs[i] = cmp;

      // Handle the descriptor information, but only if it
      // is internally set, we can't set something that is null!
      if (cmb.getJNDIName() != null) {
        EJBReferenceDescriptionMBean descBean = new EJBReferenceDescriptionMBeanImpl();
        descBean.setEJBRefName(cmb.getEJBRefName());
        descBean.setJNDIName(cmb.getJNDIName());
        jndis.add(descBean);
      }
    }
    // Store the references in the bean of the matching type.
    if (m_cmbd.getBean() instanceof EntityMBean) {
      ((EntityMBean)m_cmbd.getBean()).setEJBRefs(ejbRefs);
    }
    else if (m_cmbd.getBean() instanceof SessionMBean) {
      ((SessionMBean)m_cmbd.getBean()).setEJBRefs(ejbRefs);
    }
    else if (m_cmbd.getBean() instanceof MessageDrivenMBean) {
      ((MessageDrivenMBean)m_cmbd.getBean()).setEJBRefs(ejbRefs);
    }
    // Set the reference descriptions only if the WebLogic
    // reference descriptor exists.
    ReferenceDescriptorMBean jbn = m_cmbd.getWlBean().getReferenceDescriptor();
    if (jbn != null) {
      // Existing reference descriptions are overwritten with only those built from the given list.
      jbn.setEJBReferenceDescriptions((EJBReferenceDescriptionMBean[])
                    jndis.toArray(new EJBReferenceDescriptionMBean[0]));
    }

    // Tell the listeners about the change.
    this.firePropertyChange(ENV_ENTRY_CHANGED, oldejbRefs, cmbds);
  } // end of setEJBRefs

  
  /**
   * Replaces the idempotent methods of this EJB Bean.
   * The idempotent methods of other ejbs are kept.
   * @param methods the new collection of idempotent methods that
   * are to be applied to this EJB bean.
   */
  public void setIdempotentMethods(EJBMethod[] methods) {
    // Get the idempotent methods of every ejb, not only this one.
    EJBMethod[] oldMethods = this.getAllIdempotentMethods(false);

    // Keep all the ones that are not associated
    // with this particular ejb.
    List newMethods = new ArrayList();
    for (int loop=0;loop<oldMethods.length;loop++) {
      if (!(oldMethods[loop].getEJBName().equals(this.getEJBName()))) {
        // Preserve the ones that are not ours !
        newMethods.add(oldMethods[loop]);
      } // end of match
    } // end of not ours

    // Now lets gather the new ones to be added to this list
    for (int loop=0;loop<methods.length;loop++) {
      newMethods.add(methods[loop]);
    } // end of accumulation loop

    // Build an entirely new idempotent methods element
    // from the accumulated methods.
    IdempotentMethodsMBean idem = new IdempotentMethodsMBeanImpl();
    Iterator iter = newMethods.iterator();
    for (int loop=0;loop<newMethods.size();loop++) {
      idem.addMethod(((EJBMethod)iter.next()).toMethodMBean());
    }
    // Replace it in the descriptor and fire off the change.
    m_cmbd.getEJBDescriptor().getWeblogicEJBJarMBean().setIdempotentMethods(idem);

    // The old value holds the methods of every ejb, while the new value holds only this ejb's
    // methods.
    this.firePropertyChange(IDEMPOTENT_METHODS, oldMethods, methods);
  } // end of setIdempotentMethods


  /**
   * Used to rename the JNDI name for an EJB in the bean descriptor.
   */
  public void setJNDIName(String JNDIName) {
    String oldName = m_cmbd.getJNDIName();
    // The stored value goes through convertString, but listeners receive the unconverted name.
    m_cmbd.getWlBean().setJNDIName(convertString(JNDIName));
    this.firePropertyChange(BaseEJBCMBean.JNDI_NAME, oldName, JNDIName);

    // Replace the old name wherever it is referenced.
    this.renameJNDIName(oldName,JNDIName);
  } // end of setJNDIName()


  /**
   * Sets the new Local JNDI Name for this EJB and updates the
   * references to the old JNDI name.
   */
  public void setLocalJNDIName(String newName) {
    String oldName = m_cmbd.getLocalJNDIName();
    m_cmbd.getWlBean().setLocalJNDIName(convertString(newName));
    this.firePropertyChange(BaseEJBCMBean.LOCAL_JNDI_NAME, oldName, newName);

    // Replace the old name wherever it is referenced.
    this.renameJNDIName(oldName,newName);
  } // end of setLocalJNDIName(String)




  /**
   * Flattens the container transactions into a map from ejb name to (attribute, method) pairs, one
   * pair per method element. A method with a null ejb name is stored under the null key.
   */
  private HashMap transactionsToMap(ContainerTransactionMBean[] txns) {
    HashMap beansToMethods = new HashMap();

    for (int i = 0; i < txns.length; i++) {
      ContainerTransactionMBean txnBean = txns[i];
      MethodMBean[] methods = txnBean.getMethods();
      String txnAttribute = txnBean.getTransAttribute();
      for (int j = 0; j < methods.length; j++) {
        MethodMBean methodBean = methods[j];
        String beanName = methodBean.getEJBName();
        List transactionMethods = (List) beansToMethods.get(beanName);
        if (transactionMethods == null) {
          transactionMethods = new ArrayList();
          beansToMethods.put(beanName, transactionMethods);
        }
        Pair pair = new Pair(txnAttribute, methodBean);
        transactionMethods.add(pair);
      }
    }
    return beansToMethods;
  }
}
