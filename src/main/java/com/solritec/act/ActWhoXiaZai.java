/*
 * Shows a paged list of resume_down records for the current user, fetched from F.HOU_PERSONAL,
 * with pull-to-refresh and load-more. onCreate runs initView, setOnclick and setData in that
 * order, so the header and the list listener exist before setData attaches the adapter and
 * requests the first page. Each successful response is parsed with Gson, appended to the datas
 * list that the adapter also holds, and advances page. A refresh resets page and datas before
 * loading, while load-more reuses the current page value.
 */
package com.solritec.act;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ab.view.ioc.AbIocView;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaMyXiaZai;
import com.solritec.model.ModelWhoXiaZai;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.List;

public class ActWhoXiaZai extends ActBase {
    // 页面头布局
    private Headlayout mHeadlayout;
    @AbIocView(id = R.id.mListView)
    private AbPullListView mListView;

    /**
     * Next page number to request: it starts at 1, goes up by one after each successful load, and
     * clearData sets it back to 1.
     */
    int page = 1;
    /**
     * Sent to the server as the page size and also used as the threshold for detecting the last
     * page.
     */
    int size = 10;


    /**
     * Backing list passed to the adapter in setData; onSuccess appends to it and clearData empties
     * it, so the activity and the adapter work on one list.
     */
    private List<ModelWhoXiaZai.ModelResumeDown> datas = new ArrayList<ModelWhoXiaZai.ModelResumeDown>();
    private AdaMyXiaZai mAdaMyXiaZai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_whoxiazai);
        initView();
        setOnclick();
        setData();
    }

    @Override
    public void initView() {

        // 获取头部布局
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        // 设置文字
        mHeadlayout.setTitle("谁下载了我的简历");
        // 点击左按钮的响应
        mHeadlayout.setGoBack(this);
        // 显示左按钮
        mHeadlayout.setLeftShow();
    }

    /**
     * Resets paging before a pull-to-refresh; re-enabling load-more undoes the disable that a
     * short page triggers.
     */
    private void clearData() {
        datas.clear();
        page = 1;
        mListView.setPullLoadEnable(true);
    }

    @Override
    public void setOnclick() {

        mListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                clearData();
                dataLoad(0);
            }

            @Override
            public void onLoadMore() {
                dataLoad(0);
            }
        });
    }

    private void showSureDialog() {
        final View unsubview = LayoutInflater.from(this).inflate(R.layout.item_delete, null);
        final Dialog unsub_builder = new Dialog(this, R.style.dialog);
        unsub_builder.setContentView(unsubview);
        unsub_builder.show();
    }

    @Override
    public void setData() {
        mAdaMyXiaZai = new AdaMyXiaZai(getApplicationContext(), datas);
        mListView.setAdapter(mAdaMyXiaZai);
        dataLoad(0);
    }

    @Override
    public void dataLoad(int type) {
        super.dataLoad(type);
        switch (type) {
            case 0:
                // Parameters are positional: each key in the first array pairs with the value at
                // the same index in the second, e.g. page=1 and size=10 on the first call.
                loadData(F.TYPE, F.HOU_PERSONAL, new String[]{
                                "act", "uid", "page", "size"
                        },
                        new String[]{"resume_down", F.getUserInfo(getApplicationContext()).getString("UID", ""), page + "", size + ""},
                        new HttpResponseListener() {
                            @Override
                            public void onSuccess(int statusCode, String content) {
                                ModelWhoXiaZai mModelWhoXiaZai = new Gson().fromJson(content, ModelWhoXiaZai.class);
                                datas.addAll(mModelWhoXiaZai.getResume_down());
                                mAdaMyXiaZai.setData(datas);
                                page++;
                                mListView.stopLoadMore();
                                mListView.stopRefresh();
                                // A page shorter than size marks the end; e.g. 7 items against a
                                // size of 10 turns off load-more until the next refresh.
                                if (mModelWhoXiaZai.getResume_down().size() < size) {
                                    mListView.setPullLoadEnable(false);
                                }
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
