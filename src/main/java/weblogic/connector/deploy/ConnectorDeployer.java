/*
 * Deploys resource adapters in two phases. prepare reads weblogic-ra.xml and, unless the MBean
 * names another adapter through an RA link ref, ra.xml; it fills the ConnectorComponentMBean and
 * copies native libraries. activate then adds the archive to the class loader, binds a JNDI
 * Reference and registers the managed connection factory with the pool manager. Three static
 * tables shared by all instances hold the state. A link-ref MBean prepared before its target is
 * queued, and it is deployed with copied settings when the target activates. undeploy reverses
 * activation for MBeans recorded as deployed.
 */
package weblogic.connector.deploy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.management.InvalidAttributeValueException;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.resource.ResourceException;

import weblogic.apache.xerces.readers.MIME2Java;
import weblogic.connector.ConnectorLogger;
import weblogic.connector.common.ConnectorService;
import weblogic.connector.common.internal.ConnectionPoolManager;
import weblogic.connector.deploy.dd.xml.DDLoader;
import weblogic.j2ee.J2EEApplicationService;
import weblogic.jndi.Environment;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SupplementalPolicyObject;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.classloaders.RAClassFinder;
import weblogic.utils.io.XMLDeclaration;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.ProcessorFactory;

/**
 * Handles deploying and undeploying an RA into the server 
 */

final public class ConnectorDeployer
{
	/**
	 * Keyed by the connection factory name an RA link ref points at. Each value is a Vector of
	 * MBeans prepared while no deployed adapter had that factory name; activate removes the entry
	 * after late-deploying them.
	 */
	public static Hashtable undeployedRaLinkrefs = new Hashtable();
	/**
	 * Maps each waiting link-ref MBean to the ConnectorDeployer whose prepare queued it;
	 * lateDeploy moves that pair into deployedRAs.
	 */
	public static Hashtable undeployedRAs = new Hashtable();
	/**
	 * Holds every MBean that finished binding and pool registration, with its deployer. prepare
	 * scans its keys to resolve link refs, and undeploy acts only on MBeans found here.
	 */
	public static Hashtable deployedRAs = new Hashtable();
  
	
	/**
	 * Kernel identity obtained once under a privileged action and used as the subject for every
	 * policy update and removal below.
	 */
	private static AuthenticatedSubject kernelID = 
					(AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
	

	public ConnectorDeployer() 
	{
	}
				
  /**
   * Bind the RA in JNDI and add connection pool
   *
   * @param ConnectorComponentMBean mbean 
   * @param VirtualJarFile vjf
   * @param ClassLoader cl
   * @exception DeploymentException   
   */
	public void activate(ConnectorComponentMBean mbean, VirtualJarFile vjf, ClassLoader cl) throws DeploymentException
	{
    	// Stays null for an exploded directory and then selects which kind of class finder is
    	// added.
    	JarFile jf = null;
    	
		if (!vjf.isDirectory())
		{
			jf = vjf.getJarFile();
		}
			
		// Only an adapter without a link ref gets class finders and can release waiting link refs;
		// a link-ref MBean takes its class loader from its target in cloneMBean.
		if (mbean.getRALinkRef() == null)
		{
			try
			{
				// Both casts require a GenericClassLoader whose finder is a MultiClassFinder;
				// other types raise a ClassCastException, which is not caught here.
				GenericClassLoader gcl = (GenericClassLoader) cl;
				mbean.setClassLoader(gcl);
		        MultiClassFinder mcf = (MultiClassFinder)gcl.getClassFinder();
		        
		        if	(jf != null)
		        {
		        	// Archive case: classes load from the jar through an RAClassFinder, and the
		        	// same finder is also registered with J2EEApplicationService for this loader.
		        	RAClassFinder rcf = new RAClassFinder(vjf);	
		        	mcf.addFinder(rcf);
		    		J2EEApplicationService.addClassFinder( gcl, rcf );		    		
		         }
		    	else
		    	{
		    		// Exploded case: the directory path becomes a classpath root.
		    		String path = vjf.getDirectory().toString();
		    		ClasspathClassFinder ccf = new ClasspathClassFinder(path);
		    		mcf.addFinder(ccf);				    				    				    	
		    		J2EEApplicationService.addClassFinder( gcl, ccf );				    	
		    	}
			}
			catch (InvalidAttributeValueException iave)
			{
				iave.printStackTrace();
				throw new DeploymentException("InvalidAttributeValueException when setting classpath for " + mbean.getJndiName());
			}
						
			// Link-ref MBeans prepared earlier against this adapter's connection factory name are
			// deployed now, in queue order, each receiving this MBean's settings. If one
			// lateDeploy throws, the entry is not removed.
			if (undeployedRaLinkrefs.get(mbean.getConnectionFactoryName()) != null)
			{
				Vector v = (undeployedRaLinkrefs.get(mbean.getConnectionFactoryName()) != null ? (Vector)undeployedRaLinkrefs.get(mbean.getConnectionFactoryName()) : null);
				
				if	(v != null)
				{
					ConnectorComponentMBean linkRefMBean = null;
					for	(int i=0; i<v.size(); i++)
					{
						linkRefMBean = (ConnectorComponentMBean)v.elementAt(i);
						lateDeploy(mbean, linkRefMBean);
					}
				}	
				undeployedRaLinkrefs.remove(mbean.getConnectionFactoryName());
			}
		}
					
		// prepare sets this flag on link-ref MBeans whose target is not yet deployed, so they stop
		// after class loader setup with no binding, pool or deployedRAs entry.
		if (mbean.isDelayedBinding())
		{
			return;
		}
		
		// do the actual binding
		jndiBind(mbean);
		
			try {
				// A ResourceException from pool registration is printed and rethrown as a
				// DeploymentException naming the JNDI name.
				ConnectionPoolManager.getPoolManager().addManagedConnectionFactory(mbean);						
			}
			catch (ResourceException re)
			{
				re.printStackTrace();
				throw new DeploymentException("ResourceException when adding ManagedConnectionFactory for " + mbean.getJndiName());
			}
		
		// Recorded last, so an adapter appears in deployedRAs only after binding and pool
		// registration both succeed, and later link refs in prepare can then resolve to it.
		deployedRAs.put(mbean, this);
	}

  /**
   * Throws a DeploymentException with the given message when the condition holds.
   * 
   * @param boolean boolVal
   * @param String msg
   * @throws DeploymentException
   */
  private void assertDeployment(boolean boolVal,String msg) throws DeploymentException{
    // Returns normally when boolVal is false; jndiBind passes o != null, so a non-null lookup
    // result raises the exception.
    if (!boolVal) return;
    throw new DeploymentException(msg);
  }
		
    /**
     * Filled on first use by jndiBind so Class.forName runs once; the Reference stores only the
     * class name as its factory.
     */
    static Class jndiHandlerClass;
    
  	/**
  	 * A ClassNotFoundException becomes a NoClassDefFoundError, an unchecked Error, so callers need
  	 * no catch clause.
  	 */
  	static Class classForName(String cname) {
	    try {
	      return Class.forName(cname);
	    } catch (ClassNotFoundException cnofe) {
	      throw new NoClassDefFoundError(cnofe.getMessage());
	    }
	  }
  	
	
	/**
	 * Copies a deployed adapter's attributes into a link-ref MBean. Descriptor fields are copied
	 * unconditionally; several runtime settings are copied only when dest leaves them unset. Any
	 * setter's InvalidAttributeValueException becomes a DeploymentException.
	 */
	private void cloneMBean(ConnectorComponentMBean src, ConnectorComponentMBean dest) throws DeploymentException
	{
		try
		{			
			dest.setDisplayName(src.getDisplayName());
			dest.setDescription(src.getDescription());
			dest.setSmallIcon(src.getSmallIcon());
			dest.setLargeIcon(src.getLargeIcon());
			dest.setVendorName(src.getVendorName());
			dest.setSpecVersion(src.getSpecVersion());
			dest.setEisType(src.getEisType());
			dest.setVersion(src.getVersion());
			dest.setLicenseDescription(src.getLicenseDescription());
			dest.setLicenseRequired(src.getLicenseRequired());
			dest.setManagedConnectionFactoryClass(src.getManagedConnectionFactoryClass());
			dest.setConnectionFactoryInterface(src.getConnectionFactoryInterface());
			dest.setConnectionFactoryImpl(src.getConnectionFactoryImpl());
			dest.setConnectionInterface(src.getConnectionInterface());
			dest.setConnectionImpl(src.getConnectionImpl());
			dest.setTransactionSupport(src.getTransactionSupport());
			dest.setreauthenticationSupport(src.getreauthenticationSupport());
			dest.setAuthenticationMechanisms(src.getAuthenticationMechanisms());
			dest.setSecurityPermissions(src.getSecurityPermissions());
			
			if	(dest.getNativeLibDir() == null)
			{
				dest.setNativeLibDir(src.getNativeLibDir());
			}

			if	(!dest.isLoggingEnabledSet())
			{
				dest.setLoggingEnabled(src.getLoggingEnabled());
			}

			if	(dest.getLogFileName() == null)
			{
				dest.setLogFileName(src.getLogFileName());
			}

			if	(dest.getSecurityPrincipalMaps() == null)
			{
				dest.setSecurityPrincipalMaps(src.getSecurityPrincipalMaps());
			}
			
			// A max capacity of 0 counts as no pool settings, so all pool parameters come from src
			// together; a dest with a max capacity keeps all its own pool values.
			if	(dest.getMaxCapacity() == 0)
			{
				overridePoolParams(src, dest);
			}

			// weblogic-ra.xml takes precedence over ra.xml
            // for configProperties and mapconfigProperties    
            Hashtable overWriteSrcwithDestHashtable = overwriteSrcWithDest(src.getConfigProperties(), dest.getConfigProperties());
			// Example: src {a=1,b=2} and dest {b=3} give {a=1,b=3}; if either table is null the
			// other is used.
			dest.setConfigProperties(overWriteSrcwithDestHashtable);
			overWriteSrcwithDestHashtable = overwriteSrcWithDest(src.getMapConfigProperties(), dest.getMapConfigProperties());
            dest.setMapConfigProperties(overWriteSrcwithDestHashtable);
		    // The link-ref MBean shares the source's class loader, because activate sets no class
		    // loader for link refs.
		    dest.setClassLoader(src.getClassLoader());
		}
		catch (InvalidAttributeValueException iave)
		{
			throw new DeploymentException("InvalidAttributeValueException when setting ra-link-ref mbean value for " + dest.getJndiName());
		}
	}
	
	/**
	 * Applies the adapter's security grants, then binds a Reference at the MBean's JNDI name. The
	 * reference carries the connection factory implementation class and the full JNDI name, with
	 * JNDIHandler as the object factory that resolves it on lookup. Intermediate contexts are
	 * created as needed and the binding is not replicated.
	 */
	private void jndiBind(ConnectorComponentMBean mbean) throws DeploymentException
	{
    	// set MBean security permission 
		setSecurityPermissions(mbean);
    	
		try
		{	
			Environment env = new Environment();
			env.setCreateIntermediateContexts(true);
			env.setReplicateBindings(false);
			Context ictx = env.getInitialContext();
			
			// The reference is resolved through JNDIHandler when looked up
			Reference ref = new Reference(mbean.getConnectionFactoryImpl(),
				new StringRefAddr("fullJndiName", mbean.getJndiName()),
				((jndiHandlerClass != null) ? jndiHandlerClass : (jndiHandlerClass = classForName("weblogic.connector.deploy.JNDIHandler"))).getName(),
				null);
			Object o = null;
			// Any lookup failure, including name not found, leaves o null, so only an object
			// already bound at the name stops deployment.
			try {
				o = ictx.lookup(mbean.getJndiName());
			} catch (Exception lookupe) {
			}
			assertDeployment(o != null,"Resource Adapter with JNDIName: "+mbean.getJndiName()+" already deployed: ");
			// Parsing the CompositeName may throw InvalidNameException, which is mapped below.
			ictx.bind(new CompositeName(mbean.getJndiName()), ref);	
		}
		catch (InvalidNameException ine)
		{
			throw new DeploymentException("InvalidNameException: Problem binding resource adapter " + mbean.getJndiName());
		}
		catch (NamingException ne)
		{
			throw new DeploymentException("NamingException: Problem binding resource adapter " + mbean.getJndiName());
		}
	}
	
	/**
	 * Removes the JNDI binding, then the module's supplementary policies. An unbind failure is
	 * printed and ignored, so policy removal still runs.
	 */
	private void jndiUnBind(ConnectorComponentMBean mbean) throws UndeploymentException
	{
		try
		{
			Environment env = new Environment();
			env.setCreateIntermediateContexts(true);
			env.setReplicateBindings(true);
			
            Context ictx = env.getInitialContext();
			ictx.unbind(new CompositeName(mbean.getJndiName()));
		}
		catch (Exception ine)
		{
			ine.printStackTrace();
		}
		
    	// unset MBean security permission 
		unSetSecurityPermissions(mbean);
	}
	
	/**
	 * Completes a link-ref MBean queued by prepare: copies its target's settings, binds and
	 * registers it, then moves its deployer entry from undeployedRAs to deployedRAs.
	 */
	private void lateDeploy(ConnectorComponentMBean srcMBean, ConnectorComponentMBean mbean) throws DeploymentException
	{
		cloneMBean(srcMBean, mbean);
						
		// do the actual binding
		jndiBind(mbean);
		
			try {
				ConnectionPoolManager.getPoolManager().addManagedConnectionFactory(mbean);						
			}
			catch (ResourceException re)
			{
				throw new DeploymentException("ResourceException when adding ManagedConnectionFactory for " + mbean.getJndiName());
			}
        
		// Stores the deployer that queued the MBean in prepare, not the one running activate.
		deployedRAs.put(mbean, undeployedRAs.get(mbean));
		undeployedRAs.remove(mbean);
	}
		

	/**
	 * Copies pool sizing, shrinking and connection timing settings as one group.
	 */
	private static void overridePoolParams(ConnectorComponentMBean from, ConnectorComponentMBean to)  throws InvalidAttributeValueException
	{
		to.setInitialCapacity(from.getInitialCapacity());
		to.setMaxCapacity(from.getMaxCapacity());
		to.setCapacityIncrement(from.getCapacityIncrement());
		to.setShrinkingEnabled(from.isShrinkingEnabled());
		to.setShrinkPeriodMinutes(from.getShrinkPeriodMinutes());
		to.setConnectionCleanupFrequency(from.getConnectionCleanupFrequency());
		to.setConnectionDurationTime(from.getConnectionDurationTime());
		to.setConnectionMaxIdleTime(from.getConnectionMaxIdleTime());
        to.setConnectionProfilingEnabled(from.getConnectionProfilingEnabled());
    }
	
	/**
	 * When both are non-null, src is cloned first so neither input changes; when one is null, the
	 * other is returned itself rather than a copy.
	 */
	private Hashtable overwriteSrcWithDest(Hashtable src, Hashtable dest)
	{
	    if (dest == null) return src;
	    if (src == null) return dest;
	    Hashtable result = (Hashtable) src.clone();
	    result.putAll(dest);  
	    return result;
	}
	
    /**
	 * Parse the RA deployment descriptor files
	 * Creates a new mbean instance or references
	 * one that the RA is referencing (ra-link-ref) 
	 *
	 * @param ConnectorComponentMBean mbean 
	 * @param VirtualJarFile vjf
	 * @exception DeploymentException 
	 */
	public void prepare(ConnectorComponentMBean mbean, VirtualJarFile vjf) throws DeploymentException
	{	   	
		JarFile jf = vjf.getJarFile();
		
		// The license check runs before any descriptor is read.
		if (!ConnectorService.isValidProcess())
		{
			throw new DeploymentException("J2EE Connector Architecture License Failure");
		}
		
		//	Process the xml
		DDLoader rr = null;
		
		ProcessorFactory pf = new ProcessorFactory();
		
		// Without weblogic-ra.xml, the factory and JNDI names are formed by prefixing the archive
		// name, and no JNDI collision check runs.
		if	(vjf.getEntry("META-INF/weblogic-ra.xml") == null)
		{
			try
			{
				mbean.setConnectionFactoryName("__TMP_CFNAME_" + vjf.getName());
				mbean.setJndiName("__TMP_JNDINAME_" + vjf.getName());
			}	
			catch (InvalidAttributeValueException iave)
			{
				throw new DeploymentException(iave.toString());
			}
		}
		else
		{	
            try
            {
                // The descriptor is opened three times through fresh streams: once to obtain the
                // processor, once to read the XML declaration's encoding, and once for processing.
                rr = (DDLoader)pf.getProcessor(vjf.getInputStream(vjf.getEntry("META-INF/weblogic-ra.xml")), null);
                
                try
                {
                    rr.setMbean(mbean, true);            	
                }
                catch (InvalidAttributeValueException iave)
                {
                    throw new DeploymentException(iave);
                }           

			    // Set the XML file encoding.
			    String encoding = "UTF8";
			    String mime = null;

				// weblogic-ra.xml
			    InputStream is = vjf.getInputStream(vjf.getEntry("META-INF/weblogic-ra.xml"));
                
			    try
			    {
				    XMLDeclaration xmlecl = new XMLDeclaration();

				    xmlecl.parse(is);
				    // Encoding stays UTF8 when the declaration names none; a declared MIME
				    // encoding is mapped to a Java charset name by MIME2Java.
				    mime = xmlecl.getEncoding();
			    }
			    finally
			    {
				    // Closed in finally so the stream is released even when parsing the
				    // declaration fails.
				    if (is != null) is.close();
			    }

			    if (mime != null)
			    {
				    encoding = MIME2Java.convert(mime);
			    }

                rr.process(new InputStreamReader(vjf.getInputStream(vjf.getEntry("META-INF/weblogic-ra.xml")), encoding));
            }
            catch (Exception e)
            {
                // Any failure in this block, including the DeploymentException from setMbean, is
                // logged and rewrapped with its message text.
                ConnectorLogger.logDDProcessingError("weblogic-ra.xml", mbean.getJndiName(), e.toString());
                
                throw new DeploymentException("Exception processing weblogic-ra.xml for: " + mbean.getJndiName() +  ": " + e.toString());
            }
			
			try
			{                                
				Environment env = new Environment();
				env.setCreateIntermediateContexts(true);
				env.setReplicateBindings(false); 
				
				Context ictx = null;
   
				ictx = env.getInitialContext(); 
				
				Object o = null;
				
				try {
                    // The JNDI name is checked for collisions before anything is bound; lookup
                    // failures are ignored and only an existing object aborts.
                    o = ictx.lookup(mbean.getJndiName());
				} catch (Exception e) {}
				
				// This DeploymentException is not a NamingException, so it passes the catch below
				// unchanged.
				if (o != null) throw new DeploymentException("Resource Adapter with JNDIName: "+mbean.getJndiName()+" already deployed: ");
			}	
			catch (NamingException ne)
			{
				throw new DeploymentException("NamingException for " + mbean.getJndiName());
			}
			
			// Copied from public fields the processor filled during process.
			mbean.setMapConfigProperties(rr.mapConfigProperties);
			mbean.setSecurityPrincipalMaps(rr.securityPrincipalMap);
		}

		// Holds the connection factory name of the target adapter, or null for an adapter that
		// defines its own classes.
		String s = mbean.getRALinkRef();
		
		// if linkref, then get attributes from associated definition
		if (s != null)
		{		
			ConnectorComponentMBean linkRefMBean = null;
			
			// Linear scan: linkRefMBean is reset to null after each mismatch, so it ends null
			// unless some deployed adapter's factory name equals s. With several matches, the
			// first in Hashtable enumeration order wins.
			Enumeration e = deployedRAs.keys();
			
			while (e.hasMoreElements())
			{
				linkRefMBean = (ConnectorComponentMBean)e.nextElement();
				
				String cfName = linkRefMBean.getConnectionFactoryName();
				
				if (cfName != null && cfName.equals(s))
				{
					break;
				}
				
				linkRefMBean = null;
			}
						
			if (linkRefMBean != null)
			{
				cloneMBean(linkRefMBean, mbean);								
			}			
			else
			{
				// Target not deployed yet: the MBean is queued under the target name, its deployer
				// is recorded, and delayed binding makes activate stop before binding. Repeat
				// prepares of an equal MBean are not queued twice. prepare then returns without
				// copying native libraries.
				Vector v = (undeployedRaLinkrefs.get(mbean.getRALinkRef()) != null ? (Vector)undeployedRaLinkrefs.get(mbean.getRALinkRef()) : new Vector());
				
    			if	(!v.contains(mbean))
    			{
    				v.add(mbean);
    				undeployedRaLinkrefs.put(mbean.getRALinkRef(), v);
					undeployedRAs.put(mbean, this);
    				mbean.setDelayedBinding(true);
    		    }
				
				return;
			}
		}
		else
		{
			try
            {
			    // Only adapters without a link ref parse ra.xml; its config properties,
			    // authentication mechanisms and security permissions are set from the processor
			    // afterward.
			    rr = (DDLoader)pf.getProcessor(vjf.getInputStream(vjf.getEntry("META-INF/ra.xml")), null);
                
                try
                {
                    rr.setMbean(mbean, false);            	
                }
                catch (InvalidAttributeValueException iave)
                {
                    throw new DeploymentException(iave);
                }           

			    // Set the XML file encoding.
			    String encoding = "UTF8";
			    String mime = null;

				// ra.xml
			    InputStream is = vjf.getInputStream(vjf.getEntry("META-INF/ra.xml"));
                
			    try
			    {
				    XMLDeclaration xmlecl = new XMLDeclaration();

				    xmlecl.parse(is);
				    mime = xmlecl.getEncoding();
			    }
			    finally
			    {
				    if (is != null) is.close();
			    }

			    if (mime != null)
			    {
				    encoding = MIME2Java.convert(mime);
			    }

                rr.process(new InputStreamReader(vjf.getInputStream(vjf.getEntry("META-INF/ra.xml")), encoding));
                
                mbean.setConfigProperties(rr.configProperties);
                mbean.setAuthenticationMechanisms(rr.authMechanisms);
                mbean.setSecurityPermissions(rr.securityPermissions);
            }
            catch (Exception e)
            {
                ConnectorLogger.logDDProcessingError("ra.xml", mbean.getJndiName(), e.toString());
                
                throw new DeploymentException("Exception processing ra.xml for: " + mbean.getJndiName() +  ": " + e.toString());
            }
		}
		
			// copy any native libraries
			if ( mbean.getNativeLibDir() != null )
			{
				File nldPath = new File(mbean.getNativeLibDir());
				
				// If the directory cannot be created or the path is not a directory, the error is
				// only printed and copying continues.
				if	(!(nldPath.exists() || nldPath.mkdirs()) || !nldPath.isDirectory())
				{
					(new IOException("error.create.dir "+ nldPath.getPath())).printStackTrace();
				}

				ZipEntry ze = null;
				String entryName = null;
				InputStream is = null;
				FileOutputStream fos = null;

				Iterator entries = vjf.entries();

				// Every entry ending in .dll, .so or .sl is copied; all other entries are skipped.
				while (entries.hasNext())
				{
					ze = (ZipEntry)entries.next();
					entryName = ze.getName();

					if ( (entryName.endsWith(".dll") || entryName.endsWith(".so") || entryName.endsWith(".sl")) == false )
						continue;

					try
					{
						// The entry keeps its archive path under the library directory; with
						// directory /opt/n, entry lib/x.so goes to /opt/n/lib/x.so.
						File target = new File(mbean.getNativeLibDir() + File.separator + ze.getName());
						// An entry whose resolved path leaves the library directory, for example
						// through .. segments, stops deployment.
						if (!isInsideDir(nldPath, target))
						{
							throw new DeploymentException("Invalid native library entry " + entryName + " for " + mbean.getJndiName());
						}

						is = vjf.getInputStream(ze);
						fos = new FileOutputStream(target); 

						// Copies in 512-byte chunks until read returns -1.
						byte buffer[] = new byte[512];
						int n;
						while ((n = is.read(buffer, 0, buffer.length)) != -1) 
						{
							fos.write(buffer, 0, n);
						}

						is.close();
						fos.close();
					} 
					catch (FileNotFoundException fnfe)
					{
						fnfe.printStackTrace();
						throw new DeploymentException("FileNotFoundException when creating native lib dir for " + mbean.getJndiName());
					} 
					catch (IOException ioe)
					{
						ioe.printStackTrace();
						throw new DeploymentException("IOException when creating native lib dir for " + mbean.getJndiName());
					}
					finally
					{
						// Both streams are closed and nulled, so the next entry starts fresh;
						// close failures are ignored.
						try { if (is != null) is.close(); } catch (IOException cioe) {}
						try { if (fos != null) fos.close(); } catch (IOException cioe) {}
						is = null;
						fos = null;
					}
				}
			}
	}
	
    /**
     * Canonical paths resolve .. segments and symbolic links before comparing. A separator is
     * appended to the base, so /opt/n becomes /opt/n/ and /opt/n2/x does not match; the directory
     * itself also returns false.
     */
    private static boolean isInsideDir(File dir, File f) throws IOException
    {
        String base = dir.getCanonicalPath();
        String path = f.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * Applies each permission table's grant text, stored under security-permission-spec, as a
     * CONNECTOR policy for the module root URL under the kernel identity. With no permission set,
     * one call passes a null grant; an empty set makes no call.
     */
    private void setSecurityPermissions(ConnectorComponentMBean mbean) throws DeploymentException
    {
  	  	URL moduleURL = null;
		
    	try
    	{
			// The module root is turned into a URL; MalformedURLException becomes a
			// DeploymentException.
			moduleURL = J2EEApplicationService.getModuleRoot( mbean ).toURL();
    	}
    	catch (MalformedURLException mue)
    	{
    		throw new DeploymentException("MalformedURLException when obtaining URL for " + mbean.getJndiName());
    	}
    	
    	HashSet spHS = mbean.getSecurityPermissions();
		String gs = null;
		
		if	(spHS != null)
		{
			Iterator iter = spHS.iterator();
			
			while (iter.hasNext() && !spHS.isEmpty())
			{
				Hashtable sp = (Hashtable)iter.next();
				gs = (String)sp.get("security-permission-spec");
	  
				// Update the policy with this information
				AuthenticatedSubject subject = kernelID;
				
				SupplementalPolicyObject.setPoliciesFromGrantStatement(subject, moduleURL, gs, "CONNECTOR");
			}
		}
		else
		{
			// Update the policy without a grant statement
	        AuthenticatedSubject subject = kernelID;
	        SupplementalPolicyObject.setPoliciesFromGrantStatement(subject, moduleURL, gs, "CONNECTOR");
		}
    }
    
    /**
     * Drops every supplementary policy recorded for the module root URL under the kernel identity.
     */
    private void unSetSecurityPermissions(ConnectorComponentMBean mbean) throws UndeploymentException
    {
  	  	URL moduleURL = null;
		
    	try
    	{
			moduleURL = J2EEApplicationService.getModuleRoot( mbean ).toURL();
    	}
    	catch (MalformedURLException mue)
    	{
    		throw new UndeploymentException("MalformedURLException when obtaining URL for " + mbean.getJndiName());
    	}
    	
		
        AuthenticatedSubject subject = kernelID;
        SupplementalPolicyObject.removePolicies(subject, moduleURL);
    }
    
	public void undeploy(ConnectorComponentMBean cc) throws UndeploymentException
	{
		// MBeans not in deployedRAs, including link refs still waiting, are ignored.
		if (!deployedRAs.containsKey(cc))
		{
			return;
		}
					
		try
		{
			ConnectionPoolManager cpm = ConnectionPoolManager.getPoolManager();
			// The pool entry is removed by JNDI name first, then the table entry, then the binding
			// and policies. Any exception is wrapped as an UndeploymentException.
			cpm.removeManagedConnectionFactory(cc.getJndiName());
		
			// If pool removal throws, the MBean stays in deployedRAs and its binding stays in
			// place.
			deployedRAs.remove(cc);
			jndiUnBind(cc);
		}
		catch (Exception rex)
		{
			throw new UndeploymentException(rex);
		}
	}
}
