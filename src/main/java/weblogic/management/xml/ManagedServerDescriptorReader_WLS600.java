package weblogic.management.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import weblogic.utils.Debug;
import weblogic.xml.process.Functions;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * Reads running-managed-servers.xml as ManagedServerDescriptorWriter_WLS600 writes it into the
 * inherited dd. Each managed-server element makes a ManagedServer, bound to the element while its
 * children are read and added to dd when the element ends, so it goes in under its server name.
 * Paths absent from the map are skipped.
 */
public final
class	ManagedServerDescriptorReader_WLS600
extends	ManagedServerDescriptorReader {

	private	static	final String __localDTD	= "/weblogic/management/xml/"
		+ ManagedServerInfoUtils.MSD_LOCAL_DTD_NAME;

	private	static	Map __paths = new HashMap();
	static	{
__paths.put(".running-managed-servers.description.", new Integer(1));
__paths.put(".running-managed-servers.drsversion.", new Integer(2));
__paths.put(".running-managed-servers.managed-server.", new Integer(3));
__paths.put(".running-managed-servers.managed-server.listen-address.", new Integer(4));
__paths.put(".running-managed-servers.managed-server.listen-port.", new Integer(5));
__paths.put(".running-managed-servers.managed-server.is-listen-port-secure.", new Integer(6));
__paths.put(".running-managed-servers.managed-server.server-name.", new Integer(7));
__paths.put(".running-managed-servers.managed-server.state.", new Integer(8));
	}

	private	ProcessorDriver	driver =
		new ProcessorDriver(this, ManagedServerInfoUtils.MSD_PUBLIC_ID, __localDTD, true);

	/** The server of the enclosing managed-server element. */
	private static ManagedServer server(ProcessingContext ctx) {
		return (ManagedServer) ctx.getBoundObject("server");
	}

	public void	preProc(ProcessingContext __context) throws SAXProcessorException {
		Debug.assertion(__context != null);
		Integer __id = (Integer) __paths.get(__context.getPath());
		if (__id != null && __id.intValue() == 3) {
			__context.addBoundObject(new ManagedServer(), "server");
		}
	}

	public void	postProc(ProcessingContext __context) throws SAXProcessorException {
		Debug.assertion(__context != null);
		Integer __id = (Integer) __paths.get(__context.getPath());
		if (__id == null) return;
		String value = Functions.value(__context);
		switch (__id.intValue()) {
			case 1:
				dd.setDescription(value);
				break;
			case 2:
				try {
					dd.setDRSVersion(Integer.parseInt(value));
				} catch (NumberFormatException e) {
					throw new SAXProcessorException("drsversion is not a number: " + value, e);
				}
				break;
			case 3:
				dd.addManagedServer(server(__context));
				break;
			case 4:
				server(__context).setListenAddress(value);
				break;
			case 5:
				server(__context).setListenPort(value);
				break;
			case 6:
				server(__context).setListenPortSecure(value);
				break;
			case 7:
				server(__context).setServerName(value);
				break;
			case 8:
				server(__context).setState(value);
				break;
			default:
				throw new weblogic.utils.AssertionError(__id.toString());
		}
	}

	public void	process(InputStream in)
		throws IOException, XMLParsingException, XMLProcessingException
	{
		driver.process(in);
	}
}
