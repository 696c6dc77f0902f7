// Stand-in for the old doclet API (com.sun.javadoc), gone from the JDK: read through com.sun.tools.javadoc.Main over the compiler tree API.
package com.sun.javadoc;

/** A class, method or field. */
public interface ProgramElementDoc extends Doc {
    ClassDoc containingClass();
    PackageDoc containingPackage();
    String qualifiedName();
    boolean isPublic();
    boolean isStatic();
    boolean isFinal();
}
