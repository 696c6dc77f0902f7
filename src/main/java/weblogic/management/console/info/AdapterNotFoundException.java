/*
 * Signals a failed adapter lookup, with a message built from either the object itself or the class
 * name.
 */
package weblogic.management.console.info;

import weblogic.management.console.utils.ConsoleException;

public final class AdapterNotFoundException extends ConsoleException {
    public AdapterNotFoundException(Object object) {
        super(" Unable to locate an Adapter for object: " + object.toString());
    }

    public AdapterNotFoundException(String className) {
        super(" Unable to locate an Adapter for object class: " + className);
    }
}
