/*
 * Gathers a resource adapter archive's weblogic-ra.xml settings, ra.xml settings and nested jar
 * listing into one bean. The static factory parses both descriptors from the archive, builds the
 * children and names the result after the archive file; inside a server, getRAMBean may instead
 * take the ra.xml bean from another deployed connector named by the ra link ref. register adds
 * this bean and its children to management and unregister removes it and the two descriptor
 * children. validate and persist turn each child back into XML to re-parse it or to write it to
 * the destination set by usePersistenceDestination.
 */
package weblogic.connector.descriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;

import weblogic.connector.ConnectorLogger;
import weblogic.connector.deploy.dd.xml.DDLoader;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.management.descriptors.connector.JarFilesMBean;
import weblogic.management.descriptors.connector.RAMBean;
import weblogic.management.descriptors.connector.WeblogicRAMBean;
import weblogic.utils.Debug;
import weblogic.utils.io.XMLDeclaration;
import weblogic.utils.io.XMLWriter;
import weblogic.utils.jars.RandomAccessJarFile;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.ProcessorFactory;

public final class ConnectorDescriptorMBeanImpl
	extends XMLElementMBeanDelegate
	implements ConnectorDescriptorMBean
{
	private static final long serialVersionUID = 2403459773750780664L;

	private String name;
	/**
	 * This is either the bean parsed from ra.xml, the empty placeholder built when ra.xml is
	 * skipped, or a bean taken over from another connector by getRAMBean.
	 */
	private RAMBean raMBean;
	private WeblogicRAMBean wlRAMBean;
	private JarFilesMBean jarFilesMBean;

	public static ConnectorDescriptorMBean getConnectorDescriptorMBean(VirtualJarFile raJar)
		throws Exception
	{
		return getConnectorDescriptorMBean(raJar, false);
	}
	
	public static ConnectorDescriptorMBean getConnectorDescriptorMBean(VirtualJarFile raJar, boolean isPost61)
		throws Exception
	{

		ProcessorFactory fact = new ProcessorFactory();
		DDLoader processor = null;

		ConnectorComponentMBean wlComp = new ResourceAdapterComponentMBeanImpl();
		ConnectorComponentMBean raComp = null;

		// First read weblogic-ra.xml
		String wlEncoding = null;
		// weblogic-ra.xml is optional; without it the weblogic bean is built from the archive name
		// alone and wlEncoding stays null.
		ZipEntry wlra = raJar.getEntry("META-INF/weblogic-ra.xml");
		if (wlra != null)
		{
			//Read weblogic-ra.xml if it exists.
			InputStream in = raJar.getInputStream(wlra);
			// The entry is opened three times because each pass consumes its stream: once so the
			// factory can choose a processor, once to read the XML declaration's encoding, and
			// once to parse the content.
			try
			{
				processor = (DDLoader)fact.getProcessor(in, null);
			}
			finally
			{
				in.close();
			}
			processor.setMbean(wlComp, true);
   			in = raJar.getInputStream(wlra);
   			try
   			{
				XMLDeclaration decl = new XMLDeclaration();
				decl.parse(in);
				wlEncoding = decl.getEncoding();
   			}
   			finally
   			{
   				if (in != null) in.close();
   			}
			String wlJavaEncoding = null;
			// MIME2Java maps the declared XML encoding name to a Java charset name; with no
			// declared encoding the file is read as UTF8.
			if (wlEncoding != null) 
				wlJavaEncoding =
					weblogic.apache.xerces.readers.MIME2Java.convert(wlEncoding);
			else 
	 			wlJavaEncoding = "UTF8";
			InputStreamReader reader =
				new InputStreamReader(raJar.getInputStream(wlra), wlJavaEncoding);
			try
			{
				processor.process(reader);
			}
			finally
			{
				if (reader != null) reader.close();
			}
			// The processor collects these two in its own fields, so they are copied into wlComp
			// after parsing.
			wlComp.setMapConfigProperties(processor.mapConfigProperties);
			wlComp.setSecurityPrincipalMaps(processor.securityPrincipalMap);
		}
		
		WeblogicRAMBeanImpl wlRAMBean = null;
		RAMBeanImpl raRAMBean = null;
		JarFilesMBean jarFilesMBean = null;
		ConnectorDescriptorMBeanImpl cdmb =
			new ConnectorDescriptorMBeanImpl();
		if (wlra != null)
		{
			wlRAMBean = new WeblogicRAMBeanImpl(wlComp);
		}
		else
		{
			// default one built from the archive name
			wlRAMBean = new WeblogicRAMBeanImpl(raJar.getName());
		}
		cdmb.setWeblogicRAMBean(wlRAMBean);
		if (wlEncoding != null)
		{
			wlRAMBean.setEncoding(wlEncoding);
		}

		// With a ra link ref the ra.xml is not read here; getRAMBean
		//    looks it up from the server later
		String raEncoding = null;
		
		// The check runs on the finished weblogic bean, so weblogic-ra.xml must be parsed first.
		// With a link ref and isPost61 false, ra.xml is not read at all and the ra.xml bean gets
		// empty collections.
		if ((wlRAMBean.getRaLinkRef() != null) && (!isPost61))
		{
			// dummy empty object
			raComp =  new ResourceAdapterComponentMBeanImpl();
			raComp.setConfigProperties(new Hashtable());
			raComp.setAuthenticationMechanisms(new HashSet());
			raComp.setSecurityPermissions(new HashSet());
		}
		else
		{
			// now read ra.xml
			raComp =  new ResourceAdapterComponentMBeanImpl();
			ZipEntry ra = raJar.getEntry("META-INF/ra.xml");
			InputStream in = raJar.getInputStream(ra);
			try
			{
				processor = (DDLoader)fact.getProcessor(in, null);
			}
			finally
			{
				in.close();
			}
			processor.setMbean(raComp, false);
			in = raJar.getInputStream(ra);
			try
			{
				XMLDeclaration decl = new XMLDeclaration();
				decl.parse(in);
				raEncoding = decl.getEncoding();
			}
			finally
			{
				if (in != null) in.close();
			}
			String javaEncoding = "UTF8";
			if (raEncoding != null) 
				javaEncoding = weblogic.apache.xerces.readers.MIME2Java.convert(raEncoding);
			InputStreamReader reader =
				new InputStreamReader(raJar.getInputStream(ra), javaEncoding);
			try
			{
				processor.process(reader);
			}
			finally
			{
				reader.close();
			}
			raComp.setConfigProperties(processor.configProperties);
			raComp.setAuthenticationMechanisms(processor.authMechanisms);
			raComp.setSecurityPermissions(processor.securityPermissions);
		}
		raRAMBean = new RAMBeanImpl(raComp);
		cdmb.setRAMBean(raRAMBean);
		if (raEncoding != null)
		{
			raRAMBean.setEncoding(raEncoding);
		}

		jarFilesMBean = new JarFilesMBeanImpl(raJar);
		cdmb.setJarFilesMBean(jarFilesMBean);
		// Only the part after the last File.separator is kept; with "/" as separator,
		// "apps/dir/my.rar" becomes "my.rar", and a name without a separator stays unchanged.
		String rarName = raJar.getName();
		if (rarName.indexOf(java.io.File.separator) != -1)
		{
			rarName =
				rarName.substring(rarName.lastIndexOf(java.io.File.separator) + 1);
		}
		cdmb.setName(rarName);

		return cdmb;
	}
	
	/**
	 * Returns the Java charset for one of the two descriptor paths: the stored XML encoding
	 * converted by MIME2Java, or UTF8 when none was stored or the path matches neither descriptor.
	 */
	public String getDescrEncoding(String metaPath)
	{	
		String encoding = null;
		if (metaPath.equals("META-INF/weblogic-ra.xml"))
		{
			encoding = wlRAMBean.getEncoding();
		}
		else if (metaPath.equals("META-INF/ra.xml"))
		{
			encoding = raMBean.getEncoding();
		}
		if (encoding == null) return "UTF8";
		encoding = weblogic.apache.xerces.readers.MIME2Java.convert(encoding);
		return encoding;
	}
	
	public JarFilesMBean getJarFilesMBean()
	{
		return jarFilesMBean;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Outside a server the stored bean is returned unchanged. Inside a server with an ra link ref,
	 * every call scans the ConnectorComponent MBeans and stores the ra.xml bean of the first one
	 * whose weblogic connection factory name equals the link ref; if none matches, the stored
	 * bean, possibly the placeholder, is returned.
	 */
	public RAMBean getRAMBean()
	{
		if (!Kernel.isServer()) return raMBean;
		
		//If raLinkRef exists then get ra from Server
		if (getWeblogicRAMBean().getRaLinkRef() != null)
		{
			Iterator iterator =
				Admin.getInstance().getMBeanHome().getMBeansByType(
					"ConnectorComponent").iterator();
			boolean found = false;

			ConnectorComponentMBean ccMBean = null;

			while (iterator.hasNext() && !found)
			{
				ccMBean = (ConnectorComponentMBean) iterator.next();
				if (getWeblogicRAMBean().getRaLinkRef().equals(
					ccMBean.getConnectorDescriptor().getWeblogicRAMBean().getConnectionFactoryName()))
				{
					found = true;
					raMBean = ccMBean.getConnectorDescriptor().getRAMBean();
					setRAMBean(raMBean);
				}
			}
		}
		return raMBean;
	}

	public WeblogicRAMBean getWeblogicRAMBean()
	{
		return wlRAMBean;
	}

	/**
	 * usePersistenceDestination must be called first. weblogic-ra.xml is always written; ra.xml is
	 * written only when the field is set, read directly so no server lookup happens. Each file
	 * uses its getDescrEncoding charset.
	 */
	public void persist()
		throws IOException
	{
		Debug.assertion(
			persistentDestination != null,
			"must call setPersistenceDestination on " + this + " before calling persist");

    	String encoding = getDescrEncoding("META-INF/weblogic-ra.xml");
      	ConnectorDescriptorMBeanImpl.persist(
			persistentDestination,
			"META-INF/weblogic-ra.xml",
			wlRAMBean.toXML(0),
			encoding);
		if (raMBean != null)
		{
    		encoding = getDescrEncoding("META-INF/ra.xml");
			ConnectorDescriptorMBeanImpl.persist(
				persistentDestination,
				"META-INF/ra.xml",
				raMBean.toXML(0),
				encoding);
		}
	}

	public static void persist(
		String pathToRarOrExplodedRarDir,
		String extraPath,
		String contents)
		throws IOException
	{
		persist(pathToRarOrExplodedRarDir, extraPath, contents, "UTF8"); 
	}

	/**
	 * A directory destination gets the file named by extraPath under it; any other destination is
	 * treated as an archive whose entry is written through RandomAccessJarFile. An
	 * UnsupportedEncodingException is printed rather than thrown to the caller.
	 */
	public static void persist(
		String pathToRarOrExplodedRarDir,
		String extraPath,
		String contents,
		String encoding)
		throws IOException
	{
		File f = new File(pathToRarOrExplodedRarDir);
		if (f.isDirectory())
		{
			String absPath = pathToRarOrExplodedRarDir + "/" + extraPath;
			absPath.replace('/', File.separatorChar);
			File pathToXML = new File(absPath);
			FileOutputStream out = new FileOutputStream(pathToXML);
			try
			{
				XMLWriter writer = new XMLWriter(out, encoding);
				writer.print(contents);
				writer.close();
			}
			catch (java.io.UnsupportedEncodingException uee)
			{
				uee.printStackTrace();
			}
		}
		else //must be a rar file
		{
			RandomAccessJarFile jf =
				new RandomAccessJarFile(new File("."), f);
			OutputStream os = jf.writeEntry(extraPath, true);
			try
			{
				XMLWriter writer = new XMLWriter(os, encoding);
				writer.print(contents);
				writer.close();
			}
			catch (java.io.UnsupportedEncodingException uee)
			{
				uee.printStackTrace();
			}
			jf.close();
		}
	}

	/**
	 * Registers this bean, then each present child followed by its element arrays, setting
	 * parents. A missing ra.xml bean is logged only without an ra link ref; a missing weblogic
	 * bean or jar listing is always logged.
	 */
	public void register()
		throws ManagementException
	{
		super.register();

		if (raMBean != null)
		{
			raMBean.register();
			raMBean.setParent(this);
			register((XMLElementMBeanDelegate) raMBean, raMBean.getConfigProperties());
			register((XMLElementMBeanDelegate) raMBean, raMBean.getAuthenticationMechanisms());
			register((XMLElementMBeanDelegate) raMBean, raMBean.getSecurityPermissions());
		}
		else
		{
			if (wlRAMBean != null)
			{
				//if raLinkRef exists than look for the ra.xml from the server
				if (wlRAMBean.getRaLinkRef() == null)
				{
					ConnectorLogger.logMissingRAParts("ra.xml", name);
				}
			}
		}
			
		if (wlRAMBean != null)
		{
			wlRAMBean.register();
			wlRAMBean.setParent(this);
			register((XMLElementMBeanDelegate) wlRAMBean, wlRAMBean.getMapConfigProperties());
			register((XMLElementMBeanDelegate) wlRAMBean, wlRAMBean.getSecurityPrincipalMapEntries());
		}
		else
		{
			ConnectorLogger.logMissingRAParts("weblogic-ra.xml", name);
		}
		if (jarFilesMBean != null)
		{
			jarFilesMBean.register();
			jarFilesMBean.setParent(this);
			register((XMLElementMBeanDelegate) jarFilesMBean, jarFilesMBean.getJarFiles());
		}
		else
		{
			ConnectorLogger.logMissingRAParts("*.jar", name);
		}
	}

	/**
	 * The loop sits inside one try, so the first delegate that fails to cast or register ends it:
	 * later entries stay unregistered and the exception is only printed. A null array goes the
	 * same way.
	 */
	private static void register(
		XMLElementMBeanDelegate parent,
		Object[] delegates)
	{
		try
		{
			for (int j = 0; j < delegates.length; j++)
			{
				XMLElementMBeanDelegate delegate =
					(XMLElementMBeanDelegate) delegates[j];
				delegate.register();
				delegate.setParent(parent);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	
	/**
	 * Copies old into a Vector, removes the first element equal to toRemove, and fills nuovo,
	 * which must hold the rest: with three elements and one removed, nuovo needs length 2 or more.
	 * A smaller array is replaced by a new one that is lost here, and a longer one gets null after
	 * the last kept element.
	 */
	static void removeElementFromArray(Object[] old, Object[] nuovo, Object toRemove)
	{
		Vector v = new Vector(Arrays.asList(old));
		v.remove(toRemove);
		v.toArray(nuovo);
	}

	public void setJarFilesMBean(JarFilesMBean jarFilesMBean)
	{
		this.jarFilesMBean = jarFilesMBean;
	}

	public void setName(String name)
	{
		String oldrarName = this.name;
		this.name = name;
		checkChange("name", oldrarName, this.name);
	}

	public void setRAMBean(RAMBean ra)
	{
		this.raMBean = ra;
	}

	public void setWeblogicRAMBean(WeblogicRAMBean wl)
	{
		this.wlRAMBean = wl;
	}

	/**
	 * Writes nothing of its own; persist and validate use the XML of the two descriptor children
	 * instead.
	 */
	public String toXML(int indent)
	{
		return "";
	}

	public void unregister()
		throws ManagementException
	{
		super.unregister();

		if (raMBean != null)
		{
			raMBean.unregister();
		}
		if (wlRAMBean != null)
		{
			wlRAMBean.unregister();
		}
	}

	public void usePersistenceDestination(String persistenceDestination)
	{
		this.persistentDestination = persistenceDestination;
	}

	/**
	 * Re-parses each child's generated XML so that content the parser rejects fails here; ra.xml
	 * is skipped when raMBean is null.
	 */
	public void validate()
		throws DescriptorValidationException
		{
		validate(wlRAMBean.toXML(0));

		if (raMBean != null)
		{
			validate(raMBean.toXML(0));
	    }
	}

	/**
	 * The processor is chosen from one reader and fed a second one, as the first is consumed. Text
	 * containing "weblogic-ra" anywhere is parsed in weblogic mode, and every failure becomes a
	 * DescriptorValidationException wrapping its cause.
	 */
	private static void validate(String contents)
		throws DescriptorValidationException
	{
		try
		{
			ProcessorFactory fact = new ProcessorFactory();
			DDLoader processor =
				(DDLoader)fact.getProcessor(new StringReader(contents), null);
			ResourceAdapterComponentMBeanImpl impl = new ResourceAdapterComponentMBeanImpl();
			if (contents.indexOf("weblogic-ra", 0) != -1)
			{
				processor.setMbean(impl, true);
			}
			else
			{
				processor.setMbean(impl, false);
			}
			processor.process(new StringReader(contents));
		}
		catch (Exception e)
		{
			System.err.println("Exception thrown in validate: " + e.toString());
			throw new DescriptorValidationException(e);
		}
	} 

	/**
	 * This stays null until usePersistenceDestination is called; persist asserts that it is set.
	 */
	private String persistentDestination = null;
}
