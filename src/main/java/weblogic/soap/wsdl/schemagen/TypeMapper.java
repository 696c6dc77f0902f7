/*
 * Resolves schema types to Java classes for source generation, with convert as the one abstract
 * method. It also holds two text buffers that reset replaces, and opens .java files under a root
 * directory.
 */
package weblogic.soap.wsdl.schemagen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.xml.sax.SAXException;

public abstract class TypeMapper {
    private StringBuffer writeXml = new StringBuffer();
    private StringBuffer readXml = new StringBuffer();

    public abstract Class convert(String ns,String type) throws SAXException;

    public StringBuffer getReadXmlBuffer() {
        return readXml;
    }

    public File getRootDir() {
        // A null root makes openFileFor resolve paths against the working directory.
        return null;
    }

    public StringBuffer getWriteXmlBuffer() {
        return writeXml;
    }

    public PrintWriter openFileFor(String packageName, String name) throws IOException{
        // Package "a.b" with name "C" gives a/b/C.java under the root, and missing directories are
        // created first.
        String path = packageName.replace('.',File.separatorChar);
        File f = new File(getRootDir(),path);
        f.mkdirs();
        name += ".java";
        File clazz = new File(f,name);
        return new PrintWriter(new FileOutputStream(clazz));
    }

    public void reset() {
        // The buffers are replaced rather than cleared, so buffers returned earlier keep their
        // text.
        writeXml = new StringBuffer();
        readXml = new StringBuffer();
    }

}
