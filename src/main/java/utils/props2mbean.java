/*
 * Walks the given paths recursively, turns each file whose name ends in "MBean.java" into a class
 * name, loads that class and collects its extended MBean info into a set ordered by class name.
 * main then maps each attribute's old property name to its MBean and attribute, and prints the
 * mapping as an HTML table sorted by old property. Because the file path itself becomes the class
 * name, paths must be given relative to a classpath root.
 */
package utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import weblogic.management.configuration.ConfigurationException;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.internal.Helper;

public class props2mbean {

	public static Set gatherInfos(String[] args)
		 throws IOException, ConfigurationException {
		// Orders infos by class name; the TreeSet treats two infos with the same class name as
		// equal and keeps only the first one added.
		Comparator eic = new Comparator() {
			 public int compare(Object a, Object b) {
				ExtendedInfo eia = (ExtendedInfo) a;
				ExtendedInfo eib = (ExtendedInfo) b;
				return eia.getClassName().compareTo(eib.getClassName());
			 }
		};
		Set s = new TreeSet(eic);
		for (int i=0; i<args.length; i++) {
			File f = new File(args[i]);
			// A missing path is only reported; it still goes to processDirectory, where list()
			// returns null for a non-directory and nothing is processed.
			if (!f.exists())
				System.err.println(f + " not found.");
			
			processDirectory(f, s);
		}

		return s;
	}

	public static void main(String[] args) throws Exception {
		Set s = gatherInfos(args);

		Map m = processInfos(s);

		List l = new ArrayList(m.keySet());
		// Natural String order, so rows come out alphabetically by old property name,
		// case-sensitive.
		Collections.sort(l);
		Iterator it = l.iterator();

		System.out.println("<h1>Configuration Property Mapping</h1>");
		System.out.println("<p><table width=100%>");
		System.out.println("<tr>");
		System.out.println("<td><b>Old property</b></td>");
		System.out.println("<td><b>MBean</b></td>");
		System.out.println("<td><b>Attribute</b> </td>");
		System.out.println("</tr>");
		while (it.hasNext()) {
			System.out.println("<tr>");			
			String prop = (String) it.next();
			System.out.println("<td>");
			System.out.println(prop);
			System.out.println("</td>");			
			System.out.println("<td>");
			MBeanAttributePair mtp = (MBeanAttributePair) m.get(prop);
			System.out.println(mtp.mbean);
			System.out.println("</td>");			
			System.out.println("<td>");
			System.out.println(mtp.attribute);
			System.out.println("</td>");
			System.out.println("</tr>");			
		}
		System.out.println("</table>");
	}

	/**
	 * Directories recurse through processDirectory; every other entry goes to processFile, which
	 * filters by name.
	 */
	private static void process(File f, Set s)
		 throws IOException, ConfigurationException {
		if (f.isDirectory()) {
			processDirectory(f, s);
		} else {
			processFile(f, s);
		} 
	}

	private static void processDirectory(File dir, Set s)
		 throws IOException, ConfigurationException {

		String files[] = dir.list();
		// list() returns null when dir is not a directory or cannot be read, so such paths add
		// nothing.
		if (files == null) return;
		for (int i=0; i<files.length; i++) {
			process(new File(dir, files[i]), s);
		}
	}

	private static void processFile(File f, Set s)
		 throws IOException, ConfigurationException {
		String fileName = f.toString();

		if (!fileName.endsWith("MBean.java")) return;

		// Clip off .java to get name
		fileName = fileName.substring(0, fileName.length()-".java".length());

		// Slashes to dots
		fileName = fileName.replace(File.separatorChar, '.');

		try {
			Class clz = Class.forName(fileName);
			if (Helper.getMBeanInfo(clz) != null) {
				s.add(Helper.getMBeanInfo(clz));
			} else {
				System.out.println("info for " + fileName + " not found.");
			}
		} catch (ClassNotFoundException e) {
			System.err.println(fileName + " class not found!");
		}

	}

	private static Map processInfos(Set s) {
		Map m = new HashMap();

		Iterator it = s.iterator();
		while (it.hasNext()) {
			ExtendedInfo info = (ExtendedInfo)it.next();
			String mbeanName = info.getClassName();
			ExtendedAttributeInfo[] avis =
				(ExtendedAttributeInfo[])info.getAttributes();


			for (int i=0; i<avis.length; i++) {
				ExtendedAttributeInfo avi = avis[i];
				// Only attributes that carry an old property name appear in the mapping.
				if (avi.getOldProp()!=null) {
					String attName = avi.getName();

					MBeanAttributePair mtp =
						new MBeanAttributePair(mbeanName, attName);

					// If two attributes share an old property, the later put replaces the earlier,
					// so the one met last in class-name order wins.
					m.put(avi.getOldProp(), mtp);
				}
			}

		}
		return m;
	}

	/**
	 * Holds the MBean class name and attribute name printed in one table row.
	 */
	private static class MBeanAttributePair {
		 String mbean;
		 String attribute;

		 MBeanAttributePair(String mbean, String attribute) {
			this.mbean = mbean;
			this.attribute = attribute;
		 }

	}

}
