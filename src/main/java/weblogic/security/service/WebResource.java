package weblogic.security.service;

/** A resource of a web application (the deprecated web resource form of URLResource). */
public class WebResource extends ResourceBase {

    private static final String[] KEYS = { "application", "uri", "resource", "httpMethod", "transport" };

    public WebResource(String application, String uri, String resource, String httpMethod, String transport) {
        super(KEYS, new String[] { application, uri, resource, httpMethod, transport });
    }

    private WebResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "web";
    }

    protected ResourceBase newInstance(String[] values) {
        return new WebResource(values);
    }
}
