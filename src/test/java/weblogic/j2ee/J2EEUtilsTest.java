/*
 * Checks how J2EEUtils.getDeploymentInfo classifies a source by the descriptor entries it finds.
 * Fixtures are built in a TemporaryFolder: jar writes a one-entry zip and file writes an empty
 * file, because only entry names and paths matter here. An .ear file or a folder with
 * META-INF/application.xml gives one deployment. A folder of modules gives one per module, and
 * files that are not modules are skipped.
 */
package weblogic.j2ee;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What a deployment source holds, told by its descriptors: an enterprise application (archived
 * or exploded) is one deployment; a folder of modules gives one per module, by kind.
 */
public class J2EEUtilsTest {

    /**
     * The rule gives each test a new root folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The archive holds only the named entry, with a short XML placeholder as its content.
     */
    private static void jar(File f, String entry) throws Exception {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f));
        out.putNextEntry(new ZipEntry(entry));
        out.write("<x/>".getBytes());
        out.closeEntry();
        out.close();
    }

    private static void file(File dir, String path) throws Exception {
        File f = new File(dir, path);
        f.getParentFile().mkdirs();
        new FileOutputStream(f).close();
    }

    @Test
    public void enterpriseApplicationIsOneDeployment() throws Exception {
        // An archive holding META-INF/application.xml gives one EAR deployment whose URI is the
        // file name.
        File ear = new File(tmp.getRoot(), "shop.ear");
        jar(ear, "META-INF/application.xml");
        DeploymentInfo[] info = J2EEUtils.getDeploymentInfo(ear);
        assertEquals(1, info.length);
        assertEquals(DeploymentInfo.EAR, info[0].getType());
        assertEquals("shop.ear", info[0].getURI());

        // Even with WEB-INF/web.xml also present, a folder with application.xml stays a single
        // exploded enterprise application.
        File exploded = tmp.newFolder("shop");
        file(exploded, "META-INF/application.xml");
        file(exploded, "WEB-INF/web.xml");
        info = J2EEUtils.getDeploymentInfo(exploded);
        assertEquals(1, info.length);
        assertEquals(DeploymentInfo.EXPLODED_EAR, info[0].getType());
    }

    @Test
    public void folderOfModulesGivesOnePerModule() throws Exception {
        File dir = tmp.newFolder("apps");
        jar(new File(dir, "beans.jar"), "META-INF/ejb-jar.xml");
        jar(new File(dir, "ra.rar"), "META-INF/ra.xml");
        file(new File(dir, "web"), "WEB-INF/web.xml");
        file(new File(dir, "ws"), "WEB-INF/web.xml");
        file(new File(dir, "ws"), "WEB-INF/web-services.xml");
        // notes.txt has no descriptor, so five entries give four deployments.
        file(dir, "notes.txt");
        DeploymentInfo[] info = J2EEUtils.getDeploymentInfo(dir);
        assertEquals(4, info.length);
        for (int i = 0; i < info.length; i++) {
            String uri = info[i].getURI();
            // The web-services.xml next to web.xml marks ws as an exploded web service, while web,
            // with web.xml only, is an exploded WAR.
            int expected = uri.equals("beans.jar") ? DeploymentInfo.EJB_JAR
                : uri.equals("ra.rar") ? DeploymentInfo.RAR
                : uri.equals("web") ? DeploymentInfo.EXPLODED_WAR
                : DeploymentInfo.EXPLODED_WEB_SERVICE;
            assertEquals(uri, expected, info[i].getType());
        }
    }
}
