/*
 * Represents a tag library module whose only descriptor is a TLD file at a path in the FS,
 * META-INF/taglib.tld by default. Constructors load the TLD unless one is passed in. The encoding
 * comes from the file's XML declaration, and the file is then parsed through a reader in that
 * encoding and handed to the TagLibMBean. getXMLMap and writeDescriptors both work from the TLD
 * path and the loaded TLD. save writes the TLD back as UTF-8, saves the FS, clears the modified
 * flag and fires SAVED.
 */
package weblogic.marathon.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import weblogic.apache.xerces.readers.MIME2Java;
import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.management.descriptors.webapp.TLDMBean;
import weblogic.management.descriptors.webapp.TagLibMBean;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.fs.FS;
import weblogic.marathon.web.nodes.TaglibNode;
import weblogic.servlet.internal.dd.TaglibDescriptor;
import weblogic.servlet.jsp.dd.JSPEntityResolver;
import weblogic.servlet.jsp.dd.TLDDescriptor;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.utils.io.XMLDeclaration;
import weblogic.utils.io.XMLWriter;

public class TaglibBean extends ModuleCMBean {
    TagLibMBean bean;
    TLDMBean tld;
    TaglibNode root;
    String tldpath;

    public TaglibBean(FS fs) throws LoadFailureException {
        this(fs, "META-INF/taglib.tld");
    }

    public TaglibBean(FS fs, String tldpath) throws LoadFailureException {
        super(fs);
        // Empty descriptor; initTLD() hands it the loaded TLD.
        bean = new TaglibDescriptor();
        this.tldpath = tldpath;
        initTLD();
    }

    public TaglibBean(FS fs, String tldpath, TagLibMBean bean) throws LoadFailureException
    {
        this(fs, tldpath, bean, null);
    }

    /**
     * A null bean is rejected. A TLD passed in is kept as is and is not handed to the bean; only a
     * null one triggers loading from the FS.
     */
    public TaglibBean(FS fs, String tldpath, TagLibMBean bean, TLDMBean tld) throws LoadFailureException
    {
        super(fs);
        this.tldpath = tldpath;
        if (bean == null) throw new NullPointerException("null MBean");
        this.bean = bean;

        this.tld = tld;
        if (tld == null) {
            initTLD();
        }
    }

    public TagLibMBean getDD()
    {
        return bean;
    }

    /**
     * Returns null; this module's descriptor is reached through getTLD and getXMLMap instead.
     */
    public TopLevelDescriptorMBean getDescriptor()
    {
        return null;
    }

    /**
     * The tree node is built on the first call and the same node is returned afterwards, whatever
     * tree is passed later.
     */
    public ComponentTreeNode getRoot(MainAppTree tree) {
        if (root != null) return root;

        root = new TaglibNode(this, tree);
        return root;
    }

    public TLDMBean getTLD()
    {
        return tld;
    }


    public Map getXMLMap()
    {
        Map map = new HashMap();
        map.put(tldpath, tld);
        return map;
    }

    private void initTLD() throws LoadFailureException
    {
        // A missing file fails with a message-only LoadFailureException, so no root cause or SAX
        // error is attached.
        if (!getFS().exists(tldpath)) {
            throw new LoadFailureException
                (
                 "tld file '" + tldpath + "' not found in " + getFS().getPath(),
                 getFS(), tldpath
                 );
        }

        InputStream is = null;
        try {
            is = getFS().getEntry(tldpath).getInputStream();
            // The declared encoding is read from a stream of its own; with none, UTF8 is used.
            String enc = new XMLDeclaration(is).getEncoding();
            // The file is reopened after reading the declaration so the parse starts from the
            // first byte.
            is.close();
            is = getFS().getEntry(tldpath).getInputStream();
            // Loaded through a Reader in that encoding rather than the raw stream.
            tld=JSPEntityResolver.load(new InputStreamReader(is,
                enc == null ? "UTF8" : MIME2Java.convert(enc)));
            if (bean != null) {
                bean.setTLD(tld);
            }
        } catch (Exception e) {
            // Any failure, including an unknown encoding or a parse error, is wrapped so callers
            // can reach the innermost cause and any SAX position.
            throw new LoadFailureException(e, getFS(), tldpath);
        } finally {
            // Closes the second stream; the first is closed above before reopening.
            if (is != null) try { is.close(); } catch (Exception ex) {}
        }
    }

    static void printTaglibMessage(String m)
    {
        System.err.println("[taglibModule]: " + m);
    }

    /**
     * Save it all off.
     * 
     */
    public void save()
        throws IOException
    {
        writeDescriptors();
        getFS().save();
        // Clearing the flag fires no MODIFIED event; the SAVED event below is ignored by
        // propertyChange, so saving leaves the module unmodified.
        setModified(false);
        firePropertyChange(SAVED, null, getName());
    }

    public void setDescriptor(TopLevelDescriptorMBean d)
    {
        // no-op, we don't use TopLevelDescriptorMBean
    }

    /**
     * The TLD is serialized to a string, then stored in the FS under the path it was loaded from.
     * The bytes reach disk only when the FS is saved, as save() does next.
     */
    public void writeDescriptors()
	throws IOException
    {
        StringWriter sw = new StringWriter();
        XMLWriter xw = new XMLWriter(sw);
        ((TLDDescriptor)tld).toXML(xw);
        sw.flush();
        xw.flush();
        // Encoded as UTF-8, the encoding that toXML declares.
        byte[] b = sw.toString().getBytes("UTF-8");
        getFS().put(tldpath, b);
    }
}
