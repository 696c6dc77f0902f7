package weblogic.management.console.actions;

/**
 * Only a body action may be used as the body of a container.  A
 * BodyAction must be able to be
 * requested by clicking on an navigation action so it implements the
 * RequestableAction interface.
 */
public interface BodyAction extends RequestableAction {}
