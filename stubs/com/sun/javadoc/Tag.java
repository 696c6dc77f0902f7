// Stand-in for the old doclet API (com.sun.javadoc), gone from the JDK: read through com.sun.tools.javadoc.Main over the compiler tree API.
package com.sun.javadoc;

/** A block tag of a doc comment: name() carries the leading "@", text() what follows it. */
public interface Tag {
    String name();
    String text();
}
