// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi.WXAPIFactory), written for this
// project: the WeChat app is not here, so a sent request goes nowhere. Each share is printed on standard
// output ("WeChat share to session|timeline: TITLE URL"), as the backend stand-in prints an SMS, and kept
// in sent (newest last) for tests to read.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {
    /** The requests sent through any IWXAPI of this JVM. */
    public static final List<BaseReq> sent = new ArrayList<>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (registered == null) {
                    return false;
                }
                synchronized (sent) {
                    sent.add(req);
                }
                if (req instanceof SendMessageToWX.Req) {
                    SendMessageToWX.Req r = (SendMessageToWX.Req) req;
                    String url = r.message != null && r.message.mediaObject instanceof WXWebpageObject
                            ? ((WXWebpageObject) r.message.mediaObject).webpageUrl : "";
                    System.out.println("WeChat share to "
                            + (r.scene == 1 ? "timeline" : "session") + ": "
                            + (r.message == null ? "" : r.message.title) + " " + url);
                    System.out.flush();
                }
                return true;
            }
        };
    }
}
