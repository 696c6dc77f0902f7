/*
 * Starts migrating a migratable target to a destination server from the console. perform first
 * fills this action from the request's form data. It then rejects a missing destination or target
 * with an ErrorAction. Otherwise it finds the migratable-service coordinator runtime MBean through
 * the local MBean home in JNDI and asks it to start a migrate task, passing the JTA flag. The
 * returned task MBean is opened in an EditMBeanAction, and any exception on that path becomes an
 * ErrorAction.
 */
package weblogic.management.console.actions.mbean;

import java.util.Set;

import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.internal.Helper;
import weblogic.management.runtime.MigratableServiceCoordinatorRuntimeMBean;
import weblogic.management.runtime.MigrationTaskRuntimeMBean;
import weblogic.utils.Debug;

public class DoStartMigrationAction extends RequestableActionSupport {

	private MigratableTargetMBean migratableTarget = null;

	private boolean mIsJTA;

	private ServerMBean mDestinationServer;

	//
	//  Constructors
	//

	public DoStartMigrationAction() {
		//empty
	}

	public DoStartMigrationAction(MigratableTargetMBean m,
			boolean isJTA) {
		this.setMigratableTarget(m);
		this.setJTA(isJTA);
	}

	/**
	 * Cached Class for the coordinator runtime MBean type, loaded by name on the first
	 * getCoordinator call and reused afterwards.
	 */
	static Class coordinatorRuntimeMBeanClass;

	static Class classForName(String cname) {
		try {
			return Class.forName(cname);
		} catch (ClassNotFoundException ex) {
			// Turns the checked ClassNotFoundException into an unchecked error, so classForName
			// can be called inside the conditional expression in getCoordinator.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	private MigratableServiceCoordinatorRuntimeMBean getCoordinator()
			throws NamingException {
		MBeanHome home = (MBeanHome) (new Environment()).getInitialContext()
				.lookup("weblogic.management.home.localhome");
		Debug.assertion(home != null);
		// Asks the local MBean home for every MBean of the coordinator type; the type name is
		// derived from the lazily cached Class.
		Set s = home.getMBeansByType(Helper
				.getMBeanTypeName(coordinatorRuntimeMBeanClass != null
						? coordinatorRuntimeMBeanClass
						: (coordinatorRuntimeMBeanClass = classForName("weblogic.management.runtime.MigratableServiceCoordinatorRuntimeMBean"))));
		// Exactly one coordinator is expected; the first element of the set is taken as that
		// coordinator.
		Debug.assertion(s.size() == 1);
		MigratableServiceCoordinatorRuntimeMBean val = (MigratableServiceCoordinatorRuntimeMBean) s
				.iterator().next();
		Debug.assertion(val != null, "coordinator must not be null");
		return val;
	}

	public ServerMBean getDestinationServer() {
		return mDestinationServer;
	}

	public MigratableTargetMBean getMigratableTarget() {
		return this.migratableTarget;
	}

	public boolean isJTA() {
		return mIsJTA;
	}

	public Action perform(ActionContext context) {
		// The null checks below run after the form data is applied, so values that arrive with the
		// request are counted.
		ActionUtils.updateBeanWithFormData(this, context);
		// The destination is checked before the target, so when both are missing the error names
		// the destination.
		if (mDestinationServer == null) {
			return new ErrorAction("No destination server specified.");
		}
		if (this.getMigratableTarget() == null) {
			return new ErrorAction("No migratable target specified.");
		}
		try {
			MigrationTaskRuntimeMBean task = getCoordinator()
					.startMigrateTask(this.migratableTarget,
							mDestinationServer, mIsJTA);
			return new EditMBeanAction(task);
		} catch (Exception ex) {
			// Failures in the JNDI lookup or in startMigrateTask are shown as an error page
			// instead of propagating.
			return new ErrorAction(ex);
		}
	}

	public void setDestinationServer(ServerMBean server) {
		mDestinationServer = server;
	}

	public void setJTA(boolean state) {
		this.mIsJTA = state;
	}

	public void setMigratableTarget(MigratableTargetMBean mt) {
		this.migratableTarget = mt;
	}

}
