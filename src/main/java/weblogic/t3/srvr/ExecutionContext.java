package weblogic.t3.srvr;

import java.util.HashMap;
import java.util.Map;

/**
 * A named set of objects that server-side executables share, each under an id (the JDBC proxies
 * find their connection environments here).
 */
public final class ExecutionContext {
    private final String name;
    private final Map objects = new HashMap();

    public ExecutionContext(String name) {
        this.name = name;
    }

    public synchronized Object get(String id) {
        return objects.get(id);
    }

    public synchronized void put(String id, Object value) {
        objects.put(id, value);
    }

    public String toString() {
        return "ExecutionContext(" + name + ")";
    }
}
