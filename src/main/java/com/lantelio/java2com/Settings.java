package com.lantelio.java2com;

import java.util.Hashtable;
import java.util.Vector;

/** Class for saving/loading settings from GUI to persistant store  */
class Settings implements java.io.Serializable {
    /**
     * Serialized as a whole; renaming or retyping a field breaks reading settings saved earlier.
     */
    String javaClassName;
    String typeLibName;
    String outputDirectory;
    Hashtable names;

    Hashtable classNamesToUuids;
    Vector structClassNames;
}
