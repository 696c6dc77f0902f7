package weblogic.security.service;

import java.util.ArrayList;
import java.util.List;

import weblogic.security.spi.Resource;

/** A URL pattern of a web application, by HTTP method and transport. */
public class URLResource extends ResourceBase {

    private static final String[] KEYS = { "application", "contextPath", "uri", "httpMethod", "transport" };

    // The URI and method this resource was made for; its parents walk the url-patterns covering it.
    private final String[] request;

    public URLResource(String application, String contextPath, String uri, String httpMethod, String transport) {
        this(new String[] { application, contextPath, uri, httpMethod, transport }, new String[] { uri, httpMethod });
    }

    private URLResource(String[] values, String[] request) {
        super(KEYS, values);
        this.request = request;
    }

    public String getType() {
        return "url";
    }

    protected ResourceBase newInstance(String[] values) {
        return new URLResource(values, request);
    }

    /**
     * The parents of a URI are the url-patterns that cover it, in the servlet specification's
     * order: the URI itself, the path prefixes ("/a/b/*", "/a/*", "/*"), then its extension
     * ("*.jsp"); each with the method, then without it. After them come the context path and the
     * application.
     */
    public Resource getParentResource() {
        String[] v = getValues();
        if (v[4] != null || v[2] == null || request[0] == null) {
            return super.getParentResource();
        }
        List pairs = new ArrayList();
        List patterns = patterns(request[0]);
        for (int i = 0; i < patterns.size(); i++) {
            if (request[1] != null) {
                pairs.add(new String[] { (String) patterns.get(i), request[1] });
            }
            pairs.add(new String[] { (String) patterns.get(i), null });
        }
        for (int i = 0; i < pairs.size(); i++) {
            String[] p = (String[]) pairs.get(i);
            if (p[0].equals(v[2]) && (p[1] == null ? v[3] == null : p[1].equals(v[3]))) {
                String[] next = i + 1 < pairs.size() ? (String[]) pairs.get(i + 1) : new String[2];
                v[2] = next[0];
                v[3] = next[1];
                return newInstance(v);
            }
        }
        return super.getParentResource();
    }

    private static List patterns(String uri) {
        List l = new ArrayList();
        l.add(uri);
        if (uri.startsWith("*.")) {
            return l;
        }
        String path = uri.endsWith("/*") ? uri.substring(0, uri.length() - 2) : uri;
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        for (; path.length() > 0; path = path.substring(0, Math.max(path.lastIndexOf('/'), 0))) {
            if (!l.contains(path + "/*")) {
                l.add(path + "/*");
            }
        }
        if (!l.contains("/*")) {
            l.add("/*");
        }
        int slash = uri.lastIndexOf('/');
        int dot = uri.lastIndexOf('.');
        if (!uri.endsWith("/*") && dot > slash) {
            l.add("*" + uri.substring(dot));
        }
        return l;
    }
}
