/*
 * Shows the company user's current service package. A single request with act=setmeal and the UID
 * goes to F.HOU_COMPANY, and the ModelWoDeFuWu that Gson parses from the response fills six text
 * views. onCreate runs initView, setOnclick and setData in that order, and setData only starts
 * that request. setOnclick and onClick have no behaviour, so apart from the header's back button
 * the screen only displays data.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelWoDeFuWu;
import com.solritec.view.Headlayout;

public class ActWoDeFuWu extends ActBase {
    // 页面头布局
    private Headlayout mHeadlayout;
    /**
     * Each annotated field names the layout id of its view; none of these fields is assigned with
     * findViewById in this class, and all are used in onSuccess.
     */
    @AbIocView(id = R.id.mTextView_time)
    private TextView mTextView_time;
    @AbIocView(id = R.id.mTextView_jobs_ordinary)
    private TextView mTextView_jobs_ordinary;
    @AbIocView(id = R.id.mTextView_download_resume_ordinary)
    private TextView mTextView_download_resume_ordinary;
    @AbIocView(id = R.id.mTextView_download_resume_senior)
    private TextView mTextView_download_resume_senior;
    @AbIocView(id = R.id.mTextView_interview_ordinary)
    private TextView mTextView_interview_ordinary;
    @AbIocView(id = R.id.mTextView_talent_pool)
    private TextView mTextView_talent_pool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_wodefuwu);
        initView();
        setOnclick();
        setData();
    }

    @Override
    public void initView() {

        // 获取头部布局
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        // 设置文字
        mHeadlayout.setTitle("我的服务");
        // 点击左按钮的响应
        mHeadlayout.setGoBack(this);
        // 显示左按钮
        mHeadlayout.setLeftShow();
    }

    @Override
    public void setOnclick() {

    }

    @Override
    public void setData() {
        // Every opening of the screen fetches the package again, because nothing is cached between
        // instances.
        dataLoad(0);
    }


    @Override
    public void dataLoad(int type) {
        super.dataLoad(type);
        switch (type) {
            case 0:
                // Only act and uid are sent, with no paging, because the response describes one
                // package rather than a list.
                loadData(F.TYPE, F.HOU_COMPANY, new String[]{
                                "act",
                                "uid",
                        },
                        new String[]{"setmeal", F.getUserInfo(getApplicationContext()).getString("UID", "")},
                        new HttpResponseListener() {
                            @Override
                            public void onSuccess(int statusCode, String content) {
                                ModelWoDeFuWu mModelWoDeFuWu = new Gson().fromJson(content, ModelWoDeFuWu.class);
                                // Start and end times are joined into one string, each after its
                                // own label, e.g. 开通时间：A结束时间：B, with no separator between the two
                                // parts.
                                mTextView_time.setText("开通时间："+mModelWoDeFuWu.getStarttime()+"结束时间："+mModelWoDeFuWu.getEndtime());
                                // Each of the remaining five views receives the value of one model
                                // getter, passed to setText unchanged.
                                mTextView_jobs_ordinary.setText(mModelWoDeFuWu.getJobs_ordinary());
                                mTextView_download_resume_ordinary.setText(mModelWoDeFuWu.getDownload_resume_ordinary());
                                mTextView_download_resume_senior.setText(mModelWoDeFuWu.getDownload_resume_senior());
                                mTextView_interview_ordinary.setText(mModelWoDeFuWu.getInterview_ordinary());
                                mTextView_talent_pool.setText(mModelWoDeFuWu.getTalent_pool());
                            }
                        });
                break;

        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:
                break;
        }
    }


}
