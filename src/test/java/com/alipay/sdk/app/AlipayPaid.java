package com.alipay.sdk.app;

/** Test code only: makes the Alipay stand-in answer as for a paid order, or as for an unpaid one again. */
public final class AlipayPaid {

    private AlipayPaid() {
    }

    public static void set(boolean paid) {
        PayTask.resultStatus = paid ? "9000" : "6001";
    }
}
