/*
 * Walks the user center flows: login and the mine screen, QQ sign-in, registration with captcha
 * and SMS code, password reset and change, profile edits, head photo upload, suggestions, the
 * personal lists, and logout. The small helpers start screens, type into fields, click and drain
 * the main looper, and read the stored token map through AccessTokenKeeper. Tests that change a
 * user create their own with newUser, so tests that log in as the shared accounts do not see those
 * changes. Asynchronous results are awaited through toasts, activity finishing or token fields.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.lorvaren.xuanr_decorationapp.AnswerRequireListActivity;
import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.MineActivity;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class UserCenterTest extends AppTestSupport {

	@BeforeClass
	public static void smsGateway() {
		// URI.resolve with an absolute path keeps the scheme, host and port of the base URL and
		// replaces its whole path with /sms.
		System.setProperty("sms.gateway.url", URI.create(server.getBaseUrl()).resolve("/sms").toString());
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Map token() {
		// Returns the stored token map; USERID, SESSION, usernickname and headimg_str are the
		// fields the tests read.
		return AccessTokenKeeper.readAccessToken(RuntimeEnvironment.getApplication());
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Idling the main looper runs work posted by the click before the test's next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Intent next(Activity a) {
		// getNextStartedActivity removes the Intent it returns, so each call sees the next start
		// in order.
		return shadowOf(a).getNextStartedActivity();
	}

	private static void awaitToast(String text) throws Exception {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A user of the test's own (password 123456), logged in. */
	private static void newUser(String phone) throws Exception {
		// The nickname and name end in the last four digits of an 11-digit phone: substring(7) of
		// "13700000006" is "0006", giving "姓名0006". A phone shorter than 7 characters throws.
		server.execute("INSERT INTO USERS(ID, PASSWORD, NICKNAME, NAME, PHONE) VALUES(?, ?, ?, ?, ?)",
				phone, "123456", "小" + phone.substring(7), "姓名" + phone.substring(7), phone);
		loginAs(phone, "123456");
	}

	@Test
	public void mineOffersLoginAndShowsTheLoggedInUser() throws Exception {
		MineActivity mine = start(MineActivity.class, new Intent());
		// Suggestions need a login, so while logged out the button only shows a toast.
		click(mine, R.id.mine_suggest);
		assertEquals("亲，您还没有登录！", ShadowToast.getTextOfLatestToast());
		click(mine, R.id.mine_profile_button);
		// The login screen is started with the Intent the mine screen sent.
		LoginActivity login = start(LoginActivity.class, next(mine));
		// Submitting with empty fields is refused before any request.
		click(login, R.id.login_btn);
		assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_username_edittext, "13800000000");
		type(login, R.id.login_password_edittext, "123456");
		click(login, R.id.login_btn);
		await(login::isFinishing);
		assertEquals("13800000000", token().get("USERID"));
		// The mine screen, still alive, shows the new user's nickname after the login.
		await(() -> "装修小白".equals(text(mine, R.id.profile_user_name)));
	}

	@Test
	public void mineStopsListeningForLoginsOnceDestroyed() {
		Robolectric.buildActivity(MineActivity.class).setup().destroy();
		// After destroy no receiver remains for the loginsuccess action.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("loginsuccess")).isEmpty());
	}

	@Test
	public void wrongPasswordIsRefusedAndCleared() throws Exception {
		LoginActivity login = start(LoginActivity.class, new Intent());
		type(login, R.id.login_username_edittext, "13800000000");
		type(login, R.id.login_password_edittext, "654321");
		click(login, R.id.login_btn);
		awaitToast("账号或密码错误");
		// The password field is cleared after the refusal.
		await(() -> text(login, R.id.login_password_edittext).isEmpty());
		assertFalse(login.isFinishing());
		// SESSION stays empty, so a refused login stores no session.
		assertEquals("", token().get("SESSION"));
	}

	@Test
	public void qqSignInFindsOrCreatesTheUser() throws Exception {
		// ShareSDK is given a QQ account id and name for the sign-in to return.
		ShareSDK.setAccount("QQ", "QQ10001", "QQ用户", null);
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.qq_login_btn);
		await(login::isFinishing);
		// The QQ account becomes a user id with an "@qq" suffix.
		assertEquals("QQ10001@qq", token().get("USERID"));
		PersonalProfileActivity profile = start(PersonalProfileActivity.class, new Intent());
		await(() -> "QQ用户".equals(profile.nicknameText.getText().toString()));
	}

	@Test
	public void registerSendsTheSmsCodeAndLogsTheNewUserIn() throws Exception {
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.register_btn);
		RegisterActivity register = start(RegisterActivity.class, next(login));
		// System.out is swapped for a buffer so the SMS code printed during sending can be found;
		// the finally block restores it even on failure.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			type(register, R.id.register_phone, "13700000001");
			// The captcha code is read from the activity, so the typed value always matches.
			type(register, R.id.register_captcha, register.captchaCode);
			click(register, R.id.register_button);
			// Both conditions are needed: the code must be stored on the activity and also appear
			// in the captured output.
			await(() -> register.smsCode != null && printed.toString("UTF-8").contains(register.smsCode));
		} finally {
			System.setOut(out);
		}
		type(register, R.id.register_name, "新用户");
		type(register, R.id.register_code, register.smsCode);
		type(register, R.id.register_password, "abcdef");
		type(register, R.id.register_confirm, "abcdef");
		click(register, R.id.register_register);
		await(register::isFinishing);
		assertEquals("13700000001", token().get("USERID"));
		// The name typed at registration becomes the stored nickname.
		assertEquals("新用户", token().get("usernickname"));
	}

	@Test
	public void registerChecksCaptchaSmsCodePasswordsAndPhone() throws Exception {
		RegisterActivity register = start(RegisterActivity.class, new Intent());
		type(register, R.id.register_phone, "13800000000");
		// Appending "x" makes the captcha wrong, and no SMS code may be issued.
		type(register, R.id.register_captcha, register.captchaCode + "x");
		click(register, R.id.register_button);
		assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
		assertNull(register.smsCode);
		type(register, R.id.register_captcha, register.captchaCode);
		click(register, R.id.register_button);
		await(() -> register.smsCode != null);
		type(register, R.id.register_name, "重复");
		// Appending "1" makes the SMS code wrong; it is checked before the passwords, which also
		// differ here.
		type(register, R.id.register_code, register.smsCode + "1");
		type(register, R.id.register_password, "abcdef");
		type(register, R.id.register_confirm, "abcdeg");
		click(register, R.id.register_register);
		assertEquals("手机验证码错误！", ShadowToast.getTextOfLatestToast());
		type(register, R.id.register_code, register.smsCode);
		click(register, R.id.register_register);
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		type(register, R.id.register_confirm, "abcdef");
		click(register, R.id.register_register);
		// With every local check passed, the server refuses the already registered phone and the
		// screen stays open.
		awaitToast("注册失败:该手机号已注册");
		assertFalse(register.isFinishing());
	}

	@Test
	public void forgotPasswordSetsANewOne() throws Exception {
		// This user has only an id, a password and a phone.
		server.execute("INSERT INTO USERS(ID, PASSWORD, PHONE) VALUES(?, ?, ?)", "13700000004", "123456", "13700000004");
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.forgetpassword_btn);
		FrogetPassword_VerifyPhoneActivity verify = start(FrogetPassword_VerifyPhoneActivity.class, next(login));
		type(verify, R.id.forget_password_phone_edittext, "13700000004");
		click(verify, R.id.forget_password_code_btn);
		// The wait ends once codeMap holds two entries after the code is sent.
		await(() -> verify.codeMap.size() == 2);
		type(verify, R.id.forget_password_authcode_edittext, verify.verifyCode);
		click(verify, R.id.reset_password_btn);
		ForgetPassword_ResetPasswordActivity reset = start(ForgetPassword_ResetPasswordActivity.class, next(verify));
		type(reset, R.id.reset_password_new_edittext, "654321");
		type(reset, R.id.reset_password_confirm_edittext, "654321");
		click(reset, R.id.reset_password_btn);
		await(reset::isFinishing);
		// Logging in with the new password must yield a non-empty SESSION.
		loginAs("13700000004", "654321");
		assertFalse(((String) token().get("SESSION")).isEmpty());
	}

	@Test
	public void changePasswordChecksTheOldOne() throws Exception {
		newUser("13700000005");
		// Each attempt uses its own screen instance so the first failure leaves no state behind.
		Changepassword wrong = start(Changepassword.class, new Intent());
		type(wrong, R.id.change_password_old_edittext, "111111");
		type(wrong, R.id.change_password_new_edittext, "abcdef");
		type(wrong, R.id.change_password_confirm_edittext, "abcdef");
		click(wrong, R.id.change_password_btn);
		awaitToast("原密码错误");
		Changepassword right = start(Changepassword.class, new Intent());
		type(right, R.id.change_password_old_edittext, "123456");
		type(right, R.id.change_password_new_edittext, "abcdef");
		type(right, R.id.change_password_confirm_edittext, "abcdef");
		click(right, R.id.change_password_btn);
		awaitToast("密码修改成功");
		loginAs("13700000005", "abcdef");
		assertFalse(((String) token().get("SESSION")).isEmpty());
	}

	@Test
	public void profileShowsAndUpdatesTheStoredFields() throws Exception {
		newUser("13700000006");
		PersonalProfileActivity profile = start(PersonalProfileActivity.class, new Intent());
		await(() -> "姓名0006".equals(profile.realNameText.getText().toString()));
		assertEquals("13700000006", profile.phoneText.getText().toString());
		click(profile, R.id.profile_address);
		// ShadowDialog gives the latest dialog shown, here the address editor.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancel_button).performClick();
		assertFalse(dialog.isShowing());
		click(profile, R.id.profile_nickname);
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.inputEdit)).setText("新昵称");
		dialog.findViewById(R.id.confirm_button).performClick();
		await(() -> "新昵称".equals(profile.nicknameText.getText().toString()));
		assertEquals("新昵称", token().get("usernickname"));
		// A new profile screen reloads the stored fields, proving the nickname change was saved
		// and the other fields kept.
		PersonalProfileActivity again = start(PersonalProfileActivity.class, new Intent());
		await(() -> "新昵称".equals(again.nicknameText.getText().toString()));
		assertEquals("姓名0006", again.realNameText.getText().toString());
		assertEquals("13700000006", again.phoneText.getText().toString());
	}

	@Test
	public void headPhotoIsUploadedServedAndShownOnMine() throws Exception {
		newUser("13700000007");
		PersonalProfileActivity profile = start(PersonalProfileActivity.class, new Intent());
		// Waits until the profile items and the phone field are filled before the photo flow
		// starts.
		await(() -> profile.itemList != null && profile.phoneText.length() > 0);
		click(profile, R.id.profile_head);
		profile.photoDialog.findViewById(R.id.tv_select).performClick();
		Intent pick = next(profile);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The pick answers with a content URI; the screen then starts another activity, which the
		// next call answers with a 40×40 red bitmap in the data extra.
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xFFFF0000);
		shadowOf(profile).receiveResult(next(profile), Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// headimg_str is filled once the upload succeeds.
		await(() -> !((String) token().get("headimg_str")).isEmpty());
		PersonalProfileActivity again = start(PersonalProfileActivity.class, new Intent());
		await(() -> again.itemList != null);
		// Item 5 of the reloaded profile is the head photo's URL; the bytes served there must
		// equal the Base64-decoded value stored in the token.
		byte[] served = new URL((String) again.itemList.get(5)).openStream().readAllBytes();
		assertArrayEquals(Base64.decode((String) token().get("headimg_str"), Base64.DEFAULT), served);
		MineActivity mine = start(MineActivity.class, new Intent());
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) mine.findViewById(R.id.profile_user_image)).getDrawable();
		// The mine screen shows a bitmap of the uploaded width.
		assertEquals(40, shown.getBitmap().getWidth());
	}

	@Test
	public void suggestionIsStoredAndListed() throws Exception {
		newUser("13700000008");
		SuggestActivity suggest = start(SuggestActivity.class, new Intent());
		type(suggest, R.id.suggest_content, "希望增加夜间模式");
		click(suggest, R.id.suggest_submit);
		await(suggest::isFinishing);
		// TYPE 6 lists the user's suggestions.
		CenterInfoActivity list = start(CenterInfoActivity.class, new Intent().putExtra("TYPE", "6"));
		await(() -> list.items.size() == 1);
		// A null parent is enough for the adapter to build the row.
		TextView row = list.adapter.getView(0, null, null).findViewById(R.id.center_name);
		assertEquals("建议内容：希望增加夜间模式", row.getText().toString());
	}

	@Test
	public void myListsShowRequirementsAndAppointments() throws Exception {
		loginAs("13800000000", "123456");
		// TYPE 1 lists requirements and sets the title to 我的需求.
		CenterInfoActivity requirements = start(CenterInfoActivity.class, new Intent().putExtra("TYPE", "1"));
		assertEquals("我的需求", text(requirements, R.id.layout_topbar_center_title));
		await(() -> requirements.items.size() == 1);
		TextView name = requirements.adapter.getView(0, null, null).findViewById(R.id.center_name);
		assertEquals("姓名：张伟", name.getText().toString());
		ListView listView = requirements.findViewById(R.id.listview);
		listView.performItemClick(null, 0, 0);
		Intent bids = next(requirements);
		assertEquals(AnswerRequireListActivity.class.getName(), bids.getComponent().getClassName());
		// Tapping a requirement opens its answers with require_id 901.
		assertEquals("901", bids.getStringExtra("require_id"));
		// TYPE 2 lists appointments.
		CenterInfoActivity appointments = start(CenterInfoActivity.class, new Intent().putExtra("TYPE", "2"));
		await(() -> appointments.items.size() == 1);
		TextView target = appointments.adapter.getView(0, null, null).findViewById(R.id.center_expert_name);
		assertEquals("预约对象：匠心装饰", target.getText().toString());
	}

	@Test
	public void mineOpensTheUserScreensPublishesAndLogsOut() throws Exception {
		loginAs("13800000001", "123456");
		MineActivity mine = start(MineActivity.class, new Intent());
		assertEquals("暖暖的家", text(mine, R.id.profile_user_name));
		// The buttons and screens arrays are parallel; only the first three entries also carry a
		// TYPE, checked against types.
		int[] buttons = {R.id.mine_personal_info, R.id.mine_company_info, R.id.mine_service_info,
				R.id.mine_personal_profile, R.id.mine_edit_password, R.id.mine_suggest};
		Class<?>[] screens = {CenterInfoActivity.class, CenterInfoActivity.class, CenterInfoActivity.class,
				PersonalProfileActivity.class, Changepassword.class, SuggestActivity.class};
		String[] types = {"1", "2", "6"};
		for (int i = 0; i < buttons.length; i++) {
			click(mine, buttons[i]);
			Intent intent = next(mine);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			if (i < types.length) {
				assertEquals(types[i], intent.getStringExtra("TYPE"));
			}
		}
		click(mine, R.id.mine_publish);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Publishing sends a broadcast with the publishaction action, the last one recorded.
		assertEquals("publishaction", sent.get(sent.size() - 1).getAction());
		click(mine, R.id.mine_logout);
		try {
			// Confirming logout makes the app exit, which under Robolectric throws
			// SecurityException; reaching the next line means no exit happened.
			ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
			throw new AssertionError("logout did not exit");
		} catch (SecurityException exited) {
			assertTrue(mine.isFinishing());
		}
		// Logout leaves SESSION empty in the stored token.
		assertEquals("", token().get("SESSION"));
	}
}
