// Stand-in for the Xiongmai camera SDK (not served), written from this app's calls: the camera
// cloud account calls.
package com.manager.account;

public interface XMAccountInterface {

    void registerByPhoneNo(String userName, String pwd, String verifyCode, String phoneNo,
                           BaseAccountManager.OnAccountManagerListener listener);
}
