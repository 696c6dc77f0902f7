/*
 * Drives the log viewer page for one server or for the whole domain. Bean-style setters copy
 * filters into a LogSearchCriteria, while the target MBean, the relative time window and the
 * notice fields stay on the action itself. perform fixes the output options, turns a relative
 * since value into a start time and checks that the target can be viewed. It then forwards either
 * to the log page or to a notice page that offers to run this same action again. release puts
 * every field back to its starting value.
 */
package weblogic.management.console.actions.log;

import javax.management.DynamicMBean;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.MBeans;
import weblogic.management.logging.LogSearchCriteria;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * Action to support View Log dialog.
 */
public final
class ViewLogAction
    extends RequestableActionSupport
    implements NoticeAction, ReleasableAction {

    private static final String PAGE = "/logviewer/view.jsp";
    private static final Action FORWARD = new ForwardAction(PAGE);

    /**
     * Length in milliseconds of a window counted back from the moment perform runs; null leaves
     * the start time already set on the criteria as it is.
     */
    private Long mSince = null;

    private DynamicMBean mBean = null;

    /**
     * Filled only when perform shows a notice; together with getNoticeText they give the
     * NoticeAction page its message, its button label and the action to re-run.
     */
    private RequestableAction mContinueAction = null;
    private String mContinueLabel = null;
    private boolean mContinuous = false;
    private String mTitleText = null;
    
    private LogSearchCriteria mCriteria = new LogSearchCriteria();

    public ViewLogAction() {}

    public ViewLogAction(DomainMBean mbean) {
        setMBean(mbean);
    }

    public ViewLogAction(ServerMBean mbean) {
        setMBean(mbean);
    }
    
    public String[] getColumns() {
        return mCriteria.getColumns();
    }

    public RequestableAction getContinueAction() {
        return mContinueAction;
    }

    public String getContinueLabel() {
        return mContinueLabel;
    }

    public long getEndTime() {
        return mCriteria.getEndTime();
    }

    public LogSearchCriteria getLogSearchCriteria() {
        return mCriteria;
    }

    public DynamicMBean getMBean() {
        return mBean;
    }

    public int getMaxMessages() {
        return mCriteria.getMaxMessages();
    }

    public String getNoticeText() {
        return getTitleText();
    }

    public String[] getServers() {
        return mCriteria.getServers();
    }

    public String[] getSeverities() {
        return mCriteria.getSeverities();
    }

    public int getSeverityMask() {
        return mCriteria.getSeverityMask();
    }

    public Long getSince() {
        return mSince;
    }

    public long getStartTime() {
        return mCriteria.getStartTime();
    }

    public String getSubString() {
        return mCriteria.getSubString();
    }

    public String[] getSubsystems() {
        return mCriteria.getSubsystems();
    }

    public String getTitleClass() {
        return null;
    }

    public DynamicMBean getTitleMBean() {
        return mBean;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public String[] getUsers() {
        return mCriteria.getUsers();
    }

    public boolean isContinuous() {
        return mContinuous;
    }

    public boolean isNavReloadNeeded() {
        return false;
    }

    public boolean isOngoing() {
        return mCriteria.isOnGoing();
    }

    public boolean isShowStackTraces() {
        return mCriteria.isStackTraces();
    }

    public Action perform(ActionContext ctx) {
        // These two options are set on every run, so the criteria asks for HTML output plus a
        // script that scrolls the page far down.
        mCriteria.setAutoScroll("<script>window.scrollTo(0,100000);</script>");
        mCriteria.setHtmlFormatted(true);

        // Recomputed on each run, so the window slides forward on a retry. With mSince at 3600000
        // and the clock at T, the start time becomes T minus 3600000, which is the last hour. This
        // step comes before the MBean check, so it applies even when an error is returned.
        if (mSince != null) {
            mCriteria.setStartTime(System.currentTimeMillis()-mSince.longValue());
        }
        if (mBean == null) {
            return new ErrorAction("no mbean");
        }
        Catalog cat = Helpers.catalog(ctx.getPageContext());
        // A ServerMBean passes only if lookupServerRuntime returns a runtime MBean. Otherwise the
        // notice page is shown with a try-again button that points back at this action, so the
        // retry keeps the same criteria.
        if (mBean instanceof ServerMBean) {
            ServerMBean testMBean = (ServerMBean)mBean;
            ServerRuntimeMBean rmbean = testMBean.lookupServerRuntime(); 
            if (rmbean == null) {
                mTitleText = cat.getText("logviewer.message.cantfindserver");
                mContinueLabel = cat.getText("notice.tryagain");
                mContinueAction = this;
                return NoticeAction.FORWARD;
            }
        }
        else if (mBean instanceof DomainMBean) {
            // A DomainMBean passes only if it equals the active domain from
            // MBeans.getActiveDomain; any other domain gets the same try-again notice.
            DomainMBean activeDomain = MBeans.getActiveDomain();
            if (!mBean.equals(activeDomain)) {
                mTitleText = cat.getText("logviewer.message.notactivedomain");
                mContinueLabel = cat.getText("notice.tryagain");
                mContinueAction = this;
                return NoticeAction.FORWARD;
            }
        }
        mTitleText = cat.getText("logviewer.title");
        return FORWARD;
    }

    public void release() {
        // The criteria object is replaced rather than cleared, so a reused instance keeps no
        // filters from an earlier request.
        mSince = null;
        mBean = null;
        mContinueAction = null;
        mContinueLabel = null;
        mContinuous = false;
        mTitleText = null;
        mCriteria = new LogSearchCriteria();
    }

    public void setColumns(String[] columns) {
        mCriteria.setColumns(columns);
    }

    public void setContinuous(boolean continuous) {
        mContinuous = continuous;
    }
    
    public void setEndTime(long endTime) {
        mCriteria.setEndTime(endTime);
    }

    /**
     * The MBean type picks the scope. A domain turns on domain-wide logging in the criteria, and a
     * server becomes the host server under its name. Any other type is rejected with
     * IllegalArgumentException after mBean has already been assigned.
     */
    public void setMBean(DynamicMBean mbean) {
        mBean = mbean;
        if (mbean instanceof DomainMBean) {
            mCriteria.setDomainLog(true);
        }
        else if (mbean instanceof ServerMBean) {
            mCriteria.setHostServer(((WebLogicMBean)mbean).getName());
        }
        else {
            throw new IllegalArgumentException(
                new StringBuffer()
                .append("bean must be a Server or Domain: ")
                .append(((WebLogicMBean)mbean).getObjectName())
                .toString()
            );
        }
    }

    public void setMaxMessages(int maxMessages) {
        mCriteria.setMaxMessages(maxMessages);
    }

    public void setOngoing(boolean ongoing) {
        mCriteria.setOnGoing(ongoing);
    }

    public void setServers(String[] servers) {
        mCriteria.setServers(servers);
    }
    
    public void setSeverities(String[] severities) {
        mCriteria.setSeverities(severities);
    }

    public void setSeverityMask(int mask) {
        mCriteria.setSeverityMask(mask);
    }

    public void setShowStackTraces(boolean show) {
        mCriteria.setStackTraces(show);
    }

    /**
     * Pass null to keep a fixed start time; any non-null value overrides setStartTime the next
     * time perform runs.
     */
    public void setSince(Long since) {
        mSince = since;
    }

    public void setStartTime(long startTime) {
        mCriteria.setStartTime(startTime);
    }

    public void setSubString(String subString) {
        mCriteria.setSubString(subString);
    }

    public void setSubsystems(String[] subsystems) {
        mCriteria.setSubsystems(subsystems);
    }

    public void setUsers(String[] users) {
        mCriteria.setUsers(users);
    }
}
