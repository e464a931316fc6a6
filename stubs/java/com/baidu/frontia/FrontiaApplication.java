// Stand-in for Baidu Frontia's FrontiaApplication (com.baidu.frontia): the service is gone, so
// this is a plain Application.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
