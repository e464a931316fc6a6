// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi). WeChat is not installed
// on these machines: the api reports it missing and sends nothing; handleIntent passes on a
// sign-in answer carried in the intent's extras "_wxapi_sendauth_resp_token" (the code) and
// "_wxapi_baseresp_errcode" (default ERR_OK), as WeChat would deliver it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean isWXAppInstalled() {
				return false;
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return false;
			}

			@Override
			public boolean registerApp(String appId) {
				return false;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				return false;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("_wxapi_sendauth_resp_token")) {
					return false;
				}
				SendAuth.Resp resp = new SendAuth.Resp();
				resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
				resp.token = intent.getStringExtra("_wxapi_sendauth_resp_token");
				handler.onResp(resp);
				return true;
			}
		};
	}
}
