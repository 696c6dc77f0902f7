/*
 * Loads and saves managed-server descriptors as XML. loadMSDescriptor parses a file into a
 * descriptor through a ProcessorFactory that maps the public ID to the reader class. writeMSDXml
 * merges a given descriptor with the admin cache file and writes the result back through the
 * writer from getMSDWriter. The merge keeps cached servers whose Server MBean is still found,
 * marks them not running, then adds the new servers.
 */
package weblogic.management.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.Iterator;
import java.util.Vector;

import weblogic.management.Admin;
import weblogic.utils.Debug;
import weblogic.xml.process.ProcessorFactory;
import weblogic.xml.process.ProcessorFactoryException;
import weblogic.xml.process.XMLGenerator;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

public final class ManagedServerInfoUtils {
	private final static boolean debug=false;

	public final static String MSD_PUBLIC_ID = 
	"-//BEA Systems, Inc.//DTD WebLogic 6.0.0 ManagedServer//EN";
	public final static String MSD_SYSTEM_ID = 
	"http://dtds.example/internal/dtds/xml-to-java.dtd";

	public final static String MSD_READER_CLASS = 
	"weblogic.management.xml.ManagedServerDescriptorReader_WLS600";
	public final static String MSD_WRITER_CLASS = 
	"weblogic.management.xml.ManagedServerDescriptorWriter_WLS600";
	public final static String MSD_LOCAL_DTD_NAME= "managed-server.dtd";

	/**
	 * Instantiates the writer by class name through reflection; any failure to load or construct
	 * it is rethrown as an AssertionError.
	 */
	public static ManagedServerDescriptorWriter getMSDWriter() {
		try {
			return (ManagedServerDescriptorWriter)Class.forName(MSD_WRITER_CLASS).newInstance();
		} catch (Exception e) {
			throw new weblogic.utils.AssertionError(e);
		}
	}

	private static InputStream getMSXml(String filename) throws IOException {
		InputStream is = new FileInputStream(filename);
				if (is == null)
					throw new FileNotFoundException(filename);
		return is;
	}

	public static ManagedServerDescriptor loadMSDescriptor(String filename) 
	 throws IOException, XMLParsingException, XMLProcessingException {
		ManagedServerDescriptor msd = new ManagedServerDescriptor();
		return loadMSDescriptor(msd,filename);
	}

	public static ManagedServerDescriptor loadMSDescriptor(
	ManagedServerDescriptor msd,String filename) 
	throws IOException, XMLParsingException, XMLProcessingException {
		// A fresh factory is built on each call, with the reader class registered under the
		// descriptor's public ID so it can be chosen for this file.
		ProcessorFactory f = new ProcessorFactory();
		f.registerProcessor(MSD_PUBLIC_ID, MSD_READER_CLASS);
		InputStream xmlStream;
		// The stream is opened before the try, so a failed open leaves nothing to close; once
		// open, the finally closes it whether parsing succeeds or throws.
		xmlStream = getMSXml(filename);
		try {
		ManagedServerDescriptorReader r = null;
		try {
			r = (ManagedServerDescriptorReader)f.getProcessor(filename,null);
		} catch (ProcessorFactoryException pfe) {
			throw new XMLProcessingException(pfe);
		}
		Debug.assertion(r != null);
		r.setDD(msd);
		r.process(xmlStream);
		} finally {
			xmlStream.close();
		}
		return msd;
	}

	public static void writeMSDXml(ManagedServerDescriptor msd) 
		throws XMLProcessingException, IOException
	{
			ManagedServerDescriptorWriter msdw = getMSDWriter();
			// Starts as the given descriptor, so when no cache file exists or loading it fails,
			// msd is written as is. If a later step throws, olddd keeps whatever part of the merge
			// was done. The stack trace is printed and the write still goes ahead.
			ManagedServerDescriptor olddd = msd;
			try {
				File xmlFile = new File(Admin.getInstance().getCacheFileName());
				if ( xmlFile.exists() ) {
		//If the file exists then read in the running servers from that file.
		//If any of the running servers from the file are not running any more
		//then remove that server from the list and write that to the file.
					olddd = loadMSDescriptor(Admin.getInstance().getCacheFileName());
					Iterator it = olddd.getAllManagedServers().iterator();
					Vector deadServers = new Vector();
					// Every cached server is marked STATE_NOT_RUNNING, and those whose Server
					// MBean lookup returns null or throws are collected as dead. Example: the
					// cache lists A and B and only A's MBean is found, so B is removed and A
					// stays, marked not running.
					while ( it.hasNext() ) {
						ManagedServer ms = (ManagedServer)it.next();
						String name = ms.getServerName();
						try {
						if ( Admin.getInstance().getAdminMBeanHome().getMBean(name,"Server") == null ) {
							deadServers.add(name);				
						}
						} catch ( Exception e ) {
							deadServers.add(name);
						}
						ms.setState(ManagedServer.STATE_NOT_RUNNING);
					}
					// Removal waits until iteration over the list has finished.
					for ( int i = 0 ; i < deadServers.size(); i++ ) {
						String deadName = String.valueOf(deadServers.elementAt(i));
						olddd.removeManagerServer(deadName);
					}
					// Servers from msd are added after the pruning, so they are never checked or
					// marked not running.
					Iterator newIt = msd.getAllManagedServers().iterator();
					while ( newIt.hasNext() ) {
						olddd.addManagedServer((ManagedServer)newIt.next());
					}
				}
			} catch ( Exception ee ) {
				ee.printStackTrace();
			}
		msdw.setDD(olddd);
		Writer w = Admin.getInstance().getCacheFileForWriting();
		((XMLGenerator)msdw).setWriter(w);
		// The root element's generating method reads only the descriptor, hence the empty array;
		// the writer is flushed but not closed.
		msdw.generate("running-managed-servers",new Object[0]);
		w.flush();
	}

	public static void writeMSDXml(ManagedServerDescriptor msd, int version) 
		throws XMLProcessingException, IOException
	{
			ManagedServerDescriptorWriter msdw = getMSDWriter();
			ManagedServerDescriptor olddd = msd;
			try {
				File xmlFile = new File(Admin.getInstance().getCacheFileName());
				if ( xmlFile.exists() ) {
		//If the file exists then read in the running servers from that file.
		//If any of the running servers from the file are not running any more
		//then remove that server from the list and write that to the file.
					olddd = loadMSDescriptor(Admin.getInstance().getCacheFileName());
					Iterator it = olddd.getAllManagedServers().iterator();
					Vector deadServers = new Vector();
					while ( it.hasNext() ) {
						ManagedServer ms = (ManagedServer)it.next();
						String name = ms.getServerName();
						try {
						if ( Admin.getInstance().getAdminMBeanHome().getMBean(name,"Server") == null ) {
							deadServers.add(name);				
						}
						} catch ( Exception e ) {
							deadServers.add(name);
						}
						ms.setState(ManagedServer.STATE_NOT_RUNNING);
					}
					for ( int i = 0 ; i < deadServers.size(); i++ ) {
						String deadName = String.valueOf(deadServers.elementAt(i));
						olddd.removeManagerServer(deadName);
					}
					Iterator newIt = msd.getAllManagedServers().iterator();
					while ( newIt.hasNext() ) {
						olddd.addManagedServer((ManagedServer)newIt.next());
					}
				}
			} catch ( Exception ee ) {
				ee.printStackTrace();
			}
			// Unlike the one-argument form, this stores the given version on the descriptor being
			// written, even when no cache file exists or the merge failed.
			olddd.setDRSVersion(version);
		msdw.setDD(olddd);
		Writer w = Admin.getInstance().getCacheFileForWriting();
		((XMLGenerator)msdw).setWriter(w);
		msdw.generate("running-managed-servers",new Object[0]);
		w.flush();
	}
}
