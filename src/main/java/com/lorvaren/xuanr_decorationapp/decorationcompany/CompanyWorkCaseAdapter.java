/*
 * Shows a work case as a list of paragraphs and pictures held in the CompanyWorkCase activity's
 * items list, which setList replaces with a shallow copy. Each item string starts with a
 * one-character type mark. getView either shows the rest of the string as text or loads it as an
 * image address into the thumbnail, and hides the other view.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;

class CompanyWorkCaseAdapter extends BaseAdapter{
	final CompanyWorkCase activity; // 保持对主Activity的引用

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	CompanyWorkCaseAdapter(CompanyWorkCase activity) {
		super();
		this.activity = activity;

	}

	/**
	 * 用于添加数据项到列表
	 * 
	 * @param list
	 *            数据集
	 */
	@SuppressWarnings("unchecked")
	public void setList(ArrayList list) {
		if (list != null) {
			// 每次添加数据集之前复制一份新的保存到本地items
			this.activity.items = (ArrayList<String>) list.clone();
			// 必须调用此函数通知数据有更新
			notifyDataSetChanged();
		}
	}

	/**
	 * 获取列表项数量
	 * 
	 * @return 项数量
	 */
	@Override
	public int getCount() {
		int count;
		count = this.activity.items == null ? 0 : this.activity.items.size();
		return count;
	}

	/**
	 * 未实现
	 * 
	 * @return null
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * 获取项ID
	 * 
	 * @return 当前位置
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 生成列表项View
	 * 
	 * @param position
	 *            当前项位置
	 * @param convertView
	 *            View对象
	 * @param parent
	 *            父容器
	 * @return 当前项View对象
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompanyWorkCaseViewHolder holder;
		String url;
		String text;
		// Any non-null convertView is taken to carry a holder, since this list inflates only the
		// work_case layout.
		if (convertView == null) {
			// 若当前项View为空，则初始化当前项View
			convertView = View.inflate(this.activity, R.layout.work_case, null);
			holder = new CompanyWorkCaseViewHolder(
					this.activity);
			
			holder.textView = (TextView) convertView.findViewById(R.id.work_case_text);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.work_case_image);
			convertView.setTag(holder);
		} else {
			holder = (CompanyWorkCaseViewHolder) convertView.getTag();
		}

		// 首字符为类型标记："0"为文字，否则为图片地址
		url=this.activity.items.get(position).substring(0, 1);
		// The text starts at index 2, so the character at index 1 is skipped. For "0;Hello" the
		// mark is "0" and the text is "Hello". Items need at least two characters, or substring
		// throws.
		text=this.activity.items.get(position).substring(2);
		System.out.println(url);
		
		Boolean bl="0".equals(url);
		if(bl){

			holder.textView.setVisibility(View.VISIBLE);
	        holder.thumbnail.setVisibility(View.GONE);
			// Text paragraphs get two full-width spaces as an indent.
			holder.textView.setText("\u3000\u3000"+text);
		}else{
			holder.textView.setVisibility(View.GONE);
	        holder.thumbnail.setVisibility(View.VISIBLE);
	        BitmapUtilsHolder.getBitmapUtils(this.activity).display(holder.thumbnail,
	        		text); 	
		}

		return convertView;
	}
}
