package weblogic.soap.wsdl.schemagen;

import java.io.PrintWriter;

public class Import extends SchemaNode {
    private String namespace;
    private String prefix;

    /**
     * the prefix is used internal whithin the wsdl file for elements defined
     * in this schema
     */
    public Import(String prefix, String ns) {
        super(null);
        this.prefix = prefix;
        this.namespace = ns;
    }
    public String getNamespace() {
        return namespace;
    }
    public String getPrefix() {
        return prefix;
    }
    /**
     * Only the namespace is written here; the prefix is declared as an xmlns attribute on the
     * enclosing schema element.
     */
    public void output(PrintWriter pw) {
        pw.print("<import");
        writeAttribute("namespace",namespace,pw);
        pw.println("/>");
    }
}
