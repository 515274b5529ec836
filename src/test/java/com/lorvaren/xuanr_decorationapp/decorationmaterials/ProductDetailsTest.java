/*
 * Checks the product details screen, the comment page it embeds and the goods info screen. The
 * comment test runs in a fixed order: a send without a login only opens LoginActivity, a send
 * after loginAs raises the count, a separate ADCommentActivity then lists the saved comment, and a
 * third send shows the count keeps climbing from the value already shown. The two helpers open
 * GoodsInfoActivity for a product id and reach its picture strip. The class runs with
 * AppTestSupport.SandboxlessPackageManager as a shadow.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADCommentActivity;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.util.ImagePagerActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Product details with the comment box and its two pages, goods info with pictures. */
@RunWith(AppTestRunner.class)
@Config(shadows = AppTestSupport.SandboxlessPackageManager.class)
public class ProductDetailsTest extends AppTestSupport {

	/**
	 * Builds GoodsInfoActivity for the given product id and returns once the name view holds text,
	 * which the tests take as the sign that the product is shown.
	 */
	private static GoodsInfoActivity goods(String productId) throws Exception {
		GoodsInfoActivity activity = Robolectric
				.buildActivity(GoodsInfoActivity.class, new Intent().putExtra("PRODUCTID", productId)).setup().get();
		await(() -> text(activity.getWindow().getDecorView(), R.id.goods_info_name).length() > 0);
		return activity;
	}

	/**
	 * The strip is the first child of the first child of the title container; the casts assume
	 * both levels are LinearLayouts, so a layout change there throws ClassCastException here.
	 */
	private static LinearLayout strip(GoodsInfoActivity activity) {
		LinearLayout container = (LinearLayout) activity.findViewById(R.id.picture_segment_title_container);
		return (LinearLayout) ((LinearLayout) container.getChildAt(0)).getChildAt(0);
	}

	@Test
	public void commentCountCommentBoxAndCommentPage() throws Exception {
		Intent intent = new Intent().putExtra("PRODUCTID", "341").putExtra("COMPANYID", "301")
				.putExtra("username", "森林木地板").putExtra("title", "橡木实木地板");
		// Called before the activity is built, since the details screen hosts ADCommentActivity
		// through a LocalActivityManager, as read back below.
		allowEmbeddedPages();
		ActivityController<ProductDetailsActivity> host = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup();
		ProductDetailsActivity activity = host.get();
		TextView count = (TextView) activity.findViewById(R.id.product_details_comment_count);
		// The count must show 1 before the box is used; the later sends are checked as 2 and 3
		// against it.
		await(() -> "1".equals(count.getText().toString()));

		EditText input = (EditText) activity.findViewById(R.id.product_details_comment_input);
		input.setText("颜色很正");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.product_details_comment).getVisibility());
		// No user is logged in yet, so the tap starts LoginActivity instead of sending; the text
		// stays in the box for the retry after loginAs.
		activity.findViewById(R.id.product_details_comment).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		loginAs("13800000000", "123456");
		activity.findViewById(R.id.product_details_comment).performClick();
		// A successful send moves the count from 1 to 2 and clears the input.
		await(() -> "2".equals(count.getText().toString()));
		assertEquals("", input.getText().toString());

		activity.findViewById(R.id.product_details_share).performClick();
		// Sharing is checked only as a popup being recorded on the application shadow.
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

		// The comment page is built directly with WORKSID set to the product id, WORKSTYPE C and
		// commentnum 2, the count at this point.
		Intent page = new Intent(activity, ADCommentActivity.class).putExtra("WORKSID", "341").putExtra("USERID", "301")
				.putExtra("username", "森林木地板").putExtra("WORKSTYPE", "C").putExtra("title", "橡木实木地板")
				.putExtra("commentnum", "2");
		ADCommentActivity comments = Robolectric.buildActivity(ADCommentActivity.class, page).setup().get();
		ListView list = (ListView) comments.findViewById(R.id.comment_listview);
		await(() -> list.getCount() == 5); // two headers, two comments, footer
		// Position 2 is the first comment after the two headers, and it must be the text sent
		// above.
		assertEquals("颜色很正", text(list.getAdapter().getView(2, null, list), R.id.content));

		input.setText("铺得平整");
		activity.findViewById(R.id.product_details_comment).performClick();
		await(() -> "3".equals(count.getText().toString())); // counts on from the kept count

		// The embedded page is fetched by its id ADCommentActivity through the private
		// activityManager field before teardown, so it can still be checked once the host is gone.
		Activity embedded = ((LocalActivityManager) ReflectionHelpers.getField(activity, "activityManager")).getActivity("ADCommentActivity");
		activity.findViewById(R.id.product_details_back).performClick();
		// Destroying the host must also destroy the embedded page.
		host.pause().stop().destroy();
		assertTrue(embedded.isDestroyed());
	}

	@Test
	public void goodsInfoShowsSpecsAndPicturesThatOpenTheViewer() throws Exception {
		GoodsInfoActivity activity = goods("341");
		View root = activity.getWindow().getDecorView();
		assertEquals("橡木实木地板", text(root, R.id.goods_info_name));
		assertEquals("298元/㎡", text(root, R.id.goods_info_price));
		LinearLayout specs = (LinearLayout) activity.findViewById(R.id.goods_info_spec_container);
		// The spec container holds one TextView per spec line, three for product 341, each in the
		// grey colour resource.
		assertEquals(3, specs.getChildCount());
		TextView spec = (TextView) specs.getChildAt(0);
		assertEquals("规格：910×125×18mm", spec.getText().toString());
		assertEquals(activity.getResources().getColor(R.color.grey), spec.getCurrentTextColor());

		LinearLayout strip = strip(activity);
		assertEquals(2, strip.getChildCount());
		// Tapping the second thumbnail opens ImagePagerActivity at index 1, with isAD as the
		// string false and each URL built from the server's base URL.
		strip.getChildAt(1).performClick();
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(1, viewer.getIntExtra("image_index", -1));
		assertEquals("false", viewer.getStringExtra("isAD"));
		ArrayList<String> urls = viewer.getStringArrayListExtra("image_urls");
		assertEquals(server.getBaseUrl() + "images/picture.png", urls.get(1));
	}

	@Test
	public void productWithoutPicturesShowsItsInfoAndNoStrip() throws Exception {
		// Product 399 in series 321 with a price of 99, a spec line and an empty final field.
		server.execute("INSERT INTO PRODUCT VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				"399", "321", "", "样品地板", "暂无图片", "99", "120", "材质：松木", "");
		GoodsInfoActivity activity = goods("399");
		assertEquals("99", text(activity.getWindow().getDecorView(), R.id.goods_info_price));
		// For this product the strip exists but holds no thumbnails, while the price is still
		// shown.
		assertEquals(0, strip(activity).getChildCount());
	}
}
