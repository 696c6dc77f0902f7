// Stand-in for the old doclet API (com.sun.javadoc), gone from the JDK: read through com.sun.tools.javadoc.Main over the compiler tree API.
package com.sun.javadoc;

/** A method. */
public interface MethodDoc extends ProgramElementDoc {
    Parameter[] parameters();
    Type returnType();
    ClassDoc[] thrownExceptions();
    /** The parameter types in parentheses, e.g. "(int, java.lang.String)". */
    String signature();
    ParamTag[] paramTags();
}
