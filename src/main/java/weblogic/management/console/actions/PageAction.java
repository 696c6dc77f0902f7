package weblogic.management.console.actions;

/**
 * Action attached to JSP page requests.
 */
public interface PageAction extends Action {}
