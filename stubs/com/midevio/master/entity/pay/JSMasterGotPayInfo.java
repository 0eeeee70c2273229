package com.midevio.master.entity.pay;

/** Stand-in for the master SDK's order answer: its order id and extra data. */
public class JSMasterGotPayInfo {
    private final String orderId;
    private final String extra;

    public JSMasterGotPayInfo(String orderId, String extra) {
        this.orderId = orderId;
        this.extra = extra;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getExtra() {
        return extra;
    }
}
