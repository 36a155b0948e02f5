// Stand-in for the Xiongmai camera SDK (FunSDK, not served), written from this app's calls: the
// content that comes with an SDK result message.
package com.lib;

public class MsgContent {
}
