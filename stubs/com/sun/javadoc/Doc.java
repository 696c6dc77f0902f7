// Stand-in for the old doclet API (com.sun.javadoc), gone from the JDK: read through com.sun.tools.javadoc.Main over the compiler tree API.
package com.sun.javadoc;

/** A documented item: its name, its doc comment text and the block tags of that comment. */
public interface Doc {
    String name();
    String commentText();
    Tag[] tags();
    /** The tags of one kind; the name may be given with or without its leading "@". */
    Tag[] tags(String tagname);
}
