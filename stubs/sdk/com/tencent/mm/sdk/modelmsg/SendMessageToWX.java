// Stand-in for the WeChat SDK's SendMessageToWX (com.tencent.mm.sdk.modelmsg.SendMessageToWX), written
// for this project: the request to share a message to a chat (session) or to the moments (timeline).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        /** The SDK's scenes: 0 a chat (the default), 1 the moments (timeline). */
        public int scene;
    }
}
