/*
 * Static helpers for the admin console that look up, name, create, clone, scope and delete
 * management beans. Tables filled once in the class initializer are keyed by bean interface and
 * answer, for each type, which attribute gives its display name, which catalog key labels it,
 * whether it is a singleton or hidden, which class implements a descriptor element, which parent
 * type holds lightweight children, and which parent getter returns special children. Every lookup
 * funnels into getMBean(WebLogicObjectName), which loads a domain from its repository on first
 * request and otherwise asks the admin MBean home. Scoped queries fetch all beans of a class in a
 * domain and then filter them by parentage. Creation, cloning and deletion each choose a path by
 * bean kind: descriptor elements are attached to their parent by reflection, components go through
 * an application bean, and other configuration beans go through the home.
 */
package weblogic.management.console.utils;

import bsh.Interpreter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.internal.Helper;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.StringUtils;
import java.util.Arrays;
import java.util.Set;
import javax.management.InstanceNotFoundException;
import javax.servlet.jsp.PageContext;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.descriptors.WebDescriptorMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.webapp.UIMBean;
import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.mbeans.custom.Server;
import weblogic.management.runtime.TaskRuntimeMBean;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Collections;
import javax.management.MBeanRegistrationException;
import javax.management.MalformedObjectNameException;
import weblogic.management.ManagementException;
import weblogic.management.configuration.Acl;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.Principal;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.internal.AdminMBeanHomeImpl;
import weblogic.management.runtime.Connection;
import weblogic.management.runtime.ExecuteThread;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.Socket;
public abstract class MBeans {
  /**
   * Maps a parent interface to a nested map from child class to the public no-argument parent
   * method that returns an array of that child type; filled by special() and read by
   * getSpecialChildren.
   */
  private static final Map SPECIAL_PARENTS = new HashMap();
  /**
   * The '+' and '.' delimiters for display attribute strings; getDisplayName writes these
   * characters as literals rather than reading these constants.
   */
  private static final char COMBINED_ATTR_DELIM = '.';
  private static final char CONCATENATED_ELEMENT_DELIMITER = '+';
  private static final char COMPOSITE_ELEMENT_DELIMITER = '.';
  /**
   * One BeanShell interpreter shared by every caller; checkCloneValueIsLegal sets its variables
   * and evaluates under a lock on this object, so the variables set by one thread cannot be
   * replaced by another before the script runs.
   */
  private static Interpreter checker = new Interpreter();
  private static final long DEPLOYMENT_TASK_AGE_THRESHOLD = 900000L;
 

  /**
   * Maps a bean interface to the attribute whose value is shown as its name; a value may join
   * several attribute names with '+', or be empty, and types not listed fall back to the Name
   * attribute.
   */
  private static final Map DISPLAY_NAME_ATTRIBUTES   = new HashMap();

  /**
   * Maps a bean interface to a localization catalog key; getDisplayName(DynamicMBean, PageContext)
   * uses it only when the attribute-based display name comes back null.
   */
  private static final Map DISPLAY_NAME_NO_PROPERTIES  = new HashMap();
  /**
   * Maps a lightweight child class, one that is not a WebLogicMBean, to the bean interface whose
   * plural getter returns the children; getLightweights throws for a class with no entry.
   */
  private static final Map LIGHTWEIGHT_PARENTS = new HashMap();  
  /**
   * Membership is tested with contains, so only the exact class matches; a subtype of a listed
   * interface is not counted as invisible.
   */
  private static final Collection INVISIBLE_MBEANS     = new ArrayList();
  /**
   * Same exact-class test as the invisible list; a class listed twice still answers contains the
   * same way.
   */
  private static final Collection SINGLETON_MBEANS     = new ArrayList();

  /**
   * Maps a descriptor interface to its implementation class for doActualCreation, used where the
   * default rule of appending "Impl" to the interface name does not give the right class.
   */
  private static final Map DESCRIPTOR_IMPL_REWRITE = new HashMap();

  /**
   * Serializes calls to RepositoryMBean.loadDomain in getDomain so two domain loads never run at
   * the same time.
   */
  private static final Object domainLoadLock = new Object();

  // The static block comes after the field declarations so that all the
  // maps and collections exist before they are filled.
  static {
    // Special cases of a child MBean type under a given parent type.
    special(weblogic.management.descriptors.webapp.ServletMBean.class,
            weblogic.management.descriptors.webapp.ParameterMBean.class);
    // special throws an AssertionError when the parent type has no public no-argument method
    // returning an array of exactly the child type, so a wrong pair here makes class
    // initialization fail and the whole class unusable.
    special(weblogic.management.descriptors.webapp.WebAppDescriptorMBean.class,
            weblogic.management.descriptors.webapp.ParameterMBean.class);
    special(weblogic.management.descriptors.webapp.ServletMBean.class,
            weblogic.management.descriptors.webapp.SecurityRoleRefMBean.class);
    // a web application's servlets are its runtime's Servlets
    special(weblogic.management.runtime.WebAppComponentRuntimeMBean.class,
            weblogic.management.runtime.ServletRuntimeMBean.class);


    // Types whose naming is meaningful only relative to the parent type
    // they are mapped to.
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.ExecuteThread.class,
                            weblogic.management.runtime.ExecuteQueueRuntimeMBean.class);
    // The getter name is built from the key's simple class name made plural by Helper.makePlural,
    // so Connection looks up that plural getter on ServerRuntimeMBean and returns whatever array
    // it yields for each server runtime.
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.Connection.class,
                            weblogic.management.runtime.ServerRuntimeMBean.class);
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.Socket.class,
                            weblogic.management.runtime.ServerRuntimeMBean.class);
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.JDBCPreparedStatementCacheProfile.class,
                            weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean.class);
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.JDBCStatementProfile.class,
                            weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean.class);
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.JDBCConnectionLeakProfile.class,
                            weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean.class);
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.JTATransaction.class,
                            weblogic.management.runtime.JTARuntimeMBean.class);
    // The key here is a JDBC implementation class rather than a runtime interface;
    // getMBeansScopedBy sends it to getLightweights because it is not a WebLogicMBean, and the
    // plural of its simple name is looked up on the connector pool runtime interface.
    LIGHTWEIGHT_PARENTS.put(weblogic.jdbc.common.internal.ConnectionLeakProfile.class,
                            weblogic.management.runtime.ConnectorConnectionPoolRuntimeMBean.class);
    // Task runtimes are named by their Description.

    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.runtime.TaskRuntimeMBean.class,
				"Description");
    // Lookups use the exact class from getMBeanClassFor, so each task subtype needs its own entry;
    // a deployment task would not inherit the TaskRuntimeMBean entry.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.runtime.DeploymentTaskRuntimeMBean.class,
				"Description");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.runtime.MigrationTaskRuntimeMBean.class,
				"Description");

    // The three XML registry entry types all display their PublicId value instead of a Name.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.XMLRegistryEntryMBean.class,
                "PublicId");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.XMLEntitySpecRegistryEntryMBean.class,
                "PublicId");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.XMLParserSelectRegistryEntryMBean.class,
        "PublicId");


    // attribute that supplies the display name of each type
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.EJBRefMBean.class,
                                "EJBRefName");
    // Entries in the ejb11, ejb20, weblogic, cmp11 and cmp20 groups are keyed by different
    // interfaces of the same simple name, so each version of a descriptor type needs its own line.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.EnvEntryMBean.class,
                                "EnvEntryName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.SecurityRoleMBean.class,
                                "RoleName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.SecurityRoleRefMBean.class,
                                "RoleName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.EntityMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.SessionMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.ResourceRefMBean.class,
                                "ResRefName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.CMPFieldMBean.class,
                                "FieldName");
    // A container transaction shows its transaction attribute value, so two entries with the same
    // attribute display the same text.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.ContainerTransactionMBean.class,
                                "TransAttribute");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.MethodMBean.class,
                                "MethodName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.MethodPermissionMBean.class,
                                "Description");

    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.SessionMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.EntityMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.MessageDrivenMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBean.class,
                                "DestinationType");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.SecurityIdentityMBean.class,
                                "Description");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.RunAsMBean.class,
                                "RoleName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.ResourceEnvRefMBean.class,
                                "ResourceEnvRefName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.CMRFieldMBean.class,
                                "CMRFieldName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.EJBLocalRefMBean.class,
                                "EJBRefName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.MethodPermissionMBean.class,
                                "Description");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.EJBRelationMBean.class,
                                "EJBRelationName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean.class,
                                "EJBRelationshipRoleName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.QueryMethodMBean.class,
                                "MethodName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.ResourceRefMBean.class,
                                "ResRefName");

    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.weblogic.ResourceDescriptionMBean.class,
                                "JNDIName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.weblogic.ResourceEnvDescriptionMBean.class,
                                "JNDIName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.weblogic.EJBLocalReferenceDescriptionMBean.class,
                                "JNDIName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBean.class,
                                "JNDIName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.weblogic.SecurityRoleAssignmentMBean.class,
                                "RoleName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.weblogic.TransactionIsolationMBean.class,
                                "IsolationLevel");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.weblogic.PersistenceUseMBean.class,
                                "TypeIdentifier");
    // An empty attribute name makes getDisplayName skip attribute lookup and fall back to the Name
    // attribute; if that is null too, the two-argument getDisplayName uses the Pool.label key
    // registered for this type further down.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.weblogic.PoolMBean.class,
                                "");

    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp11.FinderMBean.class,
                                "FinderName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp11.FieldMapMBean.class,
                                "CMPField");

    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp20.FieldMapMBean.class,
                                "CMPField");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp20.FieldGroupMBean.class,
                                "GroupName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp20.AutomaticKeyGenerationMBean.class,
                                "GeneratorName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean.class,
                                "RelationName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean.class,
                                "RelationshipRoleName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp20.ColumnMapMBean.class,
                                "ForeignKeyColumn");


    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean.class,
                                "DisplayName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.application.SecurityRoleMBean.class,
                                "RoleName");



    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.ParameterMBean.class,
                                "ParamName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.FilterMBean.class,
        "FilterName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.FilterMappingMBean.class,
        "UrlPattern");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.ListenerMBean.class,
        "ListenerClassName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.ServletMBean.class,
        "ServletName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.SecurityRoleRefMBean.class,
        "RoleName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.ServletMappingMBean.class,
        "URLPattern");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.MimeMappingMBean.class,
        "MimeType");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.ErrorPageMBean.class,
        "ErrorCode");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.TagLibMBean.class,
        "URI");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.ResourceEnvRefMBean.class,
        "RefName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.ResourceRefMBean.class,
        "RefName");    
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.SecurityConstraintMBean.class,
        "DisplayName"); 
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.WebResourceCollectionMBean.class,
        "ResourceName"); 
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.SecurityRoleMBean.class,
        "RoleName"); 
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.EnvEntryMBean.class,
        "EnvEntryName"); 
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.EjbRefMBean.class,
        "EJBRefName");
    // The webappext descriptors spell the attribute JndiName, while the weblogic EJB descriptors
    // above use JNDIName; the string must match the attribute name exactly.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webappext.ResourceDescriptionMBean.class,
        "JndiName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean.class,
        "JndiName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean.class,
        "JndiName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean.class,
        "ResourcePath");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webappext.CharsetMappingMBean.class,
        "IANACharsetName");

    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webservice.WebServiceMBean.class,
                                "WebServiceName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webservice.HandlerChainMBean.class,
                                "HandlerChainName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webservice.HandlerMBean.class,
                                "HandlerName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webservice.ParamMBean.class,
                                "ParamName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webservice.old.RPCServiceMBean.class,
        "JNDIName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webservice.old.MessageServiceMBean.class,
        "ServiceName");

    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.WTCLocalTuxDomMBean.class,
        "AccessPoint");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.WTCRemoteTuxDomMBean.class,
        "AccessPoint");
    // getDisplayName reads both attributes and joins the non-null values with '.', so access
    // points "A" and "B" display as "A.B" and a null local point displays as just "B".
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.WTCPasswordMBean.class,
        "LocalAccessPoint+RemoteAccessPoint");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.WTCExportMBean.class,
        "ResourceName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.WTCImportMBean.class,
        "ResourceName");
    
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.connector.AuthenticationMechanismMBean.class,
        "AuthenticationMechanismType");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.connector.ConfigPropertyMBean.class,
        "ConfigPropertyName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.connector.MapConfigPropertyMBean.class,
        "ConfigPropertyName");
    // Listing Name explicitly gives the same display result as leaving the type out, since Name is
    // the fallback.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.connector.ConnectorDescriptorMBean.class,
        "Name");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.connector.SecurityPermissionMBean.class,
        "SecurityPermissionSpec");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean.class,
        "ResourceUsername");

    // label keys for types that have no naming attribute
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.ejb20.EJBJarMBean.class,
                                   "EJBJar.label");
    // Both EJB jar versions share one label key, so the display text is the same for either
    // descriptor version.
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.ejb11.EJBJarMBean.class,
                                   "EJBJar.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.ejb11.EnterpriseBeansMBean.class,
                                   "EnterpriseBeans.plural.short");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.ejb20.EnterpriseBeansMBean.class,
                                   "EnterpriseBeans.plural.short");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean.class,
                                   "AssemblyDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean.class,
                                   "AssemblyDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.ejb20.ExcludeListMBean.class,
                                   "ExcludeList.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.ejb20.RelationshipsMBean.class,
                                   "Relationship.plural");

    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean.class,
                                   "WeblogicEJBJar.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.EntityDescriptorMBean.class,
                                   "EntityDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.PersistenceMBean.class,
                                   "Persistence.label");
    // PoolMBean is the one type with both an empty display attribute and a label key, so its
    // display comes from the Name attribute first and the label second.
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.PoolMBean.class,
                                   "Pool.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.EntityCacheMBean.class,
                                   "EntityCache.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.EntityClusteringMBean.class,
                                   "EntityClustering.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.InvalidationTargetMBean.class,
                                   "InvalidationTarget.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBean.class,
                                   "StatefulSessionDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.StatefulSessionCacheMBean.class,
                                   "StatefulSessionCache.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.StatefulSessionClusteringMBean.class,
                                   "StatefulSessionClustering.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.StatelessSessionDescriptorMBean.class,
                                   "StatelessSessionDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.StatelessClusteringMBean.class,
                                   "StatelessClustering.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.MessageDrivenDescriptorMBean.class,
                                   "MessageDrivenDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.ReferenceDescriptorMBean.class,
                                   "ReferenceDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.weblogic.TransactionDescriptorMBean.class,
                                   "TransactionDescriptor.label");

    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean.class,
                                  "WeblogicRDBMSJar.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean.class,
                                   "WeblogicRDBMSJar.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.cmp20.WeblogicQueryMBean.class,
                                   "WeblogicQuery.label");
    
    // The web application descriptor is named by a key here, while getDisplayName itself reaches
    // its display name through WebDescriptorMBean and UIMBean.
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webapp.WebAppDescriptorMBean.class,
        "WebAppDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webapp.WelcomeFileListMBean.class,
        "WelcomeFileList.plural");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webapp.AuthConstraintMBean.class,
        "AuthConstraint.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webapp.UserDataConstraintMBean.class,
        "UserDataConstraint.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webapp.LoginConfigMBean.class,
    "LoginConfig.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webapp.SessionConfigMBean.class,
        "SessionConfig.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean.class,
        "WebAppExtDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webappext.ReferenceDescriptorMBean.class,
        "ReferenceDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webappext.SessionDescriptorMBean.class,
        "SessionDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webappext.JspDescriptorMBean.class,
        "JspDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webappext.AuthFilterMBean.class,
        "AuthFilter.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webappext.ContainerDescriptorMBean.class,
        "ContainerDescriptor.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webappext.CharsetParamsMBean.class,
        "CharsetParams.plural.short");
    
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.connector.JarFilesMBean.class,
        "JarFiles.plural.short");    
    
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.connector.RAMBean.class,
        "RA.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.connector.WeblogicRAMBean.class,
        "WeblogicRA.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webservice.old.WebServicesMBean.class,
        "WebServices.plural.short");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.configuration.WTCResourcesMBean.class,
        "WTCResources.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.configuration.WTCtBridgeGlobalMBean.class,
        "WTCtBridgeGlobal.label");
    
    
    
    
    
    // singleton MBean types

    SINGLETON_MBEANS.add(weblogic.management.descriptors.webservice.ComponentsMBean.class);
    // Singleton types are descriptor elements or configuration parts that a parent holds at most
    // one of; isSingleton answers by exact class membership.
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webservice.HandlerChainsMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webservice.InitParamsMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webservice.OperationsMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webservice.TypeMappingMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb11.EJBJarMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb11.EnterpriseBeansMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb11.MethodParamsMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.EJBJarMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.RelationshipsMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.SecurityIdentityMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.RunAsMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.QueryMethodMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.MethodParamsMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.CMRFieldMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.ExcludeListMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean.class);
    // This class is already added above; the repeat leaves contains unchanged.
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.ExcludeListMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.EnterpriseBeansMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.EntityDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.StatelessSessionDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.MessageDrivenDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.TransactionDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.ReferenceDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.PoolMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.EntityCacheMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.PersistenceMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.EntityClusteringMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.InvalidationTargetMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.PersistenceUseMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.StatelessClusteringMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.StatefulSessionCacheMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.StatefulSessionClusteringMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webapp.WebAppDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webapp.WelcomeFileListMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webapp.LoginConfigMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webapp.SessionConfigMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webapp.AuthConstraintMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webapp.UserDataConstraintMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webappext.CharsetParamsMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webappext.ContainerDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webappext.JspDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webappext.URLMatchMapMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webappext.ReferenceDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webappext.SessionDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.webservice.old.WebServicesMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.connector.RAMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.connector.WeblogicRAMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.connector.JarFilesMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.cmp20.AutomaticKeyGenerationMBean.class);
    // The configuration singletons are domain-level parts rather than descriptor elements; they
    // are checked the same way.
    SINGLETON_MBEANS.add(weblogic.management.configuration.SecurityMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.configuration.JTAMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.configuration.SNMPAgentMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.configuration.WTCResourcesMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.configuration.WTCtBridgeGlobalMBean.class);

    // don't display these in the tree
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.ejb11.EnterpriseBeansMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.ejb20.EnterpriseBeansMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.ejb20.RelationshipsMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.webappext.ReferenceDescriptorMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.webappext.CharsetParamsMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.webservice.old.WebServicesMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.connector.JarFilesMBean.class);

    // RealmMBean from the configuration package is hidden, which is a different class from the
    // security RealmMBean handled by name in getMBeansScopedBy.
    INVISIBLE_MBEANS.add(weblogic.management.configuration.RealmMBean.class);

    
    // Maps descriptor MBean interfaces to the classes that implement them.
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.application.SecurityRoleMBean.class,
                                weblogic.j2ee.dd.RoleDescriptor.class);
    // Application descriptor modules are implemented by classes in the j2ee dd package whose names
    // do not follow the interface-plus-Impl rule, hence the explicit mapping.
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.application.EJBModuleMBean.class,
                                weblogic.j2ee.dd.EJBModuleDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.application.WebModuleMBean.class,
                                weblogic.j2ee.dd.WebModuleDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.application.JavaModuleMBean.class,
                                weblogic.j2ee.dd.JavaModuleDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.application.ConnectorModuleMBean.class,
                                weblogic.j2ee.dd.ResourceAdapterModuleDescriptor.class);

    // Each web application descriptor interface maps to a servlet descriptor class whose name
    // differs from the interface, so doActualCreation would otherwise fail to find the class.
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.AuthConstraintMBean.class,
                                weblogic.servlet.internal.dd.AuthConstraintDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.EjbRefMBean.class,
                                weblogic.servlet.internal.dd.EJBReference.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.EnvEntryMBean.class,
                                weblogic.servlet.internal.dd.EnvironmentEntry.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.ErrorPageMBean.class,
                                weblogic.servlet.internal.dd.ErrorPageDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.FilterMBean.class,
                                weblogic.servlet.internal.dd.FilterDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.FilterMappingMBean.class,
                                weblogic.servlet.internal.dd.FilterMappingDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.ListenerMBean.class,
                                weblogic.servlet.internal.dd.ListenerDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.LoginConfigMBean.class,
                                weblogic.servlet.internal.dd.LoginDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.MimeMappingMBean.class,
                                weblogic.servlet.internal.dd.MimeMappingDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.ParameterMBean.class,
                                weblogic.servlet.internal.dd.ParameterDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean.class,
                                weblogic.servlet.internal.dd.ResourceEnvDescription.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.ResourceEnvRefMBean.class,
                                weblogic.servlet.internal.dd.ResourceEnvRef.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.ResourceRefMBean.class,
                                weblogic.servlet.internal.dd.ResourceReference.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.SecurityConstraintMBean.class,
                                weblogic.servlet.internal.dd.SecurityConstraint.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.SecurityRoleMBean.class,
                                weblogic.servlet.internal.dd.SecurityRoleDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.SecurityRoleRefMBean.class,
                                weblogic.servlet.internal.dd.SecurityRoleRefDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.ServletMBean.class,
                                weblogic.servlet.internal.dd.ServletDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.ServletMappingMBean.class,
                                weblogic.servlet.internal.dd.ServletMappingDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.SessionConfigMBean.class,
                                weblogic.servlet.internal.dd.SessionDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.TagLibMBean.class,
                                weblogic.servlet.internal.dd.TaglibDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.UIMBean.class,
                                weblogic.servlet.internal.dd.UIDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.UserDataConstraintMBean.class,
                                weblogic.servlet.internal.dd.UserDataConstraint.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.WebAppDescriptorMBean.class,
                                weblogic.servlet.internal.dd.WebAppDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.WebResourceCollectionMBean.class,
                                weblogic.servlet.internal.dd.WebResourceDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webapp.WelcomeFileListMBean.class,
                                weblogic.servlet.internal.dd.WelcomeFilesDescriptor.class);

    // Extended web application descriptors follow the same rule, for example the JSP descriptor
    // interface maps to WLJspDescriptor.
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean.class,
                                weblogic.servlet.internal.dd.WLWebAppDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean.class,
                                weblogic.servlet.internal.dd.SecurityRoleAssignment.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.AuthFilterMBean.class,
                                weblogic.servlet.internal.dd.AuthFilter.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.CharsetMappingMBean.class,
                                weblogic.servlet.internal.dd.CharsetMapping.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.CharsetParamsMBean.class,
                                weblogic.servlet.internal.dd.CharsetParams.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.ContainerDescriptorMBean.class,
                                weblogic.servlet.internal.dd.ContainerDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean.class,
                                weblogic.servlet.internal.dd.EjbReferenceDescription.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean.class,
                                weblogic.servlet.internal.dd.InputCharsetDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.JspDescriptorMBean.class,
                                weblogic.servlet.internal.dd.WLJspDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.URLMatchMapMBean.class,
                                weblogic.servlet.internal.dd.URLMatchMapDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.ReferenceDescriptorMBean.class,
                                weblogic.servlet.internal.dd.ReferenceDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.ResourceDescriptionMBean.class,
                                weblogic.servlet.internal.dd.ResourceDescription.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.SessionDescriptorMBean.class,
                                weblogic.servlet.internal.dd.WLSessionDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean.class,
                                weblogic.servlet.internal.dd.VirtualDirectoryMappingDescriptor.class);

    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webservice.old.RPCServiceMBean.class,
                                weblogic.servlet.internal.dd.RPCServiceImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webservice.old.MessageServiceMBean.class,
                                weblogic.servlet.internal.dd.MessageServiceImpl.class);

    // Connector descriptors do follow the Impl naming pattern but live in a different package from
    // their interfaces, so appending "Impl" to the interface name would not find them.
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.connector.AuthenticationMechanismMBean.class,
                                weblogic.connector.descriptor.AuthenticationMechanismMBeanImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.connector.ConfigPropertyMBean.class,
                                weblogic.connector.descriptor.ConfigPropertyMBeanImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.connector.MapConfigPropertyMBean.class,
                                weblogic.connector.descriptor.MapConfigPropertyMBeanImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.connector.ConnectorDescriptorMBean.class,
                                weblogic.connector.descriptor.ConnectorDescriptorMBeanImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.connector.RAMBean.class,
                                weblogic.connector.descriptor.RAMBeanImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.connector.JarFilesMBean.class,
                                weblogic.connector.descriptor.JarFilesMBeanImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.connector.JarFileMBean.class,
                                weblogic.connector.descriptor.JarFileMBeanImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.connector.SecurityPermissionMBean.class,
                                weblogic.connector.descriptor.SecurityPermissionMBeanImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean.class,
                                weblogic.connector.descriptor.SecurityPrincipalMapEntryMBeanImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.connector.WeblogicRAMBean.class,
                                weblogic.connector.descriptor.WeblogicRAMBeanImpl.class);

  } // static {




    /**
     *  See if the legalCheck attribute of an attribute
     *  being cloned is true.  Take into account:
     *  <ul compact>
     *   <li> null legalCheck ==> true
     *   <li> short circuit for "value != null"
     *   <li> run the compiled script otherwise
     *  </ul>
     */
    private static boolean checkCloneValueIsLegal(
            DynamicMBean bean, ExtendedAttributeInfo info, Object value) {
        long start;
        long stop;
        // A null legal check means the attribute has no constraint and any value is legal.
        String legalCheck = info.getLegalCheck();

        if (legalCheck != null) {
            // The most common check is answered directly to skip the interpreter; a null value
            // with this check falls through to the script, which then evaluates to false.
            if (value != null && "value != null".equals(legalCheck)) {
                return true;
            } else {
                Object result = null;
                try {
                    // Setting value and self and then evaluating must happen as one step on the
                    // shared interpreter, otherwise another thread could replace the variables
                    // between set and eval.
                    synchronized (checker) {
                        checker.set("value", value);
                        checker.set("self", bean);
                        start = System.currentTimeMillis();
                        // The script sees the candidate value as "value" and the target clone as
                        // "self"; its result must be a Boolean to be counted.
                        result = checker.eval(legalCheck);
                        stop = System.currentTimeMillis();
                    }
                } catch (Exception e) {
                    // Any failure while evaluating the script, including a syntax error in the
                    // check, makes the value illegal and so keeps it from being copied.
                    return false;
                }

                // A null result or a result that is not a Boolean is treated as illegal, the same
                // as false.
                if (result == null) return false;
                try {
                    if (! ((Boolean)result).booleanValue()) return false;
                } catch (ClassCastException cce) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     *  Creates a new mbean that is an attribute for attribute
     *  copy of src, but has a new name.  The parent for the
     *  new mbean will be src's parent.  If src is a ServerMBean
     *  this method will also add the new server as a target
     *  of every deployment of src, except WebServerMBeans.
     */
    public static DynamicMBean clone(final DynamicMBean source,
            final String newName) throws Exception {
        // For a bean that is not a WebLogicMBean the parent is null and createMBean rejects it
        // with an AssertionError.
        DynamicMBean parent = getParent(source);

        // The clone is built as the same class in the same parent; an empty newName gets an
        // automatic name from getAutoName.
        final DynamicMBean clone = MBeans.createMBean(newName,
                getMBeanClassFor(source), parent);

        // Attributes are copied only after the new bean exists and is registered under its parent.
        copyValues(source, clone);

        //
        // This next part is just an optimization that can be removed
        // if it is not working well.  It does not really add any
        // behavior.
        //
        if (source instanceof ServerMBean) {
            // Each deployment that targets the source server gets the new server added as a
            // target, so the clone serves the same deployments.
            final DeploymentMBean[] deploys =
                    ((ServerMBean) source).getDeployments();

            for (int i = 0; i < deploys.length; i++) {
                //Do not process WebServerMBeans - they are already taken care
                // of.
                if (deploys[i] instanceof WebServerMBean) {
                    // Web servers are skipped in the target loop.
                    continue;
                }
                // The clone is known to be a ServerMBean here because it was created with the
                // source's class.
                deploys[i].addTarget((ServerMBean) clone);
            }
        }
        return clone;
    }

    //
    //  Copies the writable attributes of source into clone, skipping
    //  values equal to the default and values that fail their legal
    //  check; read-only attributes that name child mbeans in both
    //  source and clone are copied recursively.
    //
    private static void copyValues(final DynamicMBean source,
            final DynamicMBean clone) throws Exception {

        String attrName;
        int i;

        // The toggles and the copy sit inside try/finally so the hack is switched off for both
        // object names even when copying throws.
        try {
            //
            //  set localize hack on
            //
            if (clone instanceof WebLogicMBean) {
                // The hack is switched on by object name for both the clone and the source before
                // any attribute is read or written; the finally block undoes both.
                Helper.toggleYeahImLocalizingHack(true,
                        ((WebLogicMBean) clone).getObjectName());
            }
            if (source instanceof WebLogicMBean) {
                Helper.toggleYeahImLocalizingHack(true,
                        ((WebLogicMBean) source).getObjectName());
            }

            final ArrayList children = new ArrayList();
            final ArrayList writeAble = new ArrayList();

            // Attributes are enumerated from the clone's info and each is cast to
            // ExtendedAttributeInfo, so both beans must expose the extended info type.
            final MBeanAttributeInfo[] attrs =
                    clone.getMBeanInfo().getAttributes();

            for (i = 0; i < attrs.length; i++) {
                final ExtendedAttributeInfo eInfo =
                        (ExtendedAttributeInfo) attrs[i];
                attrName = eInfo.getName();

                //
                //  never muck with names, types, parents
                //
                if (attrName.equals("Name") || attrName.equals("ObjectName")
                        || attrName.equals("Type")
                        || attrName.equals("Parent")) {
                    // Name, ObjectName, Type and Parent identify the bean and its place in the
                    // tree, so copying them would overwrite the clone's own identity.
                    continue;
                }

                // Writable attributes are candidates for direct copy; read-only ones are collected
                // as possible references to child beans that are copied recursively below.
                if (attrs[i].isWritable()) {
                    // filterAttrValue drops values that equal the default, are null, or fail the
                    // legal check, so the clone keeps its own defaults for those.
                    if (filterAttrValue(clone, source, eInfo)) {
                        writeAble.add(attrs[i].getName());
                    }
                } else {
                    children.add(attrs[i].getName());
                }
            }

            // All surviving attributes are read from the source and set on the clone in one bulk
            // call each.
            final String[] attNames = new String[writeAble.size()];
            writeAble.toArray(attNames);
            clone.setAttributes(source.getAttributes(attNames));

            //
            //  now clone any children
            //
            final Iterator it = children.iterator();
            // Only read-only attributes that hold object names in both beans are followed; other
            // read-only values are ignored.
            while (it.hasNext()) {
                attrName = (String) it.next();
                final Object srcChild = source.getAttribute(attrName);
                final Object cloneChild = clone.getAttribute(attrName);

                if (srcChild != null && cloneChild != null
                        && srcChild instanceof WebLogicObjectName
                        && cloneChild instanceof WebLogicObjectName) {
                    try {
                        // The recursion walks the child trees pairwise, for example copying the
                        // source's nested configuration bean into the clone's matching one, and
                        // goes as deep as the tree.
                        copyValues(getMBean((WebLogicObjectName) srcChild),
                                getMBean((WebLogicObjectName) cloneChild));
                    } catch (Exception e) {
                        // children that cannot be found are skipped
                    }
                }
            }

        } finally {
            //
            //  set localize hack off
            //
            if (clone instanceof WebLogicMBean) {
                // The hack is switched off for the clone, then for the source, mirroring the order
                // it was switched on.
                Helper.toggleYeahImLocalizingHack(false,
                        ((WebLogicMBean) clone).getObjectName());
            }
            if (source instanceof WebLogicMBean) {
                Helper.toggleYeahImLocalizingHack(false,
                        ((WebLogicMBean) source).getObjectName());
            }
        }
    }

    /**
     *  Create a new WebLogicMBean of a given type.
     *  A createAdminMBean message is sent to the
     *  MBeanHome.
     *
     *  At the moment only MBeans that extend
     *  XMLElementMBean, ComponentMBean or ConfigurationMBean
     *  can be created this way.
     */
    public static DynamicMBean createMBean(String name, Class mbeanClass,
            final DynamicMBean parent) throws Exception {

        //
        //   Make sure we have a parent
        //
        if (parent == null) {
            // The parent must be a WebLogicMBean with an object name, because its name or domain
            // is used to place the new bean.
            throw new weblogic.utils.AssertionError("Parent is null");
        } else if (!(parent instanceof WebLogicMBean)) {
            throw new weblogic.utils.AssertionError(
                    "Custom parents not yet implemented");
        }

        if (((WebLogicMBean) parent).getObjectName() == null) {
            throw new weblogic.utils.AssertionError("Parent name is null");
        }

        //
        //   If we don't have a name, call up a name out of thin air. ;)
        //
        if (StringUtils.isEmptyString(name)) {
            // An empty or null name is replaced by getAutoName, for example "JDBCConnectionPool-"
            // followed by the current time in milliseconds.
            name = getAutoName(mbeanClass);
        }

        // A domain bean's own name is the domain name; for any other parent the domain is taken
        // from its object name.
        final String domainName = (parent instanceof DomainMBean) ? ((WebLogicMBean) parent).getName()
                : ((WebLogicMBean) parent).getObjectName().getDomain();

        //
        //  Special handling for creating XMLElements - in the case of
        //  descriptors - these are not created through the MBeanHome
        //  but instantiated directly and handed to the parent.
        //
        if (XMLElementMBean.class.isAssignableFrom(mbeanClass)) {
            // Descriptor elements are not created through the home: an implementation object is
            // built directly and handed to a setter or adder on the parent.
            final String fullName = mbeanClass.getName();
            final Class parentClass = getMBeanClassFor(parent);

            //  get descriptor name - ex: for p.FooBeanMBean the
            //   descriptorname is FooBean
            //  the parent has a setter (or adder) that takes a FooBean -
            //   call it with a newly constructed FooBeanMBeanImpl
            final String descriptorName = fullName.substring(
                    fullName.lastIndexOf('.') + 1, fullName.indexOf("MBean"));
            // The descriptor name is the text between the last dot and the first "MBean" of the
            // class name, so weblogic.management.descriptors.webapp.ServletMBean gives "Servlet";
            // it is used only in the error message.
            XMLElementMBean eMbean = null;
            Method setMethod = null;
            Method addMethod = null;

            // Look up the parent's setter or adder for the element
            try {
                // A setter on the parent that takes the element type is preferred; the adder is
                // searched only when no setter exists.
                setMethod = ReflectUtils.getSetter(parentClass.getName(),
                        mbeanClass, false);
            } catch (NoSuchMethodException nsme) {
                //no setter! try an adder.
                try {
                    addMethod = ReflectUtils.getAdder(parentClass.getName(),
                            mbeanClass);
                } catch (NoSuchMethodException mfe) {
                    // With neither a setter nor an adder the element cannot be attached, so
                    // creation stops before any object is built.
                    throw new MBeanCreationException(
                            "Error obtaining either a setter or"
                                    + " adder for Descriptor MBean: "
                                    + descriptorName + " - " + mfe.getMessage());
                }
            }

            //
            //   We now have the methods, build the Mbean and
            //    call the method on the parent with it.
            //
            eMbean = doActualCreation(mbeanClass, name, (WebLogicMBean) parent);
            // The single-element XMLElementMBean array is passed to invoke as its whole argument
            // array, so the parent method receives exactly one argument, the new element.
            final XMLElementMBean[] args = new XMLElementMBean[1];
            args[0] = eMbean;
            if (setMethod != null && parent != null) {
                setMethod.invoke(parent, args);
            } else if (addMethod != null && parent != null) {
                addMethod.invoke(parent, args);
            }

            // The returned element has already been named, parented, registered and attached to
            // its parent.
            return eMbean;

        }

        //
        //  handle special Management bean creation
        //  here we need to create the Application bean
        //  and then create the component bean under
        //  the app bean
        //
        else if (ComponentMBean.class.isAssignableFrom(mbeanClass)) {
            // A component is created under an application bean of the same name in the same
            // domain, so creating component "X" also creates application "X".
            ApplicationMBean appBean =
                    (ApplicationMBean) getMBeanHome().createAdminMBean(name,
                            "Application", domainName);

            // The component type string comes from getMBeanTypeFor on the requested class, and the
            // application bean is passed as the parent.
            return (ComponentMBean) getMBeanHome().createAdminMBean(name,
                    getMBeanTypeFor(mbeanClass), domainName, appBean);
        }

        //
        //  handle the generic case - beans under the domain are
        //  created in it by name, all others in the parent's domain
        //  with a null parent
        //
        else if (ConfigurationMBean.class.isAssignableFrom(mbeanClass)) {
            // Other configuration beans are created through the home by type string.
            final String mbeanTypeStr = getMBeanTypeFor(mbeanClass);
            if (parent instanceof DomainMBean) {
                // Under a domain the third argument is the domain's Name attribute, which is the
                // domain name.
                return getMBeanHome().createAdminMBean(name, mbeanTypeStr,
                        getNameAttribute(parent));
            } else {
                // Under any other parent the bean is created in the parent's domain with a null
                // parent argument, so the parent's object name does not become part of the new
                // bean's placement.
                return getMBeanHome().createAdminMBean(name, mbeanTypeStr,
                        ((WebLogicMBean) parent).getObjectName().getDomain(),
                        null);
            }
        } else {
            // Classes outside the three supported families, such as runtime beans, cannot be
            // created here.
            throw new MBeanCreationException("Don't know how to create a "
                    + mbeanClass.getName());
        }
    }

    /**
     *  Works like the similarly signed createMBean() method, except
     *  the second parameter is a String class name.
     */
    public static DynamicMBean createMBean(final String name,
            final String className, final DynamicMBean parent) throws Exception {
        DynamicMBean mbean = null;
        Class mbeanClass = null;

        // isCommoMBeanClass also returns true for class names that cannot be loaded, so an unknown
        // name lands in this branch and fails unless it carries a security package prefix.
        if (isCommoMBeanClass(className)) {
            if (Security.isSecurity(className)) {
                // A null from Security.createMBean is turned into a creation exception rather than
                // returned.
                mbean = Security.createMBean(name, className, parent);
                if (mbean == null) {
                    throw new MBeanCreationException(
                            "Don't know how to create a " + className);
                }
                return mbean;
            } else {
                throw new MBeanCreationException("Don't know how to create a "
                        + className);
            }
        }

        try {
            // Names that reach this point load as classes and are then created through the
            // Class-based overload.
            mbeanClass = Class.forName(className);
        } catch (ClassNotFoundException cle) {
            throw new MBeanCreationException("Don't know how to create a "
                    + className);
        }

        mbean = createMBean(name, mbeanClass, parent);
        return mbean;
    }

    /**
     *  Remove an MBean.  Security MBeans are removed through
     *  Security, WebLogicMBeans are unregistered.
     */
    public static void deleteMBean(final DynamicMBean mbean) throws Exception {
        // Wrapped beans whose class is a security class are removed through Security and go no
        // further.
        if (mbean instanceof DynamicMBeanWrapper) {
            final String className =
                    ((DynamicMBeanWrapper) mbean).getObjectClass();
            if (isCommoMBeanClass(className)) {
                if (Security.isSecurity(className)) {
                    Security.deleteMBean(mbean);
                    return;
                }
            }
        }

        // A bean that is neither a security wrapper nor a WebLogicMBean falls through with no
        // action.
        if (mbean instanceof WebLogicMBean) {
            unregister((WebLogicMBean) mbean);
        }
    }

    /**
     * Actual creation of a new XMLElementMbean - split from caller to
     * allow for any logic needed to create the mbeans.
     */
    private static XMLElementMBean doActualCreation(final Class mbeanClass,
            final String name, final WebLogicMBean parent) throws Exception {
        XMLElementMBean xMbean = null;
        Class implClass = null;
        // The implementation class defaults to the interface name plus "Impl", for example
        // ...connector.JarFileMBean gives ...connector.JarFileMBeanImpl, unless
        // DESCRIPTOR_IMPL_REWRITE names another class.
        if (DESCRIPTOR_IMPL_REWRITE.get(mbeanClass) == null) {
            implClass = Class.forName(mbeanClass.getName() + "Impl");
        } else {
            // The mapped class is loaded again by its name rather than used as the object stored
            // in the map.
            implClass = Class.forName(((Class) (DESCRIPTOR_IMPL_REWRITE.get(mbeanClass))).getName());
        }

        // newInstance needs a public no-argument constructor on the implementation class.
        xMbean = (XMLElementMBean) implClass.newInstance();

        // set it's name/parent
        xMbean.setName(name);
        xMbean.setParent(parent);
        // Name and parent are set before register so the element is registered with its final
        // identity.
        xMbean.register();

        return xMbean;
    }

    /**
     * Filters an annonymous collection of WebLogicMBeans by the
     * supplied class.
     *
     * @param mbeans Array of Annonymous MBeans which will be categorized.
     */
    public static Collection extractBeanTypes(final DynamicMBean[] mbeans,
            final Class type) throws ClassNotFoundException {

        // The result keeps the array order; null array entries fail isInstance and are left out.
        final ArrayList results = new ArrayList();

        for (int i = 0; i < mbeans.length; i++) {
            if (type.isInstance(mbeans[i])) {
                results.add(mbeans[i]);
            }
        }

        return results;
    }

    // true if the source value differs from the default and passes
    // the attribute's legal check
    private static boolean filterAttrValue(final DynamicMBean clone,
            final DynamicMBean src, final ExtendedAttributeInfo info) {
        try {
            // A null attribute value makes equals throw, which is caught below, so null values are
            // never copied.
            final Object value = src.getAttribute(info.getName());

            // Values equal to the attribute's declared default are skipped so the clone keeps its
            // own default.
            if (value.equals(info.getDefaultValue())) {
                return false;
            }

            // The legal check runs against the clone, which the script sees as "self".
            if (!checkCloneValueIsLegal(clone, info, value)) {
                return false;
            }
        } catch (Exception e) {
            // Any failure reading the source attribute also means the attribute is not copied.
            return false;
        }

        return true;
    }

    /**
     *  Obtain the domain MBean for this admin server.
     */
    public static DomainMBean getActiveDomain() {
        try {
            // The domain is fetched through getMBean, which loads it from its repository if the
            // home does not have it yet.
            DomainMBean dom = (DomainMBean) getMBean(makeDomainObjectName(Admin.getInstance().getDomainName()));
            return dom;
        } catch (Exception ee) {
            // Failure is wrapped in an unchecked exception, so callers get no checked exception to
            // handle.
            throw new NestedRuntimeException("!?No active domain?!", ee);
        }
    }

    /**
     *  Obtain a specific ServerMBean for this admin server.
     */
    public static ServerMBean getAdminServer() {
        try {
            // The admin server's name comes from Admin and the bean is looked up as type Server in
            // the active domain.
            ServerMBean server = (ServerMBean) getMBean(Admin.getInstance().getAdminServer().getServer().getName(),
                    "Server", getActiveDomain().getName());
            return server;
        } catch (Exception ee) {
            throw new NestedRuntimeException(
                    "Internal Error: Could not find ServerMBean for Admin Server.",
                    ee);
        }
    }

    /**
     *  Returns a List of Strings that represent all of the
     *  available domains the Admin could connect to.
     */
    public static List getAllDomainNames() throws Exception {
        // Names from every repository are appended in order; a domain listed by two repositories
        // appears twice.
        List choiceList = new ArrayList();
        Iterator ri = getRepositories().iterator();
        while (ri.hasNext()) {
            RepositoryMBean repos = (RepositoryMBean) ri.next();
            String[] domains = repos.getDomains();
            for (int i = 0; i < domains.length; ++i) {
                choiceList.add(domains[i]);
            }
        }
        return choiceList;
    }

    public static Collection getAllMBeans() {
        // Both overloads ask the admin home, not the local one.
        return getMBeanHome().getAllMBeans();
    }

    public static Collection getAllMBeans(final DomainMBean domain) {
        return getMBeanHome().getAllMBeans(domain.getName());
    }

    /**
     * Return the nearest parent MBean of the specified type - Return
     * null if no parent found in that heirarchy.
     */
    public static DynamicMBean getAncestorOfType(final DynamicMBean prodigy,
            final Class type) {
        // the bean itself is never returned, only its ancestors
        if (prodigy instanceof WebLogicMBean) {
            // The bean itself is never checked, only its parent chain, nearest first.
            final WebLogicMBean child = (WebLogicMBean) prodigy;
            final WebLogicMBean parent = child.getParent();

            // A null parent ends the walk, so a bean with no ancestor of the type gives null.
            if (parent == null) {
                return null;
            } else if (type.isInstance(parent)) {
                return parent;
            }
            return getAncestorOfType(parent, type);
        }
        return null;
    }

    /**
     *  Find the ExtendedAttributeInfo for a WebLogicMBean by
     *  attribute name.
     */
    public static ExtendedAttributeInfo
                 getAttributeInfo(final Class mbeanClass, 
                 final String attrName) throws IOException, ConfigurationException {
        // Attribute info comes from the class's static info through Helper, so no bean instance is
        // needed.
        final ExtendedInfo mbinfo = getMBeanInfo(mbeanClass);
        if (mbinfo == null) {
            return null;
        }

        final MBeanAttributeInfo[] attrs = mbinfo.getAttributes();
        if (attrs == null) {
            return null;
        }

        // A linear search by exact attribute name; a missing name gives null rather than an
        // exception.
        for (int i = 0; i < attrs.length; i++) {
            if (attrs[i].getName().equals(attrName)) {
                return (ExtendedAttributeInfo) attrs[i];
            }
        }

        return null;
    }

    /**
     *  Get the Extended Attribute Info for a WebLogicMBean
     *  by attribute name.
     */
    public static ExtendedAttributeInfo getAttributeInfo(
            final WebLogicMBean mbean, final String attrName) {
        // This overload reads info from a live bean and casts it to ExtendedInfo.
        final ExtendedInfo mbinfo = (ExtendedInfo) mbean.getMBeanInfo();
        if (mbinfo == null) {
            return null;
        }

        final MBeanAttributeInfo[] attrs = mbinfo.getAttributes();
        if (attrs == null) {
            return null;
        }

        for (int i = 0; i < attrs.length; i++) {
            if (attrs[i].getName().equals(attrName)) {
                return (ExtendedAttributeInfo) attrs[i];
            }
        }

        return null;
    }

    //
    //  A convenience for creating an automatic name for a bean
    //
    public static String getAutoName(final Class clazz) {
        // Takes the text between the last dot and the first "MBean", so
        // weblogic.management.configuration.ServerMBean gives "Server-" followed by the current
        // milliseconds; two calls within the same millisecond give the same name.
        final String fullname = clazz.getName();
        return fullname.substring(fullname.lastIndexOf(".") + 1,
                fullname.indexOf("MBean")) + '-' + System.currentTimeMillis();
    }

    public static Class getClassForName(final String className) {
        Class result = null;
        // A null name gives null; an unknown class or a class that is not a WebLogicMBean gives
        // DynamicMBean.class.
        if (className != null) {
            try {
                result = Class.forName(className);
                if (!WebLogicMBean.class.isAssignableFrom(
                        result)) {
                    result = DynamicMBean.class;
                }
            } catch (ClassNotFoundException cnfe) {
                result = DynamicMBean.class;
            }
        }

        return result;
    }

    /**
     *  Find the configuration MBean with the same name and
     *  matching type as the given runtime MBean.
     */
    public static DynamicMBean getConfigurationBeanFor(final RuntimeMBean rb)
            throws Exception {
        if (rb == null) {
            throw new IllegalArgumentException("bean cannot be null.");
        }

        // The runtime type must contain "Runtime"; "JDBCConnectionPoolRuntime" becomes
        // "JDBCConnectionPool", and a type without it makes substring throw.
        String cname = rb.getType();
        cname = cname.substring(0, cname.indexOf("Runtime"));

        WebLogicObjectName oname = null;
        // Component configuration beans sit under an application bean of the same name, the same
        // layout createMBean builds, so "WebAppComponentRuntime" named "X" resolves to
        // WebAppComponent "X" under Application "X".
        if (cname.endsWith("Component")) {
            final WebLogicObjectName appName = new WebLogicObjectName(
                    rb.getName(), "Application", rb.getObjectName().getDomain());
            oname = new WebLogicObjectName(rb.getName(), cname,
                    rb.getObjectName().getDomain(), appName);
        } else {
            // All other types are looked up by the runtime's name in the runtime's domain.
            oname = new WebLogicObjectName(rb.getName(), cname,
                    rb.getObjectName().getDomain());
        }

        return getMBean(oname);
    }

    //
    // Returns the configuration MBean class matching a runtime
    // MBean class, or null if there is none.
    //
    public static Class getConfigurationClassFor(final Class className)
            throws Exception {
        if (!RuntimeMBean.class.isAssignableFrom(
                className)) {
            throw new IllegalArgumentException(
                    "mbeanClass must extend RuntimeMBean.");
        }

        // The type string must contain "Runtime"; for a type of "ServerRuntime" the class looked
        // up is weblogic.management.configuration.ServerMBean.
        final String fullname = getMBeanTypeFor(className);
        // Rid it of its suffix - 'Runtime'
        final String thisPart = fullname.substring(0, fullname.indexOf(
                "Runtime"));
        final String nextPart =
                "weblogic.management.configuration." + thisPart + "MBean";

        try {
            return Class.forName(nextPart);
        }
        catch (ClassNotFoundException e) {
            // A runtime with no matching configuration interface gives null.
            return null;
        }
    }

    public static Collection getDeploymentTasksFor(
            final ApplicationMBean appMBean) throws Exception {
        // Every deployment task in the active domain is fetched, then those of other applications
        // are removed from the returned collection in place.
        final Collection tasks = getMBeansScopedBy(getActiveDomain(),
                DeploymentTaskRuntimeMBean.class);
        final Iterator it = tasks.iterator();
        while (it.hasNext()) {
            final DeploymentTaskRuntimeMBean task =
                    (DeploymentTaskRuntimeMBean) it.next();
            // Tasks match by application name, so only the name of the given application matters.
            if (!appMBean.getName().equals(task.getApplicationName())) {
                it.remove();
            }
        }

        return tasks;
    }



  /**
   * Extract a display name for an MBean.  Could be based on a Name
   * attribute, or on something else, for MBeans that don't have a Name.
   */
  public static String getDisplayName ( DynamicMBean mBean ) {
    // Component beans show the name of their deployment unit: the component's own name inside an
    // ear, otherwise the application's name.
    if ( mBean instanceof EJBComponentMBean || mBean instanceof WebAppComponentMBean
      || mBean instanceof ConnectorComponentMBean ) {
      // use name of deployment unit for ComponentMBeans
      ComponentMBean cmbean = ( ComponentMBean ) mBean;
      // The parent of a component is cast directly to ApplicationMBean.
      ApplicationMBean appMBean = ( ApplicationMBean ) cmbean.getParent();
      if ( appMBean.isEar() )
        return cmbean.getName();
      return appMBean.getName();
    }
    if ( mBean instanceof EJBDescriptorMBean ) {
      // use name of jar file
      String jarFile = ( ( EJBDescriptorMBean ) mBean ).getJarFileName();
      // Keeps the text after the last platform file separator, so "/apps/x.jar" on a '/' system
      // gives "x.jar"; a name with no separator is returned whole.
      return jarFile.substring ( jarFile.lastIndexOf ( System.getProperty ( "file.separator" ) ) + 1 );
    }
    // Web descriptors show the UI display name, which may be null and then leaves the two-argument
    // overload to use a label key; without a web application descriptor the fixed text "Web
    // Descriptor" is returned.
    if ( mBean instanceof WebDescriptorMBean ) {
      WebAppDescriptorMBean bean = ( ( WebDescriptorMBean ) mBean ).getWebAppDescriptor();
      if ( bean != null ) {
        UIMBean ui = bean.getUIData();
        String dispName = null;
        if ( ui != null )
          dispName = ui.getDisplayName();
        return dispName;
      }
      return "Web Descriptor";
    }
    if ( mBean instanceof J2EEApplicationDescriptorMBean ) {
      return ( ( J2EEApplicationDescriptorMBean ) mBean ).getDisplayName();
    }
    String display = null;
    // Beans that are not WebLogicMBeans have no table entries, so their Name attribute is read
    // directly and any failure shows "?".
    if ( !( mBean instanceof WebLogicMBean ) ) { // not a typical WLS MBean
      try {
        return ( String ) mBean.getAttribute ( "Name" );
      } catch ( Exception e ) {
        return "?";
      }
    }

    // normal MBean
    String fields = ( String ) DISPLAY_NAME_ATTRIBUTES.get ( getMBeanClassFor ( mBean ) );
    // An empty table entry skips every attribute branch and falls through to the Name fallback at
    // the end.
    if ( fields != null && fields != "" ) {
      // For "LocalAccessPoint+RemoteAccessPoint" the loop reads LocalAccessPoint, leaves
      // "RemoteAccessPoint" in fields, and the final read appends it after a '.'.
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
        // On any read failure the text joined so far is returned, which may be null, without the
        // Name fallback.
        return display;
      }
      // This branch is reached only when the entry has no '+'.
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
        // As in the '+' branch, a failure returns the partial result without falling back to Name.
        return display;
      }
      // A single attribute name is read directly; a null or empty value leaves display null so the
      // Name attribute is used.
      try {
        Object o = mBean.getAttribute ( fields );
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
    // A label key is used only when the attribute-based name is null, and its text comes from the
    // page's catalog.
    String name = getDisplayName ( m );
    if ( name == null ) {
      String key = getDisplayNameKey ( m );
      if ( key != null )
        name = Helpers.catalog(c).getText ( key );
    }
    // Name is the last fallback, so the result is null only when the bean has no readable Name
    // either.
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
    // Types without an entry use "Name"; an empty entry is returned as the empty string.
    return disp == null ? "Name" : disp;
  }

  /**
   * Get the name of the attribute used for the display name for this
   * MBean type.
   */
  public static String getDisplayNameAttributeFor ( String klass ) {
    // A class name that cannot be loaded also gives "Name".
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
    // Unlike getDisplayName, the entry is passed whole as one attribute name with no '+'
    // splitting.
    String fields = ( String ) DISPLAY_NAME_ATTRIBUTES.get ( getMBeanClassFor ( m ) );
    if ( fields != null ) {
      Object o = null;
      try { o = m.getAttribute ( fields ); } catch ( Exception e ) {} // ignore...
      // A failed read or a null value falls back to the Name attribute.
      return o != null ? o.toString() : getNameAttribute ( m );
    } else
      return getNameAttribute ( m );
  }

  /**
   * The localization key for this class of MBean, used where
   * getDisplayName has no name to show.
   */
  public static String getDisplayNameKey ( Class klass ) {
    // Gives null for any class without a label key.
    return ( String ) DISPLAY_NAME_NO_PROPERTIES.get ( klass );
  }

  /**
   * The key to look up the name for this MBean for display.
   */
  public static String getDisplayNameKey ( DynamicMBean mBean ) {
    return ( String ) DISPLAY_NAME_NO_PROPERTIES.get ( getMBeanClassFor ( mBean ) );
  }

  public static DomainMBean getDomain ( String name ) throws Exception {
    // Domain object names repeat the domain name as both name and domain, see
    // makeDomainObjectName.
    WebLogicObjectName n = makeDomainObjectName ( name );
    try {
      // return it if it has already been loaded
      return ( DomainMBean ) getMBeanHome().getMBean ( n );
    } catch ( InstanceNotFoundException e ) {
      // the domain is not loaded yet, so load it from its repository
      RepositoryMBean r = getRepositoryForDomain ( name );
      // A name that no repository lists is reported as not found instead of trying to load it.
      if ( r == null )
        throw new InstanceNotFoundException ( "Can't seem to find any domain named '" + name + "'" );
      // The lock keeps loads from overlapping; two threads that both missed the lookup each call
      // loadDomain in turn.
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
    // A bean that is neither a wrapper nor a WebLogicMBean leaves the domain name null.
    String dName = null;
    if ( mBean instanceof DynamicMBeanWrapper )
      dName = (( DynamicMBeanWrapper ) mBean).getObjectName().getDomain(); // check if a wrapper
    // When a bean is both a wrapper and a WebLogicMBean, this later test's domain wins.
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

    // Only classes mapped in LIGHTWEIGHT_PARENTS can be fetched this way.
    Class parent = ( Class ) LIGHTWEIGHT_PARENTS.get ( klass );
    if ( parent == null )
      throw new IllegalArgumentException ( "don't know parent type for lightweights " + klass );

    // get the getter for all the children
    String klassName = klass.getName();
    // For weblogic.management.runtime.Socket the getter name is the plural of "Socket" from
    // Helper.makePlural, looked up on ServerRuntimeMBean.
    String getterName = Helper.makePlural ( klassName.substring ( klassName.lastIndexOf ( "." ) + 1 ) );
    Method getter = ReflectUtils.getGetter ( parent.getName(), getterName );

    Collection parents;
    // If the given bean is itself of the parent type only its children are returned; otherwise
    // every bean of the parent type in the given bean's scope contributes.
    if ( parent.isInstance ( mBean ) ) {
      parents = new ArrayList();
      parents.add ( mBean );
    } else {
      // The parent type is a WebLogicMBean, so this call takes the ordinary scoped path rather
      // than coming back here.
      parents = getMBeansScopedBy ( mBean, parent );
    }

    Object[] beans;
    Iterator i = parents.iterator();
    while ( i.hasNext() ) {
      // params are the getter's arguments and may be null for a no-argument getter; each parent's
      // array is appended in parent order.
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
      // Failure is wrapped in an unchecked exception naming the local server.
      throw new NestedRuntimeException ( "Internal Error: Could not find ServerMBean for local server.", e );
    }
  }

  public static DynamicMBean getMBean ( String objectName ) throws Exception {
    // The string overloads build a WebLogicObjectName and all end in getMBean(WebLogicObjectName).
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
    // Domain beans go through getDomain so a domain that is not loaded yet is loaded from its
    // repository.
    if ( n.getType().equals ( "Domain" ) ) {
      // domains may have to be loaded first
      try {
        return getDomain ( n.getName() );
      } catch ( ConfigurationException e ) {
        // A configuration error while loading is reported as not found, keeping only its message.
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
    // "Server" resolves to weblogic.management.configuration.ServerMBean; "ServerRuntime" finds no
    // configuration class and resolves to weblogic.management.runtime.ServerRuntimeMBean; a name
    // matching neither gives Object.class.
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
      // Wrappers report DynamicMBean.class, so they match no entry in the class-keyed tables.
      if ( mBean instanceof DynamicMBeanWrapper )
        return DynamicMBean.class;
      // The tables above are looked up with this class, so a bean matches an entry only when its
      // MBeanInfo names exactly that class.
      return Class.forName ( mBean.getMBeanInfo().getClassName() );
    } catch ( Exception e ) {
      // Failures are wrapped in an unchecked exception, so callers of this method never see a
      // checked one.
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
    // The admin home serves every lookup here except getMBeansByClass for non-runtime classes.
    return Admin.getInstance().getAdminMBeanHome();
  }

  public static ExtendedInfo getMBeanInfo ( Class klass ) throws ConfigurationException {
    return Helper.getMBeanInfo ( klass );
  }

  /**
   * Given an MBean class this method will return the MBean type.
   */
  public static String getMBeanTypeFor ( Class b ) {
    // Classes that are not DynamicMBeans have no type string and give null.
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
    // Classes whose names end in "RuntimeMBean" are looked up in the admin home; all others in the
    // local home.
    MBeanHome home = Admin.getInstance().getMBeanHome();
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
    // Classes that are not WebLogicMBeans are treated as lightweights fetched through their
    // parent's plural getter.
    if ( !WebLogicMBean.class.isAssignableFrom ( klass ) )
      return getLightweights ( parent, klass, params );

    // "special children" are returned right away
    Object[] children = getSpecialChildren ( parent, klass );
    // For a special parent/child pair, such as a servlet and its parameters, the parent's accessor
    // result is returned as a fixed-size list and no domain search is done.
    if ( children != null )
      return Arrays.asList ( children );

    Collection source;
    // For a non-domain parent, every bean of the class in the parent's domain is fetched and those
    // not scoped by the parent are removed from that set in place.
    if ( !( parent instanceof DomainMBean ) ) {
      source = getMBeansByClass ( klass, ( ( WebLogicMBean ) parent ).getObjectName().getDomain() );
      for ( Iterator k = source.iterator(); k.hasNext(); ) {
        if ( !isScopedBy ( ( DynamicMBean ) k.next(), parent ) )
          k.remove();
      }
    } else {
      // For a domain parent, the domain's Name is its domain name, and beans from any other domain
      // are then removed.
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
      // Configuration beans whose object names carry a location are removed from the result.
      if ( ConfigurationMBean.class.isAssignableFrom ( klass ) )
        stripRuntimeConfigs ( source );
      // Only a request for exactly ApplicationMBean removes synthetic applications.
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
    // Names that are commo classes, or that cannot be loaded, are not queried by class.
    if ( isCommoMBeanClass ( klass ) ) {
      if ( isSecurityMBeanClass ( klass ) ) {
        // The realm list comes from Admin's domain regardless of the given parent.
        if ( klass.equals ( "weblogic.management.security.RealmMBean" ) )
          return Security.getRealmMBeans ( Admin.getInstance().getDomainName() );
        // get the provider mbeans in the realm
        return Security.getProviderMBeansInRealm ( parent, klass );
      }
      // A commo class outside the security packages gives null, not an empty collection.
      return null;
    }
    // Other names are loaded and handled by the Class overload.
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
    // The default target's name comes from Server, and it is looked up in the domain named by the
    // server's parent.
    try {
      return ( MigratableTargetMBean ) Admin.getInstance().getAdminMBeanHome()
        .getMBean ( Server.getNameOfDefaultMigratableTargetFor ( s ), "MigratableTarget",
                    s.getParent().getName() );
    } catch ( Exception ex ) {
      // Any failure, including a missing target, gives null.
      return null;
    }
  }

  /**
   * Get the name attribute of an mbean in the format we use it in JSPs
   */
  public static String getNameAttribute ( DynamicMBean mbean ) {
    String ret = null;
    try {
      // A missing Name attribute, a failed read or a non-String value all give null.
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
      // Only WebLogicMBeans whose object name's parent differs are removed; other beans stay in
      // the collection, which is changed in place.
      if ( mbean instanceof WebLogicMBean
           && !( ( WebLogicMBean ) mbean ).getObjectName().getParent().equals ( parenton ) )
        t.remove();
    }
  }

  /**
   * Get the parent of an MBean if we know ...
   */
  public static DynamicMBean getParent ( DynamicMBean mbean ) {
    // Only WebLogicMBeans know their parent; other beans give null.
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
    // Starts from every deployment task of the component's application.
    Collection tasks = getDeploymentTasksFor ( component.getApplication() );
    Iterator itr = tasks.iterator();
    TaskRuntimeMBean recentTask = null;
    while ( itr.hasNext() ) {
      TaskRuntimeMBean task = ( DeploymentTaskRuntimeMBean ) itr.next();
      // Finished tasks are all removed and only the one with the latest end time is added back;
      // with end times 100, 300 and 200 plus one running task, the result is the running task and
      // the one that ended at 300.
      if ( !task.isRunning() ) {
        // remember the finished task that ended last
        if ( recentTask == null || task.getEndTime() > recentTask.getEndTime() )
          recentTask = task;
        itr.remove();
      }
    }
    // The most recent finished task is added after the running ones.
    if ( recentTask != null )
      tasks.add ( recentTask );

    return tasks;
  }

  public static Collection getRepositories() throws Exception {
    // Repository beans live in the "weblogic" domain, not in the active one.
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
      // The first repository listing the domain wins; none gives null.
      String[] domains = repository.getDomains();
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
    // The ServerConfig bean carries the server's own name both as its name and as the fourth
    // argument, the same pattern getServerRuntimeFor uses with its location.
    return ( ServerMBean ) getMBean (
      new WebLogicObjectName ( mBean.getName(), "ServerConfig",
      mBean.getObjectName().getDomain(), mBean.getName() ) );
  }

  /**
   * Get the ServerMBean of the server a runtime MBean is located on.
   */
  public static ServerMBean getServerFor ( RuntimeMBean mBean ) throws Exception {
    // A runtime bean's object name location is the name of the server it runs on.
    String serverName = mBean.getObjectName().getLocation();
    return ( ServerMBean ) getMBean ( new WebLogicObjectName ( serverName,
      "Server", mBean.getObjectName().getDomain() ) );
  }




    public static ServerMBean getServerIsDefaultFor(WebServerMBean ws)
    throws Exception
    {
        if (ws == null) {
            throw new IllegalArgumentException(
                "ws cannot be null."
            );
        }

        // Every server in the web server's domain is scanned; the first whose web server equals ws
        // is returned, or null if none.
        Iterator i = getMBeansScopedBy(
            getDomainFor(ws), ServerMBean.class
        ).iterator();

        ServerMBean server;
        WebServerMBean ws2;

        while (i.hasNext()) {
            server = (ServerMBean) i.next();
            ws2 = server.getWebServer();
            if (ws2 != null && ws.equals(ws2)) {
                return server;
            }
        }

        return null;
    }

    public static ServerRuntimeMBean getServerRuntimeFor(RuntimeMBean r)
    throws Exception
    {
        // The server runtime is named after its location and also carries that location.
        String location = r.getObjectName().getLocation();
        return (ServerRuntimeMBean) getMBean(
            new WebLogicObjectName(location, "ServerRuntime",
                r.getObjectName().getDomain(), location
            )
        );
    }

    public static Collection getServersFor(ClusterMBean c)
    throws Exception
    {
        // The array is copied into an ArrayList so entries can be removed; servers whose cluster
        // is null or different are dropped.
        Collection servers = new ArrayList(Arrays.asList(c.getServers()));
        Iterator i = servers.iterator();
        ServerMBean server;
        ClusterMBean cluster;
        while (i.hasNext()) {
            server = (ServerMBean) i.next();
            cluster = server.getCluster();
            if (cluster == null || !cluster.equals(c)) {
                i.remove();
            }
        }
        return servers;
    }

    public static Collection getServersFor(DomainMBean d)
    throws Exception
    {
        // The list is a fixed-size view of the array, so callers cannot remove from it.
        return Arrays.asList(d.getServers());
    }

    private static Object[] getSpecialChildren(Object parent, Class childClass) {
        // Only the interfaces declared directly by the bean's runtime class are checked, not
        // superinterfaces or those of superclasses.
        Class[] interfaces = parent.getClass().getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            Map specials = (Map) SPECIAL_PARENTS.get(interfaces[i]);
            if (specials != null) {
                Method accessor = (Method) specials.get(childClass);
                if (accessor != null) {
                    try {
                        // A failing accessor is skipped and the search goes on with the next
                        // interface; null means the ordinary scoped search applies.
                        return (Object[]) accessor.invoke(parent);
                    } catch (Exception e) {
                        // nothing to do
                    }
                }
            }
        }
        return null;
    }

    public static DomainMBean getWeblogicDomain() {
        try {
            // Repositories and other global beans are found under the "weblogic" domain.
            return (DomainMBean) getMBean(makeDomainObjectName("weblogic"));
        } catch (Exception e) {
            throw new NestedRuntimeException("!?No weblogic domain?!", e);
        }
    }

    public static boolean isAdminServer() {
        // Admin is initialised before its static isAdminServer is read.
        Admin.getInstance();
        return Admin.isAdminServer();
    }

    public static boolean isAncestor(
        WebLogicObjectName ancestor,
        WebLogicObjectName descendant
    ) {
        // Walks the object name's parent chain, so for A above B above C, isAncestor(A, C) checks
        // B, then A, and returns true; a name is never its own ancestor.
        WebLogicObjectName parent = descendant.getParent();

        if (parent == null) {
            return false;
        }

        if (parent.equals(ancestor)) {
            return true;
        }

        return isAncestor(ancestor, parent);
    }

    public static boolean isCommoMBeanClass(String className) {
        Class clazz = null;

        try {
            // The class is loaded first, so the prefix checks below apply only to names that load.
            clazz = Class.forName(className);

            // commo stuff in weblogic.management.security...
            if (className.startsWith("weblogic.management.security.")) {
                return true;
            }

            // commo stuff in weblogic...
            if (className.startsWith("weblogic.security.")) {
                return true;
            }

            // is the interface standard?
            if (isSpecificInterface(clazz.getInterfaces())) {
                // A class implementing the commo StandardInterface also counts, whatever its
                // package.
                return true;
            }

            return false;

        } catch (ClassNotFoundException e) {
            // A name that cannot be loaded is treated as a commo class, which routes it to the
            // Security paths in callers.
            return true;
        }
    }

    public static boolean isInvisible(Class clazz) {
        // Exact class membership; subclasses of a listed type are not invisible.
        return INVISIBLE_MBEANS.contains(clazz);
    }

    public static boolean isInvisible(DynamicMBean d) {
        return isInvisible(getMBeanClassFor(d));
    }

    private static boolean isScopedBy(DynamicMBean scopedMBean, DynamicMBean mbean) {
        // special case 1:  a runtime is scoped by a server
        if (mbean instanceof ServerMBean &&
            scopedMBean instanceof RuntimeMBean) {

            return (
                ((WebLogicMBean) scopedMBean).getObjectName().getLocation().equals(
                ((WebLogicMBean) mbean).getName())
            );
        }

        // special case 2:  a runtime is scoped by a configuration mbean
        if (mbean instanceof ConfigurationMBean &&
            scopedMBean instanceof RuntimeMBean) {

            // check if it's in the existing hierarchy
            if (((WebLogicMBean) scopedMBean).getName().indexOf(
                ((WebLogicMBean) mbean).getName()
            ) != -1) {
                return true;
            }

            DynamicMBean parent = getParent(scopedMBean);
            // if parent is null, we've reached the top of the hierarchy
            // and we've not found an ancestor, thus, the runtime is not
            // scoped by the config!
            return parent != null ? isScopedBy(parent, mbean) : false;
        }

        // job of ordinary scoping loop is to traverse the nodes
        DynamicMBean parent = getParent(scopedMBean);

        // if parent is null, we've reached the top of the hierarchy
        // and we've not found an ancestor, thus, this object is not
        // scoped by the given one!
        return (parent != null ? (parent.equals(mbean) ? true : isScopedBy(parent, mbean)) : false);
    }

    public static boolean isSecurityMBeanClass(String className) {
        // Requires the commo test first, so an unloadable name with a security prefix still counts
        // as a security class.
        if (!isCommoMBeanClass(className)) {
            return false;
        }
        // must be in security
        if (!className.startsWith("weblogic.management.security.") &&
            !className.startsWith("weblogic.security.")
        ) {
            return false;
        }
        return true;
    }

    public static boolean isSingleton(Class clazz) {
        return SINGLETON_MBEANS.contains(clazz);
    }

    public static boolean isSingleton(String className) {
        Class clazz = null;

        // A null or unknown class name is not a singleton.
        if (className == null) {
            return false;
        }

        try {
            clazz = Class.forName(className);
            if (clazz != null) {
                return SINGLETON_MBEANS.contains(clazz);
            }
        } catch (ClassNotFoundException e) {
            // just fall through
        }
        return false;
    }

    public static boolean isSingleton(DynamicMBean mbean) {
        // If it's an app then _defer_ to the method that knows
        // how to answer that question.
        if (mbean instanceof ApplicationMBean) {
            // Applications are singletons exactly when they are synthetic.
            return isSynthetic((ApplicationMBean) mbean);
        }
        if (mbean instanceof WebLogicMBean) {
            return isSingleton(getMBeanClassFor(mbean));
        } else {
            // Wrappers are checked by the wrapped object's class name, since their class would be
            // DynamicMBean.
            return isSingleton(getMBeanClassNameFor(mbean));
        }
    }

    public static boolean isSpecificInterface(Class[] interfaces) {
        boolean isStandard = false;
        for (int i = 0; i < interfaces.length; i++) {
            // The interface is compared by name, so the commo interface class need not be loadable
            // here.
            if (interfaces[i].getName().equals("weblogic.management.commo.StandardInterface")) {
                isStandard = true;
                break;
            }
        }
        return isStandard;
    }

    public static boolean isSynthetic(ApplicationMBean mbean) {
        // stripSyntheticApps and isSingleton both rely on this test of the internal type.
        int t = mbean.getInternalType();
        return (t == 1 ||
            t == 3);
    }

    public static boolean isWLManagement(Class clazz) {
        // Anything that implements WebLogicMBean qualifies
        if (WebLogicMBean.class.isAssignableFrom(clazz) ||
            DynamicMBean.class.isAssignableFrom(clazz)) {
            // Any DynamicMBean qualifies, which includes every WebLogicMBean.
            return true;
        }

        // Anything that implements Principal qualifies
        if (Principal.class.isAssignableFrom(clazz)) {
            return true;
        }

        // As do certain WLS classes...

        if (clazz.equals(Acl.class) ||
            clazz.equals(ExecuteThread.class) ||
            clazz.equals(Socket.class) ||
            clazz.equals(Connection.class)) {
            // These four classes qualify by exact equality; their subclasses do not.
            return true;
        }


        // But not anything else

        return false;
    }

    public static WebLogicObjectName makeDomainObjectName(String domainName) {
        try {
            // "mydomain" gives an object name with name "mydomain", type "Domain" and domain
            // "mydomain".
            return new WebLogicObjectName(domainName, "Domain", domainName);
        } catch (MalformedObjectNameException e) {
            throw new NestedRuntimeException(e);
        }
    }

    public static void saveDomain(DomainMBean d)
    throws Exception
    {
        // The domain is saved through the repository named "Default" in the "weblogic" domain;
        // that lookup runs before d is checked for null.
        RepositoryMBean repos = (RepositoryMBean) getMBean(
            "Default",
            "Repository",
            getWeblogicDomain()
        );
        if (d == null) {
            throw new RuntimeException("Domain is null.");
        }
        repos.saveDomain(d.getName());
    }

    // orders the collection with the console's comparator
    public static Collection sort(Collection coll) {
        // A List is sorted in place and returned as the same object; any other collection is
        // copied into a new ArrayList first.
        if (!(coll instanceof List)) {
            coll = new ArrayList(coll);
        }
        Collections.sort((List)coll, ConsoleComparator.getInstance());
        return coll;
    }

    private static void special(Class parentClass, Class childClass) {
        // getMethods includes inherited public methods, so a getter declared on a superinterface
        // also qualifies.
        Method[] parents = parentClass.getMethods();
        for (int i = 0; i < parents.length; i++) {
            Method candidate = parents[i];
            Class returnClass = candidate.getReturnType();
            if (returnClass.isArray() &&
                returnClass.getComponentType() == childClass &&
                candidate.getParameterTypes().length == 0) {
                // The per-parent map is created on first use, so several child types can be
                // registered for one parent.
                Map specials = (Map) SPECIAL_PARENTS.get(parentClass);
                if (specials == null) {
                    specials = new HashMap();
                    SPECIAL_PARENTS.put(parentClass, specials);
                }
                specials.put(childClass, parents[i]);
                // Only the first matching method is recorded for a pair.
                return;
            }
        }
        // Thrown during class initialization when no method matches.
        throw new weblogic.utils.AssertionError(
            "not special!"+
            " parentClass="+parentClass+
            ", childClass="+childClass
        );
    }

    private static void stripRuntimeConfigs(Collection coll) {
        Iterator i = coll.iterator();
        WebLogicMBean it;
        while (i.hasNext()) {
            it = (WebLogicMBean) i.next();
            // Configuration beans whose object name has a location are removed; those without one
            // stay.
            if (it instanceof ConfigurationMBean &&
                it.getObjectName().getLocation() != null) {
                i.remove();
            }
        }
    }

    private static void stripSyntheticApps(Collection coll) {
        Iterator i = coll.iterator();
        Object it;
        while (i.hasNext()) {
            it = i.next();
            // Only synthetic applications are removed; other members of the collection stay.
            if (it instanceof ApplicationMBean &&
                isSynthetic((ApplicationMBean) it)) {
                i.remove();
            }
        }
    }

    public static void unregister(WebLogicMBean mbean)
        throws InstanceNotFoundException,
               RemoteException,
               MBeanRegistrationException, ManagementException {

        // A null bean is rejected before any other work.
        if (mbean == null) {
            throw new IllegalArgumentException(
                "bean cannot be null."
            );
        }

        // components and applications are removed through the deployer runtime
        if (mbean instanceof ComponentMBean) {
            // Removing a component removes its whole application through the deployer runtime, so
            // sibling components go too, and nothing further is done here.
            String app_name = ((ComponentMBean)mbean).getApplication().
                              getName();
            DeployerRuntimeMBean drt =
                DeployerRuntime.getDeployerRuntime();
            drt.remove(app_name, null, null);
            return;
        } else if (mbean instanceof ApplicationMBean) {
            // Applications are removed the same way, by name.
            String app_name = ((ApplicationMBean)mbean).getName();
            DeployerRuntimeMBean drt =
                DeployerRuntime.getDeployerRuntime();
            drt.remove(app_name, null, null);
            return;
        }

        if (mbean instanceof DeploymentMBean) {
            // Deployments have their targets cleared first; a failure there is ignored and
            // deletion continues.
            TargetMBean[] targets = new TargetMBean[0];
            try {
                ((DeploymentMBean) mbean).setTargets(targets);
            } catch (Exception e) {
                // nothing to do; the MBean is deleted anyway
            }
        }

        String className = mbean.getMBeanInfo().getClassName();

        try {
            // The bean's class is loaded from its info's class name to decide whether it is a
            // descriptor element.
            Class clazz = Class.forName(className);

            // handle XMLElementMBean embedded inside another MBean
            if (XMLElementMBean.class.isAssignableFrom(clazz)) {

                // get bean's parent and invoke its removeXXX() method
                WebLogicMBean parent = mbean.getParent();
                // The parent's class, from its info, is where the remove, or set, method is looked
                // up.
                Class c = Class.forName(parent.getMBeanInfo().getClassName());

                Method remover;
                Object[] args = new Object[] { (XMLElementMBean) mbean };

                try {
                    // A remove method taking the element type is preferred; without one the
                    // parent's setter is called with null to clear the element.
                    remover  = ReflectUtils.getRemover(c.getName(), clazz);
                } catch (NoSuchMethodException nsme) {
                    // Hmmm - this is kind of a kludge - we don't know the name
                    // of the removeXXX() method to call, but if it looks like
                    // this is an optional xml element, fall back to setting
                    // it to null.
                    try {
                        remover = ReflectUtils.getSetter(c.getName(), clazz, false);
                        args = new Object[] { null };
                    } catch (Exception ee) {
                        throw new MBeanRegistrationException(ee);
                    }
                }

                try {
                    // Failures inside the parent method are unwrapped and rethrown as registration
                    // exceptions.
                    remover.invoke(parent, args);
                } catch (InvocationTargetException e) {
                    Exception te = (Exception) e.getTargetException();
                    throw
                        new MBeanRegistrationException(te);
                } catch (IllegalAccessException e) {
                    throw
                        new MBeanRegistrationException(e);
                }
            }
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded skips the descriptor step and deletion goes on.
            e.printStackTrace();
        }

        // finally unregister the mbean; JMS durable subscriber runtime
        // mbeans are unregistered through their own MBeanHome
        if (className.equals("weblogic.management.runtime.JMSDurableSubscriberRuntimeMBean")) {
            // JMS durable subscriber runtimes are unregistered from the MBean server of the home
            // that holds them, found through the admin home implementation.
            MBeanHome mbeanhome =
                ((AdminMBeanHomeImpl)MBeans.getMBeanHome()).getHome(mbean);
            if (mbeanhome != null) {
                mbeanhome.getMBeanServer().unregisterMBean(mbean.getObjectName());
            } else {
                throw new InstanceNotFoundException("MBeanHome for this " +
                "JMS Durable Subscriber runtime mbean object not found");
            }

        } else {

            // Every other bean, including a descriptor element just detached from its parent, is
            // deleted from the admin home by object name.
            getMBeanHome().deleteMBean(mbean.getObjectName());
        }
    }
}
