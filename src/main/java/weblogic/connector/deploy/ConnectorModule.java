package weblogic.connector.deploy;

import java.io.File;
import java.io.IOException;

import weblogic.application.ApplicationInfo;
import weblogic.application.CannotRedeployException;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.connector.descriptor.ConnectorDescriptorMBeanImpl;
import weblogic.management.ApplicationContainer;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.jars.VirtualJarFile;

/**
 * This is the actual connector module.
 */

public final class ConnectorModule implements Module {


	/**
	 * Lifecycle states. STARTED is 4, not 3, but the code only compares states for equality, so
	 * the gap has no effect.
	 */
	private final static byte NEW = 0;
	private final static byte PREPARED = 1;
	private final static byte ACTIVATED = 2;
	private final static byte STARTED = 4;
	private byte status = NEW;

	private final static boolean debug = false;

	// is this redeploy
	private boolean isUpdate = false;

	private boolean loadDescriptorEnabled = false;

	private ConnectorComponentMBean connMBean;
	private ApplicationContainer appContainer;
	private ApplicationInfo appInfo;
	private String deploymentId;
	private VirtualJarFile jf;
	private ConnectorDeployer connDeployer;
	private ClassLoader classLoader;

	// path passed to activate()
	private String activePath = null;

	public String getAltDD() {
		return altDD;
	}

	private String altDD = null;

	/**
	 * If the archive cannot be opened, the stack trace is printed and jf stays null. The module is
	 * still built, and prepare, activate and loadDescriptor then fail with a ModuleException.
	 */
	public ConnectorModule(String filePath,
		ComponentMBean connectorComponent,
		String deploymentId,
		ApplicationContainer appContainer,
		ApplicationInfo appInfo) {

		// This cast throws ClassCastException unless the component is a ConnectorComponentMBean.
		this.connMBean = (ConnectorComponentMBean) connectorComponent;
		this.deploymentId = deploymentId;
		this.appContainer = appContainer;
		this.appInfo = appInfo;

		connDeployer = new ConnectorDeployer();

		// initialize the VirtualJarFile for future use
		try {
			File realPath = new File(filePath);
			jf = new VirtualJarFile(realPath);
		} catch (java.io.IOException ioe) {
			ioe.printStackTrace();
		}
	}

	public MultiClassFinder getClassFinder() {
		return appContainer.getFinder();
	}

	public String getName() {
		return connMBean.getName();
	}


	/**
	 * Activate this Connector component. Expected to be called
	 * after <f>prepare()</f> has been called on all components.
	 */

	public final void activate(ClassLoader path, String activePath)
		throws IllegalStateException, ModuleException {
		// The path is recorded before the deployer runs, so it stays set even when activation
		// fails.
		this.activePath = activePath;

		if (jf == null) {
			throw new ModuleException("Cannot open archive for module " + getName());
		}
		try {
			connDeployer.activate(connMBean, jf, path);

		} catch (Exception ex) {
			throw new ModuleException(ex.toString());
		}

		status = ACTIVATED;
	}

	/**
	 * Deactivate this Connector component. Expected to be called
	 * after <f>activate()</f> has been called on all components, and in
	 * the reverse order than <f>activate()</f> was called.
	 */
	public final void deactivate()
		throws IllegalStateException, ModuleException {

		try {
			// Only an activated or started module is undeployed.
			if ((status == ACTIVATED) || (status == STARTED)) {
				connDeployer.undeploy(connMBean);
				// Falls back to PREPARED rather than NEW, so a later prepare() will not run the
				// deployer again.
				status = PREPARED;
				isUpdate = false;
			}
		} catch (UndeploymentException e) {

			throw new ModuleException(e.toString());
		}
	}


	/**
	 * Get the deployment descriptor for this component.
	 */
	public final TopLevelDescriptorMBean loadDescriptor()
	throws ModuleException {
		ConnectorDescriptorMBean descriptor = null;
		if (jf == null) {
			throw new ModuleException("Cannot open archive for module " + getName());
		}
		try {
			descriptor = ConnectorDescriptorMBeanImpl.getConnectorDescriptorMBean(jf);

		} catch (Exception ex) {
			throw new ModuleException(ex.toString());
		}
		// Reading the descriptor clears the flag that setDelta raised, so each change triggers one
		// reload.
		loadDescriptorEnabled = false;
		return descriptor;
	}

	public void initClassLoader(ClassLoader cl) {
		this.classLoader = cl;
	}

	public Class loadClass(String className) throws ClassNotFoundException {
		// Until initClassLoader is called, every lookup fails with the requested name.
		if (classLoader == null) {
			throw (new ClassNotFoundException(className));
		}
		return classLoader.loadClass(className);
	}

	public final boolean isLoadDescriptorEnabled() {
		return loadDescriptorEnabled;
	}

	/**
	 * Prepare this Connector module. A module that is already prepared
	 * cannot be redeployed.
	 */

	public final void prepare(ClassLoader loader)
		throws ModuleException {

		// Only a NEW module runs the deployer. Any other state is left as it is unless a redeploy
		// is pending, and then it is refused.
		if (status == NEW) {
			if (jf == null) {
				throw new ModuleException("Cannot open archive for module " + getName());
			}
			try {
				connDeployer.prepare(connMBean, jf);
			} catch (Exception ex) {
				throw new ModuleException(ex.toString());
			}
			// Now we are prepared
			this.status = PREPARED;
		} else {
			if (isUpdate) {
				throw new CannotRedeployException(this, "Module :" + this + " cannot be redeployed");
			}
		}
	}
	public final void rollback()
		throws IllegalStateException, ModuleException {

		// Undeploys only if the module was activated or started, but always resets to NEW so the
		// next prepare runs again.
		deactivate();

		status = NEW;
	}


	public void setAltDD(String s) {
		altDD = s;
	}

	/**
	 * This is only called in the redeploy case and must figure out if there is
	 * anything to do.
	 *
	 * It must try and matchup the changed files with the paths that it recongnizes
	 * as being part of this module.
	 */

	public final void setDelta(String[] changedFiles, long[] timestamps) {
		// A null list means the change is unknown. Any module past NEW is then treated as updated.
		if (changedFiles != null) {

			// An empty list clears both flags. The loop below then runs zero times.
			if (changedFiles.length == 0) {
				isUpdate = false;
				loadDescriptorEnabled = false;
			}

			for (int i = 0; i < changedFiles.length; i++) {
				// A file belongs to this module when its path starts with the module URI. The
				// first match is enough.
				if (changedFiles[i].startsWith(connMBean.getURI())) {
					loadDescriptorEnabled = true;
					isUpdate = true;
					break;
				}
			}
		} else {
			if (status != NEW) {
				isUpdate = true;
				loadDescriptorEnabled = true;
			}
		}

	}


	/**
	 * No check of the current state: this sets STARTED even on a module that was never activated.
	 */
	public final void start() {
		status = STARTED;
	}

}
