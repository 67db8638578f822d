/*
 * View contract for an image list screen. On top of BaseView's feedback calls, it receives a
 * replacement page or an appended page of ResponseImagesListEntity. It also opens one item's
 * detail, given its position, the item, a width and height, and a start x/y.
 */
package com.altenex.propertymanagementhelper.utils;

import com.altenex.propertymanagementhelper.bean.LikeListEntity;

public interface ImagesListView extends BaseView {

    void refreshListData(ResponseImagesListEntity data);
    void addMoreListData(ResponseImagesListEntity data);
    void navigateToImagesDetail(int position, LikeListEntity.ResultEntity.DataEntity aimgItem, int wid, int hei, int startX, int startY);
}
