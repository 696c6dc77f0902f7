package COM.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class JG_DigestRandom extends JG_Random implements Cloneable, Serializable {
    private boolean seedToFinalize;
    private JA_AlgaeDigest digester;
    private int digestLen;
    /**
     * Number of unused bytes at the tail of output; they are served from index digestLen -
     * bytesAvailable onward.
     */
    private int bytesAvailable;
    /**
     * Counts down from 2 on each seed call and stops at 0; at 1 state advances as a counter, and
     * at 0 the old state is mixed into each new seed.
     */
    private int seedReverseCount;
    
    private byte state[];
    private byte output[];
    private byte oddConstant[];

    private transient ObfuscatorItem stateOI;
    private boolean currentlyObfuscated = false;
    private boolean registeredWithObfuscator = false;


    public JG_DigestRandom()
    {
	seedToFinalize = false;
	seedReverseCount = 2;	
    }

    protected void setDigestInfo(JA_AlgaeDigest digester, int digestLen, byte oddConstant[])
    {
	this.digester = digester;
	this.digestLen = digestLen;
	this.oddConstant = oddConstant;
	state = new byte[digestLen];
	output = new byte[digestLen];
	stateOI = JSAFE_Obfuscator.register(state);
	registeredWithObfuscator = true;
	if (stateOI.getPower())
	{
	    stateOI.obfuscate();
	    currentlyObfuscated = true;
	}
    }

    public synchronized void seed(byte seedBytes[])
    {
	if (!registeredWithObfuscator)
	{       
	    stateOI = JSAFE_Obfuscator.register(state);
	    registeredWithObfuscator = true;
	    if (stateOI.getPower())
	    {
		stateOI.obfuscate();
		currentlyObfuscated = true;
	    }
	}

	if (seedReverseCount > 0) 
	    seedReverseCount--;

	// Seed calls made before any generate share one open digest, so only the first of them starts
	// it; from the second seed on, that digest begins with the current state.
	if (!seedToFinalize) {
	    digester.digestInit();
	    if (seedReverseCount == 0) {
		if (currentlyObfuscated)
		{
		    stateOI.deobfuscate();
		    digester.digestUpdate(state, 0, state.length);
		    stateOI.obfuscate();
		} 
		else
		    digester.digestUpdate(state, 0, state.length);
	    }
	}
	digester.digestUpdate(seedBytes, 0, seedBytes.length);
	seedToFinalize = true; // Finalized at the next generate.
    }

    public synchronized void
	generateRandomBytes(byte bytesOut[], int outOffset, int reqLength)
    {
	int i;
	int carry;
	int digIndex;

	if (!registeredWithObfuscator)
	{       
	    stateOI = JSAFE_Obfuscator.register(state);
	    registeredWithObfuscator = true;
	    if (stateOI.getPower())
	    {
		stateOI.obfuscate();
		currentlyObfuscated = true;
	    }
	}

	// Pending seed material becomes the new state, and any output still buffered is discarded.
	if (seedToFinalize) {
	    if (currentlyObfuscated)
	    {
		stateOI.deobfuscate();
		digester.digestFinal(state, 0); // finalize oldstat|seed
		stateOI.obfuscate();
	    }
	    else
		digester.digestFinal(state, 0); // finalize oldstat|seed
	    bytesAvailable = 0;
	    seedToFinalize = false;
	}

	// Example with digestLen 20, bytesAvailable 5 and reqLength 12: output[15..19] is copied,
	// reqLength drops to 7, a fresh block is made and the loop ends, then output[0..6] is copied
	// below, leaving 13 bytes. A request equal to bytesAvailable needs no refill.
	while (reqLength > bytesAvailable) {
	    digIndex = digestLen - bytesAvailable; // digIndex to output[]
	    while (digIndex < digestLen) {
		bytesOut[outOffset++] = output[digIndex++];
	    }
	    reqLength -= bytesAvailable;
	    bytesAvailable = 0;

	    digester.digestInit();
	    if (currentlyObfuscated)
	    {
		stateOI.deobfuscate();
		digester.digestUpdate(state, 0, state.length);
		stateOI.obfuscate();
	    }
	    else
		digester.digestUpdate(state, 0, state.length);
	    digester.digestFinal(output, 0);
	    bytesAvailable = digestLen;

	    if (currentlyObfuscated)
		stateOI.deobfuscate();
	    if (seedReverseCount != 0) { // seeded once: increment state as a counter
		// Increments state as a big-endian number, stopping at the first byte that does not wrap
		// to zero.
		for (i=digestLen-1; i>=0; i--)  
		    if (++state[i] != (byte)0) break;
	    } else {	// seeded more than once: add the odd constant to the state
		carry = 0;
		for (i=digestLen-1; i>=0; i--)  {
		    // Bit 8 of the previous sum is the carry: 0xF0 + 0x20 gives 0x110, which stores 0x10
		    // and passes 1 on; the carry out of byte 0 is dropped.
		    carry = (state[i]&0xff)+(oddConstant[i]&0xff)+((carry&0x100) >>> 8);
		    state[i] = (byte)(carry & 0xff);
		}
	    }

	    if (currentlyObfuscated)
		stateOI.obfuscate();
	}

	digIndex = digestLen - bytesAvailable; // digIndex to output[]
	for (i=digIndex, digIndex+=reqLength-1; i<=digIndex; i++)
	    bytesOut[outOffset++] = output[i];
	bytesAvailable -= reqLength;
    }
    
    
    private void writeObject(ObjectOutputStream oos) throws IOException
    {
	
	// Default serialization writes state in its plain form; the earlier form is restored
	// afterwards.
	boolean wasObfuscated = prepareSerialization();
	oos.defaultWriteObject();
	restoreAfterSerialization(wasObfuscated);
    }
    
    private void readObject(ObjectInputStream ois) throws IOException
    {
	
	try
	{
	    ois.defaultReadObject();
	}
	
	catch(Exception e)
	{
	    throw new IOException();
	}
	
	restoreAfterDeserialization();
    }
    
    
    private boolean prepareSerialization()
    {
	boolean wasObfuscated;
	
	if (!currentlyObfuscated)
	    wasObfuscated = false;
	
	else
	{
	    stateOI.deobfuscate();
	    wasObfuscated = true;
	}
	
	return wasObfuscated;
    }
    
    
    private void restoreAfterSerialization(boolean wasObfuscated)
    {
	if (wasObfuscated)
	    stateOI.obfuscate();
    }
    
    // stateOI is transient; the state is registered again on next use.
    private void restoreAfterDeserialization()
    {
	registeredWithObfuscator = false;
	currentlyObfuscated = false;
    }
    
    protected void setDigestRandomValues(JG_DigestRandom from)
				throws CloneNotSupportedException
    {
	currentlyObfuscated = from.currentlyObfuscated;
	registeredWithObfuscator = from.registeredWithObfuscator;
	seedToFinalize = from.seedToFinalize;
	digestLen = from.digestLen;
	bytesAvailable = from.bytesAvailable;
	seedReverseCount = from.seedReverseCount;
	if (from.digester != null)
	    digester = (JA_AlgaeDigest)from.digester.clone();
	if (from.state != null)
	{
	    state = (byte[])JSAFE_Obfuscator.copy(from.state, from.stateOI);
	    stateOI = JSAFE_Obfuscator.getObfuscatorItem(state);
	}
	if (from.output != null)
	    output = from.output.clone();

	super.setSecureRandomValues(from);
    }

    public void clearSensitiveData()
    {
	int i;

	super.clearSensitiveData();
	if (digester != null)
	    digester.clearSensitiveData();
	JSAFE_Obfuscator.deregister(state, stateOI);
	registeredWithObfuscator = false;
	currentlyObfuscated = false;
	for (i=0; i < digestLen; i++)
	    output[i] = 0;
	seedToFinalize = false;
	// Resetting to 2 makes the next seed behave as a first seed.
	seedReverseCount = 2;
	bytesAvailable = 0;
    }    
    
    protected void finalize()
    {
	clearSensitiveData();
    }    
 }
