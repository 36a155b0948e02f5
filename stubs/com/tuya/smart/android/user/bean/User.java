// Stand-in for the Tuya IoT SDK (not served), written from this app's calls: the signed-in cloud account.
package com.tuya.smart.android.user.bean;

public class User {
    public String uid;
}
