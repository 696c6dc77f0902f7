/*
 * Writes a keep-alive frame on the client stream from its own thread, started by the constructor.
 * It shares the Receiver's writingToClient busy flag and lock, so the frame waits for any write
 * that holds the flag.
 */
package com.adventnet.snmp.sas;

import java.io.DataOutputStream;

/**
 * Sends a type 13 frame every 5 minutes and stops once the receiver has marked its socket closed.
 */
public class SASKeepAlive implements Runnable {

	DataOutputStream outp;

	Receiver receiver;

	private Thread alive;

	public SASKeepAlive(Receiver r, DataOutputStream out) {
		outp = out;
		receiver = r;
		alive = new Thread(this);
		alive.start();
	}

	public void run(){
	   while(true){
	   	 try{
			Thread.sleep(300000);
	   	 }catch(InterruptedException e){
		 }
	     if (receiver.closeSocket){
	     	receiver=null;
	     	return;
	     }
		 synchronized (receiver) {
		 while (receiver.writingToClient) {
              try {receiver.wait(50);} catch(Exception e) {}
		 }
		 receiver.writingToClient = true;
		 }
		 try{
		 	outp.writeInt(13);
		 	outp.flush();
		 } catch (Exception e) {}
		 receiver.writingToClient = false;
	  }	
	}

	/**
	 * The interrupt only cuts the current sleep short; the loop still stops only if closeSocket is
	 * set, and otherwise sends a frame and sleeps again.
	 */
	public void close(){
		if(alive != null)
			alive.interrupt();
	}

}
