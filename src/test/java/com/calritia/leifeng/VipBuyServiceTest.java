/*
 * Robolectric tests of the VIP card page: the prices, and the totals shown as boxes are ticked and
 * unticked. They also check the order string the page hands to the PayTask stub with its
 * signature, the paid state it keeps in st1, and the warning dialogs for unset keys. The stub
 * records each order string in lastOrderInfo and answers 6001 unless testResultStatus is set, so
 * one test sees a failed payment and then a successful one.
 */
package com.calritia.leifeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.calritia.leifeng.bean.OrderPay_bean;

import java.net.URLDecoder;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** 会员卡：价格、折扣、下单签名支付（任务 18） */
@RunWith(RobolectricTestRunner.class)
public class VipBuyServiceTest extends AppTestBase {

	private VipBuyServiceActivity open() throws Exception {
		register("13800000001", "123456");
		VipBuyServiceActivity a = Robolectric.buildActivity(VipBuyServiceActivity.class).setup().get();
		// Waits for the last card's price text, which is set once the card list has loaded, before
		// any click.
		waitFor(() -> "30元".equals(text(a, R.id.tv_money_4)));
		return a;
	}

	private static String text(VipBuyServiceActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** 总价 / 折后价 */
	private static String sums(VipBuyServiceActivity a) {
		return text(a, R.id.my_1) + "/" + text(a, R.id.my_2);
	}

	@Test
	public void cardsAndDiscount() throws Exception {
		VipBuyServiceActivity a = open();
		assertEquals("月卡 30元 年卡 30元", text(a, R.id.service_card_1) + " " + text(a, R.id.tv_money_1) + " "
				+ text(a, R.id.service_card_4) + " " + text(a, R.id.tv_money_4));
		int[] box = { R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4 };
		// Each ticked box adds 30 to the total; the discounted sums are 60×0.9=54, 90×0.8=72 and
		// 120×0.7=84.
		String[] expect = { "30.0/30.0", "60.0/54.0", "90.0/72.0", "120.0/84.0" };
		for (int i = 0; i < 4; i++) {
			a.findViewById(box[i]).performClick();
			assertEquals(expect[i], sums(a));
		}
		// Clicking a ticked box again takes it off, so stepping back from the fourth box restores
		// the previous pair of sums.
		for (int i = 3; i > 0; i--) {
			a.findViewById(box[i]).performClick();
			assertEquals(expect[i - 1], sums(a));
		}
		a.findViewById(box[0]).performClick();
		// With no box ticked both fields are blank, leaving only the separator.
		assertEquals("/", sums(a));
	}

	@Test
	public void confirmSignsPaysAndReportsState() throws Exception {
		VipBuyServiceActivity a = open();
		a.findViewById(R.id.image_1).performClick();
		a.findViewById(R.id.image_2).performClick();
		a.findViewById(R.id.bton_sure).performClick();
		waitFor(() -> "2".equals(ReflectionHelpers.getField(a, "st1")));
		assertTrue(ShadowToast.showedToast("支付失败") && ShadowToast.showedToast("成功"));

		String order = PayTask.lastOrderInfo;
		OrderPay_bean bean = ReflectionHelpers.getField(a, "orderpaybean");
		assertTrue(order.startsWith(bean.getSn() + "sign="));
		Map<String, String> kv = new LinkedHashMap<>();
		// The value is all text after the first '=', so the '=' padding of the Base64 sign stays
		// part of it.
		for (String p : order.split("&")) {
			kv.put(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
		}
		// All keys but sign are in alphabetical order, with sign appended last.
		assertEquals(Arrays.asList("app_id", "biz_content", "charset", "method", "notify_url", "sign_type", "timestamp",
				"version", "sign"), new ArrayList<>(kv.keySet()));
		assertEquals("54.0", JSON.parseObject(URLDecoder.decode(kv.get("biz_content"), "UTF-8")).getString("total_amount"));
		assertEquals("alipay.trade.app.pay", kv.get("method"));
		// A signature made with the stub server's 2048-bit RSA key is 256 bytes long.
		assertEquals(256, Base64.getDecoder().decode(kv.get("sign")).length);

		// Makes the PayTask stub answer 9000 instead of 6001; the finally block resets it so later
		// tests get 6001 again.
		PayTask.testResultStatus = "9000";
		try {
			a.findViewById(R.id.bton_sure).performClick();
			waitFor(() -> "1".equals(ReflectionHelpers.getField(a, "st1")));
			assertTrue(ShadowToast.showedToast("支付成功"));
		} finally {
			PayTask.testResultStatus = null;
		}
	}

	@Test
	public void emptyKeysWarnAndVersionToast() throws Exception {
		VipBuyServiceActivity a = open();
		a.authV2(null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("警告", shadowOf(d).getTitle().toString());
		assertTrue(shadowOf(d).getMessage().toString().contains("TARGET_ID"));
		a.payV2(null);
		d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("需要配置APPID | RSA_PRIVATE", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the looper once so the dialog button's work is done before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		a.getSDKVersion();
		// 1.0 is the fixed value the PayTask stub's getVersion returns.
		assertEquals("1.0", ShadowToast.getTextOfLatestToast());
	}
}
