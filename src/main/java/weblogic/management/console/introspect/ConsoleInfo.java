package weblogic.management.console.introspect;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public final class ConsoleInfo implements Serializable {

    private static final boolean VERBOSE = false;
    //
    // This path is relative to the root of a jar file or a class
    // directory. It is looked up as a resource using the classloader
    // in which this class was loaded.
    //
    private static final String CONSOLEINFO_PATH =
        "weblogic/management/console/ConsoleInfo.ser";

    /**
     * Lazily created without synchronization; concurrent first calls may each load an instance,
     * and the last assignment wins.
     */
    private static ConsoleInfo SINGLETON = null;

    /**
     * The jsp2pageInfo maps jsp paths (used as keys) onto
     * instances of PageInfo classes. It is computed by introspection.
     */
    private Map mJsp2PageInfo = null;

    private ConsoleInfo() {
        mJsp2PageInfo = new HashMap();
    }

    public void addPage(PageInfo pageInfo) {
        // Pages are keyed by path, so adding a second page with the same path replaces the first.
        mJsp2PageInfo.put(pageInfo.getPath(), pageInfo);
    }

    public PageInfo[] getAllPageInfos() {
        // The TreeSet relies on PageInfo.compareTo, so pages with equal paths collapse into one
        // entry.
        TreeSet sorted = new TreeSet();
        //
        // Add the (unsorted) PageInfo instances to the set, which sorts
        // them, and fetch them as an array.
        //
        sorted.addAll(mJsp2PageInfo.values());
        //
        // A TreeSet uses compareTo() to sort objects.
        //
        PageInfo[] result = new PageInfo[sorted.size()];
        sorted.toArray(result);
        return result;
    }

    /**
     * Find the TableInfo instance for a given Id.
     */
    public TableInfo getTable(String id) {
        // Scans every table of every page in sorted order, returning the first id match or null.
        PageInfo[] pageInfos = getAllPageInfos();
        for (int i = 0; i < pageInfos.length; i++) {
            TableInfo[] tableInfos = pageInfos[i].getTables();
            if (tableInfos == null)
                continue;
            for (int j = 0; j < tableInfos.length; j++)
                if (tableInfos[j].getId().equals(id))
                    return tableInfos[j];
        }
        return null;
    }

    // -----------------------------------------------------------------------
    //
    // These methods support the initialization and save/restore of the
    // ConsoleInfo instance.
    //
    // -----------------------------------------------------------------------

    /**
     * Return a singleton instance of the ConsoleInfo class.
     */
    public static ConsoleInfo getInstance() {
        if (SINGLETON == null) {
            InputStream reader = ConsoleInfo.class.getClassLoader().
                getResourceAsStream(CONSOLEINFO_PATH);
            if (reader != null) {
                try {
                    ObjectInputStream input = new ObjectInputStream(reader);
                    // Any read or deserialization failure is swallowed and the empty instance
                    // below is used.
                    SINGLETON = (ConsoleInfo)input.readObject();
                    input.close();
                } catch (Exception ex) {}
            }
            //
            // Init empty instance.
            //
            if (SINGLETON == null)
                SINGLETON = new ConsoleInfo();
        }
        return SINGLETON;
    }

    /**
     * Given the name of a jsp page, find the PageInfo associated with it.
     */
    public PageInfo getPageInfoFor(String jspPath) {
        return (PageInfo)mJsp2PageInfo.get(jspPath);
    }

    /**
     * Save the state of this instance below the given base directory.
     */
    public void save(File baseDirectory) throws IllegalStateException, FileNotFoundException, IOException {
        // The resource path is resolved under the base directory, which must already contain the
        // parent folders or opening the stream fails.
        File path = new File(baseDirectory, CONSOLEINFO_PATH);
        ObjectOutputStream writer =
            new ObjectOutputStream(new FileOutputStream(path));
        writer.writeObject(this);
        writer.flush();
        writer.close();
    }

}
