/*
 * Callbacks a screen implements to show network errors, exceptions, error messages and a titled
 * loading indicator.
 */
package com.altenex.propertymanagementhelper.utils;

public interface BaseView {
    void showNetError();
    void showException(String message);
    void showLoading(String title);
    void hideLoading() ;
    void showError(String message);
}
