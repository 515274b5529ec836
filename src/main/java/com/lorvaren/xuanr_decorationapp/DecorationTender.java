/*
 * Shows a bid form for a custom interior job, with price and description boxes, a province
 * spinner, a back view and a submit button. onCreate builds the ServerDao, loads the layout, then
 * finds the views, binds clicks and fills the province spinner, in that order because each step
 * needs the one before it. On submit, both text fields must be non-empty. The stored session and
 * user id are then sent with price, description, province and city through
 * serverDao.CustomBidding, and the reply goes to a DecorationTenderRequestListener. onDestroy
 * passes true to serverDao.setExit.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.Map;

/**
 * 室内定制竞标界面
 * **/
public class DecorationTender extends Activity implements View.OnClickListener{
	
	//定义所需要的控件对象
	private View backView;
	private EditText priceInput, descInput;
	private Button submitButton;
	
	//定义省市级联spinner对象
	Spinner provinceSpinner, citySpinner;
	
	private ArrayAdapter provinceAdapter;
	ArrayAdapter cityAdapter;
	
	//申明省市代码和名称
	String province, city;
	/**
	 * province and city are sent as they stand with each bid. No method in this class assigns
	 * them, so they are null unless code outside this class sets them first.
	 */
	Integer selectedProvince, selectedCity;
	
	private ServerDao serverDao;
	
	//定义省下面市的资源
	int[] resourceIds = { 
			R.array.cityid110000,R.array.cityid120000,R.array.cityid130000,R.array.cityid140000,
			R.array.cityid150000,R.array.cityid210000,R.array.cityid220000,R.array.cityid230000,
			R.array.cityid310000,R.array.cityid320000,R.array.cityid330000,R.array.cityid340000,
			R.array.cityid350000,R.array.cityid360000,R.array.cityid370000,R.array.cityid410000,
			R.array.cityid420000,R.array.cityid430000,R.array.cityid440000,R.array.cityid450000,
			R.array.cityid460000,R.array.cityid500000,R.array.cityid510000,R.array.cityid520000,
			R.array.cityid530000,R.array.cityid540000,R.array.cityid610000,R.array.cityid620000,
			R.array.cityid630000,R.array.cityid640000,R.array.cityid650000,R.array.cityid710000,
			R.array.cityid810000,R.array.cityid820000 };
	
	private void initViews() {
		backView = this.findViewById(R.id.back);
		priceInput = (EditText) this.findViewById(R.id.decoration_info_tender_price);
		descInput = (EditText) this.findViewById(R.id.decoration_info_tender_description);
		submitButton = (Button) this.findViewById(R.id.decoration_tender_submit);
	}
	
	/**
	 * Builds a fresh adapter from the string-array resource id and installs it on the spinner. The
	 * adapter argument is only overwritten locally, so the caller's reference is unchanged; read
	 * the result back with select.getAdapter().
	 */
	final void setSpinnerAdapter(Spinner select, ArrayAdapter adapter, int id){
  		adapter = ArrayAdapter.createFromResource(DecorationTender.this, id,
		R.layout.decoration_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		select.setAdapter(adapter);
  	}
	
	private void bindClickListeners() {
		backView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	//省市选择spinner初始化方法
	private void initProvinceSpinner() {
		provinceSpinner = (Spinner) this.findViewById(R.id.decoration_tender_province_spinner);
		provinceSpinner.setPrompt("请选择省份");
		// 省级下拉设置，市级下拉根据点击结果更改
		provinceAdapter = ArrayAdapter.createFromResource(this,
				R.array.provincename, R.layout.decoration_spinner_item);
		provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provinceSpinner.setAdapter(provinceAdapter);
		// 监听Spinner的点击事件
		provinceSpinner.setOnItemSelectedListener(new DecorationProvinceSpinnerListener(this));
	}
	
	/**
	 * 处理点击事件
	 * @param v
	 */
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.decoration_tender_submit:
			String price = priceInput.getText().toString();
			String desc = descInput.getText().toString();
			if( !TextUtils.isEmpty(price) && !TextUtils.isEmpty(desc)) {
				// The stored token map supplies SESSION and USERID, cast to String. Only price and
				// description are tested for emptiness before the request goes out.
				Map info = AccessTokenKeeper.readAccessToken(this.getApplicationContext());
                String session = (String) info.get("SESSION");
		        String userid = (String) info.get("USERID");
				serverDao.CustomBidding(userid, session, price, desc, province, city, new DecorationTenderRequestListener(DecorationTender.this));
			}else {
				Toast.makeText(this, "亲，信息不能为空！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		serverDao = new ServerDao(DecorationTender.this, false);
		setContentView(R.layout.decoration_app_body_tender);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏显示
		// Views are looked up only after setContentView, and listeners are bound only after
		// lookup, or findViewById and setOnClickListener would work on null.
		initViews();
        bindClickListeners();
        initProvinceSpinner();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}
}
