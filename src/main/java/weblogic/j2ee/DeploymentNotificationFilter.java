/*
 * JMX notification filter that passes only WebLogic log notifications whose type has J2EE as its
 * second-to-last dot-separated segment; the filter is Serializable.
 */
package weblogic.j2ee;

import java.io.Serializable;

import javax.management.Notification;
import javax.management.NotificationFilterSupport;

import weblogic.management.logging.WebLogicLogNotification;

public final class DeploymentNotificationFilter
    extends NotificationFilterSupport
    implements Serializable
{
    private static final long serialVersionUID = 9189305265523348803L;

    public boolean isNotificationEnabled(Notification notification)
    {
        if ( notification instanceof WebLogicLogNotification ) {
            String notifyType = ((WebLogicLogNotification)notification).getType();

            // Search for .J2EE. in the type
            int indexNext = notifyType.lastIndexOf(".");
            // Example: x.J2EE.y gives indexNext 6 and indexPrev 1, so the segment is J2EE. With
            // only one dot, as in J2EE.x, indexPrev is -1 and the segment starts at the beginning.
            int indexPrev = notifyType.lastIndexOf(".", indexNext - 1);
            if ( notifyType.substring( indexPrev+1, indexNext ).equals("J2EE") )
                return true;
        }
        return false;
    }
}
