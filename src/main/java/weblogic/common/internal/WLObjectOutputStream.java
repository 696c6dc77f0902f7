package weblogic.common.internal;

import java.io.IOException;
import java.io.OutputStream;

import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.io.DataIO;
import weblogic.utils.io.DelegatingOutputStream;

public class WLObjectOutputStream extends WLObjectOutputStreamBase2 {

    private final DelegatingOutputStream delegate;

    public WLObjectOutputStream(OutputStream os) throws IOException {
        this(new DelegatingOutputStream(os));
    }

    private WLObjectOutputStream(DelegatingOutputStream del) throws IOException {
        super(del, false);
        delegate = del;
    }

    protected void annotateClass(Class cl) throws IOException {
        ClassLoader loader = cl.getClassLoader();
        if(loader instanceof GenericClassLoader) {
            String annotation = ((GenericClassLoader)loader).getAnnotation();
            if(annotation!=null) {
                writeUTF(annotation);
            } else {
                writeUTF("");
            }
        } else {
            writeUTF("");
        }
    }

    public void setDelegate(OutputStream os) {
        delegate.setDelegate(os);
    }

    public void writeUTF(String str) throws IOException {
        DataIO.writeUTF(this, str);
    }
}
