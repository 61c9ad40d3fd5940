/* Stand-in for Tencent IM SDK (com.tencent.imsdk) 3.x, see TIMManager: a part of a message. */
package com.tencent.imsdk;

public abstract class TIMElem {
}
