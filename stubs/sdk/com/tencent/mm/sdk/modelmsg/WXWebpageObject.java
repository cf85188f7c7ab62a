// Stand-in for the WeChat SDK's WXWebpageObject (com.tencent.mm.sdk.modelmsg.WXWebpageObject), written
// for this project: a shared link.
package com.tencent.mm.sdk.modelmsg;

public final class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
