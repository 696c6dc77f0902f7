package weblogic.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.DriverPropertyInfo;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

public final class WLDriverPropertyInfo extends DriverPropertyInfo
            implements Externalizable

{
    private static final long serialVersionUID = 159358480427177394L;
    private int choice_length;

    public WLDriverPropertyInfo() {
        super("noname", null);
    }

    public WLDriverPropertyInfo(DriverPropertyInfo dpi) {
        super(dpi.name, dpi.value);
        this.description = dpi.description;
        this.required = dpi.required;
        this.choices = dpi.choices;
        if(choices != null) {
            choice_length = choices.length;
        } else {
            choice_length = 0;
        }
    }

    public static WLDriverPropertyInfo[] makeWLDriverPropArray(
                                                        DriverPropertyInfo[] src) {
        if(src == null) {
            return null;
        }

        if(src.length == 0) {
            return null;
        }

        WLDriverPropertyInfo[] dst = new WLDriverPropertyInfo[src.length];
        for(int i=0; i<src.length; i++) {
            dst[i] = new WLDriverPropertyInfo(src[i]);
        }
        return dst;
    }

    public void readExternal(ObjectInput in)
                         throws IOException, ClassNotFoundException {
        WLObjectInput wlin = (WLObjectInput)in;
        name = wlin.readString();
        value = wlin.readString();
        description = wlin.readString();
        required = wlin.readBoolean();
        choice_length = wlin.readInt();
        if(choice_length > 0) {
            choices = new String[choice_length];
            for(int i=0; i<choice_length; i++) {
                choices[i] = wlin.readString();
            }
        } else {
            choices = null;
        }
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        WLObjectOutput wlout = (WLObjectOutput)out;
        wlout.writeString(name);
        wlout.writeString(value);
        wlout.writeString(description);
        wlout.writeBoolean(required);
        wlout.writeInt(choice_length);
        if(choice_length > 0) {
            for(int i=0; i<choice_length; i++) {
                wlout.writeString(choices[i]);
            }
        }
    }
}
