/*
 * Gathers EJBGen javadoc tags for a class and turns them into Properties. It walks from the given
 * ClassDoc up its superclass chain, so tags on subclasses come before those on ancestors. Each raw
 * javadoc Tag is wrapped in an XTag that carries the qualified name of the class it was read from,
 * which later steps use to tell local tags from inherited ones. The public find methods collect
 * XTags, and the private helpers parse their text, merge values so the earliest tag wins, check
 * inheritance rules and validate the result. printDiagnostic runs the same lookups and prints what
 * they found, and problems are reported through Utils.error rather than returned.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Tag;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

public class XJavadoc {

    /**
     * Applies only to tags inherited from an ancestor, meaning their recorded class differs from
     * className, and only when the tag declares inheritance-required attributes. Each such
     * attribute missing from props gets its own Utils.error call naming it.
     */
    private static void checkInheritance(String name,
                                         XTag xTag,
                                         String className,
                                         EJBGenTag tag,
                                         Properties props) {
        final String[] requiredAttrs =
            tag.getInheritanceRequiredAttributes();
        if (xTag.getClassName().equals(className) || requiredAttrs == null) {
            return;
        }
        final String[] vals = new String[requiredAttrs.length];
        for (int i=0; i < vals.length; i++) {
            vals[i] = props.getProperty(requiredAttrs[i]);
            if (vals[i] == null) {
                Utils.error(name, "Can't inherit tag " + xTag + " without a value for " +
                      "attribute '" + requiredAttrs[i] + "'");
            }
        }
    }

    private static void displayProperties(PrintStream out, String indent,
                                          Collection allProps, EJBGenTag tag) {
        // Prints the tag name once per Properties entry, followed by one line per key as "key =
        // value", indented one space further.
        for (Iterator i = allProps.iterator(); i.hasNext();) {
            final Properties props = (Properties) i.next();
            Debug.assertion(props != null, "null properties for tag " + tag);
            final Enumeration em = props.propertyNames();
            out.println(indent + tag.getName());
            if (em.hasMoreElements()) {
                while (em.hasMoreElements()) {
                    final String key = (String) em.nextElement();
                    final String val = props.getProperty(key);
                    out.println(indent + " " + key + " = " + val);
                }
            }
        }
    }

    public static XTag[] findAllClassTags(ClassDoc start, String tagName) {
        return findAllClassTags(start, tagName, null);
    }

    /**
     * Collects every tag named tagName from start and then from each superclass in turn, so the
     * result is ordered most-derived class first. Each XTag records the class it came from.
     */
    public static XTag[] findAllClassTags(ClassDoc start, String tagName,
                                          String[] inhiAttrs) {
        final Collection tags = new LinkedList();
        final ClassDoc origStart = start;

        while (start != null) {
            final Tag[] xtags = start.tags(tagName);

            for(int i=0; i < xtags.length; i++) {
                tags.add(new XTag(xtags[i], start.qualifiedTypeName()));
            }
            start = start.superclass();
        }
        return (XTag[]) tags.toArray(new XTag[0]);
    }

    public static XTag[] findAllClassTags(ClassDoc start, EJBGenTag tag) {
        return findAllClassTags(start, tag.getName(),
                                tag.getInheritanceRequiredAttributes());
    }

    /**
     * Walks the superclass chain collecting the tags named by tag from meth, labelling each with
     * the class being visited. Past the starting class, a tag that is not inheritable is reported
     * by Utils.error for that class, and that class is skipped.
     */
    public static XTag[] findAllMethodTags(ClassDoc start, MethodDoc meth,
                                           EJBGenTag tag) {
        final Collection tags = new LinkedList();
        final ClassDoc origStart = start;
        final String tagName = tag.getName();

        while (start != null) {
            if (origStart != start && !tag.isInheritable()) {
                Utils.error(start.qualifiedTypeName(),
                            "Tag " + tag.getName() + " cannot be inherited");
                start = start.superclass();
                continue;
            }
            final Tag[] xtags = meth.tags(tagName);

            for(int i=0; i < xtags.length; i++) {
                tags.add(new XTag(xtags[i], start.qualifiedTypeName()));
            }
            start = start.superclass();
        }
        // Copies the list into an array in collection order, keeping the most-derived entries
        // first.
        final XTag[] result = new XTag[ tags.size() ];
        int count=0;

        for (Iterator i = tags.iterator(); i.hasNext();) {
            result[count++] = (XTag) i.next();
        }
        return result;
    }

    /**
     * Collects the named tag from every method of the starting class, and from every method of
     * each superclass when the tag is inheritable. For a non-inheritable tag, each superclass is
     * reported by Utils.error instead of being scanned.
     */
    public static XTag[] findAllMethodTags(ClassDoc start, EJBGenTag tag) {
        final Collection tags = new LinkedList();
        final ClassDoc origStart = start;
        final String tagName = tag.getName();

        while (start != null) {
            if (origStart == start || tag.isInheritable()) {
                final MethodDoc[] meths = start.methods();

                for (int i=0; i < meths.length; i++) {
                    final MethodDoc meth = meths[i];
                    final Tag[] xtags = meth.tags(tagName);

                    for(int j=0; j < xtags.length; j++) {
                        tags.add(new XTag(xtags[j], start.qualifiedTypeName()));
                    }
                }
            } else {
                Utils.error(start.qualifiedTypeName(),
                            "Tag " + tag.getName() + " cannot be inherited");
            }
            start = start.superclass();
        }
        final XTag[] result = new XTag[ tags.size() ];
        int count=0;

        for (Iterator i = tags.iterator(); i.hasNext();) {
            result[count++] = (XTag) i.next();
        }
        return result;
    }

    /**
     * Returns one method per signature among those carrying tagName, searching the class and its
     * ancestors. Methods are seen most-derived first, and getSignature ignores the declaring
     * class, so the first method put under a signature is kept and later ones with the same
     * signature are skipped. The result order follows HashMap iteration, not declaration order.
     */
    public static MethodDoc[] findAllMethodsThatHaveTag(ClassDoc clazz,
                                                        String tagName) {
        final HashMap methods = new HashMap();

        while (clazz != null) {
            final MethodDoc[] meths = getDeclaredMethods(clazz);
            for (int i=0; i < meths.length; i++) {
                final MethodDoc m = meths[i];
                if (m.tags(tagName).length > 0) {
                    // if not in map then add
                    final String sig = getSignature(meths[i]);
                    if (methods.get(sig) == null) {
                        methods.put(sig, meths[i]);
                    }
                }
            }
            clazz = clazz.superclass();
        }
        final MethodDoc[] results = new MethodDoc[ methods.size() ];
        int count=0;
        for (Iterator i = methods.values().iterator(); i.hasNext();) {
            results[count++] = (MethodDoc) i.next();
        }
        return results;
    }

    /**
     * Unlike findAllMethodsThatHaveTag, this keeps every tagged method from the class and each
     * ancestor with no signature check. A method tagged in several classes therefore appears once
     * per such class, most-derived first.
     */
    public static MethodDoc[] findAllMethodsThatHaveTags(ClassDoc clazz,
                                                         EJBGenTag tag) {
        final Collection methods = new LinkedList();

        while (clazz != null) {
            final MethodDoc[] meths = clazz.methods();
            for (int i=0; i < meths.length; i++) {
                final MethodDoc m = meths[i];
                if (m.tags(tag.getName()).length > 0) {
                	methods.add(meths[i]);
                }
            }
            clazz = clazz.superclass();
        }
        final MethodDoc[] results = new MethodDoc[ methods.size() ];
        int count=0;
        for (Iterator i = methods.iterator(); i.hasNext();) {
            results[count++] = (MethodDoc) i.next();
        }
        return results;
    }


    /**
     * Returns the merged class-level properties for tag, searching ancestors too. If no class in
     * the chain carries the tag, its absence is reported through Utils.error.
     */
    public static Properties findMandatoryTag(ClassDoc clazz, EJBGenTag tag) {
        return findTag(clazz, tag, true);
    }

    /**
     * Merges the values found for meth across the hierarchy into one Properties via
     * tagsToProperties, so the first tag found wins for each attribute.
     */
    public static Properties findMethodProperties(ClassDoc clazz,
                                                  MethodDoc meth,
                                                  EJBGenTag tag) {
        getSignature(meth);
        final XTag[] methods = findAllMethodTags(clazz, meth, tag);
        return tagsToProperties(clazz.qualifiedTypeName(), methods, tag);
    }

    /**
     * Builds one merged Properties per distinct tagged method signature, in the order
     * findAllMethodsThatHaveTag returns them.
     */
    public static Collection findMethodTags(ClassDoc clazz, EJBGenTag tag,
                                            boolean mandatory) {
        final Collection tags = new LinkedList();
        final String className = clazz.qualifiedTypeName();
        final MethodDoc[] methods = findAllMethodsThatHaveTag(clazz, tag.getName());
        for (int i=0; i < methods.length; i++) {
            final Properties props = findMethodProperties(clazz, methods[i], tag);
            tags.add(props);
        }
        return tags;
    }

    /**
     * Returns null when no class in the chain carries the tag.
     */
    public static Properties findOptionalTag(ClassDoc clazz, EJBGenTag tag) {
        return findTag(clazz, tag, false);
    }

    /**
     * A mandatory tag with no occurrence is reported, and tags stays null. Otherwise null is
     * returned only when there are zero occurrences, and any tags found are merged into one
     * Properties.
     */
    private static Properties findTag(ClassDoc clazz, EJBGenTag tag,
                                      boolean mandatory) {
        Properties tags = null;
        final String className = clazz.qualifiedTypeName();
        final XTag[] xtags = findAllClassTags(clazz, tag);

        if (mandatory && xtags.length == 0) {
            final String msg = "Mandatory tag:" + tag + " not found";
            Utils.error(className, msg);
        } else {
            if ( xtags.length > 0 ) {
                tags = tagsToProperties(className, xtags, tag);
            }
        }
        return tags;
    }

    /**
     * For tags that may appear several times on a class, groups the occurrences by their key
     * attributes and returns one merged Properties per group.
     */
    public static Collection findTags(ClassDoc clazz, EJBGenTag tag) {
        final HashMap tags = new HashMap();
        final String className = clazz.qualifiedTypeName();
        final XTag[] collectionOfTags = XJavadoc.findAllClassTags(clazz, tag);

        return tagsToCollectionOfProperties(collectionOfTags, className, tag);
    }

    /**
     * Lists the methods of clazz followed by those of each superclass, most-derived first, with no
     * filtering.
     */
    private static MethodDoc[] getDeclaredMethods(ClassDoc clazz) {
        final Collection methods = new LinkedList();
        while (clazz != null) {
            final MethodDoc[] meths = clazz.methods();
            for (int i=0; i < meths.length; i++) {
                methods.add(meths[i]);
            }
            clazz = clazz.superclass();
        }
        final MethodDoc[] results = new MethodDoc[ methods.size() ];
        int count=0;
        for (Iterator i = methods.iterator(); i.hasNext();) {
            results[count++] = (MethodDoc) i.next();
        }
        return results;
    }


    /**
     * Builds a lookup key from the method name and each parameter's string form, each followed by
     * a space. For example, method m with parameters p and q yields "m(p q )"; the declaring class
     * is not part of the key.
     */
    private static String getSignature(MethodDoc meth) {
        String sig = meth.name() + "(";
        for (int i=0; i < meth.parameters().length; i++) {
            sig += meth.parameters()[i] + " ";
        }
        sig += ")";
        return sig;
    }

    private static void printXJavadocMessage(String msg) {
        System.out.println("[XJavadoc] " + msg);
    }

    /**
     * Prints a header with the class name, then one section per EJBGenTag, then a closing line.
     * Class tags show their properties; method tags show each tagged method name, followed by its
     * properties when any exist.
     */
    public static void printDiagnostic(ClassDoc clazz,
                                        PrintStream out,
                                        Collection tags) {
        out.println("===== " + clazz.qualifiedTypeName());

        for (Iterator i = tags.iterator(); i.hasNext();) {
            final EJBGenTag tag = (EJBGenTag) i.next();
            if (tag.isClass()) {
                Collection allProps = new LinkedList();
                // Single-value class tags yield at most one Properties, while multi-valued ones
                // use findTags to get one Properties per key.
                if (tag.isSingleValue()) {
                    final Properties props = findOptionalTag(clazz, tag);
                    if (props != null) {
                        allProps.add(props);
                    }
                } else {
                    allProps = findTags(clazz, tag);
                }
                displayProperties(out, "  ", allProps, tag);
            } else if (tag.isMethod()) {
                final MethodDoc[] methods =
                    findAllMethodsThatHaveTag(clazz, tag.getName());
                for (int count=0; count < methods.length; count++) {
                    final Properties props =
                        findMethodProperties(clazz, methods[count], tag);
                    out.println("  " + methods[count] + "()");
                    if (props.propertyNames().hasMoreElements()) {
                        final Collection allProps = new LinkedList();
                        allProps.add(props);
                        displayProperties(out,
                                          "    ", allProps, tag);
                    }
                }
            }
        }
        out.println("=====");
    }

    /**
     * Groups tag occurrences by a key string and merges each group. The key joins, each with a
     * leading space, the values of whichever inheritance-required attributes are present; if none
     * is present, it joins the values of the key attributes instead. Example: key attributes
     * {name} and occurrences name=a, name=b, name=a give keys " a", " b" and " a", so two groups
     * result. Tags arrive most-derived first, so within a group the first value seen for an
     * attribute wins, letting a subclass override an ancestor.
     */
    private static Collection tagsToCollectionOfProperties(XTag[] tags,
                                                           String className,
                                                           EJBGenTag tag) {
        final HashMap allProps = new HashMap();

        if (tags.length > 0) {
            // Tags are ordered from the starting class upward, so the first tag's class marks
            // which occurrences are local, and checkInheritance compares against it.
            final String origClassName = tags[0].getClassName();
            final String[] keyVals = tag.getKeyAttributes();

            Debug.assertion(keyVals != null,
                      "Tag " + tag.getName() + " doesn't have a key attribute");
            final String[] inhiAttrs = tag.getInheritanceRequiredAttributes();
            for (int i=0; i < tags.length; i++) {
                // Parsed without validation because a single occurrence may hold only part of a
                // group; each merged group is validated below instead.
                final Properties props =
                    Utils.parsePropertiesNoValidation(className,
                                                        tags[i].getTagText(),
                                                        tag);
                checkInheritance(className, tags[i], origClassName,
                                 tag, props);
                String key = "";
                if (inhiAttrs != null) {
                    for (int ikey=0; ikey < inhiAttrs.length; ikey++) {
                        if (props.getProperty(inhiAttrs[ikey]) != null) {
                            key += " " + props.getProperty(inhiAttrs[ikey]);
                        }
                    }
                }
                if ("".equals(key)) {
                    for (int ikey=0; ikey < keyVals.length; ikey++) {
                        if (props.getProperty(keyVals[ikey]) != null) {
                            key += " " + props.getProperty(keyVals[ikey]);
                        }
                    }
                }
                Debug.assertion(key != null,
                        "Couldn't find mandatory attribute " + keyVals[0]);
                // check if this value is already in the map if not create a prop
                Properties allProp = (Properties)allProps.get(key);
                if (allProp == null) {
                    Utils.verbose("Found a new property indexed on :'" + key + "'");
                    allProp = new Properties();
                    allProps.put(key, allProp);
                } else {
                    Utils.verbose("Updating existing relation role indexed on:" + key);
                }
                Enumeration em = props.propertyNames();
                while (em.hasMoreElements()) {
                    final String name = (String) em.nextElement();
                    final String val = props.getProperty(name);
                    if (allProp.getProperty(name) == null) {
                        allProp.setProperty(name, val);
                    }
                }
            }
            // Each merged group is validated as a whole, once all occurrences have been folded in.
            for (Iterator i = allProps.values().iterator(); i.hasNext();) {
                final Properties props = (Properties) i.next();
                Utils.validateProperties(className, props, tag);
           }
        }
        // The order of the returned values follows HashMap iteration.
        return allProps.values();
    }

    /**
     * Merges all occurrences into one Properties, where the first occurrence to set an attribute
     * wins. The checkDups flag passed to Utils.parseProperties is true only for tags whose class
     * matches the first tag's class.
     */
    private static Properties tagsToProperties(String className, XTag[] tags,
                                               EJBGenTag tag){
        final Properties props = new Properties();
        String origClassName = null;

        for (int i=0; i < tags.length; i++) {
            boolean checkDups = false;
            // origClassName is fixed from tags[0] on the first pass, so it names the most-derived
            // class that carried the tag.
            if (origClassName == null) {
                origClassName = tags[0].getClassName();
            }
            if (origClassName.equals(tags[i].getClassName())) {
                checkDups = true;
            }
            final Properties localProps =
                Utils.parseProperties(className,
                                        tags[i].getTagText(),
                                        tag,
                                        checkDups);
            // the earliest tag's value for a property wins
            final Enumeration names = localProps.propertyNames();
            while (names.hasMoreElements()) {
                final String curName = (String) names.nextElement();
                if (props.getProperty(curName) == null) {
                    props.setProperty( curName,
                                       localProps.getProperty(curName ));
                }
            }
        }
        return props;
    }
}
