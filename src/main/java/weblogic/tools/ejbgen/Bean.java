/*
 * Models one enterprise bean read from an annotated class and writes its pieces of the deployment
 * descriptors as indented XML. The constructor splits the class name into a package and a simple
 * name, then runs a tag parser that fills the parsed method arrays, reference maps and
 * file-generation options. Subclasses implement the three descriptor generators and call the
 * shared generate* helpers, which append fragments to a caller-supplied StringBuffer. Interface
 * and home class names are built from global Options prefixes and suffixes around a base name
 * stripped from the bean class name. A bean counts as local or remote when it has the matching
 * JNDI name or any explicit file-generation setting for that view.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Base class for the EJB descriptions built from an annotated bean class.
 */
public abstract class Bean
{
    // ----------------- Variables ------------------
    private String m_name;
    /**
     * Javadoc view of the annotated bean class; readNewTags hands it to the tag parser, so it must
     * be set before that call.
     */
    private com.sun.javadoc.ClassDoc m_privateClassDoc;

    /**
     * Deployment name of the bean, separate from the Java class name; stays null until setEJBName
     * is called, and getBaseName and verifyBean use it to label their errors.
     */
    private String m_ejbName;

    // user specified values
    protected String   m_defaultTransaction;
    protected String   m_transTimeoutSeconds;
    protected String   m_idleTimeoutSeconds;
    protected String   m_readTimeoutSeconds;
    protected String   m_ejbClientJar = null;
    protected String m_remoteJNDIName  ;
    protected String m_localJNDIName;

    protected String m_initialBeansInFreePool  = null;
    protected String m_maxBeansInCache         = null;
    protected String m_maxBeansInFreePool      = null;
    protected String m_homeIsClusterable       = null;
    protected String m_homeLoadAlgorithm       = null;
    protected String m_homeCallRouterClassName = null;
    protected String m_enableCallByReference   = null;
    protected String m_dispatchPolicy          = null;

    // package of the bean class, null if it has none
    private String m_package = null;

    // -- parsed values --
    private BeanMethod[] m_remoteMethods;
    /**
     * These arrays, maps and option objects are all filled by readNewTags during construction; the
     * initial empty collections are replaced by whatever the parser returns.
     */
    private BeanMethod[] m_localMethods;
    private BeanMethod[] m_createMethods;
    private BeanMethod[] m_localCreateMethods;
    private BeanMethod[] m_remoteHomeMethods;
    private BeanMethod[] m_localHomeMethods;
    private BeanMethod[] m_idempotentMethods;
    private Collection   m_envEntries = new LinkedList();
    private String       m_outputPath = null;
    private Map  m_ejbRefs            = new HashMap();
    private Map  m_resourceRefs       = new HashMap();
    private Map  m_resourceEnvRefs    = new HashMap();
    private Map  m_ejbLocalRefs       = new HashMap();
    private String m_useCallerIdentity    = null;
    private String m_runAs                = null;
    private String m_runAsIdentityPrincipal = null;
    /**
     * Stays null until readNewTags assigns the parser result; getRoleMappings reads values() from
     * it directly.
     */
    private Map  m_roleMappings           = null;
    private String m_valueObjectReference = null;
    private Collection m_methodPermissionPatterns = null;
    private Collection m_isolationLevelPatterns = null;
    /**
     * Tri-state settings read from the file-generation tag; isLocal, isRemote and the mustGenerate
     * methods call it without a null check, so they rely on readNewTags having set it.
     */
    private FileGenerationOptions m_fileGenerationOptions = null;
    private List       m_securityRoleRefs = null;



    /** listeners for EJB name changes */
    private List  m_ejbNameChangeListeners = new ArrayList();


    /**
     * Splits a fully qualified class name into package and simple name,
     * then reads the ejbgen tags of the class.
     */
    public Bean(ClassDoc classDoc, String name)
    {
        // Keeps the whole name at first, so a name without a dot, such as "AccountBean", leaves
        // m_name unchanged and m_package null.
        this.m_name = name;
        this.m_privateClassDoc = classDoc;
        int lastDot = name.lastIndexOf(".");
        if (lastDot != -1)
        {
            // For "pkg.sub.AccountBean" the last dot is at index 7, giving package "pkg.sub" and
            // simple name "AccountBean".
            m_package = name.substring(0, lastDot);
            this.m_name = name.substring(lastDot + 1);
        }
        // Runs inside the base constructor, so the parser sees this object before any subclass
        // constructor body or subclass field initializer has run.
        readNewTags();
    }


    //  --------------------- Public API -------------------------------------


    /**
     * Bean methods in subclasses
     */
    public abstract String generateDD();
    public abstract String generateWLDD();
    public abstract String generateCMPDD();



    /**
     * Debugging hook; does nothing here.
     */
    public void dump() { }

    /**
     * Appends enable-call-by-reference at a four-space indent only when the option was given;
     * otherwise sb is left unchanged.
     */
    public void generateCallByReference(StringBuffer sb)
    {
        String indent = "    ";
        if (this.m_enableCallByReference != null)
        {
            sb.append(Utils.xml(indent, "enable-call-by-reference", this.m_enableCallByReference));
        }
    }

    /**
     * Writes one ejb-ref element per remote EJB reference, with children two spaces deeper than
     * the element; entries come out in the map's iteration order, not tag order.
     */
    public void generateEJBRef(StringBuffer sb)
    {
        String indent      = "      ";
        String nextIndent  = indent + "  ";

        for (Iterator it = this.m_ejbRefs.values().iterator(); it.hasNext(); )
        {
            EJBRef ref = (EJBRef)it.next();
            sb.append(indent + "<ejb-ref>\n");
            sb.append(Utils.xml(nextIndent, "ejb-ref-name", ref.getEJBRefName() ));
            sb.append(Utils.xml(nextIndent, "ejb-ref-type", ref.getEJBRefType()));
            sb.append(Utils.xml(nextIndent, "home", ref.getEJBRefHome()));
            sb.append(Utils.xml(nextIndent, "remote", ref.getEJBRefRemote()));
            // ejb-link is optional and emitted only when the reference names a link target; the
            // four other children are always written.
            if (ref.getEJBRefLink() != null)
            {
                sb.append(Utils.xml(nextIndent, "ejb-link", ref.getEJBRefLink()));
            }

            sb.append(indent + "</ejb-ref>\n");
        }
    }


    /**
     * Each EnvEntry renders its own XML through toDDXML, so this method only concatenates the
     * fragments in the collection's iteration order.
     */
    public void generateEnvEntries(StringBuffer out)
    {
        // check if any envEntries were actually created
        if (getEnvEntries().size() > 0)
        {
            for (Iterator iterator = getEnvEntries().iterator(); iterator.hasNext(); )
            {
                EnvEntry entry = (EnvEntry)iterator.next();
                out.append(entry.toDDXML());
            }
        }
    }


    /**
     * Conditions here match hasHomeTag, so a caller can use hasHomeTag to decide whether to wrap
     * these elements in an enclosing element.
     */
    protected void generateHomeTags(StringBuffer sb)
    {
        String indent = "      ";
        String nextIndent = "        ";

        if (this.m_homeIsClusterable != null)
        {
            sb.append(Utils.xml(nextIndent, "home-is-clusterable", m_homeIsClusterable));
        }
        if (this.m_homeLoadAlgorithm != null)
        {
            sb.append(Utils.xml(nextIndent, "home-load-algorithm", m_homeLoadAlgorithm));
        }
        if (this.m_homeCallRouterClassName != null)
        {
            sb.append(Utils.xml(nextIndent, "home-call-router-class-name", m_homeCallRouterClassName));
        }
    }


    /** Appends the jndi-name and local-jndi-name xml tags. */
    public void generateJNDINames(StringBuffer sb, String indent)
    {
        // Both names get the same global JNDI prefix and suffix; with prefix "app/", name
        // "Account" and an empty suffix the element holds "app/Account".
        if (getRemoteJNDIName() != null)
        {
            sb.append(Utils.xml(indent, "jndi-name",
                                Options.getJNDIPrefix() + getRemoteJNDIName() + Options.getJNDISuffix() ));
        }

        // The local name is written independently of the remote one, so a bean with both JNDI
        // names gets both elements.
        if (getLocalJNDIName() != null)
        {
            sb.append(Utils.xml(indent, "local-jndi-name",
                                Options.getJNDIPrefix() + getLocalJNDIName() + Options.getJNDISuffix() ));
        }
    }


    /**
     * Generates the local and local-home tags in an ejb-jar.xml
     */
    public void generateLocal(StringBuffer sb, String indent)
    {
        String packagePrefix = getPackage();
        if(packagePrefix != null)
        {
            packagePrefix = packagePrefix + ".";
        }

        // Uses isLocal, so a bean with no local JNDI name still gets these elements when either
        // local file-generation option is set, even to false.
        if (isLocal())
        {
            sb.append(Utils.xml(indent, "local-home", getFullLocalHomeName()));
            sb.append(Utils.xml(indent, "local", getFullLocalName()));
        }
    }

    /**
     * Same layout as generateEJBRef but for local references, writing local-home and local in
     * place of home and remote.
     */
    public void generateLocalEJBRef(StringBuffer sb)
    {
        String indent      = "      ";
        String nextIndent  = indent + "  ";

        for (Iterator it = this.m_ejbLocalRefs.values().iterator(); it.hasNext(); )
        {
            EJBLocalRef ref = (EJBLocalRef)it.next();
            sb.append(indent + "<ejb-local-ref>\n");
            sb.append(Utils.xml(nextIndent, "ejb-ref-name", ref.getEJBRefName() ));
            sb.append(Utils.xml(nextIndent, "ejb-ref-type", ref.getEJBRefType()));
            sb.append(Utils.xml(nextIndent, "local-home", ref.getEJBRefHome()));
            sb.append(Utils.xml(nextIndent, "local", ref.getEJBRefLocal()));
            if (ref.getEJBRefLink() != null)
            {
                sb.append(Utils.xml(nextIndent, "ejb-link", ref.getEJBRefLink()));
            }
            sb.append(indent + "</ejb-local-ref>\n");
        }
    }


    /**
     * The pool element is emitted only when at least one pool size is set; inside it the max size
     * is always written before the initial size.
     */
    public void generatePool(StringBuffer out)
    {
        String indent = "      ";
        String nextIndent = "        ";

        if (m_initialBeansInFreePool != null || this.m_maxBeansInFreePool != null)
        {
            out.append(indent).append("<pool>\n");

            if (m_maxBeansInFreePool != null)
            {
                out.append(Utils.xml(nextIndent, "max-beans-in-free-pool", m_maxBeansInFreePool));
            }
            if (m_initialBeansInFreePool != null)
            {
                out.append(Utils.xml(nextIndent, "initial-beans-in-free-pool", m_initialBeansInFreePool));
            }

            out.append(indent).append("</pool>\n");
        }
    }

    /** Generate the remote tags for ejb-jar.xml */
    public void generateRemote(StringBuffer sb, String indent)
    {
        String packagePrefix = getPackage();
        if(packagePrefix != null)
        {
            packagePrefix = packagePrefix + ".";
        }

        // As in generateLocal, the test is isRemote, so an explicit remote file-generation option
        // alone is enough to emit home and remote.
        if (isRemote())
        {
            sb.append(Utils.xml(indent, "home", getFullHomeName()));
            sb.append(Utils.xml(indent, "remote", getFullRemoteName()));
        }
    }

    /**
     * Builds the WebLogic reference-descriptor block that maps each reference name to a JNDI name,
     * followed by the run-as principal.
     */
    public void generateResourceDescriptions(StringBuffer sb)
    {
        String indent        = "    ";
        String nextIndent    = "      ";
        String nextNextIndent= "        ";

        // The wrapper opens when any of the four maps is non-empty, even if every EJB reference is
        // later skipped for lacking a JNDI name, which leaves the wrapper with no children.
        if (m_ejbRefs.size() > 0 ||
            m_resourceRefs.size() > 0 ||
            m_ejbLocalRefs.size() > 0 ||
            m_resourceEnvRefs.size() > 0)
        {
            sb.append(indent).append("<reference-descriptor>\n");

            // ------- resource-ref tags
            for (Iterator it = this.m_resourceRefs.values().iterator(); it.hasNext(); )
            {
                ResourceRef ref = (ResourceRef)it.next();
                sb.append(nextIndent).append("<resource-description>\n");
                sb.append(Utils.xml(nextNextIndent, "res-ref-name", ref.getResRefName()));
                sb.append(Utils.xml(nextNextIndent, "jndi-name", ref.getResJNDIName()));
                sb.append(nextIndent).append("</resource-description>\n");
            }

            // ------ resource-env-ref tags
            for (Iterator it = this.m_resourceEnvRefs.values().iterator(); it.hasNext(); )
            {
                ResourceEnvRef ref = (ResourceEnvRef)it.next();
                sb.append(nextIndent).append("<resource-env-description>\n");
                sb.append(Utils.xml(nextNextIndent, "res-env-ref-name", ref.getResEnvRefName()));
                sb.append(Utils.xml(nextNextIndent, "jndi-name", ref.getResEnvJNDIName()));
                sb.append(nextIndent).append("</resource-env-description>\n");
            }


            // ----- ejb-reference-descriptor tags
            for(Iterator it = m_ejbRefs.values().iterator(); it.hasNext(); )
            {
                EJBRef ref = (EJBRef)it.next();
                // A reference without its own JNDI name cannot be mapped here, so it is reported
                // as a warning and left out rather than failing the run.
                if (ref.getEJBRefJNDIName() != null)
                {
                    sb.append(nextIndent).append("<ejb-reference-description>\n");
                    sb.append(Utils.xml(nextNextIndent, "ejb-ref-name", ref.getEJBRefName()));
                    sb.append(Utils.xml(nextNextIndent, "jndi-name", ref.getEJBRefJNDIName()));
                    sb.append(nextIndent).append("</ejb-reference-description>\n");
                }
                else
                {
                    Utils.warning(null,
                                  "EJB Reference '" + ref.getEJBRefName() + "' doesn't have a JNDI name." +
                                  "  Not generating <ejb-reference-descriptor> for it."
                        );
                }
            }

            // ----- ejb-local-reference-descriptor tags
            for(Iterator it = m_ejbLocalRefs.values().iterator(); it.hasNext(); )
            {
                EJBLocalRef ref = (EJBLocalRef)it.next();
                if (ref.getEJBRefJNDIName() != null)
                {
                    sb.append(nextIndent).append("<ejb-local-reference-description>\n");
                    sb.append(Utils.xml(nextNextIndent, "ejb-ref-name", ref.getEJBRefName()));
                    sb.append(Utils.xml(nextNextIndent, "jndi-name", ref.getEJBRefJNDIName()));
                    sb.append(nextIndent).append("</ejb-local-reference-description>\n");
                }
                else
                {
                    Utils.warning(null,
                                  "EJB Local Reference '" + ref.getEJBRefName() + "' doesn't have a JNDI name." +
                                  "  Not generating <ejb-local-reference-descriptor> for it."
                        );
                }
            }

            // ------ end reference-descriptor
            sb.append(indent).append("</reference-descriptor>\n");
        }

        // ------- run-as-identity-principal
        if (this.m_runAsIdentityPrincipal != null)
        {
            sb.append(Utils.xml(indent,  "run-as-identity-principal", this.m_runAsIdentityPrincipal));
        }
    }

    /**
     * Writes the standard resource-env-ref declarations; their JNDI mappings go out separately in
     * generateResourceDescriptions.
     */
    public void generateResourceEnvRef(StringBuffer sb)
    {
        String indent      = "      ";
        String nextIndent  = indent + "  ";

        for (Iterator it = this.m_resourceEnvRefs.values().iterator(); it.hasNext(); )
        {
            ResourceEnvRef ref = (ResourceEnvRef)it.next();
            sb.append(indent + "<resource-env-ref>\n");
            sb.append(Utils.xml(nextIndent, "resource-env-ref-name", ref.getResEnvRefName() ));
            sb.append(Utils.xml(nextIndent, "resource-env-ref-type", ref.getResType()));
            sb.append(indent + "</resource-env-ref>\n");
        }
    }

    public void generateResourceRef(StringBuffer sb)
    {
        String indent        = "      ";
        String nextIndent    = indent + "  ";

        // ------- resource-ref tags
        for (Iterator it = this.m_resourceRefs.values().iterator(); it.hasNext(); )
        {
            ResourceRef ref = (ResourceRef)it.next();
            sb.append(indent + "<resource-ref>\n");
            sb.append(Utils.xml(nextIndent, "res-ref-name", ref.getResRefName()));
            sb.append(Utils.xml(nextIndent, "res-type", ref.getResType() ));
            sb.append(Utils.xml(nextIndent, "res-auth", ref.getResAuth()));
            // res-sharing-scope is optional; the name, type and auth children are always written.
            if (ref.getResSharingScope() != null)
            {
                sb.append(Utils.xml(nextIndent, "res-sharing-scope", ref.getResSharingScope()));
            }
            sb.append(indent + "</resource-ref>\n");
        }
    }


    /** Generate the security-identity xml tags */
    public void generateSecurityIdentity(StringBuffer sb)
    {
        String indent       = "      ";
        String nextIndent   = indent + "  ";
        String nextNextIndent = nextIndent + "  ";
        // The wrapper opens when either option is present, whatever its value.
        if (getRunAs() != null ||
            getUseCallerIdentity() != null
            )
        {
            sb.append(indent + "<security-identity>\n");
            // Caller identity wins over run-as only for the text "true" in any case; if
            // use-caller-identity is "false" and run-as is absent, an empty security-identity
            // element is produced.
            if ("true".equalsIgnoreCase(getUseCallerIdentity()))
            {
                sb.append(nextIndent + "<use-caller-identity/>\n");
            }
            else if (getRunAs() != null)
            {
                sb.append(nextIndent + "<run-as>\n");
                sb.append(Utils.xml(nextNextIndent, "role-name", getRunAs()));
                sb.append(nextIndent + "</run-as>\n");
            }
            sb.append(indent + "</security-identity>\n");
        }
    }


    /**
     * Each SecurityRoleRef renders itself at a six-space indent; the list comes from the parser in
     * readNewTags and is iterated without a null check.
     */
    public void generateSecurityRoleRef(StringBuffer sb)
    {
        String indent = "      ";
        for (Iterator it = m_securityRoleRefs.iterator(); it.hasNext(); )
        {
            SecurityRoleRef ref = (SecurityRoleRef)it.next();
            sb.append(ref.toXML(indent));
        }
    }

    public void generateTransactionDescriptor(StringBuffer sb)
    {
        String indent = "    ";
        String nextIndent = "      ";
        String nextNextIndent = "        ";
        // The transaction-descriptor wrapper is written only when a transaction timeout is set,
        // since that timeout is its only child here.
        if(getTransTimeoutSeconds() != null)
        {
            sb.append(indent).append("<transaction-descriptor>\n");
            if(getTransTimeoutSeconds() != null)
            {
               sb.append(Utils.xml(nextIndent, "trans-timeout-seconds", getTransTimeoutSeconds()));
            }
            sb.append(indent).append("</transaction-descriptor>\n");
        }
    }


    /**
     * Derives the name core that interface and home names are built around by cutting the
     * configured EJB prefix and suffix off the simple class name; with neither option set it
     * returns m_name unchanged.
     */
    public String getBaseName()
    {
        String suffix = "EJB";
        String prefix = "Bean";
        String EJBSuffix = Options.getEJBSuffix();
        String EJBPrefix = Options.getEJBPrefix();
        String baseName = m_name;

        if ( (EJBSuffix != null && !"".equals(EJBSuffix)) || (EJBPrefix != null && !"".equals(EJBPrefix)))
        {
            // indexOf finds the first occurrence, not a trailing one: with suffix "Bean" the name
            // "AccountBean" gives 7, while "BeanCounterBean" gives 0.
            int beanNameEndPos = baseName.indexOf(EJBSuffix);
            int beanNameStartPos = baseName.indexOf(EJBPrefix);
            // find out if the ejb classname ends with "Bean" or "EJB" and set the
            // EJB suffix option accordingly
            if ((beanNameEndPos == -1))
            {

                // The two locals hold the alternative endings "EJB" and "Bean"; when the
                // configured suffix is one of them and is absent from the name, the other one is
                // tried.
                if (prefix.equals(EJBSuffix))
                {
                    beanNameEndPos = baseName.indexOf(suffix);
                    if (beanNameEndPos != -1)
                    {
                        // Changes the global option, so every later call, including those for
                        // other beans, uses the swapped suffix; for "AccountEJB" with suffix
                        // "Bean" the suffix becomes "EJB" and the end position 7.
                        Options.setEJBSuffix(suffix);
                    }
                }
                else if (suffix.equals(EJBSuffix))
                {
                    beanNameEndPos = baseName.indexOf(prefix);
                    if (beanNameEndPos != -1)
                    {
                        Options.setEJBSuffix(prefix);
                    }
                }
            }

            // The name must start with the prefix; an empty prefix matches at index 0, so with
            // prefix "" and suffix "Bean", "AccountBean" becomes substring(0, 7) = "Account".
            if (beanNameEndPos != -1 && beanNameStartPos == 0)
            {
                baseName = baseName.substring(EJBPrefix.length(), beanNameEndPos );
            }
            else
            {
                Utils.error(getEJBName(), "EJB class name " + m_name + " doesn't match the -ejbPrefix/-ejbSuffix options: '"+
                            EJBPrefix + "' '" + EJBSuffix +"'");
            }
            // Catches a cut that leaves nothing, such as "BeanCounterBean" with suffix "Bean"
            // giving substring(0, 0).
            if (baseName == null || "".equals(baseName))
            {
                Utils.error(getEJBName(), "The name of the EJB (" + m_name + ")" +
                            " doesn't match the prefix (" + EJBPrefix + ") and " +
                            "suffix (" + EJBSuffix + ") specified.");
            }
        }

        return baseName;
    }

    public com.sun.javadoc.ClassDoc getClassDoc()
    {
        return m_privateClassDoc;
    }


    /** Get the create methods */
    public BeanMethod[] getCreateMethods() {
        return m_createMethods;
    }


    public String getDefaultTransaction()
    {
       return m_defaultTransaction;
    }


    public String getEJBClientJar()
    {
        return m_ejbClientJar;
    }


    public Iterator getEJBLocalRefs()
    {
        return m_ejbLocalRefs.values().iterator();
    }

    public String getEJBName()
    {
        return m_ejbName;
    }

    public EJBRef getEJBRef(String key)
    {
        return (EJBRef)m_ejbRefs.get(key);
    }

    public Iterator getEJBRefs()
    {
        return m_ejbRefs.values().iterator();
    }


    public Collection getEnvEntries()
    {
        return m_envEntries;
    }

    /** Returns file generation options */
    private FileGenerationOptions getFileGenerationOptions() {
        return m_fileGenerationOptions;
    }


    /** Returns a fully qualified Java Class name */
    public String getFullEJBName()
    {
        // Uses the EJB deployment name rather than the class name, so the result is null-based
        // text like "pkg.null" until setEJBName has run.
        String className = getEJBName();
        if ( getPackage() != null )
        {
            className = getPackage() + "." + className;
        }
        return className;
    }

    /**
     * The getFull*Name methods each prepend the package with a dot when one exists; a class with
     * no package gets the bare name.
     */
    public String getFullHomeName()
    {
       String className = getHomeName();
       if ( getPackage() != null )
       {
          className = getPackage() + "." + className;
       }
       return className;
    }


    public String getFullLocalHomeName()
    {
       String className = getLocalHomeName();
       if ( getPackage() != null )
       {
          className = getPackage() + "." + className;
       }
       return className;
    }


    public String getFullLocalName()
    {
        String className = getLocalName();
        if ( getPackage() != null )
        {
            className = getPackage() + "." + className;
        }
        return className;
    }

    public String getFullName()
    {
       String className = getName();
       if ( getPackage() != null )
       {
          className = getPackage() + "." + className;
       }
       return className;
    }


    public String getFullRemoteName()
    {
        String className = getRemoteName();
        if ( getPackage() != null )
        {
            className = getPackage() + "." + className;
        }
        return className;
    }

    public String getHomeName()
    {
       // Each call recomputes getBaseName, so the name tracks the current global Options and may
       // itself change the EJB suffix option.
       return Options.getRemoteHomePrefix() + getBaseName() + Options.getRemoteHomeSuffix();
    }


    public BeanMethod[] getIdempotentMethods()
    {
        return m_idempotentMethods;
    }

    public String getIdleTimeoutSeconds()
    {
        return m_idleTimeoutSeconds;
    }


    /** Returns TransactionIsolationPattern tags objects.
     */
    public Collection getIsolationLevelPatterns() {
        return m_isolationLevelPatterns;
    }


    public BeanMethod[] getLocalCreateMethods() {
        return m_localCreateMethods;
    }

    public BeanMethod[] getLocalHomeMethods() {
        return m_localHomeMethods;
    }

    public String getLocalHomeName()
    {
        return Options.getLocalHomePrefix() + getBaseName() + Options.getLocalHomeSuffix();
    }

    public String getLocalJNDIName()
    {
        return m_localJNDIName;
    }

    public BeanMethod[] getLocalMethods() {
        return m_localMethods;
    }

    public String getLocalName()
    {
        return Options.getLocalPrefix() + getBaseName() + Options.getLocalSuffix();
    }

    public String getMaxBeansInCache()
    {
        return m_maxBeansInCache;
    }

    /** Returns MethodPermissionPattern tags objects. */
    public Collection getMethodPermissionPatterns() {
        return m_methodPermissionPatterns;
    }

    public String getName()
    {
        return m_name;
    }

    public String getPackage()
    {
        return m_package;
    }

    public String getReadTimeoutSeconds()
    {
        return m_readTimeoutSeconds;
    }


    /** Get the remote home methods */
    public BeanMethod[] getRemoteHomeMethods()
    {
       return m_remoteHomeMethods;
    }

    public String getRemoteJNDIName()
    {
       return m_remoteJNDIName;
    }


    /** Get the remote methods */
    public BeanMethod[] getRemoteMethods()
    {
        return m_remoteMethods;
    }

    public String getRemoteName()
    {
        // Built the same way as the home and local names; the assertion rejects an empty result,
        // which only happens when prefix, base name and suffix are all empty.
        String remoteName = Options.getRemotePrefix() + getBaseName() + Options.getRemoteSuffix();
        Debug.assertion(remoteName.length() > 0, "Illegal remote name:'" + remoteName + "'");
        return remoteName;
    }


    public Collection getRoleMappings()
    {
        // Returns the value view of the parsed mapping, so callers see role entries without their
        // keys.
        return m_roleMappings.values();
    }

    public String getRunAs()
    {
       return m_runAs;
    }


    public String getTransTimeoutSeconds()
    {
       return m_transTimeoutSeconds;
    }



    public String getUseCallerIdentity()
    {
        return m_useCallerIdentity;
    }

    /**
     * Return string name of class if this bean contains a value-object definition
     */

    public String getValueObjectReference()
    {
        return m_valueObjectReference;
    }

    /** Returns true if the <home> tag has an entry */
    protected boolean hasHomeTag()
    {
        // Must stay in step with the conditions in generateHomeTags.
        return ( m_homeIsClusterable != null ||
                 m_homeLoadAlgorithm != null ||
                 m_homeCallRouterClassName != null);
    }



    /**
     * Reads the security-related options from the properties.
     */
    protected void initSecurity(Properties map)
    {
        // Missing properties come back as null, which the generate methods read as not specified.
        m_useCallerIdentity  = map.getProperty("use-caller-identity");
        m_runAs              = map.getProperty("run-as");
        m_runAsIdentityPrincipal = map.getProperty("run-as-identity-principal");
    }


    /**
     * returns true if this instance of Bean is local;
     * both a local JNDI name and local file-generation options indicate
     * local beans.
     *
     */
    protected boolean isLocal()
    {
        // Checks the options for null, not for true, so an explicit false still marks the bean
        // local; this keeps the bean's view declared even when its class file is not generated.
        return (getLocalJNDIName() != null ||
                m_fileGenerationOptions.getGenerateLocalClass() != null ||
                m_fileGenerationOptions.getGenerateLocalHomeClass() != null
            );
    }

    /**
     * returns true if this instance of Bean is remote;
     * both a remote JNDI name and remote file-generation options indicate
     * remote beans.
     *
     */
    protected boolean isRemote()
    {
        // Same tri-state rule as isLocal, applied to the remote JNDI name and the remote and
        // remote-home options.
        return (getRemoteJNDIName() != null ||
                m_fileGenerationOptions.getGenerateRemoteClass() != null ||
                m_fileGenerationOptions.getGenerateRemoteHomeClass() != null
            );
    }


    /** Returns true if the local interface should be generated */
    public boolean mustGenerateLocalClass()
    {
        // An explicit true or false from the file-generation tag decides; when unset, the class is
        // generated only if the bean has a local JNDI name.
        Boolean mustGenerate = getFileGenerationOptions().getGenerateLocalClass();
        if (mustGenerate == null)
        {
            mustGenerate = new Boolean(getLocalJNDIName() != null);
        }
        return mustGenerate.booleanValue();
    }




    /** Returns true if the local home interface should be generated */
    public boolean mustGenerateLocalHomeClass()
    {
        // Same default as mustGenerateLocalClass: unset means generate only when a local JNDI name
        // exists.
        Boolean mustGenerate = getFileGenerationOptions().getGenerateLocalHomeClass();
        if (mustGenerate == null)
        {
            mustGenerate = new Boolean(getLocalJNDIName() != null);
        }
        return mustGenerate.booleanValue();
    }


    /** Returns true if pk class should be generated */
    boolean mustGeneratePKClass()
    {
        
        // Unlike the interface methods, an unset option here defaults to generating the
        // primary-key class.
        Boolean mustGenerate = getFileGenerationOptions().getGeneratePKClass();
        if (mustGenerate == null)
        {
            mustGenerate = Boolean.TRUE;
        }
        return mustGenerate.booleanValue();
    }


    /** Returns true if the remote interface should be generated */
    public boolean mustGenerateRemoteClass()
    {
        Boolean mustGenerate = getFileGenerationOptions().getGenerateRemoteClass();

        if (mustGenerate == null)
        {
            // Unset means the remote interface is generated only when a remote JNDI name exists.
            mustGenerate = new Boolean(getRemoteJNDIName() != null);
        }

        return mustGenerate.booleanValue();
    }

    /** Returns true if the remote home interface should be generated */
    public boolean mustGenerateRemoteHomeClass()
    {
        Boolean mustGenerate = getFileGenerationOptions().getGenerateRemoteHomeClass();
        if (mustGenerate == null)
        {
            // Unset means the remote home is generated only when a remote JNDI name exists.
            mustGenerate = new Boolean(getRemoteJNDIName() != null);
        }
        return mustGenerate.booleanValue();
    }


    /** Returns true if value class should be generated */
    boolean mustGenerateValueClass()
    {
        
        // An unset option defaults to generating the value class, as for the primary-key class.
        Boolean mustGenerate = getFileGenerationOptions().getGenerateValueClass();
        if (mustGenerate == null)
        {
            mustGenerate = Boolean.TRUE;
        }
        return mustGenerate.booleanValue();
    }


    // ---------------- Private Methods -------------------------------------
    private static void ppp(String msg)
    {
       // Prints a debugging line to standard output with a fixed "[Bean]" prefix.
       System.out.println("[Bean] " + msg);
    }


    /** Read and parse ejbgen:tags.
     *
     */
    private void readNewTags()
    {
        // The parser reads tags from the class Javadoc; the finders that take this bean receive it
        // during construction, before any subclass state has been set.
        NewTagParser ntp                  = new NewTagParser(getClassDoc(), this);
        m_envEntries                      = ntp.findEnvEntries();
        m_remoteMethods                   = ntp.findRemoteMethods(this);
        m_localMethods                    = ntp.findLocalMethods(this);
        m_createMethods                   = ntp.findCreateMethods();
        m_localCreateMethods              = ntp.findLocalCreateMethods();
        m_remoteHomeMethods               = ntp.findRemoteHomeMethods(this);
        m_localHomeMethods                = ntp.findLocalHomeMethods(this);
        m_idempotentMethods               = ntp.findIdempotentMethods(this);
        m_ejbRefs                         = ntp.findEJBRefs();
        m_ejbLocalRefs                    = ntp.findEJBLocalRefs();
        m_resourceRefs                    = ntp.findResourceRefs();
        m_ejbClientJar                    = ntp.findEJBClientJar();
        m_resourceEnvRefs                 = ntp.findResourceEnvRefs();
        m_roleMappings                    = ntp.findRoleMappings();
        m_valueObjectReference            = ntp.findValueObjectReference();
        m_methodPermissionPatterns        = ntp.findMethodPermissionPatterns(this);
        m_isolationLevelPatterns          = ntp.findIsolationLevelPatterns(this);
        m_fileGenerationOptions           = ntp.findFileGenerationOptions(this);
        m_securityRoleRefs                = ntp.findSecurityRoleRefs(this);
    }

    /** Set the EJB name.
     *
     */
    public void setEJBName(String name)
    {
        // Besides naming the bean in the descriptors, this name labels the errors from getBaseName
        // and verifyBean and feeds getFullEJBName.
        m_ejbName  = name;
    }


    /** Set the local JNDI name */
    public void setLocalJNDIName(String name)
    {
    
        m_localJNDIName = name;
    }


    /** Set the name of this class */
    public void setName(String newName)
    {
        // Replaces only the simple name; the package from the constructor is kept, so getFullName
        // combines it with the new name.
        this.m_name = newName;
    }

    public String toString()
    {
        // Shows the simple name without the package, for example "[Bean AccountBean]".
        return ("[Bean " + getName() + "]");
    }

   /**
    * This method contains some checks that are common to all kinds of EJBs.
    */
    protected void verifyBean()
    {
        //--  each bean must be remote or local --
        if (!isRemote() && !isLocal())
        {
            // Fires only when no JNDI name and no local or remote file-generation option of any
            // value exists, using the same tests as generateLocal and generateRemote.
            Utils.error(getEJBName(), "Is neither a local nor a remote EJB.  Please use either @ejbgen:jndi-name" +
                        " or @ejbgen:file-generation to fix this.");
        }
    }

}
