// Stand-in for the Easemob 2.x SDK's EMMessage, written for this project: one chat message. It is
// Parcelable because it travels in the new-message broadcast's "message" extra.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMMessage implements Parcelable {

    /**
     * Only text and command messages exist in this stub; the Easemob SDK's Type also has image,
     * voice, video, location and file kinds.
     */
    public enum Type {
        TXT,
        CMD
    }

    final Type type;
    String msgId;
    String from;
    String to;
    long msgTime;
    MessageBody body;
    final Map<String, String> attributes = new LinkedHashMap<String, String>();

    EMMessage(Type type) {
        this.type = type;
    }

    /** A new message to send; set its receipt and body, then EMChatManager.sendMessage. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    public Type getType() {
        return type;
    }

    /** The user the message goes to. */
    public void setReceipt(String username) {
        to = username;
    }

    /** The sender; when not set, sendMessage uses the logged-in user. */
    public void setFrom(String username) {
        from = username;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** Set by sendMessage. */
    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws EaseMobException {
        String value = attributes.get(name);
        if (value == null) {
            throw new EaseMobException("attribute " + name + " not found");
        }
        return value;
    }

    /** The receiver's own copy of a sent message (bodies cannot change, so they are shared). */
    EMMessage copy() {
        EMMessage copy = new EMMessage(type);
        copy.msgId = msgId;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.body = body;
        copy.attributes.putAll(attributes);
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type.ordinal());
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeLong(msgTime);
        if (body instanceof TextMessageBody) {
            out.writeInt(1);
            out.writeString(((TextMessageBody) body).getMessage());
        } else if (body instanceof CmdMessageBody) {
            out.writeInt(2);
            out.writeString(((CmdMessageBody) body).action);
        } else {
            out.writeInt(0);
        }
        out.writeInt(attributes.size());
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            out.writeString(attribute.getKey());
            out.writeString(attribute.getValue());
        }
    }

    public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage message = new EMMessage(Type.values()[in.readInt()]);
            message.msgId = in.readString();
            message.from = in.readString();
            message.to = in.readString();
            message.msgTime = in.readLong();
            int bodyKind = in.readInt();
            if (bodyKind == 1) {
                message.body = new TextMessageBody(in.readString());
            } else if (bodyKind == 2) {
                message.body = new CmdMessageBody(in.readString());
            }
            for (int n = in.readInt(); n > 0; n--) {
                String name = in.readString();
                message.attributes.put(name, in.readString());
            }
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
