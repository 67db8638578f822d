/*
 * Declares a login-state query plus success and error callbacks that each receive a JSONObject
 * response.
 */
package com.altenex.propertymanagementhelper.interactor;

import org.json.JSONObject;

public interface LoginInteractor {
    boolean isLogin();

    void onLoginSuccess(JSONObject response);

    void onLoginError(JSONObject response);
}
