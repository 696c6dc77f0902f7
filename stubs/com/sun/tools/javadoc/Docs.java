// Stand-in for the old javadoc's doc objects: the com.sun.javadoc interfaces over the elements and
// doc comments that the JDK's compiler tree API (javax.lang.model, com.sun.source) reads.
package com.sun.tools.javadoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.PackageDoc;
import com.sun.javadoc.ParamTag;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.ProgramElementDoc;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.Tag;
import com.sun.javadoc.Type;
import com.sun.source.tree.ClassTree;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.Tree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.TreePath;
import com.sun.source.util.Trees;

class Docs {

    /** A doc comment split the old way: the text before the first line that starts with "@", then one tag a block. */
    static class Comment {
        String text = "";
        List tags = new ArrayList();

        Comment(String raw) {
            if (raw == null) return;
            StringBuffer body = new StringBuffer();
            String name = null;
            StringBuffer tagText = null;
            String[] lines = raw.split("\n", -1);
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                String t = line.trim();
                if (t.startsWith("@")) {
                    addTag(name, tagText);
                    int sp = 1;
                    while (sp < t.length() && !Character.isWhitespace(t.charAt(sp))) sp++;
                    name = t.substring(0, sp);
                    tagText = new StringBuffer(t.substring(sp).trim());
                } else if (name != null) {
                    tagText.append('\n').append(line);
                } else {
                    body.append(line).append('\n');
                }
            }
            addTag(name, tagText);
            text = body.toString().trim();
        }

        private void addTag(String name, StringBuffer text) {
            if (name == null) return;
            String t = text.toString().trim();
            tags.add("@param".equals(name) ? new ParamTagImpl(name, t) : new TagImpl(name, t));
        }

        Tag[] tags(String name) {
            if (name != null && !name.startsWith("@")) name = "@" + name;
            List found = new ArrayList();
            for (Iterator i = tags.iterator(); i.hasNext();) {
                Tag t = (Tag) i.next();
                if (name == null || name.equals(t.name())) found.add(t);
            }
            return (Tag[]) found.toArray(new Tag[found.size()]);
        }
    }

    static class TagImpl implements Tag {
        private final String name, text;

        TagImpl(String name, String text) {
            this.name = name;
            this.text = text;
        }

        public String name() {
            return name;
        }

        public String text() {
            return text;
        }

        public String toString() {
            return name + ":" + text;
        }
    }

    static class ParamTagImpl extends TagImpl implements ParamTag {
        ParamTagImpl(String name, String text) {
            super(name, text);
        }

        public String parameterName() {
            String t = text();
            int sp = 0;
            while (sp < t.length() && !Character.isWhitespace(t.charAt(sp))) sp++;
            return t.substring(0, sp);
        }

        public String parameterComment() {
            return text().substring(parameterName().length()).trim();
        }
    }

    /** The whole run: it keeps one doc object per element. */
    static class Root implements RootDoc {
        final Elements elements;
        private final Map docs = new HashMap();
        private final List classes = new ArrayList();
        private final List specified = new ArrayList();
        private final String[][] options;
        private final Main.Reporter reporter;

        Root(JavacTask task, Iterable units, String[][] options, Main.Reporter reporter) {
            this.elements = task.getElements();
            this.options = options;
            this.reporter = reporter;
            Trees trees = Trees.instance(task);
            for (Iterator u = units.iterator(); u.hasNext();) {
                CompilationUnitTree unit = (CompilationUnitTree) u.next();
                for (Iterator t = unit.getTypeDecls().iterator(); t.hasNext();) {
                    Tree tree = (Tree) t.next();
                    if (!(tree instanceof ClassTree)) continue;
                    Element e = trees.getElement(TreePath.getPath(unit, tree));
                    if (e instanceof TypeElement) {
                        specified.add(classDoc((TypeElement) e));
                        addWithNested((TypeElement) e);
                    }
                }
            }
        }

        private void addWithNested(TypeElement e) {
            classes.add(classDoc(e));
            for (Iterator i = e.getEnclosedElements().iterator(); i.hasNext();) {
                Element m = (Element) i.next();
                if (m instanceof TypeElement) addWithNested((TypeElement) m);
            }
        }

        ClassDoc classDoc(TypeElement e) {
            ClassDoc d = (ClassDoc) docs.get(e);
            if (d == null) docs.put(e, d = new ClassDocImpl(this, e));
            return d;
        }

        Object doc(Element e) {
            Object d = docs.get(e);
            if (d != null) return d;
            if (e instanceof TypeElement) return classDoc((TypeElement) e);
            if (e instanceof ExecutableElement) d = new MethodDocImpl(this, (ExecutableElement) e);
            else if (e instanceof PackageElement) d = new PackageDocImpl(this, (PackageElement) e);
            else d = new FieldDocImpl(this, (VariableElement) e);
            docs.put(e, d);
            return d;
        }

        /** The class of a declared type, or null where the type could not be found. */
        ClassDoc classOf(TypeMirror t) {
            if (t.getKind() != TypeKind.DECLARED) return null;
            return classDoc((TypeElement) ((DeclaredType) t).asElement());
        }

        Type type(TypeMirror t) {
            if (t.getKind() == TypeKind.DECLARED) return classOf(t);
            return new TypeImpl(t);
        }

        public ClassDoc[] classes() {
            return (ClassDoc[]) classes.toArray(new ClassDoc[classes.size()]);
        }

        public ClassDoc[] specifiedClasses() {
            return (ClassDoc[]) specified.toArray(new ClassDoc[specified.size()]);
        }

        public String[][] options() {
            return options.clone();
        }

        public String name() {
            return "RootDoc";
        }

        public String commentText() {
            return "";
        }

        public Tag[] tags() {
            return new Tag[0];
        }

        public Tag[] tags(String name) {
            return new Tag[0];
        }

        public void printError(String msg) {
            reporter.printError(msg);
        }

        public void printWarning(String msg) {
            reporter.printWarning(msg);
        }

        public void printNotice(String msg) {
            reporter.printNotice(msg);
        }
    }

    /** A type that is not a class: a primitive, an array, or a name that could not be found. */
    static class TypeImpl implements Type {
        private final TypeMirror type;

        TypeImpl(TypeMirror type) {
            this.type = type;
        }

        private TypeMirror base() {
            TypeMirror t = type;
            while (t.getKind() == TypeKind.ARRAY) t = ((ArrayType) t).getComponentType();
            return t;
        }

        public String qualifiedTypeName() {
            TypeMirror b = base();
            if (b.getKind() == TypeKind.DECLARED)
                return ((TypeElement) ((DeclaredType) b).asElement()).getQualifiedName().toString();
            String s = b.toString();
            int lt = s.indexOf('<');
            return lt < 0 ? s : s.substring(0, lt);
        }

        public String typeName() {
            TypeMirror b = base();
            if (b.getKind() == TypeKind.DECLARED) return ClassDocImpl.nestedName((TypeElement) ((DeclaredType) b).asElement());
            return qualifiedTypeName();
        }

        public String dimension() {
            StringBuffer d = new StringBuffer();
            for (TypeMirror t = type; t.getKind() == TypeKind.ARRAY; t = ((ArrayType) t).getComponentType())
                d.append("[]");
            return d.toString();
        }

        public String toString() {
            return qualifiedTypeName() + dimension();
        }
    }

    abstract static class ElementDoc implements ProgramElementDoc {
        final Root root;
        final Element element;
        private Comment comment;

        ElementDoc(Root root, Element element) {
            this.root = root;
            this.element = element;
        }

        Comment comment() {
            if (comment == null) comment = new Comment(root.elements.getDocComment(element));
            return comment;
        }

        public String name() {
            return element.getSimpleName().toString();
        }

        public String commentText() {
            return comment().text;
        }

        public Tag[] tags() {
            return comment().tags(null);
        }

        public Tag[] tags(String name) {
            return comment().tags(name);
        }

        public ClassDoc containingClass() {
            Element e = element.getEnclosingElement();
            return e instanceof TypeElement ? root.classDoc((TypeElement) e) : null;
        }

        public PackageDoc containingPackage() {
            return (PackageDoc) root.doc(root.elements.getPackageOf(element));
        }

        public String qualifiedName() {
            ClassDoc c = containingClass();
            return c == null ? name() : c.qualifiedName() + "." + name();
        }

        public boolean isPublic() {
            return element.getModifiers().contains(Modifier.PUBLIC);
        }

        public boolean isStatic() {
            return element.getModifiers().contains(Modifier.STATIC);
        }

        public boolean isFinal() {
            return element.getModifiers().contains(Modifier.FINAL);
        }

        public String toString() {
            return qualifiedName();
        }
    }

    static class PackageDocImpl extends ElementDoc implements PackageDoc {
        PackageDocImpl(Root root, PackageElement e) {
            super(root, e);
        }

        public String name() {
            return ((PackageElement) element).getQualifiedName().toString();
        }
    }

    static class ClassDocImpl extends ElementDoc implements ClassDoc {
        ClassDocImpl(Root root, TypeElement e) {
            super(root, e);
        }

        static String nestedName(TypeElement e) {
            Element outer = e.getEnclosingElement();
            return outer instanceof TypeElement
                ? nestedName((TypeElement) outer) + "." + e.getSimpleName() : e.getSimpleName().toString();
        }

        public String name() {
            return nestedName((TypeElement) element);
        }

        public String qualifiedName() {
            return ((TypeElement) element).getQualifiedName().toString();
        }

        public String typeName() {
            return name();
        }

        public String qualifiedTypeName() {
            return qualifiedName();
        }

        public String dimension() {
            return "";
        }

        public ClassDoc superclass() {
            if (element.getKind() == ElementKind.INTERFACE) return null;
            return root.classOf(((TypeElement) element).getSuperclass());
        }

        public ClassDoc[] interfaces() {
            List found = new ArrayList();
            for (Iterator i = ((TypeElement) element).getInterfaces().iterator(); i.hasNext();) {
                ClassDoc c = root.classOf((TypeMirror) i.next());
                if (c != null) found.add(c);
            }
            return (ClassDoc[]) found.toArray(new ClassDoc[found.size()]);
        }

        /** The members of one kind that javadoc shows by default: the public and protected ones. */
        private List members(ElementKind kind) {
            List found = new ArrayList();
            for (Iterator i = element.getEnclosedElements().iterator(); i.hasNext();) {
                Element m = (Element) i.next();
                if (m.getKind() == kind && (m.getModifiers().contains(Modifier.PUBLIC)
                    || m.getModifiers().contains(Modifier.PROTECTED)
                    || element.getKind() == ElementKind.INTERFACE)) {
                    found.add(root.doc(m));
                }
            }
            return found;
        }

        public MethodDoc[] methods() {
            List m = members(ElementKind.METHOD);
            return (MethodDoc[]) m.toArray(new MethodDoc[m.size()]);
        }

        public FieldDoc[] fields() {
            List f = members(ElementKind.FIELD);
            return (FieldDoc[]) f.toArray(new FieldDoc[f.size()]);
        }
    }

    static class MethodDocImpl extends ElementDoc implements MethodDoc {
        MethodDocImpl(Root root, ExecutableElement e) {
            super(root, e);
        }

        private ExecutableElement method() {
            return (ExecutableElement) element;
        }

        public Parameter[] parameters() {
            List ps = method().getParameters();
            Parameter[] result = new Parameter[ps.size()];
            for (int i = 0; i < result.length; i++) {
                final VariableElement p = (VariableElement) ps.get(i);
                result[i] = new Parameter() {
                    public String name() {
                        return p.getSimpleName().toString();
                    }

                    public Type type() {
                        return root.type(p.asType());
                    }

                    public String toString() {
                        return type() + " " + name();
                    }
                };
            }
            return result;
        }

        public Type returnType() {
            return root.type(method().getReturnType());
        }

        public ClassDoc[] thrownExceptions() {
            List found = new ArrayList();
            for (Iterator i = method().getThrownTypes().iterator(); i.hasNext();) {
                ClassDoc c = root.classOf((TypeMirror) i.next());
                if (c != null) found.add(c);
            }
            return (ClassDoc[]) found.toArray(new ClassDoc[found.size()]);
        }

        public String signature() {
            StringBuffer s = new StringBuffer("(");
            Parameter[] ps = parameters();
            for (int i = 0; i < ps.length; i++) {
                if (i > 0) s.append(", ");
                s.append(ps[i].type().toString());
            }
            return s.append(')').toString();
        }

        public ParamTag[] paramTags() {
            Tag[] t = tags("@param");
            ParamTag[] result = new ParamTag[t.length];
            System.arraycopy(t, 0, result, 0, t.length);
            return result;
        }
    }

    static class FieldDocImpl extends ElementDoc implements FieldDoc {
        FieldDocImpl(Root root, VariableElement e) {
            super(root, e);
        }

        public Type type() {
            return root.type(element.asType());
        }
    }
}
