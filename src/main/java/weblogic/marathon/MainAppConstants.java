package weblogic.marathon;

import weblogic.tools.ui.AppConstants;

/**
 * The constants of the descriptor editor's windows (those of the tools' frames).
 */
public interface MainAppConstants extends AppConstants {
}
