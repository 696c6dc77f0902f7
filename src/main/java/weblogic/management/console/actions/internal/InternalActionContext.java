package weblogic.management.console.actions.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ActionException;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.common.DialogAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.Preferences;

/**
 * Per-request record of the actions performed and the problems reported while handling one console
 * request; it registers itself on the page context so static lookups can find it.
 */
public final class InternalActionContext implements ActionContext {

  // Constants ================================================================

  private static final String PAGECONTEXT_ATTRIBUTE = "_wl_internalaction";

  // Instance Variables =======================================================

  private PageContext pageContext;

  private List mActionList = null;
  private Collection mExceptions = null;
  private boolean mIsNavReloadNeeded = false;

  // Constructors =============================================================

  public InternalActionContext(PageContext context) {
    // Registering under a fixed request-scope key means a second context built for the same
    // request replaces the first for getInstance callers.
    pageContext = context;
    pageContext.setAttribute(PAGECONTEXT_ATTRIBUTE, this,
      PageContext.REQUEST_SCOPE);

    mActionList = new ArrayList();
  }

  // Instance Methods =========================================================

  /**
   * Returns the last (i.e., most recently performed) action.
   */
  public Action getAction() {
    int size = mActionList.size();
    if (size == 0) {
      return null;
    } else {
      // Forward actions are never added by setAction, so this is the last non-forward action, not
      // necessarily the last one run.
      return (Action)mActionList.get(size - 1); // last element
    }
  }

  /**
   * Returns the last (i.e., most recently performed) action of the
   * specfied <code>type</code> or <code>null</code> if none was
   * performed.
   */
  public static Action getAction(PageContext context, Class type) {
    InternalActionContext actionContext = getInstance(context);
    if (actionContext != null) {
      List actions = actionContext.getActions();
      if (actions != null) {
        // Walks newest to oldest so the most recent match wins; a subclass of type also matches
        // through isInstance.
        for (int i = actions.size()-1; i>=0; i--) {
          Action action = (Action)actions.get(i);
          if (type.isInstance(action)) {
            return action;
          }
        }
      }
    }
    return null;
  }

  /**
   * Returns all the actions performed within this context.
   */
  public List getActions() {
    return mActionList;
  }

  /**
   * Returns a list of exceptions reported via the
   * {@link #reportException(Throwable)} method or <code>null</code>
   * if no exceptions reported.
   */
  public Collection getExceptions() {
    return mExceptions;
  }

  /**
   * Retrieves the <code>InternalActionContext</code> for the specified
   * <code>PageContext</code>.  Will return <code>null</code> if none
   * was registered for the request.
   */
  public static InternalActionContext getInstance(PageContext context) {
    return (InternalActionContext)context.getAttribute(PAGECONTEXT_ATTRIBUTE,
      PageContext.REQUEST_SCOPE);
  }

  /**
   * Returns the underlying page context on which this action context
   * is based.
   */
  public PageContext getPageContext() {
    return pageContext;
  }

  /**
   * Allows an action to report a problem without throwing an exception.
   * The problem is then recorded in the exception list.
   */
  public void report(String problem) {
    ActionUtils.debug(this,
      "[ActionContext] Problem reported: " + problem);
    // Wraps the text so reported problems and reported throwables share one list.
    reportException(new ActionException(problem, this));
  }

  /**
   * Records the given throwable in the exception list.
   */
  public void reportException(Throwable t) {
    ActionUtils.debug(this,
      "[ActionContext] Exception reported", t);
    // Stays null until the first report, so getExceptions returns null rather than an empty list
    // when nothing went wrong.
    if (mExceptions == null) {
      // lazy create
      mExceptions = new ArrayList();
    }
    mExceptions.add(t);
  }

  /**
   * Records an action as performed and updates the user's preferences from it. Body actions must
   * also be RequestableAction or the cast throws ClassCastException.
   */
  void setAction(Action action) {

    // The preferences live in the session, which a logout has ended: only the actions that
    // change them read them.
    if (action instanceof BodyAction) {
      Helpers.preferences(pageContext).setLastBodyAction((RequestableAction)action);
    }

    if (action instanceof DialogAction) {
      Preferences prefs = Helpers.preferences(pageContext);
      DialogAction dialog = (DialogAction)action;
      String tabId = dialog.getRequestedTab();
      // An explicitly requested tab wins and is remembered; otherwise the remembered tab is
      // applied only when sticky tabs are on.
      if (tabId != null) {
        // 1. requested tab passed as a parameter
        prefs.setLastTab(dialog.getDialogTypeKey(), tabId);
      } else if (prefs.isStickyTabsEnabled()) {
        // 2. requested sticky tab from User preferences
        tabId = prefs.getLastTab(dialog.getDialogTypeKey());
        // May pass null when no tab was remembered for this dialog type.
        dialog.setTab(tabId);
      }
    }

    // Forwards only move to a page, so they are left out of the history that getAction reads.
    if (!(action instanceof ForwardAction)) {
      mActionList.add(action);
    }
  }

}
