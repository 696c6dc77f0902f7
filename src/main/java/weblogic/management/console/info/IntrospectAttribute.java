/*
 * Reads and writes one named attribute of a generic JMX MBean through the admin MBean server, and
 * describes it from the model MBean info published for the bean's type. The constructor looks up
 * that attribute's ModelMBeanAttributeInfo and Java type once and keeps them in mInfo and mType
 * for later getters. The descriptor fields Default, LegalValues and Encrypted feed getDefault,
 * getValids, isValids and isEncrypted. Values are fetched and stored by ObjectName on a static
 * server handle that getRMBS fetches lazily, and each instance registers itself with
 * AttributeRegistry when it is built.
 */
package weblogic.management.console.info;

import java.io.IOException;

import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfo;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.commo.Commo;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.Helpable;

/**
 * Attribute of a generic JMX MBean, described by the model MBean info
 * of its type and accessed through the admin MBean server.
 */
public class IntrospectAttribute implements Attribute, Helpable
{
    private static final boolean 		VERBOSE 			= false;

    private static RemoteMBeanServer 	rmbs 				= null;

    private String 						mName;
    private String 						mBeanClass;
    private Class 						mType;
    private ModelMBeanAttributeInfo 	mInfo;

    protected boolean 					mIsDisplayName 	= false;

    public IntrospectAttribute(String mBeanClass, String name) {
        this.mBeanClass = mBeanClass;
        mName = name;
        try {
            // Lookup failures are ignored and leave mInfo and mType null; getType then returns
            // null, and getDefault and isSettable need mInfo to have been found here.
            mInfo = getInfo();
            if (mInfo != null) {
                // Helper.findClass turns the type name from the info into a Class.
                mType = weblogic.management.internal.Helper.findClass(mInfo.getType());
            }
        }
        catch (Exception ignore) { }

        // Registration happens even when the lookup above failed.
        AttributeRegistry.getInstance().register(this);
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup fits
     * inside the cached ternaries in getMax and getMin.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }	

    public Object doGet(Object mbean)
        throws Exception
    {
        // Only wrapped generic MBeans have the ObjectName needed to address the server.
        if (!(mbean instanceof DynamicMBeanWrapper)) {
            throw new weblogic.utils.AssertionError("IntrospectAttribute only works with generic JMX objects");
        }
        ObjectName objectName =
            ((DynamicMBeanWrapper)mbean).getObjectName();
        // The attribute is read by its exact name on the server; the case-insensitive matching in
        // getInfo plays no part here.
        return getRMBS().getAttribute(objectName, mName);
    }

    public void doSet(Object mbean, Object val)
        throws Exception
    {
        if (!(mbean instanceof DynamicMBeanWrapper)) {
            throw new weblogic.utils.AssertionError("IntrospectAttribute only works with generic JMX objects");
        }
        ObjectName objectName =
            ((DynamicMBeanWrapper)mbean).getObjectName();
		// JMX sets a value by passing a name-value Attribute object.
		javax.management.Attribute attr = new javax.management.Attribute(mName, val);
        getRMBS().setAttribute(objectName, attr);
    }

    public String getBeanClass() {
        return mBeanClass;
    }

    public Object getDefault() {
        // Reads the "Default" descriptor field, which needs mInfo to have been found in the
        // constructor.
        return mInfo.getDescriptor().getFieldValue("Default");
    }

    public String getDescription() {
        try {
            // Fetches the info again from the server rather than using mInfo, and any failure
            // yields null.
            return getInfo().getDescription();
        }
        catch(Exception e) {
            return null;
        }
    }

    public String getHelpPath()
    {
        StringBuffer helpb = new StringBuffer("popup/");
        String bc = getBeanClass();
        // The 20-character "weblogic.management." prefix is dropped when present; e.g. a.b.Foo
        // with attribute Size gives popup/a_b_Foo_Size.html.
        if (bc.startsWith("weblogic.management.")) {
            helpb.append(bc.substring(20).replace('.','_'));
        } else {
            helpb.append(bc.replace('.','_'));
        }
        helpb.append("_");
        helpb.append(getName());
        helpb.append(".html");

        return (helpb.toString());
    }

    public String getId() {
        return mBeanClass + "." + mName;
    }

    private ModelMBeanAttributeInfo getInfo() throws IOException {
        ModelMBeanInfo mbi = getMBeanInfo();
        if (mbi == null) {
            return null;
        }
        ModelMBeanAttributeInfo[] attrs =
            (ModelMBeanAttributeInfo[])mbi.getAttributes();
        if (attrs == null) {
            return null;
        }

        for (int i = 0; i < attrs.length; i++) {
            // Names match ignoring case and the first match wins; no match gives null.
            if (attrs[i].getName().equalsIgnoreCase(mName)) {
                return attrs[i];
            }
        }
        return null;
    }

   /**
     * Returns the key with which to look up the label String for this
     * <code>Attribute</code> in its resource bundle.
     */
    public String getLabelId() {
		StringBuffer bf = new StringBuffer();
        bf.append(ConsoleUtils.getTextKeyFor(getBeanClass()));
        bf.append(".label.");
        bf.append(getName());
        return bf.toString();
    }

    private ModelMBeanInfo getMBeanInfo() {
        ModelMBeanInfo mbi = null;
        try {
            String beanClass = mBeanClass;
            // Strips a trailing "MBean" (five characters), so a.b.FooMBean becomes a.b.Foo, the
            // type name that is passed to Commo.
            if (beanClass.endsWith("MBean")) {
                beanClass = beanClass.substring(0,beanClass.length()-5);
            }
            ObjectName objectName = Commo.getTypeObjectName(beanClass);
            // The object name of the type publishes the full model info in its
            // "expandedMBeanInstanceInfo" attribute.
            Object attr =
                getRMBS().getAttribute(objectName, "expandedMBeanInstanceInfo");
            mbi = (ModelMBeanInfo)attr;
        }
        catch (Exception e) {
			// Errors are printed and null is returned, which getInfo treats as no info.
			e.printStackTrace();
        }
        return mbi;
    }

    public Number getMax() {
        Class type = getType();
        // Integer types, primitive or boxed, get the top of their range as bound; e.g. int gives
        // 2147483647, and any other type gets null.
        if (type.equals(Integer.TYPE)|| type.equals((integerClass !=null) ? integerClass : (integerClass = classForName("java.lang.Integer")))) {
            return new Integer(Integer.MAX_VALUE);
        }
        else if (type.equals(Long.TYPE)|| type.equals((longClass !=null) ? longClass : (longClass = classForName("java.lang.Long")))) {
            return new Long(Long.MAX_VALUE);
        }
        else if (type.equals(Short.TYPE)|| type.equals((shortClass !=null) ? shortClass : (shortClass = classForName("java.lang.Short")))) {
            return new Short(Short.MAX_VALUE);
        }
        else if (type.equals(Byte.TYPE)|| type.equals((byteClass !=null) ? byteClass : (byteClass = classForName("java.lang.Byte")))) {
            return new Byte(Byte.MAX_VALUE);
        }
        else return null;
    }
    /**
     * Class caches that getMax and getMin fill on first use.
     */
    static Class integerClass;
    static Class longClass;
    static Class shortClass;
    static Class byteClass;
    
    public Number getMin() {
        Class type = getType();
        if (type.equals(Integer.TYPE)|| type.equals((integerClass !=null) ? integerClass : (integerClass = classForName("java.lang.Integer")))) {
            return new Integer(Integer.MIN_VALUE);
        }
        else if (type.equals(Long.TYPE)|| type.equals((longClass !=null) ? longClass : (longClass = classForName("java.lang.Long")))) {
            return new Long(Long.MIN_VALUE);
        }
        else if (type.equals(Short.TYPE)|| type.equals((shortClass !=null) ? shortClass : (shortClass = classForName("java.lang.Short")))) {
            return new Short(Short.MIN_VALUE);
        }
        else if (type.equals(Byte.TYPE)|| type.equals((byteClass !=null) ? byteClass : (byteClass = classForName("java.lang.Byte")))) {
            return new Byte(Byte.MIN_VALUE);
        }
        else return null;
    }

    public String getName() {
        return mName;
    }

    private static RemoteMBeanServer getRMBS() {
        if (rmbs == null) {
            rmbs = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
        }
        return rmbs;
    }

    public Class getType() {
        return mType;
    }

    public String getUnits() {
        return null;
    }

    public Valid[] getValids(Object mBean) throws Exception {
        try {
            // LegalValues is read as a string and parsed by Valid.Factory, with label keys built
            // from the bean's text key, ".legal." and the attribute name.
            String valids = (String)mInfo.getDescriptor().getFieldValue("LegalValues");
            if (valids != null) {
                return Valid.Factory.getValids(
                	valids, 
                	ConsoleUtils.getTextKeyFor(getBeanClass()) + 
                        ".legal." +
                        getName());
            }
        }
        catch (Exception e) {
            // Any failure, including missing info, is printed and yields null.
            e.printStackTrace();
        }
        return null;
    }

    public boolean isChangeable() {
        // Only the exact, case-sensitive name "Name" is locked, and every other attribute reports
        // changeable.
        if (mName.equals("Name")) {
            return false;
        }
        else return true;
    }

    public boolean isDisplayName() {
        return false;
    }

    public boolean isDynamic() {
        return false;
    }

    public boolean isEncrypted() {
        try {
            String encrypted =
                (String)mInfo.getDescriptor().getFieldValue("Encrypted");
            // A missing field makes equalsIgnoreCase throw and the catch returns false; any value
            // other than "true", in any case, also gives false.
            return encrypted.equalsIgnoreCase("true");
        }
        catch (Exception e) {
            return false;
        }
    }

    public boolean isInternal() {
        return false;
    }

    public boolean isOrdered() {
        return false;
    }

    public boolean isRequired() {
        return false;
    }

    public boolean isSettable() {
		// This getter fails with an assertion error when the constructor found no info.
		if (mInfo == null) throw new weblogic.utils.AssertionError("No information on attribute " + mName + " for class " + mBeanClass);
		return mInfo.isWritable();
    }

    public boolean isValids() {
		try {
        	// True whenever the descriptor lists LegalValues, the same condition getValids checks.
        	return (mInfo.getDescriptor().getFieldValue("LegalValues") != null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    return false;
    }
}
