/*
 * Works out what kind of module sits at a path by checking which deployment descriptor exists in
 * its mounted file system, and builds the matching in-memory model bean. runBackground drives the
 * work. The public figureOutModule mounts the file when no FS was supplied and hands off to a
 * private overload that checks descriptor paths in a fixed order. Failures are recorded as an
 * error message and a LoadFailureException rather than thrown. Only the File constructor can
 * request a refresh; in that case the new module is refreshed right away on the same thread by a
 * RefreshModuleTask, after which any threads waiting on the task are woken. Callers read
 * getModule, getErrorMessage and getException once runBackground has finished.
 */
package weblogic.marathon.tasks;

import java.io.File;
import java.io.IOException;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.ddinit.EJBInit;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.BaseEntitySessionCMBean;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.EarCMBean;
import weblogic.marathon.model.JCABean;
import weblogic.marathon.model.LoadFailureException;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.TaglibBean;
import weblogic.marathon.model.WebBean;
import weblogic.tools.jellybeans.api.task.DefaultTask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.utils.Debug;
import weblogic.utils.classfile.ClassFileBean;
import weblogic.utils.classfile.ClassFileLoader;

/**
 * OpenModuleTask allows one to open a module on disk and create an in memory representation
 * of the module.
 */
public class OpenModuleTask extends DefaultTask
{
	protected MarathonTextFormatter m_fmt = I18N.getTextFormatter();
	protected boolean m_debug = MainApp.isDebugMode();

	/**
	 * Stays null after a successful open; it is set when no descriptor is recognised or when
	 * loading throws.
	 */
	protected String m_errorMessage = null;

	/**
	 * Filled in only by runBackground and cleared by cleanup, so getModule returns null before the
	 * task runs and after cleanup.
	 */
	protected ModuleCMBean module;
	/**
	 * Null unless loading threw; any exception other than LoadFailureException is wrapped with a
	 * null file system and a null path.
	 */
	protected LoadFailureException loadFailure;
	protected ProgressListener listener;
	/**
	 * In the FS constructors this is the root of the supplied file system, so subclasses can
	 * always show a file name.
	 */
	protected File moduleFile;
	/**
	 * Set only by the File constructor; the FS constructors leave it false, so those tasks never
	 * refresh after opening.
	 */
	private boolean m_refreshOnOpen;
	
	/**
	 * Supplied by the FS constructors, or mounted lazily from moduleFile in figureOutModule;
	 * cleanup drops it.
	 */
	protected FS moduleFileFS;
	/**
	 * Set only through the three-argument FS constructor and used only when building an EJB jar
	 * model.
	 */
	private ClassLoader m_classLoader;

	public OpenModuleTask(File moduleFile, ProgressListener listener, boolean refresh)
	{
		super();
	
		// Both arguments must be non-null, because runBackground and the EJB class check pass the
		// listener on without testing it.
		Debug.assertion(moduleFile != null && listener != null);
		this.moduleFile = moduleFile;
		this.listener = listener;
		m_refreshOnOpen = refresh;
	}
	
	public OpenModuleTask(FS moduleFileFS, ClassLoader cl, ProgressListener listener)
	{
		// Chains to the two-argument FS constructor so the root file and listener are set before
		// the class loader is checked.
		this(moduleFileFS, listener);
		Debug.assertion(cl != null);
		this.m_classLoader = cl;
	}

		
	public OpenModuleTask(FS moduleFileFS, ProgressListener listener)
	{
		super();
	
		Debug.assertion(moduleFileFS != null && listener != null);
		this.moduleFileFS = moduleFileFS;
		this.moduleFile = moduleFileFS.getRoot();
		this.listener = listener;
	}
	
	public void cleanup()
	{
		module = null;
		listener = null;
		moduleFileFS = null;
	}
	
	public ModuleCMBean figureOutModule(File moduleFile, ProgressListener listener)
	{
		ModuleCMBean m = null;
		
		try
		{
			// The mount happens only for the File constructor path; an FS given at construction is
			// reused as is.
			if (moduleFileFS == null && moduleFile != null)
				moduleFileFS = FS.mount(moduleFile);

			m = figureOutModule(moduleFileFS, listener);
			
			// A null result with no exception means none of the known descriptor files exist, so
			// the "can't find" text is used unless a message was already set.
			if (m == null && m_errorMessage == null)
				m_errorMessage = m_fmt.getCantFindDD();
		}
		catch (LoadFailureException lfe)
		{
			loadFailure = lfe;
			m_errorMessage = m_fmt.getCantLoadDD();
		}
		catch (Exception e)
		{
			m_errorMessage = m_fmt.getCantLoadDD();
			loadFailure = new LoadFailureException(e, null, null);
			
			e.printStackTrace();
			m = null;
		}
		
		return m;
	}

	/**
	 * The order of the checks decides the module type. For example, a tree that holds both
	 * META-INF/ejb-jar.xml and META-INF/application.xml opens as an EJB jar, never as an EAR.
	 * Returns null when none of the five descriptor paths exist.
	 */
	private ModuleCMBean figureOutModule(FS moduleFileFS, ProgressListener listener) throws LoadFailureException
	{
		ModuleCMBean m = null;

		if (moduleFileFS.exists("META-INF/ejb-jar.xml"))
		{
			m = getEJBModule(moduleFileFS, listener);
			// check for consistency of classes described in the ejb XML
			// and the actual ejb classes
			printClassesNotFound((EJBJarCMBean)m);
		}
		else if (moduleFileFS.exists("WEB-INF/web.xml"))
		{
			WebBean webBean = null;
			try 
			{
				webBean = new WebBean(moduleFileFS);
			}
			catch (IOException e)
			{
				// The IOException is wrapped with the file system and the web.xml path, so the
				// caller's LoadFailureException branch records it.
				throw new LoadFailureException(e,moduleFileFS,"WEB-INF/web.xml");
			}
			webBean.setProgressListener(listener);
			webBean.setup();
			m = webBean;			
		}
		else if (moduleFileFS.exists("META-INF/ra.xml"))
		{
			m = new JCABean(moduleFileFS);
			m.setProgressListener(listener);
			m.setup();
		}		
		else if (moduleFileFS.exists("META-INF/application.xml"))
		{			
			m = getEARModule(moduleFileFS, listener);
		}
		else if (moduleFileFS.exists("META-INF/taglib.tld"))
		{			
			m = new TaglibBean(moduleFileFS);
		}

		return m;
	}

	protected void finalize() throws Throwable
	{
		if (m_debug)
			Debug.say("finalize");
	}

	/**
	 * Returns null when the standard descriptor fails to load, or when the WebLogic descriptor can
	 * neither be loaded nor created; the caller then reports that no descriptor was found.
	 */
	private EarCMBean getEARModule(FS moduleFileFS, ProgressListener listener) throws LoadFailureException
	{
		EarCMBean m = null;
		BaseEJBCMBean[] allBeans = null;		
		EarCMBean earCMBean = new EarCMBean(moduleFileFS);
		earCMBean.setProgressListener(listener);
		if (earCMBean.loadStdDescriptor())
		{
			if (earCMBean.loadWLDescriptor())
			{
				System.out.println("");
				earCMBean.setup();
				m = earCMBean;
			}
			else if (earCMBean.createWLAppDesc())
			{
				earCMBean.setup();
				m = earCMBean;
			}
		}
		return m;
	}

	/**
	 * The standard descriptor must load, because an exception from it propagates to the caller.
	 * The WebLogic and CMP descriptors are optional: if either one throws, new ones are generated
	 * from the standard descriptor and setup is skipped.
	 */
	private EJBJarCMBean getEJBModule(FS moduleFileFS, ProgressListener listener) throws LoadFailureException
	{
		EJBJarCMBean m = null;
		BaseEJBCMBean[] allBeans = null;
		boolean createWLSpecificDD = false;
		if (this.m_classLoader != null)
			m = new EJBJarCMBean(moduleFileFS, this.m_classLoader);
		else
			m = new EJBJarCMBean(moduleFileFS);
		m.setProgressListener(listener);
		m.loadStdDescriptor();
		try
		{
			// Both loads share one try block, so a failure in the first skips the CMP load and
			// triggers regeneration.
			m.loadWLDescriptor();
			m.loadWLCMPDescriptor();
		}
		catch (Exception e)
		{
			createWLSpecificDD = true;
		}
		
		if (createWLSpecificDD)
		{
			listener.update(m_fmt.getCreatingWLSpecificDescriptors(m.getPath()));
			EJBInit ddInit = new EJBInit(m.getFS());
			ddInit.setVerbose(false);
			ddInit.setProgressListener(listener);
			// The generated descriptor replaces the model's descriptor and is derived from the
			// already loaded ejb-jar bean.
			m.setDescriptor(ddInit.initWithStdDesc(m.getEJBDescriptor().getEJBJarMBean()));
		}
		else
		{
			m.setup();
		}
		return m;
	}
	
	public String getErrorMessage()
	{
		return m_errorMessage;
	}

	public Throwable getException()
	{
		return loadFailure;
	}

	public ModuleCMBean getModule()
	{
		return module;
	}
	
	/**
	 * Checks each bean's implementation class, and for entity or session beans also its remote
	 * home and remote classes, through the jar's class-file loader. A null lookup for a non-null
	 * name sends a warning. A ClassNotFoundException skips the rest of that bean's checks, but the
	 * loop continues. Messages go to the listener field, not to a parameter.
	 */
	private void printClassesNotFound(EJBJarCMBean ejbJar)
	{
		ClassFileLoader cfLoader = ejbJar.getCFLoader();
		BaseEJBCMBean[] allBeans = ejbJar.getBeans();
		for (int i = 0; i < allBeans.length; i++)
		{
			BaseEJBCMBean bean = allBeans[i];
			String className = bean.getEJBClassName();
			ClassFileBean aClass = null;
			try
			{
				aClass = cfLoader.loadClass(className);
				if (aClass == null)
				{
					if (className != null)
					{
						listener.update(m_fmt.getClassesNotFoundWarning(className,bean.getEJBName()));
					}
				}
				
				if (bean instanceof BaseEntitySessionCMBean)
				{
					BaseEntitySessionCMBean session = (BaseEntitySessionCMBean)bean;
					className = session.getRemoteHomeClassName();
					aClass = cfLoader.loadClass(className);				
					if (aClass == null)
					{
						if (className != null)
						{						
							listener.update(m_fmt.getClassesNotFoundWarning(className,bean.getEJBName()));
						}
					}
	
					className = session.getRemoteClassName();
					aClass = cfLoader.loadClass(className);
					if (aClass == null)
					{
						if (className != null)
						{						
							listener.update(m_fmt.getClassesNotFoundWarning(className,bean.getEJBName()));
						}						
					}
				}
			}
			catch (java.lang.ClassNotFoundException cnfe)
			{
				listener.update(m_fmt.getClassNotFoundException(bean.getEJBName()));
			}
		}
	}
	
	public void runBackground()
	{
		module = figureOutModule(moduleFile, listener);
		// The refresh runs only when opening succeeded, the listener is still present, and refresh
		// was requested at construction.
		if (module != null && listener != null && m_refreshOnOpen)
		{
		    listener.update(m_fmt.getFinishedOpeningMsg(module.getPath()));
			
			// refresh the freshly opened module
			new RefreshModuleTask(module, listener).runBackground();
		}
		// Notifying under the task's own lock wakes any thread waiting on this task, and it
		// happens only after the optional refresh has completed.
		synchronized(this)
		{
			notifyAll();
		}
	}
}
