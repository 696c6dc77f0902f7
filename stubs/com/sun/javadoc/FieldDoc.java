// Stand-in for the old doclet API (com.sun.javadoc), gone from the JDK: read through com.sun.tools.javadoc.Main over the compiler tree API.
package com.sun.javadoc;

/** A field. */
public interface FieldDoc extends ProgramElementDoc {
    Type type();
}
