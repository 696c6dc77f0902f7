// Stand-in for the old doclet API (com.sun.javadoc), gone from the JDK: read through com.sun.tools.javadoc.Main over the compiler tree API.
package com.sun.javadoc;

/** What one run reads: its classes and the command-line options, one array per option with its values. */
public interface RootDoc extends Doc, DocErrorReporter {
    /** The classes of the given sources, nested ones included. */
    ClassDoc[] classes();
    /** The top-level classes of the given sources. */
    ClassDoc[] specifiedClasses();
    String[][] options();
}
