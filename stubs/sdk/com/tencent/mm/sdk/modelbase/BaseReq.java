// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase.BaseReq), written for this project:
// the real SDK hands requests to the WeChat app, which is not here. Only the members the app uses.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /** Tags the request, so the app can tell which one a later response belongs to. */
    public String transaction;
}
