package weblogic.security.service;

/** A URL pattern of a web application, by HTTP method and transport. */
public class URLResource extends ResourceBase {

    private static final String[] KEYS = { "application", "contextPath", "uri", "httpMethod", "transport" };

    public URLResource(String application, String contextPath, String uri, String httpMethod, String transport) {
        super(KEYS, new String[] { application, contextPath, uri, httpMethod, transport });
    }

    private URLResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "url";
    }

    protected ResourceBase newInstance(String[] values) {
        return new URLResource(values);
    }
}
