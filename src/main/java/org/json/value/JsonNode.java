package org.json.value;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JsonValue;
import org.json.stream.JsonTokenizer;
import org.json.stream.JsonWriter;
import org.json.stream.TokenType;

/**
 * JsonNode holds either a scalar value, an object or an array, and reads and
 * writes json text.
 * 
 * @see org.json.stream.JsonWriter
 */
public class JsonNode implements Iterable {
  /**
   * The type field tracks the most recent ensure call that created a container. The other fields
   * are not cleared, so more than one can be non-null.
   */
  protected JsonList array = null;
  protected JsonObject object = null;
  protected ScalarValue value = null;
  protected int type = NodeType.NULL;

  

    /**
     * Recursive descent. A null return means the next token closed an array or object, which tells
     * the caller its container has ended.
     */
    private static JsonValue read(JsonTokenizer tokenizer) throws IOException,
	  	JsonException {
	JsonValue child;
	JsonValue node = null;

	tokenizer.nextValue();

	if ((tokenizer.tokenType == TokenType.ArrayEnd)
		|| (tokenizer.tokenType == TokenType.ObjectEnd))
	    return node;

	node = new JsonValue();

	if(tokenizer.tokenType == TokenType.Null)
	    node.type = NodeType.NULL;
	  
	 else if (tokenizer.tokenType == TokenType.String) {
	    String text = (String) tokenizer.value;
	    node.ensureValue();
	    node.value.setStringValue(text);
	} else if (tokenizer.tokenType == TokenType.Double) {
	    double number = ((Double) tokenizer.value).doubleValue();
	    node.ensureValue();
	    node.value.setDoubleValue(number);
	} else if (tokenizer.tokenType == TokenType.Int) {
		int number = ((Integer) tokenizer.value).intValue();
		node.ensureValue();
		node.value.setIntValue(number);
		}else if (tokenizer.tokenType == TokenType.Long) {
	    long number = ((Long) tokenizer.value).longValue();
	    node.ensureValue();
	    node.value.setLongValue(number);
	
	} else if (tokenizer.tokenType == TokenType.Boolean) {
	    boolean flag = ((Boolean) tokenizer.value).booleanValue();
	    node.ensureValue();
	    node.value.setBooleanValue(flag);
	} else if (tokenizer.tokenType == TokenType.DateTime) {
	    Date date = (Date) tokenizer.value;
	    node.ensureValue();
	    node.value.setDateValue(date);
	} else if (tokenizer.tokenType == TokenType.ArrayStart)
	{
	    node.ensureArray();

	    while (true) {
		child = read(tokenizer);

		// A nested array leaves the token at ArrayEnd after a non-null result. The isArray check
		// keeps that closing token from ending the outer array.
		if ((tokenizer.tokenType == TokenType.ArrayEnd)
			&& ((child == null) || (!child.isArray())))
		    break;
		// Null here means an ObjectEnd token closed the array, which is a mismatch.
		if (null == child)
		    throw new JsonException();
		node.add(child);
	    }
	} else if (tokenizer.tokenType == TokenType.ObjectStart) {
	    node.ensureObject();
	    String name;
	    while (true) {
		  	    	    
		tokenizer.nextName();

		if (tokenizer.tokenType == TokenType.ObjectEnd)
		    break;
		name = (String) tokenizer.value;
		if (null == name)
		    throw new JsonException();

		child = read(tokenizer);
		// A missing value after a name, as in {"a":], is rejected.
		if (null == child)
		    throw new JsonException();
		// A duplicate key keeps the last value.
		node.putValue(name, child);

	    }
	}

	return node;
    }

    private static void write(JsonNode node, JsonWriter jsonWriter) {
	Map.Entry entry;

	    // NULL nodes are written as JsonWriter writes a null scalar, as "", so a name or an array
	    // slot always gets a value.
	    if (node.type == NodeType.NULL) {
		ScalarValue nullValue = new ScalarValue();
		nullValue.type = ScalarType.NULL;
		jsonWriter.writeValue(nullValue);
	    }
	else if (node.type == NodeType.VALUE) {
	    jsonWriter.writeValue(node.value);
	} else if (node.type == NodeType.OBJECT) {
	    jsonWriter.beginObject();
	    // HashMap order, so output key order may differ from insertion order.
	    for(Object item: node.object.map.entrySet())
	    {
		entry = (Map.Entry)item;
		jsonWriter.writeName((String) entry.getKey());
		write((JsonNode) entry.getValue(), jsonWriter);
	    }
	    jsonWriter.endObject();
	} else if (node.type == NodeType.ARRAY) {
	    jsonWriter.beginArray();
	    for(JsonNode child:(List<JsonNode>) node.array.items)
	    {
		write(child, jsonWriter);
	    }
	    jsonWriter.endArray();
	}
    }

    /**
     * Parses a json string and returns a JsonValue instance. This method will
     * return an empty JsonValue if a null or too short string is received or if
     * an exception is thrown during parsing.
     * 
     * @param json
     *                Json string
     * @return A new instance of JsonValue containing either an object graph or a
     *         scalar value.
     */
    public static JsonValue parse(String json) {
	
	JsonValue node;

	// Strings shorter than two characters are not parsed: parse("7") gives an empty node, while
	// parse("42") gives a number.
	if ((json == null) || (json.length() < 2))
	    return new JsonValue();

	try {
	    node = read(new JsonTokenizer(json));
	} catch (Exception e) {
	    node = new JsonValue();
	}
	return node;
    }

    /**
     * Returns the JSON representation of this object.
     * 
     * @return A String containing a json object
     */
    public final String toJsonString() {
	StringBuilder sb = new StringBuilder();

	write(this, new JsonWriter(sb));
	return sb.toString();
    }

    /**
     * Type is set only when the scalar is first created. A node promoted to an object and then
     * given a scalar again stays OBJECT.
     */
    protected final void ensureValue() {
	if (value == null) {
	    value = new ScalarValue();
	    type = NodeType.VALUE;
	}
    }

    protected final void ensureObject() {
	if (object == null) {
	    object = new JsonObject();
	    type = NodeType.OBJECT;
	}
    }

    protected final void ensureArray() {
	if (array == null) {
	    array = new JsonList();
	    type = NodeType.ARRAY;
	}
    }

    /**
     * Returns a Boolean value indicating if this json node contains an array
     * value.
     * 
     * @return true if this json node is an array, false otherwise
     */
    public final boolean isArray() {
	if (type == NodeType.ARRAY)
	    return true;
	else
	    return false;
    }

    
    @Override
    public Iterator iterator()
    {
	// A for-each over a non-array node throws NullPointerException.
	if(!isArray()) {return null;}
	return this.array.items.iterator();
    }
    /**
     * <p>
     * Ensures this JsonNode is an object so it may be used as an object
     * </p>
     * 
     * @return A JsonValue representing this node
     */
    public final JsonValue asObject() {
	ensureObject();
	// Throws ClassCastException if this node is not a JsonValue.
	return ((JsonValue) this);
    }

    /**
     * <p>
     * Ensures this JsonNode is an array so it may be used as an array
     * </p>
     * 
     * @return A JsonValue representing this node
     */
    public final JsonValue asArray() {
	ensureArray();
	return ((JsonValue) this);
    }

   
}
