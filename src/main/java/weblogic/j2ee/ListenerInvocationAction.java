package weblogic.j2ee;

import java.security.PrivilegedAction;

/**
 * Tells one application lifecycle listener of an event of its application, under the subject
 * that the container runs it as. Event 1 is the application being initialized (prepare), 2 the
 * application initialized (activate), 4 the application destroyed (deactivate). Whatever the
 * listener throws is returned, not thrown, so that one listener can't stop a deployment.
 */
final class ListenerInvocationAction implements PrivilegedAction {

    static final int INITIALIZING = 1;
    static final int INITIALIZED = 2;
    static final int DESTROYED = 4;

    private final ApplicationLifecycleListener listener;
    private final int event;
    private final ApplicationContext context;

    ListenerInvocationAction(ApplicationLifecycleListener listener, int event,
                             ApplicationContext context) {
        this.listener = listener;
        this.event = event;
        this.context = context;
    }

    public Object run() {
        ApplicationLifecycleEvent e = new ApplicationLifecycleEvent(context);
        try {
            switch (event) {
            case INITIALIZING:
                listener.initializingApplication(e);
                break;
            case INITIALIZED:
                listener.applicationInitialized(e);
                break;
            case DESTROYED:
                listener.applicationDestroyed(e);
                break;
            default:
                return new IllegalArgumentException("unknown application event " + event);
            }
            return null;
        } catch (Throwable t) {
            return t;
        }
    }
}
