package weblogic.application;

import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.utils.classloaders.MultiClassFinder;

/**
 * A module of an application (a connector, a web application, EJBs) as its application
 * container drives it: prepare, activate and start; deactivate or roll back.
 */
public interface Module {
    String getName();

    /** The finder of the module's classes, which the application's class loader searches. */
    MultiClassFinder getClassFinder();

    void initClassLoader(ClassLoader cl);

    Class loadClass(String className) throws ClassNotFoundException;

    /** Whether loadDescriptor reads the descriptor from the module's files. */
    boolean isLoadDescriptorEnabled();

    TopLevelDescriptorMBean loadDescriptor() throws ModuleException;

    /** The alternate deployment descriptor that the application names, null for none. */
    String getAltDD();

    void setAltDD(String altDD);

    /** The files changed since the last deployment, for an update in place. */
    void setDelta(String[] changedFiles, long[] timestamps);

    void prepare(ClassLoader loader) throws ModuleException;

    void activate(ClassLoader loader, String activePath) throws IllegalStateException, ModuleException;

    void start() throws ModuleException;

    void deactivate() throws IllegalStateException, ModuleException;

    void rollback() throws IllegalStateException, ModuleException;
}
