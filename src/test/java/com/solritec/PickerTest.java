/*
 * Drives the search screen ActZhiWeiSouSuo and the filter screen ActShaiXuan through real clicks
 * under Robolectric, following each picker they open down to the tapped row. Every case checks two
 * things: the label the picker writes back on its opener, and the code the opener later carries in
 * an EntityZhiWeiSouSuo. The search screen's entity is read from the Intent its search button
 * starts. The filter screen and a directly opened ActPublicList are read through a handler put
 * into F.mHandlers under the receiver's name. Labels and codes that come from backend lists are
 * looked up through item, so they follow the data.
 */
package com.solritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Message;

import com.solritec.act.ActAddressListFa;
import com.solritec.act.ActAddressListSon;
import com.solritec.act.ActHangYeXuanZe;
import com.solritec.act.ActPublicList;
import com.solritec.act.ActRiQiXuanZe;
import com.solritec.act.ActShaiXuan;
import com.solritec.act.ActZhiNengSon;
import com.solritec.act.ActZhiNengXuanZe;
import com.solritec.act.ActZhiWeiSouSuo;
import com.solritec.entity.EntityZhiWeiSouSuo;
import com.solritec.model.ModelData;
import com.solritec.util.MyHandlerMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The pickers, opened as their real receivers open them. */
public class PickerTest extends TestBase {

	/** The filters ActZhiWeiSouSuo searches with. */
	static EntityZhiWeiSouSuo search(ActZhiWeiSouSuo s) {
		// The chosen filters only become visible in the entity attached to the Intent that the
		// search button starts, so each case reads them back through here.
		s.findViewById(R.id.mButton_sousuo).performClick();
		return (EntityZhiWeiSouSuo) next(s).getSerializableExtra("mEntityZhiWeiSouSuo");
	}

	@Test
	public void pickDistrictTopThenChild() {
		ActZhiWeiSouSuo s = Robolectric.buildActivity(ActZhiWeiSouSuo.class).setup().get();
		s.findViewById(R.id.mLinearLayout_diqu).performClick();
		// A district takes two levels: row 1 of the top list opens the child list, and the child's
		// row 1 gives district "2" and sub-district "202".
		ActAddressListFa fa = open(next(s), ActAddressListFa.class);
		tapRow(fa, R.id.mListView, 1);
		ActAddressListSon son = open(next(fa), ActAddressListSon.class);
		tapRow(son, R.id.mListView, 1);
		waitUntil(() -> "金融街街道".equals(text(s, R.id.mTextView_diqu)));
		// The parent picker must close as well as the child once the child row is chosen.
		waitUntil(fa::isFinishing);
		assertTrue(son.isFinishing());
		EntityZhiWeiSouSuo e = search(s);
		assertEquals("2", e.getDistrict());
		assertEquals("202", e.getSdistrict());
	}

	@Test
	public void pickIndustryOrAll() {
		ActZhiWeiSouSuo s = Robolectric.buildActivity(ActZhiWeiSouSuo.class).setup().get();
		s.findViewById(R.id.mLinearLayout_hangye).performClick();
		ActHangYeXuanZe h = open(next(s), ActHangYeXuanZe.class);
		tapRow(h, R.id.mAbPullListView, 1);
		// The label is row 1's c_name in the trade list, and the code searched with is that row's
		// c_id.
		String name = item("trade", 1, "c_name");
		waitUntil(() -> name.equals(text(s, R.id.mTextView_hangye)));
		assertTrue(h.isFinishing());
		assertEquals(item("trade", 1, "c_id"), search(s).getTrade());

		s.findViewById(R.id.mLinearLayout_hangye).performClick();
		ActHangYeXuanZe all = open(next(s), ActHangYeXuanZe.class);
		// The all row clears the trade, so the search carries an empty string rather than a code.
		all.findViewById(R.id.mRelativeLayout_all).performClick();
		waitUntil(() -> "所有行业".equals(text(s, R.id.mTextView_hangye)));
		assertTrue(all.isFinishing());
		assertEquals("", search(s).getTrade());
	}

	@Test
	public void pickJobCategoryTopThenChildOrAll() {
		ActZhiWeiSouSuo s = Robolectric.buildActivity(ActZhiWeiSouSuo.class).setup().get();
		s.findViewById(R.id.mLinearLayout_zhiwei).performClick();
		ActZhiNengXuanZe top = open(next(s), ActZhiNengXuanZe.class);
		// Top row 0 opens the child list, and its row 1 gives category "1" and subclass "102".
		tapRow(top, R.id.mAbPullListView, 0);
		ActZhiNengSon son = open(next(top), ActZhiNengSon.class);
		tapRow(son, R.id.mListView, 1);
		waitUntil(() -> "测试工程师".equals(text(s, R.id.mTextView_zhiwei)));
		waitUntil(top::isFinishing);
		EntityZhiWeiSouSuo e = search(s);
		assertEquals("1", e.getCategory());
		assertEquals("102", e.getSubclass());

		s.findViewById(R.id.mLinearLayout_zhiwei).performClick();
		ActZhiNengXuanZe all = open(next(s), ActZhiNengXuanZe.class);
		all.findViewById(R.id.mRelativeLayout_all).performClick();
		waitUntil(() -> "所有职位".equals(text(s, R.id.mTextView_zhiwei)));
		assertEquals("", search(s).getSubclass());
	}

	@Test
	public void pickFromCommonListsOfTheFilterScreen() {
		ActShaiXuan f = Robolectric.buildActivity(ActShaiXuan.class).setup().get();
		// Each triple holds the view that opens the list, the text view that shows the choice, and
		// the row to tap, and labels holds the expected text at the same index. For example, index
		// 0 taps row 1 of the time list, expects 7天, and later expects settr "7".
		int[][] rows = { { R.id.mLinearLayout_time, R.id.mTextView_time, 1 },
				{ R.id.mLinearLayout_education, R.id.mTextView_education, 2 },
				{ R.id.mLinearLayout_wage, R.id.mTextView_wage, 3 },
				{ R.id.mLinearLayout_guimo, R.id.mTextView_guimo, 1 },
				{ R.id.mLinearLayout_xingzhi, R.id.mTextView_xingzhi, 2 },
				{ R.id.mLinearLayout_leixing, R.id.mTextView_leixing, 1 } };
		String[] labels = { "7天", item("education", 2, "c_name"), item("wage", 3, "c_name"),
				item("scale", 1, "c_name"), item("company_type", 2, "c_name"), "兼职" };
		for (int i = 0; i < rows.length; i++) {
			f.findViewById(rows[i][0]).performClick();
			tapRow(open(next(f), ActPublicList.class), R.id.mListView, rows[i][2]);
			// These are copied into locals because a lambda may capture only effectively final
			// variables, and i changes on each pass.
			String label = labels[i];
			int tv = rows[i][1];
			waitUntil(() -> label.equals(text(f, tv)));
		}
		// The one-element array lets the anonymous handler store the sent object where the
		// assertions can read it.
		final Object[] got = new Object[1];
		F.mHandlers.put("ActSouSuoZhiWeiJieGuo", new MyHandlerMessage() {
			public void handleMessage(Message m) {
				got[0] = m.obj;
			}
		});
		// The header's right button delivers the filled entity to the handler registered under
		// ActSouSuoZhiWeiJieGuo.
		headRight(f).performClick();
		waitUntil(() -> got[0] != null);
		EntityZhiWeiSouSuo e = (EntityZhiWeiSouSuo) got[0];
		assertEquals("7", e.getSettr());
		assertEquals(item("education", 2, "c_id"), e.getEducation());
		assertEquals(item("wage", 3, "c_id"), e.getWage());
		assertEquals(item("scale", 1, "c_id"), e.getScale());
		assertEquals(item("company_type", 2, "c_id"), e.getCompay_type());
		assertEquals("2", e.getNature());
	}

	/** Every list reports its label and code with its own what to the fromclass receiver. */
	@Test
	public void eachListSendsLabelCodeAndWhat() {
		// User 90 owns job 9001, which the gongsizhiwei case expects at row 0 with code 9001.
		login("90", "1");
		backend.Db.insert("jobs", backend.Backend.map("id", "9001", "uid", "90", "jobs_name", "仓库管理员", "basic", "1"));
		// Each case lists the from name, the row to tap, the expected what, the label and the
		// code. For example, chusheng taps row 55 and expects what 4, with label and code both
		// "2000".
		String[][] cases = { { "xingbie", "1", "0", "女", "2" }, { "xingbie_fabu", "2", "0", "不限", "3" },
				{ "hunyin", "2", "3", "保密", "3" }, { "chusheng", "55", "4", "2000", "2000" },
				{ "gongzuojinyan", "1", "2", item("experience", 1, "c_name"), item("experience", 1, "c_id") },
				{ "zhiweixingzhi", "0", "5", "全职", "1" },
				{ "gongsizhiwei", "0", "60", "仓库管理员", "9001" } };
		for (String[] c : cases) {
			final Message[] got = new Message[1];
			// A new handler under Receiver replaces the previous one, and the fresh got array
			// keeps the wait from passing on the previous case's message.
			F.mHandlers.put("Receiver", new MyHandlerMessage() {
				public void handleMessage(Message m) {
					got[0] = Message.obtain(m);
				}
			});
			Intent i = new Intent(RuntimeEnvironment.getApplication(), ActPublicList.class).putExtra("from", c[0])
					.putExtra("fromclass", "Receiver");
			ActPublicList p = open(i, ActPublicList.class);
			tapRow(p, R.id.mListView, Integer.parseInt(c[1]));
			waitUntil(() -> got[0] != null);
			// The from name is the failure message, so a failing case names itself.
			assertEquals(c[0], Integer.parseInt(c[2]), got[0].what);
			assertEquals(c[0], c[3], ((ModelData) got[0].obj).getData());
			assertEquals(c[0], c[4], ((ModelData) got[0].obj).getCode());
			assertTrue(p.isFinishing());
		}
	}

	@Test
	public void pickPostingDate() {
		ActZhiWeiSouSuo s = Robolectric.buildActivity(ActZhiWeiSouSuo.class).setup().get();
		s.findViewById(R.id.mLinearLayout_faburiqi).performClick();
		ActRiQiXuanZe r = open(next(s), ActRiQiXuanZe.class);
		tapRow(r, R.id.mListView, 2);
		waitUntil(() -> "两周内".equals(text(s, R.id.mTextView_riqi)));
		assertTrue(r.isFinishing());
		assertEquals("15", search(s).getSettr());
	}

	/** A field of item i of a data-file list. */
	static String item(String list, int i, String field) {
		// String.valueOf turns an absent field into "null" instead of throwing, so the comparison
		// fails instead.
		return String.valueOf(backend.Db.data(list).get(i).get(field));
	}
}
