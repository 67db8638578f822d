/*
 * Acts as a receive-message listener whose onReceived returns false for every message without
 * reading the message or its int argument.
 */
package com.altenex.propertymanagementhelper.neighborhood;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MyReceivePushMessageListener implements RongIMClient.OnReceiveMessageListener {
    @Override
    public boolean onReceived(Message message, int i) {
        return false;
    }
}
