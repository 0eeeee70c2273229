/*
 * Starts the OAID lookup in init and keeps the id its callback delivers; getOAID gives "" until
 * that callback has run.
 */
package com.quavalin.cs;

import android.content.Context;

import com.midevio.master.utils.OaidUtil;

/**
 * Holds the device's OAID once the OAID service answers; "" until then.
 */
public class MsaInfo {
    private String oaid = "";

    public void init(Context context) {
        OaidUtil.invokeInitOaid(context, oaid -> this.oaid = oaid);
    }

    public String getOAID() {
        return oaid;
    }
}
