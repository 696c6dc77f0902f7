package weblogic.servlet.internal;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.security.auth.login.LoginException;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.ServletResponse;
import javax.servlet.ServletResponseWrapper;
import javax.servlet.SingleThreadModel;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;

import weblogic.jndi.factories.java.javaURLContextFactory;
import weblogic.logging.Loggable;
import weblogic.management.ManagementException;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrincipalAuthenticator;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.utils.Pool;
import weblogic.server.Server;
import weblogic.servlet.FutureResponseServlet;
import weblogic.servlet.HTTPLogger;
import weblogic.servlet.jsp.AddToMapException;
import weblogic.servlet.jsp.CompilationException;
import weblogic.servlet.jsp.JspFileNotFoundException;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.Debug;
import weblogic.utils.TypeConversionUtils;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.classloaders.ChangeAwareClassLoader;
import weblogic.utils.enumerations.EmptyEnumerator;

/**
 * Keeps track of an httpd servlet and the associated configuration
 * information.
 *
 */
public class ServletStubImpl 
        implements ServletConfig, PrivilegedExceptionAction
{
    private static final boolean DEBUG     = false;
    private static final boolean ASSERT    = true; 

    private static final String DISPATCH_POLICY = "wl-dispatch-policy";

    // an id that's used to make runtime names unique
    private static long nameCounter = 0;
	private String runtimeName;
    
    /**
     * holds the name of this servlet
     */
    private final String name;
    private final String aclName;

    /**
     * holds the servlet's home servletContext
     */
    protected final WebAppServletContext servletContext;

    /**
     * holds the servlet's class name
     */
    protected String className;
    
    /**
     * holds the servlet's init-parameters
     */
    private Dictionary initParams;

    /**
     * The dispatch policy from the init-parameters, and the single servlet
     * instance when this servlet is not SingleThreadModel
     */
    private String dispatchPolicy;
    private Servlet theServlet;

    /**
     * Tracks the servlet instances if this servlet is SingleThreadModel
     */
    private Pool servletPool;

    /**
     * The number of times this servlet has been invoked
     */
    private int invokeCount;

    /**
     * The loaded class.
     */
    protected Class clazz;

    /**
     * A reference to the classloader that was active when we loaded the
     * servlet class.
     */
    private ClassLoader contextLoader;

    /**
     * The number of times this servlet has been reloaded
     */
    private int reloadCount = 0;

    /**
     * Maps security role names to their role links
     */
    private UnsyncHashtable securityRoleMap;

    /**
     * This servlet stub's runtime MBean.
     */
    private ServletRuntimeMBeanImpl runtime;

    /**
     * we store the exception here temporarily
     */
    private UnavailableException unavailException;

    /**
     * the time until which the servlet stays unavailable
     */
    private long unavailTime;

    /**
     * whether the servlet is permanently unavailable
     */
    private boolean permUnavailable = false;

    /**
     * Are we single thread model ?
     */
    private boolean isSingleThreadModel = false;

    /**
     * Does this servlet (implement FutureResponseServlet) ?
     */
    private boolean isFutureResponseServlet = false;

    /**
     * for statistics
     */
    private long totalExecutionTime = 0;
    private long highExecutionTime = 0;
    private long lowExecutionTime = -1;

    /**
     * for security related stuff
     */
    private PrincipalAuthenticator pa = null;
    private String runasUserRole = null;
    private String initAs = null;
    private String destroyAs = null;
    
    /**
     * A kernel identity that can be used to perform actions on behalf
     * of this servlet.  When performing privileged actions, we need to
     * pretend that the user making the call is the kernel.
     */
    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject)
                  AccessController.doPrivileged(
		     PrivilegedActions.getKernelIdentityAction());

    private final boolean createRuntime;

    public ServletStubImpl(String name, String className, String initParams,
		    WebAppServletContext servletContext)
	throws ManagementException
    {
	this(name, className, servletContext);

	if (initParams != null) {
	    UnsyncHashtable params = new UnsyncHashtable();
	    // The string form is parsed into a table. A null string means no init parameters.
	    TypeConversionUtils.stringToDictionary(initParams,params);
	    this.setInitParams(params);
	} else {
	    this.setInitParams(null);
	}
    }

    protected ServletStubImpl(String name, String className, Dictionary params,
	    WebAppServletContext servletContext)
	throws ManagementException
    {
	this(name, className, servletContext);
	this.setInitParams(params);
    }


    public ServletStubImpl(String name, String className,
	    WebAppServletContext servletContext)
        throws ManagementException
    {
	this(name, className, servletContext, true);
    }

    public ServletStubImpl(String name, String className, 
	    WebAppServletContext servletContext, boolean createRuntime)
	throws ManagementException
{
	this.name = name;
	// For example, the name "hello" gives "weblogic.servlet.hello".
	this.aclName = new StringBuffer().append("weblogic.servlet.").
		append(name).toString();
        this.className = className;
	this.servletContext = servletContext;
        this.setInitParams(null);
	this.createRuntime = createRuntime;
	// Runs last, because the MBean name uses the class name and context set above.
	initRuntime();
    }

    public final void addRoleLink(String name, String link)
    {
        if (securityRoleMap == null)
	    securityRoleMap = new UnsyncHashtable();

        // A repeated role name replaces its earlier link.
        securityRoleMap.put(name, link);
    }

    protected void checkForReload(RequestCallback callback)
	throws ServletException, UnavailableException, IOException
    {
        boolean reloaded = false;
        long checkSeconds = servletContext.getReloadCheckSeconds();

        // A negative interval disables the timed reload check. The loader change check below still
        // runs.
        if (checkSeconds >= 0 && !canSkipReloadCheck(checkSeconds)) {
            // canSkipReloadCheck is checked again under the lock so that only one thread reloads.
            // Threads that waited see the fresh check time and skip.
            synchronized (this) {
                if (!canSkipReloadCheck(checkSeconds) && needToReload())
                {
                    reloaded = true;
                    // Adopt the web app's current loader first. needToReload then tests that
                    // loader, and the servlet class loader is reloaded only if it is still out of
                    // date.
                    if (contextClassLoaderHasChanged())
                        contextLoader = servletContext.getServletClassLoader();
                    if (needToReload())
                        reloadServletClassLoader();
                    // Passing false keeps the runtime MBean registered across the reload. Only the
                    // instances and the class are replaced.
                    destroyServlet(false);
                    prepareServlet(callback);
                }
            }
        }
        //If the servlet stub was added to ServletContext without
        // having been refreshed and the checkReloadTime has set to greater
        // interval then the contextLoader is changed but is not checked
        // for reload hence we check the contextclassloader and reload it
        if (!reloaded && contextClassLoaderHasChanged()) {
            destroyServlet(false);
            prepareServlet(callback);
        }
    }

    private final boolean canSkipReloadCheck(long reloadCheckSeconds) {

        // No classloader, we were never connected
        ClassLoader clToCheck = contextLoader;
        // With no loader yet, nothing was ever prepared, so the check must not be skipped.
        if(clToCheck == null)
	    return false;

        // wrong type of classloader, we can't reload
        if(!(clToCheck instanceof ChangeAwareClassLoader)) {
            // Only a ChangeAwareClassLoader can report staleness. Any other loader is never
            // reloaded.
            return true;
        } else {

            // If we haven't checked our classloader within the interval,
            // then we shouldn't skip the reload check this time.
	    long timeSinceCheckMS = System.currentTimeMillis() - 
                                    (reloadCheckSeconds*1000);
	    ChangeAwareClassLoader loader = (ChangeAwareClassLoader)clToCheck;
	    return (timeSinceCheckMS <= loader.getLastChecked());
        }
    }

    /**
     * Compare the classloaders to see whether they changed after the last reload
     */
    private boolean contextClassLoaderHasChanged()
    {
        if(clazz == null)
            return false;
        try
        {
            return contextLoader!= servletContext.getServletClassLoader();
        }
        catch(NullPointerException ne){
            // treated as unchanged
        }
        return false;
    }
	        
    private final void createInstances() 
	throws ServletException, UnavailableException 
    {
	Servlet aServlet = createServlet();

	if (isSingleThreadModel) {
	    int poolSize = servletContext.getServletPoolSize();
	    // The pool gets poolSize instances: the one created above plus poolSize - 1 more. For
	    // example, a size of 5 gives 1 + 4. The first instance must exist before this branch,
	    // because createServlet is what sets isSingleThreadModel.
	    Pool p = new Pool(new ServletFactory(this), poolSize);
	    for (int i = 0; i < poolSize-1; i++) {
		Servlet s = createServlet();
		p.returnInstance(s);
	    }
	    p.returnInstance(aServlet);
	    // only publish the pool once all instances were created
	    this.servletPool = p;
	} else {
	    this.theServlet = aServlet;
	}

    }

    /*
     * NOTE!!!: Modifying this code?  Be sure to verify that our inline
     * assumption captured by ASSERT comments are not being broken
     */
    final synchronized Servlet createServlet() 
	throws ServletException, UnavailableException 
    {
	Servlet tempServlet = null;
	Object o = null;
	Thread  t = Thread.currentThread();
	// The constructor and init() run with the web app's class loader and naming environment on
	// this thread. The finally block restores both even when creation fails.
	ClassLoader previousLoader = pushEnvironment(t);

	/* ASSERT 1: we have a context classloader when calling newInstance() */
	try {

	    try {
		o = clazz.newInstance();
	    } catch(NoSuchMethodError nme) {
		HTTPLogger.logInstantiateError(servletContext.getLogContext(),
			this.name, nme);
		throw new ServletException(
		   "Servlet class: '" + className + 
		   "' doesn't have a default constructor");
	    } catch(InstantiationException ie) {
		HTTPLogger.logInstantiateError(servletContext.getLogContext(),
			this.name, ie);
		throw new ServletException(
		  "Servlet class: '" + className +
		  "' couldn't be instantiated");
	    } catch(IllegalAccessException iae) {
		HTTPLogger.logIllegalAccessOnInstantiate(
		    servletContext.getLogContext(), 
		    this.name, iae);
		throw new ServletException(
		  "Servlet class: '" + className +
		  "' couldn't be instantiated");
	    }

	    try {
		tempServlet = (Servlet) o;
	    } catch (ClassCastException cce) {
		HTTPLogger.logCastingError(servletContext.getLogContext(), 
		    this.name, cce);
		throw new ServletException(
		  "Servlet class: '" + className + 
		  "' does not implement javax.servlet.Servlet");
	    }

	    ServletInitAction sia = new ServletInitAction(tempServlet);
	    AuthenticatedSubject actor = getInitAsUser();

	    // init() runs as the init-as identity, entered through the kernel identity.
	    // ServletInitAction returns the Throwable instead of throwing it.
	    Throwable initFailure  = 
		 (Throwable) SecurityServiceManager.runAs(kernelId, actor, sia);

	    if (initFailure != null) {
		if (initFailure instanceof UnavailableException) {
		    this.unavailException = (UnavailableException) initFailure;
		    int unavailSeconds =
			this.unavailException.getUnavailableSeconds();
		    // A positive time makes the servlet unavailable until now plus that many seconds, so
		    // 30 becomes now + 30000 ms. Zero or less marks it permanently unavailable.
		    // prepareServlet consults both.
		    if (unavailSeconds > 0) {
			/* Set the time when we can enable ourselves */
			this.unavailTime = System.currentTimeMillis() +
			    (unavailSeconds * 1000);
		    } else {
			/* Can't use it, permanently */
			this.permUnavailable = true;
		    }
		    throw this.unavailException;
		} else  {
		    throw new ServletException(initFailure);
		}

	    }

	    /* Must determine if we are single thread model or not */
	    if (tempServlet instanceof SingleThreadModel)
		isSingleThreadModel = true;
	    else
		isSingleThreadModel = false;

	    /* Must determine if we may be suspended or not */
	    if (tempServlet instanceof FutureResponseServlet) {
		isFutureResponseServlet = true;
	    } else {
		isFutureResponseServlet = false;
	    }

	} finally {
	    /* here we make sure that the environment context is
	     * removed */ 
	    popEnvironment(t, previousLoader);
	}

	/* ASSERT 3: return without exceptions if we are successful */
	return tempServlet;
    }

    final synchronized void destroyServlet() {
	destroyServlet(true);
    }

    void destroyServlet(Servlet servlet) {
	// destroy() runs as the destroy-as identity. Its failure is logged and not thrown.
	ServletDestroyAction sda = new ServletDestroyAction(servlet);
	AuthenticatedSubject actor = getDestroyAsUser();

	Throwable t = 
	    (Throwable) SecurityServiceManager.runAs(kernelId, actor, sda);
	if (t != null) {
	    HTTPLogger.logServletFailedOnDestroy(
		servletContext.getLogContext(), 
		this.getServletName(), t);
	}
    }

    protected final synchronized void destroyServlet(boolean unregisterRuntime)
    {
        // for GC
        clazz = null;

	// if we are non-single thread model, we will have a servlet instance
        Servlet ts = theServlet;
        theServlet = null;
	if (ts != null) {
	    try {
		destroyServlet(ts);
	    } catch (NullPointerException npe) { npe.printStackTrace(); }
        }

        // Pooled instances are not destroyed one by one here. The pool is closed instead.
        if(this.servletPool != null)
            this.servletPool.close();

	// unregister the runtime, only if told to
	if (unregisterRuntime && this.runtime != null) {
	    PrivilegedExceptionAction action =
		new PrivilegedExceptionAction() {
			public Object run()
			    throws ManagementException
			{
			    runtime.unregister();
			    runtime = null; // allow GC
			    return null;
			}
		    };
	    
	    try {
		SecurityServiceManager.runAs(kernelId, kernelId, action);
	    } catch (PrivilegedActionException e) {
		Exception ee = e.getException();
		if (ee instanceof ManagementException) {
		    HTTPLogger.logErrorUnregisteringServletRuntime(
			(runtime == null ? null : runtime.getName()),
			ee);
		}
	    }
	}
    }

    int getAvgExecutionTime()  {
	// No invocations gives 0 rather than a division by zero. For example, 900 ms over 4 calls
	// gives 225.
	return (invokeCount <= 0 ? 0 : (int)(totalExecutionTime/invokeCount));
    }

    protected ClassLoader getClassLoader() {
	return servletContext.getServletClassLoader();
    }

    public final String getClassName()
    {
        return className;
    }

    public String getContextPath()
    {
        return servletContext.getContextPath();
    }

    protected String getDefaultContentType() {
	return null;		// do nothing by default
    }

    private AuthenticatedSubject getDestroyAsUser() {
	// The identity is resolved in order: the destroy-as user, then the run-as role's mapped
	// principal (or the role name itself when unmapped), then anonymous. A LoginException is
	// logged and resolution falls through to the next step. This method never returns null.
	AuthenticatedSubject ret = null;

	if (destroyAs != null) {
	    try {
		AuthenticatedSubject tempRet 
		    = getPrincipalAuthenticator().impersonateIdentity(destroyAs);
		if (tempRet != null) {
		    ret = tempRet;
		}
	    } catch (LoginException le) {
		HTTPLogger.logDestroyAsUserCouldNotBeResolved(destroyAs, 
			getServletName(), 
			servletContext.getContextPath(), 
			le);
		ret = null;
	    }
	}

	if (ret == null && runasUserRole != null) {
	    String runasPrincipal 
		= servletContext.getWebAppSecurity().getPrincipal(runasUserRole);
	    if (runasPrincipal == null)
		runasPrincipal = runasUserRole;

	    try {
		AuthenticatedSubject tempRet 
		    = getPrincipalAuthenticator().impersonateIdentity(runasPrincipal);
		if (tempRet != null) {
		    ret = tempRet;
		}
	    } catch (LoginException le) {
		HTTPLogger.logRunAsUserCouldNotBeResolved(runasUserRole, 
			getServletName(), 
			servletContext.getContextPath(), 
			le);
		ret = null;
	    }
	}

	if (ret == null) {
	    ret = SubjectUtils.getAnonymousSubject();
	}

	return ret;
    }


    final String getDispatchPolicy() {
        return dispatchPolicy;
    }


    int getHighExecutionTime()  {
	return (int)highExecutionTime;
    }


    private AuthenticatedSubject getInitAsUser() {
	// Same order as getDestroyAsUser, with the init-as user first. This method never returns null.
	AuthenticatedSubject ret = null;

	if (initAs != null) {
	    try {
		AuthenticatedSubject tempRet 
		    = getPrincipalAuthenticator().impersonateIdentity(initAs);
		if (tempRet != null) {
		    ret = tempRet;
		}
	    } catch (LoginException le) {
		HTTPLogger.logInitAsUserCouldNotBeResolved(initAs, 
			getServletName(), 
			servletContext.getContextPath(), 
			le);
		ret = null;
	    }
	}

	if (ret == null && runasUserRole != null) {
	    String runasPrincipal 
		= servletContext.getWebAppSecurity().getPrincipal(runasUserRole);
	    if (runasPrincipal == null)
		runasPrincipal = runasUserRole;

	    try {
		AuthenticatedSubject tempRet 
		    = getPrincipalAuthenticator().impersonateIdentity(runasPrincipal);
		if (tempRet != null) {
		    ret = tempRet;
		}
	    } catch (LoginException le) {
		HTTPLogger.logRunAsUserCouldNotBeResolved(runasUserRole, 
			getServletName(), 
			servletContext.getContextPath(), 
			le);
		ret = null;
	    }
	}

	if (ret == null) {
	    ret = SubjectUtils.getAnonymousSubject();
	}

	return ret;
    }


    public final String getInitParameter(String paramName)
    {
        if(this.initParams == null)
            return null;
        else
            return (String)this.initParams.get(paramName);
    }
    
    public final Enumeration getInitParameterNames()
    {

        if(this.initParams == null)
            return new EmptyEnumerator();
        else
            return this.initParams.keys();
    }

    final int getInvocationCount() {
	return invokeCount;
    }


    int getLowExecutionTime()  {
	int i = (int)lowExecutionTime;

	// -1 means no call was timed yet, and it is reported as 0.
	return (i < 0 ? 0 : i);
    }

    int getPoolCapacity()  {
	return (servletPool == null ? 0 : servletPool.getSize());
    }

    private PrincipalAuthenticator getPrincipalAuthenticator() {
	if (this.pa != null) {
	    return pa;
	}

	this.pa = 
	    (PrincipalAuthenticator)SecurityServiceManager.getSecurityService(
			kernelId, 
			servletContext.getSecurityRealmName(), 
			SecurityService.ServiceType.AUTHENTICATION);
	return this.pa;
    }

    final int getReloadCount() {
	return reloadCount;
    }

    final String getRoleLink(String roleName) {
        if (securityRoleMap == null)
	    return null;

        String roleLink = (String) securityRoleMap.get(roleName);

        return roleLink;
    }


    ServletRuntimeMBeanImpl getRuntimeMBean()  {
	return runtime;
    }

    /**
     * Builds the unique name of this ServletStub's runtime MBean.
     * 
     * The name is configName_serverName_webappName_classname followed
     * by a counter that keeps it unique.
     */
    private String getRuntimeName() {

	if (runtimeName != null)
	    return runtimeName;
		
	String configName = Server.getConfig().getName();
	String serverName = servletContext.getServer().getName();
	String webappName = servletContext.getName();
	// The counter is shared by all stubs of this class. The name is built once and cached. For
	// example, config "c", server "s", web app "w", class "Foo" and counter 3 give "c_s_w_Foo_3".
	synchronized(ServletStubImpl.class) {
	    nameCounter++;
	    runtimeName =  new StringBuffer().append(configName).append("_").
		append(serverName).append("_").append(webappName).
		    append("_").append(className).append("_").
			append(nameCounter).toString();
	}
	return runtimeName;
    }

    /**
     * returns a servlet to service the servlet request and response.  For
     * non-single thread models, everyone will always get the same servlet.
     * For SingleThreadModel servlets, however, a new servlet instance is
     * given to each client.  It is up to the servlet implementor to free
     * the servlet instance accordingly (it is highly recommended that the
     * servlet implementor uses the invokeServlet method.)
     *
     * This method also "prepares" the servlet when necessary.
     */
    private Servlet getServlet(RequestCallback callback)
	throws ServletException, UnavailableException, IOException 
    {
        // We do get a bit of contention here, so lets get our
        // local stub, if its null then get out the lock and
        // do the whole thing
        if((theServlet== null) && (servletPool == null))  {
            synchronized(this) {
                // If we didn't want to call prepareServlet from
                // outside of the lock, then we might want to re-get
                // the values, since they could have changed while
                // we were waiting for the lock to prepare the servlet
                if((theServlet== null) && (servletPool == null)) {
                   prepareServlet(callback);
                }
            }
        } else {     // if the stub is not null then check for a reloadCheck
           checkForReload(callback);
	}
        // A pooled instance is borrowed here. invokeServlet returns it in its finally block.
        if (isSingleThreadModel) {
	    try {
		return (Servlet) servletPool.getInstance();
	    } catch (InvocationTargetException ite) {
		HTTPLogger.logInstantiationError(
		    servletContext.getLogContext(), name, ite);
		throw new ServletException(
			"Servlet class: '" + className + 
			"' couldn't be instantiated");
	    }
        } else {
            return theServlet;
        }
    }

    public final ServletContext getServletContext() 
    {
        return servletContext;
    }

    public final String getServletName()
    {
        return name;
    }

    public String getServletPath()
    {
        return servletContext.findPath(this);
    }

    int getTotalExecutionTime()  {
	return (int)totalExecutionTime;
    }

    public String getURL()
    {
        return servletContext.findURL(this);
    }

    /**
     * Creates this servlet's runtime MBean as the kernel identity, if one
     * is wanted and the web app has a runtime MBean.
     */
    void initRuntime()
	throws ManagementException {

	// Nothing happens when runtime creation is disabled, the web app has no MBean, or one already
	// exists, so repeat calls do nothing.
	if (!createRuntime || (servletContext.getRuntimeMBean() == null) || (runtime != null))
		return;

        try { 
		// This stub is the action. run() creates the MBean under the kernel identity.
		runtime = (ServletRuntimeMBeanImpl)
		  SecurityServiceManager.runAs(kernelId, 
                    kernelId,
                    (PrivilegedExceptionAction) this);
        } catch(PrivilegedActionException e) {
            // Only ManagementException is propagated. Any other failure leaves runtime null.
            Exception ee = e.getException();
	    if (ee instanceof ManagementException) {
	        throw (ManagementException) ee;
	    }
		// other failures are ignored
        }
        
    }

    /** 
     * invokes the servlet service method.
     */
    public final void invokeServlet(ServletRequest req, ServletResponse resp)
        throws ServletException, UnavailableException, IOException
    {
	invokeServlet(req, resp, null);
    }

    /** 
     * invokes the servlet service method.
     */
    public final void invokeServlet(ServletRequest reqIn, ServletResponse respIn, FilterChainImpl filterChain)
        throws ServletException, UnavailableException, IOException
    {
        Servlet s;
        // Keeps the pool this request borrows from, so the instance goes back to that same pool
        // even if a reload swaps this.servletPool meanwhile.
        Pool servletPool = this.servletPool;
        // originalRequest is the underlying ServletRequestImpl object.
        ServletRequestImpl originalRequest;
        // originalResponse is the underlying ServletResponseImpl object
        ServletResponseImpl originalResponse;

	// With a filter chain, the underlying objects come from the chain. Otherwise any wrappers are
	// unwrapped.
	if (filterChain == null) {
	    if (reqIn instanceof ServletRequestWrapper) {
		originalRequest = WebAppServletContext.getOriginalRequest(reqIn);
	    } else {
		originalRequest = (ServletRequestImpl) reqIn;
	    }

	    if (respIn instanceof ServletResponseWrapper) {
		originalResponse = WebAppServletContext.getOriginalResponse(respIn);
	    } else {
		originalResponse = (ServletResponseImpl) respIn;
	    }
	} else {
	    originalRequest = filterChain.getOrigRequest();
	    originalResponse = filterChain.getOrigResponse();
	}

	// The default type is set before the servlet runs, so the servlet can still override it.
	if (getDefaultContentType() != null) {
	    respIn.setContentType(getDefaultContentType());
	}

        HttpServletRequest httpReq = null;
        HttpServletResponse httpResp = null;
        // If the incoming objects are not HTTP ones, the underlying request and response are used
        // for the callback.
        try {
            httpReq = (HttpServletRequest) reqIn;
        } catch (ClassCastException cce) {
            // not an http request, fall back to the underlying request
            httpReq = originalRequest;
        }
        try {
            httpResp = (HttpServletResponse) respIn;
        } catch (ClassCastException cce) {
            // not an http response, fall back to the underlying response
            httpResp = originalResponse;
        }

        try {
            // Getting the servlet may compile or load it, so JSP failures surface here.
            s = getServlet(new RequestCallbackImpl(httpReq, httpResp, originalResponse));
        } catch (JspFileNotFoundException jfnfe) {
            // the JSP does not exist, so the servletContext must re-evaluate
            // its mapping for this name
            servletContext.removeServletStub(this.name);
            throw jfnfe;
        } catch (CompilationException ce) {
            // The stub is removed only if it is still the one registered under this name. Another
            // thread may already have replaced it.
            if (this == servletContext.getStubByName(this.name)) {
                // this servlet failed to compile but is still registered
                // under its name, so remove it
                servletContext.removeServletStub(this.name);
            } 
	      throw new ServletException(ce);
        }

        // if we were going to use a single servlet, then set it here.
        // by default, we get the servletPool and service method from this object.
        if (servletPool==null) servletPool = this.servletPool;

        if (s instanceof HttpJspPage) {
            // Lets not invoke it?
            boolean compileOnly = false;
            // jsp_precompile set to "" or "true" means the JSP is only prepared, which getServlet
            // has already done, and service is not called. "false" runs it normally. Any other
            // value gets a 500 and is not run.
            String param = originalRequest.getParameter("jsp_precompile", true);
            if (param != null) {
                if ("".equals(param) || "true".equals(param)) {
                    compileOnly = true;
                } else if (!"false".equals(param)) {
                    // don't invoke servlet and indicate user error.  you see
                    // there is no way to get the param keys and there does not
                    // appear to be a spec restriction on using the param keys
                    // So, in lieu of having to constantly update an exclude list
                    // we just restrict this to not return a result if the param value
                    // is neither true, false, or ''.
                    if (servletPool != null) servletPool.returnInstance(s);
                    originalResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    return;
                }
            }
            if (compileOnly) {
                if (servletPool != null) servletPool.returnInstance(s);
                return;
            }
        }

        Thread        t               = Thread.currentThread();
        ClassLoader   previousLoader = pushEnvironment(t);
        long          start           = System.currentTimeMillis();

        // the gap between the pushEnvironment and Try, is a risk. Better
        // solution is to have a try directly after getServlet(..), with a following
        // pushEnvironmentAndTry... insure to have finally as well
        try {
            // Bugs in servlet engine shouldn't cause other servletcontext threads to be hosed.
            PrivilegedAction action = new ServletInvocationAction(reqIn, respIn, s);
            AuthenticatedSubject actor = null;

            if ( runasUserRole != null ) {
                String runasPrincipal 
                    = servletContext.getWebAppSecurity().getPrincipal(runasUserRole);
                if (runasPrincipal == null)
                    runasPrincipal = runasUserRole;

                try {
                    AuthenticatedSubject tempRet 
                        = getPrincipalAuthenticator().impersonateIdentity(runasPrincipal);
                    if (tempRet != null) {
                        actor = tempRet;
                    }
                } catch (LoginException le) {
                    HTTPLogger.logRunAsUserCouldNotBeResolved(runasUserRole, 
                            getServletName(), 
                            servletContext.getContextPath(), 
                            le);
                    actor = null;
                }
            }
                    
            Object retVal = null;
            // Without a run-as role, or when impersonation fails, the servlet runs under the
            // calling thread's identity.
            if (actor != null) {
                retVal = SecurityServiceManager.runAs(kernelId, actor, action);
            } else {
                retVal = action.run();
            }

            if (retVal != null) {
                if (retVal instanceof AddToMapException) {
                    AddToMapException ex = (AddToMapException)retVal;
		    // make the mapping and service the request
                    ServletStubImpl stub = null;
                    // Lookup and registration happen under the context lock, so concurrent
                    // requests register a pattern only once.
                    synchronized (servletContext) {
                        stub = servletContext.getServletStub(ex.pattern);
                        // An existing stub for the same class is treated as missing, so the stub
                        // carried by the exception is registered in its place.
                        if ( (stub != null) && 
                             stub.getClassName().equals(this.getClassName()) )
                        {
                            stub = null;
                        }
                        if (stub == null) {
                            String newPattern = ex.pattern;
                            if (!servletContext.isJspExactMapping()) {
                                newPattern = ex.pattern + "/*";
                            } 
                            servletContext.registerServletStub(newPattern, ex.sstub);
                            servletContext.registerServletMap(newPattern, newPattern);
                            stub = servletContext.getServletStub(newPattern);
                            Debug.assertion(stub != null);
                        }
                    }
                    // The request is pointed at the new stub before that stub services it.
                    originalRequest.setServletStub(stub);
                    stub.invokeServlet(reqIn, respIn, filterChain);
                } else if (retVal instanceof ServletException) {
                    throw (ServletException) retVal;
                } else if (retVal instanceof UnavailableException) {
                    throw (UnavailableException) retVal;
                } else if (retVal instanceof IOException) {
                    throw (IOException) retVal;
                } else {
                    throw new ServletException((Throwable)retVal);
                }
            }
            invokeCount++;
        }
        finally
        {
            long finish = System.currentTimeMillis();
            long diff = finish-start;
            // Zero-length and negative spans are ignored, so lowExecutionTime stays -1 until a
            // measurable call happens.
            if (diff > 0) {         // diff < 0 for warped time shifts!
                if ((diff < lowExecutionTime) || (lowExecutionTime < 0)) {
                    lowExecutionTime = diff;
                }
                if (diff > highExecutionTime) {
                    highExecutionTime = diff;
                }

                // we don't look at these _too_ closely, but we want the
                // numbers to be somewhat in the ballpark
                synchronized(this) {
                    totalExecutionTime += diff;
                }
            }

            // The pool was read once before getServlet. If a reload replaced this.servletPool
            // while the request ran, the instance belongs to the old pool, so it is destroyed
            // instead of being put into the new one. The old pool's lock keeps this check and the
            // return together.
            if (servletPool != null) {
                // if a redeploy occurred, then the servlet stub may have
                // a new pool, for this request, if so, toss it.
                synchronized(servletPool) {
                    if (this.servletPool != servletPool) {
                        destroyServlet(s);
                    } else {
                        servletPool.returnInstance(s);
                    }
                }
            }

	    // cleanup whatever we did to this threads context.
	    popEnvironment(t, previousLoader);
        }
    }


    final boolean isFutureResponseServlet() {
	return isFutureResponseServlet;
    }

    /**
     * returns true if the servlet has to be recompiled or reloaded.
     */
    protected boolean isStale() throws ServletException, UnavailableException
    {
        Servlet s = null;
	boolean fromPool = false;
	// if we are non-single thread model, we will have a servlet instance
	if (!isSingleThreadModel) {
	    s = this.theServlet;
	} else {
	    // if all the servlet instances have been used, there might
	    // not be any available instances taking too long will take
	    // a long time to detect.
	    // This can happen if a servletinstance hangs for example.
	    if (servletPool != null) {
		try {
		s = (Servlet) servletPool.getInstance();
		} catch (Exception e) {
		}
		if (s!=null) {
		    fromPool = true;
		}
	    }
	}
	// With no instance available, including when the pool could not provide one, the servlet is
	// treated as stale.
	if (s == null) {
	    return true;
	}

	try {
	    // see if it is a user servlet that wants to detect staleness
	    if (s instanceof StaleIndicator) {
		if (((StaleIndicator)s)._isStale()) {
		    return true;
		}
	    }
	    return false;
	} finally {
	    // An instance borrowed for the check goes back to the pool.
	    if (fromPool) {
		returnServlet(s);
	    }
	}
    }

    private boolean needToReload()
     {
        // Only a loaded class with a ChangeAwareClassLoader can be reported as out of date.
        if (clazz != null && contextLoader != null)
        {
            // We can check the classloader to see if it has changed.
            if (!(contextLoader instanceof ChangeAwareClassLoader))
		return false;
	    return !((ChangeAwareClassLoader)contextLoader).upToDate();
	}
	return false;
    }

    private static void log(String s)  {
	System.err.println("[ServletStub]: " + s);
    }

    void popEnvironment(Thread t, ClassLoader previousLoader) {
	javaURLContextFactory.popContext();
	t.setContextClassLoader(previousLoader);
    }

    /**
     * prepare a servlet to be used.  "preparing" the servlet involves a number
     * of steps:<br><br>
     * <ul>
     *   <li> load the appropriate servlet class
     *   <li> create a servlet instance and call servlet.init()
     *
     */
    protected synchronized void prepareServlet(RequestCallback callback)
	throws ServletException, UnavailableException, IOException
    {
	// okay, see if we can be enabled again?
	if (this.unavailException != null) {
	    // A permanent failure is rethrown every time without trying to load again.
	    if (this.permUnavailable) {
		HTTPLogger.logPermUnavailable(
		    servletContext.getLogContext(), this.name);
		throw this.unavailException;
	    } else if (this.unavailTime > System.currentTimeMillis()) {
		HTTPLogger.logTimeUnavailable(
		    servletContext.getLogContext(), this.name, 
			((this.unavailTime-System.currentTimeMillis())/1000));
		throw this.unavailException;
	    } else {
		// can try to use it again
		this.unavailException = null;
	    }
	}

	ClassLoader servletClassLoader = getClassLoader();
	try
        {
	    // The loader is captured after loadClass, so it is the one that resolved the class.
	    // pushEnvironment installs it on request threads.
	    Class loadedClass = servletClassLoader.loadClass(this.className);
	    // to get the class loader loadClass() call when the class is
	    // resolved. 
            contextLoader = servletContext.getServletClassLoader();

            // for GC
            if (clazz != null) {
		destroyServlet(false);
	    }
	    clazz = loadedClass;
	    createInstances();	    
        
	    // Counted only after the instances were created. The first successful prepare counts as 1.
	    reloadCount++;
	} catch (ClassNotFoundException e) {
	    String contextPath = servletContext.getClasspath();
	    String logContext = servletContext.getLogContext();
            // Log the wrapped root exception, if there is one.
            Throwable realThrowable = e.getException();
            if (realThrowable == null) {
                realThrowable = e;
            }
            Loggable loggableHandle =
                HTTPLogger.logServletClassNotFoundLoggable(
                                                           logContext, this.name, this.className, contextPath, 
                                                           realThrowable);
            loggableHandle.log();
            throw new ServletException(loggableHandle.getMessage());
	} catch (NoClassDefFoundError e) {
	    String contextPath = servletContext.getClasspath();
            Loggable loggableHandle = HTTPLogger.logServletClassDefNotFoundLoggable(
                        servletContext.getLogContext(), this.name, this.className,
			contextPath, e);
            loggableHandle.log();
            throw new ServletException(loggableHandle.getMessage());
	} catch (UnsatisfiedLinkError e) {
	    String contextPath = servletContext.getClasspath();
            Loggable loggableHandle =
              HTTPLogger.logServletUnsatisfiedLinkLoggable(
                 servletContext.getLogContext(), this.name, this.className, 
                      contextPath, e);
            loggableHandle.log();
            throw new ServletException(loggableHandle.getMessage());
	} catch (VerifyError e) {
            Loggable loggableHandle =
              HTTPLogger.logServletVerifyErrorLoggable(
                    servletContext.getLogContext(), this.name, this.className, e);
            loggableHandle.log();
            throw new ServletException(loggableHandle.getMessage());
	} catch (ClassFormatError e) {
            Loggable loggableHandle =
              HTTPLogger.logServletClassFormatErrorLoggable(
                    servletContext.getLogContext(), this.name, this.className, e);
            loggableHandle.log();
            throw new ServletException(loggableHandle.getMessage());
	} catch (LinkageError e) {
	    String contextPath = servletContext.getClasspath();
            Loggable loggableHandle =
              HTTPLogger.logServletLinkageErrorLoggable(
                  servletContext.getLogContext(), this.name, this.className, 
                      contextPath, e);
            loggableHandle.log();
            throw new ServletException(loggableHandle.getMessage());
	}
    }

    /**
     * Pushes the environment context and swaps the context class loader. The returned loader must
     * be passed to popEnvironment, which undoes both.
     */
    ClassLoader pushEnvironment(Thread t) {
        javaURLContextFactory.pushContext(servletContext.getEnvironmentContext());

	ClassLoader previousLoader = t.getContextClassLoader();
        // The field is read once so the assertion and the assignment see the same loader.
        ClassLoader loader = contextLoader; // synchronize threads

        Debug.assertion(loader != null, "contextLoader null?");
	t.setContextClassLoader(loader);

	return previousLoader;
    }

    private void reloadServletClassLoader() {
	servletContext.reloadServletClassLoader();
    }

    private final void returnServlet(Servlet s) {
	// we wouldn't have it if we weren't single thread model
	if (isSingleThreadModel) {
	    if (servletPool != null) {
		servletPool.returnInstance(s);
	    }
	}
    }

    // a privileged exception action
    public Object run()
	throws ManagementException
    {
	return new ServletRuntimeMBeanImpl(getRuntimeName(), 
							this, servletContext.getRuntimeMBean());
    }

    void setDestroyAs(String destroyAs) {
	this.destroyAs = destroyAs;
    }

    void setInitAs(String initAs) {
	this.initAs = initAs;
    }

    private void setInitParams(Dictionary initParams) {
        this.initParams = initParams;
        // The dispatch policy is recomputed whenever the parameters change. No parameters means no
        // policy.
        this.dispatchPolicy = this.getInitParameter(DISPATCH_POLICY);
    }

    void setRunAsUserRole(String role) {
	this.runasUserRole = role;
    }

    public String toString() {
	return new StringBuffer().append("ServletStub(")
	    .append(getServletName()).append(",")
	    .append(className).append(")").toString();
    }

    private static class ServletInvocationAction implements PrivilegedAction
    {
	private ServletRequest req;
	private ServletResponse rsp;
	private Servlet servlet;

	// constructor
	ServletInvocationAction(ServletRequest req, ServletResponse rsp,
		Servlet servlet)
	{
	    this.req = req;
	    this.rsp = rsp;
	    this.servlet = servlet;
	}

	/**
	 * Invokes the servlet's service method and returns whatever
	 * it threw, or null.
	 */
	public Object run()
	{
	    try {
		servlet.service(req, rsp);
	    } catch (Throwable t) {
		return t;
	    }
	    return null;
	}
    }

    /**
     * This is an inner class, so init() receives the enclosing stub as its ServletConfig.
     */
    private class ServletInitAction implements PrivilegedAction
    {
	Servlet servlet;

	// constructor
	ServletInitAction(Servlet servlet)
	{
	    this.servlet = servlet;
	}

	public Object run()
	{
	    try {
		servlet.init(ServletStubImpl.this);
	    } catch (Throwable t) {
		return t;
	    }

	    return null;
	}
    }

    private static class ServletDestroyAction implements PrivilegedAction
    {
	Servlet servlet;

	// constructor
	ServletDestroyAction(Servlet servlet)
	{
	    this.servlet = servlet;
	}

	public Object run()
	{
	    try {
		servlet.destroy();
	    } catch (Throwable t) {
		return t;
	    }

	    return null;
	}
    }

}
