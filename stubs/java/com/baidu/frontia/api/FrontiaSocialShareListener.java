// Stand-in for Baidu Frontia's FrontiaSocialShareListener (com.baidu.frontia.api): share results.
package com.baidu.frontia.api;

public interface FrontiaSocialShareListener {

	void onSuccess();

	void onFailure(int errCode, String errMsg);

	void onCancel();
}
