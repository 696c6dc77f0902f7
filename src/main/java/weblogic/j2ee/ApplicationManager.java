package weblogic.j2ee;

import weblogic.utils.classloaders.GenericClassLoader;

/**
 * Loads the classes named in the streams that the server reads. A class written from an
 * application's loader carries that loader's annotation ("name@"); it is loaded here through the
 * loader of the same annotation among the reading thread's context loader and its parents, and
 * through the context loader when there is none (or no annotation).
 */
public final class ApplicationManager {

    private ApplicationManager() {}

    public static Class loadClass(String className, String annotation) throws ClassNotFoundException {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context == null) context = ApplicationManager.class.getClassLoader();
        ClassLoader loader = context;
        if (annotation != null) {
            for (ClassLoader l = context; l != null; l = l.getParent()) {
                if (l instanceof GenericClassLoader
                    && annotation.equals(((GenericClassLoader) l).getAnnotation())) {
                    loader = l;
                    break;
                }
            }
        }
        return Class.forName(className, false, loader);
    }
}
