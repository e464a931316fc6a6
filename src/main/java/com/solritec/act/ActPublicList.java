/*
 * Shows one list of choices in a ListView and returns the tapped entry to the screen that opened
 * it. The intent extra "from" selects the list. Some lists come from fixed label arrays paired
 * index by index with code arrays. Others are fetched through loadData, parsed with Gson and
 * turned into a label array whose order matches the parsed model list. onCreate runs initView,
 * setOnclick and setData in that order, and setData either installs an adapter at once or starts
 * dataLoad, whose callback installs it later. On a tap, onItemClick writes the code and label of
 * that position into the shared mModelData, sends it with a list-specific number to the handler
 * stored in F.mHandlers under the "fromclass" extra, and closes the activity.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaPublicList;
import com.solritec.model.ModelData;
import com.solritec.model.ModelGongSiGuiMo;
import com.solritec.model.ModelGongSiXingZhiList;
import com.solritec.model.ModelGongZiFanWeiList;
import com.solritec.model.ModelGongZuoJinYanList;
import com.solritec.model.ModelJobsList;
import com.solritec.model.ModelXueLiList;
import com.solritec.model.ModelZhiWeiXingZhiList;
import com.solritec.view.Headlayout;

/**
 * 公共列表类
 */
public class ActPublicList extends ActBase {
	/**
	 * Filled through the AbIocView annotation with the view whose id is R.id.mListView; the layout
	 * is set in onCreate before setOnclick uses this field.
	 */
	@AbIocView(id = R.id.mListView)
	private ListView mListView;
	/**
	 * Replaced by a new instance each time a list is shown; it stays null for lists that are still
	 * loading and when "from" matches no branch in setData.
	 */
	private AdaPublicList mAdaPublicList;
	private Headlayout mHeadlayout; // 头部
	/**
	 * Each fixed label array pairs with a code array of the same length, so one list position
	 * picks both the label shown and the code sent back.
	 */
	private String[] data_xingbie = new String[] { "男", "女" };
	/**
	 * Codes for the two-entry list by index: position 1 sends code "2" with label "女".
	 */
	private String[] data_xingbie_code = new String[] { "1", "2" };
	private String[] data_xingbie_fabu = new String[] { "男", "女", "不限" };
	/**
	 * Same pairing as data_xingbie_code with one more entry; used when from is "xingbie_fabu".
	 */
	private String[] data_xingbie_code_fabu = new String[] { "1", "2", "3" };

	private String[] data_hunyin = new String[] { "未婚", "已婚", "保密" };

	private String[] data_leixing=new String[] { "全职", "兼职", "实习" };
	// 工作类型的代码，与职位性质 (get_nature_list) 的 c_id 一致
	private String[] data_leixing_code = new String[] { "1", "2", "3" };
	/**
	 * Codes for data_hunyin, matched by index.
	 */
	private String[] data_hunyin_code = new String[] { "1", "2", "3" };

	// 筛选时间
	private String[] data_shaixuanshijian = new String[] { " 一天", "7天", "15天",
			"一月" };
	/**
	 * Codes paired with data_shaixuanshijian; each is a day count, so the last entry sends "30".
	 */
	private String[] data_shaixuanshijian_code = new String[] { "1", "7", "15",
			"30" };

	/**
	 * Filled in setData with 61 year strings; the array size must stay equal to the loop bound
	 * there.
	 */
	private String[] data_chusheng = new String[61];
	/**
	 * Chooses which list is shown and how a tap is reported; setData and onItemClick call equals
	 * on it, so the starting intent must supply it.
	 */
	private String from = "";
	/**
	 * Key used in onItemClick to look up the receiving handler in F.mHandlers.
	 */
	private String fromclass = "";
	/**
	 * One object reused for every tap; onItemClick overwrites its code and data before sending it.
	 */
	private ModelData mModelData = new ModelData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_public_list);

		// Both extras are read before setData runs, because setData branches on from.
		from = getIntent().getStringExtra("from");
		fromclass = getIntent().getStringExtra("fromclass");

		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);

		// Default title; setData replaces it for every value of from that it recognises.
		mHeadlayout.setTitle("请选择工作性质");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void setData() {
		// 出生年份 1945 起共 61 年
		int strat = 1945;
		for (int i = 0; i < 61; i++) {
			// Post-increment gives i=0 the string "1945" and i=60 the string "2005".
			data_chusheng[i] = strat++ + "";
		}
		// Fixed lists build their adapter here. Server lists only start dataLoad with a request
		// number, and their adapter is set later in the response callback.
		if (from.equals("xingbie")) {
			mAdaPublicList = new AdaPublicList(ActPublicList.this, data_xingbie);
			mHeadlayout.setTitle("请选择性别");
		} else if (from.equals("xingbie_fabu")) {
			mAdaPublicList = new AdaPublicList(ActPublicList.this,
					data_xingbie_fabu);
			mHeadlayout.setTitle("请选择性别");
		} else if (from.equals("xueli")) {
			mHeadlayout.setTitle("请选择学历");
			dataLoad(1);
		} else if (from.equals("gongzuojinyan")) {
			mHeadlayout.setTitle("请选择工作经验");
			dataLoad(0);
		} else if (from.equals("hunyin")) {
			mAdaPublicList = new AdaPublicList(ActPublicList.this, data_hunyin);
			mHeadlayout.setTitle("请选择婚姻");
		} else if (from.equals("chusheng")) {
			mAdaPublicList = new AdaPublicList(ActPublicList.this, data_chusheng);
			mHeadlayout.setTitle("请选择出生日期");
		} else if (from.equals("zhiweixingzhi")) {
			dataLoad(2);
			mHeadlayout.setTitle("请选择职位性质");
		} else if (from.equals("gongsixingzhi")) {
			dataLoad(3);
			mHeadlayout.setTitle("请选择公司性质");
		} else if (from.equals("ShaiXuanShiJian")) {
			mAdaPublicList = new AdaPublicList(ActPublicList.this,
					data_shaixuanshijian);
			mHeadlayout.setTitle("请选择筛选时间");
		}else if (from.equals("gongzifanwei")) {
			dataLoad(4);
			mHeadlayout.setTitle("请选择工资范围");
		}else if (from.equals("gongsiguimo")) {
			dataLoad(5);
			mHeadlayout.setTitle("请选择公司规模");
		}else if(from.equals("gongzuoleixing")) {
			mAdaPublicList = new AdaPublicList(ActPublicList.this,
					data_leixing);
			mHeadlayout.setTitle("请选择工作类型");
		}else if(from.equals("gongsizhiwei")) {
			dataLoad(6);
			mHeadlayout.setTitle("请选择职位");
		}

		// For server lists this sets a null adapter for now, leaving the list empty until the
		// response arrives and the callback calls setAdapter again.
		mListView.setAdapter(mAdaPublicList);
	}

	// 学历
	ModelXueLiList mModelXueLiList;
	// 工作经验
	private ModelGongZuoJinYanList mModelGongZuoJinYanList;
	// 职位性质
	ModelZhiWeiXingZhiList mModelZhiWeiXingZhiList;
	// 公司行质
	ModelGongSiXingZhiList mModelGongSiXingZhiList;
	// 工资范围
	ModelGongZiFanWeiList mModelGongZiFanWeiListt;
	// 公司规模
	ModelGongSiGuiMo mModelGongSiGuiMo;
	/**
	 * Label arrays built from server responses, in the same order as the parsed model lists, so a
	 * tap position indexes both.
	 */
	private String[] data_xueli;
	private String[] data_gongzuojinyan;
	private String[] data_zhiweixingzhi;
	private String[] data_gongsixingzhi;
	private String[] data_gongzifanwei;
	private String[] data_gongsiguimo;
	//职位list
	ModelJobsList mModelJobsList;
	private String[] data_gongsizhiwei;
	/**
	 * Page number and page size are sent only with request 6; with a size of 100000 on page 1, the
	 * job list is asked for in one response.
	 */
	int page = 1;
	int size = 100000;

	@Override
	public void dataLoad(int request) {
		// The base behaviour runs first. Then the request number picks the act value sent to
		// F.HOU_INDEX, or for request 6 the job request sent to F.HOU_COMPANY.
		super.dataLoad(request);
		switch (request) {
		// Requests 0 to 5 follow one pattern: send a single act parameter, parse the reply with
		// Gson into the matching model, copy each entry's c_name into a label array and show it.
		case 0:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act" },
					new String[] { "get_experience_list" },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							// The parsed model is kept in a field because onItemClick later reads
							// the c_id at the tapped position from it.
							mModelGongZuoJinYanList = new Gson().fromJson(
									content, ModelGongZuoJinYanList.class);
							// The array is sized to the parsed list, so label index i and list
							// entry i refer to the same record.
							data_gongzuojinyan = new String[mModelGongZuoJinYanList
									.getExperience().size()];
							for (int i = 0; i < mModelGongZuoJinYanList
									.getExperience().size(); i++) {
								data_gongzuojinyan[i] = mModelGongZuoJinYanList
										.getExperience().get(i).getC_name();
							}

							mAdaPublicList = new AdaPublicList(
									ActPublicList.this, data_gongzuojinyan);
							// Setting the adapter on response is what fills the list for
							// server-loaded choices.
							mListView.setAdapter(mAdaPublicList);
						}
					});
			break;
		case 1:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act" },
					new String[] { "get_education_list" },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							mModelXueLiList = new Gson().fromJson(content,
									ModelXueLiList.class);
							data_xueli = new String[mModelXueLiList
									.getEducation().size()];
							for (int i = 0; i < mModelXueLiList.getEducation()
									.size(); i++) {
								data_xueli[i] = mModelXueLiList.getEducation()
										.get(i).getC_name();
							}

							mAdaPublicList = new AdaPublicList(
									ActPublicList.this, data_xueli);
							mListView.setAdapter(mAdaPublicList);
						}

					});
			break;
		case 2:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act" },
					new String[] { "get_nature_list" },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							mModelZhiWeiXingZhiList = new Gson().fromJson(
									content, ModelZhiWeiXingZhiList.class);
							data_zhiweixingzhi = new String[mModelZhiWeiXingZhiList
									.getNature().size()];
							for (int i = 0; i < mModelZhiWeiXingZhiList
									.getNature().size(); i++) {
								data_zhiweixingzhi[i] = mModelZhiWeiXingZhiList
										.getNature().get(i).getC_name();
							}

							mAdaPublicList = new AdaPublicList(
									ActPublicList.this, data_zhiweixingzhi);
							mListView.setAdapter(mAdaPublicList);
						}
					});

			break;
		case 3:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act" },
					new String[] { "get_company_type_list" },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {

							mModelGongSiXingZhiList = new Gson().fromJson(
									content, ModelGongSiXingZhiList.class);
							data_gongsixingzhi = new String[mModelGongSiXingZhiList
									.getCompany_type_list().size()];
							for (int i = 0; i < mModelGongSiXingZhiList
									.getCompany_type_list().size(); i++) {
								data_gongsixingzhi[i] = mModelGongSiXingZhiList
										.getCompany_type_list().get(i)
										.getC_name();
							}

							mAdaPublicList = new AdaPublicList(
									ActPublicList.this, data_gongsixingzhi);
							mListView.setAdapter(mAdaPublicList);
						}
					});
			break;
		case 4:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act" },
					new String[] { "get_wage_list" },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							mModelGongZiFanWeiListt = new Gson().fromJson(
									content, ModelGongZiFanWeiList.class);
							data_gongzifanwei = new String[mModelGongZiFanWeiListt
									.getWage_list().size()];
							for (int i = 0; i < mModelGongZiFanWeiListt
									.getWage_list().size(); i++) {
								data_gongzifanwei[i] = mModelGongZiFanWeiListt
										.getWage_list().get(i).getC_name();
							}

							mAdaPublicList = new AdaPublicList(
									ActPublicList.this, data_gongzifanwei);
							mListView.setAdapter(mAdaPublicList);
						}
					});
			break;
		case 5:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act" },
					new String[] { "get_scale_list" },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							mModelGongSiGuiMo = new Gson().fromJson(
									content, ModelGongSiGuiMo.class);
							data_gongsiguimo = new String[mModelGongSiGuiMo
									.getScale_list().size()];
							for (int i = 0; i < mModelGongSiGuiMo
									.getScale_list().size(); i++) {
								data_gongsiguimo[i] = mModelGongSiGuiMo
										.getScale_list().get(i).getC_name();
							}

							mAdaPublicList = new AdaPublicList(
									ActPublicList.this, data_gongsiguimo);
							mListView.setAdapter(mAdaPublicList);
						}
					});
			break;
		case 6:
			// Keys and values are parallel arrays: act is manage_jobs, uid comes from the stored
			// user info under "UID" with an empty-string default, then size and page are sent as
			// strings.
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid", "size","page" },
					new String[] { "manage_jobs",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), size + "", page + "" },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							mModelJobsList = new Gson().fromJson(
									content, ModelJobsList.class);
							data_gongsizhiwei = new String[mModelJobsList
									.getJobs().size()];
							for (int i = 0; i < mModelJobsList
									.getJobs().size(); i++) {
								// Job entries show their jobs name as the label, and onItemClick
								// sends their id rather than a c_id.
								data_gongsizhiwei[i] = mModelJobsList
										.getJobs().get(i).getJobs_name();
							}

							mAdaPublicList = new AdaPublicList(
									ActPublicList.this, data_gongsizhiwei);
							mListView.setAdapter(mAdaPublicList);
						}
					});
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each branch sets the code and label for the tapped position and sends mModelData with a
		// number that tells the receiver which list it came from: 0 for both xingbie lists, 1 to 7
		// for the next seven lists in order, and 57 to 60 for the last four.
		if (from.equals("xingbie")) {
			mModelData.setCode(data_xingbie_code[position]);
			mModelData.setData(data_xingbie[position]);
			// The receiver is the handler stored in F.mHandlers under fromclass, so the opening
			// screen must have registered one under that key.
			F.mHandlers.get(fromclass).sent(mModelData, 0);
		} else if (from.equals("xingbie_fabu")) {
			mModelData.setCode(data_xingbie_code_fabu[position]);
			mModelData.setData(data_xingbie_fabu[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 0);
		} else if (from.equals("xueli")) {
			// For server lists the code is the c_id of the model entry at the same position, and
			// the label comes from the array built in the callback.
			if (mModelXueLiList != null)
				mModelData.setCode(mModelXueLiList.getEducation().get(position)
						.getC_id());
			mModelData.setData(data_xueli[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 1);
		} else if (from.equals("gongzuojinyan")) {
			if (mModelGongZuoJinYanList != null)
				mModelData.setCode(mModelGongZuoJinYanList.getExperience()
						.get(position).getC_id());
			mModelData.setData(data_gongzuojinyan[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 2);
		} else if (from.equals("hunyin")) {
			mModelData.setCode(data_hunyin_code[position]);
			mModelData.setData(data_hunyin[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 3);
		} else if (from.equals("chusheng")) {
			// The year list sends the year string as both code and label, for example "1990" for
			// position 45.
			mModelData.setCode(data_chusheng[position]);
			mModelData.setData(data_chusheng[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 4);
		} else if (from.equals("zhiweixingzhi")) {
			if (mModelZhiWeiXingZhiList != null)
				mModelData.setCode(mModelZhiWeiXingZhiList.getNature().get(position)
						.getC_id());
			mModelData.setData(data_zhiweixingzhi[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 5);
		} else if (from.equals("gongsixingzhi")) {
			if (mModelGongSiXingZhiList != null)
				mModelData.setCode(mModelGongSiXingZhiList
						.getCompany_type_list().get(position).getC_id());
			mModelData.setData(data_gongsixingzhi[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 6);
		} else if (from.equals("ShaiXuanShiJian")) {
			// Sends the day count, such as "7" for position 1, together with the shown label.
			mModelData.setCode(data_shaixuanshijian_code[position]);
			mModelData.setData(data_shaixuanshijian[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 7);
		}else if (from.equals("gongzifanwei")) {
			if (mModelGongZiFanWeiListt != null)
				mModelData.setCode(mModelGongZiFanWeiListt
						.getWage_list().get(position).getC_id());
			mModelData.setData(data_gongzifanwei[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 57);
		}else if (from.equals("gongsiguimo")) {
			if (mModelGongSiGuiMo != null)
				mModelData.setCode(mModelGongSiGuiMo
						.getScale_list().get(position).getC_id());
			mModelData.setData(data_gongsiguimo[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 58);
		}else if (from.equals("gongzuoleixing")) {
			// Codes come from data_leixing_code, so position 0 sends "1" with label "全职".
			mModelData.setCode(data_leixing_code[position]);
			mModelData.setData(data_leixing[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 59);
		}else if(from.equals("gongsizhiwei")){
			// Job entries give their id as the code, while the label comes from data_gongsizhiwei
			// at the same position.
			if(mModelJobsList!=null){
				mModelData.setCode(mModelJobsList.getJobs().get(position).getId());
			}
			mModelData.setData(data_gongsizhiwei[position]);
			F.mHandlers.get(fromclass).sent(mModelData, 60);
		}
		// Closes the picker right after sending, returning to the screen that opened it.
		finish();
	}

}
