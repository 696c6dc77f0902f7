/*
 * Serializes a managed-server descriptor to XML under a DOCTYPE header. The public generate writes
 * the header and wraps the writer in a GeneratingContext for the root element. It then looks up
 * that context's path in __paths and dispatches to one of the __gen_N methods. __gen_9 walks the
 * descriptor in dd and emits one managed-server element per server, which __gen_2 fills through
 * the one-line text-node methods. The writer is shared state: set it with setWriter before
 * generate, or standard output is used.
 */
package weblogic.management.xml;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import weblogic.xml.process.GeneratingContext;
import weblogic.xml.process.InvalidPathException;
import weblogic.xml.process.OutProcessor;
import weblogic.xml.process.XMLGenerator;
import weblogic.xml.process.XMLProcessingException;

public final
class	ManagedServerDescriptorWriter_WLS600
extends	ManagedServerDescriptorWriter
implements XMLGenerator, OutProcessor {
	private	static	final boolean	__debug		= false;
	private	static	final boolean	__verbose	= false;

	/**
	 * Maps each context path to the case number used by the private generate switch; keys are
	 * element names wrapped in dots, and a path missing here makes generate throw
	 * InvalidPathException.
	 */
	private	static	Map __paths = new HashMap();
	static	{
__paths.put(".drsversion.", new Integer(1));
__paths.put(".managed-server.", new Integer(2));
__paths.put(".listen-address.", new Integer(3));
__paths.put(".description.", new Integer(4));
__paths.put(".is-listen-port-secure.", new Integer(5));
__paths.put(".server-name.", new Integer(6));
__paths.put(".state.", new Integer(7));
__paths.put(".listen-port.", new Integer(8));
__paths.put(".running-managed-servers.", new Integer(9));
	}

	private	Writer	__out;
	private	static final String __publicId	= "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 ManagedServer//EN";
	private	static	final String __sysId	= "/weblogic/management/xml/managed-server.dtd";

	/**
	 * Writes the string as one text node inside the element ctx stands for; __gen_3 through
	 * __gen_8 do the same and differ only in which element calls them.
	 */
	public void	__gen_1(GeneratingContext ctx, Object __o) throws XMLProcessingException {
		String obj = (String) __o;
		ctx.setDelayedWrite(false);
		GeneratingContext ctx1;
		ctx1  = ctx.newTextNode();
		ctx1.setValue(obj);
		ctx1.release();
	}
	/**
	 * Children are written in a fixed order: listen-address, listen-port, is-listen-port-secure,
	 * server-name, state. Each child context is released before the next is opened, and each
	 * getter result reaches a text method that casts it to String.
	 */
	public void	__gen_2(GeneratingContext ctx, Object __o) throws XMLProcessingException {
		ManagedServer obj = (ManagedServer) __o;
		ctx.setDelayedWrite(false);
		GeneratingContext ctx1;
		ctx1  = ctx.newElementNode("listen-address");
		__gen_3(ctx1, obj.getListenAddress());
		ctx1.release();
		ctx1  = ctx.newElementNode("listen-port");
		__gen_8(ctx1, obj.getListenPort());
		ctx1.release();
		ctx1  = ctx.newElementNode("is-listen-port-secure");
		__gen_5(ctx1, obj.isListenPortSecure());
		ctx1.release();
		ctx1  = ctx.newElementNode("server-name");
		__gen_6(ctx1, obj.getServerName());
		ctx1.release();
		ctx1  = ctx.newElementNode("state");
		__gen_7(ctx1, obj.getState());
		ctx1.release();
	}
	public void	__gen_3(GeneratingContext ctx, Object __o) throws XMLProcessingException {
		String obj = (String) __o;
		ctx.setDelayedWrite(false);
		GeneratingContext ctx1;
		ctx1  = ctx.newTextNode();
		ctx1.setValue(obj);
		ctx1.release();
	}
	public void	__gen_4(GeneratingContext ctx, Object __o) throws XMLProcessingException {
		String obj = (String) __o;
		ctx.setDelayedWrite(false);
		GeneratingContext ctx1;
		ctx1  = ctx.newTextNode();
		ctx1.setValue(obj);
		ctx1.release();
	}
	public void	__gen_5(GeneratingContext ctx, Object __o) throws XMLProcessingException {
		String obj = (String) __o;
		ctx.setDelayedWrite(false);
		GeneratingContext ctx1;
		ctx1  = ctx.newTextNode();
		ctx1.setValue(obj);
		ctx1.release();
	}
	public void	__gen_6(GeneratingContext ctx, Object __o) throws XMLProcessingException {
		String obj = (String) __o;
		ctx.setDelayedWrite(false);
		GeneratingContext ctx1;
		ctx1  = ctx.newTextNode();
		ctx1.setValue(obj);
		ctx1.release();
	}
	public void	__gen_7(GeneratingContext ctx, Object __o) throws XMLProcessingException {
		String obj = (String) __o;
		ctx.setDelayedWrite(false);
		GeneratingContext ctx1;
		ctx1  = ctx.newTextNode();
		ctx1.setValue(obj);
		ctx1.release();
	}
	public void	__gen_8(GeneratingContext ctx, Object __o) throws XMLProcessingException {
		String obj = (String) __o;
		ctx.setDelayedWrite(false);
		GeneratingContext ctx1;
		ctx1  = ctx.newTextNode();
		ctx1.setValue(obj);
		ctx1.release();
	}
	/**
	 * Takes no object argument and reads everything from dd, so it works with an empty argument
	 * array. Description and drsversion come first and are left out when isEmpty judges them
	 * empty; one managed-server element then follows per server in iteration order, none for an
	 * empty list.
	 */
	public void	__gen_9(GeneratingContext ctx) throws XMLProcessingException {
		ctx.setDelayedWrite(false);
		GeneratingContext ctx1;
			String desc = dd.getDescription();
			if(!isEmpty(desc)) {
				ctx1 = ctx.newElementNode("description");
				__gen_4(ctx1, desc);
				ctx1.release();
			}

				String drsVersion = dd.getDRSVersion();
				if(!isEmpty(drsVersion)) {
					ctx1 = ctx.newElementNode("drsversion");
				__gen_1(ctx1, drsVersion);
				ctx1.release();
				}
			Iterator iter = dd.getAllManagedServers().iterator();
			while(iter.hasNext()) {
				ManagedServer server = (ManagedServer)iter.next();
				ctx1 = ctx.newElementNode("managed-server");
				__gen_2(ctx1, server);
				ctx1.release();
			}
	}

	/**
	 * For root running-managed-servers this writes a DOCTYPE line naming that root, then the
	 * quoted public and system IDs, ending with a newline.
	 */
	private static void	docTypeHeader(Writer out, String root_el) throws IOException {
		out.write("<!DOCTYPE "+root_el+" PUBLIC "+'"'+__publicId+'"'+" "+'"'+__sysId+'"'+">\n");
	}

	public void	generate(String root_el, Object[] __o) throws IOException, XMLProcessingException {
		// Falls back to buffered standard output when no writer was set, and keeps that writer in
		// __out for later calls.
		if (__out == null) {
			__out = new BufferedWriter(new OutputStreamWriter(System.out));
		}
		docTypeHeader(__out, root_el);
		GeneratingContext ctx = new GeneratingContext(root_el);
		ctx.setWriter(__out);
		generate(ctx, __o);
		ctx.release();
	}

	private void	generate(GeneratingContext ctx, Object[] __o)
		throws IOException, XMLProcessingException
	{
		String name = ctx.getPath();
		Integer in = (Integer) __paths.get(name);
		if (in == null) {
			throw new InvalidPathException(
				"No generating instructions exist for element with path = "+name);
		}
		// Cases 1 to 8 read __o[0], so an empty array fits only case 9; the default is reached
		// only if __paths holds a number outside 1 to 9.
		switch(in.intValue()) {
			case 1:
				__gen_1(ctx, __o[0]);
				break;
			case 2:
				__gen_2(ctx, __o[0]);
				break;
			case 3:
				__gen_3(ctx, __o[0]);
				break;
			case 4:
				__gen_4(ctx, __o[0]);
				break;
			case 5:
				__gen_5(ctx, __o[0]);
				break;
			case 6:
				__gen_6(ctx, __o[0]);
				break;
			case 7:
				__gen_7(ctx, __o[0]);
				break;
			case 8:
				__gen_8(ctx, __o[0]);
				break;
			case 9:
				__gen_9(ctx);
				break;
			default:
				throw new weblogic.utils.AssertionError(in.toString());
		}
	}

	public Writer getWriter() {
		return (__out);
	}

	public void setWriter(Writer out) {
		__out = out;
	}
}
