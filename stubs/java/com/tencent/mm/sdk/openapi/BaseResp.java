// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.openapi): WeChat's answer, with its
// error code.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {

	public interface ErrCode {
		int ERR_OK = 0;
	}

	public int errCode;
}
