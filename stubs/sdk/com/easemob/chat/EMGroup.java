// Stand-in for the Easemob 2.x SDK's EMGroup, written for this project: a group chat, known by its id.
package com.easemob.chat;

public class EMGroup extends EMContact {

    public EMGroup(String groupId) {
        super(groupId);
    }

    public String getGroupId() {
        return username;
    }
}
