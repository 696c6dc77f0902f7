package weblogic;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.management.InstanceNotFoundException;

import weblogic.management.ApplicationException;
import weblogic.management.DeploymentNotification;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.deploy.TargetStatus;
import weblogic.management.deploy.utils.DeployerHelper;
import weblogic.management.deploy.utils.DeployerTextFormatter;
import weblogic.management.deploy.utils.MBeanHomeTool;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.rmi.extensions.RemoteRuntimeException;

/**
 * Command-line deployer: validates options, starts one deployment task through
 * DeployerRuntimeMBean, then either returns at once or polls the task until it stops or the
 * timeout passes.
 */
public class Deployer extends MBeanHomeTool {
	private DeployerTextFormatter messageFormatter = new DeployerTextFormatter();

	/**
	 * Enable printing of debug info and stack traces
	 */
	boolean debug = false;

	/**
	 * Print progress messages to stdout.
	 */
	boolean verbose = false;

	// options
	private static final String OPTION_VERBOSE = "verbose";
	private static final String OPTION_DEBUG = "debug";
	private static final String OPTION_EXAMPLES = "examples";
	private static final String OPTION_NOWAIT = "nowait";
	private static final String OPTION_NOSTAGE = "nostage";
	private static final String OPTION_STAGE = "stage";
	private static final String OPTION_EXTERNAL_STAGE = "external_stage";
	private static final String OPTION_SOURCE = "source";
	private static final String OPTION_UPLOAD = "upload";
	private static final String OPTION_DELETE_FILES = "delete_files";
	private static final String OPTION_REMOTE = "remote";
	private static final String OPTION_NAME = "name";
	private static final String OPTION_TARGETS = "targets";
	private static final String OPTION_ID = "id";
	private static final String OPTION_TIMEOUT = "timeout";
	private static final String OPTION_CLUSTER_CONSTRAINTS = "enforceClusterConstraints";

	// actions
	private static final String OPTION_ACTIVATE = "activate";
	private static final String OPTION_DEACTIVATE = "deactivate";
	private static final String OPTION_REMOVE = "remove";
	private static final String OPTION_CANCEL = "cancel";
	private static final String OPTION_LIST = "list";
	private static final String OPTION_UNPREPARE = "unprepare";

	// aliases for actions
	private static final String OPTION_DEPLOY = "deploy";
	private static final String OPTION_UNDEPLOY = "undeploy";

	// valid actions presented to the user
	private static String[] options = { OPTION_ACTIVATE, OPTION_DEACTIVATE, OPTION_REMOVE,
			OPTION_CANCEL, OPTION_LIST, OPTION_UNPREPARE };

	// internal action constants
	private static final int ACTION_UNSPECIFIED = -1;
	/**
	 * These values index the options array, so they must stay in the same order as that array.
	 */
	private static final int ACTION_ACTIVATE = 0;
	private static final int ACTION_DEACTIVATE = 1;
	private static final int ACTION_REMOVE = 2;
	private static final int ACTION_CANCEL = 3;
	private static final int ACTION_LIST = 4;
	private static final int ACTION_UNPREPARE = 5;
	/**
	 * Last valid index of options; the scan in getActionFromOpts uses <= against it.
	 */
	private static final int ACTION_MAX = 5;

	/**
	 * Passed to getNextNotification on every pass of the wait loop in runBody, so it caps how long
	 * one pass waits before the running and timeout checks.
	 */
	public static final long MAX_NOTIFICATION_WAIT = 5000;

	
	public Deployer(String[] args) {
		super(args);
	}

	/**
	 * Upfront description testing of the allowable/mandatory combinations of
	 * options. If this method returns, the option combination is valid
	 * 
	 * @throws DeployerException
	 */
	void checkOptions() throws DeployerException {
		// Throws IllegalArgumentException when no action or more than one action is given, before
		// any other rule is checked.
		int actionFromOpts = getActionFromOpts();

		// source is only allowed with activate
		String source = opts.getOption(OPTION_SOURCE);
		if (source != null && actionFromOpts != ACTION_ACTIVATE) {
			throw new IllegalArgumentException(messageFormatter.errorSourceNotAllowed());
		}

		// only one of nostage, stage or external stage should be specified
		boolean noStage = opts.getBooleanOption(OPTION_NOSTAGE, false);
		boolean stage = opts.getBooleanOption(OPTION_STAGE, false);
		boolean externalStage = opts.getBooleanOption(OPTION_EXTERNAL_STAGE, false);

		if (actionFromOpts != ACTION_ACTIVATE && noStage) {
			throw new IllegalArgumentException(messageFormatter.errorNoStageOnlyForActivate());
		}

		if (actionFromOpts != ACTION_ACTIVATE && stage) {
			throw new IllegalArgumentException(messageFormatter.errorStageOnlyForActivate());
		}

		if (actionFromOpts != ACTION_ACTIVATE && externalStage) {
			throw new IllegalArgumentException(messageFormatter
					.errorExternalStageOnlyForActivate());
		}

		// only one of stage, nostage or external stage should be set
		if ((noStage && stage) || (noStage && externalStage) || (stage && externalStage)) {
			// For example, -stage together with -nostage is rejected here.
			throw new IllegalArgumentException(messageFormatter.errorStageOrNoStage());
		}

		// name not allowed with list and cancel.
		String name = opts.getOption(OPTION_NAME);
		if (name != null && (actionFromOpts == ACTION_LIST || actionFromOpts == ACTION_CANCEL)) {
			throw new IllegalArgumentException(messageFormatter.errorNameNotAllowed(translateAction(actionFromOpts)));
		}

		// name required with action activate - when no source is specified
		if (name == null && source == null && actionFromOpts == ACTION_ACTIVATE) {
			throw new IllegalArgumentException(messageFormatter.errorMissingName());
		}

		// name required with actions deactivate, remove and unprepare
		if (name == null
				&& (actionFromOpts == ACTION_DEACTIVATE || actionFromOpts == ACTION_REMOVE || actionFromOpts == ACTION_UNPREPARE)) {
			throw new IllegalArgumentException(messageFormatter.errorMissingName());
		}

	}

	/**
	 * returns the action constants based on the user input like activate
	 * remove
	 * 
	 * @throws IllegalArgumentException
	 *             if no action or more than one action is specified
	 */
	private int getActionFromOpts() throws IllegalArgumentException {
		// Checks actions in options-array order, not command-line order. For -list -activate
		// -remove, seenList becomes "activate,remove,list".
		int action = ACTION_UNSPECIFIED;
		String seenList = null; // list of multiple actions seen

		for (int iCnt = 0; iCnt <= ACTION_MAX; iCnt++) {
			if (opts.containsOption(options[iCnt])) {
				if (action == ACTION_UNSPECIFIED) {
					action = iCnt;
					continue;
				}

				// collect each action in a list so it can be reported if
				// necessary
				if (seenList == null) {
					// Starts the list with the first action found, so it appears in the error too.
					seenList = new String(options[action]);
				}

				seenList = seenList + "," + options[iCnt];
			}
		}

		// was any action specified
		if (action == ACTION_UNSPECIFIED) {
			throw new IllegalArgumentException(messageFormatter.errorMissingAction());
		}

		// ensure only one action
		if (seenList != null) {
			throw new IllegalArgumentException(messageFormatter.errorMultipleActions(seenList));
		}

		return action;
	}

	/**
	 * This method initializes the deployment data object
	 * 
	 * @return deployment data object with the settings from command line.
	 * 
	 */
	private DeploymentData getDeploymentDataFromOpts() throws IllegalArgumentException {
		final DeploymentData data = new DeploymentData(getFilesFromOpts());
		data.setActionFromDeployer(true);

		// Given in seconds and stored in milliseconds, e.g. 30 becomes 30000. Zero leaves the
		// DeploymentData default unchanged.
		final int timeOut = opts.getIntegerOption(OPTION_TIMEOUT, 0);
		if (timeOut != 0)
			data.setTimeOut(1000 * timeOut);

		final boolean enforceClusterConstraints = opts
				.getBooleanOption(OPTION_CLUSTER_CONSTRAINTS, false);
		data.setClusterConstraints(enforceClusterConstraints);

		final HashMap /* String, ArrayList */targetMap = new HashMap();
		// validates the action options
		getActionFromOpts();

		data.setDelete(opts.getBooleanOption(OPTION_DELETE_FILES, false));
		if (debug) {
			System.out.println(new StringBuffer().append("DeploymentData : ").append(data.toString()).toString());
		}

		// get targets
		final String targetsString = opts.getOption(OPTION_TARGETS);
		// Without -targets the data has no targets; activate may then add the admin server.
		if (targetsString == null)
			return data;

		final StringTokenizer stoken = new StringTokenizer(targetsString, ",");

		while (stoken.hasMoreTokens()) {
			String curToken = stoken.nextToken();

			// ignore empty string
			if (curToken == null || curToken.length() == 0)
				continue;

			String targetName = null;
			String subTargetName = null;
			// Each token is "name@target" or a plain "target". For "a@cl1,b@cl1,srv2", the map is
			// {cl1=[a,b], srv2=[]}.
			final int separator = curToken.indexOf('@');

			if (separator != -1) {
				// If separator is present, the first part is the targetname
				targetName = curToken.substring(0, separator);
				subTargetName = curToken.substring(separator + 1);
			} else {
				subTargetName = curToken;

			}
			// Keyed by the text after '@', so names that share a target are grouped. Repeated
			// names are kept twice.
			ArrayList allTargets = (ArrayList) targetMap.get(subTargetName);
			if (allTargets == null) {
				allTargets = new ArrayList();
				targetMap.put(subTargetName, allTargets);
			}
			if (targetName != null)
				allTargets.add(targetName);

		}

		// HashMap order is unspecified, so targets are added to the data in no fixed order.
		for (final Iterator iter = targetMap.keySet().iterator(); iter.hasNext();) {
			String targetName = (String) iter.next();
			final ArrayList targets = (ArrayList) targetMap.get(targetName);
			if (!targets.isEmpty()) {
				data.addTarget(targetName, (String[]) targets.toArray(new String[targets.size()]));

			}
			else{
				// no names given before '@': add the target on its own
				data.addTarget(targetName, (String[]) null);
			}
		}
		
		return data;
	}

	/**
	 * Returns a list of files requested by the user. If no files were specified
	 * then null is returned.
	 */
	String[] getFilesFromOpts() {
		// use the files specified by the opts arg
		String[] files = opts.args();
		// An empty argument list is turned into null, so callers only need to test for null.
		if ((files != null) && (files.length == 0)) {
			files = null;
		}
		return files;
	}

	/**
	 * This method should be called when enforcing the -name switch.
	 * 
	 * @return the name of the application or throws an exception if no name
	 *         is found
	 * 
	 * @throws DeployerException
	 *             if neither the name nor the source is set
	 */
	String getNameRequired() throws DeployerException {
		// get name of the object
		String name = opts.getOption(OPTION_NAME);

		// An empty -name is treated the same as a missing one.
		if (name == null || name.length() == 0) {
			// if name not specified, then get from the file name
			String fileName = opts.getOption(OPTION_SOURCE);
			if (fileName == null) {
				throw new DeployerException(messageFormatter.errorMissingName());
			}
			fileName = new File(fileName).getName();
			// Cuts at the first period, so "/apps/my.app.ear" gives the name "my".
			int indexOfPeriod = fileName.indexOf('.');
			name = (indexOfPeriod == -1 ? fileName : fileName.substring(0, indexOfPeriod));
		}
		return name;
	}

	public static void main(String[] args) {
		try {
			new Deployer(args).run();
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

    public void prepare() {
		super.prepare();

        opts.setUsageHeader(messageFormatter.usageHeader());
        opts.setUsageArgs(messageFormatter.usageArgs());
        opts.setUsageFooter(messageFormatter.usageTrailer());

		opts.addFlag(OPTION_VERBOSE, messageFormatter.usageVerbose());
		opts.addFlag(OPTION_DEBUG, messageFormatter.usageDebug());
        opts.addFlag(OPTION_EXAMPLES, messageFormatter.usageExamples());
		opts.addFlag(OPTION_UPLOAD, messageFormatter.usageUpload());
		opts.addFlag(OPTION_DELETE_FILES, messageFormatter.usageDeleteFiles());
		opts.addFlag(OPTION_REMOTE, messageFormatter.usageRemote());
        opts.addFlag(OPTION_NOSTAGE, messageFormatter.usageNoStage());
        opts.addFlag(OPTION_EXTERNAL_STAGE, messageFormatter.usageExternalStage());
		opts.addFlag(OPTION_STAGE, messageFormatter.usageStage());
        opts.addFlag(OPTION_NOWAIT, messageFormatter.usageNoWait());
		opts.addFlag(OPTION_CLUSTER_CONSTRAINTS, messageFormatter.usageEnforceClusterConstraints());
		opts.addOption(OPTION_TIMEOUT, messageFormatter.exampleTimeout(), messageFormatter.usageTimeout());
		opts.addOption(OPTION_SOURCE, messageFormatter.exampleSource(), messageFormatter.usageSource());
		opts.addOption(OPTION_NAME, messageFormatter.exampleName(), messageFormatter.usageName());
		opts.addOption(OPTION_TARGETS, messageFormatter.exampleTargets(), messageFormatter.usageTargets());
		opts.addOption(OPTION_ID, messageFormatter.exampleId(), messageFormatter.usageId());

		opts.addFlag(OPTION_ACTIVATE, messageFormatter.usageActivate());
		opts.addFlag(OPTION_DEACTIVATE, messageFormatter.usageDeactivate());
		opts.addFlag(OPTION_UNPREPARE, messageFormatter.usageUnprepare());
		opts.addFlag(OPTION_REMOVE, messageFormatter.usageRemove());
		opts.addFlag(OPTION_CANCEL, messageFormatter.usageCancel());
		opts.addFlag(OPTION_LIST, messageFormatter.usageList());
		
		opts.addFlag(OPTION_DEPLOY, messageFormatter.usageDeploy());
		opts.addFlag(OPTION_UNDEPLOY, messageFormatter.usageUndeploy());
		
		// add aliases
		opts.addAlias(OPTION_DEPLOY, OPTION_ACTIVATE);
		opts.addAlias(OPTION_UNDEPLOY, OPTION_UNPREPARE);

		setRequireExtraArgs(false);
    }

	public void runBody() throws Exception {
		// if the option -examples is set then just print out examples

		if (opts.getBooleanOption(OPTION_EXAMPLES, false)) {
			System.out.println(messageFormatter.showExamples());
			return;
		}

		// verify option combination
		checkOptions();

		verbose = opts.getBooleanOption(OPTION_VERBOSE, false);
		debug = opts.getBooleanOption(OPTION_DEBUG, false);
		boolean noWait = opts.getBooleanOption(OPTION_NOWAIT, false);
		boolean upload = opts.getBooleanOption(OPTION_UPLOAD, false);
		// In seconds; zero means wait without a deadline.
		long timeOut = opts.getIntegerOption(OPTION_TIMEOUT, 0);
		boolean noStage = opts.getBooleanOption(OPTION_NOSTAGE, false);
		boolean externalStage = opts.getBooleanOption(OPTION_EXTERNAL_STAGE, false);
		boolean stage = opts.getBooleanOption(OPTION_STAGE, false);
		boolean remote = opts.getBooleanOption(OPTION_REMOTE, false);
		opts.getBooleanOption(OPTION_CLUSTER_CONSTRAINTS, false);

		// setting stack trace printing based on debug flag
		setShowStackTrace(debug);

		// get MBeanHome
		MBeanHome mbeanHome = getMBeanHome();
		DeployerHelper deployerHelper = new DeployerHelper(mbeanHome);

		// get the deployer
		DeployerRuntimeMBean deployer = deployerHelper.getDeployer();

		if (deployer == null) {
			throw new DeployerException(messageFormatter.errorUnableToAccessDeployer());
		}

		// optional task id
		String id = opts.getOption(OPTION_ID);
		DeploymentTaskRuntimeMBean task = null;

		// run activate, deactivate etc.
		switch (getActionFromOpts()) {
		// activate
		case ACTION_ACTIVATE:
			// get name of the object
			String name = getNameRequired();

			// get source, or upload it
			String source = opts.getOption(OPTION_SOURCE);

			if (upload) {
				if (source == null) {
					throw new IllegalArgumentException(messageFormatter
							.errorMissingSourceForUpload());
				}

				// Without -adminurl, a default local admin URL is used.
				String url = opts.getOption("adminurl", "http://localhost:7001");
				// From here on, source is the value returned by the upload, not the local path.
				source = deployerHelper.uploadSource(url, getUser(), getPassword(), source,
						getFilesFromOpts(), name);
			} else {
				// With -remote, the source path is passed on unchanged.
				if (!remote && source != null) {
					if (source.length() < 2 || source.charAt(1) != ':') {
						// paths with a drive letter are already absolute
						source = new File(source).getAbsolutePath();
					}
				}
			}

			String stageOption = null;

			// checkOptions allows at most one of these flags, so at most one assignment takes
			// effect. If none is set, stageOption stays null.
			if (stage) {
				stageOption = "stage";
			}

			if (noStage) {
				stageOption = "nostage";
			}

			if (externalStage) {
				stageOption = "external_stage";
			}

			DeploymentData data = getDeploymentDataFromOpts();

			// The admin server is added as a target only when the application is not found. If it
			// is found, the data stays without targets.
			if (source != null
					&& (data.getTargets() == null || data.getTargets().length == 0)) {
				try {
					WebLogicMBean mbean = deployerHelper.getApplication(name);
					if (debug) {
						System.out.println(new StringBuffer().append("Got mbean: ").append(
								mbean.getObjectName()).toString());
					}
				} catch (InstanceNotFoundException ie) {
					// add admin server as target
					data.addTarget(deployerHelper.getAdminServerName(), (String[]) null);
					if (debug) {
						System.out.println(new StringBuffer().append("Added target: ").append(
								deployerHelper.getAdminServerName()).toString());
					}
				}
			}

			task = deployer.activate(source, name, stageOption, data, id, false);
			// Listening is set up before start() so that notifications sent as the task begins can
			// reach getNextNotification.
			deployerHelper.initiateListening(task);
			// start task
			task.start();

			break;
		case ACTION_DEACTIVATE:
			task = deployer.deactivate(getNameRequired(), getDeploymentDataFromOpts(), id, false);
			deployerHelper.initiateListening(task);
			// start task
			task.start();
			break;
		case ACTION_REMOVE:
			task = deployer.remove(getNameRequired(), getDeploymentDataFromOpts(), id, false);
			deployerHelper.initiateListening(task);
			// start task
			task.start();
			break;
		case ACTION_UNPREPARE:
			task = deployer.unprepare(getNameRequired(), getDeploymentDataFromOpts(), id, false);
			deployerHelper.initiateListening(task);
			// start task
			task.start();
			break;

		// After cancel the switch falls through to the wait code, so the cancelled task is
		// followed until it stops unless -nowait is given.
		case ACTION_CANCEL:
			if (id == null) {
				throw new IllegalArgumentException(messageFormatter.errorMissingId());
			}

			// cancel task
			task = deployerHelper.getTaskByID(id);
			if (task == null) {
				throw new DeployerException(messageFormatter.errorTaskNotFound(id));
			}
			task.cancel();

			break;
		// List always returns here and never reaches the wait loop.
		case ACTION_LIST:
			// list tasks
			showTaskInformationHeader();
			if (id == null) {
				DeploymentTaskRuntimeMBean[] tasks = deployerHelper.getAllTasks();
				for (int i = 0; i < tasks.length; i++) {

					if (debug) {
						System.out.println(new StringBuffer().append("id=")
								.append(tasks[i].getId()).append(" isRunning=")
								.append(tasks[i].isRunning()).toString());
					}
					showTaskInformation(tasks[i]);
				}

				return;
			}
			task = deployerHelper.getTaskByID(id);
			if (task == null) {
				throw new DeployerException(messageFormatter.errorTaskNotFound(id));
			}
			showTaskInformation(task);
			return;
		}

		// print no wait message and return
		if (noWait) {
			System.out.println(messageFormatter.messageStartedTask(task.getId()));
			return;
		} else {
			System.out.println(messageFormatter.messageWaitingForNotifications());
		}

		// may need task id
		if (id == null) {
			// Without -id, notifications are labelled with the id of the task just started.
			id = task.getId();
		}

		// figure out the absolute exit time
		long exitTime = 0;
		if (timeOut != 0) {
			// Absolute deadline in milliseconds, e.g. timeOut 60 gives now + 60000.
			exitTime = System.currentTimeMillis() + (timeOut * 1000);
		}

		int exitStatus = 0;
		try {
			// wait for task to complete
			while (true) {
				if (!task.isRunning()) {
					showTaskInformationHeader();
					ArrayList allMessages = showTaskInformation(task);
					// Exit status is the number of failure entries, e.g. two failed targets give
					// exit code 2 and success gives 0. With -noexit, a nonzero count is thrown
					// instead of exiting.
					exitStatus = allMessages.size();
					if (!opts.hasOption("noexit"))
						System.exit(exitStatus);
					else if (exitStatus != 0)
						throw new DeployerException(new StringBuffer().append(
								"Deployment exit status=").append(exitStatus).append("\n").append(
								allMessages).toString());
					else
						return;
				}

				// wait for notification
				DeploymentNotification notf = deployerHelper
						.getNextNotification(MAX_NOTIFICATION_WAIT);

				if (verbose) {
					if (notf != null) {
						showDeploymentNotificationInformation(id, notf);
					}
				} else {
					// print a dot
					if (task.isRunning()) {
						// The dot is printed only while the task is still running, so no dot
						// follows the final state.
						System.out.print(".");
					}
				}

				if (debug) {
					System.out.println(new StringBuffer().append("id").append(id).append(
							" is running ").append(task.isRunning()).toString());
					showTaskInformation(task);
				}

				// have we timed out.
				if (exitTime != 0) {
					// On timeout the task may still be running. Only failures recorded so far
					// count toward the exit status.
					if (exitTime <= System.currentTimeMillis()) {
						showTaskInformationHeader();
						ArrayList allMessages = showTaskInformation(task);
						exitStatus = allMessages.size();
						if (!opts.hasOption("noexit"))
							System.exit(exitStatus);
						else if (exitStatus != 0)
							throw new DeployerException(new StringBuffer().append(
									"Deployment exit status=").append(exitStatus).append("\n")
									.append(allMessages).toString());
						else
							return;
					}
				}
			}

		} catch (Exception e) {
			// DeployerExceptions thrown inside the loop, including the -noexit failure, pass
			// through unchanged.
			if (e instanceof RemoteRuntimeException) {
				// if remote runtime exception, then most likely we lost
				// connection to AdminServer.
				throw new DeployerException(messageFormatter.errorLostConnection());
			} else {
				throw e;
			}
		}
	}

	/**
	 * Notification is displayed if flag verbose is true.
	 */
	private void showDeploymentNotificationInformation(String id, DeploymentNotification notf) {
		String type = translateNotificationType(notf.getType());

		System.out.println(messageFormatter.showDeploymentNotification(id, type, notf.getAppName(),
				notf.getServerName()));
	}

	/**
	 * @returns ArrayList of messages of targets whose state is failed; empty
	 *          if there are none.
	 */
	private ArrayList showTaskInformation(DeploymentTaskRuntimeMBean task) {
		// Returns one entry per failed target. When there are no targets, it returns a single
		// entry if the task itself failed.
		ArrayList allFailureMessages = new ArrayList();
		// get id, task, state and target detail
		String id = task.getId();
		String taskType = translateTask(task.getTask());
		String src = task.getSource();
		String name = task.getApplicationName();

		TargetStatus[] targets = task.getTargets();
		// Task-level states differ from target-level ones: for a task 3 means failed, while for a
		// target 2 means failed.
		if (targets.length == 0) {
			// task states: 2 = finished without errors, 3 = failed
			if (task.getState() == 2) {
				System.out.println(messageFormatter.messageNoRealTargets());
			} else if (task.getState() == 3) {
				// no checked exceptions thrown
				Throwable t = task.getError();
				String message = messageFormatter.noMessage();
				if (t != null) {
					message = t.getMessage();
				}
				System.out.println(messageFormatter.errorNoRealTargets(message));
				allFailureMessages.add(message);
			} else {
				System.out.println(messageFormatter.messageNoTargetsRunning());
			}

			return allFailureMessages;
		}

		for (int iCnt = 0; iCnt < targets.length; iCnt++) {
			TargetStatus target = targets[iCnt];

			String targetName = target.getTarget();
			int type = target.getType();
			int state = target.getState();

			String strType = translateTargetType(type);
			String strState = translateStatus(state);

			// print all the information for this target
			System.out.print(new StringBuffer().append(id).append("\t").append(taskType).append(
					"\t").append(strState).append("\t").append(targetName).append("\t").append(
					strType).append("\t").append(name).append("\t").append(src).append("\t")
					.toString());

			StringBuffer failureMessages = new StringBuffer();
			Exception[] allMessages = target.getMessages();

			// Stops at the first null entry, so later messages in the array are not shown.
			for (int mCnt = 0; (mCnt < allMessages.length) && (allMessages[mCnt] != null); mCnt++) {
				// append failure message
				failureMessages.append(translateDeploymentMessage(allMessages[mCnt]));
				System.out.print(translateDeploymentMessage(allMessages[mCnt]));
			}

			System.out.println();
			System.out.flush();

			// if target state is failed (2), then add all the failure messages to
			// allFailureMessages
			if (state == 2) {
				allFailureMessages.add(failureMessages.toString());
			}
		}

		return allFailureMessages;
	}

	private void showTaskInformationHeader() {
		System.out.println("");
		System.out.println(messageFormatter.showListHeader());
	}

	private String translateAction(int action) {
		// Callers must pass a valid action index; ACTION_UNSPECIFIED (-1) would go past the array
		// bounds.
		return options[action];
	}

	/*
	 * This translates from application exception to messages, if the exception
	 * is not an application exception, it returns a newline followed by its
	 * message.
	 */
	private String translateDeploymentMessage(Exception exp) {
		StringBuffer strBuffer;
		if (exp instanceof ApplicationException) {
			ApplicationException depExp = (ApplicationException) exp;
			strBuffer = new StringBuffer("\nException:");
			strBuffer.append(new StringBuffer().append(depExp.getClass().getName()).append(": ")
					.toString());
			strBuffer.append(depExp.getApplicationMessage());
			strBuffer.append("\n");

			// Modules come out in Hashtable key order, which is unspecified.
			Hashtable errors = depExp.getModuleErrors();
			if (errors != null && errors.size() != 0) {
				for (Iterator iter = errors.keySet().iterator(); iter.hasNext();) {
					String module = (String) iter.next();
					String errMsg = (String) errors.get(module);

					strBuffer.append("\tModule: ");
					strBuffer.append(module);

					strBuffer.append("\tError: ");
					strBuffer.append(errMsg);
					strBuffer.append("\n");

					// Stack traces of module errors are added only in verbose mode.
					if (verbose) {
						Throwable t = depExp.getTargetException(module);
						if (t != null) {
							StringWriter stringWriter = new StringWriter();
							PrintWriter printWriter = new PrintWriter(stringWriter);

							strBuffer.append(t.getMessage());
							t.printStackTrace(printWriter);
							strBuffer.append(stringWriter.toString());
							strBuffer.append("\n");
						}
					}

				}
			}
		} else {
			strBuffer = new StringBuffer(new StringBuffer().append("\n").append(exp.getMessage())
					.toString());
		}
		return strBuffer.toString();
	}

	/**
	 * Translates the notification type to a localized message.
	 */
	private String translateNotificationType(String type) {
		if ("weblogic.management.deployment.activated".equals(type)) {
			return messageFormatter.messageNotificationActivated();
		} else if ("weblogic.management.deployment.activating".equals(type)) {
			return messageFormatter.messageNotificationActivating();
		} else if ("weblogic.management.deployment.deactivated".equals(type)) {
			return messageFormatter.messageNotificationDeactivated();
		} else if ("weblogic.management.deployment.deactivating".equals(type)) {
			return messageFormatter.messageNotificationDeactivating();
		} else if ("weblogic.management.deployment.prepared".equals(type)) {
			return messageFormatter.messageNotificationPrepared();
		} else if ("weblogic.management.deployment.preparing".equals(type)) {
			return messageFormatter.messageNotificationPreparing();
		} else if ("weblogic.management.deployment.unprepared".equals(type)) {
			return messageFormatter.messageNotificationUnprepared();
		} else if ("weblogic.management.deployment.unpreparing".equals(type)) {
			return messageFormatter.messageNotificationUnpreparing();
		} else if ("weblogic.management.deployment.failed".equals(type)) {
			return messageFormatter.messageNotificationFailed();
		} else {
			// Types not listed here are shown as the raw type string.
			return type;
		}
	}

	/**
	 * Translates the state type to a meaningful message state
	 */
	private String translateStatus(int state) {
		switch (state) {
		case 0:
			return messageFormatter.messageStateInit();
		case 1:
			return messageFormatter.messageStateInProgress();
		case 2:
			return messageFormatter.messageStateFailed();
		case 3:
			return messageFormatter.messageStateSuccess();

		}
		// Unknown states give null, which StringBuffer.append prints as "null".
		return null;
	}

	/**
	 * Translates the TargetType to a meaningful message state
	 */
	private String translateTargetType(int type) {
		if (type == 1) {
			return messageFormatter.messageServer();
		} else if (type == 2) {
			return messageFormatter.messageCluster();
		} 
		// Any type other than 1 or 2 is reported as unknown.
		return messageFormatter.messageUnknown();
	}

	private String translateTask(int taskID) {
		switch (taskID) {
		case 1:
			return messageFormatter.messageActivate();
		case 3:
			return messageFormatter.messageDeactivate();
		case 4:
			return messageFormatter.messageRemove();
		case 5:
			return messageFormatter.messageUnprepare();
		}
		// Codes not listed here, including 2, give null.
		return null;
	}

}
