package weblogic.com;

import weblogic.kernel.ResettableThreadLocal;

/** 
 * Holds an object associated with the current thread.
 * Only visible within this package.
 */ 
final class ThreadContext {
    
    /**
     * Static, so all callers share one slot per thread, and each thread sees only the value it
     * set.
     */
    private static final ResettableThreadLocal ctx = new ResettableThreadLocal();

    static Object get() {
        return ctx.get();
    }
    
    static void set(Object app) {
        ctx.set(app);
    }

}
