/*
 * Callback type with a single login action for callers to implement.
 */
package com.jalbedor.sm_fl.utils;

public interface LoginInterface {
    void login();
}
