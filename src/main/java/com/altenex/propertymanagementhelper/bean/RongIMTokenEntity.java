/*
 * Read-only wrapper for one token string, reached as getResult().getToken().
 */
package com.altenex.propertymanagementhelper.bean;

/**
 * The chat token of the user.
 */
public class RongIMTokenEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String Token;

        public String getToken() {
            return Token;
        }
    }
}
