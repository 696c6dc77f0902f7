/*
 * Records, for six kinds of generated class, whether each should be generated, as a three-state
 * Boolean where null means no choice was made. init loads all six from a Properties object and the
 * setters change them one at a time.
 */
package weblogic.tools.ejbgen;

import java.util.Properties;

public class FileGenerationOptions {
    
    /**
     * Null until init or the matching setter runs; callers must handle null alongside TRUE and
     * FALSE.
     */
    private Boolean m_remoteClass = null;
    private Boolean m_remoteHome = null;
    private Boolean m_localClass = null;
    private Boolean m_localHome = null;
    private Boolean m_valueClass = null;
    private Boolean m_pkClass = null;
    
    public Boolean getGenerateLocalClass() {
        return m_localClass;
    }
    
    public Boolean getGenerateLocalHomeClass() {
        return m_localHome;
    }
    
    public Boolean getGeneratePKClass() {
        return m_pkClass;
    }
    
    public Boolean getGenerateRemoteClass() {
        return m_remoteClass;
    }
    
    public Boolean getGenerateRemoteHomeClass() {
        return m_remoteHome;
    }
    
    public Boolean getGenerateValueClass() {
        return m_valueClass;
    }
    
    /**
     * Reads each of the six keys with null as the default, so every field is overwritten,
     * including values set earlier through the setters; a setter called after init overrides what
     * was read.
     */
    public void init(Properties p) {
       m_remoteClass = Utils.readBooleanProperty(p, "remote-class", null);
       m_remoteHome = Utils.readBooleanProperty(p, "remote-home", null);
       m_localClass = Utils.readBooleanProperty(p, "local-class", null);
       m_localHome = Utils.readBooleanProperty(p, "local-home", null);
       m_valueClass = Utils.readBooleanProperty(p, "value-class", null);
       m_pkClass = Utils.readBooleanProperty(p, "pk-class", null);    
    }
    
    public void setGenerateLocalClass(Boolean b) {
        m_localClass = b;
    }
    
    public void setGenerateLocalHomeClass(Boolean b) {
        m_localHome = b;
    }
    
    public void setGeneratePKClass(Boolean b) {
        m_pkClass = b;
    }
    
    public void setGenerateRemoteClass(Boolean b) {
        m_remoteClass = b;
    }
    
    public void setGenerateRemoteHomeClass(Boolean b) {
        m_remoteHome = b;
    }
    
    public void setGenerateValueClass(Boolean b) {
        m_valueClass = b;
    }

}
