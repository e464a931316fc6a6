// Stand-in for the WeChat SDK's IWXAPIEventHandler (com.tencent.mm.sdk.openapi): gets WeChat's
// requests and answers from IWXAPI.handleIntent.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
