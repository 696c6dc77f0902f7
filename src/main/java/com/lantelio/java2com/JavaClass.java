/*
 * Analyses one Java class or interface by reflection and turns the result into IDL declarations
 * and generated Java wrapper source for a dispatch bridge. The constructor does all the analysis.
 * It reuses or records the class's UUIDs, decides whether only an interface is exposed, and
 * derives the IDL names. It then filters public methods and fields into the methodsToUse,
 * fieldsToUse and constant vectors, and queues each newly referenced type in
 * Main.classesToAnalyze. The generate methods later only read these vectors, and look up other
 * analysed classes in Main.classesAnalyzed, so referenced types must have been analysed first.
 * Static tables map Java types to IDL type names, VT codes, marshal calls and default values; the
 * names table given to setNames is read during construction, so it must be set before any instance
 * is built.
 */
package com.lantelio.java2com;

import com.lantelio.jintegra.Uuid;
import com.lantelio.jintegra.Version;

import java.awt.TextField;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** Represents a single Java class in a form which can be easily processed
 by code generators. <P>
 This class performs a limited static introspective analysis of the
 Java class represented.
*/

class JavaClass {
	/**
	 * Base added to a method's 1-based position in methodsToUse to form its dispatch id, so the
	 * first method gets 0x60030001 and the third 0x60030003.
	 */
	static final int METHOD_DISPID_OFFSET = 0x60030000;
	/**
	 * Base for field dispatch ids; field numbering continues after the methods, so with three
	 * methods the first field gets 0x40030004 in generateIdl.
	 */
	static final int FIELD_DISPID_OFFSET = 0x40030000;

	/**
	 * When set, the constructor and the analyze methods print every class, method and field they
	 * inspect, and checkIfNewType reports every type it queues.
	 */
	static boolean dumpAnalysis = false;
	/**
	 * When false, generateWrapper also writes static invoke_opNum methods and stream-marshalling
	 * method bodies instead of vtblInvoke calls and the static InterfaceDesc registration.
	 */
	static boolean generateNewCode = true;  // Selects the vtblInvoke based generation mechanism
	/**
	 * Set by the constructor when an interface method is dropped; nothing in this class clears it
	 * again.
	 */
	static boolean warnings = false; // Set once a warning has been issued

	/**
	 * The constructor keeps these fresh values only for a class name it has not seen before;
	 * otherwise it replaces clsid, iid and dispiid with the recorded ones, so ids stay the same
	 * for anything sharing classNamesToUuids.
	 */
	private Uuid clsid = new Uuid();
	private Uuid iid = new Uuid();
	private Uuid dispiid = new Uuid();
	private Uuid structid = new Uuid();
	private String shortName;
	private String description;
	/**
	 * True for interfaces, abstract classes and classes without a public no-argument constructor;
	 * such types get no coclass, and their IDL interface name carries no 'I' prefix.
	 */
	private boolean interfaceOnly;
	/**
	 * Counts how often each field name has been emitted, so a repeated name gets a numeric suffix;
	 * generateIdl resets it before its field pass.
	 */
	private Hashtable fieldOverloadCounts = new Hashtable(); // String -> Integer
	/**
	 * Same counting for method names; it stays null until generateIdl creates it, and
	 * generateIdlForMethod relies on it being set.
	 */
	private Hashtable methodOverloadCounts;
	private Vector methodsToUse = new Vector();
	private Vector fieldsToUse = new Vector();
	/**
	 * Public static final fields of an integral type whose value fits in an int; these go only
	 * into the IDL enum and never become properties.
	 */
	private Vector intConstantsToUse = new Vector();
	/**
	 * String constants; unlike integer constants they are also added to fieldsToUse, because
	 * analyzeField does not return after recording them.
	 */
	private Vector stringConstantsToUse = new Vector();
	private String idlClassName;
	private String idlInterfaceName;
	/**
	 * True only for interfaces that extend java.util.EventListener; initializeNames clears it for
	 * every type that gets a coclass.
	 */
	private boolean eventInterface;
	private String typeLibName;
	/**
	 * Maps a member's toString or simple name, or a class's toString, to the IDL name to use; an
	 * empty string drops the item. Supplied through setNames.
	 */
	private static Hashtable names;
	/**
	 * Class name to the string forms of {clsid, iid, dispiid}, shared by all instances and
	 * replaceable through setClassNamesToUuids.
	 */
	private static Hashtable classNamesToUuids = new Hashtable();
	/**
	 * Package of the generated wrapper classes; an empty string means no package line, and the
	 * static block below can override it from a system property.
	 */
	static String proxyPackage = "";

	boolean isStruct = false;

	static {
		// getProperty may throw, for example a SecurityException under a security manager; any
		// exception just keeps the empty default.
		try {
			String prop = System.getProperty("JINTEGRA_PROXY_PACKAGE");
			if (prop != null)
				proxyPackage = prop;
		} catch (Exception e) {
		}
	}

	/**
	 * Listener types taken from addXxxListener methods of classes; each is written as a [source]
	 * dispinterface of the coclass. New entries go to the front, so the IDL lists them in reverse
	 * getMethods order.
	 */
	private Vector sourceInterfaces = new Vector();	// Vector of Classes (needed at IDL generation time)	

	/**
	 * Method names that the event wrapper generator skips.
	 */
	private static Vector methodNamesToIgnore = new Vector(); // Used by the wrapper code generator
	/**
	 * Types that are never queued for analysis because they map directly to IDL base types.
	 */
	private static Vector classesToIgnore = new Vector();
	/**
	 * Java types with a fixed IDL spelling; idlTypeFor consults this before anything else, so
	 * these types need no wrapper.
	 */
	private static Hashtable javaClassesToIdlTypes = new Hashtable();
	/**
	 * Values are decimal VT codes as strings; void has an entry too, so
	 * javaTypeToMarshalArrayElement can describe a missing return value without a wrapper lookup.
	 */
	private static Hashtable javaClassesToVts = new Hashtable(); // Needed by the source code wrapper generator for runtime VT type information
	/**
	 * Looked up once; getEventListenerClass returns null if loading throws.
	 */
	private static final Class eventListenerClass = getEventListenerClass();
	/**
	 * Java source text for a zero value of each primitive, used to initialise generated return
	 * variables; void maps to an empty string.
	 */
	private static Hashtable javaClassesDefaultValues = new Hashtable();
	/**
	 * Both marshal tables hold call prefixes only; callers append the arguments and the closing
	 * parenthesis.
	 */
	private static Hashtable javaClassesMarshalIn = new Hashtable();
	private static Hashtable javaClassesMarshalOut = new Hashtable();
	/**
	 * Primitive type to wrapper class simple name, used both for boxing such as 'new Integer(p0)'
	 * in vtblInvoke code and for 'Integer.TYPE' in javaTypeToClass.
	 */
	private static Hashtable primitivesToWrappers = new Hashtable();
	/**
	 * java.lang.Object method names, so the constructor does not warn when an interface method
	 * with one of these names is dropped.
	 */
	private static Vector javaLangObjectMethods = new Vector();
	/**
	 * The analysed class; set once by the constructor and read by every generator.
	 */
	Class targetClass;

	/* Classes looked up lazily by name */
	static Class stringClass;
	/**
	 * Each of these is filled on first use by the 'x != null ? x : (x = classForName(...))'
	 * pattern seen throughout the file.
	 */
	static Class dateClass;
	static Class objectClass;
	static Class bigDecimalClass;
	static Class dispatchClass;
	static Class remoteObjRefClass;

	static {
		javaLangObjectMethods.addElement("getClass");
		javaLangObjectMethods.addElement("hashCode");
		javaLangObjectMethods.addElement("equals");
		javaLangObjectMethods.addElement("toString");
		javaLangObjectMethods.addElement("notify");
		javaLangObjectMethods.addElement("notifyAll");
		javaLangObjectMethods.addElement("wait");

		// Classes to ignore
		classesToIgnore.addElement(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
		// Also queued never: Date, Object and BigDecimal have IDL mappings below, as String does.
		classesToIgnore.addElement(dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")));
		classesToIgnore.addElement(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
		classesToIgnore.addElement(bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));
		// The following are defined in the Java language      
		javaClassesToIdlTypes.put(boolean.class, "VARIANT_BOOL");
		javaClassesToIdlTypes.put(byte.class, "BYTE");
		javaClassesToIdlTypes.put(short.class, "short");
		javaClassesToIdlTypes.put(char.class, "short");
		// Java int is 32 bits, which IDL spells long; Java long maps to CURRENCY, and char travels
		// as a 16-bit short.
		javaClassesToIdlTypes.put(int.class, "long");
		javaClassesToIdlTypes.put(long.class, "CURRENCY");
		javaClassesToIdlTypes.put(float.class, "float");
		javaClassesToIdlTypes.put(double.class, "double");
		javaClassesToIdlTypes.put(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), "BSTR");
		javaClassesToIdlTypes.put(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), "VARIANT");
		javaClassesToIdlTypes.put(dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")), "DATE");
		// BigDecimal has no IDL base type and travels as a VARIANT.
		javaClassesToIdlTypes.put(bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")), "VARIANT");
		// Java to MarshalStream conversions
		javaClassesMarshalIn.put(boolean.class, "marshalStreamIn.readBOOL(");
		javaClassesMarshalIn.put(byte.class, "marshalStreamIn.readUI1(");
		javaClassesMarshalIn.put(short.class, "marshalStreamIn.readI2(");
		javaClassesMarshalIn.put(char.class, "marshalStreamIn.readI2AsChar(");
		javaClassesMarshalIn.put(int.class, "marshalStreamIn.readI4(");
		javaClassesMarshalIn.put(long.class, "marshalStreamIn.readCY(");
		javaClassesMarshalIn.put(float.class, "marshalStreamIn.readR4(");
		javaClassesMarshalIn.put(double.class, "marshalStreamIn.readR8(");
		javaClassesMarshalIn.put(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), "marshalStreamIn.readBSTR(");
		javaClassesMarshalIn.put(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), "marshalStreamIn.readVARIANT(");
		javaClassesMarshalIn.put(dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")), "marshalStreamIn.readDATE(");
		// readVARIANT returns a general value, so the generated expression casts it back to
		// BigDecimal.
		javaClassesMarshalIn.put(bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")), "(java.math.BigDecimal)marshalStreamIn.readVARIANT(");
		
		
		// Java to VT associations
		javaClassesToVts.put(void.class, "24");
		
		// The following are defined in the Java language      
		javaClassesToVts.put(boolean.class, "11"); // VT_BOOL
		javaClassesToVts.put(byte.class, "17"); // VT_UI1
		javaClassesToVts.put(short.class, "2"); // VT_I2
		javaClassesToVts.put(char.class, "3"); // VT_I4
		javaClassesToVts.put(int.class, "3"); // VT_I4
		javaClassesToVts.put(long.class, "6"); // VT_CY
		javaClassesToVts.put(float.class, "4"); // VT_R4
		javaClassesToVts.put(double.class, "5"); // VT_R8
		javaClassesToVts.put(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), "8"); // VT_BSTR
		javaClassesToVts.put(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), "12"); // VT_VARIANT
		javaClassesToVts.put(dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")), "7"); // VT_DATE		
		javaClassesToVts.put(bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")), "12"); // VT_VARIANT
		
		// putting in all primitives
		primitivesToWrappers.put(boolean.class, "Boolean");
		primitivesToWrappers.put(byte.class, "Byte");
		primitivesToWrappers.put(short.class, "Short");
		primitivesToWrappers.put(char.class, "Character");
		primitivesToWrappers.put(int.class, "Integer");
		primitivesToWrappers.put(long.class, "Long");
		primitivesToWrappers.put(float.class, "Float");
		primitivesToWrappers.put(double.class, "Double");
		
		// Java to MarshalStream conversions
		javaClassesMarshalOut.put(boolean.class, "marshalStreamOut.writeBOOL(");
		javaClassesMarshalOut.put(byte.class, "marshalStreamOut.writeUI1(");
		javaClassesMarshalOut.put(short.class, "marshalStreamOut.writeI2(");
		javaClassesMarshalOut.put(char.class, "marshalStreamOut.writeI2AsChar(");
		javaClassesMarshalOut.put(int.class, "marshalStreamOut.writeI4(");
		javaClassesMarshalOut.put(long.class, "marshalStreamOut.writeCY(");
		javaClassesMarshalOut.put(float.class, "marshalStreamOut.writeR4(");
		javaClassesMarshalOut.put(double.class, "marshalStreamOut.writeR8(");
		javaClassesMarshalOut.put(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), "marshalStreamOut.writeBSTR(");
		javaClassesMarshalOut.put(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), "marshalStreamOut.writeVARIANT(");
		javaClassesMarshalOut.put(dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")), "marshalStreamOut.writeDATE(");
		javaClassesMarshalOut.put(bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")), "marshalStreamOut.writeVARIANT(");
		
		
		// The following are defined in the Java language
		javaClassesDefaultValues.put(boolean.class, "false");
		javaClassesDefaultValues.put(byte.class, "0");
		javaClassesDefaultValues.put(short.class, "0");
		javaClassesDefaultValues.put(char.class, "0");
		javaClassesDefaultValues.put(int.class, "0");
		javaClassesDefaultValues.put(long.class, "0");
		// The F suffix keeps the literal a float, so a generated 'float retVal = 0.0F;' compiles.
		javaClassesDefaultValues.put(float.class, "0.0F");
		javaClassesDefaultValues.put(double.class, "0.0");

		// voids have no defaults
		javaClassesDefaultValues.put(void.class, "");
	}

	/**
	 * All analysis happens here, in a fixed order: UUIDs, then the interface-only decision, then
	 * names, then methods before fields. The generate methods later only read what this leaves
	 * behind.
	 */
	JavaClass(Class targetClass, String typeLibName) {
		if (dumpAnalysis)
			System.out.println(targetClass);
		this.targetClass = targetClass;
		this.typeLibName = typeLibName;
		// Reuse the UUIDs already assigned to this class name, otherwise record the new ones
		String uuidStrings[] = (String[])classNamesToUuids.get(targetClass.getName());
		if (uuidStrings == null) {
			// ""+uuid takes each Uuid's string form; storing these lets a later instance for the
			// same class name rebuild the same ids.
			uuidStrings = new String[]{"" + clsid, "" + iid, "" + dispiid};
			classNamesToUuids.put(targetClass.getName(), uuidStrings);
		} else {
			clsid = new Uuid(uuidStrings[0]);
			iid = new Uuid(uuidStrings[1]);
			dispiid = new Uuid(uuidStrings[2]);
		}
		interfaceOnly = targetClass.isInterface();
		if (!interfaceOnly)
			interfaceOnly = (targetClass.getModifiers() & Modifier.ABSTRACT) != 0;
		if (!interfaceOnly) {
			try {
				// getConstructor() finds only a public no-argument constructor, so a class whose
				// constructors all take arguments, or are not public, is also treated as interface
				// only.
				targetClass.getConstructor();
			} catch (NoSuchMethodException nsme) {
				interfaceOnly = true;		// no default constructor available, interface of some sort
			}
		}
		// Must run after interfaceOnly is settled, because both the interface name and the
		// eventInterface flag depend on it.
		initializeNames();
		// getMethods includes inherited public methods, so a type also exposes its supertypes'
		// methods.
		Method[] methods = targetClass.getMethods();
		boolean issuedWarning = false;
		for (int i = 0; i < methods.length; i++) {
			boolean used = analyzeMethod(methods[i]);
			// Only interfaces warn: their generated wrapper implements the interface but gets
			// bodies only for methods in methodsToUse, so a dropped method other than Object's is
			// left unimplemented. Only the first such method of a class is reported.
			if (!issuedWarning && targetClass.isInterface() && !used && !javaLangObjectMethods.contains(methods[i].getName())) {
				System.err.println(Strings.translate(Strings.GENERATED_WRAPPERS_WILL_NOT_COMPILE, methods[i]));
				issuedWarning = true;
				warnings = true;
			}
		}
		// getFields likewise includes inherited public fields, so constants can repeat; the
		// constant generators skip repeated names.
		Field[] fields = targetClass.getFields();
		for (int j = 0; j < fields.length; j++)
			analyzeField(fields[j]);
	}

	private void analyzeField(Field field) {
		if (dumpAnalysis)
			System.out.println("  " + field);
		// A field is dropped when nameFor returns null or its type is banned. An integral static
		// final constant in int range goes only to intConstantsToUse. Everything else becomes a
		// property in fieldsToUse, including string constants and long constants outside the int
		// range.
		String name = nameFor(field);
		if (name == null)
			return; // ignore this field entirely ...

		// Ignore fields whose types are banned
		Class fieldType = field.getType();
		if (isBannedType(fieldType))
			return;

		if (Modifier.isFinal(field.getModifiers())
			&& Modifier.isStatic(field.getModifiers())) {
			// Constants
			try {
				// get(null) is valid because the field is static.
				Object value = field.get(null);
				if (value instanceof Integer
					|| value instanceof Long
					|| value instanceof Short
					|| value instanceof Byte) {
					long lvalue = ((Number)value).longValue();
					// IDL enum values are 32 bits, so a constant such as 1L << 40 fails this test
					// and falls through to become an ordinary property, get-only because it is
					// final.
					if (lvalue >= Integer.MIN_VALUE && lvalue <= Integer.MAX_VALUE) {
						intConstantsToUse.addElement(field);
						checkIfNewType(fieldType);
						return;
					}
				} else if (value instanceof String) {
					// No return here, so the string constant also falls through to fieldsToUse.
					stringConstantsToUse.addElement(field);
				}
			} catch (Exception e) {
				// A failure to read the value is only reported; the field is still added below as
				// a property.
				System.err.println(Strings.translate(Strings.UNEXPECTED_EXCEPTION, e));
			}
		}
		// else we fall through
		
		fieldsToUse.addElement(field);
		checkIfNewType(fieldType);
	}

	/**
	 Records the method if it can be exposed.
	* @return <CODE>true</CODE> if the method is potentially viable for invocation
	*/
	private boolean analyzeMethod(Method method) {
		if (dumpAnalysis)
			System.out.println("  " + method);

		// The filters run in order: members mapped to an empty name, then listener add and remove
		// methods, then banned return or parameter types. Only a method that passes every check is
		// recorded and has its types queued.
		String name = nameFor(method);
		if (name == null)
			return false; // ignore this method
		String methodName = method.getName();
		Class[] params = method.getParameterTypes();
		// On classes, removeXxxListener is dropped, to match the add method below, which becomes a
		// source interface instead of a method; on interfaces both stay ordinary methods.
		if (methodName.startsWith("remove")
			&& methodName.endsWith("Listener")
			&& !targetClass.isInterface()) {
			return false;
		}
		// The listener type is queued even for interfaces, where the add method then goes through
		// the remaining checks like any other method.
		if (methodName.startsWith("add")
			&& methodName.endsWith("Listener")
			&& params.length == 1) {
			checkIfNewType(params[0]);
			// On classes the listener type becomes a source interface instead of a method
			if (!targetClass.isInterface()) {
				sourceInterfaces.insertElementAt(params[0], 0);
				// Returning false keeps the add method out of methodsToUse; the constructor uses
				// the result only for interfaces.
				return false;
			}
		}
		if (isBannedType(method.getReturnType()))
			return false; // ignore this method

		// Check to see if any parameter types are banned
		for (int i = 0; i < params.length; i++) {
			if (isBannedType(params[i]))
				return false; // ignore this method
		}
		// The method will be used ...
		methodsToUse.addElement(method);
		// Types are queued only once the method is known to be used, so a dropped method does not
		// pull its types into the analysis.
		checkIfNewType(method.getReturnType());
		for (int i = 0; i < params.length; i++)
			checkIfNewType(params[i]);
		return true;
	}

	/**
	 * Queues a referenced type for later analysis. Arrays are reduced to their innermost element
	 * type, so Foo[][] queues Foo. Banned and primitive types are skipped, as are types already
	 * queued, already analysed or in classesToIgnore, so each class enters Main.classesToAnalyze
	 * at most once.
	 */
	static void checkIfNewType(Class type) {
		Class newClass = type;
		while (newClass.isArray())
			newClass = newClass.getComponentType();
		if (isBannedType(newClass))
			return;
		if (newClass.isPrimitive())
			return;
		if (!Main.classesToAnalyze.contains(newClass)
			&& !Main.classesAnalyzed.containsKey(newClass)
			&& !classesToIgnore.contains(newClass)) {
			if (dumpAnalysis)
				System.out.println("    " + Strings.translate(Strings.ADDING_TYPE, newClass));
			Main.classesToAnalyze.addElement(newClass);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping its message, so
	 * static initialisers and inline lookups need no try block.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/** Returns the class string for a given class *expressed in java terms*.
	 Thus arrays are noted with normal array brackets, not the encoded (and
	 horrible) Java VM notation. */
	String classStringForClass(Class classValue) {
		// Non-arrays return getName unchanged, so nested classes keep their '$'; a one-dimensional
		// array such as String[] gives 'java.lang.String[]'.
		if (!classValue.isArray())
			return classValue.getName();
		return "" + classValue.getComponentType().getName() + "[]";
	}

	static String defaultValueFor(Class type) {
		// Primitives and void come from javaClassesDefaultValues, void giving an empty string;
		// every reference type, arrays included, gets 'null'.
		String result = (String)javaClassesDefaultValues.get(type);
		if (result == null)
			result = "null";
		return result;
	}

	/** Generates an IDL type definition for the class/interface in the
	 context of the Java J-Integra bridge.
	*/
	void generateIdl(PrintStream out) {
		// Writes a dual interface deriving from IDispatch, then a dispinterface for event
		// interfaces, then a coclass unless the type is interface only.
		out.println("[");
		out.println("  odl,");
		out.println("  uuid(" + iid + "),");
		out.println("  helpstring(\"Interface for " + description + "\"),");
		out.println("  dual,");
		out.println("  oleautomation");
		out.println("]");
		out.println("interface " + idlInterfaceName + " : IDispatch {");
		// Dispids are positional: the n-th entry of methodsToUse, counting from 1, gets
		// METHOD_DISPID_OFFSET + n, so reordering methodsToUse changes every id.
		int methodDispId = 1;
		methodOverloadCounts = new Hashtable();
		// 'enable' and 'disable' start with a count of 1, so the first Java method with either
		// name is already written as enable2 or disable2.
		methodOverloadCounts.put("enable", new Integer(1));
		methodOverloadCounts.put("disable", new Integer(1));

		Enumeration e = methodsToUse.elements();
		Hashtable methodDispIds = new Hashtable();
		while (e.hasMoreElements()) {
			Method theMethod = (Method)e.nextElement();
			generateIdlForMethod(out, theMethod, methodDispId++);
		}

		// Field ids continue from the next method number; with two methods this is 3, so the first
		// field gets FIELD_DISPID_OFFSET + 3.
		int fieldDispIdOffset = methodDispId;
		// Reset so that suffix numbering starts over on each call.
		fieldOverloadCounts = new Hashtable();
		e = fieldsToUse.elements();
		while (e.hasMoreElements())
			generateIdlForField(out, (Field)e.nextElement(), fieldDispIdOffset++);
		out.println("};");
		// The dispinterface repeats the same methods with the same numbering; fresh overload
		// counts make its names match those of the dual interface.
		if (eventInterface) {
			out.println("[");
			out.println("  uuid(" + dispiid + "),");
			out.println("  helpstring(\"Dispinterface for " + description + "\")");
			out.println("]");
			out.println("dispinterface _" + idlInterfaceName + " {");
			out.println("  properties:");
			out.println("  methods:");
			methodDispId = 1;
			methodOverloadCounts = new Hashtable();
			methodOverloadCounts.put("enable", new Integer(1));
			methodOverloadCounts.put("disable", new Integer(1));

			e = methodsToUse.elements();
			while (e.hasMoreElements()) {
				Method theMethod = (Method)e.nextElement();
				generateIdlForMethod(out, theMethod, methodDispId++);
			}
			out.println("};");
		}
		// Interface-only types end here without a coclass, so any recorded source interfaces are
		// not written.
		if (interfaceOnly) {  // The interface/constants are all there is ...
			out.println("");
			return;
		}
		// The coclass
		out.println("[");
		out.println("  uuid(" + clsid + "),");
		out.println("  helpstring(\"" + description + "\")");
		out.println("]");
		out.println("coclass " + idlClassName + " {");
		out.println("    interface " + idlInterfaceName + ";");
		e = sourceInterfaces.elements();
		while (e.hasMoreElements()) {
			Class clazz = (Class)e.nextElement();
			// The dispinterface name comes from the listener type's own analysis, so a listener
			// that has not been analysed aborts generation with a RuntimeException.
			JavaClass wrapper = (JavaClass)Main.classesAnalyzed.get(clazz);
			if (wrapper == null)
				throw new RuntimeException(Strings.translate(Strings.CANNOT_FIND_WRAPPER_FOR_SOURCE_INTERFACE, clazz));
			out.println("    [source] dispinterface _" + wrapper.idlInterfaceName + ";");
		}
		out.println("};");
		out.println("");
	}

	void generateIdlConstants(PrintStream out) {
		// The enum of integer constants comes first, then the module of string constants; each is
		// skipped when it has no entries.
		generateIdlIntConstants(out);
		generateIdlStringConstants(out);
	}

	/**
	 * Writes a propget for every field and, for non-final fields, a propput, plus a propputref
	 * when the type is an object reference; all three share one dispid. A repeated name gets its
	 * count as a suffix, so a second 'size' becomes 'size2'.
	 */
	void generateIdlForField(PrintStream out, Field field, int fieldDispIdOffset) {
		String fieldDeclaration = field.toString();
		// Declarations longer than 200 characters are cut to 200 plus ' ...' inside the
		// helpstring.
		if (fieldDeclaration.length() > 200) // Arbitrary
			fieldDeclaration = fieldDeclaration.substring(0, 200) + " ...";
		String name = nameFor(field);
		Integer oldOverloadCount = (Integer)fieldOverloadCounts.get(name);
		if (oldOverloadCount == null)
			fieldOverloadCounts.put(name, new Integer(1));
		else {
			Integer newOverloadCount = new Integer(oldOverloadCount.intValue() + 1);
			fieldOverloadCounts.remove(name);
			fieldOverloadCounts.put(name, newOverloadCount);
			name = name + newOverloadCount;
		}
		out.println("  [id(0x" + Integer.toHexString(FIELD_DISPID_OFFSET + fieldDispIdOffset) + "), propget, helpstring(\"Java field: " + fieldDeclaration + "\")]");
		out.println("  HRESULT " + name + "([out, retval] " + idlTypeFor(field.getType()) + "* RHS);");
		out.println("");
		if (!Modifier.isFinal(field.getModifiers())) {
			out.println("  [id(0x" + Integer.toHexString(FIELD_DISPID_OFFSET + fieldDispIdOffset) + "), propput, helpstring(\"Java field: " + fieldDeclaration + "\")]");
			out.println("  HRESULT " + name + "([in] " + idlTypeFor(field.getType()) + " RHS);");
			out.println("");
			if (isByReference(field.getType())) {
				out.println("  [id(0x" + Integer.toHexString(FIELD_DISPID_OFFSET + fieldDispIdOffset) + "), propputref, helpstring(\"Java field: " + fieldDeclaration + "\")]");
				out.println("  HRESULT " + name + "([in] " + idlTypeFor(field.getType()) + " RHS);");
				out.println("");
			}
		}
	}

	/**
	 * Prints the IDL signature: parameters p1 to pn as [in], then, for non-void methods, an [out,
	 * retval] pointer named retVal. Continuation lines are indented by as many spaces as '
	 * HRESULT name(' has characters, so each parameter lines up under the first.
	 */
	void generateIdlForMethod(PrintStream out, Method theMethod, int methodDispId) {
		String methodDeclaration = theMethod.toString();
		if (methodDeclaration.length() > 200) // Arbitrary
			methodDeclaration = methodDeclaration.substring(0, 200) + " ...";
		out.println("  [id(0x" + Integer.toHexString(METHOD_DISPID_OFFSET + methodDispId) + "), helpstring(\"Java method: " + methodDeclaration + "\")]");
		String name = nameFor(theMethod);
		Integer oldOverloadCount = (Integer)methodOverloadCounts.get(name);
		if (oldOverloadCount == null)
			methodOverloadCounts.put(name, new Integer(1));
		else {
			Integer newOverloadCount = new Integer(oldOverloadCount.intValue() + 1);
			methodOverloadCounts.remove(name);
			methodOverloadCounts.put(name, newOverloadCount);
			name = name + newOverloadCount;
		}
		String declarationStart = "  HRESULT " + name + "(";
		out.print(declarationStart);
		String spaceString = "";
		for (int i = 0; i < declarationStart.length(); i++)
			spaceString = spaceString + " ";
		Class[] paramTypes = theMethod.getParameterTypes();
		for (int i = 0; i < paramTypes.length; i++) {
			if (i != 0) {
				out.println(",");
				out.print(spaceString);
			}
			out.print("[in] " + idlTypeFor(paramTypes[i]) + " p" + (i + 1));
		}
		Class returnType = theMethod.getReturnType();
		// A comma before the retval is needed only when parameters were printed, so a getter with
		// no arguments that returns int becomes 'HRESULT getX([out, retval] long *retVal);'.
		if (returnType != void.class) {
			if (paramTypes.length != 0) {
				out.println(",");
				out.print(spaceString);
			}
			out.print("[out, retval] " + idlTypeFor(returnType) + " *retVal");
		}
		out.println(");");
		out.println("");
	}

	/**
	 * Each entry is prefixed with the interface name, so a constant MAX = 10 on interface IFoo
	 * becomes 'IFoo_MAX = 10,'.
	 */
	void generateIdlIntConstants(PrintStream out) {
		if (intConstantsToUse.size() == 0)
			return; // Don't bother generating an empty enumeration
		out.println("typedef enum " + idlInterfaceName + "Constants {");
		Enumeration e = intConstantsToUse.elements();
		Vector generatedNames = new Vector();
		while (e.hasMoreElements()) {
			Field theField = (Field)e.nextElement();
			try {
				String name = nameFor(theField);
				// Java allows the same constant to be repeated (essentially) through
				// inheritance
				if (name != null && generatedNames.indexOf(name) == -1) {
					// The Number cast holds because analyzeField only admits Integer, Long, Short
					// and Byte values here.
					Number value = (Number)theField.get(null);
					out.println("  " + idlInterfaceName + "_" + name + " = " + value.longValue() + ",");
					generatedNames.addElement(name);
				}
			} catch (Exception exception) {
				// A failure is reported on standard output and the constant is left out; the enum
				// is still closed.
				System.out.println(Strings.translate(Strings.UNEXPECTED_EXCEPTION, exception));
			}
		}
		out.println("} " + idlInterfaceName + "Constants;");
		out.println("");
	}

	void generateIdlPredeclarations(PrintStream out) {
		// Forward declarations let definitions refer to each other in any order; the coclass line
		// appears only when the type has a class name, that is, when it is not interface only.
		out.println("interface " + idlInterfaceName + ";");
		if (eventInterface)
			out.println("dispinterface _" + idlInterfaceName + ";");
		if (idlClassName != null)
			out.println("coclass " + idlClassName + ";");
	}

	/**
	 * Unlike the enum entries, string constants keep their plain names, without the interface
	 * prefix, inside a module named after the interface.
	 */
	void generateIdlStringConstants(PrintStream out) {
		if (stringConstantsToUse.size() == 0)
			return; // Don't bother generating an empty module
		out.println("module " + idlInterfaceName + "StringConstants {");
		Enumeration e = stringConstantsToUse.elements();
		Vector generatedNames = new Vector();
		while (e.hasMoreElements()) {
			Field theField = (Field)e.nextElement();
			try {
				String name = nameFor(theField);
				if (name != null && generatedNames.indexOf(name) == -1) {
					String value = (String)theField.get(null);
					// Backslashes and quotes are escaped so the value is kept as it is inside the
					// IDL literal.
					value = value.replace("\\", "\\\\").replace("\"", "\\\""); // escaped backslashes and quotes
					out.println("  const LPSTR " + name + " = \"" + value + "\";");
					generatedNames.addElement(name);
				}
			} catch (Exception ex) {
				System.out.println(Strings.translate(Strings.UNEXPECTED_EXCEPTION, ex));
			}
		}
		out.println("};");
		out.println("");
	}

	/**
	 * Writes two things from the same fields: a StructDesc registration to out and a typedef
	 * struct to structOut. A field is included only when it is not an array and its type has a VT
	 * code other than 12. That leaves only primitive, String and Date fields.
	 */
	void generateStruct(PrintStream out, PrintStream structOut, String className) {
		out.println("      com.lantelio.jintegra.StructDesc.add(new com.lantelio.jintegra.StructDesc(");
		out.println("        \"" + structid + "\", ");
		out.println("        \"" + className + "\", ");
		out.println("        1,");
		out.println("        0,");
		out.println("        " + targetClass.getName() + ".class,");
		out.println("        new com.lantelio.jintegra.Param[] {");

		structOut.println("typedef");
		structOut.println("[");
		structOut.println("  uuid(" + structid + ")");
		structOut.println("]");
		structOut.println("struct");
		structOut.println("{");
		Hashtable generatedNames = new Hashtable();
		Enumeration e = fieldsToUse.elements();
		while (e.hasMoreElements()) {
			Field theField = (Field)e.nextElement();
			String vt = (String)javaClassesToVts.get(theField.getType());
			if (!theField.getType().isArray() && vt != null && !vt.equals("12")) { // 12 = VARIANT
				String name = nameFor(theField);
				structOut.println("  " + idlTypeFor(theField.getType()) + " " + name + ";");
				if (vt == null)
					vt = "9"; // DISPATCH
				// The Param carries the Java field name, while the struct member uses the nameFor
				// name, so the two differ when a field is renamed.
				out.println("          new com.lantelio.jintegra.Param(\"" + theField.getName() + "\"," + vt + ", 0, null),");
			}
		}
		out.println("        } ));\n");

		structOut.println("} " + idlClassName + "Struct;");
	}

	/**
	 * Writes a method body that packs the arguments into an Object array, with a one-element
	 * return holder in the last slot. The body calls vtblInvoke with the vtable index, turns
	 * IOException into RuntimeException, and returns element 0 of the holder.
	 */
	void generateVtblInvokeCode(Method method, int vtblIndex, PrintStream out) {
		Class returnType = method.getReturnType();
		// For an int result this writes 'int zz_returnValue[] = { 0};'.
		if (returnType != void.class)
			out.println("    " + getJavaDeclarationFor(returnType) + " zz_returnValue[] = { " + defaultValueFor(returnType) + "};");
		else
			out.println("    Object zz_returnValue[] = { null };");
		Class[] params = method.getParameterTypes();
		out.print("    Object zz_parameters[] = {");
		for (int j = 0; j < params.length; j++) {
			// Primitive arguments are boxed, so int p0 becomes 'new Integer(p0)'; references go in
			// as they are.
			if (params[j].isPrimitive())
				out.print("new " + primitivesToWrappers.get(params[j]) + "(p" + j + "), ");
			else
				out.print("p" + j + ", ");
		}
		out.println(" zz_returnValue };");
		out.println("    try {");
		out.println("      vtblInvoke(\"" + method.getName() + "\", " + vtblIndex + ", zz_parameters);");
		out.println("    } catch(java.io.IOException ioe) {");
		out.println("      throw new RuntimeException(\"" + Strings.UNEXPECTED_EXCEPTION_TEXT + " \" + ioe);");
		out.println("    }");
		if (returnType != void.class) {
			// For an int method this writes 'return (int)zz_returnValue[0];'.
			out.println("    return (" + getJavaDeclarationFor(returnType) + ")zz_returnValue[0];");
		}
	}

	/** Generates the Dispatch wrapper source for the class, and for
	 event interfaces also the dispinterface wrapper.
	*/
	void generateWrapper(TextField status, String destinationFolder) throws IOException {
		// Check it was generated by com2Java - if so, don't bother!
		if (wasGeneratedByCom2java(targetClass))
			return;

		// Progress goes to the text field when one is given, otherwise to standard output.
		if (status != null)
			status.setText(Strings.translate(Strings.CREATING_WRAPPER_FOR, targetClass));
		else
			System.out.println(Strings.translate(Strings.CREATING_WRAPPER_FOR, targetClass));
		boolean isInterface = targetClass.isInterface();
		// The wrapper class is named after the interface id, so the same iid always yields the
		// same class and file name.
		String baseFilename = iidToConstField(iid) + "Wrapper";
		String filename = baseFilename + ".java";
		File file = new File(destinationFolder, filename);
		// The finally block below closes the stream even when writing fails part way.
		PrintStream out = new PrintStream(new FileOutputStream(file));
		try {

		// An empty package name means no package line is emitted.
		if (!proxyPackage.equals("")) {
			out.println("package " + proxyPackage + ";");
		}
		out.println("import com.lantelio.jintegra.*;");
		out.print("public class " + baseFilename + " extends com.lantelio.jintegra.Dispatch");
		// Only interfaces are implemented by the wrapper; for classes it just extends Dispatch and
		// carries the member descriptions.
		if (isInterface)
			out.print(" implements " + targetClass.getName());
		out.println("    {");
		// put the class in here for our benefit.
		out.println("  public static final Class targetClass = " + targetClass.getName() + ".class;");
		out.println("");
		out.println("  protected String getJintegraVersion() { return \"" + Version.getVersion() + "\"; }");
		out.println("");
		if (isInterface) {
			// Only interfaces get this constructor, which passes the wrapped object and the iid to
			// the superclass.
			out.println("  public " + baseFilename + "(Object obj) throws java.io.IOException {");
			out.println("    super(obj, \"" + iid + "\");");
			out.println("  }");
			out.println("");
		}

		// methodNumber counts the entries of methodsToUse, plus the field accessors in the old
		// mechanism; the index passed on is methodNumber + 7, so the first method uses 7.
		int methodNumber = 0;
		Vector seenMethods = new Vector();
		Enumeration e = methodsToUse.elements();
		while (e.hasMoreElements()) {
			Method theMethod = (Method)e.nextElement();
			Class[] parameterTypes = theMethod.getParameterTypes();
			Class returnType = theMethod.getReturnType();

			// write the static invoke_opNum code (old mechanism).
			if (!generateNewCode) {
				out.print("  public static Throwable invoke_opNum" + (methodNumber + 7) + "(MarshalStream marshalStreamIn, ");
				out.println("MarshalStream marshalStreamOut, " + targetClass.getName() + " target, Object eventSource) throws java.io.IOException {");
				int j;
				for (j = 0; j < parameterTypes.length; j++) {
					out.print("    " + getJavaDeclarationFor(parameterTypes[j]) + " p" + j + " = ");
					out.println(javaTypeToMarshalInString(parameterTypes[j], "p" + j) + ";");
				}

				out.println("    Throwable result = null;");
				if (returnType != void.class)
					out.println("    " + getJavaDeclarationFor(returnType) + " retVal = " + defaultValueFor(returnType) + ";");
				out.println("    try {");
				if (returnType != void.class)
					out.print("      retVal = ");
				else
					out.print("      ");
				out.print("target." + theMethod.getName() + "(");
				for (j = 0; j < parameterTypes.length; j++) {
					if (j != 0)
						out.print(", ");
					out.print("p" + j);
				}
				out.println(");");
				out.println("    } catch(Throwable t) { result = t; }");
				if (returnType != void.class)
					out.println("    " + javaTypeToMarshalOutString(returnType, "retVal") + ";");
				out.println("    return result;");
				out.println("  }");
			}

			// write code for the implemented interface method.
			if (isInterface) {
				// The key is the name and parameter list taken from Method.toString, for example
				// 'run(int)', so two inherited declarations of one method share a key.
				String signature = theMethod.toString();
				signature = signature.substring(signature.indexOf(theMethod.getName()));
				signature = signature.substring(0, signature.indexOf(')') + 1);
				// A repeat still advances methodNumber, so later methods keep the index of their
				// position in methodsToUse.
				if (seenMethods.contains(signature)) {
					methodNumber++;
					continue; // An inherited method that has already been handled ...
				}
				seenMethods.addElement(signature);
				// Everything from the closing parenthesis on, for example ') throws
				// java.io.IOException', is copied, so the generated method declares the same
				// exceptions.
				String throwStuff = theMethod.toString();
				throwStuff = throwStuff.substring(throwStuff.indexOf(')'));
				out.print("  public " + getJavaDeclarationFor(returnType) + " " + theMethod.getName() + "(");
				for (int j = 0; j < parameterTypes.length; j++) {
					if (j != 0)
						out.print(", ");
					out.print(getJavaDeclarationFor(parameterTypes[j]) + " p" + j);
				}
				out.println(throwStuff + " {");
				if (!generateNewCode) {
					out.println("    try {");
					out.println("      MarshalStream marshalStreamOut = newMarshalStream(\"" + theMethod.getName() + "\");");
					for (int j = 0; j < parameterTypes.length; j++)
						out.println("      " + javaTypeToMarshalOutString(parameterTypes[j], "p" + j) + ";");
					out.println("      MarshalStream marshalStreamIn = invoke(\"" + theMethod.getName() + "\", " + (methodNumber + 7) + ", marshalStreamOut);");
					if (returnType != void.class) {
						out.print("      " + getJavaDeclarationFor(returnType) + " returnValue = ");
						out.println(javaTypeToMarshalInString(returnType, "return value") + ";");
					}
					out.println("      checkException(marshalStreamIn, marshalStreamIn.readERROR(\"HRESULT\"));");
					if (returnType != void.class)
						out.println("      return returnValue;");
					out.println("    } catch(java.io.IOException ioException) {");
					out.println("      throw new RuntimeException(ioException.toString());");
					out.println("    }");
				} else {
					// Uses the same index as the old path: the method's position in methodsToUse
					// plus 7.
					generateVtblInvokeCode(theMethod, methodNumber + 7, out);
				}
				out.println("  }");
			}

			methodNumber++;
		}

		// Add the fields in as simulated functions
		e = fieldsToUse.elements();
		// Fields produce code here only in the old mechanism. A field gets a getter, then a setter
		// if it is not final, then a second setter for reference types, each taking the next
		// opNum.
		while (e.hasMoreElements()) {
			Field theField = (Field)e.nextElement();
			Class type = theField.getType();
			if (!generateNewCode) {
				out.print("  public static Throwable invoke_opNum" + (methodNumber + 7) + "(MarshalStream marshalStreamIn, ");
				out.println("MarshalStream marshalStreamOut, " + targetClass.getName() + " target, Object eventSource) throws java.io.IOException {");
				out.println("    " + javaTypeToMarshalOutString(type, "target." + theField.getName()) + ";");
				out.println("    return null;");
				out.println("  }");

				methodNumber++;

				if (!Modifier.isFinal(theField.getModifiers())) {
					out.print("  public static Throwable invoke_opNum" + (methodNumber + 7) + "(MarshalStream marshalStreamIn, ");
					out.println("MarshalStream marshalStreamOut, " + targetClass.getName() + " target, Object eventSource) throws java.io.IOException {");
					out.println("    target." + theField.getName() + " = " + javaTypeToMarshalInString(type, theField.getName()) + ";");
					out.println("    return null;");
					out.println("  }");

					methodNumber++;

					if (isByReference(type)) {
						out.print("  public static Throwable invoke_opNum" + (methodNumber + 7) + "(MarshalStream marshalStreamIn, ");
						out.println("MarshalStream marshalStreamOut, " + targetClass.getName() + " target, Object eventSource) throws java.io.IOException {");
						out.println("    target." + theField.getName() + " = " + javaTypeToMarshalInString(type, theField.getName()) + ";");
						out.println("    return null;");
						out.println("  }");

						methodNumber++;
					}
				}
			}
		}
		// The registration lists every method and then every field, in the same order as
		// generateIdl, so method dispids match the IDL's.
		if (generateNewCode) {
			// write the static section
			out.println("  static {");
			// package prefix for the wrapper class
			String packageAddition = "";
			// With a proxyPackage 'p' the class literal becomes 'p.' plus the wrapper name plus
			// '.class'; with none it stays unqualified.
			if (!proxyPackage.equals(""))
				packageAddition = proxyPackage + ".";
			out.println("    com.lantelio.jintegra.InterfaceDesc.add(\"" + iid + "\", " + packageAddition + baseFilename + ".class, null, " + 7 + ", new com.lantelio.jintegra.MemberDesc[] {");
			int counter = 0;
			Enumeration meth = methodsToUse.elements();
			while (meth.hasMoreElements()) {
				Method method = (Method)meth.nextElement();
				// first do all the methods.
				out.println("      new com.lantelio.jintegra.MemberDesc(\"" + method.getName() + "\",");
				out.println("        0x" + Integer.toHexString(METHOD_DISPID_OFFSET + counter + 1) + ",");
				out.print("        new Class[] { ");
				Class[] parms = method.getParameterTypes();
				for (int j = 0; j < parms.length; j++) {
					out.print(javaTypeToClass(parms[j]) + ", ");
				}
				out.println(" },");
				// Appends this member's Param array and closes its MemberDesc entry.
				generateWrapperDeclarationsFor(method, counter + 7, out);
				counter++;
			}
			// next do all the fields.
			meth = fieldsToUse.elements();
			while (meth.hasMoreElements()) {
				Field field = (Field)meth.nextElement();
				out.println("      new com.lantelio.jintegra.MemberDesc(\"" + field.getName() + "\",");
				// The counter keeps running from the methods, so field dispids continue after the
				// last method, as fieldDispIdOffset does in generateIdl; get, put and putref of
				// one field share the same id, as in the IDL.
				out.println("        0x" + Integer.toHexString(FIELD_DISPID_OFFSET + counter + 1) + ",");
				out.println("        new Class[] { },");
				out.println("        new com.lantelio.jintegra.Param[] {");
				out.print("          new com.lantelio.jintegra.Param(");
				// The getter takes no input classes and describes the field's value as the output
				// retVal.
				out.print(javaTypeToMarshalArrayElement(field.getType(), "retVal", true));
				out.println(") }, true),");
				counter++;
				// A non-final field adds a put entry that takes the value as input 'rhs', with a
				// void retVal. Its dispid uses counter after the increment, so it equals the
				// getter's.
				if (!Modifier.isFinal(field.getModifiers())) {
					out.println("      new com.lantelio.jintegra.MemberDesc(\"" + field.getName() + "\",");
					out.println("        0x" + Integer.toHexString(FIELD_DISPID_OFFSET + counter) + ",");
					out.println("        new Class[] { " + javaTypeToClass(field.getType()) + "},");
					out.println("        new com.lantelio.jintegra.Param[] {");
					out.print("          new com.lantelio.jintegra.Param(");
					out.print(javaTypeToMarshalArrayElement(field.getType(), "rhs", false));
					out.println("), ");
					out.print("          new com.lantelio.jintegra.Param(");
					out.print(javaTypeToMarshalArrayElement(void.class, "retVal", true));
					out.println(")}, true),");
					// Reference types add a putref entry with the same layout and id.
					if (isByReference(field.getType())) {
						out.println("      new com.lantelio.jintegra.MemberDesc(\"" + field.getName() + "\",");
						out.println("        0x" + Integer.toHexString(FIELD_DISPID_OFFSET + counter) + ",");
						out.println("        new Class[] { " + javaTypeToClass(field.getType()) + " },");
						out.println("        new com.lantelio.jintegra.Param[] {");
						out.print("          new com.lantelio.jintegra.Param(");
						out.print(javaTypeToMarshalArrayElement(field.getType(), "rhs", false));
						out.println("      ), ");
						out.println("        new com.lantelio.jintegra.Param(");
						out.print(javaTypeToMarshalArrayElement(void.class, "retVal", true));
						out.println(")}, true),");
					}
				}
			}
			// finish off the static declaration.
			out.println("      } );");
			out.println("  }");
		}

		// close the wrapper class
		out.println("}");
		} finally {
			out.close();
		}

		// Event interfaces get a second wrapper, named from dispiid, that forwards each call
		// through invoke with Variant arguments.
		if (eventInterface) {
			String eventBaseFilename = iidToConstField(dispiid) + "Wrapper";
			String eventFilename = eventBaseFilename + ".java";
			File eventFile = new File(destinationFolder, eventFilename);
			PrintStream outevent = new PrintStream(new FileOutputStream(eventFile));
			try {

			if (!proxyPackage.equals("")) {
				outevent.println("package " + proxyPackage + ";");
			}
			outevent.println("import com.lantelio.jintegra.*;");
			outevent.println("public class " + eventBaseFilename + " extends com.lantelio.jintegra.Dispatch implements " + targetClass.getName() + " {");
			outevent.println("  public static final Class targetClass = " + targetClass.getName() + ".class;");
			outevent.println("");
			outevent.println("");
			outevent.println("  protected String getJintegraVersion() { return \"" + Version.getVersion() + "\"; }");
			outevent.println("");
			outevent.println("  public " + eventBaseFilename + "(Object obj) throws java.io.IOException {");
			outevent.println("    super(obj, \"" + dispiid + "\");");
			outevent.println("  }");
			outevent.println("");
			// This walks getMethods directly, not methodsToUse, so the invoke number i + 1 is the
			// method's position in that array.
			Method[] methods = targetClass.getMethods();
			for (int i = 0; i < methods.length; i++) {
				String methodName = methods[i].getName();
				if (methodNamesToIgnore.contains(methodName))
					continue;
				String throwStuff = methods[i].toString();
				throwStuff = throwStuff.substring(throwStuff.indexOf(')'));
				Class[] parameterTypes = methods[i].getParameterTypes();
				// Event methods are expected to return void; a non-void one is reported on
				// standard error and gets a body that always throws RuntimeException.
				if (methods[i].getReturnType() != void.class) {
					System.err.println(Strings.translate(Strings.METHOD_DECL_NOT_CONFIRMED_TO_EVENT_STANDARD, methods[i].toString()));
					outevent.print("  public " + getJavaDeclarationFor(methods[i].getReturnType()) + " " + methods[i].getName() + "(");
					for (int j = 0; j < parameterTypes.length; j++) {
						if (j != 0)
							outevent.print(", ");
						outevent.print(getJavaDeclarationFor(parameterTypes[j]) + " p" + j);
					}
					outevent.println(throwStuff + " {");
					outevent.println("    throw new RuntimeException(\"" + Strings.METHOD_NOT_CONFORMED_TO_STANDARD_EVENT_SPEC + "\");");
					outevent.println("  }");
				} else {
					outevent.print("  public void " + methodName + "(");
					for (int j = 0; j < parameterTypes.length; j++) {
						// Parameters here are numbered from p1, as in the IDL, unlike the p0
						// numbering of the main wrapper.
						outevent.print(classStringForClass(parameterTypes[j]) + " p" + (j + 1));
						if (j != parameterTypes.length - 1)
							outevent.print(",");
					}
					outevent.println(throwStuff + " {");
					outevent.println("    try {");
					outevent.print("      Variant[] parameter = {");
					for (int j = 0; j < parameterTypes.length; j++) {
						Class declaredType;
						boolean isArray;
						if (parameterTypes[j].isArray()) {
							declaredType = parameterTypes[j].getComponentType();
							isArray = true;
						} else {
							declaredType = parameterTypes[j];
							isArray = false;
						}
						// Arrays take the VT code of their element type; types without a code use
						// 9, the value used for dispatch objects elsewhere.
						String vt = (String)javaClassesToVts.get(declaredType);
						int vtValue;
						if (vt == null)
							vtValue = 9;
						else
							vtValue = Integer.parseInt(vt);

						if (isArray) {
							vtValue += 8192; // 0x2000 - Signifies array
							// The argument is wrapped in a one-element array of its own type, so
							// an int[] parameter gives 'new int[][]{p1}' with code 3 + 8192 =
							// 8195.
							outevent.print("new Variant(\"p" + (j + 1) + "\", " + vtValue + ", new " + classStringForClass(parameterTypes[j]) + "[]{p" + (j + 1) + "}),");
						} else {
							outevent.print("new Variant(\"p" + (j + 1) + "\", " + vtValue + ", p" + (j + 1) + "),");
						}
					}
					outevent.println("};");
					outevent.println("      invoke(\"" + methodName + "\", " + (i + 1) + ", 1, parameter);");
					outevent.println("    } catch(java.io.IOException ioException) {");
					outevent.println("      throw new RuntimeException(ioException.toString());");
					outevent.println("    }");
					outevent.println("  }");
					outevent.println("");
				}
			}

			outevent.println("}");
			} finally {
				outevent.close();
			}
		}
	}

	/**
	Goal: this routine prints out the parameter and return information
	of the java method declaration.
	*/
	void generateWrapperDeclarationsFor(Method method, int vtblIndex, PrintStream structOut) {
		// Parameters are described as inputs named 'parameter 0', 'parameter 1' and so on; the
		// return type is appended last as the output 'retVal', so a void method still ends with a
		// retVal entry.
		structOut.println("        new com.lantelio.jintegra.Param[] {");
		// do all the parameters.
		Class[] parms = method.getParameterTypes();
		for (int j = 0; j < parms.length; j++) {
			structOut.print("          new com.lantelio.jintegra.Param(");
			structOut.print(javaTypeToMarshalArrayElement(parms[j], "parameter " + j, false));
			structOut.println("), ");
		}
		// tack the return to the end of the parameters.
		structOut.print("          new com.lantelio.jintegra.Param(");
		structOut.print(javaTypeToMarshalArrayElement(method.getReturnType(), "retVal", true));
		structOut.println(")");
		structOut.println("} ),");
	}

	static Hashtable getClassNamesToUuids() {
		// Returns the shared table itself, so the caller's changes affect later constructions.
		return classNamesToUuids;
	}

	private static Class getEventListenerClass() {
		try {
			// A failed lookup yields null rather than aborting class initialisation.
			return Class.forName("java.util.EventListener");
		} catch (Exception exception) {
			return null;
		}
	}

	/** Returns the fields exposed through the wrapper. */
	public Vector getFields() {
		// Returns the internal vector itself; its order fixes field dispids and accessor
		// numbering.
		return fieldsToUse;
	}

	public String getIdlClassName() {
		// Null for interface-only types.
		return idlClassName;
	}

	public String getIdlInterfaceName() {
		return idlInterfaceName;
	}

	public Uuid getIid() {
		return iid;
	}

	/**
	 * Handles up to two array dimensions, so String[][] gives 'java.lang.String[][]'; nested class
	 * names keep their '$' as getName returns them.
	 */
	static String getJavaDeclarationFor(Class theClass) {
		if (theClass.isArray()) {
			theClass = theClass.getComponentType();
			if (theClass.isArray()) {
				// two-dimensional array
				theClass = theClass.getComponentType();
				return theClass.getName() + "[][]";
			}
			return theClass.getName() + "[]";
		}
		return theClass.getName();
	}

	/** Returns the methods exposed through the wrapper. */
	public Vector getMethods() {
		// Returns the internal vector itself; its order fixes method dispids and vtable indexes.
		return methodsToUse;
	}

	private String idlTypeFor(Class theClass) {
		// Fixed mappings win first, then any array becomes VARIANT. Any other type is named by its
		// analysed wrapper as a pointer, such as 'Foo*', using the coclass name, or the interface
		// name when there is none.
		String predefinedName = (String)javaClassesToIdlTypes.get(theClass);
		if (predefinedName != null)
			return predefinedName;
		if (theClass.isArray()) {
			// Arrays are passed as VARIANTs
			return "VARIANT";
		}
		JavaClass wrapper = (JavaClass)Main.classesAnalyzed.get(theClass);
		if (wrapper == null)
			throw new RuntimeException(Strings.translate(Strings.CANNOT_FIND_WRAPPER_FOR, theClass));
		return (wrapper.idlClassName != null ? wrapper.idlClassName : wrapper.idlInterfaceName) + "*";
	}

	static String iidToConstField(Uuid iid) {
		// Replaces the characters at offsets 11, 16, 21 and 26 of 'IID' followed by the UUID text.
		// If that text uses the usual hyphenated 8-4-4-4-12 layout, the three-character prefix
		// puts its four hyphens at exactly those offsets, giving a valid Java identifier.
		StringBuffer iidFields = new StringBuffer("IID" + iid);
		iidFields.setCharAt(11, '_');
		iidFields.setCharAt(16, '_');
		iidFields.setCharAt(21, '_');
		iidFields.setCharAt(26, '_');
		return iidFields.toString();
	}

	private void initializeNames() {
		// Turns the qualified name into one identifier by dropping each dot and capitalising the
		// part after it: java.util.Vector becomes javaUtil.Vector, then javaUtilVector, and
		// finally JavaUtilVector.
		shortName = targetClass.getName();
		int inx = shortName.indexOf('.');
		while (inx != -1) {
			String prefix = shortName.substring(0, inx);
			String suffix = shortName.substring(inx + 1);
			// Java convention => Capitalize the first letter of the class
			String newSuffix = suffix.substring(0, 1).toUpperCase() + suffix.substring(1);
			shortName = prefix + newSuffix;
			inx = shortName.indexOf('.');
		}
		shortName = shortName.substring(0, 1).toUpperCase() + shortName.substring(1);
		description = "Java class " + targetClass.getName() + " (via J-Integra)";
		eventInterface = targetClass.isInterface() && eventListenerClass.isAssignableFrom(targetClass);
		// A names entry keyed by the class's toString, such as 'class a.B', overrides the derived
		// name.
		String usedName = (String)names.get("" + targetClass);
		if (usedName == null)		// default
			usedName = shortName;
		// Interface-only types keep the name as it is; others get an 'I'-prefixed interface plus a
		// coclass with the plain name, such as IJavaUtilVector and JavaUtilVector. In both cases
		// '$' from nested classes becomes '_'.
		if (interfaceOnly) {  // or abstract
			// call the interface by its proper name
			idlInterfaceName = usedName;
			idlInterfaceName = idlInterfaceName.replace('$', '_');
			idlClassName = null;
		} else {
			// create a normal interface and a matching class
			idlInterfaceName = "I" + usedName;
			idlInterfaceName = idlInterfaceName.replace('$', '_');
			idlClassName = usedName;
			idlClassName = idlClassName.replace('$', '_');
			eventInterface = false; // Mixed usage not supported
		}
	}

	static boolean isBannedType(Class type) {
		// The generated-type check runs on the type as given; the names lookup below runs on its
		// innermost element type, where an empty mapping bans the type.
		if (wasGeneratedByCom2java(type))
			return true;
		while (type.isArray())
			type = type.getComponentType();
		String nameMap = (String)names.get("" + type);
		if (nameMap != null && nameMap.length() == 0)
			return true;
		return false;
	}

	private boolean isByReference(Class theClass) {
		// True only for object types other than String, Date and BigDecimal; it decides whether a
		// propputref is emitted.
		if (theClass.isPrimitive() || theClass.isArray())
			return false;
		return theClass != (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))
			&& theClass != (dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")))
			&& theClass != (bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));
	}

	public boolean isInterface() {
		// Reports interfaceOnly, so abstract classes and classes without a public no-argument
		// constructor also answer true.
		return interfaceOnly;
	}

	/** Returns the Java source expression for the class object of the type
	 (a class literal, or the wrapper's TYPE field for primitives).
	*/
	static String javaTypeToClass(Class type) {
		// For example, int gives 'Integer.TYPE' and String[] gives 'java.lang.String[].class'.
		if (!type.isPrimitive())
			return getJavaDeclarationFor(type) + ".class";
		return primitivesToWrappers.get(type) + ".TYPE";
	}

	static String javaTypeToMarshalArrayElement(Class type, String name, boolean isOutputParam) {
		// Builds the argument list of a generated Param: label, VT code, direction, and, for
		// analysed wrapper types, an iid and wrapper class. Inputs get direction 2, outputs 20,
		// and void outputs 8. An int input named 'parameter 0' gives '"parameter 0", 3, 2, 0,
		// null, null'.
		int dir = 0;
		if (isOutputParam) {
			if (type.equals(void.class))
				dir = 8;
			else
				dir = 20;
		} else
			dir = 2;

		// Arrays are described as Object, so they take Object's VT entry.
		if (type.isArray())
			type = objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"));

		String vt = (String)javaClassesToVts.get(type);
		if (vt != null) {
			return "\"" + name + "\", " + vt + ", " + dir + ", 0, null, null";
		}

		// A type with neither a VT entry nor an analysed wrapper uses code 9 with null iid and
		// class.
		JavaClass theWrapper = (JavaClass)Main.classesAnalyzed.get(type);
		if (theWrapper == null) {
			return "\"" + name + "\", 9, " + dir + ", 0, null, null";
		}

		return "\"" + name + "\", 29, " + dir + ",4 , \"" + theWrapper.iid + "\", " + iidToConstField(theWrapper.iid) + "Wrapper" + ".class";
	}

	static String javaTypeToMarshalInString(Class type, String fieldName) {
		// Returns a Java expression that reads one value from marshalStreamIn, labelled with
		// fieldName; an int named 'x' gives marshalStreamIn.readI4("x").
		String conversion = (String)javaClassesMarshalIn.get(type);
		if (conversion != null)
			return conversion + "\"" + fieldName + "\")";
		if (!type.isArray()) {
			// Must be an interface ...
			JavaClass theWrapper = (JavaClass)Main.classesAnalyzed.get(type);
			// Without an analysed wrapper the dispatch is read with only its label; with one, the
			// wrapper class name is passed as well.
			if (theWrapper == null) {
				return "(" + type.getName() + ")marshalStreamIn.readDISPATCH(\"" + fieldName + "\")"; // all we can do
			} else
				return "(" + type.getName() + ")marshalStreamIn.readDISPATCH(\"" + fieldName + "\", \"" + iidToConstField(theWrapper.iid) + "Wrapper" + "\")";
		}
		// it must be an array ...
		Class elementType = type.getComponentType();

		// non-basic element types are coerced
		if (!elementType.isPrimitive()
			&& elementType != (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))
			&& elementType != (dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")))
			&& elementType != (bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")))) {
			if (elementType.isArray()) {
				// Two-dimensional arrays are read as a VARIANT without coercion
				Class baseElement = elementType.getComponentType();
				return "(" + baseElement.getName() + "[][])marshalStreamIn.readVARIANT(\"" + fieldName + "\")";
			}

			// For example, Foo[] named 'x' gives
			// (Foo[])marshalStreamIn.coerceArray(marshalStreamIn.readVARIANT("x"), "Foo").
			return "(" + elementType.getName() + "[])marshalStreamIn.coerceArray("
				+ "marshalStreamIn.readVARIANT(\"" + fieldName + "\"), "
				+ "\"" + elementType.getName() + "\")";
		}

		// Arrays of primitives, String, Date or BigDecimal are cast straight from the VARIANT,
		// such as (int[])marshalStreamIn.readVARIANT("x").
		return "(" + elementType.getName() + "[])marshalStreamIn.readVARIANT(\"" + fieldName + "\")";
	}

	static String javaTypeToMarshalOutString(Class type, String fieldName) {
		// fieldName serves both as the value expression and as the label, so 'retVal' of type int
		// gives marshalStreamOut.writeI4(retVal, "retVal").
		String conversion = (String)javaClassesMarshalOut.get(type);
		if (conversion != null)
			return conversion + fieldName + ", \"" + fieldName + "\")";
		// A non-array reference is written as a dispatch, with the wrapper's iid when the type has
		// been analysed.
		if (!type.isArray()) { // general Dispatch
			JavaClass theWrapper = (JavaClass)Main.classesAnalyzed.get(type);
			if (theWrapper == null) {
				return "marshalStreamOut.writeDISPATCH(" + fieldName + ", \"" + fieldName + "\")"; // all we can do
			} else
				return "marshalStreamOut.writeDISPATCH(" + fieldName + ", \"" + fieldName + "\", \"" + theWrapper.iid + "\")";
		}
		// it must be an array ... arrays are written as VARIANTs
		return "marshalStreamOut.writeVARIANT(" + fieldName + ", \"" + fieldName + "\")";
	}

	/**
	Handles a field or method
	*/
	static String nameFor(Member member) {
		// Lookup order is the member's full toString, then its simple name, then the name itself.
		// The first hit wins, an empty mapping returns null to drop the member, and '$' always
		// becomes '_'. Keying by toString lets one overload be renamed without touching the
		// others.
		String result = (String)names.get("" + member);
		if (result != null) {
			if (result.length() == 0)
				return null;
			return result.replace('$', '_');
		}
		result = (String)names.get(member.getName());
		if (result != null) {
			if (result.length() == 0)
				return null;
			return result.replace('$', '_');
		}
		result = member.getName();
		return result.replace('$', '_');
	}

	static void setClassNamesToUuids(Hashtable names) {
		// Replaces the shared table; only instances built afterwards use it.
		classNamesToUuids = names;
	}

	static void setNames(Hashtable newNames) {
		// Must be called before any instance is built or any type is checked, because those read
		// names without a null check.
		names = newNames;
	}

	/**
	This heuristic is used to prevent the misdirection of types
	c2j'd from com in one package to be re-c2jd in another.
	*/
	static boolean wasGeneratedByCom2java(Class theClass) {
		if (theClass.toString().indexOf("excel") != -1) {
			System.out.println(Strings.translate(Strings.WAS_GENERATED_BY_COM2JAVA, theClass));
		}
		// An interface counts as generated when it has a public field IID of type String; getField
		// throws when there is none, which counts as not generated.
		if (theClass.isInterface()) { // generated interfaces have a String IID field

			try {
				if (theClass.toString().indexOf("excel") != -1) {
					System.out.println("" + (theClass.getField("IID").getType() == (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))));
				}
				return theClass.getField("IID").getType() == (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
			} catch (Throwable t) {
				return false;
			}
		} else { // normal java/com2java created classes
			// A class counts as generated when its direct superclass is Dispatch or when it is
			// assignable to RemoteObjRef.
			if (theClass.getSuperclass() == (dispatchClass != null ? dispatchClass : (dispatchClass = classForName("com.lantelio.jintegra.Dispatch"))))
				return true;
			if ((remoteObjRefClass != null ? remoteObjRefClass : (remoteObjRefClass = classForName("com.lantelio.jintegra.RemoteObjRef"))).isAssignableFrom(theClass)) {
				if (theClass.toString().indexOf("excel") != -1) {
					System.out.println(Strings.YES);
				}
				return true;
			}
		}
		return false;
	}
}
