package org.json.value;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Represents a scalar JsonNode value.
 * 
 * @see org.json.value.ScalarType
 * @see org.json.value.JsonList
 * @see org.json.value.JsonObject
 * 
 */
public final class ScalarValue {
    protected int intValue;
    protected long longValue;
    protected double doubleValue;
    protected String stringValue;
    protected boolean booleanValue;
    protected Date dateValue;
    /**
     * Must be set by a setter before any as* call. Left at 0, it indexes switchMap at -1 and
     * throws ArrayIndexOutOfBoundsException.
     */
    public int type;

   
    private static Date parseDate(String dateValue)
    {
	Date date;
	// A new format is made on each call because SimpleDateFormat keeps mutable state. Text that
	// does not parse gives null, but null text throws.
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	date = null;

	try {
	    date = format.parse(dateValue);
	} catch (ParseException e) {
	    date = null;
	}        
	return date;
    }

    /**
     * Returns a 32 bit integer representation of this value. Strings are
     * parsed; dates and unset values give 0.
     * 
     * @return A 32 bit integer representation of this value.
     */
    public final int asInt() {
	int value = 0;
	// Switches on mapped case numbers, not on ScalarType values: INT is 3, switchMap[2] is 1, so
	// case 1 runs.
	switch (ScalarTypeMap.switchMap[type - 1]) {
	case 1: // INT
	    value = intValue;
	    break;
	case 2: // LONG
	    // Keeps the low 32 bits. A double cast truncates toward zero, maps NaN to 0 and clamps at
	    // the int limits.
	    value = (int) longValue;
	    break;
	case 3: // DOUBLE
	    value = (int) doubleValue;
	    break;
	case 4: // STRING
	    value = Integer.parseInt(stringValue);
	    break;
	case 5: // BOOLEAN
	    value = 0;
	    if (booleanValue)
		value = 1;
	    break;

	}
	return value;
    }


    public final void setDoubleValue(double value)
    {
	this.doubleValue = value;
	type = ScalarType.DOUBLE;
    }
       
    public final void setIntValue(int value)
    {
	this.intValue = value;
	type = ScalarType.INT;
    }
    


    public final void setLongValue(long value)
    {
	this.longValue = value;
	type = ScalarType.LONG;
    }

 

    public final void setStringValue(String value)
    {
	this.stringValue = value;
	type = ScalarType.STRING;
    }
    

    public final void setDateValue(Date value)
    {
	this.dateValue = value;
	type = ScalarType.DATE_TIME;
    }

    public final void setBooleanValue(boolean value)
    {
	booleanValue = value;
	type = ScalarType.BOOLEAN;
    }

    public final long asLong() {
	long value = 0;
	switch (ScalarTypeMap.switchMap[type - 1]) {
	case 1: // INT
	    value = intValue;
	    break;
	case 2: // LONG
	    value = longValue;
	    break;
	case 3: // DOUBLE
	    value = (long) doubleValue;
	    break;
	case 4: // STRING
	    value = Long.parseLong(stringValue);
	    break;
	case 5: // BOOLEAN
	    value = 0;
	    if (booleanValue)
		value = 1;
	    break;
	case 6: // DATE_TIME
	    // A null date throws NullPointerException.
	    value = dateValue.getTime();
	    break;
	}
	return value;
    }

    /**
     * Returns a double value representation of this ScalarValue
     * 
     * @return A double value representation of this ScalarValue
     */
    public final double asDouble() {
	double value = 0;
	switch (ScalarTypeMap.switchMap[type - 1]) {
	case 1: // INT
	    value = intValue;
	    break;
	case 2: // LONG
	    value = longValue;
	    break;
	case 3: // DOUBLE
	    value = doubleValue;
	    break;
	case 4: // STRING
	    // Surrounding whitespace is ignored. Null or non-numeric text throws.
	    value = Double.parseDouble(stringValue);
	    break;
	case 5: // BOOLEAN
	    value = 0;
	    if (booleanValue)
		value = 1;
	    break;
	case 6: // DATE_TIME
	    value = dateValue.getTime();
	    break;

	}
	return value;
    }

    /**
     * Returns a String representation of this ScalarValue
     * 
     * @return A String representation of this ScalarValue
     */
    public final String asString() {

	String value = "";
	switch (ScalarTypeMap.switchMap[type - 1]) {
	case 1: // INT
	    value = String.valueOf(intValue);
	    break;
	case 2: // LONG
	    value = String.valueOf(longValue);
	    break;
	case 3: // DOUBLE
	    value = String.valueOf(doubleValue);
	    break;
	case 4: // STRING
	    value = stringValue;
	    break;
	case 5: // BOOLEAN
	    value = String.valueOf(booleanValue);
	    break;
	case 6: // DATE_TIME
	    // A null date gives "null".
	    value = String.valueOf(dateValue);
	    break;
	}
	return value;
    }

    /**
     * Returns a boolean representation of this ScalarValue. Numbers greater
     * than zero and a true boolean give true; everything else gives false.
     * 
     * @return A boolean representation of this value.
     */
    public final boolean asBoolean() {
	boolean bval = true;

	switch (ScalarTypeMap.switchMap[type - 1]) {
	case 1: // INT
	    if (intValue <= 0)
		bval = false;
	    break;
	case 2: // LONG
	    if (longValue <= 0)
		bval = false;
	    break;
	case 3: // DOUBLE
	    // Written as !(x > 0) so NaN gives false.
	    if (!(doubleValue > 0))
		bval = false;
	    break;
	case 4: // STRING
	    // Strings are always false, even "true".
	    bval = false;
	    break;
	case 5: // BOOLEAN
	    bval = booleanValue;
	    break;
	case 6: // DATE_TIME
	    bval = false;
	    break;
	default:
	    bval = false;
	    break;

	}
	return bval;
    }

    public final Date asDate() {
	Date value = null;
	switch (ScalarTypeMap.switchMap[type - 1]) {
	case 4: // STRING
	    // Only text in the year-month-day hour:minute pattern yields a date, otherwise null.
	    value = parseDate(stringValue);
	    break;
	case 6: // DATE_TIME
	    value = dateValue;
	    break;
	default:
	    value = null;
	    break;
	}
	return value;
    }

}
