/*
 * Handles a tap by opening CleaningKnowledge with the owner's plateCode as the "COMPANYTYPE"
 * extra, reusing the owner's shared intent object.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.nanny.CleaningKnowledge;

/**
 * Opens CleaningKnowledge for the owner's plate code.
 */
class NannyKnowledgeClickListener implements android.view.View.OnClickListener {
    final NannyOneLevelInterface owner;

    NannyKnowledgeClickListener(NannyOneLevelInterface nannyonelevelinterface) {
        owner = nannyonelevelinterface;
    }

    @Override
    public void onClick(View view) {
        // setClass overwrites any component that earlier clicks left on the shared intent.
        owner.intent.setClass(owner.getActivity(), CleaningKnowledge.class);
        owner.intent.putExtra("COMPANYTYPE", owner.plateCode);
        owner.startActivity(owner.intent);
    }
}
