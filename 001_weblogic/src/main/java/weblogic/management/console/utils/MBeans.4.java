package weblogic.management.console.utils;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;
import javax.servlet.jsp.PageContext;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.descriptors.WebDescriptorMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.webapp.UIMBean;
import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.internal.Helper;
import weblogic.management.mbeans.custom.Server;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.TaskRuntimeMBean;
import weblogic.utils.NestedRuntimeException;

/**
 * This is a utility class for use with MBeans.
 */
public abstract class MBeans {

  private static final Map DISPLAY_NAME_ATTRIBUTES;
  private static final Map LIGHTWEIGHT_PARENTS;
  private static final Map DISPLAY_NAME_NO_PROPERTIES;
  // control lock to ensure that a domain is loaded only once
  private static final Object domainLoadLock;

  /**
   * Extract a display name for an MBean.  Could be based on a Name
   * attribute, or on something else, for MBeans that don't have a Name.
   */
  public static String getDisplayName ( DynamicMBean mBean ) {
    // In an ear each component shows its own name, otherwise the application's name. The parent
    // must be an ApplicationMBean or the cast fails.
    if ( mBean instanceof EJBComponentMBean || mBean instanceof WebAppComponentMBean
      || mBean instanceof ConnectorComponentMBean ) {
      // use name of deployment unit for ComponentMBeans
      ComponentMBean cmbean = ( ComponentMBean ) mBean;
      ApplicationMBean appMBean = ( ApplicationMBean ) cmbean.getParent();
      if ( appMBean.isEar() )
        return cmbean.getName();
      return appMBean.getName();
    }
    if ( mBean instanceof EJBDescriptorMBean ) {
      // use name of jar file
      String jarFile = ( ( EJBDescriptorMBean ) mBean ).getJarFileName();
      // If no separator is found, lastIndexOf gives -1, so the whole name is kept. With a '/'
      // separator, "/apps/x.jar" gives "x.jar". Only the running platform's separator is
      // recognized.
      return jarFile.substring ( jarFile.lastIndexOf ( System.getProperty ( "file.separator" ) ) + 1 );
    }
    if ( mBean instanceof WebDescriptorMBean ) {
      WebAppDescriptorMBean bean = ( ( WebDescriptorMBean ) mBean ).getWebAppDescriptor();
      if ( bean != null ) {
        UIMBean ui = bean.getUIData();
        String dispName = null;
        if ( ui != null )
          dispName = ui.getDisplayName();
        // Null when there is no UI data or no display name, which lets the PageContext overload
        // fall back to a catalog key.
        return dispName;
      }
      return "Web Descriptor";
    }
    if ( mBean instanceof J2EEApplicationDescriptorMBean ) {
      return ( ( J2EEApplicationDescriptorMBean ) mBean ).getDisplayName();
    }
    String display = null;
    // Non-WebLogic MBeans show their Name attribute. Any failure gives "?", which is not null, so
    // the PageContext overload does not try a catalog key for them.
    if ( !( mBean instanceof WebLogicMBean ) ) { // not a typical WLS MBean
      try {
        return ( String ) mBean.getAttribute ( "Name" );
      } catch ( Exception e ) {
        return "?";
      }
    }

    // normal MBean
    String fields = ( String ) DISPLAY_NAME_ATTRIBUTES.get ( getMBeanClassFor ( mBean ) );
    if ( fields != null && fields != "" ) {
      // '+' form joins the attribute values with dots and skips null values: for "Name+Port" with
      // values "srv" and 7001 the result is "srv.7001". The result can be null here, and no Name
      // fallback applies.
      if ( fields.indexOf ( '+' ) > -1 ) {
        try {
          // walk the '+' separated attributes, joining their values with dots
          String f;
          Object o;
          while ( fields.indexOf ( '+' ) > -1 ) {
            f = fields.substring ( 0, fields.indexOf ( '+' ) );
            fields = fields.substring ( fields.indexOf ( '+' ) + 1 );
            o = mBean.getAttribute ( f );
            if ( o != null )
              display = ( display == null ) ? o.toString() : display + '.' + o.toString(); // nested separator is dot
          }
          o = mBean.getAttribute ( fields );
          if ( o != null )
            display = ( display == null ) ? o.toString() : display + '.' + o.toString(); // nested separator is dot
          return display;
        } catch ( Exception e ) {}
        // After an exception, the parts joined so far are returned, which may be none.
        return display;
      }
      // Reached only when fields has no '+'. Any exception leaves display null and returns it
      // without the Name fallback below.
      if ( fields.indexOf ( '.' ) > -1 ) {
        DynamicMBean m = mBean;
        try {
          String f;
          Object o;
          while ( fields.indexOf ( '+' ) > -1 ) {
            f = fields.substring ( 0, fields.indexOf ( '+' ) );
            fields = fields.substring ( fields.indexOf ( '+' ) + 1 );
            o = mBean.getAttribute ( f );
            if ( o instanceof DynamicMBean )
              m = ( DynamicMBean ) o;
          }
          o = m.getAttribute ( fields );
          if ( o != null )
            display = o.toString();
          return display;
        } catch ( Exception e ) {}
        return display;
      }
      try {
        Object o = mBean.getAttribute ( fields );
        // An empty value counts as missing, so the Name fallback below applies.
        if ( o != null && !o.equals ( "" ) )
          display = o.toString();
      } catch ( Exception e ) {}
    }
    if ( display == null )
      display = getNameAttribute ( mBean );
    return display;
  }

  /**
   * Like getDisplayName, but will also check for a markup language key.
   */
  public static String getDisplayName ( DynamicMBean m, PageContext c ) {
    String name = getDisplayName ( m );
    // Order of fallbacks: computed display name, then the localized key text, then the Name
    // attribute.
    if ( name == null ) {
      String key = getDisplayNameKey ( m );
      if ( key != null )
        name = Helpers.catalog(c).getText ( key );
    }
    if ( name == null )
      name = getNameAttribute ( m );
    return name;
  }

  /**
   * The name of the attribute used for the display name for this
   * class of MBean.
   */
  public static String getDisplayNameAttributeFor ( Class klass ) {
    String disp = ( String ) DISPLAY_NAME_ATTRIBUTES.get ( klass );
    // Classes with no registered entry default to "Name". Class names that can't be loaded get the
    // same default below.
    return disp == null ? "Name" : disp;
  }

  /**
   * Get the name of the attribute used for the display name for this
   * MBean type.
   */
  public static String getDisplayNameAttributeFor ( String klass ) {
    try {
      return getDisplayNameAttributeFor ( Class.forName ( klass ) );
    } catch ( ClassNotFoundException e ) {
      return "Name";
    }
  }

  /**
   * Get the name of the attribute used for the display name for this
   * MBean type.
   */
  public static String getDisplayNameAttributeFor ( DynamicMBean mBean ) {
    return getDisplayNameAttributeFor ( getMBeanClassFor ( mBean ) );
  }

  /**
   * The value of the registered display attribute of this MBean, or its
   * Name attribute when there is none.
   */
  public static String getDisplayNameFor ( DynamicMBean m ) {
    // The registered string is used as a single attribute name, without the '+' or '.' handling of
    // getDisplayName. A failed or null lookup falls back to Name.
    String fields = ( String ) DISPLAY_NAME_ATTRIBUTES.get ( getMBeanClassFor ( m ) );
    if ( fields != null ) {
      Object o = null;
      try { o = m.getAttribute ( fields ); } catch ( Exception e ) {} // ignore...
      return o != null ? o.toString() : getNameAttribute ( m );
    } else
      return getNameAttribute ( m );
  }

  /**
   * The localization key for this class of MBean, used where
   * getDisplayName has no name to show.
   */
  public static String getDisplayNameKey ( Class klass ) {
    return ( String ) DISPLAY_NAME_NO_PROPERTIES.get ( klass );
  }

  /**
   * The key to look up the name for this MBean for display.
   */
  public static String getDisplayNameKey ( DynamicMBean mBean ) {
    return ( String ) DISPLAY_NAME_NO_PROPERTIES.get ( getMBeanClassFor ( mBean ) );
  }

  public static DomainMBean getDomain ( String name ) throws Exception {
    WebLogicObjectName n = makeDomainObjectName ( name );
    try {
      // return it if it has already been loaded
      return ( DomainMBean ) getMBeanHome().getMBean ( n );
    } catch ( InstanceNotFoundException e ) {
      // the domain is not loaded yet, so load it from its repository
      RepositoryMBean r = getRepositoryForDomain ( name );
      // This is thrown as InstanceNotFoundException, not ConfigurationException, so
      // getMBean(WebLogicObjectName) passes it on without rewrapping.
      if ( r == null )
        throw new InstanceNotFoundException ( "Can't seem to find any domain named '" + name + "'" );
      // Only the loadDomain call is serialized. The lookups before and after it run outside the
      // lock, so a caller that missed the first lookup still calls loadDomain after waiting for
      // another load.
      synchronized ( domainLoadLock ) {
        r.loadDomain ( name );
      }
      // return the loaded domain
      return ( DomainMBean ) getMBeanHome().getMBean ( n );
    }
  }

  /**
   * Get the domain of an MBean.
   */
  public static DomainMBean getDomainFor ( DynamicMBean mBean ) {
    String dName = null;
    // The WebLogicMBean check comes second, so its object name wins when both apply.
    if ( mBean instanceof DynamicMBeanWrapper )
      dName = (( DynamicMBeanWrapper ) mBean).getObjectName().getDomain(); // check if a wrapper
    if ( mBean instanceof WebLogicMBean )
      dName = (( WebLogicMBean ) mBean).getObjectName().getDomain(); // will be in the object name
    try {
      return ( DomainMBean ) getMBean ( makeDomainObjectName ( dName ) );
    } catch ( Exception e ) {
      throw new NestedRuntimeException ( "Can't get MBeans' domain?", e );
    }
  }

  private static Collection getLightweights ( DynamicMBean mBean, Class klass, Object[] params ) throws Exception {
    Collection results = new ArrayList();

    // Only classes registered in LIGHTWEIGHT_PARENTS can be listed as lightweights.
    Class parent = ( Class ) LIGHTWEIGHT_PARENTS.get ( klass );
    if ( parent == null )
      throw new IllegalArgumentException ( "don't know parent type for lightweights " + klass );

    // get the getter for all the children
    String klassName = klass.getName();
    // The getter name is the plural of the unqualified class name, looked up on the parent class.
    String getterName = Helper.makePlural ( klassName.substring ( klassName.lastIndexOf ( "." ) + 1 ) );
    Method getter = ReflectUtils.getGetter ( parent.getName(), getterName );

    Collection parents;
    // If mBean is itself of the parent type, only it is searched. Otherwise every parent in its
    // scope is.
    if ( parent.isInstance ( mBean ) ) {
      parents = new ArrayList();
      parents.add ( mBean );
    } else {
      parents = getMBeansScopedBy ( mBean, parent );
    }

    Object[] beans;
    Iterator i = parents.iterator();
    while ( i.hasNext() ) {
      // params go to the getter unchanged, which is null for the two-argument overloads. Null
      // arrays add nothing.
      beans = ( Object[] ) getter.invoke ( i.next(), params );
      if ( beans != null )
        results.addAll ( Arrays.asList ( beans ) );
    }
    return results;
  }

  /**
   * Get the ServerMBean for the local instance of the server.
   */
  public static ServerMBean getLocalServer () {
    try {
      // initialise Admin before looking up the local server
      Admin.getInstance();
      return ( ServerMBean ) getMBean ( Admin.getLocalServer().getName(), "Server",
                                        getActiveDomain().getName() );
    } catch ( Exception e ) {
      throw new NestedRuntimeException ( "Internal Error: Could not find ServerMBean for local server.", e );
    }
  }

  public static DynamicMBean getMBean ( String objectName ) throws Exception {
    return getMBean ( new WebLogicObjectName ( objectName ) );
  }

  public static DynamicMBean getMBean ( String name, String type, String domain ) throws Exception {
    return getMBean ( new WebLogicObjectName ( name, type, domain ) );
  }

  public static DynamicMBean getMBean ( String name, String type, WebLogicObjectName parent ) throws Exception {
    return getMBean ( new WebLogicObjectName ( name, type, parent ) );
  }

  public static DynamicMBean getMBean ( String name, String type, DomainMBean domain ) throws Exception {
    return getMBean ( new WebLogicObjectName ( name, type, domain.getName() ) );
  }

  public static DynamicMBean getMBean ( WebLogicObjectName n ) throws Exception {
    // Domain lookups go through getDomain so that a domain not yet registered is loaded from its
    // repository first. A ConfigurationException is rethrown as InstanceNotFoundException, so
    // callers see one not-found type.
    if ( n.getType().equals ( "Domain" ) ) {
      // domains may have to be loaded first
      try {
        return getDomain ( n.getName() );
      } catch ( ConfigurationException e ) {
        throw new InstanceNotFoundException ( "Error loading domain: " + e.getMessage() );
      }
    }
    return getMBeanHome().getMBean ( n );
  }

  public static DynamicMBean getMBeanByName ( String name ) throws Exception {
    return getMBean ( name );
  }

  /**
   * Find the MBean class for a type: first a configuration MBean, then a
   * runtime MBean, otherwise Object.
   */
  public static Class getMBeanClassFor ( String name ) {
    // Tries the configuration package, then the runtime package, and falls back to Object.class.
    // "Server" is tried first as weblogic.management.configuration.ServerMBean.
    try {
      return Class.forName ( new StringBuffer ( "weblogic.management.configuration." )
        .append ( name ).append ( "MBean" ).toString() );
    } catch ( Exception e ) {
      try {
        return Class.forName ( new StringBuffer ( "weblogic.management.runtime." )
          .append ( name ).append ( "MBean" ).toString() );
      } catch ( Exception ex ) {
        return Object.class;
      }
    }
  }

  public static Class getMBeanClassFor ( DynamicMBean mBean ) {
    try {
      // All wrappers map to DynamicMBean.class, so they share one entry in the class-keyed maps.
      // Lookup failures become unchecked NestedRuntimeExceptions.
      if ( mBean instanceof DynamicMBeanWrapper )
        return DynamicMBean.class;
      return Class.forName ( mBean.getMBeanInfo().getClassName() );
    } catch ( Exception e ) {
      throw new NestedRuntimeException ( e );
    }
  }

  /**
   * Get the class name for DynamicMBean even if it is an object wrapper
   */
  public static String getMBeanClassNameFor ( DynamicMBean mBean ) {
    try {
      if ( mBean instanceof DynamicMBeanWrapper )
        return ( (DynamicMBeanWrapper) mBean ).getObjectClass();
      return mBean.getMBeanInfo().getClassName();
    } catch ( Exception e ) {
      throw new NestedRuntimeException ( e );
    }
  }

  private static MBeanHome getMBeanHome() {
    return Admin.getInstance().getAdminMBeanHome();
  }

  public static ExtendedInfo getMBeanInfo ( Class klass ) throws ConfigurationException {
    return Helper.getMBeanInfo ( klass );
  }

  /**
   * Given an MBean class this method will return the MBean type.
   */
  public static String getMBeanTypeFor ( Class b ) {
    // Null for classes that are not DynamicMBeans.
    if ( DynamicMBean.class.isAssignableFrom ( b ) )
      return Helper.mbeanType ( b.getName() );
    else
      return null;
  }

  /**
   * Given an MBean class name string, this method will return
   * the MBean type.
   */
  public static String getMBeanTypeFor ( String b ) {
    if ( b != null )
      return Helper.mbeanType ( b );
    else
      return null;
  }

  /**
   * Get the MBeans of a class in a domain.  Runtime MBeans are looked
   * up in the admin MBean home.
   */
  public static final Set getMBeansByClass ( Class classType, String domain ) {
    MBeanHome home = Admin.getInstance().getMBeanHome();
    // Chosen by name suffix: classes ending in RuntimeMBean use the admin home, all others the
    // default home.
    if ( classType.getName().endsWith ( "RuntimeMBean" ) )
      home = Admin.getInstance().getAdminMBeanHome();
    return home.getMBeansByClass ( classType, domain );
  }

  public static Collection getMBeansScopedBy ( DynamicMBean parent, Class klass ) throws Exception {
    return getMBeansScopedBy ( parent, klass, null );
  }

  /**
   * Returns a collection of the MBeans of the given class that are in
   * the scope of the parent.  Classes which are not WebLogicMBeans are
   * handled as lightweights.
   * @param params is a list of arguments for the getter method for these
   *              mbeans.
   */
  public static Collection getMBeansScopedBy ( DynamicMBean parent, Class klass, Object[] params )
      throws Exception {
    // Classes that are not WebLogicMBeans must be registered as lightweights, or
    // IllegalArgumentException is thrown.
    if ( !WebLogicMBean.class.isAssignableFrom ( klass ) )
      return getLightweights ( parent, klass, params );

    // "special children" are returned right away
    Object[] children = getSpecialChildren ( parent, klass );
    // Special children are returned as found and are not passed through the strip steps below.
    if ( children != null )
      return Arrays.asList ( children );

    Collection source;
    if ( !( parent instanceof DomainMBean ) ) {
      // The parent must be a WebLogicMBean here. All MBeans of the class in its domain are
      // fetched, then those outside its scope are removed, so the set returned by the home must
      // allow removal.
      source = getMBeansByClass ( klass, ( ( WebLogicMBean ) parent ).getObjectName().getDomain() );
      for ( Iterator k = source.iterator(); k.hasNext(); ) {
        if ( !isScopedBy ( ( DynamicMBean ) k.next(), parent ) )
          k.remove();
      }
    } else {
      // The query is by domain name and the result is filtered again on the object-name domain.
      source = getMBeansByClass ( klass, getNameAttribute ( parent ) );
      if ( source != null ) {
        // keep only the MBeans of this domain
        String domainName = getNameAttribute ( parent );
        for ( Iterator myIter = source.iterator(); myIter.hasNext(); ) {
          if ( !( ( WebLogicMBean ) myIter.next() ).getObjectName().getDomain().equals ( domainName ) )
            myIter.remove();
        }
      }
    }

    if ( source != null ) {
      if ( ConfigurationMBean.class.isAssignableFrom ( klass ) )
        stripRuntimeConfigs ( source );
      // Exact class match: subclasses of ApplicationMBean are not stripped.
      if ( ApplicationMBean.class.equals ( klass ) )
        stripSyntheticApps ( source );
    }
    return source;
  }

  public static Collection getMBeansScopedBy ( DynamicMBean parent, String klass ) throws Exception {
    return getMBeansScopedBy ( parent, klass, null );
  }

  /**
   * Like getMBeansScopedBy(DynamicMBean, Class, Object[]), but for a class
   * name; security MBeans are looked up through Security.
   */
  public static Collection getMBeansScopedBy ( DynamicMBean parent, String klass, Object[] params )
      throws Exception {
    // Returns null for classes that pass isCommoMBeanClass but are not security classes, so
    // callers must handle null. Realms come from the admin server's own domain, not from the
    // parent's.
    if ( isCommoMBeanClass ( klass ) ) {
      if ( isSecurityMBeanClass ( klass ) ) {
        if ( klass.equals ( "weblogic.management.security.RealmMBean" ) )
          return Security.getRealmMBeans ( Admin.getInstance().getDomainName() );
        // get the provider mbeans in the realm
        return Security.getProviderMBeansInRealm ( parent, klass );
      }
      return null;
    }
    // An unknown class name throws ClassNotFoundException.
    return getMBeansScopedBy ( parent, Class.forName ( klass ), params );
  }

  /**
   * Get the default MigratableTargetMBean for this server if there
   * is one.
   */
  public static MigratableTargetMBean getMigratableTargetFor ( ServerMBean s ) {
    // there isnt one if there is no cluster
    if ( s.getCluster() == null )
      return null;
    try {
      // Any lookup failure gives null, the same as having no cluster.
      return ( MigratableTargetMBean ) Admin.getInstance().getAdminMBeanHome()
        .getMBean ( Server.getNameOfDefaultMigratableTargetFor ( s ), "MigratableTarget",
                    s.getParent().getName() );
    } catch ( Exception ex ) {
      return null;
    }
  }

  /**
   * Get the name attribute of an mbean in the format we use it in JSPs
   */
  public static String getNameAttribute ( DynamicMBean mbean ) {
    String ret = null;
    // Null when there is no Name attribute, when reading it fails, or when it is not a String,
    // since the failed cast is caught too.
    try {
      ret = ( String ) mbean.getAttribute ( "Name" );
    } catch ( Exception e ) {
      // maybe this mbean doesnt have a name
    }
    return ret;
  }

  /**
   * Only keep those mbeans who have the provided parent
   */
  public static void getOnlyBeansWithParent ( Collection mbeans, WebLogicObjectName parenton ) {
    for ( Iterator t = mbeans.iterator(); t.hasNext(); ) {
      DynamicMBean mbean = ( DynamicMBean ) t.next();
      // MBeans that are not WebLogicMBeans are always kept.
      if ( mbean instanceof WebLogicMBean
           && !( ( WebLogicMBean ) mbean ).getObjectName().getParent().equals ( parenton ) )
        t.remove();
    }
  }

  /**
   * Get the parent of an MBean if we know ...
   */
  public static DynamicMBean getParent ( DynamicMBean mbean ) {
    if ( mbean instanceof WebLogicMBean )
      return ( ( WebLogicMBean ) mbean ).getParent();
    else
      return null;
  }

  /**
   * The running deployment tasks of the component's application, plus the
   * most recently finished one.
   */
  public static Collection getRecentDeploymentTasksFor ( ComponentMBean component ) throws Exception {
    Collection tasks = getDeploymentTasksFor ( component.getApplication() );
    Iterator itr = tasks.iterator();
    TaskRuntimeMBean recentTask = null;
    while ( itr.hasNext() ) {
      TaskRuntimeMBean task = ( DeploymentTaskRuntimeMBean ) itr.next();
      // Finished tasks are removed and only the one with the latest end time is added back at the
      // end. With end times 100 and 250, only the 250 task remains. On a tie the first one seen is
      // kept. The collection must allow removal.
      if ( !task.isRunning() ) {
        // remember the finished task that ended last
        if ( recentTask == null || task.getEndTime() > recentTask.getEndTime() )
          recentTask = task;
        itr.remove();
      }
    }
    if ( recentTask != null )
      tasks.add ( recentTask );

    return tasks;
  }

  public static Collection getRepositories() throws Exception {
    return getMBeansScopedBy ( MBeans.getWeblogicDomain(), RepositoryMBean.class );
  }

  /**
   * get the repository for a domain
   */
  public static RepositoryMBean getRepositoryForDomain ( String domain ) throws Exception {
    Collection repositories = getRepositories();
    Iterator iterator = repositories.iterator();
    while ( iterator.hasNext() ) {
      RepositoryMBean repository = ( RepositoryMBean ) iterator.next();
      String[] domains = repository.getDomains();
      // The first repository that lists the domain wins. Null if none does.
      for ( int i = 0; i < domains.length; i++ )
        if ( domains[i].equals ( domain ) )
          return repository;
    }
    return null;
  }

  /**
   * Get the ServerMBean used to configure the ServerMBean's instance
   * of Server.
   */
  public static ServerMBean getServerConfigFor ( ServerMBean mBean ) throws Exception {
    // The ServerConfig MBean is named after the server and located on it.
    return ( ServerMBean ) getMBean (
      new WebLogicObjectName ( mBean.getName(), "ServerConfig",
      mBean.getObjectName().getDomain(), mBean.getName() ) );
  }

  /**
   * Get the ServerMBean of the server a runtime MBean is located on.
   */
  public static ServerMBean getServerFor ( RuntimeMBean mBean ) throws Exception {
    // A runtime MBean's location is the name of the server it runs on.
    String serverName = mBean.getObjectName().getLocation();
    return ( ServerMBean ) getMBean ( new WebLogicObjectName ( serverName,
      "Server", mBean.getObjectName().getDomain() ) );
  }
}
