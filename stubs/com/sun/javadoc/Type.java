// Stand-in for the old doclet API (com.sun.javadoc), gone from the JDK: read through com.sun.tools.javadoc.Main over the compiler tree API.
package com.sun.javadoc;

/** A type as written in a declaration; toString() is the qualified name plus its dimension. */
public interface Type {
    String typeName();
    String qualifiedTypeName();
    /** "" for a non-array, "[]" per array level. */
    String dimension();
    String toString();
}
