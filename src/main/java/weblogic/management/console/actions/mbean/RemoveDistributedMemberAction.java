package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;

import weblogic.management.configuration.JMSDistributedDestinationMBean;
import weblogic.management.configuration.JMSDistributedDestinationMemberMBean;
import weblogic.management.configuration.JMSDistributedQueueMBean;
import weblogic.management.configuration.JMSDistributedQueueMemberMBean;
import weblogic.management.configuration.JMSDistributedTopicMBean;
import weblogic.management.configuration.JMSDistributedTopicMemberMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.MBeans;
import weblogic.utils.StringUtils;

/** Removes a member from a distributed destination.
 */
public final class RemoveDistributedMemberAction
	extends RequestableActionSupport {

	/**
	 * Step values: PROMPT shows the confirmation page, REMOVE deletes the member. Any other value
	 * skips both and goes straight to the finished action.
	 */
	public static final int PROMPT = 0;
	public static final int REMOVE = 1;

	private static final String PAGE =
		"/domain/remove_distributed_member.jsp";

	/** Default ctor for RequestableAction.
	 */
	public RemoveDistributedMemberAction() {
	}

	/** Ctor with queue and member.
	 * @param	queue	jms distributed queue mbean
	 * @param	member	distributed queue member
	 */
	public RemoveDistributedMemberAction(
		JMSDistributedQueueMBean queue,
		JMSDistributedQueueMemberMBean member) {

		if (queue == null)
			throw new IllegalArgumentException("no queue specified.");
		if (member == null)
			throw new IllegalArgumentException("no member specified.");

		this.mDestination = queue;
		this.mMember = member;

		// Both typed constructors start at the prompt, so removal needs a later request that sets
		// the step to REMOVE.
		setStep(PROMPT);
	}

	/** Ctor with topic and member.
	 * @param	topic	jms distributed topic mbean
	 * @param	member	distributed topic member
	 */
	public RemoveDistributedMemberAction(
		JMSDistributedTopicMBean topic,
		JMSDistributedTopicMemberMBean member) {

		if (topic == null)
			throw new IllegalArgumentException("no topic specified.");
		if (member == null)
			throw new IllegalArgumentException("no member specified.");

		this.mDestination = topic;
		this.mMember = member;

		setStep(PROMPT);
	}

	/** Get the destination (queue or topic) against which to perform.
	 */
	public JMSDistributedDestinationMBean getDestination() {
		return mDestination;
	}

	/** Action to perform when finished.
	 */
	public EditMBeanAction getFinishedAction() {

		return new EditMBeanAction(mDestination, "config.members");
	}

	/** Get the member to remove.
	 */
	public JMSDistributedDestinationMemberMBean getMember() {
		return mMember;
	}

	/**
	 * Returns the name of the physical queue or topic behind the member, or null when the member
	 * has none or is of neither type.
	 */
	public String getMemberPhysicalName() {
		if (mMember instanceof JMSDistributedQueueMemberMBean) {
			if (((JMSDistributedQueueMemberMBean) mMember).getJMSQueue() ==
				null)
				return null;

			return ((JMSDistributedQueueMemberMBean)
				mMember).getJMSQueue().getName();
		}

		if (mMember instanceof JMSDistributedTopicMemberMBean) {
			if (((JMSDistributedTopicMemberMBean) mMember).getJMSTopic() ==
				null)
				return null;

			return ((JMSDistributedTopicMemberMBean)
				mMember).getJMSTopic().getName();
		}

		return null;
	}

	/** Get the deletion step.
	 */
	public int getStep() {
		return mStep;
	}

	/** Prompts for or performs the removal, depending on the step.
	 * @param	ctx action context
	 */
	public Action perform(ActionContext ctx) {

		// ensure destination and member
		if (mDestination == null)
			return new ErrorAction("no destination");
		if (mMember == null)
			return new ErrorAction("no member");

		// show the prompt page
		if (mStep == PROMPT) {
			return FORWARD;

		// remove the member
		} else if (mStep == REMOVE) {
			try {
				// look up the physical destination if requested
				DynamicMBean physical = null;
				// Any non-empty also-delete parameter asks for the physical destination to be
				// removed as well.
				String physDelete = ctx.getPageContext(
					).getRequest().getParameter("also-delete");
				if (!StringUtils.isEmptyString(physDelete)) {

					// The member cast is chosen by destination type, so the member must match it.
					// A mismatch throws ClassCastException, which becomes an ErrorAction.
					if (mDestination instanceof JMSDistributedQueueMBean)
						physical =
							((JMSDistributedQueueMemberMBean)
								mMember).getJMSQueue();
					else
						physical =
							((JMSDistributedTopicMemberMBean)
								mMember).getJMSTopic();
				}

				// delete the member
				if (mMember instanceof JMSDistributedQueueMemberMBean)
					MBeans.deleteMBean(
						(JMSDistributedQueueMemberMBean) mMember);
				else if (mMember instanceof JMSDistributedTopicMemberMBean)
					MBeans.deleteMBean(
						(JMSDistributedTopicMemberMBean) mMember);

				// delete the physical destination if requested
				if (physical != null)
					MBeans.deleteMBean(physical);

				// save changes
				MBeans.saveDomain(MBeans.getDomainFor(mDestination));

			} catch (Exception except) {
				return new ErrorAction(except);
			}
		}

		// Both the REMOVE path and an unknown step return to the destination's members tab.
		return getFinishedAction();
	}

	/** Sets the destination to edit.
	 * @param dest jms queue or topic to perform upon.
	 */
	public void setDestination(JMSDistributedDestinationMBean dest) {
		this.mDestination = dest;
	}

	/** Sets the member to remove.
	 * @param member mbean to remove
	 */
	public void setMember(JMSDistributedDestinationMemberMBean member) {
		this.mMember = member;
	}

	/** Set the deletion step.
	 * @param	step	integer step constant
	 */
	public void setStep(int step) {
		mStep = step;
	}

	private static final ForwardAction FORWARD = new ForwardAction(PAGE);
	private static final boolean VERBOSE = false;

	private JMSDistributedDestinationMBean mDestination;
	private JMSDistributedDestinationMemberMBean mMember;
	private int mStep;
}
