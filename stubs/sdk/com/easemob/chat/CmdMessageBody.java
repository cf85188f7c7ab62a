// Stand-in for the Easemob 2.x SDK's CmdMessageBody, written for this project: a command message's action.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
    public final String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }
}
