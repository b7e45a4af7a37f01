/*
 * Plain RecyclerView view holder that only hands its item view to the superclass.
 */
package com.example.youyoutong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
