/*
 * Starts SearchDesignerActivity each time the view it is attached to is clicked, using the owning
 * DecorationKonwledge activity as both the Intent's context and the starter.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.content.Intent;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.designer.SearchDesignerActivity;

class SearchDesignerClickListener implements View.OnClickListener {
    final DecorationKonwledge owner;

    SearchDesignerClickListener(DecorationKonwledge o) {
        super();
        owner = o;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner, SearchDesignerActivity.class);
        owner.startActivity(i);
    }
}
