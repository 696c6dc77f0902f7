/*
 * Models a session bean read from javadoc tags and generates its two deployment descriptor
 * fragments: the session element and the session-descriptor block with pool, cache, clustering and
 * JNDI settings. Construction reads the JNDI-name and session tags into fields, decides whether
 * the bean is stateful, reports tags that belong to the other kind and then verifies the bean.
 * generateDD and generateWLDD later read those fields, and the stateful flag picks which sections
 * generateWLDD emits.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;

import java.util.Properties;

public class SessionBean extends Bean {
  /**
   * Set once in readNewTags, from the type property or else from the create method signatures.
   */
  private boolean m_isStateful = false;
  /**
   * Default kept when the session tag has no transaction-type property.
   */
  private String m_transactionType = "Container";
  private String m_sfsbReplicationType = null;
  private String m_sfsbPersistentStoreDir = null;
  private String m_sfsbAllowConcurrentCalls = null;
  private String m_slsbIsClusterable = null;
  private String m_slsbBeanLoadAlgorithm = null;
  private String m_slsbCallRouterClassName = null;
  private String m_slsbMethodsAreIdempotent = null;

  /**
   * Field initializers run after super returns, so m_transactionType already holds "Container"
   * when readNewTags uses it as the default.
   */
  public SessionBean(ClassDoc cd, String module) {
    super(cd, module);
    readNewTags();
  }

  /**
   * Session beans have no CMP descriptor, so they contribute an empty string.
   */
  public String generateCMPDD() {
    return "";
  }

  public String generateDD() {
    StringBuffer sb = new StringBuffer();
    String sp2, sp3, sp4, sp5;
    sp2 = "    "; // Indent from Code
    sp3 = sp2 + "  "; // Indent from session
    sp4 = sp3 + "  "; // Indent from bean
    sp5 = sp4 + "  "; // Indent from label

    // Capitalized here, while generateWLDD uses lower case inside element names.
    String sessionType = isStateful() ? "Stateful" : "Stateless";

    sb.append(sp2).append("<session>\n");
    sb.append(Utils.xml(sp3, "ejb-name", getEJBName()));
    generateRemote(sb, sp3);
    generateLocal(sb, sp3);
    sb.append(Utils.xml(sp3, "ejb-class", getFullName()));
    sb.append(Utils.xml(sp3, "session-type", sessionType));
    if (m_transactionType != null) {
      sb.append(Utils.xml(sp3, "transaction-type", m_transactionType));
    }
    generateEnvEntries(sb);
    generateEJBRef(sb);
    generateLocalEJBRef(sb);
    generateSecurityRoleRef(sb);
    generateSecurityIdentity(sb);
    generateResourceRef(sb);
    generateResourceEnvRef(sb);

    // Hard-coded closing tag, matching the sp2 indent of the opening one.
    sb.append("    </session>\n");
    return sb.toString();
  }

  public void generateStatefulCache(StringBuffer sb) 
  {
    String s3 = "      ";
    String s4 = "        ";

    String maxBeans = getMaxBeansInCache();
    String timeoutSecs = getIdleTimeoutSeconds();

    // The wrapper is written only when at least one setting exists; with max-beans-in-cache 100
    // and no timeout, it holds just that one element.
    if ( maxBeans != null ||
         timeoutSecs != null )
    {
      sb.append(s3).append("<stateful-session-cache>\n");

      if (maxBeans != null) {
        sb.append(Utils.xml(s4, "max-beans-in-cache", maxBeans));
      }
      if (timeoutSecs != null) {
        sb.append(Utils.xml(s4, "idle-timeout-seconds", timeoutSecs));
      }

      sb.append(s3).append("</stateful-session-cache>\n");
    }
  }

  public void generateStatefulSessionClustering(StringBuffer sb) 
  {
    String s3 = "      ";
    String s4 = "        ";

    // Home clustering tags also trigger this section, and they are written before
    // replication-type.
    if ( (m_sfsbReplicationType != null) ||
         (hasHomeTag()) ) 
    {
      sb.append(s3).append("<stateful-session-clustering>\n");


      generateHomeTags(sb);

      if (m_sfsbReplicationType != null) {
        sb.append(Utils.xml(s4, "replication-type", m_sfsbReplicationType));
      }

      sb.append(s3).append("</stateful-session-clustering>\n");
    }
  }

  public void generateStatelessSessionClustering(StringBuffer sb) 
  {
    String s3 = "      ";
    String s4 = "        ";

    if ( (m_slsbIsClusterable != null) ||
         (m_slsbBeanLoadAlgorithm != null) ||
         (m_slsbCallRouterClassName != null) ||
         (m_slsbMethodsAreIdempotent != null) ||
         (hasHomeTag()) ) 
    {
      sb.append(s3).append("<stateless-clustering>\n");


      generateHomeTags(sb);
      if (m_slsbIsClusterable != null ) {
        // Normalizes the tag value: "TRUE" becomes "true", and anything that is not true in some
        // letter case, such as "yes", becomes "false".
        sb.append(Utils.xml(s4, "stateless-bean-is-clusterable", 
          ((new Boolean("true".equalsIgnoreCase(m_slsbIsClusterable)) ).toString() ) ) );
      }
      if (m_slsbBeanLoadAlgorithm != null ) {
        sb.append(Utils.xml(s4, "stateless-bean-load-algorithm", 
          m_slsbBeanLoadAlgorithm ) );
      }
      if (m_slsbCallRouterClassName != null ) {
        sb.append(Utils.xml(s4, "stateless-bean-call-router-class-name", 
          m_slsbCallRouterClassName ) );
      }
      if (m_slsbMethodsAreIdempotent != null ) {
        sb.append(Utils.xml(s4, "stateless-bean-methods-are-idempotent", 
          ((new Boolean("true".equalsIgnoreCase(m_slsbMethodsAreIdempotent)) ).toString() ) ) );
      }

      sb.append(s3).append("</stateless-clustering>\n");
    }
  }

  public String generateWLDD() {
    StringBuffer sb = new StringBuffer();
    String s2 = "    "; // Indent
    String s3 = "      "; // Indent from session
    String s4 = "        "; // Indent from bean
    String s5 = "          "; // Indent from label

    String sessionType = "stateless";
    if (isStateful()) {
      sessionType = "stateful";
    }

    // ejb-name comes first and is not wrapped here; the element after it is named
    // stateless-session-descriptor or stateful-session-descriptor.
    sb.append(Utils.xml(s2, "ejb-name", getEJBName()));

    sb.append(s2).append("<").append(sessionType).append("-session-descriptor>\n");
    
    // Stateless beans get pool and stateless clustering settings. Stateful beans get cache,
    // persistent store directory, stateful clustering and concurrent-call settings, in that order.
    if (!isStateful()) {
      generatePool(sb);
      generateStatelessSessionClustering(sb);
    }
    else {
      generateStatefulCache(sb);
      if (getPersistentStoreDir() != null)
        sb.append(Utils.xml(s3, "persistent-store-dir", getPersistentStoreDir()));
      generateStatefulSessionClustering(sb);
      if (getAllowConcurrentCalls() != null)
        sb.append(Utils.xml(s3, "allow-concurrent-calls", getAllowConcurrentCalls()));
    }

    sb.append(s2).append("</").append(sessionType).append("-session-descriptor>\n");

    // These sections follow the session descriptor for both kinds of bean.
    generateTransactionDescriptor(sb);
    generateResourceDescriptions(sb);
    generateCallByReference(sb);
    generateJNDINames(sb, s2);

    if (m_dispatchPolicy != null)
      sb.append(Utils.xml(s2, "dispatch-policy", m_dispatchPolicy));

    return sb.toString();
  }

  public String getAllowConcurrentCalls() 
  {
    return m_sfsbAllowConcurrentCalls;
  }

  public String getPersistentStoreDir() 
  {
    return m_sfsbPersistentStoreDir;
  }


  /**
   * A bean counts as stateful when any create method takes parameters: create(String id) makes it
   * stateful, while a lone no-argument create leaves it stateless. Used only when the session tag
   * has no type property.
   */
  private boolean isSessionStateful() {
    
    BeanMethod[] createMethods = getCreateMethods();
    for (int i = 0; i < createMethods.length; i++) {
      if (createMethods[i].getParameters().length > 0) {
        return true;
      }
    }
    return false;
  }

  private boolean isStateful() {
    return m_isStateful;
  }

  private void readNewTags() {

    // The JNDI tag is optional. Its remote and local values default to whatever the names already
    // hold, so an absent key keeps the earlier value.
    Properties pJndi = XJavadoc.findOptionalTag(getClassDoc(), Tags.JNDI_NAME);
    if (pJndi != null) {
      m_remoteJNDIName = pJndi.getProperty("remote", m_remoteJNDIName);
      m_localJNDIName = pJndi.getProperty("local", m_localJNDIName);
    }
    if (m_remoteJNDIName == null && m_localJNDIName == null) {
      Utils.warning(getEJBName(), "No JNDI name was found"); 
    }

    // Every property below is read from the session tag; ejb-name falls back to the current EJB
    // name.
    Properties p = XJavadoc.findMandatoryTag(getClassDoc(),
      Tags.SESSION);
    setEJBName(p.getProperty("ejb-name", getEJBName()));
    m_idleTimeoutSeconds = p.getProperty("idle-timeout-seconds");
    m_initialBeansInFreePool = p.getProperty("initial-beans-in-free-pool");
    m_maxBeansInFreePool = p.getProperty("max-beans-in-free-pool");
    m_maxBeansInCache = p.getProperty("max-beans-in-cache");
    m_defaultTransaction = p.getProperty("default-transaction");
    m_transTimeoutSeconds = p.getProperty("trans-timeout-seconds");
    m_enableCallByReference = p.getProperty("enable-call-by-reference");

    m_homeIsClusterable = p.getProperty("home-is-clusterable");
    m_homeLoadAlgorithm = p.getProperty("home-load-algorithm");
    m_homeCallRouterClassName = 
      p.getProperty("home-call-router-class-name");

    m_sfsbReplicationType = p.getProperty("replication-type");

    m_slsbIsClusterable = p.getProperty("is-clusterable");
    m_slsbCallRouterClassName = 
      p.getProperty("call-router-class-name");
    m_slsbMethodsAreIdempotent = p.getProperty("methods-are-idempotent");
    m_slsbBeanLoadAlgorithm = p.getProperty("bean-load-algorithm");

    m_dispatchPolicy = p.getProperty("dispatch-policy");
    
    // Any type other than "stateful" in some letter case, including a misspelling, makes the bean
    // stateless; an absent type falls back to isSessionStateful.
    String t = p.getProperty("type");
    if (t != null) {
      m_isStateful = t.equalsIgnoreCase("stateful");
    }
    else {
      m_isStateful = isSessionStateful();
    }
    // Keeps the "Container" default when the property is absent.
    m_transactionType = p.getProperty("transaction-type", m_transactionType);
    m_sfsbPersistentStoreDir = p.getProperty("persistent-store-dir");
    m_sfsbAllowConcurrentCalls = p.getProperty("allow-concurrent-calls");

    // Each branch is an else-if chain, so only the first conflicting tag is named even when
    // several are present. For example, a stateful bean with both max-beans-in-free-pool and
    // is-clusterable reports only max-beans-in-free-pool.
    String invalidTag = null;
    if (m_isStateful) {
      // Find stateless only elements
      if (m_maxBeansInFreePool != null) {
        invalidTag = "max-beans-in-free-pool";
      }
      else if (m_initialBeansInFreePool != null) {
        invalidTag = "initial-beans-in-free-pool";
      }
      else if (m_slsbIsClusterable != null) {
        invalidTag = "is-clusterable";
      }
      else if (m_slsbBeanLoadAlgorithm != null) {
        invalidTag = "bean-load-algorithm";
      }
      else if (m_slsbCallRouterClassName != null) {
        invalidTag = "call-router-class-name";
      }
      else if (m_slsbMethodsAreIdempotent != null) {
        invalidTag = "methods-are-idempotent";
      }
    }
    else {
      // Find stateful only elements
      if (m_sfsbReplicationType != null) {
        invalidTag = "replication-type";
      }
      else if (getIdleTimeoutSeconds() != null) {
        invalidTag = "idle-timeout-seconds";
      }
    }

    if (invalidTag != null) {
      Utils.error(getEJBName(), "A " + (m_isStateful ? "Stateful" : "Stateless") + 
        " Session Bean cannot have a tag \"" +  invalidTag + "\"");
    }

    // Security setup and bean verification run last, after every field above has been set.
    initSecurity(p);


    verifyBean();
  }

  /**
   * Replaces the value read from the session tag; later generateWLDD output uses the new value.
   */
  public void setAllowConcurrentCalls(String allowConcurrentCalls) 
  {
    m_sfsbAllowConcurrentCalls = allowConcurrentCalls;
  }

  public void setPersistentStoreDir(String persistentStoreDir) 
  {
    m_sfsbPersistentStoreDir = persistentStoreDir;
  }

}
