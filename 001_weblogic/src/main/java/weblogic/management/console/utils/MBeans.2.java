package weblogic.management.console.utils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Static utilities for managing WebLogic MBeans in the console.
 */
public abstract class MBeans { 

  /**
   * Keys are Class literals of MBean types and values are attribute-name Strings. The map is raw,
   * so callers cast on the way out. Every Class literal in the static block is loaded when this
   * class initializes. If one of those types is absent at runtime, initialization fails with an
   * error, and every later use of MBeans fails too, including uses that never touch that type.
   */
  private static final Map DISPLAY_NAME_ATTRIBUTES   = new HashMap();

  /**
   * Keys are MBean types and values are label keys rather than attribute names. These types have
   * no attribute that names a single instance, so every instance of one type shows the same label.
   */
  private static final Map DISPLAY_NAME_NO_PROPERTIES  = new HashMap();
  /**
   * Keys are lightweight runtime types and values are the MBean type they are named relative to. A
   * key can have only one parent, because a second put for the same key replaces the first.
   * Several keys may share one parent.
   */
  private static final Map LIGHTWEIGHT_PARENTS = new HashMap();  
  /**
   * Holds Class objects of types left out of the tree. contains() on an ArrayList compares with
   * equals, which for Class is identity, so only the exact type listed matches. The list does not
   * reject a repeated add, and each lookup scans it in full.
   */
  private static final Collection INVISIBLE_MBEANS     = new ArrayList();
  /**
   * Same structure as INVISIBLE_MBEANS: a plain list of exact Class objects, checked by linear
   * scan.
   */
  private static final Collection SINGLETON_MBEANS     = new ArrayList();

  /**
   * Keys are descriptor MBean interfaces and values are the Class objects of their
   * implementations. A lookup yields a class, not an instance. A lookup made with the implementing
   * class itself finds nothing, since only the interfaces are keys.
   */
  private static final Map DESCRIPTOR_IMPL_REWRITE = new HashMap();

  private static final Object domainLoadLock = new Object();

  // The static block comes after the field declarations so that all the
  // maps and collections exist before they are filled.
  static {
    // Special cases of a child MBean type under a given parent type.
    special(weblogic.management.descriptors.webapp.ServletMBean.class,
            weblogic.management.descriptors.webapp.ParameterMBean.class);
    // ParameterMBean is paired with two different parent types, and each pairing is a separate
    // call.
    special(weblogic.management.descriptors.webapp.WebAppDescriptorMBean.class,
            weblogic.management.descriptors.webapp.ParameterMBean.class);
    // ServletMBean is paired with two different child types, and each pairing is a separate call.
    special(weblogic.management.descriptors.webapp.ServletMBean.class,
            weblogic.management.descriptors.webapp.SecurityRoleRefMBean.class);


    // Types whose naming is meaningful only relative to the parent type
    // they are mapped to.
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.ExecuteThread.class,
                            weblogic.management.runtime.ExecuteQueueRuntimeMBean.class);
    // Connection and Socket both hang off ServerRuntimeMBean, so one parent type can appear as the
    // value for several keys.
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.Connection.class,
                            weblogic.management.runtime.ServerRuntimeMBean.class);
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.Socket.class,
                            weblogic.management.runtime.ServerRuntimeMBean.class);
    // The three JDBC profile types all name themselves relative to the connection pool runtime.
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.JDBCPreparedStatementCacheProfile.class,
                            weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean.class);
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.JDBCStatementProfile.class,
                            weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean.class);
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.JDBCConnectionLeakProfile.class,
                            weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean.class);
    LIGHTWEIGHT_PARENTS.put(weblogic.management.runtime.JTATransaction.class,
                            weblogic.management.runtime.JTARuntimeMBean.class);
    // This key lives in weblogic.jdbc.common.internal, not weblogic.management.runtime. It is
    // therefore a separate key from JDBCConnectionLeakProfile above, and it maps to the connector
    // pool rather than the JDBC pool.
    LIGHTWEIGHT_PARENTS.put(weblogic.jdbc.common.internal.ConnectionLeakProfile.class,
                            weblogic.management.runtime.ConnectorConnectionPoolRuntimeMBean.class);
    // Task runtimes are named by their Description.

    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.runtime.TaskRuntimeMBean.class,
				"Description");
    // Each task type needs its own entry even though TaskRuntimeMBean is already present. A
    // HashMap keyed by Class matches only the exact Class, so a lookup for a related type does not
    // fall back to another type's entry.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.runtime.DeploymentTaskRuntimeMBean.class,
				"Description");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.runtime.MigrationTaskRuntimeMBean.class,
				"Description");

    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.XMLRegistryEntryMBean.class,
                "PublicId");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.XMLEntitySpecRegistryEntryMBean.class,
                "PublicId");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.XMLParserSelectRegistryEntryMBean.class,
        "PublicId");


    // attribute that supplies the display name of each type
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.EJBRefMBean.class,
                                "EJBRefName");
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
    // ContainerTransactionMBean is named by its transaction attribute rather than by a name-like
    // attribute.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.ContainerTransactionMBean.class,
                                "TransAttribute");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.MethodMBean.class,
                                "MethodName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb11.MethodPermissionMBean.class,
                                "Description");

    // The ejb20 types are distinct Classes from their ejb11 namesakes. A type from either
    // descriptor version gets a display name only if its own package's entry exists.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.SessionMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.EntityMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.ejb20.MessageDrivenMBean.class,
                                "EJBName");
    // MessageDrivenDestinationMBean is named by its DestinationType attribute and is also a
    // singleton below.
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
    // PoolMBean has an entry here with an empty attribute name and also a label key in
    // DISPLAY_NAME_NO_PROPERTIES. Which of the two applies depends on the order in which a reader
    // checks the maps.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.weblogic.PoolMBean.class,
                                "");

    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp11.FinderMBean.class,
                                "FinderName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean.class,
                                "EJBName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp11.FieldMapMBean.class,
                                "CMPField");

    // The cmp20 WeblogicRDBMSBeanMBean and FieldMapMBean are separate keys from the cmp11 entries
    // above, with the same attribute names.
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
    // ColumnMapMBean is named by its foreign key column.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.cmp20.ColumnMapMBean.class,
                                "ForeignKeyColumn");


    // The application descriptor uses its DisplayName attribute, the same attribute as
    // SecurityConstraintMBean further down.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean.class,
                                "DisplayName");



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
    // JMX attribute names are case-sensitive, so each value must match its own type's spelling.
    // FilterMappingMBean above uses "UrlPattern" while ServletMappingMBean here uses "URLPattern";
    // changing either to match the other would name a different attribute.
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
    // The webappext types spell the attribute "JndiName", while the descriptors.weblogic types
    // earlier use "JNDIName". Keep each spelling with its own package.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webappext.ResourceDescriptionMBean.class,
        "JndiName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean.class,
        "JndiName");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean.class,
        "ResourcePath");
    // CharsetMappingMBean is named by its IANA charset name, and CharsetParamsMBean, its apparent
    // container, is hidden from the tree.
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

    // Local and remote WTC domains are both named by their AccessPoint attribute.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.WTCLocalTuxDomMBean.class,
        "AccessPoint");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.WTCRemoteTuxDomMBean.class,
        "AccessPoint");
    // Unlike every other value here, this one names two attributes joined by '+'. Whatever reads
    // this map has to accept that combined form for WTCPasswordMBean, or it will look up a single
    // attribute with that literal name.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.configuration.WTCPasswordMBean.class,
        "LocalAccessPoint+RemoteAccessPoint");
    // WTC exports and imports are both named by ResourceName.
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
    // ConnectorDescriptorMBean is the only entry whose naming attribute is plain "Name".
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.connector.ConnectorDescriptorMBean.class,
        "Name");
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.connector.SecurityPermissionMBean.class,
        "SecurityPermissionSpec");
    // Principal map entries are named by ResourceUsername.
    DISPLAY_NAME_ATTRIBUTES.put(weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean.class,
        "ResourceUsername");

    // label keys for types that have no naming attribute
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.ejb20.EJBJarMBean.class,
                                   "EJBJar.label");
    // The ejb11 and ejb20 EJBJarMBean types share one label key. Both therefore show the same
    // text, and changing that key's text changes both.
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

    // The cmp11 and cmp20 WeblogicRDBMSJarMBean types share one label key.
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean.class,
                                  "WeblogicRDBMSJar.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean.class,
                                   "WeblogicRDBMSJar.label");
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.cmp20.WeblogicQueryMBean.class,
                                   "WeblogicQuery.label");
    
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
    // The webappext ReferenceDescriptorMBean uses the same label key as the descriptors.weblogic
    // ReferenceDescriptorMBean above, although they are different Classes.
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
    // CharsetParamsMBean has a label key here although it is also listed in INVISIBLE_MBEANS.
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.webappext.CharsetParamsMBean.class,
        "CharsetParams.plural.short");
    
    DISPLAY_NAME_NO_PROPERTIES.put(weblogic.management.descriptors.connector.JarFilesMBean.class,
        "JarFiles.plural.short");    
    
    // The connector RAMBean and WeblogicRAMBean are singletons with fixed labels and no naming
    // attribute.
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
    // Listed types are treated as having one instance per parent. Many of them also appear in
    // DISPLAY_NAME_NO_PROPERTIES, so one fixed label serves as their name.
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
    // SecurityIdentityMBean is a singleton yet still has a naming attribute, Description, in
    // DISPLAY_NAME_ATTRIBUTES.
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.SecurityIdentityMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.RunAsMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.QueryMethodMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.MethodParamsMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.CMRFieldMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.ExcludeListMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.ExcludeListMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.ejb20.EnterpriseBeansMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.EntityDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.StatelessSessionDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.MessageDrivenDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.TransactionDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.ReferenceDescriptorMBean.class);
    // PoolMBean is a singleton, which fits its label key in DISPLAY_NAME_NO_PROPERTIES.
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.PoolMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.EntityCacheMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.PersistenceMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.EntityClusteringMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.weblogic.InvalidationTargetMBean.class);
    // PersistenceUseMBean is a singleton but is named by its TypeIdentifier attribute rather than
    // a label key.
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
    // J2EEApplicationDescriptorMBean is a singleton that is still named by its DisplayName
    // attribute.
    SINGLETON_MBEANS.add(weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.connector.RAMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.connector.WeblogicRAMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.connector.JarFilesMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.descriptors.cmp20.AutomaticKeyGenerationMBean.class);
    // From here on the singleton entries are configuration MBeans rather than
    // deployment-descriptor MBeans.
    SINGLETON_MBEANS.add(weblogic.management.configuration.SecurityMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.configuration.JTAMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.configuration.SNMPAgentMBean.class);
    // The WTC resource and bridge types are singletons and also have label keys in
    // DISPLAY_NAME_NO_PROPERTIES, so each shows one fixed label.
    SINGLETON_MBEANS.add(weblogic.management.configuration.WTCResourcesMBean.class);
    SINGLETON_MBEANS.add(weblogic.management.configuration.WTCtBridgeGlobalMBean.class);

    // don't display these in the tree
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean.class);
    // Every type hidden here, except RealmMBean, is also in SINGLETON_MBEANS and has a label key
    // in DISPLAY_NAME_NO_PROPERTIES. Removing one from this list makes it show up with that
    // existing label.
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.ejb11.EnterpriseBeansMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.ejb20.EnterpriseBeansMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.ejb20.RelationshipsMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.webappext.ReferenceDescriptorMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.webappext.CharsetParamsMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.webservice.old.WebServicesMBean.class);
    INVISIBLE_MBEANS.add(weblogic.management.descriptors.connector.JarFilesMBean.class);

    // RealmMBean is the only configuration type hidden, and it has no entry in the singleton list
    // or either display-name map.
    INVISIBLE_MBEANS.add(weblogic.management.configuration.RealmMBean.class);

    
    // Maps descriptor MBean interfaces to the classes that implement them.
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.application.SecurityRoleMBean.class,
                                weblogic.j2ee.dd.RoleDescriptor.class);
    // Application module interfaces map to classes in weblogic.j2ee.dd. The application
    // SecurityRoleMBean above is a different key from the webapp SecurityRoleMBean further down.
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.application.EJBModuleMBean.class,
                                weblogic.j2ee.dd.EJBModuleDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.application.WebModuleMBean.class,
                                weblogic.j2ee.dd.WebModuleDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.application.JavaModuleMBean.class,
                                weblogic.j2ee.dd.JavaModuleDescriptor.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.application.ConnectorModuleMBean.class,
                                weblogic.j2ee.dd.ResourceAdapterModuleDescriptor.class);

    // Web application descriptor interfaces map to classes in weblogic.servlet.internal.dd.
    // Implementation class names do not follow the interface names, for example EjbRefMBean maps
    // to EJBReference.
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

    // The webappext interfaces also map into weblogic.servlet.internal.dd. Several implementations
    // carry a WL prefix to stay distinct from the webapp implementations of similarly named types.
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

    // The older web service interfaces also map to implementations in the servlet descriptor
    // package.
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webservice.old.RPCServiceMBean.class,
                                weblogic.servlet.internal.dd.RPCServiceImpl.class);
    DESCRIPTOR_IMPL_REWRITE.put(weblogic.management.descriptors.webservice.old.MessageServiceMBean.class,
                                weblogic.servlet.internal.dd.MessageServiceImpl.class);

    // Connector interfaces map to classes in weblogic.connector.descriptor, each named after its
    // interface with an Impl suffix.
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

}
