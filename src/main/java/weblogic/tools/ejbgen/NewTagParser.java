/*
 * Turns the javadoc tags on a bean class into the generator's model objects: create, home,
 * business and idempotent methods, EJB, resource and environment references, role mappings, method
 * permissions and isolation-level patterns. Every lookup starts from the ClassDoc and Bean held by
 * BaseTagParser and reads tag attributes through XJavadoc helpers, which give each tag occurrence
 * as a Properties object. The method finders collect results in a HashMap keyed by the method's
 * toString(), so entries with the same key collapse to one, then sort them with
 * BeanMethod.Compare. Create-method lookup walks the superclass chain and uses isLocalCreate or
 * isRemoteCreate to decide which interface each ejbCreate method belongs to.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Tag;
import com.sun.javadoc.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

public class NewTagParser extends BaseTagParser
{                                               
  /**
   * Stops the superclass walk in findCreateMethods; it is compared with ClassDoc.toString(), so
   * the walk ends before java.lang.Object's own methods are read.
   */
  private static final String OBJECT = "java.lang.Object";

  public NewTagParser(ClassDoc classDoc, Bean parent)
  {
    super(classDoc, parent);
  }

  /**
   * A non-null result means the tag is present; none of its attributes are looked at, so the tag
   * with no attributes still returns true.
   */
  public boolean findCreateDefaultRdbmsTables()
  {
    ClassDoc classDoc = getClassDoc();
    Properties props = XJavadoc.findOptionalTag(classDoc, 
                                                Tags.CREATE_DEFAULT_DBMS_TABLES);

    return (props != null);
  }
    
  public BeanMethod[] findCreateMethods()
  {
    return findCreateMethods(false);
  }

  /**
   * Walks from the bean class up through each superclass and keeps every method whose name starts
   * with "ejbCreate". The flag chooses whether LocalCreateMethod objects (named after the bean's
   * local interface) or CreateMethod objects (named after the remote interface) are built.
   * HashMap.put replaces an existing value, so when a superclass method has the same toString()
   * key as a subclass method visited earlier, the superclass entry is the one kept.
   */
  private BeanMethod[] findCreateMethods(boolean local)
  {
    String evalClassName = null;
    HashMap methods = new HashMap();
    ClassDoc cls = getClassDoc();
    BeanMethod method = null;

    while (cls != null && !OBJECT.equals(cls.toString())) {  
      MethodDoc[] mds = cls.methods();        
      for(int i=0; i<mds.length; i++) {
        String name = mds[i].name();
        // indexOf == 0 is a prefix test: "ejbCreate" and "ejbCreateWithName" both match, while
        // "doEjbCreate" does not.
        if (name.indexOf("ejbCreate")==0) {
          // An ejbCreate method with neither a local-method nor a remote-method tag passes both
          // isLocalCreate and isRemoteCreate, so it shows up in both the local and the remote
          // lists.
          if (local && isLocalCreate(mds[i].tags())) {
            evalClassName = getBean().getLocalName();
            method = new LocalCreateMethod(
              getBean(),
              evalClassName,
              Utils.unprefixField("ejb",name),
              Utils.convertParameters(mds[i].parameters()),
              Utils.convertExceptions(mds[i].thrownExceptions()),
              null, // throws clause
              mds[i].tags(),
              null,
              mds[i].commentText());
              methods.put(method.toString(), method);
          } else if (!local && isRemoteCreate(mds[i].tags())) {
            evalClassName = getBean().getRemoteName();
            method = new CreateMethod(
              getBean(),
              evalClassName,
              Utils.unprefixField("ejb",name),
              Utils.convertParameters(mds[i].parameters()),
              Utils.convertExceptions(mds[i].thrownExceptions()),
              null, // throws clause
              mds[i].tags(),
              null,
              mds[i].commentText());
              methods.put(method.toString(), method);
          }
        }
      }
      cls = cls.superclass();
    }

    // copy to array and sort before returning
    BeanMethod[] array = (BeanMethod[])
      methods.values().toArray(new BeanMethod[0]);
    Arrays.sort(array, BeanMethod.Compare);
    // An empty map gives a zero-length array, so callers never get null.
    return (array == null) ? new BeanMethod[0] : array;
  }

  /**
   * Returns null when the client-jar tag is absent or when it has no "file-name" attribute.
   */
  public String findEJBClientJar() {
    String ejbClientJar = null;
    Properties props = XJavadoc.findOptionalTag(getClassDoc(),
                                                Tags.EJB_CLIENT_JAR);
    if (props != null) { // filename will be null if missing attribute
      ejbClientJar = props.getProperty("file-name");
    }
    return ejbClientJar;
  }

  public HashMap findEJBLocalRefs()
  {
    return findLocalOrRemoteEJBRefs(false);
  }

  public HashMap findEJBRefs()
  {
    return findLocalOrRemoteEJBRefs(true);
  }

  /**
   * Builds one EnvEntry per tag occurrence, in the order findTags returns them; a missing name,
   * type or value is passed on as null.
   */
  public Collection findEnvEntries()
  {
    Collection envEntries = new LinkedList();
    Collection entries = XJavadoc.findTags(getClassDoc(), Tags.ENV_ENTRY);

    for (Iterator iter=entries.iterator(); iter.hasNext(); ) {
      Properties props = (Properties) iter.next();
      String name = props.getProperty("name");
      String type = props.getProperty("type");
      String value = props.getProperty("value");
      envEntries.add(new EnvEntry(name, type, value));
    }

    return envEntries;
  }

  /**
   * Collects the file generation options from the class tags.
   */
  public FileGenerationOptions findFileGenerationOptions(Bean bean) {

    // Every matching tag's attributes go into init on this one object in turn, so attributes from
    // later tags are applied on top of earlier ones.
    FileGenerationOptions result = new FileGenerationOptions();

    Collection entries = XJavadoc.findTags(getClassDoc(), Tags.FILE_GENERATION);
    for (Iterator itr = entries.iterator(); itr.hasNext(); ) {
      Properties props = (Properties) itr.next();
      result.init(props);
    }
    return result;
  }

  /**
   * Each method passed in must start with "ejbHome"; the first one that doesn't throws
   * EJBGenException and the whole lookup is abandoned. Roles, transaction attribute and ordering
   * number come from the given tag's attributes on that method. remoteFlag chooses HomeMethod or
   * LocalHomeMethod, and the name handed on is the method name with its "ejbHome" prefix handled
   * by Utils.unprefixField.
   */
  public BeanMethod[] findHomeMethods(Bean bean, MethodDoc[] mds, 
    boolean remoteFlag, EJBGenTag tag)
  {
    BeanMethod method = null;
    HashMap methods = new HashMap();

    for (int i=0; i<mds.length; i++) {
      String name = mds[i].name();

      // For example "ejbHomeCountAll" passes this check, while "homeCountAll" throws.
      if (name.indexOf("ejbHome") != 0) {
        throw new EJBGenException("Method " + name + " was tagged as a home "
          + "method but\ndoesn't start with \"ejbHome\"");
      }

      Properties prop = XJavadoc.findMethodProperties(getClassDoc(), mds[i], tag);

      // The transaction attribute is read from the "transaction-attribute" property here, as
      // findRemoteAndLocalMethods does.
      String transactionAttribute = prop.getProperty("transaction-attribute");
      String transactionIsolation = prop.getProperty("isolation-level");
      String rolesAllowed = prop.getProperty("roles");
      String orderingNumber = prop.getProperty("ordering-number");

      // No throws clause is set here; the method's declared exceptions are passed separately
      // through convertExceptions.
      String throwsClause = null;
      String returnType = mds[i].returnType().toString();
      if (remoteFlag) {
        method = new HomeMethod(
          bean, 
          returnType,
          Utils.unprefixField("ejbHome",name),
          Utils.convertParameters(mds[i].parameters()),
          Utils.convertExceptions(mds[i].thrownExceptions()),
          transactionAttribute,
          throwsClause,
          mds[i].tags(),
          rolesAllowed,
          mds[i].commentText(),
          orderingNumber);
        methods.put(method.toString(), method);
      } else {
        method = new LocalHomeMethod(
          bean, 
          returnType,
          Utils.unprefixField("ejbHome",name),
          Utils.convertParameters(mds[i].parameters()),
          Utils.convertExceptions(mds[i].thrownExceptions()),
          transactionAttribute,
          throwsClause,
          mds[i].tags(),
          rolesAllowed,
          mds[i].commentText(),
          orderingNumber);
        methods.put(method.toString(), method);
      }
    }

    // copy to array and sort before returning
    BeanMethod[] array = (BeanMethod[])
      methods.values().toArray(new BeanMethod[0]);
    Arrays.sort(array, BeanMethod.Compare);
    return (array == null) ? new BeanMethod[0] : array;
  }

  /**
   * Find and instantiate idempotent methods
   */
  public BeanMethod[] findIdempotentMethods(Bean bean) {
    // A List rather than a keyed map: a method that carries two of the four tags, each with
    // is-idempotent true, is added twice. The result is neither deduplicated nor sorted.
    List result = new ArrayList();

    // All variations of EJB Tags
    EJBGenTag[] tags = {
      Tags.REMOTE_METHOD,
      Tags.LOCAL_METHOD,
      Tags.REMOTE_HOME_METHOD,
      Tags.LOCAL_HOME_METHOD
    };

    // For each EJB Tag
    for (int tagIdx = 0; tagIdx < tags.length; ++tagIdx) {

      // Find methods
      MethodDoc[] methods = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(),
        tags[tagIdx].getName());

      for (int methodIdx = 0; methodIdx < methods.length; ++methodIdx) {
        // Find properties
        Properties props = XJavadoc.findMethodProperties(getClassDoc(),
          methods[methodIdx], tags[tagIdx]);

        // Get idempotent value
        String idempotent = props.getProperty("is-idempotent");

        // Ignore null values and non-true values
        if (idempotent != null && "true".equalsIgnoreCase(idempotent)) {
          MethodDoc method = methods[methodIdx];

          String returnType = method.returnType().toString();

          // Construct and add BeanMethod
          result.add(new BeanMethod(bean,
                                    returnType,
                                    method.name(),
                                    Utils.convertParameters(
                                      method.parameters()),
                                    Utils.convertExceptions(
                                      method.thrownExceptions()),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null));
        }
      }
    }

    return (BeanMethod[])result.toArray(new BeanMethod[0]);
  }

  /**
   * Each pattern tag becomes an IsolationLevel holding only the pattern and isolation level, with
   * an empty parameter list.
   */
  public Collection findIsolationLevelPatterns(Bean bean)
  {
    IsolationLevel isolationLevel = null;
    Collection isolationLevels = new LinkedList();
    Collection entries = XJavadoc.findTags(getClassDoc(),
      Tags.METHOD_ISOLATION_LEVEL_PATTERN);

    EJBGenTag tag = Tags.METHOD_ISOLATION_LEVEL_PATTERN;
    String nm = tag.getName();
    // The tag object is shared through Tags, so its name is changed only for the duration of the
    // fallback lookup and then put back. The fallback name is searched only when the current name
    // found no tags at all.
    tag.setName("ejbgen:method-isolation-level-pattern"); // temporarily change tag
    if (entries.size() == 0) {
      entries = XJavadoc.findTags(getClassDoc(),tag);
    }
    tag.setName(nm); // reset to original

    for (Iterator iter=entries.iterator(); iter.hasNext(); ) {
      Properties props = (Properties) iter.next();
      String pattern = props.getProperty("pattern");
      String isolation = props.getProperty("isolation-level");
      isolationLevel = new IsolationLevel(bean, null, pattern,
        new Parameter[0], isolation);
      isolationLevels.add(isolationLevel);
    }
    
    return isolationLevels;
  }

  /**
   * Same superclass walk as findCreateMethods(), but building LocalCreateMethod objects.
   */
  public BeanMethod[] findLocalCreateMethods()
  {
    return findCreateMethods(true);
  }

  /**
   * Gathers the methods carrying the local-home tag and builds LocalHomeMethod objects from them.
   */
  public BeanMethod[] findLocalHomeMethods(Bean bean)
  {
    MethodDoc[] mds = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(),
      Tags.LOCAL_HOME_METHOD.getName());
    return findHomeMethods(bean, mds, false, Tags.LOCAL_HOME_METHOD);
  }

  public BeanMethod[] findLocalMethods(Bean bean)
  {
    return findRemoteOrLocalMethods(bean, false); // false means local
  }

  /**
   * Results are keyed by reference name, so a later tag with the same name replaces an earlier
   * one. The interface class is read from the "remote" attribute for remote references and from
   * "local" for local ones.
   */
  private HashMap findLocalOrRemoteEJBRefs(boolean remote)
  {
    HashMap ejbRefs = new HashMap();        
    EJBGenTag tag = remote ? Tags.EJB_REF : Tags.EJB_LOCAL_REF;
    Collection entries = XJavadoc.findTags(getClassDoc(), tag);

    for (Iterator iter=entries.iterator(); iter.hasNext(); ) {
      Properties props = (Properties) iter.next();
      String name = props.getProperty("name");
      String type = props.getProperty("type");      
      String home = props.getProperty("home"); 
      String intf = props.getProperty(remote ? "remote" : "local");
      String jndi = props.getProperty("jndi-name");
      String link = props.getProperty("link");

      // since name is optional, here we set a default name of the link
      // default is based on the combination of: ejblink is "blah" then 
      // name will equal "ejb/blah".  
      if (name == null) {
        // Example: link="AccountBean" with no name gives "ejb/AccountBean". If link is also
        // missing, StringBuffer.append(null) appends the text "null", giving "ejb/null".
        name = new StringBuffer("ejb/").append(link).toString();
      }
      if (remote) {
        EJBRef ref = new EJBRef(name, type, home, intf, jndi, link);
        ejbRefs.put(name, ref);
      } else {
        EJBLocalRef ref = new EJBLocalRef(name, type, home, intf, jndi, link);
        ejbRefs.put(name, ref);
      }
    }

    return ejbRefs;
  }

  public Collection findMethodPermissionPatterns(Bean bean)
  {
    MethodPermission perm = null;
    Collection permissions = new LinkedList();
    Collection entries = XJavadoc.findTags(getClassDoc(),
      Tags.METHOD_PERMISSION_PATTERN);

    for (Iterator iter=entries.iterator(); iter.hasNext(); ) {
      Properties props = (Properties) iter.next();
      String pattern = props.getProperty("pattern");
      String roles = props.getProperty("roles");
      String htf = props.getProperty("interface");
      // When roles is missing the array holds a single null element; otherwise
      // Utils.parseMultiValueString splits the attribute into separate role names.
      String[] rolesArray = { roles };
      if (roles != null) {
        rolesArray = Utils.parseMultiValueString(roles);
      }
      perm = new MethodPermission(bean, pattern, rolesArray, htf);
      permissions.add(perm);
    }
    
    return permissions;
  }
  

  /**
   * For each tag in tagArray, every method carrying it becomes a BusinessMethod (remote) or
   * LocalMethod (local), with its return type passed through Utils.rewriteType and its name left
   * unchanged. Transaction attribute, isolation level, roles and ordering number are read from
   * that tag's attributes on the method.
   */
  private BeanMethod[] findRemoteAndLocalMethods(Bean bean, 
    EJBGenTag[] tagArray, boolean remote) {
    BeanMethod method = null;
    HashMap methods = new HashMap();

    for (int i=0; i<tagArray.length; i++) {
      MethodDoc[] mds = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(), 
        tagArray[i].getName());
      for (int j=0; j<mds.length; j++) {
        Properties prop = XJavadoc.findMethodProperties(getClassDoc(), mds[j], 
          tagArray[i]);
        Type returnType = mds[j].returnType();
        String transactionAttribute = prop.getProperty("transaction-attribute");
        String isolationLevel = prop.getProperty("isolation-level");
        String permissions = prop.getProperty("roles");
        String orderingNumber = prop.getProperty("ordering-number");
        String throwsClause = null;
        if (remote) {
          method = new BusinessMethod(
            bean,
            Utils.rewriteType(returnType.toString()), 
            mds[j].name(),
            Utils.convertParameters(mds[j].parameters()),
            Utils.convertExceptions(mds[j].thrownExceptions()),
            transactionAttribute,
            isolationLevel,
            throwsClause,
            mds[j].tags(),
            permissions,
            mds[j].commentText(),
            orderingNumber);
          methods.put(method.toString(), method);
        } else {
          method = new LocalMethod(
            bean,
            Utils.rewriteType(returnType.toString()), 
            mds[j].name(),
            Utils.convertParameters(mds[j].parameters()),
            Utils.convertExceptions(mds[j].thrownExceptions()),
            transactionAttribute,
            isolationLevel,
            throwsClause,
            mds[j].tags(),
            permissions,
            mds[j].commentText(),
            orderingNumber);
          methods.put(method.toString(), method);
        }
      }
    }

    // copy to array and sort before returning
    BeanMethod[] array = (BeanMethod[])
      methods.values().toArray(new BeanMethod[0]);
    Arrays.sort(array, BeanMethod.Compare);
    return (array == null) ? new BeanMethod[0] : array;
  }

  /**
   * Gathers the methods carrying the remote-home tag and builds HomeMethod objects from them.
   */
  public BeanMethod[] findRemoteHomeMethods(Bean bean)
  {
    MethodDoc[] mds = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(),
      Tags.REMOTE_HOME_METHOD.getName());
    return findHomeMethods(bean,mds, true, Tags.REMOTE_HOME_METHOD);
  }

  public BeanMethod[] findRemoteMethods(Bean bean)
  {
    return findRemoteOrLocalMethods(bean,true); // true means remote
  }


  /**
   * Only one tag is searched per call: the remote-method tag when remote is true, the local-method
   * tag otherwise.
   */
  private BeanMethod[] findRemoteOrLocalMethods(Bean bean,boolean remote)
  {
    EJBGenTag[] tagArray = new EJBGenTag[] { Tags.REMOTE_METHOD };
    if (!remote) {
      tagArray = new EJBGenTag[] { Tags.LOCAL_METHOD };
    }

    return findRemoteAndLocalMethods(bean, tagArray, remote);

  }

  /**
   * Keyed by "name"; a later tag with the same name replaces an earlier one, and a missing name
   * becomes a null key.
   */
  public HashMap findResourceEnvRefs()
  {
    HashMap resourceEnvTable = new HashMap();
    Collection entries = XJavadoc.findTags(getClassDoc(), Tags.RESOURCE_ENV_REF);

    for (Iterator iter=entries.iterator(); iter.hasNext(); ) {
      Properties props = (Properties) iter.next();
      String name = props.getProperty("name");
      String type = props.getProperty("type");
      String jndiName = props.getProperty("jndi-name");
      ResourceEnvRef ref = new ResourceEnvRef(name, type, jndiName);
      resourceEnvTable.put(name, ref);
    }

    return resourceEnvTable;
  }

  public HashMap findResourceRefs()
  {
    HashMap resourceRefTable = new HashMap();        
    Collection entries = XJavadoc.findTags(getClassDoc(), Tags.RESOURCE_REF);

    for (Iterator iter=entries.iterator(); iter.hasNext(); ) {
      Properties props = (Properties) iter.next();
      String name = props.getProperty("name");
      String type = props.getProperty("type");      
      String auth = props.getProperty("auth");      
      String jndi = props.getProperty("jndi-name");
      String scope = props.getProperty("sharing-scope");
      // ResourceRef takes sharing-scope before jndi-name, the reverse of the order in which they
      // are read above.
      ResourceRef ref = new ResourceRef(name, type, auth, scope, jndi);
      resourceRefTable.put(name, ref);
    }

    return resourceRefTable;
  }

  /**
   * Keyed by "role-name", so when a role is mapped twice only the last tag is kept; principals is
   * passed on as the raw attribute text.
   */
  public HashMap findRoleMappings()
  {
    HashMap roleMappings = new HashMap();
    Collection entries = XJavadoc.findTags(getClassDoc(), Tags.ROLE_MAPPING);

    for (Iterator iter=entries.iterator(); iter.hasNext(); ) {
      Properties props = (Properties) iter.next();
      String roleName = props.getProperty("role-name");
      String principals = props.getProperty("principals");
      String globalRole = props.getProperty("global-role");

      RoleMapping mapping = new RoleMapping(roleName, principals, globalRole);
      roleMappings.put(roleName, mapping);
    }

    return roleMappings;
  }

  /**
   * Unlike the map-based finders, this keeps every tag in order, duplicates included.
   */
  public List findSecurityRoleRefs(Bean bean)
  {
    List securityRoleRefs = new ArrayList();         
    Collection entries = XJavadoc.findTags(getClassDoc(), Tags.SECURITY_ROLE_REF);

    for (Iterator iter = entries.iterator(); iter.hasNext();) {
      Properties props = (Properties) iter.next();
      String roleName = props.getProperty("role-name");
      String roleLink = props.getProperty("role-link");
      SecurityRoleRef ref = new SecurityRoleRef(roleName, roleLink);
      securityRoleRefs.add(ref);
    }

    return securityRoleRefs;
  }

  /**
   * Defaults to "Value" when the tag or its "reference" attribute is missing. An accepted value
   * keeps the caller's spelling, so "LOCAL" is returned as "LOCAL"; any other value is reported
   * through Utils.error and the reference is left unchanged.
   */
  public String findValueObjectReference() {
    String reference = "Value";
    Properties props = XJavadoc.findOptionalTag(getClassDoc(), 
                                                Tags.VALUE_OBJECT);
    if (props != null) {
      String s = props.getProperty("reference");
      if (s != null) {
        if ("value".equalsIgnoreCase(s) ||
          "local".equalsIgnoreCase(s))
        {
         reference = s;
        } else {
          Utils.error("",
            "@" + Tags.VALUE_OBJECT + " reference="
            + " must be either Value or Local, not " + s);
         }
       }
     }
     return reference;
   }


  /**
   * Returns true if the name of any of the given tags contains the
   * local-method tag name.
   */
  private boolean hasLocalTag(Tag[] tags) {
    // Substring match: a tag whose name contains the local-method tag name anywhere, not only an
    // exact match, counts as local.
    for (int i=0; i<tags.length; i++) {
      String tagName = tags[i].name();
      int index = tagName.indexOf(Tags.LOCAL_METHOD.getName());
      if (index != -1) {
        return true; // yes, it has local tag
      }
    }
    return false; // no, it doesn't have local tag
  }

  /**
   * Substring match on the remote-method tag name, in the same way as hasLocalTag.
   */
  private boolean hasRemoteTag(Tag[] tags)  {
    for (int i=0; i<tags.length; i++) {
      String tagName = tags[i].name();
      int index = tagName.indexOf(Tags.REMOTE_METHOD.getName());
      if (index != -1) {
        return true; // yes, it has remote tag
      }
    }
    return false; // no, it doesn't have remote tag
  }

  /**
   * Truth table: no tags gives true, local only gives true, remote only gives false, both gives
   * true. In effect the result is false only for a method tagged remote and not local.
   */
  public boolean isLocalCreate(Tag[] tags) {
    boolean hasRemoteTag = hasRemoteTag(tags);
    boolean hasLocalTag = hasLocalTag(tags);
    return ((!hasRemoteTag && !hasLocalTag) || hasLocalTag);
  }

  /**
   * Mirror of isLocalCreate: false only when the method is tagged local and not remote, so an
   * untagged create method counts as both.
   */
  public boolean isRemoteCreate(Tag[] tags) {
    boolean hasRemoteTag = hasRemoteTag(tags);
    boolean hasLocalTag = hasLocalTag(tags);
    return ((!hasRemoteTag && !hasLocalTag) || hasRemoteTag);
  }
    
  /**
   * Writes to standard output with a "[NewTagParser]" prefix.
   */
  private static void printMessage(String message) 
  {
    System.out.println("[NewTagParser] " + message);
  }

}
