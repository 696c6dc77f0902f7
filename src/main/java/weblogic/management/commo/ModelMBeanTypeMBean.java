/*
 * Describes a management type as an MBean and creates the MBeans that are instances of that type.
 * Each type MBean holds an instance ModelMBeanInfo, taken from Commo or deserialized from a named
 * resource, and receives its own operations and attributes from one statically cached info that
 * every type shares. When a type is registered, postRegister builds its expanded instance info. It
 * merges every type named in "implements", then the "extends" type, then the type's own
 * definitions, and then records the type in the static typeMap. instantiate and createMBean clone
 * that expanded info into a new model MBean and attach a delegate object when a delegate class is
 * known. Any type named in "implements" or "extends" must already be in typeMap when a type that
 * names it is expanded.
 */
package weblogic.management.commo;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.management.Descriptor;
import javax.management.DescriptorAccess;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.JMRuntimeException;
import javax.management.MBeanException;
import javax.management.MBeanFeatureInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.modelmbean.DescriptorSupport;
import javax.management.modelmbean.InvalidTargetObjectTypeException;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanConstructorInfo;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.ModelMBeanNotificationInfo;
import javax.management.modelmbean.ModelMBeanOperationInfo;
import javax.management.modelmbean.RequiredModelMBean;

/**
 * An MBean instance representing a Commo type. This MBean is an instance of
 * ModelMBeanTypeMBean and is constructed dynamically for each Commo type.
 */
public class ModelMBeanTypeMBean extends BaseModelMBean {
		
  // The MBean type of the metamodel MBeans
  final static String mBeanTypeTypeObjectName = "WeblogicManagement:Type=CustomMBeanType,Name=CustomMBeanType";

  ///// Type data:
  // The type name
  String typeName = null;
  // The instance ModelMBeanInfo
  ModelMBeanInfo instanceMBeanInfo = null;
  // As above, but with extends & implements clauses expanded. Cached when
  // created.
  ModelMBeanInfo expandedInstanceMBeanInfo = null;
  // The impl class name
  private String instanceDelegateClassName = null;
  // The interface class name
  private String instanceInterfaceClassName = null;
  // The modelmbean class name
  private String instanceModelMBeanClassName = null;
  // The impl class
  private Class instanceDelegateClass = null;
  // The interface class
  private Class instanceInterfaceClass = null;
  // The modelmbean class
  private Class instanceModelMBeanClass = null;
  // Whether types data needs validation
  boolean validateOnLoad = false;
  // The instances of this type
  private Vector instanceExtent = null;
  // Whether this type has an extent
  private Boolean hasExtent = null;
  // Maps type names to ModelMBeanTypeMBeans instances
  private static Map typeMap = new Hashtable();
  // Is the type abstract
  Boolean isAbstract = null;
  
  /**
   * Holds the cached "classification" value of the expanded instance descriptor; it may
   * legitimately stay null.
   */
  private String classification = null;
  /**
   * A separate flag is needed because a null classification is a valid cached result, so null
   * alone cannot mean "not looked up yet".
   */
  private boolean notGotClassification = true;
  
		
  // Cached ModelMBeanInfo for ModelMBeanTypeMBeans.
  private static CommoModelMBeanInfoSupport modelMBeanTypeMBeanInfo = null;
  /**
   * These Class fields start null and are filled on first use through the pattern "field != null ?
   * field : (field = classLiteral(name))", so each class is resolved at most once per class
   * loader.
   */
  static Class commoModelMBeanType;
  static Class modelMBeanTypeMBeanType;
  static Class objectNameType;
  static Class descriptorType;
  static Class pairArrayType;
  static Class booleanType;
  static Class requiredModelMBeanType;
		
  // Constructor for the CustomMBeanType MBean
  ModelMBeanTypeMBean() throws Exception {	
  }
		
  // Constructor for custom types MBeans
  public ModelMBeanTypeMBean(String typeName, String delegateClassName,
			     String customTypesStoreName, String interfaceClassName, String modelMBeanClassName,
			     String dummyDescriptor)
    throws JMException {
    try {

      this.typeName = typeName;
      this.instanceInterfaceClassName = interfaceClassName;
      this.instanceDelegateClassName = delegateClassName;
      this.instanceModelMBeanClassName = modelMBeanClassName;
      // Commo's lookup for the type name is tried first; only when it yields null is the instance
      // info deserialized from the resource named customTypesStoreName, which must contain a
      // serialized ModelMBeanInfo.
      instanceMBeanInfo = Commo.getMBeanInfo(typeName);
      if(instanceMBeanInfo == null) {
	InputStream is = getResourceAsStream(customTypesStoreName);
	try {
	  // The finally block closes the raw stream even when readObject fails, so the resource is
	  // released on a bad or truncated store.
	  ObjectInputStream s = new ObjectInputStream(is);
	  instanceMBeanInfo = (ModelMBeanInfo)s.readObject();
	  s.close();
	} finally {
	  is.close();
	}
      }

      // The argument is null here; this type's own name and a persistPolicy of "never" are then
      // written on the descriptor of the returned info, which is read without cloning so the
      // settings land in minfo directly.
      CommoModelMBeanInfoSupport minfo = makeModelMBeanTypeMBeanInfo(null);
      Descriptor d = minfo.getMBeanDescriptorNoClone();
      d.setField("persistPolicy","never");
      d.setField("name", typeName);

      // The model MBean class is loaded through Commo and must be assignable to CommoModelMBean or
      // to ModelMBeanTypeMBean; any other class aborts construction with a
      // CommoOperationsException.
      instanceModelMBeanClass = Commo.loadClassGlobally(modelMBeanClassName);
      if(!(commoModelMBeanType!=null ? commoModelMBeanType : (commoModelMBeanType = classLiteral("weblogic.management.commo.CommoModelMBean"))).isAssignableFrom(instanceModelMBeanClass) &&
	 !(modelMBeanTypeMBeanType!=null ? modelMBeanTypeMBeanType : (modelMBeanTypeMBeanType = classLiteral("weblogic.management.commo.ModelMBeanTypeMBean"))).isAssignableFrom(instanceModelMBeanClass))
	throw new CommoOperationsException(null, "MBean type classes must be subtypes of CommoModelMBean");

      // Get the instance MBeanInfo, tag it with the impl class
      // name and the interface class name and the type name.
      Descriptor instanceDescriptor = Commo.getMBeanDescriptorEfficiently(instanceMBeanInfo);
      // These four tags travel with the instance info, so every instance built from it can name
      // its delegate class, its interface class, its model MBean class and the object name of its
      // type.
      instanceDescriptor.setField("delegateClassName", delegateClassName);
      instanceDescriptor.setField("interfaceClassName", interfaceClassName);
      instanceDescriptor.setField("modelMBeanClassName", modelMBeanClassName);
      instanceDescriptor.setField("mBeanType", Commo.getTypeObjectName(typeName));
      // booleanValue treats any value starting with "t" or "T" as true, so "true", "T" and "Tx"
      // all enable validation, while "yes" or a missing field do not.
      validateOnLoad = booleanValue(instanceDescriptor, "validateOnLoad");
      if(validateOnLoad) {
	// With validation on, both classes are loaded now through the MLet-based loadClass, so a
	// missing class makes construction fail instead of surfacing later at instantiation.
	instanceDelegateClass = loadClass(instanceDelegateClassName);
	instanceInterfaceClass = loadClass(instanceInterfaceClassName);
      }
      d.setField("validateOnLoad", validateOnLoad ? "true" : "false");
      // The flag has been copied to the type descriptor and is removed from the instance
      // descriptor. JMX descriptor field names are case-insensitive, so the lowercase name matches
      // the field read above.
      instanceDescriptor.removeField("validateonload");

      // The extent is kept when the instance descriptor asks for it or when Commo.forceExtents is
      // set. Marking "instanceExtent" on the type descriptor is what hasExtent() reads later, and
      // the Vector created here is what addExtent and removeExtent update.
      boolean hasExtent = booleanValue(instanceDescriptor, "instanceExtent") ||
	Commo.forceExtents;
      if(hasExtent) {
	instanceExtent = new Vector();
	d.setField("instanceExtent", "true");
      }
      instanceDescriptor.removeField("instanceextent");
      
      // The edited descriptors are written back to both infos before minfo is installed, so the
      // installed type info already carries the name, policy and flags set above.
      Commo.setMBeanDescriptorEfficiently(instanceMBeanInfo, instanceDescriptor);
      Commo.setMBeanDescriptorEfficiently(minfo, d);

      Commo.setMBeanInfoEfficiently(this, minfo);
      // The type MBean is its own managed resource, so operations such as createMBean and
      // instantiate in its info are invoked on this object.
      setManagedResource(this, "objectreference");
    } catch(Exception e) {
      // The converted exception is rethrown as a JMException when it is one and otherwise cast to
      // JMRuntimeException, the same pattern every public method below uses.
      Exception efinal = Commo.convertException(e,1,"Exception: "+e+" caught whilst constructing commo type:"+typeName);
      if (efinal instanceof JMException) throw (JMException)efinal;
      throw (JMRuntimeException)efinal;
    }
  }

  // Constructor for built-in type MBeans
  // Typeinfo is supplied as raw type MBeanInfo
  ModelMBeanTypeMBean(String typeName, String instanceDelegateClassName,
		      ModelMBeanInfo mbeanInfo, String mbeanInterfaceClassName,
		      String modelMBeanClassName, Descriptor totalDescriptor)
    throws JMException {
    try {
			
      this.typeName = typeName;
    
      // Build the MBeanInfo for this MBean
      ModelMBeanInfo info =
	makeModelMBeanTypeMBeanInfo(totalDescriptor);
      // Fill in some of the descriptor.
      Descriptor mbeanDescriptor =
	mbeanInfo.getDescriptors("mbean") [0];
      // Built-in types use "onUpdate" rather than the "never" used for custom types, and the
      // instance info's MBean descriptor, with the type name added, also becomes the descriptor of
      // this type MBean's info.
      mbeanDescriptor.setField("persistPolicy", "onUpdate");
      mbeanDescriptor.setField("name", typeName);
      info.setDescriptor(mbeanDescriptor, "mbean");
		
      // Initialise the instance delegate and interface classes.
      instanceDelegateClass = Class.forName(instanceDelegateClassName);
      instanceInterfaceClass = Class.forName(mbeanInterfaceClassName);

      // Save this info in the instance MBeanInfo so that it can
      // be used in creation of instances.
      mbeanDescriptor =
	mbeanInfo.getDescriptors("mbean") [0];
      // The MBean descriptor is read again before tagging and then written back with
      // setDescriptor, so the delegate, interface and type tags end up in the instance info
      // itself.
      mbeanDescriptor.setField("delegateClassName", instanceDelegateClassName);
      mbeanDescriptor.setField("interfaceClassName", mbeanInterfaceClassName);
      mbeanDescriptor.setField("mBeanType", Commo.getTypeObjectName(typeName));
      mbeanInfo.setDescriptor(mbeanDescriptor, "mbean");
			
      // instanceMBeanInfo is assigned last, after the type info and managed resource are in place;
      // an exception before this point leaves it unset.
      setModelMBeanInfo(info); 
      setManagedResource(this, "objectreference");
      this.instanceMBeanInfo = mbeanInfo;
    } catch(Exception e) {
      Exception efinal = Commo.convertException(e,1,"Exception: "+e+" caught whilst constructuring commo type:"+typeName);
      if (efinal instanceof JMException) throw (JMException)efinal;
      throw (JMRuntimeException)efinal;
    }
  }

  // ======================================================================
  // Static methods
  // ======================================================================
		
  static void addExtent(ObjectName typeon, ObjectName instanceon)
    throws Exception {
    // The "Name" key property of the type's object name is used as the typeMap key, so it must
    // equal the descriptor name under which initType registered the type. Unknown types and types
    // without an extent are ignored.
    String type = typeon.getKeyProperty("Name");
    ModelMBeanTypeMBean typembean =
      (ModelMBeanTypeMBean)typeMap.get(type);
    if(typembean != null && typembean.hasExtent())
      typembean.instanceExtent.addElement(instanceon);
  }

  /**
   * Only a String field value whose lowercase form starts with "t" is true; a null or missing
   * field yields false.
   */
  boolean booleanValue(Descriptor d, String name) {
    String value = (String)d.getFieldValue(name);
    if(value != null && value.toLowerCase().startsWith("t"))
      return true;
    else
      return false;
  }

  /**
   * A missing class is reported as NoClassDefFoundError, an Error, so callers of the lazy class
   * caches do not need to handle a checked exception.
   */
  static Class classLiteral(String s) {
    try {
      return Class.forName(s);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
		
  // Clones MBeanFeatureInfos
  private MBeanFeatureInfo cloneItem(MBeanFeatureInfo m) {
    // Returns a clone of the matching ModelMBean feature kind, or null for any other
    // MBeanFeatureInfo subtype.
    if(m instanceof ModelMBeanAttributeInfo)
      return (MBeanFeatureInfo)((ModelMBeanAttributeInfo)m).clone();
    if(m instanceof ModelMBeanConstructorInfo)
      return (MBeanFeatureInfo)((ModelMBeanConstructorInfo)m).clone();
    if(m instanceof ModelMBeanOperationInfo)
      return (MBeanFeatureInfo)((ModelMBeanOperationInfo)m).clone();
    if(m instanceof ModelMBeanNotificationInfo)
      return (MBeanFeatureInfo)((ModelMBeanNotificationInfo)m).clone();
    return null;
  }
		
  // Convert a descriptor to an array of pair objects. This is used only
  // by public methods.
  private Commo.Pair[] convertDescriptorToArray(Descriptor d) {
    // Produces one Pair per field name, in the order getFieldNames returns them; an empty
    // descriptor gives a zero-length array.
    String[] fields = d.getFieldNames();
    int nofields = fields.length;
    Commo.Pair[] pa = new Commo.Pair[nofields];
    for(int i = 0; i < nofields; i++) {
      String field = fields[i];
      pa[i] = new Commo.Pair(field, d.getFieldValue(field));
    }
    return pa;
  }
	
  // Creates an instance MBean with a default descriptor
  public ObjectInstance createMBean(ObjectName objectnameval)
    throws JMException {
    try {
	// Passing a null Pair array means "no extra descriptor fields", which instantiate handles by
	// skipping that step.
	return createMBean(objectnameval, (Commo.Pair[])null);
    } catch(Exception exception) {
      Exception e2 = Commo.convertException(exception, 1, "Exception creating new Commo MBean of type: "+typeName+" with objectname: "+objectnameval);
      if(e2 instanceof JMException)
	throw (JMException)e2;
      throw (JMRuntimeException)e2;
    }
  }

  // Creates an instance MBean and registers it with the MBeanServer.
  public ObjectInstance createMBean(ObjectName objectname, Descriptor d )
    throws JMException {
    try {
	return createMBean(objectname, convertDescriptorToArray(d));
    } catch(Exception exception) {
      Exception e2 = Commo.convertException(exception, 1, "Exception creating new Commo MBean of type: "+typeName+" with objectname: "+objectname);
      if(e2 instanceof JMException)
	throw (JMException)e2;
      throw (JMRuntimeException)e2;
    }
  }

  // Creates an instance MBean and registers it with the MBeanServer.
  public ObjectInstance createMBean(ObjectName objectname,
				     Commo.Pair[] extraDescriptorFields)
    throws JMException {
    try {
      // The instance is built by instantiate and then registered; an abstract type or a failed
      // registration surfaces through the converted exception below.
      RequiredModelMBean ni = instantiate(extraDescriptorFields);
      getMBeanServer().registerMBean(ni, objectname);
      // The returned ObjectInstance reports this fixed class name string, whatever class
      // instanceModelMBeanClass actually is.
      return new ObjectInstance(objectname, "javax.management.CommoModelMBean");
    } catch(Exception exception) {
      Exception e2 = Commo.convertException(exception, 1, "Exception creating new Commo MBean of type: "+typeName+" with objectname: "+objectname);
      if(e2 instanceof JMException)
	throw (JMException)e2;
      throw (JMRuntimeException)e2;
    }
  }
  
  // Return the MBeanFeatureInfo item for the given item,
  // or null if not found
  private MBeanFeatureInfo findItem(MBeanFeatureInfo[] arr,
				    MBeanFeatureInfo item) {
    // Names are compared case-insensitively. For operations and constructors the parameter types
    // must also match in order, so "reset(int)" does not match "reset(String)" and the scan goes
    // on. Any other kind matches on name alone. The array is expected to hold items of the same
    // kind as item, since m is cast to that kind.
    String itemname = item.getName();
    for(int i = 0; i < arr.length; i++) {
      MBeanFeatureInfo m = arr[i];
      if(itemname.equalsIgnoreCase(m.getName())) {
	// now compare signatures
	if(item instanceof ModelMBeanOperationInfo) {
	  ModelMBeanOperationInfo mm = (ModelMBeanOperationInfo)item;
	  ModelMBeanOperationInfo mmm = (ModelMBeanOperationInfo)m;
	  MBeanParameterInfo[] sig1 = mm.getSignature();
	  MBeanParameterInfo[] sig2 = mmm.getSignature();
	  if(signituresMatch(sig1, sig2)) 
	    return m;
	} else if(item instanceof ModelMBeanConstructorInfo) {
	  ModelMBeanConstructorInfo mm = (ModelMBeanConstructorInfo)item;
	  ModelMBeanConstructorInfo mmm = (ModelMBeanConstructorInfo)m;
	  MBeanParameterInfo[] sig1 = mm.getSignature();
	  MBeanParameterInfo[] sig2 = mmm.getSignature();
	  if(signituresMatch(sig1, sig2)) 
	    return m;
	} else if(item instanceof ModelMBeanNotificationInfo) {
	  // Notifications, like attributes in the final else, match on name alone without any
	  // signature check.
	  return m;
	} else
	  return m;
      }
    }
    return null;
  }
  
  // Returns the classification of this type.
  public String getClassification() throws JMException {
    try {
      // Reads the expanded info, so a classification set on an extended or implemented type is
      // inherited when the type itself defines none.
      if(notGotClassification) {
	classification = (String)
          Commo.getMBeanDescriptorEfficiently(getExpandedMBeanInstanceInfo()).getFieldValue("classification");
	notGotClassification = false;
      }
      return classification;
    } catch (Exception exception) {
	Exception e2 = Commo.convertException(exception, 1, "Can't get claasification tag for Commo MBean of type: "+typeName);
	if(e2 instanceof JMException)
	  throw (JMException)e2;
	throw (JMRuntimeException)e2;
    }
  }

  // Return the user's delegate instance, or null if none supplied.
  private Object getDelegateInstance(RequiredModelMBean mbean)
    throws MBeanException,
	   InstanceNotFoundException,
	   JMException,
	   IllegalAccessException,
	   NoSuchMethodException,
	   InstantiationException,
	   InvocationTargetException,
	   InvalidTargetObjectTypeException {
    Object userInstance = null;
    // A null class, meaning no delegate name or a class that could not be loaded, makes this
    // method return null and leaves the model MBean's managed resource untouched.
    Class clazz = getInstanceDelegateClass();
    if(clazz != null) {
      // first try a CommoModelMBean....
      Constructor c = null;
      try {
	// getConstructor needs an exact parameter type, so a constructor taking CommoModelMBean is
	// preferred, then one taking RequiredModelMBean, and only when neither exists is the public
	// no-argument constructor used.
	c = clazz.getConstructor(new Class[] {
	  commoModelMBeanType != null ? commoModelMBeanType : (commoModelMBeanType = classLiteral("weblogic.management.commo.CommoModelMBean"))
	  });
      } catch(NoSuchMethodException e) {
	// now try a ModelMBean...
	try {
	  c = clazz.getConstructor(new Class[] {
	      requiredModelMBeanType != null ? requiredModelMBeanType : (requiredModelMBeanType = classLiteral("javax.management.modelmbean.RequiredModelMBean"))
		});
	} catch(NoSuchMethodException e1) {
	}
      }
				
      if(c != null) {
	userInstance = c.newInstance(new Object[] { mbean });
      } else {
	userInstance = clazz.newInstance();
      }
      // The new delegate becomes the model MBean's managed resource, so operations invoked on the
      // instance are dispatched to it.
      mbean.setManagedResource(userInstance, "objectreference");
    }
    return userInstance;
  }
  
  Descriptor getDescriptorNoClone(MBeanFeatureInfo info)
    throws MBeanException {
    return getDescriptorI(info);
  }
  
  // Returns the expanded instance MBeanInfo (cached when created)
  public ModelMBeanInfo getExpandedMBeanInstanceInfo()
    throws JMException, JMRuntimeException {
	
    try {
      // The first successful expansion is cached for the life of this object. A failure before the
      // assignment further down leaves the cache empty, so the next call retries the whole
      // expansion.
      if(expandedInstanceMBeanInfo != null)
	return expandedInstanceMBeanInfo;
    
      CommoModelMBeanInfoSupport minfo = null;
      ModelMBeanInfoSupport mi =
        (ModelMBeanInfoSupport)instanceMBeanInfo;
      // The unexpanded info must be a ModelMBeanInfoSupport; when it is not already the Commo
      // subclass it is wrapped, so the no-clone accessors used below are available.
      if(!(mi instanceof CommoModelMBeanInfoSupport))
	minfo = new CommoModelMBeanInfoSupport(mi);
      else
	minfo = (CommoModelMBeanInfoSupport)mi;

      Descriptor d = minfo.getMBeanDescriptorNoClone();
      CommoModelMBeanInfoSupport expanded = null;
      // An info whose descriptor already says isExpanded is used as it stands, so an info expanded
      // earlier is not merged with its supertypes a second time.
      if(!booleanValue(d, "isExpanded")) {
	// Start with the empty info (no clone)
	CommoModelMBeanInfoSupport min = new CommoModelMBeanInfoSupport("", "", new ModelMBeanAttributeInfo[0],
					     new ModelMBeanConstructorInfo[0],
					     new ModelMBeanOperationInfo[0],
					     new ModelMBeanNotificationInfo[0]);
	// Set the mbean descriptor up
	Descriptor md = new DescriptorSupport();
	// The merge starts from an empty info whose MBean descriptor carries only the type name and
	// descriptortype "mbean".
	md.setField("name", d.getFieldValue("name"));
	md.setField("descriptortype", "mbean");
	min.setMBeanDescriptorNoClone(md);
	// Now merge all the interfaces.
	// First make a vector of them.
	String interfaces = (String)d.getFieldValue("implements");
	Vector interfaceV = new Vector();
	if(interfaces != null) {
	  int cindex = 0;
	  int index = 0;
	  // Splits the comma list and trims each entry, for example "A, B ,C" gives "A", "B" and "C".
	  // An empty string yields a single empty name.
	  while((cindex = interfaces.indexOf(",", index)) != -1) {
	    String nmbeanName =
	      interfaces.substring(index, cindex).trim();
	    interfaceV.addElement(nmbeanName);
	    index = cindex+1;
	  }
	  interfaceV.addElement(interfaces.substring(index).trim());
	}

	for(java.util.Enumeration enumvar =
              interfaceV.elements();enumvar.hasMoreElements();) {
	  String typeName = (String)enumvar.nextElement();
	  // Each named type must already be registered in typeMap, and its own expanded info is used,
	  // so inheritance chains expand recursively through each type's cache.
	  ModelMBeanTypeMBean typetype = (ModelMBeanTypeMBean)typeMap.get(typeName.trim());
	  min = merge(min, (CommoModelMBeanInfoSupport)typetype.getExpandedMBeanInstanceInfo(), true);
	}
	// Now merge the extension.
	String extension = (String)d.getFieldValue("extends");
	// Merging order decides precedence because every merge overrides: interfaces first, then the
	// extended type, and the type's own definitions last, so later definitions win on any shared
	// descriptor field.
	if(extension != null) {
	  ModelMBeanTypeMBean typetype = (ModelMBeanTypeMBean)
            typeMap.get(extension.trim());
	  min = merge(min, (CommoModelMBeanInfoSupport)typetype.getExpandedMBeanInstanceInfo(), true);
	}
	// Dropping "abstract" after merging the supertypes keeps an abstract parent from making this
	// type abstract; only the type's own "abstract" field survives the final merge.
	min.getMBeanDescriptorNoClone().removeField("abstract");
	// Now merge our defs over the top.
	expanded = merge(min, minfo, true);
      } else expanded = minfo;

      // If validation is required, do it.
      if(validateOnLoad)
	validateType(expanded);
		
      // If any attributes are encrypted, mark the MBeanInfo as having
      // encrypted attributes.
      ModelMBeanAttributeInfo[] attrs = (ModelMBeanAttributeInfo[])expanded.getAttributesNoClone();
      // The first attribute whose descriptor has "Encrypted" set marks the whole MBean descriptor
      // with "hasencryptedvalues" and ends the scan; later attributes need not be checked.
      for(int i=0; i<attrs.length; i++) {
	if(Commo.booleanValue(attrs[i].getDescriptor(), "Encrypted")) {
	  expanded.getMBeanDescriptorNoClone().setField("hasencryptedvalues", "true");
	  break;
	}
      }
			
      // Validation runs before this point, so only an info that passed validation is flagged as
      // expanded and cached.
      expanded.getMBeanDescriptorNoClone().setField("isExpanded", "true");	
      expandedInstanceMBeanInfo = expanded;
      return expandedInstanceMBeanInfo;
    } catch (Exception exception) {
	Exception e2 = Commo.convertException(exception,1,"Exception whilst creating expandedMBean info: "+exception.getMessage());
	if(e2 instanceof JMException) throw (JMException)e2;
	throw (JMRuntimeException)e2;
    }
  }	
	
  // Return the Class for the instance-level delegate.
  private Class getInstanceDelegateClass() throws JMException {
    try {
      // The class is resolved lazily: Class.forName first, then the MLet loader only when an MLet
      // service exists. If both fail, the field stays null, null is returned, and the next call
      // tries again.
      if(instanceDelegateClass == null) {
	if(instanceDelegateClassName == null)
	  return null;
	try {
	  instanceDelegateClass = Class.forName(instanceDelegateClassName);
	} catch(ClassNotFoundException e) {
	  if(Commo.getMLetService() != null)
	    instanceDelegateClass = loadClass(instanceDelegateClassName);
	}
      }
      return instanceDelegateClass;
    } catch (Exception exception) {
      Exception e2 = Commo.convertException(exception,1,"Can't get instance delegate class for Commo MBean of type: "+typeName);
      if(e2 instanceof JMException)
	throw (JMException)e2;
      throw (JMRuntimeException)e2;
    }	
  }	
	
  // Return the name of the delegate class
  public String getInstanceDelegateClassName() throws JMException, JMRuntimeException {
    try {
      return instanceDelegateClassName;
    } catch (Exception exception) {
      Exception e2 = Commo.convertException(exception, 1, "Can't get instance delegate class name for Commo MBean of type: " + typeName);
      if(e2 instanceof JMException)
	throw (JMException)e2;
      throw (JMRuntimeException)e2;
    }
  }
	
  // Returns a vector of all instances of this type.
  public Vector getInstanceExtent() throws JMException {
    try {
      // Returns null for a type created without an extent; otherwise this is the live Vector that
      // addExtent and removeExtent change.
      return instanceExtent;
    } catch (Exception exception) {
      Exception e2 = Commo.convertException(exception, 1, "Can't get instance extent for Commo MBean of type: " + typeName);
      if(e2 instanceof JMException)
	throw (JMException)e2;
      throw (JMRuntimeException)e2;
    }
  }
	
  // Return the Class for the instance-level interface
  private Class getInstanceInterfaceClass() throws JMException {
    try {
      // Lazy resolution as for the delegate class: Class.forName first, the MLet loader only when
      // an MLet service exists, and null when no name was given.
      if(instanceInterfaceClass == null) {
	if(instanceInterfaceClassName == null)
	  return null;
	try {
	  instanceInterfaceClass = Class.forName(instanceInterfaceClassName);
	} catch(ClassNotFoundException e) {
	  if(Commo.getMLetService() != null)
	    instanceInterfaceClass =
	      loadClass(instanceInterfaceClassName);
	}
      }
      return instanceInterfaceClass;
    } catch (Exception exception) {
      Exception e2 = Commo.convertException(exception, 1, "Can't get instance interface class for Commo MBean of type: " + typeName);
      if(e2 instanceof JMException)
	throw (JMException)e2;
      throw (JMRuntimeException)e2;
    }	
  }	
	
  // Return the name of the interface class
  public String getInstanceInterfaceClassName() throws JMException, JMRuntimeException {
    try {
      return instanceInterfaceClassName;
    } catch (Exception exception) {
      Exception e2 = Commo.convertException(exception, 1, "Can't get instance interface class name for Commo MBean of type: " + typeName);
      if(e2 instanceof JMException)
	throw (JMException)e2;
      throw (JMRuntimeException)e2;
    }
  }
	
  // Returns the value of the named field in the instance info MBean descriptor
  public Object getInstanceMBeanDescriptorValue(String name)
    throws MBeanException, JMException {
    // Reads from the expanded info, so fields inherited from supertypes are visible here; the
    // first call triggers the expansion.
    return Commo.getMBeanDescriptorEfficiently(getExpandedMBeanInstanceInfo()).getFieldValue(name);
  }
  
  // Returns the type MBean's descriptor (no clone)
  Descriptor getMBeanDescriptorNoClone() throws MBeanException {
    return getMBeanDescriptorI();
  }
  
  // Returns the type MBean's ModelMBeanInfo (no clone)
  ModelMBeanInfo getMBeanInfoNoClone() throws MBeanException {
    return getModelMBeanInfoI();
  }

  // Return the (unexpanded) instance MBeanInfo for this type
  public ModelMBeanInfo getMBeanInstanceInfo() throws JMException {
    try {
      // This is the info as given at construction, without merged supertype definitions.
      return instanceMBeanInfo;
    } catch (Exception exception) {
      Exception e2 = Commo.convertException(exception, 1, "Can't get instance MBeanInfo for Commo MBean of type: "+typeName);
      if(e2 instanceof JMException)
	throw (JMException)e2;
      throw (JMRuntimeException)e2;
    }
  }
  
  public String getObjectName() {
    return super.getObjectNameI();
  }
  
  static InputStream getResourceAsStream(String name)
    throws JMException, JMRuntimeException, ClassNotFoundException {
    // Resources are looked up through the MLet service, which must exist when a custom type is
    // built from a store resource.
    return Commo.getMLetService().getResourceAsStream(name);
  }
  
  private Class getType(String typeName) throws Exception {
    Class vclass = null;
    String trimmedName = typeName.trim();
    // The eight primitive type names, surrounding spaces ignored, map to their primitive Class,
    // for example " int " gives Integer.TYPE. Every other name is treated as a class name.
    if(trimmedName.trim().equals("int"))
      vclass = Integer.TYPE;
    else if(trimmedName.trim().equals("boolean"))
      vclass = Boolean.TYPE;
    else if(trimmedName.trim().equals("long"))
      vclass = Long.TYPE;
    else if(trimmedName.trim().equals("float"))
      vclass = Float.TYPE;
    else if(trimmedName.trim().equals("double"))
      vclass = Double.TYPE;
    else if(trimmedName.trim().equals("char"))
      vclass = Character.TYPE;
    else if(trimmedName.trim().equals("byte"))
      vclass = Byte.TYPE;
    else if(trimmedName.trim().equals("short"))           
      vclass = Short.TYPE;
    else {
      // The result of Class.forName is discarded and its failure ignored; the Class returned
      // always comes from loadClass, so a name the MLet loader cannot resolve fails with
      // ClassNotFoundException.
      try {
	Class.forName(typeName);
      } catch(Exception e) {
      }
      vclass = loadClass(typeName);
    }
    return vclass;
  }
	
  // Return the type map (mapping type names to ModelMBeanTypeMBean objects)
  static Map getTypeMap() {
    return typeMap;
  }
  
  private boolean hasExtent() throws Exception {
    // The answer is computed once and cached. With Commo.forceExtents set every type has an
    // extent; otherwise it is read from the type descriptor's "instanceExtent" field set by the
    // constructor.
    if(hasExtent == null) {
      if(Commo.forceExtents) {
	hasExtent = new Boolean(true);
      } else {
	Descriptor d = getMBeanDescriptorNoClone();
	hasExtent = new Boolean(booleanValue(d, "instanceExtent"));
      }
    }
    return hasExtent;
  }
	
  // Registers this type in the type map under its descriptor name.
  void initType() throws Exception {
    Descriptor d = getMBeanDescriptorNoClone();
    // The key is the type descriptor's "name" field, which both constructors set to the type name;
    // addExtent, removeExtent and expansion all look types up by that key.
    typeMap.put(d.getFieldValue("name"), this);
  }

  // Instantiate a new instance
  public RequiredModelMBean instantiate() throws JMException {
    try {
	return instantiate((Commo.Pair[])null);
    } catch (Exception exception) {
	Exception e2 = Commo.convertException(exception,1,"Exception instantiating new Commo MBean of type: "+typeName);
	if(e2 instanceof JMException)
	  throw (JMException)e2;
	throw (JMRuntimeException)e2;
    }
  }

  // Instantiate a new instance
  public RequiredModelMBean instantiate(Descriptor d) throws JMException {
    try {
	return instantiate(convertDescriptorToArray(d));
    } catch (Exception exception) {
	Exception e2 = Commo.convertException(exception,1,"Exception instantiating new Commo MBean of type: "+typeName);
	if(e2 instanceof JMException)
	  throw (JMException)e2;
	throw (JMRuntimeException)e2;
    }
  }

  // Instantiate a new instance using a fresh copy of the MBeanInfo, and
  // filling in the descriptor with any given values
  public RequiredModelMBean instantiate(Commo.Pair[] extraDescriptorFields)
    throws JMException, JMRuntimeException {
    try {
      // Abstract types cannot be instantiated; isAbstract reads the expanded descriptor, where
      // only the type's own "abstract" field remains.
      if(isAbstract())
	throw new CommoOperationsException(null, "Attempt to instantiate an abstract class: " + typeName);
      // Each instance receives its own clone of the expanded info, so descriptor changes made for
      // one instance do not reach the cached type info.
      ModelMBeanInfo newInfo = (ModelMBeanInfo)getExpandedMBeanInstanceInfo().clone();
	
      // Update the MBeanInfo descriptor
      Descriptor ourDescriptor = 
        Commo.getMBeanDescriptorEfficiently(newInfo);
      // Dummy the name in for now....
      ourDescriptor.setField("name", "Instance of: "+typeName);
      // Each supplied pair is set as a descriptor field in array order, so a later pair with the
      // same name overwrites an earlier one; the whole array is also stored under
      // "additionalDescriptorElements".
      if(extraDescriptorFields != null) {
	int nofields = ourDescriptor.getFieldNames().length;
	Commo.Pair[] pa = new Commo.Pair[nofields];
	for(int i = 0; i < extraDescriptorFields.length; i++) {
	  Commo.Pair p = extraDescriptorFields[i];
	  ourDescriptor.setField(p.getName(), p.getValue());
	}
      
	// Set (possibly overwriting) the additionalDescriptorElements field
	// to hold the ones supplied
	ourDescriptor.setField("additionalDescriptorElements", extraDescriptorFields);
      }

      // Instantiate the ModelMBean
      RequiredModelMBean instMBean =
	(RequiredModelMBean)instanceModelMBeanClass.newInstance();
      // Set the descriptor and MBeanInfo
      Commo.setMBeanDescriptorEfficiently(newInfo, ourDescriptor);
      Commo.setMBeanInfoEfficiently(instMBean, newInfo);

      // Instantiate a delegate if required
      Object delegate = getDelegateInstance(instMBean);
      if(delegate != null)
	instMBean.setManagedResource(delegate, "objectreference");

      return instMBean;
    } catch (Exception exception) {
	Exception e2 = Commo.convertException(exception,1,"Exception instantiating new Commo MBean of type: "+typeName);
	if(e2 instanceof JMException)
	  throw (JMException)e2;
	throw (JMRuntimeException)e2;
    }
  }
  
  // Returns whether the type is abstract, as given by the expanded
  // instance MBeanInfo. The result is cached.
  public Boolean isAbstract() throws JMException {
    try {
      // The result is computed once from the expanded descriptor and cached as a Boolean, so later
      // changes to the descriptor do not affect it.
      if(isAbstract == null) {
	boolean a = booleanValue(Commo.getMBeanDescriptorEfficiently(getExpandedMBeanInstanceInfo()), "abstract");
	if(a) isAbstract = new Boolean(true); else isAbstract = new Boolean(false);
      }
      return isAbstract;
    } catch (Exception exception) {
      Exception e2 = Commo.convertException(exception, 1, "Can't get abstract tag for Commo MBean of type: "+typeName);
      if(e2 instanceof JMException)
	throw (JMException)e2;
      throw (JMRuntimeException)e2;
    }
  }

  // Tests for strings that look like booleans: true vs T, false vs F
  static boolean isRedHerring(Object v1, Object v2) {
    // Treats a full boolean word and an abbreviation as equal in either order and ignoring case,
    // for example "true" and "T" or "False" and "f". Non-strings and "true" against "false" give
    // false.
    if(!(v1 instanceof String) || !(v2 instanceof String)) return false;
    String s1 = ((String)v1).toLowerCase();
    String s2 = ((String)v2).toLowerCase();
    if(s1.equals("true") && s2.startsWith("t")) return true;
    if(s1.equals("false") && s2.startsWith("f")) return true;
    if(s2.equals("true") && s1.startsWith("t")) return true;
    if(s2.equals("false") && s1.startsWith("f")) return true;
    return false;
  }
	
  static Class loadClass(String name) throws ClassNotFoundException {
    try {
      // Every failure, including the MLet lookup itself failing, is reported as
      // ClassNotFoundException with the original exception as its cause.
      return Commo.getMLetService().loadClass(name);
    } catch (Exception e) {
      throw
	(new ClassNotFoundException("Can't load class: " + name, e));
    }
  }

  // Returns a ModelMBeanAttributeInfo with the specified attributes.
  private ModelMBeanAttributeInfo makeModelMBeanAttributeInfo(String name,
							      String type,
							      String description,
							      boolean readable,
							      boolean writable,
							      boolean is,
							      String getMethod,
							      String setMethod)
    throws NoSuchMethodException, MBeanException {
    // The empty description given to the constructor is replaced by the descriptor's "description"
    // field set below.
    ModelMBeanAttributeInfo m = 
      new ModelMBeanAttributeInfo(name, type, "", readable, writable, is);
    Descriptor d = getDescriptorNoClone(m);
    d.setField("currencyTimeLimit", "-1");
    d.setField("description", description);
    d.setField("visibility", "1");
    if(getMethod != null)
      d.setField("getMethod", getMethod);
    if(setMethod != null)
      d.setField("setMethod", setMethod);
    // The writeable flag is stored as "T" or "F", which booleanValue and isRedHerring both accept
    // as booleans.
    d.setField("writeable", writable ? "T" : "F");
    m.setDescriptor(d);
    return m;
  }
  
  /**
   * These package-private helpers build infos that carry the supplied descriptor, handing the work
   * to overloads that take a trailing false argument; makeSimilarItemWithProvidedDescriptor uses
   * them when merging.
   */
  ModelMBeanAttributeInfo makeModelMBeanAttributeInfoNoClone(String name,
							     String type,
							     String description,
							     boolean readable,
							     boolean writable,
							     boolean is,
							     Descriptor d) {
    return makeModelMBeanAttributeInfo(name, type, description,
				       readable, writable, is, d, false);
  }
  
  ModelMBeanConstructorInfo makeModelMBeanConstructorInfoNoClone(String name,
								 String descr,
								 MBeanParameterInfo[] params,
								 Descriptor d) {
    return makeModelMBeanConstructorInfo(name, descr, params, d, false);
  }
  
  ModelMBeanNotificationInfo makeModelMBeanNotificationInfoNoClone(String[] types,
								   String name,
								   String descr,
								   Descriptor d) {
    return makeModelMBeanNotificationInfo(types, name, descr, d, false);
  }
  
  // Creates ModelMBeanOperationInfo objects
  // All info is tagged as operation info,
  // with currencyTimeLimit of -1, a returnType of javax.management.ObjectInstance.
  private ModelMBeanOperationInfo makeModelMBeanOperationInfo(String methodName,
							      Class[] sig,
							      String description)
    throws NoSuchMethodException, MBeanException {
    // The method is looked up by exact public signature on the runtime class, so each operation
    // named in the type info must exist with these parameter types or NoSuchMethodException is
    // thrown.
    Method m = getClass().getMethod(methodName, sig);
    ModelMBeanOperationInfo minfo = 
      new ModelMBeanOperationInfo("", m);
    Descriptor d = getDescriptorNoClone(minfo);
    d.setField("name", methodName);
    d.setField("descriptorType", "operation");
    d.setField("role", "operation");
    d.setField("currencyTimeLimit", "-1");
    d.setField("description", description);
    d.setField("returnType", "javax.management.ObjectInstance");
    d.setField("visibility", "1");
    // The "class" field is removed, and returnType is set to ObjectInstance for every operation
    // built here, whatever the reflected method returns.
    d.removeField("class");
    minfo.setDescriptor(d);
    return minfo;
  }

  ModelMBeanOperationInfo makeModelMBeanOperationInfoNoClone(String name,
							     String descr,
							     MBeanParameterInfo[] params,
							     String returnType,
							     int impact,
							     Descriptor d) {
    return makeModelMBeanOperationInfo(name, descr, params, returnType, impact, d, false);
  }
  
  // Creates the ModelMBeanInfo for ModelMBeanTypeMBeans.
  private CommoModelMBeanInfoSupport makeModelMBeanTypeMBeanInfo(Descriptor d)
    throws Exception {
    
    // The info is built once and held in a static field shared by all type MBeans; every call,
    // including the first, returns a clone, so callers can edit their copy without touching the
    // cache.
    if(modelMBeanTypeMBeanInfo == null) {
      ModelMBeanConstructorInfo[] constructors = null;
      ModelMBeanOperationInfo[] operations = null;
      ModelMBeanNotificationInfo[] notifications = null;
      
      ModelMBeanOperationInfo cmb1 = makeModelMBeanOperationInfo("createMBean",
								 new Class[] {objectNameType != null ? objectNameType : (objectNameType = classLiteral("javax.management.ObjectName"))},
								 "Creates an instance of this MBean type");
      ModelMBeanOperationInfo cmb2 = makeModelMBeanOperationInfo("createMBean",
								 new Class[] {objectNameType != null ? objectNameType : (objectNameType = classLiteral("javax.management.ObjectName")),
									      descriptorType != null ? descriptorType : (descriptorType = classLiteral("javax.management.Descriptor"))},
								 "Creates an instance of this MBean type");
      ModelMBeanOperationInfo cmb3 = makeModelMBeanOperationInfo("createMBean",
								 new Class[] {objectNameType != null ? objectNameType : (objectNameType = classLiteral("javax.management.ObjectName")),
									      pairArrayType != null ? pairArrayType : (pairArrayType = classLiteral("[Lweblogic.management.commo.Commo$Pair;"))},
								 "Creates an instance of this MBean type");
      ModelMBeanOperationInfo inst1 = makeModelMBeanOperationInfo("instantiate",
				  new Class[] {},
				  "Instantiates an instance of this MBean type");
      ModelMBeanOperationInfo inst2 = makeModelMBeanOperationInfo("instantiate",
				  new Class[] {descriptorType != null ? descriptorType : (descriptorType = classLiteral("javax.management.Descriptor"))},
				  "Instantiates an instance of this MBean type");
      ModelMBeanOperationInfo inst3 = makeModelMBeanOperationInfo("instantiate",
				  new Class[] {pairArrayType != null ? pairArrayType : (pairArrayType = classLiteral("[Lweblogic.management.commo.Commo$Pair;"))},
				  "Instantiates an instance of this MBean type");
      // the model MBean reads an attribute through its getter, an operation: those the console reads
      ModelMBeanOperationInfo extent = makeModelMBeanOperationInfo("getInstanceExtent", new Class[] {},
								   "The instances of this MBean type");
      ModelMBeanOperationInfo expanded = makeModelMBeanOperationInfo("getExpandedMBeanInstanceInfo", new Class[] {},
								     "The expanded MBeanInfo for instances of this type");
      // Eight operations are exposed: three createMBean overloads, three instantiate overloads,
      // and the extent and expanded-info getters, which are also reachable as operations.
      operations = new ModelMBeanOperationInfo[] {cmb1, cmb2, cmb3, inst1, inst2, inst3, extent, expanded};
      
      // All nine slots are filled, although slots 5 and 4 are assigned in that order. Every
      // attribute is read-only and names its getter; only "abstract" uses the is-form with
      // isAbstract.
      ModelMBeanAttributeInfo[] attrs = new ModelMBeanAttributeInfo[9];
      attrs[0] = makeModelMBeanAttributeInfo("mBeanInstanceInfo", 
					     "javax.management.modelmbean.ModelMBeanInfo", 
					     "The MBeanInfo for instances of this type (not expanded!).",
					     true, false, false, 
					     "getMBeanInstanceInfo", null);
      attrs[1] = makeModelMBeanAttributeInfo("expandedMBeanInstanceInfo", 
					     "javax.management.modelmbean.ModelMBeanInfo", 
					     "The expanded MBeanInfo for instances of this type.",
					     true, false, false, 
					     "getExpandedMBeanInstanceInfo", null);
      attrs[2] = makeModelMBeanAttributeInfo("delegateClass", 
					     "java.lang.Class", 
					     "The delegate (impl) class for instances of this type.",
					     true, false, false, 
					     "getInstanceDelegateClass", null);
      attrs[3] = makeModelMBeanAttributeInfo("delegateClassName", 
					     "java.lang.String", 
					     "The delegate (impl) class name for instances of this type.",
					     true, false, false, 
					     "getInstanceDelegateClassName", null);
      attrs[5] = makeModelMBeanAttributeInfo("interfaceClass", 
					     "java.lang.Class",
					     "The interface class for instances of this type.",
					     true, false, false, 
					     "getInstanceInterfaceClass", null);
      attrs[4] = makeModelMBeanAttributeInfo("interfaceClassName", 
					     "java.lang.String",
					     "The interface class name for instances of this type.",
					     true, false, false, 
					     "getInstanceInterfaceClassName", null);
      attrs[6] = makeModelMBeanAttributeInfo("classification", 
					     "java.lang.String", 
					     "The user-provided classification for instances of this type.",
					     true, false, false, 
					     "getClassification", null);
      attrs[7] = makeModelMBeanAttributeInfo("abstract", 
					     "java.lang.Boolean", 
					     "Whether this is an abstract MBean type.",
					     true, false, true, 
					     "isAbstract", null);
      attrs[8] = makeModelMBeanAttributeInfo("instanceExtent", 
					     "java.util.Vector", 
					     "The list of instances of this MBean type (if configured).",
					     true, false, false, 
					     "getInstanceExtent", null);

      // Constructors and notifications are passed as null, so the type info advertises neither.
      CommoModelMBeanInfoSupport mymbean =
	new CommoModelMBeanInfoSupport("javax.management.modelmbean.ModelMBeanTypeMBean",
			"The MBean for Commo type " + typeName,
			attrs, constructors,
			operations, notifications);

      // Whatever descriptor was passed in is replaced here, so the cached info's MBean descriptor
      // always names "ModelMBeanTypeMBean" with the type-type object name.
      d = new DescriptorSupport();
      d.setField("name", "ModelMBeanTypeMBean");
      d.setField("mBeanType", Commo.getTypeTypeObjectName());
      d.setField("descriptorType", "mbean");
      d.setField("persistPolicy", "onupdate");
      d.setField("description", "The MBean for Commo type "+typeName);
      d.removeField("class");
      mymbean.setMBeanDescriptorNoClone(d);
      modelMBeanTypeMBeanInfo = mymbean;
    }
    // The cast is needed because clone is declared to return Object.
    return (CommoModelMBeanInfoSupport)modelMBeanTypeMBeanInfo.clone();
  }
  
  // Makes an item of the same kind as the given one, using the given descriptor.
  private MBeanFeatureInfo makeSimilarItemWithProvidedDescriptor(MBeanFeatureInfo m,
                                                                 Descriptor d) {
    // The new item keeps the name, type, signature and other properties of m but carries the
    // merged descriptor d; unknown kinds give null.
    if(m instanceof ModelMBeanAttributeInfo)
      return makeModelMBeanAttributeInfoNoClone(((ModelMBeanAttributeInfo)m).getName(),
						((ModelMBeanAttributeInfo)m).getType(),
						((ModelMBeanAttributeInfo)m).getDescription(),
						((ModelMBeanAttributeInfo)m).isReadable(),
						((ModelMBeanAttributeInfo)m).isWritable(),
						((ModelMBeanAttributeInfo)m).isIs(),
						d);
    if(m instanceof ModelMBeanConstructorInfo)
      return makeModelMBeanConstructorInfoNoClone(((ModelMBeanConstructorInfo)m).getName(),
						  ((ModelMBeanConstructorInfo)m).getDescription(),
						  ((ModelMBeanConstructorInfo)m).getSignature(),
						  d);
    if(m instanceof ModelMBeanOperationInfo)
      return makeModelMBeanOperationInfoNoClone(((ModelMBeanOperationInfo)m).getName(),
						((ModelMBeanOperationInfo)m).getDescription(),
						((ModelMBeanOperationInfo)m).getSignature(),
						((ModelMBeanOperationInfo)m).getReturnType(),
						((ModelMBeanOperationInfo)m).getImpact(),
						d);
    if(m instanceof ModelMBeanNotificationInfo)
      return makeModelMBeanNotificationInfoNoClone(((ModelMBeanNotificationInfo)m).getNotifTypes(),
						   ((ModelMBeanNotificationInfo)m).getName(),
						   ((ModelMBeanNotificationInfo)m).getDescription(),
						   d);
    return null;
  }
		
  // Merge second MBeanInfo into first MBeanInfo. The two info structs
  // must be consistent. 
  private CommoModelMBeanInfoSupport merge(CommoModelMBeanInfoSupport i1,
					   CommoModelMBeanInfoSupport i2,
					   boolean override)
    
    throws Exception {
    // Attributes, constructors, operations and notifications are merged in turn, each into a
    // Vector that is copied into a typed array, and the MBean descriptors are merged last. The
    // result has an empty class name and description.
    CommoModelMBeanInfoSupport minfo = null;
    // Merge the attributes
    String atypeStrs[] = new String[] { };
    // For attributes a differing "type" is a conflict under override; for operations "returnType"
    // is. No other field is treated as a conflict.
    String noConflictExemptions[] = new String[] { "type" };
    Vector v1 = mergeData(i1.getAttributesNoClone(), i2.getAttributesNoClone(),
			  override, atypeStrs, noConflictExemptions);
		
    ModelMBeanAttributeInfo[] sa =
      new ModelMBeanAttributeInfo[v1.size()];
    int j = 0;
    for(Enumeration enume = v1.elements();enume.hasMoreElements();j++)
      sa[j] = (ModelMBeanAttributeInfo)enume.nextElement();
    {
      // Merge the constructors
      String ustrArray[] = new String[] { };
      v1 = mergeData(i1.getConstructorsNoClone(), i2.getConstructorsNoClone(), override,
		     ustrArray, ustrArray);
      ModelMBeanConstructorInfo[] ca = new ModelMBeanConstructorInfo[v1.size()];
      j = 0;
      for(Enumeration enume = v1.elements();enume.hasMoreElements();++j)
	ca[j] = (ModelMBeanConstructorInfo)enume.nextElement();
      {
	// Merge the operations
	String optypeStrs[] = new String[] { };
	String noConflictOperations[] = new String[] { "returnType" };
	v1 = mergeData(i1.getOperationsNoClone(), i2.getOperationsNoClone(), override,
		       optypeStrs, noConflictOperations);
	ModelMBeanOperationInfo[] oa = new ModelMBeanOperationInfo[v1.size()];
	j = 0;
	for(Enumeration enume = v1.elements();enume.hasMoreElements();++j)
	  oa[j] = (ModelMBeanOperationInfo)enume.nextElement();
	{
	  // Merge the notifications
	  String inotifTypes[] = new String[] { };
	  v1 = mergeData(i1.getNotificationsNoClone(), i2.getNotificationsNoClone(), override,
			 inotifTypes, inotifTypes);
	  ModelMBeanNotificationInfo[] ia = new ModelMBeanNotificationInfo[v1.size()];
	  j = 0;
	  for(Enumeration enume = v1.elements();enume.hasMoreElements();++j)
	    ia[j] = (ModelMBeanNotificationInfo)enume.nextElement();
	  // With override true, "classname" and "displayname" are not exempt, because exemptions apply
	  // only when override is false; every field of i2's MBean descriptor then overwrites i1's.
	  minfo = CommoModelMBeanInfoSupport.makeInstanceNoClone("", "", sa, ca, oa, ia,
								 mergeDescriptor(i1.getMBeanDescriptor(),
										 i2.getMBeanDescriptorNoClone(),
										 override,
										 new String[]{"classname", "displayname"},
										 new String[]{}));
	  return minfo;
	}
      }
    }
  }
	
  // Merge the two data vectors. d1 is the base data, d2 the merged-in
  // data. Items in d2 without a match in d1 are cloned into the answer.
  // If an item has a match, the two descriptors are merged, and a
  // replacement item created. Items in d1 without a match in d2 are
  // added as they are.
  private Vector mergeData(MBeanFeatureInfo[] d1, MBeanFeatureInfo[] d2,
			   boolean override, String[] exemptFields,
			   String[] conflictFields)
    throws Exception {
    // The answer lists d2's items first, in d2 order, followed by the d1 items that d2 does not
    // match. A null array on either side simply contributes nothing from that side.
    Vector answer = new Vector();
		
    if(d2 != null) {
      // An unmatched merger item is cloned into the answer. A matched one gets a descriptor built
      // from the base item's descriptor with the merger's fields merged in.
      for(int i = 0; i < d2.length; i++) {
	MBeanFeatureInfo m1 = d2[i];
	MBeanFeatureInfo m2 = findItem(d1, m1);
	if(m2 == null) {
	  // The merger is not in the prime. Clone the merger and place
	  // it into the answer
	  answer.addElement(cloneItem(m1));
	  continue;
	}

	// Both items exist. Merge the descriptors now, then make
	// a clone from the merged descriptor.
	Descriptor d21 = getDescriptorNoClone(m1);
	// getDescriptor on the ModelMBean feature infos returns a copy, so merging into d11 leaves the
	// base item m2 unchanged.
	Descriptor d11 = ((DescriptorAccess)m2).getDescriptor();
	mergeDescriptor(d11, d21, override, exemptFields, conflictFields);
	// The replacement keeps the merger's name, type and signature but the combined descriptor.
	MBeanFeatureInfo m3 =
	  makeSimilarItemWithProvidedDescriptor(m1, d11);
	answer.addElement(m3);
      }
    }
    // d1 didn't have an item in d2, so unmerged
    if(d1 != null) {
      // Base items that the merger does not redefine are kept as they are, not cloned.
      for(int i = 0; i < d1.length; i++) {
	MBeanFeatureInfo m1 = d1[i];
	MBeanFeatureInfo m2 = findItem(d2, m1);
	if(m2 == null) {
	  // The prime is not hit by the merger. Leave it as is
	  answer.addElement(m1);
	}
      }
    }
    return answer;
  }
	
  // Merges descriptor d2 into d1.
  static Descriptor  mergeDescriptor(Descriptor d1, Descriptor d2,
				     boolean override,
				     String[] exemptFields,
				     String[] conflictFields)
    throws Exception {
    // d1 is changed in place and also returned. Fields of d2 that d1 lacks are copied in. For
    // shared fields, the override flag decides between replacing the value and requiring equality.
    String[] fields = d2.getFieldNames();
    for(int i = 0; i < fields.length; i++) {
      String field = fields[i];
      Object value2 = d2.getFieldValue(field);
      Object value1 = d1.getFieldValue(field);
      if(value1 != null) {
	// With override, a shared field is replaced by d2's value unless it is a listed conflict field
	// whose values really differ. For example, attribute type "int" against "java.lang.String"
	// throws, while "true" against "T" is accepted.
	if(override) {
	  // Conflicts must be named in the conflicts array,
	  for(int j = 0; j < conflictFields.length; j++) {
	    // The inner loop skips every conflict entry that names a different field, has equal
	    // values, or has boolean-like values. Only a real mismatch on a listed field reaches the
	    // throw.
	    if(!field.equalsIgnoreCase(conflictFields[j]) ||
	       value1.equals(value2) || isRedHerring(value1, value2))
	      continue;
	    throw new
	      CommoOperationsException(null, "Conflicting descriptor specs.");
	  }
	  // For overriding data, always reset the value.
	  d1.setField(field, value2);
	} else {
	  // Without override, exempt fields may differ freely. Any other field must be equal or
	  // boolean-like equivalent, otherwise the merge fails; equal values leave d1 as it was.
	  int j = 0;
	  // For non-overriding data, any different value should be flagged as
	  // an inconsistency..
	  for(j = 0; j < exemptFields.length; j++) {
	    if(field.equalsIgnoreCase(exemptFields[j]))
	      break;
	  }
	  if(j >= exemptFields.length) {
	    // This isn't an exempted field
	    if(!value1.equals(value2)) {
	      // And the two values don't match - flag up a problem
	      if (isRedHerring(value1, value2)) continue;
	      throw new
		CommoOperationsException(null, "Conflicting descriptor specs.");
	    }
	  }
	}
      } else {	// No conflict.
	// A field absent from d1 is copied from d2 whatever the override flag or field lists.
	d1.setField(field, value2);
      }
		
    }
    return d1;
  }
	
  public void postRegister(Boolean registrationDone) {
    // The superclass's post-registration runs first. The type-type MBean itself, or a failed
    // registration, then stops without expanding or entering typeMap.
    super.postRegister(registrationDone);
    try {
      ObjectName thison = new ObjectName(getObjectName());
      // If this is the Weblogic.CustomMBeanType then do nothing (no extra init is required)
      if(thison.equals(Commo.getTypeTypeObjectName()))
	return;
      // Else..
      // Compute the expanded MBeanInfo - this operation has the side-effect
      // of validating the type definition.
      if(!registrationDone) return;
      // Expansion comes before initType, so a type appears in typeMap only after its supertypes
      // resolved and validation, if requested, passed. Checked failures become JMRuntimeException.
      getExpandedMBeanInstanceInfo();
      initType();
    } catch(RuntimeException re) {
      throw re;
    } catch(Exception e) {
      throw
	new JMRuntimeException("Exception loading CommoMBean type: " +
			       getObjectName()+": "+e);
    }
  }

  public void preDeregister() throws Exception {
    // Throwing from preDeregister makes the MBean server refuse the deregistration, so a
    // registered type MBean cannot be removed.
    throw new
      CommoOperationsException(null, "Dynamically removing a type is not currently supported");
  }
  
  static void removeExtent(ObjectName typeon, ObjectName instanceon)
    throws Exception {
    String type = typeon.getKeyProperty("Name");
    ModelMBeanTypeMBean typembean =
      (ModelMBeanTypeMBean)typeMap.get(type);
    // Mirrors addExtent; Vector.remove drops the first element equal to the instance name and does
    // nothing when the name is absent.
    if(typembean != null && typembean.hasExtent())
      typembean.instanceExtent.remove(instanceon);
  }

  void setMBeanDescriptorNoClone(Descriptor newDescriptor)
    throws MBeanException {
    setMBeanDescriptorI(newDescriptor);
  }
	
  void setMBeanInfoNoClone(ModelMBeanInfo newInfo)
    throws MBeanException {
    setModelMBeanInfoI(newInfo);
  }
	
  // Test whether the two signatures match
  private boolean signituresMatch(MBeanParameterInfo[] sig1,
				  MBeanParameterInfo[] sig2) {
    // Signatures match when they have the same length and the same type string at each position;
    // parameter names and descriptions are ignored, so (int x) matches (int y).
    if(sig1.length != sig2.length)
      return false;
    for(int i = 0; i < sig1.length; i++) {
      MBeanParameterInfo pm1 = sig1[i];
      if(!sig1[i].getType().equals(sig2[i].getType()))
	return false;
    }
    return true;
  }
  
  private void validateType(ModelMBeanInfo minfo) throws Exception {
    ModelMBeanAttributeInfo[] minfos = 
      (ModelMBeanAttributeInfo[])minfo.getAttributes();
    String fail = "";
    // A default value that does not fit its declared type, or a missing delegate class, throws at
    // once. Missing or mismatched methods are collected for all attributes and reported together
    // at the end.
    for(int i = 0; i < minfos.length; i++) {
      ModelMBeanAttributeInfo m = minfos[i];
      Descriptor md = m.getDescriptor();
      Object value = md.getFieldValue("default");
      String attrType = (String)md.getFieldValue("type");
      // The attribute's "type" descriptor field is loaded as a class, and a non-null "default"
      // must be an instance of it, for example an Integer default for "java.lang.Integer".
      Class c = Commo.loadClassGlobally(attrType);
      if(value != null) {
	if (!c.isAssignableFrom(value.getClass()))
	  throw new
	    CommoOperationsException(null, "Invalid default value, " + value +
				     ", for attribute " + m.getName() + ". Should be " + c +
				     ".");
      }
      String getMethod = (String)md.getFieldValue("getmethod");
      String setMethod = (String)md.getFieldValue("setmethod");
      String validateMethod = (String)md.getFieldValue("validator");
      // Attributes that name no getter, setter or validator need no delegate and are not checked
      // further.
      if(getMethod == null && setMethod == null && validateMethod == null)
	continue;
      // Methods missing for this attribute
      String missing = "";
      // Try the getMethod
      Class delegateClass = getInstanceDelegateClass();
      // Any attribute that names such a method requires a resolvable delegate class; lookup uses
      // getInstanceDelegateClass, so the MLet fallback applies.
      if(delegateClass == null)
	throw new
	  CommoOperationsException(null, "Required delegate class not provided for attribute " + m.getName());
      if(getMethod != null) {
	Method method = null;
	try {
	  method = delegateClass.getMethod(getMethod);
	} catch(NoSuchMethodException e1) {
	}
	if(method == null)
	  missing += getMethod+" ";
	else {
	  // The getter must be a public no-argument method whose return type fits the attribute type,
	  // with primitive names resolved through getType.
	  if(!getType(m.getType()).
	     isAssignableFrom(method.getReturnType()))
	    missing += getMethod+" ";
	}
      }
      if(setMethod != null) {
	Method method = null;
	try {
	  // The setter must take exactly the attribute type and return void; a missing or non-void
	  // setter is added to the list.
	  method = delegateClass.getMethod(setMethod, new Class[] {getType(m.getType())});
	  if(method.getReturnType() != Void.TYPE) missing += setMethod+" ";
	} catch(NoSuchMethodException e1) {
	  missing += setMethod+" ";
	}
      }
      if(validateMethod != null) {
	Method method = null;
	try {
	  method = delegateClass.getMethod(validateMethod, new Class[] {getType(m.getType())});
	  // The validator must take the attribute type and return either primitive boolean or a type
	  // assignable to java.lang.Boolean.
	  if(!method.getReturnType().equals(Boolean.TYPE) &&
             !(booleanType != null ? booleanType : (booleanType = classLiteral("java.lang.Boolean"))).isAssignableFrom(method.getReturnType()))
	    missing += validateMethod+" ";
	} catch(NoSuchMethodException e1) {
	  missing += validateMethod+" ";
	}
      }
      // If we had failure
      if(missing.length() != 0)
	fail += "[Methods: " + missing + " for attribute: "+m.getName()+"] ";
    }
    // The collected failures are thrown as one exception, for example "[Methods: getSize  for
    // attribute: Size] ", so every faulty attribute is reported at once.
    if(fail.length() != 0)
      throw new
	CommoOperationsException(null, "Auxilliary methods missing: " + fail);
  }
}
