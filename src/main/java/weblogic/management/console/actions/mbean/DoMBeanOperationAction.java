/*
 * Calls a no-argument method by reflection, either on one MBean or on each bean a scope bean
 * covers, and then returns an action that redirects. Each constructor checks its arguments and
 * resolves the method right away through getMethod, so a bad name or a method with parameters
 * fails at construction with IllegalArgumentException rather than later in perform. perform takes
 * the multiple-bean path when a child class is set and the single-bean path otherwise. Any
 * exception escaping either path becomes an ErrorAction, while a failure on one bean in a loop is
 * reported to the context and the loop goes on.
 */
package weblogic.management.console.actions.mbean;

import java.lang.reflect.Method;
import java.util.Iterator;

import javax.management.DynamicMBean;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.ReflectUtils;
import weblogic.management.runtime.TaskRuntimeMBean;

public final class DoMBeanOperationAction extends RequestableActionSupport {

	
	/**
	 * When non-null, the method is looked up on this class instead of the bean's own class, and
	 * perform runs it on several beans.
	 */
	private Class mChildClass = null;
	private RequestableAction mRedirect = null;
	private String mMethodName = null;
	private DynamicMBean mBean = null;
	
	public DoMBeanOperationAction() {}
	
	public DoMBeanOperationAction(DynamicMBean scope, 
								  Class childClass, 
								  String methodName,
								  RequestableAction redirect) {
		if (scope == null) {
			throw new IllegalArgumentException("scope is null.");
		}
		if (methodName == null) {
			throw new IllegalArgumentException("methodName is null.");
		}
		if (childClass == null) {
			throw new IllegalArgumentException("childClass is null.");
		}
		if (redirect == null) {
			throw new IllegalArgumentException("redirect is null.");
		}
		
		setRedirectAction(redirect);
		setMBean(scope);
		setChildClass(childClass);
		setMethodName(methodName);
		
		// sanity-check methodName
		try {
			getMethod();
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("No such method " + scope.getClass() + "." + methodName + "()");
		}		
	}
	
	/**
	 * No redirect is set here, so performOnSingle will cast the method's result to
	 * TaskRuntimeMBean and show its edit page; the return-type check below is there so that cast
	 * can succeed.
	 */
	public DoMBeanOperationAction(DynamicMBean mbean, String methodName) {
		if (mbean == null) {
			throw new IllegalArgumentException("mbean is null.");
		}
		if (methodName == null) {
			throw new IllegalArgumentException("methodName is null.");
		}
		
		setMBean(mbean);
		setMethodName(methodName);
		
		// sanity-check methodName; it must return a task
		try {
			Method m = getMethod();
			Class returnType = m.getReturnType();
			// The class object is loaded once and kept in the static field for later instances.
			Class taskClass = taskRuntimeMBeanClass != null ? taskRuntimeMBeanClass : (taskRuntimeMBeanClass = loadClass("weblogic.management.runtime.TaskRuntimeMBean"));
			if (!taskClass.isAssignableFrom(returnType)) {
				throw new IllegalArgumentException("No such method " + mbean.getClass() + "." + methodName + "()");
			}
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("No such method " + mbean.getClass() + "." + methodName + "()");
		}		
	}
	
	public DoMBeanOperationAction(DynamicMBean mbean, String methodName, RequestableAction redirect) {
		if (mbean == null) {
			throw new IllegalArgumentException("mbean is null.");
		}
		if (methodName == null) {
			throw new IllegalArgumentException("methodName is null.");
		}
		if (redirect == null) {
			throw new IllegalArgumentException("redirect is null.");
		}
		
		setRedirectAction(redirect);
		setMBean(mbean);
		setMethodName(methodName);
		
		// sanity-check methodName
		try {
			getMethod();
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("No such method " + mbean.getClass() + "." + methodName + "()");
		}		
	}
	
	public Class getChildClass() {
		return mChildClass;
	}
	
	public DynamicMBean getMBean() {
		return mBean;
	}
	
	/**
	 * Looks up the method on the child class if one is set, otherwise on the bean's runtime class.
	 * Methods with parameters are rejected because every invoke in this class passes no arguments.
	 */
	private Method getMethod() throws NoSuchMethodException {
		
		Method m = ReflectUtils.getMethod
			((mChildClass != null) ? mChildClass : mBean.getClass(), mMethodName, null);
		
		if (m.getParameterTypes().length > 0) {
			throw new NoSuchMethodException("Method is not no-arg");
		}
		return m;
	}
	
	public String getMethodName() {
		return mMethodName;
	}
	
	public RequestableAction getRedirectAction() {
		return mRedirect;
	}
	
	public Action perform(ActionContext ctx) {
		
		try {
			if (mChildClass == null) {
				return performOnSingle();
			}
			else {
				return performOnMultiple(ctx);
			}
		} catch (Exception e) {
			return new ErrorAction(e);
		}
	}
	
	private Action performOnMultiple(ActionContext ctx) throws Exception {
	
		Method method = getMethod();

		// For a cluster the method runs on each member server's lifecycle runtime, not on the
		// server bean itself, so the child class must declare a method of that runtime.
		if (mBean instanceof ClusterMBean) {
			
			ServerMBean bean;
			for (Iterator i = MBeans.getServersFor((ClusterMBean)mBean).iterator(); i.hasNext(); ) {
				try {
					bean = (ServerMBean)i.next();		
					method.invoke(bean.lookupServerLifeCycleRuntime(), null);
				} catch (Exception e) {
					ctx.reportException(e);
				}
			}			
			
		} 
		else if (mBean instanceof ServerMBean) {
			// servers are operated on through their lifecycle runtime
			method.invoke(((ServerMBean)mBean).lookupServerLifeCycleRuntime(), null);
		}
		else {
			WebLogicMBean bean;
			// For any other scope, the method runs on every bean of the child class that the scope
			// bean holds.
			for (Iterator i = MBeans.getMBeansScopedBy(mBean, mChildClass).iterator(); i.hasNext(); ) {
				try {
					bean = (WebLogicMBean)i.next();		
					method.invoke(bean, null);
				} catch (Exception e) {
					ctx.reportException(e);
				}
			}
		}
	
		// Returned as it is, unlike the single path, which wraps the redirect in a RedirectAction.
		return mRedirect;
	}
	
	private Action performOnSingle() throws Exception {
		// The result is only used when no redirect was given, in which case it must be a task.
		Object task = getMethod().invoke(mBean, null);
		if (mRedirect != null) {
			return new RedirectAction(mRedirect);
		}
		else {
	        return new RedirectAction(new EditMBeanAction((TaskRuntimeMBean)task));
		}
	}

	static Class taskRuntimeMBeanClass;

	/**
	 * A missing class becomes NoClassDefFoundError, an Error, so the NoSuchMethodException catch
	 * in the constructor does not handle it.
	 */
	static Class loadClass(java.lang.String s) {
		Class class1;
		try {
		    class1 = Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception) {
		    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		return class1;
	}	
	
	public void setChildClass(Class childClass) {
		mChildClass = childClass;
	}
	
	public void setMBean(DynamicMBean mbean) {
		mBean = mbean;
	}
	
	public void setMethodName(String methodName) {
		mMethodName = methodName;
	}
	
	public void setRedirectAction(RequestableAction redirect) {
		mRedirect = redirect;
	}
}
