/*
 * Sends a request built from a URL and a parameter map, turns the response bytes into a String and
 * hands it to the w listener; the v and u listeners go straight to the superclass constructor.
 */
package com.pririvel.pinche.utils.callbacks;

import com.android.volley.m;
import com.android.volley.p;
import com.android.volley.t;
import com.android.volley.toolbox.i;
import com.android.volley.u;
import com.android.volley.v;
import com.android.volley.w;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 表单请求
 */
public final class FormPostRequest extends p {

    private final w listener;
    private final Map params;

    public FormPostRequest(String url, Map params,
                           w listener, v errorListener, u listener2) {
        super(1, url, errorListener, listener2);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Map j() {
        return params;
    }
    @Override
    protected t a(m response) {
        String parsed;
        try {
            // Decodes response.b with the charset name that i.a picks from response.c; if that
            // name is not a supported encoding, the catch falls back to the platform default
            // charset.
            parsed = new String(response.b, i.a(response.c));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.b);
        }
        return t.a(parsed, i.a(response));
    }

    @Override
    protected void a(Object result) {
        String response = (String) result;
        listener.a(response);
    }
}
