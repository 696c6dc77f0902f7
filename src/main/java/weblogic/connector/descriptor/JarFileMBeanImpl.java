/*
 * Lists the non-directory entries of one jar nested inside a resource adapter archive. The
 * constructor reads the nested jar as a zip stream from the outer archive and keeps the entry
 * names together with the nested jar's path. setResources replaces the list and reports the change
 * to checkChange.
 */
package weblogic.connector.descriptor;

import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.connector.JarFileMBean;
import weblogic.utils.jars.VirtualJarFile;

public final class JarFileMBeanImpl
	extends XMLElementMBeanDelegate
	implements JarFileMBean
{

	private static final long serialVersionUID = -3933042041292044510L;

	private String jarFileName;
	private String[] classes;

	public JarFileMBeanImpl()
	{
	}
	
	JarFileMBeanImpl(VirtualJarFile jar, ZipEntry jarFile)
		throws Exception
	{
		Vector v = new Vector();
		ZipInputStream zis =
			new ZipInputStream(jar.getInputStream(jarFile));
		try
		{
		while (true)
		{
			ZipEntry next = zis.getNextEntry();
			if (next == null) { break; }
			// Names ending in "/" are directory entries and are dropped; for entries "com/" and
			// "com/x/A.class", only "com/x/A.class" is kept.
			if (!next.getName().endsWith("/")) //something in jar
			{
				v.add(next.getName());
			}
		}
		}
		finally
		{
			zis.close();
		}
		classes = new String[v.size()];
		v.toArray(classes);
		// This is the path inside the outer archive, such as "lib/a.jar", not a file on disk.
		jarFileName = jarFile.getName();
	}

	public String getJarFileName()
	{
		return jarFileName;
	}

	public String[] getResources()
	{
		return classes;
	}

	public void setResources(String[] newVal)
	{
		String[] oldVal = classes;
		classes = newVal;
		checkChange("resources", oldVal, classes);
	}

	/**
	 * The listing as XML: the jar's path and one resource element per entry. It is not part of
	 * any descriptor document.
	 */
	public String toXML(int indent)
	{
		StringBuffer buf = new StringBuffer();
		open(buf, indent, "jar-file");
		element(buf, indent + 2, "jar-file-name", jarFileName);
		for (int i = 0; classes != null && i < classes.length; i++)
			element(buf, indent + 2, "resource", classes[i]);
		close(buf, indent, "jar-file");
		return buf.toString();
	}
}
