// Stand-in for the old doclet API (com.sun.javadoc), gone from the JDK: read through com.sun.tools.javadoc.Main over the compiler tree API.
package com.sun.javadoc;

/** An "@param" tag split into the parameter's name and its comment. */
public interface ParamTag extends Tag {
    String parameterName();
    String parameterComment();
}
