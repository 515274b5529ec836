/*
 * Shows the signed-in user's center records of one kind, chosen by the "TYPE" intent extra, and
 * sets the screen title for types "1" (my requirements), "2" (my appointments) and "6" (my
 * suggestions). On create it reads the stored access token. Only when a session is present does it
 * call ServerDao.MyCenterInfo with the user id, session and type, passing a CenterInfoListener
 * bound to this activity. Only rows of type "1" react to taps.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.AnswerRequireListActivity;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CenterInfoActivity extends Activity implements AdapterView.OnItemClickListener {
	String type;
	ArrayList items;
	private ListView listView;
	CenterInfoAdapter adapter;
	private View emptyView;
	private TextView titleText;
	private ServerDao serverDao;
	private Map accessToken;
	Handler handler = new CenterInfoHandler(this);
	private RequestListener requestListener=new CenterInfoListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_info);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		type = getIntent().getStringExtra("TYPE");
		serverDao = new ServerDao(this, false);
		accessToken = AccessTokenKeeper.readAccessToken(getApplicationContext());
		listView = (ListView) findViewById(R.id.listview);
		// Despite the field name, this is the top bar back button view, which gets a
		// BackClickListener below.
		emptyView = findViewById(R.id.layout_topbar_backbtn);
		titleText = (TextView) findViewById(R.id.layout_topbar_center_title);
		items = new ArrayList();
		// Any type other than "1", "2" or "6" leaves the layout's title text unchanged.
		if ("1".equals(type)) {
			titleText.setText("我的需求");
		} else if ("2".equals(type)) {
			titleText.setText("我的预约");
		} else if ("6".equals(type)) {
			titleText.setText("我的建议");
		}
		emptyView.setOnClickListener(new BackClickListener(CenterInfoActivity.this));
		adapter = new CenterInfoAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		String session = (String) accessToken.get("SESSION");
		// With an empty or missing session no request is made.
		if (!TextUtils.isEmpty(session)) {
			String uid = (String) accessToken.get("USERID");
			serverDao.MyCenterInfo(uid, session, type, requestListener);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sets the DAO's exit flag when the screen is destroyed; onCreate always creates the DAO,
		// so it is not null here.
		serverDao.setExit(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each item is a List of fields. If index 7 equals "0", a "nobody has bid yet" toast is
		// shown. Any other value opens AnswerRequireListActivity with index 6 as "require_id".
		if ("1".equals(type)) {
			if (!"0".equals(((List) items.get(position)).get(7))) {
				Intent intent = new Intent(this, AnswerRequireListActivity.class);
				intent.putExtra("require_id", (String) ((List) items.get(position)).get(6));
				startActivity(intent);
			} else {
				Toast.makeText(CenterInfoActivity.this, "亲，还没人应标呦！", Toast.LENGTH_SHORT).show();
			}
		}

	}

}
