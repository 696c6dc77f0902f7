/*
 * Maps wrapper class names to TypeInfo records, each pairing a wrapper class, or String, with its
 * Java name, a schema name and a primitive class. The static Class fields act as a lazily filled
 * cache: each constant's initializer loads its class through loadClass when the field is null, and
 * the static block reuses the cached classes to key wraperNameMap by class name. Lookups go
 * through forWraperClass or forWraperName, and a name not in the map yields null. The constants
 * are declared before the static block, so they are already built when it puts them into the map.
 */
package weblogic.soap.util;

import java.util.HashMap;

/**
 * This class serves as map between primitive types and
 * their wraper classes. It also contains mapping from primitive / wraper type
 * names and java names
 * 
 */
public class TypeUtil {

	//Class cache
	static Class booleanClass;
	static Class integerClass;
	static Class floatClass;
	static Class doubleClass;
	static Class characterClass;
	static Class longClass;
	static Class shortClass;
	static Class byteClass;
	static Class stringClass;

	public static class TypeInfo {
		/*
		* java name. E.g. java.lang.Integer.
		*/
		public final String javaName;

		/**
		 * schema name. E.g. string.
		 */
		public final String schemaName;

		/**
		 * wraper class. E.g java.lang.Integer.class.
		 */
		public final Class wraperClass;

		/**
		* primitive class. E.g. Integer.TYPE
		*/
		public final Class primitiveClass;

		/**
		 * All four fields are final, so a TypeInfo cannot change once built.
		 */
		public TypeInfo(
			String javaName,
			String schemaName,
			Class wraperClass,
			Class primitiveClass) {
			this.javaName = javaName;
			this.schemaName = schemaName;
			this.wraperClass = wraperClass;
			this.primitiveClass = primitiveClass;

		}
	}

	/**
	 * The first ternary loads java.lang.Boolean and stores it in booleanClass; the second finds
	 * the field set and reuses it, giving javaName "java.lang.Boolean", schemaName "boolean" and
	 * primitiveClass Boolean.TYPE.
	 */
	public static final TypeInfo BOOLEAN =
		new TypeInfo(
			((booleanClass != null)
				? booleanClass
				: (booleanClass = loadClass("java.lang.Boolean"))).getName(),
			"boolean",
			(booleanClass != null)
				? booleanClass
				: (booleanClass = loadClass("java.lang.Boolean")),
			Boolean.TYPE);

	public static final TypeInfo INTEGER =
		new TypeInfo(
			((integerClass != null)
				? integerClass
				: (integerClass = loadClass("java.lang.Integer"))).getName(),
			"int",
			(integerClass != null)
				? integerClass
				: (integerClass = loadClass("java.lang.Integer")),
			Integer.TYPE);

	public static final TypeInfo FLOAT =
		new TypeInfo(
			((floatClass != null) ? floatClass
			: (floatClass = loadClass("java.lang.Float"))).getName(),
			"float",
			(floatClass != null) ? floatClass
			: (floatClass = loadClass("java.lang.Float")),
			Float.TYPE);

	public static final TypeInfo DOUBLE =
		new TypeInfo(
			((doubleClass != null)
				? doubleClass
				: (doubleClass = loadClass("java.lang.Double"))).getName(),
			"double",
			(doubleClass != null)
				? doubleClass
				: (doubleClass = loadClass("java.lang.Double")),
			Double.TYPE);

	public static final TypeInfo CHARACTER =
		new TypeInfo(
			((characterClass != null)
				? characterClass
				: (characterClass = loadClass("java.lang.Character"))).getName(),
			"char",
			(characterClass != null)
				? characterClass
				: (characterClass = loadClass("java.lang.Character")),
			Character.TYPE);

	public static final TypeInfo LONG =
		new TypeInfo(
			((longClass !=null ) ? longClass:(longClass = loadClass("java.lang.Long"))).getName(),
			"long",
			(longClass != null) ? longClass:(longClass = loadClass("java.lang.Long")),
			Long.TYPE);

	public static final TypeInfo SHORT =
		new TypeInfo(
			((shortClass != null)
				? shortClass
				: (shortClass = loadClass("java.lang.Short"))).getName(),
			"short",
			(shortClass != null)
				? shortClass
				: (shortClass = loadClass("java.lang.Short")),
			Short.TYPE);

	public static final TypeInfo BYTE =
		new TypeInfo(
			((byteClass != null) ? byteClass
			: (byteClass = loadClass("java.lang.Byte"))).getName(),
			"byte",
			(byteClass != null) ? byteClass
			: (byteClass = loadClass("java.lang.Byte")),
			Byte.TYPE);

	/**
	 * String has no primitive type, so primitiveClass also holds String.class; this is the one
	 * entry whose wrapper and primitive classes are the same.
	 */
	public static final TypeInfo STRING =
		new TypeInfo(
			((stringClass != null)
				? stringClass
				: (stringClass = loadClass("java.lang.String"))).getName(),
			"string",
			(stringClass != null)
				? stringClass
				: (stringClass = loadClass("java.lang.String")),
			(stringClass != null)
				? stringClass
				: (stringClass = loadClass("java.lang.String")));

	/**
	 * Keyed by fully qualified wrapper class name, for example "java.lang.Integer" maps to
	 * INTEGER, with nine entries in all.
	 */
	static HashMap wraperNameMap;
	static {
		// This block runs after the constant initializers above, so every cached Class field is
		// already set and the ternaries only read it.
		wraperNameMap = new HashMap();
		wraperNameMap.put(
			((booleanClass != null)
				? booleanClass
				: (booleanClass = loadClass("java.lang.Boolean"))).getName(),
				BOOLEAN);
		wraperNameMap.put(
			((integerClass != null)
				? integerClass
				: (integerClass = loadClass("java.lang.Integer"))).getName(),
				INTEGER);
		wraperNameMap.put(((floatClass != null) ? floatClass : (floatClass = loadClass("java.lang.Float"))).getName(), FLOAT);
		wraperNameMap.put(
			((doubleClass != null)
				? doubleClass
				: (doubleClass = loadClass("java.lang.Double"))).getName(),
				DOUBLE);
		wraperNameMap.put(
			((characterClass != null)
				? characterClass
				: (characterClass = loadClass("java.lang.Character"))).getName(),
				CHARACTER);
		wraperNameMap.put(((longClass != null) ? longClass: (longClass = loadClass("java.lang.Long"))).getName(), LONG);
		wraperNameMap.put(((shortClass != null) ? shortClass : (shortClass = loadClass("java.lang.Short"))).getName(), SHORT);
		wraperNameMap.put(((byteClass != null) ? byteClass : (byteClass = loadClass("java.lang.Byte"))).getName(), BYTE);
		wraperNameMap.put(
			((stringClass != null)
				? stringClass
				: (stringClass = loadClass("java.lang.String"))).getName(),
				STRING);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * the call can sit in field initializers; a failure there aborts initialization of TypeUtil.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * A null cls throws NullPointerException from getName.
	 */
	public static TypeInfo forWraperClass(Class cls) {
		return forWraperName(cls.getName());
	}

	/**
	 * Only wrapper class names are keys, so a primitive or schema name such as "int" returns null.
	 */
	public static TypeInfo forWraperName(String name) {
		TypeInfo ti = (TypeInfo) wraperNameMap.get(name);
		return ti;
	}

}
