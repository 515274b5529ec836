/*
 * Prints a confirmation and the alias to standard output when JPush reports response code 0 for an
 * alias request; any other code prints nothing.
 */
package com.lorvaren.xuanr_decorationapp.jpush;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasCallback implements TagAliasCallback {
    @Override
    public void gotResult(int responseCode, String alias, Set tags) {
        if(responseCode==0){
            System.out.println("别名设置完成");
            System.out.println("别名为:"+alias);
        }
    }
}
