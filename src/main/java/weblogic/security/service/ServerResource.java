package weblogic.security.service;

/** A server, for the actions boot, shutdown, lock and unlock. */
public class ServerResource extends ResourceBase {

    private static final String[] KEYS = { "application", "server", "action" };

    public ServerResource(String application, String server, String action) {
        super(KEYS, new String[] { application, server, action });
    }

    private ServerResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "svr";
    }

    protected ResourceBase newInstance(String[] values) {
        return new ServerResource(values);
    }
}
