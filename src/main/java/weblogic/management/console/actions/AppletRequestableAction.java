package weblogic.management.console.actions;

/**
 *
 * This is the Marker interface for applets
 *
 */
public interface AppletRequestableAction extends RequestableAction { }
