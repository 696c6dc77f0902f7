package weblogic.kernel;

/**
 * A thread-local variable whose value an AuditableThread keeps and resets between requests
 * (see AuditableThread.reset). Other threads keep their value in an ordinary ThreadLocal.
 */
public class ResettableThreadLocal {

    private final ThreadLocal plain = new ThreadLocal() {
        protected Object initialValue() {
            return ResettableThreadLocal.this.initialValue();
        }
    };

    public ResettableThreadLocal() {
    }

    /** The value a thread starts with; null unless overridden. */
    protected Object initialValue() {
        return null;
    }

    /**
     * The value kept when the thread is reset; null (the default) drops it, so the thread starts
     * again from initialValue.
     */
    protected Object resetValue(Object value) {
        return null;
    }

    public Object get() {
        Thread t = Thread.currentThread();
        if (t instanceof AuditableThread) {
            return get((AuditableThread) t);
        }
        return plain.get();
    }

    /** The value of the given thread. */
    public Object get(AuditableThread t) {
        if (!t.hasLocal(this)) {
            Object v = initialValue();
            t.setLocal(this, v);
            return v;
        }
        return t.getLocal(this);
    }

    public void set(Object value) {
        Thread t = Thread.currentThread();
        if (t instanceof AuditableThread) {
            ((AuditableThread) t).setLocal(this, value);
        } else {
            plain.set(value);
        }
    }
}
