package weblogic.soap.wsdl.schemagen;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The main schema factory or registy.
 * Allows you to get a Schema. This is used to share schemas; a schema is created if it doesnt exist.
 */
public class SchemaRegistry {
    private HashMap schemas = new HashMap();

    public ComplexType getComplexType(Class clz) {
        // Arrays resolve to their component type, one level only: Foo[][] becomes Foo[].
        if (clz.isArray())
            clz = clz.getComponentType();
        String ns = getTargetNamespace(clz);
        // The schema is created on first use.
        ComplexType ct = getSchema(ns).getComplexType(this,clz);
        return ct;
    }


    public Schema getSchema(Class clz) {
        // Returns the schema that owns the class's complex type.
        return getComplexType(clz).getSchema();
    }

    public Schema getSchema(String targetNamespace) {
        Schema schema = (Schema) schemas.get(targetNamespace);
        if (schema == null) {
            schema = new Schema(targetNamespace);
            schemas.put(targetNamespace,schema);
        }
        return schema;
    }

    public Iterator getSchemas() {
        return schemas.values().iterator();
    }

    /**
     * The targetNamespace for a class is "java:" followed by its package name,
     * or just "java:" when the class has no package.
     */
    private String getTargetNamespace(Class clz) {
        Package _p = clz.getPackage();
        String packageName = _p == null ? "" : _p.getName();
        // Example: com.acme.Foo gives "java:com.acme".
        return "java:"+packageName;
    }
}
