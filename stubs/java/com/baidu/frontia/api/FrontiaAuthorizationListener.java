// Stand-in for Baidu Frontia's FrontiaAuthorizationListener (com.baidu.frontia.api): sign-in
// callbacks.
package com.baidu.frontia.api;

import com.baidu.frontia.FrontiaUser;

public class FrontiaAuthorizationListener {

	public interface AuthorizationListener {

		void onSuccess(FrontiaUser result);

		void onFailure(int errorCode, String errorMessage);

		void onCancel();
	}
}
