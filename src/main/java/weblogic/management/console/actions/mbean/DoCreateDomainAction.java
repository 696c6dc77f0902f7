/*
 * Creates a domain in a repository MBean from the name and location fields of a submitted form,
 * then opens it for editing. perform checks for a missing repository, then an empty name, then an
 * empty location, returning a separate ErrorAction for each. createDomain is called only once all
 * three checks pass. An exception from createDomain is returned as an ErrorAction in place of the
 * edit action.
 */
package weblogic.management.console.actions.mbean;

import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.RequestParams;
import weblogic.utils.StringUtils;

/**
 * An action to create a domain and edit it.
 */

public final class DoCreateDomainAction
	extends RequestableActionSupport {

	/**
	 * HTML form field names for submitting the domain name and location.
	 */
	public static final String NAME		= "name";
	public static final String LOCATION	= "location";

	/**
	 * The RepositoryMBean in which the domain will be created.
	 */
	private RepositoryMBean mRepository = null;

	public RepositoryMBean getRepository() {
		return mRepository;
	}

	public Action perform (ActionContext context) {
		if (mRepository == null) {
			return (new ErrorAction("no repository to create domain in"));
		}

		RequestParams params = new RequestParams(context.getPageContext(
			).getRequest()
			);

		String name		= params.getValue(NAME);
		String location	= params.getValue(LOCATION);

		if (StringUtils.isEmptyString(name)) {
			return (new ErrorAction("Domain name must not be null."));
		}

		if (StringUtils.isEmptyString(location)) {
			return (new ErrorAction("Require location to create domain."));
		}

		try {
			mRepository.createDomain(name, location);
		}
		catch (Exception e) {
			return(new ErrorAction(e));
		}

		// The edit action is given the repository and the submitted name rather than a domain
		// object.
		return (new EditDomainAction(mRepository,name));
	}

	public void setRepository(RepositoryMBean value) {
		mRepository = value;
	}
}
