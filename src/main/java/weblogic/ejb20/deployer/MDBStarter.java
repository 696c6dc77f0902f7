package weblogic.ejb20.deployer;

/**
 * Message-driven beans of a deployed jar whose start waits until the server resumes: the deployer
 * hands them to T3Srvr.addMDBStarter, and the server's resume starts them.
 */
public interface MDBStarter {

    /** Connects the held-back message-driven beans to their destinations. */
    void startMessageDrivenBeans() throws Exception;
}
