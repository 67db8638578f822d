/*
 * Adapter over text models for a recycler list: each model's name is its text, and item taps go to
 * the single listener set by setOnClick. The listener gets the whole model, so the content comes
 * with it.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.adapter;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextRecyclerAdapter;
import com.altenex.propertymanagementhelper.bean.TextModelListEntity;

import java.util.List;

/**
 * Campaign text models by name; a tap hands the model to the listener.
 */
public class TextModelListAdapter extends TextRecyclerAdapter<TextModelListEntity.ResultEntity> {

    public interface onClick {
        void setClick(TextModelListEntity.ResultEntity resultEntity);
    }

    /**
     * Null until setOnClick runs; taps before then are dropped.
     */
    private onClick listener;

    public TextModelListAdapter(Context context, List<TextModelListEntity.ResultEntity> list) {
        super(context, list);
    }

    public void setOnClick(onClick listener) {
        this.listener = listener;
    }

    @Override
    protected String textOf(TextModelListEntity.ResultEntity item) {
        // Only the name is shown; the content travels in the item passed to the listener.
        return item.getName();
    }

    @Override
    protected void onItemClick(TextModelListEntity.ResultEntity item) {
        if (listener != null) listener.setClick(item);
    }
}
