/*
 * Applies what CompanyHotListener stored on the fragment. Message 1001 reveals the header, fills
 * the plate code, title, formatted date and comment count, and passes the body entries to the
 * adapter. Every other message code is ignored.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class CompanyHotHandler extends Handler {
    final CompanyHotFragment owner;

    CompanyHotHandler(CompanyHotFragment companyhotfragment) {
        owner = companyhotfragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
        case 1001: {
            owner.headerView.setVisibility(View.VISIBLE);
            owner.plateView.setText(owner.plateCode);
            // Fields 1 to 3 of worksList feed the header. Field 3 is kept as commentCount because
            // CompanyHotCommentReceiver raises it later.
            owner.titleView.setText((CharSequence)owner.worksList.get(1));
            // The date in field 2 is reformatted by formatMonthDayTimeSeconds before it is shown.
            String s2 = TimeFormatter.getInstance().formatMonthDayTimeSeconds((String)owner.worksList.get(2));
            owner.dateView.setText(s2);
            owner.commentCount = (String)owner.worksList.get(3);
            String s3 = owner.getString(R.string.data_comment_number, new Object[] {
                owner.commentCount
            });
            owner.commentCountView.setText(s3);
            // setItems takes a copy of dataList, so the adapter shows the entries gathered up to
            // this point.
            owner.adapter.setItems(owner.dataList);
            break;
        }
        default:
            break;
        }
    }
}
