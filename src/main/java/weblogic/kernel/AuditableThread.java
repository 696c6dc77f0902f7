package weblogic.kernel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A server thread whose ResettableThreadLocal values it holds itself, so that they can be read
 * for another thread and reset when the thread is reused for another request.
 */
public class AuditableThread extends Thread {

    /** ResettableThreadLocal -> this thread's value */
    private final Map locals = new HashMap();

    public AuditableThread(String name) {
        super(name);
    }

    public AuditableThread(ThreadGroup group, String name) {
        super(group, name);
    }

    public AuditableThread(ThreadGroup group, Runnable target, String name) {
        super(group, target, name);
    }

    Object getLocal(ResettableThreadLocal key) {
        synchronized (locals) {
            return locals.get(key);
        }
    }

    boolean hasLocal(ResettableThreadLocal key) {
        synchronized (locals) {
            return locals.containsKey(key);
        }
    }

    void setLocal(ResettableThreadLocal key, Object value) {
        synchronized (locals) {
            locals.put(key, value);
        }
    }

    /**
     * Gives every thread-local value of this thread to its resetValue; a null answer drops the
     * value, so the next get starts again from initialValue.
     */
    public void reset() {
        synchronized (locals) {
            for (Iterator it = locals.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry e = (Map.Entry) it.next();
                Object v = ((ResettableThreadLocal) e.getKey()).resetValue(e.getValue());
                if (v == null) {
                    it.remove();
                } else {
                    e.setValue(v);
                }
            }
        }
    }
}
