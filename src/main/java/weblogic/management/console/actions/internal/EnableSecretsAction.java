/*
 * Turns on the secrets preference in the current page's preferences helper, then hands control to
 * a PreferencesAction built with the "preferences.secrets" key.
 */
package weblogic.management.console.actions.internal;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.PreferencesAction;
import weblogic.management.console.helpers.Helpers;

public final class EnableSecretsAction
extends RequestableActionSupport
{
  public Action perform(ActionContext ac) {
    Helpers.preferences(ac.getPageContext()).setSecretsEnabled(true);
    return new PreferencesAction("preferences.secrets");
  }
}
