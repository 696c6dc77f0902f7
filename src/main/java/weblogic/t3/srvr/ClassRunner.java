package weblogic.t3.srvr;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.StringTokenizer;

import weblogic.management.configuration.ServerMBean;

/**
 * Runs classes that the server's configuration names (startup, shutdown) on a thread of their
 * own; a class that implements no startup or shutdown interface is run through its main method.
 */
abstract class ClassRunner implements Runnable {

    protected final ServerMBean serverMBean;

    ClassRunner(ServerMBean sMBean) {
        this.serverMBean = sMBean;
    }

    /**
     * Calls the class's public static main with the arguments split at white space. A failure of
     * main comes back as an InvocationTargetException.
     */
    final void invokeMain(String deployName, Class cls, String args)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method main = cls.getMethod("main", new Class[] { String[].class });
        if (!Modifier.isStatic(main.getModifiers())) {
            throw new NoSuchMethodException(cls.getName() + ".main is not static");
        }
        StringTokenizer st = new StringTokenizer(args == null ? "" : args);
        String[] argv = new String[st.countTokens()];
        for (int i = 0; i < argv.length; i++) argv[i] = st.nextToken();
        main.invoke(null, new Object[] { argv });
    }
}
