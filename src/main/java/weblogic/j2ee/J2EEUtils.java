package weblogic.j2ee;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.management.InvalidAttributeValueException;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.internal.BootStrap;
import weblogic.management.mbeans.custom.Application;

/**
 * Tells what an application's file or directory holds, by the descriptors found in it:
 * META-INF/application.xml (enterprise application), WEB-INF/web-services.xml (web service),
 * WEB-INF/web.xml (web application), META-INF/ra.xml (connector), META-INF/ejb-jar.xml (EJBs).
 */
public final class J2EEUtils {

    private static final String[] DESCRIPTORS = {
        "META-INF/application.xml", "WEB-INF/web-services.xml", "WEB-INF/web.xml",
        "META-INF/ra.xml", "META-INF/ejb-jar.xml"
    };
    private static final int[] ARCHIVE_TYPES = {
        DeploymentInfo.EAR, DeploymentInfo.WEB_SERVICE, DeploymentInfo.WAR,
        DeploymentInfo.RAR, DeploymentInfo.EJB_JAR
    };

    private J2EEUtils() {}

    /**
     * The category of an application's path, one of Application's EAR, EXPLODED_EAR, COMPONENT
     * and EXPLODED_COMPONENT. A path that is a folder holding no descriptor itself, of an
     * application with one component, stands for that component's file or folder in it.
     */
    public static int getDeploymentCategory(ApplicationMBean app) throws IOException {
        // a two-phase application's full path is worked out from this category: its own path is read
        File f;
        try {
            f = app.isTwoPhase() ? BootStrap.apply(app.getPath()) : new File(app.getFullPath());
        } catch (InvalidAttributeValueException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        if (!f.exists()) throw new FileNotFoundException(f.getPath());
        ComponentMBean[] comps = app.getComponents();
        if (f.isDirectory() && typeOf(f) == 0 && comps.length == 1 && comps[0].getURI() != null
            && new File(f, comps[0].getURI()).exists()) {
            f = new File(f, comps[0].getURI());
        }
        int type = typeOf(f);
        if (f.isDirectory()) {
            return type == DeploymentInfo.EXPLODED_EAR ? Application.EXPLODED_EAR : Application.EXPLODED_COMPONENT;
        }
        return type == DeploymentInfo.EAR ? Application.EAR : Application.COMPONENT;
    }

    /**
     * The deployments in a file or directory: the source itself when it holds a descriptor, else
     * each file and directory in it that does. Empty when there is none.
     */
    public static DeploymentInfo[] getDeploymentInfo(File source) throws IOException {
        List found = new ArrayList();
        int type = typeOf(source);
        if (type != 0) {
            found.add(new DeploymentInfo(type, source.getName()));
        } else if (source.isDirectory()) {
            File[] files = source.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                int t = typeOf(files[i]);
                if (t != 0) found.add(new DeploymentInfo(t, files[i].getName()));
            }
        }
        return (DeploymentInfo[]) found.toArray(new DeploymentInfo[found.size()]);
    }

    /** The DeploymentInfo type of a file or directory, 0 when it holds no descriptor. */
    private static int typeOf(File f) throws IOException {
        if (f.isDirectory()) {
            for (int i = 0; i < DESCRIPTORS.length; i++) {
                if (new File(f, DESCRIPTORS[i]).isFile()) return ARCHIVE_TYPES[i] + 1;
            }
            return 0;
        }
        if (!f.isFile()) throw new FileNotFoundException(f.getPath());
        ZipFile zip;
        try {
            zip = new ZipFile(f);
        } catch (IOException notAnArchive) {
            return 0;
        }
        try {
            for (int i = 0; i < DESCRIPTORS.length; i++) {
                if (zip.getEntry(DESCRIPTORS[i]) != null) return ARCHIVE_TYPES[i];
            }
            return 0;
        } finally {
            zip.close();
        }
    }
}
