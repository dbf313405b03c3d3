// Stand-in for the Alibaba IM SDK's push listener interface (no IM SDK is bundled).
package com.alibaba.mobileim;

public interface IYWPushListener {
}
