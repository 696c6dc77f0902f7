/*
 * Loads custom model MBean types from .jar and .zip archives, registers them in one pass through a
 * generated MLet file, then restores persisted MBean instances from per-domain directories and
 * decides for each whether this server registers it. The static fields mBeanServer, mletInstance,
 * typeToLoadDataMap and the typesInited, instancesInited and initingInstances flags are shared by
 * every entry point. Types must load before instances, and initInstances runs initTypes itself
 * when types are not yet loaded. The class also turns arbitrary exceptions into JMX exceptions,
 * reads and sets MBean info and descriptors through no-clone accessors where the concrete class
 * offers them, lists global and locally scoped instances, and rotates persisted version files on
 * backup. Pair, Triple and TypeInfo carry data between these steps.
 */
package weblogic.management.commo;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;

import javax.management.Descriptor;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.JMRuntimeException;
import javax.management.MBeanException;
import javax.management.MBeanFeatureInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.RuntimeMBeanException;
import javax.management.RuntimeOperationsException;
import javax.management.loading.MLet;
import javax.management.modelmbean.DescriptorSupport;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.ModelMBeanOperationInfo;
import javax.management.modelmbean.RequiredModelMBean;
import javax.naming.NamingException;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.commo.internal.CommoAttributeChangeFilter;
import weblogic.management.commo.internal.CommoAttributeChangeListener;
import weblogic.management.internal.BootStrap;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.jars.JarFile;

/** 
 * Your code should make a call to this class to find the contents of 
 * a MBean type and also to get the names of the loaded types.
 */
public final class Commo
{
    // ============================================================
    // Public Inner Types
    // ============================================================


    public static final class Conversion
    {
        // ==============================================================
        // Instance Data
        // ==============================================================
        Class from, to;
          /**
           * Name of the method linking the from type to the to type; the constructor sets all
           * three fields and the class offers only getters for them.
           */
          String method;
    
        // ==============================================================
        // Public Instance Methods
        // ==============================================================
        
        public Conversion(Class _from, Class _to, String _method)
        {
            from = _from; to = _to; method = _method;
        }

        public final Class getFrom()
        {
            return from;
        }

        public final String getMethod()
        {
            return method;
        }

        public final Class getTo()
        {
            return to;
        }
    }

    /**
     * Serializable key/value holder returned in lists by getCommoMBeans and getGlobalCommoMBeans;
     * every Pair built in this class has an ObjectName key and either a server name, a
     * ModelMBeanInfo or null as value.
     */
    public static final class Pair
        implements Serializable
    {
        // ============================================================
        // Private Static Data
        // ============================================================
        
        /** Serial Version UID. */
        static final long serialVersionUID = 1L;

        // ============================================================
        // Instance Data
        // ============================================================
        
        /** The key. */
        Object key;

        /** The value. */
        Object value;

        // ============================================================
        // Public Comparison Methods
        // ============================================================

        public boolean equals(Object thatObject)
        {
            // Starts false so that any argument that is not a Pair, including null, compares
            // unequal.
            boolean equal = false;
            
            if (thatObject == this) return true;
            if (thatObject instanceof Pair)
                {
                    Pair that = (Pair) thatObject;
                    // The four branches cover each null combination of this pair's key and value,
                    // so equals is never called on a null member; a null member matches only a
                    // null member in the other pair. Example: (k, null) equals (k, null) but not
                    // (k, v).
                    if ((this.value != null) && (this.key != null))
                        {
                            equal = this.value.equals(that.value) &&
                                this.key.equals(that.key);
                        }
                    else if ((this.value == null) && (this.key != null))
                        {
			    equal = (that.value == null) &&
                                this.key.equals(that.key);
			}
                    else if ((this.value != null) && (this.key == null))
			{
			    equal = (that.key == null) &&
				this.value.equals(that.value);
			}
		    else
			equal = (that.key == null) && (that.value == null);
                }
            return equal;
        }

        // ============================================================
        // Public Instance Methods
        // ============================================================

        public final Object getKey()
        {
            return key;
        }
        
        /**
         * Uses the key's toString, so a Pair with a null key throws NullPointerException here.
         */
        public final String getName()
        {
            return key.toString();
        }

        public final Object getValue()
        {
            return value;
        }

        // ============================================================
        // Public Hashing Methods
        // ============================================================

        /** The saved hash code. */
        private int hashCode = 0;

        /**
         * XORs the value's and key's hash codes, counting null as 0, and keeps the result in the
         * hashCode field; equal pairs have equal members, so their hash codes match.
         */
        public int hashCode()
        {
            int h;
            if (hashCode != 0)
                h = hashCode;
            else
                {
                    h = ((value==null) ? 0 : value.hashCode()) ^
			((key==null) ? 0 : key.hashCode());
			hashCode = h;
                }
            return h;
        }

        // ============================================================
        // Public Constructors
        // ============================================================
        
        /**
         * Create a new pair.
         *
         * @param _key The key object.
         * @param _value The value object.
         */
        public Pair(Object _key, Object _value)
        {
            key = _key;
            value = _value;
        }
    }

    /**
     * Plain holder of three untyped values; getMLetText adds one per emitted type to the load map
     * as (qualified type name, archive path, .mbi entry name).
     */
    static final class Triple
    {
        public Object val1, val2, val3;

        public Triple(Object v1, Object v2, Object v3)
        {
            val1 = v1; val2 = v2; val3 = v3;
        }
    }
    
    /**
     * Signals that an MBean's persistence directory has no version data files; both instance
     * loaders in this class catch it from CommoModelMBean.load and skip that MBean instead of
     * failing the whole load.
     */
    public static final class XFileGone extends MBeanException
    {
        public XFileGone(Exception object, String mbeanPath)
        {
            super(object,
                  "No version data files exist for MBean in file: "
                  + mbeanPath + ".");
        }
    }

    /**
     * Origin codes for convertException: User wraps as MBeanException or RuntimeMBeanException,
     * Reflection as ReflectionException, and System or any other value as CommoOperationsException
     * or RuntimeOperationsException.
     */
    static final class XCon
    {
        public static final int User = 0;
        public static final int System = 1;
        public static final int Reflection = 2;
    }

    /**
     * Managed resource behind the type-type MBean; its createMBean method is the single operation
     * that makeModelMBeanTypeTypeMBeanInfo exposes, so JMX clients can register a new type MBean
     * by invoking it.
     */
    static final class ModelMBeanTypeTypeMBeanImpl
    {
        ModelMBeanTypeMBean requiredModelMBean;

        ModelMBeanTypeTypeMBeanImpl(ModelMBeanTypeMBean rmb)
        {
            // Keep the type MBean whose MBean server new types are
            // registered with.
            requiredModelMBean = rmb;
        }

	// ============================================================
	// Public Management Interface 'Methods'
	// ============================================================
	
        public RequiredModelMBean
        createMBean(String shortName, String className,
                    ModelMBeanInfo mbeanInfo, String implClass)
            throws JMException, JMRuntimeException
        {
	    // Builds a ModelMBeanTypeMBean for the type and registers it under
	    // Type=CustomMBeanType,Name=<shortName> on the same server as the type-type MBean, then
	    // returns it. A shortName already in use makes registerMBean throw
	    // InstanceAlreadyExistsException, which is a JMException and so passes through
	    // convertException unchanged.
	    RequiredModelMBean result = null;
	    
	    try
		{
		    ModelMBeanTypeMBean bean;
		    
		    bean = new ModelMBeanTypeMBean(shortName, className,
						   mbeanInfo, implClass,
			"weblogic.management.commo.ModelMBeanTypeMBean", null);
		    
		    ObjectName typeBeanName;
		    
		    typeBeanName = new ObjectName
                        ("WeblogicManagement:Type=CustomMBeanType,Name=" +
                         shortName);
			
		    requiredModelMBean.getMBeanServer().registerMBean(bean,
						      typeBeanName);
		    
		    result = bean;
		}
	    // Re-throw the exception in Javax.management speak.
	    catch (Exception e)
		{
                    // Any other failure, such as a malformed shortName, is wrapped as a System
                    // exception and rethrown as whichever of the two JMX exception kinds it turned
                    // into.
                    Exception cause =
                        convertException(e, XCon.System,
                                         "Exception creating Commo type type MBean.");
		    
                    if (cause instanceof JMException)
			throw (JMException) cause;
                    throw (JMRuntimeException) cause;
		}
	    
	    return result;
        }
    }

    /**
     * Load data for one type, parsed from one .mbi entry of a types archive and held in
     * typeToLoadDataMap under its package-qualified name while initTypesAtLocation builds the MLet
     * text.
     */
    private static final class TypeInfo 
    {
        // ============================================================
        // Instance Data
        // ============================================================
        String baseDir, jarName, mbiFileName;
          CommoModelMBeanInfoSupport info;
          Descriptor descriptor;
          /**
           * Set by expandMletTag after the first expansion, so each type's MLET block is emitted
           * once even when several subtypes name it as a supertype.
           */
          boolean isHandled = false;

          /**
           * Package name plus a dot, or empty when the descriptor has no package; prefixed to
           * supertype names that contain no dot.
           */
          String mBeanPackagePrefix = ""; 
          String mBeanTypeName = null;
          String packageName = null;
          String mBeanTypeIntfName = null;
          String mBeanTypeImplName = null;
          String mBeanClassName = null;
          /**
           * Filled lazily by getSuperTypes; null means the list has not been computed yet.
           */
          Vector superTypes = null;

        // ============================================================
        // Constructors
        // ============================================================

          TypeInfo(String base, String name, String file,
                   Descriptor d, CommoModelMBeanInfoSupport i)
        {
            // Reads name, package, interfaceClassName, delegateClassName and mbeanclassname from
            // the descriptor; only package and mbeanclassname get defaults, so the other three may
            // stay null and then appear as the text null wherever they are concatenated into the
            // MLet arguments.
            baseDir = base; jarName = name; mbiFileName = file;
            descriptor = d; info = i;

            mBeanTypeName = (String) descriptor.getFieldValue("name");

            packageName = (String) descriptor.getFieldValue("package");
            // A null package becomes the empty string with an empty prefix, so unqualified
            // supertype names then stay unqualified; the prefix is built from the trimmed package
            // while packageName keeps the text as read.
            if (packageName != null ) {
                mBeanPackagePrefix = packageName.trim() + ".";
            } else {
                packageName = "";
            }
            
            mBeanTypeIntfName =
                (String) descriptor.getFieldValue("interfaceClassName");
            mBeanTypeImplName =
                (String) descriptor.getFieldValue("delegateClassName");

            // Get class name of MBean implementation, which may override
            // default MBean implementation.
            mBeanClassName =
                ((String) descriptor.getFieldValue("mbeanclassname"));
            // Instances fall back to CommoModelMBean when the descriptor names no other model
            // MBean class.
            if (mBeanClassName == null) {
                mBeanClassName = "weblogic.management.commo.CommoModelMBean";
            }
        }

        // ============================================================
        // Mlet-Handling Convenience Methods
        // ============================================================

        final String expandMletTag(Hashtable typeToLoadDataMap)
        {
            // Depth first: appends every supertype's MLET block before this type's own, so the
            // MLet registers base types before the types that extend them. Example: with B and C
            // both extending A, visiting B emits A then B, and visiting C then emits only C. Every
            // supertype must be in the map; a missing one gives a null lookup and the recursive
            // call throws NullPointerException.
            String text = "";
            
            if (!isHandled)
                {
                    Enumeration elements = getSuperTypes().elements();
                    while (elements.hasMoreElements())
                        {
                            String supersName = (String) elements.nextElement();
                            TypeInfo superTypeInfo =
                                (TypeInfo) typeToLoadDataMap.get(supersName);
                            text = text + superTypeInfo.expandMletTag
                                (typeToLoadDataMap);
                        }
                    text = text + getMLetText();
                    // Set only after the supertypes and this type's text are appended; later
                    // visits return an empty string.
                    isHandled = true;
                }
            
            return text;
        }

        /**
         * Builds one MLET tag that has the MLet service construct a ModelMBeanTypeMBean named
         * Type=CustomMBeanType,Name=<package>.<type> from the archive under baseDir, passing six
         * String arguments: qualified type name, delegate class, .mbi entry name, interface class,
         * model MBean class and a sixth value. When the load map is active it also records a
         * Triple for the type.
         */
        String getMLetText()
        {
            String result = "";
            String base = baseDir;

            // CODEBASE must be a URL, so the directory is converted first; if the conversion fails
            // the raw path is kept and the stack trace printed.
            try
            {
                base = (new File(baseDir)).toURL().toExternalForm();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            result = result + "<MLET\n";
            result = result + "   CODE=\"weblogic.management.commo.ModelMBeanTypeMBean" +
                "\"\n";
            result = result + "   ARCHIVE=\"" + jarName + "\"\n";
            result = result + "   CODEBASE=\"" + base + "\"\n";
            result = result + "   NAME=\"WeblogicManagement:Type=CustomMBeanType" +
                    ",Name=" + packageName +  "." + mBeanTypeName + "\">\n";

            result = result + "\n";
            result = result + "   <ARG TYPE=\"java.lang.String\" VALUE=\"" +
                packageName + "." +
                mBeanTypeName + "\">\n";
            result = result + "   <ARG TYPE=\"java.lang.String\" VALUE=\"" +
                mBeanTypeImplName +
                "\">\n";
            result = result + "   <ARG TYPE=\"java.lang.String\" VALUE=\"" +
                mbiFileName +
                "\">\n";
            result = result + "   <ARG TYPE=\"java.lang.String\" VALUE=\"" +
                mBeanTypeIntfName +
                "\">\n";
            result = result + "   <ARG TYPE=\"java.lang.String\" VALUE=\"" +
                mBeanClassName +
                "\">\n";
            result = result + "   <ARG TYPE=\"java.lang.String\" VALUE=\"" +
                null +
                "\">\n";
            result = result + "</MLET>\n";

            // getLoadMap stays null until activateLoadMap runs, and in that case nothing is
            // recorded.
            Vector theMap = getLoadMap();
            if (theMap != null)
            {
                String file = baseDir + File.separatorChar + jarName;

                String pkg = packageName;
                pkg.replace('.', File.separatorChar);

                String mbifile = pkg + File.separatorChar + mbiFileName;

                // The Triple holds the qualified type name, the full archive path baseDir/jarName
                // and the .mbi entry name.
                theMap.add(new Triple(packageName + "." + mBeanTypeName, file,
                                      mbiFileName));
            }
            
            return result;
        }

        /**
         * Parses extends (one name) and implements (comma-separated names) into a cached list,
         * extends first, trimming each name and qualifying any name without a dot with this type's
         * package prefix. Example: package a.b with extends Base and implements "X, c.d.Y" gives
         * [a.b.Base, a.b.X, c.d.Y].
         */
        final Vector getSuperTypes()
        {
            if (superTypes == null)
                {
                    String superClass = null, superIntfs = null;
                    Vector superTypesLocal = new Vector();
                    superClass = (String) descriptor.getFieldValue("extends");
                    if (superClass != null)
                        {
                            superClass = superClass.trim();
                            if (superClass.indexOf(".") == -1)
                                {
                                    superClass = mBeanPackagePrefix + superClass;
                                }
                            superTypesLocal.addElement(superClass);
                        }
                    superIntfs = (String) descriptor.getFieldValue("implements");
                    if (superIntfs != null)
                        {
                            // Each substring between two commas is one name; the text after the
                            // last comma, or the whole string when there is no comma, is added
                            // after the loop.
                            int i = -1, last = 0;
                            while ((i = superIntfs.indexOf(",", last)) != -1)
                                {
                                    String intfName;
                                    intfName = superIntfs.substring(last, i).trim();  
                                    if (intfName.indexOf(".") == -1)
                                        {
                                            intfName = mBeanPackagePrefix + intfName;
                                        }
                                    superTypesLocal.addElement(intfName);
                                    last = i + 1;
                                }
                            String intfName;
                            intfName = superIntfs.substring(last).trim();
                            if (intfName.indexOf(".") == -1)
                                {
                                    intfName = mBeanPackagePrefix + intfName; 
                                } 
                            superTypesLocal.addElement(intfName);
                        }
                    superTypes = superTypesLocal;
                }
            return superTypes;
        }
    }

    // ============================================================
    // Static Data
    // ============================================================


    static final String mBeanTypeTypeObjectName =
        "WeblogicManagement:Type=CustomMBeanType,Name=CustomMBeanType";
    
    /**
     * Directory names and the server name are evaluated once, when the class is initialized.
     */
    static final String nameOfTypesDirectory = "mbeantypes";
    static final String nameOfAltTypesDirectory =
        weblogic.management.internal.BootStrap.getAlternateTypesDirectory();
    static final String nameOfInstancesDirectory = "userConfig";
    static final String nameOfAltInstancesDirectory =
        weblogic.management.internal.BootStrap.getAlternateInstancesDirectory();
    /**
     * Compared with each token of an instance's Servers field to decide scoping, and used as the
     * value of the Pairs built for instances on this server.
     */
    static final String serverName = weblogic.management.internal.BootStrap.getServerName();
    // ============================================================
    // Static State
    // ============================================================

    static ModelMBeanTypeMBean mBeanTypeType = null;
    static MLet mletInstance = null;
    /**
     * Guard flags: typesInited is set before types load and instancesInited before instances load,
     * so any later call returns at once even after a failure.
     */
    static boolean typesInited = false;
    static boolean instancesInited = false;
    static MBeanServer mBeanServer = null;
    static String domainName = null;
    /**
     * Maps package-qualified type names to TypeInfo while types load; initTypesAtLocation replaces
     * it with null once every directory is processed.
     */
    static Hashtable typeToLoadDataMap = new Hashtable();
    /**
     * True while an instance loader runs; both loaders reset it in a finally block however they
     * end.
     */
    static boolean initingInstances = false;
    
    static boolean debug = false;
    
    private final static DebugCategory debuginitCommo = Debug.getCategory("weblogic.initCommo");
    /**
     * Read once at class initialization from the weblogic.initCommo debug category; it turns on
     * the Debug.say progress messages.
     */
    static boolean debugInit = debuginitCommo.isEnabled();

    static boolean forceExtents = false;

    /**
     * Start time in milliseconds of the latest type or instance load.
     */
    static long savetime = 0;

    // Cached class objects used for reflective lookups.
    static Class stringClass, modelMBeanInfoClass, commoModelMBeanClass,
        requiredModelMBeanClass;

    static void debug(String s)
    {
        // Prints to standard output only when the debug flag is set; it starts false.
        if (debug) System.out.println(s);
    }

    // ============================================================
    // Static Helper Methods
    // ============================================================

    static Class classForName(String name)
    {
        // Turns a missing class into NoClassDefFoundError carrying the lookup message, so callers
        // caching Class objects need not handle a checked exception.
        Class result = null;

        try
        {
            result = Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return result;
    }

    /**
     * Maps any exception to a JMX one: JMException and JMRuntimeException pass through unchanged;
     * otherwise conKind picks the wrapper and runtime versus checked picks its form, with header
     * as the message. Callers throw the result as JMException when it is one and otherwise cast it
     * to JMRuntimeException. Example: an IOException with XCon.System becomes a
     * CommoOperationsException.
     */
    static final Exception convertException(Exception e, int conKind,
                                             String header)
    {
        Exception result = null;

        // The exception is already a JMX exception: no need to convert.
        if (e instanceof JMException)
        {
            result = (JMException) e;
        }
        // The exception is already a JMX exception: no need to convert.
        else if (e instanceof JMRuntimeException)
        {
            result = (JMRuntimeException) e;
        }
        // The exception came from inside the user MBean.
        else if (conKind == XCon.User)
        {
            if (e instanceof RuntimeException)
            {
                // Create a runtime MBean exception.
                result = new RuntimeMBeanException((RuntimeException) e,
                                                       header);
            }
            else
            {
                // Create a checked exception.
                result = new MBeanException(e, header);
            }
        }
        // The exception may be a reflection violation.
        else if (conKind == XCon.Reflection)
        {
            // Create a MBean access exception.
            result = new ReflectionException(e, header);
        }
        // The exception was caused by some operation in Commo.
        else
        {
            if (e instanceof RuntimeException)
            {
                // Create a runtime exception.
                result = new RuntimeOperationsException((RuntimeException) e,
                                                            header);
            }
            else
            {
                // Create a checked exception.
                result = new CommoOperationsException(e, header);
            }
        }

        return result;
    }

    /**
     * True when the field is a String starting with t or T, so true, True and t all count; an
     * absent field or any other text gives false, and a non-String value throws ClassCastException
     * at the cast.
     */
    static boolean booleanValue(Descriptor d, String fieldName)
    {
        String stringValue;
        stringValue = (String) d.getFieldValue(fieldName);
        if ((stringValue != null) &&
            (stringValue.toLowerCase().startsWith("t")))
        {
            return true;
        }

        return false;
    }

    /**
     * Builds a CommoModelMBean from the given info, removes persistlocation and persistname from
     * its descriptor, attaches a delegate built from delegateClassName and registers the bean
     * under name. Requires mBeanServer, which initTypesAtLocation sets; while it is null
     * registerMBean throws NullPointerException, which convertException turns into
     * RuntimeOperationsException.
     */
    public static ObjectInstance
        createMBean(ObjectName name, ModelMBeanInfo mbeanInfo)
        throws JMException
    {
        ObjectInstance result = null;

        try
        {
            CommoModelMBean bean = new CommoModelMBean();

            bean.setModelMBeanInfo(mbeanInfo);

            Descriptor mbeanDescriptor = (
                (CommoModelMBeanInfoSupport) bean.getModelMBeanInfoNoClone()).
                getMBeanDescriptorNoClone();

            // Remove persistence related information on bean
            // creation.
            mbeanDescriptor.removeField("persistlocation");
            mbeanDescriptor.removeField("persistname");
            // The delegate is created and attached before registration, so the bean is registered
            // with its managed resource already in place.
            makeADelegate(bean, mbeanDescriptor);

            result = mBeanServer.registerMBean(bean, name);
        }
        catch (Exception e)
        {
            Exception cause;

            cause = convertException
                (e,
                 XCon.System,
                 "Exception creating MBean: " + name);

            if (cause instanceof JMException)
                throw (JMException) cause;
            throw (JMRuntimeException) cause;
        }

        return result;
    }

    /**
     * Loads delegateClassName with loadClassGlobally and instantiates it, preferring a public
     * constructor taking CommoModelMBean, then one taking RequiredModelMBean, then the no-argument
     * constructor; the new object becomes the bean's managed resource of type objectReference.
     * Returns null and leaves the bean untouched when the field is absent, or when the class is
     * not found directly and no MLet service exists.
     */
    static Object makeADelegate(CommoModelMBean bean,
                                 Descriptor mbeanDescriptor)
        throws JMException
    {
        Object delegate = null;
        Class delClass = null;
        try
            {
                String delClassString =(String) mbeanDescriptor.getFieldValue("delegateClassName");
                if (delClassString != null)
                {
                    delClass = loadClassGlobally(delClassString);
                }
                if (delClass != null)
                {
                    // Look for a constructor that takes a ModelMBean or a RequiredModelMBean as an argument.
                    Constructor constructor=null;
                    try {
                        Class[] params = new Class[1];
                        // The Class object is cached in commoModelMBeanClass on first use.
                        params[0] = (commoModelMBeanClass != null? commoModelMBeanClass : (commoModelMBeanClass = classForName("weblogic.management.commo.CommoModelMBean")));

                        // getConstructor finds public constructors only and matches parameter
                        // types exactly, so a constructor declared with another parameter type is
                        // not found here.
                        constructor = delClass.getConstructor(params);
                    } catch (NoSuchMethodException nsme){
                        // ignore; just try a RequiredModelMBean param
                        try {
                            Class[] params = new Class[1];
                            // The RequiredModelMBean class is cached the same way in
                            // requiredModelMBeanClass.
                            params[0] = (requiredModelMBeanClass != null? requiredModelMBeanClass: (requiredModelMBeanClass = classForName("javax.management.modelmbean.RequiredModelMBean")));
                            constructor = delClass.getConstructor(params);
                        } catch (NoSuchMethodException exe){
                            // ignore; just use the default constructor below
                        }
                    }
                    if (constructor != null) {
                        Object[] params = new Object[1];
                        // The bean itself is the single argument in both constructor cases.
                        params[0] = bean;

                        delegate = constructor.newInstance(params);
                    } else {
                        // ok; now create a delegate using the default constructor
                        delegate = delClass.newInstance();
                    }
                }
  
                if (delegate != null)
                {
                    bean.setManagedResource(delegate, "objectReference");
                }
            }
            // Re-throw the exception in Javax.management speak.
            catch (Exception e)
            {
                Exception cause;

                cause = convertException
                    (e,
                     XCon.System,
                     "Exception making a delegate object during load");

                if (cause instanceof JMException)
                    throw (JMException) cause;
                throw (JMRuntimeException) cause;
            }
        return delegate;
    }

    public static List getCommoMBeans(ObjectName name)
        throws InstanceNotFoundException, MalformedObjectNameException, JMException
    {
        // With a null name, returns every global instance paired with this server's name, followed
        // by the locally scoped pairs from Config.
        if (name == null)
        {
            List localBeans = Config.getLocallyScopedCommoMBeans();
            // Global pairs are rebuilt with serverName as the value, since the MBean info is not
            // requested here and their values are null.
            List globalBeans = getGlobalCommoMBeans(false, false, serverName);
            List result = new ArrayList();
            for (int i = 0; i < globalBeans.size(); i++)
            {
                ObjectName on = (ObjectName) ((Pair) globalBeans.get(i)).getKey();
                result.add(new Pair(on, serverName));
            }
            for (int i = 0; i < localBeans.size(); i++)
            {
                result.add((Pair) localBeans.get(i));
            }
            return result;
        }

        // A name with no * returns a one-element list when it is registered here; otherwise the
        // locally scoped pairs with an equal name, possibly none. Any name containing * reaches
        // the JMException below.
        if (name.toString().indexOf("*") == -1)
        {
            List result = new ArrayList();
            if (mBeanServer.isRegistered(name))
            {
                result.add(new Pair(name, serverName));
                return result;
            }
            for (Iterator i = Config.getLocallyScopedCommoMBeans().iterator(); i.hasNext();)
            {
                Pair pair = (Pair) i.next();
                if (((ObjectName) pair.getKey()).equals(name))
                {
                    result.add(pair);
                }
            }
            return result;
        }

        throw new JMException("Wildcards not supported for getCommoMBeans.");
    }

    /**
     * Queries every CommoModelMBean on mBeanServer and keeps those whose Servers field is absent
     * or does not list this server's name, pairing each with its ModelMBeanInfo when includeInfo
     * is set. With setProxy the Config MBean server is then pointed at this server as admin proxy.
     * JMX and naming failures are printed and the list gathered so far is returned.
     */
    public static List getGlobalCommoMBeans(boolean includeInfo, boolean setProxy, String targetServerName)
        throws InstanceNotFoundException, MalformedObjectNameException {
        ModelMBeanInfo mmbi = null;
        List cmbeans = new ArrayList();

        try {
            // CommoQueryExp tests isInstanceOf against CommoModelMBean, so subclasses of it are
            // included too.
            Set mbeans = mBeanServer.queryNames(new ObjectName("*:*"), new CommoQueryExp());
            Iterator commoMitr = mbeans.iterator();

            while (commoMitr.hasNext()) {
                String serverListStr;
                boolean addCMB = true;
                ObjectName ref = (ObjectName)(commoMitr.next());
                mmbi = (ModelMBeanInfo)mBeanServer.getMBeanInfo(ref);

                // Example: Servers "a,b" on server b marks the MBean as scoped there, so it is not
                // returned; on server c the same MBean is returned as global.
                serverListStr = (String)mmbi.getMBeanDescriptor().getFieldValue("Servers");
                if (serverListStr != null) {
                    StringTokenizer st = new StringTokenizer(serverListStr, ",");
                    while (st.hasMoreTokens()) {
                        if (serverName.equals(st.nextToken()))
                            addCMB = false; // scoped to this server, so not global
                    }
                }
                
                if (addCMB) {
                    // The MBean info travels in the pair only when includeInfo is true. Otherwise the
                    // value is null.
                    if (includeInfo)
                        cmbeans.add(new Pair(ref,mmbi));
                    else
                        cmbeans.add(new Pair(ref,null));
                }
            }

            if (setProxy)
                Config.getMBeanServer().setAdminServerProxy(serverName);

        } catch (MBeanException e) {
            e.printStackTrace ();
        } catch (JMException e) {
            e.printStackTrace ();
        } catch (NamingException e) {
            e.printStackTrace ();
        }

        return cmbeans;
    }

    public static final String getDomainName()
    {
        return domainName;
    }

    /**
     * Runs initTypes then initInstances on the same server; each stage returns early once its flag
     * is set, so calling init again registers nothing twice.
     */
    public static final void init(MBeanServer mbs, String initDirectory)
        throws JMException
    {
        try
        {
            if (debugInit)
            {
                Debug.say("**************************************************************************");
                Debug.say("COMMO Initializing ...");
                Debug.say("**************************************************************************");
            }
            initTypes(mbs, initDirectory);
            initInstances(mbs, initDirectory);
            if (debugInit)
            {
                Debug.say("**************************************************************************");
                Debug.say("COMMO Initialized! ");
                Debug.say("**************************************************************************");
            }
        }
        catch (Exception e)
        {
            Exception cause = convertException
                (e, XCon.System, "Exception initializing Commo.");

            if (cause instanceof JMException)
                throw (JMException) cause;
            throw (JMRuntimeException) cause;
        }
    }

    /**
     * Same two stages as init, except that types come from initDirectory itself rather than the
     * lib/mbeantypes directory, and instances are loaded with domainName as the directory
     * argument.
     */
    static final void initFromLocation(MBeanServer mbs, String initDirectory)
        throws JMException, JMRuntimeException
    {
        try
        {
            initTypesAtLocation(mbs, initDirectory);
            initInstances(mbs, domainName);
        }
        catch (Exception e)
        {
            Exception cause = convertException
                (e, XCon.System, "Exception initializing Commo.");

            if (cause instanceof JMException)
                throw (JMException) cause;
            throw (JMRuntimeException) cause;
        }
    }

    /**
     * Restores persisted instances from userConfig under the domain directory and from the
     * alternate instances directory. Each subdirectory is a domain, and each numerically named
     * entry in it is one instance whose name is its version number; the instance is loaded into a
     * temporary CommoModelMBean, registered when the scoping rules allow it, and stamped with its
     * storage number and location.
     */
    public static final void initInstances(MBeanServer mbs, String initDirectory)
        throws JMException
    {
        long startTime = System.currentTimeMillis();
        savetime=startTime;
        // Any value of the property, even false, selects the last-booted path below; only its
        // absence gives the normal load.
        String safeCommoBoot = System.getProperty("weblogic.safeCommoBoot");

	// Set now; the finally block below clears it however the
	// loading ends.
	initingInstances = true;

        try
        {
            // This early return still runs the finally block, which clears initingInstances.
            if (instancesInited)
            {
                return;
            }
            
            // Makes sure the type stage has run before any instance is loaded.
            if (!typesInited)
            {
                initTypes(mbs, initDirectory);
            }
            
            // Set before loading, so a failure part way through still leaves later calls returning
            // early.
            instancesInited = true;
            
            if (debugInit)
                Debug.say("Started Loading the COMMO Instances ...");
            
            String userConfigDirName;

	    // Either entry may be null and is then skipped.
	    String[] userConfigDirs = {
		weblogic.management.internal.BootStrap.getPathRelativeDomainDir(nameOfInstancesDirectory),
		weblogic.management.internal.BootStrap.getAlternateInstancesDirectory()
		};

	    for (int i = 0; i< userConfigDirs.length; i++) {
		if (userConfigDirs[i] ==null) {
		    continue;
		}
		userConfigDirName = (new File(userConfigDirs[i])).getAbsolutePath();
		if (debugInit) Debug.say("Will be loading COMMO instances from: " + userConfigDirName);
		// File.list returns null when the path is not a directory or cannot be read, which leads
		// to the branch reporting no saved instances.
		String[] domains = new File(userConfigDirName).list();

		// Outside a server this is treated as the admin server.
		boolean isAdmin = true;
		if (Kernel.isServer()) {
		    isAdmin = Admin.getInstance().isAdminServer();
		}

		if (domains != null)  {
		    // With the property set, each directory that has a listing hands over to
		    // initLastBootedInstances, which reads only the primary userConfig directory.
		    if ( safeCommoBoot == null ) {
			for (int j = 0; j < domains.length ; j++) {
                      
			    String domain = userConfigDirName + File.separator +
				domains[j];
			    // Each entry under the instances directory must be a directory, because the length
			    // of its listing is read without a null check.
			    String[] beans = new File(domain).list();
			    if (debugInit) Debug.say("There are " + beans.length + " COMMO instances in domain " +  domains[j]);
			    long domainMax = 0;
			    
			    for (int k = 0; k < beans.length; k++) {
				String mbeanName = beans[k];

				long version=0;

				try {
				    // Only purely numeric names are loaded here; any other name, including those
				    // ending in X that backupCommoConfiguration deletes, is skipped. Example: 42
				    // loads as version 42, while 42X is skipped.
				    version = Long.parseLong(mbeanName);
				} catch (Exception ve) {
				    if (mbeanName.trim().endsWith("X")) {
				    }
				    continue;
				}

				// domainMax holds the highest version seen so far in this domain.
				if (version > domainMax) {
				    domainMax = version;
				}
				
				CommoModelMBeanInfoSupport mbi =
				    new CommoModelMBeanInfoSupport();

				CommoModelMBean tmpBean = new CommoModelMBean(mbi);

				// The temporary bean gets a minimal descriptor pointing at the instance directory
				// and entry name so that load can find its data files; the real objectName is read
				// from the descriptor after load.
				Descriptor mbeanDesc = new DescriptorSupport();
				mbeanDesc.setField("persistLocation", domain);
				mbeanDesc.setField("persistName", beans[k]);
				mbeanDesc.setField("name", "temporary");
				mbeanDesc.setField("descriptorType", "mbean");

				mbi.setMBeanDescriptorNoClone(mbeanDesc);
				tmpBean.setMBeanServer(mbs);
				tmpBean.setModelMBeanInfoNoClone(mbi);
				
				try {
				    tmpBean.load();
				} catch (XFileGone xx) {
				    // This mean we couldn't find
				    // any MBean data files to
				    // load, and that the MBean
				    // gets ignored (not added to
				    // server.)
				    continue;
				}

				Descriptor mbDesc = tmpBean.getMBeanDescriptorNoClone();
				ObjectName realName = (ObjectName)mbDesc.getFieldValue("objectName");

				// Work out how the instance is scoped.
				boolean local = isScopedToThisServer(mbDesc,true);
				boolean isglobal= isScopedToThisServer(mbDesc,false);

				// The admin server registers instances that list it or have no Servers list; a
				// managed server registers every instance when MSI file replication is enabled,
				// and otherwise only those scoped to itself alone. Example: on managed server m
				// with replication off, Servers "m" is registered but "m,n" is not.
				boolean registerMe = true;
				if( isAdmin ) {
				    registerMe =  isScopedToThisServer(mbDesc,false);
				} else if ( Kernel.isServer() ) {  // grab the configured value
				    registerMe = Admin.getInstance().getLocalServer().isMSIFileReplicationEnabled();
				}

				if ( registerMe == false ) {
				    registerMe = isAdmin? isglobal : local;
				}

				if ( registerMe ) {

				    try {
					// On this server
					// so register it.
					mbs.registerMBean(tmpBean,realName);

					// Instances scoped only to this server are also reported as locally scoped to
					// the servers of both the admin MBean home and the local MBean home.
					if (local && Kernel.isServer() ) {
					    Pair p = new Pair(realName,serverName);
					    Admin.getInstance().getAdminMBeanHome().getMBeanServer().updateLocallyScopedCommoMBeansList(p, true);
					    Admin.getInstance().getMBeanHome().getMBeanServer().updateLocallyScopedCommoMBeansList(p, true);

					}
				    } catch (Exception le) {
					// A registration failure, such as a name already in use, skips the instance;
					// the continue also skips this entry's addDomainMaxFileNumber call and its
					// debug message.
					continue;
				    }
				    
				    // Set version information in descriptor
				    mbDesc = tmpBean.getMBeanDescriptorNoClone();
				    mbDesc.setField("storageNumber", new Long(version));
				    mbDesc.setField("persistLocation", domain);
				    mbDesc.setField("persistName", beans[k]);
				} else {
				    // Ignore instance 
				    if (debugInit) Debug.say("This Instance of COMMO is not scoped to this Server: " + realName);
				} 

				// Keep track of max version for a domain
				CommoModelMBean.addDomainMaxFileNumber(domains[j], domainMax);

				if (debugInit)
				    Debug.say("Loaded the COMMO instance : " + realName);
			    }
			}
		    } else {
			initLastBootedInstances(mBeanServer, null);
		    }
		} else {
		    if (debugInit)
			Debug.say("There are NO COMMO Instances saved." );
		}
            }
        }
        catch (Exception ex)
        {
            Exception cause = convertException
                (ex,
                 XCon.System,
                 "Exception initializing Commo instances from persistence.");

            if (cause instanceof JMException)
                throw (JMException) cause;
            throw (JMRuntimeException) cause;
        } finally {

	    // Clear the flag so that no matter what happened you
	    // don't lockout Mbean registration.
	    initingInstances=false;

	}
    }

    /**
     * Safe-boot variant of instance loading: copies the primary userConfig directory to
     * userConfig.backup, then loads every numeric entry and also every entry ending in X, using
     * the same registration rules as initInstances. An IOException from the copy becomes a
     * JMException with the same message; other exceptions propagate as thrown, and
     * initingInstances is cleared either way.
     */
    public static final void initLastBootedInstances(MBeanServer mbs, String initDirectory)
        throws JMException
    {
        if (debugInit) {
            Debug.say("Booting from last booted instances ...");
            Debug.say("All the original/latest instances will be deleted, to get back to the original instances a backup copy of the whole userConfig directory is made under userConfig.backup");
        }

        initingInstances = true;

        try
        {
            // True outside a server, or on a server that is the admin server.
            boolean isAdmin = !Kernel.isServer() || Admin.getInstance().isAdminServer();

            String userConfigDirName = weblogic.management.internal.BootStrap.getPathRelativeDomainDir(nameOfInstancesDirectory);
            // The copy overwrites files of the same name left by an earlier backup but keeps any
            // other files already there.
            copy(new File(userConfigDirName), new File(userConfigDirName + ".backup"));
            String[] domains = new File(userConfigDirName).list();

            if (domains != null) {
                for (int j = 0; j < domains.length; j++) {
                    String domain = userConfigDirName + File.separator + domains[j];
                    String[] beans = new File(domain).list();
                    long domainMax = 0;

                    for (int k = 0; k < beans.length; k++) {
                        String mbeanName = beans[k];

                        long version = 0;

                        try {
                            version = Long.parseLong(mbeanName);
                        } catch (Exception ve) {
                            // Instances marked for deletion are loaded too.
                            if (!mbeanName.trim().endsWith("X")) {
                                continue;
                            }
                            // The version is the digits before the first X. Example: 17X gives
                            // version 17, while a name such as AX fails parseLong here and the
                            // NumberFormatException leaves the method.
                            version = Long.parseLong(mbeanName.substring(0, mbeanName.indexOf('X')));
                        }

                        if (version > domainMax) {
                            domainMax = version;
                        }

                        CommoModelMBeanInfoSupport mbi = new CommoModelMBeanInfoSupport();

                        CommoModelMBean tmpBean = new CommoModelMBean(mbi);

                        Descriptor mbeanDesc = new DescriptorSupport();
                        mbeanDesc.setField("persistLocation", domain);
                        mbeanDesc.setField("persistName", beans[k]);
                        mbeanDesc.setField("name", "temporary");
                        mbeanDesc.setField("descriptorType", "mbean");

                        mbi.setMBeanDescriptorNoClone(mbeanDesc);
                        tmpBean.setMBeanServer(mbs);
                        tmpBean.setModelMBeanInfoNoClone(mbi);

                        try {
                            tmpBean.load();
                        } catch (XFileGone xx) {
                            // No data files to load; the MBean is ignored.
                            continue;
                        }

                        Descriptor mbDesc = tmpBean.getMBeanDescriptorNoClone();
                        ObjectName realName = (ObjectName) mbDesc.getFieldValue("objectName");

                        boolean local = isScopedToThisServer(mbDesc, true);
                        boolean isglobal = isScopedToThisServer(mbDesc, false);

                        boolean registerMe = true;
                        if (isAdmin) {
                            registerMe = isScopedToThisServer(mbDesc, false);
                        } else if (Kernel.isServer()) {
                            registerMe = Admin.getInstance().getLocalServer().isMSIFileReplicationEnabled();
                        }

                        if (registerMe == false) {
                            registerMe = isAdmin ? isglobal : local;
                        }

                        if (registerMe) {
                            try {
                                mbs.registerMBean(tmpBean, realName);

                                if (local && Kernel.isServer()) {
                                    Pair p = new Pair(realName, serverName);
                                    Admin.getInstance().getAdminMBeanHome().getMBeanServer().updateLocallyScopedCommoMBeansList(p, true);
                                    Admin.getInstance().getMBeanHome().getMBeanServer().updateLocallyScopedCommoMBeansList(p, true);
                                }
                            } catch (Exception le) {
                                continue;
                            }

                            // Set version information in descriptor
                            mbDesc = tmpBean.getMBeanDescriptorNoClone();
                            mbDesc.setField("storageNumber", new Long(version));
                            mbDesc.setField("persistLocation", domain);
                            mbDesc.setField("persistName", beans[k]);
                        } else {
                            if (debugInit) Debug.say("This Instance of COMMO is not scoped to this Server: " + realName);
                        }

                        // Keep track of max version for a domain
                        CommoModelMBean.addDomainMaxFileNumber(domains[j], domainMax);

                        if (debugInit)
                            Debug.say("Loaded the COMMO instance : " + realName);
                    }
                }
            }
        }
        catch (IOException e)
        {
            throw new JMException(e.getMessage());
        }
        finally
        {
            initingInstances = false;
        }
    }

    /**
     * Recursively copies a file or a directory tree; plain files are streamed through writeToFile,
     * which creates missing parent directories. Copying a directory onto an existing plain file
     * throws IOException.
     */
    private static void copy(File src, File dest) throws IOException {
	if (!src.isDirectory()) {
	    InputStream is = new FileInputStream(src);
	    try {
		writeToFile(is, dest);
	    } finally {
		is.close();
	    }
	} else {
	    if (dest.exists()) {
		if (!dest.isDirectory()) {
		    throw new IOException("Target for directory copy is a file");
		}
	    } else {
		dest.mkdirs();
	    }
	    File[] list = src.listFiles();
	    for (int i=0; i<list.length; i++) {
		File f = list[i];
		copy(f, new File(dest, f.getName()));
	    }
	}
    }

    /**
     * Deletes children depth first and the directory last, since File.delete removes only empty
     * directories; the boolean results of delete are not checked.
     */
    private static void deleteDirectory(File dir) {
      if(dir.isDirectory()) {
        String[]     fileNames = dir.list(); 
        for(int i=0; i < fileNames.length;i++) {
          deleteDirectory(new File(dir, fileNames[i])); 
        }
      }
      dir.delete();
    }

    /**
     * Renames through File.renameTo, which reports failure only through its boolean result.
     */
    private static final void
    fileRename(String inputFileName, String outputFileName  )
    throws Exception
    {

        File inputFile  = new File(inputFileName);
        File outputFile = new File(outputFileName);
        inputFile.renameTo(outputFile);
    }


    /**
     * Rotates persisted instance files and then dumps the configuration to XML: entries ending in
     * X are deleted with their files, a single unversioned file gets the suffix .0, and of two
     * files the current one gets the next epoch number while the older epoch file is queued for
     * deletion. With weblogic.safeCommoBoot equal to true in any case, only the XML dump is
     * written. A failure is converted as a System exception and no dump is written.
     */
    public static final void
    backupCommoConfiguration( String throwAwayArg) throws JMException {
        try {
            String safeCommoBoot = System.getProperty("weblogic.safeCommoBoot");

            boolean lastBootedSafe = false;
            if ( safeCommoBoot != null ) {
                lastBootedSafe = safeCommoBoot.equalsIgnoreCase("true");
            }
            if ( lastBootedSafe == true ) {
                writeOutConfigToXML();
                return;
            }

            String[] beans        = null;
            String   mbeanName    = null;
            String   instanceDir  = null;
            File   instanceFile  = null;

            /*config/userConfig*/
            String  userConfigDirName = weblogic.management.internal.BootStrap.getPathRelativeDomainDir(nameOfInstancesDirectory);
            String domains[] = new File(userConfigDirName).list();
            Vector delFileVec = new Vector();
            String delFileStr;
            long objEpoch;
            if (domains != null)  {
                for (int j = 0; j < domains.length ; j++) {
                    String domain = userConfigDirName + File.separator + domains[j];
                    File   domainfile = new File(domain);
                    beans = domainfile.list();

                    int nbrDeleted = 0;
                    
                    for (int k = 0; k < beans.length; k++) {
                        mbeanName = beans[k];
                        instanceDir = domain + File.separator + beans[k];
                        instanceFile = new File(instanceDir);
                        // Each instance directory holds its version files; the switch below
                        // accepts one or two and throws for any other count.
                        String versionArray[] = instanceFile.list();
                        // if this epoch is marked for delete then delete the individual files
                        // else rename to move up the epoch counter.
                        
                        if (mbeanName.endsWith("X")) {
                            for (int epochX = 0; epochX < versionArray.length; epochX++) {
                                String epochFileX = instanceDir +
                                File.separator + versionArray[epochX];
                                File fileX = new File(epochFileX);
                                fileX.delete();
                            }
                            instanceFile.delete();
                            ++nbrDeleted;
                            continue;
                        }
                        switch ( versionArray.length ) {
                            case 0:
                                // strange!
                                throw new RuntimeOperationsException(null, "No files in dir" ); 
                            case 1:
                                // move up one
                                objEpoch = 0;
                                // A single file without a dot is renamed with epoch 0; a file
                                // whose name already has a dot is left as it is. Example: data
                                // becomes data.0.
                                if (versionArray[0].indexOf('.') == -1) {
                                   String inputFileName = domain + File.separator +mbeanName + File.separator + versionArray[0];
                                   String outputFile    = inputFileName + "." + (String.valueOf(objEpoch));
                                   fileRename(inputFileName, outputFile);
                                }                            
                                break;
                            case 2:
                                // move the current file up one epoch and mark the older
                                // epoch file for deletion after processing all other user MBeans
                                if (versionArray[0].indexOf('.') == -1) {
                                    // versionArray[0] has no epoch
                                    String inputFileName = domain + File.separator + mbeanName + File.separator + versionArray[0];
                                    int lastDotIndex = versionArray[1].indexOf('.');
                                    objEpoch = Integer.parseInt(
                                            versionArray[1].substring(lastDotIndex+1, versionArray[1].length()))
                                            + 1;
                                    String outputFile = inputFileName+ "." + String.valueOf(objEpoch);
                                    fileRename(inputFileName, outputFile);

                                    // Deletion paths are stored relative to userConfig and
                                    // resolved after every domain is processed, so all renames
                                    // finish before any old epoch file is removed.
                                    delFileStr = domains[j] + File.separator + beans[k] + File.separator + versionArray[1];
                                    delFileVec.add(delFileStr);
                                } else {
                                    String inputFileName = domain + File.separator + mbeanName + File.separator + versionArray[1];
                                    int lastDotIndex = versionArray[0].indexOf('.');
                                    objEpoch = Integer.parseInt(
                                            versionArray[0].substring(lastDotIndex+1, versionArray[0].length()))
                                            + 1;
                                    String outputFile = inputFileName+ "." + String.valueOf(objEpoch);
                                    fileRename(inputFileName, outputFile);
                                    delFileStr = domains[j] + File.separator + beans[k] + File.separator + versionArray[0];
                                    delFileVec.add(delFileStr);
                                }
                                break;
                            default:
                                // strange!
                                throw new RuntimeOperationsException(null, "Too many files for: " + mbeanName ); 
                        }
                    }
                    // A domain whose every entry was a deletion marker is removed; File.delete
                    // succeeds only on an empty directory.
                    if (nbrDeleted == beans.length) {
                        domainfile.delete();
                    }
                }
                for (Enumeration e = delFileVec.elements(); e.hasMoreElements() ;) {
                    delFileStr = userConfigDirName + File.separator + (String) e.nextElement();
                    File classFile = new File(delFileStr);
                    classFile.delete();
                }
            }
            // Reached only when no exception occurred above.
            writeOutConfigToXML();

        }catch (Exception xx) {
            Exception cause = convertException
                (xx,  XCon.System, "Exception in backupCommoConfiguration().");

            if (cause instanceof JMException) {
                throw (JMException) cause;
            } else {
                throw (JMRuntimeException) cause;
            }
        }
    }


  /**
   * Writes what WebLogicMBeanDumper gathers for the pattern *:* on mBeanServer to
   * CommoConfig.xml.booted in the domain directory; an MBeanException is printed and not rethrown.
   */
  private static void
    writeOutConfigToXML() {
        String configFileName = BootStrap.getDomainDirectory() + File.separator + "CommoConfig.xml.booted";
        WebLogicMBeanDumper dumper = new WebLogicMBeanDumper();
        try {
            dumper.writeXML(dumper.dump(configFileName, null, "*:*", mBeanServer,false));
        } catch (MBeanException e) {
            System.out.println("Unable to write out CommoConfig.xml.booted ");
            e.printStackTrace();
        }
    }

    /**
     * Creates the load map once; until then getLoadMap returns null and getMLetText records
     * nothing.
     */
    final static void activateLoadMap()
    {
        // Instantiate static load map if necessary.
        if (loadMap == null)
        {
            loadMap = new Vector();
        }
    }

    private static Vector loadMap;

    final static Vector getLoadMap()
    {
        return loadMap;
    }

    private static CommoModelMBean dummyModelMbean = null;

    /**
     * Creates the shared CommoModelMBean on first use and returns the same one afterwards; it
     * serves only to read feature descriptors.
     */
    private static CommoModelMBean getDummyModelMbean()
        throws MBeanException
    {
        if (dummyModelMbean == null)
        {
            dummyModelMbean = new CommoModelMBean();
        }
        return dummyModelMbean;
    }

    /**
     * For CommoModelMBeanInfoSupport the descriptor comes from its no-clone accessor; any other
     * ModelMBeanInfo uses the standard getter, which in ModelMBeanInfoSupport returns a copy, so
     * changes to that copy do not reach the info.
     */
    final static Descriptor getMBeanDescriptorEfficiently(ModelMBeanInfo info)
        throws MBeanException
    {
        Descriptor result = null;

        // Is this one of our special subclasses?
        if (info instanceof CommoModelMBeanInfoSupport)
        {
            result = ((CommoModelMBeanInfoSupport) info).
                getMBeanDescriptorNoClone();
        }
        // It's some other class.
        else
        {
            // Get the descriptor.
            result = info.getMBeanDescriptor();
        }

        return result;
    }

    /**
     * Picks the info accessor by the bean's concrete class, no-clone for the two special classes,
     * then delegates to the ModelMBeanInfo overload.
     */
    final static Descriptor
    getMBeanDescriptorEfficiently(RequiredModelMBean mbean)
        throws JMException
    {
        Descriptor result = null;

        // Is it a special CommoModelMBean?
        if (mbean instanceof CommoModelMBean)
        {
            result = getMBeanDescriptorEfficiently
                (((CommoModelMBean) mbean).getModelMBeanInfoNoClone());
        }
        // Is it a special ModelMBeanTypeMBean?
        else if (mbean instanceof ModelMBeanTypeMBean)
        {
            result = getMBeanDescriptorEfficiently
                (((ModelMBeanTypeMBean) mbean).getMBeanInfoNoClone());
        }
        else
        {
            // Assume the MBean info is a ModelMBeanInfo.
            result = getMBeanDescriptorEfficiently((ModelMBeanInfo)
                                                   mbean.getMBeanInfo());
        }

        return result;
    }

    static Descriptor
    getFeatureDescriptorNoClone(MBeanFeatureInfo feature)
        throws MBeanException
    {
        // Delegates to the shared dummy bean, so reading a feature's descriptor needs no
        // registered MBean.
        return getDummyModelMbean().getFeatureDescriptorNoClone(feature);
    }

    /**
     * Looks up a loaded type by package-qualified name and returns its parsed info, or null when
     * the name is unknown; it reads typeToLoadDataMap, which initTypesAtLocation sets to null when
     * it finishes.
     */
    final static CommoModelMBeanInfoSupport getMBeanInfo(String shortClassName)
    {
        TypeInfo tmpTypeInfo = null;
        CommoModelMBeanInfoSupport result = null;

        tmpTypeInfo = (TypeInfo) typeToLoadDataMap.get(shortClassName);
        if (tmpTypeInfo != null)
        {
            result = tmpTypeInfo.info;
        }

        return result;
    }

    /**
     * Same dispatch on the bean's class as getMBeanDescriptorEfficiently, but returns the info
     * itself rather than its descriptor.
     */
    final static ModelMBeanInfo getMBeanInfoEfficiently(RequiredModelMBean mbean)
        throws JMException
    {
        ModelMBeanInfo result = null;

        // Is it a special CommoModelMBean?
        if (mbean instanceof CommoModelMBean)
        {
            result = ((CommoModelMBean) mbean).getModelMBeanInfoNoClone();
        }
        // Is it a special ModelMBeanTypeMBean?
        else if (mbean instanceof ModelMBeanTypeMBean)
        {
            result = ((ModelMBeanTypeMBean) mbean).getMBeanInfoNoClone();
        }
        else
        {
            // Assume the MBean info is a ModelMBeanInfo.
            result = (ModelMBeanInfo) mbean.getMBeanInfo();
        }

        return result;
    }

    public static final InputStream getResourceAsStream(String resourceName)
        throws JMException
    {
        // Resource lookup is delegated to ModelMBeanTypeMBean, and any failure is converted as a
        // System exception naming the resource.
        try
        {
            return ModelMBeanTypeMBean.getResourceAsStream(resourceName);
        }
        catch (Exception e)
        {
            Exception cause = convertException
                (e, XCon.System, "Exception loading resource: " + resourceName);

            if (cause instanceof JMException)
                throw (JMException) cause;
            throw (JMRuntimeException) cause;
        }
    }

    public static String getSharedCommoMBeanRepositoryIdentifier(ObjectName name)
        throws MalformedObjectNameException
    {
        // Delegates to CommoModelMBean, which derives the identifier from the MBean's name.
        return CommoModelMBean.getMaxFileMBeanDirName(name);
    }

    static final Map getTypeMap()
    {
        return ModelMBeanTypeMBean.getTypeMap();
    }

    public static final ObjectName getTypeObjectName(String typeName)
        throws JMException
    {
        // Builds a type MBean name under Type=CustomMBeanType; the single name * instead gives the
        // pattern Type=CustomMBeanType,* that matches every type MBean. Example: a.B gives
        // WeblogicManagement:Type=CustomMBeanType,Name=a.B. A null typeName throws
        // NullPointerException, which is converted to RuntimeOperationsException.
        try
        {
            ObjectName result;
            if (!typeName.equals("*"))
            {
                result = new ObjectName("WeblogicManagement:Type=CustomMBeanType,Name=" + typeName);
            }
            else
            {
                result = new ObjectName("WeblogicManagement:Type=CustomMBeanType," + typeName);
            }
            return result;
        }
        catch (Exception e)
        {
            Exception cause = convertException
                (e, XCon.System, "Exception getting Commo MBean type object name.");

            if (cause instanceof JMException)
                throw (JMException) cause;
            throw (JMRuntimeException) cause;
        }
    }

    public static final String getTypeShortName(ObjectName typeName)
        throws JMException
    {
        // Returns the Name key, or null when the name has none; a null typeName throws
        // NullPointerException, which is converted to RuntimeOperationsException.
        try
        {
            return typeName.getKeyProperty("Name");
        }
        catch (Exception e)
        {
            Exception cause = convertException
                (e, XCon.System, "Exception getting Commo MBean type short name.");

            if (cause instanceof JMException)
                throw (JMException) cause;
            throw (JMRuntimeException) cause;
        }
    }

    public static final ObjectName getTypeTypeObjectName()
        throws JMException
    {
        // Gives the same name as mBeanTypeTypeObjectName, under which initTypesAtLocation
        // registers the type-type MBean.
        try
        {
            return getTypeObjectName("CustomMBeanType");
        }
        catch (Exception e)
        {
            Exception cause = convertException
                (e, XCon.System, "Exception getting type type object name.");

            if (cause instanceof JMException)
                throw (JMException) cause;
            throw (JMRuntimeException) cause;
        }
    }

    /**
     * CommoModelMBeanInfoSupport stores the given descriptor through its no-clone setter; any
     * other info uses setMBeanDescriptor.
     */
    final static void setMBeanDescriptorEfficiently(ModelMBeanInfo info,
                                                    Descriptor d)
        throws MBeanException
    {
        // Is this one of our special subclasses?
        if (info instanceof CommoModelMBeanInfoSupport)
        {
            ((CommoModelMBeanInfoSupport) info).setMBeanDescriptorNoClone(d);
        }
        // It's some other class.
        else
        {
            // Set the descriptor.
            info.setMBeanDescriptor(d);
        }
    }

    /**
     * Resolves the bean's info by concrete class, as the getters do, then sets the descriptor on
     * it through the ModelMBeanInfo overload.
     */
    final static void
    setMBeanDescriptorEfficiently(RequiredModelMBean mbean,
                                  Descriptor d)
        throws MBeanException
    {
        // Is it a special CommoModelMBean?
        if (mbean instanceof CommoModelMBean)
        {
            setMBeanDescriptorEfficiently
                (((CommoModelMBean) mbean).getModelMBeanInfoNoClone(), d);
        }
        // Is it a special ModelMBeanTypeMBean?
        else if (mbean instanceof ModelMBeanTypeMBean)
        {
            setMBeanDescriptorEfficiently
                (((ModelMBeanTypeMBean) mbean).getMBeanInfoNoClone(), d);
        }
        else
        {
            // Assume the MBean info is a ModelMBeanInfo.
            setMBeanDescriptorEfficiently((ModelMBeanInfo)
                                          mbean.getMBeanInfo(), d);
        }

    }

    /**
     * The two special classes take the info through their no-clone setters; a plain
     * RequiredModelMBean uses setModelMBeanInfo, which RequiredModelMBean rejects once the bean is
     * registered.
     */
    final static void setMBeanInfoEfficiently(RequiredModelMBean mbean,
                                              ModelMBeanInfo mbeanInfo)
        throws MBeanException
    {
        // Is it a special CommoModelMBean?
        if (mbean instanceof CommoModelMBean)
        {
            ((CommoModelMBean) mbean).setModelMBeanInfoNoClone
                (mbeanInfo);
        }
        // Is it a special ModelMBeanTypeMBean?
        else if (mbean instanceof ModelMBeanTypeMBean)
        {
            ((ModelMBeanTypeMBean) mbean).setMBeanInfoNoClone
                (mbeanInfo);
        }
        else
        {
            // Set the MBean info directly.
            mbean.setModelMBeanInfo(mbeanInfo);
        }
    }

    /**
     * Query filter that keeps names whose MBean is an instance of CommoModelMBean on the shared
     * mBeanServer; the server handed to setMBeanServer is not stored, and a name that vanishes
     * during the query is printed and excluded.
     */
    private static final class CommoQueryExp implements QueryExp {

	private static final long serialVersionUID = -607290763027233729L;

	CommoQueryExp (){
	}
	public boolean apply (ObjectName query) {
	    try {
		if (mBeanServer.isInstanceOf (query, "weblogic.management.commo.CommoModelMBean"))
		    return true;
		else return false;
	    } catch (InstanceNotFoundException e) {
		e.printStackTrace ();
		return false;
	    }
	}
	public void setMBeanServer (MBeanServer s) {
	}
    }

    /**
     * Returns the MLet created by initTypesAtLocation, or null before that; loadClassGlobally uses
     * this null check to decide whether to try the MLet.
     */
    public static final MLet
    getMLetService()
        throws JMException
    {
        return mletInstance;
    }

    /**
     * Loads types from lib/mbeantypes relative to the installation home, resolved to an absolute
     * path, rather than from initDirectory.
     */
    public static final void
    initTypes(MBeanServer mbs, String initDirectory)
        throws Exception
    {
        String         typesDirectory     = null;

        typesDirectory =  new File(weblogic.management.internal.BootStrap.getPathRelativeWebLogicHome("lib")
				   + File.separator + "mbeantypes" ).getAbsolutePath();

        if (debugInit)
            Debug.say("Loading the COMMO Type MBeans from " + typesDirectory);

        initTypesAtLocation(mbs, typesDirectory);

    }



    /**
     * Registers an MLet service and the type-type MBean, reads every .mbi entry from each .jar or
     * .zip in initDirectory and in the alternate types directory, writes all types as MLET tags to
     * a temporary load.mlet file, and has the MLet register them with one getMBeansFromURL call.
     * typesInited is set before any work, so after a failure later calls return at once.
     */
    public static final void
    initTypesAtLocation(MBeanServer mbs, String initDirectory)
        throws Exception
    {
        long startTime = System.currentTimeMillis();
        savetime = startTime;
        if (typesInited)
        {
            return;
        }

        mBeanServer = mbs;
        domainName = domainName;

        // Set before loading so the types are loaded only once.
        typesInited = true;

        if (debugInit)
            Debug.say("Making MLet Service ...");
        // If the MLet's name is already registered, the stack trace is printed and the new MLet is
        // still kept in mletInstance.
        mletInstance = new MLet();
        ObjectName mletName = new ObjectName("WeblogicManagement:Name=MLet,Type=Service");
        if (debugInit)
            Debug.say("The MLET Object name is " + mletName.toString());
        try {
            mBeanServer.registerMBean( mletInstance,mletName );
            if (debugInit)
                Debug.say("MLET object name is registered with the mbean server");
        } catch (InstanceAlreadyExistsException iaee){
            iaee.printStackTrace();
        }

        // Can't do this twice!
        if (mBeanTypeType != null)
        {
            return;
        }

        if (debugInit) Debug.say("Making ModelMBeanTypeTypeMBean ...");
        // The type-type MBean gets its info and managed resource before registration, so it is
        // registered already able to run createMBean.
        mBeanTypeType = new ModelMBeanTypeMBean();
        ModelMBeanTypeTypeMBeanImpl tmpImpl =
                new ModelMBeanTypeTypeMBeanImpl(mBeanTypeType);
        mBeanTypeType.setMBeanInfoNoClone
            (makeModelMBeanTypeTypeMBeanInfo(tmpImpl));
        mBeanTypeType.setManagedResource(tmpImpl, "ObjectReference");

        if (debugInit)
            Debug.say("ModelMBeanTypeMBean's object name is " + mBeanTypeTypeObjectName);
        mbs.registerMBean
            (mBeanTypeType,
             new ObjectName(mBeanTypeTypeObjectName));

        if (debugInit)
            Debug.say("Registered and created the ModelMBeanTypeMBean");

        // Iterate over all the MBean types jar files in the main types directory
        // and the alternate types directory.
        String[] types = {
            initDirectory,
            weblogic.management.internal.BootStrap.getAlternateTypesDirectory()
        };

        // The map accumulates across both directories and the MLET text is built after each one;
        // isHandled keeps types from the first directory out of the second directory's text.
        for (int i = 0; i < types.length; i++) {
            if (debugInit)
                Debug.say("Loading Commo MBean types ...");

            String   mbeanTypeDirName   = null;
            String mbeanFileNames[] = null;

            // Get the absolute path to the MBeanTypes directory.
            if (types[i] != null) {
                mbeanTypeDirName = (new File(types[i])).getAbsolutePath();
            } else {
                continue;
            }

            // Look for loading extent files.
            mbeanFileNames = (new File(mbeanTypeDirName).list());
            // Ok; now load the extents we find.
            if (mbeanFileNames != null)
                {
                    for (int j = 0; j < mbeanFileNames.length; j++) {
                        // Archive names are matched case-insensitively, so Types.JAR is read too.
                        if (
                            mbeanFileNames[j].toLowerCase().endsWith(".zip")
                            || mbeanFileNames[j].toLowerCase().endsWith(".jar")
                            )
                            {
                                String jarFileName = mbeanTypeDirName +
                                    File.separator + mbeanFileNames[j];
                                if (debugInit)
                                    Debug.say("Loading the COMMO Type MBean from " + jarFileName);
                                JarFile jarFile = null;
                                // An archive that cannot be opened is printed and skipped; the
                                // other archives still load.
                                try {
                                    jarFile = new JarFile(new File(jarFileName));
                                } catch (IOException ie) {
                                    ie.printStackTrace();
                                    continue;
                                }
                                try {
                                Enumeration je = jarFile.getEntries();
                                while (je.hasMoreElements()) {
                                    InputStream stream=null;
                                    ZipEntry entry = (ZipEntry)je.nextElement();
                                    // Each .mbi entry holds a serialized
                                    // CommoModelMBeanInfoSupport whose name and package fields
                                    // must both be present, since both are trimmed without a null
                                    // check.
                                    if (entry.getName().endsWith(".mbi")) {
                                        stream = jarFile.getEntryStream(entry.getName());
                                        ObjectInputStream os = null;
                                        CommoModelMBeanInfoSupport info;
                                        try {
                                            os = new ObjectInputStream(stream);
                                            info =
                                                (CommoModelMBeanInfoSupport)os.readObject();
                                        } finally {
                                            if (os != null) os.close();
                                            stream.close();
                                        }
                                        Descriptor mbeanDesc = info.getMBeanDescriptorNoClone();
                                        String simpleClassName = ((String)
                                                                  mbeanDesc.getFieldValue("name")).trim();
                                        String mbeanPackage =((String)
                                                              mbeanDesc.getFieldValue("package")).trim();

                                        String longClassName = mbeanPackage + "." + simpleClassName;
                                        if (debugInit)
                                            Debug.say("MBean Info for " + longClassName + " is Loaded.");
                                        // A later entry with the same qualified name replaces the
                                        // earlier one in the map.
                                        typeToLoadDataMap.put(longClassName,new TypeInfo(mbeanTypeDirName,mbeanFileNames[j], entry.getName(), mbeanDesc, info));
                                    }
                                }
                                } finally {
                                    jarFile.close();
                                }
                            }
                    }

                    // Process all the MBean Application Information
                    // files Load a temp mlet to load all MBean types
                    String mletText = "";
                    if (debugInit)
                        Debug.say("Generating the MLET Spec ...");

                    // Hashtable enumeration order is unspecified, but expandMletTag still places
                    // each supertype's tag before those of its subtypes.
                    for (Enumeration e = typeToLoadDataMap.elements();
                         e.hasMoreElements(); )
                        {
                            TypeInfo typeInfo;
                            typeInfo = (TypeInfo) e.nextElement();
                            mletText = mletText + typeInfo.expandMletTag(typeToLoadDataMap);
                        }
                    if (debugInit)
                        Debug.say("Done with Generating the MLET Spec");

                    // Here load the mlet to get all the mbeans types in one go.
                    if (mletText.length() > 0)
                    {
                        if (debugInit)
                            Debug.say("Writing the MLET Spec to a file, load.mlet");
                        String mletFullName = null;
                        String mletFileName = "load.mlet";

                        // The file goes into this server's root directory; if that directory had
                        // to be created here it is removed in full afterwards, otherwise only
                        // load.mlet is deleted.
                        File mletFileLocation =
                            new File(
				     weblogic.management.internal.BootStrap.getPathRelativeRootDirectory(
                            weblogic.management.internal.BootStrap.getServerName()
                            ));
                        if(debugInit)
                            Debug.say("Directory to which the load.mlet file will be written is " + mletFileLocation.getAbsolutePath());

                        boolean deleteMlet = true;

                        if (!mletFileLocation.exists()) {
                            mletFileLocation.mkdirs();
                            deleteMlet = false;
                        }
                        mletFullName = mletFileLocation +
                            File.separator + mletFileName;
                        FileOutputStream fileWriter = new
                            FileOutputStream(mletFullName);
                        try {
                        BufferedOutputStream bufWriter = new
                            BufferedOutputStream(fileWriter);
                        DataOutputStream d = new DataOutputStream(bufWriter);
                        // writeBytes keeps only the low byte of each char, so the MLET text is
                        // written as single-byte characters.
                        d.writeBytes(mletText);
                        d.flush();
                        d.close();
                        bufWriter.flush();
                        bufWriter.close();
                        fileWriter.flush();
                        fileWriter.close();
                        } finally {
                            fileWriter.close();
                        }
                        File mletFiles = new File(mletFullName);
                        String mletFilespec;
                        mletFilespec = mletFiles.toURL().toExternalForm();
                        if (debugInit)
                            Debug.say("Loading the type from the MLET ");

                        Object params[] = {mletFilespec};
                        String signature[] = {"java.lang.String"};
                        // getMBeansFromURL returns one element per MLET tag, an ObjectInstance on
                        // success or the failure object otherwise; each Exception element is
                        // printed and counted, and any count above zero ends in one
                        // MBeanException.
                        Set e = (Set) mBeanServer.invoke(mletName, "getMBeansFromURL",
                                                         params, signature);
                        if (debugInit)
                            Debug.say("Loaded the Types from MLET");

                        int errors = 0;
                        for (Iterator eitr = e.iterator(); eitr.hasNext();) {
                            Object notDirectObj = eitr.next();
                            if (notDirectObj instanceof Exception) {
                                errors++;
                                ((Exception) notDirectObj).printStackTrace();
                            } else {
                                if (debugInit)
                                    Debug.say("Loaded MBean Type : " +  ((ObjectInstance)(notDirectObj)).getObjectName());
                            }
                        }
                        if (errors > 0) {
                            throw new MBeanException(null, "Errors loading Commo MBean types");
                        }

                        if (debugInit)  Debug.say("Completed Loading all the COMMO MBean Types.");
                        if (!deleteMlet)  deleteDirectory(mletFileLocation);
                        else
                            mletFiles.delete();
                    }
                }
        }
        // The type map is released once every directory is processed.
        typeToLoadDataMap = null;
    }


    /**
     * Tell if a feature loaded from a file generated from a CommoModelMBean
     * is scoped to this server.  If the localonly flag is set true then
     * return whether this server is the only server in the list.
     */
    public static boolean
    isScopedToThisServer(Descriptor mbDesc, boolean localonly) {
        String Servers;
        String s;
        boolean local=false;

        // A missing or empty Servers field means global: true unless localonly. Otherwise, without
        // localonly any token equal to serverName gives true; with localonly every token must
        // equal it. Example on server a: "a,b" gives true without localonly and false with it, "a"
        // gives true for both, "b" gives false for both.
        Servers = (String)mbDesc.getFieldValue("Servers");
        if ( (Servers == null)  || Servers.length() == 0){
            if (localonly) return false;
            else return true;
        }

        StringTokenizer st;
        if (Servers != null ) {
            st = new StringTokenizer(Servers,",");
            while (st.hasMoreTokens()) {
                s = st.nextToken();
                if (serverName.equals(s)) {
                    local = true;
                    if (!localonly) return true;
                } else {
                    if ( localonly ) return false;
                }

            }
        }
        return local;
    }

    /**
     * Builds the model MBean info of the MBean type type MBean, which
     * exposes the createMBean operation of the given implementation.
     */

    private static final ModelMBeanInfo
    makeModelMBeanTypeTypeMBeanInfo(Object impl)
        throws Exception
    {
        Class implClass = impl.getClass();

        // The parameter list String, String, ModelMBeanInfo, String must match
        // ModelMBeanTypeTypeMBeanImpl.createMBean exactly, or getMethod throws
        // NoSuchMethodException.
        Class[] params = new Class[4];
        params[0] = (stringClass != null ? stringClass :
                     (stringClass = classForName("java.lang.String")));
        params[1] = (stringClass != null ? stringClass :
                     (stringClass = classForName("java.lang.String")));
        params[2] = (modelMBeanInfoClass != null? modelMBeanInfoClass:
                     (modelMBeanInfoClass = classForName("javax.management.modelmbean.ModelMBeanInfo")));
        params[3] = (stringClass != null ? stringClass :
                     (stringClass = classForName("java.lang.String")));
        
        Method method = implClass.getMethod("createMBean",params);
  
        ModelMBeanOperationInfo operationInfo =
	  new ModelMBeanOperationInfo("", method);
	Descriptor d;
	
	// The operation descriptor is named createMBean with role operation, and its class field is
	// removed; the remaining fields are stored as given.
	d = operationInfo.getDescriptor();
	d.setField("name", "createMBean");
	d.setField("descriptorType", "operation");
	d.setField("role", "operation");
	d.setField("currencyTimeLimit", "-1");
	d.setField("returnType", "RequiredModelMBean");
	d.setField("visibility", "1");
	d.removeField("class");
	operationInfo.setDescriptor(d);

	ModelMBeanOperationInfo[] operations =
	    new ModelMBeanOperationInfo[]{operationInfo};
	
        // No attributes, constructors or notifications are declared, so createMBean is the MBean's
        // only operation.
        ModelMBeanInfoSupport result =
	  new ModelMBeanInfoSupport("weblogic.management.commo.ModelMBeanTypeMBean",
				    "",
				    null,
				    null,
				    operations,
				    null);
	
	d = new DescriptorSupport();
	d.setField("name", "ModelMBeanTypeTypeMBean");
	d.setField("descriptorType", "mbean");
	// persistPolicy Never keeps the type-type MBean itself from being persisted.
	d.setField("persistPolicy", "Never");
	result.setDescriptor(d, "mbean");
	
        return result;
    }

    public static void registerForAdminCommoChanges() {
        // Subscribes to attribute changes of every global instance through the admin MBean server,
        // adding the relayed listeners kept by the proxy for each. When the admin server does not
        // know a name, the instance is first created through createCommoMBeanLocally with the
        // ModelMBeanInfo carried in the pair, which is why the list is fetched with includeInfo
        // set. Afterwards each locally scoped pair is pushed into Config; JMX failures are printed
        // and end the pass.
        try {
            MBeanHome p = null;
            p = Admin.getInstance().getMBeanHome();
            List cmb = p.getMBeanServer().getGlobalCommoMBeans(true, true, null);
            List mrscmb = p.getMBeanServer().getLocallyScopedCommoMBeans();
            CommoAttributeChangeListener ccl =
                new CommoAttributeChangeListener();
            CommoAttributeChangeFilter ccf =
                new CommoAttributeChangeFilter();
            RemoteMBeanServer rd = Admin.getInstance().getAdminMBeanHome().getMBeanServer();

            for (Iterator i = cmb.iterator(); i.hasNext();) {
                Pair pair = (Pair) i.next();
                ObjectName on = (ObjectName) pair.getKey();

                try {
                    // One listener and filter pair is shared by every successful registration; the
                    // fallback path creates a new pair for its instance.
                    rd.addNotificationListener
                        (on,
                         ccl,
                         ccf,
                         p);

                    registerRemoteListeners(on, rd);
                    
                } catch (InstanceNotFoundException me) {
                    rd.createCommoMBeanLocally
                        (on, (ModelMBeanInfo) pair.getValue());
                    rd.addNotificationListener
                        (on,
                         new CommoAttributeChangeListener(),
                         new CommoAttributeChangeFilter(),
                         p);

                    registerRemoteListeners(on, rd);
                }
            }

            if (!mrscmb.isEmpty()) {
		for (Iterator i = mrscmb.iterator();i.hasNext();) {
		    Config.updateLocallyScopedCommoMBeans((Pair)i.next(), true);
		}
            }
        } catch (MalformedObjectNameException e) {
            System.out.println
                ("Exception trying to sync commo MBeans" + e);
            e.printStackTrace();
        } catch (InstanceNotFoundException e) {
            System.out.println
                ("Exception trying to sync commo MBeans" + e);
            e.printStackTrace();
        } catch (JMException e) {
            System.out.println
                ("Exception trying to sync commo MBeans" + e);
            e.printStackTrace();
        }
    
    }

    static void registerRemoteListeners(ObjectName on, RemoteMBeanServer rm)
        throws InstanceNotFoundException, JMException {

        // Re-adds to rm every NotificationRelayListener the Config MBean server proxy keeps for
        // this name, with no filter or handback; nothing happens when there is no table or no
        // entry for the name. Config.getMBeanServer must return a CustomMBeanServerProxy, or the
        // cast throws ClassCastException.
        Hashtable hal = 
            ((CustomMBeanServerProxy) Config
             .getMBeanServer()).getListeners();
                        
        if(hal != null) {
            Vector remoteListeners = (Vector) hal.get(on);
        
            if (remoteListeners != null) {
                Enumeration rlisteners = remoteListeners.elements();
                
                while (rlisteners.hasMoreElements()) {
                    rm.addNotificationListener
                        (on,
                         (CustomMBeanServerProxy.NotificationRelayListener) rlisteners.nextElement(),
                         null,
                         null);
                }
            }
        }

    }

    public static final Class
    loadClass(String className )
        throws ClassNotFoundException
    {
        // Maps the eight primitive type names and void to their TYPE classes, since those cannot
        // be loaded by name; every other name goes to ModelMBeanTypeMBean.loadClass.
        if (className.equals("long")) {
            return Long.TYPE;       
        } else if (className.equals("double")) {
            return Double.TYPE;
        } else if (className.equals("float")) {
            return Float.TYPE;
        } else if (className.equals("int")) {
            return Integer.TYPE;
        } else if (className.equals("char")) {
            return Character.TYPE;
        } else if (className.equals("short")) {
            return Short.TYPE;
        } else if (className.equals("byte")) {
            return Byte.TYPE;
        } else if (className.equals("boolean")) {
            return Boolean.TYPE;
        } else if (className.equals("void")) {
            return Void.TYPE;
        } else {
            return ModelMBeanTypeMBean.loadClass(className);
        }
    }

    /*
     * Tries to load the class directly, then through the mlet classloader.
     */
    public static final Class
    loadClassGlobally(String className)
        throws ClassNotFoundException
    {
        Class c = null;
        if (className == null) return null;

        // Class.forName is tried first; only on ClassNotFoundException and with an MLet present is
        // loadClass tried, and any failure there is rewrapped as ClassNotFoundException with its
        // cause. Without an MLet a missing class gives null rather than an exception.
        try {
            c = Class.forName(className);
        } catch (ClassNotFoundException ce) { // if we couldn't find it then look with the mletService
            try {
                if (getMLetService() != null) 
                    c = loadClass(className);
            } catch(Exception x) {
                throw new ClassNotFoundException("Can't load class: " + className, x);
            }
        }
        return c;
    }

    private static void
    writeToFile(InputStream src, File target)
	throws IOException
    {
	// Creates missing parent directories, then copies src to target in 1024-byte chunks,
	// overwriting any existing file; src is left open for the caller to close.
	String pathString = target.getParent();
	if (pathString != null)  {
	    (new File(pathString)).mkdirs();
	}
	OutputStream out = new FileOutputStream(target);
	try {
	    byte[] bbuf = new byte[1024];
	    int i;
	    while ((i = src.read(bbuf)) > 0) {
		out.write(bbuf, 0, i);
	    }
	} finally {
	    out.close();
	}
    }    
}
