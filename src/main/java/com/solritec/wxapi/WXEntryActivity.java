/*
 * Receives the result the WX SDK delivers to this activity and, for a successful SendAuth
 * response, exchanges the returned code for an openid over HTTP and passes it to the "ActLogin"
 * entry of F.mHandlers. onCreate hands the launching intent to the SDK with this activity as
 * handler, which leads to onResp. Every branch of onResp ends in finish(), so the activity closes
 * right after starting the request, and the reply is handled only inside the listener.
 */
package com.solritec.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbAppUtil;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.solritec.F;
import com.solritec.act.ActXinXiXiangQing;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	public AbHttpUtil client = null;
	/**
	 * 15 * 1000 = 15000, applied to the client before each request.
	 */
	public final int TIMEOUT = 15*1000; // 响应超时
	public String url = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, ActXinXiXiangQing.Wx_APP_ID, false);
		// The SDK reads the intent and calls back onReq or onResp on this handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			if (resp instanceof SendAuth.Resp) {
			  // The auth code is taken from the token field of SendAuth.Resp and sent as the code
			  // parameter.
			  String code = ((SendAuth.Resp) resp).token;
			     // Created once on first use and reused for later responses.
			     if (client == null) {
		            client = AbHttpUtil.getInstance(this);
		         }
			    if (!AbAppUtil.isNetworkAvailable(this)) {
	                Toast.makeText(this, "无可用网络，请检查网络连接", Toast.LENGTH_SHORT).show();
	                finish();
	                // Leaving the switch here skips both the request and the finish() below, which
	                // has already run.
	                break;
	            } else {
	                
	                // Authorization-code exchange; the JSON reply is only used if it carries an
	                // openid.
	                url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
	                        + code + "&grant_type=authorization_code";
	                client.setTimeout(TIMEOUT);
	                client.get(url, null, new HttpResponseListener() {

	                    // 获取数据成功会调用这里
	                    @Override
	                    public void onSuccess(int statusCode, String content) {
	                        try {
	                            JSONObject mJSONObject = new JSONObject(content);
	                            // A reply without openid, or one that fails to parse, is dropped
	                            // after at most a printed stack trace.
	                            if (mJSONObject.has("openid")) {
	                                if (F.mHandlers.containsKey("ActLogin")) {
	                                    // Sends the openid with 0; if no "ActLogin" entry exists,
	                                    // nothing is delivered.
	                                    F.mHandlers.get("ActLogin").sent(mJSONObject.getString("openid"), 0);
	                                }
	                            }
	                        } catch (JSONException e) {
	                            e.printStackTrace();
	                        }
	                    }
	                });
	            }
			}
			// Reached right after client.get returns, without waiting for the reply, and also for
			// successful responses that are not SendAuth.
			finish();
			//登陆成功
			break;
		// Any error code other than ERR_OK only closes the activity.
		default:
			finish();
			break;
		}
	}
	/**
	 * Base listener that passes start, finish and success to the parent class and prints the stack
	 * trace on failure; the listener in onResp overrides onSuccess to parse the reply.
	 */
	public class HttpResponseListener extends AbStringHttpResponseListener {

        @Override
        public void onSuccess(int statusCode, String content) {
            super.onSuccess(statusCode, content);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        // 失败，调用
        @Override
        public void onFailure(int statusCode, String content,
                              Throwable error) {
            super.onFailure(statusCode, content, error);
            error.printStackTrace();
        }

    };
}
