/*
 * Holds one customer record with name, address, zip, age, sex and gold-status fields, along with
 * column keys, display titles and a small built-in table of rows. getTestData builds beans from
 * those rows through the same setters a caller would use, so sex normalisation and age parsing
 * apply to them too.
 */
package weblogic.marathon.ejb.panels;

/**
 *  A Customer data structure.
 */
public class CustomerBean {
    /**
     * cols and Titles run in the same order, so index i in each names the same field.
     */
    public static final String[] cols = {
	"first",
	"last",
	"address",
	"zip",
	"age",
	"sex",
	"gold"
    };
    
    
    public static final String[] Titles = {
	"First Name",
	"Last Name",
	"Address",
	"Zip Code",
	"Age",
	"Sex",
	"Gold Customer"
    };
    
    public static final String[] VALID_SEXES = { "M", "F" };
    
    /**
     * Each row holds first, last, zip, address, age, sex and gold at indexes 0 to 6, an order that
     * differs from cols, where address comes before zip.
     */
    private static String[][] raw = {
	{ "Alex",
	      "Sample",
	      "10001",
	      "1 Example Road",
	      "29",
	      "M",
	      "true" 
	    },
	{ "Jordan",
	      "Tester",
	      "10002",
	      "2 Example Road",
	      "27",
	      "F",
	      "true" 
	    },
	{ "Mickey",
	      "Mouse",
	      "12345",
	      "12 Main Street",
	      "68",
	      "M",
	      "false" 
	    },
	{ "Minny",
	      "Mouse",
	      "12345",
	      "12 Main Street",
	      "68",
	      "F",
	      "false" 
	    },
	{ "Bugs",
	      "Bunny",
	      "45678",
	      "Hole in Ground",
	      "57",
	      "M",
	      "false" 
	    },
    };

    public CustomerBean() {
    }
    
    /** the first name */
    String first;
    /** the last name */
    String last;
    /** the zip */
    String zip;
    /** the address */
    String address;
    /** the sex */
    String sex;
    /** the age */
    int age;
    /** gold customer */
    boolean gold;
    

    public String getAddress() {
	return address;
    }
    public int getAge() {
	return age;
    }
    public String getFirst() {
	return first;
    }
    public String getLast() {
	return last;
    }
    public String getSex() {
	return sex;
    }
    /**
     *  Create an array of test data
     */
    public static CustomerBean[] getTestData() {
	CustomerBean[] ta = new CustomerBean[raw.length];

	for(int i = 0; i < ta.length; i++) {
	    String[] ra = raw[i];
	    ta[i] = new CustomerBean();

	    ta[i].setFirst(ra[0]);
	    ta[i].setLast(ra[1]);
	    ta[i].setZip(ra[2]);
	    ta[i].setAddress(ra[3]);
	    // Age text goes through Integer.parseInt, so a non-numeric entry would throw
	    // NumberFormatException. Gold is true only for the text true, in any letter case.
	    ta[i].setAge(Integer.parseInt(ra[4]));
	    ta[i].setSex(ra[5]);
	    ta[i].setGold("true".equalsIgnoreCase(ra[6]));
	}
	return ta;
    }
    public String getZip() {
	return zip;
    }
    public boolean isGold() {
	return gold;
    }
    public void setAddress(final String v) {
	this.address = v;
    }
    public void setAge(final int v) {
	this.age = v;
    }
    public void setFirst(final String v) {
	this.first = v;
    }
    public void setGold(final boolean v) {
	this.gold = v;
    }
    public void setLast(final String v) {
	this.last = v;
    }
    // Anything other than "F" (case-insensitive) is stored as "M"
    public void setSex(final String v) {
	// The stored value always matches an entry of VALID_SEXES, which lets the panel's combo box
	// select it; for example f gives F and null gives M.
	if(v != null && v.equalsIgnoreCase("F")) {
	    this.sex = "F";
	} else {
	    this.sex = "M";
	}
    }
    public void setZip(final String v) {
	this.zip = v;
    }
    public String toString() {
	return "[Cust: "
	    +last
	    +", "
	    +first
	    +" "
	    +address
	    +", "
	    +zip
	    +" age="
	    +age
	    +"]";
    }
}
