/*
 * Builds the jar listing of a resource adapter archive by scanning all of its entries and creating
 * one JarFileMBeanImpl for each entry whose name ends in ".jar", at any depth. setJarFiles can
 * replace the array and reports the change to checkChange.
 */
package weblogic.connector.descriptor;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;

import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.connector.JarFileMBean;
import weblogic.management.descriptors.connector.JarFilesMBean;
import weblogic.utils.jars.VirtualJarFile;

public final class JarFilesMBeanImpl
	extends XMLElementMBeanDelegate
	implements JarFilesMBean
{
	private static final long serialVersionUID = -3388620159741554800L;

	private JarFileMBean[] jars;

	public JarFilesMBeanImpl(VirtualJarFile jar)
	{
		Vector v = new Vector();
		Iterator iter = jar.entries();
		while (iter.hasNext())
		{
			ZipEntry next = (ZipEntry) iter.next();
			if (next.getName().endsWith(".jar"))
			{
				// A jar that cannot be read is printed and left out while the remaining jars are
				// still listed, so the array can be shorter than the number of .jar entries.
				try
				{
					v.add(new JarFileMBeanImpl(jar, next));
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		jars = new JarFileMBeanImpl[v.size()];
		v.toArray(jars);
	}

	public JarFileMBean[] getJarFiles()
	{
		return jars;
	}

	/**
	 * Builds the listing for one fixed archive path and discards it.
	 */
	public static void main(String[] args)
	throws Exception
	{
		VirtualJarFile jvf =
			new VirtualJarFile(
				new File(
					"E:\\weblogic\\config\\mydomain\\applications\\blackbox-tx.rar"));
		new JarFilesMBeanImpl(jvf);
	}
	
	public void setJarFiles(JarFileMBean[] newVal)
	{
		JarFileMBean[] oldVal = jars;
		jars = newVal;
		checkChange("jarFiles", oldVal, jars);
	}

	/** The listings of all nested jars, as XML. */
	public String toXML(int indent)
	{
		StringBuffer buf = new StringBuffer();
		open(buf, indent, "jar-files");
		for (int i = 0; jars != null && i < jars.length; i++)
			buf.append(jars[i].toXML(indent + 2));
		close(buf, indent, "jar-files");
		return buf.toString();
	}
}
