/*
 * Lists the resumes the company user has downloaded and lets the user delete a selection of them.
 * Pages come from F.HOU_COMPANY with act=down_resume_list and are appended to datas, which the
 * adapter shares. The header's right button swaps to the delete icon on its first tap and opens a
 * confirm dialog on later taps; every tap also calls the adapter's toogle. Confirming joins the
 * resume ids of the rows checked in the static datas_cao map, sends del_down, and on flag 1 clears
 * the lists, notifies the ActQiYeZhongXin handler and reloads from page 1.
 */
package com.solritec.act;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaMyXiaZaiDeJianLi;
import com.solritec.model.ModelChaKanXiaZaiJianLi;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我下载的简历
 */
public class ActWoXiaZaiDeJianLi extends ActBase {
    // 页面头布局
    private Headlayout mHeadlayout;
    @AbIocView(id = R.id.mListView)
    private AbPullListView mListView;
    /**
     * Marks that the header button has not been tapped yet; the first tap sets it to false, and
     * every tap after that opens the confirm dialog.
     */
    boolean isFirst = true;
    int page = 1;
    /**
     * Page size sent with each request; a reply with fewer items than this ends load-more.
     */
    int size = 10;
    private AdaMyXiaZaiDeJianLi mAdaMyXiaZaiDeJianLi;
    /**
     * Held by the adapter as well; its indexes are the keys that datas_cao uses for checked rows.
     */
    private List<ModelChaKanXiaZaiJianLi.ModelResumeList> datas = new ArrayList<ModelChaKanXiaZaiJianLi.ModelResumeList>();
    /**
     * Built by the confirm button as comma-separated resume ids and read by dataLoad(1); it stays
     * empty when nothing is checked.
     */
    private String dids = "";
    /**
     * Static map from row position to checked state. Since it belongs to the class and not to one
     * screen, onCreate, clearData and a successful delete each clear it.
     */
    public static Map<Integer, Boolean> datas_cao = new HashMap<Integer, Boolean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_whoxiazai);
        // Clears the checked state left by any earlier instance before this screen loads its own
        // rows.
        datas_cao.clear();
        initView();
        setOnclick();
        setData();
    }

    @Override
    public void initView() {

        // 获取头部布局
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        // 设置文字
        mHeadlayout.setTitle("我下载的简历");
        // 点击左按钮的响应
        mHeadlayout.setGoBack(this);
        // 显示左按钮
        mHeadlayout.setLeftShow();
        mHeadlayout.setRightShow();
        mHeadlayout.setRightBacgroud(R.drawable.bianji);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirst) {
                    mHeadlayout.setRightBacgroud(R.drawable.delete);
                    isFirst=false;
                } else {
                    showSureDialog();
                }
                // The adapter's mode is toggled on every tap, the one that opens the dialog
                // included.
                mAdaMyXiaZaiDeJianLi.toogle();
            }
        });
    }

    private void clearData() {
        datas.clear();
        // A refresh renumbers the rows from 0, so the checked flags are discarded along with the
        // old rows.
        datas_cao.clear();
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
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void dataLoad(int type) {
        super.dataLoad(type);
        switch (type) {

            case 0:
                loadData(F.TYPE, F.HOU_COMPANY, new String[]{
                                "act", "uid", "page", "size"
                        },
                        new String[]{"down_resume_list", F.getUserInfo(getApplicationContext()).getString("UID", ""), page + "", size + ""},
                        new HttpResponseListener() {
                            @Override
                            public void onSuccess(int statusCode, String content) {
                                ModelChaKanXiaZaiJianLi mModelChaKanXiaZaiJianLi = new Gson().fromJson(content, ModelChaKanXiaZaiJianLi.class);
                                // The old size tells the adapter where the appended rows begin;
                                // e.g. after a first page of 10 rows, the second page starts at
                                // 10.
                                int start = datas.size();
                                datas.addAll(mModelChaKanXiaZaiJianLi.getResume_list());
                                mAdaMyXiaZaiDeJianLi.setData(datas,start);
                                page++;
                                mListView.stopLoadMore();
                                mListView.stopRefresh();
                                if (mModelChaKanXiaZaiJianLi.getResume_list().size() < size) {
                                    mListView.setPullLoadEnable(false);
                                }
                            }
                        });
                break;
            case 1:
                // Deletion request: the joined ids are sent under the key did as one
                // comma-separated string.
                loadData(F.TYPE, F.HOU_COMPANY, new String[]{
                                "act", "uid", "did"
                        },
                        new String[]{"del_down", F.getUserInfo(getApplicationContext()).getString("UID", ""),
                               dids},
                        new HttpResponseListener() {
                            @Override
                            public void onSuccess(int statusCode, String content) {
                                JSONObject mJSONObject;
                                try {
                                    mJSONObject = new JSONObject(content);
                                    if (mJSONObject.has("flag")) {
                                        // Only flag 1 counts as success and every other value
                                        // reports failure; a response without flag shows no
                                        // message.
                                        switch (mJSONObject.getInt("flag")) {

                                            case 1:
                                                showToast("删除成功");
                                                // Performs the same reset as clearData before
                                                // requesting page 1 again, so the positions line up
                                                // with an empty datas_cao.
                                                datas.clear();
                                                datas_cao.clear();
                                                // Sends code 0 to the handler registered under the
                                                // key ActQiYeZhongXin before the list reloads.
                                                F.mHandlers.get("ActQiYeZhongXin").sent(null, 0);
                                                page = 1;
                                                mListView.setPullLoadEnable(true);
                                                dataLoad(0);
                                                break;
                                            default:
                                                showToast("删除失败");
                                                break;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
        }
    }

    private void showSureDialog() {
        final View unsubview = LayoutInflater.from(this).inflate(R.layout.item_delete, null);
        final Dialog unsub_builder = new Dialog(this, R.style.dialog);
        Button mButton_sure = (Button) unsubview.findViewById(R.id.mButton_sure);
        Button mButton_quxiao = (Button) unsubview.findViewById(R.id.mButton_quxiao);
        unsub_builder.setContentView(unsubview);
        unsub_builder.show();
        mButton_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dids = "";
                // Checks positions 0 up to datas_cao.size()-1 and appends the resume id of each
                // checked row with a comma; e.g. checked rows 1 and 3 with ids 4 and 8 give
                // "4,8,".
                for (int i = 0; i < datas_cao.size(); i++) {
                    if (datas_cao.get(i)) {
                        dids += mAdaMyXiaZaiDeJianLi.getData().get(i).getResume_id() + ",";
                    }
                }
                // With no row checked nothing is sent, and the dialog still closes.
                if (!AbStrUtil.isEmpty(dids)) {
                    // Cuts off the last comma, turning "4,8," into "4,8".
                    dids = dids.substring(0, dids.length() - 1);
                    dataLoad(1);
                }
                unsub_builder.dismiss();
            }
        });
        mButton_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unsub_builder.dismiss();
            }
        });

    }

    @Override
    public void setData() {
        mAdaMyXiaZaiDeJianLi = new AdaMyXiaZaiDeJianLi(getApplicationContext(), datas);
        mListView.setAdapter(mAdaMyXiaZaiDeJianLi);
        dataLoad(0);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            default:
                break;
        }
    }

    /**
     * setOnclick registers this activity as the list's item listener, and a row tap does nothing
     * here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
