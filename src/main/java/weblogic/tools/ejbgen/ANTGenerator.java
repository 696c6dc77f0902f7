package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;

import com.sun.javadoc.ClassDoc;

/**
 * Writes build.xml beside the generated files: an Ant build that compiles the bean sources with
 * the generated interfaces and classes, and jars them with the deployment descriptors.
 */
public class ANTGenerator {

    public void generateCode(Bean[] beans, ClassDoc[] classes) throws IOException {
        String descriptorDir = Options.getDescriptorDir();
        if (descriptorDir == null || "".equals(descriptorDir)) {
            descriptorDir = ".";
        }
        PrintWriter pw = Utils.getPrintWriter(null, "build.xml");
        pw.print("<project name=\"ejbgen\" default=\"all\" basedir=\".\">\n");
        pw.print("  <!-- src.dir: the folder the bean sources are in (-Dsrc.dir=...) -->\n");
        pw.print("  <property name=\"src.dir\" value=\".\"/>\n");
        pw.print("  <property name=\"build.dir\" value=\"build\"/>\n");
        pw.print("  <property name=\"descriptor.dir\" value=\"" + descriptorDir + "\"/>\n");
        pw.print("  <property name=\"jar.file\" value=\"ejb.jar\"/>\n\n");
        pw.print("  <target name=\"compile\">\n");
        pw.print("    <mkdir dir=\"${build.dir}\"/>\n");
        pw.print("    <javac srcdir=\"${src.dir}:.\" destdir=\"${build.dir}\" excludes=\"${build.dir}/**\""
                 + " includeantruntime=\"false\">\n");
        pw.print("      <classpath><pathelement path=\"${java.class.path}\"/></classpath>\n");
        pw.print("      <include name=\"**/*.java\"/>\n");
        pw.print("    </javac>\n");
        pw.print("  </target>\n\n");
        pw.print("  <target name=\"jar\" depends=\"compile\">\n");
        pw.print("    <copy todir=\"${build.dir}/META-INF\">\n");
        pw.print("      <fileset dir=\"${descriptor.dir}\" includes=\"ejb-jar.xml,weblogic-*.xml\"/>\n");
        pw.print("    </copy>\n");
        pw.print("    <jar jarfile=\"${jar.file}\" basedir=\"${build.dir}\"/>\n");
        pw.print("  </target>\n\n");
        pw.print("  <target name=\"all\" depends=\"jar\"/>\n\n");
        pw.print("  <target name=\"clean\">\n");
        pw.print("    <delete dir=\"${build.dir}\"/>\n");
        pw.print("    <delete file=\"${jar.file}\"/>\n");
        pw.print("  </target>\n");
        pw.print("</project>\n");
        pw.close();
    }
}
