package weblogic.management.console.actions.common;

import java.io.Serializable;

import weblogic.management.console.actions.RequestableAction;

public interface
	DialogAction
		extends RequestableAction
{
	/**
	 * Get a user-defined key that uniquely identifies the kind of
	 * dialog represented by this impl. Often, the key corresponds
	 * to the name of some MBean type.
	 */
	public Serializable
	getDialogTypeKey();

	/** Get string form of active tab for this type of dialog. */
	public String
	getRequestedTab();

	public void
	setTab( String tab );
}
