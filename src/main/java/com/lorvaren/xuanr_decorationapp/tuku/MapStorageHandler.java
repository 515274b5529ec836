package com.lorvaren.xuanr_decorationapp.tuku;

import android.os.Handler;
import android.os.Message;

import com.lorvaren.xuanr_decorationapp.waterfall.WaterfallData;
import com.lorvaren.xuanr_decorationapp.waterfall.WaterfallManager;

/** 1001:更新标签和文件夹数据并显示图库 */
class MapStorageHandler extends Handler {
    final MapStorage storage;

    MapStorageHandler(MapStorage mapStorage) {
        this.storage = mapStorage;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Sent by PictureListListener after tagList and folderList are rebuilt; both are
            // published to WaterfallData, and the picture list to WaterfallManager, before
            // showTuKuFragment.
            case 1001:
            	WaterfallData.getInstance().setTagList(this.storage.tagList);
            	WaterfallData.getInstance().setFolderList(this.storage.folderList);
            	WaterfallManager.getInstance().setPictureList(this.storage.pictureList);
                this.storage.showTuKuFragment();
            default:
        }
    }
}
