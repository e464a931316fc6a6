package com.ab.http;

import android.content.Context;

/**
 * Http网络操作类.
 */
public class AbHttpUtil {

	private AbHttpClient client = null;

	private static AbHttpUtil mAbHttpUtil = null;
	
	private Context mContext = null;
	
	/**
	 * 单例
	 */
	private AbHttpUtil(Context context){
		this.mContext = context;
		client = new AbHttpClient(mContext);
	}

	/**
	 * 单例
	 * @return AbHttpUtil
	 */
	public static AbHttpUtil getInstance(Context context) {
		if (mAbHttpUtil == null) {
			mAbHttpUtil = new AbHttpUtil(context);
		}
		return mAbHttpUtil;
	}

	/**
	 * 
	 * 描述：get请求方式.
	 * @param url the url
	 * @param responseListener the responseListener
	 */ 
	public  void get(String url,AbHttpResponseListener responseListener){
		client.get(url, responseListener);
	}
	
	/**
	 * 
	 * 描述：带参数get请求方式.
	 * @param url the url
	 * @param params the params
	 * @param responseListener the AbHttpResponseListener 
	 */
	public  void get(String url, AbRequestParams params,AbHttpResponseListener responseListener){
		client.get(url, params,responseListener);
	}
	
	
	/**
	 * 
	 * 描述：get请求方式.
	 * @param url the url
	 * @param responseListener the responseListener
	 */
	public  void get(String url,AbBinaryHttpResponseListener responseListener){
		client.get(url,responseListener);
	}
	
	/**
	 * 
	 * 描述：带参数get请求方式.
	 * @param url the url
	 * @param params the params
	 * @param responseListener the AbFileHttpResponseListener 
	 */
	public  void get(String url, AbRequestParams params,AbFileHttpResponseListener responseListener){
		client.get(url, params,responseListener);
	}
	
	/**
	 * 
	 * 描述：post请求方式.
	 * @param url the url
	 * @param responseListener the AbHttpResponseListener 
	 */
	public  void post(String url,AbHttpResponseListener responseListener){
		client.post(url, responseListener);
	}
	
	/**
	 * 
	 * 描述：带参数post请求方式.
	 * @param url the url
	 * @param params the params
	 * @param responseListener the AbHttpResponseListener 
	 */
	public  void post(String url, AbRequestParams params,AbHttpResponseListener responseListener){
		client.post(url, params,responseListener);
	}
	
	/**
	 * 
	 * 描述：带json参数post请求方式.
	 * @param url the url
	 * @param json the json
	 * @param responseListener the AbHttpResponseListener 
	 */
	public void post(String url,String json,AbHttpResponseListener responseListener){
		client.postJson(url,json ,responseListener);
	}
	
	/**
	 * 
	 * 描述：带参数post请求方式.
	 * @param url the url
	 * @param params the params
	 * @param responseListener the AbFileHttpResponseListener 
	 */
	public  void post(String url, AbRequestParams params,AbFileHttpResponseListener responseListener){
		client.post(url, params,responseListener);
	}
	
	/**
	 * 
	 * 描述：设置超时时间.
	 * @param millis the millis
	 */
	public void setTimeout(int millis) {
		client.setTimeout(millis);
	}
	
	/**
	 * 
	 * 描述：是否打印出日志.
	 * @param isPrint the isPrint
	 */
	public void setDebug(boolean isPrint) {
		
		client.setDebug(isPrint);
	}

}
