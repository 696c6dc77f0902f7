package weblogic.kernel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.logging.LogManager;
import weblogic.management.configuration.ExecuteQueueMBean;
import weblogic.management.configuration.KernelDebugMBean;
import weblogic.management.configuration.KernelMBean;

/**
 * The kernel of a server or client process: its configuration, its log manager and its execute
 * queues. Requests go to a queue by name (the dispatch policy); "default" is always there once the
 * kernel is initialized.
 */
public final class Kernel {

    /** Guards the kernel's debug output; the flags themselves come from getDebug(). */
    public static final boolean DEBUG = true;

    public static final String DEFAULT_QUEUE = "default";

    /** Threads of the default queue when the configuration gives none (a client). */
    private static final int DEFAULT_THREAD_COUNT = 5;

    private static boolean isServer = false;
    private static boolean initialized = false;
    private static boolean started = false;
    private static KernelMBean config;
    private static LogManager logManager;

    /** queue name -> ExecuteThreadManager */
    private static final Map queues = new HashMap();
    /** queue names in the order they were added; a dispatch policy index points into it */
    private static final List queueNames = new ArrayList();
    private static final ThreadGroup threadGroup = new ThreadGroup("ExecuteThreads");

    private Kernel() {}

    public static boolean isServer() {
        return isServer;
    }

    public static void setIsServer(boolean server) {
        isServer = server;
    }

    /** True where the process may not read system properties (an applet's sandbox). */
    public static boolean isApplet() {
        try {
            System.getProperty("user.dir");
            return false;
        } catch (SecurityException e) {
            return true;
        }
    }

    /** Objects go through plain Java serialization where the class descriptors can't be read. */
    public static boolean needJavaSerialization() {
        return isApplet();
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** Initializes and starts a client kernel with its defaults, unless already initialized. */
    public static synchronized void ensureInitialized() {
        if (!initialized) {
            initialize(null);
            start();
        }
    }

    /**
     * Takes the configuration, opens its log manager and creates the default queue with the
     * configured thread pool size. The threads start with start().
     */
    public static synchronized void initialize(KernelMBean cfg) {
        if (initialized) return;
        config = cfg;
        if (cfg != null) {
            logManager = new LogManager(cfg);
            try {
                logManager.open();
            } catch (IOException e) {
                System.err.println("Unable to open the server log: " + e);
            }
        }
        int threads = cfg != null && cfg.getThreadPoolSize() > 0
            ? cfg.getThreadPoolSize() : DEFAULT_THREAD_COUNT;
        if (!queues.containsKey(DEFAULT_QUEUE)) addQueue(new ExecuteThreadManager(DEFAULT_QUEUE, threads, -1, 0, 0,
            cfg != null ? cfg.getStuckThreadMaxTime() : 0, threadGroup));
        if (isServer) {
            // the queues of the server's administration requests (ServerRuntime's health merges them)
            addExecuteQueue("__weblogic_admin_html_queue", 2);
            addExecuteQueue("__weblogic_admin_rmi_queue", DEFAULT_THREAD_COUNT);
        }
        initialized = true;
    }

    /** Starts the threads of every queue; queues added later start at once. */
    public static synchronized void start() {
        if (!initialized) throw new IllegalStateException("Kernel not initialized");
        started = true;
        for (Iterator it = queues.values().iterator(); it.hasNext(); ) {
            ((ExecuteThreadManager) it.next()).start();
        }
        if (logManager != null) logManager.start();
    }

    /** Ends the threads of every queue; the kernel may then be initialized again. */
    public static void shutdown() {
        ExecuteThreadManager[] all;
        synchronized (Kernel.class) {
            all = (ExecuteThreadManager[]) queues.values().toArray(new ExecuteThreadManager[0]);
            queues.clear();
            queueNames.clear();
            initialized = false;
            started = false;
        }
        for (int i = 0; i < all.length; i++) all[i].shutdown();
        if (logManager != null) {
            try {
                logManager.flush();
            } catch (IOException e) {
                System.err.println("Unable to flush the server log: " + e);
            }
        }
    }

    public static KernelMBean getConfig() {
        return config;
    }

    public static KernelDebugMBean getDebug() {
        return config == null ? null : config.getKernelDebug();
    }

    /** The log manager of the configuration; a client without one gets one without loggers. */
    public static synchronized LogManager getLogManager() {
        if (logManager == null) logManager = new LogManager(config);
        return logManager;
    }

    /** Adds the queue of an ExecuteQueueMBean, unless a queue of that name is there already. */
    public static void initializeExecuteQueue(ExecuteQueueMBean mbean) {
        synchronized (Kernel.class) {
            if (queues.containsKey(mbean.getName())) return;
            addQueue(new ExecuteThreadManager(mbean.getName(), mbean.getThreadCount(),
                mbean.getThreadPriority(), mbean.getQueueLength(),
                mbean.getQueueLengthThresholdPercent(),
                config != null ? config.getStuckThreadMaxTime() : 0, threadGroup));
        }
    }

    /** Adds a queue of the given threads, unless a queue of that name is there already. */
    public static synchronized void addExecuteQueue(String name, int threadCount) {
        if (queues.containsKey(name)) return;
        addQueue(new ExecuteThreadManager(name, threadCount, -1, 0, 0,
            config != null ? config.getStuckThreadMaxTime() : 0, threadGroup));
    }

    private static void addQueue(ExecuteThreadManager etm) {
        queues.put(etm.getName(), etm);
        queueNames.add(etm.getName());
        if (started) etm.start();
    }

    /** The names of the execute queues, in the order they were added. */
    public static synchronized String[] getExecuteQueueNames() {
        return (String[]) queueNames.toArray(new String[queueNames.size()]);
    }

    public static synchronized boolean isDispatchPolicy(String name) {
        return queues.containsKey(name);
    }

    /** The index of the named queue, or of the default queue when there is none of that name. */
    public static synchronized int getDispatchPolicyIndex(String name) {
        int i = name == null ? -1 : queueNames.indexOf(name);
        return i >= 0 ? i : queueNames.indexOf(DEFAULT_QUEUE);
    }

    public static synchronized ExecuteThreadManager getExecuteThreadManager(String name) {
        return (ExecuteThreadManager) queues.get(name);
    }

    /** Runs the request on the default queue. */
    public static void execute(ExecuteRequest req) {
        execute(req, DEFAULT_QUEUE, true);
    }

    /** Runs the task on the default queue. */
    public static void execute(final Runnable task) {
        execute(new ExecuteRequest() {
            public void execute(ExecuteThread thread) {
                task.run();
            }
        });
    }

    /** Runs the request on the named queue, or the default queue when there is none. */
    public static void execute(ExecuteRequest req, String queueName) {
        execute(req, queueName, true);
    }

    /** Runs the request on the queue of the given dispatch policy index. */
    public static void execute(ExecuteRequest req, int dispatchPolicyIndex) {
        String name;
        synchronized (Kernel.class) {
            name = dispatchPolicyIndex >= 0 && dispatchPolicyIndex < queueNames.size()
                ? (String) queueNames.get(dispatchPolicyIndex) : DEFAULT_QUEUE;
        }
        execute(req, name, true);
    }

    /**
     * Runs the request on the named queue. Where there is no such queue, it goes to the default
     * queue if useDefault, else an IllegalArgumentException is thrown.
     */
    public static void execute(ExecuteRequest req, String queueName, boolean useDefault) {
        ExecuteThreadManager etm;
        synchronized (Kernel.class) {
            ensureInitialized();
            etm = (ExecuteThreadManager) queues.get(queueName);
            if (etm == null) {
                if (!useDefault) {
                    throw new IllegalArgumentException("No execute queue named '" + queueName + "'");
                }
                etm = (ExecuteThreadManager) queues.get(DEFAULT_QUEUE);
            }
        }
        etm.execute(req);
    }
}
