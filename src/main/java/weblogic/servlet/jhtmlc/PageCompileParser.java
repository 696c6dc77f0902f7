/*
 * Describes a parser that splits a page into package, extends, method, import, implements, class
 * and service sections, exposed through getters after `parse` has run. The nested `Helper` is a
 * mutable holder for the same kinds of sections, filled through add and set methods and emptied by
 * `reset`.
 */
package weblogic.servlet.jhtmlc;

import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import weblogic.utils.ParsingException;

public interface PageCompileParser {

    public static class Helper {
        private static final boolean debug    = true;
        private static final boolean verbose  = true;

        /**
         * Empty arrays passed to `toArray` fix the element type; when a list is empty the shared
         * empty array itself is returned.
         */
        private static final JavaSection[] JSA = new JavaSection[0];
        private static final Section[]    SA  = new Section[0];

        private JavaSection               packageSection       = null;
        private JavaSection               extendsSection       = null;
        private JavaSection               methodSection        = null;
    	private List                      implementsSections   = new ArrayList();
        private List                      importSections       = new ArrayList();
        private List                      classSections        = new ArrayList();
        private List                      serviceSections      = new ArrayList();

        public void addClassSection(JavaSection js) {
            classSections.add(js);
        }

    	/**
    	 * Skips a section already present by `equals`; the other add methods keep duplicates.
    	 */
    	public void addImplementsSection(JavaSection ccp) { 
            if(!implementsSections.contains(ccp))
		implementsSections.add(ccp);
    	}

        public void addImportSection(JavaSection js) {
            importSections.add(js);
        }

        public void addServiceSection(Section s) {
            this.serviceSections.add(s);
        }

        /**
         * Inserts at `position` and shifts later sections; a position below 0 or above the size
         * throws `IndexOutOfBoundsException`.
         */
        public void addServiceSection(Section s, int position) {
            this.serviceSections.add(position, s);
        }

    	public JavaSection[] getClassSections() {
    		return (JavaSection[])classSections.toArray(JSA);
    	}

        public JavaSection getExtendsSection() {
          return extendsSection;
        }

    	public JavaSection[] getImplementsSections() {
    		return (JavaSection[])implementsSections.toArray(JSA);
    	}

    	public JavaSection[] getImportSections() {
    		return (JavaSection[])importSections.toArray(JSA);
    	}

        public JavaSection getMethodSection() {
            return methodSection;
        }

        public JavaSection getPackageSection() {
            return packageSection;
        }

        public Section[] getServiceSections() {
          return (Section[])serviceSections.toArray(SA);
        }

        /**
         * Replaces every list with a fresh one and clears the three single slots.
         */
        protected void reset() {
            packageSection       = null;
            extendsSection       = null;
            methodSection        = null;
            implementsSections   = new ArrayList();
            importSections       = new ArrayList();
            classSections        = new ArrayList();
            serviceSections      = new ArrayList();
        }

        /**
         * Setters overwrite any previous section without the one-only check that `JhtmlParser`
         * applies.
         */
        public void setExtendsSection(JavaSection section) {
          extendsSection = section;
        }

        public void setMethodSection(JavaSection section) {
          methodSection = section;
        }

        public void setPackageSection(JavaSection section) {
          this.packageSection = section;
        }

    }


	JavaSection[] getClassSections();
    JavaSection   getExtendsSection();
	JavaSection[] getImplementsSections();
	JavaSection[] getImportSections();
    JavaSection   getMethodSection();
    JavaSection   getPackageSection();
	Section[]     getServiceSections();

    /**
     * `parse` must run before the getters return meaningful sections.
     */
    void parse(InputStream in) throws ParsingException, JspException;
    void parse(Reader reader) throws ParsingException, JspException;
}
