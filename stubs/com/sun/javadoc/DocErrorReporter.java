// Stand-in for the old doclet API (com.sun.javadoc), gone from the JDK: read through com.sun.tools.javadoc.Main over the compiler tree API.
package com.sun.javadoc;

/** Where a doclet reports its errors, warnings and notices. */
public interface DocErrorReporter {
    void printError(String msg);
    void printWarning(String msg);
    void printNotice(String msg);
}
