package weblogic.security.service;

/** A JMS destination (queue or topic) and the action on it (send, receive, browse). */
public class JMSResource extends ResourceBase {

    private static final String[] KEYS = { "application", "destinationType", "resource", "action" };

    public JMSResource(String application, String destinationType, String resource, String action) {
        super(KEYS, new String[] { application, destinationType, resource, action });
    }

    private JMSResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "jms";
    }

    protected ResourceBase newInstance(String[] values) {
        return new JMSResource(values);
    }
}
