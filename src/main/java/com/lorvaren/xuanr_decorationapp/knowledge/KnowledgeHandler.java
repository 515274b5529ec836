/*
 * Runs on the looper of the thread that created it and, for message 1001 only, builds
 * DecorationKonwledge's pager, listeners and grid and then resets its selection, in that order.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.os.Handler;
import android.os.Message;

class KnowledgeHandler extends Handler {
    final  DecorationKonwledge owner;
    
    KnowledgeHandler(DecorationKonwledge o) {
        super();
        owner = o;
     }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
        case 1001:
            owner.setupPager();
            owner.bindListeners();
            owner.setupGrid();
            owner.resetSelection();
            break;
        }
        
    }
}
