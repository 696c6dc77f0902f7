/*
 * Builds the list of network channels for a summary table, picks the table's title, and forwards
 * to the table page. perform refills the inherited mBeans list on each call. When the scope bean
 * is a NetworkChannelMBean, the list holds that bean's channels. Otherwise it holds the default
 * and default admin channels, plus configured channels when includeConfiguredChannels is set. The
 * title is looked up in the catalog during perform, so getTitleText returns null until perform has
 * run, and any exception becomes an ErrorAction.
 */
package weblogic.management.console.actions.mbean;

import java.util.ArrayList;
import java.util.Arrays;

import weblogic.management.configuration.NetworkChannelMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.rjvm.NetworkChannel;
import weblogic.rjvm.NetworkChannelGroup;

public final class NetworkChannelSummaryAction extends ListMBeansAction {
    /**
     * Only the boolean constructor and the setter set this flag; the other two constructors leave
     * it false.
     */
    private boolean includeConfiguredChannels;
    private String mTitleText = null;

    public NetworkChannelSummaryAction(boolean includeConfiguredChannels) {
		this.includeConfiguredChannels = includeConfiguredChannels;
	}

    /** Default ctor.
	 */
	public NetworkChannelSummaryAction() {
	}

	/** Construct an instance with a NetworkChannelMBean scope.
	 */
	public NetworkChannelSummaryAction(NetworkChannelMBean scope) {
		super(scope, NetworkChannelMBean.class);
	}

	public boolean getIncludeConfiguredChannels() {
		return includeConfiguredChannels;
	}

	public String getTitleText() {
		return mTitleText;
	}

	/** Retrieve the network channels and store them in #mBeans.
	 */
	public Action perform(ActionContext context) {
		try {
			// make a bucket for the mbeans.
			this.mBeans = new ArrayList();

			Catalog catalog = Helpers.catalog(context.getPageContext());

			// This picks a first title from the flag; it is replaced below when the scope is a
			// single channel bean.
			if (includeConfiguredChannels)
			    mTitleText = catalog.getText("NetworkChannel.title.summary.all");
			else       
			    mTitleText = catalog.getText("NetworkChannel.title.summary.implicit");

			// A NetworkChannelMBean scope takes precedence, so the flag has no effect on which
			// channels are listed here.
			if (getScopeBean() instanceof NetworkChannelMBean) {
				mTitleText = catalog.getText("NetworkChannel.title.summary.this");

                               NetworkChannelMBean nc = (NetworkChannelMBean) getScopeBean();

                               NetworkChannel[] channels = NetworkChannelGroup.getNetworkChannels(nc, false, true);

					// A null array adds nothing, so the table shows no rows instead of failing.
					if (channels != null) {
						this.mBeans.addAll(Arrays.asList(channels));
					}
			}
			else { // default channels, plus configured ones if requested
			    NetworkChannel[] channels;
			    channels = NetworkChannelGroup.getDefaultNetworkChannels();
				if (channels != null)
					this.mBeans.addAll(Arrays.asList(channels));
				channels = NetworkChannelGroup.getDefaultAdminNetworkChannels();
				if (channels != null)
					this.mBeans.addAll(Arrays.asList(channels));
				// Configured channels are appended after the default and admin channels, so they
				// appear last in the list.
				if (this.includeConfiguredChannels) {
				    channels = NetworkChannelGroup.getNetworkChannels(false, true);
					if (channels != null)
						this.mBeans.addAll(Arrays.asList(channels));
				}
			}
		} catch (Exception except) {
			return new ErrorAction(except);
		}

		return new ForwardAction(PAGE);
	}

	public void setIncludeConfiguredChannels(boolean includeConfiguredChannels) {
		this.includeConfiguredChannels = includeConfiguredChannels;
	}

	private static final String PAGE = "/domain/NetworkChannelSummaryTable.jsp";
}
