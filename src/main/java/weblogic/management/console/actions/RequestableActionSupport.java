package weblogic.management.console.actions;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.management.console.utils.ParamConverter;
import weblogic.management.console.utils.RequestParams;

/**
 * Maps every property with both a getter and a setter to request params, in both directions,
 * through bean introspection.
 */
public abstract class RequestableActionSupport implements RequestableAction {

    /**
     * Methods can remember their propertyDescriptors for faster lookup.
     */
    private PropertyDescriptor[] mPropertyDescriptors = null;
    private BeanInfo mBeanInfo = null;
    private String[] mParamNames = null;

    /**
     * To speed up introspection, cache beanInfo per action class.
     */
    private static Map infos = Collections.synchronizedMap(new HashMap());

    /**
     * Get the Bean Info for this action.
     *
     * @return	BeanInfo for this action.
     */
    private BeanInfo getBeanInfo() throws Exception {

	if (mBeanInfo == null) {
	    mBeanInfo = (BeanInfo)infos.get(getClass());
	    if (mBeanInfo == null) {
		// Introspection stops at RequestableActionSupport, so only subclass properties count; a
		// subclass with getPath and setPath yields the single param "path".
		mBeanInfo = Introspector.getBeanInfo(getClass(),
		    RequestableActionSupport.class);
		infos.put(getClass(), mBeanInfo);
	    }
	}

	return mBeanInfo;
    }

    public String[] getParamNames() {
	// Built once per instance; if introspection fails the trace is printed, null is returned and
	// the next call tries again.
	if (mParamNames == null) {
	    try {
		PropertyDescriptor[] properties = getPropertyDescriptors();
		mParamNames = new String[properties.length];
		for (int i = 0; i < mParamNames.length; i++)
		    mParamNames[i] = properties[i].getName();
	    } catch(Exception e) {
		e.printStackTrace();
	    }
	}
	return mParamNames;
    }

    /**
     * Get a specific param from the specified property descriptor.
     */
    protected void getParam(
	PropertyDescriptor property,
	RequestParams params)
	throws Exception {

	Method method = property.getReadMethod();
	// A null argument array invokes the getter with no arguments.
	Object value = method.invoke(this, null);

	String[] paramValues = ParamConverter.valueToParams(value);
	// A null from valueToParams leaves the property out of the request.
	if (paramValues != null)
	    params.add(property.getName(), paramValues);
    }

    /**
     * Performs this action.
     *
     * @param context
     *	The action context.
     * @return
     *	An action to be performed.  Null if none.
     */
    public abstract Action perform(ActionContext context);

    /**
     * Put the action's params into the request params based on the properties
     * of this class.
     *
     * @param params
     *	The requested params object
     */
    public void getParams(RequestParams params) throws Exception {

	// List of params data types objects.
	PropertyDescriptor[] properties = getPropertyDescriptors();

	// read each valid property of the action and add it to the params.
	for (int i=0; i<properties.length; i++) {
	    Method method = properties[i].getReadMethod();
	    Object value = method.invoke(this, null);
	    String[] paramValues = ParamConverter.valueToParams(value);
	    if (paramValues != null)
		params.add(properties[i].getName(), paramValues);
	}
    }

    /**
     * Get the property descriptors for this class.  Only return those that
     * have both a read and a write method.
     */
    private PropertyDescriptor[]
    getPropertyDescriptors() throws Exception {

	if (mPropertyDescriptors == null) {
	    List properties = new ArrayList();
	    
	    // use the BeanInfo class to get all the properties of this bean.
	    PropertyDescriptor[] props = getBeanInfo().getPropertyDescriptors();

	    if (props != null) {
		// Read-only and write-only properties are dropped, so every param can go out through
		// getParams and come back through setParams.
		for (int i=0; i<props.length; i++) {
		    // Only add the valid properties.
		    if (props[i].getWriteMethod() != null &&
			props[i].getReadMethod() != null)
			properties.add(props[i]);
		}
	    }

	    // An action with no settable properties gets an empty array, not null.
	    mPropertyDescriptors = new PropertyDescriptor[properties.size()];
	    properties.toArray(mPropertyDescriptors);
	}

	return mPropertyDescriptors;
    }

    /**
     * Set a specific param on the specified property descriptor.
     */
    protected void setParam(
	PropertyDescriptor property,
	String[] paramValues)
	throws Exception {

	// Get the type of this param.
	Class type = property.getPropertyType();

	// Convert the param into that type.
	Object value = ParamConverter.paramsToValue(paramValues, type);

	// Get the set method for this property.
	Method method = property.getWriteMethod();

	Object[] args = new Object[1];
	args[0] = value;

	method.invoke(this, args);
    }

    /**
     * Set a the action's params from the request based on the properties
     * of this class.
     *
     * @param params  The requested params object
     */
    public void setParams(RequestParams params) throws Exception {

	// Make sure we have query params.
	if (params == null)
	    return;

	// List of param data types objects.
	PropertyDescriptor[] properties = getPropertyDescriptors();

	// get all valid properties by setting the property of the action
	// using the request info.
	for (int i=0; i<properties.length; i++) {
	    String key = properties[i].getName();
	    String[] values = params.getValues(key);

	    // A property absent from the request keeps its current value.
	    if (values == null)
		continue;

	    setParam(properties[i], values);
	}
    }
}
