package weblogic.security.service;

/** An operation of a web service, under the web resource of the service's URI. */
public class WebServiceResource extends ResourceBase {

    private static final String[] KEYS = { "application", "uri", "resource", "method", "signature", "direction" };

    public WebServiceResource(WebResource service, String method, String[] signature, String direction) {
        super(KEYS, values(service, method, join(signature), direction));
    }

    private WebServiceResource(String[] values) {
        super(KEYS, values);
    }

    private static String[] values(WebResource service, String method, String signature, String direction) {
        String[] v = service.getValues();
        return new String[] { v[0], v[1], v[2], method, signature, direction };
    }

    public String getType() {
        return "webservices";
    }

    protected ResourceBase newInstance(String[] values) {
        return new WebServiceResource(values);
    }
}
