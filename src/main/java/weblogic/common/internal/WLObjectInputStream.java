package weblogic.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;

import weblogic.j2ee.ApplicationManager;
import weblogic.utils.io.DataIO;
import weblogic.utils.io.DelegatingInputStream;

public class WLObjectInputStream extends WLObjectInputStreamBase2 {

    private final DelegatingInputStream delegate;

    public WLObjectInputStream(InputStream in) throws IOException {
        this(new DelegatingInputStream(in));
    }

    private WLObjectInputStream(DelegatingInputStream del) throws IOException {
        super(del, false);
        delegate = del;
    }

    public String readUTF() throws IOException {
        return DataIO.readUTF(this);
    }

    /**
     * Override resolveClass() to properly deserialize classes in an
     * application.
     */
    protected Class resolveClass(ObjectStreamClass v)
        throws IOException, ClassNotFoundException
    {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();

        String annotation = null;
        try {
            annotation = readUTF();
        } catch (OptionalDataException ode) {
            /* don't have the stream class annotation */
        }

        return ApplicationManager.loadClass(v.getName(), annotation);
    }

    protected Class resolveProxyClass(String[] interfaces)
        throws IOException, ClassNotFoundException
    {

        return ProxyClassResolver.resolveProxyClass(interfaces);

    }

    public void setDelegate(InputStream in) {
        delegate.setDelegate(in);
    }

}
