/*
 * A module model for a .rar archive that holds a ConnectorDescriptorMBean. setup loads that
 * descriptor from the module's FS and wraps checked failures in LoadFailureException. getRoot
 * builds the tree node once and caches it. save writes ra.xml and weblogic-ra.xml into META-INF,
 * each in its declared encoding, then saves the FS, clears the modified flag and fires
 * "module-saved". main runs zero, which prints a panel-table template built by introspecting
 * RAMBean.
 */
package weblogic.marathon.model;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import weblogic.apache.xerces.readers.MIME2Java;
import weblogic.connector.descriptor.ConnectorDescriptorMBeanImpl;
import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.management.descriptors.connector.RAMBean;
import weblogic.management.descriptors.connector.WeblogicRAMBean;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSVJF;
import weblogic.marathon.jca.JCANode;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.utils.Debug;
import weblogic.utils.jars.VirtualJarFile;

public class JCABean extends ModuleCMBean {

	/**
	 * Null until setup or setDescriptor runs; getXMLMap, writeDescriptors and getRoot all
	 * dereference it.
	 */
	ConnectorDescriptorMBean bean = null;
	/**
	 * Built on the first getRoot call; later calls return this node even when a different tree is
	 * passed.
	 */
	JCANode root;
	/** Cached RAMBean class. */
	private static Class raMBeanClass = null;

	/**
	 * Caches the java.lang.String class so zero can compare property types by identity.
	 */
	private static Class stringClass = null;

	public JCABean(FS fs) {

		super(fs);
	}

	/**
	 * invokes Class.forName(name)
	 */
	static Class loadClass(String name) {

		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ncdf ) {
			throw new NoClassDefFoundError(ncdf.getMessage());
		}
	}

	public TopLevelDescriptorMBean getDescriptor() {
		return bean;
	}

	public String getExtension() {
		return ".rar";
	}

	public ComponentTreeNode getRoot(MainAppTree tree) {

		if ( this.root != null )
			return root;
		root = new JCANode(tree, this, this.bean);
		return root;
	}

	public Map getXMLMap() {

		Map m = new HashMap();
		RAMBean ramDesc = this.bean.getRAMBean();
		WeblogicRAMBean wls = this.bean.getWeblogicRAMBean();
		
		// Keys are the descriptor file names, each mapped to the bean that holds that file's
		// content.
		m.put("ra.xml", ramDesc);
		m.put("weblogic-ra.xml", wls);
		
		return m;
	}

	/**
	 * Prints the template from zero, then ends the JVM with status 0.
	 */
	public static void main(String[] args) throws Exception {

		zero();

		System.exit(0);

		File f = new File("d:/eisablackbox-xa1.rar");
		VirtualJarFile vjf = new VirtualJarFile(f);
		ConnectorDescriptorMBean b = null;

		b = ConnectorDescriptorMBeanImpl.getConnectorDescriptorMBean(vjf);
		vjf.close();

		RAMBean rb = b.getRAMBean();
		String x = rb.toXML(0);

		System.out.println( x );

		System.out.println( "#######" );

		WeblogicRAMBean wrb = b.getWeblogicRAMBean();
		x = wrb.toXML(0);

		System.out.println( x );

	}

	/**
	 * A null encoding falls back to "UTF8"; any other name is mapped by MIME2Java.convert.
	 */
	private String mime2java(String mime) {

		String javaEnc = null;

		if (mime != null) {
			javaEnc = MIME2Java.convert(mime);
		} else {
			javaEnc = "UTF8";
		}

		return javaEnc;
	}

	/**
	 * Descriptors go into the FS before it is saved, so the archive holds the latest XML. The
	 * modified flag is cleared and the event fired only if both steps succeed, so an IOException
	 * leaves the module marked modified.
	 */
	public void save() throws IOException {
		this.writeDescriptors();
		getFS().save();
		setModified(false);
		firePropertyChange("module-saved", null, getName());
	}

	public void setDescriptor(TopLevelDescriptorMBean des) {
		// descriptor must be a ConnectorDescriptorMBean
		Debug.assertion(des instanceof ConnectorDescriptorMBean);
		// The cast throws ClassCastException for any other descriptor type, whatever the assertion
		// does; a successful set marks the module modified.
		this.bean = (ConnectorDescriptorMBean)des;
		setModified(true);
	}

	public void setup() throws LoadFailureException {
		
		try {
			this.bean = ConnectorDescriptorMBeanImpl.getConnectorDescriptorMBean(
					new FSVJF(getFS()), true);
		} catch ( RuntimeException re ) {
			// Runtime exceptions pass through unchanged; only checked ones are wrapped, with
			// ra.xml named as the file that failed.
			throw re;
		} catch ( Exception t ) {
			throw new LoadFailureException(t, this.getFS(), 
					"META-INF/ra.xml" );
		}
	}

	public void writeDescriptors() throws IOException {

		RAMBean ramDesc = this.bean.getRAMBean();
		WeblogicRAMBean wls = this.bean.getWeblogicRAMBean();

		String xml = null,
		javaEnc = null;
		byte[] b = null;

		// writeout ra.xml
		javaEnc = mime2java(ramDesc.getEncoding());
		xml = ramDesc.toXML(0);
		// An encoding name Java does not support throws UnsupportedEncodingException, an
		// IOException. Because ra.xml is stored first, a failure on weblogic-ra.xml leaves the new
		// ra.xml already in the FS.
		b = xml.getBytes(javaEnc);
		getFS().put("META-INF/ra.xml", b);

		// weblogic-ra.xml
		javaEnc = mime2java(wls.getEncoding());
		xml = wls.toXML(0);
		b = xml.getBytes(javaEnc);
		getFS().put("META-INF/weblogic-ra.xml", b);
	}

	/**
	 * 0. Introspect the bean mbean class, pull a list of props off of it
	 * 1. If the prop is of type java.lang.String or a primitive, then make
	 * entry for prop in constant below
	 *
	 * use as template for writing PANEL_DATA
	 */
	private static void zero() throws Exception {

		PrintStream out = System.out;

		BeanInfo info = Introspector.getBeanInfo(
				(raMBeanClass != null) ? 
						raMBeanClass : (raMBeanClass = loadClass("weblogic.management.descriptors.connector.RAMBean")));
		PropertyDescriptor[] pds = info.getPropertyDescriptors();
		Class c = null;
		String propName = null;
		out.print("static final Object[][] PANEL_DATA = {\n");
		for (int i = 0; i < pds.length; i++) {

			propName = pds[i].getName();

			c = pds[i].getPropertyType();

			// Only String and primitive properties get a row, and each row repeats the name three
			// times to fill the name, label and third columns; an int property named x prints {
			// "x", "x", "x" }.
			if ( c == ((stringClass != null) ? 
					stringClass : (stringClass = loadClass("java.lang.String"))) ||
					c.isPrimitive() ) {
				out.print("{ \"" + propName + "\",\n");
				out.print(" \"" + propName + "\",\n");
				out.print(" \"" + propName + "\"\n");
				out.print("},\n");
			}
		}
		out.println("} // end props \n");
	}

}
