package weblogic.drs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Names a replicated data item. Its id is computed from its name, so every server that asks for
 * the same name gets the same id; messages carry the id alone.
 */
public final class DataIdentifier implements Serializable {

    /** id -> name of the items named in this JVM */
    private static final Map names = new HashMap();

    private final int id;

    public DataIdentifier(int id) {
        this.id = id;
    }

    /** The identifier of the named item. */
    public static DataIdentifier getDataIdentifier(String name) {
        int id = name.hashCode() & 0x7fffffff;
        synchronized (names) {
            names.put(new Integer(id), name);
        }
        return new DataIdentifier(id);
    }

    public int getId() {
        return id;
    }

    public boolean equals(Object o) {
        return o instanceof DataIdentifier && ((DataIdentifier) o).id == id;
    }

    public int hashCode() {
        return id;
    }

    /** The name of the item where this JVM knows it, else its id. */
    public String toString() {
        String name;
        synchronized (names) {
            name = (String) names.get(new Integer(id));
        }
        return name != null ? name : String.valueOf(id);
    }
}
