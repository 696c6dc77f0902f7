// Stand-in for the old doclet API (com.sun.javadoc), gone from the JDK: read through com.sun.tools.javadoc.Main over the compiler tree API.
package com.sun.javadoc;

/** A class or interface. */
public interface ClassDoc extends ProgramElementDoc, Type {
    /** null for java.lang.Object, interfaces and superclasses that can't be found. */
    ClassDoc superclass();
    ClassDoc[] interfaces();
    MethodDoc[] methods();
    FieldDoc[] fields();
}
