/*
 * Lets JNDI create a SoapContext from the initial context's environment, which that context
 * clones.
 */
package weblogic.soap.http;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

public class SoapInitialContextFactory implements InitialContextFactory {
    public SoapInitialContextFactory() {
    }

    public Context getInitialContext(Hashtable environment) {
        return new SoapContext(environment);
    }
}
