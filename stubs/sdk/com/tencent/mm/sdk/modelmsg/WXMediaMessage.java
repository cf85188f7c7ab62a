// Stand-in for the WeChat SDK's WXMediaMessage (com.tencent.mm.sdk.modelmsg.WXMediaMessage), written for
// this project. Only the members the app uses.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    /** The thumbnail as the SDK sends it: JPEG bytes. */
    byte[] thumbData;

    /** Keeps the picture as JPEG bytes, as the SDK does; a missing picture leaves none. */
    public void setThumbImage(Bitmap bitmap) {
        if (bitmap == null) {
            thumbData = null;
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
