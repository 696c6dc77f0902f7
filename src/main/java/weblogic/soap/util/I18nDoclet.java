/*
 * A javadoc doclet: start receives the root of a javadoc run and builds one instance per class,
 * whose constructor writes a file named after the class with a .properties suffix in the working
 * directory. Under a header block, each qualifying field becomes a name=comment line, so the
 * field's javadoc text becomes the property value.
 */
package weblogic.soap.util;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.RootDoc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Java Doc Doclet that gernates I18N resouce bundle
 */
public class I18nDoclet {

	public I18nDoclet(ClassDoc classDoc) throws IOException {
		FileOutputStream fout = new FileOutputStream(classDoc.name() + ".properties");
		PrintWriter w = new PrintWriter(fout);

		w.println("#--------------------------------------");
		w.println("#Generated file pls dont edit");
		w.println("#instead change java docs in Text.java");
		w.println("#Generated on " + new Date());
		w.println("#--------------------------------------");
		if (classDoc.fields() != null) {
			handleFields(classDoc.fields(), w);
		}

		w.flush();
		w.close();

	}

	private void handleField(FieldDoc f, PrintWriter w) {
		w.print(f.name());
		w.print("=");
		w.println(f.commentText());
	}

	private void handleFields(FieldDoc fields[], PrintWriter w) {
		for (int i = 0; i < fields.length; i++) {
			// Only fields that are public, static and final and whose type is exactly
			// java.lang.String are written; any other field is skipped.
			if (fields[i].isPublic() && fields[i].isStatic() && fields[i].isFinal() && "java.lang.String".equals(fields[i].type().qualifiedTypeName())) {
				handleField(fields[i], w);
			}
		}
	}

	public static boolean start(RootDoc root) throws IOException {
		ClassDoc classes[] = root.classes();
		for (int i = 0; i < classes.length; i++) {
			new I18nDoclet(classes[i]);
		}
		// Returning true tells javadoc the doclet succeeded.
		return true;
	}
}
