// Stand-in for the Easemob 2.x SDK's MessageBody, written for this project: the content of an EMMessage.
package com.easemob.chat;

public abstract class MessageBody {

    MessageBody() {
    }
}
