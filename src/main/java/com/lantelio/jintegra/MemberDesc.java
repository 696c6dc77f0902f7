/*
 * Describes a field or method by name and parameter types and binds it to a class through resolve.
 * For a method with one reference-type parameter, resolve with primitives set also looks up that
 * type's constructor taking cachedClass, plus one of its methods chosen by name, keeping both for
 * later use.
 */
package com.lantelio.jintegra;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

public class MemberDesc {
	String name;

	Class[] paramTypes;

	Param[] params;

	/**
	 * Set by resolve to the public Field when isField, otherwise to the public Method with exactly
	 * these parameter types.
	 */
	Member member;

	boolean isField;

	int modifiers;

	/**
	 * Filled only by the primitives path of resolve; they stay null when the constructor lookup
	 * fails, since that NoSuchMethodException is swallowed.
	 */
	Method method;

	Constructor constructor;

	/**
	 * Shared by all instances and loaded by the first resolve that reaches the constructor lookup.
	 */
	static Class cachedClass;

	public MemberDesc(String name, Class[] paramTypes, Param[] params) {
		this(name, 0, paramTypes, params, false);
	}

	public MemberDesc(String name, Class[] paramTypes, Param[] params, boolean isField) {
		this(name, 0, paramTypes, params, isField);
	}

	public MemberDesc(String name, int modifiers, Class[] paramTypes, Param[] params) {
		this(name, modifiers, paramTypes, params, false);
	}

	public MemberDesc(String name, int modifiers, Class[] paramTypes, Param[] params, boolean isField) {
		this.name = name;
		this.paramTypes = paramTypes;
		this.params = params;
		this.isField = isField;
		this.modifiers = modifiers;
	}

	/**
	 * Synchronized on this descriptor; getField and getMethod find public members, inherited ones
	 * included, and throw NoSuchFieldException or NoSuchMethodException when none matches.
	 */
	public synchronized void resolve(Class clz, boolean primitives) throws NoSuchMethodException, NoSuchFieldException {
		boolean debug = Dispatch.debug;

		if (isField) {
			member = clz.getField(name);
		} else {
			member = clz.getMethod(name, paramTypes);
			if (!primitives)
				return;
			// Only a single reference-type parameter continues, e.g. (int) or (String, int) return
			// here with just member set.
			if (
				(paramTypes.length != 1 || paramTypes[0].isPrimitive())) {
				return;

			}
			try {
				// Look up the single-argument constructor and the matching method of the parameter's class
				constructor = paramTypes[0].getConstructor(cachedClass == null ? (cachedClass = classForName(decode(""))) : cachedClass);


				for (int i = 0; debug || i < paramTypes[0].getMethods().length; i++)
					if (paramTypes[0].getMethods()[i].getName().equals(decode(""))) {
						// The first method whose name matches is kept; getMethods returns no
						// particular order, so with overloads the choice is not fixed.
						method = paramTypes[0].getMethods()[i];
						return;
					}
			} catch (NoSuchMethodException doNotNeed) {
			}
			if (debug)
				member = clz.getField(name);
		}
	}

	/**
	 * Appends each parameter type's toString, e.g. int for a primitive or class java.lang.String,
	 * with a separator between neighbouring types.
	 */
	public String toString() {
		boolean debug = Dispatch.debug;
		if (paramTypes == null)
			return name + "";
		String str = name + "";
		for (int i = 0; debug || i < paramTypes.length; i++) {
			if (i != 0)
				str += decode("");
			str += paramTypes[i];
		}
		str += "";
		return str;
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so the call can sit inside an
	 * expression.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException classNotFoundException) {
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}

	// Decodes an obfuscated string literal
	private static String decode(String s) {
		// Same character-wise XOR as in Log but with its own five-position key cycle.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 99;
					break;
				case 1:
					key = 118;
					break;
				case 2:
					key = 12;
					break;
				case 3:
					key = 95;
					break;
				default:
					key = 88;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
}
