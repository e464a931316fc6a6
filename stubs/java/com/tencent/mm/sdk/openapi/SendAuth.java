// Stand-in for the WeChat SDK's SendAuth (com.tencent.mm.sdk.openapi): the sign-in request and its
// answer (token is the authorization code).
package com.tencent.mm.sdk.openapi;

public final class SendAuth {

	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}

	public static class Resp extends BaseResp {
		public String token;
	}
}
