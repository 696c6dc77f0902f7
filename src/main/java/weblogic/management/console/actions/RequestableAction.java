package weblogic.management.console.actions;

import weblogic.management.console.utils.RequestParams;

/**
 * An action that can be requested from the user's browser.  Only a
 * RequestableAction can be passed on to the user's Browser.
 */
public interface RequestableAction extends Action {

    /**
     * Return an array of the param names.
     *
     * @return In general, the param names will be the names of the property
     * descriptors for this action.
     */
    public String[] getParamNames();

    /**
     * Set this action's variables based on the parameters passed in.
     *
     * @param params The requestedParams
     *
     * @exception Exception	If there is any problem setting the requested params.
     */
    public void setParams(RequestParams params) throws Exception;

    /**
     * Get the params that are needed to request this action.
     *
     * @param params The requestedParams
     *
     * @exception Exception	If there is any problem getting this action's
     *				request params.
     */
    public void getParams(RequestParams params) throws Exception;
}
