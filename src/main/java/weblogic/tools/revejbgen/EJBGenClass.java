/*
 * Builds an in-memory model of one EJB's bean class and renders it as annotated Java source. The
 * constructor derives the package and class names from the bean class. It then collects methods
 * from the bean class and its remote, local and home interfaces, tagging each method by the
 * interface that declares it. Callers add class tags and attributes through the add and
 * possiblySet methods, and look up methods with findMethod to tag them further. Finally toJava
 * writes the class-level tags before the method bodies.
 */
package weblogic.tools.revejbgen;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import weblogic.management.descriptors.ejb11.MethodMBean;

public class EJBGenClass { 

	/**
	 * Slots by index are bean class, remote, remote home, local and local home; slot 0 must be
	 * non-null, and the others may be null.
	 */
	private Class[] m_classes = null;
	private String m_ejbName = null;
	private String m_fileName = null;
	private HashMap m_uniqueClassTags = new HashMap();		// key: tag name
	private HashMap m_multiClassTags = new HashMap();		// key: primary key
	private HashMap m_methods = new HashMap();					// key: XMethod; value: XMethod
	private String m_package = null;
	private String m_beanClassName = null;
	private String m_beanBaseClassName = null;	// class prefix + bean class name
	
	public EJBGenClass(Class[] classes, String ejbName, String fileName) {
		m_classes = classes;
		m_ejbName = ejbName;
		m_fileName = fileName;
		
		// Splits the qualified name at the last dot, so "a.b.FooBean" gives package "a.b" and
		// simple name "FooBean"; a name with no dot leaves the package null, so toJava writes no
		// package line.
		m_beanClassName = classes[0].getName();
		int lastDot = m_beanClassName.lastIndexOf(".");
		if (lastDot!=-1) {
			m_package = m_beanClassName.substring(0, lastDot);
			m_beanClassName = m_beanClassName.substring(lastDot + 1);
		}
		
		// With prefix "Base" this gives "BaseFooBean", which names both the generated class and
		// its file.
		m_beanBaseClassName = Options.getClassPrefix() + m_beanClassName;
		
		// Runs last, since it reads m_classes and fills m_methods.
		initMethods();
	}

	public void addAttributeToClassTag(String tagname, String attributeName, String attributeValue) {
		Tag tag = (Tag)m_uniqueClassTags.get(tagname);
		// Unique tags must first be registered with addUniqueClassTag; otherwise this assertion
		// throws RuntimeException.
		Debug.assertion(tag != null, "Couldn't find tag " + tagname + " EJB:" + m_ejbName);
		tag.addProperty(attributeName, attributeValue);
	}	
	
	public void addAttributeToClassTag(String tagname, String primaryKey, String attributeName, String attributeValue) {
		Tag tag = (Tag)m_multiClassTags.get(primaryKey);
		// Creates the tag on the first use of a key; once the key exists, later calls reuse its
		// tag whatever tagname they pass.
		if (tag==null) {
			addMultiClassTag(tagname, primaryKey);
			tag = (Tag)m_multiClassTags.get(primaryKey);
		}
		
		Debug.assertion(tag != null, "EJB:" + m_ejbName + ":  couldn't find tag " + tagname + " with key:'" + primaryKey + "'");
			
		tag.addProperty(attributeName, attributeValue);
	}	
	
	public void addMultiClassTag(String tagName, String primaryKey) {
		Tag tag = new Tag(tagName);
		m_multiClassTags.put(primaryKey, tag);
	}
	
	private void addOrModifyExistingMethod(XMethod m) {
		String tagName = m.getTagName();
		
		// The map is keyed by the XMethod itself, so this lookup depends on XMethod's own
		// equality; a hit means the method is already known and only gains another tag.
		XMethod meth = (XMethod)m_methods.get(m);
		if (meth == null) {
			meth = m;					
			m_methods.put(m,m);
		}
		meth.addTag(tagName);
	}
	
	public void addUniqueClassTag(String tagName) {
		// Registering the same tag name twice throws rather than replacing the existing tag.
		Debug.assertion(m_uniqueClassTags.get(tagName)==null);
		Tag tag = new Tag(tagName);
		m_uniqueClassTags.put(tagName, tag);
	}
	
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException e) {
			// Turns the checked exception into an Error, so callers need not declare it.
			throw new NoClassDefFoundError(e.getMessage());
		}		
	}
	
	public XMethod findMethod(String methodName, String[] params, String[] exceptions) {
		for(Iterator it = m_methods.values().iterator(); it.hasNext();) {
			XMethod m = (XMethod)it.next();
			
			// Returns the first match in HashMap iteration order, so which overload wins when
			// several fit is not fixed.
			if (m.getMethodName().equals(methodName)) {
				// neither side has parameter types
				if (params == null && m.getParameterTypes()==null) {
					return m;
				}

				// no params given and the method takes no parameters
				if (params == null && m.getParameterTypes().length == 0) {
					return m;
				}
				
				// For example, params {"int", "java.lang.String"} match only a method whose two
				// parameter type strings are equal to these, in the same order.
				if (params != null && m.getParameterTypes() != null && params.length == m.getParameterTypes().length) {
					boolean equal = true;
					// Only overloads with exactly as many parameters as were given are compared.
					for (int i=0; i<params.length; i++) {
						String mp = m.getParameterTypes()[i];
						if (!params[i].equals(mp)) { equal = false; }
					}
					if (equal) { return m; }
				}
			}
		}
		// Verbose mode lists every known method before giving up; both branches return null.
		if (Options.isVerbose()) {
			logMessage("COULDN'T FIND " + methodName + ". EJB:" + m_ejbName + " METHODS:");
			for(Iterator it = m_methods.values().iterator(); it.hasNext();) {
				XMethod m = (XMethod)it.next();
				logMessage("  " + m + " PARAMS:" + m.getParameterTypes().length);
			}		
			return null;
		}
		return null;
	}	
	
	public XMethod findMethod(MethodMBean bean) {
		String methodname = bean.getMethodName();
		// Maps descriptor names onto the names stored here. A name starting with "ejb" is
		// unprefixed. A home-interface method, or a name starting with "find" or "create", gets
		// the "ejb" prefix through Utils. Because the first test wins, a name that already starts
		// with "ejb" is never prefixed twice.
		if (methodname.indexOf("ejb")==0) {
			methodname = Utils.unprefixField("ejb", methodname);
		} else if (bean.getMethodIntf()!=null && (bean.getMethodIntf().indexOf("Home") != -1)) {		
			methodname = Utils.prefixField("ejb", methodname);
		} else if (methodname.startsWith("find") || methodname.startsWith("create")) {
			methodname = Utils.prefixField("ejb", methodname);
		}
		String[] matchThisParams = null;
		
		// Without method-params in the descriptor, params stay null, and findMethod then matches a
		// method with no parameters.
		if (bean.getMethodParams() != null) {
			matchThisParams = bean.getMethodParams().getMethodParams();
		} 
		
		return findMethod(methodname, matchThisParams, null);
	}
	
	/**
	 * Compares with name.equals, so a null name throws NullPointerException; returns null when no
	 * tag matches.
	 */
	public static Tag findTagInList(List tags, String name) {
		for(Iterator it = tags.iterator(); it.hasNext();) {
			Tag tag = (Tag)it.next();
			if (name.equals(tag.getName())) { return tag; }
		}
		return null;
	}
	
	public String getBeanBaseClassName() {
		return m_beanBaseClassName;
	}
	
	public String getBeanClassName() {
		return m_beanClassName;
	}
	
	/**
	 * Returns List of Tag objects that should be put at the class level 
	 */
	public List getClassTags() {
		// Unique tags come before multi tags; within each group the order follows HashMap
		// iteration, not insertion.
		List ct = new LinkedList();
		for (Iterator it = m_uniqueClassTags.values().iterator(); it.hasNext();) {
			Object o = it.next();
			ct.add(o);
		}
		for (Iterator it = m_multiClassTags.values().iterator(); it.hasNext();) {
			Object o = it.next();
			ct.add(o);
		}
		return ct;
	}
	
	public String getEJBName() { return m_ejbName; }
	
	/**
	 * Returns the live map, so changes made by callers alter what toJava emits.
	 */
	public HashMap getMethods() {
		return m_methods;
	}
	
	private void initMethods() {
		// Bean-class methods enter untagged; the interface methods below either add a tag to an
		// equal entry or are added as new entries.
		Method[] publicSourceMethods = m_classes[0].getDeclaredMethods();		
		for (int i=0; i<publicSourceMethods.length; i++) {
			XMethod m = new XMethod(publicSourceMethods[i], null);
			m_methods.put(m,m);
		}
		
		// fill in the ejbgen-Tag's and modifiers
		
		// remote
		Class looklikeRemote = m_classes[1];
		
		if (looklikeRemote != null) {
			Method[] remoteMethods = looklikeRemote.getDeclaredMethods();
			for (int i=0; i<remoteMethods.length; i++) {
				// only methods throwing RemoteException are treated as remote methods
				if (throwsRemoteException(remoteMethods[i])) {
					XMethod m = new XMethod(remoteMethods[i], "ejbgen:remote-method");
					addOrModifyExistingMethod(m);
				}
			}
		}
		
		// remote-home
		Class looklikeRemoteHome = m_classes[2];
		if (looklikeRemoteHome != null) {
			Method[] remoteHomeMethods = looklikeRemoteHome.getDeclaredMethods();
			for (int i=0; i<remoteHomeMethods.length; i++) {
				// findByPrimaryKey is skipped, and only names not starting with "create" or "find"
				// are taken from the home interface as home methods.
				if (!"findByPrimaryKey".equals(remoteHomeMethods[i].getName())) {
					if (!remoteHomeMethods[i].getName().startsWith("create") && !remoteHomeMethods[i].getName().startsWith("find")) {
						// Yields e.g. "ejbHomeFoo" from "foo".
						String thesource = prefixField("ejbHome", remoteHomeMethods[i].getName());
						XMethod m = new XMethod(remoteHomeMethods[i], thesource, "ejbgen:remote-home-method");
						addOrModifyExistingMethod(m);	
					}
				}
			}
		}
		
		// fill in the ejbgen-tags

		// local
		Class looklikeLocal = m_classes[3];
		if (looklikeLocal != null) {
			Method[] localMethods = looklikeLocal.getDeclaredMethods();
			for (int i=0; i<localMethods.length; i++) {
				// Every local method is tagged; there is no RemoteException filter here.
				XMethod m = new XMethod(localMethods[i], "ejbgen:local-method");
				addOrModifyExistingMethod(m);	
			}
		}
		
		// local-home
		Class looklikeLocalHome = m_classes[4];
		if (looklikeLocalHome != null) {
			Method[] localHomeMethods = looklikeLocalHome.getDeclaredMethods();
			for (int i=0; i<localHomeMethods.length; i++) {
				// Same filtering and naming as for the remote home, but with the local-home tag.
				if (!"findByPrimaryKey".equals(localHomeMethods[i].getName())) {
					if (!localHomeMethods[i].getName().startsWith("create") && !localHomeMethods[i].getName().startsWith("find")) {
						String thesource = prefixField("ejbHome", localHomeMethods[i].getName());
						XMethod m = new XMethod(localHomeMethods[i], thesource, "ejbgen:local-home-method");
						addOrModifyExistingMethod(m);
					}
				}
			}
		}

		
	}
	
	public void possiblySetClassAttribute(String tagName, String attribute, int asInt) {
		// Ints and booleans are never null, so these overloads always set the attribute; 5 becomes
		// "5" and true becomes "true".
		String s = new Integer(asInt).toString();
		possiblySetClassAttribute(tagName, attribute, s);
	}
	
	public void possiblySetClassAttribute(String tagName, String attribute, String asString) {
		// A null value is skipped, which leaves the tag without that attribute.
		if (asString != null) {
			addAttributeToClassTag(tagName, attribute, asString);
		}
	}
	
	public void possiblySetClassAttribute(String tagname, String primaryKey, String attributeName, int asInt) {
		String s = new Integer(asInt).toString();
		possiblySetClassAttribute(tagname, primaryKey, attributeName, s);
	}
	
	public void possiblySetClassAttribute(String tagname, String primaryKey, String attributeName, String asString) {
		if (asString != null) {
			addAttributeToClassTag(tagname, primaryKey, attributeName, asString);
		}
	}	

	public void possiblySetClassAttribute(String tagname, String primaryKey, String attributeName, boolean asBoolean) {
		String s = new Boolean(asBoolean).toString();
		possiblySetClassAttribute(tagname, primaryKey, attributeName, s);
	}
	
	public void possiblySetClassAttribute(String tagName, String attribute, boolean asBoolean) {
		String s = new Boolean(asBoolean).toString();
		possiblySetClassAttribute(tagName, attribute, s);
	}
	
	private static void logMessage(String s) {
		System.out.println("[EJBGenClass] " + s);		
	}
	
	private static String prefixField(String prefix, String fieldname) {
		// Uppercases only the first character, so ("ejbHome", "count") gives "ejbHomeCount"; an
		// empty name throws StringIndexOutOfBoundsException.
		char upper = Character.toUpperCase(fieldname.charAt(0));		
		return prefix + upper + fieldname.substring(1);
	}	
	
	/**
	 * Loaded on first use by throwsRemoteException, then shared by all instances.
	 */
	static Class rmiRemoteExceptionClass;
	private boolean throwsRemoteException(Method m) {
		Class[] exceptions = m.getExceptionTypes();
		for (int i=0; i<exceptions.length; i++) {
			Class c = (rmiRemoteExceptionClass!=null) ? rmiRemoteExceptionClass : (rmiRemoteExceptionClass= classForName("java.rmi.RemoteException"));
			// Uses exact class equality, so a method that declares only a subclass of
			// RemoteException is not counted as remote.
			if (c.equals(exceptions[i])) {
				return true;
			}
		}
		return false;
	}
	
	public String toJava() {
		StringBuffer sb = new StringBuffer();
		
		if (m_package != null) {
			sb.append("package " + m_package + ";\n\n");
		}
		
		sb.append("\n//\n");
		sb.append("// Generated by Reverse EJBGen 7.1\n");	
		sb.append("//\n\n");
		
		sb.append("/**\n");
		// put class-level tag's
		List classTags = getClassTags();
		for (Iterator it = classTags.iterator(); it.hasNext();) {
			Tag tag = (Tag)it.next();
			sb.append(tag.toJava());
		}
		sb.append(" */\n");
		
		// The generated class is abstract and carries the prefixed base name; only entries whose
		// isBeanMethod returns true are written into its body.
		sb.append("abstract public class " + m_beanBaseClassName + " {\n");
		
		for(Iterator it = m_methods.values().iterator(); it.hasNext();) {
			XMethod method = (XMethod)it.next();
			if (method.isBeanMethod()) {
				sb.append(method.toJava()).append("\n");
			}
		}
		
		sb.append("}\n\n");
		return sb.toString();
	}
	
	public String toString() {
		// Shows the file name given to the constructor, not the generated class name.
		return "[" + m_fileName + "]";
	}
	
}
