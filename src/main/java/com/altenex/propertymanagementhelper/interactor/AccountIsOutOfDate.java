/*
 * Declares one no-argument callback, setLoginOut, that implementers supply.
 */
package com.altenex.propertymanagementhelper.interactor;

public interface AccountIsOutOfDate {
    void setLoginOut();
}
