/*
 * Turns a class's javadoc into a MetaClass by feeding the class comment, each method comment, its
 * @return text and matching @param text to one shared MetaParser. The parser adds the attributes
 * it finds to whichever MetaClass, MetaMethod or MetaType is passed in. A ClassFinder built from
 * the source file resolves attribute class names.
 */
package weblogic.utils.meta.compiler;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.ParamTag;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.Tag;

import java.io.IOException;

import weblogic.utils.meta.MetaClass;
import weblogic.utils.meta.MetaMethod;
import weblogic.utils.meta.MetaType;

/**
 * This takes a source file name and a ClassDoc (doc from the root doclet) 
 * and builds the corresponding MetaClass objects.
 */
public class MetaBuilder {

    private MetaParser parser = new MetaParser();
    
    /**
     * Reads and scans the source file on each call, so an unreadable file fails with IOException
     * before any comment is parsed.
     */
    public MetaClass build(String filename, ClassDoc doc) 
        throws ClassNotFoundException, IOException {            
        return populateClass(doc, new ClassFinder(filename));
    }
    
    private MetaClass populateClass(ClassDoc doc, ClassFinder finder) 
        throws ClassNotFoundException {
        MetaClass mi = new MetaClass(doc.name());        
        MethodDoc[] methods = doc.methods();
        parser.parse(doc.commentText(),mi, finder);        
        for (int i=0; i<methods.length; ++i) {
            mi.addMetaMethod(populateMethod(methods[i], finder));
        }
        return mi;
    }

    private MetaMethod populateMethod(MethodDoc doc, ClassFinder finder) 
        throws ClassNotFoundException {
        // Appending the signature keeps overloads distinct, e.g. foo(int) versus foo(String).
        MetaMethod method = new MetaMethod(doc.name()+doc.signature());
        parser.parse(doc.commentText(), method, finder);
        //do return value
        Tag[] tags = doc.tags("return");
        MetaType type = new MetaType("return");

        // Text from every @return tag goes into the same MetaType, so attributes from several tags
        // accumulate.
        for (int i=0; i<tags.length; i++) {
            parser.parse(tags[i].text(),type, finder);
        
        }
        method.setReturnType(type);
        Parameter[] params = doc.parameters();
        ParamTag[] paramTags = doc.paramTags();
        
        for (int i=0; i<params.length; i++) {
            MetaType metaParamType = new MetaType(params[i].name());
            populateType(params[i].name(), metaParamType, paramTags, finder);
            method.addParameter(metaParamType);
        }
        return method;
    }    
    
    private void populateType(String name, MetaType metaType, 
                              ParamTag[] tags, ClassFinder finder) 
        throws ClassNotFoundException {
        for (int i=0; i<tags.length; i++) {
            // Only tags naming this parameter apply; a parameter without a @param tag keeps an
            // empty MetaType.
            if (tags[i].parameterName().equals(name)) {
                parser.parse(tags[i].text(),metaType, finder);
            }
        }
    }
}
