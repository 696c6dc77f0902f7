package weblogic.soap.http;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

/**
 * object factory for a context for a specific Soap service
 */
public class httpURLContextFactory implements ObjectFactory {
    public httpURLContextFactory() {
    }

    /**
     * Looks up the object
     */
    @Override
    public Object getObjectInstance(Object o, Name n, Context c, Hashtable environment) throws Exception {
        // The object, name and context arguments are ignored; only the environment shapes the new
        // context, which resolves URLs passed to lookup.
        return(new SoapContext(environment));
    }
}
